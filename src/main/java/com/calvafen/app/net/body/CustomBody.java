/*
 * Adds a user remark to the Id that IdBody's constructor sets.
 */
package com.calvafen.app.net.body;

public class CustomBody extends IdBody {
    public String UserRemark;

    public CustomBody(String id, String userRemark) {
        super(id);
        UserRemark = userRemark;
    }
}

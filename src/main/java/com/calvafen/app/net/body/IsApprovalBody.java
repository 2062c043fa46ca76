/*
 * Carries the user id whose approval status is queried.
 */
package com.calvafen.app.net.body;

import com.calvafen.app.base.BaseBody;

public class IsApprovalBody extends BaseBody {
    public IsApprovalBody(String userId) {
        this.userId = userId;
    }

    public String userId;
}

/*
 * A request body that carries one parentId string on top of whatever BaseBody supplies.
 */
package com.calvafen.app.net.response;

import com.calvafen.app.base.BaseBody;

public class MCategoryRequest extends BaseBody {

    public String parentId;


}

/*
 * Wraps one address id in a single-element list, so id is sent as a JSON array rather than as a
 * string.
 */
package com.calvafen.app.net.body;

import com.calvafen.app.base.BaseBody;

import java.util.ArrayList;
import java.util.List;

public class DeleteAddressBody extends BaseBody {
    public List<String> id;
    public DeleteAddressBody(String id){
        this.id = new ArrayList<>();
        this.id.add(id);
    }
}

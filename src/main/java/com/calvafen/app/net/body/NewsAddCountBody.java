/*
 * Carries one news id for a count request.
 */
package com.calvafen.app.net.body;

import com.calvafen.app.base.BaseBody;

public class NewsAddCountBody extends BaseBody {
    public NewsAddCountBody(String newId){
        this.newId = newId;
    }
    public String newId;
}

/*
 * Paged query body; the constructor sets the page, while the page size stays 20.
 */
package com.calvafen.app.net.body;

import com.calvafen.app.base.BaseBody;

public class ApplyServerOrderBody extends BaseBody {
    public int pageIndex = 1;
    public int pageRows = 20;

    public ApplyServerOrderBody(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}

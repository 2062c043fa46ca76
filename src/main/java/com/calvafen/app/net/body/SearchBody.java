/*
 * Product search request with page defaults of 1 and 20. ProductName exists both at the top level
 * and inside the nested Search object, and the two are set independently.
 */
package com.calvafen.app.net.body;

import com.calvafen.app.base.BaseBody;

public class SearchBody extends BaseBody {

    public String ProductName;
    public int PageIndex = 1;
    public SearchId Search;
    public int PageRows = 20;


    /**
     * Nested holder whose constructor sets only its own ProductName, never the outer one.
     */
    public static class SearchId extends BaseBody {
        public SearchId(String ProductName) {
            this.ProductName = ProductName;
        }

        public String ProductName;
    }
}

/*
 * Request body with paging values held as strings and a nested Search filter holding one
 * ProductType; both classes set every field through their constructors.
 */
package com.calvafen.app.net.response;

import com.calvafen.app.base.BaseBody;

public class PDBean extends BaseBody {

    public String pageIndex;
    public String pageRows;
    public Search search;

    public PDBean(String pageIndex, String pageRows, Search search) {
        this.pageIndex = pageIndex;
        this.pageRows = pageRows;
        this.search = search;
    }

    public static class Search extends BaseBody {

        /**
         * Has no SerializedName, so with Gson's default naming it is sent under the key
         * ProductType.
         */
        public String ProductType;


        public Search(String productType) {
            ProductType = productType;
        }


    }
}

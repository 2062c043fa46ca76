/*
 * Paged, sorted address-list query. No field has a default, so pageIndex and pageRows are 0 and
 * the sort strings are null until assigned.
 */
package com.calvafen.app.net.body;

import com.google.gson.annotations.SerializedName;
import com.calvafen.app.base.BaseBody;

public class GetAddressBody extends BaseBody {
    @SerializedName("PageIndex")
    public int pageIndex;
    @SerializedName("PageRows")
    public int pageRows;
    @SerializedName("SortField")
    public String sortField;

    @SerializedName("sortType")
    public String sortType;
}

/*
 * Paged capital-record query with a Search filter. Each filter value is boxed or a String, so
 * under Gson's default settings an unassigned criterion is left out of the JSON.
 */
package com.calvafen.app.net.body;

import com.google.gson.annotations.SerializedName;
import com.calvafen.app.base.BaseBody;

public class GetUserCapitalRecordsBody extends BaseBody {
    @SerializedName("PageIndex")
    public int pageIndex;
    @SerializedName("PageRows")
    public int pageRows;
    @SerializedName("SortField")
    public String sortField;
    @SerializedName("Search")
    public SearchDTO search;

    /**
     * Static nested class, so a SearchDTO can be built without an outer instance.
     */
    public static class SearchDTO {
        @SerializedName("TradeType")
        public Integer tradeType;
        @SerializedName("TransactionMode")
        public Integer transactionMode;
        @SerializedName("StartDate")
        public String startDate;
        @SerializedName("EndDate")
        public String endDate;
    }
}

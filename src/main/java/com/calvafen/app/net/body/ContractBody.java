/*
 * Paged contract query sorted by Id in descending order. The constructor always replaces the 1 and
 * 20 defaults and builds the search filter from a status code.
 */
package com.calvafen.app.net.body;

import com.calvafen.app.base.BaseBody;

public class ContractBody extends BaseBody {
    public ContractBody(int PageIndex, int PageRow, int ContractStatus) {
        this.PageIndex = PageIndex;
        this.PageRow = PageRow;
        this.search = new SearchBean(ContractStatus);
        // Status 0 means no filter. The Integer is set to null, which Gson omits by default: new
        // ContractBody(1, 20, 0) sends no ContractStatus, while a status of 2 sends 2.
        if (ContractStatus==0){
            search.ContractStatus = null;
        }
    }

    public int PageIndex = 1;
    public int PageRow = 20;
    public String SortField = "Id";
    public String SortType = "desc";
    public SearchBean search;

    public static class SearchBean {
        public SearchBean(int ContractStatus) {
            this.ContractStatus = ContractStatus;
        }

        public String Id;
        public String OrderId;
        public Integer ContractStatus;
        public String StartDate;
        public String EndDate;

    }

}

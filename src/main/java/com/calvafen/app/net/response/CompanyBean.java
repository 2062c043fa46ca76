package com.calvafen.app.net.response;

import com.calvafen.app.base.BaseBean;

public class CompanyBean extends BaseBean {

    public DataBean Data;

    public static class DataBean {
        public String Address;
        public String BillingMobile;
        public String CreateId;
        public String Id;
        /**
         * Spelled InvocieType; the field name is the JSON key, so renaming it stops binding.
         */
        public String InvocieType;
        public String InvoiceBank;
        public String InvoiceBankNo;
        public String InvoiceLooked;
        public boolean IsInvoiceTable;
        public String Name;
        public String Remark;
        public String TaxNumber;
    }
}

/*
 * Maps an invoice title reply. Data holds bank, tax number, address and contact fields, with Name,
 * InvocieType and Remark typed as Object so any JSON shape parses.
 */
package com.calvafen.app.net.response;

import com.calvafen.app.base.BaseBean;

public class InvoiceBean  extends BaseBean{
    public DataBean Data;

    public static class DataBean {

        public String Id;      //发票标题id
        public Object CreateId;
        public String InvoiceBank;
        public String InvoiceBankNo;
        public String TaxNumber;  //纳税号
        public String Address;
        public Object Name;       //公司名
        public String BillingMobile;
        public Object InvocieType;
        public String InvoiceLooked;
        public Object Remark;
        /**
         * A primitive boolean, so it is false when the key is missing.
         */
        public boolean IsAddInvoiceInfo;
}
}

/*
 * Maps an enterprise certification record. Most fields bind by their Java names, while the bank,
 * invoice and remark fields carry explicit keys so they can use lower camel names.
 */
package com.calvafen.app.net.response;

import com.google.gson.annotations.SerializedName;
import com.calvafen.app.base.BaseBean;

public class EnterpriseCertBean extends BaseBean {
    public DataBean Data;

    /**
     * Extends BaseBean, so the inherited fields are also filled when their keys appear inside
     * Data.
     */
    public static class DataBean extends BaseBean{

        public String Id;
        public String TaxNumber;
        public String CreateId;
        public String Address;
        /**
         * An int, so a missing Status reads as 0.
         */
        public int Status;
        public String CreateTime;
        public String Name;
        public String ContactAddress;  //联系人地址
        public String ModifyId;
        public String ContactMobile;
        public String  File;
        public String  ModifyTime   ;
        public Object Reason;
        public String ImgCode;
        public boolean IsDeleted;
        public String LegalMan;
        public Object Create;
        @SerializedName("Bank")
        public String bank;

        @SerializedName("BankNo")
        public String bankNo;

        @SerializedName("InvoiceImg")
        public String invoiceImg;

        @SerializedName("InvoiceAddress")
        public String invoiceAddress;

        @SerializedName("Remark")
        public Object remark;

    }
}

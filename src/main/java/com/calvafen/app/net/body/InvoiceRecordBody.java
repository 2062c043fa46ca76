/*
 * Invoice record request assigned field by field. The @SerializedName values, spelled as given,
 * are the exact JSON keys, so renaming a field leaves its key unchanged.
 */
package com.calvafen.app.net.body;

import com.google.gson.annotations.SerializedName;
import com.calvafen.app.base.BaseBody;

public class InvoiceRecordBody extends BaseBody {

    @SerializedName("CustAddressId")
    public String CustAddressId;
    @SerializedName("BillingMoblie")
    public String BillingMoblie;
    @SerializedName("InvoiceDetailId")
    public String InvoiceDetailId;
    /**
     * Typed Object, so whatever value is stored is serialized according to its runtime type.
     */
    @SerializedName("InvocieType")
    public Object InvocieType;
    @SerializedName("OrderId")
    public String orderId;
    @SerializedName("TaxNumber")
    public String TaxNumber;
    @SerializedName("Address")
    public String Address;
    @SerializedName("InvoiceLooked")
    public String InvoiceLooked;
    @SerializedName("InvoiceBank")
    public String InvoiceBank;
    @SerializedName("InvoiceBankNo")
    public String InvoiceBankNo;

}

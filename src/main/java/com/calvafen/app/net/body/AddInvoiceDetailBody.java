/*
 * Carries one invoice-detail record as public fields set by a single constructor. All seven
 * parameters are Strings, so arguments passed in the wrong order compile without error and land in
 * the wrong fields.
 */
package com.calvafen.app.net.body;

import com.calvafen.app.base.BaseBody;

public class AddInvoiceDetailBody extends BaseBody {
    public AddInvoiceDetailBody(String id, String invoiceLooked, String address, String invoiceBank, String invoiceBankNo, String taxNumber, String billingMobile) {
        Id = id;
        InvoiceLooked = invoiceLooked;
        Address = address;
        InvoiceBank = invoiceBank;
        InvoiceBankNo = invoiceBankNo;
        TaxNumber = taxNumber;
        BillingMobile = billingMobile;
    }

    public String Id;
    public String InvoiceLooked;
    public String Address;
    public String InvoiceBank;
    public String InvoiceBankNo;
    public String TaxNumber;
    public String BillingMobile;
}

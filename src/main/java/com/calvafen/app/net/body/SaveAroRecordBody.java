/*
 * Record request with Name, LegalMan, two addresses, a contact mobile, tax and bank numbers, and
 * image and invoice fields. It has no constructor, so every field starts null and is set directly.
 */
package com.calvafen.app.net.body;

import com.calvafen.app.base.BaseBody;

public class SaveAroRecordBody extends BaseBody {

    public String Name;
    public String LegalMan;
    public String Address;
    public String ContactAddress;
    public String ContactMobile;
    //营业执照编号;
    public String TaxNumber;

    public String bank;
    public String bankNo;

    //营业执照图片;
    public String ImgCode;
    public String File;
    public String invoiceImg;
    public String invoiceAddress;



}

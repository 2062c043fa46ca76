/*
 * Carries a certification record in Data: company details and an attached file's name, extension,
 * path and read flag. File and Capital are Object, so any JSON shape for them parses.
 */
package com.calvafen.app.net.response;

import com.google.gson.annotations.SerializedName;
import com.calvafen.app.base.BaseBean;

public class CertifiCationBean extends BaseBean {

    /**
     * The annotation fixes the key as Data, so the capitalised field name plays no part in
     * parsing.
     */
    @SerializedName("Data")
    public DataDTO Data;

    public static class DataDTO {
        @SerializedName("LegalMan")
        public String LegalMan;
        @SerializedName("Code")
        public String Code;
        @SerializedName("Company")
        public String Company;
        @SerializedName("Address")
        public String Address;
        @SerializedName("File")
        public Object file;
        @SerializedName("FileExt")
        public String fileExt;
        @SerializedName("CanRead")
        public Boolean canRead;
        @SerializedName("FileName")
        public String fileName;
        @SerializedName("FilePath")
        public String filePath;
        @SerializedName("TaxNumber")
        public String TaxNumber;
        @SerializedName("Capital")
        public Object capital;
        @SerializedName("RequestId")
        public String requestId;
    }
}

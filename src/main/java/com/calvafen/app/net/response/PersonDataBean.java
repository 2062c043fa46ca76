/*
 * Gson model of profile data: Data holds account, contact, department, email and phone fields, and
 * enterpriseCert reuses EnterpriseCertBean.DataBean.
 */
package com.calvafen.app.net.response;

import com.calvafen.app.base.BaseBean;

public class PersonDataBean extends BaseBean {

    public DataBean Data;
    /**
     * Mapped by its lower-case field name under Gson's default naming, unlike the capitalised Data
     * key.
     */
    public EnterpriseCertBean.DataBean enterpriseCert;

    public static class DataBean extends BaseBean {

        public String Account;
        public String Mobile;
        public int Sex;
        public String Contacts;
        public String Position;
        public String DeptName;
        public String SeatMobile;
        public String Email;
        public String EmailState;
        public Object PersonalInfo;
    }
}

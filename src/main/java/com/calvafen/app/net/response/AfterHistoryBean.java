/*
 * Response holding a page of after-sale history entries and their total, where each entry records
 * a time, an operator and content.
 */
package com.calvafen.app.net.response;

import com.calvafen.app.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class AfterHistoryBean extends BaseBean {

    public List<DataBean> Data;
    public int Total;
    /**
     * Implementing Serializable lets entries go through Java serialization, but any value held in
     * the Object fields must itself be serializable or writing fails with
     * NotSerializableException.
     */
    public static class DataBean  implements Serializable {
        public String Id;
        public String AfterTime;
        public String AfterOrderSaleId;
        public String Operator;
        public String Content;
        public boolean IsDeleted;
        public Object CreateId;
        public String CreateTime;
        public Object ModifyId;
        public String ModifyTime;

    }
}

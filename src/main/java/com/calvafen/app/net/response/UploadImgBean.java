/*
 * Gson model of an upload result whose Data gives a code, file name, file path and file extension.
 */
package com.calvafen.app.net.response;

import com.calvafen.app.base.BaseBean;

public class UploadImgBean extends BaseBean {

    public DataBean Data;

    /**
     * Extends BaseBean, so the nested Data object also maps the keys BaseBean declares.
     */
    public static class DataBean extends BaseBean {

        public String Code;
        public String fileName;
        public String filePath;
        public String fileExt;
    }
}

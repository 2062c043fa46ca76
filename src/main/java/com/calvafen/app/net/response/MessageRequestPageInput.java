/*
 * Describes a decoded message-page response that pairs a MessageContentBean list with unread and
 * total counts; both counts are boxed, so a missing one stays null.
 */
package com.calvafen.app.net.response;

import com.google.gson.annotations.SerializedName;
import com.calvafen.app.base.BaseBean;

public class MessageRequestPageInput extends BaseBean {
    @SerializedName("Data")
    public DataDTO data;

    public static class DataDTO {
        @SerializedName("MessageList")
        public MessageContentBean messageList;
        @SerializedName("ReadNum")
        public ReadNumDTO readNum;

        public static class ReadNumDTO {
            @SerializedName("UnReadMessage")
            public Integer unReadMessage;
            @SerializedName("AllCount")
            public Integer allCount;
        }
    }
}

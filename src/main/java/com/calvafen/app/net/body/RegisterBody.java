/*
 * Registration request. The short constructor sets only phone and code, and the longer one also
 * sets username when its flag is true; the remaining fields are assigned directly. Gson
 * annotations fix the JSON keys for most fields, while Mobile, Code and username go out under
 * their own field names. The Integer garden can be null, unlike a primitive.
 */
package com.calvafen.app.net.body;

import com.google.gson.annotations.SerializedName;
import com.calvafen.app.base.BaseBody;

import java.util.List;

import lombok.Data;

public class RegisterBody extends BaseBody {

    public RegisterBody(String phone, String code) {
        this.Mobile = phone;
        this.Code = code;
    }

    public RegisterBody(String phone, String code, String username, boolean isUserName) {
        this.Mobile = phone;
        this.Code = code;
        // When isUserName is false, the username argument is dropped and the field stays null.
        if (isUserName){
            this.username = username;
        }

    }

    public String Mobile;

    public String Code;

    public String username;

    /**
     * usernameX and username are separate fields, and Gson keys are case-sensitive, so they map to
     * "Username" and "username" respectively and both can appear.
     */
    @SerializedName("Username")
    public String usernameX;

    @SerializedName("Password")
    public String password;

    @SerializedName("rePassword")
    public String rePassword;

    @SerializedName("CompanyName")
    public String companyName;


    //面积
    @SerializedName("Garden")
    public Integer garden;

    //职位;
    @SerializedName("Position")
    public String position;

    @SerializedName("ContactName")
    public String contactName;

    @Data
    public static class IntentionRequestDTO {
        /**
         * The annotation strings, odd spelling included, are the wire keys, so the Java field
         * names can change without altering the JSON.
         */
        @SerializedName("OneCategroyId")
        public String oneCategroyId;
        @SerializedName("CategoryName")
        public String categoryName;
        @SerializedName("Procourement")
        public String procourement;

        public String getOneCategroyId() {
            return oneCategroyId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getProcourement() {
            return procourement;
        }
    }

    /**
     * Each list entry serializes as one object with the three keys declared in
     * IntentionRequestDTO.
     */
    @SerializedName("IntentionRequest")
    public List<IntentionRequestDTO> IntentionRequest;
}

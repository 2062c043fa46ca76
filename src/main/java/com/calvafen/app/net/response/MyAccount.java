/*
 * Describes a decoded account summary: flags for showing credit, arrears and balance, a total
 * occupied-credit amount, and one entry per sale company with its own balances and a
 * withdrawal-button flag. @SerializedName fixes every key, so Java names such as accepTanceBalance
 * can change without breaking decoding.
 */
package com.calvafen.app.net.response;

import com.google.gson.annotations.SerializedName;
import com.calvafen.app.base.BaseBean;

import java.util.List;

public class MyAccount extends BaseBean {

    @SerializedName("Data")
    public DataDTO Data;

    public static class DataDTO {
        /**
         * Boxed like the other two flags, so null means the key was missing, not false.
         */
        @SerializedName("IsShowCredit")
        public Boolean isShowCredit;//是否显示信用
        /**
         * Boxed like the flags; a double as the per-company value below, so 12.5 decodes.
         */
        @SerializedName("OccupyCreditAsset")
        public Double occupyCreditAsset;//占用信用总金额
        @SerializedName("ShowArrears")
        public Boolean showArrears;
        @SerializedName("ShowBalance")
        public Boolean showBalance;
        @SerializedName("SaleCompanyAccountList")
        public List<SaleCompanyAccountListDTO> saleCompanyAccountList;

        public static class SaleCompanyAccountListDTO {
            @SerializedName("Id")
            public String id;
            @SerializedName("Name")
            public String name;
            /**
             * These amounts are primitive doubles, so a missing or null amount reads 0.0 and
             * cannot be told apart from a real zero.
             */
            @SerializedName("AccepTanceBalance")
            public double accepTanceBalance;//承兑总余额
            @SerializedName("Total")
            public double total;//占用总额
            @SerializedName("Balance")
            public double balance;//累计返利
            @SerializedName("OccupyCreditAsset")
            public double occupyCreditAsset;//占用信用总金额
            @SerializedName("AcceptanceOccupy")
            public double acceptanceOccupy;//承兑汇票占用
            @SerializedName("ShowWithdrawalBtn")
            public Boolean showWithdrawalBtn;
        }
    }
}

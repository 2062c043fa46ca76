/*
 * Fetches the site's bank details for recharging and shows the account name, bank, account number
 * and large-payment bank number. onCreate triggers a single load, and the screen offers no retry
 * or refresh.
 */
package com.calvafen.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.calvafen.app.R;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.databinding.ActivityRechargeInfoBinding;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.response.MoneyInfoBean;
import com.calvafen.app.utils.ToastUtil;

public class RechargeInfoActivity extends BaseActivity {


    private ActivityRechargeInfoBinding mBinding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RechargeInfoActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_recharge_info);
        mBinding.titleBar.setTitle("充值信息");
        loadData();
    }


    private void loadData() {
        // The loading indicator is hidden in both callbacks before any field is touched, so it
        // clears whether or not the response can be shown.
        showLoading();
        HttpClient.getApi()
                .getSitePayInfo()
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<MoneyInfoBean>() {
                    @Override
                    public void onFail(String code, String msg) {
                        hideLoading();
                        ToastUtil.showCenter(RechargeInfoActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(MoneyInfoBean data) {
                        hideLoading();

                        // Any error while reading the response, such as a missing Data object, is
                        // printed and swallowed; fields set before the error keep their new text,
                        // and the rest keep their layout values.
                        try {
                            mBinding.accNameTv.setText(data.Data.AccName);
                            mBinding.accBankTv.setText(data.Data.AccBank);
                            mBinding.accAccountTv.setText(data.Data.AccAccount);
                            mBinding.bigAccAccountTv.setText(data.Data.LargeBankNumber);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


}

/*
 * Shows a payment application for a record key handed in through start, lets the user confirm a
 * recipient email, and sends the application to that email. start parks the key in a static field
 * and launches the screen. onCreate copies the key, requests the application's items, total,
 * payment way and remark, and also asks UserInfoUtil for the user's profile email. Both requests
 * run at once and are not ordered, so whichever answers last decides the email field. submit reads
 * that field and sends it with the copied key; on success it broadcasts a RefreshEvent and closes
 * the screen.
 */
package com.calvafen.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvafen.app.R;
import com.calvafen.app.adapter.OrderProductsInfoAdapter;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.base.BaseBean;
import com.calvafen.app.databinding.ActivityPaymentApplicationFormBinding;
import com.calvafen.app.event.RefreshEvent;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.body.SendUserEmailBody;
import com.calvafen.app.net.response.PaymentApproBean;
import com.calvafen.app.net.response.PersonDataBean;
import com.calvafen.app.utils.NumberUtil;
import com.calvafen.app.utils.ToastUtil;
import com.calvafen.app.utils.UserInfoUtil;

import org.greenrobot.eventbus.EventBus;

public class PaymentApplicationFormActivity extends BaseActivity {

    /**
     * Static and shared by every instance: each start call overwrites it, so onCreate keeps its
     * own copy in data for submit.
     */
    public static String mData;
    /**
     * Stays null when the screen opened without a key, and in that case submit is never wired to
     * the button.
     */
    private String data;

    private ActivityPaymentApplicationFormBinding mBinding;

    /**
     * Use this rather than a plain intent: the key travels only through mData, so any other launch
     * sees whatever the last start left there, or null.
     */
    public static void start(Context context,String data) {
        mData = data;
        context.startActivity(new Intent(context,PaymentApplicationFormActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_payment_application_form);
        mBinding.titleBar.setTitle("付款申请单");
        mBinding.backBtn.setOnClickListener(v -> finish());
        // Without a key the screen stays bare: no request, no submit listener and no profile
        // lookup, so the button does nothing.
        if (mData == null) return;
        data = mData;
            HttpClient.getApi()
                    .PaymentApplication(new SendUserEmailBody(mData))
                    .compose(new ThreadTransformer<>())
                    .subscribe(new RxObserver<PaymentApproBean>() {
                        @Override
                        public void onFail(String code, String msg) {
                            ToastUtil.showCenter(PaymentApplicationFormActivity.this,msg);
                        }

                        @Override
                        public void onSuccess(PaymentApproBean bean) {
                            // The adapter and layout manager are created and attached only on
                            // success, so the product list stays empty until the response arrives.
                            OrderProductsInfoAdapter adapter = new OrderProductsInfoAdapter();
                            mBinding.productRecyclerView.setLayoutManager(new LinearLayoutManager(PaymentApplicationFormActivity.this));
                            mBinding.productRecyclerView.setAdapter(adapter);
                            adapter.setData(bean.data.items);

                            // A null email becomes an empty field, and this can replace an email
                            // the profile lookup filled in if this response answers later.
                            mBinding.emailEt.setText(bean.data.email == null ? "" : bean.data.email);
                            // Example: paymentWay 0 appends the tax-included wire-transfer label,
                            // while any other value, such as 1, appends the tax-included
                            // acceptance label; the total is formatted by NumberUtil before the
                            // currency sign is put in front.
                            mBinding.moneyTv.setText("¥" + NumberUtil.balanceFormat(bean.data.total) + (bean.data.paymentWay == 0 ? "(含税-电汇)" : "(含税-承兑)"));
                            // An empty remark leaves whatever the layout already holds in beizhu.
                            if(!TextUtils.isEmpty(bean.data.remark)){
                                mBinding.beizhu.setText(bean.data.remark);
                            }
                        }
                    });
        mBinding.subBtn.setOnClickListener(view -> {
            submit();
        });
        getInfo();
    }


    private void submit(){
        String email = mBinding.emailEt.getText().toString();
        // Only emptiness is checked, so any non-empty text, even spaces, is sent as the email.
        if(TextUtils.isEmpty(email)){
            ToastUtil.showCenter(PaymentApplicationFormActivity.this,"请输入邮箱");
            return;
        }

        // The loading indicator is hidden in both callbacks, so either outcome of the request
        // clears it.
        showLoading();
        HttpClient.getApi()
                .SendPaymentUserEmail(new SendUserEmailBody(email, data))
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<BaseBean>() {
                    @Override
                    public void onFail(String code, String msg) {
                        hideLoading();
                        ToastUtil.showCenter(PaymentApplicationFormActivity.this,msg);
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        hideLoading();
                        ToastUtil.showCenter(PaymentApplicationFormActivity.this,bean.Msg);
                        // Posted before finish so subscribers of RefreshEvent learn that the
                        // application was sent.
                        EventBus.getDefault().post(new RefreshEvent());
                        finish();
                    }
                });
    }

    private void getInfo(){
        UserInfoUtil.getInstance().getUserInfo(new UserInfoUtil.ILoadUserInfoCallback() {
            @Override
            public void start() {

            }

            @Override
            public void success(PersonDataBean bean) {
                try {
                    // The profile email is used only when non-empty; otherwise the email row is
                    // made visible so the user can type one.
                    if(!TextUtils.isEmpty(bean.Data.Email)){
                        mBinding.emailEt.setText(bean.Data.Email);
                    }else{
                        mBinding.emailRl.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    mBinding.emailRl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void fail(String code, String msg) {

            }
        });
    }

}

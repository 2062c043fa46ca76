/*
 * Screen that sends a one-time code to a phone number or email given by the caller, runs a resend
 * countdown, and checks the code with the server once six characters are entered. onCreate reads
 * the extras, wires the code view, resend label and OK button, then calls sendSms at once. sendSms
 * starts the countdown through mHandler only after a send succeeds, and resetAgainTv ends it early
 * when a send fails. The OK button calls bindEmail or bindMoblie depending on isEmail; both post
 * the same verification request and differ only in the screen opened afterwards.
 */
package com.calvafen.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.databinding.DataBindingUtil;

import com.calvafen.app.R;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.base.BaseBean;
import com.calvafen.app.databinding.ActivityVercodeAuthBinding;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.body.EmailVerCodeBody;
import com.calvafen.app.net.body.VerCodeBody;
import com.calvafen.app.net.body.VerifyCodeBody;
import com.calvafen.app.net.response.VerCodeBean;
import com.calvafen.app.utils.ContentUtil;
import com.calvafen.app.utils.ToastUtil;

public class VerCodeAuth1Activity extends BaseActivity {

    private ActivityVercodeAuthBinding mBinding;
    private String mPhone;
    /**
     * Read once from the intent in onCreate; it selects the send endpoint, the hint text and which
     * screen follows a successful check.
     */
    private boolean isEmail = false;
    /**
     * Seconds left before a resend is allowed; sendSms sets it back to 60 and each tick of
     * mHandler lowers it by one.
     */
    private int mCountTime = 60;

    /**
     * Runs the countdown on the main thread with messages whose what is 1: each tick decrements,
     * updates the label and queues the next tick a second later. Starting from 60, the label shows
     * 59 down to 1; when the count reaches 0 the chain stops and resetAgainTv makes the label
     * tappable again.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            if (msg.what == 1) {
                mCountTime--;
                if (mCountTime <= 0) {
                    resetAgainTv();
                    return true;
                }
                mBinding.againSendSmsTv.setText("重新获取(" + mCountTime + "秒)");
                // Clearing any pending tick first keeps a single what-1 message queued, so the
                // count never drops by more than one per second.
                mHandler.removeMessages(1);
                mHandler.sendEmptyMessageDelayed(1, 1000);
            }
            return true;
        }
    });

    /**
     * Opened for a result, with the phone number or email in the phone extra and isEmail choosing
     * the flow.
     */
    public static void start(Activity activity,int requestCode, String phone,boolean isEmail){
        Intent intent = new Intent(activity,VerCodeAuth1Activity.class);
        intent.putExtra("phone",phone);
        intent.putExtra("isEmail",isEmail);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_vercode_auth);

        mBinding.titleBar.setTitle("填写验证码");

        mPhone = getIntent().getStringExtra("phone");
        isEmail = getIntent().getBooleanExtra("isEmail",false);
        mBinding.tipTv.setText("请输入" + ContentUtil.actionMobile(mPhone) + "收到的短信验证码");
        if(isEmail){
            mBinding.tipTv.setText("请输入" + ContentUtil.actionMobile(mPhone) + "收到的邮箱验证码");

            //布局完成后再切换输入类型
            mBinding.verCodeView.post(()->{
                mBinding.verCodeView.setInputType(16);
            });
        }

        // The OK button is enabled only when exactly six characters are entered; any other length
        // disables it and shows the grey background.
        mBinding.verCodeView.setListener(() -> {
            if (mBinding.verCodeView.getVerCode().length() == 6) {
                mBinding.okBtn.setEnabled(true);
                mBinding.okBtn.setBackgroundResource(R.drawable.shape_login_btn_bg);
            } else {
                mBinding.okBtn.setEnabled(false);
                mBinding.okBtn.setBackgroundResource(R.drawable.shape_hui_btn_bg);
            }
        });

        mBinding.againSendSmsTv.setOnClickListener(view -> {
            sendSms();
        });

        mBinding.okBtn.setOnClickListener(view -> {
            if(isEmail){
                bindEmail();
            }else{
                bindMoblie();
            }
        });

        // The first code is requested as soon as the screen opens.
        sendSms();
    }

    /**
     * The resend label is disabled and set to its 60-second text before the request, so it can't
     * be tapped again while a send is pending.
     */
    private void sendSms(){
        showLoading();
        mCountTime = 60;
        mBinding.againSendSmsTv.setText("重新获取(60秒)");
        mBinding.againSendSmsTv.setEnabled(false);
        mBinding.againSendSmsTv.setTextColor(Color.parseColor("#ff999999"));

        // Phone and email use different endpoints but the same handling; only the email path shows
        // a success toast.
        if(!isEmail){
            HttpClient.getApi().sendVerCode(new VerCodeBody(mPhone))
                    .compose(new ThreadTransformer<>())
                    .subscribe(new RxObserver<VerCodeBean>() {
                        @Override
                        public void onFail(String code, String message) {
                            hideLoading();
                            ToastUtil.showCenter(VerCodeAuth1Activity.this, message);
                            // On failure the countdown never starts, so the label is made tappable
                            // again right away.
                            resetAgainTv();
                        }

                        @Override
                        public void onSuccess(VerCodeBean bean) {
                            hideLoading();
                            // The countdown starts only after the server accepts the send.
                            mHandler.sendEmptyMessageDelayed(1, 1000);

                            //延时展示键盘
                            new Handler().postDelayed(() -> {
                                showSoftKeyboard(mBinding.verCodeView.mEditTexts.get(0));
                            },300);
                        }
                    });
        }else{
            HttpClient.getApi().sendEmailVerCode(new EmailVerCodeBody(mPhone))
                    .compose(new ThreadTransformer<>())
                    .subscribe(new RxObserver<VerCodeBean>() {
                        @Override
                        public void onFail(String code, String message) {
                            hideLoading();
                            ToastUtil.showCenter(VerCodeAuth1Activity.this, message);
                            resetAgainTv();
                        }

                        @Override
                        public void onSuccess(VerCodeBean bean) {
                            hideLoading();
                            ToastUtil.showCenter(VerCodeAuth1Activity.this, "发送成功");
                            mHandler.sendEmptyMessageDelayed(1, 1000);

                            //延时展示键盘
                            new Handler().postDelayed(() -> {
                                showSoftKeyboard(mBinding.verCodeView.mEditTexts.get(0));
                            },300);
                        }
                    });
        }
    }

    /**
     * Restores the tappable resend state; used both when the countdown ends and when a send fails.
     */
    private void resetAgainTv(){
        mBinding.againSendSmsTv.setEnabled(true);
        mBinding.againSendSmsTv.setTextColor(Color.parseColor("#0B73CA"));
        mBinding.againSendSmsTv.setText("重新获取验证码");
    }

    /**
     * Checks the entered code for mPhone; on success it opens the replace-phone screen and
     * finishes this one, while on failure the user stays here with a toast.
     */
    private void bindMoblie(){
        hideSoftKeyboard();

        String code = mBinding.verCodeView.getVerCode();
        showLoading();
        //验证验证码
        HttpClient.getApi().verifyUserCode(new VerifyCodeBody(mPhone,code))
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<BaseBean>() {
                    @Override
                    public void onFail(String code, String message) {
                        hideLoading();
                        ToastUtil.showCenter(VerCodeAuth1Activity.this,message);
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        hideLoading();
                        ReplacePhoneActivity.start(VerCodeAuth1Activity.this);
                        finish();
                    }
                });
    }

    /**
     * Sends the same verification request as bindMoblie, but on success it opens the email binding
     * screen instead and finishes.
     */
    private void bindEmail(){
        hideSoftKeyboard();

        String code = mBinding.verCodeView.getVerCode();
        showLoading();
        HttpClient.getApi().verifyUserCode(new VerifyCodeBody(mPhone,code))
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<BaseBean>() {
                    @Override
                    public void onFail(String code, String message) {
                        hideLoading();
                        ToastUtil.showCenter(VerCodeAuth1Activity.this,message);
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        BindEmailActivity.start(VerCodeAuth1Activity.this);
                        finish();
                    }
                });
    }

}

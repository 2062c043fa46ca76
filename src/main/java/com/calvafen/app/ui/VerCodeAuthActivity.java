/*
 * Screen that collects a six-digit code and, depending on its extras, binds a new phone number,
 * binds a new email, or gathers a code for payment-password authorisation. onCreate reads phone,
 * isEmail and isAuth, sets the hint and button text, wires the code view and buttons, and calls
 * sendSms straight away. sendSms picks one of three send endpoints and, on success, starts the
 * one-second countdown kept in mCountTime and driven by mHandler; resetAgainTv ends it. The OK
 * button either hands the code to PayPwdActivity or calls bindMoblie or bindEmail, which submit
 * the address and code together.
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
import com.calvafen.app.application.App;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.base.BaseBean;
import com.calvafen.app.databinding.ActivityVercodeAuthBinding;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.body.BindMobileBody;
import com.calvafen.app.net.body.EmailBindBody;
import com.calvafen.app.net.body.EmailVerCodeBody;
import com.calvafen.app.net.body.VerCodeBody;
import com.calvafen.app.net.body.VerCodeEmptyBody;
import com.calvafen.app.net.response.PersonDataBean;
import com.calvafen.app.net.response.VerCodeBean;
import com.calvafen.app.utils.ContentUtil;
import com.calvafen.app.utils.ToastUtil;
import com.calvafen.app.utils.UserInfoUtil;

public class VerCodeAuthActivity extends BaseActivity {

    private ActivityVercodeAuthBinding mBinding;
    private String mPhone;//邮箱或手机号
    private boolean isEmail = false;
    /**
     * Takes precedence over isEmail: when set, the send request ignores mPhone and the OK button
     * skips the bind requests.
     */
    private boolean isAuth = false;//是否是鉴权,支付鉴权

    /**
     * Seconds left before a new code can be requested; sendSms resets it to 60.
     */
    private int mCountTime = 60;

    /**
     * Counts down on the main thread using messages whose what is 1; each tick lowers mCountTime,
     * repaints the label and queues the next tick one second later. From 60 the label runs 59 to
     * 1; at 0 the chain stops and the label becomes tappable again.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            if (msg.what == 1) {
                mCountTime--;
                if (mCountTime <= 0) {//倒计时结束
                    resetAgainTv();
                    return true;
                }
                // The colour is set on every tick, replacing the one sendSms applies before the
                // first tick.
                mBinding.againSendSmsTv.setTextColor(Color.parseColor("#C8C9CC"));
                mBinding.againSendSmsTv.setText("重新获取(" + mCountTime + "秒)");
                // Removing pending ticks first keeps only one what-1 message queued, so the count
                // can't drop twice in one second.
                mHandler.removeMessages(1);
                mHandler.sendEmptyMessageDelayed(1, 1000);
            }
            return true;
        }
    });

    /**
     * Opens the bind flow; isAuth is absent from this intent and so reads as false.
     */
    public static void start(Activity activity, int requestCode, String phone, boolean isEmail){
        Intent intent = new Intent(activity,VerCodeAuthActivity.class);
        intent.putExtra("phone",phone);
        intent.putExtra("isEmail",isEmail);
        activity.startActivityForResult(intent,requestCode);
    }
    /**
     * Same as the four-argument start but also sets isAuth; when it is true, phone and isEmail no
     * longer pick the send endpoint.
     */
    public static void start(Activity activity, int requestCode, String phone, boolean isEmail,boolean isAuth){
        Intent intent = new Intent(activity,VerCodeAuthActivity.class);
        intent.putExtra("phone",phone);
        intent.putExtra("isEmail",isEmail);
        intent.putExtra("isAuth",isAuth);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_vercode_auth);

        mBinding.titleBar.setTitle("填写验证码");

        mPhone = getIntent().getStringExtra("phone");
        isEmail = getIntent().getBooleanExtra("isEmail",false);
        isAuth = getIntent().getBooleanExtra("isAuth",false);
        mBinding.tipTv.setText("请输入" + ContentUtil.actionMobile(mPhone) + "收到的短信验证码");
        if(isEmail){
            mBinding.tipTv.setText("请输入" + ContentUtil.actionMobile(mPhone) + "收到的邮箱验证码");
        }

        // In auth mode only the button text changes; the hint still follows isEmail.
        if(isAuth){
            mBinding.okBtn.setText("验证");
        }

        // The button is enabled only at exactly six characters; any other length disables it and
        // shows the dimmed background.
        mBinding.verCodeView.setListener(() -> {
            if (mBinding.verCodeView.getVerCode().length() == 6) {
                mBinding.okBtn.setEnabled(true);
                mBinding.okBtn.setBackgroundResource(R.drawable.shape_login_btn_bg);
            } else {
                mBinding.okBtn.setEnabled(false);
                mBinding.okBtn.setBackgroundResource(R.drawable.shape_login_btn_bg_andan);
            }
        });

        mBinding.againSendSmsTv.setOnClickListener(view -> {
            sendSms();
        });

        mBinding.okBtn.setOnClickListener(view -> {
            // Auth mode makes no verification request here: the entered code and an empty string
            // go to PayPwdActivity, and this screen stays open.
            if(isAuth) {
                hideSoftKeyboard();
                PayPwdActivity.start(this, mBinding.verCodeView.getVerCode(), "");
                return;
            }

            if(isEmail){
                bindEmail();
            }else{
                bindMoblie();
            }
        });

        sendSms();
    }

    /**
     * The resend label is disabled and set to 60 seconds before the request, so a second tap can't
     * fire while the send is in flight.
     */
    private void sendSms(){
        showLoading();
        mCountTime = 60;
        mBinding.againSendSmsTv.setText("重新获取(60秒)");
        mBinding.againSendSmsTv.setEnabled(false);
        mBinding.againSendSmsTv.setTextColor(Color.parseColor("#ff999999"));

        // Three branches in priority order: isAuth, then phone when isEmail is false, then email.
        if(isAuth){
            //发送验证码用于鉴权
            HttpClient.getApi().PayPwdSendCode(new VerCodeEmptyBody())
                    .compose(new ThreadTransformer<>())
                    .subscribe(new RxObserver<BaseBean>() {
                        @Override
                        public void onFail(String code, String message) {
                            hideLoading();
                            ToastUtil.showCenter(VerCodeAuthActivity.this, message);
                            resetAgainTv();

                            //延时展示键盘
                            new Handler().postDelayed(() -> {
                                // In this branch the keyboard is also brought up after a failed
                                // send, so the user can still type a code.
                                showSoftKeyboard(mBinding.verCodeView.mEditTexts.get(0));
                            },300);
                        }

                        @Override
                        public void onSuccess(BaseBean bean) {
                            hideLoading();
                            // The toast shows the message text returned in the server response.
                            ToastUtil.showCenter(VerCodeAuthActivity.this, bean.Msg);
                            // The countdown starts only after a successful send; on failure
                            // resetAgainTv leaves the label tappable at once.
                            mHandler.sendEmptyMessageDelayed(1, 1000);

                            //延时展示键盘
                            new Handler().postDelayed(() -> {
                                showSoftKeyboard(mBinding.verCodeView.mEditTexts.get(0));
                            },300);
                        }
                    });
        }else {
            if (!isEmail) {
                HttpClient.getApi().sendVerCode(new VerCodeBody(mPhone))
                        .compose(new ThreadTransformer<>())
                        .subscribe(new RxObserver<VerCodeBean>() {
                            @Override
                            public void onFail(String code, String message) {
                                hideLoading();
                                ToastUtil.showCenter(VerCodeAuthActivity.this, message);
                                resetAgainTv();
                            }

                            @Override
                            public void onSuccess(VerCodeBean bean) {
                                hideLoading();
                                mHandler.sendEmptyMessageDelayed(1, 1000);

                                //延时展示键盘
                                new Handler().postDelayed(() -> {
                                    showSoftKeyboard(mBinding.verCodeView.mEditTexts.get(0));
                                },300);
                            }
                        });
            } else {
                HttpClient.getApi().sendEmailVerCode(new EmailVerCodeBody(mPhone))
                        .compose(new ThreadTransformer<>())
                        .subscribe(new RxObserver<VerCodeBean>() {
                            @Override
                            public void onFail(String code, String message) {
                                hideLoading();
                                ToastUtil.showCenter(VerCodeAuthActivity.this, message);
                                resetAgainTv();
                            }

                            @Override
                            public void onSuccess(VerCodeBean bean) {
                                hideLoading();
                                ToastUtil.showCenter(VerCodeAuthActivity.this, "发送成功");
                                mHandler.sendEmptyMessageDelayed(1, 1000);

                                //延时展示键盘
                                new Handler().postDelayed(() -> {
                                    showSoftKeyboard(mBinding.verCodeView.mEditTexts.get(0));
                                },300);
                            }
                        });
            }
        }
    }

    /**
     * Shared end state for a finished countdown and for failed sends.
     */
    private void resetAgainTv(){
        mBinding.againSendSmsTv.setEnabled(true);
        mBinding.againSendSmsTv.setTextColor(Color.parseColor("#0B73CA"));
        mBinding.againSendSmsTv.setText("重新获取验证码");
    }

    /**
     * Submits mPhone with the entered code in one request; on success it shows a toast and calls
     * App.againLogin, and this screen does not call finish itself.
     */
    private void bindMoblie(){

        hideSoftKeyboard();

        String code = mBinding.verCodeView.getVerCode();
        showLoading();
        HttpClient.getApi().bindMobile(new BindMobileBody(mPhone,code))
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<BaseBean>() {
                    @Override
                    public void onFail(String code, String message) {
                        hideLoading();
                        ToastUtil.showCenter(VerCodeAuthActivity.this,message);
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        hideLoading();
                        ToastUtil.showCenter(VerCodeAuthActivity.this,"修改成功!");

                        App.againLogin();

                    }
                });
    }

    /**
     * Binds mPhone as the email using the entered code, then refreshes user info before reporting
     * back to the caller.
     */
    private void bindEmail(){

        hideSoftKeyboard();

        String code = mBinding.verCodeView.getVerCode();
        showLoading();
        HttpClient.getApi().bindEmail(new EmailBindBody(mPhone,code))
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<BaseBean>() {
                    @Override
                    public void onFail(String code, String message) {
                        hideLoading();
                        ToastUtil.showCenter(VerCodeAuthActivity.this,message);
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {

                        //刷新数据
                        UserInfoUtil.getInstance().getUserInfo(true, new UserInfoUtil.ILoadUserInfoCallback() {
                            @Override
                            public void start() {

                            }

                            @Override
                            public void success(PersonDataBean bean) {
                                // The loading indicator stays up until the refreshed user info
                                // arrives, and RESULT_OK is returned only after that.
                                hideLoading();
                                setResult(RESULT_OK);
                                finish();
                            }

                            @Override
                            public void fail(String code, String msg) {
                                // If the refresh fails after a successful bind, the screen stays
                                // open and no result is set.
                                hideLoading();
                                ToastUtil.showCenter(VerCodeAuthActivity.this,msg);
                            }
                        });

                    }
                });
    }
}

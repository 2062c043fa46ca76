/*
 * Runs sign-in by phone number and SMS code. Typing a number toggles the send-code button and the
 * format hint through CheckUtil.checkMobile. Tapping send posts a code request; its success marks
 * a code as sent, starts a one-second countdown on mHandler and unlocks the login button. Tapping
 * login checks the number, the sent flag and the code before posting them, and a successful reply
 * is stored through CacheUtil before the screen closes. On resume the screen also closes whenever
 * CacheUtil already reports a login.
 */
package com.calvafen.app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.calvafen.app.R;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.databinding.ActivitySmsLoginBinding;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.body.LoginBody;
import com.calvafen.app.net.body.VerCodeBody;
import com.calvafen.app.net.response.LoginBean;
import com.calvafen.app.net.response.VerCodeBean;
import com.calvafen.app.utils.CacheUtil;
import com.calvafen.app.utils.CheckUtil;
import com.calvafen.app.utils.ToastUtil;

public class SmsLoginActivity extends BaseActivity{

    /**
     * Opens this screen from any context and passes no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SmsLoginActivity.class);
        context.startActivity(intent);
    }

    private ActivitySmsLoginBinding mBinding;
    /**
     * Set only when a code request succeeds and never cleared in this class; submit refuses to log
     * in until it is true, even if a code has been typed.
     */
    private boolean isSendVerCode = false;
    /**
     * Seconds left before the send-code button re-enables. It is reset to 60 each time a code
     * request succeeds.
     */
    private int countTime = 60;
    /**
     * Drives the send-code countdown with message 1. Each tick shows the current count, lowers it
     * and posts itself again one second later; removing any pending 1 messages first keeps a
     * single tick chain alive. Starting from 60, the label reads 60s down to 1s, and the next
     * tick, about 60 seconds after the first, finds 0 and restores the enabled button, its colour
     * and its label.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                if (countTime > 0) {
                    mBinding.sendVerCodeTv.setText(countTime + "s后重发");
                    countTime--;
                    mHandler.removeMessages(1);
                    mHandler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    mBinding.sendVerCodeTv.setEnabled(true);
                    mBinding.sendVerCodeTv.setTextColor(Color.parseColor("#0B73CA"));
                    mBinding.sendVerCodeTv.setText("获取验证码");
                }
            }
            // Returning true marks the message as handled.
            return true;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_sms_login);
        mBinding.titleBar.setTitle("登录");
        // Both buttons start locked: send waits for a valid number, and login waits for a
        // successful code request.
        mBinding.sendVerCodeTv.setEnabled(false);
        mBinding.sendVerCodeTv.setBackground(getDrawable(R.drawable.shape_gray_btn1_bg));
        mBinding.loginBtn.setEnabled(false);
        mBinding.loginBtn.setBackground(getDrawable(R.drawable.shape_login_btn_bg_andan));

        mBinding.registerTv.setOnClickListener(v -> {
            RegisterActivity.start(SmsLoginActivity.this);
        });

        mBinding.loginTv.setOnClickListener(v -> {
            LoginActivity.start(SmsLoginActivity.this);
        });

        mBinding.phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so the send button state and the hint always follow the
                // current text.
                String phone = mBinding.phoneEt.getText().toString();
                // The empty check comes first, so the send button is enabled only for non-empty
                // text that also passes checkMobile.
                if (!TextUtils.isEmpty(phone) && CheckUtil.checkMobile(phone)) {
                    mBinding.sendVerCodeTv.setEnabled(true);
                    mBinding.sendVerCodeTv.setBackground(getDrawable(R.drawable.shape_ver_btn1_bg));
                } else {
                    mBinding.sendVerCodeTv.setEnabled(false);
                    mBinding.sendVerCodeTv.setBackground(getDrawable(R.drawable.shape_gray_btn1_bg));
                }
                // The hint depends on checkMobile alone, without the empty check used for the
                // button above.
                if (!CheckUtil.checkMobile(phone)) {
                    mBinding.mobileTipTv.setVisibility(View.VISIBLE);
                } else {
                    mBinding.mobileTipTv.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.sendVerCodeTv.setOnClickListener(v -> {
            sendVerCode();
        });

        mBinding.loginBtn.setOnClickListener(v -> {
            submit();
        });
    }

    /**
     * Validates in a fixed order and stops at the first failure with one toast: empty number, no
     * code sent yet, empty code. Only when all three pass is the loading view shown and the
     * request posted.
     */
    private void submit() {
        String phone = mBinding.phoneEt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showCenter(SmsLoginActivity.this, "请输入手机号");
            return;
        }
        if (!isSendVerCode) {
            ToastUtil.showCenter(SmsLoginActivity.this, "请先获取验证码");
            return;
        }
        String verCode = mBinding.verCodeEt.getText().toString();
        if (TextUtils.isEmpty(verCode)) {
            ToastUtil.showCenter(SmsLoginActivity.this, "请输入验证码");
            return;
        }
        showLoading();
        login(phone, verCode);
    }

    /**
     * Posts the number and code with null as the third LoginBody value, applying ThreadTransformer
     * before subscribing. Both callbacks hide the loading view that submit showed. On success the
     * reply is cached through CacheUtil before finish closes the screen.
     */
    private void login(String phone, String verCode) {
        HttpClient.getApi().login(new LoginBody(phone, verCode, null))
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<LoginBean>(){

                    @Override
                    public void onFail(String code, String msg) {
                        hideLoading();
                        ToastUtil.showCenter(SmsLoginActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        hideLoading();
                        CacheUtil.getInstance().setLoginData(loginBean);
                        finish();
                    }
                });
    }

    /**
     * Hides the keyboard, then rejects numbers that fail checkMobile with a toast. On success it
     * shows the server's Msg, resets the countdown, greys and locks the send button, sends the
     * first tick and unlocks the login button; on failure only the server message is shown and the
     * buttons keep their state.
     */
    private void sendVerCode() {
        hideSoftKeyboard();
        String phone = mBinding.phoneEt.getText().toString();
        if (!CheckUtil.checkMobile(phone)){
            ToastUtil.showCenter(SmsLoginActivity.this, "请输入手机号");
            return;
        }
        showLoading();
        HttpClient.getApi().sendLoginVerCode(new VerCodeBody(phone))
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<VerCodeBean>() {
                    @Override
                    public void onFail(String code, String msg) {
                        hideLoading();
                        ToastUtil.showCenter(SmsLoginActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(VerCodeBean verCodeBean) {
                        hideLoading();
                        isSendVerCode = true;
                        ToastUtil.showCenter(SmsLoginActivity.this, verCodeBean.Msg);
                        countTime = 60;
                        mBinding.sendVerCodeTv.setBackground(getDrawable(R.drawable.shape_gray_btn1_bg));
                        mBinding.sendVerCodeTv.setEnabled(false);
                        // The first tick is sent without delay, so the countdown label appears
                        // right away.
                        mHandler.sendEmptyMessage(1);
                        mBinding.loginBtn.setEnabled(true);
                        mBinding.loginBtn.setBackground(getDrawable(R.drawable.shape_login_btn_bg));
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closing here also applies after a screen opened from this one, such as LoginActivity,
        // has completed a login.
        if (CacheUtil.getInstance().isLogin()) {
            finish();
        }
    }
}

/*
 * Runs a password-reset screen: the user enters a phone number, requests a verification code, then
 * types a new password twice and submits all four values to the server. A text watcher on the
 * number field validates each edit, asks the server whether the number has an account, and enables
 * or disables the send-code button. After a code is sent, a Handler-driven countdown posts one
 * message per second and keeps that button disabled for about 60 seconds. The isSendVerCode flag
 * is set only when a send succeeds, and register will not submit until it is true. Two eye icons
 * toggle masking on the two password fields independently.
 */
package com.calvafen.app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.calvafen.app.R;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.base.BaseBean;
import com.calvafen.app.databinding.ActivityForgetBinding;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.body.ForgetPasswordBody;
import com.calvafen.app.net.body.IsAccountBody;
import com.calvafen.app.net.body.VerCodeBody;
import com.calvafen.app.net.response.IsAccountBean;
import com.calvafen.app.net.response.VerCodeBean;
import com.calvafen.app.utils.CacheUtil;
import com.calvafen.app.utils.CheckUtil;
import com.calvafen.app.utils.PwdCheckUtil;
import com.calvafen.app.utils.ToastUtil;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

/**
 * +----------------------------------------------------------------------
 * | 忘记密码
 * +----------------------------------------------------------------------
 */

public class ForgetPsActivity extends BaseActivity {
    /**
     * Created in onCreate; every listener and the Handler reach the views through it, so they rely
     * on onCreate having run first.
     */
    private ActivityForgetBinding mBinding;
    /**
     * Set to true only in sendVerCode's success callback and never reset here, so one successful
     * send lets every later submit pass the code-requested check.
     */
    private boolean isSendVerCode = false;//是否已发送验证码
    /**
     * Seconds left in the resend countdown; sendVerCode resets it to 60 and each Handler tick
     * lowers it by one.
     */
    private int countTime = 60;

    /**
     * Launches the screen with no extras; all input comes from the form itself.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ForgetPsActivity.class));
    }

    /**
     * Drives the resend countdown with message code 1. Each tick shows the remaining seconds,
     * decrements, and posts itself again after 1000 ms; once countTime is 0 it restores the button
     * and stops posting. Starting at 60 the label reads 60s, 59s … 1s, and the tick about 60 s
     * after the first restores "获取验证码" with the blue color.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(new Handler.Callback() {
        @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
        @Override
        public boolean handleMessage(Message message) {
            // Only what == 1 does anything; any other message is still reported as handled because
            // true is returned.
            if (message.what == 1) {
                if (countTime <= 0) {
                    mBinding.sendVerCodeTv.setEnabled(true);
                    mBinding.sendVerCodeTv.setTextColor(Color.parseColor("#0B73CA"));
                    mBinding.sendVerCodeTv.setText("获取验证码");
                    return true;
                }
                mBinding.sendVerCodeTv.setText(countTime + "s后重发");
                countTime--;
                // Clears any queued tick before posting the next, so at most one tick is pending
                // and the count drops once per second even if message 1 was sent again.
                mHandler.removeMessages(1);
                mHandler.sendEmptyMessageDelayed(1, 1000);
            }
            return true;
        }
    });
    /**
     * True means the first password field shows plain text; it starts false, so the first tap on
     * the eye reveals the password.
     */
    private boolean isHideFirst = false;


    @SuppressLint({"NonConstantResourceId", "CheckResult"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_forget);
        mBinding.titleBar.setTitle("忘记密码");

        // The flag is flipped before showPassword runs because that method reads it to pick the
        // icon and the transformation.
        mBinding.isShowPwd.setOnClickListener(v -> {
            isHideFirst = !isHideFirst;
            showPassword();
        });
        mBinding.reIsShowPwd.setOnClickListener(v -> {
            re_isHideFirst = !re_isHideFirst;
            re_showPassword();
        });
        // 校验手机号输入框的内容
        mBinding.mobileEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field directly rather than s; both hold the same text after the
                // change.
                String mobile = mBinding.mobileEt.getText().toString();
                // The send-code button is enabled only while the text passes
                // CheckUtil.checkMobile and no resend countdown is running. This runs on every edit.
                if (!TextUtils.isEmpty(mobile) && CheckUtil.checkMobile(mobile)) {
                    mBinding.sendVerCodeTv.setEnabled(!mHandler.hasMessages(1));
                    mBinding.sendVerCodeTv.setBackground(getDrawable(R.drawable.shape_ver_btn1_bg));
                } else {
                    mBinding.sendVerCodeTv.setEnabled(false);
                    mBinding.sendVerCodeTv.setBackground(getDrawable(R.drawable.shape_gray_btn1_bg));
                }

                if (!CheckUtil.checkMobile(mobile)) {
                    mBinding.mobileTipTv.setText("请输入正确手机号");
                    mBinding.mobileTipTv.setVisibility(View.VISIBLE);
                } else {
                    // A request goes out for every edit that leaves a valid number, so several can
                    // be in flight at once, and each reply updates the tip and button on its own.
                    mBinding.mobileTipTv.setVisibility(View.INVISIBLE);
                    //检查手机号是否已注册
                    HttpClient.getApi()
                            .isAccount(new IsAccountBody(mobile))
                            .compose(new ThreadTransformer<>())
                            .subscribe(new RxObserver<IsAccountBean>() {
                                @Override
                                public void onFail(String code, String msg) {
                                    ToastUtil.showCenter(ForgetPsActivity.this, msg);
                                }

                                @Override
                                public void onSuccess(IsAccountBean data) {
                                    // data.Data false means the server has no account for this
                                    // number; the tip is shown, but the button state set a few
                                    // lines earlier is left unchanged.
                                    if (!data.Data) {
                                        ToastUtil.showCenter(ForgetPsActivity.this, "该手机号未注册过，请注册");
                                        mBinding.mobileTipTv.setText("该手机号未注册");
                                        mBinding.mobileTipTv.setVisibility(View.VISIBLE);
                                    }else {
                                    // Re-applies the countdown gate so a registered number cannot
                                    // re-enable the button while a countdown is still running.
                                    mBinding.sendVerCodeTv.setEnabled(!mHandler.hasMessages(1));
                                    }
                                }
                            });
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //点击发送验证码
        mBinding.sendVerCodeTv.setOnClickListener(v -> {
            sendVerCode();
        });
        //提交
        mBinding.registerBtn.setOnClickListener(v -> {
            register();
        });

        // The underline under each field turns blue while the field has focus and grey otherwise.
        mBinding.mobileEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mBinding.line1View.setBackgroundColor(Color.parseColor("#0B73CA"));
            } else {
                mBinding.line1View.setBackgroundColor(Color.parseColor("#888888"));
            }
        });
        mBinding.verCodeEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mBinding.line2View.setBackgroundColor(Color.parseColor("#0B73CA"));
            } else {
                mBinding.line2View.setBackgroundColor(Color.parseColor("#888888"));
            }
        });

        mBinding.passwordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String password = mBinding.passwordEt.getText().toString();
                // The hint stays visible until the password has at least 8 characters and
                // PwdCheckUtil.isContainAll accepts it; this is the same rule register enforces.
                if (password.length() >= 8 && PwdCheckUtil.isContainAll(password)) {
                    mBinding.passwordTv.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.passwordTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 校验两次输入的密码是否一致
        mBinding.passwordAgEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String password = mBinding.passwordAgEt.getText().toString();
                String firstPwd = mBinding.passwordEt.getText().toString();
                // Runs only on edits to the confirmation field, so changing the first password
                // afterwards does not refresh this tip until the confirmation is edited again.
                if (firstPwd.equals(password)) {
                    mBinding.passwordAgTipTv.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.passwordAgTipTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Same role as isHideFirst, for the confirmation field.
     */
    private boolean re_isHideFirst = false;
    /**
     * True swaps in HideReturnsTransformationMethod (plain text) with the open-eye icon; false
     * swaps in PasswordTransformationMethod (masked) with the closed-eye icon.
     */
    private void showPassword() {
        if (isHideFirst) {
            mBinding.isShowPwd.setImageResource(R.drawable.ic_eye_show);
            HideReturnsTransformationMethod method2 = HideReturnsTransformationMethod.getInstance();
            mBinding.passwordEt.setTransformationMethod(method2);
        } else {
            mBinding.isShowPwd.setImageResource(R.drawable.ic_eye);
            PasswordTransformationMethod method1 = PasswordTransformationMethod.getInstance();
            mBinding.passwordEt.setTransformationMethod(method1);
        }
        // After the transformation changes, the cursor is placed at the end of the current text.
        int pos = mBinding.passwordEt.getText().toString().length();
        mBinding.passwordEt.setSelection(pos);
    }
    /**
     * Mirrors showPassword for the confirmation field, driven by re_isHideFirst and the
     * reIsShowPwd icon.
     */
    private void re_showPassword() {
        if (re_isHideFirst) {
            mBinding.reIsShowPwd.setImageResource(R.drawable.ic_eye_show);
            HideReturnsTransformationMethod method2 = HideReturnsTransformationMethod.getInstance();
            mBinding.passwordAgEt.setTransformationMethod(method2);
        } else {
            mBinding.reIsShowPwd.setImageResource(R.drawable.ic_eye);
            PasswordTransformationMethod method1 = PasswordTransformationMethod.getInstance();
            mBinding.passwordAgEt.setTransformationMethod(method1);
        }
        int pos = mBinding.passwordAgEt.getText().toString().length();
        mBinding.passwordAgEt.setSelection(pos);
    }
    // 提交新密码
    @SuppressLint("CheckResult")
    private void register() {
        // Checks run in a fixed order: number format, code requested, code not empty, password
        // rule, passwords match. The first failure shows a toast and returns. For example, a valid
        // number with every field filled but no code sent stops at the second check.
        String mobile = mBinding.mobileEt.getText().toString();
        if (!CheckUtil.checkMobile(mobile)) {
            ToastUtil.showCenter(this, "请输入手机号");
            return;
        }
        if (!isSendVerCode) {
            ToastUtil.showCenter(this, "请先获取验证码");
            return;
        }
        String verifyCode = mBinding.verCodeEt.getText().toString();
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.showCenter(this, "请输入验证码");
            return;
        }
        String password = mBinding.passwordEt.getText().toString();
        if (password.length() < 8 || !PwdCheckUtil.isContainAll(password)) {
            ToastUtil.showCenter(this, "密码长度为8-20位，必须包含大小写字母和数字");
            return;
        }
        String pAgain = mBinding.passwordAgEt.getText().toString();
        if (!password.equals(pAgain)) {
            ToastUtil.showCenter(this, "两次密码不一致");
            return;
        }
        // The loading indicator is shown only after all checks pass, and both callbacks hide it.
        showLoading();
        ForgetPasswordBody body = new ForgetPasswordBody();
        body.mobile = mobile;
        body.verCode = verifyCode;
        body.password = password;
        body.confirmPassword = pAgain;
        HttpClient.getApi()
                .UpdatePassword(body)
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<BaseBean>() {

                    @Override
                    public void onFail(String code, String msg) {
                        hideLoading();
                        ToastUtil.showCenter(ForgetPsActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(BaseBean data) {
                        hideLoading();
                        // The server's message is shown whatever Success says; the confirmation
                        // dialog appears only when Success is true.
                        ToastUtil.showCenter(ForgetPsActivity.this, data.Msg);
                        if (data.Success) {
                            // The dialog cannot be cancelled, so the user must press the button,
                            // which closes this screen.
                            MessageDialog.show("修改成功", "新的登录密码设置成功", "确定")
                                    .setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
                                        @Override
                                        public boolean onClick(MessageDialog baseDialog, View v) {
                                            finish();
                                            return false;
                                        }
                                    })
                                    .setCancelable(false);

                        }
                    }
                });
    }

    //获取验证码
    @SuppressLint("CheckResult")
    private void sendVerCode() {
        // The keyboard is hidden before validation, so it closes even when the number is rejected.
        hideSoftKeyboard();
        String mobile = mBinding.mobileEt.getText().toString();
        // Checked again here, since the click can arrive after the number was edited.
        if (TextUtils.isEmpty(mobile) || !CheckUtil.checkMobile(mobile)) {
            ToastUtil.showCenter(this, "请输入手机号");
            return;
        }

        showLoading();
        HttpClient.getApi()
                .ForgetPwdSendCode(new VerCodeBody(mobile))
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<VerCodeBean>() {
                    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
                    @Override
                    public void onFail(String code, String msg) {
                        hideLoading();
                        ToastUtil.showCenter(ForgetPsActivity.this, msg);
                    }

                    @SuppressLint("UseCompatLoadingForDrawables")
                    @Override
                    public void onSuccess(VerCodeBean data) {
                        hideLoading();
                        // The countdown starts only after the server confirms the send, and
                        // countTime is reset to 60 so that a later send counts down from the start
                        // again.
                        isSendVerCode = true;
                        countTime = 60;
                        mBinding.sendVerCodeTv.setTextColor(Color.parseColor("#999999"));
                        mBinding.sendVerCodeTv.setEnabled(false);
                        // The first tick runs at once, so the button shows "60s后重发" straight away.
                        mHandler.sendEmptyMessage(1);
                        ToastUtil.showCenter(ForgetPsActivity.this, data.Msg);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If a login is recorded when this screen comes back to the foreground, the screen closes
        // itself.
        if (CacheUtil.getInstance().isLogin()) {
            finish();
        }
    }


}

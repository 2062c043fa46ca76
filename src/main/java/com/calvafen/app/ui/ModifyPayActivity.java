/*
 * Lets the user set a payment password confirmed by an SMS code. The phone field's watcher enables
 * the send button only for a number that CheckUtil accepts, and only while no countdown is
 * running. sendVerCode asks for the code and, on success, starts a countdown that mHandler drives
 * once per second. register checks the two password fields and the code before setPwd submits the
 * new password and code. isSendVerCode and countTime are shared by the phone watcher, the handler
 * and the send callback, so all three decide the button's state. After a successful save, the
 * static CODE picks the next screen.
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
import com.calvafen.app.application.App;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.databinding.ActivityModifyPayBinding;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.body.PasswordChangeRequest;
import com.calvafen.app.net.body.UpdatePayPwdBody;
import com.calvafen.app.net.body.VerCodeBody;
import com.calvafen.app.net.response.IntegerBean;
import com.calvafen.app.net.response.VerCodeBean;
import com.calvafen.app.utils.CheckUtil;
import com.calvafen.app.utils.ToastUtil;

public class ModifyPayActivity extends BaseActivity {

    /**
     * Being static, the value is shared by every instance and is read only at the moment setPwd
     * succeeds, not when the screen is launched.
     */
    public static String CODE = "";       // 为 "-3003" 时设置成功后跳转到主页第 2 页，否则回首页

    private ActivityModifyPayBinding mBinding;
    private boolean flagAgree = false;
    /**
     * Read from the launch intent in onCreate; start puts no extras on its intent, so the flag is
     * false when the screen is opened through start.
     */
    private boolean isPhoneVerify;

    public static void start(Context context) {
        Intent intent = new Intent(context, ModifyPayActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_modify_pay);

        isPhoneVerify=getIntent().getBooleanExtra("isPhoneVerify",false);

        mBinding.titleBar.setTitle("设置支付密码");

        mBinding.sendVerCodeTv.setOnClickListener(v -> sendVerCode());
        mBinding.registerBtn.setOnClickListener(v -> register());

        // Both password watchers refresh the mismatch tip, so an edit to either field brings it up
        // to date; this one also shows passwordTv while the text is shorter than six characters,
        // e.g. "12345" shows it and "123456" hides it.
        mBinding.passwordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The field is read directly instead of through charSequence; by the time
                // onTextChanged runs, the EditText already holds the new text.
                String str = mBinding.passwordEt.getText().toString();
                if (str.length() < 6) {
                    mBinding.passwordTv.setVisibility(View.VISIBLE);
                } else {
                    mBinding.passwordTv.setVisibility(View.INVISIBLE);
                }

                if (str.equals(mBinding.passwordAgEt.getText().toString())) {
                    mBinding.passwordAgTipTv.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.passwordAgTipTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Only the mismatch tip is handled here; the length tip belongs to the first watcher.
        mBinding.passwordAgEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String str = mBinding.passwordAgEt.getText().toString();
                if (mBinding.passwordEt.getText().toString().equals(str)) {
                    mBinding.passwordAgTipTv.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.passwordAgTipTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mBinding.phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String phone = mBinding.phoneEt.getText().toString();
                // While the resend countdown runs the send button stays off.
                boolean counting = isSendVerCode && countTime > 0;
                // counting reads fields declared further down, so after a successful send
                // (countTime 60) retyping a valid number keeps the button off until the handler
                // has brought countTime to 0.
                if (!counting && !TextUtils.isEmpty(phone) && CheckUtil.checkMobile(phone)) {
                    mBinding.sendVerCodeTv.setEnabled(true);
                    mBinding.sendVerCodeTv.setBackground(getDrawable(R.drawable.shape_ver_btn1_bg));
                } else {
                    mBinding.sendVerCodeTv.setEnabled(false);
                    mBinding.sendVerCodeTv.setBackground(getDrawable(R.drawable.shape_gray_btn1_bg));
                }
                // The format tip does not depend on the countdown: an invalid number shows it even
                // during a countdown, and a valid one hides it.
                if (!CheckUtil.checkMobile(phone)) {
                    mBinding.mobileTipTv.setText("请输入正确手机号");
                    mBinding.mobileTipTv.setVisibility(View.VISIBLE);
                } else {
                    mBinding.mobileTipTv.setVisibility(View.INVISIBLE);
                    mBinding.sendVerCodeTv.setEnabled(!counting);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }


    /**
     * Checks run in order (password length, match, then code) and stop at the first failure with a
     * toast; only after all three pass does setPwd receive the password and code.
     */
    private void register() {
        String str = mBinding.passwordEt.getText().toString();
        // Any password shorter than six characters is rejected here; longer ones pass this check.
        if (str.length() < 6) {
            ToastUtil.showCenter(this, "密码长度为6位");
            return;
        }
        String str_again = mBinding.passwordAgEt.getText().toString();
        if (!str.equals(str_again)) {
            ToastUtil.showCenter(this, "两次密码不一致");
            return;
        }
        String verCode = mBinding.verCodeEt.getText().toString();
        if (TextUtils.isEmpty(verCode)) {
            ToastUtil.showCenter(this, "请输入验证码");
            return;
        } else {
            showLoading();
            PasswordChangeRequest request = new PasswordChangeRequest();
            request.newPassword = str;
            request.rePassword = str_again;
            request.IsPhoneVerify=isPhoneVerify;
            setPwd(str,verCode);                 // 设置支付密码
        }
    }

    /**
     * 设置支付密码完成按钮
     */
    private void setPwd(String newPwd,String VerCode){
        showLoading();
        UpdatePayPwdBody body=new UpdatePayPwdBody();
        body.newPayPwd=newPwd;
        body.Code=VerCode;
        // A failure hides the loader and shows the server's message, leaving the form filled in
        // for another try.
        HttpClient.getApi().updatePayPwd(body)
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<IntegerBean>() {
                    @Override
                    public void onFail(String code, String msg) {
                        hideLoading();
                        ToastUtil.showCenter(ModifyPayActivity.this,msg);

                    }

                    @Override
                    public void onSuccess(IntegerBean o) {
                        hideLoading();
                        ToastUtil.showCenter(ModifyPayActivity.this,"设置成功");
                        // The literal is compared first, so a null CODE falls through to
                        // App.toHome instead of throwing.
                        if ("-3003".equals(CODE)){
                            Intent intent = new Intent(ModifyPayActivity.this, MainActivity.class);
                            // Position 2 goes to MainActivity as an extra, and this branch
                            // finishes the current screen itself.
                            intent.putExtra("position",2);
                            startActivity(intent);
                            finish();
                        } else{
                            App.toHome();
                        }
                    }
                });
    }

    /**
     * Countdown state for the resend button. countTime holds the seconds left and goes back to 60
     * each time a send succeeds.
     */
    private boolean isSendVerCode=false;
    private int countTime = 60;
    /**
     * The callback runs on message 1 only and always returns true to mark the message handled.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                // At 0 the chain stops: the button and label are restored and no further tick is
                // posted. Starting from 60, the label shows 60s down to 1s, then the next tick
                // restores the button, about sixty seconds in all.
                if (countTime <= 0) {
                    mBinding.sendVerCodeTv.setEnabled(true);
                    mBinding.sendVerCodeTv.setBackground(getDrawable(R.drawable.shape_ver_btn1_bg));
                    mBinding.sendVerCodeTv.setText("获取验证码");
                    return true;
                }
                mBinding.sendVerCodeTv.setText(countTime + "s后重发");
                countTime--;
                // Pending 1 messages are cleared before reposting, so only one tick chain runs
                // even if another message 1 was queued; the count never drops twice in one second.
                mHandler.removeMessages(1);
                mHandler.sendEmptyMessageDelayed(1, 1000);
            }
            return true;
        }
    });

    /**
     * 发送验证码
     */
    private void sendVerCode() {
        hideSoftKeyboard();
        String phone = mBinding.phoneEt.getText().toString();
        // An empty or malformed number gets the same prompt, and no request is made.
        if (TextUtils.isEmpty(phone) || !CheckUtil.checkMobile(phone)) {
            ToastUtil.showCenter(this, "请输入手机号");
            return;
        } else {
            showLoading();
            HttpClient.getApi().sendVerCode(new VerCodeBody(phone))
                    .compose(new ThreadTransformer<>())
                    .subscribe(new RxObserver<VerCodeBean>() {
                        @Override
                        public void onFail(String code, String msg) {
                            // A failed send starts no countdown, so the button stays usable for a
                            // retry.
                            hideLoading();
                            ToastUtil.showCenter(ModifyPayActivity.this, msg);
                        }

                        @Override
                        public void onSuccess(VerCodeBean o) {
                            hideLoading();
                            // The countdown state is set before message 1 is posted, so the phone
                            // watcher already treats the countdown as running and keeps the button
                            // disabled from the first tick.
                            isSendVerCode = true;
                            countTime = 60;
                            mBinding.sendVerCodeTv.setTextColor(Color.parseColor("#999999"));
                            mBinding.sendVerCodeTv.setEnabled(false);

                            // This first message runs the first tick at once; the handler then
                            // reposts itself every 1000 ms.
                            mHandler.sendEmptyMessage(1);
                        }
                    });
        }
    }

}

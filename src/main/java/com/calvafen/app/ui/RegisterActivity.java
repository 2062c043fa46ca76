/*
 * Runs the company sign-up form for mobile, code, username and a password entered twice, checking
 * each field live through text watchers and focus listeners. A valid mobile enables the send-code
 * button. A successful send sets isSendVerCode and starts a 60-second countdown that mHandler
 * drives by posting delayed messages to itself. register() checks the form locally, then chains
 * three requests: username availability, mobile availability, and RegisterCheck with the code.
 * Only when all three pass does it build a RegisterBody with both passwords and open
 * CompanyInfoRegisterActivity.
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
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.calvafen.app.R;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.databinding.ActivityRegisterBinding;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.body.IsAccountBody;
import com.calvafen.app.net.body.RegisterBody;
import com.calvafen.app.net.body.VerCodeBody;
import com.calvafen.app.net.response.IsAccountBean;
import com.calvafen.app.net.response.VerCodeBean;
import com.calvafen.app.utils.CheckUtil;
import com.calvafen.app.utils.LogUitl;
import com.calvafen.app.utils.PwdCheckUtil;
import com.calvafen.app.utils.ToastUtil;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {

    /**
     * flagAgree mirrors the agreement tick; isSendVerCode stays false until a sendVerCode request
     * has succeeded, and register() refuses to continue before that.
     */
    ActivityRegisterBinding mBinding;
    private boolean flagAgree = false;
    private boolean isSendVerCode = false;

    /**
     * Plain launcher with no extras. The form always starts empty.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful result for request code 9999 ticks the agreement without the user tapping
        // the image.
        if (requestCode == 9999 && resultCode == RESULT_OK) {
            flagAgree = true;
            mBinding.agreeImg.setImageResource(R.mipmap.ico_agree_select);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_register);

        mBinding.titleBar.setTitle("企业注册");


        // The tap toggles flagAgree and swaps the image, so the picture and the flag always change
        // together.
        mBinding.agreeImg.setOnClickListener(v -> {
            flagAgree = !flagAgree;
            if (flagAgree) {
                mBinding.agreeImg.setImageResource(R.mipmap.ico_agree_select);
            } else {
                mBinding.agreeImg.setImageResource(R.mipmap.ico_agree_noselect);
            }
        });
        mBinding.mobileEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is read back from the field instead of from s. Both hold the same value
                // at this point.
                String content = mBinding.mobileEt.getText().toString();
                // The send-code button is enabled and styled only while the number passes
                // CheckUtil.checkMobile, and it is greyed out otherwise.
                if (!TextUtils.isEmpty(content) && CheckUtil.checkMobile(content)) {
                    mBinding.sendVerCodeTv.setEnabled(true);
                    mBinding.sendVerCodeTv.setBackground(getDrawable(R.drawable.shape_ver_btn1_bg));
                } else {
                    mBinding.sendVerCodeTv.setEnabled(false);
                    mBinding.sendVerCodeTv.setBackground(getDrawable(R.drawable.shape_gray_btn1_bg));
                }

                // Every edit that leaves a valid number sends another isAccount request, so typing
                // a character and deleting it asks the server twice.
                if (!CheckUtil.checkMobile(content)) {
                    mBinding.mobileTipTv.setText("请输入正确手机号");
                    mBinding.mobileTipTv.setVisibility(View.VISIBLE);
                } else {
                    mBinding.mobileTipTv.setVisibility(View.INVISIBLE);
                    HttpClient.getApi().isAccount(new IsAccountBody(content))
                            .compose(new ThreadTransformer<>())
                            .subscribe(new RxObserver<IsAccountBean>() {
                                @Override
                                public void onFail(String errorCode, String errorMsg) {
                                    ToastUtil.showCenter(RegisterActivity.this, errorMsg);
                                }

                                @Override
                                public void onSuccess(IsAccountBean bean) {
                                    // Data true means the mobile already has an account. The tip
                                    // then replaces the format hint in the same TextView.
                                    if (bean.Data) {
                                        ToastUtil.showCenter(RegisterActivity.this, "该手机号已注册过，请登录");
                                        mBinding.mobileTipTv.setText("该手机号已注册");
                                        mBinding.mobileTipTv.setVisibility(View.VISIBLE);
                                    } else {
                                        mBinding.sendVerCodeTv.setEnabled(true);
                                    }
                                }
                            });
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.verCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.sendVerCodeTv.setOnClickListener(v -> sendVerCode());

        mBinding.toLoginBtn.setOnClickListener(v -> {
            finish();
        });

        mBinding.registerBtn.setOnClickListener(v -> {
            register();
        });

        mBinding.agreeTv.setOnClickListener(v -> {
            OnlineGremActivity.start(this, "示例平台会员协议", "https://files.example/protocol.html");
        });

        // Recolours the underline beneath the mobile field while it has focus. line2View does the
        // same for the code field below.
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

        // The server-side username check runs only when the field loses focus, not on every
        // keystroke.
        mBinding.usernameEt.setOnFocusChangeListener((v, hasFocus) -> {
            Log.e("Edit", "焦点状态：" + hasFocus);
            if (!hasFocus) {
                String content = mBinding.usernameEt.getText().toString();
                // Example: "a" has length 1, which is below 2, so the tip shows and no request is
                // sent. "ab" passes and goes to CheckUserName.
                if (content.length() < 2) {
                    mBinding.usernameTipTv.setText("请输入不少于两位的用户名");
                    mBinding.usernameTipTv.setVisibility(View.VISIBLE);
                } else {
                    mBinding.usernameTipTv.setVisibility(View.INVISIBLE);
                    // The second IsAccountBody argument marks this as a username check, unlike the
                    // single-argument mobile form used by isAccount.
                    HttpClient.getApi().CheckUserName(new IsAccountBody(content, true))
                            .compose(new ThreadTransformer<>())
                            .subscribe(new RxObserver<IsAccountBean>() {
                                @Override
                                public void onFail(String errorCode, String errorMsg) {
                                    ToastUtil.showCenter(RegisterActivity.this, errorMsg);
                                }

                                @Override
                                public void onSuccess(IsAccountBean bean) {
                                    if (bean.Data) {
                                        ToastUtil.showCenter(RegisterActivity.this, "该登录账户已注册过，请登录");
                                        mBinding.usernameTipTv.setText("该登录账户已注册");
                                        mBinding.usernameTipTv.setVisibility(View.VISIBLE);
                                    } else {
                                        mBinding.sendVerCodeTv.setEnabled(true);
                                    }
                                }
                            });

                }
            }


        });

        // Only the length rule is checked live. Availability is checked on focus loss and again
        // inside register().
        mBinding.usernameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = mBinding.usernameEt.getText().toString();
                LogUitl.i(content.length() + "content" + content);
                if (content.length() < 2) {
                    mBinding.usernameTipTv.setText("请输入不少于两位的用户名");
                    mBinding.usernameTipTv.setVisibility(View.VISIBLE);
                } else {
                    mBinding.usernameTipTv.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.passwordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = mBinding.passwordEt.getText().toString();
                // A password needs at least 8 characters and must pass PwdCheckUtil.isContainAll.
                // The same test is repeated in register().
                if (content.length() < 8 || !PwdCheckUtil.isContainAll(content)) {
                    mBinding.passwordTv.setVisibility(View.VISIBLE);
                } else {
                    mBinding.passwordTv.setVisibility(View.INVISIBLE);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.passwordAgEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = mBinding.passwordAgEt.getText().toString();
                // Compares against the first password as it is now. Editing only the first field
                // afterwards does not refresh this tip.
                if (!mBinding.passwordEt.getText().toString().equals(content)) {
                    mBinding.passwordAgTipTv.setVisibility(View.VISIBLE);
                } else {
                    mBinding.passwordAgTipTv.setVisibility(View.INVISIBLE);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * The local checks run in a fixed order and stop at the first failure. Example: a valid mobile
     * with no code sent yet stops at the second check, whatever the other fields hold. mobile,
     * verCode, password and rePassword are captured here, but the username is read from its field
     * again for each request.
     */
    private void register() {

        String mobile = mBinding.mobileEt.getText().toString();
        if (!CheckUtil.checkMobile(mobile)) {
            ToastUtil.showCenter(this, "请输入手机号");
            return;
        }

        // isSendVerCode only becomes true in sendVerCode's onSuccess, so a failed send still
        // blocks registration.
        if (!isSendVerCode) {
            ToastUtil.showCenter(this, "请先获取验证码");
            return;
        }

        String verCode = mBinding.verCodeEt.getText().toString();
        if (TextUtils.isEmpty(verCode)) {
            ToastUtil.showCenter(this, "请输入验证码");
            return;
        }

        if (!flagAgree) {
            ToastUtil.showCenter(this, "请阅读并同意遵守");
            return;
        }

        String password = mBinding.passwordEt.getText().toString();
        if (password.length() < 8 || !PwdCheckUtil.isContainAll(password)) {
            ToastUtil.showCenter(this, "密码长度为8-20位，必须包含大小写字母和数字");
            return;
        }
        String rePassword = mBinding.passwordAgEt.getText().toString();
        if (!password.equals(rePassword)) {
            ToastUtil.showCenter(this, "两次密码不一致");
            return;
        }


        // Each branch that ends the chain calls hideLoading: every onFail, either "already
        // registered" result, and the final RegisterCheck response.
        showLoading();

        // The username is checked before the mobile, so an account name that is taken stops the
        // chain before any mobile request is made.
        HttpClient.getApi().CheckUserName(new IsAccountBody(mBinding.usernameEt.getText().toString(), true))
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<IsAccountBean>() {
                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        hideLoading();
                        ToastUtil.showCenter(RegisterActivity.this, errorMsg);
                    }

                    @Override
                    public void onSuccess(IsAccountBean bean) {
                        if (bean.Data) {
                            hideLoading();
                            ToastUtil.showCenter(RegisterActivity.this, "该登录账户已注册过，请登录");
                            mBinding.usernameTipTv.setText("该登录账户已注册");
                            mBinding.usernameTipTv.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.sendVerCodeTv.setEnabled(true);

                            HttpClient.getApi().isAccount(new IsAccountBody(mBinding.mobileEt.getText().toString()))
                                    .compose(new ThreadTransformer<>())
                                    .subscribe(new RxObserver<IsAccountBean>() {
                                        @Override
                                        public void onFail(String errorCode, String errorMsg) {
                                            hideLoading();
                                            ToastUtil.showCenter(RegisterActivity.this, errorMsg);
                                        }

                                        @Override
                                        public void onSuccess(IsAccountBean bean) {
                                            if (bean.Data) {
                                                hideLoading();
                                                ToastUtil.showCenter(RegisterActivity.this, "该手机号已注册过，请登录");
                                                mBinding.mobileTipTv.setText("该手机号已注册");
                                                mBinding.mobileTipTv.setVisibility(View.VISIBLE);
                                            } else {
                                                mBinding.sendVerCodeTv.setEnabled(true);

                                                // Only this request sends the verification code
                                                // along with the mobile and username.
                                                HttpClient.getApi().RegisterCheck(new RegisterBody(mobile, verCode, mBinding.usernameEt.getText().toString(), true))
                                                        .compose(new ThreadTransformer<>())
                                                        .subscribe(new RxObserver<IsAccountBean>() {
                                                            @Override
                                                            public void onFail(String errorCode, String errorMsg) {
                                                                hideLoading();
                                                                ToastUtil.showCenter(RegisterActivity.this, errorMsg);
                                                            }

                                                            @Override
                                                            public void onSuccess(IsAccountBean bean) {
                                                                hideLoading();
                                                                // Data false means the server refused the code or
                                                                // the data. Its own Msg is shown instead of a fixed
                                                                // text.
                                                                if (!bean.Data) {
                                                                    ToastUtil.showCenter(RegisterActivity.this, bean.Msg);
                                                                } else {
                                                                    // A fresh RegisterBody is built and given both
                                                                    // passwords, which the check request never carried,
                                                                    // before it is handed to the next screen.
                                                                    RegisterBody registerBody = new RegisterBody(mobile, verCode, mBinding.usernameEt.getText().toString(), true);
                                                                    registerBody.password = password;
                                                                    registerBody.rePassword = rePassword;
                                                                    CompanyInfoRegisterActivity.start(RegisterActivity.this, registerBody);
                                                                }

                                                            }
                                                        });

                                            }
                                        }
                                    });
                        }
                    }
                });


    }


    /**
     * 倒数时长
     */
    private int countTime = 60;
    /**
     * Each message with what == 1 shows the remaining seconds, counts down by one and posts itself
     * again after 1000 ms. removeMessages(1) keeps only one tick pending. Example: starting at 60
     * the label shows 60 down to 1 over 60 ticks, and the next tick sees 0 and restores the
     * button.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {

                // When countTime reaches 0, the button is re-enabled and its label restored.
                // Returning here without reposting ends the loop.
                if (countTime <= 0) {
                    mBinding.sendVerCodeTv.setEnabled(true);
                    mBinding.sendVerCodeTv.setBackground(getDrawable(R.drawable.shape_ver_btn1_bg));
                    mBinding.sendVerCodeTv.setText("获取验证码");
                    return true;
                }

                mBinding.sendVerCodeTv.setText(countTime + "s后重发");
                countTime--;
                mHandler.removeMessages(1);
                mHandler.sendEmptyMessageDelayed(1, 1000);
            }

            return true;
        }
    });

    /**
     * Hides the keyboard and checks the mobile again, since this can run without the text watcher
     * having enabled the button.
     */
    private void sendVerCode() {
        hideSoftKeyboard();
        String mobile = mBinding.mobileEt.getText().toString();
        if (TextUtils.isEmpty(mobile) || !CheckUtil.checkMobile(mobile)) {
            ToastUtil.showCenter(this, "请输入手机号");
            return;
        }

        showLoading();
        HttpClient.getApi().sendVerCode(new VerCodeBody(mobile))
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<VerCodeBean>() {
                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        hideLoading();
                        ToastUtil.showCenter(RegisterActivity.this, errorMsg);
                    }

                    @Override
                    public void onSuccess(VerCodeBean bean) {
                        hideLoading();
                        // isSendVerCode and countTime are set before the first tick is sent, so
                        // the countdown always starts from 60, even on a resend.
                        isSendVerCode = true;
                        countTime = 60;
                        mBinding.sendVerCodeTv.setTextColor(Color.parseColor("#999999"));
                        // The button stays disabled until the handler's countdown reaches 0.
                        mBinding.sendVerCodeTv.setEnabled(false);
                        mHandler.sendEmptyMessage(1);
                    }
                });

    }
}

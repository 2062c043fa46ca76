/*
 * Password login screen. The login button starts disabled and dimmed and is enabled whenever the
 * phone field holds text. checkAccount validates the phone, password and agreement flag, then
 * shows a loading indicator. It either logs in directly or, when CheckUtil.checkMobile accepts the
 * input, first asks the server whether the account exists. A successful login stores the response
 * through CacheUtil and finishes. onResume also finishes the screen whenever CacheUtil reports a
 * logged-in user, including when the user returns from a screen opened here.
 */
package com.calvafen.app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.databinding.DataBindingUtil;

import com.calvafen.app.R;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.databinding.ActivityLoginBinding;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.body.IsAccountBody;
import com.calvafen.app.net.body.LoginBody;
import com.calvafen.app.net.response.IsAccountBean;
import com.calvafen.app.net.response.LoginBean;
import com.calvafen.app.utils.CacheUtil;
import com.calvafen.app.utils.CheckUtil;
import com.calvafen.app.utils.ToastUtil;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity {
    private ActivityLoginBinding mBinding;
    /**
     * Starts false and is flipped only by tapping agreeImg; checkAccount will not send anything
     * while it is false.
     */
    private boolean flagAgree = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        mBinding.titleBar.setTitle("登录");
        // The phone watcher below keeps the enabled state and background in step; an empty
        // password is caught only on click.
        mBinding.loginBtn.setEnabled(false);
        mBinding.loginBtn.setBackground(getDrawable(R.drawable.shape_login_btn_bg_andan));

        mBinding.agreeImg.setOnClickListener(view -> {
            // The icon is the only visible cue for this flag, so the flag and the image are always
            // switched together.
            flagAgree = !flagAgree;
            if (flagAgree) {
                mBinding.agreeImg.setImageResource(R.mipmap.ico_agree_select);
            } else {
                mBinding.agreeImg.setImageResource(R.mipmap.ico_agree_noselect);
            }
        });

        mBinding.smsLogin.setOnClickListener(view -> {
            SmsLoginActivity.start(LoginActivity.this);
        });

        mBinding.forgetPassword.setOnClickListener(view -> {
            ForgetPsActivity.start(LoginActivity.this);
        });

        mBinding.registerTv.setOnClickListener(view -> {
            RegisterActivity.start(LoginActivity.this);
        });

        mBinding.phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the field itself, not the callback arguments; only the phone text decides
                // whether the button is enabled.
                if (TextUtils.isEmpty(mBinding.phoneEt.getText().toString())) {
                    mBinding.loginBtn.setEnabled(false);
                    mBinding.loginBtn.setBackground(getDrawable(R.drawable.shape_login_btn_bg_andan));
                } else {
                    mBinding.loginBtn.setEnabled(true);
                    mBinding.loginBtn.setBackground(getDrawable(R.drawable.shape_login_btn_bg));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        mBinding.password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mBinding.loginBtn.setOnClickListener(view -> {
            checkAccount();
        });

        mBinding.agreeTv.setOnClickListener(v -> {
            WebViewActivity.start(this, "示例平台会员协议", "https://files.example/protocol.html");
        });

        mBinding.phoneEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mBinding.line1View.setBackgroundColor(Color.parseColor("#0B73CA"));
            } else {
                mBinding.line1View.setBackgroundColor(Color.parseColor("#888888"));
            }
        });

        mBinding.password.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mBinding.line2View.setBackgroundColor(Color.parseColor("#0B73CA"));
            } else {
                mBinding.line2View.setBackgroundColor(Color.parseColor("#888888"));
            }
        });
    }

    /**
     * Checks phone, then password, then agreement; each failure shows a toast and returns before
     * the loading indicator appears.
     */
    private void checkAccount() {
        String mobile = mBinding.phoneEt.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showCenter(this, "请输入手机号");
            return;
        }
        String password = mBinding.password.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showCenter(this, "请输入密码");
            return;
        }

        if (!flagAgree) {
            ToastUtil.showCenter(this, "请阅读并同意遵守");
            return;
        }

        // Shown once here and hidden on every ending path: isAccount failure, an unregistered
        // number, and login success or failure. After a positive isAccount answer it stays up
        // until the login callback hides it.
        showLoading();
        // When checkMobile returns false the input goes straight to login; when it returns true,
        // login is called only if the existence check succeeds.
        if (!CheckUtil.checkMobile(mobile)) {
            login(mobile, password);
        } else {
            IsAccountBody body = new IsAccountBody(mobile);
            HttpClient.getApi().isAccount(body)
                    .compose(new ThreadTransformer<>())
                    .subscribe(new RxObserver<IsAccountBean>(){
                        @Override
                        public void onFail(String code, String msg) {
                            hideLoading();
                            ToastUtil.showCenter(LoginActivity.this, msg);
                        }

                        @Override
                        public void onSuccess(IsAccountBean bean) {
                            // Data is the server's yes/no answer: true continues to login, and
                            // false ends here with a notice that the number is not registered.
                            if (bean.Data) {
                                login(mobile, password);
                            } else {
                                hideLoading();
                                ToastUtil.showCenter(LoginActivity.this, "该手机号未注册");
                            }
                        }
                    });
        }
    }

    private void login(String mobile, String password) {
        LoginBody loginBody = new LoginBody(mobile, password);
        HttpClient.getApi().login(loginBody)
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<LoginBean>(){
                    @Override
                    public void onFail(String code, String msg) {
                        hideLoading();
                        ToastUtil.showCenter(LoginActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(LoginBean bean) {
                        hideLoading();
                        // The login data is stored before finish, so any screen that resumes next
                        // already sees the logged-in state.
                        CacheUtil.getInstance().setLoginData(bean);
                        finish();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs when the screen first appears, so opening it while already logged in closes it
        // at once.
        if (CacheUtil.getInstance().isLogin()) {
            finish();
        }
    }
}

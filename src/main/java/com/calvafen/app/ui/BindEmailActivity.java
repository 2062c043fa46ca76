/*
 * Lets the user type an email address, checks it as they type, then hands it to the
 * verification-code screen. A TextWatcher shows the error hint while the text fails
 * CheckUtil.checkEmail and enables the next button for any non-empty text. The next button runs
 * setEmail, which checks again before starting VerCodeAuthActivity with 3, the email and true.
 * onActivityResult closes this screen when request code 3 returns RESULT_OK.
 */
package com.calvafen.app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.calvafen.app.R;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.databinding.ActivityBindEmailBinding;
import com.calvafen.app.utils.CheckUtil;
import com.calvafen.app.utils.ToastUtil;

/**
 * 绑定邮箱
 */
public class BindEmailActivity extends BaseActivity {
    private ActivityBindEmailBinding mBinding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BindEmailActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bind_email);
        mBinding.titleBar.setTitle("绑定邮箱");
        mBinding.emailEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field instead of s; both hold the current text at this point.
                String str = mBinding.emailEt.getText().toString();
                if (!CheckUtil.checkEmail(str)) {
                    mBinding.errorTipTv.setVisibility(View.VISIBLE);
                } else {
                    mBinding.errorTipTv.setVisibility(View.INVISIBLE);
                }
                // Enabling depends only on the text being non-empty, so an invalid address can
                // still reach setEmail.
                if (TextUtils.isEmpty(str)) {
                    mBinding.nextBtn.setEnabled(false);
                    mBinding.nextBtn.setBackgroundResource(R.drawable.shape_hui_btn_bg);
                } else {
                    mBinding.nextBtn.setEnabled(true);
                    mBinding.nextBtn.setBackgroundResource(R.drawable.shape_login_btn_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.nextBtn.setOnClickListener(v -> {
            setEmail();
        });
    }

    private void setEmail() {
        String email = mBinding.emailEt.getText().toString();
        // An address that fails checkEmail only shows a toast and stays on this screen.
        if (!CheckUtil.checkEmail(email)) {
            ToastUtil.showCenter(this, "请输入正确邮箱");
            return;
        }
        // The keyboard is hidden before the next screen opens.
        hideSoftKeyboard();
        VerCodeAuthActivity.start(this, 3, email, true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, leaves this screen open.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }
}

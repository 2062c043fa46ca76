/*
 * Account-management menu with two entries. The password row opens ModifyPsActivity with false.
 * The email row starts VerCodeAuth1Activity with mode 3, the cached user's email and true.
 */
package com.calvafen.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.calvafen.app.R;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.databinding.ActivityPasswordAdminBinding;
import com.calvafen.app.utils.CacheUtil;

/**
 * 账户管理
 * - 重设登录密码
 * - 换绑邮箱
 */
public class PasswordAdminActivity extends BaseActivity {
    private ActivityPasswordAdminBinding mBinding;

    public static void start(Context context){
        Intent intent = new Intent(context, PasswordAdminActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_password_admin);
        mBinding.titleBar.setTitle("修改登录密码");

        // 重设登录密码
        mBinding.replacePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 修改登录密码
                ModifyPsActivity.start(PasswordAdminActivity.this,false);
            }
        });

        // 换绑邮箱
        mBinding.modifyEmailRl.setOnClickListener(new View.OnClickListener() {
            // The email is read from the cached user info at tap time, so that info and its Data
            // must already be loaded.
            @Override
            public void onClick(View v) {
                // Rebinding the email starts with a code sent to the current email.
                VerCodeAuth1Activity.start(PasswordAdminActivity.this, 3, CacheUtil.getInstance().getUserInfo().Data.Email, true);
            }
        });
    }
}

/*
 * Shows the account and security screen, filling the account, contact and email rows from the user
 * profile each time the screen resumes. Its rows open the phone, password and email screens, and
 * out_account, which takes a View as a click handler does, builds a warning dialog.
 */
package com.calvafen.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.calvafen.app.R;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.databinding.ActivityAccountsafeBinding;
import com.calvafen.app.net.response.PersonDataBean;
import com.calvafen.app.utils.ContentUtil;
import com.calvafen.app.utils.UserInfoUtil;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

public class AccountSafeActivity extends BaseActivity {

    private ActivityAccountsafeBinding mBinding;

    public static void start(Context context){
        Intent intent = new Intent(context,AccountSafeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_accountsafe);

        mBinding.titleBar.setTitle("账户与安全");
        mBinding.replacePhoneRl.setOnClickListener(view -> ReplacePhoneActivity.start(AccountSafeActivity.this));
        mBinding.replacePassword.setOnClickListener(view -> PasswordAdminActivity.start(AccountSafeActivity.this));

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fetching again on every resume, not only in onCreate, means a change made in the phone,
        // password or email screens is shown when the user comes back.
        getInfo();
    }

    private void getInfo(){
        UserInfoUtil.getInstance().getUserInfo(new UserInfoUtil.ILoadUserInfoCallback() {
            @Override
            public void start() {

            }

            @Override
            public void success(PersonDataBean data) {
                try {
                    // The account and contact rows both show the mobile after it passes through
                    // ContentUtil.actionMobile. Any exception here, such as a missing Data object,
                    // is caught and printed, and the rows keep their previous text.
                    mBinding.accountTv.setText(ContentUtil.actionMobile(data.Data.Mobile));
                    mBinding.contactsTv.setText(ContentUtil.actionMobile(data.Data.Mobile));
                    // The email text is replaced only when the profile has one. Both branches
                    // attach the same listener, which opens BindEmailActivity.
                    if (!TextUtils.isEmpty(data.Data.Email)) {
                        mBinding.bindEmailTv.setText(data.Data.Email);
                        mBinding.modifyEmailRl.setOnClickListener(view -> {
                            BindEmailActivity.start(AccountSafeActivity.this);
                        });
                    } else {
                        mBinding.modifyEmailRl.setOnClickListener(view -> BindEmailActivity.start(AccountSafeActivity.this));
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void fail(String code, String msg) {

            }
        });
    }

    public void out_account(View view) {

        // The dialog offers 确定 and 取消, and the OK listener does nothing but return false.
        MessageDialog.build()
                .setTitle("警告")
                .setMessage("您在示例购物平台的身份、账号等信息将被清空且无法恢复，您在商城的所有交易记录将被清空。")
                .setOkButton("确定").setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
            @Override
            public boolean onClick(MessageDialog baseDialog, View v) {

                return false;
            }
        })
                .setCancelButton("取消").show();
    }
}

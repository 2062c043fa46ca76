/*
 * Settings screen that opens the user info, account safety and payment screens and offers two
 * confirmed exits. The logout button asks through a TipDialog, then clears the cache and goes to
 * the login screen without contacting the server. The logout view asks through a TipDialog3 and
 * calls UserLogOff; only a successful answer clears the cache and moves to login. Each dialog is
 * built on its first tap and reused after that.
 */
package com.calvafen.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.apkfuns.logutils.LogUtils;
import com.calvafen.app.R;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.base.BaseBean;
import com.calvafen.app.databinding.ActivitySettingBinding;
import com.calvafen.app.dialog.TipDialog;
import com.calvafen.app.dialog.TipDialog3;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.utils.CacheUtil;
import com.calvafen.app.utils.ToastUtil;
import com.kongzue.dialogx.dialogs.MessageDialog;

public class SettingActivity extends BaseActivity {

    private ActivitySettingBinding mBinding;

    public static void start(Context context) {
        Intent starter = new Intent(context, SettingActivity.class);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        mBinding.titleBar.setTitle("设置");
        mBinding.userInfoLl.setOnClickListener(v -> UserInfoActivity.start(this));
        mBinding.accountSafeLl.setOnClickListener(v -> AccountSafeActivity.start(this));
        mBinding.payManagerLl.setOnClickListener(v -> PayManagerActivity.start(this));

        mBinding.logoutBtn.setOnClickListener(v -> {
                // The dialog and its listener are created once; later taps reuse the same
                // instance, and the isShowing check keeps an open dialog from being shown again.
                if (mTipDialog == null) {
                    mTipDialog = new TipDialog(this);
                    mTipDialog.getWindow().setWindowAnimations(R.style.DialogOutAndInStyle);
                    mTipDialog.setOnSelectClickListener(new TipDialog.OnSelectClickListener() {
                        @Override
                        public void cancel() {
                            LogUtils.e("cancel");
                            mTipDialog.dismiss();
                        }

                        @Override
                        public void ok() {

                            mTipDialog.dismiss();
                            // The cache is cleared before the login screen starts, and this screen
                            // finishes so back does not return to settings.
                            CacheUtil.getInstance().clear();
                            LoginActivity.start(SettingActivity.this);
                            SettingActivity.this.finish();
                        }
                    });
                }
                 if(!mTipDialog.isShowing()) {
                    mTipDialog.show();
                }

        });
        mBinding.logout.setOnClickListener(v -> {
            if (mTipDialog3 == null) {
                mTipDialog3 = new TipDialog3(this);
                mTipDialog3.getWindow().setWindowAnimations(R.style.DialogOutAndInStyle);
                mTipDialog3.setOnSelectClickListener(new TipDialog3.OnSelectClickListener() {
                    @Override
                    public void cancel() {
                        LogUtils.e("cancel");
                        mTipDialog3.dismiss();
                    }

                    @Override
                    public void ok() {

                        // Confirming only dismisses the dialog and starts the server request;
                        // leaving the screen waits for userLogOff's success callback.
                        mTipDialog3.dismiss();
                        userLogOff();
                    }
                });
            }
            if(!mTipDialog3.isShowing()) {
                mTipDialog3.show();
            }
        });
    }
    TipDialog  mTipDialog;
    TipDialog3  mTipDialog3;

    /**
     * It takes a View, the signature a layout's android:onClick attribute needs; nothing in this
     * class calls it. The dialog shows a title, a number and two button labels, with no handler
     * attached.
     */
    public void connect_help(View view) {
        MessageDialog.show("客服电话","12345678900","确定","取消");
    }

    final void userLogOff() {
        showLoading();
        // A failure hides loading and shows the server message, so the user stays signed in on
        // this screen.
        HttpClient.getApi().UserLogOff().compose(new ThreadTransformer<>()).subscribe(new RxObserver<BaseBean>() {
            @Override
            public void onFail(String code, String msg) {
                hideLoading();
                ToastUtil.showCenter(SettingActivity.this,msg);
            }

            @Override
            public void onSuccess(BaseBean entity) {
                hideLoading();
                // Success does the same as the local logout, and any exception from clearing,
                // starting login or finishing is printed and not rethrown.
                try {
                    CacheUtil.getInstance().clear();
                    LoginActivity.start(SettingActivity.this);
                    SettingActivity.this.finish();
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

/*
 * Base activity that styles the system bars, owns a loading dialog and a login prompt made on
 * first use, and stays registered with the default EventBus from onCreate to onDestroy. Subclasses
 * call showLoading and hideLoading around work, use the keyboard helpers with focused fields, and
 * convert dp values to pixels.
 */
package com.calvafen.app.base;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.calvafen.app.R;
import com.calvafen.app.dialog.LoadingDialog;
import com.calvafen.app.dialog.LoginTipDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaseActivity extends AppCompatActivity {
    public LoadingDialog loadDialog;
    private LoginTipDialog loginTipDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).autoDarkModeEnable(true).init();
        loadDialog = new LoadingDialog(this);
        EventBus.getDefault().register(this);
    }


    /**
     * loadDialog is created in onCreate, so this must not run before super.onCreate.
     */
    public void showLoading() {
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    public void hideLoading() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    protected void hideSoftKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            //获取InputMethodManager，隐藏软键盘
            InputMethodManager manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
            manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    protected void showSoftKeyboard(EditText view) {
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
    /**
     * Sets the whole window's alpha to bgAlpha and turns on dimming behind it; a null bgAlpha
     * throws when unboxed.
     */
    protected void darkenBackground(Float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(Object itemEvent) {
    }
    /**
     * Multiplies by screen density and truncates: 10 dp at density 2.75 gives 27.5, returned as
     * 27.
     */
    protected int dp2px(int dp) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale);
    }
    /**
     * The dialog is built once with its animation style and then reused; show is skipped while it
     * is already visible.
     */
    public void showLoginDialog() {
        if (loginTipDialog == null){
            loginTipDialog = new LoginTipDialog(this);
            loginTipDialog.getWindow().setWindowAnimations(R.style.DialogOutAndInStyle);
        }
        if (!loginTipDialog.isShowing()){
            loginTipDialog.show();
        }
    }
}

package com.calvafen.app.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.calvafen.app.BuildConfig;
import com.calvafen.app.ui.LoginActivity;
import com.calvafen.app.ui.MainActivity;
import com.calvafen.app.utils.CacheUtil;
import com.hjq.toast.ToastUtils;
import com.kongzue.dialogx.DialogX;
import com.tencent.mmkv.MMKV;

/**
 * The application: keeps the context for code without one and initialises the stores and UI
 * libraries that the screens use.
 */
public class App extends Application {
    public static Context mContext;
    public static boolean DEBUG = BuildConfig.DEBUG;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        MMKV.initialize(this);
        ToastUtils.init(this);
        DialogX.init(this);
    }

    /**
     * Called when the server answers 401: the stored session is dropped and the user logs in again.
     */
    public static void againLogin() {
        CacheUtil.getInstance().clear();
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    public static void toHome() {
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}

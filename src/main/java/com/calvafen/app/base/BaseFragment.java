/*
 * Base fragment that inflates the layout named by layoutId, hands the root view to initViews, and
 * runs lazyLoadData once per created view on its first resume. It takes its host activity from the
 * context in onAttach and builds a loading dialog there, stays registered with the default
 * EventBus between onCreate and onDestroy, and styles the status and navigation bars through the
 * immersion library callback. Subclasses supply layoutId, initViews and lazyLoadData.
 */
package com.calvafen.app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.calvafen.app.dialog.LoadingDialog;
import com.calvafen.app.utils.LogUitl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment extends SimpleImmersionFragment {
    public AppCompatActivity mActivity;
    protected View mRootView;
    protected boolean isFirst = true;
    public LoadingDialog loadDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Casts the attaching context, so the host must be an AppCompatActivity or this throws
        // ClassCastException.
        this.mActivity = (AppCompatActivity) getContext();
        loadDialog = new LoadingDialog(mActivity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(layoutId(), container, false);
        return mRootView;
    }

    @Subscribe
    public void onEvent(Object itemEvent) {
    }
    protected abstract void initViews(View rootView);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resetting isFirst here means a fragment whose view is created again loads its data again
        // on its next resume.
        isFirst = true;
        initViews(mRootView);
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisible();
    }

    /**
     * Loads only when the lifecycle reads STARTED and isFirst is still set; the flag is cleared
     * first so later resumes of the same view skip the load.
     */
    protected void onVisible() {
        if (getLifecycle().getCurrentState() == Lifecycle.State.STARTED) {
            if (isFirst) {
                isFirst = false;
                lazyLoadData();
                return;
            }
        } else {
            return;
        }
    }

    protected abstract void lazyLoadData();

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    protected abstract int layoutId();

    protected void showLoading() {
        // Nothing is shown, or dismissed below, once the host activity is finishing.
        if (!loadDialog.isShowing()&&!mActivity.isFinishing()) {
            loadDialog.show();
        }
    }

    protected void hideLoading() {
        if (loadDialog != null && loadDialog.isShowing()&&!mActivity.isFinishing()) {
            loadDialog.dismiss();
        }
    }

    protected void hideSoftKeyboard() {
        View view = this.mActivity.getCurrentFocus();
        if (view != null) {
            //获取InputMethodManager，隐藏软键盘
            InputMethodManager manager = (InputMethodManager) this.mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    protected void showSoftKeyboard(EditText view) {
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) this.mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }


    /**
     * Same truncating conversion as the activity's: 3 dp at density 1.5 gives 4.5, returned as 4.
     */
    protected int dp2px(int dp) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale);
    }

    @Override
    public void initImmersionBar() {
        LogUitl.e("initImmersionBar");
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).autoDarkModeEnable(true).init();
    }
}

/*
 * Opens a web report in a WebView and holds the user on it for a ten-second countdown before they
 * can confirm reading. The countdown starts once page progress reaches 100. When no title was
 * passed, it also starts after the page title is fetched with Jsoup. While the countdown runs,
 * registerBtn stays disabled, and its enabled state gates both the system back key and the
 * title-bar back button. Tapping the enabled button returns RESULT_OK to the caller, which started
 * this screen for result with request code 9999. The disposable field is shared by reading() and
 * onDestroy so that only one countdown is live.
 */
package com.calvafen.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import com.calvafen.app.R;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.databinding.ActivityWebviewBinding;
import com.calvafen.app.utils.LogUitl;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * 在线研报
 */
public class OnlineGremActivity extends BaseActivity {
    private ActivityWebviewBinding mBinding;
    private String mUrl;
    /**
     * Holds the running countdown. reading() replaces it and onDestroy disposes it.
     */
    private Disposable disposable;

    public static void start(Activity context, String tiltle, String url){
        Intent intent = new Intent(context, OnlineGremActivity.class);
        intent.putExtra("title",tiltle);
        intent.putExtra("url",url);
        // The caller gets RESULT_OK only from the button tap after the countdown has finished.
        context.startActivityForResult(intent,9999);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        String title = getIntent().getStringExtra("title");
        mUrl = getIntent().getStringExtra("url");
        mBinding.titleBar.setTitle(title);

        initWebView(mBinding.webView.getSettings());

        // An empty URL returns before the chrome client and back handler are installed, so no
        // countdown ever starts.
        if (TextUtils.isEmpty(mUrl)) return;
        mBinding.webView.loadUrl(mUrl);

        if (TextUtils.isEmpty(title)){
            // Runs in parallel with the page load, and its success path also calls reading().
            getHtmlTitle();
        }

        mBinding.webView.setWebChromeClient(new WebChromeClient(){
            // Kept per client so a progress of 100 reported more than once starts the countdown
            // only once.
            private AtomicBoolean mIsLoadFinish = new AtomicBoolean(false);
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                LogUitl.i("" + newProgress);
                if(newProgress==100){
                    if (mIsLoadFinish.compareAndSet(false, true)) {
                        reading();
                    }
                }
            }
        });

        mBinding.titleBar.backRl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 判断有禁用，就是在阅读，为了防止阅读的时候直接点击返回键，去阅读的时候不能返回
                if (mBinding.registerBtn.isEnabled()) {
                    finish();
                }
            }
        });
    }

    private void initWebView(WebSettings webSettings) {
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);//禁用放大缩小
        webSettings.setBuiltInZoomControls(false);//禁用显示缩放按钮
        webSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放。
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 适应屏幕
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        // 200 doubles the text size relative to the normal 100.
        webSettings.setTextZoom(200);//控制网页的文字显示大小 100表示正常大小
    }

    /**
     * 获取html的<Title></Title>
     */
    private void getHtmlTitle() {
        // Jsoup fetches over the network, so the work runs on a new thread rather than the main
        // thread.
        new Thread(() -> {
            try {
                Document document = Jsoup.connect(mUrl).get();
                String title = document
                        .head()
                        .getElementsByTag("title").text();
                // Views may only be touched on the UI thread, so the title and the countdown are
                // posted there.
                runOnUiThread(() -> {
                    mBinding.titleBar.setTitle(title);
                    reading();
                });
            } catch (Exception e) {
                // On any failure the title stays empty and this path starts no countdown, leaving
                // it to the progress callback.
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * 防止返回键在阅读的时候直接返回
     * 阅读完结以后可以返回
     */
    @Override
    public void onBackPressed() {
        // Same gate as the title-bar back button: the back key works only once registerBtn is
        // enabled.
        if (mBinding.registerBtn.isEnabled()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks so the callbacks no longer touch views after the screen is gone.
        if (disposable != null){
            disposable.dispose();
        }
    }

    private void reading(){
        // A countdown already running is replaced, so only one ever holds the button.
        if (disposable != null) {
            disposable.dispose();
        }
        mBinding.registerBtn.setBackground(getDrawable(R.drawable.shape_login_btn_bg_andan));
        mBinding.registerBtn.setVisibility(View.VISIBLE);
        mBinding.registerBtn.setEnabled(false);
        // intervalRange(0, 11, 0, 1, SECONDS) emits 0 through 10, the first at once and then one
        // per second, and completes after the last. So aLong 0 shows "(10)", aLong 10 shows "(0)",
        // and the button unlocks about ten seconds after the start.
        disposable = Flowable.intervalRange(0, 11, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    mBinding.registerBtn.setText("(" + (10-aLong) + ")我已阅读");
                }).doOnComplete(() -> {
                    // Enabling the button also unlocks both back paths, because they check the
                    // same enabled state.
                    mBinding.registerBtn.setBackground(getDrawable(R.drawable.shape_login_btn_bg));
                    mBinding.registerBtn.setEnabled(true);
                    mBinding.registerBtn.setText("我已阅读");
                    mBinding.registerBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                }).subscribe();
    }
}

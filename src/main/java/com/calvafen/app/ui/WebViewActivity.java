/*
 * Shows either an HTML string or a remote URL in a WebView, taking the title from the intent or,
 * for a URL with no title, from the page's own title element. onCreate applies the settings and
 * client before loading anything; a non-empty content extra wins over url, and with neither
 * present nothing is loaded.
 */
package com.calvafen.app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.calvafen.app.R;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.databinding.ActivityWebviewBinding;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class WebViewActivity extends BaseActivity {

    private ActivityWebviewBinding mBinding;
    private String mUrl;
    /**
     * Opens the URL variant; an empty title makes the screen look up the page title itself.
     */
    public static void start(Context context, String title, String url){
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("url",url);
        context.startActivity(intent);
    }

    /**
     * Puts only title and content in the intent, so the page is rendered from the content string.
     */
    public static void start(Context context,String title,String content,String type){
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("content",content);
        context.startActivity(intent);
    }

    private void setContent(String content){
        // The string is loaded as the document itself, not as URL-encoded data, with no base URL
        // for relative links to resolve against.
        mBinding.webView.loadDataWithBaseURL(null,content,"text/html","UTF-8",null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_webview);


        String title = getIntent().getStringExtra("title");
        mUrl = getIntent().getStringExtra("url");

        mBinding.titleBar.setTitle(title);

        initWebView(mBinding.webView.getSettings());

        mBinding.webView.setWebViewClient(webViewClient);

        String content = getIntent().getStringExtra("content");
        // Content is checked first, so when both extras are present the url is never loaded and no
        // title lookup happens.
        if(!TextUtils.isEmpty(content)){
            setContent(content);
            return;
        }

        if(TextUtils.isEmpty(mUrl)){
            return;
        }

        mBinding.webView.loadUrl(mUrl);

        if(TextUtils.isEmpty(title)){
            getHtmlTitle();
        }

    }

    private void initWebView(WebSettings settings){
        // File access from the WebView is turned off, while JavaScript, DOM storage and
        // geolocation are turned on for loaded pages.
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        settings.setGeolocationEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setLoadsImagesAutomatically(true);

        settings.setDomStorageEnabled(true);

        // Mixed content mode exists only from Lollipop on; earlier versions keep their default
        // behaviour.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

    }

    private WebViewClient webViewClient = new WebViewClient(){
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        @Override
        public void onPageFinished(WebView view, String url) {

        }

        // Returning the default result lets the WebView itself load the clicked link instead of
        // handing it to another app.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    /**
     * Fetches the page a second time with Jsoup on a new thread, since network calls can't run on
     * the main thread, and takes the text of the head's title elements; with none it sets an empty
     * title. Any failure only prints the stack trace and keeps the current title.
     */
    private void getHtmlTitle(){
        new Thread(()->{

            try{
                Connection connect = Jsoup.connect(mUrl);
                Document document = connect.get();
                Element head = document.head();
                Elements title = head.getElementsByTag("title");
                String t = title.text();

                // Views may be changed only on the UI thread, so the title is posted back there.
                runOnUiThread(() -> {
                    mBinding.titleBar.setTitle(t);
                });
            }catch(Exception e){
                e.printStackTrace();
            }

        }).start();
    }
}

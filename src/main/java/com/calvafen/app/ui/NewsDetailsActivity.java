/*
 * Shows one news item: start() stores the chosen list entry in a static field, and onCreate reads
 * it back. onCreate shows the entry's title and publish time at once, then requests the full item
 * by its Id. The returned HTML is loaded into a WebView whose client blocks all link navigation.
 */
package com.calvafen.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.calvafen.app.R;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.databinding.ActivityNewsDetailsBinding;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.body.IdBody;
import com.calvafen.app.net.response.NewsDetailResponse;
import com.calvafen.app.net.response.NewsListBean;

/**
 * 行情资讯/硅业要闻 - 详情
 */
public class NewsDetailsActivity extends BaseActivity {
    private ActivityNewsDetailsBinding mBinding;
    /**
     * Static so start() can hand over the entry without Intent extras. It holds whichever entry
     * was passed last and is read by every later instance.
     */
    private static NewsListBean.DataBean mData;

    public static void start(Context context, NewsListBean.DataBean data){
        Intent intent = new Intent(context, NewsDetailsActivity.class);
        mData = data;
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_news_details);
        mBinding.titleBar.setTitle("资讯详情");
        // With no entry, only the title bar shows and no request is sent.
        if (mData == null) return;

        addViewCount();

        mBinding.tipTv.setText(mData.Title);
        mBinding.createTimeTv.setText("发布时间：" + mData.createTimeStr);
    }

    /**
     * Requests the detail for mData.Id and renders response.data.details. onFail does nothing, so
     * on failure the content area stays blank while the title and time remain.
     */
    private void addViewCount() {
        HttpClient.getApi()
                .getNews(new IdBody(mData.Id))
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<NewsDetailResponse>() {
                    @Override
                    public void onFail(String code, String message) {

                    }

                    @Override
                    public void onSuccess(NewsDetailResponse response) {
                        if (mData == null) return;
                        // The base URL is what relative links and resources inside the returned
                        // HTML resolve against.
                        mBinding.contentWebView.loadDataWithBaseURL("https://api.newsportal.example",response.data.details,"text/html", "utf-8", "");
                        //覆盖跳转链接
                        mBinding.contentWebView.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                if (!TextUtils.isEmpty(url)) {
                                    // 新闻资讯链接点击不跳转
                                }
                                // Returning true for every URL, empty or not, keeps the WebView
                                // from following any link in the article.
                                return true;
                            }
                        });
                    }
                });
    }
}

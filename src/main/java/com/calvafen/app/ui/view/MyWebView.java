package com.calvafen.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Web view that reports its height to the screen holding it each time its size changes, e.g.
 * when the loaded content grows it.
 */
public class MyWebView extends WebView {
    private inter mInter;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActivity(inter inter) {
        mInter = inter;
    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        if (mInter != null) {
            mInter.callback(h);
        }
    }

    public interface inter {
        void callback(int height);
    }
}

/*
 * Routes a jump by type: 1 opens the product details screen with mvlink and mvtitle, 0 opens the
 * web view with extralink and mvlink, and an empty mvlink or any other type does nothing.
 */
package com.calvafen.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.calvafen.app.ui.ProductDetailsActivity;
import com.calvafen.app.ui.WebViewActivity;

public class CommonJumpUtil {

    /**
     * 按跳转类型打开商品详情或网页
     */
    public static void jump(Context context, int mvtype, String mvlink, String mvtitle, String extralink) {
        if (TextUtils.isEmpty(mvlink)) return;
        if (mvtype == 1) { //商品详情
            ProductDetailsActivity.start(context, mvlink, mvtitle);
        } else if (mvtype == 0) {
            WebViewActivity.start(context, extralink, mvlink);
        }
    }

}

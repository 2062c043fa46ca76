/*
 * Builds Glide requests that show the same no-image picture while loading and on error, skip the
 * fade animation and apply a rounding transform; callers finish each request, for example with
 * into.
 */
package com.calvafen.app.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.calvafen.app.R;

public class GlideUtil {

    /**
     * 带占位图加圆角
     */
    public static RequestBuilder<Drawable> GlideWithPlaceHolder(Context context, Object res) {
        // Rounds only the top corners, with a 15 dp radius, through GlideRoundTransform.
        return Glide
                .with(context)
                .load(res)
                .error(R.mipmap.img_no_img)
                .placeholder(R.mipmap.img_no_img)
                .apply(new RequestOptions().dontAnimate().transform(new GlideRoundTransform(15)));
    }

    public static RequestBuilder<Drawable> GlideWithPlaceHolder1(Context context, Object res) {
        // Rounds all four corners, with a 5 dp radius, through GlideRoundTransform1.
        return Glide
                .with(context)
                .load(res)
                .error(R.mipmap.img_no_img)
                .placeholder(R.mipmap.img_no_img)
                .apply(new RequestOptions().dontAnimate().transform(new GlideRoundTransform1(5)));
    }

}

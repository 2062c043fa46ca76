/*
 * A Glide bitmap transformation that center-crops the image to the requested size and then redraws
 * it with only its top corners rounded.
 */
package com.calvafen.app.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * description：加载图片圆角处理  用于glide加载
 */
public class GlideRoundTransform extends BitmapTransformation {
    /**
     * Static, so every instance of this class draws with the radius set by the most recently
     * constructed one.
     */
    private static float radius = 0f;

    public GlideRoundTransform() {
        this(4);
    }

    public GlideRoundTransform(int dp) {
        super();
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Converts dp to pixels with the system density; for example, 15 dp at density 3.0 gives a
        // 45-pixel radius.
        radius = density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the bitmap exactly outWidth by outHeight, so the rounded shape
        // covers the whole target.
        return roundCrop(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }

    private static Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        //用该颜色 在画布上作图
        Canvas canvas = new Canvas(result);

        Paint paint = new Paint();
        //让画笔抗锯齿 绘图对象
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

//设置了上面2个圆角，下面2个直角
        RectF rectF1 = new RectF(0f, 50, source.getWidth(), source.getHeight());
        canvas.drawRect(rectF1, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}

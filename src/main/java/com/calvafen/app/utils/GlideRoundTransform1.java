/*
 * A Glide bitmap transformation that center-crops the image to the requested size and then redraws
 * it with all four corners rounded.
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
public class GlideRoundTransform1 extends BitmapTransformation {
    /**
     * Static, so every instance of this class draws with the radius set by the most recently
     * constructed one.
     */
    private static float radius = 0f;

    public GlideRoundTransform1() {
        this(4);
    }

    public GlideRoundTransform1(int dp) {
        super();
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Radius in pixels is dp times the system density; 5 dp at density 2.0 gives 10 pixels.
        radius = density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the bitmap exactly outWidth by outHeight, so the corners are
        // rounded on the final frame.
        return roundCrop(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }

    private static Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // Reuses a pooled bitmap of the same size when one is available and creates one otherwise;
        // the source's pixels reach it only through the shader below.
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
        // One rounded rectangle over the whole bitmap; the areas outside the corner arcs are not
        // drawn onto.
        canvas.drawRoundRect(rectF, radius, radius, paint);

        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}

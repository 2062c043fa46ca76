package com.calvafen.app.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvafen.app.utils.DisplayUtil;

/**
 * Title bar of the screens: a back area on the left that finishes the host activity and a
 * centred title. Its children are built in code.
 */
public class TitleBar extends RelativeLayout {
    public RelativeLayout backRl;
    private ImageView backImg;
    private TextView titleTv;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int height = DisplayUtil.dp2px(context, 44);
        setMinimumHeight(height);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        backRl = new RelativeLayout(context);
        LayoutParams backParams = new LayoutParams(height, height);
        backParams.addRule(CENTER_VERTICAL);
        backRl.setLayoutParams(backParams);
        backImg = new ImageView(context);
        int imgSize = DisplayUtil.dp2px(context, 20);
        LayoutParams imgParams = new LayoutParams(imgSize, imgSize);
        imgParams.addRule(CENTER_IN_PARENT);
        backImg.setLayoutParams(imgParams);
        backImg.setImageDrawable(new BackArrow(DisplayUtil.dp2px(context, 2)));
        backRl.addView(backImg);
        backRl.setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        });
        addView(backRl);

        titleTv = new TextView(context);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        titleTv.setLayoutParams(titleParams);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleTv.setTextColor(Color.parseColor("#333333"));
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setSingleLine(true);
        addView(titleTv);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    /**
     * 标题栏背景色，如 "#0B73CA"
     */
    public void setTitleColor(String color) {
        setBackgroundColor(Color.parseColor(color));
    }

    /**
     * 标题字体颜色
     */
    public void setTitleTextColor(String color) {
        titleTv.setTextColor(Color.parseColor(color));
    }

    public void setBackImg(int resId) {
        backImg.setImageResource(resId);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Default back image: a dark left chevron drawn in code.
     */
    private static class BackArrow extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        BackArrow(int strokeWidth) {
            paint.setColor(Color.parseColor("#333333"));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            Path path = new Path();
            path.moveTo(b.left + b.width() * 0.65f, b.top + b.height() * 0.15f);
            path.lineTo(b.left + b.width() * 0.3f, b.centerY());
            path.lineTo(b.left + b.width() * 0.65f, b.top + b.height() * 0.85f);
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}

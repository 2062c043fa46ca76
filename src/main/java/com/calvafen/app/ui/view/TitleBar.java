package com.calvafen.app.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvafen.app.R;
import com.calvafen.app.utils.DisplayUtil;

/**
 * Title bar of the screens: a back area on the left that finishes the host activity and a
 * centred title. Its children are built in code.
 */
public class TitleBar extends RelativeLayout {
    /**
     * Public, so a screen can set its own click listener on it, which replaces the one that
     * finishes the activity.
     */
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
        // Keeps a background given in XML and falls back to white only when none was set.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        backRl = new RelativeLayout(context);
        // The back area is a square as wide as the bar's minimum height, vertically centred at the
        // left edge.
        LayoutParams backParams = new LayoutParams(height, height);
        backParams.addRule(CENTER_VERTICAL);
        backRl.setLayoutParams(backParams);
        backImg = new ImageView(context);
        int imgSize = DisplayUtil.dp2px(context, 20);
        LayoutParams imgParams = new LayoutParams(imgSize, imgSize);
        imgParams.addRule(CENTER_IN_PARENT);
        backImg.setLayoutParams(imgParams);
        backImg.setImageResource(R.mipmap.icon_back);
        backRl.addView(backImg);
        backRl.setOnClickListener(v -> {
            // Reads the context at click time; it may be a ContextWrapper around the activity,
            // which is why the lookup unwraps it.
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
        // Color.parseColor throws IllegalArgumentException when it cannot parse the colour string.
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
        // Unwraps base contexts until an Activity turns up, and returns null for a chain that ends
        // without one, such as an application context.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

package com.calvafen.app.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Tab title of the indicator strips: a text centred in the tab, blue when its page is selected and
 * grey otherwise.
 */
public class CommonIndicatorCenterView extends RelativeLayout implements IPagerTitleView {
    private static final int SELECTED_COLOR = Color.parseColor("#0B73CA");
    private static final int NORMAL_COLOR = Color.parseColor("#666666");
    /**
     * Public, so code building the tabs can style the text further; setContent only sets its text.
     */
    public TextView contentTv;

    public CommonIndicatorCenterView(Context context) {
        this(context, null);
    }

    public CommonIndicatorCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 10dp converted to pixels and truncated to an int; at density 2 this is 20px on each
        // side.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        contentTv = new TextView(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        contentTv.setLayoutParams(params);
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Starts in the normal colour, so a tab looks unselected until the navigator calls
        // onSelected.
        contentTv.setTextColor(NORMAL_COLOR);
        contentTv.setSingleLine(true);
        addView(contentTv);
    }

    public void setContent(String content) {
        contentTv.setText(content);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        contentTv.setTextColor(SELECTED_COLOR);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        contentTv.setTextColor(NORMAL_COLOR);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}

// Replacement for loper7 DateTimePicker's CardDatePickerDialog (com.loper7.date_time_picker, not
// served by the registry): a bottom dialog with a title, the picked date in words, a
// DateTimePicker (tag "picker"), an optional 回到今天 ("backNow") and 取消 ("cancel") / choose
// ("choose") buttons. Choose closes the dialog and hands the picked time in ms to the callback.
package com.loper7.date_time_picker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loper7.date_time_picker.DateTimePicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * This stub extends a plain Dialog that show pins to the bottom of the window. The library's
 * dialog is a material BottomSheetDialog, which the user can also drag down to close.
 */
public class CardDatePickerDialog extends Dialog {

    private static final String[] PATTERNS = {"yyyy年", "MM月", "dd日", " HH时", "mm分", "ss秒"};

    private CardDatePickerDialog(Builder builder) {
        super(builder.mContext);
        Context context = builder.mContext;
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(context);
        title.setText(builder.mTitle);
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        root.addView(title);

        StringBuilder pattern = new StringBuilder();
        for (int type : builder.mDisplayType) pattern.append(PATTERNS[type]);
        SimpleDateFormat format = new SimpleDateFormat(pattern.toString().trim(), Locale.CHINA);
        TextView focusInfo = new TextView(context);
        focusInfo.setTag("focusDateInfo");
        focusInfo.setTextColor(0xFF0B73CA);

        DateTimePicker picker = new DateTimePicker(context);
        picker.setTag("picker");
        picker.showLabel(builder.mShowDateLabel);
        picker.setWrapSelectorWheel(builder.mWrapSelectorWheel);
        picker.setDisplayType(builder.mDisplayType);
        picker.setOnDateTimeChangedListener(millisecond -> {
            focusInfo.setText(format.format(new Date(millisecond)));
            return Unit.INSTANCE;
        });
        focusInfo.setText(format.format(new Date(picker.getMillisecond())));
        if (builder.mShowFocusDateInfo) root.addView(focusInfo);
        root.addView(picker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        if (builder.mShowBackNow) {
            TextView backNow = button(context, "回到今天", "backNow");
            backNow.setOnClickListener(v -> picker.setMillisecond(System.currentTimeMillis()));
            buttons.addView(backNow);
        }
        TextView cancel = button(context, "取消", "cancel");
        cancel.setOnClickListener(v -> dismiss());
        buttons.addView(cancel);
        TextView choose = button(context, builder.mChooseText, "choose");
        choose.setOnClickListener(v -> {
            dismiss();
            if (builder.mOnChoose != null) builder.mOnChoose.invoke(picker.getMillisecond());
        });
        buttons.addView(choose);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        setCanceledOnTouchOutside(builder.mTouchHideable);
    }

    private static TextView button(Context context, String text, String tag) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTag(tag);
        view.setTextColor(0xFF0B73CA);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    public static final class Builder {

        private final Context mContext;
        private String mTitle = "";
        private boolean mShowBackNow = true;
        private boolean mWrapSelectorWheel = true;
        private boolean mShowDateLabel = true;
        private boolean mShowFocusDateInfo = true;
        private boolean mTouchHideable = true;
        private int[] mDisplayType = {0, 1, 2, 3, 4};
        private String mChooseText = "确定";
        private Function1<? super Long, Unit> mOnChoose;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder showBackNow(boolean show) {
            mShowBackNow = show;
            return this;
        }

        public Builder setWrapSelectorWheel(boolean wrap) {
            mWrapSelectorWheel = wrap;
            return this;
        }

        public Builder showDateLabel(boolean show) {
            mShowDateLabel = show;
            return this;
        }

        public Builder showFocusDateInfo(boolean show) {
            mShowFocusDateInfo = show;
            return this;
        }

        public Builder setTouchHideable(boolean hideable) {
            mTouchHideable = hideable;
            return this;
        }

        public Builder setDisplayType(int... types) {
            mDisplayType = types.clone();
            return this;
        }

        public Builder setOnChoose(String text, Function1<? super Long, Unit> onChoose) {
            mChooseText = text;
            mOnChoose = onChoose;
            return this;
        }

        public CardDatePickerDialog build() {
            return new CardDatePickerDialog(this);
        }
    }
}

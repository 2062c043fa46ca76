// Replacement for loper7 DateTimePicker (com.loper7.date_time_picker, not served by the registry):
// a row of number wheels for the shown fields (display types 0 year, 1 month, 2 day, 3 hour,
// 4 minute, 5 second), each followed by its label. Fields finer than the finest shown one count
// as their minimum (a year-month picker gives the first of the month at 00:00). Each change of a
// wheel, or setMillisecond, reports the picked time in ms to the change listener.
package com.loper7.date_time_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DateTimePicker extends FrameLayout {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final Calendar mCalendar = Calendar.getInstance();
    private final LinearLayout mRow;
    private final NumberPicker[] mWheels = new NumberPicker[6];
    private int[] mDisplayType = {0, 1, 2, 3, 4};
    private boolean mShowLabel = true;
    private boolean mWrapSelectorWheel = true;
    private Function1<? super Long, Unit> mListener;

    public DateTimePicker(Context context) {
        this(context, null);
    }

    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRow = new LinearLayout(context);
        mRow.setGravity(Gravity.CENTER);
        addView(mRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        build();
    }

    public void setDisplayType(int[] types) {
        mDisplayType = types.clone();
        build();
    }

    public void showLabel(boolean show) {
        mShowLabel = show;
        build();
    }

    public void setWrapSelectorWheel(boolean wrap) {
        mWrapSelectorWheel = wrap;
        build();
    }

    public void setOnDateTimeChangedListener(Function1<? super Long, Unit> listener) {
        mListener = listener;
    }

    /** The picked time in ms. */
    public long getMillisecond() {
        int finest = -1;
        for (int type : mDisplayType) finest = Math.max(finest, type);
        Calendar picked = (Calendar) mCalendar.clone();
        for (int type = finest + 1; type < FIELDS.length; type++) {
            picked.set(FIELDS[type], type == 2 ? 1 : 0);
        }
        picked.set(Calendar.MILLISECOND, 0);
        return picked.getTimeInMillis();
    }

    /** Turns the wheels to this time, as the user would, and reports it to the listener. */
    public void setMillisecond(long millisecond) {
        mCalendar.setTimeInMillis(millisecond);
        refreshWheels();
        notifyChanged();
    }

    private void build() {
        mRow.removeAllViews();
        for (int type : mDisplayType) {
            NumberPicker wheel = new NumberPicker(getContext());
            wheel.setTag("wheel" + type);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheel.setOnValueChangedListener((picker, oldValue, newValue) -> {
                if (type == 0 || type == 1) {
                    // Keep the day inside the new month: 31 March moved to February gives its last day.
                    int day = mCalendar.get(Calendar.DAY_OF_MONTH);
                    mCalendar.set(Calendar.DAY_OF_MONTH, 1);
                    mCalendar.set(FIELDS[type], type == 1 ? newValue - 1 : newValue);
                    mCalendar.set(Calendar.DAY_OF_MONTH, Math.min(day, mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
                } else {
                    mCalendar.set(FIELDS[type], newValue);
                }
                refreshWheels();
                notifyChanged();
            });
            mWheels[type] = wheel;
            mRow.addView(wheel);
            if (mShowLabel) {
                TextView label = new TextView(getContext());
                label.setText(LABELS[type]);
                mRow.addView(label);
            }
        }
        refreshWheels();
    }

    private void refreshWheels() {
        for (int type : mDisplayType) {
            NumberPicker wheel = mWheels[type];
            int min = type == 0 ? 1900 : (type == 1 || type == 2) ? 1 : 0;
            int max;
            if (type == 0) max = 2100;
            else if (type == 1) max = 12;
            else if (type == 2) max = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            else if (type == 3) max = 23;
            else max = 59;
            int value = mCalendar.get(FIELDS[type]) + (type == 1 ? 1 : 0);
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
            wheel.setValue(Math.min(Math.max(value, min), max));
            wheel.setWrapSelectorWheel(mWrapSelectorWheel);
        }
    }

    private void notifyChanged() {
        if (mListener != null) mListener.invoke(getMillisecond());
    }
}

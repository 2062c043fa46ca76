/*
 * Builds six single-character numeric EditTexts in a horizontal row. Layout weight gives them
 * equal widths, and each has a rounded white box whose border turns blue when focused. Each box's
 * watcher moves focus forward once the box holds a character, then notifies the listener. Its key
 * listener handles delete in an empty box by clearing the previous box and focusing it. getVerCode
 * joins the boxes' texts in order.
 */
package com.calvafen.app.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Six one-character boxes for a verification code. Typing moves to the next box, deleting in an
 * empty box goes back one, and the listener hears of every change.
 */
public class VerCodeView extends LinearLayout {
    private static final int COUNT = 6;
    /**
     * Filled in index order by the constructor. Watchers and key listeners find neighbours here by
     * index, so the list must stay in step with the child views.
     */
    public List<EditText> mEditTexts = new ArrayList<>();
    private OnInputListener mListener;

    public VerCodeView(Context context) {
        this(context, null);
    }

    public VerCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        // 5dp on each side, so adjacent boxes end up 10dp apart.
        int margin = (int) (5 * density);
        for (int i = 0; i < COUNT; i++) {
            final int index = i;
            EditText editText = new EditText(context);
            // Width 0 with weight 1 splits the row width equally among the six boxes; the height
            // is 48dp.
            LayoutParams params = new LayoutParams(0, (int) (48 * density), 1);
            params.setMargins(margin, 0, margin, 0);
            editText.setLayoutParams(params);
            editText.setGravity(Gravity.CENTER);
            editText.setPadding(0, 0, 0, 0);
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            editText.setTextColor(Color.parseColor("#333333"));
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            // One character per box; LengthFilter keeps only the first character of a longer
            // insert.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            editText.setBackground(boxBackground(density));
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The last box keeps focus when filled. The listener hears of both additions
                    // and deletions.
                    if (s.length() > 0 && index < COUNT - 1) {
                        mEditTexts.get(index + 1).requestFocus();
                    }
                    if (mListener != null) {
                        mListener.onChange();
                    }
                }
            });
            editText.setOnKeyListener((v, keyCode, event) -> {
                // Acts only on the key-down of delete in an empty box other than the first, and
                // returning true consumes it. Clearing the previous box fires that box's watcher,
                // which notifies the listener.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && editText.length() == 0 && index > 0) {
                    EditText previous = mEditTexts.get(index - 1);
                    previous.setText("");
                    previous.requestFocus();
                    return true;
                }
                return false;
            });
            mEditTexts.add(editText);
            addView(editText);
        }
    }

    private static StateListDrawable boxBackground(float density) {
        StateListDrawable drawable = new StateListDrawable();
        // Order matters: StateListDrawable uses the first matching entry, and the empty state set
        // matches everything, so the focused entry must come first.
        drawable.addState(new int[]{android.R.attr.state_focused}, box(density, "#0B73CA"));
        drawable.addState(new int[]{}, box(density, "#CCCCCC"));
        return drawable;
    }

    private static GradientDrawable box(float density, String color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.WHITE);
        // The stroke is at least 1px even at low density; the corner radius is 4dp.
        shape.setStroke((int) Math.max(1, density), Color.parseColor(color));
        shape.setCornerRadius(4 * density);
        return shape;
    }

    /**
     * The boxes' characters in order.
     */
    public String getVerCode() {
        // Empty boxes add nothing, so boxes holding 1, nothing and 3 give "13"; the result can be
        // shorter than six.
        StringBuilder builder = new StringBuilder();
        for (EditText editText : mEditTexts) {
            builder.append(editText.getText().toString());
        }
        return builder.toString();
    }

    public void setInputType(int type) {
        // Applies the type to every box, replacing the number type set in the constructor; the
        // one-character filter stays.
        for (EditText editText : mEditTexts) {
            editText.setInputType(type);
        }
    }

    public void setListener(OnInputListener listener) {
        mListener = listener;
    }

    public interface OnInputListener {
        void onChange();
    }
}

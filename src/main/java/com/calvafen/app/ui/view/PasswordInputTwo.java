/*
 * Draws a six-digit numeric entry field itself. The length filter caps the text at six, and the
 * cursor and background are hidden. onDraw paints a bordered strip split into six equal cells,
 * with one filled dot per character. A text watcher calls the finish listener each time an edit
 * leaves exactly six characters, which requires setOnFinishListener to have been called. The super
 * onDraw is never called, so the typed characters never appear as text.
 */
package com.calvafen.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Six-digit password box: six cells with a dot for each digit entered. The listener is told once
 * the sixth digit is in.
 */
public class PasswordInputTwo extends EditText {
    private static final int LENGTH = 6;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnFinishListener mListener;

    public PasswordInputTwo(Context context) {
        this(context, null);
    }

    public PasswordInputTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Caps input at LENGTH, so at most six dots are drawn, and afterTextChanged sees six only
        // when the last cell fills.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setCursorVisible(false);
        setBackground(null);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint.setColor(Color.parseColor("#333333"));
        setMinHeight((int) (44 * density));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit that ends with six characters; deleting one digit and typing
                // it again fires a second time.
                if (s.length() == LENGTH && mListener != null) {
                    mListener.setOnPasswordFinished();
                }
            }
        });
    }

    public void setOnFinishListener(OnFinishListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets by half the stroke so the border is not clipped at the view edges. At width 600px
        // and density 2, half is 1 and each cell is (600-2)/6, about 99.67px.
        float half = borderPaint.getStrokeWidth() / 2;
        float cell = (getWidth() - 2 * half) / LENGTH;
        float height = getHeight() - 2 * half;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, borderPaint);
        for (int i = 1; i < LENGTH; i++) {
            canvas.drawLine(half + cell * i, half, half + cell * i, half + height, borderPaint);
        }
        int count = getText() == null ? 0 : getText().length();
        // The dot radius is an eighth of the cell's smaller side, and each dot sits at the centre
        // of its filled cell.
        float radius = Math.min(cell, height) / 8;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(half + cell * i + cell / 2, getHeight() / 2f, radius, dotPaint);
        }
    }

    public interface OnFinishListener {
        void setOnPasswordFinished();
    }
}

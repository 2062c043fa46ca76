/*
 * Tip dialog on the dialog_tip2 layout, exposing a subtitle text view and two buttons once
 * onCreate has run. Each click dismisses first, then calls cancel or ok on an optional listener.
 */
package com.calvafen.app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.calvafen.app.R;

public class TipDialog2 extends AppCompatDialog {

    public TextView titleTipTv;
    public TextView cancelTv;
    public TextView okTv;
    /**
     * The type is this class's own nested interface, so a TipDialog1 listener cannot be passed
     * here.
     */
    private OnSelectClickListener onSelectClickListener;

    public void setOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }

    public TipDialog2(Context context) {
        super(context, R.style.MySimpleDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip2);
        titleTipTv = findViewById(R.id.tipTitleTv);
        cancelTv = findViewById(R.id.cancelTv);
        okTv = findViewById(R.id.okTv);

        cancelTv.setOnClickListener(view -> {
            dismiss();
            if (onSelectClickListener != null) {
                onSelectClickListener.cancel();
            }
        });
        okTv.setOnClickListener(view -> {
            dismiss();
            if (onSelectClickListener != null) {
                onSelectClickListener.ok();
            }
        });
    }


    /**
     * Callers implement both methods, and the dialog calls exactly one per button click.
     */
    public interface OnSelectClickListener {

        void cancel();

        void ok();
    }


}

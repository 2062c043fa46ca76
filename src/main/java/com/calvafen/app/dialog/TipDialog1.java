/*
 * Tip dialog on dialog_tip1, with a subtitle text view above the buttons. Its nested
 * OnSelectClickListener is also the listener type used by the order-verify and both pay-fail
 * dialogs. Each button dismisses first, then calls cancel or ok if a listener is set.
 */
package com.calvafen.app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.calvafen.app.R;

/**
 * 有上面副标题的
 */
public class TipDialog1 extends AppCompatDialog {

    public TextView titleTipTv;
    public TextView cancelTv;
    public TextView okTv;
    private OnSelectClickListener onSelectClickListener;

    public void setOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }

    public TipDialog1(Context context) {
        super(context, R.style.MySimpleDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip1);
        // The field named titleTipTv is bound to the view id tipTitleTv.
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
     * This is a shared callback type: changing its methods also affects OrderVerifyDialog,
     * PayFailDialog and PayFailDialog1.
     */
    public interface OnSelectClickListener {

        void cancel();

        void ok();
    }


}

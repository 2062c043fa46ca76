/*
 * Shows the order verification layout and forwards its two buttons to a listener typed as
 * TipDialog1.OnSelectClickListener, so one callback object can serve both dialogs. Each click
 * dismisses before calling cancel or ok. If no listener is set, the click only dismisses.
 */
package com.calvafen.app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.calvafen.app.R;

public class OrderVerifyDialog extends AppCompatDialog {

    public TextView cancelTv;
    public TextView okTv;
    /**
     * This is null until set, and both click handlers check it before calling.
     */
    private TipDialog1.OnSelectClickListener onSelectClickListener;

    public void setOnSelectClickListener(TipDialog1.OnSelectClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }

    public OrderVerifyDialog(Context context) {
        super(context, R.style.MySimpleDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_verify);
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


}

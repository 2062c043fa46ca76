/*
 * Payment-failure dialog on the dialog_pay_fail layout, with a title, an error text and two
 * buttons. The text views are public so callers can fill them once onCreate has run. Each button
 * dismisses and then calls the matching method of an optional TipDialog1.OnSelectClickListener.
 */
package com.calvafen.app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.calvafen.app.R;

public class PayFailDialog extends AppCompatDialog {

    public TextView titleTv;
    public TextView errTv;
    public TextView cancelTv;
    public TextView okTv;
    private TipDialog1.OnSelectClickListener onSelectClickListener;

    public void setOnSelectClickListener(TipDialog1.OnSelectClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }

    public PayFailDialog(Context context) {
        super(context, R.style.MySimpleDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_fail);
        // These lookups happen in onCreate, so setting text before the dialog is first shown would
        // find null fields.
        titleTv = findViewById(R.id.titleTv);
        errTv = findViewById(R.id.errTv);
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

/*
 * Second payment-failure dialog, built on dialog_pay_fail1 instead of dialog_pay_fail but
 * otherwise wired the same way. Its title, error and button text views are public and assigned in
 * onCreate. Each click dismisses first, then calls cancel or ok on an optional
 * TipDialog1.OnSelectClickListener.
 */
package com.calvafen.app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.calvafen.app.R;

public class PayFailDialog1 extends AppCompatDialog {

    public TextView titleTv;
    public TextView errTv;
    public TextView cancelTv;
    public TextView okTv;
    private TipDialog1.OnSelectClickListener onSelectClickListener;

    public void setOnSelectClickListener(TipDialog1.OnSelectClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }

    public PayFailDialog1(Context context) {
        super(context, R.style.MySimpleDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_fail1);
        // Callers can only fill the title and error text after this point, once the dialog has
        // been created.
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

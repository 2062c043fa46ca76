/*
 * Single-action withdrawal dialog on dialog_withdrawal. onCreate wires only the OK button, which
 * dismisses the dialog and then calls ok on an optional listener.
 */
package com.calvafen.app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.calvafen.app.R;

public class WithdrawalDialog extends AppCompatDialog {


    public TextView cancelTv;
    public TextView okTv;
    private OnSelectClickListener onSelectClickListener;

    /**
     * With a null listener, the OK button only dismisses.
     */
    public void setOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }

    public WithdrawalDialog(Context context) {
        super(context, R.style.MySimpleDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_withdrawal);
        okTv = findViewById(R.id.okTv);

        okTv.setOnClickListener(view -> {
            dismiss();
            if (onSelectClickListener != null) {
                onSelectClickListener.ok();
            }
        });
    }


    public interface OnSelectClickListener {

        void cancel();

        void ok();
    }


}

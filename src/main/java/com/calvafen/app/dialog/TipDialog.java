/*
 * General two-button tip dialog on dialog_tip with a settable message. Each click calls the
 * listener before dismissing, so the callback runs while the dialog is still showing. Cancel also
 * writes an error-level log line.
 */
package com.calvafen.app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.apkfuns.logutils.LogUtils;
import com.calvafen.app.R;

public class TipDialog extends AppCompatDialog {

    public TextView messageTv;
    public TextView cancelTv;
    public TextView okTv;
    private OnSelectClickListener onSelectClickListener;

    public void setOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }

    public TipDialog(Context context) {
        super(context, R.style.MySimpleDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip);
        messageTv = findViewById(R.id.messageTv);
        cancelTv = findViewById(R.id.cancelTv);
        okTv = findViewById(R.id.okTv);

        cancelTv.setOnClickListener(view -> {
            // This logs every cancel click, whether or not a listener is set.
            LogUtils.e("setOnClickListener cancel");
            if (onSelectClickListener != null) {
                onSelectClickListener.cancel();
            }
            // Dismiss comes after the callback, so if the listener throws, the dialog stays open.
            dismiss();
        });
        okTv.setOnClickListener(view -> {
            if (onSelectClickListener != null) {
                onSelectClickListener.ok();
            }
            dismiss();
        });
    }


    public interface OnSelectClickListener {

        void cancel();

        void ok();
    }


}

/*
 * Shows the apply confirmation layout in the MySimpleDialog style and relays its two buttons to an
 * optional listener. onCreate looks up both text views and wires them. Each click dismisses the
 * dialog first, then calls cancel or ok if a listener has been set.
 */
package com.calvafen.app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.calvafen.app.R;

public class ApplyDialog extends AppCompatDialog {

    /**
     * These fields are assigned in onCreate, so they stay null until the dialog is first created.
     */
    public TextView cancelTv;
    public TextView okTv;
    private OnSelectClickListener onSelectClickListener;

    /**
     * The listener may be set before or after show, because the clicks read the field when they
     * happen. Null means the buttons only dismiss.
     */
    public void setOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }

    public ApplyDialog(Context context) {
        super(context, R.style.MySimpleDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_apply);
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


    public interface OnSelectClickListener {

        void cancel();

        void ok();
    }


}

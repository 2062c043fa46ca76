/*
 * Prompts the user to log in, with a message and two buttons. Cancel dismisses and notifies the
 * listener. OK dismisses, opens LoginActivity with the dialog's context, then notifies the
 * listener. The listener is optional on both paths.
 */
package com.calvafen.app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.calvafen.app.R;
import com.calvafen.app.ui.LoginActivity;

public class LoginTipDialog extends AppCompatDialog {

    public TextView messageTv;
    public TextView cancelTv;
    public TextView okTv;
    private OnSelectClickListener onSelectClickListener;

    public void setOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }

    public LoginTipDialog(Context context) {
        super(context, R.style.MySimpleDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login_tip);
        // messageTv is public so callers can set the prompt text, but only after onCreate has
        // assigned it.
        messageTv = findViewById(R.id.messageTv);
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
            // The login screen opens whether or not a listener is set, and before the listener's
            // ok runs.
            LoginActivity.start(getContext());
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

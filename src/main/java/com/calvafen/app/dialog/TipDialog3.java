/*
 * Account-deletion confirmation on the same dialog_tip layout as TipDialog. onCreate fixes the
 * message to a prompt asking whether to deactivate the account and warning that all user
 * information will be deleted. Clicks call the listener before dismissing, and cancel also logs at
 * error level.
 */
package com.calvafen.app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.apkfuns.logutils.LogUtils;
import com.calvafen.app.R;

public class TipDialog3 extends AppCompatDialog {

    public TextView messageTv;
    public TextView cancelTv;
    public TextView okTv;
    private OnSelectClickListener onSelectClickListener;

    public void setOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }

    public TipDialog3(Context context) {
        super(context, R.style.MySimpleDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip);
        messageTv = findViewById(R.id.messageTv);
        cancelTv = findViewById(R.id.cancelTv);
        okTv = findViewById(R.id.okTv);
        // The text is set on every create, so callers cannot set a message before show. A message
        // set after show replaces this text.
        messageTv.setText("您确定要注销账号吗？\n注销后将删除所有用户信息！");

        cancelTv.setOnClickListener(view -> {
            LogUtils.e("setOnClickListener cancel");
            if (onSelectClickListener != null) {
                onSelectClickListener.cancel();
            }
            dismiss();
        });
        okTv.setOnClickListener(view -> {
            if (onSelectClickListener != null) {
                onSelectClickListener.ok();
            }
            // The listener runs first, so an exception thrown from ok leaves the dialog open.
            dismiss();
        });
    }


    public interface OnSelectClickListener {

        void cancel();

        void ok();
    }


}

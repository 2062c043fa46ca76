/*
 * Modal spinner dialog. onCreate builds an endless one-second linear rotation around the image's
 * centre, show starts it on the loading image, and dismiss clears it. Touching outside does not
 * close the dialog. The message text view is only available once onCreate has run.
 */
package com.calvafen.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvafen.app.R;

public class LoadingDialog extends Dialog {


    private ImageView iv_dialog_loading;
    private Animation animation;

    public LoadingDialog(Context context) {
        super(context, R.style.MySimpleDialog);
    }


    private TextView tvMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        tvMsg = findViewById(R.id.tv_loading);
        iv_dialog_loading = findViewById(R.id.iv_dialog_loading);
        // Pivots of 0.5 relative to self spin the image around its own centre rather than its
        // corner.
        animation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);//设置动画持续时间
        animation.setFillAfter(true);
        animation.setRepeatMode(Animation.RESTART);
        animation.setInterpolator(new LinearInterpolator());
        // The spin runs until dismiss() clears it.
        animation.setRepeatCount(Animation.INFINITE);//设置重复次数

    }


    @Override
    public void show() {
        super.show();
        // On the first show, super.show() runs onCreate, so the image and animation exist by this
        // line.
        iv_dialog_loading.startAnimation(animation);//开始动画
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // This guards a dismiss before the dialog was ever created, when the image view is still
        // null.
        if (iv_dialog_loading != null) {
            iv_dialog_loading.clearAnimation();//停止动画
        }
    }

    /**
     * This needs onCreate to have run, because tvMsg is assigned there; before that the field is
     * null.
     */
    public void setMsg(String msg) {
        tvMsg.setText(msg);
    }


}

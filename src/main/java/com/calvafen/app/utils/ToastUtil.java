/*
 * Shows a text message to the user through the ToastUtils library, after preparing a short,
 * centred platform Toast with the same text.
 */
package com.calvafen.app.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.hjq.toast.ToastUtils;

public class ToastUtil {

    public static void showCenter(Context context, String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setText(text);
        ToastUtils.show(text);
    }

}

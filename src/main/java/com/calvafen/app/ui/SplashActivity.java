/*
 * Shows the splash layout, then moves to MainActivity, gating the first launch on a privacy
 * consent dialog. A two-second post normally opens MainActivity. When the stored isFirstRun flag
 * is still false, that post is cancelled and a non-cancelable dialog appears after 500 ms instead.
 * Agreeing saves the flag and opens MainActivity, while disagreeing closes this screen. A helper
 * method reads a text asset line by line into one string.
 */
package com.calvafen.app.ui;

import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.calvafen.app.R;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.databinding.ActivitySplashBinding;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class SplashActivity extends BaseActivity {
    private ActivitySplashBinding mBinding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        // Bound to the main looper, so the delayed callbacks run on the main thread and can touch
        // views.
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.postDelayed(() ->
        {
            MainActivity.start(SplashActivity.this);
            finish();
        }, 1000 * 2);

        SharedPreferences share = getSharedPreferences("share", MODE_PRIVATE);
        // The isFirstRun key holds the consent flag. It becomes true only after the user agrees
        // and reads as false when the key is absent.
        boolean hasAgreed = share.getBoolean("isFirstRun", false);
        SharedPreferences.Editor editor = share.edit();
        if (!hasAgreed) {
            // Removes the pending two-second navigation so nothing leaves this screen until the
            // dialog is answered; null clears every callback and message on this handler.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // setCancelable(false) keeps a back press or outside tap from closing the
                    // dialog, leaving agree and disagree as the only exits.
                    CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_privacy_policy) {

                        @Override
                        public void onBind(CustomDialog dialog, View v) {
                            TextView disagree = v.findViewById(R.id.btn_disagree);
                            TextView agree = v.findViewById(R.id.btn_agree);

                            disagree.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Declining closes only the dialog and this activity; the flag
                                    // stays false, so the dialog returns on the next launch.
                                    dialog.dismiss();
                                    finish();
                                }

                            });
                            agree.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // apply writes the flag asynchronously, then MainActivity
                                    // opens and this screen finishes.
                                    editor.putBoolean("isFirstRun", true);
                                    editor.apply();
                                    MainActivity.start(SplashActivity.this);
                                    finish();
                                }

                            });
                            ClickableSpan yhzlSpan = new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    WebViewActivity.start(SplashActivity.this, "用户资料与隐私", "https://files.example/yinsi.html");
                                }
                            };
                            //链接装载
                            String str = "本平台希望通过《用户资料与隐私》向您清楚地介绍本平台对您信息地处理方式，因此建议您完整地阅读，以帮助您更好地保护您地隐私权。";
                            SpannableStringBuilder userPolicy = new SpannableStringBuilder(str);
                            // Offsets 7 to 16 (end exclusive) cover the nine characters from 《
                            // through 》, so the whole bracketed title becomes the link, and the
                            // same range is coloured green. Editing str means updating both
                            // ranges.
                            userPolicy.setSpan(yhzlSpan, 7, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ForegroundColorSpan span = new ForegroundColorSpan(Color.GREEN);
                            userPolicy.setSpan(span, 7, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            TextView end = v.findViewById(R.id.net);
                            end.setText(userPolicy);
                            // Without LinkMovementMethod the TextView would not pass taps to the
                            // ClickableSpan.
                            end.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    }, CustomDialog.ALIGN.CENTER).setMaskColor(Color.parseColor("#4D000000")).setCancelable(false);
                }
            }, 500);

        }

    }

    /**
     * Opens the named asset, appends the first line as it is and every later line after a newline,
     * so the result has no trailing newline. On IOException it prints the trace and returns
     * whatever was read so far. The finally block closes each reader that was opened.
     */
    private String readStringFromAssets() {
            AssetManager mAssetManager = getApplicationContext().getAssets();
            StringBuffer output = new StringBuffer();
            InputStream fis = null;
            InputStreamReader in = null;
            BufferedReader br = null;
            try {
                fis = mAssetManager.open("用户资料与隐私.txt");
                in = new InputStreamReader(fis);
                br = new BufferedReader(in);
                output.append(br.readLine());
                String str;
                while ((str = br.readLine()) != null) {
                    output.append("\n" + str);
                }
                br.close();
                in.close();
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (br != null) br.close();
                    if (in != null) in.close();
                    if (fis != null) fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return output.toString();
    }
}

/*
 * Screen where the user enters a new phone number before it is verified. Each edit re-checks the
 * typed text: a check failure shows an error tip, and the next button is enabled for any non-empty
 * text. Tapping next validates again, calls VerifyPhoneSendCode with loading shown, and either
 * shows the server's message or opens VerCodeAuthActivity for this number. A result that comes
 * back with request code 1 and RESULT_OK closes this screen.
 */
package com.calvafen.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.calvafen.app.R;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.databinding.ActivityReplacePhoneBinding;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.body.IsAccountBody;
import com.calvafen.app.net.response.IsAccountBean;
import com.calvafen.app.utils.CheckUtil;
import com.calvafen.app.utils.ToastUtil;

public class ReplacePhoneActivity extends BaseActivity {
    private ActivityReplacePhoneBinding mBinding;

    public static void start(Context context) {
        Intent starter = new Intent(context, ReplacePhoneActivity.class);
        context.startActivity(starter);

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_replace_phone);
        mBinding.titleBar.setTitle("更换手机号");
        // onTextChanged reads the field's current text rather than the s argument. Validity and
        // emptiness are judged apart, so a non-empty but rejected number leaves the button enabled
        // while the error tip is shown.
        mBinding.phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String string = mBinding.phoneEt.getText().toString();
                if(!CheckUtil.checkMobile(string)) {
                    // INVISIBLE rather than GONE keeps the tip's space in the layout, so the views
                    // below it do not jump while typing.
                    mBinding.errorTipTv.setVisibility(View.VISIBLE);
                }else {
                    mBinding.errorTipTv.setVisibility(View.INVISIBLE);
                }
                // Only empty text disables the button and gives it the grey background; any other
                // text gets the enabled login-style background.
                if(TextUtils.isEmpty(string)) {
                    mBinding.nextBtn.setEnabled(false);
                    mBinding.nextBtn.setBackgroundResource(R.drawable.shape_hui_btn_bg);
                }else {
                    mBinding.nextBtn.setEnabled(true);
                    mBinding.nextBtn.setBackgroundResource(R.drawable.shape_login_btn_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.nextBtn.setOnClickListener(v -> checkAccount());
    }
    private void checkAccount() {
        String phone = mBinding.phoneEt.getText().toString();
        // This repeats the check because the button is enabled for any non-empty text, including
        // numbers the watcher already flagged; a rejected number only shows a toast and sends no
        // request.
        if(!CheckUtil.checkMobile(phone)) {
            ToastUtil.showCenter(this,"请输入正确的手机号");
            return;
        }
       hideSoftKeyboard();
        // Loading is shown before the request, and each of the three callback branches below hides
        // it again.
        showLoading();
        HttpClient.getApi().VerifyPhoneSendCode(new IsAccountBody(phone)).compose(new ThreadTransformer<>()).subscribe(new RxObserver<IsAccountBean>() {
            @Override
            public void onFail(String code, String msg) {
                hideLoading();
               ToastUtil.showCenter(ReplacePhoneActivity.this,msg);
            }

            @Override
            public void onSuccess(IsAccountBean entity) {
                // Data being true keeps the user here with the server's Msg. False opens code
                // verification with 1, the number and false; that 1 is the request code
                // onActivityResult checks.
                if(entity.Data) {
                   hideLoading();
                   ToastUtil.showCenter(ReplacePhoneActivity.this,entity.Msg);
                }else {
                    hideLoading();
                    VerCodeAuthActivity.start(ReplacePhoneActivity.this,1,phone,false);
                }
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK finishes this screen; other results or a cancel leave
        // it open.
        if(requestCode == 1 && resultCode == RESULT_OK) {
            finish();
        }
    }
}

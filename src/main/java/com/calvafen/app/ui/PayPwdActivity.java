/*
 * Two-step pay-password entry run as two instances of the same screen. The first instance has no
 * "pwd" extra: once six digits are entered, it starts a second instance carrying the verification
 * code and that entry. The second instance compares a fresh entry with the carried one and, on a
 * match, submits it through updatePayPwd. Entry is checked when the text reaches six characters
 * and when the keyboard's done action fires. After success, the static CODE decides whether to
 * open MainActivity or go home.
 */
package com.calvafen.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;

import com.calvafen.app.R;
import com.calvafen.app.application.App;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.databinding.ActivityPayPwdBinding;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.body.UpdatePayPwdBody;
import com.calvafen.app.net.response.IntegerBean;
import com.calvafen.app.utils.ToastUtil;

/**
 * 支付密码输入
 * - 设置支付密码
 * - 修改支付密码
 */
public class PayPwdActivity extends BaseActivity {
    private ActivityPayPwdBinding mBinding;
    private String mCode;
    private String mPwd;
    /**
     * Only compared in updatePwd's success path. Any value other than "-3003", including the
     * default "", leads to App.toHome().
     */
    public static String CODE = "";

    public static void start(Context context,String code,String pwd){
        Intent intent = new Intent(context, PayPwdActivity.class);
        intent.putExtra("code",code);
        intent.putExtra("pwd",pwd);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pay_pwd);
        mBinding.titleBar.setTitle("重设支付密码");
        mCode = getIntent().getStringExtra("code");

        mPwd = getIntent().getStringExtra("pwd");
        // A non-empty pwd extra marks this instance as the confirmation step, so the prompt
        // changes.
        if (!TextUtils.isEmpty(mPwd)){
            mBinding.tipTv1.setText("请再次输入以确定");
            mBinding.tipTv2.setVisibility(View.INVISIBLE);
        }

        new Handler().postDelayed(() -> {
            showSoftKeyboard(mBinding.pwdInputView);
        },300);

        mBinding.pwdInputView.setOnEditorActionListener((v, actionId, event) -> {
            // Fewer than six digits only shows a toast.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String pwd = mBinding.pwdInputView.getText().toString();
                if (pwd.length() < 6) {
                    ToastUtil.showCenter(this, "请输入6位支付密码");
                } else {
                    setPassword(pwd);
                }
            }
            return false;
        });

        mBinding.pwdInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String pwd = mBinding.pwdInputView.getText().toString();
                // Every change that leaves six or more characters triggers the step, without
                // waiting for the done key.
                if (pwd.length() >= 6) {
                    setPassword(pwd);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 设置密码
     */
    private void setPassword(String pwdStr){
        if (TextUtils.isEmpty(mPwd)){
            // First step: the first entry screen is not finished, so it stays under the
            // confirmation screen in the back stack.
            PayPwdActivity.start(PayPwdActivity.this, mCode, pwdStr);
        }else {
            if (mPwd.equals(pwdStr)) {
                mBinding.tipErrorTv.setVisibility(View.INVISIBLE);
                updatePwd();
            }else {
                // A mismatch only shows the error text and leaves the input as typed.
                mBinding.tipErrorTv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 字符串转化为数字数组
     */
    public static int[] stringToIntArr(String s) {
        int[] arr = new int[s.length()];
        char[] a = s.toCharArray();
        for (int i = 0; i < s.length(); i++) {
            // Subtracting '0' turns digit characters into their values, so "385" becomes [3, 8,
            // 5]. Characters other than digits give other numbers.
            arr[i] = a[i] - '0';
        }
        return arr;
    }

    /**
     * 判断数组中的数字是否连续
     */
    static boolean isContinusArray(int[] array) {
       int min = array[0];
       int max = array[0];
       for(int i = 1; i < array.length; i++) {
           if(array[i] < min && array[i] != 0) {
               min = array[i];
           }
           if(array[i] > max && array[i] != 0) {
               max = array[i];
           }
       }
       // Zeros after index 0 are skipped when tracking min and max, and the range is compared with
       // length minus 1. For example, [1,2,3,4,5,6] gives 6-1=5 ≤ 5, which is true. [1,3,5,7,9,2]
       // gives 9-1=8 > 5, which is false. Repeats also pass: [1,1,1,1,1,1] gives 0 ≤ 5. An empty
       // array throws at array[0].
       return max - min <= array.length - 1;
   }

    /**
     * 设置密码
     */
    private void updatePwd(){
        showLoading();
        UpdatePayPwdBody body = new UpdatePayPwdBody();
        // setPassword has already confirmed that the second entry equals mPwd, so both fields
        // carry mPwd.
        body.newPayPwd = mPwd;
        body.confirmPayPwd = mPwd;
        // The code arrives from the first step through the "code" extra.
        body.Code = mCode;
        HttpClient.getApi().updatePayPwd(body)
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<IntegerBean>() {
                    @Override
                    public void onFail(String code, String message) {
                        // The loading indicator is hidden on both the failure and success paths.
                        hideLoading();
                        ToastUtil.showCenter(PayPwdActivity.this, message);
                    }

                    @Override
                    public void onSuccess(IntegerBean bean) {
                        hideLoading();
                        ToastUtil.showCenter(PayPwdActivity.this,"设置成功");
                        if ("-3003".equals(CODE)) {
                            Intent intent = new Intent(PayPwdActivity.this, MainActivity.class);
                            // Opens MainActivity with position 2 and finishes this screen, while
                            // other CODE values go through App.toHome().
                            intent.putExtra("position", 2);
                            startActivity(intent);
                            finish();
                        }else {
                            App.toHome();
                        }
                    }
                });

    }
}

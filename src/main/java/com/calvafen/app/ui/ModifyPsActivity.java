/*
 * Changes or resets the login password. When launched with isPhoneVerify true, the old-password
 * block is hidden and the title reads as a reset; otherwise the old password must be entered as
 * well. Three eye buttons each flip their own flag and reapply that field's transformation, and
 * two watchers keep the format and mismatch tips up to date as the user types. register checks the
 * fields in order, sends a PasswordChangeRequest through UpdateLoginPwd, and on success shows a
 * dialog that can't be cancelled and whose OK button closes the screen.
 */
package com.calvafen.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.calvafen.app.R;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.base.BaseBean;
import com.calvafen.app.databinding.ActivityModifyForgetBinding;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.body.PasswordChangeRequest;
import com.calvafen.app.utils.PwdCheckUtil;
import com.calvafen.app.utils.ToastUtil;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

public class ModifyPsActivity extends BaseActivity  {

    private ActivityModifyForgetBinding mBinding;
    /**
     * true shows the text in plain form: the click handler flips the flag, then showPassword
     * applies HideReturnsTransformationMethod; false, the starting value, masks it. The other two
     * flags work the same way for their fields.
     */
    private boolean isHideFirst=false;          // 密码是否可见
    private boolean re_isHideFirst=false;          // 密码是否可见
    private boolean old_isHideFirst=false;          // 密码是否可见
    /**
     * Set once from the launch extra in onCreate; start always writes the extra, while a launch
     * without it reads false.
     */
    private boolean isPhoneVerify;

    public static void start(Context context,boolean isPhoneVerify) {
        Intent intent = new Intent(context, ModifyPsActivity.class);
        intent.putExtra("isPhoneVerify",isPhoneVerify);
        context.startActivity(intent);
    }


    /**
     * 密码显示隐藏
     */
    private void showPassword(){
        // The eye icon and the transformation are switched together, so the icon always matches
        // what the field shows.
        if (isHideFirst) {
            mBinding.isShowPwd.setImageResource(R.drawable.ic_eye_show);
            HideReturnsTransformationMethod method = HideReturnsTransformationMethod.getInstance();
            mBinding.passwordEt.setTransformationMethod(method);
        } else {
            mBinding.isShowPwd.setImageResource(R.drawable.ic_eye);
            PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
            mBinding.passwordEt.setTransformationMethod(method);
        }
        // Swapping the transformation method can move the cursor, so it is put back at the end of
        // the text; the other two toggles end with the same step.
        int position = mBinding.passwordEt.getText().toString().length();
        mBinding.passwordEt.setSelection(position);

    }
    /**
     * 密码显示隐藏
     */
    private void re_showPassword(){
        if (re_isHideFirst) {
            mBinding.reIsShowPwd.setImageResource(R.drawable.ic_eye_show);
            HideReturnsTransformationMethod method = HideReturnsTransformationMethod.getInstance();
            mBinding.passwordAgEt.setTransformationMethod(method);
        } else {
            mBinding.reIsShowPwd.setImageResource(R.drawable.ic_eye);
            PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
            mBinding.passwordAgEt.setTransformationMethod(method);
        }
        int position = mBinding.passwordAgEt.getText().toString().length();
        mBinding.passwordAgEt.setSelection(position);

    }

    /**
     * 密码显示隐藏
     */
    private void old_showPassword(){
        if (old_isHideFirst) {
            mBinding.oldShowPwd.setImageResource(R.drawable.ic_eye_show);
            HideReturnsTransformationMethod method = HideReturnsTransformationMethod.getInstance();
            mBinding.oldPassword.setTransformationMethod(method);
        } else {
            mBinding.oldShowPwd.setImageResource(R.drawable.ic_eye);
            PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
            mBinding.oldPassword.setTransformationMethod(method);
        }
        int position = mBinding.oldPassword.getText().toString().length();
        mBinding.oldPassword.setSelection(position);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_modify_forget);

        isPhoneVerify=getIntent().getBooleanExtra("isPhoneVerify",false);
        // GONE also removes the block's space; register then skips the old-password check, though
        // the hidden field's text is still sent as oldPassword.
        if (isPhoneVerify) {
            mBinding.titleBar.setTitle("重设登录密码");
            mBinding.old.setVisibility(View.GONE);
        }else
            mBinding.titleBar.setTitle("修改登录密码");

        mBinding.registerBtn.setOnClickListener(v -> register());


        // Each listener flips its flag before calling the matching method, so the method applies
        // the new state; the first tap on any eye reveals its field.
        mBinding.isShowPwd.setOnClickListener(v->{
            isHideFirst=!isHideFirst;
            showPassword();
        });
        mBinding.reIsShowPwd.setOnClickListener(v->{
            re_isHideFirst=!re_isHideFirst;
            re_showPassword();
        });
        mBinding.oldShowPwd.setOnClickListener(v->{
            old_isHideFirst=!old_isHideFirst;
            old_showPassword();
        });

        mBinding.passwordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String str = mBinding.passwordEt.getText().toString();
                // The tip shows while the text is under 8 characters or fails
                // PwdCheckUtil.isContainAll; register uses the same test, so a hidden tip means
                // the new password will pass that step.
                if (str.length() < 8 || !PwdCheckUtil.isContainAll(str)) {
                    mBinding.passwordTv.setVisibility(View.VISIBLE);
                } else {
                    mBinding.passwordTv.setVisibility(View.INVISIBLE);
                }

                // The new password is compared with the confirm field so that typing here after
                // filling it in still updates the mismatch tip; the second watcher covers edits on
                // the other side.
                if (str.equals(mBinding.passwordAgEt.getText().toString())) {
                    mBinding.passwordAgTipTv.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.passwordAgTipTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        mBinding.passwordAgEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only the mismatch tip changes here; the format tip belongs to the first watcher.
                String str = mBinding.passwordAgEt.getText().toString();
                if (mBinding.passwordEt.getText().toString().equals(str)) {
                    mBinding.passwordAgTipTv.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.passwordAgTipTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Checks run in order and stop at the first toast: the old password (skipped for phone
     * verification), the new password's format, then the match. The length test here is only a
     * minimum of 8.
     */
    private void register() {
        String old = mBinding.oldPassword.getText().toString();
        // For example, with isPhoneVerify false an old password of seven characters stops here,
        // before the new one is checked.
        if (!isPhoneVerify && (old.length()<8 || !PwdCheckUtil.isContainAll(old))) {
            ToastUtil.showCenter(this, "旧密码长度为8-20位，必须包含大小写字母和数字");
            return;
        }
        String str = mBinding.passwordEt.getText().toString();
        if (str.length() < 8 || !PwdCheckUtil.isContainAll(str)) {
            ToastUtil.showCenter(this, "密码长度为8-20位，必须包含大小写字母和数字");
            return;
        }
        String str_again = mBinding.passwordAgEt.getText().toString();
        if (!str.equals(str_again)) {
            ToastUtil.showCenter(this, "两次密码不一致");
            return;
        } else {
            // The loader shown here is hidden in both onFail and onSuccess.
            showLoading();
            PasswordChangeRequest request = new PasswordChangeRequest();
            request.oldPassword=old;
            request.newPassword = str;
            request.rePassword = str_again;
            // The flag goes with the request alongside both copies of the new password and the old
            // one.
            request.IsPhoneVerify=isPhoneVerify;
            HttpClient.getApi().UpdateLoginPwd(request)
                    .compose(new ThreadTransformer<>())
                    .subscribe(new RxObserver<BaseBean>() {
                        @Override
                        public void onFail(String code, String msg) {
                            // On failure the message is shown and the fields keep their contents,
                            // so the user can correct them and submit again.
                            hideLoading();
                            ToastUtil.showCenter(ModifyPsActivity.this,msg);
                        }

                        @Override
                        public void onSuccess(BaseBean o) {
                            hideLoading();
                            // A reply whose Success is false goes to onFail, which shows its
                            // message; the screen stays open.
                            if (o.Success){
                                // With setCancelable(false), back presses and outside taps don't
                                // close the dialog, so the OK button, which calls finish, is the
                                // way to leave it after a successful change.
                                MessageDialog.show("修改成功",
                                        "新的登录密码设置成功","确定")
                                        .setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
                                            @Override
                                            public boolean onClick(MessageDialog baseDialog, View v) {
                                                finish();
                                                return false;
                                            }
                                        }).setCancelable(false);
                            }
                        }
                    });
        }
    }


}

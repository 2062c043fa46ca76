/*
 * Pay-settings screen for setting the pay password and switching auto-pay on or off. The switch
 * never flips locally: setAutoStatus asks the server and sets it, both on create and after each
 * successful open or close request. A tap on switchFl reads the current checked state to pick a
 * path. Unchecked shows a bottom dialog that calls OpenAutoPay, and checked shows a confirmation
 * that calls CloseAutoPay. Both report the server's message in a toast.
 */
package com.calvafen.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;

import com.calvafen.app.R;
import com.calvafen.app.application.App;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.base.BaseBean;
import com.calvafen.app.databinding.ActivityPaymanagerBinding;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.response.BooleanBean;
import com.calvafen.app.utils.CacheUtil;
import com.calvafen.app.utils.ToastUtil;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

/**
 * 支付管理
 * - 修改支付密码
 * - 选择自动支付
 * - 开启/关闭自动支付
 */
public class PayManagerActivity extends BaseActivity {
    private ActivityPaymanagerBinding mBinding;

    public static void start(Context context){
        Intent intent = new Intent(context, PayManagerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_paymanager);
        mBinding.titleBar.setTitle("支付管理");

        // 设置支付密码
        mBinding.modifyRl.setOnClickListener(view -> {
            // With App.DEBUG, code verification is skipped and the pay-password screen opens
            // directly. Otherwise verification starts with request code 1000 and the cached user's
            // mobile, so the cached user info and its Data must be present.
            if (App.DEBUG) {
                ModifyPayActivity.start(this);
            }else {
                // Request code 1000 and the last two flags are passed through unchanged to the
                // verification screen.
                VerCodeAuthActivity.start(this, 1000,
                        CacheUtil.getInstance().getUserInfo().Data.Mobile, false,true);
            }
        });

        // 选择自动支付
        mBinding.selectRl.setOnClickListener(view -> {

        });

        // Until this answer arrives, the switch shows the layout's default state.
        setAutoStatus();

        // 开启/关闭
        mBinding.switchFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked state here is whatever the last setAutoStatus response set, not a
                // local toggle.
                if (!mBinding.switchButton.isChecked()){
                    // layout_custom_view must contain Buttons with the ids cancelTv and okTv.
                    BottomDialog.show(new OnBindView<BottomDialog>(R.layout.layout_custom_view) {
                        @Override
                        public void onBind(BottomDialog dialog, View v) {
                            Button cancelTv = v.findViewById(R.id.cancelTv);
                            Button okTv = v.findViewById(R.id.okTv);
                            cancelTv.setOnClickListener(view -> dialog.dismiss());
                            okTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    HttpClient.getApi().OpenAutoPay()
                                            .compose(new ThreadTransformer<>())
                                            .subscribe(new RxObserver<BaseBean>() {
                                                @Override
                                                public void onFail(String code, String message) {
                                                    // On failure only a toast shows, and the switch
                                                    // keeps its previous state.
                                                    ToastUtil.showCenter(PayManagerActivity.this,message);
                                                }

                                                @Override
                                                public void onSuccess(BaseBean bean) {
                                                    ToastUtil.showCenter(PayManagerActivity.this,bean.Msg);
                                                    // Re-reads the state from the server instead of
                                                    // flipping the switch, so the UI shows what the
                                                    // server holds.
                                                    setAutoStatus();
                                                }
                                            });
                                    // The dialog closes as soon as the request is sent. The
                                    // outcome appears later as a toast.
                                    dialog.dismiss();
                                }
                            });
                        }
                    });
                }else {
                    MessageDialog.build()
                            .setTitle("提示")
                            .setMessage("关闭后订单将不能自动支付，确认需要关闭自动支付?")
                            .setOkButton("确定")
                            .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                @Override
                                public boolean onClick(MessageDialog baseDialog, View v) {
                                    // 关闭自动支付
                                    HttpClient.getApi().CloseAutoPay()
                                            .compose(new ThreadTransformer<>())
                                            .subscribe(new RxObserver<BaseBean>() {
                                                @Override
                                                public void onFail(String code, String message) {
                                                    ToastUtil.showCenter(PayManagerActivity.this,message);
                                                }

                                                @Override
                                                public void onSuccess(BaseBean bean) {
                                                    ToastUtil.showCenter(PayManagerActivity.this,bean.Msg);
                                                    // As with opening, the switch is refreshed from the
                                                    // server after a successful close.
                                                    setAutoStatus();
                                                }
                                            });
                                    return false;
                                }
                            })
                            .setCancelButton("取消")
                            .show();
                }
            }
        });
    }

    /**
     * 自动支付开关
     */
    private void setAutoStatus(){
        // 自动支付开关
        HttpClient.getApi().GetIsAutoPay()
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<BooleanBean>() {
                    @Override
                    public void onFail(String code, String message) {
                        // A failed status read leaves the switch as it was and only shows the
                        // message.
                        ToastUtil.showCenter(PayManagerActivity.this,message);
                    }

                    @Override
                    public void onSuccess(BooleanBean bean) {
                        // The switch shows the server's auto-pay flag, true for on.
                        mBinding.switchButton.setChecked(bean.Data);
                    }
                });
    }
}

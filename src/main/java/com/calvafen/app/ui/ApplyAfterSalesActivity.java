/*
 * Lets the user file an after-sale refund request for one order. start stores the order in the
 * static mData before launching, and onCreate stops early, attaching no listeners, if it is null.
 * onCreate then loads the refund reasons. The screen either auto-selects a lone reason or waits
 * for the user to pick one in showReasonDialog. Both paths set isSelect, which the submit button
 * requires along with a non-empty explanation. A successful submit posts a RefreshEvent on the
 * default EventBus and closes the screen.
 */
package com.calvafen.app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.adapter.SelectReasonAdapter;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.base.BaseBean;
import com.calvafen.app.databinding.ActivityApplyAfterSalesBinding;
import com.calvafen.app.event.RefreshEvent;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.body.ApplyAfterOderBody;
import com.calvafen.app.net.response.OrderInfoBean;
import com.calvafen.app.net.response.RefundReasonBean;
import com.calvafen.app.utils.CacheUtil;
import com.calvafen.app.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请售后
 */
public class ApplyAfterSalesActivity extends BaseActivity {
    private ActivityApplyAfterSalesBinding mBinding;
    /**
     * Static, so it is shared by every instance of this screen and keeps the last order passed to
     * start even after the screen closes.
     */
    private static OrderInfoBean.DataBean mData;
    private RefundReasonBean mReason;
    private Dialog mReasonDialog;
    private SelectReasonAdapter adapter;
    /**
     * Becomes true only when a reason is shown as chosen, either auto-selected in loadRefundReason
     * or confirmed in the dialog.
     */
    private boolean isSelect = false;

    public static void start(Context context, OrderInfoBean.DataBean data) {
        // Assigned before startActivity, so onCreate of the new screen sees this order.
        mData = data;
        Intent starter = new Intent(context, ApplyAfterSalesActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_apply_after_sales);
        mBinding.titleBar.setTitle("申请售后");

        // Without an order, nothing is loaded and no listener is attached, so the reason field and
        // submit button do nothing.
        if (mData == null) return;

        loadRefundReason();

        mBinding.tvReasonsRefund.setOnClickListener(v -> {
            showReasonDialog();
        });

        mBinding.subBtn.setOnClickListener(v -> {
            // The reason check runs before the explanation check, so when both are missing only
            // the reason toast shows.
            if (!isSelect) {
                ToastUtil.showCenter(this, "请选择退款方式");
                return;
            }
            String remark = mBinding.explainEt.getText().toString();
            if (TextUtils.isEmpty(remark)) {
                ToastUtil.showCenter(this, "请输入退款说明");
                return;
            }
            showLoading();
            ApplyAfterOderBody body = new ApplyAfterOderBody();
            body.OrderId = mData.Id;
            // The user id comes from the cached login info, not from the order.
            body.UserId = CacheUtil.getInstance().getUserInfo().Data.Account;
            try {
                // A null adapter means the dialog was never opened; isSelect can then only be true
                // through the single-reason auto-select, so index 0 is that reason. If the lookup
                // throws, RefundReason stays unset and the request is still sent.
                if (adapter == null) {
                    body.RefundReason = mReason.Data.get(0).ReasonKey;
                } else {
                    body.RefundReason = adapter.getSelect().ReasonKey;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            body.RefundExplain = remark;

            HttpClient.getApi()
                    .applyAfterOder(body)
                    .compose(new ThreadTransformer<>())
                    .subscribe(new RxObserver<BaseBean>() {
                        @Override
                        public void onFail(String code, String msg) {
                            hideLoading();
                            ToastUtil.showCenter(ApplyAfterSalesActivity.this, msg);
                        }

                        @Override
                        public void onSuccess(BaseBean bean) {
                            hideLoading();
                            ToastUtil.showCenter(ApplyAfterSalesActivity.this, "提交成功");
                            // Posted before finish so any screen subscribed to RefreshEvent on the
                            // default bus can reload.
                            EventBus.getDefault().post(new RefreshEvent());
                            finish();
                        }
                    });
        });

    }

    /**
     * 加载退款理由
     */
    private void loadRefundReason() {
        showLoading();
        HttpClient.getApi()
                .getRefundReason()
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<RefundReasonBean>() {
                    @Override
                    public void onFail(String code, String msg) {
                        hideLoading();
                        ToastUtil.showCenter(ApplyAfterSalesActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(RefundReasonBean bean) {
                        hideLoading();
                        mReason = bean;
                        // With exactly one reason, that reason is marked selected and shown in the
                        // darker text color, so the user can submit without opening the dialog.
                        // With two or more, isSelect stays false until a choice is confirmed.
                        if (mReason != null && mReason.Data != null && mReason.Data.size() == 1) {
                            mReason.Data.get(0).isSelect = true;
                            mBinding.tvReasonsRefund.setTextColor(Color.parseColor("#333333"));
                            mBinding.tvReasonsRefund.setText(mReason.Data.get(0).ReasonValue);
                            isSelect = true;
                        }
                    }
                });
    }

    private void showReasonDialog() {
        // Taps before the reasons have loaded, or when none came back, do nothing.
        if (mReason == null || mReason.Data == null || mReason.Data.size() == 0) return;
        // The dialog and its adapter are built once and reused, so the adapter keeps the list
        // passed here and its selection between openings.
        if (mReasonDialog == null) {
            mReasonDialog = new Dialog(this, R.style.MySimpleDialog);
            View view = View.inflate(this, R.layout.dialog_order_reason, null);
            mReasonDialog.setContentView(view);
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter = new SelectReasonAdapter());
            adapter.setData(mReason.Data);

            view.findViewById(R.id.okBtn).setOnClickListener(v -> {
                RefundReasonBean.DataBean select = adapter.getSelect();
                // Confirming with nothing selected just closes the dialog and leaves isSelect as
                // it was.
                if (select != null) {
                    mBinding.tvReasonsRefund.setTextColor(Color.parseColor("#333333"));
                    mBinding.tvReasonsRefund.setText(select.ReasonValue);
                    isSelect = true;
                }
                mReasonDialog.dismiss();
            });

            Window window = mReasonDialog.getWindow();
            // 设置显示动画
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.main_menu_animStyle);
            // 对话框水平满屏
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // Avoids calling show on a dialog that is already on screen.
        if (!mReasonDialog.isShowing()) {
            mReasonDialog.show();
        }
    }

}

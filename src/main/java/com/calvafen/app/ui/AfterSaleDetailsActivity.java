/*
 * Shows one after-sale order's details and lets the user revoke the request. start passes the
 * order id through the Intent, and onCreate reads it back and calls getAfterDetail. On success,
 * getAfterDetail runs initTipView for the status panels and then initView for the fields and click
 * listeners. revoke sends a close request for the same id and, on success, calls getAfterDetail
 * again so the screen is redrawn from the server's new state. mOrderId is the state both requests
 * share.
 */
package com.calvafen.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.calvafen.app.R;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.base.BaseBean;
import com.calvafen.app.databinding.ActivityAfterSaleDetailsBinding;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.body.AfterOrderDetailBody;
import com.calvafen.app.net.response.AfterOrderDetailBean;
import com.calvafen.app.utils.NumberUtil;
import com.calvafen.app.utils.ToastUtil;

/**
 * 售后 -详情
 */
public class AfterSaleDetailsActivity extends BaseActivity {
    private ActivityAfterSaleDetailsBinding mBinding;
    private String mOrderId;
    private String mTitle;

    /**
     * The extra keys "orderId" and "title" must match the ones onCreate reads back; a missing
     * extra is read as null.
     */
    public static void start(Context context, String orderId, String title) {
        Intent starter = new Intent(context, AfterSaleDetailsActivity.class);
        starter.putExtra("orderId", orderId);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_after_sale_details);
        mBinding.titleBar.setTitle("售后详情");

        // Must be set before getAfterDetail runs, because its request body is built from mOrderId.
        mOrderId = getIntent().getStringExtra("orderId");
        mTitle = getIntent().getStringExtra("title");

        getAfterDetail();
    }

    /**
     * Sets the panels for each status. Codes 2, 3 and 99 share the closed panel and hide the
     * revoke button. Code 0 shows the in-progress panel, and code 1 shows the success panel. Any
     * other code, or no Data, shows no panel. Each call, a reload after a revoke too, starts from
     * no panel.
     */
    private void initTipView(AfterOrderDetailBean data) {
        mBinding.status0Ll.setVisibility(View.GONE);
        mBinding.status1Ll.setVisibility(View.GONE);
        mBinding.status3Ll.setVisibility(View.GONE);
        if (data.Data == null) return;
        if (data.Data.Status == 3) {
            mBinding.revokeBtn.setVisibility(View.INVISIBLE);
            mBinding.status3Ll.setVisibility(View.VISIBLE);
        } else if (data.Data.Status == 0) {
            //商家处理中
            mBinding.status0Ll.setVisibility(View.VISIBLE);
        } else if (data.Data.Status == 1) {
            //退款成功
            mBinding.status1Ll.setVisibility(View.VISIBLE);
            // Only codes 1 and 2 hide the bottom bar, and no branch makes it visible again, so it
            // stays hidden through later reloads of this screen.
            mBinding.bottomRl.setVisibility(View.GONE);
        } else if (data.Data.Status == 2) {
            //商家拒绝，已经关闭
            mBinding.revokeBtn.setVisibility(View.INVISIBLE);
            mBinding.status3Ll.setVisibility(View.VISIBLE);
            mBinding.closeTipTv.setText("因卖家拒绝退款申请，退款已经关闭");
            mBinding.bottomRl.setVisibility(View.GONE);
        } else if (data.Data.Status == 99) {
            //超时自动关闭
            mBinding.revokeBtn.setVisibility(View.INVISIBLE);
            mBinding.status3Ll.setVisibility(View.VISIBLE);
            mBinding.closeTipTv.setText("超时自动关闭");
        }
    }

    private void getAfterDetail() {
        // The loading indicator is hidden in both onFail and onSuccess, so either outcome of the
        // request clears it.
        showLoading();
        HttpClient.getApi()
                .getAfterOrderDetail(new AfterOrderDetailBody(mOrderId))
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<AfterOrderDetailBean>() {
                    @Override
                    public void onFail(String code, String msg) {
                        hideLoading();
                        ToastUtil.showCenter(AfterSaleDetailsActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(AfterOrderDetailBean bean) {
                        hideLoading();
                        // initTipView runs first, so the status panels are reset before initView
                        // fills in the fields.
                        initTipView(bean);
                        initView(bean);
                    }
                });
    }

    private void initView(AfterOrderDetailBean data) {
        // If either is null, every field keeps what the layout or the previous load put there.
        if (data == null || data.Data == null) return;
        mBinding.afterOrderTv.setText(data.Data.AfterOrderId);
        mBinding.orderIdTv.setText(data.Data.OrderId);
        mBinding.nameTv.setText(data.Data.ProductName);
        mBinding.showSkuTv.setText(data.Data.ShowSku);

        // The apply time is the CreateTime of the last OrderHistory entry; with three entries that
        // is index 2. A null or empty list throws inside the try, so the field is left unchanged
        // instead of crashing the screen.
        try {
            mBinding.applyTimeTv.setText(data.Data.OrderHistory.get(data.Data.OrderHistory.size() - 1).CreateTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only status 1 fills the success tip, prefixing RefundTime with its label.
        if (data.Data.Status == 1) {
            mBinding.successTipTv.setText("退款成功时间：" + data.Data.RefundTime);
        }

        // Appending "" turns the value into text whatever its type.
        mBinding.reasonTv.setText(data.Data.RefundReasonValues + "");
        // One try guards all three steps, so a null Order skips both the amount and the item
        // count.
        try {
            // The image is fetched from the server's upload endpoint, with ImagePath as its code
            // parameter; R.mipmap.img_no_img shows until it loads.
            Glide.with(this)
                    .load("https://api.store.example/m/api/Upload/Show?code=" + data.Data.ImagePath)
                    .placeholder(R.mipmap.img_no_img)
                    .into(mBinding.ivPro);
            mBinding.moneyTv.setText("退款金额：¥" + NumberUtil.balanceFormat(data.Data.Order.Total));
            mBinding.numTv.setText("x" + data.Data.TotalNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Listeners are set again on each reload and replace the earlier ones; the history screen
        // receives the whole bean, including OrderHistory.
        mBinding.historyRl.setOnClickListener(v -> {
            NegotiationHistoryActivity.start(this, data);
        });

        mBinding.revokeBtn.setOnClickListener(v -> {
            revoke();
        });

        //修改退款申请
        mBinding.modifyBtn.setOnClickListener(v -> {

        });


    }

    /**
     * 撤销申请
     */
    private void revoke() {
        // The close request is built from the same order id as the detail request.
        showLoading();
        HttpClient.getApi()
                .closeAfterOrderId(new AfterOrderDetailBody(mOrderId))
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<BaseBean>() {
                    @Override
                    public void onFail(String code, String msg) {
                        hideLoading();
                        ToastUtil.showCenter(AfterSaleDetailsActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        hideLoading();
                        ToastUtil.showCenter(AfterSaleDetailsActivity.this, bean.Msg);
                        // Reloading redraws the panels from the server's new status rather than
                        // changing them locally.
                        getAfterDetail();
                    }
                });
    }

}

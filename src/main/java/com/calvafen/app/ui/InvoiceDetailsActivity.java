/*
 * Shows one invoice's details, fetched by the id that start puts in the "id" extra. onCreate reads
 * the id and calls loadData, which shows a loading indicator and requests the detail. On success
 * the record goes to initView, which stores it in mData, fills the fields and turns State into a
 * status text, tip and icon. The first button reapplies for an invoice using the stored order id
 * and amount. The second posts a MovePositionEvent(2) and closes this screen.
 */
package com.calvafen.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.calvafen.app.R;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.databinding.ActivityInvoiceDetailsBinding;
import com.calvafen.app.event.MovePositionEvent;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.body.IdBody;
import com.calvafen.app.net.response.InvoiceDetailBean;
import com.calvafen.app.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 发票概要
 */
public class InvoiceDetailsActivity extends BaseActivity {
    private ActivityInvoiceDetailsBinding mBinding;
    private String mId;
    /**
     * Stays null until the detail request succeeds, and the first button's handler returns early
     * until then.
     */
    private InvoiceDetailBean.DataBean mData;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, InvoiceDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_invoice_details);

        mBinding.titleBar.setTitle("发票详情");
        mBinding.previewRl.setOnClickListener(view -> {
            PreViewActivity.start(this, "", "发票详情");
        });

        mId = getIntent().getStringExtra("id");
        loadData();

        mBinding.oneBtnTv.setOnClickListener(v -> {
            if (mData == null) {
                return;
            }
            // TaxMoney + "" turns the amount into a String, whatever numeric type the field has,
            // because start takes it as text.
            ApplyInvoiceActivity.start(this, mData.OrderId, mData.TaxMoney + "", "", true, "");
        });

        mBinding.twoBtnTv.setOnClickListener(v -> {
            // InvoiceManagerActivity handles MovePositionEvent by moving its pager to that
            // position, and 2 is its InvoiceActionFragment page; finish then reveals that screen
            // if it is underneath.
            EventBus.getDefault().post(new MovePositionEvent(2));
            finish();
        });
    }

    private void loadData() {
        // Both callbacks call hideLoading, so the indicator is dismissed whether the request
        // succeeds or fails.
        showLoading();
        HttpClient.getApi().getInvoiceDetail(new IdBody(mId))
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<InvoiceDetailBean>(){
                    @Override
                    public void onFail(String code, String msg) {
                        hideLoading();
                        ToastUtil.showCenter(InvoiceDetailsActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(InvoiceDetailBean bean) {
                        hideLoading();
                        initView(bean.Data);
                    }
                });
    }

    private void initView(InvoiceDetailBean.DataBean bean) {
        mData = bean;
        mBinding.moneyTv.setText(bean.TaxMoney + "元");
        mBinding.invoiceTypeTv.setText(bean.InvoiceType);
        mBinding.invoiceLookedTv.setText(bean.InvoiceLooked);
        mBinding.taxNumberTv.setText(bean.TaxNumber);
        // This field always shows fixed text rather than anything from the record.
        mBinding.nameTv.setText("以实际开票内容为准");
        mBinding.openInvoiceTimeTv.setText(bean.invoiceCreateTime);
        mBinding.createTimeTv.setText(bean.CreateTime);
        // Null and empty both count here: the date text is already set above, but the whole row is
        // hidden when there is no date.
        if (TextUtils.isEmpty(bean.invoiceCreateTime)) {
            mBinding.openInvoiceRl.setVisibility(View.GONE);
        }
        // State 0 means in progress, 1 approved, 2 refused and 3 void; any other value leaves the
        // status views as the layout defines them. For State 2 the tip shows RefuseReason. For
        // State 0 the status image keeps its layout default.
        if (bean.State == 1) {
            mBinding.statusTv.setText("审核通过");
            mBinding.statusTipTv.setText("");
            mBinding.statusImg.setImageResource(R.drawable.right);
        } else if (bean.State == 0) {
            mBinding.statusTv.setText("开票中");
            mBinding.statusTipTv.setText("正在处理，请稍等");
        } else if (bean.State == 2) {
            mBinding.statusTv.setText("拒绝");
            mBinding.statusTipTv.setText(bean.RefuseReason);
            mBinding.statusImg.setImageResource(R.drawable.refuse);
        } else if (bean.State == 3) {
            mBinding.statusTv.setText("发票作废");
            mBinding.statusTipTv.setText("");
            mBinding.statusImg.setVisibility(View.GONE);
        }

        mBinding.bankname.setText(bean.InvoiceBank);
        mBinding.bankno.setText(bean.InvoiceBankNo);
        mBinding.tel.setText(bean.invoiceMobile);
        mBinding.address.setText(bean.Address);
        mBinding.emailaddress.setText(bean.invoiceMailAddress);
    }


}

/*
 * Shows the user's single invoice header in read-only fields, or an empty view when none exists.
 * initViews binds and disables the six fields and loads once. Afterwards loadFlag records that the
 * user went to AddInvoiceHeadActivity to add or modify, so the next onResume clears the flag and
 * reloads. The add button first checks StatusUtil. Without CERT status it opens
 * EnterpriseCertActivity and leaves loadFlag unset, so returning from there does not reload.
 */
package com.calvafen.app.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.calvafen.app.R;
import com.calvafen.app.base.BaseVmFragment;
import com.calvafen.app.databinding.FragmentInvoiceHeadBinding;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.response.InvoiceBean;
import com.calvafen.app.ui.AddInvoiceHeadActivity;
import com.calvafen.app.ui.EnterpriseCertActivity;
import com.calvafen.app.utils.StatusUtil;
import com.calvafen.app.utils.ToastUtil;

public class InvoiceHeadFragment extends BaseVmFragment<FragmentInvoiceHeadBinding> {
    private EditText invoiceLookedEt;//发票抬头
    private EditText taxNumberEt;//税号
    private EditText addressEt;//地址
    private EditText invoiceBankEt;//开户银行
    private EditText invoiceBankNoEt;//银行账户
    private EditText mobileEt;//电话
    /**
     * True only between opening the add/edit screen and the next onResume; it is what triggers the
     * reload on return.
     */
    private boolean loadFlag = false;

    @Override
    protected int layoutId() {
        return R.layout.fragment_invoice_head;
    }

    @Override
    protected void initViews(View view) {
        mBinding.addInvoiceHeadTv.setOnClickListener(view1 -> {
            // Any status other than CERT sends the user to enterprise certification instead of the
            // add screen.
            if (StatusUtil.getInstance().getCurrentStatus() != StatusUtil.Status.CERT) {
                EnterpriseCertActivity.start(mActivity, null);
            } else {
                // Set before the activity starts so it is already true when this fragment resumes.
                loadFlag = true;
                AddInvoiceHeadActivity.start(mActivity, null);
            }
        });

        invoiceLookedEt = view.findViewById(R.id.invoiceLookedEt);
        taxNumberEt = view.findViewById(R.id.taxNumberEt);
        addressEt = view.findViewById(R.id.addressEt);
        invoiceBankEt = view.findViewById(R.id.invoiceBankEt);
        invoiceBankNoEt = view.findViewById(R.id.invoiceBankNoEt);
        mobileEt = view.findViewById(R.id.mobileEt);

        // The fields only display data; changes are made in AddInvoiceHeadActivity.
        invoiceLookedEt.setEnabled(false);
        taxNumberEt.setEnabled(false);
        addressEt.setEnabled(false);
        invoiceBankEt.setEnabled(false);
        invoiceBankNoEt.setEnabled(false);
        mobileEt.setEnabled(false);

        // The first load happens here because lazyLoadData is empty.
        loadData();
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (loadFlag) {
            // Cleared before loading, so a later resume without another visit to the edit screen
            // does not reload.
            loadFlag = false;
            loadData();
        }
    }

    private void loadData() {
        showLoading();
        HttpClient.getApi().getInvoice().compose(new ThreadTransformer<>()).subscribe(new RxObserver<InvoiceBean>() {
            @Override
            public void onFail(String code, String msg) {
                hideLoading();
                ToastUtil.showCenter(mActivity, msg);
            }

            @Override
            public void onSuccess(InvoiceBean invoiceBean) {
                hideLoading();
                // A body with an empty Id counts as no header, the same as a missing body or Data.
                if (invoiceBean == null || invoiceBean.Data == null || TextUtils.isEmpty(invoiceBean.Data.Id)) {
                    mBinding.emptyLl.setVisibility(View.VISIBLE);
                    mBinding.contentLl.setVisibility(View.GONE);
                } else {
                    mBinding.emptyLl.setVisibility(View.GONE);
                    mBinding.contentLl.setVisibility(View.VISIBLE);
                    invoiceLookedEt.setText(invoiceBean.Data.InvoiceLooked);
                    taxNumberEt.setText(invoiceBean.Data.TaxNumber);
                    addressEt.setText(invoiceBean.Data.Address);
                    invoiceBankEt.setText(invoiceBean.Data.InvoiceBank);
                    invoiceBankNoEt.setText(invoiceBean.Data.InvoiceBankNo);
                    mobileEt.setText(invoiceBean.Data.BillingMobile);

                    // The listener is set again on each successful load, so it passes the Data
                    // from the most recent successful response to the edit screen.
                    mBinding.modifyBtn.setOnClickListener(view -> {
                        loadFlag = true;
                        AddInvoiceHeadActivity.start(mActivity, invoiceBean.Data);
                    });
                }
            }
        });
    }
}

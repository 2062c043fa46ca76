/*
 * Collects an invoice request for one order and posts it to the server. onCreate reads the order
 * id, reopen flag and invoice id from the intent, then fires two order lookups that fill the
 * amount, the content and a saved mailing address. onResume reloads the saved invoice title into
 * the form every time the screen comes to the front. A mailing address can also be picked from a
 * server list in a bottom popup, which sets childData. submit builds the request from mInvoiceBean
 * plus either childData or mAddressBean, and on success posts an event and closes the screen.
 */
package com.calvafen.app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.adapter.PopSelectInvoiceAddressListAdapter;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.base.BaseBean;
import com.calvafen.app.databinding.ActivityApplyInvoiceBinding;
import com.calvafen.app.dialog.TipDialog2;
import com.calvafen.app.event.MovePositionEvent;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.body.ApplyAfterOderBody;
import com.calvafen.app.net.body.IdBody;
import com.calvafen.app.net.body.InvoiceMailAddress;
import com.calvafen.app.net.body.InvoiceRecordBody;
import com.calvafen.app.net.response.InvoiceBean;
import com.calvafen.app.net.response.M_InvoiceDetailModel;
import com.calvafen.app.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

//  申请发票
public class ApplyInvoiceActivity extends BaseActivity {

    private ActivityApplyInvoiceBinding mBinding;
    private String orderId;
    /**
     * Comes from the reopen extra; when true, the back button is shown and the submit button asks
     * for confirmation before calling submit.
     */
    private boolean mReopen = false;


    /**
     * Only orderId, reopen and invoiceId are read back in onCreate. With reopen true, the screen
     * shows the back button and asks for confirmation before submitting.
     */
    public static void start(Context context, String orderId, String money, String content, boolean reopen, String invoiceId) {
        Intent intent = new Intent(context, ApplyInvoiceActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("money", money);
        intent.putExtra("content", content);
        intent.putExtra("reopen", reopen);
        intent.putExtra("invoiceId", invoiceId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_apply_invoice);
        mBinding.titleBar.setTitle("申请开票");
        orderId = getIntent().getStringExtra("orderId");
        mBinding.orderIdTv.setText(orderId);
        mReopen = getIntent().getBooleanExtra("reopen", false);
        // Kept only to be sent as InvoiceDetailId in submit, where an empty string is turned into
        // null.
        invoiceId = getIntent().getStringExtra("invoiceId");
        // Must run after orderId is read above, because both requests it fires are keyed by that
        // id.
        CheckInvoiceRecord();
        mBinding.backBtn.setOnClickListener(view -> {
            finish();
        });
        if (mReopen) {
            mBinding.backBtn.setVisibility(View.VISIBLE);
        }
        mBinding.submitBtn.setOnClickListener(v -> {
            if (mReopen) {
                TipDialog2 dialog = new TipDialog2(ApplyInvoiceActivity.this);
                dialog.setOnSelectClickListener(new TipDialog2.OnSelectClickListener() {
                    @Override
                    public void ok() {
                        submit();
                    }

                    @Override
                    public void cancel() {
                    }
                });
                dialog.show();
                dialog.titleTipTv.setText("重开发票只能提交一次，请仔细核对您的开票信息。审核过程中可能会有客服与您联络，请保持电话畅通。");
            } else {
                submit();
            }
        });

        // Each tap fetches the address list again and opens the selection popup with the result.
        mBinding.selectAddressLl.setOnClickListener(v -> {
            HttpClient.getApi().GetEmailAddressList().compose(new ThreadTransformer<>()).subscribe(new RxObserver<InvoiceMailAddress>() {
                @Override
                public void onFail(String code, String msg) {
                    hideLoading();
                    ToastUtil.showCenter(ApplyInvoiceActivity.this, msg);
                }

                @Override
                public void onSuccess(InvoiceMailAddress mailAddresses) {
                    hideLoading();
                    showAddressSelect(mailAddresses);
                }
            });
        });
        mBinding.invoiceLookedRl.setOnClickListener(v -> {
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on every resume, the form and mInvoiceBean show the latest saved title
        // when the user comes back, including from AddInvoiceHeadActivity.
        loadData();

    }

    private String invoiceId;
    /**
     * Saved invoice title from loadData; submit refuses to send while it is null.
     */
    private InvoiceBean.DataBean mInvoiceBean;
    private String money;
    private String content;

    /**
     * Two independent requests for the same order; their callbacks may arrive in either order, and
     * only the second one changes the screen.
     */
    private void CheckInvoiceRecord() {
        HttpClient.getApi().CheckInvoiceRecord(new ApplyAfterOderBody(orderId)).compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean mReopenBean) {
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtil.showCenter(ApplyInvoiceActivity.this, msg);
                    }

                });

        HttpClient.getApi().ApplyInvoiceRecord(new IdBody(orderId)).compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<M_InvoiceDetailModel>() {

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtil.showCenter(ApplyInvoiceActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(M_InvoiceDetailModel bean) {
                        // Prefills the address only when the server's address has a non-empty
                        // receiver name; otherwise the user must pick one from the popup.
                        if (bean != null) {
                            if (bean.Data != null) {
                                if (bean.Data.emailAddress != null && !TextUtils.isEmpty(bean.Data.emailAddress.ReceiverName)) {
                                    setAddress(bean.Data.emailAddress);
                                }
                            }
                        }
                        // Amount and content stay as laid out when the response or its Data is
                        // missing.
                        if (bean == null || bean.Data == null) {
                            return;
                        }
                        // totalPrice is turned into text with String.valueOf and shown with a ¥
                        // prefix, so 120.5 shows as ¥120.5.
                        money = String.valueOf(bean.Data.totalPrice);
                        content = "以实际开票内容为准";
                        mBinding.moneyTv.setText("¥" + money);
                        mBinding.contentTv.setText(content);
                    }
                });
    }

    private void loadData() {
        showLoading();
        HttpClient.getApi().getInvoice().compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<InvoiceBean>() {
                    @Override
                    public void onFail(String code, String msg) {
                        hideLoading();
                        ToastUtil.showCenter(ApplyInvoiceActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(InvoiceBean invoiceDatas) {
                        hideLoading();
                        // The form and mInvoiceBean change only when a title with a non-empty Id
                        // comes back; otherwise the previous value stays, which is null on the
                        // first load.
                        if (invoiceDatas != null) {
                            if (invoiceDatas.Data != null) {
                                if (!TextUtils.isEmpty(invoiceDatas.Data.Id)) {
                                    mInvoiceBean = invoiceDatas.Data;
                                    mBinding.invoiceLookedEt.setText(invoiceDatas.Data.InvoiceLooked);
                                    mBinding.taxNumberEt.setText(invoiceDatas.Data.TaxNumber);
                                    mBinding.addressEt.setText(invoiceDatas.Data.Address);
                                    mBinding.invoiceBankEt.setText(invoiceDatas.Data.InvoiceBank);
                                    mBinding.invoiceBankNoEt.setText(invoiceDatas.Data.InvoiceBankNo);
                                    mBinding.mobileEt.setText(invoiceDatas.Data.BillingMobile);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Address prefilled from the order lookup; submit uses it only when nothing was picked in the
     * popup.
     */
    private M_InvoiceDetailModel.DataDTO.EmailAddressDTO mAddressBean;

    private void setAddress(M_InvoiceDetailModel.DataDTO.EmailAddressDTO bean) {
        if (bean == null) {
            return;
        }
        mAddressBean = bean;
        // Shown as name-phone- followed by the province, city and area ids and the street, joined
        // with no separator between them.
        mBinding.addressTv.setText(bean.ReceiverName + "-" + bean.ReceiverPhone + "-" + bean.ProvinceId + bean.CityId + bean.AreaId + bean.Street);
    }


    /**
     * 提交
     */
    private void submit() {
        // Checks run in order: a title is required first, then an address from either source.
        if (mInvoiceBean == null) {
            ToastUtil.showCenter(ApplyInvoiceActivity.this, "请选择发票抬头");
            return;
        }
        if (mAddressBean == null && childData == null) {
            ToastUtil.showCenter(ApplyInvoiceActivity.this, "请选择邮寄地址");
            return;
        }

        showLoading();

        InvoiceRecordBody body = new InvoiceRecordBody();
        // A popup pick in childData wins over the prefilled mAddressBean; the check above makes
        // sure at least one of them is non-null here.
        body.CustAddressId = childData == null ? mAddressBean.id : childData.id;

        body.orderId = orderId;
        // The invoice type is always sent as the same fixed string.
        body.InvocieType = "增值税专用发票";

        body.InvoiceDetailId = invoiceId;
        // An empty invoiceId, as when none was passed to start, is sent as null instead of an
        // empty string.
        if (TextUtils.isEmpty(body.InvoiceDetailId)) {
            body.InvoiceDetailId = null;
        }

        // These values come from mInvoiceBean as loaded, not from the text fields, so text typed
        // into the form is not sent.
        body.InvoiceBank = mInvoiceBean.InvoiceBank;
        body.InvoiceBankNo = mInvoiceBean.InvoiceBankNo;
        body.InvoiceLooked = mInvoiceBean.InvoiceLooked;
        body.Address = mInvoiceBean.Address;
        body.TaxNumber = mInvoiceBean.TaxNumber;
        body.BillingMoblie = mInvoiceBean.BillingMobile;

        HttpClient.getApi().addInvoiceRecord(body).compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean invoiceAddStatus) {
                        hideLoading();
                        ToastUtil.showCenter(ApplyInvoiceActivity.this, "提交成功");
                        // Posted on the default EventBus before finish, so subscribers elsewhere
                        // can react to the successful submission.
                        EventBus.getDefault().post(new MovePositionEvent(1));
                        finish();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        hideLoading();
                        ToastUtil.showCenter(ApplyInvoiceActivity.this, msg);
                    }

                });
    }

    /**
     * Both popups are built on first use; the title popup is kept for reuse, while the address
     * popup is dropped on dismiss.
     */
    private PopupWindow headPopupWindow, addressPopupWindow;

    /**
     * The ok button closes the popup and opens AddInvoiceHeadActivity with the current
     * mInvoiceBean, which may still be null.
     */
    private void showSelectInvoiceHead() {
        if (headPopupWindow == null) {
            View pdView = LayoutInflater.from(this).inflate(R.layout.pop_select_invoice, null, false);
            headPopupWindow = new PopupWindow(pdView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            Button okBtn = (Button) pdView.findViewById(R.id.okBtn);

            headPopupWindow.setFocusable(true);
            // A background drawable is set so that touches outside the popup dismiss it.
            headPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            headPopupWindow.setOutsideTouchable(true);
            headPopupWindow.setTouchable(true);
            headPopupWindow.setAnimationStyle(R.style.shop_anim_pop_bottom);
            headPopupWindow.setOnDismissListener(() -> {
                darkenBackground(1f);
            });

            okBtn.setOnClickListener(v -> {
                headPopupWindow.dismiss();
                AddInvoiceHeadActivity.start(ApplyInvoiceActivity.this, mInvoiceBean);
            });
        }

        // The window is dimmed on each show, and the dismiss listener restores full brightness.
        darkenBackground(0.5f);

        headPopupWindow.showAtLocation(mBinding.getRoot(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Address picked in the popup; it takes priority over mAddressBean in submit.
     */
    private InvoiceMailAddress.DataDTO childData;

    void showAddressSelect(InvoiceMailAddress mailAddresses) {
        Log.e("", "pdPopupWindow == null" + (addressPopupWindow == null));
        // The list is applied only while building the popup, and the dismiss listener nulls it, so
        // each open after a dismissal rebuilds it with the freshly fetched list.
        if (addressPopupWindow == null) {
            View pdView = LayoutInflater.from(this).inflate(R.layout.pop_get_ware_house, null, false);
            addressPopupWindow = new PopupWindow(pdView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            Button okBtn = (Button) pdView.findViewById(R.id.okBtn);
            RecyclerView rvGwh = (RecyclerView) pdView.findViewById(R.id.rv_gwh);


            rvGwh.setLayoutManager(new LinearLayoutManager(this));
            PopSelectInvoiceAddressListAdapter adapter = new PopSelectInvoiceAddressListAdapter(true);
            rvGwh.setAdapter(adapter);
            adapter.setData(mailAddresses.Data);
            adapter.setListener(new PopSelectInvoiceAddressListAdapter.onItemClickListener() {
                @Override
                public void onItemClick(InvoiceMailAddress.DataDTO data) {
                    childData = data;
                    // Picking a row updates childData and the address label at once; the popup
                    // stays open until ok or an outside touch.
                    mBinding.addressTv.setText(childData.receiverName + "-" + childData.receiverPhone + "-" + childData.provinceId + childData.cityId + childData.areaId + childData.street);
                }
            });

            addressPopupWindow.setFocusable(true);
            addressPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            addressPopupWindow.setOutsideTouchable(true);
            addressPopupWindow.setTouchable(true);
            addressPopupWindow.setAnimationStyle(R.style.shop_anim_pop_bottom);
            addressPopupWindow.setOnDismissListener(() -> {
                darkenBackground(1f);
                // Clearing the field forces the next open to build a new popup with the new list.
                addressPopupWindow = null;
            });

            okBtn.setOnClickListener(v -> {
                addressPopupWindow.dismiss();
            });
        }
        darkenBackground(0.5f);

        // Anchored to rootLl at the bottom edge, with no offset.
        addressPopupWindow.showAtLocation(mBinding.rootLl, Gravity.BOTTOM, 0, 0);
    }

}

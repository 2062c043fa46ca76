/*
 * Shows a list of company accounts that the caller supplies through setDatas, in one of two modes
 * chosen by setQIAN. In the default balance mode, an AccountAdapter row can ask for payment
 * details by id; these are shown in a dialog, and confirming the dialog posts the same id to
 * SendSaleCompanyPayInfo and toasts the server's message. Arrears mode hides the title and swaps
 * in an Account2Adapter. The fragment fetches nothing itself, so initViews must run before
 * setDatas, and setQIAN must be called before initViews for the title to be hidden.
 */
package com.calvafen.app.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvafen.app.R;
import com.calvafen.app.adapter.Account2Adapter;
import com.calvafen.app.adapter.AccountAdapter;
import com.calvafen.app.base.BaseBean;
import com.calvafen.app.base.BaseVmFragment;
import com.calvafen.app.databinding.FragmentMessageChildBinding;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.body.PayInfoBody;
import com.calvafen.app.net.response.MyAccount;
import com.calvafen.app.net.response.PayInfoBean;
import com.calvafen.app.utils.ToastUtil;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

public class AccountFragment extends BaseVmFragment<FragmentMessageChildBinding> {

    private AccountAdapter mAdapter;

    /**
     * False means balance mode. Only setQIAN sets it to true (arrears mode), and nothing resets
     * it. Both initViews and setDatas branch on it.
     */
    private boolean not_show = false;

    /**
     * Left empty on purpose: the fragment never loads data itself, and the list is filled only by
     * setDatas.
     */
    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void initViews(View view) {

        // Pull-to-refresh and load-more are off because setDatas fills the list in one go, with no
        // paging.
        mBinding.smartRefreshLayout.setEnableRefresh(false);
        mBinding.smartRefreshLayout.setEnableLoadMore(false);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        mAdapter = new AccountAdapter();
        // The id from the row is used twice: first to fetch the payment details, then again in the
        // confirm request.
        mAdapter.setListener(new AccountAdapter.OnActionListener() {
            @Override
            public void GetPayInfo(String id) {
                HttpClient.getApi().GetPayInfo(new PayInfoBody(id)).compose(new ThreadTransformer<>())
                        .subscribe(new RxObserver<PayInfoBean>() {
                            @Override
                            public void onFail(String errorCode, String message) {
                                hideLoading();
                                ToastUtil.showCenter(mActivity, message);
                            }

                            @Override
                            public void onSuccess(PayInfoBean payInfoBean) {
                                // The dialog is inflated from dialog_pay_info, and onBind fills
                                // its fields from payInfoBean.data. The mask colour is black at
                                // alpha 0x4D, that is 77/255, about 30% opacity.
                                CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_pay_info) {
                                    @Override
                                    public void onBind(CustomDialog dialog, View v) {
                                        TextView cancelButton = v.findViewById(R.id.cancelTv);
                                        TextView okButton = v.findViewById(R.id.okTv);
                                        TextView content = v.findViewById(R.id.content);
                                        // Builds four labelled lines, one per line break: account
                                        // holder name, opening bank, bank account number and
                                        // large-value bank number.
                                        content.setText("户名：" + payInfoBean.data.name + "\n开户行："
                                                + payInfoBean.data.bankName + "\n开户行账号：" + payInfoBean.data.bankAccount
                                                + "\n大额行号：" + payInfoBean.data.bankLargeNumber);
                                        TextView phone = v.findViewById(R.id.phone);
                                        // Tells the user that the transfer details above will be
                                        // sent to the mobile number bound to the account.
                                        phone.setText("将以上汇款信息发送至账户绑定手机：\n" + payInfoBean.data.mobile + " ");

                                        cancelButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                        okButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The dialog is dismissed before the request is
                                                // sent, so it closes whatever the outcome. Both
                                                // success and failure are reported only by a centred
                                                // toast.
                                                dialog.dismiss();
                                                HttpClient.getApi().SendSaleCompanyPayInfo(new PayInfoBody(id)).compose(new ThreadTransformer<>())
                                                        .subscribe(new RxObserver<BaseBean>() {
                                                            @Override
                                                            public void onFail(String errorCode, String message) {
                                                                ToastUtil.showCenter(mActivity, message);
                                                            }

                                                            @Override
                                                            public void onSuccess(BaseBean base) {
                                                                ToastUtil.showCenter(mActivity, base.Msg);
                                                            }
                                                        });
                                            }
                                        });

                                    }
                                }).setMaskColor(Color.parseColor("#4D000000"));
                            }
                        });
            }
        });
        mBinding.recyclerView.setAdapter(mAdapter);
        // This takes effect only if setQIAN was called before the views were created.
        if(not_show){
            mBinding.title.setVisibility(View.GONE);
        }
    }

    /**
     * Needs mBinding to exist. In balance mode it also needs mAdapter, so initViews must have run
     * first. Both modes read the same saleCompanyAccountList and differ only in the adapter and
     * the empty-state check.
     */
    public void setDatas(MyAccount.DataDTO data) {

        if(not_show){
            // Arrears mode: when showArrears is false, the empty view shows a "no arrears" message
            // and the list is left untouched.
            if(!data.showArrears){
                mBinding.none.setVisibility(View.VISIBLE);
                mBinding.showtext.setText("当前账户无欠款信息");
                return;
            }
            // Replaces the adapter built in initViews, so the pay-info listener set on mAdapter
            // does not apply to these rows.
            Account2Adapter adapter = new Account2Adapter();
            mBinding.recyclerView.setAdapter(adapter);
            adapter.setData(data.saleCompanyAccountList);
        }else{
            // Balance mode: when showBalance is false, the empty view reports an available balance
            // of 0 yuan and no rows are set.
            if(!data.showBalance){
                mBinding.none.setVisibility(View.VISIBLE);
                mBinding.showtext.setText("当前账户可用余额为0元");
                return;
            }
            mAdapter.setData(data.saleCompanyAccountList);
        }


    }

    /**
     * Switches the fragment to arrears mode for good, since no shown code sets not_show back to
     * false.
     */
    public void setQIAN() {
        not_show = true;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_message_child;
    }
}

/*
 * Lists invoice mailing addresses inside a fragment that reuses the address screen's layout, with
 * its title bar hidden. Pull-to-refresh and load-more both call getAddressList, which pages the
 * MInvoiceMailAddress request using pageIndex and pageRows. The first page replaces the adapter's
 * content and installs the item listener; later pages are appended. From the list a user can set
 * an address as the default, or delete it after confirming in a dialog, and each successful change
 * reloads from page 1 through autoRefresh.
 */
package com.calvafen.app.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvafen.app.R;
import com.calvafen.app.adapter.InvoiceAddressListAdapter;
import com.calvafen.app.base.BaseBean;
import com.calvafen.app.base.BaseVmFragment;
import com.calvafen.app.databinding.ActivityTakeAddressBinding;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.body.GetAddressBody;
import com.calvafen.app.net.body.IdBody;
import com.calvafen.app.net.body.InvoiceMailAddress;
import com.calvafen.app.utils.ToastUtil;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class TakeAddressFragment extends BaseVmFragment<ActivityTakeAddressBinding> implements OnRefreshLoadMoreListener {

    /**
     * Created once in initViews. onSuccess writes to this field directly instead of reading the
     * adapter back from the RecyclerView.
     */
    private InvoiceAddressListAdapter mAdapter;
    private int pageIndex = 1;
    private int pageRows = 20;

    @Override
    protected int layoutId() {
        return R.layout.activity_take_address;
    }

    @Override
    protected void initViews(View rootView) {
        mBinding.titleBar.setVisibility(View.GONE);
        mAdapter = new InvoiceAddressListAdapter();
        // The shared layout's button is relabelled for mailing addresses and opens
        // AddInvoceAddressActivity instead.
        mBinding.addAddressBtn.setText("新增邮寄地址");
        mBinding.addAddressBtn.setOnClickListener(v -> AddInvoceAddressActivity.start(getActivity(), null));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The first load runs through onRefresh, so pageIndex is 1 and the replacing branch in
        // onSuccess installs the item listener.
        mBinding.smartRefreshLayout.autoRefresh();
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageIndex is advanced before the request and is read back in onSuccess to decide between
        // replacing and appending; onFail steps it back so a retry asks for the same page.
        pageIndex++;
        getAddressList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarting at 1 is what makes onSuccess replace the list instead of appending to it.
        pageIndex = 1;
        getAddressList();
    }


    private void getAddressList() {
        showLoading();
        GetAddressBody body = new GetAddressBody();
        body.pageIndex = pageIndex;
        body.pageRows = pageRows;
        // Uses the same IsDefault sort field as the customer address request.
        body.sortField = "IsDefault";
        HttpClient.getApi().MInvoiceMailAddress(body).compose(new ThreadTransformer<InvoiceMailAddress>())
                .subscribe(new RxObserver<InvoiceMailAddress>() {
                    @Override
                    public void onFail(String errorCode, String message) {
                        hideLoading();
                        ToastUtil.showCenter(getActivity(), message);
                        // Keeps the page at 1 or above, so a failed refresh cannot drop it to 0.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        mBinding.smartRefreshLayout.finishLoadMore();
                        mBinding.smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSuccess(InvoiceMailAddress bean) {
                        hideLoading();
                        // The indicators are stopped first, so they end on every success path,
                        // including a null Data.
                        mBinding.smartRefreshLayout.finishLoadMore();
                        mBinding.smartRefreshLayout.finishRefresh();
                        if (bean.Data != null) {
                            // Visibility follows only this response's row count, not what the
                            // adapter already holds from earlier pages.
                            if (bean.Data.size() > 0) {
                                mBinding.emailTv.setVisibility(View.GONE);
                                mBinding.emptyImg.setVisibility(View.GONE);
                            } else {
                                mBinding.emailTv.setVisibility(View.VISIBLE);
                                mBinding.emptyImg.setVisibility(View.VISIBLE);
                            }
                            // Page 1 replaces the data and passes the listener along with it.
                            // Later pages only call addData, so the listener from the latest
                            // first-page load stays in effect.
                            if (pageIndex == 1) {
                                mAdapter.setData(bean, new InvoiceAddressListAdapter.OnItemClickListener() {
                                    @Override
                                    public void onSelectAddress(InvoiceMailAddress.DataDTO dataBean) {
                                        // Sets the default by the row's id. On success it shows
                                        // the server's Msg and reloads from page 1, so the list
                                        // reflects the change.
                                        HttpClient.getApi().SetDefault(new IdBody(dataBean.id))
                                                .compose(new ThreadTransformer<BaseBean>())
                                                .subscribe(new RxObserver<BaseBean>() {
                                                    @Override
                                                    public void onFail(String errorCode, String message) {
                                                        // A failed request only shows the message; the list
                                                        // is not reloaded.
                                                        ToastUtil.showCenter(getActivity(), message);
                                                    }

                                                    @Override
                                                    public void onSuccess(BaseBean value) {
                                                        ToastUtil.showCenter(getActivity(), value.Msg);
                                                        mBinding.smartRefreshLayout.autoRefresh();
                                                    }
                                                });
                                    }

                                    @Override
                                    public void onDelete(InvoiceMailAddress.DataDTO dataBean) {
                                        // Deletion waits for a confirmation dialog built from
                                        // dialog_tip3; the cancel button only dismisses it.
                                        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_tip3) {
                                            @Override
                                            public void onBind(CustomDialog dialog, View v) {
                                                TextView cancelTv = v.findViewById(R.id.cancelTv);
                                                TextView okTv = v.findViewById(R.id.okTv);
                                                TextView tipTitleTv = v.findViewById(R.id.tipTitleTv);
                                                tipTitleTv.setText("确认删除该地址吗？");
                                                cancelTv.setText("取消");
                                                okTv.setText("确认");
                                                cancelTv.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                                okTv.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // The dialog is closed before the delete request is
                                                        // sent. The request's outcome is reported only by
                                                        // toast, and a success reloads the list.
                                                        dialog.dismiss();
                                                        HttpClient.getApi().DeleteData(new IdBody(dataBean.id))
                                                                .compose(new ThreadTransformer<BaseBean>())
                                                                .subscribe(new RxObserver<BaseBean>() {
                                                                    @Override
                                                                    public void onFail(String errorCode, String message) {
                                                                        ToastUtil.showCenter(getActivity(), message);
                                                                    }

                                                                    @Override
                                                                    public void onSuccess(BaseBean value) {
                                                                        ToastUtil.showCenter(getActivity(), value.Msg);
                                                                        mBinding.smartRefreshLayout.autoRefresh();
                                                                    }
                                                                });
                                                    }
                                                });
                                            }
                                        }).setMaskColor(Color.parseColor("#4D000000"));
                                    }
                                });
                            } else {
                                // Later pages are appended, and the listener set with page 1 is
                                // left in place.
                                mAdapter.addData(bean.Data);
                            }
                            // Load-more stays on while the adapter holds fewer items than the
                            // server's Total. For example, with Total 45 and 20 rows per page, it
                            // is still on at 40 items and turns off after the third page brings
                            // the count to 45.
                            mBinding.smartRefreshLayout.setEnableLoadMore(mAdapter.getItemCount() < bean.Total);
                        } else {
                            // A null Data shows the empty views but leaves the adapter contents
                            // and the load-more setting unchanged.
                            mBinding.emailTv.setVisibility(View.VISIBLE);
                            mBinding.emptyImg.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}

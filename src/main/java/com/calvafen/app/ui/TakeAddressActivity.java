/*
 * Shows the customer's addresses in one of two modes, chosen by the "isSelect" extra that start
 * puts in the Intent. In select mode it lists approved addresses with AddressListAdapter and hands
 * the tapped entry to a static callback before closing. Otherwise it pages through the customer's
 * address list with ManagerAddressListAdapter. In both modes the pull-to-refresh layout's refresh
 * and load-more events call getAddressList, which picks the request by the same flag and casts the
 * RecyclerView's adapter back to the type set up in onCreate.
 */
package com.calvafen.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvafen.app.R;
import com.calvafen.app.adapter.AddressListAdapter;
import com.calvafen.app.adapter.ManagerAddressListAdapter;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.callback.CommonCallback;
import com.calvafen.app.databinding.ActivityTakeAddressBinding;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.body.GetAddressBody;
import com.calvafen.app.net.response.AddressListBean;
import com.calvafen.app.net.response.ManagerAddressListBean;
import com.calvafen.app.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class TakeAddressActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    private ActivityTakeAddressBinding mBinding;
    /**
     * Static because a callback cannot travel inside the Intent, so start stores it here for the
     * new instance to read. It is cleared after one delivery, so each stored listener is called at
     * most once.
     */
    private static CommonCallback<AddressListBean.DataBean> mListener;
    private boolean isSelect = false;
    /**
     * A 1-based page number, sent only in management mode; onRefresh resets it to 1 and onLoadMore
     * advances it.
     */
    private int pageIndex = 1;
    private int pageRows = 20;

    /**
     * Passes an empty address id and a null listener, so a tap in select mode only closes the
     * screen.
     */
    public static void start(Context context, boolean isSelect) {
        start(context, isSelect, "", null);
    }

    /**
     * The listener is stored in the static field before launching. Calling start again before the
     * first screen delivers a selection replaces the stored listener.
     */
    public static void start(Context context, boolean isSelect, String addressId, CommonCallback<AddressListBean.DataBean> listener) {
        mListener = listener;
        Intent intent = new Intent(context, TakeAddressActivity.class);
        intent.putExtra("isSelect", isSelect);
        intent.putExtra("addressId", addressId);
        context.startActivity(intent);
    }

    /**
     * The id the caller passed in; in select mode it is given to the adapter through
     * setSelectAddressId.
     */
    public String addressId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_take_address);
        // The management title is set first and is replaced below when the screen opens in select
        // mode.
        mBinding.titleBar.setTitle("收货地址管理");
        isSelect = getIntent().getBooleanExtra("isSelect", false);
        addressId = getIntent().getStringExtra("addressId");
        // The adapter type chosen here must match the cast in getAddressList's success handlers,
        // which read the adapter back from the RecyclerView.
        if (isSelect) {
            mBinding.titleBar.setTitle("选择收货地址");
            AddressListAdapter adapter = new AddressListAdapter(isSelect);
            adapter.setSelectAddressId(addressId);
            adapter.setListener(new AddressListAdapter.OnItemClickListener() {
                @Override
                public void onSelectAddress(AddressListBean.DataBean bean) {
                    // The callback fires once and is cleared before finish, so the static field no
                    // longer holds the caller's listener after this screen closes.
                    if (mListener != null) {
                        mListener.callBack(bean);
                        mListener = null;
                    }
                    finish();
                }
            });
            mBinding.addAddressBtn.setOnClickListener(v -> {
                AddAddressActivity.start(this, null, true);
            });
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(TakeAddressActivity.this));
            mBinding.recyclerView.setAdapter(adapter);
        } else {
            ManagerAddressListAdapter adapter = new ManagerAddressListAdapter(new ManagerAddressListAdapter.OnItemClickListener() {
                @Override
                public void onSelectAddress(ManagerAddressListBean.DataDTO.PageResultDTO.DataDTO2 bean) {

                }

                @Override
                public void onDelete(ManagerAddressListBean.DataDTO.PageResultDTO.DataDTO2 bean) {
                    // After a delete, the list is reloaded through autoRefresh, which goes through
                    // onRefresh and so starts again from page 1.
                    mBinding.smartRefreshLayout.autoRefresh();
                }
            });
            mBinding.addAddressBtn.setOnClickListener(v -> {
                AddAddressActivity.start(this, null, true);
            });
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(TakeAddressActivity.this));
            mBinding.recyclerView.setAdapter(adapter);
        }
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The first load runs through onRefresh, so pageIndex is 1 without a separate call.
        mBinding.smartRefreshLayout.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageIndex moves before the request is made, and a failed page steps it back. Select
        // mode sends no page number, so its request is the same for refresh and load-more.
        pageIndex++;
        getAddressList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        getAddressList();
    }

    private void getAddressList() {
        // showLoading is paired with a hideLoading call in every success and failure callback
        // below.
        showLoading();
        if (isSelect) {
            // The approved-address request carries no paging body, so each call, refresh or
            // load-more, asks for the same full list.
            HttpClient.getApi().GetApprovedAddressList()
                    .compose(new ThreadTransformer<AddressListBean>())
                    .subscribe(new RxObserver<AddressListBean>() {
                        @Override
                        public void onFail(String errorCode, String message) {
                            hideLoading();
                            ToastUtil.showCenter(TakeAddressActivity.this, message);
                            // Both finish calls are made because the same handler serves refresh
                            // and load-more, and the observer does not know which one started the
                            // request.
                            mBinding.smartRefreshLayout.finishLoadMore();
                            mBinding.smartRefreshLayout.finishRefresh();
                        }

                        @Override
                        public void onSuccess(AddressListBean value) {
                            hideLoading();
                            AddressListAdapter adapter = (AddressListAdapter) mBinding.recyclerView.getAdapter();
                            // A null or empty list clears the adapter and shows the empty image.
                            // In this mode the email text view is left as it was.
                            if (value.Data == null || value.Data.size() <= 0) {
                                if (adapter != null) {
                                    adapter.setData(new ArrayList<>());
                                }
                                mBinding.emptyImg.setVisibility(View.VISIBLE);
                                mBinding.smartRefreshLayout.finishLoadMore();
                                mBinding.smartRefreshLayout.finishRefresh();
                            } else {
                                if (adapter != null) {
                                    adapter.setData(value.Data);
                                    mBinding.emptyImg.setVisibility(View.GONE);
                                    mBinding.emailTv.setVisibility(View.GONE);
                                    mBinding.smartRefreshLayout.finishLoadMore();
                                    mBinding.smartRefreshLayout.finishRefresh();
                                }

                            }
                        }
                    });
        } else {
            GetAddressBody body = new GetAddressBody();
            body.pageIndex = pageIndex;
            body.pageRows = pageRows;
            // Asks the server to sort the rows by the IsDefault field.
            body.sortField = "IsDefault";
            HttpClient.getApi().getCustAddressList(body).compose(new ThreadTransformer<ManagerAddressListBean>())
                    .subscribe(new RxObserver<ManagerAddressListBean>() {
                        @Override
                        public void onFail(String errorCode, String message) {
                            hideLoading();
                            ToastUtil.showCenter(TakeAddressActivity.this, message);
                            // Undoes the increment made in onLoadMore, so a retried load-more asks
                            // for the same page. Page 1 is never stepped below.
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            mBinding.smartRefreshLayout.finishLoadMore();
                            mBinding.smartRefreshLayout.finishRefresh();
                        }

                        @Override
                        public void onSuccess(ManagerAddressListBean bean) {
                            hideLoading();
                            // The indicators are stopped before any branching, so they end on both
                            // the empty and the filled path.
                            mBinding.smartRefreshLayout.finishLoadMore();
                            mBinding.smartRefreshLayout.finishRefresh();
                            ManagerAddressListAdapter adapter = (ManagerAddressListAdapter) mBinding.recyclerView.getAdapter();
                            // Each level, Data, pageResult and data, is checked for null before
                            // size is read; any null or an empty list counts as empty. Either way
                            // the adapter receives bean.Data unchanged.
                            if (bean.Data == null || bean.Data.pageResult == null || bean.Data.pageResult.data == null || bean.Data.pageResult.data.size() <= 0) {
                                if (adapter != null) {
                                    adapter.setData(bean.Data);
                                }
                                mBinding.emptyImg.setVisibility(View.VISIBLE);
                                mBinding.emailTv.setVisibility(View.VISIBLE);
                            } else {
                                mBinding.emptyImg.setVisibility(View.GONE);
                                mBinding.emailTv.setVisibility(View.GONE);
                                if (adapter != null) {
                                    adapter.setData(bean.Data);
                                }
                                mBinding.smartRefreshLayout.setEnableLoadMore(adapter.getItemCount() < bean.Data.pageResult.errorCode);
                            }
                        }
                    });
        }
    }
}

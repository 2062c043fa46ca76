/*
 * Shows one filtered, paged list of orders and carries out the actions on each row.
 * Pull-to-refresh sets page to 1 and load-more raises it. Both go through loadData, which posts
 * OrderBody(page, mStatus, InStatus), then either replaces or appends the adapter's rows and turns
 * load-more off once the adapter holds Total rows. Row buttons reach the fragment through the
 * adapter's OnActionListener: some open other screens with the order Id, and others ask for
 * confirmation in a TipDialog1 before calling the API. Successful changes post a RefreshEvent, and
 * onEvent answers it and two other events with an auto-refresh that starts again at page 1.
 */
package com.calvafen.app.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.calvafen.app.R;
import com.calvafen.app.adapter.OrderFragmentAdapter;
import com.calvafen.app.adapter.PayModeAdapter;
import com.calvafen.app.base.BaseBean;
import com.calvafen.app.base.BaseVmFragment;
import com.calvafen.app.databinding.FragmentOrderBinding;
import com.calvafen.app.dialog.TipDialog1;
import com.calvafen.app.event.MovePositionEvent;
import com.calvafen.app.event.OrderCloseEvent;
import com.calvafen.app.event.RefreshEvent;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.body.CancelOrderBody;
import com.calvafen.app.net.body.IdBody;
import com.calvafen.app.net.body.OrderBody;
import com.calvafen.app.net.body.OrderConfirmBody;
import com.calvafen.app.net.response.OrderInfoBean;
import com.calvafen.app.net.response.SellItemDataBean;
import com.calvafen.app.ui.ApplyInvoiceActivity;
import com.calvafen.app.ui.ConfirmOrderActivity;
import com.calvafen.app.ui.ContractManagerActivity;
import com.calvafen.app.ui.PayActivity;
import com.calvafen.app.ui.PaymentApplicationFormActivity;
import com.calvafen.app.utils.CacheUtil;
import com.calvafen.app.utils.NumberUtil;
import com.calvafen.app.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

public class OrderFragment extends BaseVmFragment<FragmentOrderBinding> implements OnRefreshLoadMoreListener {
    /**
     * The 1-based number of the page last requested. onRefresh resets it, onLoadMore raises it
     * before the request, and a failed later page steps it back.
     */
    private int page = 1;
    /**
     * Sent as inStatus in every OrderBody. It is null for most tabs and 0 for the uninvoiced tab
     * built by OrderListFragment.
     */
    private Integer InStatus;
    private String mStatus;
    private RecyclerView recyclerView;
    private OrderFragmentAdapter mAdapter;

    /**
     * Each cancel or confirm click builds a new dialog and stores it here, replacing the previous
     * reference.
     */
    private TipDialog1 cancelDialog;
    private TipDialog1 confirmDialog;

    /**
     * status is sent as text in OrderBody and inStatus is passed unchanged, null included.
     * OrderListFragment gives "" for the all-orders and uninvoiced tabs. Both are kept in the
     * arguments too, so that a fragment the system recreates lists the same orders.
     */
    public OrderFragment(String status, Integer inStatus) {
        super();
        this.mStatus = status;
        this.InStatus = inStatus;
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        bundle.putSerializable("inStatus", inStatus);
        setArguments(bundle);
    }

    /**
     * Sets no fields. mStatus and InStatus are filled only when initViews reads them back from the
     * arguments.
     */
    public OrderFragment() {
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initViews(View v) {
        // requireArguments throws when no arguments were set, so the fragment must first have been
        // built with the two-argument constructor. These reads overwrite the fields with the saved
        // copies.
        mStatus = requireArguments().getString("status");
        InStatus = (Integer) requireArguments().getSerializable("inStatus");
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more is not offered while the rows do not fill the view.
        mBinding.smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // mAdapter is the same object that loadData later fills, and it is replaced whenever
        // initViews runs again.
        mBinding.recyclerView.setAdapter(mAdapter = new OrderFragmentAdapter());
        // Each callback receives the row's DataBean. The actions here pass on its Id.
        mAdapter.setListener(new OrderFragmentAdapter.OnActionListener() {
            @Override
            public void cancel(OrderInfoBean.DataBean dataBean) {
                cancelOrder(dataBean.Id);
            }

            @Override
            public void pay(OrderInfoBean.DataBean dataBean) {
                //支付公共界面
                PayActivity.start(getActivity(), dataBean.Id);
            }

            @Override
            public void againBuy(OrderInfoBean.DataBean dataBean) {
                try {
                    // Errors from the request arrive in onFail as a message. The catch below
                    // covers only exceptions thrown while the call is built and subscribed.
                    HttpClient.getApi().BuyAgainVerification(new IdBody(dataBean.Id))
                            .compose(new ThreadTransformer<>())
                            .subscribe(new RxObserver<BaseBean>() {
                                @Override
                                public void onFail(String code, String message) {
                                    ToastUtil.showCenter(mActivity,message);
                                }

                                @Override
                                public void onSuccess(BaseBean data) {
                                    // A reply can arrive through onSuccess with Success false. Its
                                    // Msg is then shown and no order screen opens.
                                    if(data.Success){
                                        ConfirmOrderActivity.start(mActivity, dataBean.Id);
                                    }else {
                                        //warning message
                                        ToastUtil.showCenter(mActivity,data.Msg);
                                    }
                                }
                            });
                } catch (Exception e) {
                    Toast.makeText(mActivity, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void applyServer(OrderInfoBean.DataBean dataBean) {
                //TODO 申请售后
            }

            @Override
            public void confirm(OrderInfoBean.DataBean dataBean) {
                confirmDialog(dataBean);
            }

            @Override
            public void more(OrderInfoBean.DataBean dataBean) {

            }

            @Override
            public void applyList(OrderInfoBean.DataBean dataBean) {
                //申请单列表
                try {
                    SellItemDataBean.DataBean data = new SellItemDataBean.DataBean();
                    PaymentApplicationFormActivity.start(mActivity, dataBean.Id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void applyInvoice(OrderInfoBean.DataBean dataBean) {
                //开票
                LogUtils.d(dataBean);
                // The order total goes over as text, and the remaining arguments are fixed empty
                // strings and false.
                ApplyInvoiceActivity.start(mActivity, dataBean.Id,""+dataBean.totalText,"",false,"");
            }

            @Override
            public void Usable(OrderInfoBean.DataBean dataBean) {
                // Posts the order Id to Ugre. On success a toast is shown, and the RefreshEvent
                // makes the list reload from page 1.
                HttpClient.getApi().Ugre(new OrderConfirmBody(dataBean.Id))
                        .compose(new ThreadTransformer<>())
                        .subscribe(new RxObserver<BaseBean>() {
                            @Override
                            public void onFail(String code, String message) {
                                hideLoading();
                                ToastUtil.showCenter(getContext(),message);
                            }

                            @Override
                            public void onSuccess(BaseBean data) {
                                hideLoading();
                                ToastUtil.showCenter(getContext(),"已催促卖家尽快发货,请耐心等待");
                                EventBus.getDefault().post(new RefreshEvent());
                            }
                        });
            }

            @Override
            public void toContractManager(OrderInfoBean.DataBean dataBean) {
                //合同管理
                ContractManagerActivity.start(getContext(), dataBean.Id);
            }
        });
    }

    private void confirmDialog(OrderInfoBean.DataBean dataBean) {
        // ok() sends the order Id to orderRepectStatus behind the loading view, while cancel()
        // does nothing and the order is left as it is.
        confirmDialog = new TipDialog1(getContext());
        confirmDialog.setOnSelectClickListener(new TipDialog1.OnSelectClickListener() {
            @Override
            public void ok() {
                showLoading();
                HttpClient.getApi().orderRepectStatus(new OrderConfirmBody(dataBean.Id))
                        .compose(new ThreadTransformer<>())
                        .subscribe(new RxObserver<BaseBean>() {
                            @Override
                            public void onFail(String code, String message) {
                                hideLoading();
                                ToastUtil.showCenter(getContext(), message);
                            }

                            @Override
                            public void onSuccess(BaseBean data) {
                                hideLoading();
                                ToastUtil.showCenter(getContext(), "收货成功");
                                EventBus.getDefault().post(new RefreshEvent());
                            }
                        });
            }

            @Override
            public void cancel() {

            }
        });
        confirmDialog.show();
        confirmDialog.titleTipTv.setText("是否确认收货？");
    }

    @Override
    protected void lazyLoadData() {
        // 懒加载数据
        if (CacheUtil.getInstance().isLogin()) {

            // autoRefresh fires onRefresh, so the first load runs as a page-1 refresh. When the
            // user is not logged in, the list stays unloaded until an event triggers a refresh.
            mBinding.smartRefreshLayout.autoRefresh();
        }

    }

   //待审核 = 0,
   //待付款 = 1,
   //待发货 = 2,
   //待收货 = 3,
   //已完成 = 101,
   //未开票=-1
   //已取消 = 150,

    private void loadData() {
        // Each call is one request for the current value of page. The listener that calls it has
        // already set page, so callers must update page first.
        HttpClient.getApi().getOrderList(new OrderBody(page, mStatus, InStatus)).compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<OrderInfoBean>() {
                    @Override
                    public void onFail(String code, String message) {
                        // Both finish calls run because the failing request may be either a
                        // refresh or a load-more.
                        mBinding.smartRefreshLayout.finishRefresh();
                        mBinding.smartRefreshLayout.finishLoadMore();
                        // A failed page is asked for again by the next load-more.
                        if (page > 1) page--;
                    }

                    @Override
                    public void onSuccess(OrderInfoBean data) {
                        mBinding.smartRefreshLayout.finishRefresh();
                        //处理一下数据
                        // Only an empty first page shows the empty view; an empty later page is
                        // appended as nothing, so the rows stay and load-more ends.
                        if (page == 1 && (data == null || data.Data == null || data.Data.size() == 0)) {
                            //说明没有更多数据了
                            mBinding.emptyRl.setVisibility(View.VISIBLE);
                            mBinding.recyclerView.setVisibility(View.GONE);
                        } else {
                            mBinding.emptyRl.setVisibility(View.GONE);
                            mBinding.recyclerView.setVisibility(View.VISIBLE);
                            if (page == 1) {
                                mBinding.smartRefreshLayout.finishRefresh();
                                // setData replaces the rows on page 1, so a refresh never stacks
                                // its rows on top of the old ones.
                                mAdapter.setData(data.Data,mActivity);
                            } else {
                                mAdapter.addData(data.Data);
                                mBinding.smartRefreshLayout.finishLoadMore();
                            }
                            // Example: with Total 25 and 20 rows held after page 1, load-more
                            // stays on. After page 2 adds 5 more, 25 is not below 25, so load-more
                            // is switched off.
                            if (mAdapter.getItemCount() < data.Total) {
                                //有数据
                                mBinding.smartRefreshLayout.setEnableLoadMore(true);
                            } else {
                                //说明没有更多数据了
                                mBinding.smartRefreshLayout.setEnableLoadMore(false);
                            }
                        }
                    }

                });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before loadData reads it, and onFail takes it back if the request fails.
        page++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Starting over at page 1 makes loadData replace the rows instead of appending them.
        page = 1;
        loadData();
    }

    private void cancelOrder(String id) {
        // ok() sends the cancel request for this id behind the loading view, and cancel() closes
        // the choice with no request.
        cancelDialog = new TipDialog1(getContext());
        cancelDialog.setOnSelectClickListener(new TipDialog1.OnSelectClickListener() {
            @Override
            public void ok() {
                showLoading();
                HttpClient.getApi().cancelOrder(new CancelOrderBody(id))
                        .compose(new ThreadTransformer<>())
                        .subscribe(new RxObserver<BaseBean>() {
                            @Override
                            public void onFail(String code, String message) {
                                hideLoading();
                                ToastUtil.showCenter(getContext(), message);
                            }

                            @Override
                            public void onSuccess(BaseBean data) {
                                hideLoading();
                                ToastUtil.showCenter(getContext(), "取消成功");
                                EventBus.getDefault().post(new RefreshEvent());
                            }
                        });
            }

            @Override
            public void cancel() {

            }
        });
        cancelDialog.show();
        cancelDialog.titleTipTv.setText("是否确认取消订单？");
    }

    @Override
    public void onEvent(Object event) {
        // 刷新数据
        if (event instanceof RefreshEvent) {
            mBinding.smartRefreshLayout.autoRefresh();
        }
        // Order-closed and move-position events reload the list the same way a RefreshEvent does.
        if (event instanceof OrderCloseEvent || event instanceof MovePositionEvent) {
            mBinding.smartRefreshLayout.autoRefresh();
        }
    }

    private PayModeAdapter adapter;
    private Dialog payDialog;
    private Dialog passwordDialog;
    private TextView timeTv;
    /**
     * Countdown in milliseconds: 172800000 ms is 48 hours, lowered by 1000 on each tick.
     */
    private long timeCount = 172800000;
    /**
     * Runs a one-second countdown on messages with what == 1 and updates timeTv when it is set.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                timeCount -= 1000;
                // Once the remaining time reaches zero, no further tick is scheduled, so the
                // countdown stops and the label keeps its last value.
                if (timeCount <= 0) {
                    return true;
                }
                if (timeTv != null) {
                    timeTv.setText("支付剩余时间：" + NumberUtil.formatTime(timeCount));
                }
                // Removing pending ticks before scheduling the next one keeps a single tick
                // queued, even if several were sent.
                mHandler.removeMessages(1);
                mHandler.sendEmptyMessageDelayed(1, 1000);
            }
            return true;
        }
    });



}

/*
 * Loads one order from the server each time the screen resumes, fills the bound layout with its
 * times, products, delivery details, amount, remark and invoice rows, and picks the bottom action
 * buttons from the numeric order status. Two message handlers run countdowns: `handler` counts
 * down `mExpiredTimestamp` once a second for an unpaid order, and `mHandler` counts down
 * `timeCount` in the payment sheet. Cancelling an order and confirming receipt each call the
 * server, post a `RefreshEvent` and then reload this screen. A separate payment path fetches the
 * pay modes, shows them in a bottom sheet, and collects a password through an on-screen keypad.
 * `pay(data, body, dialog)` submits the payment and maps its failure codes to dialog choices.
 */
package com.calvafen.app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zhouwei.library.CustomPopWindow;
import com.calvafen.app.R;
import com.calvafen.app.adapter.OrderProductsInfoAdapter;
import com.calvafen.app.adapter.PayModeAdapter;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.base.BaseBean;
import com.calvafen.app.base.BaseBody;
import com.calvafen.app.databinding.ActivityOrderDetailsBinding;
import com.calvafen.app.dialog.PayFailDialog;
import com.calvafen.app.dialog.PayFailDialog1;
import com.calvafen.app.dialog.TipDialog1;
import com.calvafen.app.event.RefreshEvent;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.body.CancelOrderBody;
import com.calvafen.app.net.body.IdBody;
import com.calvafen.app.net.body.OrderConfirmBody;
import com.calvafen.app.net.body.PayBody;
import com.calvafen.app.net.response.BooleanBean;
import com.calvafen.app.net.response.OrderDetailsBean;
import com.calvafen.app.net.response.OrderInfoBean;
import com.calvafen.app.net.response.PayModesBean;
import com.calvafen.app.net.response.SellItemDataBean;
import com.calvafen.app.ui.view.PasswordInputTwo;
import com.calvafen.app.utils.DateUtil;
import com.calvafen.app.utils.DisplayUtil;
import com.calvafen.app.utils.NumberUtil;
import com.calvafen.app.utils.OrderInfoHelper;
import com.calvafen.app.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The only input is the order id in the "orderId" extra. Everything shown is rebuilt from the
 * latest server response, and click lambdas capture that response's data object.
 */
public class OrderDetailsActivity extends BaseActivity {
    private ActivityOrderDetailsBinding mBinding;
    /**
     * Read once in `onCreate` and reused by every `loadData`, including the reloads after
     * cancelling or confirming receipt.
     */
    private String mOrderId;

    /**
     * This is 48 hours in milliseconds: 1000 × 60 × 60 × 48 = 172,800,000. Each `mHandler` tick
     * subtracts 1000, and `showPayDialog` never resets it, so a later sheet continues from
     * whatever is left.
     */
    private long timeCount = 1000 * 60 * 60 * 48;

    /**
     * Assigned only in `showPayDialog`. Until then it is null, which is why the tick in `mHandler`
     * checks it before writing.
     */
    private TextView timeTv;
    private RecyclerView recyclerView;
    private PayModeAdapter adapter;
    private Dialog payDialog, passwordDialog;

    /**
     * Message 1 lowers `timeCount` by a second and redraws the remaining time. Once the value
     * reaches 0 or less it returns without rescheduling, so the chain ends and the text keeps its
     * last value. For example, with 2000 left, one tick shows the 1000 value and the next tick
     * drops to 0 and stops.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 1) {
                timeCount -= 1000;
                if (timeCount <= 0) {
                    return true;
                }

                if (timeTv != null) {
                    timeTv.setText("支付剩余时间：" + NumberUtil.formatTime(timeCount));
                }
                // Dropping any pending tick before scheduling the next one keeps at most one
                // delayed tick queued. A second `sendEmptyMessage(1)` therefore merges into the
                // running chain instead of doubling its rate, though it still takes one extra
                // second off.
                mHandler.removeMessages(1);
                mHandler.sendEmptyMessageDelayed(1, 1000);
            }
            return true;
        }
    });

    /**
     * The "orderId" key must match the one `onCreate` reads.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `mBinding` is set here before `onResume` runs `loadData`, and every later method writes
        // through it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_details);

        // A missing extra leaves this null and it is passed into `IdBody` as is.
        mOrderId = getIntent().getStringExtra("orderId");

        initTitle();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Loading here rather than in `onCreate` refreshes the status whenever the user comes back
        // from payment, contract or after-sales screens.
        loadData();
    }

    private void initTitle() {
        // The status bar colour matches the title bar background set below.
        getWindow().setStatusBarColor(Color.parseColor("#0b73ca"));
        mBinding.titleBar.setTitle("订单详情");
        // 背景
        mBinding.titleBar.setTitleColor("#0B73CA");
        // 标题字体
        mBinding.titleBar.setTitleTextColor("#FFFFFF");
        mBinding.titleBar.setBackImg(R.mipmap.icon_white_back);
    }

    // 倒计时
    private int mExpiredTimestamp = 0;

    /**
     * Both callbacks hide the loading indicator. On failure the server message is shown and the
     * views keep whatever they last displayed.
     */
    private void loadData() {
        showLoading();
        HttpClient.getApi().getOrderDetails(new IdBody(mOrderId))
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<OrderDetailsBean>() {
                    @Override
                    public void onFail(String code, String msg) {
                        hideLoading();
                        ToastUtil.showCenter(OrderDetailsActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(OrderDetailsBean baseBean) {
                        hideLoading();

                        OrderDetailsBean.DataBean data = baseBean.Data;
                        initView(data);
                    }
                });
    }

    // 订单详情
    private void initView(OrderDetailsBean.DataBean data) {

        // 挂牌或特卖
        if (data.SellType == 0) {
            mBinding.typeTv.setText("挂牌商品");
        } else {
            mBinding.typeTv.setText("特卖商品");
        }

        mBinding.idTv.setText(data.Id);//订单编号
        mBinding.createOrderTimeTv.setText(data.Creatime);//生成订单时间
        mBinding.auditOrderTimeTv.setText(data.AuditTime);//审核订单时间
        mBinding.payOrderTimeTv.setText(data.PayTime);//付款时间
        mBinding.deliveryTimeTv.setText(data.DeliveryTime);//发货时间
        mBinding.receiverTimeTv.setText(data.ReceivingTime);//收货时间

        // Every row is shown first and the payment-time row gets back its payment time, so a
        // reload after a status change cannot keep a row hidden or an unpaid order's deadline.
        mBinding.shenhe.setVisibility(View.VISIBLE);
        mBinding.fukuan.setVisibility(View.VISIBLE);
        mBinding.fahuo.setVisibility(View.VISIBLE);
        mBinding.shouhuo.setVisibility(View.VISIBLE);
        mBinding.zhifu.setVisibility(View.VISIBLE);
        mBinding.remarkLL.setVisibility(View.VISIBLE);
        mBinding.BillingLL.setVisibility(View.VISIBLE);
        mBinding.sendGoodsRl.setVisibility(View.VISIBLE);
        mBinding.jie.setText("");
        mBinding.outTimeTv.setVisibility(View.GONE);
        mBinding.payOrderTimeTv.setVisibility(View.VISIBLE);

        // 审核时间
        if (TextUtils.isEmpty(data.AuditTime)) {
            mBinding.shenhe.setVisibility(View.GONE);
        }
        // 付款时间
        if (TextUtils.isEmpty(data.PayTime)) {
            mBinding.fukuan.setVisibility(View.GONE);
        }
        // 发货时间
        if (TextUtils.isEmpty(data.DeliveryTime)) {
            mBinding.fahuo.setVisibility(View.GONE);
        }
        // 收货时间
        if (TextUtils.isEmpty(data.ReceivingTime)) {
            mBinding.shouhuo.setVisibility(View.GONE);
        }

        // 商品信息
        try {
            OrderProductsInfoAdapter orderProductsInfoAdapter = new OrderProductsInfoAdapter();
            mBinding.productRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mBinding.productRecyclerView.setAdapter(orderProductsInfoAdapter);
            orderProductsInfoAdapter.setData(data.Items);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // 收货信息/提货信息
        if (data.Way == 1) {
            mBinding.expressTv.setText("卖家配送");//运输方式
            mBinding.goodMsgTv.setText("收货人信息");//收货信息
            mBinding.nameTv.setText(data.ReceiverName);//名字
            mBinding.phoneTv.setText(data.ReceiverPhone);//电话
            try {
                //收货地址
                mBinding.addressTv.setText(data.CusAddress.ProvinceId + data.CusAddress.CityId + data.CusAddress.AreaId + data.CusAddress.Street);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {//买家自提
            mBinding.expressTv.setText("买家自提");
            mBinding.goodMsgTv.setText("提货信息");
            mBinding.nameTv.setText(data.ReceiverName);//姓名
            mBinding.phoneTv.setText(data.ReceiverPhone);//电话
            try {
                mBinding.addressTv.setText(data.Addr);//地址
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //总计+含税
        mBinding.countMoneyTv.setText(data.TotalAmountText + "(含税-" + data.PaymentWayCopy + ")");

        // `PayMode` is compared with null, so it is a boxed value. Null hides the payment row;
        // otherwise `PayModeCopy` is written last and is the text that stays on screen.
        if (data.PayMode == null) {
            mBinding.zhifu.setVisibility(View.GONE);
        } else {
            if (data.PayMode == 0) {
                mBinding.payModeTv.setText("余额支付");
            } else if (data.PayMode == 1) {
                mBinding.payModeTv.setText("信用支付");
            } else if (data.PayMode == 2) {
                mBinding.payModeTv.setText("民生支付");
            } else if (data.PayMode == 3) {
                mBinding.payModeTv.setText("线下支付");
            }
            mBinding.payModeTv.setText(data.PayModeCopy);//支付方式
        }
        mBinding.remarkTv.setText(data.Remark);//订单备注
        // 订单备注为空时隐藏订单备注
        if (TextUtils.isEmpty(data.Remark)) {
            mBinding.remarkLL.setVisibility(View.GONE);
        }
        /*
        发票类型
         */
        if (TextUtils.isEmpty(data.invoiceRemark)) {
            mBinding.BillingLL.setVisibility(View.GONE);
        }
        mBinding.BillingTv.setText(data.invoiceRemark == null ? "" : data.invoiceRemark);


        boolean isShowSendGoods = false;

        // The derived state string only decides the rejected-order layout and whether the shipping
        // section shows. The status label itself comes from `OrderStatusCopy`.
        String state = OrderInfoHelper.getStatus(data.Status + "", data.AfterState);
        mBinding.stateTv.setText(data.OrderStatusCopy);
        mBinding.detailsTv.setText(data.Description);

        // Only shipped or completed orders set `isShowSendGoods`. Every other state, including one
        // that matches none of these strings, leaves the shipping section hidden.
        if ("超时关闭".equals(state) || "待审核".equals(state)) {
            // 不显示发货信息
        } else if ("审核未通过".equals(state)) {
            mBinding.stateTv.setVisibility(View.GONE);
            // The status copy is enlarged 1.5× and followed by a space and the refusal reason. For
            // a five-character status copy, characters 0 to 5 get the span.
            Spannable span = new SpannableString(data.OrderStatusCopy + " " + data.Refused);
            span.setSpan(new RelativeSizeSpan(1.5f), 0, data.OrderStatusCopy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBinding.detailsTv.setText(span);
        } else if ("待付款".equals(state) || "待发货".equals(state) || "订单取消".equals(state)) {
            // 不显示发货信息
        } else if ("已发货".equals(state) || "已完成".equals(state)) {
            isShowSendGoods = true;
        }


        if (!isShowSendGoods) {
            mBinding.sendGoodsRl.setVisibility(View.GONE);
        }

        // 根据订单状态显示底部操作按钮
        String stat = String.valueOf(data.Status);

        // All three buttons start hidden so that a reload after a status change shows only the new
        // state's buttons.
        mBinding.oneTv.setVisibility(View.GONE);
        mBinding.twoTv.setVisibility(View.GONE);
        mBinding.threeTv.setVisibility(View.GONE);
        // The expiry countdown stops and its text clears for the same reason. Removing any queued
        // message 0 also keeps an unpaid reload from starting a second chain that would tick twice
        // as fast.
        handler.removeMessages(0);
        mBinding.details2Tv.setText("");
        // Statuses 0, 10 and 15 offer only cancellation.
        if ("0".equals(stat) || "10".equals(stat) || "15".equals(stat)) {
            mBinding.threeTv.setVisibility(View.VISIBLE);
            mBinding.threeTv.setText("取消订单");
            mBinding.threeTv.setOnClickListener(v -> cancelOrder(data.Id));
        } else if ("1".equals(stat)) {
            mBinding.oneTv.setVisibility(View.VISIBLE);
            mBinding.twoTv.setVisibility(View.VISIBLE);
            mBinding.threeTv.setVisibility(View.VISIBLE);

            mBinding.detailsTv.setText("剩余支付时间：");
            // The deadline is copied before message 0 is sent immediately, so the first countdown
            // text appears without waiting a second.
            mExpiredTimestamp = data.ExpiredTimestamp;
            handler.sendEmptyMessage(0);
            mBinding.threeTv.setText("立即支付");
            mBinding.threeTv.setOnClickListener(v -> {
                PayActivity.start(this, data.Id);
            });
            mBinding.oneTv.setText("合同管理");
            mBinding.oneTv.setOnClickListener(v -> toContractManager(data));
            mBinding.twoTv.setText("付款申请单");
            mBinding.twoTv.setOnClickListener(v -> applyList(data));
            // In this state the payment-time row shows the payment deadline in place of the
            // payment time, even while no payment time is set.
            mBinding.fukuan.setVisibility(View.VISIBLE);
            mBinding.jie.setText("支付有效期");
            mBinding.outTimeTv.setText(data.ExpiredTime + "");
            mBinding.outTimeTv.setVisibility(View.VISIBLE);
            mBinding.payOrderTimeTv.setVisibility(View.GONE);
        } else if ("2".equals(stat)) {
            mBinding.oneTv.setVisibility(View.VISIBLE);
            mBinding.twoTv.setVisibility(View.VISIBLE);

            mBinding.oneTv.setText("合同管理");
            mBinding.oneTv.setOnClickListener(v -> toContractManager(data));
            mBinding.twoTv.setText("付款申请单");
            mBinding.twoTv.setOnClickListener(v -> applyList(data));
        } else if ("101".equals(stat)) {
            mBinding.threeTv.setVisibility(View.VISIBLE);
            mBinding.threeTv.setText("再次购买");
            mBinding.threeTv.setOnClickListener(v -> againBuy(data));

            // Status 101 always offers buying again. When `InvoiceStatus` is 0, 2 or 3 and
            // `AfterState` is not 0, it also shows the payment-application and contract buttons;
            // `threeTv` is set again to the same action.
            if (data.InvoiceStatus == 0 || data.InvoiceStatus == 2 || data.InvoiceStatus == 3) {
                if (data.AfterState != 0) {
                    mBinding.threeTv.setVisibility(View.VISIBLE);
                    mBinding.threeTv.setText("再次购买");
                    mBinding.threeTv.setOnClickListener(v -> againBuy(data));

                    mBinding.twoTv.setVisibility(View.VISIBLE);
                    mBinding.twoTv.setText("付款申请单");
                    mBinding.twoTv.setOnClickListener(v -> applyList(data));

                    mBinding.oneTv.setVisibility(View.VISIBLE);
                    mBinding.oneTv.setText("合同管理");
                    mBinding.oneTv.setOnClickListener(v -> toContractManager(data));
                }
            }
        } else if ("20".equals(stat)
                || "150".equals(stat)
                || "98".equals(stat)
                || "95".equals(stat)
                || "99".equals(stat)
                || "89".equals(stat)
                || data.AfterState == 1) {
            mBinding.threeTv.setVisibility(View.VISIBLE);
            mBinding.threeTv.setText("重新购买");
            mBinding.threeTv.setOnClickListener(v -> againBuy(data));
        } else if ("3".equals(stat)) {
            mBinding.twoTv.setVisibility(View.VISIBLE);
            mBinding.twoTv.setText("付款申请单");
            mBinding.twoTv.setOnClickListener(v -> applyList(data));
            mBinding.threeTv.setVisibility(View.VISIBLE);
            mBinding.threeTv.setText("确认收货");
            mBinding.threeTv.setOnClickListener(v -> confirmDialog(data));//收货确认
            mBinding.oneTv.setVisibility(View.VISIBLE);
            mBinding.oneTv.setText("合同管理");
            mBinding.oneTv.setOnClickListener(v -> toContractManager(data));
        } else if ("115".equals(stat)) {
            mBinding.twoTv.setVisibility(View.VISIBLE);
            mBinding.twoTv.setText("付款申请单");
            mBinding.twoTv.setOnClickListener(v -> applyList(data));
        } else if ("120".equals(stat)) {
            mBinding.twoTv.setVisibility(View.VISIBLE);
            mBinding.twoTv.setText("付款申请单");
            mBinding.twoTv.setOnClickListener(v -> applyList(data));
        } else if ("130".equals(stat)) {
            mBinding.twoTv.setVisibility(View.VISIBLE);
            mBinding.twoTv.setText("付款申请单");
            mBinding.twoTv.setOnClickListener(v -> applyList(data));
        }
        // This runs after the status chain for any status. When delivery days apply and
        // `AfterState` is -1, it replaces whatever `threeTv` held, for example "确认收货" for status
        // 3, with the after-sales request.
        if (data.DeliveryDays && data.AfterState == -1) {
            mBinding.threeTv.setVisibility(View.VISIBLE);
            mBinding.threeTv.setText("申请售后");
            mBinding.threeTv.setOnClickListener(v -> applyServer(data));
        }
    }

    /**
     * Shows the remaining value first, then lowers it by one. Starting at 3, it shows 3, 2 and 1,
     * then replaces the text with the timeout notice when the value reaches 0. A value that is
     * already 0 or less shows the notice at its first tick.
     */
    private Handler handler = new Handler() {
        // `initView` and `onDestroy` stop this countdown by removing its queued messages;
        // otherwise it stops only when the value reaches zero.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mBinding.details2Tv.setText(DateUtil.timeConversion(mExpiredTimestamp));
            mExpiredTimestamp--;
            if (mExpiredTimestamp <= 0) {
                mBinding.details2Tv.setText("已超时");
            } else {
                // It reschedules only while the value is still positive, so each chain sends one
                // message per second until the timeout text is shown.
                handler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    /**
     * Tapping `moreTv` opens a popup 120 dp wide drawn upward over the button. Only its first
     * option is used, and that option closes the popup and opens contract management; the second
     * option is hidden.
     */
    private void setMoreAction(ActivityOrderDetailsBinding binding, OrderDetailsBean.DataBean data) {
        binding.moreTv.setOnClickListener(v -> {
            View contentView = LayoutInflater.from(OrderDetailsActivity.this).inflate(R.layout.dialog_select, null);
            TextView cancelTv = contentView.findViewById(R.id.cancelTv);
            TextView okTv = contentView.findViewById(R.id.okTv);
            // Sizes are converted from dp by screen density. At density 3 the width is 360 px and
            // the vertical offset is −(button height + 288) px, which places the popup above the
            // anchor.
            CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(OrderDetailsActivity.this)
                    .size((int) (getResources().getDisplayMetrics().density * 120), ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setView(contentView)
                    .create()
                    .showAsDropDown(binding.moreTv, 0, -(binding.moreTv.getHeight() + (int) (getResources().getDisplayMetrics().density * 96)));

            cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow.dissmiss();
                    toContractManager(data);
                }
            });
            okTv.setVisibility(View.GONE);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing every message here keeps the expiry countdown from writing into `mBinding`
        // after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Kept in a field so its title view can be reached after `show()`.
     */
    private TipDialog1 cancelDialog;

    // 取消
    private void cancelOrder(String id) {
        // Confirming sends the cancel request. On success a `RefreshEvent` lets other screens
        // refresh, and this screen reloads to show the new status and buttons. The cancel choice
        // does nothing.
        cancelDialog = new TipDialog1(this);
        cancelDialog.setOnSelectClickListener(new TipDialog1.OnSelectClickListener() {
            @Override
            public void ok() {
                showLoading();
                HttpClient.getApi().cancelOrder(new CancelOrderBody(id))
                        .compose(new ThreadTransformer<>())
                        .subscribe(new RxObserver<BaseBean>() {
                            @Override
                            public void onFail(String code, String msg) {
                                hideLoading();
                                ToastUtil.showCenter(OrderDetailsActivity.this, msg);
                            }

                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                hideLoading();
                                ToastUtil.showCenter(OrderDetailsActivity.this, "取消成功");
                                EventBus.getDefault().post(new RefreshEvent());
                                loadData();
                            }
                        });
            }

            @Override
            public void cancel() {

            }
        });
        cancelDialog.show();
        // The title is set after `show()`, the order every `TipDialog1` use in this class follows.
        cancelDialog.titleTipTv.setText("是否确认取消订单？");
    }


    // 重新购买
    public void againBuy(OrderDetailsBean.DataBean data) {
        try {
            HttpClient.getApi().BuyAgainVerification(new IdBody(data.Id))
                    .compose(new ThreadTransformer<>())
                    .subscribe(new RxObserver<BaseBean>() {
                        @Override
                        public void onFail(String code, String msg) {
                            ToastUtil.showCenter(OrderDetailsActivity.this, msg);
                        }

                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            if (baseBean.Success) {
                                ConfirmOrderActivity.start(OrderDetailsActivity.this, data.Id);
                            } else {
                                ToastUtil.showCenter(OrderDetailsActivity.this, baseBean.Msg);
                            }
                        }
                    });


        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    // 收货确认
    private TipDialog1 confirmDialog;

    /**
     * This follows the same flow as `cancelOrder`, but sends the receipt confirmation and
     * refreshes on success.
     */
    private void confirmDialog(OrderDetailsBean.DataBean data) {
        confirmDialog = new TipDialog1(this);
        confirmDialog.setOnSelectClickListener(new TipDialog1.OnSelectClickListener() {
            @Override
            public void ok() {
                showLoading();
                HttpClient.getApi().orderRepectStatus(new OrderConfirmBody(data.Id))
                        .compose(new ThreadTransformer<>())
                        .subscribe(new RxObserver<BaseBean>() {
                            @Override
                            public void onFail(String code, String msg) {
                                hideLoading();
                                ToastUtil.showCenter(OrderDetailsActivity.this, msg);
                            }

                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                hideLoading();
                                ToastUtil.showCenter(OrderDetailsActivity.this, "收货成功");
                                EventBus.getDefault().post(new RefreshEvent());
                                loadData();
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

    // 合同管理
    public void toContractManager(OrderDetailsBean.DataBean data) {
        ContractManagerActivity.start(this, data.Id);
    }

    // 付款申请单
    public void applyList(OrderDetailsBean.DataBean data) {
        try {
            new SellItemDataBean.DataBean();
            PaymentApplicationFormActivity.start(this, data.Id);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 申请售后
    public void applyServer(OrderDetailsBean.DataBean data) {
        if (data.AfterState == -1) {
            OrderInfoBean.DataBean order = new OrderInfoBean.DataBean();
            order.Id = data.Id;
            ApplyAfterSalesActivity.start(this, order);
        } else {
            AfterSaleDetailsActivity.start(this, data.Id, data.Items.get(0).Title);
        }
    }

    // 付款
    public void pay(OrderDetailsBean.DataBean data) {
        HttpClient.getApi().hasPayPassword(new BaseBody())
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<BooleanBean>() {
                    @Override
                    public void onSuccess(BooleanBean baseBean) {
                        if (!baseBean.Data) {
                            PayFailDialog1 failDialog = new PayFailDialog1(OrderDetailsActivity.this);
                            failDialog.setOnSelectClickListener(new TipDialog1.OnSelectClickListener() {
                                @Override
                                public void ok() {
                                    PayPwdActivity.CODE = "-3003";
                                    PayManagerActivity.start(OrderDetailsActivity.this);
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                            failDialog.show();
                            failDialog.titleTv.setVisibility(View.GONE);
                            // The dialog text is set after `show()`, in the same order as the
                            // other dialogs here.
                            failDialog.errTv.setText("您还未设置支付密码，请前往设置-支付管理，设置支付密码后再进行支付?\r\n");
                            failDialog.okTv.setText("设置支付密码");
                            failDialog.cancelTv.setText("稍后设置");
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    /**
     * Fetches the user's pay modes and removes the first one titled "线下支付". The first remaining
     * mode is marked as selected. For example, [余额, 线下, 信用] becomes [余额, 信用] with 余额 selected. An
     * exception, such as an empty list, is printed and the sheet is still requested.
     */
    private void getPayModes(OrderDetailsBean.DataBean data) {
        showLoading();
        HttpClient.getApi().getUserPayModes(new BaseBody())
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<PayModesBean>() {
                    @Override
                    public void onSuccess(PayModesBean baseBean) {
                        hideLoading();
                        try {
                            int index = -1;
                            for (int i = 0; i < baseBean.Data.PayModes.size(); i++) {
                                if ("线下支付".equals(baseBean.Data.PayModes.get(i).Title)) {
                                    index = i;
                                    break;
                                }
                            }
                            if (index != -1) {
                                baseBean.Data.PayModes.remove(index);
                            }
                            baseBean.Data.PayModes.get(0).isSelect = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        showPayDialog(data, baseBean);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        hideLoading();
                        ToastUtil.showCenter(OrderDetailsActivity.this, msg);
                    }
                });
    }

    /**
     * Without a response body it returns and shows nothing. Otherwise it builds a full-width
     * bottom sheet each call and points `timeTv` at this sheet, so `mHandler` writes its countdown
     * there.
     */
    private void showPayDialog(OrderDetailsBean.DataBean data, PayModesBean bean) {
        if (bean == null || bean.Data == null) {
            return;
        }
        List<PayModesBean.DataBean.PayModesChildBean> payModes = bean.Data.PayModes;
        payDialog = new Dialog(OrderDetailsActivity.this, R.style.MySimpleDialog);
        View view = View.inflate(OrderDetailsActivity.this, R.layout.dialog_pay_order, null);
        payDialog.setContentView(view);

        timeTv = view.findViewById(R.id.timeTv);
        view.findViewById(R.id.closeRl).setOnClickListener(v -> {
            payDialog.dismiss();
        });
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PayModeAdapter();
        recyclerView.setAdapter(adapter);

        TextView moneyTv = view.findViewById(R.id.moneyTv);
        moneyTv.setText(data.TotalAmount + "");

        // Only a selected mode that needs a password leads on to the password dialog. The sheet is
        // dismissed in every case, including when reading the selection throws.
        view.findViewById(R.id.payNowBtn).setOnClickListener(v -> {
            try {
                PayModesBean.DataBean.PayModesChildBean selectBean = adapter.getSelect();
                if (selectBean != null) {
                    if (selectBean.NeedPayPassword) {
                        showPasswordDialog(data, selectBean);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            payDialog.dismiss();
        });

        Window window = payDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Starts or merges into the `mHandler` countdown with an immediate tick.
        mHandler.sendEmptyMessage(1);

        // The sheet was just created, so this check passes and the modes are bound right before it
        // is shown.
        if (!payDialog.isShowing()) {
            try {
                adapter.setData(payModes);
            } catch (Exception e) {
                e.printStackTrace();
            }
            payDialog.show();
        }
    }

    /**
     * A bottom dialog 450 dp high with its own keypad. Each digit key appends to the input view's
     * text, clear-all empties it, and clear-one removes the last character.
     */
    private void showPasswordDialog(OrderDetailsBean.DataBean data, PayModesBean.DataBean.PayModesChildBean selectBean) {
        passwordDialog = new Dialog(OrderDetailsActivity.this, R.style.MySimpleDialog);
        View view = View.inflate(OrderDetailsActivity.this, R.layout.dialog_pay_order_password, null);
        passwordDialog.setContentView(view);
        Window window = passwordDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(this, 450));
        passwordDialog.show();
        PasswordInputTwo pwdInputView = view.findViewById(R.id.pwdInputView);
        pwdInputView.setOnFinishListener(new PasswordInputTwo.OnFinishListener() {
            @Override
            public void setOnPasswordFinished() {
                if (pwdInputView.getText().toString().length() >= 6) {
                    pwdInputView.getText().toString();
                }
            }
        });
        // Closing only dismisses this dialog; the "forget" link opens payment management.
        passwordDialog.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordDialog.dismiss();
            }
        });
        passwordDialog.findViewById(R.id.tv_dop_forget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayManagerActivity.start(OrderDetailsActivity.this);
            }
        });
        passwordDialog.findViewById(R.id.numOne).setOnClickListener(v -> {
            pwdInputView.setText(pwdInputView.getText().toString() + "1");
        });
        passwordDialog.findViewById(R.id.numTwo).setOnClickListener(v -> {
            pwdInputView.setText(pwdInputView.getText().toString() + "2");
        });
        passwordDialog.findViewById(R.id.numThree).setOnClickListener(v -> {
            pwdInputView.setText(pwdInputView.getText().toString() + "3");
        });
        passwordDialog.findViewById(R.id.numFour).setOnClickListener(v -> {
            pwdInputView.setText(pwdInputView.getText().toString() + "4");
        });
        passwordDialog.findViewById(R.id.numFive).setOnClickListener(v -> {
            pwdInputView.setText(pwdInputView.getText().toString() + "5");
        });
        passwordDialog.findViewById(R.id.numSix).setOnClickListener(v -> {
            pwdInputView.setText(pwdInputView.getText().toString() + "6");
        });
        passwordDialog.findViewById(R.id.numSeven).setOnClickListener(v -> {
            pwdInputView.setText(pwdInputView.getText().toString() + "7");
        });
        passwordDialog.findViewById(R.id.numEight).setOnClickListener(v -> {
            pwdInputView.setText(pwdInputView.getText().toString() + "8");
        });
        passwordDialog.findViewById(R.id.numNine).setOnClickListener(v -> {
            pwdInputView.setText(pwdInputView.getText().toString() + "9");
        });
        passwordDialog.findViewById(R.id.numCleanAll).setOnClickListener(v -> {
            pwdInputView.setText("");
        });
        passwordDialog.findViewById(R.id.numZero).setOnClickListener(v -> {
            pwdInputView.setText(pwdInputView.getText().toString() + "0");
        });
        passwordDialog.findViewById(R.id.numCleanOne).setOnClickListener(v -> {
            String password = pwdInputView.getText().toString();
            // The guard keeps an empty input from calling `substring` with -1. For example, "1234"
            // becomes "123".
            if (password.length() > 0) {
                pwdInputView.setText(password.substring(0, password.length() - 1));
            }
        });
    }

    /**
     * On success it dismisses the dialog passed in, posts a `RefreshEvent` and opens the
     * payment-success screen. On failure it shows a `PayFailDialog` whose texts and buttons depend
     * on the error code.
     */
    private void pay(OrderDetailsBean.DataBean data, PayBody body, Dialog dialog) {
        showLoading();

        HttpClient.getApi().orderPay(body)
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        hideLoading();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        EventBus.getDefault().post(new RefreshEvent());
                        PaymentSuccessfulActivity.start(OrderDetailsActivity.this);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        hideLoading();
                        // This local `dialog` shadows the method parameter, so inside `onFail` the
                        // name refers to the failure dialog, not the dialog that was passed in.
                        PayFailDialog dialog = new PayFailDialog(OrderDetailsActivity.this);
                        dialog.setOnSelectClickListener(new TipDialog1.OnSelectClickListener() {
                            @Override
                            public void ok() {
                                // OK always closes any open password dialog first. Codes -3002 (no
                                // password set) and -3003 (wrong password) are passed on through
                                // `PayPwdActivity.CODE` before payment management opens.
                                if (passwordDialog != null) {
                                    passwordDialog.dismiss();
                                }
                                if ("-3002".equals(code) || "-3003".equals(code)) {
                                    PayPwdActivity.CODE = code;
                                    PayManagerActivity.start(OrderDetailsActivity.this);
                                } else {
                                    try {
                                        new SellItemDataBean.DataBean();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void cancel() {
                                // The cancel button acts only for -3005, where it closes the
                                // password dialog and opens recharging.
                                if ("-3005".equals(code)) {
                                    if (passwordDialog != null) {
                                        passwordDialog.dismiss();
                                    }
                                    RechargeInfoActivity.start(OrderDetailsActivity.this);
                                }
                            }
                        });
                        dialog.show();

                        // The texts are set after `show()`. -3002 and -3003 use fixed messages,
                        // while -3005 and all other codes show the server's message.
                        if ("-3002".equals(code)) {
                            dialog.errTv.setText("支付密码未设置，请先设置");
                            dialog.okTv.setText("前往设置");
                        } else if ("-3003".equals(code)) {
                            dialog.errTv.setText("支付密码不正确");
                            dialog.okTv.setText("重置密码");
                        } else if ("-3005".equals(code)) {
                            dialog.errTv.setText(msg);
                            dialog.okTv.setText("查看付款申请单");
                            dialog.cancelTv.setText("前往充值");
                        } else {
                            dialog.errTv.setText(msg);
                        }
                    }
                });

    }
}

/*
 * Runs the order-confirmation screen: it fetches a priced draft order from the server, shows its
 * delivery way, products, total and settlement way, and finally submits it as a new order. A
 * launch either passes a request through the static mData or passes only an order id, which
 * fetches the draft by re-confirming that order. Either reply goes to decode, which stores it in
 * mConfirmOrderResponse, fills the views and installs the listeners. Changing the address or
 * warehouse updates the shared selection fields and calls getSkuList to reprice the products.
 * getSkuList and createOrder read mConfirmOrderResponse, so they need decode to have run first.
 */
package com.calvafen.app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.calvafen.app.R;
import com.calvafen.app.adapter.PayAdapter;
import com.calvafen.app.adapter.ProductsInfoAdapter;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.databinding.ActivityConfirmOrderBinding;
import com.calvafen.app.dialog.OrderVerifyDialog;
import com.calvafen.app.dialog.TipDialog1;
import com.calvafen.app.event.RefreshEvent;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.body.CancelOrderBody;
import com.calvafen.app.net.body.ConfirmOrderRequest;
import com.calvafen.app.net.body.CreateOrderBody;
import com.calvafen.app.net.body.IdBody;
import com.calvafen.app.net.response.AddressListBean;
import com.calvafen.app.net.response.ConfirmOrderResponse;
import com.calvafen.app.net.response.CreateOrderBean;
import com.calvafen.app.net.response.SearchSkuRequest;
import com.calvafen.app.net.response.SellItemDataBean;
import com.calvafen.app.net.response.SettlementWayListBean;
import com.calvafen.app.net.response.SkuListBean;
import com.calvafen.app.utils.NumberUtil;
import com.calvafen.app.utils.ToastUtil;
import com.hjq.toast.ToastUtils;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 确认订单页
 */
public class ConfirmOrderActivity extends BaseActivity {
    private ActivityConfirmOrderBinding mBinding;
    /**
     * Static, so every instance shares it and each start call overwrites it; null makes onCreate
     * take the reorder-by-id path.
     */
    public static ConfirmOrderRequest mData; //确认订单数据
    /**
     * Set only by decode; getSkuList, createOrder and the product adapter all read this reply
     * object, and they edit it in place.
     */
    private ConfirmOrderResponse mConfirmOrderResponse; //确认订单返回数据
    /**
     * On the express path decode fills only Id, which is all that createOrder and getSkuList read;
     * setAddress replaces it and the warehouse picker clears it.
     */
    private AddressListBean.DataBean selectAddress; //选择收货地址
    /**
     * Taken from the reply on the pickup path; setAddress clears it, so at most one of address and
     * warehouse is kept after a user pick.
     */
    private SellItemDataBean.DataBean.WareHouseBean selectWareHouse; //选择自提仓库
    /**
     * decode builds a default from the reply and the pay popup may replace it; createOrder parses
     * its value string back into an Integer.
     */
    private SettlementWayListBean.DataBean mSettlementWay; //选择结算方式

    /**
     * The request goes through the static mData rather than the Intent, so onCreate reads it
     * directly.
     */
    public static void start(Context context, ConfirmOrderRequest data) {
        Intent starter = new Intent(context, ConfirmOrderActivity.class);
        mData = data;
        context.startActivity(starter);
    }

    /**
     * Clearing mData here is what sends onCreate to the ConfirmOrderAgain branch, which reads the
     * "id" extra.
     */
    public static void start(Context context, String id) {
        Intent starter = new Intent(context, ConfirmOrderActivity.class);
        mData = null;
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        // The binding from this call is the one every later view access goes through.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_order);
        mBinding.titleBar.setTitle("确认订单");
        if (mData == null) {
            String id = getIntent().getStringExtra("id");
            // The id is wrapped in a CancelOrderBody. Success goes to decode, which also installs
            // the listeners; on failure only a toast appears and mConfirmOrderResponse stays null.
            HttpClient.getApi()
                    .ConfirmOrderAgain(new CancelOrderBody(id))
                    .compose(new ThreadTransformer<>())
                    .subscribe(new RxObserver<ConfirmOrderResponse>() {
                        @Override
                        public void onFail(String code, String msg) {
                            ToastUtil.showCenter(ConfirmOrderActivity.this, msg);
                        }

                        @Override
                        public void onSuccess(ConfirmOrderResponse bean) {
                            decode(bean);
                        }
                    });
        } else {
            // Listeners are installed right away on this path, before the reply arrives; the
            // submit handler returns early while the reply is null. decode calls initListener
            // again, and that just replaces the same handlers.
            confimOrder();
            initListener();
        }
    }

    /**
     * Built lazily; its dismiss listener nulls it, so the next open inflates a fresh window and a
     * fresh PayAdapter.
     */
    private PopupWindow payPopupWindow;
    private PayAdapter payAdapter;

    /**
     * Called with the settlement-way list fetched by the pay row's click handler. The list is
     * loaded into the adapter on every show, and the popup is anchored at the bottom of the root
     * layout.
     */
    private void showPaySelect(SettlementWayListBean data) {
        Log.e("", "pdPopupWindow == null" + (payPopupWindow == null));
        if (payPopupWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.pop_select_express, null, false);
            payPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            TextView title = view.findViewById(R.id.title);
            // The title is set only when the window is built, from whichever settlement way is
            // current at that moment.
            title.setText(mSettlementWay.text + "");
            Button okBtn = view.findViewById(R.id.okBtn);
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

            recyclerView.setLayoutManager(new LinearLayoutManager(ConfirmOrderActivity.this));
            payAdapter = new PayAdapter();
            recyclerView.setAdapter(payAdapter);

            payPopupWindow.setFocusable(true);
            // A background drawable together with outside-touchable lets a tap outside the popup
            // dismiss it.
            payPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            payPopupWindow.setOutsideTouchable(true);
            payPopupWindow.setTouchable(true);
            payPopupWindow.setAnimationStyle(R.style.shop_anim_pop_bottom);
            payPopupWindow.setOnDismissListener(() -> payPopupWindow = null);


            // If nothing is selected in the adapter, the previous way is kept; either way the
            // label shows the current choice before the popup closes.
            okBtn.setOnClickListener(v -> {
                if (payAdapter.getSelect() != null) {
                    mSettlementWay = payAdapter.getSelect();
                }
                mBinding.paytype.setText(mSettlementWay.text + "");
                payPopupWindow.dismiss();

            });
        }
        payAdapter.setDatas(data.Data);
        payPopupWindow.showAtLocation(mBinding.rootLl, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 确认订单
     */
    private void confimOrder() {
        // mData is posted as is; the reply is handled exactly like the reorder path, through
        // decode.
        HttpClient.getApi().ConfirmOrder(mData)
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<ConfirmOrderResponse>() {
                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtil.showCenter(ConfirmOrderActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(ConfirmOrderResponse bean) {

                        decode(bean);
                    }
                });
    }

    /**
     * 获取商品列表
     */
    private void getSkuList() {
        // Re-queries SKUs for the current category, address or warehouse, series and way, then
        // reprices the shown products. It casts the list's adapter, so it must not run before
        // decode has set one.
        showLoading();
        SearchSkuRequest data = new SearchSkuRequest();
        data.categoryId = mConfirmOrderResponse.data.baseOrderInfo.categoryId;
        if (selectAddress != null) {
            data.customAddressId = selectAddress.Id;
        }
        if (selectWareHouse != null) {
            data.warehouseId = selectWareHouse.id;
        }
        // On the buy-again path there is no request: the series and way come from the order.
        data.sellItemId = mData == null ? mConfirmOrderResponse.data.baseOrderInfo.productInfos.get(0).sellItemId : mData.sellItemId;
        data.way = mData == null ? mConfirmOrderResponse.data.baseOrderInfo.way : mData.way;
        // paymentWay and packageId always come from the reply, on both launch paths.
        data.paymentWay = mConfirmOrderResponse.data.baseOrderInfo.paymentWay;
        data.packageId = mConfirmOrderResponse.data.baseOrderInfo.packageId;
        HttpClient.getApi().getAllSkusParam(data)
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<SkuListBean>() {
                    @Override
                    public void onFail(String code, String msg) {
                        hideLoading();
                        ToastUtil.showCenter(ConfirmOrderActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(SkuListBean bean) {
                        hideLoading();
                        ProductsInfoAdapter adapter = (ProductsInfoAdapter) mBinding.productRecyclerView.getAdapter();
                        // Each product scans the SKU list for an equal key. A match clears
                        // isEmpty, copies price and skuId, and stops the scan. Each mismatch sets
                        // isEmpty to true, so a product with no match ends up empty. For example,
                        // with SKU keys [A, B] a product with key B is set true at A, then false
                        // at B; a product with key C ends true.
                        mConfirmOrderResponse.data.baseOrderInfo.productInfos.forEach(productInfosDTO -> {
                            if (!bean.data.skus.isEmpty()) {
                                for (int i = 0; i < bean.data.skus.size(); i++) {
                                    SkuListBean.DataDTO.SkusDTO skusDTO = bean.data.skus.get(i);
                                    if (productInfosDTO.SkuKey.equals(skusDTO.skuKey)) {
                                        productInfosDTO.isEmpty = false;
                                        LogUtils.i(skusDTO.price);
                                        productInfosDTO.unitPrice = skusDTO.price;
                                        productInfosDTO.skuId = skusDTO.skuId;
                                        LogUtils.i(productInfosDTO.unitPrice);
                                        break;
                                    } else {
                                        productInfosDTO.isEmpty = true;
                                    }
                                }
                            } else {
                                productInfosDTO.isEmpty = true;
                            }
                            // Every product's quantity is reset to 0 after repricing, whether or
                            // not it matched.
                            productInfosDTO.number = 0;
                        });
                        // The adapter gets the same list objects, then the listener set in decode
                        // recomputes the total from their totalPrice values.
                        adapter.setData(mConfirmOrderResponse.data.baseOrderInfo.productInfos, mConfirmOrderResponse.data.searchSku);
                        adapter.getListener().onPrice();
                    }
                });
    }


    /**
     * Stores the reply and builds the whole screen from it: the default settlement way, the
     * address or warehouse section chosen by way, the pay-way handler, the product list and total,
     * and then the shared listeners.
     */
    private void decode(ConfirmOrderResponse response) {
        mConfirmOrderResponse = response;
        //结算方式
        mSettlementWay = new SettlementWayListBean.DataBean();
        mSettlementWay.isSelect = true;
        mSettlementWay.text = "款到发货";
        mSettlementWay.value = String.valueOf(response.data.baseOrderInfo.settlementWay);
        // Way 1 is express and anything else is pickup; mWay keeps this choice for createOrder,
        // which sends 1 or 0.
        if (1 == response.data.baseOrderInfo.way) {
            //快递
            mWay = 1;
            //仓库隐藏
            mBinding.warehouseRl.setVisibility(View.GONE);
            mBinding.selectAddressRl.setVisibility(View.VISIBLE);
            mBinding.tipTv.setText(tipPeiSong);
            //需要获取默认收货地址
            getDefaultAddress();
            mBinding.expressTipTv.setText("卖家配送");
            // The reply's custAddress is read without a null check on this path.
            ConfirmOrderResponse.DataDTO.BaseOrderInfoDTO.CustAddressDTO bean = response.data.baseOrderInfo.custAddress;
            mBinding.addAddressRl.setVisibility(View.GONE);
            mBinding.selectAddressRl.setVisibility(View.VISIBLE);
            if (bean.isDefault) {
                mBinding.defaultTv.setVisibility(View.VISIBLE);
            } else {
                mBinding.defaultTv.setVisibility(View.GONE);
            }
            mBinding.nameTv.setText(bean.receiverName);
            mBinding.photoTv.setText(bean.receiverPhone);
            // The line is the province, city and area fields followed by the street, concatenated
            // as the reply gives them.
            mBinding.detailsAddressTv.setText(bean.provinceId + bean.cityId + bean.areaId + bean.street);

            selectAddress = new AddressListBean.DataBean();
            selectAddress.Id = response.data.baseOrderInfo.custAddress.id;

        } else {
            //自提
            mWay = 2;
            mBinding.expressTipTv.setText("买家自提");
            mBinding.addAddressRl.setVisibility(View.GONE);
            mBinding.selectAddressRl.setVisibility(View.GONE);
            mBinding.warehouseRl.setVisibility(View.VISIBLE);
            mBinding.tipTv.setText(tipZiTi);
            mBinding.warehouseTipRl.setVisibility(View.GONE);
            mBinding.warehouseTip1Ll.setVisibility(View.VISIBLE);
            // The reply's warehouse becomes the initial pickup selection and is shown with its
            // name and address.
            selectWareHouse = response.data.baseOrderInfo.wareHouse;
            mBinding.warehouseNameTv.setText(selectWareHouse.name);
            mBinding.warehouseAddressTv.setText(selectWareHouse.showAddress);
            // Picking a warehouse clears the address because an order carries only one delivery
            // way.
            mBinding.warehouseRl.setOnClickListener(v -> GetWareHouseActivity.start(this, response.data.baseOrderInfo.categoryId, wareHouse -> {
                selectWareHouse = wareHouse;
                selectAddress = null;
                mBinding.warehouseTip1Ll.setVisibility(View.VISIBLE);
                mBinding.warehouseNameTv.setText(selectWareHouse.name);
                mBinding.warehouseAddressTv.setText(selectWareHouse.showAddress);
                // Writing the pick back into the reply keeps it in step with the screen, and
                // getSkuList then reprices for the new warehouse.
                mConfirmOrderResponse.data.baseOrderInfo.wareHouse = selectWareHouse;
                getSkuList();
            }));
        }
        // The category id comes from mData when present, otherwise from the reply, so the reorder
        // path works without a request.
        mBinding.payTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                HttpClient.getApi()
                        .GetSettlementWayList(new IdBody(mData == null ? response.data.baseOrderInfo.categoryId + "" : mData.categoryId))
                        .compose(new ThreadTransformer<>())
                        .subscribe(new RxObserver<SettlementWayListBean>() {
                            @Override
                            public void onFail(String code, String msg) {
                                hideLoading();
                                ToastUtil.showCenter(ConfirmOrderActivity.this, msg);
                            }

                            @Override
                            public void onSuccess(SettlementWayListBean bean) {
                                hideLoading();
                                showPaySelect(bean);
                            }
                        });
            }
        });

        // Any exception while building the list and total is only printed; initListener still runs
        // after the catch.
        try {

            mBinding.moneyTv.setText("¥" + NumberUtil.balanceFormat(response.data.baseOrderInfo.totalAmount));
            // The total starts at the server amount; onPrice later replaces it with the sum of the
            // line totals.
            all = response.data.baseOrderInfo.totalAmount;
            mBinding.productRecyclerView.setLayoutManager(new LinearLayoutManager(ConfirmOrderActivity.this));
            // The adapter is created once per decode; getSkuList and the submit handler later
            // fetch it back from the RecyclerView.
            ProductsInfoAdapter adapter = new ProductsInfoAdapter(response.data.baseOrderInfo);
            mBinding.productRecyclerView.setAdapter(adapter);
            adapter.setData(response.data.baseOrderInfo.productInfos, response.data.searchSku);
            adapter.setListener(new ProductsInfoAdapter.onClickListener() {
                @Override
                public void onDelete(ConfirmOrderResponse.DataDTO.BaseOrderInfoDTO.ProductInfosDTO bean) {
                    CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_tip3) {
                        @Override
                        public void onBind(CustomDialog dialog, View v) {
                            TextView cancelTv = (TextView) v.findViewById(R.id.cancelTv);
                            TextView okTv = (TextView) v.findViewById(R.id.okTv);
                            TextView tipTitleTv = (TextView) v.findViewById(R.id.tipTitleTv);
                            tipTitleTv.setText("确认删除该商品吗？");
                            cancelTv.setText("取消");
                            okTv.setText("确认");
                            cancelTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            okTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    // Deleting is refused when fewer than two products remain, so
                                    // the list never becomes empty; with one product, only the
                                    // toast shows.
                                    if (response.data.baseOrderInfo.productInfos.size() < 2) {
                                        ToastUtils.show("不能清空所有商品！");
                                    } else {
                                        // Removing from the reply's own list also drops the item
                                        // from what createOrder later sends.
                                        response.data.baseOrderInfo.productInfos.remove(bean);
                                        adapter.setData(response.data.baseOrderInfo.productInfos, response.data.searchSku);
                                        onPrice();

                                    }
                                }
                            });
                        }
                    }).setMaskColor(Color.parseColor("#4D000000"));
                }

                @Override
                public void onPrice() {
                    // The total is rebuilt from every product's totalPrice; for example, 12.5 and
                    // 30 give ¥ followed by 42.5 as formatted by balanceFormat.
                    all = 0;
                    response.data.baseOrderInfo.productInfos.forEach(productInfosDTO -> {
                        all += productInfosDTO.totalPrice;
                    });
                    mBinding.moneyTv.setText("¥" + NumberUtil.balanceFormat(all));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        initListener();
    }


    /**
     * Assigns click handlers only, so calling it twice just replaces them with the same behaviour.
     */
    private void initListener() {

        //新增或选择地址
        mBinding.addAddressRl.setOnClickListener(v -> TakeAddressActivity.start(ConfirmOrderActivity.this, true, selectAddress == null ? "" : selectAddress.Id, bean -> setAddress(bean)));

        // The filled-address row forwards to the add row, so both open the address picker with the
        // current Id, and the picked address reaches setAddress.
        mBinding.selectAddressRl.setOnClickListener(view -> {
            mBinding.addAddressRl.performClick();
        });


        mBinding.submitOrderBtn.setOnClickListener(v -> {
            //提交创建订单
            // Nothing can be submitted before the confirm-order reply has been decoded.
            if (mConfirmOrderResponse == null) {
                return;
            }
            ProductsInfoAdapter adapter = (ProductsInfoAdapter) mBinding.productRecyclerView.getAdapter();
            adapter.removeFocus();

            CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_tip3) {
                @Override
                public void onBind(CustomDialog dialog, View v) {
                    TextView cancelTv = (TextView) v.findViewById(R.id.cancelTv);
                    TextView okTv = (TextView) v.findViewById(R.id.okTv);
                    TextView tipTitleTv = (TextView) v.findViewById(R.id.tipTitleTv);
                    tipTitleTv.setText("是否确认提交您的订单信息？");
                    cancelTv.setText("取消");
                    okTv.setText("确认");
                    cancelTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    okTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            // The order is created only after the user confirms in this dialog.
                            createOrder();
                        }
                    });
                }
            }).setMaskColor(Color.parseColor("#4D000000"));

        });
    }

    /**
     * 创建订单
     */
    final void createOrder() {
        CreateOrderBody createOrderBody = new CreateOrderBody();
        createOrderBody.categoryId = mConfirmOrderResponse.data.baseOrderInfo.categoryId;
        createOrderBody.customAddressId = mConfirmOrderResponse.data.baseOrderInfo.customAddressId;
        createOrderBody.remark = mBinding.remarksEt.getText().toString();
        createOrderBody.invoiceRemark = mBinding.kpyq.getText().toString();
        createOrderBody.orderHash = mConfirmOrderResponse.data.baseOrderInfo.orderHash;
        createOrderBody.packageId = mConfirmOrderResponse.data.baseOrderInfo.packageId;
        createOrderBody.paymentWay = mConfirmOrderResponse.data.baseOrderInfo.paymentWay;
        createOrderBody.way = mConfirmOrderResponse.data.baseOrderInfo.way;
        createOrderBody.warehouseId = mConfirmOrderResponse.data.baseOrderInfo.warehouseId;
        createOrderBody.sellType = mConfirmOrderResponse.data.baseOrderInfo.sellType;
        // The value string was set from an int in decode or comes from the chosen settlement way.
        createOrderBody.settlementWay = Integer.valueOf(mSettlementWay.value);
        if (mWay == 1) {
            if (selectAddress == null) {
                ToastUtil.showCenter(this, "请选择收货地址");
                return;
            }
            createOrderBody.way = 1;
            createOrderBody.customAddressId = selectAddress.Id;
        } else {
            if (selectWareHouse == null) {
                ToastUtil.showCenter(this, "请选择自提仓库");
                return;
            }
            // The body uses 0 for pickup, while mWay holds 2 for the same case.
            createOrderBody.way = 0;
            createOrderBody.warehouseId = selectWareHouse.id;
        }


        // Each item pairs a product's skuId with its number; getSkuList sets every number to 0
        // when it reprices.
        createOrderBody.items = new ArrayList<>();
        mConfirmOrderResponse.data.baseOrderInfo.productInfos.forEach(productInfosDTO -> {
            createOrderBody.items.add(new CreateOrderBody.ItemsDTO(productInfosDTO.skuId, productInfosDTO.number));
        });
        showLoading();
        HttpClient.getApi().createOrder(createOrderBody)
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<CreateOrderBean>() {
                    @Override
                    public void onFail(String code, String msg) {
                        hideLoading();
                        ToastUtil.showCenter(ConfirmOrderActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(CreateOrderBean bean) {
                        hideLoading();
                        if (bean != null && bean.Data != null) {

                            // Status 1 stores the expiry scaled by 1000, the same millisecond unit
                            // the handler subtracts 1000 from on each tick.
                            if (bean.Data.Status == 1) {
                                timeCount = bean.Data.ExpiredTimestamp * 1000;
                            } else if (bean.Data.Status == 0) {

                                EventBus.getDefault().post(new RefreshEvent());
                                if (orderVerifyDialog == null) {
                                    orderVerifyDialog = new OrderVerifyDialog(ConfirmOrderActivity.this);
                                    orderVerifyDialog.setOnSelectClickListener(new TipDialog1.OnSelectClickListener() {
                                        @Override
                                        public void cancel() {
                                            // 取消
                                            MainActivity.start(ConfirmOrderActivity.this);
                                            finish();
                                        }

                                        @Override
                                        public void ok() {
                                            Intent intent = new Intent(ConfirmOrderActivity.this, MainActivity.class);
                                            intent.putExtra("position", 0);
                                            startActivity(intent);
                                            finish();
                                        }
                                    });
                                }
                                orderVerifyDialog.show();
                            }

                        }
                    }
                });
    }

    /**
     * 获取默认收货地址
     */
    private void getDefaultAddress() {
        // The loading indicator is shown before the request and hidden on success or failure.
        showLoading();
        HttpClient.getApi().GetApprovedAddressList().compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<AddressListBean>() {
                    @Override
                    public void onFail(String code, String msg) {
                        hideLoading();
                        ToastUtil.showCenter(ConfirmOrderActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(AddressListBean bean) {
                        hideLoading();
                    }
                });

    }

    /**
     * 设置地址
     */
    private void setAddress(AddressListBean.DataBean bean) {
        // A picked address replaces any warehouse. A null pick brings back the add-address row,
        // and in that case the reply's address id is left as it was.
        selectAddress = bean;
        selectWareHouse = null;
        if (bean != null) {
            mBinding.addAddressRl.setVisibility(View.GONE);
            mBinding.selectAddressRl.setVisibility(View.VISIBLE);
            if (bean.IsDefault) {
                mBinding.defaultTv.setVisibility(View.VISIBLE);
            } else {
                mBinding.defaultTv.setVisibility(View.GONE);
            }
            mBinding.nameTv.setText(bean.ReceiverName);
            mBinding.photoTv.setText(bean.ReceiverPhone);
            mBinding.detailsAddressTv.setText(bean.ProvinceId + bean.CityId + bean.AreaId + bean.Street);
        } else {
            mBinding.addAddressRl.setVisibility(View.VISIBLE);
            mBinding.selectAddressRl.setVisibility(View.GONE);
        }

        if (selectAddress != null) {
            mConfirmOrderResponse.data.baseOrderInfo.custAddress.id = selectAddress.Id;
        }
        // Repricing runs on every call, including a null pick, and needs the reply and adapter
        // from decode.
        getSkuList(); //地址改变了需要重新请求接口检查商品
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // Removing every pending message first keeps a queued countdown tick from running after
        // the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        super.onDestroy();
    }

    /**
     * Message 1 is a countdown tick. It subtracts 1000 ms, finishes the screen at or below zero,
     * shows the remaining time and queues the next tick. From 3000 it shows 2000, then 1000, and
     * finishes on the third tick.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                timeCount -= 1000l;
                if (timeCount <= 0) {
                    finish();
                    return true;
                }
                if (timeTv != null) {
                    timeTv.setText("支付剩余时间：" + NumberUtil.formatTime(timeCount));
                }
                // Clearing pending ticks before queueing the next one keeps at most one tick
                // waiting.
                mHandler.removeMessages(1);
                mHandler.sendEmptyMessageDelayed(1, 1000);
            }
            return true;
        }
    });

    private TextView timeTv;
    private long timeCount;
    private OrderVerifyDialog orderVerifyDialog;
    private Dialog payDialog;
    /**
     * Shown in tipTv when decode picks the express way; tipZiTi below is shown for pickup.
     */
    private String tipPeiSong = "我们会尽快安排发货，请您耐心等候。如有疑问，请咨询客服。";
    private String tipZiTi = "自提货物在3个工作日内会有客服联系交接，请您保持电话畅通。";
    /**
     * Starts as express (1); decode sets it to 1 or 2 from the reply's way.
     */
    private int mWay = 1;
    /**
     * The displayed total; decode seeds it and onPrice rebuilds it from the products.
     */
    double all = 0;
}

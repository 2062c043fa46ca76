/*
 * Shows a product page and runs the buying flow that starts from it. onCreate reads the product id
 * and listing flag, binds the page views and requests the product details, buy history and
 * recommendations. Scrolling and the four tab headers are kept in step through cumulative section
 * offsets, which are recomputed after layout. Tapping buy opens a bottom popup whose views are
 * inflated once and kept in fields, then loads the sell item data into dataAll. Most choices made
 * in its sub-popups (sell item, payment, delivery, address or warehouse, package) update shared
 * selection fields and reload the SKU list through getSkuList. Confirming checks the summed
 * quantities against the list's limits and passes a ConfirmOrderRequest to the order confirmation
 * screen.
 */
package com.calvafen.app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.calvafen.app.R;
import com.calvafen.app.adapter.BuyHistoryAdapter;
import com.calvafen.app.adapter.ExpressAdapter;
import com.calvafen.app.adapter.PayAdapter;
import com.calvafen.app.adapter.PopSelectAddressListAdapter;
import com.calvafen.app.adapter.PopWareHouseAdapter;
import com.calvafen.app.adapter.ProductDetailsAdapter;
import com.calvafen.app.adapter.ProductNumAdapter;
import com.calvafen.app.adapter.SelectPackageAdapter;
import com.calvafen.app.adapter.SelectPackageAdapter1;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.event.OrderCloseEvent;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.body.ConfirmOrderRequest;
import com.calvafen.app.net.body.GetSellItemPackageBody;
import com.calvafen.app.net.body.IdBody;
import com.calvafen.app.net.response.AddressListBean;
import com.calvafen.app.net.response.BuyHistory;
import com.calvafen.app.net.response.MProductDetailsResponse;
import com.calvafen.app.net.response.RecommendFoodsResponse;
import com.calvafen.app.net.response.SearchSkuRequest;
import com.calvafen.app.net.response.SellItemDataBean;
import com.calvafen.app.net.response.SellItemPackageResponse;
import com.calvafen.app.net.response.SettlementWayListBean;
import com.calvafen.app.net.response.SkuListBean;
import com.calvafen.app.net.response.WareHousesListResponse;
import com.calvafen.app.ui.view.MyWebView;
import com.calvafen.app.ui.view.SpaceItemDecoration;
import com.calvafen.app.ui.view.TitleBar;
import com.calvafen.app.utils.CacheUtil;
import com.calvafen.app.utils.DisplayUtil;
import com.calvafen.app.utils.StatusUtil;
import com.calvafen.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

/* 商品详情页 */
public class ProductDetailsActivity extends BaseActivity implements View.OnClickListener, StatusUtil.Callback, MyWebView.inter {

    /**
     * Product id taken from the launching intent; it is sent both to the details request in
     * httpData and to getSellItem in httpDataOne.
     */
    private String PDId;
    private String SkuId;
    private String tmFlag = "0"; //指挂牌还是特卖
    private TextView tvName;
    private LinearLayout rootLl;
    private LinearLayout llDongTaiBaoJia;
    private LinearLayout llGuaPai;
    private LinearLayout llXiangQing;
    private LinearLayout ll_history;
    private TextView tvGPTM;
    private Button btnBuy;//购买按钮
    private RelativeLayout rlWeiNinTuiJian;
    private BGABanner bgaBanner;

    private RelativeLayout rlSP;
    private RelativeLayout rlPJ;
    private RelativeLayout rlXQ;
    private RelativeLayout rlTJ;

    private RelativeLayout rlGuanGao;//轮播图
    private ImageView sds;//sds图

    private RelativeLayout loginTipRl;//动态报价 to 登录
    private TextView statusTipTv;//动态报价 to 登录
    private Button loginBtn;//动态报价 to 登录

    private TextView tvSP;
    private TextView tvPJ;
    private TextView tvXQ;
    private TextView tvTJ;

    private LinearLayout ll_pd_sds;//商品评论
    private RecyclerView recyclerView;

    private NestedScrollView nestedScrollView;

    private TitleBar titleBar;//顶部标题
    private TextView tvBaoJia;//商品报价

    private String strWeb = "";//html文本

    private MyWebView webView;

    private int iShangPinHeight = 0;//商品item高度
    private int iXiangQingHeight = 0;//详情item高度
    private int iSDSHeight = 0;//商品评论item高度
    private int iTuiJianHeight = 0;//推荐item高度

    /**
     * Current page of the scroll listener; it only advances when the bottom is reached and page *
     * rows does not exceed total.
     */
    private int page = 1;
    private int total = 0;

    /**
     * Page size used with page and total in the scroll listener's bottom check.
     */
    private static final int rows = 20;

    /**
     * Recommendation items gathered so far; each successful response is appended, and the whole
     * list is handed to the adapter again.
     */
    private List<RecommendFoodsResponse.DataDTO> recommendData = new ArrayList<>();
    private ProductDetailsAdapter adapter;

    /**
     * Puts the id and flag under the keys "PDId" and "tmFlag", which initData reads back. A flag
     * of "1" makes initView show the special-sale label, and any other value, null included, shows
     * the listing label.
     */
    public static void start(Context context, String id, String tmFlag) {
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        intent.putExtra("PDId", id);
        intent.putExtra("tmFlag", tmFlag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: initData must run before initView because initView reads tmFlag, and
        // initView must run before initListener and httpData because both use the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        initData();
        initView();
        initListener();
        httpData();
        // Registered here and unregistered in onDestroy, so statusChange can refresh the login and
        // certification prompt while the page exists.
        StatusUtil.getInstance().registerStatus(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the login or certification screen refreshes the
        // price prompt without waiting for a status callback.
        setBaoJia();
    }

    private void initData() {
        PDId = getIntent().getStringExtra("PDId");
        // Replaces the "0" default with the extra, which is null when the caller sent none;
        // initView compares with "1".equals so a null flag is not dereferenced.
        tmFlag = getIntent().getStringExtra("tmFlag");
    }

    private void initView() {
        rootLl = findViewById(R.id.rootLl);

        titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle("商品详情");
        bgaBanner = (BGABanner) findViewById(R.id.contentBanner);

        rlSP = (RelativeLayout) findViewById(R.id.rl_pd_sp);
        rlPJ = (RelativeLayout) findViewById(R.id.rl_pd_sds);
        rlXQ = (RelativeLayout) findViewById(R.id.rl_pd_xq);
        rlTJ = (RelativeLayout) findViewById(R.id.rl_pd_tj);
        tvSP = (TextView) findViewById(R.id.tv_pd_sp);
        tvPJ = (TextView) findViewById(R.id.tv_pd_sds);
        tvXQ = (TextView) findViewById(R.id.tv_pd_xq);
        tvTJ = (TextView) findViewById(R.id.tv_pd_tj);

        rlGuanGao = (RelativeLayout) findViewById(R.id.rl_pd_banner);
        llDongTaiBaoJia = (LinearLayout) findViewById(R.id.ll_dp_dtbj);
        llGuaPai = (LinearLayout) findViewById(R.id.ll_pd_gp);
        llXiangQing = (LinearLayout) findViewById(R.id.ll_pd_xq);
        ll_history = (LinearLayout) findViewById(R.id.ll_history);
        ll_pd_sds = (LinearLayout) findViewById(R.id.ll_pd_sds);

        rlWeiNinTuiJian = (RelativeLayout) findViewById(R.id.rl_pd_wntj);

        tvName = (TextView) findViewById(R.id.tv_pd_name);
        tvBaoJia = (TextView) findViewById(R.id.tv_dt_bj);
        loginTipRl = (RelativeLayout) findViewById(R.id.loginTipRl);
        statusTipTv = (TextView) findViewById(R.id.statusTipTv);
        loginBtn = (Button) findViewById(R.id.loginBtn);
        tvGPTM = (TextView) findViewById(R.id.tv_pd_gptm);
        btnBuy = (Button) findViewById(R.id.btn_pd_buy);

        nestedScrollView = (NestedScrollView) findViewById(R.id.nv_pd);
        sds = (ImageView) findViewById(R.id.sds);
        webView = (MyWebView) findViewById(R.id.web_pd);
        // Hands this activity, which implements MyWebView.inter, to the web view; callback(int)
        // below is that interface's method and recomputes the section offsets.
        webView.setActivity(this);
        // lastSelect starts at -1, so this first call is not skipped by the guard in setSelect and
        // the product tab starts out highlighted.
        setSelect(1);

        recyclerView = findViewById(R.id.rv_pd);
        // Recommendations are shown two per row with a dp2px(10) spacing decoration.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new SpaceItemDecoration(dp2px(10), 1));
        adapter = new ProductDetailsAdapter();
        recyclerView.setAdapter(adapter);

        // The prompt stays visible until setBaoJia, called from onResume, decides whether to hide
        // it.
        loginTipRl.setVisibility(View.VISIBLE);

        if ("1".equals(tmFlag)) {
            tvGPTM.setText("特卖");
        } else {
            tvGPTM.setText("挂牌");
        }
    }

    /**
     * Filled only by a successful httpDataOne. getSkuList, confim, showPaySelect, showProSelect,
     * showPackage and tihuoDta all read it, so they depend on the buy popup's first request having
     * completed.
     */
    SellItemDataBean.DataBean dataAll;
    /**
     * Sell item that SKU queries and orders are made for; httpDataOne picks it by product id, and
     * the sell item popup can replace it.
     */
    private SellItemDataBean.DataBean.SellItemsBean mSellItemsBean;
    /**
     * Package sent as packageId in SKU queries and orders; it defaults to the first package in
     * dataAll.packages.
     */
    SellItemDataBean.DataBean.PackagesBean selectPackage;

    /**
     * Created lazily and reused; pdPopupWindow and addressPopupWindow are set back to null on
     * dismiss, so they are rebuilt with current data on the next open.
     */
    private PopupWindow buyProductPopWindow;
    private PopupWindow pdPopupWindow;
    private PopupWindow payPopupWindow;
    private PopupWindow expressPopupWindow;
    private PopupWindow addressPopupWindow;
    private PopupWindow packagePopupWindow;//包装方式

    /**
     * These views belong to the buy popup layout and stay null until goBuy first inflates it, so
     * every method touching them assumes goBuy has run.
     */
    private TextView tvPopSellitemName2;
    private TextView tvPopName;
    private TextView tvPeiSong;//配送方式
    private RelativeLayout rlPeiSong;//配送方式布局
    private LinearLayout llCanShuXuanZe;//参数选择
    private Button btnConfimOrder;//确认订单简介
    private TextView tv_fu_kuan;//付款方式
    private TextView tv_di_zhi;//地址信息
    private TextView tv_di_zhi_title;//地址信息标题

    private RelativeLayout rl_pd_name;
    private RelativeLayout rl_fu_kuan;
    private RelativeLayout rl_di_zhi;
    private RelativeLayout rlBaoZhuangFangShi;//包装方式

    private RecyclerView productNumRecyclerView;

    private AddressListBean addressListBean;//地址列表记录
    private WareHousesListResponse wareHousesListResponse;//仓布 列表
    /**
     * Title of the delivery option last confirmed in the delivery popup; ShipWay is derived from
     * the same title.
     */
    private String strPsType = "卖家配送";//卖家配送 还是 自提

    private int ShipWay = 1; //配送方式（-1无配送方式 0自提  1送货上门）
    private SkuListBean mSkuListBean;
    private String finalPrice = null;
    private int paymentWay = 1;//付款方式默认选中承兑
    TextView tvBaoZhuang;//包装方式

    /**
     * Starts as an empty object so that reading address.Id in getSkuList and confim works before
     * any address is chosen; httpDataOne or the address popup fills it.
     */
    private AddressListBean.DataBean address = new AddressListBean.DataBean();//选中的地址
    /**
     * Same purpose as address, but for self pickup: httpDataOne copies in the default warehouse
     * id, and the warehouse popup replaces the whole object.
     */
    private SellItemDataBean.DataBean.WareHouseBean wareHouseBean = new SellItemDataBean.DataBean.WareHouseBean();//选中的仓库

    /**
     * Loads the sell item data each time the buy popup opens. It fills the popup name labels,
     * picks the sell item, default address, warehouse, package and payment way, and then requests
     * the SKU list with those choices. Defaults coming from the server overwrite earlier choices
     * on every open.
     */
    private void httpDataOne() {
        HttpClient.getApi().getSellItem(new IdBody(PDId))
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<SellItemDataBean>() {
                    @Override
                    public void onFail(String errCode, String msg) {
                        ToastUtil.showCenter(ProductDetailsActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(SellItemDataBean data) {
                        // The response can arrive after the user has closed the page, and the
                        // updates below would then touch views of a finishing activity.
                        if (isFinishing()) {
                            return;
                        }
                        if (data != null && data.data != null) {
                            dataAll = data.data;

                            tvPopName.setText("" + dataAll.product.name);
                            tvPopSellitemName2.setText("" + dataAll.product.name);

                            // Every sell item whose productId matches the product id is assigned
                            // in turn, so the last match wins; getSkuList reads
                            // mSellItemsBean.sellItemId and so needs a match.
                            dataAll.sellItems.forEach(new Consumer<SellItemDataBean.DataBean.SellItemsBean>() {
                                @Override
                                public void accept(SellItemDataBean.DataBean.SellItemsBean sellItemsBean) {
                                    if (sellItemsBean.productId.equals(dataAll.product.id)) {
                                        mSellItemsBean = sellItemsBean;
                                    }
                                }
                            });

                            // Only the id is copied into the existing address object, and
                            // tv_di_zhi is not changed here; shouhuo sets that label.
                            if (dataAll.custAddress != null) {
                                address.Id = dataAll.custAddress.id;
                            }
                            if (dataAll.wareHouse != null) {
                                wareHouseBean.id = dataAll.wareHouse.id;
                            }

                            // An empty or null package list, or a null first entry, leaves the
                            // package label blank; getSkuList then returns without sending a
                            // request.
                            if (dataAll.packages == null || dataAll.packages.size() == 0 || dataAll.packages.get(0) == null) {
                                tvBaoZhuang.setText("");
                            } else {
                                selectPackage = dataAll.packages.get(0);
                                if (selectPackage != null) {
                                    tvBaoZhuang.setText(selectPackage.title);
                                    tvBaoZhuang.setTextColor(Color.parseColor("#333333"));
                                }
                            }

                            /* 不支持承兑时默认电汇 */
                            if (!dataAll.showTickets) {
                                tv_fu_kuan.setText("电汇");
                                // When tickets are supported, paymentWay keeps its current value,
                                // which is 1 by default or the last pick from the payment popup.
                                paymentWay = 0;
                            }

                            // Called last because the request is built from dataAll,
                            // mSellItemsBean, address, wareHouseBean, paymentWay, ShipWay and
                            // selectPackage, all set above.
                            getSkuList(false);
                        }
                    }
                });
    }

    //获取商品信息
    final void getSkuList(boolean loadMore) {
        // Every path below ends in hideLoading: the early return, onFail and onSuccess.
        showLoading();

        SearchSkuRequest request = new SearchSkuRequest();

        // The address id is sent only when the server supplied a default address, and the
        // warehouse id only when it supplied a default warehouse, whatever ShipWay is.
        request.categoryId = dataAll.categoryId;
        if (dataAll.custAddress != null) {
            request.customAddressId = address.Id;
        }

        if (dataAll.wareHouse != null) {
            request.warehouseId = wareHouseBean.id;
        }
        request.sellItemId = mSellItemsBean.sellItemId;
        request.paymentWay = paymentWay;
        request.way = ShipWay;

        // Without a usable first package no request is sent, so mSkuListBean and the quantity list
        // keep their previous contents.
        if (dataAll.packages == null || dataAll.packages.size() == 0 || dataAll.packages.get(0) == null) {
            hideLoading();
            return;
        } else {
            request.packageId = selectPackage.id;
        }

        HttpClient.getApi().getAllSkusParam(request)
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<SkuListBean>() {
                    @Override
                    public void onFail(String errCode, String msg) {
                        hideLoading();
                        ToastUtil.showCenter(ProductDetailsActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(SkuListBean data) {
                        hideLoading();
                        // confim reads this later to total the quantities and check the limits.
                        mSkuListBean = data;
                        //展示recyclerView
                        productNumRecyclerView.setLayoutManager(new LinearLayoutManager(ProductDetailsActivity.this));
                        // A new adapter replaces the previous one on every reload, so quantities
                        // typed before the reload are not carried over.
                        ProductNumAdapter adapter = new ProductNumAdapter();
                        productNumRecyclerView.setAdapter(adapter);

                        LogUtils.d(llCanShuXuanZe.getMeasuredHeight());

                        if (mSkuListBean != null) {
                            adapter.setData(mSkuListBean.data);
                        }

                        // Must follow setData, because the height calculation reads the adapter's
                        // item count.
                        setRecyclerListHeigth();

                        // Applied after each successful reload, so the popup's dim level returns
                        // to 0.5 after a sub-popup set it to 0.2.
                        darkenBackground(0.5f);
                    }
                });
    }

    //设置 apdater 高度
    private void setRecyclerListHeigth() {
        // Sizes the quantity list from its first row: the parameter area's measured height plus
        // itemCount rows is compared with the screen height. Only the first item is measured, so
        // the rule assumes rows of equal height.
        ProductNumAdapter mProductNumAdapter = (ProductNumAdapter) productNumRecyclerView.getAdapter();

        int cangshugaodu = llCanShuXuanZe.getMeasuredHeight();//参数选择
        int yingyonggaodu = DisplayUtil.getDisplayMetrics(ProductDetailsActivity.this).heightPixels;

        int firstItemHeight = 0;
        int itemCount = mProductNumAdapter.getItemCount();//获取集合总个数
        if (itemCount > 0) {
            // Binding item 0 into a temporary holder gives a real row to measure without waiting
            // for the list to lay itself out.
            ProductNumAdapter.ViewHolder holder = mProductNumAdapter.createViewHolder(recyclerView, mProductNumAdapter.getItemViewType(0));
            mProductNumAdapter.onBindViewHolder(holder, 0);

            // An exact width and an unspecified height make the row report the height its content
            // needs at that width.
            holder.itemView.measure(
                    View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            );

            holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());

            holder.itemView.setDrawingCacheEnabled(true);
            holder.itemView.buildDrawingCache();
            // With an empty list this stays 0, so the comparison below is just the parameter area
            // height against the screen.
            firstItemHeight = holder.itemView.getMeasuredHeight();
            mProductNumAdapter.onViewRecycled(holder);
        }

        // 内容超出屏幕时限制为6行高度，否则自适应
        if ((cangshugaodu + itemCount * firstItemHeight) > yingyonggaodu) {
            // For example, with a parameter area of 800 px, 10 rows of 90 px and a 1600 px screen,
            // 800 + 900 = 1700 exceeds 1600, so the list is fixed at 6 × 90 = 540 px and scrolls;
            // with 8 rows, 1520 fits and the list wraps its content.
            LinearLayout.LayoutParams newLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, firstItemHeight * 6);
            productNumRecyclerView.setLayoutParams(newLayoutParams);
        } else {
            LinearLayout.LayoutParams newLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            productNumRecyclerView.setLayoutParams(newLayoutParams);
        }
    }

    /**
     * Chooses the price prompt from the login state and the current certification status, and
     * rebinds the prompt button on every call so its action matches that state.
     */
    private void setBaoJia() {

        loginTipRl.setOnClickListener((v) -> {
            Log.i("Api", "点击");
        });

        if (CacheUtil.getInstance().isLogin()) {
            StatusUtil.Status status = StatusUtil.getInstance().getCurrentStatus();
            // When certified the prompt is hidden, and the price label and the llDongTaiBaoJia
            // visibility are left as they are.
            if (status == StatusUtil.Status.CERT) {
                loginTipRl.setVisibility(View.GONE);
            } else if (status == StatusUtil.Status.NOTCERT) {
                loginTipRl.setVisibility(View.VISIBLE);
                tvBaoJia.setText("认证后查看");
                loginTipRl.setVisibility(View.VISIBLE);
                statusTipTv.setText("立即认证体验更多功能");
                loginBtn.setText("立即认证");
                llDongTaiBaoJia.setVisibility(View.VISIBLE);
                loginBtn.setOnClickListener((v) -> {
                    EnterpriseCertActivity.start(this, null);
                });
            } else {
                // Any other status shows the review-pending text. The button still checks login at
                // tap time and opens certification or login.
                tvBaoJia.setText("认证后查看");
                loginTipRl.setVisibility(View.VISIBLE);
                statusTipTv.setText("企业认证正在审核中，请耐心等待！");
                loginBtn.setText("点击查看");
                llDongTaiBaoJia.setVisibility(View.VISIBLE);
                loginBtn.setOnClickListener((v) -> {
                    if (CacheUtil.getInstance().isLogin()) {
                        EnterpriseCertActivity.start(this, null);

                    } else {
                        LoginActivity.start(this);
                    }
                });
            }
        } else {
            // Not logged in: the button opens the login screen.
            tvBaoJia.setText("登录认证后查看");
            loginTipRl.setVisibility(View.VISIBLE);
            loginBtn.setText("立即登录");
            statusTipTv.setText("立即登录享受更多精彩体验");
            loginBtn.setOnClickListener((v) -> {
                LoginActivity.start(this);
            });
            llDongTaiBaoJia.setVisibility(View.VISIBLE);
        }
    }

    /*设置轮播图 */
    private void setBanner(List<String> images) {
        // 为轮播控件设置数据适配器
        bgaBanner.setAdapter((banner, itemView, model, position) -> {
            // Each banner model is an image code that is appended to the upload show endpoint, and
            // the loaded image goes into the bannerImg view of that banner item.
            Glide.with(ProductDetailsActivity.this).load("https://api.store.example/m/api/Upload/Show?code=" + model).into((ImageView) itemView.findViewById(R.id.bannerImg));
        });

        /*添加数据和描述 */
        bgaBanner.setData(R.layout.item_banner_one, images, null);
    }

    /* 设置内容 */
    private void setContent(String content) {
        // The raw description is kept in strWeb before the script is added.
        strWeb = content;
        // The script runs on window load and sets every img element to full width and auto height,
        // so images in the description fit the WebView width and keep their aspect ratio.
        String htmlData = "<script type='text/javascript'> \n" + "window.onload = function()\n" + "{var $img = document.getElementsByTagName('img');" + "for(var p in  $img){$img[p].style.width = '100%'; $img[p].style.height ='auto'}}" + "</script>" + strWeb;
        webView.loadData(htmlData, "text/html", "UTF-8");
    }

    /**
     * Measured heights are zero until layout has happened, so the section offsets are recomputed
     * here, once the window has focus and its views have been laid out.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        setScrollHeight();
    }

    /* 设置滚动 */
    private void setScrollHeight() {
        // Cumulative vertical offsets at which each section starts in the scroll view; the product
        // section starts at the top.
        iShangPinHeight = 0;

        // 详情位置：轮播图 + 动态报价 + 挂牌 的高度
        iXiangQingHeight = rlGuanGao.getMeasuredHeight() + llDongTaiBaoJia.getMeasuredHeight() + llGuaPai.getMeasuredHeight();
        // For example, a 600 px banner, 200 px price area and 150 px listing area put details at
        // 950; 300 px history, a 100 px details header and a 2000 px web view then put the
        // comments section at 3350, and a 400 px comments block puts recommendations at 3750.
        iSDSHeight = iXiangQingHeight + ll_history.getMeasuredHeight() + llXiangQing.getMeasuredHeight() + webView.getMeasuredHeight();

        iTuiJianHeight = iSDSHeight + ll_pd_sds.getMeasuredHeight();
    }

    /**
     * Popup rows register with this activity in goBuy and the sub-popups, and all clicks reach the
     * same onClick switch.
     */
    private void initListener() {
        rlSP.setOnClickListener(this);
        rlPJ.setOnClickListener(this);
        rlXQ.setOnClickListener(this);
        rlTJ.setOnClickListener(this);
        btnBuy.setOnClickListener(this);

        // Each scroll event retargets the highlighted tab from the offsets that setScrollHeight
        // computed.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) -> {
            //滚动y轴时
            setTitleSelect(nestedScrollView.getScrollY());

            // v.getChildAt(0).getMeasuredHeight()表示scrollView的内容整体高度
            if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                // v.getMeasuredHeight()表示scrollView的实际高度
                if ((page * rows) <= total) {
                    // The bottom is reached when scrollY equals content height minus viewport
                    // height. With rows 20, page 1 advances only when total is at least 20, and
                    // total starts at 0.
                    page++;
                }
            }
        });
    }

    /**
     * Maps a scroll position to a tab: below the details offset is tab 1, below the comments
     * offset tab 2, below the recommendations offset tab 3, and above it tab 4. A position exactly
     * equal to iTuiJianHeight matches no branch and leaves the current tab.
     */
    private void setTitleSelect(int scrollY) {
        if (scrollY < iXiangQingHeight) {
            setSelect(1);
        } else if (scrollY < iSDSHeight) {
            setSelect(2);
        } else if (scrollY < iTuiJianHeight) {
            setSelect(3);
        } else if (scrollY > iTuiJianHeight) {
            setSelect(4);
        }
    }

    @Override
    public void onClick(View view) {
        // Serves both the page tab headers and the rows of the buy popup, which goBuy registers
        // with this listener.
        switch (view.getId()) {
            case R.id.btn_pd_buy://购买按钮
                goBuy();
                break;
            case R.id.rl_pd_sp://商品
                setSelect(1);
                // post queues the scroll on the UI thread, so it runs after this click is handled;
                // the tab is highlighted first, and setSelect skips the restyle when the scroll
                // listener asks for the same tab.
                nestedScrollView.post(() -> nestedScrollView.scrollTo(0, iShangPinHeight));
                break;
            case R.id.rl_pd_sds://商品评论
                setSelect(3);
                nestedScrollView.post(() -> nestedScrollView.scrollTo(0, iSDSHeight));
                break;
            case R.id.rl_pd_xq://详情
                setSelect(2);
                nestedScrollView.post(() -> nestedScrollView.scrollTo(0, iXiangQingHeight));
                break;
            case R.id.rl_pd_tj://推荐
                setSelect(4);
                nestedScrollView.post(() -> nestedScrollView.scrollTo(0, iTuiJianHeight));
                break;
            case R.id.rl_pro_name:
                showProSelect();
                break;
            case R.id.rl_fu_kuan:
                showPaySelect();
                break;
            case R.id.rl_pei_song:
                showPeiSongPick();
                break;
            case R.id.rl_di_zhi:
                showAddressSelect();
                break;
            case R.id.rl_pd_bzfs:
                showPackage();
                break;
            case R.id.btn_confim_order:
                // removeFocus is called on the quantity adapter before confim reads etPdNum from
                // the SKU items, so whatever it does to the focused quantity field happens first.
                ProductNumAdapter adapter = (ProductNumAdapter) productNumRecyclerView.getAdapter();
                adapter.removeFocus();
                confim();
                break;
        }
    }

    /**
     * Totals the typed quantities across all SKUs and checks them against the list's min and max,
     * where 0 means no limit. It then builds the order request from the current selections and
     * opens the confirmation screen.
     */
    private void confim() {
        //校验所选数量，进入订单确认页

        String toastMessage = "";

        if (mSkuListBean == null || mSkuListBean.data == null || mSkuListBean.data.skus == null) {
            ToastUtil.showCenter(ProductDetailsActivity.this, "无商品");
        } else {

            double totalNum = 0;

            // Quantities are summed as doubles across SKUs, so the limits apply to the combined
            // amount, not to each SKU.
            for (SkuListBean.DataDTO.SkusDTO skusDTO : mSkuListBean.data.skus) {
                Log.e("", "+" + skusDTO.etPdNum);
                totalNum = totalNum + skusDTO.etPdNum;
            }

            double min = mSkuListBean.data.min;
            int max = mSkuListBean.data.max;

            // The hint lists only the limits that are set. For example, min 5 with max 0 gives
            // "(最小购买量：5.0)", since min is a double, and min 10 with max 50 gives both limits. When
            // both are 0 the message stays empty, but no total can fail the check.
            if (min != 0 || max != 0) {
                if (min == 0 && max != 0) {
                    toastMessage = "(最大购买量：不超过" + max + ")";
                } else if (min != 0 && max == 0) {
                    toastMessage = "(最小购买量：" + min + ")";
                } else if (min != 0 && max != 0) {
                    toastMessage = "(最小购买量：" + min + "，最大购买量：不超过" + max + ")";
                }
            }

            // A max of 0 sets no upper bound, as in the hint above.
            if (totalNum < mSkuListBean.data.min || (max != 0 && totalNum > max)) {
                // For example, with min 10 and max 50, a total of 60 fails the max check and shows
                // the hint, while a total of 30 passes.
                ToastUtil.showCenter(ProductDetailsActivity.this, toastMessage);
            } else {
                // Both address and warehouse ids are sent whatever ShipWay is; the server receives
                // the way field to tell them apart.
                ConfirmOrderRequest request = new ConfirmOrderRequest();

                request.categoryId = dataAll.categoryId;
                request.paymentWay = paymentWay;
                request.sellItemId = mSellItemsBean.sellItemId;
                request.packageId = selectPackage.id;
                request.way = ShipWay;
                request.customAddressId = address.Id;
                request.warehouseId = wareHouseBean.id;

                request.items = new ArrayList<>();
                for (SkuListBean.DataDTO.SkusDTO skusDTO : mSkuListBean.data.skus) {
                    // SKUs left at zero are not sent, so the order holds only the quantities the
                    // user entered.
                    if (skusDTO.etPdNum == 0) {
                        continue;
                    }
                    request.items.add(new ConfirmOrderRequest.ItemsDTO(skusDTO.skuId, skusDTO.etPdNum));
                }

                // The user then continues on the confirmation screen; an OrderCloseEvent later
                // closes this page through onEvent.
                ConfirmOrderActivity.start(this, request);
            }
        }
    }

    /**
     * 弹出子弹窗时加深背景，关闭时恢复参数选择区背景
     */
    protected void darkenPopWindow(boolean bright) {
        // Opening a sub-popup dims the page to 0.2 and gives the parameter area a darker
        // background. Closing restores only the background, not the dim level, which the buy
        // popup's dismiss listener resets to 1.
        if (bright) {
            darkenBackground(0.2f);
            llCanShuXuanZe.setBackgroundDrawable(getDrawable(R.drawable.popwindow_bottom_bg_andan));
        } else {
            llCanShuXuanZe.setBackgroundDrawable(getDrawable(R.drawable.popwindow_bottom_bg));
        }
    }

    /**
     * Inflates the buy popup once and keeps its views in fields for later calls. Each call dims
     * the page, shows the popup, reloads the sell item data, and loads addresses or warehouses for
     * the current ShipWay. With ShipWay -1 neither list is loaded.
     */
    private void goBuy() {
        if (buyProductPopWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.pop_buy_select, null, false);
            buyProductPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            buyProductPopWindow.setFocusable(true);
            buyProductPopWindow.setBackgroundDrawable(getDrawable(R.drawable.popwindow_bottom_bg));
            buyProductPopWindow.setOutsideTouchable(true);
            buyProductPopWindow.setTouchable(true);
            buyProductPopWindow.setAnimationStyle(R.style.shop_anim_pop_bottom);
            // Closing the buy popup, by tapping outside or by back, undoes the dim level set
            // before showing it.
            buyProductPopWindow.setOnDismissListener(() -> {
                darkenBackground(1f);
            });

            tvPopName = view.findViewById(R.id.tv_pd_name);
            tvPopSellitemName2 = view.findViewById(R.id.tv_pd_name2);
            llCanShuXuanZe = view.findViewById(R.id.ll_pd_csxz);
            btnConfimOrder = view.findViewById(R.id.btn_confim_order);
            btnConfimOrder.setOnClickListener(this);

            tvPeiSong = view.findViewById(R.id.tv_pd_psfs);
            rlPeiSong = view.findViewById(R.id.rl_pei_song);

            tv_fu_kuan = view.findViewById(R.id.tv_fu_kuan);
            tv_di_zhi = view.findViewById(R.id.tv_di_zhi);
            tv_di_zhi_title = view.findViewById(R.id.tv_di_zhi_title);

            rlBaoZhuangFangShi = view.findViewById(R.id.rl_pd_bzfs);
            tvBaoZhuang = view.findViewById(R.id.tv_pd_bzfs);

            productNumRecyclerView = view.findViewById(R.id.recyclerView);

            rlBaoZhuangFangShi.setOnClickListener(this);
            rlPeiSong.setOnClickListener(this);

            rl_pd_name = view.findViewById(R.id.rl_pro_name);

            rl_pd_name.setOnClickListener(this);

            rl_fu_kuan = view.findViewById(R.id.rl_fu_kuan);//付款方式
            rl_di_zhi = view.findViewById(R.id.rl_di_zhi); //地址信息

            rl_fu_kuan.setOnClickListener(this);
            rl_di_zhi.setOnClickListener(this);
        }
        darkenBackground(0.5f);
        // Together these let the soft keyboard open for quantity entry and pan the window so the
        // focused field stays visible.
        buyProductPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        buyProductPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        buyProductPopWindow.showAtLocation(rootLl, Gravity.BOTTOM, 0, 0);

        // Sent on every open, so server defaults for address, warehouse, package and payment
        // replace any earlier choice in this popup.
        httpDataOne();

        if (ShipWay == 1) {
            shouhuo();
        } else if (ShipWay == 0) {
            tihuoDta();
        }
    }

    /**
     * Payment picker, built once and reused; picking "承兑" sets paymentWay to 1, and any other
     * option sets it to 0, before the SKU list is reloaded.
     */
    private void showPaySelect() {
        Log.e("", "pdPopupWindow == null" + (payPopupWindow == null));
        if (payPopupWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.pop_select_express, null, false);

            payPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            TextView title = view.findViewById(R.id.title);
            title.setText("付款方式");

            Button button = view.findViewById(R.id.okBtn);
            RecyclerView popRecycler = view.findViewById(R.id.recyclerView);
            popRecycler.setLayoutManager(new LinearLayoutManager(this));

            // showTickets is read only when the popup is first built, so later changes to dataAll
            // do not reach this adapter.
            PayAdapter adapter = new PayAdapter(dataAll.showTickets);
            popRecycler.setAdapter(adapter);
            payPopupWindow.setFocusable(true);
            payPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            payPopupWindow.setOutsideTouchable(true);
            payPopupWindow.setTouchable(true);
            payPopupWindow.setAnimationStyle(R.style.shop_anim_pop_bottom);
            payPopupWindow.setOnDismissListener(() -> darkenPopWindow(false));
            button.setOnClickListener((v) -> {
                SettlementWayListBean.DataBean result = adapter.getSelect();
                if (result != null) {
                    tv_fu_kuan.setText(result.text);
                    if (result.text.equals("承兑")) {
                        paymentWay = 1;
                    } else {
                        paymentWay = 0;
                    }

                    //更新信息
                    getSkuList(false);
                }
                // Dismissed even when nothing was selected, leaving paymentWay as it was.
                payPopupWindow.dismiss();
            });

        }

        darkenPopWindow(true);
        payPopupWindow.showAtLocation(rootLl, Gravity.BOTTOM, 0, 0);
    }

    //展示分类选择
    private void showProSelect() {
        // Sell item picker. It is rebuilt on every open because dismiss clears pdPopupWindow, so
        // its title and list follow the current dataAll and mSellItemsBean.
        Log.e("", "pdPopupWindow == null" + (pdPopupWindow == null));
        if (pdPopupWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.pop_select_express, null, false);

            pdPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            TextView title = view.findViewById(R.id.title);
            title.setText(mSellItemsBean.name + "");

            Button button = view.findViewById(R.id.okBtn);
            RecyclerView popRecycler = view.findViewById(R.id.recyclerView);
            popRecycler.setLayoutManager(new LinearLayoutManager(this));

            SelectPackageAdapter1 adapter = new SelectPackageAdapter1();
            popRecycler.setAdapter(adapter);
            // Offers every sell item of the product, not only the one matched by product id in
            // httpDataOne.
            adapter.setData(dataAll.sellItems);

            pdPopupWindow.setFocusable(true);
            pdPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            pdPopupWindow.setOutsideTouchable(true);
            pdPopupWindow.setTouchable(true);
            pdPopupWindow.setAnimationStyle(R.style.shop_anim_pop_bottom);
            pdPopupWindow.setOnDismissListener(() -> {
                darkenPopWindow(false);
                pdPopupWindow = null;
            });
            button.setOnClickListener((v) -> {
                // The pick becomes the sell item for later SKU queries and orders, and its
                // packages are then fetched because each sell item has its own.
                mSellItemsBean = adapter.getSelect();
                tvPopSellitemName2.setText(mSellItemsBean.name + "");

                GetSellItemPackageBody body = new GetSellItemPackageBody();
                body.setCategoryId(dataAll.categoryId);
                body.setSellItemId(mSellItemsBean.sellItemId);

                HttpClient.getApi().GetSellItemPackage(body)
                        .compose(new ThreadTransformer<>())
                        .subscribe(new RxObserver<SellItemPackageResponse>() {
                            @Override
                            public void onFail(String errCode, String msg) {
                                ToastUtil.showCenter(ProductDetailsActivity.this, msg);
                            }

                            @Override
                            public void onSuccess(SellItemPackageResponse data) {
                                // The fetched packages replace dataAll.packages, so the package
                                // popup and getSkuList see this sell item's list. The first
                                // package becomes the default.
                                dataAll.packages = data.data;
                                if (dataAll.packages == null || dataAll.packages.size() == 0 || dataAll.packages.get(0) == null) {
                                    tvBaoZhuang.setText("");
                                } else {
                                    selectPackage = dataAll.packages.get(0);
                                    if (selectPackage != null) {
                                        tvBaoZhuang.setText(selectPackage.title);
                                        tvBaoZhuang.setTextColor(Color.parseColor("#333333"));
                                    }
                                    // The SKU list is reloaded only when the new sell item has a
                                    // usable package; otherwise the old list stays on screen.
                                    getSkuList(false);
                                }
                            }
                        });

                // The popup closes right away without waiting for the package request, whose
                // result updates the labels later.
                pdPopupWindow.dismiss();
            });

        }

        darkenPopWindow(true);
        pdPopupWindow.showAtLocation(rootLl, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Delivery picker built once. The chosen title sets ShipWay: "卖家配送" gives 1 and loads
     * addresses, "买家自提" gives 0 and loads warehouses, and any other title gives -1 and loads
     * neither.
     */
    private void showPeiSongPick() {
        if (expressPopupWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.pop_select_express, null, false);

            expressPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            Button button = view.findViewById(R.id.okBtn);
            RecyclerView popRecycler = view.findViewById(R.id.recyclerView);
            popRecycler.setLayoutManager(new LinearLayoutManager(this));

            ExpressAdapter adapter = new ExpressAdapter();
            popRecycler.setAdapter(adapter);
            expressPopupWindow.setFocusable(true);
            expressPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            expressPopupWindow.setOutsideTouchable(true);
            expressPopupWindow.setTouchable(true);
            expressPopupWindow.setAnimationStyle(R.style.shop_anim_pop_bottom);
            expressPopupWindow.setOnDismissListener(() -> darkenPopWindow(false));
            button.setOnClickListener((v) -> {
                ExpressAdapter.ExpressBean bean = adapter.getSelect();
                tvPeiSong.setText(bean.title);
                tvPeiSong.setTextColor(Color.parseColor("#333333"));

                strPsType = bean.title;

                expressPopupWindow.dismiss();

                if ("卖家配送".equals(bean.title)) {
                    //卖家配送
                    ShipWay = 1;
                    shouhuo();
                } else if ("买家自提".equals(bean.title)) {
                    //买家自提
                    ShipWay = 0;
                    tihuoDta();
                } else {
                    ShipWay = -1;
                }

                // Sent in parallel with the address or warehouse request above, so it uses the
                // address or warehouse already held, not the first entry of the list being
                // fetched.
                getSkuList(false);
            });

        }

        darkenPopWindow(true);
        expressPopupWindow.showAtLocation(rootLl, Gravity.BOTTOM, 0, 0);
    }

    //卖家配送处理
    private void shouhuo() {
        // Loads the approved delivery addresses for seller delivery. The label shows the first
        // address, but the address sent in requests stays whatever address holds.
        tv_di_zhi_title.setText("收货地址");

        HttpClient.getApi().GetApprovedAddressList()
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<AddressListBean>() {
                    @Override
                    public void onFail(String errCode, String msg) {
                        ToastUtil.showCenter(ProductDetailsActivity.this, msg);
                    }

                    //地址不为空的情况下正常处理
                    @Override
                    public void onSuccess(AddressListBean data) {
                        addressListBean = data;
                        if (addressListBean.Data.size() > 0) {
                            tv_di_zhi.setText(addressListBean.Data.get(0).Street);
                            // With addresses present, the row opens the address picker through
                            // onClick again, replacing any add-address handler set while the list
                            // was empty.
                            rl_di_zhi.setOnClickListener(ProductDetailsActivity.this);
                        } else {
                            //地址为空时的处理
                            tv_di_zhi.setText("您还没有添加收货地址！");
                            // With no address, the row leads to the add-address screen and closes
                            // the buy popup; the next open of the buy popup loads the list again.
                            rl_di_zhi.setOnClickListener(v -> {
                                AddAddressActivity.start(ProductDetailsActivity.this, null, true);

                                //购买弹框 隐藏
                                if (buyProductPopWindow != null) {
                                    buyProductPopWindow.dismiss();
                                }
                            });
                        }
                    }
                });
    }

    //买家自提处理
    private void tihuoDta() {
        // Loads the pickup warehouses for the product's category for self pickup, showing the
        // first one's name and address on two lines. The row then opens the picker whatever the
        // list size.
        tv_di_zhi_title.setText("提货信息");
        HttpClient.getApi().getWareHouseList(dataAll.categoryId)
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<WareHousesListResponse>() {
                    @Override
                    public void onFail(String errCode, String msg) {
                        ToastUtil.showCenter(ProductDetailsActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(WareHousesListResponse data) {
                        wareHousesListResponse = data;

                        if (wareHousesListResponse.data.size() > 0) {
                            tv_di_zhi.setText(wareHousesListResponse.data.get(0).name + "\r\n" + wareHousesListResponse.data.get(0).showAddress);
                        } else {
                            tv_di_zhi.setText("无提货地址！");
                        }
                        rl_di_zhi.setOnClickListener(ProductDetailsActivity.this);
                    }
                });
    }

    //选择配送-收货地址或提货地址
    private void showAddressSelect() {
        Log.e("", "pdPopupWindow == null" + (addressPopupWindow == null));
        if (addressPopupWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.pop_get_ware_house, null, false);

            addressPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            Button button = view.findViewById(R.id.okBtn);
            RecyclerView popRecycler = view.findViewById(R.id.rv_gwh);
            popRecycler.setLayoutManager(new LinearLayoutManager(this));

            // Any ShipWay other than 1, including -1, shows the warehouse list. Because dismiss
            // clears this popup, the list type follows the ShipWay at each open, and the matching
            // list from shouhuo or tihuoDta must have loaded.
            if (ShipWay != 1) {
                PopWareHouseAdapter adapter = new PopWareHouseAdapter(this);
                popRecycler.setAdapter(adapter);

                adapter.setData(wareHousesListResponse.data);
            } else {
                PopSelectAddressListAdapter adapter = new PopSelectAddressListAdapter(true);
                popRecycler.setAdapter(adapter);

                adapter.setData(addressListBean.Data);
            }

            addressPopupWindow.setFocusable(true);
            addressPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            addressPopupWindow.setOutsideTouchable(true);
            addressPopupWindow.setTouchable(true);
            addressPopupWindow.setAnimationStyle(R.style.shop_anim_pop_bottom);
            addressPopupWindow.setOnDismissListener(() -> {
                darkenPopWindow(false);
                addressPopupWindow = null;
            });
            button.setOnClickListener((v) -> {

                // The adapter is read back from the RecyclerView rather than captured, since its
                // type depends on the branch taken when the popup was built.
                if (ShipWay != 1) {
                    PopWareHouseAdapter adapter = (PopWareHouseAdapter) popRecycler.getAdapter();
                    SellItemDataBean.DataBean.WareHouseBean select = adapter.getSelect();

                    if (select != null) {
                        wareHouseBean = select;
                        tv_di_zhi.setText(wareHouseBean.name + "\r\n" + wareHouseBean.showAddress);
                    }
                } else {
                    PopSelectAddressListAdapter adapter = (PopSelectAddressListAdapter) popRecycler.getAdapter();
                    AddressListBean.DataBean dataBean = adapter.getSelect();
                    if (dataBean != null) {
                        address = dataBean;
                        tv_di_zhi.setText(dataBean.Street);
                    }
                }
                // The SKU list is refreshed even when nothing was selected; the earlier choice
                // then stays.
                getSkuList(false);

                addressPopupWindow.dismiss();
            });

        }

        darkenPopWindow(true);
        addressPopupWindow.showAtLocation(rootLl, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Kept in a field so showPackage can give it the current package list on every open, since the
     * popup itself is reused.
     */
    private SelectPackageAdapter selectPackageAdapter;

    //选择包装方式-所有商品可以选的包装方式
    private void showPackage() {
        // Does nothing until httpDataOne has loaded a usable package list.
        if (dataAll == null || dataAll.packages == null || dataAll.packages.size() == 0 || dataAll.packages.get(0) == null) {
            return;
        }

        if (packagePopupWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.pop_select_package, null, false);

            packagePopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            Button button = view.findViewById(R.id.okBtn);
            RecyclerView popRecycler = view.findViewById(R.id.recyclerView);
            popRecycler.setLayoutManager(new LinearLayoutManager(this));

            selectPackageAdapter = new SelectPackageAdapter();
            popRecycler.setAdapter(selectPackageAdapter);

            packagePopupWindow.setFocusable(true);
            packagePopupWindow.setBackgroundDrawable(new BitmapDrawable());
            packagePopupWindow.setOutsideTouchable(true);
            packagePopupWindow.setTouchable(true);
            packagePopupWindow.setAnimationStyle(R.style.shop_anim_pop_bottom);
            packagePopupWindow.setOnDismissListener(() -> darkenPopWindow(false));
            button.setOnClickListener((v) -> {
                SellItemDataBean.DataBean.PackagesBean bean = selectPackageAdapter.getSelectPackage();
                if (bean != null) {
                    selectPackage = bean;
                    tvBaoZhuang.setText(bean.title);
                    tvBaoZhuang.setTextColor(Color.parseColor("#333333"));
                    // The SKU list is reloaded through queryProductLimit, which skips the reload
                    // when the user is not logged in.
                    queryProductLimit();
                }
                packagePopupWindow.dismiss();
            });

        }

        // Refreshed on each open because a change of sell item replaces dataAll.packages while the
        // popup instance stays.
        if (selectPackageAdapter != null) {
            selectPackageAdapter.setData(dataAll.packages);
        }

        darkenPopWindow(true);
        packagePopupWindow.showAtLocation(rootLl, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Loads the page content: product details for the banner, name, description and manual image;
     * buy history only when logged in; and recommendations. The three requests run independently,
     * and each fills its own section.
     */
    private void httpData() {
        HttpClient.getApi().getSellItemDetails(PDId)
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<MProductDetailsResponse>() {
                    @Override
                    public void onFail(String errCode, String msg) {
                        ToastUtil.showCenter(ProductDetailsActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(MProductDetailsResponse data) {
                        // Only the image path codes are kept; setBanner turns each code into a
                        // URL.
                        List<String> images = data.data.images.stream()
                                .map(dto -> dto.imgPath)
                                .collect(Collectors.toList());
                        setBanner(images);
                        tvName.setText(data.data.name);
                        setContent(data.data.desc);
                        // Without a manual code the image view is hidden, so its section
                        // collapses.
                        if (data.data.mdsManual != null) {
                            Glide.with(getApplicationContext()).load("https://api.store.example/m/api/Upload/Show?code=" + data.data.mdsManual).into(sds);
                        } else {
                            sds.setVisibility(View.GONE);
                        }
                    }
                });

        if (CacheUtil.getInstance().isLogin()) {
            HttpClient.getApi().getBuyHistories().compose(new ThreadTransformer<>()).subscribe(new RxObserver<BuyHistory>() {
                @Override
                public void onFail(String errCode, String msg) {
                    ToastUtil.showCenter(ProductDetailsActivity.this, msg);
                }

                @Override
                public void onSuccess(BuyHistory data) {
                    // The history list is set up only after data arrives, with a one-column grid
                    // and the same spacing as the recommendations.
                    RecyclerView recyclerView = findViewById(R.id.rv_buy_history);

                    recyclerView.setLayoutManager(new GridLayoutManager(ProductDetailsActivity.this, 1));
                    recyclerView.addItemDecoration(new SpaceItemDecoration(dp2px(10), 1));
                    BuyHistoryAdapter adapter = new BuyHistoryAdapter();
                    recyclerView.setAdapter(adapter);
                    adapter.setData(data.data);
                }
            });
        }

        HttpClient.getApi().getRecommends().compose(new ThreadTransformer<>()).subscribe(new RxObserver<RecommendFoodsResponse>() {
            @Override
            public void onFail(String errCode, String msg) {
                ToastUtil.showCenter(ProductDetailsActivity.this, "数据获取失败");
            }

            @Override
            public void onSuccess(RecommendFoodsResponse data) {
                // Results are appended to the shared list before it is handed to the adapter
                // again.
                recommendData.addAll(data.data);
                adapter.setData(recommendData);
            }
        });
    }

    /**
     * Tab currently highlighted: 1 product, 2 details, 3 comments, 4 recommendations, with -1
     * before the first call.
     */
    private int lastSelect = -1;

    /**
     * Skips the work when the tab is already selected, which matters because the scroll listener
     * calls this on every scroll event. Otherwise all four headers are reset to plain style before
     * one is highlighted.
     */
    private void setSelect(int type) {
        if (lastSelect == type) {
            return;
        }

        lastSelect = type;
        tvSP.setTextColor(getResources().getColor(R.color.color_black_text_simple));
        tvPJ.setTextColor(getResources().getColor(R.color.color_black_text_simple));
        tvXQ.setTextColor(getResources().getColor(R.color.color_black_text_simple));
        tvTJ.setTextColor(getResources().getColor(R.color.color_black_text_simple));
        tvSP.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvPJ.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvXQ.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvTJ.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        // For example, type 3 highlights the comments header tvPJ, which matches rl_pd_sds in
        // onClick and the iSDSHeight range in setTitleSelect.
        switch (type) {
            case 1:
                tvSP.setTextColor(getResources().getColor(R.color.color_blue_select));
                tvSP.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 2:
                tvXQ.setTextColor(getResources().getColor(R.color.color_blue_select));
                tvXQ.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 3:
                tvPJ.setTextColor(getResources().getColor(R.color.color_blue_select));
                tvPJ.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 4:
                tvTJ.setTextColor(getResources().getColor(R.color.color_blue_select));
                tvTJ.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the superclass teardown, so no status change reaches a destroyed
        // page.
        StatusUtil.getInstance().unRegisterStatus(this);
        super.onDestroy();
    }

    /**
     * Called by StatusUtil, where this page registers in onCreate.
     */
    @Override
    public void statusChange(StatusUtil.Status currentStatus) {
        //登录未登录，认证未认证状态变化时，刷新页面
        setBaoJia();
    }

    private int webHeight = 0;

    /**
     * The web view reports its content height here; the offsets are recomputed because the
     * comments and recommendations offsets include the web view's measured height.
     */
    @Override
    public void callback(int height) {
        this.webHeight = height;
        setScrollHeight();
    }

    /**
     * Closes this page when an OrderCloseEvent arrives, such as after the order flow that confim
     * started has finished.
     */
    @Override
    public void onEvent(Object event) {
        if (event instanceof OrderCloseEvent) {
            finish();
        }
    }

    /**
     * Reloads the SKU list after a package change, but only for a logged-in user; otherwise the
     * previous list stays.
     */
    private void queryProductLimit() {
        if (!CacheUtil.getInstance().isLogin()) {
            return;
        }

        getSkuList(false);
    }
}

/*
 * Builds the account tab: initViews binds the header, order shortcuts and menu rows once, and each
 * onResume switches between a login prompt and the account header according to CacheUtil's login
 * flag. When the user is logged in, getInfo requests GetMyMessage. Its success callback fills the
 * name, company and phone lines and four numeric badges on the order shortcuts, and keeps the
 * response in mUserDataBean. showUserName, driven by isShowName, swaps the name line between that
 * cached name and one fetched from GetUserName. Most menu rows open their screen only when logged
 * in and otherwise open LoginActivity.
 */
package com.calvafen.app.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.calvafen.app.R;
import com.calvafen.app.application.App;
import com.calvafen.app.base.BaseFragment;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.response.MyMessage;
import com.calvafen.app.net.response.PersonDataBean;
import com.calvafen.app.net.response.QueryPriceBean;
import com.calvafen.app.ui.ContractManagerActivity;
import com.calvafen.app.ui.EnterpriseCertActivity;
import com.calvafen.app.ui.HelpActivity;
import com.calvafen.app.ui.InvoiceManagerActivity;
import com.calvafen.app.ui.LoginActivity;
import com.calvafen.app.ui.MainActivity;
import com.calvafen.app.ui.MyAccountActivity;
import com.calvafen.app.ui.MyMoneyActivity;
import com.calvafen.app.ui.RefundAfterSaleActivity;
import com.calvafen.app.ui.SettingActivity;
import com.calvafen.app.ui.TakeAddressActivity;
import com.calvafen.app.utils.CacheUtil;
import com.calvafen.app.utils.UserInfoUtil;

/**
 * 我的界面
 */
public class MyFragment extends BaseFragment {

    private LinearLayout mSettingBtn;
    private TextView mLoginOrRegisterTv;
    private TextView phoneTv;
    private RelativeLayout loginRl;
    private TextView userInfoTv;
    private TextView companyNameTv;
    /**
     * Order shortcut rows; dsheOrderLl's window root is also where getInfo looks up every badge
     * anchor.
     */
    private TextView allOrderTv;
    private LinearLayout dsheOrderLl;
    private LinearLayout dfkOrderLl;
    private LinearLayout dfhOrderLl;
    private LinearLayout dshOrderLl;
    private TextView balanceTv;
    private LinearLayout creditLl;
    private TextView creditTv;

    @Override
    protected int layoutId() {
        return R.layout.fragment_my;
    }

    /**
     * One badge per counted order shortcut. They are created in initViews, attached in getInfo
     * after each successful fetch and hidden in onResume when logged out, so initViews must run
     * before either of those.
     */
    private BadgeDrawable badgeDrawable1, badgeDrawable2, badgeDrawable3, badgeDrawable4;

    @Override
    protected void initViews(View rootView) {
        // Lets ImmersionBar pad the toolbar by the status bar height, because initImmersionBar
        // resets the bar settings for this page.
        ImmersionBar.setTitleBar(this, rootView.findViewById(R.id.toolbar));
        badgeDrawable1 = BadgeDrawable.create(getActivity());
        badgeDrawable2 = BadgeDrawable.create(getActivity());
        badgeDrawable3 = BadgeDrawable.create(getActivity());
        badgeDrawable4 = BadgeDrawable.create(getActivity());

        phoneTv = rootView.findViewById(R.id.phoneTv);
        loginRl = rootView.findViewById(R.id.loginRl);
        userInfoTv = rootView.findViewById(R.id.userInfoTv);
        mLoginOrRegisterTv = rootView.findViewById(R.id.loginOrRegisterTv);
        companyNameTv = rootView.findViewById(R.id.companyNameTv);
        mSettingBtn = rootView.findViewById(R.id.settingBtn);
        dsheOrderLl = rootView.findViewById(R.id.dsheOrderLl);
        allOrderTv = rootView.findViewById(R.id.allOrderTv);
        dfkOrderLl = rootView.findViewById(R.id.dfkOrderLl);
        dfhOrderLl = rootView.findViewById(R.id.dfhOrderLl);
        dshOrderLl = rootView.findViewById(R.id.dshOrderLl);
        balanceTv = rootView.findViewById(R.id.balanceTv);
        creditLl = rootView.findViewById(R.id.creditLl);
        creditTv = rootView.findViewById(R.id.creditTv);
        // Eye icon that toggles how the account name is shown; it only gets a click listener in
        // App.DEBUG builds, inside getInfo's success callback.
        eyeIv = rootView.findViewById(R.id.is_show_name);

        //登录按钮事件
        mLoginOrRegisterTv.setOnClickListener(v -> LoginActivity.start(getContext()));

        //设置按钮事件
        mSettingBtn.setOnClickListener(v -> {
            // Login gate used by most rows below: when CacheUtil reports no login, the click opens
            // LoginActivity instead of the target screen.
            if (CacheUtil.getInstance().isLogin()) {
                SettingActivity.start(getContext());
            } else {
                LoginActivity.start(getContext());
            }
        });
        // The settings text runs the same gate as mSettingBtn.
        rootView.findViewById(R.id.settingTv).setOnClickListener(v -> {
            if (CacheUtil.getInstance().isLogin()) {
                SettingActivity.start(getContext());
            } else {
                LoginActivity.start(getContext());
            }
        });
        // Delegates to mSettingBtn's click, so it inherits that button's login gate.
        rootView.findViewById(R.id.perfectTv).setOnClickListener(v -> mSettingBtn.performClick());

        allOrderTv.setOnClickListener(v -> {
            // Order shortcuts only act when the host is MainActivity; in any other host the click
            // does nothing. allOrderTv, dsheOrderLl, dfkOrderLl, dfhOrderLl and dshOrderLl open
            // the sub-tabs 0, 1, 2, 4 and 5 (全部, 待审核, 待付款, 待发货, 待收货; 3 is 待处理).
            if (mActivity instanceof MainActivity) {
                ((MainActivity) mActivity).moveOrderPosition(0);
            }
        });
        dsheOrderLl.setOnClickListener(v -> {
            if (mActivity instanceof MainActivity) {
                ((MainActivity) mActivity).moveOrderPosition(1);
            }
        });
        dfkOrderLl.setOnClickListener(v -> {
            if (mActivity instanceof MainActivity) {
                ((MainActivity) mActivity).moveOrderPosition(2);
            }
        });
        dfhOrderLl.setOnClickListener(v -> {
            if (mActivity instanceof MainActivity) {
                ((MainActivity) mActivity).moveOrderPosition(4);
            }
        });
        dshOrderLl.setOnClickListener(v -> {
            if (mActivity instanceof MainActivity) {
                ((MainActivity) mActivity).moveOrderPosition(5);
            }
        });
        // The after-sale entry opens without the login check, as does help at the end.
        rootView.findViewById(R.id.shOrderLl).setOnClickListener(v -> RefundAfterSaleActivity.start(getActivity()));
        rootView.findViewById(R.id.enterpriseCertLl).setOnClickListener(v -> {
            if (CacheUtil.getInstance().isLogin()) {
                EnterpriseCertActivity.start(getActivity(), null);
            } else {
                LoginActivity.start(getContext());
            }
        });
        rootView.findViewById(R.id.takeAddressLl).setOnClickListener((v) -> {
            if (CacheUtil.getInstance().isLogin()) {
                TakeAddressActivity.start(getContext(), false);
            } else {
                LoginActivity.start(getContext());
            }
        });
        rootView.findViewById(R.id.invoiceLl).setOnClickListener((v) -> {

            if (CacheUtil.getInstance().isLogin()) {
                InvoiceManagerActivity.start(getContext());
            } else {
                LoginActivity.start(getContext());
            }

        });

        rootView.findViewById(R.id.hetong).setOnClickListener((v) -> {
            if (CacheUtil.getInstance().isLogin()) {
                ContractManagerActivity.start(getContext());
            } else {
                LoginActivity.start(getContext());
            }
        });
        // rechargeRl opens MyAccountActivity, while myAccountRl below opens MyMoneyActivity.
        rootView.findViewById(R.id.rechargeRl).setOnClickListener((v) -> {
            if (CacheUtil.getInstance().isLogin()) {
                MyAccountActivity.start(getContext());
            } else {
                LoginActivity.start(getContext());
            }
        });
        rootView.findViewById(R.id.myAccountRl).setOnClickListener((v) -> {
            if (CacheUtil.getInstance().isLogin()) {
                MyMoneyActivity.start(getContext());
            } else {
                LoginActivity.start(getContext());
            }
        });
        rootView.findViewById(R.id.help).setOnClickListener(v -> HelpActivity.start(getContext()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the tab, so the header and badges are fetched again each time;
        // lazyLoadData loads nothing.
        if (CacheUtil.getInstance().isLogin()) {
            mLoginOrRegisterTv.setVisibility(View.GONE);
            loginRl.setVisibility(View.VISIBLE);

            getInfo();

            // In App.DEBUG builds the name toggle is reset to the ic_eye state on each resume.
            // mUserDataBean may still be null before the first fetch returns; showUserName
            // tolerates that.
            if (App.DEBUG) {
                isShowName = false;
                showUserName();
            }
        } else {
            mLoginOrRegisterTv.setVisibility(View.VISIBLE);
            loginRl.setVisibility(View.GONE);
            // Logged out: the badges are hidden but keep their last number and attachment, and the
            // next successful getInfo sets them again.
            badgeDrawable1.setVisible(false);
            badgeDrawable2.setVisible(false);
            badgeDrawable3.setVisible(false);
            badgeDrawable4.setVisible(false);
        }
    }

    /**
     * Last successful GetMyMessage response; null until the first fetch succeeds, and read by
     * showUserName for the plain name.
     */
    private MyMessage mUserDataBean;

    /**
     * Starts two requests without waiting on either: GetMyMessage, whose callback fills the header
     * and badges, and a user-info load through UserInfoUtil.
     */
    private void getInfo() {
        HttpClient.getApi().GetMyMessage()
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<MyMessage>() {
                    @Override
                    public void onFail(String code, String msg) {

                    }

                    @Override
                    public void onSuccess(MyMessage message) {
                        mUserDataBean = message;
                        // All updates sit in one try, so an exception stops the rest. For example,
                        // with data.orderCount null, the name, company and phone are set but no
                        // badge changes.
                        try {
                            userInfoTv.setText("账号名称（" + message.data.userName + "）");
                            if (App.DEBUG) {
                                eyeIv.setVisibility(View.GONE);
                                userInfoTv.setText("账号名称（" + message.data.userName + "）");
                                eyeIv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        isShowName = !isShowName;
                                        showUserName();
                                    }
                                });
                            }

                            // An empty or null company name leaves companyNameTv's earlier text in
                            // place.
                            if (!TextUtils.isEmpty(message.data.companyName)) {
                                companyNameTv.setText("公司名称：" + message.data.companyName);
                            }
                            phoneTv.setText("手机号码：" + message.data.mobile);
                            // A badge shows only for a nonzero count: createOrderNum 3 shows
                            // badge1 with 3, while 0 hides it.
                            badgeDrawable1.setVisible(message.data.orderCount.createOrderNum != 0);
                            badgeDrawable1.setNumber(message.data.orderCount.createOrderNum);
                            badgeDrawable1.setHorizontalOffset(dp2px(15));
                            // The anchor is found from dsheOrderLl's window root, not the
                            // fragment's rootView. badge1 is the anchor view and frame1 is passed
                            // to BadgeUtils as the badge's parent frame.
                            BadgeUtils.attachBadgeDrawable(badgeDrawable1, dsheOrderLl.getRootView().findViewById(R.id.badge1), (FrameLayout) dsheOrderLl.getRootView().findViewById(R.id.frame1));

                            // Badges 2 to 4 repeat the pattern for waitPayOrderNum, paidOrderNum
                            // and finishedOrderNum on anchors badge2 to badge4 inside frame2 to
                            // frame4.
                            badgeDrawable2.setVisible(message.data.orderCount.waitPayOrderNum != 0);
                            badgeDrawable2.setHorizontalOffset(dp2px(15));
                            badgeDrawable2.setNumber(message.data.orderCount.waitPayOrderNum);
                            BadgeUtils.attachBadgeDrawable(badgeDrawable2, dsheOrderLl.getRootView().findViewById(R.id.badge2), (FrameLayout) dsheOrderLl.getRootView().findViewById(R.id.frame2));

                            badgeDrawable3.setVisible(message.data.orderCount.paidOrderNum != 0);
                            badgeDrawable3.setNumber(message.data.orderCount.paidOrderNum);
                            badgeDrawable3.setHorizontalOffset(dp2px(15));
                            BadgeUtils.attachBadgeDrawable(badgeDrawable3, dsheOrderLl.getRootView().findViewById(R.id.badge3), (FrameLayout) dsheOrderLl.getRootView().findViewById(R.id.frame3));

                            badgeDrawable4.setVisible(message.data.orderCount.finishedOrderNum != 0);
                            badgeDrawable4.setNumber(message.data.orderCount.finishedOrderNum);
                            badgeDrawable4.setHorizontalOffset(dp2px(15));
                            BadgeUtils.attachBadgeDrawable(badgeDrawable4, dsheOrderLl.getRootView().findViewById(R.id.badge4), (FrameLayout) dsheOrderLl.getRootView().findViewById(R.id.frame4));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        UserInfoUtil.getInstance().getUserInfo(new UserInfoUtil.ILoadUserInfoCallback() {
            @Override
            public void start() {

            }

            @Override
            public void success(PersonDataBean data) {

            }

            @Override
            public void fail(String code, String msg) {

            }
        });
    }


    /**
     * isShowName false means the ic_eye icon and the cached name from mUserDataBean; true means
     * ic_eye_show and a name from GetUserName.
     */
    private ImageView eyeIv;
    private boolean isShowName = false;

    /**
     * The icon changes at once. In the shown state the text changes only when GetUserName
     * succeeds, so a failure keeps the previous name on screen.
     */
    private void showUserName() {
        if (isShowName) {
            eyeIv.setImageResource(R.drawable.ic_eye_show);
            HttpClient.getApi().GetUserName()
                    .compose(new ThreadTransformer<>())
                    .subscribe(new RxObserver<QueryPriceBean>() {
                        @Override
                        public void onFail(String code, String msg) {

                        }

                        @Override
                        public void onSuccess(QueryPriceBean bean) {
                            // GetUserName delivers the name in the Data field of a QueryPriceBean.
                            userInfoTv.setText("账号名称（" + bean.Data + "）");
                        }
                    });

        } else {
            eyeIv.setImageResource(R.drawable.ic_eye);
            // Catches the null mUserDataBean case before the first GetMyMessage success, leaving
            // the text unchanged.
            try {
                userInfoTv.setText("账号名称（" + mUserDataBean.data.userName + "）");
            } catch (Exception e) {

            }
        }
    }


    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // The toolbar spacing comes from the setTitleBar call in initViews.
        ImmersionBar.with(this).reset().init();//重置状态栏
    }
}

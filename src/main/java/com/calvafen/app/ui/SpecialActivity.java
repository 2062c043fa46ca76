/*
 * Shows a list screen with a status banner that follows the user's login and enterprise
 * certification state. onCreate sets up a load-more-only SmartRefreshLayout with a custom footer
 * and attaches a SpecialAdapter to the list; loading more only shows a toast, and httpData has an
 * empty body. Each onResume re-evaluates the banner: logged-out users get a login prompt, while
 * logged-in users trigger a record request. The status in that reply decides the banner text, the
 * button target and the value stored in StatusUtil.
 */
package com.calvafen.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvafen.app.R;
import com.calvafen.app.adapter.SpecialAdapter;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.databinding.ActivitySpecialBinding;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.response.EnterpriseCertBean;
import com.calvafen.app.utils.CacheUtil;
import com.calvafen.app.utils.StatusUtil;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SpecialActivity extends BaseActivity implements OnLoadMoreListener {

    private static final int PAGE_SIZE = 20;
    public static void start(Context context) {
        Intent intent = new Intent(context, SpecialActivity.class);
        context.startActivity(intent);
    }

    private ActivitySpecialBinding mBinding;
    private SpecialAdapter mAdapter;
    private int page = 1;
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_special);
        mBinding.titleBar.setTitle("硅云特卖");
        // Pull-to-refresh is turned off, so only load-more gestures reach this activity through
        // onLoadMore.
        mBinding.smartRefreshLayout.setEnableRefresh(false);
        // Footer whose view is the footer_tran layout; FixedBehind keeps it fixed behind the
        // content as the list is pulled up. Its void callbacks are all empty, so it draws no
        // progress or no-more-data state of its own.
        mBinding.smartRefreshLayout.setRefreshFooter(new RefreshFooter() {
            @Override
            public View getView() {
                return View.inflate(SpecialActivity.this, R.layout.footer_tran, null);
            }

            @Override
            public SpinnerStyle getSpinnerStyle() {
                return SpinnerStyle.FixedBehind;
            }

            @Override
            public void setPrimaryColors(int... colors) {

            }

            @Override
            public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

            }

            @Override
            public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

            }

            @Override
            public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

            }

            @Override
            public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {

            }

            // SmartRefreshLayout reads this as the delay in milliseconds before closing the
            // footer, so 0 closes it at once.
            @Override
            public int onFinish(RefreshLayout refreshLayout, boolean success) {
                return 0;
            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

            }

            // Returning false tells the layout that this footer does not handle the no-more-data
            // state.
            @Override
            public boolean setNoMoreData(boolean noMoreData) {
                return false;
            }

            @Override
            public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

            }

            @Override
            public boolean isSupportHorizontalDrag() {
                return false;
            }
        });
        // The activity itself receives the load-more events.
        mBinding.smartRefreshLayout.setOnLoadMoreListener(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(SpecialActivity.this));
        mAdapter = new SpecialAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);

        httpData();
    }

    /**
     * Each load-more gesture only shows a short toast; page and PAGE_SIZE are not read here.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        Toast.makeText(SpecialActivity.this, "加载更多", Toast.LENGTH_SHORT).show();
    }

    private void httpData() {

    }

    /**
     * Runs the status check on every resume, so returning from login or certification screens
     * updates the banner.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showStatus();
    }

    /**
     * Picks the banner from two sources. With no login it sets NOTCERT and shows a login prompt
     * without any request. With a login it fetches the certification record. Status 0 sets CERTING
     * and shows a view button, Status 1 sets CERT and hides the banner, and any other Status sets
     * NOTCERT and hides it. A reply with no Data sets NOTCERT and shows a certify button, and a
     * failed request only hides the banner.
     */
    private void showStatus() {
        if (!CacheUtil.getInstance().isLogin()) { //未登陆
            StatusUtil.getInstance().setStatus(StatusUtil.Status.NOTCERT);
            mBinding.loginTipRl.setVisibility(View.VISIBLE);
            mBinding.loginBtn.setText("立即登录");
            mBinding.statusTipTv.setText("立即登录享受更多精彩体验");
            // The click listener is replaced in every branch that shows the banner, so the button
            // opens the target of the latest state.
            mBinding.loginBtn.setOnClickListener(v -> {
                LoginActivity.start(SpecialActivity.this);
            });
            return;
        } else {
            // The banner is hidden up front only on the first logged-in resume. On later resumes
            // it keeps whatever the previous reply chose until the new reply arrives; for example,
            // a banner left visible by Status 0 stays up while the record is fetched again.
            if (isFirst) {
                isFirst = false;
                mBinding.loginTipRl.setVisibility(View.GONE);
            }
            HttpClient.getApi().getTheAroRecord()
                    .compose(new ThreadTransformer<>())
                    .subscribe(new RxObserver<EnterpriseCertBean>(){

                        @Override
                        public void onSuccess(EnterpriseCertBean success) {
                            if (success != null && success.Data != null) {
                                if (success.Data.Status == 0) { //审核中
                                    StatusUtil.getInstance().setStatus(StatusUtil.Status.CERTING);
                                    mBinding.loginTipRl.setVisibility(View.VISIBLE);
                                    mBinding.statusTipTv.setText("企业认证正在审核中，请耐心等待！");
                                    mBinding.loginBtn.setText("点击查看");
                                    // Both the under-review button and the not-certified button
                                    // open EnterpriseCertActivity with null as its second
                                    // argument.
                                    mBinding.loginBtn.setOnClickListener(v -> {
                                        EnterpriseCertActivity.start(SpecialActivity.this, null);
                                    });
                                } else {
                                    if (success.Data.Status == 1) {
                                        StatusUtil.getInstance().setStatus(StatusUtil.Status.CERT);
                                    } else {
                                        StatusUtil.getInstance().setStatus(StatusUtil.Status.NOTCERT);
                                    }
                                    mBinding.loginTipRl.setVisibility(View.GONE);
                                }
                            } else { //未认证
                                StatusUtil.getInstance().setStatus(StatusUtil.Status.NOTCERT);
                                mBinding.loginTipRl.setVisibility(View.VISIBLE);
                                mBinding.statusTipTv.setText("立即认证体验更多功能");
                                mBinding.loginBtn.setText("立即认证");
                                mBinding.loginBtn.setOnClickListener(v -> {
                                    EnterpriseCertActivity.start(SpecialActivity.this, null);
                                });

                            }

                        }

                        @Override
                        public void onFail(String code, String msg) {
                            // On failure the banner is hidden, but StatusUtil keeps its previous
                            // value because setStatus is not called.
                            mBinding.loginTipRl.setVisibility(View.GONE);
                        }
                    });
            return;
        }

    }


}

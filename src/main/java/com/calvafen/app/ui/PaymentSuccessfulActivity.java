/*
 * Confirms a payment and offers recommended products in a two-column grid below. onCreate builds
 * the grid, fetches the recommendations once and hooks load-more on the refresh layout, whose
 * later calls go back through httpData; pull-to-refresh is disabled. Two buttons leave the screen:
 * one returns through MainActivity's start helper, the other opens MainActivity with a position
 * extra of 0, and both finish this screen so it is not left on the back stack.
 */
package com.calvafen.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.calvafen.app.R;
import com.calvafen.app.adapter.ProductDetailsAdapter;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.databinding.ActivityPaymentSuccessfulBinding;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.response.RecommendFoodsResponse;
import com.calvafen.app.ui.view.SpaceItemDecoration;
import com.calvafen.app.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class PaymentSuccessfulActivity extends BaseActivity implements OnLoadMoreListener {


    private ActivityPaymentSuccessfulBinding mBinding;

    private ProductDetailsAdapter mAdapter;

    private static final int PAGE_SIZE = 20;

    private int page = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PaymentSuccessfulActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_payment_successful);

        mBinding.titleBar.setTitle("支付成功");
        // Only load-more is driven by the layout; pull-down refresh is switched off, so the first
        // list comes only from the call in onCreate.
        mBinding.smartRefreshLayout.setEnableRefresh(false);

        // A span count of 2 places the recommendations two per row.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new ProductDetailsAdapter();

        mBinding.recyclerView.setAdapter(mAdapter);

        SpaceItemDecoration horizontalItemDecoration = new SpaceItemDecoration(dp2px(10), 1);
        mBinding.recyclerView.addItemDecoration(horizontalItemDecoration);

        // The first load starts before the load-more listener is attached, so the adapter is still
        // empty when its answer arrives and that answer takes the first-load branch.
        httpData();
        mBinding.smartRefreshLayout.setOnLoadMoreListener(this);


        mBinding.backHomeBtn.setOnClickListener(view -> {
            MainActivity.start(PaymentSuccessfulActivity.this);
            finish();
        });

        mBinding.lookOrderBtn.setOnClickListener(view -> {
            Intent intent = new Intent(PaymentSuccessfulActivity.this, MainActivity.class);
            // Position 0 is handed to MainActivity as an int extra; what it selects there is
            // decided by MainActivity.
            intent.putExtra("position",0);
            startActivity(intent);
            finish();
        });
    }

    private void httpData() {
        HttpClient.getApi()
                .getRecommends()
                .compose(new ThreadTransformer<RecommendFoodsResponse>())
                .subscribe(new RxObserver<RecommendFoodsResponse>() {
                    @Override
                    public void onFail(String code, String msg) {
                        // Load-more is finished on failure too, otherwise the footer would keep
                        // spinning behind the error toast.
                        mBinding.smartRefreshLayout.finishLoadMore();
                        ToastUtil.showCenter(PaymentSuccessfulActivity.this,msg);
                    }

                    @Override
                    public void onSuccess(RecommendFoodsResponse response) {
                        // An empty adapter marks the first load, whose results replace the list.
                        // The call takes no page and answers the whole list, so load-more ends
                        // here and nothing is appended twice.
                        if (mAdapter.getItemCount() == 0) {
                            mAdapter.setData(response.data);
                            mBinding.smartRefreshLayout.finishLoadMore();
                            mBinding.smartRefreshLayout.setEnableLoadMore(false);
                        } else {
                            mBinding.smartRefreshLayout.finishLoadMore();
                            mAdapter.addData(response.data);
                        }
                    }
                });
    }

    /**
     * Called by the refresh layout when the user scrolls to the end while load-more is still
     * enabled.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        httpData();
    }
}

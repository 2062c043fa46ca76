/*
 * Shows a help screen with two lists filled from one network request. onCreate binds the layout,
 * attaches one adapter to each RecyclerView, and then calls loadData. On success, loadData gives
 * the response's OperatorGuide list to the first adapter and its PlatFormRules list to the second.
 * On failure, both lists keep whatever they held before.
 */
package com.calvafen.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.adapter.HelpListAdapter;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.databinding.ActivityHelpBinding;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.response.HelpList;

/**
 * 帮助中心
 */
public class HelpActivity extends BaseActivity {
    private ActivityHelpBinding mBinding;
    private RecyclerView productNumRecyclerView;
    /**
     * Both adapters are built with the activity so onCreate can attach them to their lists before
     * any data exists.
     */
    private HelpListAdapter mAdapter1 = new HelpListAdapter();
    private HelpListAdapter mAdapter2 = new HelpListAdapter();

    public static void start(Context context) {
        Intent intent = new Intent(context, HelpActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_help);

        mBinding.titleBar.setTitle("帮助中心");

        mBinding.recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView1.setAdapter(mAdapter1);
        mBinding.recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView2.setAdapter(mAdapter2);

        // Runs after both adapters are attached, so the setData calls in the success callback
        // reach adapters the lists already display.
        loadData();
    }

    private void loadData() {
        HttpClient.getApi().GetHelpCenterList()
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<HelpList>() {
                    @Override
                    public void onSuccess(HelpList bean) {
                        // Both lists come from the same response, so they are always filled
                        // together in one callback.
                        mAdapter1.setData(bean.Data.OperatorGuide);
                        mAdapter2.setData(bean.Data.PlatFormRules);
                    }
                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }
}

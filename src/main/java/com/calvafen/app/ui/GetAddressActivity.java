/*
 * Shows the user's shipping addresses as a list from which one is picked and returned to the
 * caller. Every time the screen resumes, it loads user info through UserInfoUtil. On success it
 * fills a GetAddressBody with page 1, 200 rows and IsDefault as the sort field. Tapping an item
 * returns it under the extra "AdData" with result code 2 and closes the screen; the add button
 * opens AddAddressActivity.
 */
package com.calvafen.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.adapter.SelectAddressListAdapter;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.net.body.GetAddressBody;
import com.calvafen.app.net.response.AddressListBean;
import com.calvafen.app.net.response.PersonDataBean;
import com.calvafen.app.ui.view.TitleBar;
import com.calvafen.app.utils.UserInfoUtil;

/**
 * 选择地址
 */
public class GetAddressActivity extends BaseActivity {

    private TitleBar titleBar;
    private android.widget.Button addAddressBtn;
    private RecyclerView recyclerView;
    private SelectAddressListAdapter adapter;
    private ImageView emptyImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_address);
        // initView must run before initListener, because initListener attaches listeners to the
        // adapter and button that initView creates.
        initView();
        initListener();
    }

    private void initView() {
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("选择收货地址");
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        emptyImg = (ImageView) findViewById(R.id.emptyImg);
        addAddressBtn = (Button) findViewById(R.id.addAddressBtn);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectAddressListAdapter(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Loading in onResume rather than onCreate means the list is reloaded after returning from the
     * add-address screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getAddressList();
    }

    private void getAddressList() {
        // The loading indicator is hidden in both fail and success; the start callback does
        // nothing.
        showLoading();
        UserInfoUtil.getInstance().getUserInfo(new UserInfoUtil.ILoadUserInfoCallback() {
            @Override
            public void start() {

            }

            @Override
            public void fail(String code, String msg) {
                hideLoading();
            }

            @Override
            public void success(PersonDataBean data) {
                hideLoading();
                GetAddressBody body = new GetAddressBody();
                body.pageIndex = 1;
                body.pageRows = 200;
                body.sortField = "IsDefault";
            }
        });
    }

    private void initListener() {
        addAddressBtn.setOnClickListener(v -> {
            AddAddressActivity.start(GetAddressActivity.this, null, true);
        });

        adapter.setListener(new SelectAddressListAdapter.onItemClickListener() {

            @Override
            public void onItemClick(AddressListBean.DataBean data) {
                Intent intent = new Intent();
                intent.putExtra("AdData", data);
                // The caller should check for result code 2 and read the chosen address from the
                // "AdData" extra.
                setResult(2, intent);
                finish();
            }

        });
    }
}

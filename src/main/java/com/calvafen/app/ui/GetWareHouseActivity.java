/*
 * Lets the user pick a warehouse for a product and passes the choice back through a callback
 * rather than an activity result. start stores the callback in a static field and puts the product
 * id in the "id" extra. onCreate reads that id, builds the list, wires the item click, and then
 * requests the warehouses for that id. A tap sends the item's data to the stored callback, if
 * there is one, and closes the screen.
 */
package com.calvafen.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.adapter.GetWareHouseAdapter;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.callback.CommonCallback;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.response.SellItemDataBean;
import com.calvafen.app.net.response.WareHousesListResponse;
import com.calvafen.app.ui.view.TitleBar;
import com.calvafen.app.utils.ToastUtil;

public class GetWareHouseActivity extends BaseActivity {
    private TitleBar titleBar;
    private RecyclerView recyclerView;
    private GetWareHouseAdapter adapter;
    private String id;
    /**
     * Static, so it is shared across instances; each start call replaces the previous callback.
     */
    private static CommonCallback<SellItemDataBean.DataBean.WareHouseBean> mListener;

    public static void start(Context context, String product_Id, CommonCallback<SellItemDataBean.DataBean.WareHouseBean> listener) {
        mListener = listener;
        Intent intent = new Intent(context, GetWareHouseActivity.class);
        intent.putExtra("id", product_Id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_ware_house);
        // The id comes from the "id" extra that start puts on the Intent; it is null if the screen
        // is opened some other way.
        id = getIntent().getStringExtra("id");
        initView();
        initListener();
        // The request is made after initListener, so taps on items that arrive later already have
        // their handler.
        httpData();
    }

    private void initView() {
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("选择仓库");
        recyclerView = (RecyclerView) findViewById(R.id.rv_gwh);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GetWareHouseAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    private void initListener() {
        // The adapter supplies both the item and its data, but only the data is forwarded; the
        // screen closes whether or not a callback is set.
        adapter.setListener((item, data) -> {
            if (mListener != null) {
                mListener.callBack(data);
            }
            finish();
        });
    }

    private void httpData() {
        HttpClient.getApi().getWareHouseList(id)
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<WareHousesListResponse>() {
                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtil.showCenter(GetWareHouseActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(WareHousesListResponse data) {
                        // The adapter's content is set to the returned data.data; on failure a
                        // toast shows the message and the list stays empty.
                        adapter.setData(data.data);
                    }
                });

    }
}

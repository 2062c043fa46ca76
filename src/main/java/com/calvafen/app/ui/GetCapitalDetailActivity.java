/*
 * Shows the details of one capital record as a list of title and content rows. The record id
 * reaches the screen through the static field mId, which start sets, and not through the Intent.
 * onCreate therefore uses whatever value start stored last, and if that is null the screen shows
 * only its title bar. On success six rows are built (time, account, type, mode, amount, remark)
 * and bound to an InfoTextAdapter.
 */
package com.calvafen.app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvafen.app.R;
import com.calvafen.app.adapter.InfoTextAdapter;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.databinding.ActivityCapitalDetailsBinding;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.body.IdBody;
import com.calvafen.app.net.response.GetUserCapitalRecordsBean;

import java.util.ArrayList;
import java.util.List;

public class GetCapitalDetailActivity extends BaseActivity {

    private ActivityCapitalDetailsBinding mBinding;
    /**
     * Static, so it is shared by every instance; each start call overwrites it, and nothing here
     * clears it.
     */
    private static String mId;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, GetCapitalDetailActivity.class);
        mId = id;
        context.startActivity(intent);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_capital_details);
        mBinding.titleBar.setTitle("资金明细详情");
        // Without an id no request is made and the list stays empty.
        if (mId == null) {
            return;
        }
        getCapitalDetail();
    }

    /**
     * 资金详情
     */
    private void getCapitalDetail() {
        IdBody body = new IdBody(mId);
        HttpClient.getApi()
                .GetCapitalDetail(body)
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<GetUserCapitalRecordsBean.GetUserCapitalRecordBean>() {
                    // Failures are ignored: no message is shown and the list stays empty.
                    @Override
                    public void onFail(String code, String msg) {
                    }

                    @Override
                    public void onSuccess(GetUserCapitalRecordsBean.GetUserCapitalRecordBean data) {

                        List<InfoTextAdapter.DataBean> list = new ArrayList<>();
                        InfoTextAdapter.DataBean data1 = new InfoTextAdapter.DataBean();
                        data1.Title = "交易时间";
                        // Prefixing with "" turns each field into text, and a null field becomes
                        // the string "null"; for example, a record with no remark shows "null" in
                        // that row.
                        data1.Content = "" + data.Data.dateTimeStr;
                        list.add(data1);

                        InfoTextAdapter.DataBean data2 = new InfoTextAdapter.DataBean();
                        data2.Title = "交易账户";
                        data2.Content = "" + data.Data.saleCompanyName;
                        list.add(data2);

                        InfoTextAdapter.DataBean data3 = new InfoTextAdapter.DataBean();
                        data3.Title = "交易类型";
                        data3.Content = "" + data.Data.tradeType;
                        list.add(data3);

                        InfoTextAdapter.DataBean data4 = new InfoTextAdapter.DataBean();
                        data4.Title = "交易方式";
                        data4.Content = "" + data.Data.transactionMode;
                        list.add(data4);

                        InfoTextAdapter.DataBean data5 = new InfoTextAdapter.DataBean();
                        data5.Title = "交易金额";
                        data5.Content = "" + data.Data.priceStr;
                        list.add(data5);

                        InfoTextAdapter.DataBean data6 = new InfoTextAdapter.DataBean();
                        data6.Title = "备注";
                        data6.Content = "" + data.Data.remark;
                        list.add(data6);
                        // The layout manager and adapter are attached only here, so the
                        // RecyclerView has neither until a successful response arrives.
                        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(GetCapitalDetailActivity.this));
                        InfoTextAdapter infoTextAdapter = new InfoTextAdapter();
                        mBinding.recyclerView.setAdapter(infoTextAdapter);
                        // Row order follows the order of the adds above, so swapping those blocks
                        // swaps the rows on screen.
                        infoTextAdapter.setData(list);
                    }
                });
    }

}

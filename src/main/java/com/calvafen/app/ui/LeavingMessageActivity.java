/*
 * Lets the user post a message on an after-sale order. start passes the order detail as a
 * serializable extra and opens the screen for a result with request code 1000. submit rejects
 * empty text, then takes the Operator from the last entry in the order history. It sends the order
 * id, the text and that operator. On success it shows the server message, sets RESULT_OK and
 * finishes so the caller can refresh.
 */
package com.calvafen.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.calvafen.app.R;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.base.BaseBean;
import com.calvafen.app.databinding.ActivityLeavingMessageBinding;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.body.AfterLeaveMessageBody;
import com.calvafen.app.net.response.AfterOrderDetailBean;
import com.calvafen.app.utils.ToastUtil;

import java.util.List;

/**
 * 留言
 */
public class LeavingMessageActivity extends BaseActivity {
    private ActivityLeavingMessageBinding mBinding;
    /**
     * The order detail start() passed in the Intent, read again in onCreate, so a screen the
     * system restores has it too. submit reads mData.Data without a null check.
     */
    private static AfterOrderDetailBean mData;

    public static void start(Activity activity, AfterOrderDetailBean data) {
        Intent intent = new Intent(activity, LeavingMessageActivity.class);
        intent.putExtra("data", data);
        // The caller's onActivityResult receives request code 1000, with RESULT_OK only after a
        // successful submit; leaving any other way returns the default cancelled result.
        activity.startActivityForResult(intent, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mData = (AfterOrderDetailBean) getIntent().getSerializableExtra("data");
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_leaving_message);

        mBinding.titleBar.setTitle("留言");
        mBinding.submitBtn.setOnClickListener(v -> {
            submit();
        });
    }

    private void submit() {
        String message = mBinding.messageEt.getText().toString();
        // Empty text stops here, before the loading indicator is shown or any request is made.
        if (TextUtils.isEmpty(message)) {
            ToastUtil.showCenter(this, "请输入留言内容");
            return;
        }

        showLoading();
        String operator = "";
        // Falls back to an empty operator if the history lookup throws, as with an empty history
        // where size() - 1 is -1. With three entries it reads index 2, the most recent.
        try {
            List<AfterOrderDetailBean.DataBean.OrderHistoryBean> orderHistoryBeanList = mData.Data.OrderHistory;
            operator = orderHistoryBeanList.get(orderHistoryBeanList.size() - 1).Operator;
        } catch (Exception e) {
            e.printStackTrace();
        }

        AfterLeaveMessageBody body = new AfterLeaveMessageBody(mData.Data.AfterOrderId, message, operator);

        HttpClient.getApi().submitAfterLeaveMessage(body)
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<BaseBean>(){
                    @Override
                    public void onFail(String code, String msg) {
                        // Both callbacks hide the indicator that was shown before the request.
                        hideLoading();
                        ToastUtil.showCenter(LeavingMessageActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        hideLoading();
                        ToastUtil.showCenter(LeavingMessageActivity.this, bean.Msg);
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
    }
}

/*
 * Lists one tab of the user's messages in pages of 20, with pull-to-refresh, load-more, and read
 * and delete actions for each item. getFragment stores a status in the arguments, and initViews
 * turns it into the status sent to the server and starts the first refresh. onRefresh and
 * onLoadMore set pageIndex and call loadMessage, which replaces or appends the adapter's rows.
 * Read and delete go from the adapter's listener to the server, then ask MainActivity to reload
 * its count and refresh this list from page one. A MessageRefreshEvent also reloads the list.
 */
package com.calvafen.app.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvafen.app.R;
import com.calvafen.app.adapter.AllMessageAdapter;
import com.calvafen.app.base.BaseBean;
import com.calvafen.app.base.BaseVmFragment;
import com.calvafen.app.databinding.FragmentMessageChildBinding;
import com.calvafen.app.event.MessageRefreshEvent;
import com.calvafen.app.event.NumberEvent;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.body.IdBody;
import com.calvafen.app.net.body.MessageBody;
import com.calvafen.app.net.response.MessageContentBean;
import com.calvafen.app.net.response.MessageRequestPageInput;
import com.calvafen.app.ui.MainActivity;
import com.calvafen.app.utils.CacheUtil;
import com.calvafen.app.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

public class MessageChildFragment extends BaseVmFragment<FragmentMessageChildBinding> implements OnRefreshLoadMoreListener {

    @Override
    protected int layoutId() {
        return R.layout.fragment_message_child;
    }

    private AllMessageAdapter mAdapter;
    /**
     * Status sent in MessageBody. initViews sets it from the argument before any request is made,
     * and the value 100 also marks the tab whose Total is broadcast.
     */
    private int mStatus = 0;


    /**
     * Builds a child for one pager position. The position is stored as the status argument and
     * read back in initViews.
     */
    public static Fragment getFragment(int status) {
        MessageChildFragment fragment = new MessageChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews(View root) {
        int status = getArguments().getInt("status");
        mStatus = status;
        // Status 0 is requested as 100 and status 1 as 0; any other value is sent unchanged.
        if (status == 0) {
            mStatus = 100;
        } else if (status == 1) {
            mStatus = 0;
        }
        mBinding.title.setVisibility(View.GONE);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new AllMessageAdapter();
        mAdapter.setListener(new AllMessageAdapter.OnActionListener() {
            @Override
            public void read(MessageContentBean.DataBean bean) {
                readMessage(bean);
            }

            @Override
            public void del(MessageContentBean.DataBean bean) {
                delMessage(bean);
            }
        });

        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The first load starts here, because lazyLoadData is left empty. autoRefresh ends in
        // onRefresh.
        mBinding.smartRefreshLayout.autoRefresh();
    }

    private int pageIndex = 1;
    /**
     * Rows per page. The load-more check compares the adapter's item count with the server's
     * Total, not with this size.
     */
    private int pageRows = 20;

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex++;
        loadMessage();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadMessage();
    }

    private void loadMessage() {
        // A request is made only for a logged-in user; otherwise the refresh or load-more just ends.
        if (CacheUtil.getInstance().isLogin()) {
            HttpClient.getApi().getPageMessages(new MessageBody(mStatus, pageIndex, pageRows))
                    .compose(new ThreadTransformer<>())
                    .subscribe(new RxObserver<MessageRequestPageInput>() {
                        @Override
                        public void onFail(String code, String msg) {
                            mBinding.smartRefreshLayout.finishLoadMore();
                            mBinding.smartRefreshLayout.finishRefresh();
                            // A failed page is asked for again by the next load-more.
                            if (pageIndex > 1) pageIndex--;
                            ToastUtil.showCenter(mActivity, msg);
                        }

                        @Override
                        public void onSuccess(MessageRequestPageInput response) {
                            mBinding.smartRefreshLayout.finishLoadMore();
                            mBinding.smartRefreshLayout.finishRefresh();
                            // Page one replaces the rows and later pages are appended to them.
                            if (pageIndex == 1) {
                                mAdapter.setData(response.data.messageList.Data);
                            } else {
                                mAdapter.addData(response.data.messageList.Data);
                            }
                            // Only the status-100 list posts its Total as a NumberEvent, so the
                            // parent's first count label follows that list after each page.
                            if (mStatus == 100) {
                                EventBus.getDefault().post(new NumberEvent(response.data.messageList.Total));
                            }
                            // With Total 45 and 20 rows per page, counts of 20 and 40 keep
                            // load-more on, and the third page's 5 rows reach 45 and switch it
                            // off.
                            mBinding.smartRefreshLayout.setEnableLoadMore(mAdapter.getItemCount() < response.data.messageList.Total);
                        }
                    });
        } else {
            // The spinners are still finished when no user is logged in, so the refresh layout
            // does not stay in its loading state.
            mBinding.smartRefreshLayout.finishRefresh();
            mBinding.smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Marks one message read by its Id. A failure is ignored and leaves the list as it was.
     */
    private void readMessage(MessageContentBean.DataBean bean) {
        HttpClient.getApi().updateAloneRead(new IdBody(bean.Id))
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<BaseBean>() {
                    @Override
                    public void onFail(String code, String msg) {

                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        // The cast is guarded so that under any other host activity only the list
                        // is refreshed.
                        if (mActivity instanceof MainActivity) {
                            ((MainActivity) mActivity).getMessageCount();
                        }
                        // autoRefresh reloads from page one, so the list shows the read state the
                        // server now holds.
                        mBinding.smartRefreshLayout.autoRefresh();
                    }
                });
    }

    /**
     * Deletes one message by its Id, with the same silent failure and reload path as readMessage.
     */
    private void delMessage(MessageContentBean.DataBean bean) {
        HttpClient.getApi().updateIsDelete(new IdBody(bean.Id))
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<BaseBean>() {
                    @Override
                    public void onFail(String code, String msg) {

                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (mActivity instanceof MainActivity) {
                            ((MainActivity) mActivity).getMessageCount();
                        }
                        mBinding.smartRefreshLayout.autoRefresh();
                    }
                });
    }

    @Override
    public void onEvent(Object object) {
        // A MessageRefreshEvent, posted after all messages are marked read, reloads this list from
        // page one.
        if (object instanceof MessageRefreshEvent) {
            mBinding.smartRefreshLayout.autoRefresh();
        }
    }
}

/*
 * Shows messages in swipeable rows, each with a bracketed title, a time, HTML content in a
 * WebView, and read and delete actions. setData and addData fill the list, and the holder binds
 * one message and wires its actions. The optional listener is told about reads and deletions while
 * the adapter updates its own list and views locally. State 0 shows the unread markers, and any
 * other value hides them.
 */
package com.calvafen.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.databinding.ItemAllMessageBinding;
import com.calvafen.app.net.response.MessageContentBean;

import java.util.ArrayList;
import java.util.List;

public class AllMessageAdapter extends RecyclerView.Adapter<AllMessageAdapter.ViewHolder> {
    private OnActionListener listener;
    private List<MessageContentBean.DataBean> mData = new ArrayList();

    public interface OnActionListener {
        void del(MessageContentBean.DataBean dataBean);

        void read(MessageContentBean.DataBean dataBean);
    }

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    public void setData(List<MessageContentBean.DataBean> data) {
        this.mData.clear();
        this.mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<MessageContentBean.DataBean> data) {
        int size = this.mData.size();
        this.mData.addAll(data);
        // Only the appended range is announced, starting at the previous size, so existing rows
        // are not rebound.
        notifyItemRangeInserted(size, data.size());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemAllMessageBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            this.binding = ItemAllMessageBinding.bind(itemView);
        }

        void bindViewHolder(final MessageContentBean.DataBean bean, final int position) {
            this.binding.titleTv.setText("【" + bean.Title + "】");
            this.binding.timeTv.setText(bean.CreateTime);
            // When the message is read, the status area becomes INVISIBLE rather than GONE, so the
            // row keeps its layout space.
            if (bean.State == 0) {
                this.binding.statusRl.setVisibility(View.VISIBLE);
                this.binding.readTv.setVisibility(View.VISIBLE);
            } else {
                this.binding.readTv.setVisibility(View.GONE);
                this.binding.statusRl.setVisibility(View.INVISIBLE);
            }
            // Content is rendered as HTML with a fixed base URL used to resolve relative
            // references.
            this.binding.webView.loadDataWithBaseURL("https://api.shop.example", bean.Content, "text/html", "utf-8", "");
            // Block all navigation from links inside the message content
            this.binding.webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return true;
                }
            });
            // Reading also updates the local item by setting State to 1, so a later rebind of this
            // row shows it as read without reloading data.
            this.binding.readTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AllMessageAdapter.this.listener != null) {
                        AllMessageAdapter.this.listener.read(bean);
                    }
                    // The swipe menu is closed with animation before the unread markers are
                    // hidden.
                    ViewHolder.this.binding.swap.smoothClose();
                    bean.State = 1;
                    ViewHolder.this.binding.statusRl.setVisibility(View.INVISIBLE);
                    v.setVisibility(View.GONE);
                }
            });
            this.binding.delTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the swipe menu instantly and informs the listener. It then removes
                    // the item at the position given at bind time and redraws every row.
                    ViewHolder.this.binding.swap.quickClose();
                    if (AllMessageAdapter.this.listener != null) {
                        AllMessageAdapter.this.listener.del(bean);
                    }
                    AllMessageAdapter.this.mData.remove(position);
                    AllMessageAdapter.this.notifyDataSetChanged();
                }
            });
            // Returning true consumes the long press, so the WebView shows no default long-press
            // action such as text selection.
            this.binding.webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_message, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindViewHolder(this.mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return this.mData.size();
    }
}

/*
 * Shows a conversation history in which each row has an author label and icon, a time, and HTML
 * content rendered in a WebView. setData replaces the list with a full redraw, while addData
 * appends and notifies only the new range.
 */
package com.calvafen.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.databinding.ItemBuyerMoreBinding;
import com.calvafen.app.net.response.AfterHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class AfterHistoryAdapter extends RecyclerView.Adapter<AfterHistoryAdapter.ViewHolder> {
    private List<AfterHistoryBean.DataBean> mData = new ArrayList();

    public void setData(List<AfterHistoryBean.DataBean> data) {
        this.mData.clear();
        this.mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<AfterHistoryBean.DataBean> data) {
        int size = this.mData.size();
        this.mData.addAll(data);
        // The inserted range starts at the old size. With 10 rows and 5 new ones, positions 10 to
        // 14 are announced.
        notifyItemRangeInserted(size, data.size());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemBuyerMoreBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            this.binding = ItemBuyerMoreBinding.bind(itemView);
        }

        void bindViewHolder(AfterHistoryBean.DataBean bean) {
            // Calling equals on the literal means a null Operator does not throw. Any value other
            // than the exact literal, null included, falls to the fixed buyer label and icon.
            if ("卖家".equals(bean.Operator)) {
                this.binding.operatorTv.setText(bean.Operator);
                this.binding.photoImg.setImageResource(R.mipmap.ico_after_kf);
            } else {
                this.binding.operatorTv.setText("买家");
                this.binding.photoImg.setImageResource(R.mipmap.icon_buyer);
            }
            this.binding.createTimeTv.setText(bean.CreateTime);
            // The fixed base URL lets relative links and images in Content resolve against that
            // host.
            this.binding.webView.loadDataWithBaseURL("https://api.shop.example", bean.Content, "text/html", "utf-8", "");
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buyer_more, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindViewHolder(this.mData.get(position));
    }

    @Override
    public int getItemCount() {
        return this.mData.size();
    }
}

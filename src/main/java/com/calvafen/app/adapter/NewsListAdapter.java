/*
 * Shows news items with an image, title, summary and publish time, and hides the divider under the
 * last row. setData replaces the list and addData appends a page. Tapping a row logs the item as
 * JSON and opens NewsDetailsActivity with it.
 */
package com.calvafen.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.calvafen.app.R;
import com.calvafen.app.databinding.ItemNewsListBinding;
import com.calvafen.app.net.response.NewsListBean;
import com.calvafen.app.ui.NewsDetailsActivity;
import com.calvafen.app.utils.LogUitl;

import java.util.ArrayList;
import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.ViewHolder> {
    private List<NewsListBean.DataBean> mData = new ArrayList<>();

    public void setData(List<NewsListBean.DataBean> dataBeans) {
        mData.clear();
        mData.addAll(dataBeans);
        notifyDataSetChanged();
    }

    public void addData(List<NewsListBean.DataBean> dataBeans) {
        int lastNumber = mData.size();
        mData.addAll(dataBeans);
        // The old last row is bound again so its divider shows.
        if (lastNumber > 0) {
            notifyItemChanged(lastNumber - 1);
        }
        // For example, with 10 rows and a page of 5, row 9 is rebound and rows 10 to 14 are
        // inserted.
        notifyItemRangeInserted(lastNumber, dataBeans.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_news_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The adapter position is passed so the holder can compare it with the current list size.
        holder.bindViewHolder(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemNewsListBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemNewsListBinding.bind(itemView);
        }

        void bindViewHolder(NewsListBean.DataBean dataBean, int position) {
            // The divider shows on every row except the last. Because this depends on the list
            // size at bind time, appending needs the old last row rebound, which addData does.
            if (position == mData.size() - 1) {
                binding.bottomLineView.setVisibility(View.GONE);
            } else {
                binding.bottomLineView.setVisibility(View.VISIBLE);
            }
            // ImagePath is appended as the code query parameter of the upload-show endpoint. No
            // placeholder or error image is set for this load.
            Glide.with(itemView.getContext())
                    .load("https://api.shop.example/m/api/Upload/Show?code=" + dataBean.ImagePath)
                    .into(binding.photoImg);
            binding.titleTv.setText(dataBean.Title);
            binding.summaryTv.setText(dataBean.Description);
            binding.createTimeTv.setText("发布时间：" + dataBean.createTimeStr);
            itemView.setOnClickListener(v -> {
                LogUitl.i("请求成功：" + JSON.toJSONString(dataBean));
                NewsDetailsActivity.start(itemView.getContext(), dataBean);
            });

        }
    }
}

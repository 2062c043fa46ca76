/*
 * Shows title and content pairs from its own DataBean type, one row per entry, with no tap
 * handling. setData copies the given entries into the adapter's own list and redraws everything.
 * The nested OnActionListener declares read and delete callbacks typed on MessageContentBean
 * items, not on this adapter's DataBean.
 */
package com.calvafen.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.databinding.ItemInfoDetailBinding;
import com.calvafen.app.net.response.MessageContentBean;

import java.util.ArrayList;
import java.util.List;

public class InfoTextAdapter extends RecyclerView.Adapter<InfoTextAdapter.ViewHolder> {
    /**
     * Starts empty and is the only source for both getItemCount and binding.
     */
    private List<DataBean> mData = new ArrayList<>();


    private OnActionListener listener;

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    /**
     * The incoming list is copied, so the caller may reuse or change it afterwards. A null list
     * makes addAll throw.
     */
    public void setData(List<DataBean> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_info_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindViewHolder(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemInfoDetailBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemInfoDetailBinding.bind(itemView);
        }

        void bindViewHolder(DataBean item, int position) {
            binding.title.setText(item.Title);
            binding.content.setText(item.Content);
        }
    }


    public interface OnActionListener {
        void read(MessageContentBean.DataBean item);

        void del(MessageContentBean.DataBean item);
    }

    /**
     * Plain holder for one row: Title goes to the title view and Content to the content view. A
     * null field shows as empty text, because TextView treats null as empty.
     */
    public static class DataBean {
        public String Title;
        public String Content;
    }
}

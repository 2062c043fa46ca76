/*
 * Lists sell-item series as single-choice rows and puts one synthetic entry in front of the server
 * items each time setData runs. Because of that entry, positions are shifted by one: server item k
 * sits at adapter position k + 1. Selection is a per-bean isSelect flag. A tap clears all flags,
 * sets the tapped one and redraws every row. getSelect returns the first flagged bean or null.
 */
package com.calvafen.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.databinding.ItemSelectProductBinding;
import com.calvafen.app.net.response.SellItemDataBean;

import java.util.ArrayList;
import java.util.List;

public class SelectPackageAdapter1 extends RecyclerView.Adapter<SelectPackageAdapter1.ViewHolder> {

    private List<SellItemDataBean.DataBean.SellItemsBean> mData;

    public SelectPackageAdapter1() {
        mData = new ArrayList<>();
    }

    public void setData(List<SellItemDataBean.DataBean.SellItemsBean> infos) {
        mData.clear();

        // leading entry standing for all series
        SellItemDataBean.DataBean.SellItemsBean bean = new SellItemDataBean.DataBean.SellItemsBean();
        // The leading entry starts unselected, so after setData nothing is chosen unless a server
        // bean already carries a set flag.
        bean.isSelect = false;
        bean.name = "全部系列";

        mData.add(bean);

        // With an empty list from the server, only the leading entry shows, and getItemCount
        // returns 1.
        mData.addAll(infos);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindViewHolder(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ItemSelectProductBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemSelectProductBinding.bind(itemView);
        }

        void bindViewHolder(SellItemDataBean.DataBean.SellItemsBean bean) {
            if (bean.isSelect) {
                binding.selectImg.setImageResource(R.mipmap.ico_selected);
            } else {
                binding.selectImg.setImageResource(R.mipmap.ico_noselect);
            }

            if (bean.name != null) {
                binding.nameTv.setText(bean.name);
            }

            // Tapping the leading entry also clears every server item's flag, so getSelect then
            // returns that synthetic bean rather than any real item.
            binding.itemLl.setOnClickListener(v -> {
                resetStatus();
                bean.isSelect = true;
                notifyDataSetChanged();
            });

        }
    }

    /**
     * 重置选取状态
     */
    private void resetStatus() {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).isSelect = false;
        }
    }

    /**
     * Scans from position 0, so if several flags are set the earliest one wins. Returns null when
     * no flag is set.
     */
    public SellItemDataBean.DataBean.SellItemsBean getSelect() {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelect) {
                return mData.get(i);
            }
        }
        return null;
    }

}

/*
 * Lists package options from a sell-item response as single-choice rows, keeping the selection as
 * an isSelect flag on each bean. A tap clears every flag through resetStatus, sets the tapped
 * bean's flag and redraws all rows, so exactly one flag is set after any tap. getSelectPackage
 * then scans for the first flagged bean. The flags live on the bean objects passed to setData, so
 * anyone else holding those objects sees the same state.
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

public class SelectPackageAdapter extends RecyclerView.Adapter<SelectPackageAdapter.ViewHolder> {

    private List<SellItemDataBean.DataBean.PackagesBean> mData;

    public SelectPackageAdapter() {
        mData = new ArrayList<>();
    }

    public void setData(List<SellItemDataBean.DataBean.PackagesBean> infos) {
        mData.clear();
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

        void bindViewHolder(SellItemDataBean.DataBean.PackagesBean bean) {
            // Flags are read as given, so a preselection set on the beans before setData shows at
            // once.
            if (bean.isSelect) {
                binding.selectImg.setImageResource(R.mipmap.ico_selected);
            } else {
                binding.selectImg.setImageResource(R.mipmap.ico_noselect);
            }

            // A null title skips setText, which leaves whatever text the view already holds.
            if (bean.title != null) {
                binding.nameTv.setText(bean.title);
            }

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
        // Clearing every bean before one is set keeps the list single-choice.
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).isSelect = false;
        }
    }

    /**
     * 获取选中的规格
     */
    public SellItemDataBean.DataBean.PackagesBean getSelectPackage() {
        // Returns the first flagged bean, or null when none is selected, including when the list
        // is empty.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelect) {
                return mData.get(i);
            }
        }
        return null;
    }

}

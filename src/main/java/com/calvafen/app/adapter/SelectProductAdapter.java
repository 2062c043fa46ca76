/*
 * Shows SKU options as single-choice rows, each labelled with its parameter text and tracked by an
 * isSelect flag on the bean. A tap clears every flag, sets the tapped bean's flag and redraws all
 * rows. When the list holds exactly one SKU, binding marks it selected, so a lone option appears
 * chosen without a tap. The flags live on the beans passed to setData, so whoever holds those
 * objects sees the same selection.
 */
package com.calvafen.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.databinding.ItemSelectProductBinding;
import com.calvafen.app.net.response.SkuListBean;

import java.util.ArrayList;
import java.util.List;

public class SelectProductAdapter extends RecyclerView.Adapter<SelectProductAdapter.ViewHolder> {

    private List<SkuListBean.DataDTO.SkusDTO> mData;

    public SelectProductAdapter() {
        mData = new ArrayList<>();
    }

    public void setData(List<SkuListBean.DataDTO.SkusDTO> infos) {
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

        void bindViewHolder(SkuListBean.DataDTO.SkusDTO bean) {

            // a single option is selected automatically
            if (mData.size() == 1) {
                mData.get(0).isSelect = true;
            }

            if (bean.isSelect) {
                binding.selectImg.setImageResource(R.mipmap.ico_selected);
            } else {
                binding.selectImg.setImageResource(R.mipmap.ico_noselect);
            }
            binding.nameTv.setText(bean.skuParams);
            binding.itemLl.setOnClickListener(v -> {
                // Clearing all flags before one is set keeps at most one SKU selected after any
                // tap.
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

}

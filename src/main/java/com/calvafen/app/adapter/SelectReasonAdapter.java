/*
 * Lists refund reasons as single-choice rows, each showing its ReasonValue text and tracked by a
 * per-bean isSelect flag. A tap moves the flag to the tapped reason and redraws all rows.
 * getSelect returns the first flagged reason or null. Before the first tap, the flags are whatever
 * the beans carried when they were handed to setData.
 */
package com.calvafen.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.databinding.ItemSelectProductBinding;
import com.calvafen.app.net.response.RefundReasonBean;

import java.util.ArrayList;
import java.util.List;

public class SelectReasonAdapter extends RecyclerView.Adapter<SelectReasonAdapter.ViewHolder> {

    private List<RefundReasonBean.DataBean> mData;

    public SelectReasonAdapter() {
        mData = new ArrayList<>();
    }

    public void setData(List<RefundReasonBean.DataBean> infos) {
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

        void bindViewHolder(RefundReasonBean.DataBean bean) {
            if (bean.isSelect) {
                binding.selectImg.setImageResource(R.mipmap.ico_selected);
            } else {
                binding.selectImg.setImageResource(R.mipmap.ico_noselect);
            }
            binding.nameTv.setText(bean.ReasonValue);
            binding.itemLl.setOnClickListener(v -> {


                // With exactly one reason, the tap is ignored and that row keeps the flag it
                // arrived with; if that flag was unset, getSelect returns null.
                if (mData.size() == 1) {
                    return;
                }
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
     * Returns null on an empty list or when no reason has been chosen, so callers must check for
     * null.
     */
    public RefundReasonBean.DataBean getSelect() {
        for (int i = 0; i < mData.size(); i++) {
            if(mData.get(i).isSelect){
                return mData.get(i);
            }
        }
        return null;
    }

}

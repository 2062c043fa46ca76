/*
 * Shows home-page exclusive products with an image and a name. It shows or hides the price area
 * based on the current certification status read from StatusUtil. setData replaces the contents of
 * the adapter's own list and redraws all rows. The status is read on each bind, so after it
 * changes, only rows that are bound again (for example after setData) reflect the new state. Rows
 * have no tap handling.
 */
package com.calvafen.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calvafen.app.R;
import com.calvafen.app.databinding.ItemHomeSpecialBinding;
import com.calvafen.app.net.response.HomeDataBean;
import com.calvafen.app.utils.StatusUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页专属商品列表
 */
public class HomeSpecialAdapter extends RecyclerView.Adapter<HomeSpecialAdapter.ViewHolder> {
    private List<HomeDataBean.DataDTO.HotProductsDTO> mData = new ArrayList<>();

    public void setData(List<HomeDataBean.DataDTO.HotProductsDTO> list) {
        mData.clear();
        mData.addAll(list);

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_special, parent, false));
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
        ItemHomeSpecialBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemHomeSpecialBinding.bind(itemView);
        }

        void bindViewHolder(HomeDataBean.DataDTO.HotProductsDTO item) {
            Glide.with(itemView.getContext()).load(item.imagePath).into(binding.photoImg);
            binding.nameTv.setText(item.title);


            // Only the CERT status counts as certified; every other status takes the else branch
            // and shows the notice.
            if (StatusUtil.getInstance().getCurrentStatus() == StatusUtil.Status.CERT) {
                //已认证
                binding.noCertTv.setVisibility(View.INVISIBLE);
                binding.priceLl.setVisibility(View.VISIBLE);

            } else {
                //未认证
                binding.noCertTv.setVisibility(View.VISIBLE);
                // The price block uses GONE and gives up its space, while the notice in the
                // certified branch uses INVISIBLE and keeps its space.
                binding.priceLl.setVisibility(View.GONE);
            }
        }
    }
}

/*
 * Shows home-page hot products as images only. On a tap it hands the product's link type and link
 * to CommonJumpUtil, which picks the destination. setData replaces the contents of the adapter's
 * own list and redraws all rows. Images are loaded through GlideUtil rather than directly through
 * Glide.
 */
package com.calvafen.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.databinding.ItemHomeHotBinding;
import com.calvafen.app.net.response.HomeDataBean;
import com.calvafen.app.utils.CommonJumpUtil;
import com.calvafen.app.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页热门商品列表
 */
public class HomeHotAdapter extends RecyclerView.Adapter<HomeHotAdapter.ViewHolder> {
    private List<HomeDataBean.DataDTO.HotProductsDTO> mData = new ArrayList<>();

    public void setData(List<HomeDataBean.DataDTO.HotProductsDTO> list) {
        mData.clear();
        mData.addAll(list);

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_hot, parent, false));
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
        ItemHomeHotBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemHomeHotBinding.bind(itemView);
        }

        void bindViewHolder(HomeDataBean.DataDTO.HotProductsDTO item) {
            // Only the image is bound. The product's title and other fields are not shown in this
            // row.
            GlideUtil.GlideWithPlaceHolder1(itemView.getContext(), item.imagePath).into(binding.hotImg);


            itemView.setOnClickListener(v -> {
                // The two trailing arguments are always empty strings for hot products.
                CommonJumpUtil.jump(itemView.getContext(),item.linkType,item.link,"","");
            });
        }
    }
}

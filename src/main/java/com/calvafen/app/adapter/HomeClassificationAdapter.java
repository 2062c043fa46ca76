/*
 * Shows home-page product categories, each as an image with a title. A tap is broadcast on the
 * default EventBus as a MovePositionClassEvent rather than going to a listener. setData replaces
 * the contents of the adapter's own list and redraws all rows. Whatever subscribes to that event
 * decides what a tap does.
 */
package com.calvafen.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calvafen.app.R;
import com.calvafen.app.databinding.ItemHomeClassificationBinding;
import com.calvafen.app.event.MovePositionClassEvent;
import com.calvafen.app.net.response.HomeDataBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页商品分类列表
 */
public class HomeClassificationAdapter extends RecyclerView.Adapter<HomeClassificationAdapter.ViewHolder> {
    private List<HomeDataBean.DataDTO.CategoriesDTO> mData = new ArrayList<>();

    public void setData(List<HomeDataBean.DataDTO.CategoriesDTO> list) {
        mData.clear();
        mData.addAll(list);

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_classification, parent, false));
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
        ItemHomeClassificationBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemHomeClassificationBinding.bind(itemView);
        }

        void bindViewHolder(HomeDataBean.DataDTO.CategoriesDTO item) {
            // Glide loads the image asynchronously. When a recycled holder is bound to another
            // category, the new load into the same view replaces the earlier one.
            Glide.with(itemView.getContext()).load(item.imagePath).into(binding.itemImg);
            binding.itemTv.setText(item.title);

            itemView.setOnClickListener(v -> {
                // The event carries the whole category object, so a subscriber gets all its
                // fields, not only a position.
                EventBus.getDefault().post(new MovePositionClassEvent(item));
            });
        }
    }
}

/*
 * Shows the child entries of one category as cards with image, title and price text, ordered by
 * their sort field from highest to lowest. setData copies and reorders the given list into the
 * adapter's own list. Each bind fills one card from that list, and a tap on the card reports its
 * position and value string through the optional listener.
 */
package com.calvafen.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calvafen.app.R;
import com.calvafen.app.net.response.CategoryResponse;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class ClassContentAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Owned list that setData clears and refills; the caller's list is only read, never kept.
     */
    private List<CategoryResponse.DataDTO.ChildrenDTO> data;
    private onClickListener listener;

    public ClassContentAdapter(Context context) {
        this.context = context;
        data = new ArrayList<>();
    }

    public void setData(List<CategoryResponse.DataDTO.ChildrenDTO> data) {
        this.data.clear();
        // Sorts by getSort in descending order, e.g. sort values 1, 5, 3 arrive and are stored as
        // 5, 3, 1; the stream builds a new list, so the argument keeps its own order.
        this.data.addAll(data.stream().sorted(Comparator.comparing(CategoryResponse.DataDTO.ChildrenDTO::getSort).reversed()).collect(Collectors.toList()));
        notifyDataSetChanged();
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.item_cf_content, parent, false);
        return new MyHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).tvContent.setText(data.get(position).title);
            CategoryResponse.DataDTO.ChildrenDTO item = data.get(position);
            ((MyHolder) holder).tv_price.setText(item.priceText);
            // A value of 1 hides the price view. Any other value shows it, either with priceText
            // or, when status is not 0 or minPrice is not positive, with the fixed negotiation
            // label that overwrites the text set just above.
            if (data.get(position).isShowPrice == 1) {
                ((MyHolder) holder).tv_price.setVisibility(View.GONE);
            } else {
                // 状态为0且有最低价时显示价格，否则显示议价
                if (item.status == 0 && item.minPrice > 0) {
                    ((MyHolder) holder).tv_price.setVisibility(View.VISIBLE);
                } else {
                    ((MyHolder) holder).tv_price.setVisibility(View.VISIBLE);
                    ((MyHolder) holder).tv_price.setText("议价");
                }
            }

            Glide.with(context)
                    .load(data.get(position).imagePath)
                    .placeholder(R.mipmap.img_no_img)
                    .into(((MyHolder) holder).ivContent);
            ((MyHolder) holder).rlAll.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemClick(position, data.get(position).value);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface onClickListener {
        public void onItemClick(int position, String value);
    }

    private class MyHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlAll;
        ImageView ivContent;
        TextView tvContent, tv_price;

        public MyHolder(View itemView) {
            super(itemView);
            // Holders are marked non-recyclable, so RecyclerView does not put a bound card back
            // into its pool for reuse.
            setIsRecyclable(false);
            rlAll = itemView.findViewById(R.id.rl_item_icc_all);
            ivContent = itemView.findViewById(R.id.iv_item_cfc);
            tvContent = itemView.findViewById(R.id.tv_content);
            tv_price = itemView.findViewById(R.id.tv_price);
        }
    }
}

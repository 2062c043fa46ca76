/*
 * Shows a list of products, each with a spec line, a title and the first product image, loaded
 * through GlideUtil from an upload URL built from the image path. setData replaces the list and
 * redraws everything. Tapping a row opens ProductDetailsActivity for that item's id.
 */
package com.calvafen.app.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.databinding.ItemBuyHistoryBinding;
import com.calvafen.app.net.response.BuyHistory;
import com.calvafen.app.net.response.ClassificationBean;
import com.calvafen.app.ui.ProductDetailsActivity;
import com.calvafen.app.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class BuyHistoryAdapter extends RecyclerView.Adapter<BuyHistoryAdapter.MyHolder> {
    private List<BuyHistory.DataDTO> data = new ArrayList();
    private onClickListener listener;

    public interface onClickListener {
        void onItemClick(int position, ClassificationBean.DataBean.ProductModelBean productModelBean);
    }

    /**
     * Replaces the whole list, so a full refresh is used. The caller's items are copied into the
     * adapter's own list, so later additions or removals on the caller's list are not seen.
     */
    public void setData(List<BuyHistory.DataDTO> history) {
        this.data.clear();
        this.data.addAll(history);
        notifyDataSetChanged();
    }

    public void setListener(onClickListener l) {
        this.listener = l;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ItemBuyHistoryBinding binding;

        public MyHolder(View itemView) {
            super(itemView);
            this.binding = ItemBuyHistoryBinding.bind(itemView);
        }

        void bindViewHolder(final BuyHistory.DataDTO bean) {
            TextView textView = this.binding.tipTv;
            // The package is only shown together with a non-empty SKU
            String tip = "";
            if (!TextUtils.isEmpty(bean.showSku)) {
                // With showSku Red and Package L the line is Red L. With an empty Package it is
                // Red followed by a trailing space.
                tip = bean.showSku + " " + (TextUtils.isEmpty(bean.Package) ? "" : bean.Package);
            }
            textView.setText(tip);
            this.binding.titleTv.setText(bean.title);
            // Only the first image is used. A null or empty images list throws here; the error is
            // printed and the photo shows the placeholder.
            try {
                // The URL is the fixed upload endpoint plus the first image's imgPath as the code
                // parameter.
                GlideUtil.GlideWithPlaceHolder(this.itemView.getContext(), "https://api.shop.example/m/api/Upload/Show?code=" + bean.images.get(0).imgPath).into(this.binding.photoImg);
            } catch (Exception e) {
                e.printStackTrace();
                GlideUtil.GlideWithPlaceHolder(this.itemView.getContext(), null).into(this.binding.photoImg);
            }
            // The click listener is rebuilt on each bind and captures this bean, so a recycled row
            // opens the product it currently shows.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The empty second argument is passed as is, and only the item id varies per
                    // row.
                    ProductDetailsActivity.start(MyHolder.this.itemView.getContext(), bean.id, "");
                }
            });
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buy_history, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.bindViewHolder(this.data.get(position));
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }
}

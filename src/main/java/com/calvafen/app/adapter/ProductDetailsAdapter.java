/*
 * Shows recommended products as rows of title, price text and image. Tapping a row opens the
 * product page for that item's sellItemId. setData replaces the rows with a full redraw, while
 * addData appends and reports only the inserted range.
 */
package com.calvafen.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.databinding.ItemPdContentBinding;
import com.calvafen.app.net.response.ClassificationBean;
import com.calvafen.app.net.response.RecommendFoodsResponse;
import com.calvafen.app.ui.ProductDetailsActivity;
import com.calvafen.app.utils.GlideUtil;
import com.calvafen.app.utils.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailsAdapter extends RecyclerView.Adapter<ProductDetailsAdapter.MyHolder> {
    /**
     * Owned list; both setters copy element references into it rather than keeping the caller's
     * list.
     */
    private List<RecommendFoodsResponse.DataDTO> data = new ArrayList<>();
    private onClickListener listener;

    /**
     * Replaces every row and redraws the whole list.
     */
    public void setData(List<RecommendFoodsResponse.DataDTO> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<RecommendFoodsResponse.DataDTO> data) {
        // start is read before appending: with 10 rows and 5 new ones this notifies positions 10
        // to 14, so existing rows are not rebound.
        int start = this.data.size();
        this.data.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pd_content, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.bindViewHolder(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        ItemPdContentBinding binding;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemPdContentBinding.bind(itemView);
        }

        void bindViewHolder(RecommendFoodsResponse.DataDTO bean) {
            // Leading spaces indent the title's first line.
            binding.tvContent.setText("          " + bean.title);

            // The currency sign and price tip are hidden, leaving only the price text.
            binding.rmbTv.setVisibility(View.GONE);
            binding.priceTipTv.setVisibility(View.GONE);
            binding.priceTv.setText(bean.priceText);
            GlideUtil.GlideWithPlaceHolder(itemView.getContext(),bean.imagePath).into(binding.photoImg);
            itemView.setOnClickListener(v -> {
                ProductDetailsActivity.start(itemView.getContext(),bean.sellItemId,"");
            });
            // In either status the price row and the not-certified note end up hidden.
            if (StatusUtil.getInstance().getCurrentStatus() == StatusUtil.Status.CERT) {
                binding.noCertTv.setVisibility(View.GONE);
                binding.priceLl.setVisibility(View.GONE);
            } else {
                binding.noCertTv.setVisibility(View.GONE);
                binding.priceLl.setVisibility(View.GONE);
            }
        }
    }

    public interface onClickListener {
        public void onItemClick(int position, ClassificationBean.DataBean.ProductModelBean bean);
    }
}

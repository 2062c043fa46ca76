/*
 * Shows search result products. setData replaces the rows, and addData appends a page and notifies
 * only its range. Each row shows the name, either the minimum price or an alternate view chosen by
 * isShowPrice, and an image loaded through GlideUtil. Tapping a row opens ProductDetailsActivity
 * with the product id.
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
import com.calvafen.app.net.response.SearchResultBean;
import com.calvafen.app.ui.ProductDetailsActivity;
import com.calvafen.app.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter <SearchResultAdapter.MyHolder> {

    private List<SearchResultBean.DataDTO> data = new ArrayList<>();


    /**
     * Copies bean.data into the list; addData works the same way, e.g. 20 rows plus 10 new give
     * notifyItemRangeInserted(20, 10).
     */
    public void setData(SearchResultBean bean) {
        data.clear();
        data.addAll(bean.data);
        notifyDataSetChanged();
    }

    public void addData(SearchResultBean bean) {
        int space = data.size();
        data.addAll(bean.data);
        notifyItemRangeInserted(space, bean.data.size());
    }

    public interface onClickListener {
        void onItemClick(int position, ClassificationBean.DataBean.ProductModelBean bean);
    }

    private onClickListener listener;

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pd_content, parent, false);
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

        void bindViewHolder(SearchResultBean.DataDTO dto) {
            binding.tvContent.setText("          " + dto.productName);
            // A true isShowPrice hides the numeric price and shows rmbTv; otherwise the minimum
            // price and its tip are shown.
            if (dto.isShowPrice) {
                binding.priceTv.setVisibility(View.GONE);
                binding.rmbTv.setVisibility(View.VISIBLE);
            } else {
                binding.rmbTv.setVisibility(View.GONE);
                binding.priceTv.setText(dto.minPrice + "");
                binding.priceTv.setVisibility(View.VISIBLE);
                binding.priceTipTv.setVisibility(View.VISIBLE);
            }

            GlideUtil.GlideWithPlaceHolder(itemView.getContext(), "https://api.store.example/m/api/Upload/Show?code=" + dto.imgPath).into(binding.photoImg);

            itemView.setOnClickListener(v -> {
                // The second argument is always an empty string on this path.
                ProductDetailsActivity.start(itemView.getContext(), dto.id, "");
            });

        }
    }
}

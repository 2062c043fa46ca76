/*
 * Lists the product lines of one invoice record inside an invoice history row: the product image
 * loaded through Glide, the title, the package and the quantity. InvoiceHistoryAdapter creates one
 * of these per bound row and fills it with setData, and the list is always replaced whole.
 */
package com.calvafen.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calvafen.app.R;
import com.calvafen.app.databinding.ItemOrderProductsBinding;
import com.calvafen.app.net.response.InvoiceRecordBean;

import java.util.ArrayList;
import java.util.List;

public class InvoiceHistoryProductsInfoAdapter extends RecyclerView.Adapter<InvoiceHistoryProductsInfoAdapter.ViewHolder> {
    private List<InvoiceRecordBean.DataBean.ItemsBean> mData = new ArrayList<>();

    /**
     * Replaces the whole contents and rebinds every row; there is no append path.
     */
    public void setData(List<InvoiceRecordBean.DataBean.ItemsBean> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_order_products, parent, false)
        );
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
        ItemOrderProductsBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemOrderProductsBinding.bind(itemView);
        }

        /**
         * The image is requested by appending the first Images entry's ImgPath as the code query
         * parameter of the upload-show endpoint, with the no-image mipmap shown while it loads.
         */
        void bindViewHolder(InvoiceRecordBean.DataBean.ItemsBean item) {
            // A null anywhere along SellItem.Product.Images, or an empty Images list, throws here.
            // The catch only prints it and shows the placeholder; the texts below are bound either way.
            try {
                Glide.with(itemView.getContext())
                        .load("https://api.shop.example/m/api/Upload/Show?code=" + item.SellItem.Product.Images.get(0).ImgPath)
                        .placeholder(R.mipmap.img_no_img)
                        .into(binding.photoImg);
            } catch (Exception e) {
                e.printStackTrace();
                // Loading the placeholder into the view starts a new request for it, so a recycled
                // view does not keep the previous row's picture.
                Glide.with(itemView.getContext()).load(R.mipmap.img_no_img).into(binding.photoImg);
            }

            binding.titleTv.setText(item.Title);
            binding.showSkuTv.setText(item.Package);
            binding.numberTv.setText("x" + item.Number);
            // UnitPrice is set, but this view and the yang view are hidden just after, so no price
            // is shown in this list.
            binding.moneyTv.setText(item.UnitPrice + "");
            binding.moneyTv.setVisibility(View.GONE);
            binding.yang.setVisibility(View.GONE);
        }
    }
}

/*
 * Lists the products of one order inside an order row, showing each item's image, title, SKU
 * values with package, quantity and unit price. The order adapter creates one of these on each
 * bind, sets its click listener and then fills it with setData. Tapping any product row goes to
 * that single listener, which is not told which product was tapped.
 */
package com.calvafen.app.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calvafen.app.R;
import com.calvafen.app.databinding.ItemOrderProductsBinding;
import com.calvafen.app.net.response.OrderInfoBean;
import com.calvafen.app.utils.NumberUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderProductsInfoAdapter extends RecyclerView.Adapter<OrderProductsInfoAdapter.ViewHolder> {
    /**
     * The products shown, owned here: setData copies the caller's items into this list.
     */
    private List<OrderInfoBean.DataBean.ItemsDTO> mData = new ArrayList<>();
    private OnClickListener onClickListener;

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Replaces all items and redraws. The argument must not be null, because addAll reads it.
     */
    public void setData(List<OrderInfoBean.DataBean.ItemsDTO> data) {
        this.mData.clear();
        this.mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrderProductsInfoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_products, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderProductsInfoAdapter.ViewHolder holder, int position) {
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

        @SuppressLint("SetTextI18n")
        void bindViewHolder(OrderInfoBean.DataBean.ItemsDTO data) {
            try {
                // The image code is taken from the first image of the item's product. A null along
                // that chain or an empty image list throws; the error is printed and binding
                // carries on with the text fields.
                Glide.with(itemView.getContext())
                        .load("https://api.shop.example/m/api/Upload/Show?code=" + data.SellItem.product.images.get(0).ImgPath)
                        .placeholder(R.mipmap.img_no_img)
                        .into(binding.photoImg);
            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.titleTv.setText(data.Title);
            // SKU values are appended to an emptied text, three spaces apart, with no separator
            // before the first. The package line follows on a new line.
            binding.showSkuTv.setText("");
            // For example, values A and B with package P give "A   B\r\nP". The separator depends
            // on where indexOf finds each entry in the list.
            data.sellOrderItemParams.forEach(sellOrderItemParamsDTO -> {
                binding.showSkuTv.setText(binding.showSkuTv.getText() + (data.sellOrderItemParams.indexOf(sellOrderItemParamsDTO) == 0 ? "" : "   ") + sellOrderItemParamsDTO.skuParamValue);
            });
            binding.showSkuTv.setText(binding.showSkuTv.getText()+"\r\n"+ data.Package);
            // The quantity gets an x prefix, so 3 is shown as x3.
            binding.numberTv.setText("x" + data.number);

            // The price keeps its cents: 12.99 is shown as 12.99.
            binding.moneyTv.setText(""+ NumberUtil.balanceFormat(data.UnitPrice));

            // The row click carries no product data. The order adapter uses it to open the details
            // of the whole order.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onClick();
                    }
                }
            });
        }


    }

    public interface OnClickListener {
        void onClick();
    }

}

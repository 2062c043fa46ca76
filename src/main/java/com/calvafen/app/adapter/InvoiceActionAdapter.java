/*
 * Lists orders for invoicing. Each row shows the order number, invoice status, total, product
 * name, package, a delivery line and a product image. Tapping the apply button opens
 * ApplyInvoiceActivity for that order. setData replaces the list, for example for a first page.
 * addData appends and notifies only the inserted range, so rows already shown are not rebound.
 */
package com.calvafen.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calvafen.app.R;
import com.calvafen.app.databinding.ItemInvoiceActionBinding;
import com.calvafen.app.net.response.InvoiceSellItemBean;
import com.calvafen.app.ui.ApplyInvoiceActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票申请订单列表
 */
public class InvoiceActionAdapter extends RecyclerView.Adapter<InvoiceActionAdapter.ViewHolder> {
    private List<InvoiceSellItemBean.DataBean> mData = new ArrayList<>();

    public void setData(List<InvoiceSellItemBean.DataBean> list) {
        mData.clear();
        mData.addAll(list);

        notifyDataSetChanged();
    }

    public void addData(List<InvoiceSellItemBean.DataBean> list) {
        // The insert position is taken before appending. For example, with 10 rows and 5 appended,
        // rows 10 to 14 are announced; taking the size after addAll would point past the new rows.
        int pos=mData.size();
        mData.addAll(list);

        notifyItemRangeInserted(pos, list.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invoice_action, parent, false));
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
        ItemInvoiceActionBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemInvoiceActionBinding.bind(itemView);
        }

        void bindViewHolder(InvoiceSellItemBean.DataBean item) {
            binding.orderIdTv.setText("订单编号：" + item.OrderId);
            // Status 0 selects the not-invoiced label; any other value, such as 1 or 2, shows the
            // invoiced label.
            binding.statusTv.setText(item.Status == 0 ? "未开票" : "已开发票");

            binding.price.setText("订单总额 " + item.TotalText);
            // Concatenating with an empty string turns a null name into the text "null" instead of
            // an empty view.
            binding.titleTv.setText("" + item.ProName);
            binding.showSkuTv.setText("" + item.Package);
            // Joins ship way, province, city, area and street with no separators, using the values
            // exactly as stored in the item.
            binding.numberTv.setText(item.ShipWay + item.ProvinceId + item.CityId + item.AreaId + item.Street);
            // The image is requested from the upload-show endpoint by the item's Img code, with
            // the no-image placeholder shown until it loads.
            Glide.with(itemView.getContext()).load("https://api.shop.example/m/api/Upload/Show?code=" + item.Img).placeholder(R.mipmap.img_no_img).into(binding.photoImg);

            binding.applyTv.setOnClickListener(v -> {
                // The row shows TotalText, but the activity receives Price turned into text. The
                // last two arguments are false and an empty string.
                ApplyInvoiceActivity.start(itemView.getContext(), item.OrderId, item.Price + "", item.ProName, false, "");
            });


        }
    }
}

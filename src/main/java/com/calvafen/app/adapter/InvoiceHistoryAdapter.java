/*
 * Shows a list of invoice records, each row with its order id, invoice status text, total and a
 * nested list of its products. Callers replace the list with setData or append a page with
 * addData. Each bind builds a fresh InvoiceHistoryProductsInfoAdapter for the record's Items, and
 * tapping the details view opens InvoiceDetailsActivity with the record's Id.
 */
package com.calvafen.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.databinding.ItemInvoiceHistoryBinding;
import com.calvafen.app.net.response.InvoiceRecordBean;
import com.calvafen.app.ui.InvoiceDetailsActivity;
import com.calvafen.app.utils.OrderInfoHelper;

import java.util.ArrayList;
import java.util.List;

public class InvoiceHistoryAdapter extends RecyclerView.Adapter<InvoiceHistoryAdapter.ViewHolder> {
    /**
     * The adapter owns this list: setData and addData copy the caller's elements into it and keep
     * no reference to the caller's list.
     */
    private List<InvoiceRecordBean.DataBean> mData = new ArrayList<>();

    public void setData(List<InvoiceRecordBean.DataBean> dataBeans) {
        mData.clear();
        mData.addAll(dataBeans);
        notifyDataSetChanged();
    }

    /**
     * Only the appended range is announced. With 10 rows and a page of 5, rows 10 to 14 are
     * inserted and the existing rows are not rebound.
     */
    public void addData(List<InvoiceRecordBean.DataBean> dataBeans) {
        int last = mData.size();
        mData.addAll(dataBeans);
        notifyItemRangeInserted(last, dataBeans.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_invoice_history, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull InvoiceHistoryAdapter.ViewHolder holder, int position) {
        holder.bindViewHolder(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemInvoiceHistoryBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemInvoiceHistoryBinding.bind(itemView);
        }

        void bindViewHolder(InvoiceRecordBean.DataBean dataBean) {
            binding.orderIdTv.setText("订单编号：" + dataBean.OrderId);
            binding.statusTv.setText(OrderInfoHelper.getInvoiceStatus(dataBean.State));
            binding.priceTv.setText("订单总额  " + dataBean.Total + "(含税-电汇)");
            binding.detailsTv.setOnClickListener(v -> InvoiceDetailsActivity.start(itemView.getContext(), dataBean.Id));


            // A new child adapter and layout manager are set on every bind, so a recycled row
            // never keeps the previous record's products.
            InvoiceHistoryProductsInfoAdapter invoiceHistoryProductsInfoAdapter = new InvoiceHistoryProductsInfoAdapter();
            binding.productRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            binding.productRecyclerView.setAdapter(invoiceHistoryProductsInfoAdapter);
            invoiceHistoryProductsInfoAdapter.setData(dataBean.Items);
        }
    }
}

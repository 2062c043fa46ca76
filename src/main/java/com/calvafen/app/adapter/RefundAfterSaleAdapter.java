/*
 * Lists after-sale refund requests. setData replaces the rows, while addData appends a page and
 * notifies only the inserted range. Each row shows a status label, the after-sale number, an
 * image, the first item's title and SKU, the total count and the refund amount. Its details button
 * opens AfterSaleDetailsActivity with the order id and the first item's ShowTitle.
 */
package com.calvafen.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calvafen.app.R;
import com.calvafen.app.databinding.ItemRefundAfterSaleBinding;
import com.calvafen.app.net.response.ApplySaleBean;
import com.calvafen.app.ui.AfterSaleDetailsActivity;
import com.calvafen.app.utils.NumberUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description 售后退款
 */
public class RefundAfterSaleAdapter extends RecyclerView.Adapter<RefundAfterSaleAdapter.ViewHolder> {
    private List<ApplySaleBean.DataBean> mData = new ArrayList<>();


    public void setData(List<ApplySaleBean.DataBean> datas) {
        mData.clear();
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Example: with 10 rows and 5 new ones, notifyItemRangeInserted(10, 5) is called.
     */
    public void addData(List<ApplySaleBean.DataBean> datas) {
        int size = mData.size();
        mData.addAll(datas);
        notifyItemRangeInserted(size, datas.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_refund_after_sale, parent, false);
        return new ViewHolder(view);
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
        ItemRefundAfterSaleBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemRefundAfterSaleBinding.bind(itemView);
        }

        void bindViewHolder(ApplySaleBean.DataBean bean) {
            // Status codes 0, 1, 2, 3 and 99 each pick a label; any other code leaves whatever
            // text the reused view last showed.
            if (bean.Status == 0) {
                binding.returnTypeTV.setText("处理中");
            } else if (bean.Status == 1) {
                binding.returnTypeTV.setText("退款完成");
            } else if (bean.Status == 2) {
                binding.returnTypeTV.setText("退款失败");
            } else if (bean.Status == 3) {
                binding.returnTypeTV.setText("退款关闭");
            } else if (bean.Status == 99) {
                binding.returnTypeTV.setText("超时自动关闭");
            }
            binding.returnNumTV.setText("售后编号：" + bean.AfterOrderId);

            Glide.with(itemView.getContext())
                    .load("https://api.store.example/m/api/Upload/Show?code=" + bean.ImagePath)
                    .placeholder(R.mipmap.img_no_img)
                    .into(binding.photoImg);

            // A null Items or Order, or an empty Items list, throws here and is caught; the fields
            // set before the failing line keep their new text, and the rest keep the reused view's
            // old text.
            try {
                binding.nameTv.setText(bean.Items.get(0).Title);
                binding.showSkuTv.setText(bean.Items.get(0).ShowSku);
                binding.numTv.setText("x" + bean.TotalNumber);
                binding.moneyTv.setText("退款金额：¥" + NumberUtil.balanceFormat(bean.Order.Total));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Reads Items.get(0) again at click time, outside the try above. An empty Items sends
            // no title.
            binding.saleDetailBtn.setOnClickListener(v -> {
                AfterSaleDetailsActivity.start(itemView.getContext(), bean.OrderId, bean.Items.isEmpty() ? null : bean.Items.get(0).ShowTitle);
            });
        }
    }
}

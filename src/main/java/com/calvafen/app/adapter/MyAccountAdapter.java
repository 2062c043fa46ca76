/*
 * Lists the user's capital records: the amount, an in or out icon and colour chosen from
 * tradeModeType, the title, the company and remark, and the time. setData keeps the caller's list
 * itself, and tapping a row opens GetCapitalDetailActivity with that record's id.
 */
package com.calvafen.app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.databinding.ItemMyAccountBinding;
import com.calvafen.app.net.response.GetUserCapitalRecordsBean;
import com.calvafen.app.ui.GetCapitalDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class MyAccountAdapter extends RecyclerView.Adapter<MyAccountAdapter.ViewHolder> {
    /**
     * setData replaces this by reference, so later changes the caller makes to that list reach the
     * adapter without a notify. A null list makes getItemCount throw.
     */
    private List<GetUserCapitalRecordsBean.DataBean> data = new ArrayList<>();

    public void setData(List<GetUserCapitalRecordsBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_my_account, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull MyAccountAdapter.ViewHolder holder, int position) {
        holder.bindViewHolder(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemMyAccountBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemMyAccountBinding.bind(itemView);
        }

        void bindViewHolder(GetUserCapitalRecordsBean.DataBean dataBean) {
            binding.moneyNum.setText(dataBean.priceStr);

            // tradeModeType 1, 5 and 15 are shown as incoming, in green. Every other value,
            // including unknown ones, is shown as outgoing, in red.
            if (dataBean.tradeModeType == 1 || dataBean.tradeModeType == 5 || dataBean.tradeModeType == 15) {
                binding.moneyImg.setImageResource(R.mipmap.icon_money_in);
                binding.moneyNum.setTextColor(Color.parseColor("#00A700"));
            } else {
                binding.moneyImg.setImageResource(R.mipmap.icon_money_out);
                binding.moneyNum.setTextColor(Color.parseColor("#FF0B0B"));
            }
            binding.titleTV.setText(dataBean.tradeType + "（" + dataBean.transactionMode + "）");
            // The company name and the remark go on separate lines through a CRLF break.
            binding.orderNoTv.setText(dataBean.saleCompanyName + "\r\n" + dataBean.remark);
            binding.timeTv.setText(dataBean.dateTimeStr);

            // The listener is replaced on each bind, so a recycled row opens the record it
            // currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GetCapitalDetailActivity.start(v.getContext(), dataBean.id);
                }
            });
        }
    }
}

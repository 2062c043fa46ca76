/*
 * Lists account entries that carry a non-zero balance. Each row shows a name, two labelled amounts
 * and a button that reports the entry's id to a listener. setData filters into the adapter's own
 * list and triggers a full redraw, and the RecyclerView then creates holders and binds one entry
 * per position. Amounts are formatted by big without digit grouping.
 */
package com.calvafen.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.databinding.ItemInfoAccountBinding;
import com.calvafen.app.net.response.MyAccount;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.ViewHolder> {
    private OnActionListener listener;
    private List<MyAccount.DataDTO.SaleCompanyAccountListDTO> mData = new ArrayList();

    public interface OnActionListener {
        void GetPayInfo(String id);
    }

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    public void setData(List<MyAccount.DataDTO.SaleCompanyAccountListDTO> data) {
        this.mData.clear();
        data.forEach(new Consumer<MyAccount.DataDTO.SaleCompanyAccountListDTO>() {
            @Override
            public void accept(MyAccount.DataDTO.SaleCompanyAccountListDTO dataDTO) {
                // An entry is kept when either amount is non-zero and dropped only when both are
                // zero. For example, 0.0 and 100.0 is kept, while 0.0 and 0.0 is not.
                if (dataDTO.accepTanceBalance != 0.0d || dataDTO.balance != 0.0d) {
                    AccountAdapter.this.mData.add(dataDTO);
                }
            }
        });
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemInfoAccountBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            this.binding = ItemInfoAccountBinding.bind(itemView);
        }

        void bindViewHolder(final MyAccount.DataDTO.SaleCompanyAccountListDTO bean, int position) {
            this.binding.Name.setText(bean.name);
            this.binding.AccepTanceBalance.setText("承兑余额(元)：" + AccountAdapter.big(bean.accepTanceBalance));
            this.binding.balance1Tv.setText("电汇余额(元)：" + AccountAdapter.big(bean.balance));
            // A new click listener replaces the old one on every bind, so a recycled row always
            // reports the entry it currently shows.
            this.binding.next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called without a null check, so setListener must run before
                    // any row's button can be tapped.
                    AccountAdapter.this.listener.GetPayInfo(bean.id);
                }
            });
        }
    }

    /**
     * Formats with the default locale, grouping off and at most three fraction digits, so 2500.0
     * shows as 2500.
     */
    private static String big(double d) {
        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false);
        return nf.format(d);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_info_account, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindViewHolder(this.mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return this.mData.size();
    }
}

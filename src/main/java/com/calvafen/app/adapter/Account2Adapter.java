/*
 * Shows a RecyclerView list of account entries, one row per entry, each with a name, two amounts
 * and a labelled total. setData filters the incoming list into the adapter's own list and redraws
 * everything. onCreateViewHolder inflates a row and binds its views, and onBindViewHolder fills
 * that holder for one position. Amounts go through big, which formats a double as plain text
 * without grouping.
 */
package com.calvafen.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.databinding.ItemInfoAccount2Binding;
import com.calvafen.app.net.response.MyAccount;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class Account2Adapter extends RecyclerView.Adapter<Account2Adapter.ViewHolder> {
    private OnActionListener listener;
    boolean not_show;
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
                // Rows whose total is exactly zero are dropped. -0.0 is dropped too because it
                // compares equal to 0.0, while NaN is kept. For totals 5.0, 0.0 and 12.5, only two
                // rows remain.
                if (dataDTO.total != 0.0d) {
                    Account2Adapter.this.mData.add(dataDTO);
                }
            }
        });
        // The list is replaced wholesale, so a full refresh is used rather than ranged
        // notifications.
        notifyDataSetChanged();
    }

    public void setShow(boolean not_show) {
        this.not_show = not_show;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemInfoAccount2Binding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            this.binding = ItemInfoAccount2Binding.bind(itemView);
        }

        void bindViewHolder(final MyAccount.DataDTO.SaleCompanyAccountListDTO bean, int position) {
            this.binding.Name.setText(bean.name);
            this.binding.balance1Tv.setText(Account2Adapter.big(bean.occupyCreditAsset));
            this.binding.balance2Tv.setText(Account2Adapter.big(bean.acceptanceOccupy));
            this.binding.withdrawal1Btn.setText("总计欠款(元)：" + Account2Adapter.big(bean.total));
        }
    }

    /**
     * Uses the default locale's number format with grouping off. In a locale with a dot decimal
     * separator, 1234567.891 becomes 1234567.891 rather than 1,234,567.891. At most three fraction
     * digits survive, with half-even rounding, so 0.12345 becomes 0.123.
     */
    private static String big(double d) {
        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false);
        return nf.format(d);
    }

    private static String big2(double val) {
        BigDecimal b1 = new BigDecimal(Double.toString(val));
        return b1.divide(new BigDecimal(Integer.toString(1)), 2, BigDecimal.ROUND_HALF_UP).toString();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_info_account_2, parent, false));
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

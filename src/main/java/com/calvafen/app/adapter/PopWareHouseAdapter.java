/*
 * Lists pickup warehouses with a single choice kept as isSelect flags on the beans. A row tap
 * clears every flag, flags the tapped row and redraws all rows. Nothing is reported outward, so a
 * caller reads the choice with getSelect. The select column is always shown.
 */
package com.calvafen.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.net.response.SellItemDataBean;

import java.util.ArrayList;
import java.util.List;

public class PopWareHouseAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty so getItemCount works before setData. setData stores the caller's list itself,
     * so flags written here land on the caller's beans.
     */
    private List<SellItemDataBean.DataBean.WareHouseBean> data;
    private Context context;


    public PopWareHouseAdapter(Context context) {
        this.context = context;
        this.data = new ArrayList<>();
    }

    public void setData(List<SellItemDataBean.DataBean.WareHouseBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * First flagged warehouse, or null when none is chosen or the list is empty.
     */
    public SellItemDataBean.DataBean.WareHouseBean getSelect() {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect) {
                return data.get(i);
            }
        }
        return null;
    }

    /**
     * Clears the flag on every warehouse so only one can be chosen.
     */
    private void resetStatus() {
        for (int i = 0; i < data.size(); i++) {
            data.get(i).isSelect = false;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(R.layout.pop_item_ware_house_list, null);
        return new MyHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            myHolder.selectRl.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the mark's space, so text does not shift when the choice moves.
            if (data.get(position).isSelect) {
                myHolder.selectView.setVisibility(View.VISIBLE);
            } else {
                myHolder.selectView.setVisibility(View.INVISIBLE);
            }
            myHolder.tvName.setText(data.get(position).name);
            // A fixed pickup-address label is put in front of the address text.
            myHolder.tvAddress.setText("提货地址：" + data.get(position).showAddress);
            myHolder.rlAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clear all, then flag this row, so at most one warehouse is chosen; the full
                    // redraw updates both the old and the new mark.
                    resetStatus();
                    data.get(position).isSelect = true;
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private class MyHolder extends RecyclerView.ViewHolder {
        private TextView tvName, tvAddress;
        private RelativeLayout rlAll;
        public RelativeLayout selectRl, selectView;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.nameTv);
            tvAddress = itemView.findViewById(R.id.detailsAddressTv);
            rlAll = itemView.findViewById(R.id.rl_wh_all);
            selectRl = itemView.findViewById(R.id.selectRl);
            selectView = itemView.findViewById(R.id.selectView);
        }
    }

    public interface onItemClickListener {
        void onItemClick(int position, SellItemDataBean.DataBean.WareHouseBean wareHouseBean);
    }
}

/*
 * Shows a list of warehouses: each row binds a WareHouseBean's name and display address, and a tap
 * is reported to a listener the caller sets. The Context given to the constructor is used to
 * inflate every row. setData replaces the whole list and redraws all rows. A tap on a row's outer
 * layout sends the row's position and its bean to the listener, and with no listener set a tap
 * does nothing.
 */
package com.calvafen.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.net.response.SellItemDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择仓库列表
 */
public class GetWareHouseAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Starts as an empty list, so getItemCount returns 0 until setData is called.
     */
    private List<SellItemDataBean.DataBean.WareHouseBean> data;

    public GetWareHouseAdapter(Context context) {
        this.context = context;
        data = new ArrayList<>();
    }

    public void setData(List<SellItemDataBean.DataBean.WareHouseBean> data) {
        // Keeps the caller's list object itself, so later edits to that list only appear after the
        // next notify. The list must not be null, because getItemCount reads its size.
        this.data = data;
        notifyDataSetChanged();
    }
    private onItemClickListener listener;

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ware_house_list, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            myHolder.tvName.setText(data.get(position).name);
            myHolder.tvAddress.setText(data.get(position).showAddress);
            myHolder.rlAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at tap time, so a listener set after binding still
                    // receives taps.
                    if (listener != null) {
                        listener.onItemClick(position,data.get(position));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private class MyHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private TextView tvAddress;
        private RelativeLayout rlAll;

        public MyHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.nameTv);
            tvAddress = itemView.findViewById(R.id.detailsAddressTv);
            rlAll = itemView.findViewById(R.id.rl_wh_all);
        }

    }

    public interface onItemClickListener {
        public void onItemClick(int position, SellItemDataBean.DataBean.WareHouseBean bean);
    }
}

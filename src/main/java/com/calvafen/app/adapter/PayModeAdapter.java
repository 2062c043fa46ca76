/*
 * Shows payment modes as a single-choice list; each row has a title, an optional available-balance
 * tip and a selection icon. setData copies the modes in. Tapping a row clears every mode's flag,
 * marks the tapped one and redraws all rows. getSelect then returns the first selected mode, or
 * null.
 */
package com.calvafen.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.databinding.ItemPayModeBinding;
import com.calvafen.app.net.response.PayModesBean;
import com.calvafen.app.utils.NumberUtil;

import java.util.ArrayList;
import java.util.List;

public class PayModeAdapter extends RecyclerView.Adapter<PayModeAdapter.ViewHolder> {
    private List<PayModesBean.DataBean.PayModesChildBean> mData = new ArrayList<>();

    /**
     * Replaces all modes and redraws. The argument must not be null, because addAll reads it.
     */
    public void setData(List<PayModesBean.DataBean.PayModesChildBean>  data) {
        this.mData.clear();
        this.mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_mode, parent, false));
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
        ItemPayModeBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemPayModeBinding.bind(itemView);

        }

        void bindViewHolder(PayModesBean.DataBean.PayModesChildBean data) {
            binding.titleTv.setText(data.Title);
            // The tip text is always filled, and ShowBalance only decides whether it is seen.
            // INVISIBLE, unlike GONE, keeps its space, so rows keep the same layout either way.
            binding.tipTv.setText("（可用余额：¥" +NumberUtil.balanceFormat(data.Balance)+ "）");
            if(data.ShowBalance){
                binding.tipTv.setVisibility(View.VISIBLE);
            }else {
                binding.tipTv.setVisibility(View.INVISIBLE);
            }
            if (data.isSelect) {
                binding.selectImg.setImageResource(R.mipmap.icon_select);
            } else {
                binding.selectImg.setImageResource(R.mipmap.icon_un_select);
            }
            // All flags are cleared before this one is set, so a single mode stays selected. The
            // full redraw updates the icon of the row that lost its selection.
            itemView.setOnClickListener(v -> {
                resetStatus();
                data.isSelect = true;
                notifyDataSetChanged();
            });
        }


    }

    private void resetStatus() {
        for (int i = 0; i < mData.size(); i++) {
            PayModesBean.DataBean.PayModesChildBean payModeBean = mData.get(i);
            payModeBean.isSelect = false;
        }
    }

    /**
     * If setData brings in several beans that are already flagged, the first in list order wins.
     * If none is flagged, the result is null.
     */
    public PayModesBean.DataBean.PayModesChildBean getSelect() {
        for (int i = 0; i < mData.size(); i++) {
            PayModesBean.DataBean.PayModesChildBean payModeBean = mData.get(i);
            if (payModeBean.isSelect) {
                return payModeBean;
            }
        }
        return null;
    }
}

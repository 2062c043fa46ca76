/*
 * Offers a single-choice list of settlement ways, kept as beans that each carry a selection flag.
 * Every row draws a checked or unchecked icon from that flag. The constructors seed built-in
 * options, and setDatas can swap in another list. Tapping a row clears every flag, marks that row
 * and redraws all rows, so exactly one is selected afterwards, and getSelect hands the chosen bean
 * to the caller.
 */
package com.calvafen.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.base.BaseBean;
import com.calvafen.app.databinding.ItemSelectProductBinding;
import com.calvafen.app.net.response.SettlementWayListBean;

import java.util.ArrayList;
import java.util.List;

public class PayAdapter extends RecyclerView.Adapter<PayAdapter.ViewHolder> {

    public List<SettlementWayListBean.DataBean> mData = new ArrayList<>();

    /**
     * Two options with the first pre-selected, so getSelect returns it before any tap.
     */
    public PayAdapter() {
        SettlementWayListBean.DataBean acceptance = new SettlementWayListBean.DataBean();
        acceptance.isSelect = true ;
        acceptance.text = "承兑";
        mData.add(acceptance);
        SettlementWayListBean.DataBean wireTransfer = new SettlementWayListBean.DataBean();
        wireTransfer.isSelect = false ;
        wireTransfer.text = "电汇";
        mData.add(wireTransfer);
    }

    /**
     * With isCheck true this gives the same two options as the default constructor. With false it
     * gives only the second option, unselected, so getSelect returns null until that row is
     * tapped. The first bean is reused in the false case and replaced in the true case.
     */
    public PayAdapter(Boolean isCheck) {
        SettlementWayListBean.DataBean option = new SettlementWayListBean.DataBean();

        if(isCheck){
            option.isSelect = true;
            option.text = "承兑";
            mData.add(option);
            option = new SettlementWayListBean.DataBean();
        }
        option.isSelect = false ;
        option.text = "电汇";
        mData.add(option);
    }

    /**
     * Keeps the given list itself, not a copy, so later changes the caller makes to that list
     * appear here after the next redraw.
     */
    public void setDatas(List<SettlementWayListBean.DataBean> datas){
        this.mData = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PayAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PayAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PayAdapter.ViewHolder holder, int position) {
        holder.bindViewHolder(mData.get(position));
    }

    /**
     * Returns the first flagged bean in list order, or null when none is flagged.
     */
    public SettlementWayListBean.DataBean getSelect() {
        for (int i = 0; i < mData.size(); i++) {
            SettlementWayListBean.DataBean bean = mData.get(i);
            if (bean.isSelect) {
                return bean;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Clears every flag; the click handler calls it before marking the tapped row.
     */
    private void resetStatus() {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).isSelect = false;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemSelectProductBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemSelectProductBinding.bind(itemView);

        }

        void bindViewHolder(SettlementWayListBean.DataBean data) {
            if (data.isSelect) {
                binding.selectImg.setImageResource(R.mipmap.ico_selected);
            } else {
                binding.selectImg.setImageResource(R.mipmap.ico_noselect);
            }
            binding.nameTv.setText(data.text);
            // Clearing all flags before setting this one keeps a single selection. The full redraw
            // is needed because the previously selected row must change its icon too.
            binding.itemLl.setOnClickListener(v -> {
                resetStatus();
                data.isSelect=true;
                notifyDataSetChanged();
            });
        }


    }

    /**
     * A selection flag paired with a title, both set through the constructor.
     */
    public static class ExpressBean extends BaseBean {
        public boolean isSelect;
        public String title;
        public ExpressBean(boolean isSelect,String title){
            this.isSelect = isSelect;
            this.title =title;
        }
    }
}

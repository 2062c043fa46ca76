/*
 * Shows shipping addresses for picking one, keeping the choice as isSelect flags on the beans
 * themselves. A row tap clears every flag through resetStatus, flags the tapped bean, redraws the
 * whole list and then hands that bean to the listener. getSelect reads the choice back by scanning
 * for the flag. The constructor flag decides whether the choice column is visible at all.
 */
package com.calvafen.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.databinding.ItemAddressListBinding;
import com.calvafen.app.net.response.AddressListBean;
import com.calvafen.app.ui.AddAddressActivity;
import com.calvafen.app.utils.ContentUtil;

import java.util.ArrayList;
import java.util.List;

public class PopSelectAddressListAdapter extends RecyclerView.Adapter<PopSelectAddressListAdapter.AddressListHolder>{

    /**
     * Owned list: setData and addData copy the given element references into it, so later changes
     * to the caller's list are not seen here.
     */
    private List<AddressListBean.DataBean> mData = new ArrayList<>();
    private boolean isSelect;
    private onItemClickListener listener;
    public PopSelectAddressListAdapter(boolean isSelect) {
        this.isSelect = isSelect;
    }

    /**
     * Replaces all rows; isSelect flags already set on the new beans carry over, so getSelect can
     * return a preselected entry.
     */
    public void setData(List<AddressListBean.DataBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Appends after the current rows but still redraws every row, not just the new range.
     */
    public void addData(List<AddressListBean.DataBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the first flagged bean, or null when the list is empty or nothing is flagged; after
     * a row tap exactly one flag is set.
     */
    public AddressListBean.DataBean getSelect(){
        for (int i = 0; i < mData.size(); i++) {
            if(mData.get(i).isSelect){
                return mData.get(i);
            }
        }
        return null;
    }

    @NonNull
    @Override
    public AddressListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_list, parent, false);
        return new AddressListHolder(view);
    }


    /**
     * Clears the flag on every bean; the tap handler calls it first so that only the tapped bean
     * stays chosen.
     */
    private void resetStatus(){
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).isSelect = false;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AddressListHolder holder, int position) {
        holder.bindViewHolder(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class AddressListHolder extends RecyclerView.ViewHolder {

        ItemAddressListBinding mBinding;
         public AddressListHolder(@NonNull View itemView) {
            super(itemView);
            mBinding = ItemAddressListBinding.bind(itemView);
             // INVISIBLE rather than GONE keeps the column's space, so rows line up the same in
             // both modes.
             if(isSelect){
                 mBinding.selectRl.setVisibility(View.VISIBLE);
             }else{
                 mBinding.selectRl.setVisibility(View.INVISIBLE);
             }
        }

        public void bindViewHolder(AddressListBean.DataBean bean) {
            mBinding.editRl.setVisibility(View.GONE);
            // With nothing chosen yet, the default tag appears only on the default address.
            if(getSelect()==null){
                if (bean.IsDefault) {
                    mBinding.defaultTv.setVisibility(View.VISIBLE);
                    mBinding.selectView.setVisibility(View.VISIBLE);
                    mBinding.noSelectView.setVisibility(View.GONE);
                }else {
                    mBinding.defaultTv.setVisibility(View.GONE);
                    mBinding.selectView.setVisibility(View.GONE);
                    mBinding.noSelectView.setVisibility(View.VISIBLE);
                }
            }
            if(bean.isSelect){
                mBinding.selectView.setVisibility(View.VISIBLE);
                mBinding.noSelectView.setVisibility(View.GONE);
            }else{
                mBinding.selectView.setVisibility(View.GONE);
                mBinding.noSelectView.setVisibility(View.VISIBLE);
            }
            mBinding.nameTv.setText(bean.ReceiverName);
            mBinding.mobileTv.setText(ContentUtil.actionMobile(bean.ReceiverPhone));
            // The four address parts are joined with no separator between them.
            mBinding.detailsAddressTv.setText(bean.ProvinceId +bean.CityId+bean.AreaId+bean.Street );
            mBinding.editRl.setOnClickListener(v->{
                AddAddressActivity.start(itemView.getContext(),bean,true);
            });
            mBinding.allItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Order matters: clearing first and then flagging keeps a single choice, the
                    // full redraw repaints both the old and the new mark, and the listener
                    // receives the bean already flagged.
                    resetStatus();
                    bean.isSelect = true;
                    notifyDataSetChanged();
                    if (listener!=null){
                        listener.onItemClick(bean);
                    }
                }
            });
        }
    }

    public interface onItemClickListener {
        public void onItemClick(AddressListBean.DataBean bean);
    }
}

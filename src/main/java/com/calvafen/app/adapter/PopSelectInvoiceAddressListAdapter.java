/*
 * Lists invoice mailing addresses for picking one, keeping the choice as isSelect flags on the
 * beans. Tapping a row clears all flags via resetStatus, flags that bean, redraws every row and
 * reports the bean to the listener; getSelect scans for the flag to read the choice back. Before
 * any bean is flagged, the default address shows both the default tag and the chosen mark. Once
 * one is flagged, the default tag is hidden everywhere and only the flagged row is marked.
 */
package com.calvafen.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.databinding.ItemAddressListBinding;
import com.calvafen.app.net.body.InvoiceMailAddress;
import com.calvafen.app.utils.ContentUtil;

import java.util.ArrayList;
import java.util.List;

public class PopSelectInvoiceAddressListAdapter extends RecyclerView.Adapter<PopSelectInvoiceAddressListAdapter.AddressListHolder>{

    /**
     * Owned list: setData and addData copy element references in, so the caller's list object is
     * not held.
     */
    private List<InvoiceMailAddress.DataDTO> mData = new ArrayList<>();
    private boolean isSelect;
    private onItemClickListener listener;
    public PopSelectInvoiceAddressListAdapter(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setData(List<InvoiceMailAddress.DataDTO> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public void addData(List<InvoiceMailAddress.DataDTO> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * First flagged bean, or null when the list is empty or nothing is flagged.
     */
    public InvoiceMailAddress.DataDTO getSelect(){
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
     * Clears every flag so the tap handler can leave exactly one set.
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
             // INVISIBLE keeps the column's width, so row text stays aligned whether or not
             // choosing is enabled.
             if(isSelect){
                 mBinding.selectRl.setVisibility(View.VISIBLE);
             }else{
                 mBinding.selectRl.setVisibility(View.INVISIBLE);
             }
        }

        public void bindViewHolder(InvoiceMailAddress.DataDTO bean) {
            mBinding.editRl.setVisibility(View.GONE);
            // Runs for each bound row, so binding n rows scans the list n times; the result picks
            // which display rule below applies.
            if(getSelect()==null){
                if (bean.isDefault) {
                    mBinding.defaultTv.setVisibility(View.VISIBLE);
                    mBinding.selectView.setVisibility(View.VISIBLE);
                    mBinding.noSelectView.setVisibility(View.GONE);
                }else {
                    mBinding.defaultTv.setVisibility(View.GONE);
                    mBinding.selectView.setVisibility(View.GONE);
                    mBinding.noSelectView.setVisibility(View.VISIBLE);
                }
            }else if(bean.isSelect){
                mBinding.defaultTv.setVisibility(View.GONE);
                mBinding.selectView.setVisibility(View.VISIBLE);
                mBinding.noSelectView.setVisibility(View.GONE);
            }else{
                mBinding.defaultTv.setVisibility(View.GONE);
                mBinding.selectView.setVisibility(View.GONE);
                mBinding.noSelectView.setVisibility(View.VISIBLE);
            }
            mBinding.nameTv.setText(bean.receiverName);
            mBinding.mobileTv.setText(ContentUtil.actionMobile(bean.receiverPhone));
            // The four address parts are concatenated with no separator.
            mBinding.detailsAddressTv.setText(bean.provinceId +bean.cityId+bean.areaId+bean.street );
            mBinding.allItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clear, flag, then redraw: this keeps a single choice and repaints the old
                    // and new marks before the listener sees the flagged bean.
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
        public void onItemClick(InvoiceMailAddress.DataDTO bean);
    }
}

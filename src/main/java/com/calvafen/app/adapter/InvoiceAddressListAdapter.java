/*
 * Lists saved invoice mailing addresses so the user can pick, edit or delete one. setData copies
 * the response's Data list into the adapter's own list and installs the click listener, so it must
 * run before any row is tapped. addData appends more addresses and rebinds all rows. The default
 * address gets the default marker and no select control; every other address shows the select
 * control. Edit opens AddInvoceAddressActivity directly, while select and delete are only reported
 * to the listener.
 */
package com.calvafen.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.databinding.NewItemAddressListBinding;
import com.calvafen.app.net.body.InvoiceMailAddress;
import com.calvafen.app.net.body.InvoiceMailAddress.DataDTO;
import com.calvafen.app.ui.AddInvoceAddressActivity;
import com.calvafen.app.utils.ContentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择发票邮寄地址
 */
public class InvoiceAddressListAdapter extends RecyclerView.Adapter<InvoiceAddressListAdapter.AddressListHolder> {

    private List<DataDTO> mData = new ArrayList<>();

    /**
     * Both data and data.Data must be non-null. This is the only place the listener is set.
     */
    public void setData(InvoiceMailAddress data, OnItemClickListener clickListener) {
        mData.clear();
        this.mData.addAll(data.Data);
        this.onItemClickListener = clickListener;
        notifyDataSetChanged();
    }

    /**
     * Keeps the existing rows and the listener, and rebinds every row rather than only the
     * appended ones.
     */
    public void addData(List<DataDTO> list) {
        this.mData.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AddressListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddressListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.new_item_address_list, parent, false));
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
        NewItemAddressListBinding mBinding;

        public AddressListHolder(@NonNull View itemView) {
            super(itemView);
            mBinding = NewItemAddressListBinding.bind(itemView);
            // Hidden at creation; each bind then sets it to GONE for the default address or
            // VISIBLE for others.
            mBinding.selectRl.setVisibility(View.INVISIBLE);
        }

        public void bindViewHolder(DataDTO dataBean) {

            // Across this branch and the later non-default check, defaultTv, selectView,
            // noSelectView and selectRl each get an explicit state in both cases. This matters
            // because holders are reused for different addresses.
            if (dataBean.isDefault) {

                //默认
                mBinding.defaultTv.setVisibility(View.VISIBLE);
                mBinding.selectView.setVisibility(View.VISIBLE);
                mBinding.noSelectView.setVisibility(View.GONE);
                mBinding.selectRl.setVisibility(View.GONE);
            } else {
                //非默认
                mBinding.defaultTv.setVisibility(View.GONE);

                mBinding.selectView.setVisibility(View.GONE);
            }

            //隐藏状态

            mBinding.status.setVisibility(View.GONE);


            //是否选择
            if (!dataBean.isDefault) {
                // Only non-default rows become selectable; for example, one default and two other
                // addresses give two rows with the select control.
                mBinding.selectRl.setVisibility(View.VISIBLE);
                mBinding.noSelectView.setVisibility(View.VISIBLE);
            }

            mBinding.nameTv.setText(dataBean.receiverName);
            //手机号码
            mBinding.mobileTv.setText(ContentUtil.actionMobile(dataBean.receiverPhone));
            mBinding.mobileTv.setText(dataBean.receiverPhone);
            // Joins the province, city and area values and the street with no separators, exactly
            // as stored.
            mBinding.detailsAddressTv.setText(dataBean.provinceId + dataBean.cityId + dataBean.areaId + dataBean.street);


            //编辑按钮
            mBinding.editRl.setOnClickListener(v -> {
                AddInvoceAddressActivity.start(itemView.getContext(), dataBean);
            });
            //选择地址
            mBinding.selectRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is called without a null check, so setData must have supplied
                    // one before a select tap.
                    onItemClickListener.onSelectAddress(dataBean);
                }
            });

            //删除按钮
            mBinding.isShowDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only reports the address. The adapter does not remove the row from mData
                    // itself; that is left to the listener's owner.
                    onItemClickListener.onDelete(dataBean);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onSelectAddress(DataDTO dataBean);

        void onDelete(DataDTO dataBean);
    }

    private OnItemClickListener onItemClickListener;
}

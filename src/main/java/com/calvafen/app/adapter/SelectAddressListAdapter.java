/*
 * Lists delivery addresses for viewing or choosing. The isSelect flag given to the constructor
 * decides, once for each holder when it is created, whether the selection area shows. The default
 * address shows its tag and a selected mark. The edit area opens AddAddressActivity for that
 * address, and tapping the row reports the address to the listener when one is set.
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

/**
 * description：选择地址
 */
public class SelectAddressListAdapter extends RecyclerView.Adapter<SelectAddressListAdapter.AddressListHolder> {
    private List<AddressListBean.DataBean> mData = new ArrayList<>();
    private boolean isSelect;

    public SelectAddressListAdapter(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setData(List<AddressListBean.DataBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Unlike the other list adapters, appending here refreshes the whole list.
     */
    public void addData(List<AddressListBean.DataBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public interface onItemClickListener {
        void onItemClick(AddressListBean.DataBean bean);
    }

    @NonNull
    @Override
    public AddressListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_address_list, parent, false);
        return new AddressListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddressListHolder holder, int position) {
        holder.bindViewHolder(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    private onItemClickListener listener;

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    class AddressListHolder extends RecyclerView.ViewHolder {
        ItemAddressListBinding mBinding;

        public AddressListHolder(@NonNull View itemView) {
            super(itemView);
            mBinding = ItemAddressListBinding.bind(itemView);
            // Done in the constructor because isSelect is fixed for the adapter's lifetime;
            // INVISIBLE keeps the area's layout space when hidden.
            if (isSelect) {
                mBinding.selectRl.setVisibility(View.VISIBLE);
            } else {
                mBinding.selectRl.setVisibility(View.INVISIBLE);
            }
        }

        public void bindViewHolder(AddressListBean.DataBean bean) {
            // Both branches set all three views, so a reused holder never keeps the previous row's
            // default marks.
            if (bean.IsDefault) {
                mBinding.defaultTv.setVisibility(View.VISIBLE);
                mBinding.selectView.setVisibility(View.VISIBLE);
                mBinding.noSelectView.setVisibility(View.GONE);
            } else {
                mBinding.defaultTv.setVisibility(View.GONE);
                mBinding.selectView.setVisibility(View.GONE);
                mBinding.noSelectView.setVisibility(View.VISIBLE);

            }
            mBinding.nameTv.setText(bean.ReceiverName);
            // The phone number is shown only after passing through ContentUtil.actionMobile.
            mBinding.mobileTv.setText(ContentUtil.actionMobile(bean.ReceiverPhone));
            // The four parts are joined with no separator.
            mBinding.detailsAddressTv.setText(bean.ProvinceId + bean.CityId + bean.AreaId + bean.Street);
            mBinding.editRl.setOnClickListener(v -> {
                AddAddressActivity.start(itemView.getContext(), bean, true);
            });
            mBinding.allItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row taps are ignored until setListener has been called.
                    if (listener != null) listener.onItemClick(bean);
                }
            });
        }
    }
}

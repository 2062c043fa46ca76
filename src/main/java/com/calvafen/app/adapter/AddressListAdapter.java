/*
 * Shows a list of receiver addresses in one of two modes fixed at construction. Selection mode
 * shows a select area and no edit control, while plain mode hides the select area. Each row marks
 * the default address, highlights the row whose Id matches the id given to setSelectAddressId, and
 * opens AddAddressActivity from its edit control. Tapping a row hands its item to the optional
 * listener, and getSelectAddress looks up an item by id in the loaded data.
 */
package com.calvafen.app.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.databinding.ItemAddressListBinding;
import com.calvafen.app.net.response.AddressListBean;
import com.calvafen.app.ui.AddAddressActivity;

import java.util.ArrayList;
import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.AddressListHolder> {
    private boolean isSelect;
    private OnItemClickListener listener;
    private String addressId;
    private List<AddressListBean.DataBean> mData = new ArrayList();

    public interface OnItemClickListener {
        void onSelectAddress(AddressListBean.DataBean dataBean);
    }

    public AddressListAdapter(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<AddressListBean.DataBean> data) {
        this.mData.clear();
        this.mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<AddressListBean.DataBean> data) {
        this.mData.addAll(data);
        notifyDataSetChanged();
    }

    class AddressListHolder extends RecyclerView.ViewHolder {
        ItemAddressListBinding mBinding;

        public AddressListHolder(View itemView) {
            super(itemView);
            this.mBinding = ItemAddressListBinding.bind(itemView);
            // Visibility is set once per holder rather than on every bind, which works because
            // isSelect cannot change after construction. In plain mode the select area is
            // INVISIBLE, so it still takes its space, and editRl keeps the visibility from its
            // layout.
            if (AddressListAdapter.this.isSelect) {
                this.mBinding.selectRl.setVisibility(View.VISIBLE);
                this.mBinding.editRl.setVisibility(View.GONE);
                return;
            }
            this.mBinding.selectRl.setVisibility(View.INVISIBLE);
        }

        public void bindViewHolder(final AddressListBean.DataBean item) {
            if (item.IsDefault) {
                this.mBinding.defaultTv.setVisibility(View.VISIBLE);
            } else {
                this.mBinding.defaultTv.setVisibility(View.GONE);
            }
            // Id is compared against addressId, so a null addressId selects no row. Id itself must
            // not be null.
            if (item.Id.equals(AddressListAdapter.this.addressId)) {
                this.mBinding.selectView.setVisibility(View.VISIBLE);
                this.mBinding.noSelectView.setVisibility(View.GONE);
            } else {
                this.mBinding.selectView.setVisibility(View.GONE);
                this.mBinding.noSelectView.setVisibility(View.VISIBLE);
            }
            this.mBinding.nameTv.setText(item.ReceiverName);
            this.mBinding.mobileTv.setText(item.ReceiverPhone);
            // The four parts are joined with no separator, so province, city, area and street run
            // together in one string.
            this.mBinding.detailsAddressTv.setText(item.ProvinceId + item.CityId + item.AreaId + item.Street);
            this.mBinding.editRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddAddressActivity.start(AddressListHolder.this.itemView.getContext(), item, true);
                }
            });
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AddressListAdapter.this.listener != null) {
                        AddressListAdapter.this.listener.onSelectAddress(item);
                    }
                }
            });
        }
    }

    /**
     * Scans the list linearly and returns the first item whose Id equals id. Returns null for a
     * null or empty id, an empty list or no match.
     */
    public AddressListBean.DataBean getSelectAddress(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        if (this.mData.size() == 0) {
            return null;
        }
        for (int i = 0; i < this.mData.size(); i++) {
            if (this.mData.get(i).Id.equals(id)) {
                return this.mData.get(i);
            }
        }
        return null;
    }

    @Override
    public AddressListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_list, parent, false));
    }

    @Override
    public void onBindViewHolder(AddressListHolder holder, int position) {
        holder.bindViewHolder(this.mData.get(position));
    }

    @Override
    public int getItemCount() {
        return this.mData.size();
    }

    /**
     * Only stores the id without notifying the adapter. Rows already bound keep their old
     * highlight until they are bound again, for example after setData.
     */
    public void setSelectAddressId(String addressId) {
        this.addressId = addressId;
    }
}

/*
 * Offers a fixed choice between two delivery modes, seller delivery and buyer pickup, as a
 * single-choice list with the first one selected at the start. A tap clears every flag, marks the
 * tapped bean and redraws all rows, and getSelect reads the result back.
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

import java.util.ArrayList;
import java.util.List;

public class ExpressAdapter extends RecyclerView.Adapter<ExpressAdapter.ViewHolder> {

    /**
     * Public and mutable; clicks keep at most one isSelect true, but direct changes by callers are
     * not checked.
     */
    public List<ExpressBean> mData;

    public ExpressAdapter() {
        this.mData = new ArrayList<>();
        mData.add(new ExpressBean(true, "卖家配送"));
        mData.add(new ExpressBean(false, "买家自提"));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindViewHolder(mData.get(position));
    }

    /**
     * Returns the first selected bean, or null when none is selected; with the starting data this
     * is the seller delivery entry until a tap changes it.
     */
    public ExpressBean getSelect() {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelect) {
                return mData.get(i);
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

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

        void bindViewHolder(ExpressBean bean) {
            if (bean.isSelect) {
                binding.selectImg.setImageResource(R.mipmap.ico_selected);
            } else {
                binding.selectImg.setImageResource(R.mipmap.ico_noselect);
            }
            binding.nameTv.setText(bean.title);
            // Clearing before setting keeps exactly one entry selected; notifyDataSetChanged then
            // rebinds every row so the old tick is redrawn as unselected.
            binding.itemLl.setOnClickListener(view -> {
                resetStatus();
                bean.isSelect = true;
                notifyDataSetChanged();
            });
        }
    }

    /**
     * Inner, non-static class, so each bean holds a reference to the adapter that created it.
     */
    public class ExpressBean extends BaseBean {
        public boolean isSelect;
        public String title;

        public ExpressBean(boolean isSelect, String name) {
            this.isSelect = isSelect;
            this.title = name;
        }
    }
}

/*
 * Shows strings as single-choice rows, holding the chosen value as one string, isSelect, rather
 * than as a flag on each item. Binding compares each row's text with that string to pick the
 * checked or unchecked icon. A tap stores the row's text and redraws every row, so the previous
 * check clears. Callers can seed the choice with setIsSelect and read it back with getIsSelect.
 */
package com.calvafen.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.databinding.ItemSelectProductBinding;

import java.util.ArrayList;
import java.util.List;

public class SelectDeptAdapter extends RecyclerView.Adapter<SelectDeptAdapter.ViewHolder> {

    private List<String> mData;
    /**
     * Empty means nothing is chosen. Matching is by value, so two rows with equal strings both
     * show as checked.
     */
    private String isSelect = "";

    public SelectDeptAdapter() {
        mData = new ArrayList<>();
    }

    public void setData(List<String> infos) {
        mData.clear();
        mData.addAll(infos);
        notifyDataSetChanged();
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

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ItemSelectProductBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemSelectProductBinding.bind(itemView);
        }

        void bindViewHolder(String bean) {
            // Entries must be non-null because equals is called on them. If isSelect holds a value
            // that is not in the list, no row is checked.
            if (bean.equals(isSelect)) {
                binding.selectImg.setImageResource(R.mipmap.ico_selected);
            } else {
                binding.selectImg.setImageResource(R.mipmap.ico_noselect);
            }

            binding.nameTv.setText(bean);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isSelect = bean;
                    notifyDataSetChanged();
                }
            });

        }
    }

    public String getIsSelect() {
        return isSelect;
    }

    /**
     * Does not redraw by itself, so the rows reflect the new value only on the next setData or
     * notify.
     */
    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }
}

/*
 * Shows a list of plain strings in the shared selectable-row layout and reports each tapped string
 * to a registered listener. setData replaces the whole list and redraws it. Each bound row sends
 * its click to the listener and then asks the adapter to rebind every row. No selection state is
 * kept here, and the row's selection image is never set.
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

public class SelectCategoryAdapter extends RecyclerView.Adapter<SelectCategoryAdapter.ViewHolder> {

    private List<String> mData;
    private onClickListener listener;

    public SelectCategoryAdapter() {
        mData = new ArrayList<>();
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * show only after setData is called again.
     */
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
            binding.nameTv.setText(bean);
            // setListener must have been called before any row is tapped, because the click goes
            // straight to listener.
            binding.itemLl.setOnClickListener(v -> {
                listener.onItemClick(bean);
                notifyDataSetChanged();
            });

        }
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    public interface onClickListener {
        void onItemClick(String bean);
    }
}

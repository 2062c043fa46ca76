/*
 * Lists named entries with their current selection text and reports taps to a listener, together
 * with the row's position and entry. setData replaces the whole list with a full refresh.
 * setListener must be called before the first tap, because the click handler calls the listener
 * directly.
 */
package com.calvafen.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.databinding.AdapterIntentViewBinding;
import com.calvafen.app.net.response.Category;

import java.util.ArrayList;
import java.util.List;

public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.MyHolder> {
    private List<Category.DataDTO.PurchaseAmountsDTO> data = new ArrayList();
    private onClickListener listener;

    public interface onClickListener {
        void onItemClick(int position, Category.DataDTO.PurchaseAmountsDTO purchaseAmountsDTO);
    }

    /**
     * The items are copied into the adapter's own list, so later additions or removals on the
     * passed list do not show until setData is called again.
     */
    public void setData(List<Category.DataDTO.PurchaseAmountsDTO> history) {
        this.data.clear();
        this.data.addAll(history);
        notifyDataSetChanged();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        AdapterIntentViewBinding binding;

        public MyHolder(View itemView) {
            super(itemView);
            this.binding = AdapterIntentViewBinding.bind(itemView);
        }

        void bindViewHolder(final Category.DataDTO.PurchaseAmountsDTO bean) {
            this.binding.title.setText(bean.name);
            this.binding.selectResult.setText(bean.selectAmount);
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so it reflects moves made since
                    // binding. It can be NO_POSITION (-1) right after notifyDataSetChanged, before
                    // the next layout pass.
                    CategoryListAdapter.this.listener.onItemClick(MyHolder.this.getAdapterPosition(), bean);
                }
            });
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_intent_view, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.bindViewHolder(this.data.get(position));
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }
}

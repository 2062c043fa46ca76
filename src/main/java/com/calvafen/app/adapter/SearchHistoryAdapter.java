/*
 * One adapter serves two lists: plain history strings in mData and SearchBean entries in data.
 * getItemCount uses mData whenever it is non-empty and data otherwise, while showDelete decides
 * which list bind reads. Clicks report selectId, which is private and never reassigned, so
 * callbacks always receive -199, together with either the string or the entry's id.
 */
package com.calvafen.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.databinding.ItemSearchHistoryBinding;
import com.calvafen.app.net.response.SearchBean;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter <SearchHistoryAdapter.ViewHolder> {
    private List<SearchBean.DataDTO> data = new ArrayList<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Passes only the position, and the click handlers read the lists at that index when
        // tapped.
        holder.bindViewHolder(holder,position);

    }

    @Override
    public int getItemCount() {
        // Example: 3 history strings and 10 entries give a count of 3, even when bind reads data.
        if (mData.size() >0) {
            return mData.size();
        }
        return data.size();
    }

    /**
     * Keeps the caller's list itself rather than a copy.
     */
    public void setHistoryData(List<SearchBean.DataDTO> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Switches once to the entry list and hides delete; no method in the class sets showDelete
     * back to true.
     */
    public void setShowDelete() {
        this.showDelete = false;
    }

    public void setData(List<String> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    private List<String> mData = new ArrayList<>();
    private boolean showDelete = true;
    private int selectId = -199;

    /**
     * Must be set before any row is tapped, since every handler calls it directly.
     */
    private SearchHistoryAdapter.OnClickListener onClickListener;

    public void setClick(SearchHistoryAdapter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    public interface OnClickListener {
        //点击
        void onClick(int selectId, String value);

        //删除
        void onDelete(int selectId, String value);


    }


    class ViewHolder extends RecyclerView.ViewHolder {
        ItemSearchHistoryBinding binding;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemSearchHistoryBinding.bind(itemView);
        }

        void bindViewHolder(final ViewHolder holder, final int position) {
            if (showDelete == false) {
                binding.delete.setVisibility(View.GONE);
                binding.title.setText(data.get(position).text);
                binding.title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the entry's id, read at click time, not its displayed text.
                        onClickListener.onClick(selectId, data.get(position).id);
                    }
                });
            } else {
                // Title and wight both send onClick with the string, while delete sends onDelete
                // with the same string.
                binding.title.setText(mData.get(position));
                binding.title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickListener.onClick(selectId, mData.get(position));
                    }
                });
                binding.wight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickListener.onClick(selectId, mData.get(position));
                    }
                });
                binding.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickListener.onDelete(selectId, mData.get(position));
                    }
                });
            }


        }
    }


}

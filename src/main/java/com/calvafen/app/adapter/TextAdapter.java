/*
 * Shows a list of TransactionMode entries as rows in a RecyclerView and reports the tapped entry's
 * id and name to one registered listener. setData supplies the list and a starting selected id,
 * each bound row wires its own click handler, and a tap stores the id in selectId before calling
 * the listener.
 */
package com.calvafen.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.config.TransactionMode;
import com.calvafen.app.databinding.ItemSelectBinding;

import java.util.ArrayList;
import java.util.List;

public class TextAdapter extends RecyclerView.Adapter<TextAdapter.ViewHolder> {
    private List<TransactionMode> data = new ArrayList<>();
    private TextAdapter.OnClickListener onClickListener;
    /**
     * Holds the id of the last tapped entry; -199 is the value before any tap or setData call.
     */
    private int selectId= -199;

    @Override
    public TextAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new TextAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select, parent, false));
    }

    @Override
    public void onBindViewHolder(TextAdapter.ViewHolder holder, int position) {

        holder.bindViewHolder(holder,position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Keeps the caller's list reference rather than a copy, so getItemCount and row binding read
     * that same list.
     */
    public void setData(List<TransactionMode> data,int selectId) {
        this.data = data;
        this.selectId=selectId;
    }

    public void setclick(TextAdapter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemSelectBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemSelectBinding.bind(itemView);

        }

        void bindViewHolder(TextAdapter.ViewHolder holder, int position) {

            binding.title.setText(data.get(position).name);
            int itemId = data.get(position).id;

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The handler captures the position passed at bind time and reads the entry
                    // from the current list when tapped.
                    selectId = data.get(position).id;
                    onClickListener.onClick(selectId,data.get(position).name);

                }
            });
        }
    }

    public interface OnClickListener {
        void onClick(int id,String name);

    }

}

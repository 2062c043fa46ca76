/*
 * Lists top-level categories as a menu where any entry whose isSelect flag is true is drawn with a
 * visible marker and the highlight colour. A tap clears every flag, sets the tapped one and hands
 * the position to the listener. The flags live on the list objects themselves, so selection state
 * is shared with whoever passed the list in.
 */
package com.calvafen.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.net.response.CategoryResponse;

import java.util.ArrayList;
import java.util.List;

public class ClassLeftAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * After setData this is the caller's list by reference, so flags written on click change the
     * caller's objects too.
     */
    private List<CategoryResponse.DataDTO> data;
    private onItemClickListener onItemClickListener;

    public ClassLeftAdapter(Context context) {
        this.context = context;
        data = new ArrayList<>();
    }

    public void setData(List<CategoryResponse.DataDTO> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.item_cf_left, null);
        return new MHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MHolder) {
            ((MHolder) holder).tvContent.setText(data.get(position).title);
            // Both branches set marker visibility and text colour, so a rebound row never keeps
            // the previous entry's highlight.
            if (data.get(position).isSelect) {
                ((MHolder) holder).vSelect.setVisibility(View.VISIBLE);
                ((MHolder) holder).tvContent.setTextColor(context.getResources().getColor(R.color.color_blue_select));
            } else {
                ((MHolder) holder).vSelect.setVisibility(View.INVISIBLE);
                ((MHolder) holder).tvContent.setTextColor(context.getResources().getColor(R.color.color_text_black));
            }
            ((MHolder) holder).rlAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flags change only when a listener is registered; without one a tap does
                    // nothing. No notify call is made here, so the marker moves on screen when
                    // rows are next bound.
                    if (onItemClickListener != null) {
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).isSelect = false;
                        }
                        data.get(position).isSelect = true;
                        onItemClickListener.onClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private class MHolder extends RecyclerView.ViewHolder {
        private TextView tvContent;
        private View vSelect;
        private RelativeLayout rlAll;

        public MHolder(View itemView) {
            super(itemView);
            rlAll = itemView.findViewById(R.id.rl_cf_right_all);
            tvContent = itemView.findViewById(R.id.tv_cf_left);
            vSelect = itemView.findViewById(R.id.v_item_cf_select);
        }
    }

    public interface onItemClickListener {
        public void onClick(int position);
    }

}

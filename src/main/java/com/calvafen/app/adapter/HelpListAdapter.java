/*
 * Lists help-center entries by title. A tap fetches that entry's details from the server and then
 * opens them in WebViewActivity. setData copies the items into the adapter's own list, so later
 * changes to the caller's list do not reach the rows. Each tap sends its own details request keyed
 * by the item's Id, with ThreadTransformer applied. On success the page opens with the title and
 * details text taken from the response.
 */
package com.calvafen.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.databinding.ItemTextNextBinding;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.body.IdBody;
import com.calvafen.app.net.response.HelpDetails;
import com.calvafen.app.net.response.HelpList;
import com.calvafen.app.ui.WebViewActivity;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class HelpListAdapter extends RecyclerView.Adapter<HelpListAdapter.ViewHolder> {
    private List<HelpList.Item> mData = new ArrayList<>();

    public void setData(List<HelpList.Item> list) {
        // Clearing and refilling keeps the same list object. An empty input leaves no rows, and a
        // null input makes addAll throw.
        mData.clear();
        mData.addAll(list);

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_next, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindViewHolder(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemTextNextBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemTextNextBinding.bind(itemView);
        }

        void bindViewHolder(HelpList.Item item, int position) {
            binding.title.setText(item.Title);


            // Every tap starts a separate request, repeated taps included; nothing here cancels or
            // merges them.
            itemView.setOnClickListener(v -> {
                HttpClient.getApi().GetHelpCenterDetails(new IdBody(item.Id))
                        .compose(new ThreadTransformer<>())
                        .subscribe(new RxObserver<HelpDetails>() {
                            @Override
                            public void onSuccess(HelpDetails helpDetails) {
                                // The page title comes from the fetched details, not from the
                                // tapped item's Title, and the last argument is passed as null.
                                WebViewActivity.start(itemView.getContext(), helpDetails.Data.title,helpDetails.Data.Details,null);
                            }

                            // A failed request opens no page and shows the server's message.
                            @Override
                            public void onFail(String code, String msg) {
                                ToastUtils.show(msg);
                            }
                        });
            });
        }
    }
}

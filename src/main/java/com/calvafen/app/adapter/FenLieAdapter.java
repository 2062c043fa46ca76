/*
 * Shows goods with name, image and a price that depends on the user's state, and opens the product
 * detail screen for the tapped item. The price figure appears only when the user is logged in and
 * the status helper reports CERT; everyone else sees a prompt instead.
 */
package com.calvafen.app.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.databinding.ItemFenLeiBinding;
import com.calvafen.app.net.response.PageGoodsBean;
import com.calvafen.app.ui.ProductDetailsActivity;
import com.calvafen.app.utils.CacheUtil;
import com.calvafen.app.utils.GlideUtil;
import com.calvafen.app.utils.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class FenLieAdapter extends RecyclerView.Adapter<FenLieAdapter.FenLieHolder> {

    private List<PageGoodsBean.DataBean> data = new ArrayList<>();
    private onClickListener listener;

    /**
     * Keeps the given list itself rather than a copy, so later changes to it by the caller show up
     * on the next bind.
     */
    public void setData(List<PageGoodsBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }


    @NonNull
    @Override
    public FenLieHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FenLieHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fen_lei, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FenLieHolder holder, int position) {
        holder.bindViewHolder(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class FenLieHolder extends RecyclerView.ViewHolder {
        ItemFenLeiBinding mBinding;

        public FenLieHolder(@NonNull View itemView) {
            super(itemView);
            mBinding = ItemFenLeiBinding.bind(itemView);
        }

        @SuppressLint("SetTextI18n")
        public void bindViewHolder(PageGoodsBean.DataBean bean) {
            mBinding.tvName.setText(bean.Name);
            // The image URL is a fixed server address followed by the item's ImgPath code, loaded
            // with a placeholder.
            GlideUtil.GlideWithPlaceHolder(itemView.getContext(), "https://api.shop.example/m/api/Upload/Show?code=" + bean.ImgPath).into(mBinding.photoImg);
            if (CacheUtil.getInstance().isLogin() && StatusUtil.getInstance().getCurrentStatus() == StatusUtil.Status.CERT) {
                // An empty price string shows 0; otherwise the currency sign and the unit suffix
                // are stripped, e.g. "¥1200元起/吨" becomes "1200". The tip view beside it is shown
                // only in this branch.
                if (TextUtils.isEmpty(bean.PriceStr)) {
                    mBinding.priceTv.setText("0");
                } else {
                    mBinding.priceTv.setText(bean.PriceStr.replace("¥", "").replace("元起/吨", "") + "");
                }
                mBinding.priceTipTv.setVisibility(View.VISIBLE);
            } else {
                mBinding.priceTv.setText("点击查看");
                mBinding.priceTipTv.setVisibility(View.GONE);
            }
            // Opens the detail screen by item Id with an empty second argument.
            itemView.setOnClickListener(v -> {
                ProductDetailsActivity.start(itemView.getContext(), bean.Id, "");
            });
        }
    }

    public interface onClickListener {
        public void onItemClick(int position, String value);
    }
}

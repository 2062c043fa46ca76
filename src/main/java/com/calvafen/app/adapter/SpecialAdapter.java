/*
 * Shows a feed of recommended products with an image, name, remaining quantity, price and a detail
 * button. The feed can be replaced in full or extended page by page. Each bind starts a short
 * animation on the row's progress bar. Depending on login and certification status, it either
 * shows the price block or hides it and sends taps on the tip text to the detail button. Both
 * status checks are read at bind time, so a change in status shows only after the rows are
 * rebound.
 */
package com.calvafen.app.adapter;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calvafen.app.R;
import com.calvafen.app.databinding.ItemSpecialInsideBinding;
import com.calvafen.app.net.response.PDTuiJian;
import com.calvafen.app.ui.ProductDetailsActivity;
import com.calvafen.app.utils.CacheUtil;
import com.calvafen.app.utils.NumberUtil;
import com.calvafen.app.utils.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class SpecialAdapter extends RecyclerView.Adapter<SpecialAdapter.ViewHolder> {

    private List<PDTuiJian.DataBean> mData;

    public SpecialAdapter() {
        mData = new ArrayList<>();
    }

    /**
     * Replaces everything and redraws all rows. Later pages go through addData instead.
     */
    public void setData(List<PDTuiJian.DataBean> infos) {
        mData.clear();
        mData.addAll(infos);
        notifyDataSetChanged();
    }

    /**
     * Notifies only the inserted range, so existing rows are not rebound. For example, with 10
     * items present and 5 appended, positions 10 to 14 are announced.
     */
    public void addData(List<PDTuiJian.DataBean> data) {
        int start = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_special_inside, parent, false));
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

        ItemSpecialInsideBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemSpecialInsideBinding.bind(itemView);
        }

        void bindViewHolder(PDTuiJian.DataBean bean) {
            Glide.with(itemView.getContext())
                    .load("https://api.shop.example/m/api/Upload/Show?code=" + bean.ImgPath)
                    .into(binding.photoImg);

            binding.titleTv.setText(bean.Name);
            // The remaining quantity is formatted by NumberUtil and shown with a t suffix.
            binding.shengyuTv.setText("剩余量：" + NumberUtil.getIntString(bean.Num) + "t");

            binding.payTv.setOnClickListener(v -> {
                ProductDetailsActivity.start(itemView.getContext(), bean.Id, "1");
            });

            // Posting waits until the bar is attached and laid out. The animation always runs from
            // 0 to 50 over 500 ms at a steady rate, whatever the item, and a new one starts on
            // every bind, including rebinds of recycled rows.
            binding.progressBar.post(() -> {
                ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 50);
                valueAnimator.setEvaluator(new IntEvaluator());
                valueAnimator.setDuration(500);
                valueAnimator.setInterpolator(new LinearInterpolator());
                valueAnimator.addUpdateListener(animation -> {
                    int value = (int) animation.getAnimatedValue();
                    binding.progressBar.setProgress(value);
                });
                valueAnimator.start();
            });

            // Concatenating with an empty string turns the price into text with no extra
            // formatting.
            binding.priceTv.setText("" + bean.Price);

            // The price shows only to a logged-in user whose status is CERT. In every other case
            // moneyLl is set to INVISIBLE, which keeps its space so the row layout does not shift.
            if (CacheUtil.getInstance().isLogin() &&
                    StatusUtil.getInstance().getCurrentStatus() == StatusUtil.Status.CERT) {
                binding.tipTv.setText("特卖价");
                binding.moneyLl.setVisibility(View.VISIBLE);
                // Setting an empty listener still matters: a recycled row may carry the forwarding
                // listener from the other branch, and this replaces it.
                binding.tipTv.setOnClickListener(v -> {

                });
            } else {
                binding.tipTv.setText("点击查看");
                binding.moneyLl.setVisibility(View.INVISIBLE);
                binding.tipTv.setOnClickListener(v -> {
                    // performClick runs payTv's listener, so this opens the same product detail
                    // screen as the button.
                    binding.payTv.performClick();
                });
            }

        }
    }

}

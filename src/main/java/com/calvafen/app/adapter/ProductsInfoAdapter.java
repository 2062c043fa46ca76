/*
 * Shows the order's product lines as editable rows, each with a quantity field, minus and plus
 * buttons, a unit price and a line total. Every quantity is snapped down to a multiple of the step
 * in the SKU given to setData and held within bean.stock. All changes go through the holder's
 * setPrice, which writes the number and total back into the bean and then calls onPrice on the
 * adapter's listener so the host can recompute the order. The focus listener of each bound row is
 * collected, so removeFocus can run every row's leave-focus commit at once. setListener must be
 * called before any row binds, since setPrice calls the listener directly.
 */
package com.calvafen.app.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.calvafen.app.R;
import com.calvafen.app.databinding.ItemProductsBinding;
import com.calvafen.app.net.response.ConfirmOrderResponse;
import com.calvafen.app.net.response.SkuListBean;
import com.calvafen.app.utils.NumberUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * description 商品信息列表
 */
public class ProductsInfoAdapter extends RecyclerView.Adapter <ProductsInfoAdapter.ViewHolder> {
    private List<ConfirmOrderResponse.DataDTO.BaseOrderInfoDTO.ProductInfosDTO> mData = new ArrayList<>();
    /**
     * Supplies paymentWayStr, which is appended after every line total shown.
     */
    private ConfirmOrderResponse.DataDTO.BaseOrderInfoDTO cdb;
    /**
     * Holds one leave-focus listener per bound holder, so removeFocus can run them all.
     */
    private List<View.OnFocusChangeListener> focusListeners = new ArrayList<>();
    private onClickListener listener;

    public ProductsInfoAdapter(ConfirmOrderResponse.DataDTO.BaseOrderInfoDTO cdb) {
        this.cdb = cdb;
    }
    /**
     * Gives the step for every snapping calculation; bindViewHolder copies it into a local, so
     * each row keeps the step it was bound with until it is bound again.
     */
    private SkuListBean.DataDTO skuData;

    /**
     * The rows are copied into mData, so later changes to the caller's list do not reach the
     * adapter.
     */
    public void setData(List<ConfirmOrderResponse.DataDTO.BaseOrderInfoDTO.ProductInfosDTO> datas,SkuListBean.DataDTO data) {
        mData.clear();
        mData.addAll(datas);
        this.skuData = data;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_products, parent, false);

        return new ViewHolder(view);
    }

    /**
     * Runs each row's leave-focus logic with a null view and hasFocus false, so typed quantities
     * are committed without the fields really losing focus; this works because the listeners read
     * their own bound field and ignore the view argument.
     */
    public void removeFocus(){
        focusListeners.forEach(new Consumer<View.OnFocusChangeListener>() {
            @Override
            public void accept(View.OnFocusChangeListener focusListener) {
                focusListener.onFocusChange(null,false);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindViewHolder(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Used both on typed text and on Double.toString output to tell whole from fractional values.
     */
    public boolean hasDecimalPoint(String str) {
        return str.contains(".");
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    public onClickListener getListener() {
        return listener;
    }

    /**
     * onDelete is fired by a row's delete button with that row's bean; onPrice is fired after
     * every quantity change.
     */
    public interface onClickListener {

        void onDelete(ConfirmOrderResponse.DataDTO.BaseOrderInfoDTO.ProductInfosDTO bean);

        void onPrice();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemProductsBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemProductsBinding.bind(itemView);
        }

        void bindViewHolder(ConfirmOrderResponse.DataDTO.BaseOrderInfoDTO.ProductInfosDTO bean) {
            binding.productNameTv.setText(bean.productName);
            binding.sellItemTv.setText(bean.paramValue);

            binding.sellItemPriceTv.setText("¥" + NumberUtil.balanceFormat(bean.unitPrice));
            // Built the same way as in setPrice: the formatted total, two spaces, then the payment
            // way.
            binding.priceTv.setText("¥" + NumberUtil.balanceFormat(bean.totalPrice)+"  " + cdb.paymentWayStr+" ");
            binding.etPdNum.setText((bean.number + ""));
            // Captured at bind time, so the click and focus handlers below use this step even if
            // skuData is replaced later.
            SkuListBean.DataDTO data = skuData;
            // This watcher only logs the text; quantities are applied on focus loss or by the
            // buttons.
            binding.etPdNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    LogUtils.e("onTextChanged"+s.toString());

                }

                @Override
                public void afterTextChanged(Editable s) {
                    LogUtils.e("afterTextChanged"+s.toString());
                }
            });
            //限制输入最大值
            View.OnFocusChangeListener listener = new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String num = binding.etPdNum.getText().toString();

                        // Empty input shows "0" and sets bean.number and the price to 0.
                        if (num.isEmpty()){
                            setPrice(bean, 0);
                            binding.etPdNum.setText("0");
                            binding.etPdNum.setSelection(binding.etPdNum.getText().length());
                            return;

                        }

                        LogUtils.d(num);
                        try {
                            // Text that is not a number throws here; the catch below leaves the
                            // field as typed and the bean unchanged.
                            double number = Double.parseDouble(num);
                            // The step's text form is used to count its decimal places, e.g. 0.25
                            // gives "0.25".
                            String step = Double.toString(data.step);
                            // Example with step 0.5 and input 2.3: steps = 4, snapped = 2.0.
                            // setScale(3, ROUND_HALF_UP) rounds to three places, trimming float noise
                            // from the multiply.
                            int steps = BigDecimal.valueOf(number).divide(BigDecimal.valueOf(data.step), 0, BigDecimal.ROUND_FLOOR).intValue();
                            double snapped = new BigDecimal(steps).multiply(new BigDecimal(data.step)).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                            if (hasDecimalPoint(step)) { //为小数
                                // Decimal places in the step: "0.25" has the point at index 1, so
                                // 4 − 2 = 2.
                                int stepPot = step.length() - (step.indexOf(".") + 1);
                                if (hasDecimalPoint(num)) { //为小数
                                    //只有库存大于0进来
                                    if (bean.stock > 0 && snapped > bean.stock) {
                                        int stockSteps = BigDecimal.valueOf(bean.stock).divide(BigDecimal.valueOf(data.step), 0, BigDecimal.ROUND_DOWN).intValue();
                                        double capped = new BigDecimal(stockSteps).multiply(new BigDecimal(data.step)).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                                        setPrice(bean, capped);
                                        return;
                                    }


                                    // Decimal places typed: "2.345" gives 3.
                                    int pot = num.length() - (num.indexOf(".") + 1); //小数长度
                                    // Input whose decimal count differs from the step's is
                                    // replaced by the snapped value; with step 0.25 and input
                                    // "2.3", 1 ≠ 2, 2.3 / 0.25 = 9.2 floors to 9, and 2.25 is
                                    // written.
                                    if (stepPot != pot) {
                                        //保留小数位与步长一样
                                        DecimalFormat df = new DecimalFormat();
                                        df.setMaximumFractionDigits(stepPot);
                                        df.setGroupingUsed(false);
                                        number = Double.parseDouble(df.format(number));
                                        setPrice(bean, snapped);
                                    }
                                }
                            } else {
                                boolean decimal = hasDecimalPoint(Double.toString(number));
                                if (decimal) {
                                    setPrice(bean, snapped);
                                }
                            }


                            // Runs after the decimal branch above, so a value may be written again
                            // here, capped if needed; rows with stock of 0 or less skip this
                            // block.
                            if (bean.stock > 0) {//如果有库存,则走库存的判断
                                // Equality also takes this path, e.g. stock 4 and step 0.5 with
                                // input 4 give stockSteps 8 and 4.0, the same value.
                                if (snapped >= bean.stock) { //如果超出库存,则规开库存数量
                                    int stockSteps = BigDecimal.valueOf(bean.stock).divide(BigDecimal.valueOf(data.step), 0, BigDecimal.ROUND_DOWN).intValue();
                                    double capped = new BigDecimal(stockSteps).multiply(new BigDecimal(data.step)).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();

                                    setPrice(bean, capped);
                                    return;
                                }


                                if (snapped < bean.stock) {
                                    setPrice(bean, snapped);
                                    return;
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            };
            // One listener is kept per holder: a rebound holder's earlier one is dropped.
            focusListeners.remove(binding.etPdNum.getOnFocusChangeListener());
            focusListeners.add(listener);
            binding.etPdNum.setOnFocusChangeListener(listener);

            // Text that is empty or only "." counts as 0, and a quantity of 0 does nothing.
            // Otherwise one step is taken off and the result floored to a step multiple, and
            // nothing changes if it would go below 0. Example with step 0.5 and text "1.2": 0.7 /
            // 0.5 = 1.4 floors to 1, so 0.5 is written.
            binding.tvPdCut.setOnClickListener(view -> {
                BigDecimal bigDecimal;
                if (TextUtils.isEmpty(binding.etPdNum.getText().toString().replace(".", ""))) {
                    bigDecimal = new BigDecimal(0);
                } else {
                    bigDecimal = new BigDecimal(binding.etPdNum.getText().toString());
                }

                if (bigDecimal.doubleValue() == 0) {
                    return;
                }
                // The step goes through Double.toString so BigDecimal gets its short decimal form,
                // e.g. 0.1 rather than its full binary expansion.
                bigDecimal = bigDecimal.subtract(new BigDecimal(Double.toString(data.step)));
                if (bigDecimal.doubleValue()>=0) {
                    int steps = bigDecimal.divide(BigDecimal.valueOf(data.step), 0, BigDecimal.ROUND_FLOOR).intValue();
                    double snapped = new BigDecimal(steps).multiply(new BigDecimal(data.step)).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                    binding.etPdNum.setText("" + snapped);
                    setPrice(bean, snapped);
                    binding.etPdNum.setSelection(binding.etPdNum.getText().length());
                }

            });

            // Adds one step, rounds down to a step multiple and caps at stock. Example with step
            // 0.5, stock 3 and text "2.7": 3.2 becomes 6 steps, i.e. 3.0, which is at least 3, so
            // capped 3.0 is written. There is no stock > 0 guard here, so a stock of 0 yields 0.
            binding.tvPdAdd.setOnClickListener(view -> {
                BigDecimal bigDecimal;
                if (TextUtils.isEmpty(binding.etPdNum.getText().toString().replace(".", ""))) {
                    bigDecimal = new BigDecimal(0);
                } else {
                    bigDecimal = new BigDecimal(binding.etPdNum.getText().toString());
                }

                bigDecimal = bigDecimal.add(new BigDecimal(Double.toString(data.step)));
                // Dividing at scale 0 with ROUND_DOWN keeps only whole steps before multiplying
                // back.
                double snapped = bigDecimal.divide(BigDecimal.valueOf(data.step), 0, BigDecimal.ROUND_DOWN).multiply(BigDecimal.valueOf(data.step)).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();

                if (snapped >= bean.stock) {
                    int stockSteps = BigDecimal.valueOf(bean.stock).divide(BigDecimal.valueOf(data.step), 0, BigDecimal.ROUND_DOWN).intValue();
                    double capped = new BigDecimal(stockSteps).multiply(new BigDecimal(data.step)).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                    binding.etPdNum.setText("" + capped);
                    setPrice(bean, capped);
                } else {
                    binding.etPdNum.setText("" + snapped);
                    setPrice(bean, snapped);
                }
                binding.etPdNum.setSelection(binding.etPdNum.getText().length());
            });

            //图片
            Glide.with(itemView)
                    .load("https://api.store.example/m/api/Upload/Show?code=" + bean.imgPath)
                    .placeholder(R.mipmap.img_no_img)
                    .into(binding.pictureImg);

            // Passes the bean captured at this bind to the host's onDelete.
            binding.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProductsInfoAdapter.this.listener.onDelete(bean);
                }
            });

            // Rows flagged isEmpty lock all three quantity controls and show a no-stock label in
            // place of the unit price; the else branch restores both, since holders are reused.
            if (bean.isEmpty) {
                binding.tvPdCut.setEnabled(false);
                binding.tvPdAdd.setEnabled(false);
                binding.etPdNum.setEnabled(false);
                binding.sellItemPriceTv.setText("无库存");
            } else {
                binding.tvPdCut.setEnabled(true);
                binding.tvPdAdd.setEnabled(true);
                binding.etPdNum.setEnabled(true);
                binding.sellItemPriceTv.setText("¥" + NumberUtil.balanceFormat(bean.unitPrice));
            }
            // Runs the stored number through setPrice on every bind, which clamps it, refreshes
            // the total and calls onPrice once per bound row.
            setPrice(bean, bean.number);

        }

        /**
         * Writes num to the field before clamping, then stores a value clamped to 0..stock in the
         * bean. Example with num 5 and stock 3.5: the field shows "5.0" and bean.number becomes
         * 3.5. The total is unitPrice times the clamped number, e.g. 12.5 × 1.5 = 18.75.
         */
        private void setPrice(ConfirmOrderResponse.DataDTO.BaseOrderInfoDTO.ProductInfosDTO dto, double num) {
            binding.etPdNum.setText("" + num);
            binding.etPdNum.setSelection(binding.etPdNum.getText().length());

            LogUtils.e("setPrice" + num);
            if (num < 0) {
                num = 0;
            }
            if (num > dto.stock)
                num = dto.stock;
            dto.number = num;
            dto.totalPrice = new BigDecimal(dto.unitPrice).multiply(new BigDecimal(Double.toString(num))).doubleValue();
            binding.priceTv.setText("¥" + NumberUtil.balanceFormat(dto.totalPrice)+"  " + cdb.paymentWayStr+" ");
            // The host is notified after every change so it can recompute the order total.
            listener.onPrice();

        }
    }
}

/*
 * Lists a product's SKUs with an editable amount per row, stored in each bean's etPdNum and
 * bounded by the shared step from setData and by each SKU's stock. Every edit path snaps the
 * amount down to a whole number of steps, rounded to three decimals. Losing focus snaps typed
 * text, while the minus and plus buttons move by one step. A stock above zero caps the amount at
 * the largest step multiple not over it; focus listeners are tracked so removeFocus can snap every
 * bound row at once.
 */
package com.calvafen.app.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.calvafen.app.R;
import com.calvafen.app.databinding.ItemNumProductBinding;
import com.calvafen.app.net.response.SkuListBean;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class ProductNumAdapter extends RecyclerView.Adapter<ProductNumAdapter.ViewHolder>{

    /**
     * Rows to show; data keeps the whole response because every row needs its step.
     */
    private List<SkuListBean.DataDTO.SkusDTO> mData=new ArrayList<>();
    private SkuListBean.DataDTO data;
    /**
     * One focus listener per bound holder, kept so removeFocus can reach every bound row.
     */
    private List<OnFocusChangeListener> focusListeners=new ArrayList<>();

    /**
     * Copies the SKU list in and keeps the response for its step; data is set before the redraw
     * that creates the handlers which read it.
     */
    public void setData(SkuListBean.DataDTO data) {
        this.mData.clear();
        this.mData.addAll(data.skus);
        this.data=data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_num_product,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindViewHolder(mData.get(position));
    }

    /** A holder that leaves the list, or is thrown away after measuring, drops its focus listener. */
    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        focusListeners.remove(holder.binding.etPdNum.getOnFocusChangeListener());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Checks only whether the text contains a point, not whether the number is whole.
     */
    public boolean hasDecimalPoint(String str){
        if(str.contains(".")){
            return true;
        }
        return false;
    }


    /**
     * Calls each tracked listener with no view and hasFocus false, so every bound row snaps its
     * typed amount as if it had lost focus; the listeners use their own captured binding, so the
     * null view is never read.
     */
    public void removeFocus(){
        focusListeners.forEach(new Consumer<OnFocusChangeListener>() {
            @Override
            public void accept(OnFocusChangeListener focusChangeListener) {
                focusChangeListener.onFocusChange(null,false);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        ItemNumProductBinding binding;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding=ItemNumProductBinding.bind(itemView);
        }
         void bindViewHolder(SkuListBean.DataDTO.SkusDTO bean){

            binding.nameTv.setText(bean.priceText+" 元/吨");
            binding.price.setText(bean.skuTitle);
            // Concatenating the double shows whole amounts with a trailing .0, e.g. 2.0.
            binding.etPdNum.setText(bean.etPdNum+"");
            // The watcher only logs the text as it changes; the amount is not updated while
            // typing, only on focus loss or a button tap.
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

                }
            });

            // On focus loss, snap the entered amount down to a multiple of step and cap it by stock
            OnFocusChangeListener onFocusChangeListener=new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Gaining focus does nothing; all checks run when focus is lost.
                    if(!hasFocus){
                        String str=binding.etPdNum.getText().toString();
                        // An empty field resets the amount to 0 and writes 0 back.
                        if(str.isEmpty()){
                            bean.etPdNum=0;
                            binding.etPdNum.setText("0");
                            binding.etPdNum.setSelection(binding.etPdNum.getText().length());
                        }else{
                            LogUtils.d(str);
                            try {
                                // Text that is not a number throws here and is caught below,
                                // leaving the field and etPdNum unchanged; a zero step makes the
                                // divide below throw and end the same way.
                                double num= Double.parseDouble(str);
                                String step=Double.toString(data.step);
                                // Example: step 0.5 and text 1.3 give 1.3 / 0.5 = 2.6, rounded
                                // down to 2 steps, so snapped is 1.000, i.e. 1.0.
                                int steps = BigDecimal.valueOf(num).divide(BigDecimal.valueOf(data.step), 0, BigDecimal.ROUND_FLOOR).intValue();
                                BigDecimal itemTotal1=new BigDecimal(steps).multiply(new BigDecimal(data.step)).setScale(3, BigDecimal.ROUND_HALF_UP);
                                double snapped = itemTotal1.doubleValue();
                                if(hasDecimalPoint(step)){
                                    // Digits after the point in step, e.g. 1 for 0.5.
                                    int xsd =  step.length() - (step.indexOf(".")+1);
                                    if(hasDecimalPoint(str)){
                                        // Typed text with a point that snaps above a positive
                                        // stock is cut to the stock's step multiple, and handling
                                        // stops here.
                                        if(bean.stock>0&&snapped>bean.stock){
                                            int stockSteps = BigDecimal.valueOf(bean.stock).divide(BigDecimal.valueOf(data.step), 0, BigDecimal.ROUND_DOWN).intValue();
                                            bean.etPdNum= new BigDecimal(stockSteps).multiply(new BigDecimal(data.step)).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                                            binding.etPdNum.setText(bean.etPdNum+"");
                                            binding.etPdNum.setSelection(binding.etPdNum.getText().length());
                                            return ;
                                        }
                                        // When the typed text has a different number of decimals
                                        // than step, the field is rewritten with the snapped
                                        // amount.
                                        if(xsd!=str.length() - (str.indexOf(".")+1)){
                                            DecimalFormat format = new DecimalFormat();
                                            format.setMaximumFractionDigits(xsd);
                                            format.setGroupingUsed(false);
                                            String outputStr = format.format(num);
                                            double d = Double.parseDouble(outputStr);
                                            bean.etPdNum= new BigDecimal(steps).multiply(new BigDecimal(data.step)).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                                            binding.etPdNum.setText(bean.etPdNum+"");
                                        }
                                        LogUtils.d(bean.etPdNum);
                                    }
                                }else {
                                    if(hasDecimalPoint(Double.toString(num))){
                                        bean.etPdNum= new BigDecimal(steps).multiply(new BigDecimal(data.step)).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                                        binding.etPdNum.setText(bean.etPdNum+"");
                                        binding.etPdNum.setSelection(binding.etPdNum.getText().length());
                                    }
                                }
                                // Stock of 0 or less is treated as no limit here, so the amount
                                // is only snapped to step.
                                if(bean.stock>0){
                                    // Example: stock 2.3, step 0.5, text 3: snapped 3.0 reaches
                                    // the stock, and 2.3 / 0.5 = 4.6 gives 4 steps, so the amount
                                    // becomes 2.0.
                                    if(snapped>=bean.stock){
                                        int stockSteps = BigDecimal.valueOf(bean.stock).divide(BigDecimal.valueOf(data.step), 0, BigDecimal.ROUND_DOWN).intValue();
                                        bean.etPdNum=(new BigDecimal(stockSteps).multiply(new BigDecimal(data.step)).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue());
                                        binding.etPdNum.setText(bean.etPdNum+"");
                                        binding.etPdNum.setSelection(binding.etPdNum.getText().length());
                                    }else if(snapped<bean.stock) {
                                        bean.etPdNum= (new BigDecimal(steps).multiply(new BigDecimal(data.step)).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue());
                                        binding.etPdNum.setText((bean.etPdNum)+"");
                                        binding.etPdNum.setSelection(binding.etPdNum.getText().length());
                                    }
                                    LogUtils.d(bean.etPdNum);
                                }else{
                                    // No cap: the snapped value is stored, e.g. 2.6 with step 1
                                    // becomes 2.0.
                                    bean.etPdNum=snapped;
                                    binding.etPdNum.setText(bean.etPdNum+"");
                                    binding.etPdNum.setSelection(binding.etPdNum.getText().length());
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                }
            };
            // One listener is kept per bound holder: a rebound or recycled holder's earlier one is
            // dropped. removeFocus invokes all of them.
            focusListeners.remove(binding.etPdNum.getOnFocusChangeListener());
            focusListeners.add(onFocusChangeListener);
            // Registering on the field is what lets the next bind, or onViewRecycled, find this
            // listener and remove it from the list.
            binding.etPdNum.setOnFocusChangeListener(onFocusChangeListener);

            binding.tvPdCut.setOnClickListener(v -> {
                // An empty field or a lone point counts as 0, and at 0 the minus button does
                // nothing. The string constructor keeps step as its decimal text, so 0.1 stays
                // exactly 0.1.
                BigDecimal b1= TextUtils.isEmpty(binding.etPdNum.getText().toString().replace(".", ""))?new BigDecimal(0):new BigDecimal(binding.etPdNum.getText().toString());
                BigDecimal b2= new BigDecimal(Double.toString(data.step));
                if(b1.doubleValue()==0){
                    return;
                }
                BigDecimal subtract = b1.subtract(b2);
                // A result below zero is ignored: the field and the amount stay as they were.
                if (subtract.doubleValue() >= 0) {
                    // Example: text 1.3, step 0.5: 0.8 / 0.5 = 1.6 rounds down to 1 step, giving
                    // 0.5 rather than 0.8.
                    int steps = subtract.divide(BigDecimal.valueOf(data.step), 0, BigDecimal.ROUND_FLOOR).intValue();
                    bean.etPdNum=new BigDecimal(steps).multiply(new BigDecimal(data.step)).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                    binding.etPdNum.setText(bean.etPdNum+"");
                    binding.etPdNum.setSelection(binding.etPdNum.getText().length());
                }
            });

            // Plus adds one step to the typed amount, then snaps down; an empty field starts from
            // 0 and gives one step.
            binding.tvPdAdd.setOnClickListener(v->{
                BigDecimal b1= TextUtils.isEmpty(binding.etPdNum.getText().toString().replace(".", ""))?new BigDecimal(0):new BigDecimal(binding.etPdNum.getText().toString());
                BigDecimal b2= new BigDecimal(Double.toString(data.step));
                // Rounds down. For text 1.3 and step 0.5: 1.8 / 0.5 = 3.6
                // becomes 3, giving 1.5, so odd input snaps onto the step grid.
                double itemTotal = ((b1.add(b2)).
                        divide(BigDecimal.valueOf(data.step), 0, BigDecimal.ROUND_DOWN)).
                        multiply(BigDecimal.valueOf(data.step)).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                // As in the focus handler, a stock of 0 or less sets no cap.
                if(bean.stock>0&&itemTotal>=bean.stock){
                    // At or over a positive stock the amount becomes the largest step multiple
                    // within it, e.g. stock 2.3 and step 0.5 give 2.0, so repeated taps stay
                    // there.
                    int stockSteps = BigDecimal.valueOf(bean.stock).divide(BigDecimal.valueOf(data.step), 0, BigDecimal.ROUND_DOWN).intValue();
                    bean.etPdNum=(new BigDecimal(stockSteps).multiply(new BigDecimal(data.step)).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue());
                    binding.etPdNum.setText(bean.etPdNum+"");
                }else{
                    // Under the cap, the snapped total is stored and shown.
                    bean.etPdNum=(itemTotal);
                    binding.etPdNum.setText((itemTotal)+"");
                }
                // Keeps the cursor after the last digit after either rewrite.
                binding.etPdNum.setSelection(binding.etPdNum.getText().length());
            });
        }
    }
}

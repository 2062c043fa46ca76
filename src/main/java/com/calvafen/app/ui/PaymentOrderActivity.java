/*
 * Displays the payment order layout with its title set and nothing more; it has no start helper
 * and holds no data of its own.
 */
package com.calvafen.app.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.calvafen.app.R;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.databinding.ActivityPaymentOrderBinding;

public class PaymentOrderActivity extends BaseActivity {


    private ActivityPaymentOrderBinding mBinding;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set after binding because titleBar exists only once the layout is inflated.
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_payment_order);
        mBinding.titleBar.setTitle("支付订单");
    }
}

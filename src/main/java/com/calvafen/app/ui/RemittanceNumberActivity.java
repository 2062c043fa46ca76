/*
 * Shows the remittance-account screen: it inflates activity_remittance_number through data binding
 * and sets the title bar text, and no data is loaded here.
 */
package com.calvafen.app.ui;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.calvafen.app.R;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.databinding.ActivityRemittanceNumberBinding;

/**
 * 汇款账号信息
 */
public class RemittanceNumberActivity extends BaseActivity {

    private ActivityRemittanceNumberBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_remittance_number);

        mBinding.titleBar.setTitle("汇款账号");
    }
}

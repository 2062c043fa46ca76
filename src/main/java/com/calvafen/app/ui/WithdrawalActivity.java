/*
 * Shows the withdrawal screen with its title and a button that opens the withdrawal dialog.
 */
package com.calvafen.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.calvafen.app.R;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.databinding.ActivityWithdrawalBinding;
import com.calvafen.app.dialog.WithdrawalDialog;

public class WithdrawalActivity extends BaseActivity {

    private WithdrawalDialog withdrawalDialog;

    private ActivityWithdrawalBinding mBinding;

    public static void start(Context context){
        context.startActivity(new Intent(context,WithdrawalActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_withdrawal);
        mBinding.titleBar.setTitle("提现");

        mBinding.withdrawalBtn.setOnClickListener(view->{
            // The dialog is created on the first tap and then kept, so later taps show the same
            // instance again.
            if(withdrawalDialog == null){
                withdrawalDialog = new WithdrawalDialog(this);
            }
            withdrawalDialog.show();
        });

    }
}

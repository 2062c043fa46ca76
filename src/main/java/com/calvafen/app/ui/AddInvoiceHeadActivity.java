/*
 * Lets the user enter or change an invoice header: title, tax number, registered address, bank,
 * account and billing phone. Opened with an existing record, the form is filled from it and the
 * title and tax fields are locked. Otherwise the company's details are fetched through
 * getInvoiceCompany to prefill the form. submit() requires every field to be filled, posts them
 * through addInvoiceDetail and closes the screen on success.
 */
package com.calvafen.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.calvafen.app.R;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.base.BaseBean;
import com.calvafen.app.databinding.ActivityInvoiceAddHeaderBinding;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.body.AddInvoiceDetailBody;
import com.calvafen.app.net.response.CompanyBean;
import com.calvafen.app.net.response.InvoiceBean;
import com.calvafen.app.utils.ToastUtil;

public class AddInvoiceHeadActivity extends BaseActivity {
    private ActivityInvoiceAddHeaderBinding mBinding;
    /**
     * Static: start() sets it before launching and onCreate reads it. Each start() call overwrites
     * it, so passing null puts the next launch back in add mode.
     */
    public static InvoiceBean.DataBean mData;
    private boolean isEdit=false;
    private EditText invoiceLookedEt,taxNumberEt,addressEt,invoiceBankEt,invoiceBankNoEt,mobileEt;
    public static void start(Context context, InvoiceBean.DataBean data){
        Intent intent =new Intent(context, AddInvoiceHeadActivity.class);
        mData=data;
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding=DataBindingUtil.setContentView(this,R.layout.activity_invoice_add_header);
        mBinding.titleBar.setTitle("添加发票抬头");
        if (mData!=null){
            isEdit=true;
        }
        if (isEdit){
            mBinding.titleBar.setTitle("修改发票抬头");
        }
        // These fields are looked up by id rather than through mBinding, so those ids must exist
        // in activity_invoice_add_header.
        invoiceLookedEt=findViewById(R.id.invoiceLookedEt);
        taxNumberEt=findViewById(R.id.taxNumberEt);
        addressEt=findViewById(R.id.addressEt);
        invoiceBankEt=findViewById(R.id.invoiceBankEt);
        invoiceBankNoEt=findViewById(R.id.invoiceBankNoEt);
        mobileEt=findViewById(R.id.mobileEt);

        mBinding.backBtn.setOnClickListener(v->{
            finish();
        });
        mBinding.submitBtn.setOnClickListener(v->{
            submit();
        });
        // Edit mode locks the title and tax number, so only address, bank, account and phone can
        // change.
        if (mData!=null){
            invoiceLookedEt.setText(mData.InvoiceLooked);
            invoiceLookedEt.setEnabled(false);
            taxNumberEt.setText(mData.TaxNumber);
            taxNumberEt.setEnabled(false);
            addressEt.setText(mData.Address);
            invoiceBankEt.setText(mData.InvoiceBank);
            invoiceBankNoEt.setText(mData.InvoiceBankNo);
            mobileEt.setText(mData.BillingMobile);
        }else {
            getCompanyInfo();
        }
    }

    /**
     * Fields are checked in form order and the first empty one is reported by toast; only presence
     * is tested, not format.
     */
    private void submit() {
        String Looked=invoiceLookedEt.getText().toString();
        String Tax=taxNumberEt.getText().toString();
        String Address=addressEt.getText().toString();
        String Bank=invoiceBankEt.getText().toString();
        String BankNo=invoiceBankNoEt.getText().toString();
        String Mobile=mobileEt.getText().toString();
        if (TextUtils.isEmpty(Looked)){
            Toast.makeText(this,"请输入发票抬头",Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(Tax)){
            Toast.makeText(this,"请输入税务识别号",Toast.LENGTH_SHORT).show();
            return;

        }
        if (TextUtils.isEmpty(Address)){
            Toast.makeText(this,"请输入注册地址",Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(Bank)){
            Toast.makeText(this,"请输入开户银行",Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(BankNo)){
            Toast.makeText(this,"请输入开户号账号",Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(Mobile)){
            Toast.makeText(this,"请输入开票电话",Toast.LENGTH_SHORT).show();
            return;
        }
        hideSoftKeyboard();
        showLoading();
        // An empty id is sent for a new header; when editing, mData.Id is sent instead.
        String mId="";
        if (mData!=null){
            mId=mData.Id;
        }
        // The body takes its arguments as id, title, address, bank, account, tax number, phone,
        // which is not the order of the form.
        HttpClient.getApi().addInvoiceDetail(new AddInvoiceDetailBody(mId,Looked,Address,Bank,BankNo,Tax,Mobile))
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<BaseBean>() {
                    @Override
                    public void onFail(String code, String msg) {
                        hideLoading();
                        ToastUtil.showCenter(AddInvoiceHeadActivity.this,msg);
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        hideLoading();
                        ToastUtil.showCenter(AddInvoiceHeadActivity.this,"提交成功");
                        finish();
                    }
                });
    }

    /**
     * Prefills add mode from the company record. Title and tax number are locked only when the
     * server returned them non-empty, so a missing value stays editable. An exception while
     * reading the response, such as a null Data, is printed and leaves the fields not yet set
     * untouched.
     */
    private void getCompanyInfo() {
        showLoading();
        HttpClient.getApi().getInvoiceCompany().compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<CompanyBean>() {
                    @Override
                    public void onFail(String code, String msg) {
                        hideLoading();
                        ToastUtil.showCenter(AddInvoiceHeadActivity.this,msg);
                    }

                    @Override
                    public void onSuccess(CompanyBean companyBean) {
                        hideLoading();
                        try {
                            invoiceLookedEt.setText(companyBean.Data.InvoiceLooked);
                            taxNumberEt.setText(companyBean.Data.TaxNumber);
                            if (!TextUtils.isEmpty(companyBean.Data.InvoiceLooked)){
                                invoiceLookedEt.setEnabled(false);
                            }
                            if (!TextUtils.isEmpty(companyBean.Data.TaxNumber)){
                                taxNumberEt.setEnabled(false);
                            }
                            addressEt.setText(companyBean.Data.Address);
                            invoiceBankEt.setText(companyBean.Data.InvoiceBank);
                            invoiceBankNoEt.setText(companyBean.Data.InvoiceBankNo);
                            mobileEt.setText(companyBean.Data.BillingMobile);
                        }catch (Exception e){
                            e.printStackTrace();
                        }


                    }
                });
    }
}

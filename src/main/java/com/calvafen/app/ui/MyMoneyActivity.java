/*
 * Shows the user's account in a two-page ViewPager2, each page an AccountFragment, with a tab row
 * whose styling follows the selected page. onCreate reuses fragments the fragment manager
 * restored, wires the pager and the tabs, then calls getInfo. getInfo loads the account and passes
 * the same data to both fragments. When the data says credit is not shown, the tab row is hidden
 * and swiping is turned off.
 */
package com.calvafen.app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.calvafen.app.R;
import com.calvafen.app.adapter.MyAccountAdapter;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.databinding.ActivityMyMoneyBinding;
import com.calvafen.app.dialog.ApplyDialog;
import com.calvafen.app.fragment.AccountFragment;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.response.GetUserCapitalRecordsBean;
import com.calvafen.app.net.response.MyAccount;
import com.calvafen.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

//我的账户
public class MyMoneyActivity extends BaseActivity {

    private ActivityMyMoneyBinding mBinding;

    private MyAccountAdapter adapter;

    private List<GetUserCapitalRecordsBean.DataBean> dataAll = new ArrayList<>();

    private ApplyDialog applyDialog;

    private int page = 1;
    private int rows = 10;
    private int total = 0;


    public static void start(Context context) {
        Intent starter = new Intent(context, MyMoneyActivity.class);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_money);
        mBinding.titleBar.setTitle("我的账户");
        // After a recreation the pager shows the pages the fragment manager restored (tagged "f"
        // and the position), so those are the ones that get the data.
        if (getSupportFragmentManager().findFragmentByTag("f0") != null) {
            accountFragment1 = (AccountFragment) getSupportFragmentManager().findFragmentByTag("f0");
        }
        if (getSupportFragmentManager().findFragmentByTag("f1") != null) {
            accountFragment2 = (AccountFragment) getSupportFragmentManager().findFragmentByTag("f1");
        }

        // accountFragment2 is not null here: the field initializer creates it when the activity is
        // constructed, and the lookup above only swaps in a restored one.
        accountFragment2.setQIAN();
        // With only two pages, a limit of 3 keeps neither page from being dropped while the other
        // is shown.
        mBinding.viewPager.setOffscreenPageLimit(3);//预加载
        mBinding.viewPager.setAdapter(new FragmentStateAdapter(MyMoneyActivity.this) {
            @Override
            public Fragment createFragment(int position) {
                // Returns the held instances instead of new ones, so setDatas in getInfo reaches
                // the fragments the pager shows. Any position past 1 falls back to the second.
                switch (position) {//0为位置点，复用fragment对象
                    case 0:
                        return accountFragment1;
                    case 1:
                        return accountFragment2;
                    default:
                        return accountFragment2;
                }
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                setStatusTip(position);
            }
        });

        mBinding.myTv.setOnClickListener(view -> {
            mBinding.viewPager.setCurrentItem(0, false);
        });
        mBinding.my2Tv.setOnClickListener(view -> {
            mBinding.viewPager.setCurrentItem(1, false);
        });

        getInfo();

    }

    /**
     * Tab labels are children 1 and 2 of statusLl, so a page position maps to child position + 1.
     * Both labels are first reset to normal weight and grey, then the selected one is made bold in
     * the other color.
     */
    private void setStatusTip(int position) {
        TextView textView1 = (TextView) mBinding.statusLl.getChildAt(1);
        TextView textView2 = (TextView) mBinding.statusLl.getChildAt(2);
        textView1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        textView2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        textView1.setTextColor(Color.parseColor("#ff999999"));
        textView2.setTextColor(Color.parseColor("#ff999999"));
        ((TextView) mBinding.statusLl.getChildAt(position + 1)).setTextColor(Color.parseColor("#ff0b73ca"));
        ((TextView) mBinding.statusLl.getChildAt(position + 1)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }


    /**
     * Created at construction, before onCreate runs, so the pager adapter and getInfo have an
     * instance even on a first start. onCreate may replace them with restored fragments.
     */
    private AccountFragment accountFragment1 = new AccountFragment(), accountFragment2 = new AccountFragment();

    private void getInfo() {
        showLoading();
        HttpClient.getApi().GetMyAccount()
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<MyAccount>() {
                    @Override
                    public void onFail(String code, String msg) {
                        hideLoading();
                        ToastUtil.showCenter(MyMoneyActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(MyAccount t) {
                        hideLoading();
                        // Any exception while applying the data, for example a null Data, is
                        // printed and dropped, and the screen stays as it was.
                        try {
                            if (!t.Data.isShowCredit) {
                                mBinding.statusLl.setVisibility(View.GONE);
                                mBinding.viewPager.setUserInputEnabled(false);
                            }
                            accountFragment1.setDatas(t.Data);
                            accountFragment2.setDatas(t.Data);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });

    }
}

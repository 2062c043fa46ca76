/*
 * Hosts four invoice pages in a ViewPager2 under a strip of four tab layouts. Tapping a tab sets
 * the pager's current item. Every page change, whether by swipe, tap or event, first resets all
 * four tabs to the plain style and then highlights the selected one. onEvent jumps straight to the
 * page carried by a MovePositionEvent, such as the one InvoiceDetailsActivity posts.
 */
package com.calvafen.app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.calvafen.app.R;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.databinding.ActivityInvoiceManagerBinding;
import com.calvafen.app.event.MovePositionEvent;
import com.calvafen.app.fragment.InvoiceActionFragment;
import com.calvafen.app.fragment.InvoiceHeadFragment;
import com.calvafen.app.fragment.InvoiceHistoryFragment;

import org.greenrobot.eventbus.Subscribe;

/**
 * 发票管理
 */
public class InvoiceManagerActivity extends BaseActivity {
    private ActivityInvoiceManagerBinding mBinding;

    public static void start(Context context) {
        Intent intent = new Intent(context, InvoiceManagerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_invoice_manager);

        mBinding.titleBar.setTitle("发票管理");
        // With only four pages, any other page is at most three positions away, so a limit of 4
        // keeps every fragment alive and tab switches do not recreate them.
        mBinding.viewPager.setOffscreenPageLimit(4);
        mBinding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Positions map to 0 head, 1 history, 2 action and 3 take address. The final
                // fallback cannot be reached while getItemCount returns 4.
                if (position == 0) {
                    return new InvoiceHeadFragment();
                } else if (position == 1) {
                    return new InvoiceHistoryFragment();
                } else if (position == 2) {
                    return new InvoiceActionFragment();
                } else if (position == 3) {
                    return new TakeAddressFragment();
                }
                return new InvoiceHeadFragment();
            }

            @Override
            public int getItemCount() {
                // Must match the four indicator layouts, because a page without a tab would make
                // setStatus index past headLl's children.
                return 4;
            }
        });
        mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Resetting all tabs before highlighting one ensures exactly one tab looks
                // selected after each change.
                resetStatus(mBinding.indicatorLl1, mBinding.indicatorLl2,
                        mBinding.indicatorLl3, mBinding.indicatorLl4);
                setStatus(position);
            }
        });

        mBinding.indicatorLl1.setOnClickListener(v -> {
            mBinding.viewPager.setCurrentItem(0);
        });
        mBinding.indicatorLl2.setOnClickListener(v -> {
            mBinding.viewPager.setCurrentItem(1);
        });
        mBinding.indicatorLl3.setOnClickListener(v -> {
            mBinding.viewPager.setCurrentItem(2);
        });
        mBinding.indicatorLl4.setOnClickListener(v -> {
            mBinding.viewPager.setCurrentItem(3);
        });
    }

    /**
     * Assumes child 0 of each tab is a TextView and child 1 is the marker view it hides; a
     * different tab layout would fail at the cast.
     */
    private void resetStatus(LinearLayout... lls) {
        for (int i = 0; i < lls.length; i++) {
            ((TextView)lls[i].getChildAt(0)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ((TextView)lls[i].getChildAt(0)).setTextColor(Color.parseColor("#555555"));
            lls[i].getChildAt(1).setVisibility(View.GONE);
        }
    }

    private void setStatus(int position) {
        // Picks the tab by its index in headLl, so headLl's child order must follow pager
        // positions; position 2 highlights its third child.
        LinearLayout ll = (LinearLayout) mBinding.headLl.getChildAt(position);
        ((TextView)ll.getChildAt(0)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ((TextView)ll.getChildAt(0)).setTextColor(Color.parseColor("#ff333333"));
        ll.getChildAt(1).setVisibility(View.VISIBLE);
    }

    @Subscribe
    @Override
    public void onEvent(Object event) {
        if (event instanceof MovePositionEvent) {
            // false skips the smooth scroll, and the page-change callback above still updates the
            // tab highlight when the page changes.
            mBinding.viewPager.setCurrentItem(((MovePositionEvent)event).position, false);
        }
    }
}

/*
 * Shows contracts in five ViewPager2 pages, each a ContractFragment built with its own status
 * code, with a row of header tabs kept in step with the pager. A sixth header item opens a filter
 * popup for contract number, order id and a start and end date. The values are kept in the public
 * fields startEt, endEt, orderEt and noEt, and OK or cancel posts a ContactRefreshEvent(4) on
 * EventBus. A MovePositionEvent received on EventBus switches pages without animation.
 */
package com.calvafen.app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.apkfuns.logutils.LogUtils;
import com.example.zhouwei.library.CustomPopWindow;
import com.calvafen.app.R;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.databinding.ActivityContractManagerBinding;
import com.calvafen.app.event.ContactRefreshEvent;
import com.calvafen.app.event.MovePositionEvent;
import com.calvafen.app.fragment.ContractFragment;
import com.loper7.date_time_picker.dialog.CardDatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ContractManagerActivity extends BaseActivity {

    private ActivityContractManagerBinding mBinding;
    /**
     * Filter values; null means unset. They outlive the popup, so each new popup is filled from
     * them. Cancel sets all four back to null.
     */
    public String startEt;
    public String endEt;
    public String orderEt;
    public String noEt;


    public static void start(Context context) {
        Intent starter = new Intent(context, ContractManagerActivity.class);
        context.startActivity(starter);
    }

    /**
     * The order id given here becomes the initial orderEt, so the filter popup opens with it
     * filled in.
     */
    public static void start(Context context, String orderId) {
        Intent starter = new Intent(context, ContractManagerActivity.class);
        starter.putExtra("OrderId", orderId);
        context.startActivity(starter);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        orderEt = getIntent().getStringExtra("OrderId");

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_contract_manager);
        mBinding.help.setText(Html.fromHtml("<font>示例商城合同由服务条款及有效订单信息组成，服务条款无需申请， 您可以自助下载。查看</font><font color='#4d8ade'>服务条款(交易规则页面)</font>"));
        mBinding.titleBar.setTitle("合同管理");
        // A limit of 5 equals the page count, so all five fragments stay alive while the user
        // switches tabs.
        mBinding.viewPager.setOffscreenPageLimit(5);
        mBinding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Maps pages to status codes: 0, 10, 20, then 40 for page 3 and 30 for page 4, so
                // the order is not ascending. getItemCount is 5, so the final fallback is never
                // reached.
                if (position == 0) {
                    return new ContractFragment(0);
                } else if (position == 1) {
                    return new ContractFragment(10);
                } else if (position == 2) {
                    return new ContractFragment(20);
                } else if (position == 3) {
                    return new ContractFragment(40);
                } else if (position == 4) {
                    return new ContractFragment(30);
                }
                    return new ContractFragment(0);
                }

            @Override
            public int getItemCount() {
                return 5;
            }
        });
        // Clears all five tabs and then highlights the selected one, so exactly one tab looks
        // active, including when a tap, a swipe or an event changes the page.
        mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                resetStatus(mBinding.indicatorLl1, mBinding.indicatorLl2
                        , mBinding.indicatorLl3, mBinding.indicatorLl4, mBinding.indicatorLl5);
                setStatus(position);
            }
        });
        // The foreground of flForDark is the dimming layer. Alpha 0 hides it, the popup raises it
        // to 127, which is about half of 255, and the popup's dismiss listener hides it again.
        if (mBinding.flForDark.getForeground() != null) {
            mBinding.flForDark.getForeground().setAlpha(0);

        }
        mBinding.indicatorLl1.setOnClickListener(view -> {
            mBinding.viewPager.setCurrentItem(0);
        });
        mBinding.indicatorLl2.setOnClickListener(view -> {
            mBinding.viewPager.setCurrentItem(1);
        });
        mBinding.indicatorLl3.setOnClickListener(view -> {
            mBinding.viewPager.setCurrentItem(2);
        });
        mBinding.indicatorLl4.setOnClickListener(view -> {
            mBinding.viewPager.setCurrentItem(3);
        });
        mBinding.indicatorLl5.setOnClickListener(view -> {
            mBinding.viewPager.setCurrentItem(4);
        });
        // Builds a new filter popup on every tap and fills each field from the stored values.
        mBinding.indicatorLl6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View contentView = LayoutInflater.from(ContractManagerActivity.this).inflate(R.layout.pop_contact_picker, null);

                EditText noEtFinal = contentView.findViewById(R.id.noEt);
                if (noEt != null) {
                    noEtFinal.setText(noEt);
                }
                // The field is copied into noEt when it loses focus, and by OK for text still
                // being edited.
                noEtFinal.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (!hasFocus) {
                            noEt = noEtFinal.getText().toString();
                        }
                    }
                });
                EditText finalOrderEt = contentView.findViewById(R.id.orderIdEt);
                if (orderEt != null) {
                    finalOrderEt.setText(orderEt);
                }
                finalOrderEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (!hasFocus) {
                            orderEt = finalOrderEt.getText().toString();
                        }
                    }
                });

                // One display-type array shared by both date pickers, so the start and end pickers
                // show the same wheels.
                int[] type = new int[]{0, 1, 2};
                TextView start = contentView.findViewById(R.id.start);
                if (startEt != null) {
                    start.setText(startEt);
                }

                start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new CardDatePickerDialog.Builder(ContractManagerActivity.this)
                                .setTitle("选择开始日期")
                                .showBackNow(false)
                                .setWrapSelectorWheel(false)
                                .showDateLabel(true)
                                .showFocusDateInfo(true)
                                .setTouchHideable(true)

                                .setDisplayType(type)
                                .setOnChoose("确定", millisecond -> {
                                    LogUtils.e(stampToDate(millisecond));
                                    // The date is stored as text, for example "2024-03-05", and
                                    // shown right away, so OK does not need to read it back.
                                    startEt = stampToDate(millisecond);
                                    start.setText(startEt);
                                    return null;
                                })
                                .build().show();
                    }
                });
                TextView end = contentView.findViewById(R.id.end);
                if (endEt != null) {
                    end.setText(endEt);
                }
                end.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new CardDatePickerDialog.Builder(ContractManagerActivity.this)
                                .setTitle("选择结束日期")
                                .showBackNow(false)
                                .setWrapSelectorWheel(false)
                                .showDateLabel(true)
                                .showFocusDateInfo(true)
                                .setTouchHideable(true)
                                .setDisplayType(type)
                                .setOnChoose("确定", millisecond -> {
                                    LogUtils.e(stampToDate(millisecond));
                                    endEt = stampToDate(millisecond);
                                    end.setText(endEt);
                                    return null;
                                })
                                .build().show();
                    }
                });

                LinearLayoutManager layoutManager = new LinearLayoutManager(ContractManagerActivity.this);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);


                // The popup drops below the sixth header item. The screen is dimmed only after the
                // popup is created, and its dismiss listener resets the alpha.
                CustomPopWindow mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(ContractManagerActivity.this)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setView(contentView)
                        .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                if (mBinding.flForDark.getForeground() != null) {
                                    mBinding.flForDark.getForeground().setAlpha(0);
                                }
                            }
                        })
                        .create()
                        .showAsDropDown(mBinding.indicatorLl6, 0, 0);
                if (mBinding.flForDark.getForeground() != null) {
                    mBinding.flForDark.getForeground().setAlpha(127);
                }
                contentView.findViewById(R.id.okTv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // OK stores the typed numbers, which may still have focus, then closes the
                        // popup and posts the refresh. The dates are already in their fields.
                        noEt = noEtFinal.getText().toString();
                        orderEt = finalOrderEt.getText().toString();
                        mCustomPopWindow.dissmiss();
                        EventBus.getDefault().post(new ContactRefreshEvent(4));
                    }
                });
                contentView.findViewById(R.id.cancelTv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel clears the stored values and the visible fields and posts the
                        // refresh, but leaves the popup open.
                        noEt = null;
                        orderEt = null;
                        startEt = null;
                        endEt = null;
                        end.setText("");
                        start.setText("");
                        noEtFinal.setText("");
                        finalOrderEt.setText("");
                        EventBus.getDefault().post(new ContactRefreshEvent(4));
                    }
                });
            }
        });
    }

    /**
     * Formats in the device's default time zone, so the same instant can give different days. With
     * UTC, 86,400,000 ms gives "1970-01-02". A new formatter is made for each call.
     */
    public static String stampToDate(long timeStamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(timeStamp);
        return simpleDateFormat.format(date);
    }

    /**
     * Every tab is expected to be a LinearLayout whose child 0 is its TextView label and child 1
     * its selection marker. The cast fails for any other layout.
     */
    private void resetStatus(LinearLayout... linearLayouts) {
        for (int i = 0; i < linearLayouts.length; i++) {
            ((TextView) linearLayouts[i].getChildAt(0)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ((TextView) linearLayouts[i].getChildAt(0)).setTextColor(Color.parseColor("#555555"));
            linearLayouts[i].getChildAt(1).setVisibility(View.GONE);
        }
    }

    /**
     * Uses the i-th child of headLl, so the header's child order must match the pager's page
     * order.
     */
    private void setStatus(int i) {
        LinearLayout childAt = (LinearLayout) mBinding.headLl.getChildAt(i);
        ((TextView) childAt.getChildAt(0)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ((TextView) childAt.getChildAt(0)).setTextColor(Color.parseColor("#ff333333"));
        childAt.getChildAt(1).setVisibility(View.VISIBLE);
    }

    /**
     * Receives every posted object and acts only on MovePositionEvent. The jump has no animation,
     * and onPageSelected still updates the tabs.
     */
    @Override
    @Subscribe
    public void onEvent(Object event) {
        if (event instanceof MovePositionEvent) {
            mBinding.viewPager.setCurrentItem(((MovePositionEvent) event).position, false);
        }
    }
}

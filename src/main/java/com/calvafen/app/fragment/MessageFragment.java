/*
 * Hosts two MessageChildFragment pages in a ViewPager2 below two count labels, with a button that
 * marks every message read. A page change, by swipe or by tapping a label, goes through
 * onPageSelected to setStatusTip, which highlights the matching label. The first label's count
 * arrives as a NumberEvent from a child list, and the second label's count comes through
 * setMessage. A successful clear posts a MessageRefreshEvent so that the child lists reload.
 */
package com.calvafen.app.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.gyf.immersionbar.ImmersionBar;
import com.calvafen.app.R;
import com.calvafen.app.base.BaseBean;
import com.calvafen.app.base.BaseVmFragment;
import com.calvafen.app.databinding.FragmentMessageBinding;
import com.calvafen.app.event.MessageRefreshEvent;
import com.calvafen.app.event.NumberEvent;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.response.MessageCountBean;
import com.calvafen.app.ui.MainActivity;
import com.calvafen.app.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class MessageFragment extends BaseVmFragment<FragmentMessageBinding> {

    @Override
    protected int layoutId() {
        return R.layout.fragment_message;
    }


    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void initViews(View root) {
        ImmersionBar.setTitleBar(this, root.findViewById(R.id.test));
        mBinding.clearUnReaderLl.setOnClickListener(view -> {
            clearUnReader();
        });
        mBinding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // The position becomes the child's status argument, so page 0 and page 1 request
                // different status values.
                return MessageChildFragment.getFragment(position);
            }

            @Override
            public int getItemCount() {
                // Two pages, matching the two labels in statusLl that setStatusTip reads by
                // position.
                return 2;
            }
        });
        mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                setStatusTip(position);
            }
        });
        // Switches pages without animation. onPageSelected still fires and updates the highlight.
        mBinding.allMessageNumTv.setOnClickListener(view -> mBinding.viewPager.setCurrentItem(0, false));
        mBinding.noReadMessageNumTv.setOnClickListener(view -> mBinding.viewPager.setCurrentItem(1, false));
    }


    @Override
    public void onEvent(Object object) {
        if (object instanceof NumberEvent) {
            NumberEvent numberEvent = (NumberEvent) object;
            // The count comes from the status-100 child, which carries it in the number field.
            mBinding.allMessageNumTv.setText("全部(" + String.valueOf(numberEvent.number) + ")");
        }
    }

    /**
     * Writes the unread label in the form 未读(n); for example, Data 3 gives 未读(3).
     */
    public void setMessage(MessageCountBean messageCountBean) {
        try {
            // throws when the count is missing, so the label is left unchanged
            messageCountBean.Data.intValue();
            mBinding.noReadMessageNumTv.setText("未读(" + messageCountBean.Data + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Resets both labels to grey, normal text before colouring the selected one blue and bold, so
     * the previous selection does not stay highlighted. positon must be 0 or 1, and the first two
     * children of statusLl must be TextViews.
     */
    private void setStatusTip(int positon) {
        TextView tv1 = (TextView) mBinding.statusLl.getChildAt(0);
        TextView tv2 = (TextView) mBinding.statusLl.getChildAt(1);
        tv1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        String color = "#ff999999";
        tv1.setTextColor(Color.parseColor(color));
        tv2.setTextColor(Color.parseColor(color));
        ((TextView) mBinding.statusLl.getChildAt(positon)).setTextColor(Color.parseColor("#ff0b73ca"));
        ((TextView) mBinding.statusLl.getChildAt(positon)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

    }

    /**
     * Marks all messages read on the server. On success, MainActivity reloads its count and every
     * child that receives the MessageRefreshEvent refreshes.
     */
    private void clearUnReader() {
        HttpClient.getApi().updateAllRead()
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<BaseBean>() {
                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtil.showCenter(mActivity, msg);
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (mActivity instanceof MainActivity) {
                            ((MainActivity) mActivity).getMessageCount();
                        }
                        EventBus.getDefault().post(new MessageRefreshEvent());
                    }
                });


    }
}

/*
 * Shows the profile returned by UserInfoUtil.getUserInfo and fetches it again each time the screen
 * resumes, so changes made in ModifyUserInfoActivity appear on return. The fetched DataBean is
 * kept in data and passed to that edit screen. The modify button does nothing until a fetch has
 * succeeded.
 */
package com.calvafen.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.calvafen.app.R;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.databinding.ActivityUserinfoBinding;
import com.calvafen.app.net.response.PersonDataBean;
import com.calvafen.app.utils.ContentUtil;
import com.calvafen.app.utils.ToastUtil;
import com.calvafen.app.utils.UserInfoUtil;

public class UserInfoActivity extends BaseActivity {

    private ActivityUserinfoBinding mBinding;
    /**
     * Null until the first successful fetch, which is why the modify button checks it first.
     */
    private PersonDataBean.DataBean data;

    public static void start(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_userinfo);
        mBinding.titleBar.setTitle("个人资料");
        mBinding.modifyUserInfoBtn.setOnClickListener((v) -> {
            if (data == null) return;
            ModifyUserInfoActivity.start(this, data);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than onCreate also reloads the profile after returning from
        // the edit screen.
        getPersonData();
    }

    private void getPersonData() {
        UserInfoUtil.getInstance().getUserInfo(new UserInfoUtil.ILoadUserInfoCallback() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void fail(String code, String msg) {
                hideLoading();
                ToastUtil.showCenter(UserInfoActivity.this, msg);
            }

            @Override
            public void success(PersonDataBean value) {
                hideLoading();
                data = value.Data;
                initViews(value.Data);
            }
        });
    }

    /**
     * Each text field that is null or empty shows the placeholder 暂无; TextUtils.isEmpty treats
     * null and "" alike.
     */
    private void initViews(PersonDataBean.DataBean value) {
        if (TextUtils.isEmpty(value.Account)) {
            mBinding.accountTv.setText("暂无");
        } else {
            // The account is passed through ContentUtil.actionMobile before it is displayed.
            mBinding.accountTv.setText(ContentUtil.actionMobile(value.Account));
        }
        if (TextUtils.isEmpty(value.Contacts)) {
            mBinding.contactsTv.setText("暂无");
        } else {
            // A Sex value of 1 appends " 先生" after the name; any other value appends " 女士".
            mBinding.contactsTv.setText(value.Contacts + (value.Sex == 1 ? " 先生" : " 女士"));
        }
        if (TextUtils.isEmpty(value.DeptName)) {
            mBinding.deptNameTv.setText("暂无");
        } else {
            mBinding.deptNameTv.setText(value.DeptName);
        }
        if (TextUtils.isEmpty(value.Position)) {
            mBinding.positionTv.setText("暂无");
        } else {
            mBinding.positionTv.setText(value.Position);
        }
        if (TextUtils.isEmpty(value.SeatMobile)) {
            mBinding.seatMobileTv.setText("暂无");
        } else {
            mBinding.seatMobileTv.setText(value.SeatMobile);
        }
    }
}

/*
 * Edits a person's profile. The caller passes a profile bean through start(), and onCreate copies
 * its fields into the views and wires the listeners. Two bottom popups pick a department and then
 * a position. The fields deptName, defDeptName, positionName, sex and mSelectList hold the choices
 * shared by the popups and save(). Picking a department rebuilds mSelectList and clears the
 * position, so the position is chosen after the department. save() checks the inputs, posts them,
 * then reloads user info before closing.
 */
package com.calvafen.app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.adapter.SelectDeptAdapter;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.base.BaseBean;
import com.calvafen.app.databinding.ActivityModifyUserinfoBinding;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.body.PostPersonBody;
import com.calvafen.app.net.response.PersonDataBean;
import com.calvafen.app.utils.ContentUtil;
import com.calvafen.app.utils.ToastUtil;
import com.calvafen.app.utils.UserInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息修改
 */
public class ModifyUserInfoActivity extends BaseActivity {
    /**
     * Built on the first open only and reused, so the row tick images keep their state between
     * openings.
     */
    private PopupWindow deptPopWindow;
    /**
     * Rebuilt on every open, so each new window reads the current mSelectList and positionName.
     */
    private PopupWindow positionPopWindow;
    private ActivityModifyUserinfoBinding mBinding;
    private String deptName = ""; //选择部门
    /**
     * Row taps in the department popup stage a name here; only that popup's OK button copies it
     * into deptName.
     */
    private String defDeptName; //弹框中待确认的部门
    private String positionName = ""; //选择职位
    /**
     * The man option sets 1 and the woman option sets 2; save() sends the number unchanged.
     */
    private int sex = 2; //性别
    private PersonDataBean.DataBean data;
    /**
     * Positions offered by the position popup; initSelectList replaces the contents whenever a
     * department is set or staged.
     */
    private List<String> mSelectList = new ArrayList<>();

    /**
     * The bean is stored under the "data" key, and onCreate reads it back with
     * getSerializableExtra under the same key.
     */
    public static void start(Context context, PersonDataBean.DataBean data) {
        Intent intent = new Intent(context, ModifyUserInfoActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_modify_userinfo);
        mBinding.titleBar.setTitle("个人资料");
        data = (PersonDataBean.DataBean) getIntent().getSerializableExtra("data");

        // Until a department is known, a generic list of six positions is offered; a saved
        // department replaces it through initSelectList below.
        defDeptName = "业务部";
        mSelectList.add("采购");
        mSelectList.add("财务");
        mSelectList.add("老板");
        mSelectList.add("副总");
        mSelectList.add("总经理");
        mSelectList.add("其他");

        // With no bean the method returns here, before the fields are filled and before any
        // listener below is attached.
        if (data == null) {
            return;
        }
        //手机号
        mBinding.accountTv.setText(ContentUtil.actionMobile(data.Account));
        //联系人
        if (!TextUtils.isEmpty(data.Contacts)) {
            mBinding.contactsEt.setText(data.Contacts);
            // Moves the cursor to the end of the prefilled name.
            mBinding.contactsEt.setSelection(data.Contacts.length());
        }

        //固话
        mBinding.seatMoblieEt.setText(data.SeatMobile);

        //部门
        if (!TextUtils.isEmpty(data.DeptName)) {
            mBinding.deptNameTv.setText(data.DeptName);
            deptName = data.DeptName;
            mBinding.deptNameTv.setTextColor(Color.parseColor("#333333"));
            // Builds the positions for the saved department; a name outside the five cases in
            // initSelectList leaves the list empty.
            initSelectList(deptName);
        }

        //职位
        if (!TextUtils.isEmpty(data.Position)) {
            // Seeding positionName lets save() pass without reopening the popup, and the adapter
            // is told this value as the current choice.
            positionName = data.Position;
            mBinding.positionTv.setText(data.Position);
            mBinding.positionTv.setTextColor(Color.parseColor("#333333"));

        }

        //返回
        mBinding.backBtn.setOnClickListener(v -> {
            finish();
        });

        //女
        mBinding.womanSelectLl.setOnClickListener(v -> {
            hideSoftKeyboard();
            sex = 2;
            mBinding.womanImg.setImageResource(R.mipmap.ico_selected);
            mBinding.manImg.setImageResource(R.mipmap.ico_noselect);
        });

        //男
        mBinding.manSelectLl.setOnClickListener(v -> {
            hideSoftKeyboard();
            sex = 1;
            mBinding.womanImg.setImageResource(R.mipmap.ico_noselect);
            mBinding.manImg.setImageResource(R.mipmap.ico_selected);
        });

        // The listeners above must be set before performClick, because the click is what sets sex
        // and both images. Any value other than 1 selects the woman option.
        if (data.Sex == 1) {
            mBinding.manSelectLl.performClick();
        } else {
            mBinding.womanSelectLl.performClick();
        }

        //选择部门
        mBinding.deptNameTv.setOnClickListener(v -> {
            hideSoftKeyboard();
            showSelectDeptNamePop();
        });

        //选择职位
        mBinding.selectPositionRl.setOnClickListener(v -> {
            hideSoftKeyboard();
            showPositionNamePop();
        });

        //保存
        mBinding.saveBtn.setOnClickListener(v -> {
            save();
        });
    }

    /**
     * 部门选择框
     */
    private void showSelectDeptNamePop() {
        // Views and listeners are set up only when the window does not yet exist.
        if (deptPopWindow == null) {

            View popupView = LayoutInflater.from(this).inflate(R.layout.pop_view_select_deat, null, false);
            deptPopWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            LinearLayout item0Ll = popupView.findViewById(R.id.item0Ll);
            LinearLayout item1Ll = popupView.findViewById(R.id.item1Ll);
            LinearLayout item2Ll = popupView.findViewById(R.id.item2Ll);
            LinearLayout item3Ll = popupView.findViewById(R.id.item3Ll);
            LinearLayout item4Ll = popupView.findViewById(R.id.item4Ll);

            ImageView item0Img = popupView.findViewById(R.id.item0Img);
            ImageView item1Img = popupView.findViewById(R.id.item1Img);
            ImageView item2Img = popupView.findViewById(R.id.item2Img);
            ImageView item3Img = popupView.findViewById(R.id.item3Img);
            ImageView item4Img = popupView.findViewById(R.id.item4Img);

            Button okBtn = popupView.findViewById(R.id.okBtn);

            // Each row tap clears the chosen position and its text, stages the department and
            // rebuilds mSelectList at once, before OK. For example, tapping item1 offers "采购员" and
            // "采购经理" next.
            item0Ll.setOnClickListener(v -> {
                positionName = "";
                mBinding.positionTv.setText("");
                defDeptName = "业务部";
                initSelectList("业务部");
                item0Img.setImageResource(R.mipmap.ico_selected);
                item1Img.setImageResource(R.mipmap.ico_noselect);
                item2Img.setImageResource(R.mipmap.ico_noselect);
                item3Img.setImageResource(R.mipmap.ico_noselect);
                item4Img.setImageResource(R.mipmap.ico_noselect);

            });

            item1Ll.setOnClickListener(v -> {
                positionName = "";
                mBinding.positionTv.setText("");
                defDeptName = "采购部";
                initSelectList("采购部");
                item0Img.setImageResource(R.mipmap.ico_noselect);
                item1Img.setImageResource(R.mipmap.ico_selected);
                item2Img.setImageResource(R.mipmap.ico_noselect);
                item3Img.setImageResource(R.mipmap.ico_noselect);
                item4Img.setImageResource(R.mipmap.ico_noselect);

            });

            item2Ll.setOnClickListener(v -> {
                positionName = "";
                mBinding.positionTv.setText("");
                defDeptName = "财务部";
                initSelectList("财务部");
                item0Img.setImageResource(R.mipmap.ico_noselect);
                item1Img.setImageResource(R.mipmap.ico_noselect);
                item2Img.setImageResource(R.mipmap.ico_selected);
                item3Img.setImageResource(R.mipmap.ico_noselect);
                item4Img.setImageResource(R.mipmap.ico_noselect);
            });

            item3Ll.setOnClickListener(v -> {
                positionName = "";
                mBinding.positionTv.setText("");
                defDeptName = "行政部";
                initSelectList("行政部");
                item0Img.setImageResource(R.mipmap.ico_noselect);
                item1Img.setImageResource(R.mipmap.ico_noselect);
                item2Img.setImageResource(R.mipmap.ico_noselect);
                item3Img.setImageResource(R.mipmap.ico_selected);
                item4Img.setImageResource(R.mipmap.ico_noselect);
            });

            item4Ll.setOnClickListener(v -> {
                positionName = "";
                mBinding.positionTv.setText("");
                defDeptName = "其它";
                initSelectList("其它");
                item0Img.setImageResource(R.mipmap.ico_noselect);
                item1Img.setImageResource(R.mipmap.ico_noselect);
                item2Img.setImageResource(R.mipmap.ico_noselect);
                item3Img.setImageResource(R.mipmap.ico_noselect);
                item4Img.setImageResource(R.mipmap.ico_selected);
            });


            // Commits the staged department to deptName and the title view, then closes the
            // window.
            okBtn.setOnClickListener(v -> {
                deptName = defDeptName;
                mBinding.deptNameTv.setText(deptName);
                mBinding.deptNameTv.setTextColor(Color.parseColor("#333333"));
                deptPopWindow.dismiss();

            });
            // A background drawable together with setOutsideTouchable lets a touch outside the
            // window dismiss it.
            deptPopWindow.setFocusable(true);
            deptPopWindow.setBackgroundDrawable(new BitmapDrawable());
            deptPopWindow.setOutsideTouchable(true);
            deptPopWindow.setTouchable(true);
            deptPopWindow.setAnimationStyle(R.style.shop_anim_pop_bottom);
            // Paired with darkenBackground(0.5f) below, so every close, whether by OK or by an
            // outside touch, restores the value 1f.
            deptPopWindow.setOnDismissListener(() -> darkenBackground(1f));
        }
        // Called on every open, including when the window is reused.
        darkenBackground(0.5f);
        deptPopWindow.showAtLocation(mBinding.getRoot(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 职位选择框
     */
    private void showPositionNamePop() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.pop_view_select_position, null, false);
        positionPopWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        RecyclerView recyclerView = popupView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SelectDeptAdapter adapter = new SelectDeptAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setData(mSelectList);
        // The current position goes to the adapter; OK later reads the adapter's getIsSelect back
        // into positionName.
        adapter.setIsSelect(positionName);

        Button okBtn = popupView.findViewById(R.id.okBtn);

        // OK copies the adapter's choice into positionName and the text view, so a value of null
        // from getIsSelect would then fail the check in save().
        okBtn.setOnClickListener(v -> {
            positionName = adapter.getIsSelect();
            mBinding.positionTv.setText(positionName);
            mBinding.positionTv.setTextColor(Color.parseColor("#333333"));
            positionPopWindow.dismiss();
        });

        positionPopWindow.setFocusable(true);
        positionPopWindow.setBackgroundDrawable(new BitmapDrawable());
        positionPopWindow.setOutsideTouchable(true);
        positionPopWindow.setTouchable(true);
        positionPopWindow.setAnimationStyle(R.style.shop_anim_pop_bottom);
        positionPopWindow.setOnDismissListener(() -> darkenBackground(1f));

        darkenBackground(0.5f);
        positionPopWindow.showAtLocation(mBinding.getRoot(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 保存
     */
    private void save() {
        // Contacts and position are required, and each missing one stops here with a toast. The
        // landline stays optional, and deptName is not checked, so "" may be sent.
        hideSoftKeyboard();
        String contacts = mBinding.contactsEt.getText().toString();
        if (TextUtils.isEmpty(contacts)) {
            ToastUtil.showCenter(this, "请输入联系人称呼");
            return;
        }
        if (TextUtils.isEmpty(positionName)) {
            ToastUtil.showCenter(this, "请选择职务");
            return;
        }
        String seatMobile = mBinding.seatMoblieEt.getText().toString();
        showLoading();
        // Argument order is contacts, department, position, landline, sex.
        PostPersonBody body = new PostPersonBody(contacts, deptName, positionName, seatMobile, sex);
        HttpClient.getApi().updatePersonalData(body).compose(new ThreadTransformer<>()).subscribe(new RxObserver<BaseBean>() {
            @Override
            public void onFail(String code, String message) {
                // Each exit path of the request, including the reload below, calls hideLoading to
                // balance showLoading.
                hideLoading();
                ToastUtil.showCenter(ModifyUserInfoActivity.this, message);
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                // After the update succeeds, user info is reloaded through UserInfoUtil with true.
                // The page closes with a success toast only if that reload succeeds; if it fails,
                // loading is hidden and the page stays open with no message.
                UserInfoUtil.getInstance().getUserInfo(true, new UserInfoUtil.ILoadUserInfoCallback() {
                    @Override
                    public void start() {
                    }

                    @Override
                    public void success(PersonDataBean personDataBean) {
                        hideLoading();
                        ToastUtil.showCenter(ModifyUserInfoActivity.this, "修改成功");
                        finish();
                    }

                    @Override
                    public void fail(String code, String error) {
                        hideLoading();
                    }
                });
            }
        });
    }


    /**
     * Clears the list first, then fills it for the given department. For example, "财务部" yields
     * "财务专员" and "财务经理", "其它" yields one entry, and any other name leaves the list empty.
     */
    private void initSelectList(String deptName) {
        mSelectList.clear();
        switch (deptName) {
            case "业务部":
                mSelectList.add("业务员");
                mSelectList.add("业务经理");
                break;
            case "采购部":
                mSelectList.add("采购员");
                mSelectList.add("采购经理");
                break;
            case "财务部":
                mSelectList.add("财务专员");
                mSelectList.add("财务经理");
                break;
            case "行政部":
                mSelectList.add("行政专员");
                mSelectList.add("行政经理");
                break;
            case "其它":
                mSelectList.add("其它");
                break;
        }

    }
}

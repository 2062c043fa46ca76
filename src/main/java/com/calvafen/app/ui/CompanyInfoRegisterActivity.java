/*
 * Lets a user finish company registration: the contact name, company name, position, sex and one
 * purchase amount per category are checked and sent with the RegisterBody that start() passed in.
 * onCreate fetches the purchase categories and lists them. Tapping a category opens a popup of its
 * amounts, and the chosen amount is stored as an intention keyed by the category id. The position
 * comes from a second popup over a fixed list. save() checks every field before it writes the body
 * and posts it, then a dialog offers to certify the company now or later.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.calvafen.app.R;
import com.calvafen.app.adapter.CategoryListAdapter;
import com.calvafen.app.adapter.SelectCategoryAdapter;
import com.calvafen.app.adapter.SelectDeptAdapter;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.databinding.ActivityRegisterComponyinfoBinding;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.body.RegisterBody;
import com.calvafen.app.net.response.Category;
import com.calvafen.app.net.response.LoginBean;
import com.calvafen.app.ui.view.SpaceItemDecoration;
import com.calvafen.app.utils.CacheUtil;
import com.calvafen.app.utils.ToastUtil;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class CompanyInfoRegisterActivity extends BaseActivity {

    private ActivityRegisterComponyinfoBinding mBinding;
    private PopupWindow positionPopWindow;
    /**
     * Starts empty, so save() rejects the form until OK in the position popup has stored a choice.
     */
    private String positionName = "", defPositionName;

    /**
     * 2 is what the woman option stores and 1 what the man option stores; save() copies the value
     * into garden, so the form sends 2 unless the man option was tapped.
     */
    private int sex = 2;

    /**
     * The body start() passed in the Intent, read again in onCreate, so a screen the system
     * restores has it too. save() fills it in.
     */
    private static RegisterBody registerBody;
    /**
     * Index of the last tapped category row. The amount callback uses it to look the category up
     * again in the server list, so it must be set before showPackage opens the popup.
     */
    private int select_position;


    /**
     * Passes the caller's body in the Intent. save() later writes the contact, company, position,
     * sex and intentions into the body the screen reads from it.
     */
    public static void start(Context context, RegisterBody body) {
        Intent starter = new Intent(context, CompanyInfoRegisterActivity.class);
        starter.putExtra("registerBody", body);
        context.startActivity(starter);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerBody = (RegisterBody) getIntent().getSerializableExtra("registerBody");

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_register_componyinfo);
        mBinding.titleBar.setTitle("企业注册");

        // The category list is only built when this request succeeds. If it fails, the intention
        // list stays empty, so save() keeps refusing with the purchase-intention prompt.
        HttpClient.getApi().registerCategory().compose(new ThreadTransformer())
                .subscribe(new RxObserver<Category>() {
                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtil.showCenter(CompanyInfoRegisterActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(Category category) {
                        Category.DataDTO data = category.data;

                        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(CompanyInfoRegisterActivity.this));
                        CategoryListAdapter mAdapter = new CategoryListAdapter();
                        mBinding.recyclerView.setAdapter(mAdapter);
                        mAdapter.setData(data.purchaseAmounts);
                        mAdapter.setListener(new CategoryListAdapter.onClickListener() {
                            @Override
                            public void onItemClick(int position, Category.DataDTO.PurchaseAmountsDTO item) {
                                select_position = position;
                                showPackage(item.name, item.purchaseAmountArray, new SelectCategoryAdapter.onClickListener() {
                                    @Override
                                    public void onItemClick(String amount) {
                                        packagePopupWindow.dismiss();
                                        // The entry is taken from the server list by the stored
                                        // index rather than from the tapped item. The list object
                                        // is shared with the adapter, so setting selectAmount here
                                        // and handing the list back redraws that row with the
                                        // amount.
                                        Category.DataDTO.PurchaseAmountsDTO purchaseAmountsDTO = data.purchaseAmounts.get(select_position);
                                        LogUtils.e(purchaseAmountsDTO);
                                        purchaseAmountsDTO.selectAmount = amount;
                                        mAdapter.setData(data.purchaseAmounts);
                                        // Keeps at most one intention per category id. Picking a
                                        // second amount for the same category only overwrites
                                        // procourement, and a new category appends a new entry.
                                        Optional<RegisterBody.IntentionRequestDTO> optional = intentionRequestDTO.stream().filter(intention -> purchaseAmountsDTO.id.equals(intention.oneCategroyId)).findFirst();

                                        if (optional.isPresent()) {
                                            RegisterBody.IntentionRequestDTO intentionRequestDTO = optional.get();
                                            // The pattern strips every whitespace character from
                                            // the amount before storing it, so " 10 - 50 " becomes
                                            // "10-50".
                                            intentionRequestDTO.procourement = amount.replaceAll("\\s*|\r|\n|\t", "");
                                        } else {
                                            RegisterBody.IntentionRequestDTO intentionRequestDTO = new RegisterBody.IntentionRequestDTO();
                                            intentionRequestDTO.categoryName = purchaseAmountsDTO.name;
                                            intentionRequestDTO.oneCategroyId = purchaseAmountsDTO.id;
                                            intentionRequestDTO.procourement = amount.replaceAll("\\s*|\r|\n|\t", "");
                                            CompanyInfoRegisterActivity.this.intentionRequestDTO.add(intentionRequestDTO);
                                        }
                                    }
                                });
                            }
                        });
                        // Only this success path adds the decoration, and it runs once per
                        // onCreate, so the spacing is not stacked.
                        mBinding.recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0));
                    }
                });
        // The fixed choices for the position popup. They are added once here, and the adapter
        // receives this same list each time the popup opens.
        mSelectList.add("采购");
        mSelectList.add("财务");
        mSelectList.add("老板");
        mSelectList.add("副总");
        mSelectList.add("总经理");
        mSelectList.add("其他");

        // Each option sets sex and swaps both icons, so exactly one option shows as selected after
        // a tap.
        mBinding.womanSelectLl.setOnClickListener(view -> {
            hideSoftKeyboard();
            sex = 2;
            mBinding.womanImg.setImageResource(R.mipmap.ico_selected);
            mBinding.manImg.setImageResource(R.mipmap.ico_noselect);
        });
        mBinding.manSelectLl.setOnClickListener(view -> {
            hideSoftKeyboard();
            sex = 1;
            mBinding.womanImg.setImageResource(R.mipmap.ico_noselect);
            mBinding.manImg.setImageResource(R.mipmap.ico_selected);
        });

        mBinding.selectPositionRl.setOnClickListener(view -> {
            hideSoftKeyboard();
            showPositionNamePop();
        });
        mBinding.saveBtn.setOnClickListener(view -> {
            save();
        });
    }


    /**
     * Each call builds a new popup with the current positionName preselected. Only OK copies the
     * adapter's choice back into positionName and the label. Closing it any other way leaves the
     * previous choice in place, and the dismiss listener restores the background in both cases.
     */
    private void showPositionNamePop() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_view_select_position, null, false);
        positionPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SelectDeptAdapter mAdapter = new SelectDeptAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setData(mSelectList);
        mAdapter.setIsSelect(positionName);


        Button okBtn = contentView.findViewById(R.id.okBtn);
        okBtn.setOnClickListener(view -> {
            positionName = mAdapter.getIsSelect();
            mBinding.positionTv.setText(positionName);
            mBinding.positionTv.setTextColor(Color.parseColor("#333333"));
            positionPopWindow.dismiss();
        });

        positionPopWindow.setFocusable(true);
        // An outside touch needs a background drawable to close a PopupWindow on older Android
        // versions, so an empty one is set.
        positionPopWindow.setBackgroundDrawable(new BitmapDrawable());
        positionPopWindow.setOutsideTouchable(true);
        positionPopWindow.setTouchable(true);
        positionPopWindow.setAnimationStyle(R.style.shop_anim_pop_bottom);
        positionPopWindow.setOnDismissListener(() -> darkenBackground(1F));

        // Dims the screen before showing; the dismiss listener set above undoes it with 1F.
        darkenBackground(0.5f);
        positionPopWindow.showAtLocation(mBinding.getRoot(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Checks run in order: contact, company, position, then at least one intention. The first
     * failure shows its prompt and returns before the loading indicator or any change to
     * registerBody, so a rejected tap leaves the body untouched.
     */
    private void save() {
        hideSoftKeyboard();
        String contactsName = mBinding.contactsEt.getText().toString();
        if (TextUtils.isEmpty(contactsName)) {
            ToastUtil.showCenter(this, "请输入联系人称呼");
            return;
        }

        String companyName = mBinding.companyNameEt.getText().toString();
        if (TextUtils.isEmpty(companyName)) {
            ToastUtil.showCenter(this, "请输入公司名称");
            return;
        }

        if (TextUtils.isEmpty(positionName)) {
            ToastUtil.showCenter(this, "请选择职务");
            return;
        }
        if (intentionRequestDTO.size() == 0) {
            ToastUtil.showCenter(this, "请选择采购意向");
            return;
        }


        showLoading();
        registerBody.contactName = contactsName;
        registerBody.companyName = companyName;
        registerBody.position = positionName;
        registerBody.garden = sex;

        // The body gets the activity's own list, not a copy, so the later amount choices change
        // what a repeated save sends.
        registerBody.IntentionRequest = intentionRequestDTO;
        HttpClient.getApi().register(registerBody)
                .compose(new ThreadTransformer())
                .subscribe(new RxObserver<LoginBean>() {
                    @Override
                    public void onFail(String code, String msg) {
                        hideLoading();
                        ToastUtil.showCenter(CompanyInfoRegisterActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        hideLoading();
                        // Both buttons store the login data, through different CacheUtil methods.
                        // "Not now" uses setLoginData and finishes this screen. "Certify now" uses
                        // onlySetLoginData and opens EnterpriseCertActivity with no extra data,
                        // and this screen stays in the back stack.
                        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_tip3) {
                            @Override
                            public void onBind(CustomDialog dialog, View v) {
                                TextView cancelTv = v.findViewById(R.id.cancelTv);
                                TextView okTv = v.findViewById(R.id.okTv);
                                TextView mTitle = v.findViewById(R.id.tipTitleTv);
                                mTitle.setText("恭喜您已经完成注册！");
                                cancelTv.setText("暂不认证");
                                okTv.setText("立即认证");

                                cancelTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        CacheUtil.getInstance().setLoginData(loginBean);
                                        finish();
                                        dialog.dismiss();
                                    }
                                });
                                okTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        CacheUtil.getInstance().onlySetLoginData(loginBean);
                                        EnterpriseCertActivity.start(CompanyInfoRegisterActivity.this, null);
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }).setMaskColor(Color.parseColor("#4D000000"));
                    }
                });
    }

    /**
     * Always the most recent amount popup. The amount callback in onCreate dismisses through this
     * field, so it must point at the popup that is currently showing.
     */
    private PopupWindow packagePopupWindow;

    /**
     * The OK button is hidden, so a choice is made only through the listener, which receives the
     * tapped amount string. The popup is anchored to the window's root view, and dismissing it by
     * any route restores the background.
     */
    private void showPackage(String title, List<String> list, SelectCategoryAdapter.onClickListener listener) {
        // Built for every call so the title and amounts match the tapped category
        View contentView = LayoutInflater.from(CompanyInfoRegisterActivity.this).inflate(R.layout.pop_select_package, null, false);
        packagePopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Button okBtn = contentView.findViewById(R.id.okBtn);
        okBtn.setVisibility(View.GONE);
        TextView titles = contentView.findViewById(R.id.title);

        titles.setText(title);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(CompanyInfoRegisterActivity.this));
        SelectCategoryAdapter mAdapter = new SelectCategoryAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setData(list);
        mAdapter.setListener(listener);

        packagePopupWindow.setFocusable(true);
        packagePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        packagePopupWindow.setOutsideTouchable(true);
        packagePopupWindow.setTouchable(true);
        packagePopupWindow.setAnimationStyle(R.style.shop_anim_pop_bottom);
        packagePopupWindow.setOnDismissListener(() -> darkenBackground(1F));
        darkenBackground(0.5f);
        packagePopupWindow.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);
    }


    /**
     * Filled in onCreate and never changed afterwards.
     */
    private List<String> mSelectList = new ArrayList<>();
    //采购意向
    private List<RegisterBody.IntentionRequestDTO> intentionRequestDTO = new ArrayList<>();
}

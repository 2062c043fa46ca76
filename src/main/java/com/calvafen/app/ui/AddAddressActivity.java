/*
 * Lets the user enter or change a delivery address, then save or delete it through HttpClient.
 * When launched with an address bean it prefills the form, and the edit flag decides whether
 * saving sends the bean's Id and whether the delete button shows. The region tree is fetched once
 * at start, flattened on a worker thread into three parallel picker lists, and handed back on the
 * main thread. showPickerView reads those lists, and the chosen strings go into the fields that
 * save copies into the request body.
 */
package com.calvafen.app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.calvafen.app.R;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.base.BaseBean;
import com.calvafen.app.databinding.ActivityAddAddressBinding;
import com.calvafen.app.dialog.TipDialog1;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.body.EditAddressBody;
import com.calvafen.app.net.body.IdBody;
import com.calvafen.app.net.response.AddressListBean;
import com.calvafen.app.net.response.AdressTree;
import com.calvafen.app.net.response.CityBean;
import com.calvafen.app.net.response.GetCustAddressDetailsBean;
import com.calvafen.app.net.response.StatusBran;
import com.calvafen.app.utils.CheckUtil;
import com.calvafen.app.utils.ToastUtil;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * <p>
 * 类说明：收货地址新增和编辑页
 */
public class AddAddressActivity extends BaseActivity {

    private ActivityAddAddressBinding mBinding;
    /**
     * Non-empty once a region is known, either from the prefilled bean or from the picker. save
     * refuses to continue while it is empty.
     */
    private String mSelectAddress = "";
    private AddressListBean.DataBean mData;
    private boolean isDefault = false;

    /**
     * The three lists run in parallel by index: for province p, options2Items.get(p) holds its
     * city names and options3Items.get(p).get(c) holds the area names of city c. All three are
     * replaced whole on the main thread once parsing finishes.
     */
    private ArrayList<CityBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * A scratch slot that initJsonData reuses for the province being built. It is written only on
     * the parsing thread.
     */
    private CityBean cityBean;
    /**
     * Hold what save sends as province, city and area. They come from the bean when editing and
     * from the picker's selected strings after a pick.
     */
    private String mProvinceId;
    private String mCityId;
    private String mAreaId;

    private TipDialog1 mTipDialog;

    /**
     * Pass null data for a new address. isEdit matters only when data is given.
     */
    public static void start(Context mcontext, AddressListBean.DataBean data,boolean isEdit){
        Intent intent = new Intent(mcontext,AddAddressActivity.class);
        intent.putExtra("data",data);//传了data的是编辑
        intent.putExtra("edit",isEdit);//是否是编辑
        mcontext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_address);
        mBinding.titleBar.setTitle("添加收货地址");

        mData = (AddressListBean.DataBean) getIntent().getSerializableExtra("data");
        if(mData!=null){
            mBinding.titleBar.setTitle("编辑收货地址");
            mBinding.nameEt.setText(mData.ReceiverName);
            mBinding.mobileEt.setText(mData.ReceiverPhone);
            // The region label and mSelectAddress join the bean's three values with no separator,
            // so a prefilled address passes save's region check without opening the picker.
            mBinding.addressTv.setText(mData.ProvinceId+mData.CityId+mData.AreaId);
            mSelectAddress = mData.ProvinceId+mData.CityId+mData.AreaId;
            mBinding.addressTv.setTextColor(Color.parseColor("#333333"));
            mBinding.detailAddressEt.setText(mData.Street);
            mBinding.switchButton.setChecked(mData.IsDefault);
            // A missing edit extra counts as editing, so both the delete button and the Id in save
            // default to on.
            mBinding.removeBtn.setVisibility(getIntent().getBooleanExtra("edit",true) ? View.VISIBLE : View.GONE);
            mBinding.youbian.setText(mData.PostCode);
            mProvinceId = mData.ProvinceId;
            mCityId = mData.CityId;
            mAreaId = mData.AreaId;
            isDefault = mData.IsDefault;

            // With a bean but edit false, the form acts as a prefilled new address: the add title
            // returns, the delete button stays hidden and save leaves out Id and CustomerId.
            if(!getIntent().getBooleanExtra("edit",true))
                mBinding.titleBar.setTitle("添加收货地址");

            // A detail request is made for the bean's Id. Only a failure reaches the user, as a
            // centered toast.
            HttpClient.getApi().GetCustAddress(new IdBody(mData.Id))
                    .compose(new ThreadTransformer<>())
                    .subscribe(new RxObserver<GetCustAddressDetailsBean>() {
                        @Override
                        public void onSuccess(GetCustAddressDetailsBean bean) {

                        }

                        @Override
                        public void onFail(String code, String msg) {
                            ToastUtil.showCenter(AddAddressActivity.this,msg);
                        }
                    });
         }

        //获取省市区列表
        HttpClient.getApi().GetAddressTree().compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<AdressTree>() {
                    @Override
                    public void onSuccess(AdressTree adressTree) {
                        // Parsing runs on a new thread so the nested loops in initJsonData stay
                        // off the UI thread. A JSONException is printed, and the picker lists then
                        // stay empty.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    initJsonData(adressTree);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();

                    }

                    @Override
                    public void onFail(String code, String msg) {
                        hideLoading();
                        ToastUtil.showCenter(AddAddressActivity.this,msg);
                    }
                });



        // Tapping the error icon hides the error row that save shows when a check fails.
        mBinding.errorImg.setOnClickListener(view -> mBinding.errorLl.setVisibility(View.GONE));


        mBinding.removeBtn.setOnClickListener(view -> remove());
        mBinding.saveBtn.setOnClickListener(view -> save());
        mBinding.switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // isDefault follows the switch so that save sends its latest state. When editing,
                // it starts from the bean's IsDefault.
                isDefault = isChecked;
            }
        });
        mBinding.addressTv.setOnClickListener(view -> showPickerView());

    }

    private void remove(){
        // Removal needs a saved address Id; without one the button does nothing. The button shows
        // only when editing, so a copied template is never deleted.
        if(mData!=null&&!TextUtils.isEmpty(mData.Id)){
            // The confirmation dialog is built once and reused, and its ok callback reads mData.Id
            // at the moment of the tap.
            if(mTipDialog==null){
                mTipDialog = new TipDialog1(this);
                mTipDialog.getWindow().setWindowAnimations(R.style.DialogOutAndInStyle);
                mTipDialog.setOnSelectClickListener(new TipDialog1.OnSelectClickListener() {
                    @Override
                    public void ok() {
                        // After a successful delete the screen finishes. On failure the server
                        // message is toasted and the screen stays open.
                        showLoading();
                        HttpClient.getApi().deleteAddress(new IdBody(mData.Id))
                                .compose(new ThreadTransformer<>())
                                .subscribe(new RxObserver<BaseBean>() {
                                    @Override
                                    public void onSuccess(BaseBean baseBean) {
                                        hideLoading();
                                        ToastUtil.showCenter(AddAddressActivity.this,"删除成功");
                                        finish();
                                    }

                                    @Override
                                    public void onFail(String code, String msg) {
                                        hideLoading();
                                        ToastUtil.showCenter(AddAddressActivity.this,msg);
                                    }
                                });
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }

            // The isShowing check stops a second tap from showing the dialog again while it is
            // open.
            if(!mTipDialog.isShowing())
                mTipDialog.show();

        }
    }

    private void save(){
        String name = mBinding.nameEt.getText().toString();
        String mobile = mBinding.mobileEt.getText().toString();
        String address = mBinding.detailAddressEt.getText().toString();

        // Checks run in a fixed order and stop at the first failure, writing its message into the
        // error row: region, street present, street length, name, mobile, then an optional postal
        // code.
        if(TextUtils.isEmpty(mSelectAddress)){
            mBinding.errorLl.setVisibility(View.VISIBLE);
            mBinding.errorTipTv.setText("请输入收货人所在地区");
            return;
        }
        if(TextUtils.isEmpty(address)){
            mBinding.errorLl.setVisibility(View.VISIBLE);
            mBinding.errorTipTv.setText("请输入收货人详细地址");
            return;
        }
        // Length counts Java chars, so a 4-character street fails and 5 to 60 characters pass. A
        // character outside the basic plane counts as two.
        if(5<=address.length()&&address.length()<=60){

        }else {
            mBinding.errorLl.setVisibility(View.VISIBLE);
            mBinding.errorTipTv.setText("详细地址长度需要在5-60个汉字或字符，不能包含表情符号");
            return;
        }

        if(TextUtils.isEmpty(name)){
            mBinding.errorLl.setVisibility(View.VISIBLE);
            mBinding.errorTipTv.setText("请输入1-16位中文姓名");
            return;
        }

        if(!CheckUtil.checkMobile(mobile)){
            mBinding.errorLl.setVisibility(View.VISIBLE);
            mBinding.errorTipTv.setText("请输入正确手机号");
            return;
        }

        // An empty postal code is allowed, but a non-empty one must be exactly 6 characters long,
        // so "12345" fails. Only the length is checked here.
        if(!TextUtils.isEmpty(mBinding.youbian.getText().toString())){
            if(mBinding.youbian.getText().toString().length()!=6){
                mBinding.errorLl.setVisibility(View.VISIBLE);
                mBinding.errorTipTv.setText("请输入六位数字邮政编码");
                return;
            }
        }

        mBinding.errorLl.setVisibility(View.GONE);
        hideSoftKeyboard();
        showLoading();


        EditAddressBody body = new EditAddressBody();
        // Id and CustomerId are copied only when editing. In the new and prefilled-new cases they
        // stay unset in the body.
        if(mData!=null&&getIntent().getBooleanExtra("edit",true)){
            body.Id = mData.Id;
            body.CustomerId = mData.CustomerId;
        }
        body.ProvinceId = mProvinceId;
        body.CityId = mCityId;
        body.AreaId = mAreaId;
        body.Street = address;
        body.ReceiverName = name;
        body.ReceiverPhone = mobile;
        body.IsDefault = isDefault;
        // The postal code field is sent as ZipCode and is an empty string when left blank.
        body.ZipCode = mBinding.youbian.getText().toString();

        HttpClient.getApi().saveCustAddress(body)
                .compose(new ThreadTransformer<StatusBran>())
                .subscribe(new RxObserver<StatusBran>() {
                    @Override
                    public void onSuccess(StatusBran data) {
                        hideLoading();

                        String tips = "新增成功";
                        // The edit wording is chosen whenever a bean was passed, including the
                        // prefilled-new case.
                        if(mData!=null)
                            tips = "编辑成功";


                        // Status 1 shows a toast and finishes the screen. Status 0 shows a dialog
                        // that can't be cancelled and finishes the screen from its button. Any
                        // other value only hides the loading indicator.
                        switch (data.data.status){
                            case 1:{
                                ToastUtil.showCenter(AddAddressActivity.this,tips);
                                finish();
                            }
                            break;
                            case 0:{

                                    MessageDialog.show(tips, "该地址需要进行人工审核，审核期间该地址不可下单", "确定") .setOkButton((baseDialog, v) -> {
                                       AddAddressActivity.this.finish();
                                        return false;
                                    }) .setCancelable(false);
                            }
                        }


                    }

                    @Override
                    public void onFail(String code, String msg) {
                        hideLoading();
                        ToastUtil.showCenter(AddAddressActivity.this,msg);
                    }
                });




    }

    //地址picker
    private void showPickerView() {
        hideSoftKeyboard();
        // A new picker is built on each tap, so it always takes the lists as they are at that
        // moment.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                // Before the tree has arrived there is nothing to pick.
                if (options1Items.isEmpty()) return;
                // Province takes the bean's picker text, while city and area take the strings at
                // the same indices in the parallel lists. With A, B and C selected, both the label
                // and mSelectAddress become ABC.
                mProvinceId = options1Items.get(options1).getPickerViewText();
                mCityId = options2Items.get(options1).get(option2);
                mAreaId = options3Items.get(options1).get(option2).get(options3);

                mSelectAddress = mProvinceId + mCityId + mAreaId;
                mBinding.addressTv.setText(mProvinceId + mCityId + mAreaId);
                mBinding.addressTv.setTextColor(Color.parseColor("#333333"));
            }
        })
                .setTitleText("地址选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // The picker shows whatever the lists hold now. Until initJsonData has handed them over
        // they are empty.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    //解析省市区数据
    private void initJsonData(AdressTree adressTree) throws JSONException {//解析数据
        // Builds one CityBean per province by matching key prefixes. A city belongs to a province
        // when its key starts with the province key's first two characters, and an area belongs to
        // a city when its key starts with the city key's first four. For example, province 110000
        // takes city 110100, which takes area 110101.
        ArrayList<CityBean> jsonBean = new ArrayList<>();
        // The three maps come from the tree response's data under province_list, city_list and
        // county_list, and each maps a key to a display name.
        JSONObject provinceJSON = new JSONObject((Map) adressTree.data.get("province_list"));
        JSONObject cityJSON = new JSONObject((Map) adressTree.data.get("city_list"));
        JSONObject countyJSON = new JSONObject((Map) adressTree.data.get("county_list"));


        // Only the province loop is timed, and the elapsed milliseconds are logged once it ends.
        long start = System.currentTimeMillis();
        provinceJSON.forEach(new BiConsumer<String, Object>() {
            @Override
            public void accept(String province_code, Object o) {
                cityBean = new CityBean();
                cityBean.setName(String.valueOf(o));
                List<CityBean.CityChildBean> cityChildren = new ArrayList<>();
                cityJSON.keySet().forEach(new Consumer<String>() {
                    @Override
                    public void accept(String city_code_key) {
                        if (city_code_key.startsWith(province_code.substring(0, 2))) {
                            CityBean.CityChildBean cityChildBean = new CityBean.CityChildBean(
                                    cityJSON.getString(city_code_key), new ArrayList<>()
                            );
                            List<String> countyList = new ArrayList<>();
                            countyJSON.forEach((s2, o1) -> {
                                if(s2.startsWith(city_code_key.substring(0, 4)))
                                    countyList.add((String) o1);
                            });
                            cityChildBean.setArea(countyList);
                            cityChildren.add(cityChildBean);
                        }
                    }
                });
                // A province with no matching city gets one city with an empty name and no areas.
                // The flattening below turns that into a single "", so every picker level has at
                // least one entry.
                if (cityChildren.size() == 0) {
                    cityChildren.add(new CityBean.CityChildBean("", new ArrayList<>()));
                }
                cityBean.setCityList(cityChildren);
                jsonBean.add(cityBean);
            }
        });
        long end = System.currentTimeMillis();
        LogUtils.i(end - start);

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体类，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        ArrayList<ArrayList<String>> cities = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();

        // This flattens the beans into the picker's string lists. An empty area list becomes a
        // single "", so the third level is never empty. The three lists reach the fields together
        // on the main thread, where the picker reads them.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，则用 ""（空字符串） 占位，避免数组越界
                if (jsonBean.get(i).getCityList().get(c).getArea() == null || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            cities.add(CityList);

            /**
             * 添加地区数据
             */
            areas.add(Province_AreaList);
        }
        // Assigning the three lists in one main-thread task means showPickerView, which also runs
        // on the main thread, sees either all old lists or all new ones, never a mix.
        runOnUiThread(() -> {
            options1Items = jsonBean;
            options2Items = cities;
            options3Items = areas;
        });

    }

    /**
     * Turns a JSON array string into CityBeans with Gson, one element at a time. On any exception
     * the stack trace is printed and the beans parsed so far are returned, so bad input gives a
     * shorter or empty list.
     */
    public ArrayList<CityBean> parseData(String result) {//Gson 解析
        ArrayList<CityBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                CityBean entity = gson.fromJson(data.optJSONObject(i).toString(), CityBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

}

/*
 * Lets the user create, edit or delete an invoice mailing address. The form is filled from an
 * optional DataDTO passed in the intent. The province, city and county tree is loaded from the
 * server and grouped on a worker thread into three parallel picker lists. The chosen region is
 * kept in mProvinceId, mCityId, mAreaId and mSelectAddress, which save() checks and copies into
 * the SaveData request. A non-null mData puts the screen in edit mode: it shows the delete button
 * and reuses mData.id, and both SaveData and DeleteData finish the activity on success.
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
import com.calvafen.app.net.body.IdBody;
import com.calvafen.app.net.body.InvoiceMailAddress;
import com.calvafen.app.net.response.AdressTree;
import com.calvafen.app.net.response.CityBean;
import com.calvafen.app.utils.CheckUtil;
import com.calvafen.app.utils.ToastUtil;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class AddInvoceAddressActivity extends BaseActivity {
    private ActivityAddAddressBinding mBinding;
    /**
     * Record being edited, read from the "data" extra; null means a new address. Its id is copied
     * into the save request, and remove() does nothing while it is null or has an empty id.
     */
    private InvoiceMailAddress.DataDTO mData;
    /**
     * Concatenated region text, empty until the picker or edit mode fills it; save() stops at its
     * first check while it is empty.
     */
    private String mSelectAddress="";
    private TipDialog1 mTipDialog;
    /**
     * Reassigned for each province while initJsonData groups the tree, so only the last province
     * built stays here.
     */
    private CityBean cityBean;
    /**
     * Region values sent as provinceId, cityId and areaId. The picker stores its displayed strings
     * here, and edit mode copies the stored values back from mData, so both paths hand save() the
     * same fields.
     */
    private String mProvinceId;
    private String mCityId;
    private String mAreaId;
    /**
     * Mirrors the switch: seeded from mData in edit mode and updated by the switch listener.
     */
    private boolean isDefault=false;
    /**
     * Pass null for a new address or a serializable DataDTO to edit one; it travels as the "data"
     * extra that onCreate reads back.
     */
    public static void start(Context context,InvoiceMailAddress.DataDTO data){
        Intent intent=new Intent(context, AddInvoceAddressActivity.class);
        intent.putExtra("data",data);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding=DataBindingUtil.setContentView(this, R.layout.activity_add_address);
        mBinding.titleBar.setTitle("添加发票邮寄地址");
        mData= (InvoiceMailAddress.DataDTO) getIntent().getSerializableExtra("data");
        // The tree request starts before the form is filled, so the picker can be opened before
        // the option lists exist; the select callback returns early in that case.
        HttpClient.getApi().GetAddressTree().compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<AdressTree>() {
                    @Override
                    public void onFail(String code, String msg) {
                        hideLoading();
                        ToastUtil.showCenter(AddInvoceAddressActivity.this,msg);
                    }

                    @Override
                    public void onSuccess(AdressTree adressTree) {
                        // Grouping runs on its own thread because it scans every city for each
                        // province and every county for each matching city. The picker shows
                        // whatever the option lists hold at the moment it is opened: nothing until
                        // the grouping has handed them over.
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
                });
        // Edit mode shows the three stored region values joined with no separator, the same form
        // the picker writes. It also seeds the state fields so that saving without touching the
        // picker resends them unchanged.
        if (mData!=null){
            mBinding.titleBar.setTitle("编辑发票邮寄地址");

            mBinding.nameEt.setText(mData.receiverName);
            mBinding.mobileEt.setText(mData.receiverPhone);
            mBinding.addressTv.setText(mData.provinceId+mData.cityId+mData.areaId);
            mSelectAddress=mData.provinceId+mData.cityId+mData.areaId;
            mBinding.addressTv.setTextColor(Color.parseColor("#333333"));
            mBinding.detailAddressEt.setText(mData.street);
            mBinding.switchButton.setChecked(mData.isDefault);
            mBinding.removeBtn.setVisibility(View.VISIBLE);
            mBinding.youbian.setText(mData.postCode);
            mProvinceId=mData.provinceId;
            mCityId=mData.cityId;
            mAreaId=mData.areaId;
            isDefault=mData.isDefault;

        }


        mBinding.errorImg.setOnClickListener(v->{
            mBinding.errorLl.setVisibility(View.GONE);
        });

        mBinding.removeBtn.setOnClickListener(v->{
           remove();
        });
        mBinding.saveBtn.setOnClickListener(v->{
            save();
        });
        mBinding.switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                isDefault=isChecked;
            }
        });
        mBinding.defaultLv.setVisibility(View.VISIBLE);



        mBinding.addressTv.setOnClickListener(v->{
            showPickerView();
        });

    }

    /**
     * Deletes mData after the user confirms in TipDialog1. The dialog and its listener are built
     * once and reused on later taps.
     */
    private void remove() {
        if (mData==null||TextUtils.isEmpty(mData.id)){
            return;
        }
        if (mTipDialog==null){
            mTipDialog=new TipDialog1(this);
            mTipDialog.getWindow().setWindowAnimations(R.style.DialogOutAndInStyle);
            mTipDialog.setOnSelectClickListener(new TipDialog1.OnSelectClickListener() {
                @Override
                public void ok() {
                    showLoading();
                    ArrayList<String> strings=new ArrayList<>();
                    strings.add(mData.id);
                    HttpClient.getApi().DeleteData(new IdBody(mData.id)).compose(new ThreadTransformer<>())
                            .subscribe(new RxObserver<BaseBean>() {
                                @Override
                                public void onFail(String code, String msg) {
                                    hideLoading();
                                    ToastUtil.showCenter(AddInvoceAddressActivity.this,msg);
                                }

                                @Override
                                public void onSuccess(BaseBean baseBean) {
                                    hideLoading();
                                    ToastUtil.showCenter(AddInvoceAddressActivity.this,"删除成功");
                                    finish();
                                }
                            });
                }

                @Override
                public void cancel() {

                }
            });
        }
        // Keeps a second tap from showing the dialog again while it is already visible.
        if (!mTipDialog.isShowing()){
            mTipDialog.show();
        }

    }

    /**
     * Checks run in a fixed order and stop at the first failure, writing its message into the
     * inline error row. The order is region, a non-empty street, a street length of 5 to 60
     * inclusive (4 characters fail, 60 pass), a non-empty name, CheckUtil.checkMobile and a
     * postcode of at least six characters. Only when all pass is the error row hidden and the
     * request sent.
     */
    private void save() {
        String name=mBinding.nameEt.getText().toString();
        String mobile=mBinding.mobileEt.getText().toString();
        String detailAddress=mBinding.detailAddressEt.getText().toString();
        if (TextUtils.isEmpty(mSelectAddress)){
            mBinding.errorLl.setVisibility(View.VISIBLE);
            mBinding.errorTipTv.setText("请输入收货人所在地区");
            return;
        }
        if (TextUtils.isEmpty(detailAddress)){
            mBinding.errorLl.setVisibility(View.VISIBLE);
            mBinding.errorTipTv.setText("请输入收货人详细地址");
            return;
        }
        if (!(5<=detailAddress.length()&&detailAddress.length()<=60)){
            mBinding.errorLl.setVisibility(View.VISIBLE);
            mBinding.errorTipTv.setText("5-60");
            return;
        }
        if (TextUtils.isEmpty(name)){
            mBinding.errorLl.setVisibility(View.VISIBLE);
            mBinding.errorTipTv.setText("请输入1-16位中文姓名");
            return;
        }
        if (!CheckUtil.checkMobile(mobile)){
            mBinding.errorLl.setVisibility(View.VISIBLE);
            mBinding.errorTipTv.setText("请输入正确手机号");
            return;
        }
        // Only the length is tested here, so "123456" and "1234567" both pass and anything under
        // six characters fails.
        if (TextUtils.isEmpty(mBinding.youbian.getText().toString())||mBinding.youbian.getText().toString().length()<6){
            mBinding.errorLl.setVisibility(View.VISIBLE);
            mBinding.errorTipTv.setText("请输入六位数字邮政编码");
            return;
        }
        mBinding.errorLl.setVisibility(View.GONE);
        hideSoftKeyboard();
        showLoading();
        // A fresh DTO is built instead of changing mData; id stays unset for a new address and
        // carries mData.id when editing.
        InvoiceMailAddress.DataDTO rq=new InvoiceMailAddress.DataDTO();
        if (mData!=null){
            rq.id=mData.id;
        }
        rq.provinceId=mProvinceId;
        rq.cityId=mCityId;
        rq.areaId=mAreaId;
        rq.street=detailAddress;
        rq.receiverName=name;
        rq.receiverPhone=mobile;
        rq.isDefault=isDefault;
        rq.countyValue="";
        rq.postCode=""+mBinding.youbian.getText();
        HttpClient.getApi().SaveData(rq).compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<BaseBean>() {
                    @Override
                    public void onFail(String code, String msg) {
                        hideLoading();
                        ToastUtil.showCenter(AddInvoceAddressActivity.this,msg);
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        hideLoading();
                        // The toast text follows the same mData check that decided whether an id
                        // was sent.
                        String str=mData!=null?"编辑成功":"新增成功";
                        ToastUtil.showCenter(AddInvoceAddressActivity.this,str);
                        finish();
                    }
                });
    }
    /**
     * Three parallel picker levels: options2Items.get(p) holds the cities of province p, and
     * options3Items.get(p).get(c) the counties of city c. initJsonData replaces all three together
     * on the main thread. Their shapes must line up, because the picker and its callback index
     * them with the same positions.
     */
    private ArrayList<CityBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private void showPickerView() {// 弹出选择器
        hideSoftKeyboard();
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                // Before the tree has arrived there is nothing to pick.
                if (options1Items.isEmpty()) return;
                // Each level's text is read with the positions the picker returns, which is why
                // every province needs at least one city and every city at least one county entry.
                mProvinceId=options1Items.get(options1).getPickerViewText();
                mCityId=options2Items.get(options1).get(options2);
                mAreaId=options3Items.get(options1).get(options2).get(options3);

                mSelectAddress=mProvinceId
                        + mCityId
                        + mAreaId;
                mBinding.addressTv.setText(mProvinceId
                        + mCityId
                        + mAreaId);
                mBinding.addressTv.setTextColor(Color.parseColor("#333333"));
            }
        })
                .setTitleText("地址选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // A new picker is built on every tap, so opening it again after the tree has loaded shows
        // the grouped data.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Groups the flat province, city and county maps into nested lists by key prefix. A city
     * belongs to a province when its key starts with the first two characters of the province key.
     * A county belongs to a city when its key starts with the city key's first four characters:
     * province "110000" takes city "110100", which takes county "110101". Keys shorter than two or
     * four characters throw from substring. Every city is scanned for each province and every
     * county for each matching city.
     */
    private void initJsonData(AdressTree adressTree) throws JSONException {
        ArrayList<CityBean> jsonBean=new ArrayList<>();
        JSONObject province = new JSONObject((Map) adressTree.data.get("province_list"));
        JSONObject cityJson=new JSONObject((Map) adressTree.data.get("city_list"));
        JSONObject countyJson=new JSONObject((Map) adressTree.data.get("county_list"));
        long start = System.currentTimeMillis();
        province.forEach((k1, v1) -> {
            cityBean = new CityBean();
            cityBean.setName(String.valueOf(v1));
            List<CityBean.CityChildBean> cityChildren = new ArrayList<>();
            cityJson.keySet().forEach(s -> {
                if (s.startsWith(k1.substring(0, 2))) {
                    CityBean.CityChildBean cityChild = new CityBean.CityChildBean(cityJson.getString(s), new ArrayList<String>());
                    List<String> countyList = new ArrayList<>();
                    countyJson.forEach((s1, o1) -> {
                        if (s1.startsWith(s.substring(0, 4))) {
                            countyList.add((String) o1);
                        }
                    });

                    cityChild.setArea(countyList);
                    cityChildren.add(cityChild);
                }
            });
            // A province with no matching city gets one empty-named city, so the second level is
            // never empty for any province.
            if (cityChildren.size() == 0) {
                cityChildren.add(new CityBean.CityChildBean("", new ArrayList<String>()));
            }
            cityBean.setCityList(cityChildren);
            jsonBean.add(cityBean);

        });
        // Logs how many milliseconds the grouping took.
        LogUtils.i(System.currentTimeMillis()-start);
        // The three levels are built here and reach the fields together on the main thread, where
        // the picker reads them.
        ArrayList<ArrayList<String>> cities = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();
        /**
         * 添加城市数据
         */

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {

                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());

                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加地区数据
             */
            cities.add(CityList);

            areas.add(Province_AreaList);
        }
        // All three fields are assigned in one main-thread task, so the picker never pairs a new
        // province list with stale city or county lists.
        runOnUiThread(() -> {
            options1Items = jsonBean;
            options2Items = cities;
            options3Items = areas;
        });
    }

    /**
     * Parses a JSON array string into CityBean objects, one element at a time with Gson. Any
     * exception is printed and ends the loop, returning the entries parsed before it; a string
     * that is not an array yields an empty list.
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

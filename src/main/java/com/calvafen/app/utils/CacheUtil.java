/*
 * Keeps the app's login record, user profile and search history as JSON strings in one MMKV store
 * with the ID "app", behind a single eagerly created instance. Login reads and writes share one
 * lock object, and isLogin and getToken derive the session state from the stored login record;
 * profile and history calls run without that lock. Writing login data through setLoginData also
 * posts a LoginEvent on the default EventBus, while onlySetLoginData only stores it.
 */
package com.calvafen.app.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.calvafen.app.event.LoginEvent;
import com.calvafen.app.net.response.LoginBean;
import com.calvafen.app.net.response.PersonDataBean;
import com.calvafen.app.net.response.SearchBean;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

public class CacheUtil {

    private static CacheUtil sInstance = new CacheUtil();
    /**
     * Lock for login access; Java monitors are reentrant, so getToken can hold it while isLogin
     * calls getLoginData, which takes it again.
     */
    private final Object object = new Object();
    private MMKV app;

    public static CacheUtil getInstance() {
        return sInstance;
    }

    private CacheUtil() {
        app = MMKV.mmkvWithID("app");
    }

    public LoginBean getLoginData() {
        synchronized (object) {
            String value = app.decodeString("login");
            // No stored record, or an empty one, gives null without parsing.
            if (TextUtils.isEmpty(value)) return null;
            return new Gson().fromJson(value, LoginBean.class);
        }
    }

    public void setLoginData(LoginBean loginBean) {
        synchronized (object) {
            app.encode("login", new Gson().toJson(loginBean));
            // Posted after the write, so a subscriber that reads getLoginData gets the new record.
            EventBus.getDefault().post(new LoginEvent());
        }
    }

    public void onlySetLoginData(LoginBean loginBean) {
        synchronized (object) {
            app.encode("login", new Gson().toJson(loginBean));
        }
    }

    public boolean isLogin() {
        LoginBean bean = getLoginData();
        if (bean == null) return false;

        // A Data value made only of digits counts as logged out; any other text counts as a token.
        return !TextUtils.isDigitsOnly(bean.Data);
    }

    public String getToken() {
        synchronized (object) {
            // Returns an empty string rather than null when not logged in.
            return isLogin() ? getLoginData().Data : "";
        }
    }

    public PersonDataBean getUserInfo() {
        String value = app.decodeString("userInfo1");
        if (TextUtils.isEmpty(value)) return null;
        return new Gson().fromJson(value, PersonDataBean.class);
    }

    public void setUserInfo(PersonDataBean personDataBean) {
        app.encode("userInfo1", new Gson().toJson(personDataBean));
    }

    /**
     * Removes every key in the "app" store, so login, profile and search history all go at once.
     */
    public void clear() {
        app.clearAll();
    }

    //获取搜索历史
    public List<String> getHistory() {
        String data = app.decodeString("searchHistory");
        if (TextUtils.isEmpty(data)) return new ArrayList<>();
        else {
            SearchBean searchBean = new Gson().fromJson(data, SearchBean.class);
            // Keeps stored order, oldest first, because addHistory appends new terms at the end.
            return searchBean.data.stream().map(dataDTO -> dataDTO.getText()).collect(Collectors.toList());
        }
    }

    //添加历史
    public void addHistory(String s){
        // New terms are appended at the end, and exact duplicates are ignored. Trimming happens
        // only above 10 entries, so the list settles at 11: with 10 stored, nothing is dropped;
        // with 11, the oldest (first) entry is dropped and then the new one is appended.
        String data = app.decodeString("searchHistory");
        if (TextUtils.isEmpty(data)) {
            SearchBean searchBean=new SearchBean();
            searchBean.data=new ArrayList<>();
            SearchBean.DataDTO dataDTO=new SearchBean.DataDTO();
            dataDTO.text=s;
            searchBean.data.add(dataDTO);

            app.encode("searchHistory",new Gson().toJson(searchBean));
        }else {
            SearchBean searchBean = new Gson().fromJson(data, SearchBean.class);
            int count = (int) searchBean.data.stream().filter(dataDTO -> dataDTO.getText().equals(s)).count();
            if (count>0)return;
            if (searchBean.data.size()>10){
                searchBean.data.remove(0);
            }
            SearchBean.DataDTO dataDTO=new SearchBean.DataDTO();
            dataDTO.text=s;
            searchBean.data.add(dataDTO);
            app.encode("searchHistory",new Gson().toJson(searchBean));
        }

    }

    //删除历史
    public void deleteHistory(String s){
        String data = app.decodeString("searchHistory");
        if (!TextUtils.isEmpty(data)) {
            SearchBean searchBean = new Gson().fromJson(data, SearchBean.class);
            // Removes every entry whose text equals s and writes the list back even when nothing
            // matched; with no stored history it does nothing.
            searchBean.data.removeIf(dataDTO -> dataDTO.getText().equals(s));
            app.encode("searchHistory",new Gson().toJson(searchBean));

        }
    }

}

/*
 * Supplies the logged-in user's profile, either from CacheUtil or by fetching personal data and
 * then enterprise certification from the API. The two requests run in sequence, the second's
 * result is attached to the first, and the merged bean is cached before the callback hears
 * success. A single requestFlag keeps at most one fetch chain running across callers.
 */
package com.calvafen.app.utils;

import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.response.EnterpriseCertBean;
import com.calvafen.app.net.response.PersonDataBean;

/**
 * 获取个人信息
 */
public class UserInfoUtil {

    private static UserInfoUtil sInstance = new UserInfoUtil();

    public static UserInfoUtil getInstance() {
        return sInstance;
    }

    /**
     * Set when a fetch chain starts and cleared on every failure and on final success, whichever
     * request ends it.
     */
    private boolean requestFlag = false;

    public void getUserInfo(ILoadUserInfoCallback callback){
        getUserInfo(false,callback);
    }

    public void getUserInfo(boolean getNetData, ILoadUserInfoCallback callback) {
        // When not logged in, the callback receives nothing, not even start.
        if (!CacheUtil.getInstance().isLogin()) {
            return;
        }
        if (callback != null) {
            callback.start();
        }
        PersonDataBean personDataBean = CacheUtil.getInstance().getUserInfo();
        // Cache is used only when it holds Data and getNetData is false; success is then called
        // synchronously.
        if (null != personDataBean && personDataBean.Data != null && !getNetData) {
            if (callback != null) {
                callback.success(personDataBean);
            }
        } else {
            // A second caller during a running fetch returns here after start(), so it receives no
            // success or fail.
            if(requestFlag) return;
            requestFlag = true;
            HttpClient.getApi().getPersonalData().compose(new ThreadTransformer<>())
                    .subscribe(new RxObserver<PersonDataBean>() {
                        @Override
                        public void onFail(String code, String msg) {
                            requestFlag = false;
                            if (callback != null) {
                                callback.fail(code, msg);
                            }
                        }
                        @Override
                        public void onSuccess(PersonDataBean data) {
                            // The flag stays set here because the chain continues into the company
                            // request.
                            getCompanyInfo(data,callback);
                        }
                    });
        }
    }

    private void getCompanyInfo(PersonDataBean personDataBean, ILoadUserInfoCallback callback) {

        HttpClient.getApi().getTheAroRecord().compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<EnterpriseCertBean>() {
            @Override
            public void onFail(String code, String msg) {
                requestFlag = false;
                if (callback != null) {
                    callback.fail(code, msg);
                }
            }

            @Override
            public void onSuccess(EnterpriseCertBean dataBean) {
                requestFlag = false;
                if (personDataBean != null) {
                    if (dataBean != null){
                        // A null certification response leaves enterpriseCert unchanged but still
                        // caches and reports the profile.
                        personDataBean.enterpriseCert = dataBean.Data;
                    }
                    CacheUtil.getInstance().setUserInfo(personDataBean);
                    if (callback != null) {
                        callback.success(personDataBean);
                    }
                } else {
                    if (callback != null) {
                        callback.fail("0","获取个人资料失败返回null");
                    }
                }
            }
        });
    }

    public interface ILoadUserInfoCallback {
        void start();
        void success(PersonDataBean data);
        void fail(String code,String msg);
    }
}

/*
 * Turns Rx events carrying a BaseBean into two callbacks. onSuccess runs when Success is set and
 * onFail runs otherwise, except that ErrorCode 401 calls App.againLogin instead. Thrown errors
 * also reach onFail, with code "-1".
 */
package com.calvafen.app.net;

import com.calvafen.app.application.App;
import com.calvafen.app.base.BaseBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class RxObserver<T extends BaseBean> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        if (t.Success) {
            onSuccess(t);
        } else {
            if (t.ErrorCode == 401) {
                App.againLogin();
            } else {
                onFail(String.valueOf(t.ErrorCode), t.Msg);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        String message = e.getMessage();
        // "30000ms" is HttpClient's TIMEOUT of 30 seconds written in milliseconds; matching
        // messages and failed host lookups both get the fixed poor-network text.
        if (message != null && (message.contains("30000ms") || message.contains("Unable to resolve host"))) {
            onFail("-1", "当前网络状况不佳");
            return;
        }
        onFail("-1", message);
    }

    @Override
    public void onComplete() {

    }

    public abstract void onSuccess(T t);

    public abstract void onFail(String code, String msg);
}

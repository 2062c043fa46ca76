/*
 * Single-method callback that delivers one value of type T.
 */
package com.calvafen.app.callback;

public interface CommonCallback<T> {
    void callBack(T t);
}

/*
 * Replaces the plain inflation in BaseFragment with a data binding, keeping the binding in
 * mBinding and its root in mRootView so onViewCreated still passes that root to initViews.
 */
package com.calvafen.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseVmFragment<V extends ViewDataBinding> extends BaseFragment {
    protected V mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId(), container, false);
        mBinding = DataBindingUtil.bind(view);
        mRootView = mBinding.getRoot();
        return mBinding.getRoot();
    }
}

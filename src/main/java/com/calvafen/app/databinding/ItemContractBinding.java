package com.calvafen.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;

/**
 * Binding for item_contract: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ItemContractBinding extends ViewDataBinding {

    @NonNull
    public final TextView contractIdTv;

    @NonNull
    public final TextView contractTime;

    @NonNull
    public final View down;

    @NonNull
    public final View huichuan;

    @NonNull
    public final RecyclerView imageRecyclerView;

    @NonNull
    public final EditText note;

    @NonNull
    public final View order;

    @NonNull
    public final View refuse;

    @NonNull
    public final TextView statusTv;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ItemContractBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView contractIdTv, TextView contractTime, View down, View huichuan,
            RecyclerView imageRecyclerView, EditText note, View order, View refuse,
            TextView statusTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contractIdTv = contractIdTv;
        this.contractTime = contractTime;
        this.down = down;
        this.huichuan = huichuan;
        this.imageRecyclerView = imageRecyclerView;
        this.note = note;
        this.order = order;
        this.refuse = refuse;
        this.statusTv = statusTv;
    }

    /**
     * view must be the root of an inflated item_contract layout.
     */
    public static ItemContractBinding bind(@NonNull View view) {
        return (ItemContractBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_contract);
    }
}

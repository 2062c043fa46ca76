/*
 * Holds typed references to the id-carrying views of the activity_register_componyinfo layout:
 * EditTexts, ImageViews, LinearLayouts, a RelativeLayout, a RecyclerView, a Button and a TitleBar.
 * The Impl class in this package locates and casts the views, then passes them through the
 * protected constructor. The constructor stores each view once in a final field.
 */
package com.calvafen.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.ui.view.TitleBar;

/**
 * Binding for activity_register_componyinfo: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ActivityRegisterComponyinfoBinding extends ViewDataBinding {

    @NonNull
    public final EditText companyNameEt;

    @NonNull
    public final EditText contactsEt;

    @NonNull
    public final ImageView manImg;

    @NonNull
    public final LinearLayout manSelectLl;

    @NonNull
    public final TextView positionTv;

    /**
     * No adapter or layout manager is set on this RecyclerView here, so screen code has to attach
     * both before any items appear.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button saveBtn;

    /**
     * Typed as RelativeLayout, so the layout must declare that exact class (or a subclass) for the
     * Impl cast to work.
     */
    @NonNull
    public final RelativeLayout selectPositionRl;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ImageView womanImg;

    @NonNull
    public final LinearLayout womanSelectLl;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ActivityRegisterComponyinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText companyNameEt, EditText contactsEt, ImageView manImg, LinearLayout manSelectLl,
            TextView positionTv, RecyclerView recyclerView, Button saveBtn,
            RelativeLayout selectPositionRl, TitleBar titleBar, ImageView womanImg,
            LinearLayout womanSelectLl) {
        // The count passed here is the number of observable objects the base class tracks. It is 0
        // for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.companyNameEt = companyNameEt;
        this.contactsEt = contactsEt;
        this.manImg = manImg;
        this.manSelectLl = manSelectLl;
        this.positionTv = positionTv;
        this.recyclerView = recyclerView;
        this.saveBtn = saveBtn;
        this.selectPositionRl = selectPositionRl;
        this.titleBar = titleBar;
        this.womanImg = womanImg;
        this.womanSelectLl = womanSelectLl;
    }
}

/*
 * Gives callers typed references to the thirteen id-bearing views of the activity_modify_userinfo
 * layout. They include two Buttons, two EditTexts, paired man and woman image and container views,
 * and a RelativeLayout. ActivityModifyUserinfoBindingImpl casts each view before passing it to the
 * protected constructor, which stores them once as final fields.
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

import com.calvafen.app.ui.view.TitleBar;

/**
 * Binding for activity_modify_userinfo: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ActivityModifyUserinfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView accountTv;

    @NonNull
    public final Button backBtn;

    @NonNull
    public final EditText contactsEt;

    @NonNull
    public final TextView deptNameTv;

    /**
     * manImg and manSelectLl form a pair, mirrored by womanImg and womanSelectLl; each pair holds
     * an ImageView and a LinearLayout.
     */
    @NonNull
    public final ImageView manImg;

    @NonNull
    public final LinearLayout manSelectLl;

    @NonNull
    public final TextView positionTv;

    @NonNull
    public final Button saveBtn;

    /**
     * Field named seatMoblieEt as it stands; the Impl's id table uses R.id.seatMoblieEt with the
     * same spelling.
     */
    @NonNull
    public final EditText seatMoblieEt;

    /**
     * A RelativeLayout, not a plain View, so RelativeLayout methods are available on it without a
     * cast.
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
    protected ActivityModifyUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView accountTv, Button backBtn, EditText contactsEt, TextView deptNameTv,
            ImageView manImg, LinearLayout manSelectLl, TextView positionTv, Button saveBtn,
            EditText seatMoblieEt, RelativeLayout selectPositionRl, TitleBar titleBar,
            ImageView womanImg, LinearLayout womanSelectLl) {
        // The base class is initialised before any view field is assigned; the Impl passes zero
        // local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.accountTv = accountTv;
        this.backBtn = backBtn;
        this.contactsEt = contactsEt;
        this.deptNameTv = deptNameTv;
        this.manImg = manImg;
        this.manSelectLl = manSelectLl;
        this.positionTv = positionTv;
        this.saveBtn = saveBtn;
        this.seatMoblieEt = seatMoblieEt;
        this.selectPositionRl = selectPositionRl;
        this.titleBar = titleBar;
        this.womanImg = womanImg;
        // womanSelectLl comes last alphabetically, so it is the thirteenth view argument and slot
        // 13.
        this.womanSelectLl = womanSelectLl;
    }
}

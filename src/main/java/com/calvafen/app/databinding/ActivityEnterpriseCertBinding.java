/*
 * Declares typed handles for the enterprise-certificate layout: 29 public final fields, one per
 * view with an id. The protected constructor fills them once from the views
 * ActivityEnterpriseCertBindingImpl finds. They cover text inputs, images, buttons, layouts, a
 * label and a title bar, and nothing here reads or changes them.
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
 * Binding for activity_enterprise_cert: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ActivityEnterpriseCertBinding extends ViewDataBinding {

    @NonNull
    public final ImageView addImg;

    @NonNull
    public final EditText addressEt;

    @NonNull
    public final Button backBtn;

    @NonNull
    public final EditText companyNameEt;

    @NonNull
    public final EditText contactAddressEt;

    @NonNull
    public final EditText contactMobileEt;

    @NonNull
    public final ImageView delImg;

    @NonNull
    public final ImageView delPhotoImg;

    @NonNull
    public final ImageView delWtsImg;

    @NonNull
    public final LinearLayout downloadWordLl;

    /**
     * Comes after downloadWordLl because the order ignores case: at the fifth letter, l comes
     * before o, while a case-sensitive order would put the uppercase O first.
     */
    @NonNull
    public final LinearLayout downOrUpLl;

    /**
     * An EditText like its invoice neighbours, even though its name lacks their Et suffix.
     */
    @NonNull
    public final EditText invoiceAddress;

    @NonNull
    public final EditText invoiceBankEt;

    @NonNull
    public final EditText invoiceBankNoEt;

    @NonNull
    public final EditText legalManEt;

    @NonNull
    public final ImageView photoImg;

    @NonNull
    public final ImageView photoWtsImg;

    @NonNull
    public final RelativeLayout photoWtsRl;

    @NonNull
    public final RelativeLayout previewTipRl;

    @NonNull
    public final ImageView statusImg;

    @NonNull
    public final Button submitBtn;

    @NonNull
    public final EditText taxNumberEt;

    @NonNull
    public final TextView tipTv;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ImageView ttImage;

    @NonNull
    public final ImageView ttPhotoImg;

    @NonNull
    public final RelativeLayout ttPreviewTipRl;

    /**
     * Plain View, so only View methods are reachable without a cast.
     */
    @NonNull
    public final View ttt;

    /**
     * The lowercase w in uploadwtsLl is the name as declared; the Impl's id table uses the same
     * spelling.
     */
    @NonNull
    public final LinearLayout uploadwtsLl;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ActivityEnterpriseCertBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView addImg, EditText addressEt, Button backBtn, EditText companyNameEt,
            EditText contactAddressEt, EditText contactMobileEt, ImageView delImg,
            ImageView delPhotoImg, ImageView delWtsImg, LinearLayout downloadWordLl,
            LinearLayout downOrUpLl, EditText invoiceAddress, EditText invoiceBankEt,
            EditText invoiceBankNoEt, EditText legalManEt, ImageView photoImg,
            ImageView photoWtsImg, RelativeLayout photoWtsRl, RelativeLayout previewTipRl,
            ImageView statusImg, Button submitBtn, EditText taxNumberEt, TextView tipTv,
            TitleBar titleBar, ImageView ttImage, ImageView ttPhotoImg,
            RelativeLayout ttPreviewTipRl, View ttt, LinearLayout uploadwtsLl) {
        // The base class receives the local field count the Impl passes, 0 here, and so tracks no
        // observable data.
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are assigned from parameters by position. A swap between two arguments of the
        // same type in the Impl would still compile and silently put views in the wrong fields.
        this.addImg = addImg;
        this.addressEt = addressEt;
        this.backBtn = backBtn;
        this.companyNameEt = companyNameEt;
        this.contactAddressEt = contactAddressEt;
        this.contactMobileEt = contactMobileEt;
        this.delImg = delImg;
        this.delPhotoImg = delPhotoImg;
        this.delWtsImg = delWtsImg;
        this.downloadWordLl = downloadWordLl;
        this.downOrUpLl = downOrUpLl;
        this.invoiceAddress = invoiceAddress;
        this.invoiceBankEt = invoiceBankEt;
        this.invoiceBankNoEt = invoiceBankNoEt;
        this.legalManEt = legalManEt;
        this.photoImg = photoImg;
        this.photoWtsImg = photoWtsImg;
        this.photoWtsRl = photoWtsRl;
        this.previewTipRl = previewTipRl;
        this.statusImg = statusImg;
        this.submitBtn = submitBtn;
        this.taxNumberEt = taxNumberEt;
        this.tipTv = tipTv;
        this.titleBar = titleBar;
        this.ttImage = ttImage;
        this.ttPhotoImg = ttPhotoImg;
        this.ttPreviewTipRl = ttPreviewTipRl;
        this.ttt = ttt;
        this.uploadwtsLl = uploadwtsLl;
    }
}

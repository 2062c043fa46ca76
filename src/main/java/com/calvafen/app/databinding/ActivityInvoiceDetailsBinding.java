/*
 * Holds typed, final fields for the twenty views of an invoice details screen, and a constructor
 * that stores the views a subclass passes in. The arguments are positional: the Impl subclass
 * casts slots 1 through 20 in this same order. Adding, removing or reordering a field therefore
 * means changing the parameter list, the assignments and the Impl's id map together. Each field is
 * final, so it is set once here and never replaced.
 */
package com.calvafen.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.ui.view.TitleBar;

/**
 * Binding for activity_invoice_details: one field per view with an id.
 * The Impl subclass fills them in.
 */
public abstract class ActivityInvoiceDetailsBinding extends ViewDataBinding {

    @NonNull
    public final TextView address;

    @NonNull
    public final TextView bankname;

    @NonNull
    public final TextView bankno;

    @NonNull
    public final TextView createTimeTv;

    @NonNull
    public final TextView emailaddress;

    @NonNull
    public final TextView invoiceLookedTv;

    @NonNull
    public final TextView invoiceTypeTv;

    @NonNull
    public final TextView moneyTv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView oneBtnTv;

    /**
     * openInvoiceRl and previewRl are RelativeLayouts and statusImg is an ImageView. Apart from
     * titleBar, every other view field here is a TextView.
     */
    @NonNull
    public final RelativeLayout openInvoiceRl;

    @NonNull
    public final TextView openInvoiceTimeTv;

    @NonNull
    public final RelativeLayout previewRl;

    @NonNull
    public final ImageView statusImg;

    @NonNull
    public final TextView statusTipTv;

    @NonNull
    public final TextView statusTv;

    @NonNull
    public final TextView taxNumberTv;

    @NonNull
    public final TextView tel;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView twoBtnTv;

    /**
     * The views come in alphabetical order of their field names.
     */
    protected ActivityInvoiceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView address, TextView bankname, TextView bankno, TextView createTimeTv,
            TextView emailaddress, TextView invoiceLookedTv, TextView invoiceTypeTv,
            TextView moneyTv, TextView nameTv, TextView oneBtnTv, RelativeLayout openInvoiceRl,
            TextView openInvoiceTimeTv, RelativeLayout previewRl, ImageView statusImg,
            TextView statusTipTv, TextView statusTv, TextView taxNumberTv, TextView tel,
            TitleBar titleBar, TextView twoBtnTv) {
        // Java requires the superclass call first. _localFieldCount passes through unchanged, and
        // the Impl supplies 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Most parameters are TextViews. Swapping two of them in the parameter list or in these
        // assignments would still compile but would bind each field to the wrong view.
        this.address = address;
        this.bankname = bankname;
        this.bankno = bankno;
        this.createTimeTv = createTimeTv;
        this.emailaddress = emailaddress;
        this.invoiceLookedTv = invoiceLookedTv;
        this.invoiceTypeTv = invoiceTypeTv;
        this.moneyTv = moneyTv;
        this.nameTv = nameTv;
        this.oneBtnTv = oneBtnTv;
        this.openInvoiceRl = openInvoiceRl;
        this.openInvoiceTimeTv = openInvoiceTimeTv;
        this.previewRl = previewRl;
        this.statusImg = statusImg;
        this.statusTipTv = statusTipTv;
        this.statusTv = statusTv;
        this.taxNumberTv = taxNumberTv;
        this.tel = tel;
        this.titleBar = titleBar;
        this.twoBtnTv = twoBtnTv;
    }
}

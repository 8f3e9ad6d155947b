/*
 * Finds each view the order card layout must contain and stores it in the matching field of
 * OrderListAdapterNew.ViewHolder, failing at once if a view is missing or has the wrong type. The
 * holder's constructor calls ButterKnife.bind, which runs this lookup, and then immediately reads
 * these fields to hide rows and attach click listeners. For that reason every lookup here has to
 * succeed before the holder's own setup can run.
 */
package com.mirirex.module.activity.order_new.order_list_new;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

/**
 * Implements Unbinder so that ButterKnife.bind can return it. It keeps no reference to the holder
 * or to the views.
 */
public class OrderListAdapterNew$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Each Utils.findRequiredViewAsType call looks up an id under the item view and casts the
     * result to the given class. A missing id throws IllegalStateException, and its message
     * includes the quoted field description.
     */
    public OrderListAdapterNew$ViewHolder_ViewBinding(OrderListAdapterNew.ViewHolder viewHolder, View view) {
        // Lookups run in field order. The first failure throws, so every field after a missing id
        // stays unset.
        viewHolder.mTextViewProductName = Utils.findRequiredViewAsType(view, R.id.mTextViewProductName, "field 'mTextViewProductName'", TextView.class);
        viewHolder.mTextViewDateTime = Utils.findRequiredViewAsType(view, R.id.mTextViewDateTime, "field 'mTextViewDateTime'", TextView.class);
        viewHolder.textViewClientName = Utils.findRequiredViewAsType(view, R.id.textViewClientName, "field 'textViewClientName'", TextView.class);
        viewHolder.mTextViewProductPrice = Utils.findRequiredViewAsType(view, R.id.mTextViewProductPrice, "field 'mTextViewProductPrice'", TextView.class);
        viewHolder.mTextViewExpand = Utils.findRequiredViewAsType(view, R.id.mTextViewExpand, "field 'mTextViewExpand'", TextView.class);
        viewHolder.lblQty = Utils.findRequiredViewAsType(view, R.id.lblQty, "field 'lblQty'", TextView.class);
        // Typed as EditText. If the layout puts a different view class under this id, the cast
        // fails while the holder is being built rather than on first use.
        viewHolder.mEditTextProductQty = Utils.findRequiredViewAsType(view, R.id.mEditTextProductQty, "field 'mEditTextProductQty'", EditText.class);
        viewHolder.lblProductValue = Utils.findRequiredViewAsType(view, R.id.lblProductValue, "field 'lblProductValue'", TextView.class);
        viewHolder.mTextViewItemPrice = Utils.findRequiredViewAsType(view, R.id.mTextViewItemPrice, "field 'mTextViewItemPrice'", TextView.class);
        viewHolder.mTextViewCreatedBy = Utils.findRequiredViewAsType(view, R.id.mTextViewCreatedBy, "field 'mTextViewCreatedBy'", TextView.class);
        viewHolder.lblDiscount = Utils.findRequiredViewAsType(view, R.id.lblDiscount, "field 'lblDiscount'", TextView.class);
        viewHolder.mEditTextDiscount = Utils.findRequiredViewAsType(view, R.id.mEditTextDiscount, "field 'mEditTextDiscount'", EditText.class);
        viewHolder.lblDiscountTotal = Utils.findRequiredViewAsType(view, R.id.lblDiscountTotal, "field 'lblDiscountTotal'", TextView.class);
        viewHolder.mTextViewDiscountPrice = Utils.findRequiredViewAsType(view, R.id.mTextViewDiscountPrice, "field 'mTextViewDiscountPrice'", TextView.class);
        // The layout rows are bound as LinearLayout so the adapter can hide or show each whole row
        // with one visibility change.
        viewHolder.layoutDiscount = Utils.findRequiredViewAsType(view, R.id.layoutDiscount, "field 'layoutDiscount'", LinearLayout.class);
        viewHolder.lblTax = Utils.findRequiredViewAsType(view, R.id.lblTax, "field 'lblTax'", TextView.class);
        viewHolder.mTextViewTax = Utils.findRequiredViewAsType(view, R.id.mTextViewTax, "field 'mTextViewTax'", TextView.class);
        viewHolder.mTextViewTaxPrice = Utils.findRequiredViewAsType(view, R.id.mTextViewTaxPrice, "field 'mTextViewTaxPrice'", TextView.class);
        viewHolder.mLayoutTax = Utils.findRequiredViewAsType(view, R.id.mLayoutTax, "field 'mLayoutTax'", LinearLayout.class);
        viewHolder.lblOne = Utils.findRequiredViewAsType(view, R.id.lblOne, "field 'lblOne'", TextView.class);
        viewHolder.lblTwo = Utils.findRequiredViewAsType(view, R.id.lblTwo, "field 'lblTwo'", TextView.class);
        viewHolder.mTextViewTotalAmount = Utils.findRequiredViewAsType(view, R.id.mTextViewTotalAmount, "field 'mTextViewTotalAmount'", TextView.class);
        viewHolder.mTextViewOutstanding = Utils.findRequiredViewAsType(view, R.id.mTextViewOutstanding, "field 'mTextViewOutstanding'", TextView.class);
        viewHolder.mLayoutOutstanding = Utils.findRequiredViewAsType(view, R.id.mLayoutOutstanding, "field 'mLayoutOutstanding'", LinearLayout.class);
        viewHolder.mTextViewPaymentCollected = Utils.findRequiredViewAsType(view, R.id.mTextViewPaymentCollected, "field 'mTextViewPaymentCollected'", TextView.class);
        viewHolder.mLayoutPaymentCollection = Utils.findRequiredViewAsType(view, R.id.mLayoutPaymentCollection, "field 'mLayoutPaymentCollection'", LinearLayout.class);
        // The progress bar is looked up so the holder's onClick can hide it on the complete and
        // pay taps.
        viewHolder.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // The field name and the layout id differ here: mButtonCompleteOrder is bound to
        // R.id.mButtonSave and mButtonPayment to R.id.mButtonPay. The holder's onClick switch uses
        // these layout ids, not the field names.
        viewHolder.mButtonCompleteOrder = Utils.findRequiredViewAsType(view, R.id.mButtonSave, "field 'mButtonCompleteOrder'", TextView.class);
        viewHolder.mButtonPayment = Utils.findRequiredViewAsType(view, R.id.mButtonPay, "field 'mButtonPayment'", TextView.class);
        viewHolder.mButtonShipment = Utils.findRequiredViewAsType(view, R.id.mButtonShipment, "field 'mButtonShipment'", TextView.class);
        // layoutOrder is required because the holder constructor makes it visible right after
        // binding.
        viewHolder.layoutOrder = Utils.findRequiredViewAsType(view, R.id.layoutOrder, "field 'layoutOrder'", LinearLayout.class);
        viewHolder.mTextViewDate = Utils.findRequiredViewAsType(view, R.id.mTextViewDate, "field 'mTextViewDate'", TextView.class);
        viewHolder.card6 = Utils.findRequiredViewAsType(view, R.id.card6, "field 'card6'", CardView.class);
    }

    @Override
    public void unbind() {
        // The bound views are not released.
    }
}

/*
 * Binds the order row's widgets to the fields of OrderListAdapter.ViewHolder and releases them
 * again. The constructor is reached through ButterKnife.bind in the ViewHolder constructor. It
 * looks up each view by its layout id inside the row view, casts it to the declared type and
 * stores it in the matching field. unbind reverses this by nulling every field, and it may run
 * only once per binding.
 */
package com.mirirex.module.activity.order.orderList;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

/**
 * Holds the bound ViewHolder until unbind; each instance serves one holder and its one row view.
 */
public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here as its already-cleared marker.
     */
    private OrderListAdapter.ViewHolder target;

    /**
     * The source must be the inflated row view whose layout contains every id below, since each
     * lookup searches only inside it.
     */
    public OrderListAdapter$ViewHolder_ViewBinding(OrderListAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field if the id is absent
        // from the row or the view is not of the given class. A layout change that drops or
        // retypes any of these views therefore stops the row from being created.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // Field and id names differ here: the complete-order button is the view with id
        // mButtonSave. Likewise mButtonPayment below reads mButtonPay. Renaming either id must be
        // matched in the @BindView annotations of the ViewHolder.
        target.mButtonCompleteOrder = Utils.findRequiredViewAsType(source, R.id.mButtonSave, "field 'mButtonCompleteOrder'", TextView.class);
        target.layoutDiscount = Utils.findRequiredViewAsType(source, R.id.layoutDiscount, "field 'layoutDiscount'", LinearLayout.class);
        target.mTextViewDateTime = Utils.findRequiredViewAsType(source, R.id.mTextViewDateTime, "field 'mTextViewDateTime'", TextView.class);
        target.lblDiscountTotal = Utils.findRequiredViewAsType(source, R.id.lblDiscountTotal, "field 'lblDiscountTotal'", TextView.class);
        target.lblTaxValue = Utils.findRequiredViewAsType(source, R.id.lblTaxValue, "field 'lblTaxValue'", TextView.class);
        target.lblTotalValue = Utils.findRequiredViewAsType(source, R.id.lblTotalValue, "field 'lblTotalValue'", TextView.class);
        target.mTextViewProductName = Utils.findRequiredViewAsType(source, R.id.mTextViewProductName, "field 'mTextViewProductName'", TextView.class);
        target.mTextViewProductPrice = Utils.findRequiredViewAsType(source, R.id.mTextViewProductPrice, "field 'mTextViewProductPrice'", TextView.class);
        target.mTextViewExpand = Utils.findRequiredViewAsType(source, R.id.mTextViewExpand, "field 'mTextViewExpand'", TextView.class);
        target.mTextViewCreatedBy = Utils.findRequiredViewAsType(source, R.id.mTextViewCreatedBy, "field 'mTextViewCreatedBy'", TextView.class);
        target.lblQty = Utils.findRequiredViewAsType(source, R.id.lblQty, "field 'lblQty'", TextView.class);
        target.mEditTextProductQty = Utils.findRequiredViewAsType(source, R.id.mEditTextProductQty, "field 'mEditTextProductQty'", EditText.class);
        target.mTextViewItemPrice = Utils.findRequiredViewAsType(source, R.id.mTextViewItemPrice, "field 'mTextViewItemPrice'", TextView.class);
        target.lblDiscount = Utils.findRequiredViewAsType(source, R.id.lblDiscount, "field 'lblDiscount'", TextView.class);
        target.mEditTextDiscount = Utils.findRequiredViewAsType(source, R.id.mEditTextDiscount, "field 'mEditTextDiscount'", EditText.class);
        target.mTextViewDiscountPrice = Utils.findRequiredViewAsType(source, R.id.mTextViewDiscountPrice, "field 'mTextViewDiscountPrice'", TextView.class);
        target.lblTax = Utils.findRequiredViewAsType(source, R.id.lblTax, "field 'lblTax'", TextView.class);
        target.mTextViewTax = Utils.findRequiredViewAsType(source, R.id.mTextViewTax, "field 'mTextViewTax'", TextView.class);
        target.mTextViewTaxPrice = Utils.findRequiredViewAsType(source, R.id.mTextViewTaxPrice, "field 'mTextViewTaxPrice'", TextView.class);
        target.mTextViewTotalAmount = Utils.findRequiredViewAsType(source, R.id.mTextViewTotalAmount, "field 'mTextViewTotalAmount'", TextView.class);
        target.layoutOrder = Utils.findRequiredViewAsType(source, R.id.layoutOrder, "field 'layoutOrder'", LinearLayout.class);
        target.mTextViewDate = Utils.findRequiredViewAsType(source, R.id.mTextViewDate, "field 'mTextViewDate'", TextView.class);
        target.lblOne = Utils.findRequiredViewAsType(source, R.id.lblOne, "field 'lblOne'", TextView.class);
        target.lblTwo = Utils.findRequiredViewAsType(source, R.id.lblTwo, "field 'lblTwo'", TextView.class);
        target.lblProductValue = Utils.findRequiredViewAsType(source, R.id.lblProductValue, "field 'lblProductValue'", TextView.class);
        target.textViewClientName = Utils.findRequiredViewAsType(source, R.id.textViewClientName, "field 'textViewClientName'", TextView.class);
        target.mTextViewPaymentCollected = Utils.findRequiredViewAsType(source, R.id.mTextViewPaymentCollected, "field 'mTextViewPaymentCollected'", TextView.class);
        target.mTextViewOutstanding = Utils.findRequiredViewAsType(source, R.id.mTextViewOutstanding, "field 'mTextViewOutstanding'", TextView.class);
        // Declared as TextView although it acts as a button, so the view under mButtonPay must be
        // a TextView or a subclass of it.
        target.mButtonPayment = Utils.findRequiredViewAsType(source, R.id.mButtonPay, "field 'mButtonPayment'", TextView.class);
        target.mButtonShipment = Utils.findRequiredViewAsType(source, R.id.mButtonShipment, "field 'mButtonShipment'", TextView.class);
        target.mLayoutOutstanding = Utils.findRequiredViewAsType(source, R.id.mLayoutOutstanding, "field 'mLayoutOutstanding'", LinearLayout.class);
        target.mLayoutPaymentCollection = Utils.findRequiredViewAsType(source, R.id.mLayoutPaymentCollection, "field 'mLayoutPaymentCollection'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copies target into a local and clears the field before nulling views. A second call then
        // finds null and throws instead of running again.
        OrderListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled so the holder keeps no reference to the
        // row's views. A field added to the constructor needs a matching line here.
        target.progressBar = null;
        target.mButtonCompleteOrder = null;
        target.layoutDiscount = null;
        target.mTextViewDateTime = null;
        target.lblDiscountTotal = null;
        target.lblTaxValue = null;
        target.lblTotalValue = null;
        target.mTextViewProductName = null;
        target.mTextViewProductPrice = null;
        target.mTextViewExpand = null;
        target.mTextViewCreatedBy = null;
        target.lblQty = null;
        target.mEditTextProductQty = null;
        target.mTextViewItemPrice = null;
        target.lblDiscount = null;
        target.mEditTextDiscount = null;
        target.mTextViewDiscountPrice = null;
        target.lblTax = null;
        target.mTextViewTax = null;
        target.mTextViewTaxPrice = null;
        target.mTextViewTotalAmount = null;
        target.layoutOrder = null;
        target.mTextViewDate = null;
        target.lblOne = null;
        target.lblTwo = null;
        target.lblProductValue = null;
        target.textViewClientName = null;
        target.mTextViewPaymentCollected = null;
        target.mTextViewOutstanding = null;
        target.mButtonPayment = null;
        target.mButtonShipment = null;
        target.mLayoutOutstanding = null;
        target.mLayoutPaymentCollection = null;
    }
}

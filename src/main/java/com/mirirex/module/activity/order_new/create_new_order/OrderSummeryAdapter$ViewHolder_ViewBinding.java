/*
 * Fills every annotated field of OrderSummeryAdapter.ViewHolder from the row view passed in, with
 * one lookup per field in declaration order. The class name follows the nested holder's binary
 * name, which is how ButterKnife.bind(this, itemView) in the ViewHolder constructor finds it.
 * unbind does nothing, so the holder keeps its view references.
 */
package com.mirirex.module.activity.order_new.create_new_order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

public class OrderSummeryAdapter$ViewHolder_ViewBinding implements Unbinder {

  public OrderSummeryAdapter$ViewHolder_ViewBinding(
     OrderSummeryAdapter.ViewHolder target, View source) {

    // Every lookup is required. If the inflated order_summery_item_view lacks the id, or the view
    // there is not of the given class, ButterKnife throws, and the quoted field name appears in
    // the message.
    target.mTextViewProductName = Utils.findRequiredViewAsType(source, R.id.mTextViewProductName, "field 'mTextViewProductName'", TextView.class);
    target.lblTaxRupees = Utils.findRequiredViewAsType(source, R.id.lblTaxRupees, "field 'lblTaxRupees'", TextView.class);
    target.mTextViewProductPrice = Utils.findRequiredViewAsType(source, R.id.mTextViewProductPrice, "field 'mTextViewProductPrice'", TextView.class);
    target.mTextViewExpand = Utils.findRequiredViewAsType(source, R.id.mTextViewExpand, "field 'mTextViewExpand'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.mCheckBox, "field 'mCheckBox'", CheckBox.class);
    target.lblQty = Utils.findRequiredViewAsType(source, R.id.lblQty, "field 'lblQty'", TextView.class);
    // Quantity and discount are fetched as TextView to match the holder's field types; the adapter
    // only writes their text from the product.
    target.mEditTextProductQty = Utils.findRequiredViewAsType(source, R.id.mEditTextProductQty, "field 'mEditTextProductQty'", TextView.class);
    target.lblItemPrice = Utils.findRequiredViewAsType(source, R.id.lblItemPrice, "field 'lblItemPrice'", TextView.class);
    target.mTextViewItemPrice = Utils.findRequiredViewAsType(source, R.id.mTextViewItemPrice, "field 'mTextViewItemPrice'", TextView.class);
    target.lblDiscount = Utils.findRequiredViewAsType(source, R.id.lblDiscount, "field 'lblDiscount'", TextView.class);
    target.mEditTextDiscount = Utils.findRequiredViewAsType(source, R.id.mEditTextDiscount, "field 'mEditTextDiscount'", TextView.class);
    target.lblDiscountTotal = Utils.findRequiredViewAsType(source, R.id.lblDiscountTotal, "field 'lblDiscountTotal'", TextView.class);
    target.mTextViewDiscountPrice = Utils.findRequiredViewAsType(source, R.id.mTextViewDiscountPrice, "field 'mTextViewDiscountPrice'", TextView.class);
    // The adapter hides this row when the company type preference is 4.
    target.layoutDiscount = Utils.findRequiredViewAsType(source, R.id.layoutDiscount, "field 'layoutDiscount'", LinearLayout.class);
    target.lblTax = Utils.findRequiredViewAsType(source, R.id.lblTax, "field 'lblTax'", TextView.class);
    target.mTextViewTax = Utils.findRequiredViewAsType(source, R.id.mTextViewTax, "field 'mTextViewTax'", TextView.class);
    target.mTextViewTaxPrice = Utils.findRequiredViewAsType(source, R.id.mTextViewTaxPrice, "field 'mTextViewTaxPrice'", TextView.class);
    // The adapter hides this row for company type 5.
    target.mLayoutTax = Utils.findRequiredViewAsType(source, R.id.mLayoutTax, "field 'mLayoutTax'", LinearLayout.class);
    target.lblOne = Utils.findRequiredViewAsType(source, R.id.lblOne, "field 'lblOne'", TextView.class);
    target.lblTwo = Utils.findRequiredViewAsType(source, R.id.lblTwo, "field 'lblTwo'", TextView.class);
    target.mlblTotalAmount = Utils.findRequiredViewAsType(source, R.id.mlblTotalAmount, "field 'mlblTotalAmount'", TextView.class);
    target.mTextViewTotalAmount = Utils.findRequiredViewAsType(source, R.id.mTextViewTotalAmount, "field 'mTextViewTotalAmount'", TextView.class);
    target.layoutOrder = Utils.findRequiredViewAsType(source, R.id.layoutOrder, "field 'layoutOrder'", LinearLayout.class);
    target.mTextViewDate = Utils.findRequiredViewAsType(source, R.id.mTextViewDate, "field 'mTextViewDate'", TextView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}

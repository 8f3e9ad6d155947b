/*
 * Binds the views of one payment row to the fields of PaymentCollectionsAdapter.ViewHolder, and
 * clears them again later. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's binary class name plus "_ViewBinding". It then calls this two-argument constructor, so
 * the class name and the constructor signature must stay as they are. The constructor fills all
 * ten fields from the inflated row, and unbind nulls them once.
 */
package com.mirirex.module.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

public class PaymentCollectionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets this to null, which also marks the binding as spent.
   */
  private PaymentCollectionsAdapter.ViewHolder target;

  public PaymentCollectionsAdapter$ViewHolder_ViewBinding(PaymentCollectionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the row under source by id and casts the view. A missing id, or a view
    // of another class, throws IllegalStateException with a message built from the quoted field
    // text, so the row layout must contain every one of these ids.
    target.mTextViewClientName = Utils.findRequiredViewAsType(source, R.id.mTextViewClientName, "field 'mTextViewClientName'", TextView.class);
    target.mTextViewDate = Utils.findRequiredViewAsType(source, R.id.mTextViewDate, "field 'mTextViewDate'", TextView.class);
    target.mTextViewCreateByName = Utils.findRequiredViewAsType(source, R.id.mTextViewCreateByName, "field 'mTextViewCreateByName'", TextView.class);
    target.lblDiscount = Utils.findRequiredViewAsType(source, R.id.lblDiscount, "field 'lblDiscount'", TextView.class);
    target.mTextViewReceivedPayment = Utils.findRequiredViewAsType(source, R.id.mTextViewReceivedPayment, "field 'mTextViewReceivedPayment'", TextView.class);
    target.layoutDiscount = Utils.findRequiredViewAsType(source, R.id.layoutDiscount, "field 'layoutDiscount'", LinearLayout.class);
    target.lblTax = Utils.findRequiredViewAsType(source, R.id.lblTax, "field 'lblTax'", TextView.class);
    target.mTextViewOrderRefNumber = Utils.findRequiredViewAsType(source, R.id.mTextViewOrderRefNumber, "field 'mTextViewOrderRefNumber'", TextView.class);
    target.mTextViewPaymentMode = Utils.findRequiredViewAsType(source, R.id.mTextViewPaymentMode, "field 'mTextViewPaymentMode'", TextView.class);
    target.layoutOrder = Utils.findRequiredViewAsType(source, R.id.layoutOrder, "field 'layoutOrder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PaymentCollectionsAdapter.ViewHolder target = this.target;
    // A second unbind call finds target null and throws, rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewClientName = null;
    target.mTextViewDate = null;
    target.mTextViewCreateByName = null;
    target.lblDiscount = null;
    target.mTextViewReceivedPayment = null;
    target.layoutDiscount = null;
    target.lblTax = null;
    target.mTextViewOrderRefNumber = null;
    target.mTextViewPaymentMode = null;
    target.layoutOrder = null;
  }
}

/*
 * Binds the views of one price row to a ViewHolder's fields and forwards typing in the amount and
 * discount boxes to the holder's handlers. The constructor looks up each view by id, stores it in
 * the holder and attaches a TextWatcher to each edit box. The bound view and its watcher are kept
 * in fields so that unbind can remove exactly the watcher that was added. unbind undoes the
 * binding and may run only once per binding.
 */
package com.mirirex.module.activity.addproduct.custome_product_price;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

public class CustomeProductPriceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, which marks this binding as cleared.
   */
  private CustomeProductPriceAdapter.ViewHolder target;

  /**
   * Kept with its watcher below so unbind can detach the same watcher instance from the same view.
   */
  private View viewAmount;

  private TextWatcher viewAmountTextWatcher;

  private View viewDiscount;

  private TextWatcher viewDiscountTextWatcher;

  public CustomeProductPriceAdapter$ViewHolder_ViewBinding(
      final CustomeProductPriceAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.textViewEmployeeId = Utils.findRequiredViewAsType(source, R.id.textViewEmployeeId, "field 'textViewEmployeeId'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // findRequiredView throws if the row layout lacks this id; the description names both the
    // field and the handler for that error message.
    view = Utils.findRequiredView(source, R.id.mEditTextAmount, "field 'mEditTextAmount' and method 'onAmountChange'");
    target.mEditTextAmount = Utils.castView(view, R.id.mEditTextAmount, "field 'mEditTextAmount'", EditText.class);
    viewAmount = view;
    // Only onTextChanged forwards, so the handler runs once per edit with the new text, the start
    // index, the replaced length and the inserted length.
    viewAmountTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onAmountChange(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewAmountTextWatcher);
    target.itemViewLayout = Utils.findRequiredViewAsType(source, R.id.itemViewLayout, "field 'itemViewLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mEditTextDiscount, "field 'mEditTextDiscount' and method 'onDiscountValueChange'");
    target.mEditTextDiscount = Utils.castView(view, R.id.mEditTextDiscount, "field 'mEditTextDiscount'", EditText.class);
    viewDiscount = view;
    viewDiscountTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onDiscountValueChange(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewDiscountTextWatcher);
  }

  @Override
  public void unbind() {
    CustomeProductPriceAdapter.ViewHolder target = this.target;
    // A second unbind on the same binding throws here instead of failing on the already cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewEmployeeId = null;
    target.textView = null;
    target.mEditTextAmount = null;
    target.itemViewLayout = null;
    target.mEditTextDiscount = null;

    ((TextView) viewAmount).removeTextChangedListener(viewAmountTextWatcher);
    // Dropped only after removal, since removeTextChangedListener needs the same instance that was
    // added.
    viewAmountTextWatcher = null;
    viewAmount = null;
    ((TextView) viewDiscount).removeTextChangedListener(viewDiscountTextWatcher);
    viewDiscountTextWatcher = null;
    viewDiscount = null;
  }
}

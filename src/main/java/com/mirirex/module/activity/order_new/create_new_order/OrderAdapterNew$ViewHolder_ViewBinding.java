/*
 * Wires an OrderAdapterNew.ViewHolder to its row layout. The constructor finds each required child
 * view by id and stores it in the holder's fields. It then attaches listeners to the quantity
 * field, the discount field, the row container and the check box, and each listener forwards its
 * event to the matching holder method. The four listener-bearing views and both text watchers are
 * kept in fields so that unbind can detach them. unbind may be called only once after
 * construction.
 */
package com.mirirex.module.activity.order_new.create_new_order;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

public class OrderAdapterNew$ViewHolder_ViewBinding implements Unbinder {
  /**
   * These references exist only for unbind. Unbinding clears them but leaves the holder's own view
   * fields set.
   */
  private View qtyView;

  /**
   * The watcher instance is kept because removeTextChangedListener needs the same object that was
   * added.
   */
  private TextWatcher qtyTextWatcher;

  private View discountView;

  private TextWatcher discountTextWatcher;

  private View containerView;

  private View checkBoxView;

  @SuppressLint("ClickableViewAccessibility")
  public OrderAdapterNew$ViewHolder_ViewBinding(final OrderAdapterNew.ViewHolder target,
      View source) {
    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type. The
    // description string supplies the field and method names for that error message.
    target.mTextViewProductName = Utils.findRequiredViewAsType(source, R.id.mTextViewProductName, "field 'mTextViewProductName'", TextView.class);
    target.mTextViewProductPrice = Utils.findRequiredViewAsType(source, R.id.mTextViewProductPrice, "field 'mTextViewProductPrice'", TextView.class);
    target.mTextViewExpand = Utils.findRequiredViewAsType(source, R.id.mTextViewExpand, "field 'mTextViewExpand'", TextView.class);
    target.lblQty = Utils.findRequiredViewAsType(source, R.id.lblQty, "field 'lblQty'", TextView.class);
    // The quantity field gets three listeners: focus changes, text edits and touches all go to the
    // holder.
    view = Utils.findRequiredView(source, R.id.mEditTextProductQty, "field 'mEditTextProductQty', method 'onFocusChange', method 'onQtyChange', and method 'setOnTouchEdiTextView'");
    target.mEditTextProductQty = Utils.castView(view, R.id.mEditTextProductQty, "field 'mEditTextProductQty'", EditText.class);
    qtyView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // Only onTextChanged forwards. The holder therefore sees every edit, including setText calls
    // made by the adapter while binding.
    qtyTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onQtyChange(p0, p1, p2, p3);
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(qtyTextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The holder's return value decides whether the touch is consumed. The holder returns
        // false, so the EditText still handles focus and the cursor itself.
        return target.setOnTouchEdiTextView(p0, p1);
      }
    });
    target.lblItemPrice = Utils.findRequiredViewAsType(source, R.id.lblItemPrice, "field 'lblItemPrice'", TextView.class);
    target.mTextViewItemPrice = Utils.findRequiredViewAsType(source, R.id.mTextViewItemPrice, "field 'mTextViewItemPrice'", TextView.class);
    target.lblDiscount = Utils.findRequiredViewAsType(source, R.id.lblDiscount, "field 'lblDiscount'", TextView.class);
    // The discount field is wired like the quantity field, except that text edits go to
    // onDiscountChangeValue.
    view = Utils.findRequiredView(source, R.id.mEditTextDiscount, "field 'mEditTextDiscount', method 'onFocusChange', method 'onDiscountChangeValue', and method 'setOnTouchEdiTextView'");
    target.mEditTextDiscount = Utils.castView(view, R.id.mEditTextDiscount, "field 'mEditTextDiscount'", EditText.class);
    discountView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    discountTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onDiscountChangeValue(p0, p1, p2, p3);
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(discountTextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnTouchEdiTextView(p0, p1);
      }
    });
    target.lblDiscountTotal = Utils.findRequiredViewAsType(source, R.id.lblDiscountTotal, "field 'lblDiscountTotal'", TextView.class);
    target.mTextViewDiscountPrice = Utils.findRequiredViewAsType(source, R.id.mTextViewDiscountPrice, "field 'mTextViewDiscountPrice'", TextView.class);
    target.layoutDiscount = Utils.findRequiredViewAsType(source, R.id.layoutDiscount, "field 'layoutDiscount'", LinearLayout.class);
    target.lblTax = Utils.findRequiredViewAsType(source, R.id.lblTax, "field 'lblTax'", TextView.class);
    target.mTextViewTax = Utils.findRequiredViewAsType(source, R.id.mTextViewTax, "field 'mTextViewTax'", TextView.class);
    target.mTextViewTaxPrice = Utils.findRequiredViewAsType(source, R.id.mTextViewTaxPrice, "field 'mTextViewTaxPrice'", TextView.class);
    target.mLayoutTax = Utils.findRequiredViewAsType(source, R.id.mLayoutTax, "field 'mLayoutTax'", LinearLayout.class);
    target.lblOne = Utils.findRequiredViewAsType(source, R.id.lblOne, "field 'lblOne'", TextView.class);
    target.lblTwo = Utils.findRequiredViewAsType(source, R.id.lblTwo, "field 'lblTwo'", TextView.class);
    target.mTextViewTotalAmount = Utils.findRequiredViewAsType(source, R.id.mTextViewTotalAmount, "field 'mTextViewTotalAmount'", TextView.class);
    target.layoutOrder = Utils.findRequiredViewAsType(source, R.id.layoutOrder, "field 'layoutOrder'", LinearLayout.class);
    target.mTextViewDate = Utils.findRequiredViewAsType(source, R.id.mTextViewDate, "field 'mTextViewDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutContainer, "field 'layoutContainer' and method 'onClick'");
    target.layoutContainer = Utils.castView(view, R.id.layoutContainer, "field 'layoutContainer'", LinearLayout.class);
    containerView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run the re-enable
    // it posts. A fast double tap therefore toggles the row only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCheckBox, "field 'mCheckBox' and method 'onCheckBoxChange'");
    target.mCheckBox = Utils.castView(view, R.id.mCheckBox, "field 'mCheckBox'", CheckBox.class);
    checkBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckBoxChange(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    // qtyView doubles as the bound flag, so a second unbind throws instead of dereferencing null
    // fields.
    if (qtyView == null) throw new IllegalStateException("Bindings already cleared.");

    ((TextView) qtyView).setOnFocusChangeListener(null);
    ((TextView) qtyView).removeTextChangedListener(qtyTextWatcher);
    qtyView.setOnTouchListener(null);
    qtyTextWatcher = null;
    qtyView = null;
    ((TextView) discountView).setOnFocusChangeListener(null);
    ((TextView) discountView).removeTextChangedListener(discountTextWatcher);
    discountView.setOnTouchListener(null);
    discountTextWatcher = null;
    discountView = null;
    containerView.setOnClickListener(null);
    containerView = null;
    ((CompoundButton) checkBoxView).setOnCheckedChangeListener(null);
    checkBoxView = null;
  }
}

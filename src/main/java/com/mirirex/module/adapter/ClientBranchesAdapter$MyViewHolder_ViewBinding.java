/*
 * Wires a ClientBranchesAdapter.MyViewHolder to its row layout. It finds six views by id and
 * stores each in a holder field, then attaches listeners that forward to the holder's methods:
 * clicks on the close button and the pick-address label, text changes on the contact person,
 * contact number and email fields, and touches on the address field. Each view that got a
 * listener, and each watcher, is also kept in this object, so unbind can detach exactly those and
 * then drop every reference. target is nulled first, so unbind works once and a second call
 * throws.
 */
package com.mirirex.module.adapter;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

public class ClientBranchesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ClientBranchesAdapter.MyViewHolder target;

  private View closeBlockView;

  /**
   * The watcher instances are stored because removeTextChangedListener needs the very object that
   * was added, not a new one.
   */
  private TextWatcher contactPersonWatcher;

  private View contactPersonView;

  private TextWatcher contactNumberWatcher;

  private View contactNumberView;

  private TextWatcher emailWatcher;

  private View emailView;

  private View addressView;

  private View pickAddressView;

  /**
   * Suppresses the lint warning raised when setOnTouchListener is used on a view without a
   * matching performClick call.
   */
  @SuppressLint("ClickableViewAccessibility")
  public ClientBranchesAdapter$MyViewHolder_ViewBinding(final ClientBranchesAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failed lookup message tells which
    // binding needs this id.
    view = Utils.findRequiredView(source, R.id.mButtonCloseBlock, "field 'mButtonCloseBlock' and method 'setOnCloseBlock'");
    target.mButtonCloseBlock = Utils.castView(view, R.id.mButtonCloseBlock, "field 'mButtonCloseBlock'", TextView.class);
    closeBlockView = view;
    // DebouncingOnClickListener ignores a click that arrives before its reset runs on the main
    // thread, so a quick double tap calls setOnCloseBlock only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnCloseBlock(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEditTextContactPerson, "field 'mEditTextContactPerson' and method 'setOnContactPerson'");
    target.mEditTextContactPerson = Utils.castView(view, R.id.mEditTextContactPerson, "field 'mEditTextContactPerson'", EditText.class);
    contactPersonView = view;
    // Only onTextChanged forwards. p0 to p3 are the new text, start, before and count, in the
    // order setOnContactPerson takes them; the other two callbacks are left empty.
    contactPersonWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.setOnContactPerson(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(contactPersonWatcher);
    // Same pattern as the contact person field: look up, cast, keep the view, then attach a
    // watcher that forwards onTextChanged.
    view = Utils.findRequiredView(source, R.id.mEditTextContactNumber, "field 'mEditTextContactNumber' and method 'setOnContactNumber'");
    target.mEditTextContactNumber = Utils.castView(view, R.id.mEditTextContactNumber, "field 'mEditTextContactNumber'", EditText.class);
    contactNumberView = view;
    contactNumberWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.setOnContactNumber(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(contactNumberWatcher);
    // Binds the email field the same way, so its text changes reach setOnEmailAddress.
    view = Utils.findRequiredView(source, R.id.mEditTextEmailAddress, "field 'mEditTextEmailAddress' and method 'setOnEmailAddress'");
    target.mEditTextEmailAddress = Utils.castView(view, R.id.mEditTextEmailAddress, "field 'mEditTextEmailAddress'", EditText.class);
    emailView = view;
    emailWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.setOnEmailAddress(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(emailWatcher);
    // The address field gets a touch listener, not a watcher, so typed changes to it are not
    // forwarded. Its text is set only in onBindViewHolder.
    view = Utils.findRequiredView(source, R.id.mEditTextAddress, "field 'mEditTextAddress' and method 'setOnDateTouchEdiTextView'");
    target.mEditTextAddress = Utils.castView(view, R.id.mEditTextAddress, "field 'mEditTextAddress'", EditText.class);
    addressView = view;
    // The holder's return value is passed back to the view; when it returns false, the EditText
    // still handles the touch itself.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnDateTouchEdiTextView(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtPickAddress, "field 'txtPickAddress' and method 'setOnPickAddress'");
    target.txtPickAddress = Utils.castView(view, R.id.txtPickAddress, "field 'txtPickAddress'", TextView.class);
    pickAddressView = view;
    // The pick-address label uses the debounced click path as well, so a double tap asks for one
    // pick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnPickAddress(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClientBranchesAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the holder fields so the holder no longer points at views of this row.
    target.mButtonCloseBlock = null;
    target.mEditTextContactPerson = null;
    target.mEditTextContactNumber = null;
    target.mEditTextEmailAddress = null;
    target.mEditTextAddress = null;
    target.txtPickAddress = null;

    // Listeners are detached before the references go. The anonymous listeners capture target, so
    // a view left holding them would keep the holder reachable.
    closeBlockView.setOnClickListener(null);
    closeBlockView = null;
    ((TextView) contactPersonView).removeTextChangedListener(contactPersonWatcher);
    contactPersonWatcher = null;
    contactPersonView = null;
    ((TextView) contactNumberView).removeTextChangedListener(contactNumberWatcher);
    contactNumberWatcher = null;
    contactNumberView = null;
    ((TextView) emailView).removeTextChangedListener(emailWatcher);
    emailWatcher = null;
    emailView = null;
    addressView.setOnTouchListener(null);
    addressView = null;
    pickAddressView.setOnClickListener(null);
    pickAddressView = null;
  }
}

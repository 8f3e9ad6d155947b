/*
 * Connects HistoryCollectionFragment's annotated fields and handlers to the views of its inflated
 * layout. The constructor looks up each required view, casts it to the field's type, and attaches
 * focus, text, touch and click listeners that forward straight to the fragment's methods. The
 * store-name field gets three listeners and both date fields share one touch handler. Every view
 * that received a listener is remembered so unbind can detach it, after which the views no longer
 * call into the fragment.
 */
package com.mirirex.module.activity.collections;

import android.annotation.SuppressLint;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

public class HistoryCollectionFragment_ViewBinding implements Unbinder {
  /**
   * These references exist only so unbind can remove the listeners set in the constructor.
   */
  private View storeNameView;
  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher storeNameWatcher;
  private View fromDateView;
  private View toDateView;
  private View proceedButtonView;

  @SuppressLint("ClickableViewAccessibility")
  public HistoryCollectionFragment_ViewBinding(final HistoryCollectionFragment target,
      View source) {
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.lblTeam = Utils.findRequiredViewAsType(source, R.id.lblTeam, "field 'lblTeam'", TextView.class);
    View view;
    // The description lists every binding on this view so a lookup failure names all of them.
    view = Utils.findRequiredView(source, R.id.mEditTextStoreName, "field 'mEditTextStoreName', method 'onCompanyAddressSearch', method 'searchStoreName', and method 'setOnTouchEdiTextView'");
    target.mEditTextStoreName = Utils.castView(view, R.id.mEditTextStoreName, "field 'mEditTextStoreName'", EditText.class);
    storeNameView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onCompanyAddressSearch(p0, p1);
      }
    });
    // Only onTextChanged forwards, matching the TEXT_CHANGED callback the fragment asked for; the
    // other two methods are empty.
    storeNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.searchStoreName(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(storeNameWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The fragment's result is returned unchanged, so its false lets the EditText handle the
        // touch itself.
        return target.setOnTouchEdiTextView(p0, p1);
      }
    });
    target.etInputLayout1 = Utils.findRequiredViewAsType(source, R.id.etInputLayout1, "field 'etInputLayout1'", TextInputLayout.class);
    target.recyclerViewStore = Utils.findRequiredViewAsType(source, R.id.recyclerViewStore, "field 'recyclerViewStore'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mEdiTextFromDate, "field 'mEdiTextFromDate' and method 'setOnTouchEdiTextView'");
    target.mEdiTextFromDate = Utils.castView(view, R.id.mEdiTextFromDate, "field 'mEdiTextFromDate'", EditText.class);
    fromDateView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnTouchEdiTextView(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEditTextToDate, "field 'mEditTextToDate' and method 'setOnTouchEdiTextView'");
    target.mEditTextToDate = Utils.castView(view, R.id.mEditTextToDate, "field 'mEditTextToDate'", EditText.class);
    toDateView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnTouchEdiTextView(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.mButtonProceed, "field 'mButtonProceed' and method 'onViewClicked'");
    target.mButtonProceed = Utils.castView(view, R.id.mButtonProceed, "field 'mButtonProceed'", Button.class);
    proceedButtonView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still pending,
    // so a quick double tap does not start the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Clears every listener before dropping the references, so a destroyed view cannot call back
    // into the fragment.
    storeNameView.setOnFocusChangeListener(null);
    ((TextView) storeNameView).removeTextChangedListener(storeNameWatcher);
    storeNameWatcher = null;
    storeNameView.setOnTouchListener(null);
    storeNameView = null;
    fromDateView.setOnTouchListener(null);
    fromDateView = null;
    toDateView.setOnTouchListener(null);
    toDateView = null;
    proceedButtonView.setOnClickListener(null);
    proceedButtonView = null;
  }
}

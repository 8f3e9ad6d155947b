/*
 * Connects VisitHistoryFragment's view fields to its layout, routes view events to its handler
 * methods, and unbind reverses both. Six status radio buttons all report to one onCheckedChange.
 * The team and member text fields each feed three handlers: focus, text change and touch. The two
 * date fields feed only the touch handler, and Proceed goes through a debounced click. Every view
 * and listener that unbind must later detach is kept in a field; the period radio buttons, the
 * input layouts and both lists are bound with no listener.
 */
package com.mirirex.module.activity.visit;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

public class VisitHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null marks the bindings as already cleared.
   */
  private VisitHistoryFragment target;

  /**
   * Each of these views carries a listener that unbind must remove, so the view is kept after its
   * field is set.
   */
  private View mCheckBoxInProgressView;
  private View mCheckBoxClosedView;
  private View mCheckBoxPendingView;
  private View mCheckBoxCancelledView;
  private View mCheckBoxAllView;
  private View mCheckBoxOpenView;
  private View mEditTextSelectTeamView;
  /**
   * The watchers are kept because removeTextChangedListener needs the same instance that was
   * added; a new watcher would not match.
   */
  private TextWatcher mEditTextSelectTeamTextWatcher;
  private View mEditTextMemberNameView;
  private TextWatcher mEditTextMemberNameTextWatcher;
  private View mEditTextToDateView;
  private View mEdiTextFromDateView;
  private View mButtonProceedView;

  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public VisitHistoryFragment_ViewBinding(final VisitHistoryFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required and fails at bind time if the layout lacks the id or the view has
    // another type.
    view = Utils.findRequiredView(source, R.id.mCheckBoxInProgress, "field 'mCheckBoxInProgress' and method 'onCheckedChange'");
    target.mCheckBoxInProgress = Utils.castView(view, R.id.mCheckBoxInProgress, "field 'mCheckBoxInProgress'", RadioButton.class);
    mCheckBoxInProgressView = view;
    ((RadioButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // The checked flag p1 is dropped, so onCheckedChange runs both when a button becomes
        // checked and when it becomes unchecked. Switching between two buttons in a group calls it
        // twice, and the handler must read the button's state itself.
        target.onCheckedChange(Utils.castParam(p0, "onCheckedChanged", 0, "onCheckedChange", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.mCheckBoxClosed, "field 'mCheckBoxClosed' and method 'onCheckedChange'");
    target.mCheckBoxClosed = Utils.castView(view, R.id.mCheckBoxClosed, "field 'mCheckBoxClosed'", RadioButton.class);
    mCheckBoxClosedView = view;
    ((RadioButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Same routing as the first status button; all six share onCheckedChange and differ only
        // by the button passed.
        target.onCheckedChange(Utils.castParam(p0, "onCheckedChanged", 0, "onCheckedChange", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.mCheckBoxPending, "field 'mCheckBoxPending' and method 'onCheckedChange'");
    target.mCheckBoxPending = Utils.castView(view, R.id.mCheckBoxPending, "field 'mCheckBoxPending'", RadioButton.class);
    mCheckBoxPendingView = view;
    ((RadioButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChange(Utils.castParam(p0, "onCheckedChanged", 0, "onCheckedChange", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.mCheckBoxCancelled, "field 'mCheckBoxCancelled' and method 'onCheckedChange'");
    target.mCheckBoxCancelled = Utils.castView(view, R.id.mCheckBoxCancelled, "field 'mCheckBoxCancelled'", RadioButton.class);
    mCheckBoxCancelledView = view;
    ((RadioButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChange(Utils.castParam(p0, "onCheckedChanged", 0, "onCheckedChange", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.mCheckBoxAll, "field 'mCheckBoxAll' and method 'onCheckedChange'");
    target.mCheckBoxAll = Utils.castView(view, R.id.mCheckBoxAll, "field 'mCheckBoxAll'", RadioButton.class);
    mCheckBoxAllView = view;
    ((RadioButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChange(Utils.castParam(p0, "onCheckedChanged", 0, "onCheckedChange", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.mCheckBoxOpen, "field 'mCheckBoxOpen' and method 'onCheckedChange'");
    target.mCheckBoxOpen = Utils.castView(view, R.id.mCheckBoxOpen, "field 'mCheckBoxOpen'", RadioButton.class);
    mCheckBoxOpenView = view;
    ((RadioButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChange(Utils.castParam(p0, "onCheckedChanged", 0, "onCheckedChange", 0, RadioButton.class));
      }
    });
    // Bound without listeners, so changes to these layouts call no handler here.
    target.etTextInputLayoutTeamName = Utils.findRequiredViewAsType(source, R.id.etTextInputLayoutTeamName, "field 'etTextInputLayoutTeamName'", TextInputLayout.class);
    target.etTextInputLayoutTeamMember = Utils.findRequiredViewAsType(source, R.id.etTextInputLayoutTeamMember, "field 'etTextInputLayoutTeamMember'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.mEditTextSelectTeam, "field 'mEditTextSelectTeam', method 'onCompanyAddressSearch', method 'onTeamNameSearch', and method 'setOnDateTouchEdiTextView'");
    target.mEditTextSelectTeam = Utils.castView(view, R.id.mEditTextSelectTeam, "field 'mEditTextSelectTeam'", EditText.class);
    mEditTextSelectTeamView = view;
    // Focus changes on the team field go to onCompanyAddressSearch, with the view and whether it
    // gained focus.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onCompanyAddressSearch(p0, p1);
      }
    });
    mEditTextSelectTeamTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards; the other two callbacks are left empty. The three ints are
        // the start of the change, the length replaced and the new length.
        target.onTeamNameSearch(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(mEditTextSelectTeamTextWatcher);
    // The touch handler's return value is passed straight through; true consumes the event, so the
    // field's own touch handling does not run.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnDateTouchEdiTextView(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEditTextMemberName, "field 'mEditTextMemberName', method 'onCompanyAddressSearch', method 'onTeamMemberSearch', and method 'setOnDateTouchEdiTextView'");
    target.mEditTextMemberName = Utils.castView(view, R.id.mEditTextMemberName, "field 'mEditTextMemberName'", EditText.class);
    mEditTextMemberNameView = view;
    // The member field shares the focus and touch handlers with the team field; the handlers can
    // tell the two apart only by the view passed.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onCompanyAddressSearch(p0, p1);
      }
    });
    mEditTextMemberNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Text typed in the member field goes to onTeamMemberSearch instead of onTeamNameSearch.
        target.onTeamMemberSearch(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(mEditTextMemberNameTextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnDateTouchEdiTextView(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEditTextToDate, "field 'mEditTextToDate' and method 'setOnDateTouchEdiTextView'");
    target.mEditTextToDate = Utils.castView(view, R.id.mEditTextToDate, "field 'mEditTextToDate'", EditText.class);
    mEditTextToDateView = view;
    // The date fields get only the touch handler, with no focus or text listeners.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnDateTouchEdiTextView(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEdiTextFromDate, "field 'mEdiTextFromDate' and method 'setOnDateTouchEdiTextView'");
    target.mEdiTextFromDate = Utils.castView(view, R.id.mEdiTextFromDate, "field 'mEdiTextFromDate'", EditText.class);
    mEdiTextFromDateView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnDateTouchEdiTextView(p0, p1);
      }
    });
    // The period choices are bound with no listener, so changing them calls no handler here.
    target.mRadioLast1Year = Utils.findRequiredViewAsType(source, R.id.mRadioLast1Year, "field 'mRadioLast1Year'", RadioButton.class);
    target.mRadioLast3Month = Utils.findRequiredViewAsType(source, R.id.mRadioLast3Month, "field 'mRadioLast3Month'", RadioButton.class);
    target.mRadioLast6Month = Utils.findRequiredViewAsType(source, R.id.mRadioLast6Month, "field 'mRadioLast6Month'", RadioButton.class);
    target.mRadioLastMonth = Utils.findRequiredViewAsType(source, R.id.mRadioLastMonth, "field 'mRadioLastMonth'", RadioButton.class);
    target.recyclerViewTeam = Utils.findRequiredViewAsType(source, R.id.recyclerViewTeam, "field 'recyclerViewTeam'", RecyclerView.class);
    target.recyclerViewTeamMembers = Utils.findRequiredViewAsType(source, R.id.recyclerViewTeamMembers, "field 'recyclerViewTeamMembers'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mButtonProceed, "field 'mButtonProceed' and method 'onButtonProceed'");
    target.mButtonProceed = Utils.castView(view, R.id.mButtonProceed, "field 'mButtonProceed'", Button.class);
    mButtonProceedView = view;
    // Debounced like Save elsewhere, so a fast double tap reaches onButtonProceed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonProceed(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitHistoryFragment target = this.target;
    // A second unbind throws instead of touching views that are no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fields are cleared first, then each kept view loses its listeners.
    target.mCheckBoxInProgress = null;
    target.mCheckBoxClosed = null;
    target.mCheckBoxPending = null;
    target.mCheckBoxCancelled = null;
    target.mCheckBoxAll = null;
    target.mCheckBoxOpen = null;
    target.etTextInputLayoutTeamName = null;
    target.etTextInputLayoutTeamMember = null;
    target.mEditTextSelectTeam = null;
    target.mEditTextMemberName = null;
    target.mEditTextToDate = null;
    target.mEdiTextFromDate = null;
    target.mRadioLast1Year = null;
    target.mRadioLast3Month = null;
    target.mRadioLast6Month = null;
    target.mRadioLastMonth = null;
    target.recyclerViewTeam = null;
    target.recyclerViewTeamMembers = null;
    target.mButtonProceed = null;

    ((CompoundButton) mCheckBoxInProgressView).setOnCheckedChangeListener(null);
    mCheckBoxInProgressView = null;
    ((CompoundButton) mCheckBoxClosedView).setOnCheckedChangeListener(null);
    mCheckBoxClosedView = null;
    ((CompoundButton) mCheckBoxPendingView).setOnCheckedChangeListener(null);
    mCheckBoxPendingView = null;
    ((CompoundButton) mCheckBoxCancelledView).setOnCheckedChangeListener(null);
    mCheckBoxCancelledView = null;
    ((CompoundButton) mCheckBoxAllView).setOnCheckedChangeListener(null);
    mCheckBoxAllView = null;
    ((CompoundButton) mCheckBoxOpenView).setOnCheckedChangeListener(null);
    mCheckBoxOpenView = null;
    // Each text field loses all three of its listeners (focus, the kept watcher, and touch) before
    // its reference is dropped.
    mEditTextSelectTeamView.setOnFocusChangeListener(null);
    ((TextView) mEditTextSelectTeamView).removeTextChangedListener(mEditTextSelectTeamTextWatcher);
    mEditTextSelectTeamTextWatcher = null;
    mEditTextSelectTeamView.setOnTouchListener(null);
    mEditTextSelectTeamView = null;
    mEditTextMemberNameView.setOnFocusChangeListener(null);
    ((TextView) mEditTextMemberNameView).removeTextChangedListener(mEditTextMemberNameTextWatcher);
    mEditTextMemberNameTextWatcher = null;
    mEditTextMemberNameView.setOnTouchListener(null);
    mEditTextMemberNameView = null;
    // The date fields and Proceed each had a single listener to remove.
    mEditTextToDateView.setOnTouchListener(null);
    mEditTextToDateView = null;
    mEdiTextFromDateView.setOnTouchListener(null);
    mEdiTextFromDateView = null;
    mButtonProceedView.setOnClickListener(null);
    mButtonProceedView = null;
  }
}

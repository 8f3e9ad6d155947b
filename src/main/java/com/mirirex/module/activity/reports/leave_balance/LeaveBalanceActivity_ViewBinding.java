/*
 * Connects the leave balance activity's layout to its fields and handler methods. The constructor
 * looks up each view in source and stores it on the target. It then attaches listeners that
 * forward focus, text, touch, checked-state and click events to methods on the target. Views that
 * get listeners are also kept in this object's own fields, together with the two text watchers, so
 * that unbind can later detach exactly those listeners and drop the references. Every lookup is
 * required, so the constructor must run against an inflated layout containing all the ids, and
 * unbind must follow it once.
 */
package com.mirirex.module.activity.reports.leave_balance;

import android.annotation.SuppressLint;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

public class LeaveBalanceActivity_ViewBinding implements Unbinder {
  /**
   * Each View field here mirrors a view that got a listener in the constructor; it exists so
   * unbind can reach that view again without going through the target.
   */
  private View selectTeamView;

  /**
   * Held because removeTextChangedListener in unbind needs the very same watcher instance that was
   * added; a newly built watcher would not match, and the old one would stay attached.
   */
  private TextWatcher selectTeamTextWatcher;

  private View memberNameView;

  private TextWatcher memberNameTextWatcher;

  /**
   * The six status buttons and four period buttons are typed as RadioButton on the target but
   * stored here as plain View, and unbind casts them to CompoundButton to clear their
   * checked-change listeners.
   */
  private View checkBoxAllView;

  private View checkBoxPendingView;

  private View checkBoxCancelledView;

  private View checkBoxOpenView;

  private View checkBoxInProgressView;

  private View checkBoxClosedView;

  private View radioLastMonthView;

  private View radioLast6MonthView;

  private View radioLast3MonthView;

  private View radioLast1YearView;

  /**
   * The two date fields get only a touch listener, unlike the team and member fields, which also
   * get focus and text listeners.
   */
  private View fromDateView;

  private View toDateView;

  private View buttonProceedView;

  /**
   * The lint suppression covers the setOnTouchListener calls below, which Android lint flags when
   * a touch listener does not also call performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  public LeaveBalanceActivity_ViewBinding(LeaveBalanceActivity target, View source) {
    // Reused as a scratch reference: each findRequiredView result is cast into a target field and
    // copied into its own binding field, then given listeners before the next lookup overwrites
    // it.
    View view;
    // findRequiredViewAsType throws an exception carrying the quoted description if the id is
    // missing from source or the view is not a TextInputLayout.
    target.etTextInputLayoutTeamName = Utils.findRequiredViewAsType(source, R.id.etTextInputLayoutTeamName, "field 'etTextInputLayoutTeamName'", TextInputLayout.class);
    target.etTextInputLayoutTeamMember = Utils.findRequiredViewAsType(source, R.id.etTextInputLayoutTeamMember, "field 'etTextInputLayoutTeamMember'", TextInputLayout.class);
    // The description names the field and all three handler methods, so a missing view reports
    // every binding that depends on it.
    view = Utils.findRequiredView(source, R.id.mEditTextSelectTeam, "field 'mEditTextSelectTeam', method 'onCompanyAddressSearch', method 'onTeamNameSearch', and method 'setOnDateTouchEdiTextView'");
    target.mEditTextSelectTeam = Utils.castView(view, R.id.mEditTextSelectTeam, "field 'mEditTextSelectTeam'", EditText.class);
    selectTeamView = view;
    // Gaining or losing focus calls onCompanyAddressSearch with the focus flag; the member field
    // is routed to the same method, so the target must tell the two apart by the View argument.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onCompanyAddressSearch(v, hasFocus);
      }
    });
    // Only onTextChanged forwards to the target, because the before and after callbacks are empty.
    // onTeamNameSearch therefore sees each edit as the new text plus start, removed count and
    // inserted count; for example, appending a fourth character gives start 3, before 0, count 1.
    selectTeamTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTeamNameSearch(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(selectTeamTextWatcher);
    // The boolean from setOnDateTouchEdiTextView goes straight back to Android; true marks the
    // touch as consumed, so the EditText's own touch handling, such as placing the cursor, does
    // not run.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.setOnDateTouchEdiTextView(v, event);
      }
    });
    // Bound the same way as the team field, but text changes go to onTeamMemberSearch instead of
    // onTeamNameSearch.
    view = Utils.findRequiredView(source, R.id.mEditTextMemberName, "field 'mEditTextMemberName', method 'onCompanyAddressSearch', method 'onTeamMemberSearch', and method 'setOnDateTouchEdiTextView'");
    target.mEditTextMemberName = Utils.castView(view, R.id.mEditTextMemberName, "field 'mEditTextMemberName'", EditText.class);
    memberNameView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onCompanyAddressSearch(v, hasFocus);
      }
    });
    memberNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTeamMemberSearch(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(memberNameTextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.setOnDateTouchEdiTextView(v, event);
      }
    });
    // Although named as check boxes, these six views are cast to RadioButton, and a view of
    // another type fails the castView check.
    view = Utils.findRequiredView(source, R.id.mCheckBoxAll, "field 'mCheckBoxAll' and method 'onCheckedChange'");
    target.mCheckBoxAll = Utils.castView(view, R.id.mCheckBoxAll, "field 'mCheckBoxAll'", RadioButton.class);
    checkBoxAllView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(
        CompoundButton buttonView,
        boolean isChecked
      ) {
        // Android calls this on both checking and unchecking, and the isChecked flag is dropped,
        // so onCheckedChange must read the state from the button it receives. castParam converts
        // the CompoundButton to RadioButton or throws naming the parameter positions.
        target.onCheckedChange(Utils.castParam(buttonView, "onCheckedChanged", 0, "onCheckedChange", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.mCheckBoxPending, "field 'mCheckBoxPending' and method 'onCheckedChange'");
    target.mCheckBoxPending = Utils.castView(view, R.id.mCheckBoxPending, "field 'mCheckBoxPending'", RadioButton.class);
    checkBoxPendingView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(
        CompoundButton buttonView,
        boolean isChecked
      ) {
        target.onCheckedChange(Utils.castParam(buttonView, "onCheckedChanged", 0, "onCheckedChange", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.mCheckBoxCancelled, "field 'mCheckBoxCancelled' and method 'onCheckedChange'");
    target.mCheckBoxCancelled = Utils.castView(view, R.id.mCheckBoxCancelled, "field 'mCheckBoxCancelled'", RadioButton.class);
    checkBoxCancelledView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(
        CompoundButton buttonView,
        boolean isChecked
      ) {
        target.onCheckedChange(Utils.castParam(buttonView, "onCheckedChanged", 0, "onCheckedChange", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.mCheckBoxOpen, "field 'mCheckBoxOpen' and method 'onCheckedChange'");
    target.mCheckBoxOpen = Utils.castView(view, R.id.mCheckBoxOpen, "field 'mCheckBoxOpen'", RadioButton.class);
    checkBoxOpenView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(
        CompoundButton buttonView,
        boolean isChecked
      ) {
        target.onCheckedChange(Utils.castParam(buttonView, "onCheckedChanged", 0, "onCheckedChange", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.mCheckBoxInProgress, "field 'mCheckBoxInProgress' and method 'onCheckedChange'");
    target.mCheckBoxInProgress = Utils.castView(view, R.id.mCheckBoxInProgress, "field 'mCheckBoxInProgress'", RadioButton.class);
    checkBoxInProgressView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(
        CompoundButton buttonView,
        boolean isChecked
      ) {
        target.onCheckedChange(Utils.castParam(buttonView, "onCheckedChanged", 0, "onCheckedChange", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.mCheckBoxClosed, "field 'mCheckBoxClosed' and method 'onCheckedChange'");
    target.mCheckBoxClosed = Utils.castView(view, R.id.mCheckBoxClosed, "field 'mCheckBoxClosed'", RadioButton.class);
    checkBoxClosedView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(
        CompoundButton buttonView,
        boolean isChecked
      ) {
        target.onCheckedChange(Utils.castParam(buttonView, "onCheckedChanged", 0, "onCheckedChange", 0, RadioButton.class));
      }
    });
    // The four period buttons share the onCheckedChange handler of the six status buttons above,
    // so that one method receives events from all ten buttons.
    view = Utils.findRequiredView(source, R.id.mRadioLastMonth, "field 'mRadioLastMonth' and method 'onCheckedChange'");
    target.mRadioLastMonth = Utils.castView(view, R.id.mRadioLastMonth, "field 'mRadioLastMonth'", RadioButton.class);
    radioLastMonthView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(
        CompoundButton buttonView,
        boolean isChecked
      ) {
        target.onCheckedChange(Utils.castParam(buttonView, "onCheckedChanged", 0, "onCheckedChange", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.mRadioLast6Month, "field 'mRadioLast6Month' and method 'onCheckedChange'");
    target.mRadioLast6Month = Utils.castView(view, R.id.mRadioLast6Month, "field 'mRadioLast6Month'", RadioButton.class);
    radioLast6MonthView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(
        CompoundButton buttonView,
        boolean isChecked
      ) {
        target.onCheckedChange(Utils.castParam(buttonView, "onCheckedChanged", 0, "onCheckedChange", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.mRadioLast3Month, "field 'mRadioLast3Month' and method 'onCheckedChange'");
    target.mRadioLast3Month = Utils.castView(view, R.id.mRadioLast3Month, "field 'mRadioLast3Month'", RadioButton.class);
    radioLast3MonthView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(
        CompoundButton buttonView,
        boolean isChecked
      ) {
        target.onCheckedChange(Utils.castParam(buttonView, "onCheckedChanged", 0, "onCheckedChange", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.mRadioLast1Year, "field 'mRadioLast1Year' and method 'onCheckedChange'");
    target.mRadioLast1Year = Utils.castView(view, R.id.mRadioLast1Year, "field 'mRadioLast1Year'", RadioButton.class);
    radioLast1YearView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(
        CompoundButton buttonView,
        boolean isChecked
      ) {
        target.onCheckedChange(Utils.castParam(buttonView, "onCheckedChanged", 0, "onCheckedChange", 0, RadioButton.class));
      }
    });
    // A touch on either date field goes to the same setOnDateTouchEdiTextView that the team and
    // member fields use.
    view = Utils.findRequiredView(source, R.id.mEdiTextFromDate, "field 'mEdiTextFromDate' and method 'setOnDateTouchEdiTextView'");
    target.mEdiTextFromDate = Utils.castView(view, R.id.mEdiTextFromDate, "field 'mEdiTextFromDate'", EditText.class);
    fromDateView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.setOnDateTouchEdiTextView(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEditTextToDate, "field 'mEditTextToDate' and method 'setOnDateTouchEdiTextView'");
    target.mEditTextToDate = Utils.castView(view, R.id.mEditTextToDate, "field 'mEditTextToDate'", EditText.class);
    toDateView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.setOnDateTouchEdiTextView(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.mButtonProceed, "field 'mButtonProceed' and method 'onButtonProceed'");
    target.mButtonProceed = Utils.castView(view, R.id.mButtonProceed, "field 'mButtonProceed'", Button.class);
    buttonProceedView = view;
    // DebouncingOnClickListener ignores a further click arriving before the main thread re-enables
    // clicks after the first, so a quick double tap calls onButtonProceed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonProceed(v);
      }
    });
    // These last five views are bound by type only, with no listeners, so this object keeps no
    // reference to them and unbind has nothing to detach.
    target.recyclerViewTeam = Utils.findRequiredViewAsType(source, R.id.recyclerViewTeam, "field 'recyclerViewTeam'", RecyclerView.class);
    target.recyclerViewTeamMembers = Utils.findRequiredViewAsType(source, R.id.recyclerViewTeamMembers, "field 'recyclerViewTeamMembers'", RecyclerView.class);
    target.mSpinnerYears = Utils.findRequiredViewAsType(source, R.id.mSpinnerYears, "field 'mSpinnerYears'", Spinner.class);
    target.mSpinnerLeaveType = Utils.findRequiredViewAsType(source, R.id.mSpinnerLeaveType, "field 'mSpinnerLeaveType'", Spinner.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  /**
   * Detaches every listener set in the constructor and nulls the held references. It assumes the
   * constructor ran and is called only once, since a second call would dereference the nulled
   * fields. The target's own view fields are left as they are.
   */
  @Override
  public void unbind() {
    ((TextView) selectTeamView).removeTextChangedListener(selectTeamTextWatcher);
    selectTeamView.setOnFocusChangeListener(null);
    selectTeamView.setOnTouchListener(null);
    // Nulled only after removeTextChangedListener above has used the stored instance.
    selectTeamTextWatcher = null;
    selectTeamView = null;
    ((TextView) memberNameView).removeTextChangedListener(memberNameTextWatcher);
    memberNameView.setOnFocusChangeListener(null);
    memberNameView.setOnTouchListener(null);
    memberNameTextWatcher = null;
    memberNameView = null;
    ((CompoundButton) checkBoxAllView).setOnCheckedChangeListener(null);
    checkBoxAllView = null;
    ((CompoundButton) checkBoxPendingView).setOnCheckedChangeListener(null);
    checkBoxPendingView = null;
    ((CompoundButton) checkBoxCancelledView).setOnCheckedChangeListener(null);
    checkBoxCancelledView = null;
    ((CompoundButton) checkBoxOpenView).setOnCheckedChangeListener(null);
    checkBoxOpenView = null;
    ((CompoundButton) checkBoxInProgressView).setOnCheckedChangeListener(null);
    checkBoxInProgressView = null;
    ((CompoundButton) checkBoxClosedView).setOnCheckedChangeListener(null);
    checkBoxClosedView = null;
    ((CompoundButton) radioLastMonthView).setOnCheckedChangeListener(null);
    radioLastMonthView = null;
    ((CompoundButton) radioLast6MonthView).setOnCheckedChangeListener(null);
    radioLast6MonthView = null;
    ((CompoundButton) radioLast3MonthView).setOnCheckedChangeListener(null);
    radioLast3MonthView = null;
    ((CompoundButton) radioLast1YearView).setOnCheckedChangeListener(null);
    radioLast1YearView = null;
    // The date fields and the proceed button only had a touch or click listener, so clearing that
    // one listener is enough for each.
    fromDateView.setOnTouchListener(null);
    fromDateView = null;
    toDateView.setOnTouchListener(null);
    toDateView = null;
    buttonProceedView.setOnClickListener(null);
    buttonProceedView = null;
  }
}

/*
 * Connects the views of a HistoryMeetingFragment layout to its fields and sends view events to its
 * handler methods, then undoes all of this in unbind. The constructor finds each required view in
 * the source hierarchy, casts it, and stores it on the target. For each interactive view it also
 * keeps a private reference and any TextWatcher, so the same listener objects can be detached
 * later. unbind is valid exactly once after construction: it nulls the target's view fields first
 * and then clears the listeners through those kept references.
 */
package com.mirirex.module.activity.meetings.fragment;

import android.annotation.SuppressLint;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

public class HistoryMeetingFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: it is non-null from construction until unbind sets it to
   * null, and a second unbind fails on that null.
   */
  private HistoryMeetingFragment target;

  /**
   * This and the other kept View fields exist only so unbind can detach listeners after the
   * target's own fields have already been set to null.
   */
  private View mEditTextSelectTeamView;
  /**
   * The watcher object is kept because removeTextChangedListener only removes the exact instance
   * that was added, so a new watcher could not undo this one.
   */
  private TextWatcher teamNameWatcher;
  private View mEditTextMemberNameView;
  private TextWatcher memberNameWatcher;
  private View mCheckBoxAllView;
  private View mCheckBoxPendingView;
  private View mCheckBoxCancelledView;
  private View mCheckBoxOpenView;
  private View mCheckBoxInProgressView;
  private View mCheckBoxClosedView;
  private View mRadioLastMonthView;
  private View mRadioLast6MonthView;
  private View mRadioLast3MonthView;
  private View mRadioLast1YearView;
  private View mEdiTextFromDateView;
  private View mEditTextToDateView;
  private View mButtonProceedView;

  /**
   * Suppresses the lint warning for the touch listeners set below, which consume touches without
   * calling performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  public HistoryMeetingFragment_ViewBinding(final HistoryMeetingFragment target, View source) {
    // Held so that unbind can reach and null the same fragment's fields.
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is missing from source or the view has
    // the wrong type; the quoted description only names the field in that error.
    target.etTextInputLayoutTeamName = Utils.findRequiredViewAsType(source, R.id.etTextInputLayoutTeamName, "field 'etTextInputLayoutTeamName'", TextInputLayout.class);
    target.etTextInputLayoutTeamMember = Utils.findRequiredViewAsType(source, R.id.etTextInputLayoutTeamMember, "field 'etTextInputLayoutTeamMember'", TextInputLayout.class);
    // This one view drives three handlers: focus, text change and touch. The description lists all
    // three so a lookup failure names every binding that depends on it.
    view = Utils.findRequiredView(source, R.id.mEditTextSelectTeam, "field 'mEditTextSelectTeam', method 'onCompanyAddressSearch', method 'onTeamNameSearch', and method 'setOnDateTouchEdiTextView'");
    target.mEditTextSelectTeam = Utils.castView(view, R.id.mEditTextSelectTeam, "field 'mEditTextSelectTeam'", EditText.class);
    mEditTextSelectTeamView = view;
    // Focus gains and losses on the team field are both passed to onCompanyAddressSearch, with the
    // flag p1 telling which one occurred.
    mEditTextSelectTeamView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onCompanyAddressSearch(p0, p1);
      }
    });
    // Only onTextChanged forwards to the fragment, so the search reacts to each edit as it
    // happens; the before and after hooks stay empty.
    teamNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTeamNameSearch(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(teamNameWatcher);
    // The handler's boolean is returned unchanged, so setOnDateTouchEdiTextView decides whether
    // the touch is consumed or continues to the EditText's normal handling.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnDateTouchEdiTextView(p0, p1);
      }
    });
    // Mirrors the team field with the same focus and touch handlers, but its text changes go to
    // onTeamMemberSearch instead.
    view = Utils.findRequiredView(source, R.id.mEditTextMemberName, "field 'mEditTextMemberName', method 'onCompanyAddressSearch', method 'onTeamMemberSearch', and method 'setOnDateTouchEdiTextView'");
    target.mEditTextMemberName = Utils.castView(view, R.id.mEditTextMemberName, "field 'mEditTextMemberName'", EditText.class);
    mEditTextMemberNameView = view;
    mEditTextMemberNameView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onCompanyAddressSearch(p0, p1);
      }
    });
    memberNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTeamMemberSearch(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(memberNameWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnDateTouchEdiTextView(p0, p1);
      }
    });
    // All ten RadioButtons that follow, six for status and four for period, share onCheckedChange.
    // The checked flag p1 is dropped, so the handler runs on both check and uncheck and must read
    // the state from the button it receives.
    view = Utils.findRequiredView(source, R.id.mCheckBoxAll, "field 'mCheckBoxAll' and method 'onCheckedChange'");
    target.mCheckBoxAll = Utils.castView(view, R.id.mCheckBoxAll, "field 'mCheckBoxAll'", RadioButton.class);
    mCheckBoxAllView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // castParam narrows the CompoundButton to RadioButton before the call and throws if the
        // view is some other subclass.
        target.onCheckedChange(Utils.castParam(p0, "onCheckedChanged", 0, "onCheckedChange", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.mCheckBoxPending, "field 'mCheckBoxPending' and method 'onCheckedChange'");
    target.mCheckBoxPending = Utils.castView(view, R.id.mCheckBoxPending, "field 'mCheckBoxPending'", RadioButton.class);
    mCheckBoxPendingView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChange(Utils.castParam(p0, "onCheckedChanged", 0, "onCheckedChange", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.mCheckBoxCancelled, "field 'mCheckBoxCancelled' and method 'onCheckedChange'");
    target.mCheckBoxCancelled = Utils.castView(view, R.id.mCheckBoxCancelled, "field 'mCheckBoxCancelled'", RadioButton.class);
    mCheckBoxCancelledView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChange(Utils.castParam(p0, "onCheckedChanged", 0, "onCheckedChange", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.mCheckBoxOpen, "field 'mCheckBoxOpen' and method 'onCheckedChange'");
    target.mCheckBoxOpen = Utils.castView(view, R.id.mCheckBoxOpen, "field 'mCheckBoxOpen'", RadioButton.class);
    mCheckBoxOpenView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChange(Utils.castParam(p0, "onCheckedChanged", 0, "onCheckedChange", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.mCheckBoxInProgress, "field 'mCheckBoxInProgress' and method 'onCheckedChange'");
    target.mCheckBoxInProgress = Utils.castView(view, R.id.mCheckBoxInProgress, "field 'mCheckBoxInProgress'", RadioButton.class);
    mCheckBoxInProgressView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChange(Utils.castParam(p0, "onCheckedChanged", 0, "onCheckedChange", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.mCheckBoxClosed, "field 'mCheckBoxClosed' and method 'onCheckedChange'");
    target.mCheckBoxClosed = Utils.castView(view, R.id.mCheckBoxClosed, "field 'mCheckBoxClosed'", RadioButton.class);
    mCheckBoxClosedView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChange(Utils.castParam(p0, "onCheckedChanged", 0, "onCheckedChange", 0, RadioButton.class));
      }
    });
    // The period buttons use the same single handler as the status buttons, so onCheckedChange has
    // to tell the two groups apart by the view it is given.
    view = Utils.findRequiredView(source, R.id.mRadioLastMonth, "field 'mRadioLastMonth' and method 'onCheckedChange'");
    target.mRadioLastMonth = Utils.castView(view, R.id.mRadioLastMonth, "field 'mRadioLastMonth'", RadioButton.class);
    mRadioLastMonthView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChange(Utils.castParam(p0, "onCheckedChanged", 0, "onCheckedChange", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.mRadioLast6Month, "field 'mRadioLast6Month' and method 'onCheckedChange'");
    target.mRadioLast6Month = Utils.castView(view, R.id.mRadioLast6Month, "field 'mRadioLast6Month'", RadioButton.class);
    mRadioLast6MonthView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChange(Utils.castParam(p0, "onCheckedChanged", 0, "onCheckedChange", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.mRadioLast3Month, "field 'mRadioLast3Month' and method 'onCheckedChange'");
    target.mRadioLast3Month = Utils.castView(view, R.id.mRadioLast3Month, "field 'mRadioLast3Month'", RadioButton.class);
    mRadioLast3MonthView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChange(Utils.castParam(p0, "onCheckedChanged", 0, "onCheckedChange", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.mRadioLast1Year, "field 'mRadioLast1Year' and method 'onCheckedChange'");
    target.mRadioLast1Year = Utils.castView(view, R.id.mRadioLast1Year, "field 'mRadioLast1Year'", RadioButton.class);
    mRadioLast1YearView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChange(Utils.castParam(p0, "onCheckedChanged", 0, "onCheckedChange", 0, RadioButton.class));
      }
    });
    // The date fields get only a touch listener, the same handler the two search fields also use
    // on touch.
    view = Utils.findRequiredView(source, R.id.mEdiTextFromDate, "field 'mEdiTextFromDate' and method 'setOnDateTouchEdiTextView'");
    target.mEdiTextFromDate = Utils.castView(view, R.id.mEdiTextFromDate, "field 'mEdiTextFromDate'", EditText.class);
    mEdiTextFromDateView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnDateTouchEdiTextView(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEditTextToDate, "field 'mEditTextToDate' and method 'setOnDateTouchEdiTextView'");
    target.mEditTextToDate = Utils.castView(view, R.id.mEditTextToDate, "field 'mEditTextToDate'", EditText.class);
    mEditTextToDateView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnDateTouchEdiTextView(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.mButtonProceed, "field 'mButtonProceed' and method 'onButtonProceed'");
    target.mButtonProceed = Utils.castView(view, R.id.mButtonProceed, "field 'mButtonProceed'", Button.class);
    mButtonProceedView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap reaches onButtonProceed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonProceed(p0);
      }
    });
    // The views from here on are bound as fields only. They have no listeners, so no reference to
    // them is kept for unbind.
    target.recyclerViewTeam = Utils.findRequiredViewAsType(source, R.id.recyclerViewTeam, "field 'recyclerViewTeam'", RecyclerView.class);
    target.recyclerViewTeamMembers = Utils.findRequiredViewAsType(source, R.id.recyclerViewTeamMembers, "field 'recyclerViewTeamMembers'", RecyclerView.class);
    target.mTextVeiwLabel = Utils.findRequiredViewAsType(source, R.id.mTextVeiwLabel, "field 'mTextVeiwLabel'", TextView.class);
    target.mlayoutRadioContaner = Utils.findRequiredViewAsType(source, R.id.mlayoutRadioContaner, "field 'mlayoutRadioContaner'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HistoryMeetingFragment target = this.target;
    // A repeated call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining work so that any later call is rejected even if a step below
    // fails.
    this.target = null;

    target.etTextInputLayoutTeamName = null;
    target.etTextInputLayoutTeamMember = null;
    target.mEditTextSelectTeam = null;
    target.mEditTextMemberName = null;
    target.mCheckBoxAll = null;
    target.mCheckBoxPending = null;
    target.mCheckBoxCancelled = null;
    target.mCheckBoxOpen = null;
    target.mCheckBoxInProgress = null;
    target.mCheckBoxClosed = null;
    target.mRadioLastMonth = null;
    target.mRadioLast6Month = null;
    target.mRadioLast3Month = null;
    target.mRadioLast1Year = null;
    target.mEdiTextFromDate = null;
    target.mEditTextToDate = null;
    target.mButtonProceed = null;
    target.recyclerViewTeam = null;
    target.recyclerViewTeamMembers = null;
    target.mTextVeiwLabel = null;
    target.mlayoutRadioContaner = null;

    ((TextView) mEditTextSelectTeamView).removeTextChangedListener(teamNameWatcher);
    teamNameWatcher = null;
    // Passing null replaces the touch and focus listeners, dropping this view's links to the
    // fragment.
    mEditTextSelectTeamView.setOnTouchListener(null);
    mEditTextSelectTeamView.setOnFocusChangeListener(null);
    mEditTextSelectTeamView = null;
    ((TextView) mEditTextMemberNameView).removeTextChangedListener(memberNameWatcher);
    memberNameWatcher = null;
    mEditTextMemberNameView.setOnTouchListener(null);
    mEditTextMemberNameView.setOnFocusChangeListener(null);
    mEditTextMemberNameView = null;
    ((CompoundButton) mCheckBoxAllView).setOnCheckedChangeListener(null);
    mCheckBoxAllView = null;
    ((CompoundButton) mCheckBoxPendingView).setOnCheckedChangeListener(null);
    mCheckBoxPendingView = null;
    ((CompoundButton) mCheckBoxCancelledView).setOnCheckedChangeListener(null);
    mCheckBoxCancelledView = null;
    ((CompoundButton) mCheckBoxOpenView).setOnCheckedChangeListener(null);
    mCheckBoxOpenView = null;
    ((CompoundButton) mCheckBoxInProgressView).setOnCheckedChangeListener(null);
    mCheckBoxInProgressView = null;
    ((CompoundButton) mCheckBoxClosedView).setOnCheckedChangeListener(null);
    mCheckBoxClosedView = null;
    ((CompoundButton) mRadioLastMonthView).setOnCheckedChangeListener(null);
    mRadioLastMonthView = null;
    ((CompoundButton) mRadioLast6MonthView).setOnCheckedChangeListener(null);
    mRadioLast6MonthView = null;
    ((CompoundButton) mRadioLast3MonthView).setOnCheckedChangeListener(null);
    mRadioLast3MonthView = null;
    ((CompoundButton) mRadioLast1YearView).setOnCheckedChangeListener(null);
    mRadioLast1YearView = null;
    mEdiTextFromDateView.setOnTouchListener(null);
    mEdiTextFromDateView = null;
    mEditTextToDateView.setOnTouchListener(null);
    mEditTextToDateView = null;
    // Clearing the click listener removes the debounced handler's reference to the fragment.
    mButtonProceedView.setOnClickListener(null);
    mButtonProceedView = null;
  }
}

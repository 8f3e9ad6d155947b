/*
 * Wires a MonthlyAttendanceFragment to its layout. It finds each required view, casts it into the
 * fragment's field and attaches listeners that forward events to the fragment's handler methods.
 * The team and member-name fields each get a focus listener, a text watcher and a touch listener.
 * The two date fields get only a touch listener, and the proceed button gets a debounced click
 * listener. The listened-to views and the two text watchers are kept in fields of this binding.
 */
package com.mirirex.module.activity.attendance;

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

public class MonthlyAttendanceFragment_ViewBinding implements Unbinder {
  /**
   * References to the views that carry listeners, and to the text watchers attached to them.
   */
  private View teamInputView;

  private TextWatcher teamTextWatcher;

  private View memberNameInputView;

  private TextWatcher memberNameTextWatcher;

  private View fromDateView;

  private View toDateView;

  private View proceedButtonView;

  /**
   * Silences lint's ClickableViewAccessibility warning, which setting touch listeners on these
   * views would raise.
   */
  @SuppressLint("ClickableViewAccessibility")
  public MonthlyAttendanceFragment_ViewBinding(final MonthlyAttendanceFragment target,
                                               View source) {

    // Views with no listeners are looked up and cast in one step.
    target.etInputLayout1 = Utils.findRequiredViewAsType(source, R.id.etInputLayout1, "field 'etInputLayout1'", TextInputLayout.class);
    target.etInputLayout2 = Utils.findRequiredViewAsType(source, R.id.etInputLayout2, "field 'etInputLayout2'", TextInputLayout.class);
    View view3;
    // The description string names the field and every handler bound to this view, and Butter
    // Knife uses it in the error if the view is missing.
    view3 = Utils.findRequiredView(source, R.id.mEditTextTeam, "field 'mEditTextTeam', method 'onCompanyAddressSearch', method 'onTeamSelect', and method 'setOnTouchEdiTextView'");
    target.mEditTextTeam = Utils.castView(view3, R.id.mEditTextTeam, "field 'mEditTextTeam'", EditText.class);
    teamInputView = view3;
    teamInputView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onCompanyAddressSearch(p0, p1);
      }
    });
    // Only onTextChanged forwards to the fragment; the before and after hooks do nothing. The
    // fragment therefore sees every edit, including setText calls made by its own click handlers.
    teamTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTeamSelect(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) teamInputView).addTextChangedListener(teamTextWatcher);
    // Returns the fragment's result unchanged. Because the fragment returns false, the EditText
    // still handles the touch normally.
    teamInputView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnTouchEdiTextView(p0, p1);
      }
    });
    View view4;
    // The member field gets the same three listeners as the team field, but its text changes go to
    // onTeamMemberTextChanged.
    view4 = Utils.findRequiredView(source, R.id.mEditTextTeamMemberName, "field 'mEditTextTeamMemberName', method 'onCompanyAddressSearch', method 'onTeamMemberTextChanged', and method 'setOnTouchEdiTextView'");
    target.mEditTextTeamMemberName = Utils.castView(view4, R.id.mEditTextTeamMemberName, "field 'mEditTextTeamMemberName'", EditText.class);
    memberNameInputView = view4;
    memberNameInputView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onCompanyAddressSearch(p0, p1);
      }
    });
    memberNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTeamMemberTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) memberNameInputView).addTextChangedListener(memberNameTextWatcher);
    memberNameInputView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnTouchEdiTextView(p0, p1);
      }
    });
    // The two suggestion lists are bound as plain typed fields, since the fragment drives them
    // only through code.
    target.recyclerViewTeam = Utils.findRequiredViewAsType(source, R.id.recyclerViewTeam, "field 'recyclerViewTeam'", RecyclerView.class);
    target.recyclerViewTeamMembers = Utils.findRequiredViewAsType(source, R.id.recyclerViewTeamMembers, "field 'recyclerViewTeamMembers'", RecyclerView.class);
    View view5;
    // The date fields get only a touch listener, so typing or focus changes there call nothing in
    // the fragment.
    view5 = Utils.findRequiredView(source, R.id.mEdiTextFromDate, "field 'mEdiTextFromDate' and method 'setOnTouchEdiTextView'");
    target.mEdiTextFromDate = Utils.castView(view5, R.id.mEdiTextFromDate, "field 'mEdiTextFromDate'", EditText.class);
    fromDateView = view5;
    fromDateView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnTouchEdiTextView(p0, p1);
      }
    });
    View view6;
    view6 = Utils.findRequiredView(source, R.id.mEditTextToDate, "field 'mEditTextToDate' and method 'setOnTouchEdiTextView'");
    target.mEditTextToDate = Utils.castView(view6, R.id.mEditTextToDate, "field 'mEditTextToDate'", EditText.class);
    toDateView = view6;
    toDateView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnTouchEdiTextView(p0, p1);
      }
    });
    View view7;
    view7 = Utils.findRequiredView(source, R.id.mButtonProceed, "field 'mButtonProceed' and method 'getRecordMonthly'");
    target.mButtonProceed = Utils.castView(view7, R.id.mButtonProceed, "field 'mButtonProceed'", Button.class);
    proceedButtonView = view7;
    // Butter Knife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap on proceed calls getRecordMonthly once.
    proceedButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getRecordMonthly(p0);
      }
    });
    // The two labels are looked up last. Like all the lookups here, they throw if the layout lacks
    // the ID.
    target.lblTeamMember = Utils.findRequiredViewAsType(source, R.id.lblTeamMember, "field 'lblTeamMember'", TextView.class);
    target.lblTeam = Utils.findRequiredViewAsType(source, R.id.lblTeam, "field 'lblTeam'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

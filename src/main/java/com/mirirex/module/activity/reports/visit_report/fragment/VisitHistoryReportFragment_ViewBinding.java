/*
 * Wires VisitHistoryReportFragment to its inflated layout. The constructor stores each found view
 * in the fragment's fields, then attaches a debounced click to the proceed button and
 * checked-change listeners to six status buttons. It adds focus and text listeners to the team and
 * member fields, and touch listeners to the two date fields and those same two fields. Each lookup
 * throws if its id is absent or the view has the wrong type, so the constructor must run once the
 * layout exists and before the fragment uses the fields. Unlike the send-product binding, it has
 * no store fields and casts checked-change views directly.
 */
package com.mirirex.module.activity.reports.visit_report.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import com.mirirex.R;
import com.mirirex.module.activity.reports.visit_report.VisitHistoryReportActivity;
import com.mirirex.module.adapter.TrackTeamAdapter;
import com.mirirex.module.adapter.TrackTeamMemberAdapter;
import com.mirirex.module.adapter.datamodel.IndividualTrackTeamMembers;
import com.mirirex.module.adapter.datamodel.Team;
import com.mirirex.module.adapter.datamodel.TeamMembers;
import com.mirirex.mvp.model.EmployeeMontlyReportModel;
import com.mirirex.mvp.model.IndividualTrackTeamMemberModel;
import utils.AppUtils;
import java.util.ArrayList;
import app.mvp.view.TeamCallback;
import app.mvp.view.TeamMemberCallback;
import app.mvp.view.TrackMembersCallback;
import app.mvp.view.TrackingCallback;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds VisitHistoryReportFragment's views and routes their events to its handlers (written by hand, in the form of
 * the committed bindings).
 */
public class VisitHistoryReportFragment_ViewBinding implements Unbinder {

  /**
   * source must contain every id used below; target receives both the views and every callback.
   */
  public VisitHistoryReportFragment_ViewBinding(final VisitHistoryReportFragment target, View source) {
    View view;
    target.etTextInputLayoutTeamName = Utils.findRequiredViewAsType(source, R.id.etTextInputLayoutTeamName, "field 'etTextInputLayoutTeamName'", TextInputLayout.class);
    target.etTextInputLayoutTeamMember = Utils.findRequiredViewAsType(source, R.id.etTextInputLayoutTeamMember, "field 'etTextInputLayoutTeamMember'", TextInputLayout.class);
    target.mEdiTextFromDate = Utils.findRequiredViewAsType(source, R.id.mEdiTextFromDate, "field 'mEdiTextFromDate'", EditText.class);
    target.mEditTextToDate = Utils.findRequiredViewAsType(source, R.id.mEditTextToDate, "field 'mEditTextToDate'", EditText.class);
    // The proceed button is stored as a field and found again below for its click listener; both
    // lookups return the same view.
    target.mButtonProceed = Utils.findRequiredViewAsType(source, R.id.mButtonProceed, "field 'mButtonProceed'", Button.class);
    target.mRadioLastMonth = Utils.findRequiredViewAsType(source, R.id.mRadioLastMonth, "field 'mRadioLastMonth'", RadioButton.class);
    target.mRadioLast1Year = Utils.findRequiredViewAsType(source, R.id.mRadioLast1Year, "field 'mRadioLast1Year'", RadioButton.class);
    target.mRadioLast6Month = Utils.findRequiredViewAsType(source, R.id.mRadioLast6Month, "field 'mRadioLast6Month'", RadioButton.class);
    target.mRadioLast3Month = Utils.findRequiredViewAsType(source, R.id.mRadioLast3Month, "field 'mRadioLast3Month'", RadioButton.class);
    target.recyclerViewTeam = Utils.findRequiredViewAsType(source, R.id.recyclerViewTeam, "field 'recyclerViewTeam'", RecyclerView.class);
    target.mEditTextSelectTeam = Utils.findRequiredViewAsType(source, R.id.mEditTextSelectTeam, "field 'mEditTextSelectTeam'", EditText.class);
    target.mEditTextMemberName = Utils.findRequiredViewAsType(source, R.id.mEditTextMemberName, "field 'mEditTextMemberName'", EditText.class);
    target.recyclerViewTeamMembers = Utils.findRequiredViewAsType(source, R.id.recyclerViewTeamMembers, "field 'recyclerViewTeamMembers'", RecyclerView.class);
    // The six mCheckBox fields are bound as RadioButton, which is what lets the plain casts in
    // their listeners below succeed.
    target.mCheckBoxAll = Utils.findRequiredViewAsType(source, R.id.mCheckBoxAll, "field 'mCheckBoxAll'", RadioButton.class);
    target.mCheckBoxClosed = Utils.findRequiredViewAsType(source, R.id.mCheckBoxClosed, "field 'mCheckBoxClosed'", RadioButton.class);
    target.mCheckBoxInProgress = Utils.findRequiredViewAsType(source, R.id.mCheckBoxInProgress, "field 'mCheckBoxInProgress'", RadioButton.class);
    target.mCheckBoxOpen = Utils.findRequiredViewAsType(source, R.id.mCheckBoxOpen, "field 'mCheckBoxOpen'", RadioButton.class);
    target.mCheckBoxCancelled = Utils.findRequiredViewAsType(source, R.id.mCheckBoxCancelled, "field 'mCheckBoxCancelled'", RadioButton.class);
    target.mCheckBoxPending = Utils.findRequiredViewAsType(source, R.id.mCheckBoxPending, "field 'mCheckBoxPending'", RadioButton.class);
    // The debouncing listener ignores clicks on any debounced view until a re-enable posted to the
    // main thread runs, so a quick double tap reaches onButtonProceed once.
    view = Utils.findRequiredView(source, R.id.mButtonProceed, "method 'onButtonProceed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonProceed(p0);
      }
    });
    // Checked-change fires on both checking and clearing, and the boolean is dropped, so
    // onCheckedChange sees every change of all six buttons and must read the state itself. Within
    // a RadioGroup, moving the choice fires for two buttons.
    view = Utils.findRequiredView(source, R.id.mCheckBoxAll, "method 'onCheckedChange'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Unlike castParam, a plain cast fails with a bare ClassCastException; it holds because
        // this id was bound as a RadioButton above.
        target.onCheckedChange((android.widget.RadioButton) p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCheckBoxOpen, "method 'onCheckedChange'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChange((android.widget.RadioButton) p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCheckBoxInProgress, "method 'onCheckedChange'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChange((android.widget.RadioButton) p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCheckBoxPending, "method 'onCheckedChange'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChange((android.widget.RadioButton) p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCheckBoxCancelled, "method 'onCheckedChange'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChange((android.widget.RadioButton) p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCheckBoxClosed, "method 'onCheckedChange'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChange((android.widget.RadioButton) p0);
      }
    });
    // One focus handler serves both the member and team fields, receiving the field and whether it
    // gained focus. Setting another focus listener on either field later would replace this one.
    view = Utils.findRequiredView(source, R.id.mEditTextMemberName, "method 'onCompanyAddressSearch'");
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onCompanyAddressSearch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEditTextSelectTeam, "method 'onCompanyAddressSearch'");
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onCompanyAddressSearch(p0, p1);
      }
    });
    // Only onTextChanged is passed on, with the text and the start, replaced count and inserted
    // count of the edit. For example, deleting the last letter of "team" gives start 3, before 1
    // and count 0.
    view = Utils.findRequiredView(source, R.id.mEditTextMemberName, "method 'onTeamMemberSearch'");
    ((android.widget.TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTeamMemberSearch(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    // addTextChangedListener adds rather than replaces, so watchers attached elsewhere also keep
    // running.
    view = Utils.findRequiredView(source, R.id.mEditTextSelectTeam, "method 'onTeamNameSearch'");
    ((android.widget.TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTeamNameSearch(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    // What the handler returns decides whether the EditText also processes the touch: true
    // consumes it and skips the field's own handling, such as placing the cursor.
    view = Utils.findRequiredView(source, R.id.mEdiTextFromDate, "method 'setOnDateTouchEdiTextView'");
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnDateTouchEdiTextView(p0, p1);
      }
    });
    // The same handler serves both date fields and receives the touched field, so it can tell
    // which one fired.
    view = Utils.findRequiredView(source, R.id.mEditTextToDate, "method 'setOnDateTouchEdiTextView'");
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnDateTouchEdiTextView(p0, p1);
      }
    });
    // The member and team fields share that date touch handler too. Each field holds only one
    // touch listener, so these are the only touch callbacks they get from this binding.
    view = Utils.findRequiredView(source, R.id.mEditTextMemberName, "method 'setOnDateTouchEdiTextView'");
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnDateTouchEdiTextView(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEditTextSelectTeam, "method 'setOnDateTouchEdiTextView'");
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnDateTouchEdiTextView(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
  }
}

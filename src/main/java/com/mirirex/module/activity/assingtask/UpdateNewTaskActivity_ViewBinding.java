/*
 * Connects UpdateNewTaskActivity's bound fields to views in the inflated layout and wires its
 * touch and click handlers. The constructor looks up each view by id in source, checks its type
 * and assigns it to the activity's field. Seven EditTexts get a touch listener that forwards to
 * setOnDateTouchEdiTextView, and the save button gets a debounced click listener that calls
 * onViewClicked. Each view that carries a listener is also kept in a private field so unbind can
 * detach it later. unbind clears every field and listener it set, and can succeed only once per
 * instance.
 */
package com.mirirex.module.activity.assingtask;

import android.annotation.SuppressLint;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

/**
 * ButterKnife.bind(this) in the activity finds this class by its name and builds one instance
 * against the activity's content view.
 */
public class UpdateNewTaskActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Setting it to null there is how a second unbind is detected.
   */
  private UpdateNewTaskActivity target;

  /**
   * These eight references exist only so unbind can remove the listeners. The activity's own
   * fields hold the same views but are cleared first.
   */
  private View viewSpinnerTeamMember;
  private View viewClientName;
  private View viewAddress;
  private View viewDate;
  private View viewStartTime;
  private View viewEndTime;
  private View viewJobType;
  private View viewSave;

  /**
   * Lint warns when an onTouch listener is set on a view without a performClick call. The handler
   * returns false, so each EditText still runs its own touch handling.
   */
  @SuppressLint("ClickableViewAccessibility")
  public UpdateNewTaskActivity_ViewBinding(final UpdateNewTaskActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener. The found view is then cast for
    // the field and kept for unbind.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from source or
    // the view has another type. The quoted description names the field in that message, so a
    // layout change that drops an id fails here at bind time.
    target.etTeamName = Utils.findRequiredViewAsType(source, R.id.etTeamName, "field 'etTeamName'", TextInputLayout.class);
    target.etTeamMemberName = Utils.findRequiredViewAsType(source, R.id.etTeamMemberName, "field 'etTeamMemberName'", TextInputLayout.class);
    target.radioSelf = Utils.findRequiredViewAsType(source, R.id.radioSelf, "field 'radioSelf'", RadioButton.class);
    target.radioTeamMember = Utils.findRequiredViewAsType(source, R.id.radioTeamMember, "field 'radioTeamMember'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.radioClient = Utils.findRequiredViewAsType(source, R.id.radioClient, "field 'radioClient'", RadioButton.class);
    target.radioOtherParties = Utils.findRequiredViewAsType(source, R.id.radioOtherParties, "field 'radioOtherParties'", RadioButton.class);
    target.radioGroup1 = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'radioGroup1'", RadioGroup.class);
    target.mSpinnerExpenseType = Utils.findRequiredViewAsType(source, R.id.mSpinnerExpenseType, "field 'mSpinnerExpenseType'", Spinner.class);
    target.mLayoutSpinner = Utils.findRequiredViewAsType(source, R.id.mLayoutSpinner, "field 'mLayoutSpinner'", LinearLayout.class);
    target.mSpinnerPartyType = Utils.findRequiredViewAsType(source, R.id.mSpinnerPartyType, "field 'mSpinnerPartyType'", Spinner.class);
    target.mLayoutSpinnerPartyType = Utils.findRequiredViewAsType(source, R.id.mLayoutSpinnerPartyType, "field 'mLayoutSpinnerPartyType'", LinearLayout.class);
    target.mTextViewTeamEmptyError = Utils.findRequiredViewAsType(source, R.id.mTextViewTeamEmptyError, "field 'mTextViewTeamEmptyError'", TextView.class);
    target.recyclerViewTeam = Utils.findRequiredViewAsType(source, R.id.recyclerViewTeam, "field 'recyclerViewTeam'", RecyclerView.class);
    target.mTextViewTeamMemberEmptyError = Utils.findRequiredViewAsType(source, R.id.mTextViewTeamMemberEmptyError, "field 'mTextViewTeamMemberEmptyError'", TextView.class);
    target.recyclerViewTeamMembers = Utils.findRequiredViewAsType(source, R.id.recyclerViewTeamMembers, "field 'recyclerViewTeamMembers'", RecyclerView.class);
    target.mEditTextVillageName = Utils.findRequiredViewAsType(source, R.id.mEditTextVillageName, "field 'mEditTextVillageName'", EditText.class);
    target.inputVillage = Utils.findRequiredViewAsType(source, R.id.inputVillage, "field 'inputVillage'", TextInputLayout.class);
    target.recyclerViewVillageName = Utils.findRequiredViewAsType(source, R.id.recyclerViewVillageName, "field 'recyclerViewVillageName'", RecyclerView.class);
    target.mEditTextVillager = Utils.findRequiredViewAsType(source, R.id.mEditTextVillager, "field 'mEditTextVillager'", EditText.class);
    target.inputVillager = Utils.findRequiredViewAsType(source, R.id.inputVillager, "field 'inputVillager'", TextInputLayout.class);
    target.recyclerViewVillager = Utils.findRequiredViewAsType(source, R.id.recyclerViewVillager, "field 'recyclerViewVillager'", RecyclerView.class);
    target.edtTextInputLayoutClientName = Utils.findRequiredViewAsType(source, R.id.edtTextInputLayoutClientName, "field 'edtTextInputLayoutClientName'", TextInputLayout.class);
    target.mTextViewClientEmptyError = Utils.findRequiredViewAsType(source, R.id.mTextViewClientEmptyError, "field 'mTextViewClientEmptyError'", TextView.class);
    target.recyclerViewClientName = Utils.findRequiredViewAsType(source, R.id.recyclerViewClientName, "field 'recyclerViewClientName'", RecyclerView.class);
    target.inputClientType = Utils.findRequiredViewAsType(source, R.id.inputClientType, "field 'inputClientType'", TextInputLayout.class);
    target.inputAddress = Utils.findRequiredViewAsType(source, R.id.inputAddress, "field 'inputAddress'", TextInputLayout.class);
    target.recyclerViewMultAddress = Utils.findRequiredViewAsType(source, R.id.recyclerViewMultAddress, "field 'recyclerViewMultAddress'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view is looked up uncast first because the listener is set on the plain View. The
    // description names both the field and the handler method for the error message.
    view = Utils.findRequiredView(source, R.id.mSpinnerTeamMember, "field 'mSpinnerTeamMember' and method 'setOnDateTouchEdiTextView'");
    // castView throws if the view is not an EditText, so a layout that changes the widget type
    // fails here at bind time.
    target.mSpinnerTeamMember = Utils.castView(view, R.id.mSpinnerTeamMember, "field 'mSpinnerTeamMember'", EditText.class);
    viewSpinnerTeamMember = view;
    // The touch result is passed straight back from the activity's handler. Because that handler
    // always returns false, the touch is never consumed here.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.setOnDateTouchEdiTextView(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEditTextClientName, "field 'mEditTextClientName' and method 'setOnDateTouchEdiTextView'");
    target.mEditTextClientName = Utils.castView(view, R.id.mEditTextClientName, "field 'mEditTextClientName'", EditText.class);
    viewClientName = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.setOnDateTouchEdiTextView(v, event);
      }
    });
    // Client type is bound without a listener, so touching it only edits text.
    target.mEditTextClientType = Utils.findRequiredViewAsType(source, R.id.mEditTextClientType, "field 'mEditTextClientType'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mEditTetAddress, "field 'mEditTetAddress' and method 'setOnDateTouchEdiTextView'");
    target.mEditTetAddress = Utils.castView(view, R.id.mEditTetAddress, "field 'mEditTetAddress'", EditText.class);
    viewAddress = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.setOnDateTouchEdiTextView(v, event);
      }
    });
    // Date, start time and end time are the three fields whose touches reach DailyAssignTaskModel
    // in the activity's handler.
    view = Utils.findRequiredView(source, R.id.mEditTextDate, "field 'mEditTextDate' and method 'setOnDateTouchEdiTextView'");
    target.mEditTextDate = Utils.castView(view, R.id.mEditTextDate, "field 'mEditTextDate'", EditText.class);
    viewDate = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.setOnDateTouchEdiTextView(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEdiTextStartTime, "field 'mEdiTextStartTime' and method 'setOnDateTouchEdiTextView'");
    target.mEdiTextStartTime = Utils.castView(view, R.id.mEdiTextStartTime, "field 'mEdiTextStartTime'", EditText.class);
    viewStartTime = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.setOnDateTouchEdiTextView(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEditTextEndTime, "field 'mEditTextEndTime' and method 'setOnDateTouchEdiTextView'");
    target.mEditTextEndTime = Utils.castView(view, R.id.mEditTextEndTime, "field 'mEditTextEndTime'", EditText.class);
    viewEndTime = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.setOnDateTouchEdiTextView(v, event);
      }
    });
    // Job type gets the same forwarding listener, even though the handler's case for it does
    // nothing.
    view = Utils.findRequiredView(source, R.id.mEditTextJobType, "field 'mEditTextJobType' and method 'setOnDateTouchEdiTextView'");
    target.mEditTextJobType = Utils.castView(view, R.id.mEditTextJobType, "field 'mEditTextJobType'", EditText.class);
    viewJobType = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.setOnDateTouchEdiTextView(v, event);
      }
    });
    target.recyclerViewJobType = Utils.findRequiredViewAsType(source, R.id.recyclerViewJobType, "field 'recyclerViewJobType'", RecyclerView.class);
    target.mEditTextNote = Utils.findRequiredViewAsType(source, R.id.mEditTextNote, "field 'mEditTextNote'", EditText.class);
    // The save button is the only view wired for clicks rather than touches.
    view = Utils.findRequiredView(source, R.id.mButtonSave, "field 'mButtonSave' and method 'onViewClicked'");
    target.mButtonSave = Utils.castView(view, R.id.mButtonSave, "field 'mButtonSave'", Button.class);
    viewSave = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run its re-enable
    // step. A fast double tap therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The remaining views get fields only. No listener is attached, so they need no separate
    // reference for unbind.
    target.mEditTextSelectTeam = Utils.findRequiredViewAsType(source, R.id.mEditTextSelectTeam, "field 'mEditTextSelectTeam'", EditText.class);
    target.etClientType = Utils.findRequiredViewAsType(source, R.id.etClientType, "field 'etClientType'", TextInputLayout.class);
    target.mTextViewAddJobType = Utils.findRequiredViewAsType(source, R.id.mTextViewAddJobType, "field 'mTextViewAddJobType'", TextView.class);
    target.layoutClient = Utils.findRequiredViewAsType(source, R.id.layoutClient, "field 'layoutClient'", LinearLayout.class);
    target.mTextViewTaskTypeEmptyError = Utils.findRequiredViewAsType(source, R.id.mTextViewTaskTypeEmptyError, "field 'mTextViewTaskTypeEmptyError'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  /**
   * Clears what the constructor set, in two passes: first the activity's fields, then the
   * listeners on the eight kept views.
   */
  @Override
  public void unbind() {
    UpdateNewTaskActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a call that fails part way still counts as unbound.
    this.target = null;

    // After this pass every bound field in the activity is null, so any later handler code that
    // touches a view, such as onViewClicked, would throw a NullPointerException.
    target.etTeamName = null;
    target.etTeamMemberName = null;
    target.radioSelf = null;
    target.radioTeamMember = null;
    target.radioGroup = null;
    target.radioClient = null;
    target.radioOtherParties = null;
    target.radioGroup1 = null;
    target.mSpinnerExpenseType = null;
    target.mLayoutSpinner = null;
    target.mSpinnerPartyType = null;
    target.mLayoutSpinnerPartyType = null;
    target.mTextViewTeamEmptyError = null;
    target.recyclerViewTeam = null;
    target.mTextViewTeamMemberEmptyError = null;
    target.recyclerViewTeamMembers = null;
    target.mEditTextVillageName = null;
    target.inputVillage = null;
    target.recyclerViewVillageName = null;
    target.mEditTextVillager = null;
    target.inputVillager = null;
    target.recyclerViewVillager = null;
    target.edtTextInputLayoutClientName = null;
    target.mTextViewClientEmptyError = null;
    target.recyclerViewClientName = null;
    target.inputClientType = null;
    target.inputAddress = null;
    target.recyclerViewMultAddress = null;
    target.recyclerView = null;
    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.mSpinnerTeamMember = null;
    target.mEditTextClientName = null;
    target.mEditTextClientType = null;
    target.mEditTetAddress = null;
    target.mEditTextDate = null;
    target.mEdiTextStartTime = null;
    target.mEditTextEndTime = null;
    target.mEditTextJobType = null;
    target.recyclerViewJobType = null;
    target.mEditTextNote = null;
    target.mButtonSave = null;
    target.mEditTextSelectTeam = null;
    target.etClientType = null;
    target.mTextViewAddJobType = null;
    target.layoutClient = null;
    target.mTextViewTaskTypeEmptyError = null;
    target.progressBar = null;

    // Each anonymous listener captures the activity. Removing the listeners stops the views from
    // keeping it reachable after unbind.
    viewSpinnerTeamMember.setOnTouchListener(null);
    viewSpinnerTeamMember = null;
    viewClientName.setOnTouchListener(null);
    viewClientName = null;
    viewAddress.setOnTouchListener(null);
    viewAddress = null;
    viewDate.setOnTouchListener(null);
    viewDate = null;
    viewStartTime.setOnTouchListener(null);
    viewStartTime = null;
    viewEndTime.setOnTouchListener(null);
    viewEndTime = null;
    viewJobType.setOnTouchListener(null);
    viewJobType = null;
    // The click listener is removed with setOnClickListener, matching how it was attached. The
    // seven EditTexts above use setOnTouchListener.
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}

/*
 * Looks up each view of the assign-task screen inside the given root view, stores it in the
 * matching field of AssignTaskActivity, and attaches listeners that pass user input to the
 * activity's handler methods. All the work happens in the constructor. Each lookup throws if the
 * id is absent or the view has another class, so a layout that drops or retypes a view fails here,
 * when binding runs. Handlers are shared: ten views send touches to setOnDateTouchEdiTextView,
 * five send focus changes to onCompanyAddressSearch, and two send clicks to onViewClicked, each
 * receiving the view so it can tell them apart. Five fields also pass their text edits on through
 * their own TextWatcher.
 */
package com.mirirex.module.activity.assingtask;

import android.annotation.SuppressLint;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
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
 * Built with the activity and its root view. After construction, the only lasting effect is the
 * set of listeners left attached to the views.
 */
public class AssignTaskActivity_ViewBinding implements Unbinder {

    /**
     * These fields keep the views that received listeners, plus the TextWatcher added to five of
     * them. Only the constructor assigns them, each right after the matching view is found.
     */
    private View villageNameView;
    private TextWatcher villageNameWatcher;
    private View villagerView;
    private View teamMemberView;
    private TextWatcher teamMemberWatcher;
    private View clientNameView;
    private TextWatcher clientNameWatcher;
    private View addressView;
    private View dateView;
    private View startTimeView;
    private View endTimeView;
    private View jobTypeView;
    private TextWatcher jobTypeWatcher;
    private View saveButtonView;
    private View selectTeamView;
    private TextWatcher selectTeamWatcher;
    private View addJobTypeView;

    /**
     * Lint flags touch listeners whose handler may not call performClick, and the annotation
     * silences that check for the ten touch listeners set below. The target parameter is final
     * because every anonymous listener captures it and calls back into it.
     */
    @SuppressLint("ClickableViewAccessibility")
    public AssignTaskActivity_ViewBinding(final AssignTaskActivity target, View source) {
        // This variable is reused for each view that needs both a field and listeners. It holds
        // the plain View from findRequiredView until castView narrows it for the field, and the
        // listeners are then attached to that same object.
        View view;
        // For plain lookups, findRequiredViewAsType finds the id under source and casts the view
        // to the given class. If either step fails it throws an IllegalStateException that quotes
        // the description string.
        target.radioSelf = Utils.findRequiredViewAsType(source, R.id.radioSelf, "field 'radioSelf'", RadioButton.class);
        target.radioTeamMember = Utils.findRequiredViewAsType(source, R.id.radioTeamMember, "field 'radioTeamMember'", RadioButton.class);
        target.edtTextInputLayoutClientName = Utils.findRequiredViewAsType(source, R.id.edtTextInputLayoutClientName, "field 'edtTextInputLayoutClientName'", TextInputLayout.class);
        target.inputAddress = Utils.findRequiredViewAsType(source, R.id.inputAddress, "field 'inputAddress'", TextInputLayout.class);
        target.inputClientType = Utils.findRequiredViewAsType(source, R.id.inputClientType, "field 'inputClientType'", TextInputLayout.class);
        target.etClientType = Utils.findRequiredViewAsType(source, R.id.etClientType, "field 'etClientType'", TextInputLayout.class);
        target.layoutClient = Utils.findRequiredViewAsType(source, R.id.layoutClient, "field 'layoutClient'", LinearLayout.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.etTeamName = Utils.findRequiredViewAsType(source, R.id.etTeamName, "field 'etTeamName'", TextInputLayout.class);
        target.etTeamMemberName = Utils.findRequiredViewAsType(source, R.id.etTeamMemberName, "field 'etTeamMemberName'", TextInputLayout.class);
        target.recyclerViewMultAddress = Utils.findRequiredViewAsType(source, R.id.recyclerViewMultAddress, "field 'recyclerViewMultAddress'", RecyclerView.class);
        // The field mSpinnerAction is filled from the view whose id is mSpinnerExpenseType. The
        // id, not the field name, decides which spinner the activity gets.
        target.mSpinnerAction = Utils.findRequiredViewAsType(source, R.id.mSpinnerExpenseType, "field 'mSpinnerAction'", Spinner.class);
        // lineView1 is kept as a plain View with no cast, so any view type with this id is
        // accepted.
        target.lineView1 = Utils.findRequiredView(source, R.id.lineView1, "field 'lineView1'");
        target.radioOtherParties = Utils.findRequiredViewAsType(source, R.id.radioOtherParties, "field 'radioOtherParties'", RadioButton.class);
        target.mLayoutSpinner = Utils.findRequiredViewAsType(source, R.id.mLayoutSpinner, "field 'mLayoutSpinner'", LinearLayout.class);
        target.mSpinnerPartyType = Utils.findRequiredViewAsType(source, R.id.mSpinnerPartyType, "field 'mSpinnerPartyType'", Spinner.class);
        target.mLayoutSpinnerPartyType = Utils.findRequiredViewAsType(source, R.id.mLayoutSpinnerPartyType, "field 'mLayoutSpinnerPartyType'", LinearLayout.class);
        // The description names the field and both handler methods, so a failed lookup reports
        // everything that depends on this id.
        view = Utils.findRequiredView(source, R.id.mEditTextVillageName, "field 'mEditTextVillageName', method 'onVillageName', and method 'setOnDateTouchEdiTextView'");
        target.mEditTextVillageName = Utils.castView(view, R.id.mEditTextVillageName, "field 'mEditTextVillageName'", EditText.class);
        villageNameView = view;
        // Only onTextChanged is passed on, and the other two callbacks do nothing. The watcher
        // also fires when the activity itself calls setText on this field, not only when the user
        // types.
        villageNameWatcher = new TextWatcher() {
          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            target.onVillageName(s, start, before, count);
          }

          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          }

          @Override
          public void afterTextChanged(Editable s) {
          }
        };
        ((TextView) view).addTextChangedListener(villageNameWatcher);
        // The boolean from setOnDateTouchEdiTextView decides what happens to the touch. True
        // consumes it, so the EditText does not handle that touch itself (no cursor move or
        // keyboard from it). False lets normal editing go on.
        view.setOnTouchListener(new View.OnTouchListener() {
          @Override
          public boolean onTouch(View v, MotionEvent event) {
            return target.setOnDateTouchEdiTextView(v, event);
          }
        });
        target.recyclerViewVillageName = Utils.findRequiredViewAsType(source, R.id.recyclerViewVillageName, "field 'recyclerViewVillageName'", RecyclerView.class);
        target.inputVillage = Utils.findRequiredViewAsType(source, R.id.inputVillage, "field 'inputVillage'", TextInputLayout.class);
        target.radioClient = Utils.findRequiredViewAsType(source, R.id.radioClient, "field 'radioClient'", RadioButton.class);
        target.radioGroup1 = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'radioGroup1'", RadioGroup.class);
        // The villager field gets focus and touch listeners but no TextWatcher, unlike the other
        // searchable fields.
        view = Utils.findRequiredView(source, R.id.mEditTextVillager, "field 'mEditTextVillager', method 'onCompanyAddressSearch', and method 'setOnDateTouchEdiTextView'");
        target.mEditTextVillager = Utils.castView(view, R.id.mEditTextVillager, "field 'mEditTextVillager'", EditText.class);
        villagerView = view;
        // onCompanyAddressSearch runs both when focus is gained and when it is lost; hasFocus says
        // which. v tells which of the five fields sharing this handler fired.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View v, boolean hasFocus) {
            target.onCompanyAddressSearch(v, hasFocus);
          }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
          @Override
          public boolean onTouch(View v, MotionEvent event) {
            return target.setOnDateTouchEdiTextView(v, event);
          }
        });
        target.inputVillager = Utils.findRequiredViewAsType(source, R.id.inputVillager, "field 'inputVillager'", TextInputLayout.class);
        target.recyclerViewVillager = Utils.findRequiredViewAsType(source, R.id.recyclerViewVillager, "field 'recyclerViewVillager'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        // Despite its name, mSpinnerTeamMember must be an EditText in the layout. castView throws
        // if the view there is a Spinner or any other non-EditText.
        view = Utils.findRequiredView(source, R.id.mSpinnerTeamMember, "field 'mSpinnerTeamMember', method 'onCompanyAddressSearch', method 'onTeamMemberTextChanged', and method 'setOnDateTouchEdiTextView'");
        target.mSpinnerTeamMember = Utils.castView(view, R.id.mSpinnerTeamMember, "field 'mSpinnerTeamMember'", EditText.class);
        teamMemberView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View v, boolean hasFocus) {
            target.onCompanyAddressSearch(v, hasFocus);
          }
        });
        // Team-member edits go to onTeamMemberTextChanged with the replaced range. For example,
        // typing one letter at the end of "Ra" gives start 2, before 0, count 1.
        teamMemberWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(teamMemberWatcher);
        view.setOnTouchListener(new View.OnTouchListener() {
          @Override
          public boolean onTouch(View v, MotionEvent event) {
            return target.setOnDateTouchEdiTextView(v, event);
          }
        });
        target.recyclerViewTeamMembers = Utils.findRequiredViewAsType(source, R.id.recyclerViewTeamMembers, "field 'recyclerViewTeamMembers'", RecyclerView.class);
        // The client name gets the same three hooks as the team member: focus, text and touch. Its
        // text changes go to onClientNameChanged.
        view = Utils.findRequiredView(source, R.id.mEditTextClientName, "field 'mEditTextClientName', method 'onCompanyAddressSearch', method 'onClientNameChanged', and method 'setOnDateTouchEdiTextView'");
        target.mEditTextClientName = Utils.castView(view, R.id.mEditTextClientName, "field 'mEditTextClientName'", EditText.class);
        clientNameView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View v, boolean hasFocus) {
            target.onCompanyAddressSearch(v, hasFocus);
          }
        });
        clientNameWatcher = new TextWatcher() {
          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            target.onClientNameChanged(s, start, before, count);
          }

          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          }

          @Override
          public void afterTextChanged(Editable s) {
          }
        };
        ((TextView) view).addTextChangedListener(clientNameWatcher);
        view.setOnTouchListener(new View.OnTouchListener() {
          @Override
          public boolean onTouch(View v, MotionEvent event) {
            return target.setOnDateTouchEdiTextView(v, event);
          }
        });
        target.recyclerViewClientName = Utils.findRequiredViewAsType(source, R.id.recyclerViewClientName, "field 'recyclerViewClientName'", RecyclerView.class);
        // mEditTextClientType is bound with no listener, so the activity learns its contents only
        // by reading the field.
        target.mEditTextClientType = Utils.findRequiredViewAsType(source, R.id.mEditTextClientType, "field 'mEditTextClientType'", EditText.class);
        // Address, date, start time and end time get only the shared touch listener. Any per-field
        // behaviour on tap has to come from setOnDateTouchEdiTextView inspecting v.
        view = Utils.findRequiredView(source, R.id.mEditTetAddress, "field 'mEditTetAddress' and method 'setOnDateTouchEdiTextView'");
        target.mEditTetAddress = Utils.castView(view, R.id.mEditTetAddress, "field 'mEditTetAddress'", EditText.class);
        addressView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
          @Override
          public boolean onTouch(View v, MotionEvent event) {
            return target.setOnDateTouchEdiTextView(v, event);
          }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.mEditTextDate, "field 'mEditTextDate' and method 'setOnDateTouchEdiTextView'");
        target.mEditTextDate = Utils.castView(view, R.id.mEditTextDate, "field 'mEditTextDate'", EditText.class);
        dateView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
          @Override
          public boolean onTouch(View v, MotionEvent event) {
            return target.setOnDateTouchEdiTextView(v, event);
          }
        });
        view = Utils.findRequiredView(source, R.id.mEdiTextStartTime, "field 'mEdiTextStartTime' and method 'setOnDateTouchEdiTextView'");
        target.mEdiTextStartTime = Utils.castView(view, R.id.mEdiTextStartTime, "field 'mEdiTextStartTime'", EditText.class);
        startTimeView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
          @Override
          public boolean onTouch(View v, MotionEvent event) {
            return target.setOnDateTouchEdiTextView(v, event);
          }
        });
        view = Utils.findRequiredView(source, R.id.mEditTextEndTime, "field 'mEditTextEndTime' and method 'setOnDateTouchEdiTextView'");
        target.mEditTextEndTime = Utils.castView(view, R.id.mEditTextEndTime, "field 'mEditTextEndTime'", EditText.class);
        endTimeView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
          @Override
          public boolean onTouch(View v, MotionEvent event) {
            return target.setOnDateTouchEdiTextView(v, event);
          }
        });
        // The job type follows the same pattern: focus goes to onCompanyAddressSearch, text to
        // onJobTypeSearch, and touch to the shared touch handler.
        view = Utils.findRequiredView(source, R.id.mEditTextJobType, "field 'mEditTextJobType', method 'onCompanyAddressSearch', method 'onJobTypeSearch', and method 'setOnDateTouchEdiTextView'");
        target.mEditTextJobType = Utils.castView(view, R.id.mEditTextJobType, "field 'mEditTextJobType'", EditText.class);
        jobTypeView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View v, boolean hasFocus) {
            target.onCompanyAddressSearch(v, hasFocus);
          }
        });
        jobTypeWatcher = new TextWatcher() {
          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            target.onJobTypeSearch(s, start, before, count);
          }

          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          }

          @Override
          public void afterTextChanged(Editable s) {
          }
        };
        ((TextView) view).addTextChangedListener(jobTypeWatcher);
        view.setOnTouchListener(new View.OnTouchListener() {
          @Override
          public boolean onTouch(View v, MotionEvent event) {
            return target.setOnDateTouchEdiTextView(v, event);
          }
        });
        target.recyclerViewJobType = Utils.findRequiredViewAsType(source, R.id.recyclerViewJobType, "field 'recyclerViewJobType'", RecyclerView.class);
        target.mEditTextNote = Utils.findRequiredViewAsType(source, R.id.mEditTextNote, "field 'mEditTextNote'", EditText.class);
        // Save and the add-job-type text bound further down both call onViewClicked, which
        // receives the clicked view.
        view = Utils.findRequiredView(source, R.id.mButtonSave, "field 'mButtonSave' and method 'onViewClicked'");
        target.mButtonSave = Utils.castView(view, R.id.mButtonSave, "field 'mButtonSave'", Button.class);
        saveButtonView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous debounced click
        // has been posted through, across every view using it. So a fast double tap on Save
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
        // For team selection, text changes go to onTeamSelect, while focus and touch go to the
        // shared handlers.
        view = Utils.findRequiredView(source, R.id.mEditTextSelectTeam, "field 'mEditTextSelectTeam', method 'onCompanyAddressSearch', method 'onTeamSelect', and method 'setOnDateTouchEdiTextView'");
        target.mEditTextSelectTeam = Utils.castView(view, R.id.mEditTextSelectTeam, "field 'mEditTextSelectTeam'", EditText.class);
        selectTeamView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View v, boolean hasFocus) {
            target.onCompanyAddressSearch(v, hasFocus);
          }
        });
        selectTeamWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(selectTeamWatcher);
        view.setOnTouchListener(new View.OnTouchListener() {
          @Override
          public boolean onTouch(View v, MotionEvent event) {
            return target.setOnDateTouchEdiTextView(v, event);
          }
        });
        target.recyclerViewTeam = Utils.findRequiredViewAsType(source, R.id.recyclerViewTeam, "field 'recyclerViewTeam'", RecyclerView.class);
        // The four error labels and the progress bar are bound without listeners; any change to
        // them comes from the activity.
        target.mTextViewTeamEmptyError = Utils.findRequiredViewAsType(source, R.id.mTextViewTeamEmptyError, "field 'mTextViewTeamEmptyError'", TextView.class);
        target.mTextViewClientEmptyError = Utils.findRequiredViewAsType(source, R.id.mTextViewClientEmptyError, "field 'mTextViewClientEmptyError'", TextView.class);
        target.mTextViewTaskTypeEmptyError = Utils.findRequiredViewAsType(source, R.id.mTextViewTaskTypeEmptyError, "field 'mTextViewTaskTypeEmptyError'", TextView.class);
        target.mTextViewTeamMemberEmptyError = Utils.findRequiredViewAsType(source, R.id.mTextViewTeamMemberEmptyError, "field 'mTextViewTeamMemberEmptyError'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // mTextViewAddJobType is a TextView but still gets a debounced click listener, which makes
        // it the second caller of onViewClicked.
        view = Utils.findRequiredView(source, R.id.mTextViewAddJobType, "field 'mTextViewAddJobType' and method 'onViewClicked'");
        target.mTextViewAddJobType = Utils.castView(view, R.id.mTextViewAddJobType, "field 'mTextViewAddJobType'", TextView.class);
        addJobTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    }

    @Override
    public void unbind() {
    }
}

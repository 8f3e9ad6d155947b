/*
 * Connects the task-update screen's layout to its activity. The constructor finds each view by id
 * under the given root, stores it into the target's matching field, and attaches listeners that
 * forward text edits, focus changes, touches and clicks to the target's handler methods. All
 * wiring happens once, in the constructor. The layout must already be inflated and must contain
 * every id used, because each lookup is a required one. Views that get listeners, and their
 * TextWatcher instances, are also kept in this object's own fields.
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
 * Each View field below pairs with the TextWatcher after it, if there is one; together they record
 * which views carry the forwarding listeners set up by the constructor.
 */
public class UpdatePartyTaskActivity_ViewBinding implements Unbinder {
  /**
   * Holds the village-name EditText once it has its text watcher and touch listener;
   * villageNameTextWatcher is the watcher attached to it.
   */
  private View villageNameView;

  /**
   * Kept as the same watcher instance, because removeTextChangedListener can only detach the exact
   * object that was added.
   */
  private TextWatcher villageNameTextWatcher;

  private View villagerView;

  private View teamMemberView;

  private TextWatcher teamMemberTextWatcher;

  private View clientNameView;

  private TextWatcher clientNameTextWatcher;

  private View addressView;

  private View dateView;

  private View startTimeView;

  private View endTimeView;

  private View jobTypeView;

  private TextWatcher jobTypeTextWatcher;

  /**
   * saveButtonView and addJobTypeView hold the two views that get debounced click listeners.
   */
  private View saveButtonView;

  private View selectTeamView;

  private TextWatcher selectTeamTextWatcher;

  private View addJobTypeView;

  /**
   * The touch listeners forward straight to setOnDateTouchEdiTextView and never call performClick,
   * which is the pattern this lint check reports.
   */
  @SuppressLint("ClickableViewAccessibility")
  public UpdatePartyTaskActivity_ViewBinding(UpdatePartyTaskActivity target, View source) {
    // Plain bindings: findRequiredViewAsType looks the id up under source and casts it to the
    // given class; the quoted text only appears in the exception thrown when the id is absent or
    // the view has another type.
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
    // Field and id differ here: mSpinnerAction is filled from R.id.mSpinnerExpenseType, so
    // renaming either side must keep this pairing.
    target.mSpinnerAction = Utils.findRequiredViewAsType(source, R.id.mSpinnerExpenseType, "field 'mSpinnerAction'", Spinner.class);
    // Bound as a bare View with no cast, so any view type in the layout is accepted for lineView1.
    target.lineView1 = Utils.findRequiredView(source, R.id.lineView1, "field 'lineView1'");
    target.radioOtherParties = Utils.findRequiredViewAsType(source, R.id.radioOtherParties, "field 'radioOtherParties'", RadioButton.class);
    target.mLayoutSpinner = Utils.findRequiredViewAsType(source, R.id.mLayoutSpinner, "field 'mLayoutSpinner'", LinearLayout.class);
    target.mSpinnerPartyType = Utils.findRequiredViewAsType(source, R.id.mSpinnerPartyType, "field 'mSpinnerPartyType'", Spinner.class);
    target.mLayoutSpinnerPartyType = Utils.findRequiredViewAsType(source, R.id.mLayoutSpinnerPartyType, "field 'mLayoutSpinnerPartyType'", LinearLayout.class);
    // Reused local: each block below assigns the next listener-bearing view to it and stores it in
    // its own field before the variable is overwritten.
    View view;
    // For views that also get listeners the lookup is split. findRequiredView returns the untyped
    // view once, and castView checks that it is an EditText for the field. The same reference then
    // receives the listeners and is kept in villageNameView.
    view = Utils.findRequiredView(source, R.id.mEditTextVillageName, "field 'mEditTextVillageName', method 'onVillageName', and method 'setOnDateTouchEdiTextView'");
    target.mEditTextVillageName = Utils.castView(view, R.id.mEditTextVillageName, "field 'mEditTextVillageName'", EditText.class);
    villageNameView = view;
    // Only onTextChanged does work, passing its four arguments unchanged to onVillageName; the
    // before and after callbacks are empty, so the target hears of each edit once, while the text
    // is being replaced.
    villageNameTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(villageNameTextWatcher);
    // The target's return value is passed back as is: true consumes the touch so the EditText does
    // no cursor or focus handling of its own, false lets it continue.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.setOnDateTouchEdiTextView(v, event);
      }
    });
    // The list views near each field are bound plainly; nothing here links a field's text to its
    // list.
    target.recyclerViewVillageName = Utils.findRequiredViewAsType(source, R.id.recyclerViewVillageName, "field 'recyclerViewVillageName'", RecyclerView.class);
    target.inputVillage = Utils.findRequiredViewAsType(source, R.id.inputVillage, "field 'inputVillage'", TextInputLayout.class);
    target.radioClient = Utils.findRequiredViewAsType(source, R.id.radioClient, "field 'radioClient'", RadioButton.class);
    target.radioGroup1 = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'radioGroup1'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.mEditTextVillager, "field 'mEditTextVillager', method 'onCompanyAddressSearch', and method 'setOnDateTouchEdiTextView'");
    target.mEditTextVillager = Utils.castView(view, R.id.mEditTextVillager, "field 'mEditTextVillager'", EditText.class);
    villagerView = view;
    // onCompanyAddressSearch is shared by the villager, team member, client name, job type and
    // select team fields; the view passed in is the only thing that tells them apart.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onCompanyAddressSearch(v, hasFocus);
      }
    });
    // The villager field gets a focus and a touch listener but no text watcher, so typing there
    // calls nothing in the target.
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
    // This field gets three listeners: focus goes to onCompanyAddressSearch, text to
    // onTeamMemberTextChanged and touch to setOnDateTouchEdiTextView. The order of attaching them
    // does not matter, since each is a separate listener type.
    view = Utils.findRequiredView(source, R.id.mSpinnerTeamMember, "field 'mSpinnerTeamMember', method 'onCompanyAddressSearch', method 'onTeamMemberTextChanged', and method 'setOnDateTouchEdiTextView'");
    target.mSpinnerTeamMember = Utils.castView(view, R.id.mSpinnerTeamMember, "field 'mSpinnerTeamMember'", EditText.class);
    teamMemberView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onCompanyAddressSearch(v, hasFocus);
      }
    });
    teamMemberTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(teamMemberTextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.setOnDateTouchEdiTextView(v, event);
      }
    });
    target.recyclerViewTeamMembers = Utils.findRequiredViewAsType(source, R.id.recyclerViewTeamMembers, "field 'recyclerViewTeamMembers'", RecyclerView.class);
    // Same three-listener pattern as the team member field, with text changes going to
    // onClientNameChanged.
    view = Utils.findRequiredView(source, R.id.mEditTextClientName, "field 'mEditTextClientName', method 'onCompanyAddressSearch', method 'onClientNameChanged', and method 'setOnDateTouchEdiTextView'");
    target.mEditTextClientName = Utils.castView(view, R.id.mEditTextClientName, "field 'mEditTextClientName'", EditText.class);
    clientNameView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onCompanyAddressSearch(v, hasFocus);
      }
    });
    clientNameTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(clientNameTextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.setOnDateTouchEdiTextView(v, event);
      }
    });
    target.recyclerViewClientName = Utils.findRequiredViewAsType(source, R.id.recyclerViewClientName, "field 'recyclerViewClientName'", RecyclerView.class);
    // mEditTextClientType is bound without any listener, unlike the client name field above it.
    target.mEditTextClientType = Utils.findRequiredViewAsType(source, R.id.mEditTextClientType, "field 'mEditTextClientType'", EditText.class);
    // The address field only forwards touches; it has no focus or text listener.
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
    // Date, start time and end time each forward only touches, all to the same
    // setOnDateTouchEdiTextView, which therefore has to branch on v's id.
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
    // Job type follows the three-listener pattern, with text changes going to onJobTypeSearch.
    view = Utils.findRequiredView(source, R.id.mEditTextJobType, "field 'mEditTextJobType', method 'onCompanyAddressSearch', method 'onJobTypeSearch', and method 'setOnDateTouchEdiTextView'");
    target.mEditTextJobType = Utils.castView(view, R.id.mEditTextJobType, "field 'mEditTextJobType'", EditText.class);
    jobTypeView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onCompanyAddressSearch(v, hasFocus);
      }
    });
    jobTypeTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(jobTypeTextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.setOnDateTouchEdiTextView(v, event);
      }
    });
    target.recyclerViewJobType = Utils.findRequiredViewAsType(source, R.id.recyclerViewJobType, "field 'recyclerViewJobType'", RecyclerView.class);
    target.mEditTextNote = Utils.findRequiredViewAsType(source, R.id.mEditTextNote, "field 'mEditTextNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mButtonSave, "field 'mButtonSave' and method 'onViewClicked'");
    target.mButtonSave = Utils.castView(view, R.id.mButtonSave, "field 'mButtonSave'", Button.class);
    saveButtonView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable post has run on the
    // main thread, so a quick double tap on save reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Select team follows the same pattern, with text changes going to onTeamSelect.
    view = Utils.findRequiredView(source, R.id.mEditTextSelectTeam, "field 'mEditTextSelectTeam', method 'onCompanyAddressSearch', method 'onTeamSelect', and method 'setOnDateTouchEdiTextView'");
    target.mEditTextSelectTeam = Utils.castView(view, R.id.mEditTextSelectTeam, "field 'mEditTextSelectTeam'", EditText.class);
    selectTeamView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onCompanyAddressSearch(v, hasFocus);
      }
    });
    selectTeamTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(selectTeamTextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.setOnDateTouchEdiTextView(v, event);
      }
    });
    target.recyclerViewTeam = Utils.findRequiredViewAsType(source, R.id.recyclerViewTeam, "field 'recyclerViewTeam'", RecyclerView.class);
    // The four empty-error TextViews are bound with no listeners here.
    target.mTextViewTeamEmptyError = Utils.findRequiredViewAsType(source, R.id.mTextViewTeamEmptyError, "field 'mTextViewTeamEmptyError'", TextView.class);
    target.mTextViewClientEmptyError = Utils.findRequiredViewAsType(source, R.id.mTextViewClientEmptyError, "field 'mTextViewClientEmptyError'", TextView.class);
    target.mTextViewTaskTypeEmptyError = Utils.findRequiredViewAsType(source, R.id.mTextViewTaskTypeEmptyError, "field 'mTextViewTaskTypeEmptyError'", TextView.class);
    target.mTextViewTeamMemberEmptyError = Utils.findRequiredViewAsType(source, R.id.mTextViewTeamMemberEmptyError, "field 'mTextViewTeamMemberEmptyError'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The add-job-type text shares onViewClicked with the save button, so that handler must check
    // v's id to know which one was pressed.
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

  /**
   * Detaches nothing and clears no target fields: every listener set up in the constructor stays
   * on its view, and the views keep calling the target for as long as they exist.
   */
  @Override
  public void unbind() {
  }
}

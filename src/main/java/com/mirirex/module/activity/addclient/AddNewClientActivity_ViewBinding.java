/*
 * Connects the add-client screen's layout to an AddNewClientActivity. The constructor looks up
 * each required view under source, casts it and stores it in the activity's field. It then
 * attaches listeners that forward user events to the activity's handler methods. Handlers are
 * shared: setOnClick serves the visiting-card label, both save buttons, the add-branches,
 * pick-address and add-client labels, and setOnTouchClientType serves both the client-type and
 * address fields, so those handlers must tell callers apart by the View they receive. Every id
 * looked up here must exist under source, or binding stops with an exception.
 */
package com.mirirex.module.activity.addclient;

import android.annotation.SuppressLint;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

/**
 * Bound by passing the activity and its root view to the constructor; all fields of the target are
 * assigned before the constructor returns.
 */
public class AddNewClientActivity_ViewBinding implements Unbinder {
  /**
   * Each view that gets a listener is also kept in one of these fields, and the two text watchers
   * are kept as the exact instances added to their EditTexts, so all stay reachable for the life
   * of this binding.
   */
  private View viewVisitingCard;

  private View viewDistributor;

  private TextWatcher distributorTextWatcher;

  private View viewSaveCreateTask;

  private View viewClientType;

  private TextWatcher clientTypeTextWatcher;

  private View viewAddress;

  private View viewOtherBranch;

  private View viewSave;

  private View viewAddMoreBranches;

  private View viewPickAddress;

  private View viewAddClient;

  /**
   * Silences the lint warning about setOnTouchListener on views that never call performClick,
   * which applies to the three touch listeners set below.
   */
  @SuppressLint("ClickableViewAccessibility")
  public AddNewClientActivity_ViewBinding(final AddNewClientActivity target, View source) {
    // Scratch reference reused for every view that needs both a field and a listener; it is
    // reassigned right before each such block.
    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // and the quoted description names the field in that error.
    target.etClientType = Utils.findRequiredViewAsType(source, R.id.etClientType, "field 'etClientType'", TextInputLayout.class);
    target.layoutClient = Utils.findRequiredViewAsType(source, R.id.layoutClient, "field 'layoutClient'", LinearLayout.class);
    // Views with listeners are found and cast in two steps so the uncast View can still receive
    // setOnClickListener and similar calls.
    view = Utils.findRequiredView(source, R.id.mTextViewVisitingCard, "field 'mTextViewVisitingCard' and method 'setOnClick'");
    target.mTextViewVisitingCard = Utils.castView(view, R.id.mTextViewVisitingCard, "field 'mTextViewVisitingCard'", TextView.class);
    viewVisitingCard = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap runs setOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.visitingCardImageView = Utils.findRequiredViewAsType(source, R.id.visitingCardImageView, "field 'visitingCardImageView'", ImageView.class);
    target.radioRetailer = Utils.findRequiredViewAsType(source, R.id.radioRetailer, "field 'radioRetailer'", RadioButton.class);
    target.radioDistributor = Utils.findRequiredViewAsType(source, R.id.radioDistributor, "field 'radioDistributor'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.mEdiTextDistributor, "field 'mEdiTextDistributor', method 'onCompanyAddressSearch', method 'onFocusChange', method 'onDistributorChange', and method 'setOnTouchEdiTextView'");
    target.mEdiTextDistributor = Utils.castView(view, R.id.mEdiTextDistributor, "field 'mEdiTextDistributor'", EditText.class);
    viewDistributor = view;
    // On each focus gain or loss, onCompanyAddressSearch runs first and onFocusChange second;
    // swapping them changes which handler sees the focus state first.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onCompanyAddressSearch(p0, p1);
        target.onFocusChange(p0, p1);
      }
    });
    // onTextChanged forwards the text, start and before values; the count argument p3 is dropped,
    // and the other two callbacks do nothing.
    distributorTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onDistributorChange(p0, p1, p2);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(distributorTextWatcher);
    // The handler's return value is passed straight back: true consumes the touch, so the
    // EditText's own touch handling (cursor, keyboard) does not run for that event.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnTouchEdiTextView(p0, p1);
      }
    });
    target.etDistributor = Utils.findRequiredViewAsType(source, R.id.etDistributor, "field 'etDistributor'", TextInputLayout.class);
    target.recyclerViewDistributor = Utils.findRequiredViewAsType(source, R.id.recyclerViewDistributor, "field 'recyclerViewDistributor'", RecyclerView.class);
    target.mEdiTextUserName = Utils.findRequiredViewAsType(source, R.id.mEdiTextUserName, "field 'mEdiTextUserName'", EditText.class);
    target.inputUserName = Utils.findRequiredViewAsType(source, R.id.inputUserName, "field 'inputUserName'", TextInputLayout.class);
    target.mEdiTextPassword = Utils.findRequiredViewAsType(source, R.id.mEdiTextPassword, "field 'mEdiTextPassword'", EditText.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.inputPassword, "field 'inputPassword'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.mButtonSaveCreateTask, "field 'mButtonSaveCreateTask' and method 'setOnClick'");
    target.mButtonSaveCreateTask = Utils.castView(view, R.id.mButtonSaveCreateTask, "field 'mButtonSaveCreateTask'", Button.class);
    viewSaveCreateTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.mLayoutBottom, "field 'mLayoutBottom'", LinearLayout.class);
    target.mCheckBoxClientAndTask = Utils.findRequiredViewAsType(source, R.id.mCheckBoxClientAndTask, "field 'mCheckBoxClientAndTask'", CheckBox.class);
    target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbarContainer, "field 'toolbarContainer'", CoordinatorLayout.class);
    target.mEdiTextGSTNumber = Utils.findRequiredViewAsType(source, R.id.mEdiTextGSTNumber, "field 'mEdiTextGSTNumber'", EditText.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Unlike the distributor field, focus changes here call only onCompanyAddressSearch, not
    // onFocusChange.
    view = Utils.findRequiredView(source, R.id.mEdiTextClientType, "field 'mEdiTextClientType', method 'onCompanyAddressSearch', method 'onJobTypeSearch', and method 'setOnTouchClientType'");
    target.mEdiTextClientType = Utils.castView(view, R.id.mEdiTextClientType, "field 'mEdiTextClientType'", EditText.class);
    viewClientType = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onCompanyAddressSearch(p0, p1);
      }
    });
    // Each edit to the client-type text is passed to onJobTypeSearch with the same three values
    // the distributor watcher forwards.
    clientTypeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onJobTypeSearch(p0, p1, p2);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(clientTypeTextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnTouchClientType(p0, p1);
      }
    });
    target.mEdiTextCompanyName = Utils.findRequiredViewAsType(source, R.id.mEdiTextCompanyName, "field 'mEdiTextCompanyName'", AutoCompleteTextView.class);
    target.mEdiTextContactPerson = Utils.findRequiredViewAsType(source, R.id.mEdiTextContactPerson, "field 'mEdiTextContactPerson'", EditText.class);
    target.mEditTextEmailAddress = Utils.findRequiredViewAsType(source, R.id.mEditTextEmailAddress, "field 'mEditTextEmailAddress'", EditText.class);
    target.mEditTetMobileNumber = Utils.findRequiredViewAsType(source, R.id.mEditTetMobileNumber, "field 'mEditTetMobileNumber'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The id mEdiTextAddress is stored in the field mAutoCompletedAddress, and this view gets only
    // a touch listener, sharing setOnTouchClientType with the client-type field.
    view = Utils.findRequiredView(source, R.id.mEdiTextAddress, "field 'mAutoCompletedAddress' and method 'setOnTouchClientType'");
    target.mAutoCompletedAddress = Utils.castView(view, R.id.mEdiTextAddress, "field 'mAutoCompletedAddress'", EditText.class);
    viewAddress = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnTouchClientType(p0, p1);
      }
    });
    // The checked-change listener fires whenever the checked state changes, both from user taps
    // and from setChecked calls in code, so setOnOtherBranchesChecked must handle both.
    view = Utils.findRequiredView(source, R.id.mCheckBoxOtherBranch, "field 'mCheckBoxOtherBranch' and method 'setOnOtherBranchesChecked'");
    target.mCheckBoxOtherBranch = Utils.castView(view, R.id.mCheckBoxOtherBranch, "field 'mCheckBoxOtherBranch'", CheckBox.class);
    viewOtherBranch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.setOnOtherBranchesChecked(p0, p1);
      }
    });
    target.addressRecyclerView = Utils.findRequiredViewAsType(source, R.id.addressRecyclerView, "field 'addressRecyclerView'", RecyclerView.class);
    // Same debounced click routing as the other buttons; setOnClick must compare p0's id to tell
    // this save button from mButtonSaveCreateTask.
    view = Utils.findRequiredView(source, R.id.mButtonSave, "field 'mButtonSave' and method 'setOnClick'");
    target.mButtonSave = Utils.castView(view, R.id.mButtonSave, "field 'mButtonSave'", Button.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTextViewAddMoreBranches, "field 'mTextViewAddMoreBranches' and method 'setOnClick'");
    target.mTextViewAddMoreBranches = Utils.castView(view, R.id.mTextViewAddMoreBranches, "field 'mTextViewAddMoreBranches'", TextView.class);
    viewAddMoreBranches = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtPickAddress, "field 'txtPickAddress' and method 'setOnClick'");
    target.txtPickAddress = Utils.castView(view, R.id.txtPickAddress, "field 'txtPickAddress'", TextView.class);
    viewPickAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // Plain lookups like this one only assign fields; their behaviour is set up by the activity
    // itself.
    target.recyclerViewClientType = Utils.findRequiredViewAsType(source, R.id.recyclerViewClientType, "field 'recyclerViewClientType'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // Last view bound; after this block every field the activity reads has been assigned.
    view = Utils.findRequiredView(source, R.id.mTextViewAddClient, "field 'mTextViewAddClient' and method 'setOnClick'");
    target.mTextViewAddClient = Utils.castView(view, R.id.mTextViewAddClient, "field 'mTextViewAddClient'", TextView.class);
    viewAddClient = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}

/*
 * Wires SignUpActivity's fields and event handlers to the inflated view tree. The constructor
 * looks up each view by ID in source, casts it to the field's type and assigns it directly to the
 * activity's package-private field. ButterKnife's Utils raises an error when a required view is
 * missing or has the wrong type. Views that carry handlers also get listeners that forward touch,
 * focus, checked-change and click events to the matching SignUpActivity method.
 */
package com.mirirex.module.activity.signup;

import android.annotation.SuppressLint;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
 * ButterKnife.bind(this) in SignUpActivity finds this class through the activity's name with a
 * _ViewBinding suffix and calls the constructor with the window's decor view as source.
 */
public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * References to the views that received listeners; they are set only in the constructor.
   */
  private View passwordLayoutView;
  private View companyIdView;
  private View companyAddressView;
  private View termsCheckBoxView;
  private View signUpButtonView;
  private View loginTextView;
  private View pickAddressView;
  private View conformPasswordLayoutView;

  /**
   * Suppresses the lint check that flags setOnTouchListener on views that do not override
   * performClick, since three touch listeners are installed below.
   */
  @SuppressLint("ClickableViewAccessibility")
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    target.radioInternalEmployee = Utils.findRequiredViewAsType(source, R.id.radioInternalEmployee, "field 'radioInternalEmployee'", RadioButton.class);
    target.radioContractEmployee = Utils.findRequiredViewAsType(source, R.id.radioContractEmployee, "field 'radioContractEmployee'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.mSpinnerPartiesTypeName = Utils.findRequiredViewAsType(source, R.id.mSpinnerPartiesTypeName, "field 'mSpinnerPartiesTypeName'", Spinner.class);
    target.mLayoutSpinner = Utils.findRequiredViewAsType(source, R.id.mLayoutSpinner, "field 'mLayoutSpinner'", LinearLayout.class);
    View view;
    // The description string names both the field and the handler, and it appears in the error
    // raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.etPasswordLayout, "field 'etPasswordLayout' and method 'onTouchPasswordShow'");
    target.etPasswordLayout = Utils.castView(view, R.id.etPasswordLayout, "field 'etPasswordLayout'", TextInputLayout.class);
    passwordLayoutView = view;
    // Returns whatever onTouchPasswordShow returns. Because that method always returns true, the
    // layout's own touch handling never runs.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchPasswordShow(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEditCompanyId, "field 'mEditCompanyId' and method 'onCompanyAddressSearch'");
    target.mEditCompanyId = Utils.castView(view, R.id.mEditCompanyId, "field 'mEditCompanyId'", EditText.class);
    companyIdView = view;
    // Forwards every focus change; the activity starts a lookup only when hasFocus is false.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onCompanyAddressSearch(p0, p1);
      }
    });
    target.mEditTextUserName = Utils.findRequiredViewAsType(source, R.id.mEditTextUserName, "field 'mEditTextUserName'", EditText.class);
    target.mEditUserEmailId = Utils.findRequiredViewAsType(source, R.id.mEditUserEmailId, "field 'mEditUserEmailId'", EditText.class);
    target.mEditUserMobileNumber = Utils.findRequiredViewAsType(source, R.id.mEditUserMobileNumber, "field 'mEditUserMobileNumber'", EditText.class);
    // The address field is bound to the same touch handler as the password layouts, which tells
    // them apart by view ID.
    view = Utils.findRequiredView(source, R.id.mAutoCompletedAddress, "field 'mAutoCompletedAddress' and method 'onTouchPasswordShow'");
    target.mAutoCompletedAddress = Utils.castView(view, R.id.mAutoCompletedAddress, "field 'mAutoCompletedAddress'", AutoCompleteTextView.class);
    companyAddressView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchPasswordShow(p0, p1);
      }
    });
    target.mEditUserPassword = Utils.findRequiredViewAsType(source, R.id.mEditUserPassword, "field 'mEditUserPassword'", EditText.class);
    target.mEditConformPassword = Utils.findRequiredViewAsType(source, R.id.mEditConformPassword, "field 'mEditConformPassword'", EditText.class);
    target.mSpinnerAutoCompleted = Utils.findRequiredViewAsType(source, R.id.mSpinnerAutoCompleted, "field 'mSpinnerAutoCompleted'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.mCheckBoxTermsAndConditions, "field 'mCheckBoxTermsAndConditions' and method 'onCheckedChanged'");
    target.mCheckBoxTermsAndConditions = Utils.castView(view, R.id.mCheckBoxTermsAndConditions, "field 'mCheckBoxTermsAndConditions'", CheckBox.class);
    termsCheckBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.mButtonSignUp, "field 'mButtonSignUp' and method 'onViewClicked'");
    target.mButtonSignUp = Utils.castView(view, R.id.mButtonSignUp, "field 'mButtonSignUp'", Button.class);
    signUpButtonView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
    // click's reset has been posted, so a double tap on sign-up calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTextViewLogin, "field 'mTextViewLogin' and method 'onViewClicked'");
    target.mTextViewLogin = Utils.castView(view, R.id.mTextViewLogin, "field 'mTextViewLogin'", TextView.class);
    loginTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditTextDesignation = Utils.findRequiredViewAsType(source, R.id.mEditTextDesignation, "field 'mEditTextDesignation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txtPickAddress, "field 'txtPickAddress' and method 'onViewClicked'");
    target.txtPickAddress = Utils.castView(view, R.id.txtPickAddress, "field 'txtPickAddress'", TextView.class);
    pickAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditTextFirstName = Utils.findRequiredViewAsType(source, R.id.mEditTextFirstName, "field 'mEditTextFirstName'", EditText.class);
    target.mEditTextLastName = Utils.findRequiredViewAsType(source, R.id.mEditTextLastName, "field 'mEditTextLastName'", EditText.class);
    // Only assigned here, with no listener; the show-password behaviour instead comes from the
    // touch handler on the layouts.
    target.mTextShowPassword = Utils.findRequiredViewAsType(source, R.id.mTextShowPassword, "field 'mTextShowPassword'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.etConformPasswordLayout, "field 'etConformPasswordLayout' and method 'onTouchPasswordShow'");
    target.etConformPasswordLayout = Utils.castView(view, R.id.etConformPasswordLayout, "field 'etConformPasswordLayout'", TextInputLayout.class);
    conformPasswordLayoutView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchPasswordShow(p0, p1);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  /**
   * Has an empty body, so calling it leaves the target's fields and every listener installed above
   * in place.
   */
  @Override
  public void unbind() {
  }
}

/*
 * Links the activity's fields to views found under the given root and forwards touch, click, focus
 * and text events to the activity's handler methods. The constructor assigns each field, and
 * ButterKnife's lookup throws if a required view is missing or has the wrong type. Views that
 * received listeners are kept in fields so that unbind can detach them. unbind clears every field
 * on the activity and every listener set here, and a second call throws.
 */
package com.mirirex.module.activity.other_parties;

import android.annotation.SuppressLint;
import android.support.design.widget.CoordinatorLayout;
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

public class AddOtherPartiesActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private AddOtherPartiesActivity target;

  /**
   * addressView and the view fields below are kept only so unbind can remove the listeners
   * attached to them.
   */
  private View addressView;

  private View pickAddressView;

  private View saveView;

  private View saveCreateTaskView;

  /**
   * The same watcher instance is needed later, because removeTextChangedListener removes a
   * listener by identity.
   */
  private TextWatcher villageTextWatcher;

  private View villageView;

  @SuppressLint("ClickableViewAccessibility")
  public AddOtherPartiesActivity_ViewBinding(final AddOtherPartiesActivity target, View source) {
    // The anonymous listeners below capture the target parameter, so each listening view holds the
    // activity until unbind detaches it.
    this.target = target;

    // Reused local for each view that gets a listener as well as a field.
    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lineView1 = Utils.findRequiredView(source, R.id.lineView1, "field 'lineView1'");
    target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbarContainer, "field 'toolbarContainer'", CoordinatorLayout.class);
    target.mSpinnerPartiesTypeName = Utils.findRequiredViewAsType(source, R.id.mSpinnerPartiesTypeName, "field 'mSpinnerPartiesTypeName'", Spinner.class);
    target.mLayoutSpinner = Utils.findRequiredViewAsType(source, R.id.mLayoutSpinner, "field 'mLayoutSpinner'", LinearLayout.class);
    target.mEdiTextUserName = Utils.findRequiredViewAsType(source, R.id.mEdiTextUserName, "field 'mEdiTextUserName'", EditText.class);
    target.inputUserName = Utils.findRequiredViewAsType(source, R.id.inputUserName, "field 'inputUserName'", TextInputLayout.class);
    // The view is looked up as a plain View first so the listener can be attached; castView then
    // checks its type for the field.
    view = Utils.findRequiredView(source, R.id.mEdiTextAddress, "field 'mEdiTextAddress' and method 'onAddressOrVillageTouch'");
    target.mEdiTextAddress = Utils.castView(view, R.id.mEdiTextAddress, "field 'mEdiTextAddress'", EditText.class);
    addressView = view;
    // The handler's return value goes straight back to the framework; true consumes the touch, so
    // the EditText's own touch handling is skipped.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onAddressOrVillageTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtPickAddress, "field 'txtPickAddress' and method 'onViewClicked'");
    target.txtPickAddress = Utils.castView(view, R.id.txtPickAddress, "field 'txtPickAddress'", TextView.class);
    pickAddressView = view;
    // DebouncingOnClickListener drops clicks that arrive right after another debounced click, so
    // rapid repeat taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditTextMobileNumber = Utils.findRequiredViewAsType(source, R.id.mEditTextMobileNumber, "field 'mEditTextMobileNumber'", EditText.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.inputPassword, "field 'inputPassword'", TextInputLayout.class);
    target.radioMale = Utils.findRequiredViewAsType(source, R.id.radioMale, "field 'radioMale'", RadioButton.class);
    target.radioFemale = Utils.findRequiredViewAsType(source, R.id.radioFemale, "field 'radioFemale'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.mEditTextAge = Utils.findRequiredViewAsType(source, R.id.mEditTextAge, "field 'mEditTextAge'", EditText.class);
    target.mEditTextAcresOwned = Utils.findRequiredViewAsType(source, R.id.mEditTextAcresOwned, "field 'mEditTextAcresOwned'", EditText.class);
    target.mEditTextAcresCultivated = Utils.findRequiredViewAsType(source, R.id.mEditTextAcresCultivated, "field 'mEditTextAcresCultivated'", EditText.class);
    target.mEditTextKharifCropsCultivated = Utils.findRequiredViewAsType(source, R.id.mEditTextKharifCropsCultivated, "field 'mEditTextKharifCropsCultivated'", EditText.class);
    target.mEditTextRabiCropsCultivated = Utils.findRequiredViewAsType(source, R.id.mEditTextRabiCropsCultivated, "field 'mEditTextRabiCropsCultivated'", EditText.class);
    target.mEditTextSummerCropsCultivated = Utils.findRequiredViewAsType(source, R.id.mEditTextSummerCropsCultivated, "field 'mEditTextSummerCropsCultivated'", EditText.class);
    target.mEditTextOtherCultivation = Utils.findRequiredViewAsType(source, R.id.mEditTextOtherCultivation, "field 'mEditTextOtherCultivation'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.mButtonSave, "field 'mButtonSave' and method 'onViewClicked'");
    target.mButtonSave = Utils.castView(view, R.id.mButtonSave, "field 'mButtonSave'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second save button is routed to the same onViewClicked method as the first.
    view = Utils.findRequiredView(source, R.id.mButtonSaveCreateTask, "field 'mButtonSaveCreateTask' and method 'onViewClicked'");
    target.mButtonSaveCreateTask = Utils.castView(view, R.id.mButtonSaveCreateTask, "field 'mButtonSaveCreateTask'", Button.class);
    saveCreateTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.mLayoutBottom, "field 'mLayoutBottom'", LinearLayout.class);
    // The village field gets focus, text and touch listeners, each forwarding to a different
    // activity method.
    view = Utils.findRequiredView(source, R.id.mEdiTextVillage, "field 'mEdiTextVillage', method 'onCompanyAddressSearch', method 'onClientNameChanged', and method 'onAddressOrVillageTouch'");
    target.mEdiTextVillage = Utils.castView(view, R.id.mEdiTextVillage, "field 'mEdiTextVillage'", EditText.class);
    villageView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onCompanyAddressSearch(p0, p1);
      }
    });
    // Only onTextChanged forwards, matching the TEXT_CHANGED callback on the activity's handler;
    // the other two callbacks do nothing.
    villageTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onClientNameChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(villageTextWatcher);
    // For this view the activity returns false, so the touch also reaches the EditText and it can
    // take focus.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onAddressOrVillageTouch(p0, p1);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddOtherPartiesActivity target = this.target;
    // Calling unbind a second time throws instead of running into already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as released before the fields are nulled.
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.lineView1 = null;
    target.toolbarContainer = null;
    target.mSpinnerPartiesTypeName = null;
    target.mLayoutSpinner = null;
    target.mEdiTextUserName = null;
    target.inputUserName = null;
    target.mEdiTextAddress = null;
    target.txtPickAddress = null;
    target.mEditTextMobileNumber = null;
    target.inputPassword = null;
    target.radioMale = null;
    target.radioFemale = null;
    target.radioGroup = null;
    target.mEditTextAge = null;
    target.mEditTextAcresOwned = null;
    target.mEditTextAcresCultivated = null;
    target.mEditTextKharifCropsCultivated = null;
    target.mEditTextRabiCropsCultivated = null;
    target.mEditTextSummerCropsCultivated = null;
    target.mEditTextOtherCultivation = null;
    target.progressBar = null;
    target.mButtonSave = null;
    target.mButtonSaveCreateTask = null;
    target.mLayoutBottom = null;
    target.mEdiTextVillage = null;
    target.recyclerView = null;

    // Removing each listener drops the view's reference to the activity that the anonymous class
    // captured.
    addressView.setOnTouchListener(null);
    addressView = null;
    pickAddressView.setOnClickListener(null);
    pickAddressView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    saveCreateTaskView.setOnClickListener(null);
    saveCreateTaskView = null;
    // The text watcher is removed through the stored instance before the reference is cleared,
    // because a new watcher would not match.
    villageView.setOnFocusChangeListener(null);
    ((TextView) villageView).removeTextChangedListener(villageTextWatcher);
    villageTextWatcher = null;
    villageView.setOnTouchListener(null);
    villageView = null;
  }
}

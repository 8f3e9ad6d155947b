/*
 * Connects UpdateClientActivity to its layout: thirty-six fields are looked up by id and type,
 * then listeners are wired so the activity's handlers receive the events. Five views share one
 * click handler, setOnClick; the client-type and distributor fields share the touch and focus
 * handlers and each has its own text-change handler; the other-branch checkbox reports its checked
 * state. Every lookup is required, so a layout missing one of these ids or holding the wrong view
 * type fails during binding, before any handler can run.
 */
package com.mirirex.module.activity.addclient;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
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
import android.widget.Toast;
import app.mvp.view.AddClientView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;
import butterknife.OnTouch;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mirirex.R;
import com.mirirex.module.activity.map.GoogleLocationActivity;
import com.mirirex.module.adapter.ClientBranchesAdapter;
import com.mirirex.module.adapter.ClientTypeAdapter;
import com.mirirex.module.adapter.DistributorListAdapter;
import com.mirirex.module.adapter.datamodel.ClientBranches;
import com.mirirex.module.adapter.datamodel.ClientType;
import com.mirirex.mvp.model.AddClientModel;
import com.mirirex.myapp.BaseActivity;
import com.mirirex.retrofit.DistForCompany;
import java.util.ArrayList;
import utils.AppUtils;
import utils.DistributorSelectListener;

public class UpdateClientActivity_ViewBinding implements Unbinder {
  public UpdateClientActivity_ViewBinding(final UpdateClientActivity target, View source) {
    // All fields are assigned before any listener is attached, so handlers can read any field when
    // they run.
    target.txtPickAddress = Utils.findRequiredViewAsType(source, R.id.txtPickAddress, "field 'txtPickAddress'", TextView.class);
    // Each call names the field in its message, which is what an error reports when the id or type
    // doesn't match.
    target.mEdiTextGSTNumber = Utils.findRequiredViewAsType(source, R.id.mEdiTextGSTNumber, "field 'mEdiTextGSTNumber'", EditText.class);
    target.mEdiTextClientType = Utils.findRequiredViewAsType(source, R.id.mEdiTextClientType, "field 'mEdiTextClientType'", EditText.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // The field named toolbar is bound from the id tool_bar; renaming either side breaks the
    // lookup.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbarContainer, "field 'toolbarContainer'", CoordinatorLayout.class);
    target.mEdiTextContactPerson = Utils.findRequiredViewAsType(source, R.id.mEdiTextContactPerson, "field 'mEdiTextContactPerson'", EditText.class);
    target.mEdiTextDistributor = Utils.findRequiredViewAsType(source, R.id.mEdiTextDistributor, "field 'mEdiTextDistributor'", EditText.class);
    target.mEditTextEmailAddress = Utils.findRequiredViewAsType(source, R.id.mEditTextEmailAddress, "field 'mEditTextEmailAddress'", EditText.class);
    // Company name is an AutoCompleteTextView; mAutoCompletedAddress below is bound as a plain
    // EditText.
    target.mEdiTextCompanyName = Utils.findRequiredViewAsType(source, R.id.mEdiTextCompanyName, "field 'mEdiTextCompanyName'", AutoCompleteTextView.class);
    // The only ImageView bound; mTextViewVisitingCard further down is a separate, clickable view.
    target.visitingCardImageView = Utils.findRequiredViewAsType(source, R.id.visitingCardImageView, "field 'visitingCardImageView'", ImageView.class);
    target.mAutoCompletedAddress = Utils.findRequiredViewAsType(source, R.id.mAutoCompletedAddress, "field 'mAutoCompletedAddress'", EditText.class);
    target.mTextViewAddClient = Utils.findRequiredViewAsType(source, R.id.mTextViewAddClient, "field 'mTextViewAddClient'", TextView.class);
    // etDistributor and etClientType are TextInputLayouts, separate fields from the EditTexts
    // mEdiTextDistributor and mEdiTextClientType.
    target.etDistributor = Utils.findRequiredViewAsType(source, R.id.etDistributor, "field 'etDistributor'", TextInputLayout.class);
    target.etClientType = Utils.findRequiredViewAsType(source, R.id.etClientType, "field 'etClientType'", TextInputLayout.class);
    // Bound only as a field; no listener is attached to it here.
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.mLayoutBottom, "field 'mLayoutBottom'", LinearLayout.class);
    target.mEdiTextPassword = Utils.findRequiredViewAsType(source, R.id.mEdiTextPassword, "field 'mEdiTextPassword'", EditText.class);
    target.mEdiTextUserName = Utils.findRequiredViewAsType(source, R.id.mEdiTextUserName, "field 'mEdiTextUserName'", EditText.class);
    // layoutClient comes from the id ll_client, another place where field and id names differ.
    target.layoutClient = Utils.findRequiredViewAsType(source, R.id.ll_client, "field 'layoutClient'", LinearLayout.class);
    target.mEditTetMobileNumber = Utils.findRequiredViewAsType(source, R.id.mEditTetMobileNumber, "field 'mEditTetMobileNumber'", EditText.class);
    target.mTextViewVisitingCard = Utils.findRequiredViewAsType(source, R.id.mTextViewVisitingCard, "field 'mTextViewVisitingCard'", TextView.class);
    target.mTextViewAddMoreBranches = Utils.findRequiredViewAsType(source, R.id.mTextViewAddMoreBranches, "field 'mTextViewAddMoreBranches'", TextView.class);
    // This checkbox gets no listener here; only mCheckBoxOtherBranch has one.
    target.mCheckBoxClientAndTask = Utils.findRequiredViewAsType(source, R.id.mCheckBoxClientAndTask, "field 'mCheckBoxClientAndTask'", CheckBox.class);
    target.addressRecyclerView = Utils.findRequiredViewAsType(source, R.id.addressRecyclerView, "field 'addressRecyclerView'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewClientType = Utils.findRequiredViewAsType(source, R.id.recyclerViewClientType, "field 'recyclerViewClientType'", RecyclerView.class);
    target.recyclerViewDistributor = Utils.findRequiredViewAsType(source, R.id.recyclerViewDistributor, "field 'recyclerViewDistributor'", RecyclerView.class);
    // Bound as a field and also given a checked-change listener below, so both paths reach the
    // same view.
    target.mCheckBoxOtherBranch = Utils.findRequiredViewAsType(source, R.id.mCheckBoxOtherBranch, "field 'mCheckBoxOtherBranch'", CheckBox.class);
    // mButtonSave is bound as a field and also wired to setOnClick below; mButtonSaveCreateTask
    // gets no listener here.
    target.mButtonSave = Utils.findRequiredViewAsType(source, R.id.mButtonSave, "field 'mButtonSave'", Button.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // The radio buttons are bound one by one next to their group; no listener on the group is set
    // here.
    target.radioDistributor = Utils.findRequiredViewAsType(source, R.id.radioDistributor, "field 'radioDistributor'", RadioButton.class);
    target.radioRetailer = Utils.findRequiredViewAsType(source, R.id.radioRetailer, "field 'radioRetailer'", RadioButton.class);
    target.mButtonSaveCreateTask = Utils.findRequiredViewAsType(source, R.id.mButtonSaveCreateTask, "field 'mButtonSaveCreateTask'", Button.class);
    target.inputUserName = Utils.findRequiredViewAsType(source, R.id.inputUserName, "field 'inputUserName'", TextInputLayout.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.inputPassword, "field 'inputPassword'", TextInputLayout.class);
    // Bound last among the fields; no listener is attached.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    ((CompoundButton) Utils.findRequiredView(source, R.id.mCheckBoxOtherBranch, "method 'setOnOtherBranchesChecked'")).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.setOnOtherBranchesChecked(p0, p1);
      }
    });
    // Debounced, so a second tap on save before the first is handled is dropped.
    Utils.findRequiredView(source, R.id.mButtonSave, "method 'setOnClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // The address picker also goes to setOnClick; the view passed in is the only thing that tells
    // the five senders apart.
    Utils.findRequiredView(source, R.id.txtPickAddress, "method 'setOnClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // Same handler again, for the add-client text view.
    Utils.findRequiredView(source, R.id.mTextViewAddClient, "method 'setOnClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // The visiting-card text, not the visitingCardImageView, is what receives clicks.
    Utils.findRequiredView(source, R.id.mTextViewVisitingCard, "method 'setOnClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // Last of the five views wired to setOnClick.
    Utils.findRequiredView(source, R.id.mTextViewAddMoreBranches, "method 'setOnClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // Touches go to setOnTouchClientType; its boolean decides whether the field's own touch
    // handling, such as cursor placement, still runs.
    Utils.findRequiredView(source, R.id.mEdiTextClientType, "method 'setOnTouchClientType'").setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnTouchClientType(p0, p1);
      }
    });
    // The distributor field shares the same touch handler, which receives the touched view to tell
    // the fields apart.
    Utils.findRequiredView(source, R.id.mEdiTextDistributor, "method 'setOnTouchClientType'").setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnTouchClientType(p0, p1);
      }
    });
    // Focus changes on both fields go to onFocusChange, with p1 true when focus is gained and
    // false when it is lost.
    Utils.findRequiredView(source, R.id.mEdiTextClientType, "method 'onFocusChange'").setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // Same focus handler for the distributor field.
    Utils.findRequiredView(source, R.id.mEdiTextDistributor, "method 'onFocusChange'").setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    ((TextView) Utils.findRequiredView(source, R.id.mEdiTextClientType, "method 'onJobTypeSearch'")).addTextChangedListener(new TextWatcher() {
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
    });
    ((TextView) Utils.findRequiredView(source, R.id.mEdiTextDistributor, "method 'onDistributorChange'")).addTextChangedListener(new TextWatcher() {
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
    });
  }

  @Override
  public void unbind() {
  }
}

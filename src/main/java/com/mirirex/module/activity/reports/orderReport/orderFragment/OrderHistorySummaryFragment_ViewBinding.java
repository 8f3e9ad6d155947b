/*
 * Wires OrderHistorySummaryFragment's layout to the fragment. The constructor looks up each view
 * by id and stores it in the fragment's field, then attaches text, focus, touch and click
 * listeners that forward straight to the fragment's handler methods. All of this happens once, in
 * the constructor, so the fragment's view must already be inflated and must hold every id listed.
 * Several views get more than one kind of listener, several views share one handler, and each
 * shared handler receives the view that fired.
 */
package com.mirirex.module.activity.reports.orderReport.orderFragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.mirirex.R;
import com.mirirex.module.activity.reports.orderReport.OrderSummaryDetailsActivity;
import com.mirirex.module.adapter.ClientNamesAdapter;
import com.mirirex.module.adapter.TrackTeamAdapter;
import com.mirirex.module.adapter.TrackTeamMemberAdapter;
import com.mirirex.module.adapter.datamodel.IndividualTrackTeamMembers;
import com.mirirex.module.adapter.datamodel.Location;
import com.mirirex.module.adapter.datamodel.Team;
import com.mirirex.module.adapter.datamodel.TeamMembers;
import com.mirirex.mvp.model.ClientListModel;
import com.mirirex.mvp.model.EmployeeMontlyReportModel;
import com.mirirex.mvp.model.IndividualTrackTeamMemberModel;
import utils.AppUtils;
import java.util.ArrayList;
import app.mvp.view.LocationCallback;
import app.mvp.view.TeamCallback;
import app.mvp.view.TeamMemberCallback;
import app.mvp.view.TrackMembersCallback;
import app.mvp.view.TrackingCallback;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds OrderHistorySummaryFragment's views and routes their events to its handlers (written by hand, in the form of
 * the committed bindings).
 */
public class OrderHistorySummaryFragment_ViewBinding implements Unbinder {

  /**
   * Both arguments are needed: target receives the views and the calls, and source is the root
   * searched for every id. The target is only captured by the anonymous listeners below; the
   * binding keeps no field of its own.
   */
  public OrderHistorySummaryFragment_ViewBinding(final OrderHistorySummaryFragment target, View source) {
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view is not of the given class, and the quoted field name goes into that message. Any layout
    // change that drops or retypes one of these views therefore fails here, at bind time.
    target.mEdiTextFromDate = Utils.findRequiredViewAsType(source, R.id.mEdiTextFromDate, "field 'mEdiTextFromDate'", EditText.class);
    target.mEditTextToDate = Utils.findRequiredViewAsType(source, R.id.mEditTextToDate, "field 'mEditTextToDate'", EditText.class);
    target.textViewFromDateTitle = Utils.findRequiredViewAsType(source, R.id.textViewFromDateTitle, "field 'textViewFromDateTitle'", TextView.class);
    target.textViewToDateTitle = Utils.findRequiredViewAsType(source, R.id.textViewToDateTitle, "field 'textViewToDateTitle'", TextView.class);
    target.imageViewIconLeftArrowFromDate = Utils.findRequiredViewAsType(source, R.id.imageViewIconLeftArrowFromDate, "field 'imageViewIconLeftArrowFromDate'", ImageView.class);
    target.imageViewIconRightArrowFromDate = Utils.findRequiredViewAsType(source, R.id.imageViewIconRightArrowFromDate, "field 'imageViewIconRightArrowFromDate'", ImageView.class);
    target.imageViewIconLeftArrowToDate = Utils.findRequiredViewAsType(source, R.id.imageViewIconLeftArrowToDate, "field 'imageViewIconLeftArrowToDate'", ImageView.class);
    target.imageViewIconRightArrowToDate = Utils.findRequiredViewAsType(source, R.id.imageViewIconRightArrowToDate, "field 'imageViewIconRightArrowToDate'", ImageView.class);
    target.imageViewIconCalender = Utils.findRequiredViewAsType(source, R.id.imageViewIconCalender, "field 'imageViewIconCalender'", ImageView.class);
    target.mButtonProceed = Utils.findRequiredViewAsType(source, R.id.mButtonProceed, "field 'mButtonProceed'", Button.class);
    target.buttonApplyFilter = Utils.findRequiredViewAsType(source, R.id.buttonApplyFilter, "field 'buttonApplyFilter'", Button.class);
    target.mLayoutFilter = Utils.findRequiredViewAsType(source, R.id.mLayoutFilter, "field 'mLayoutFilter'", RelativeLayout.class);
    target.mEditTextSelectStore = Utils.findRequiredViewAsType(source, R.id.mEditTextSelectStore, "field 'mEditTextSelectStore'", EditText.class);
    target.recyclerViewStoreList = Utils.findRequiredViewAsType(source, R.id.recyclerViewStoreList, "field 'recyclerViewStoreList'", RecyclerView.class);
    target.linearLayoutFilterDelivery = Utils.findRequiredViewAsType(source, R.id.linearLayoutFilterDelivery, "field 'linearLayoutFilterDelivery'", LinearLayout.class);
    // The status group and its four radio buttons are only stored here. Of them, only mRadioOpen
    // and mRadioCompleted get a click listener below, so radioInProgress and radioCompleted
    // trigger nothing from this class.
    target.radioGroupSelectStatus = Utils.findRequiredViewAsType(source, R.id.radioGroupSelectStatus, "field 'radioGroupSelectStatus'", RadioGroup.class);
    target.mRadioOpen = Utils.findRequiredViewAsType(source, R.id.mRadioOpen, "field 'mRadioOpen'", RadioButton.class);
    target.mRadioCompleted = Utils.findRequiredViewAsType(source, R.id.mRadioCompleted, "field 'mRadioCompleted'", RadioButton.class);
    target.radioInProgress = Utils.findRequiredViewAsType(source, R.id.radioInProgress, "field 'radioInProgress'", RadioButton.class);
    target.radioCompleted = Utils.findRequiredViewAsType(source, R.id.radioCompleted, "field 'radioCompleted'", RadioButton.class);
    target.etTextInputLayoutStore = Utils.findRequiredViewAsType(source, R.id.etTextInputLayoutStore, "field 'etTextInputLayoutStore'", TextInputLayout.class);
    target.mEditTextSelectTeam = Utils.findRequiredViewAsType(source, R.id.mEditTextSelectTeam, "field 'mEditTextSelectTeam'", EditText.class);
    target.recyclerViewTeam = Utils.findRequiredViewAsType(source, R.id.recyclerViewTeam, "field 'recyclerViewTeam'", RecyclerView.class);
    target.mEditTextMemberName = Utils.findRequiredViewAsType(source, R.id.mEditTextMemberName, "field 'mEditTextMemberName'", EditText.class);
    target.recyclerViewTeamMembers = Utils.findRequiredViewAsType(source, R.id.recyclerViewTeamMembers, "field 'recyclerViewTeamMembers'", RecyclerView.class);
    target.etTextInputLayoutTeamName = Utils.findRequiredViewAsType(source, R.id.etTextInputLayoutTeamName, "field 'etTextInputLayoutTeamName'", TextInputLayout.class);
    target.etTextInputLayoutTeamMember = Utils.findRequiredViewAsType(source, R.id.etTextInputLayoutTeamMember, "field 'etTextInputLayoutTeamMember'", TextInputLayout.class);
    target.mEditTextSelectStoreName = Utils.findRequiredViewAsType(source, R.id.mEditTextSelectStoreName, "field 'mEditTextSelectStoreName'", EditText.class);
    // The four period buttons are stored here and are also wired to onButtonProceed further down.
    target.mRadioLastMonth = Utils.findRequiredViewAsType(source, R.id.mRadioLastMonth, "field 'mRadioLastMonth'", RadioButton.class);
    target.mRadioLast3Month = Utils.findRequiredViewAsType(source, R.id.mRadioLast3Month, "field 'mRadioLast3Month'", RadioButton.class);
    target.mRadioLast6Month = Utils.findRequiredViewAsType(source, R.id.mRadioLast6Month, "field 'mRadioLast6Month'", RadioButton.class);
    target.mRadioLast1Year = Utils.findRequiredViewAsType(source, R.id.mRadioLast1Year, "field 'mRadioLast1Year'", RadioButton.class);
    // This is a second lookup of a view already stored above, this time to attach a listener.
    // findRequiredView checks only that the id exists, and the cast to TextView holds because the
    // same id was bound as an EditText.
    view = Utils.findRequiredView(source, R.id.mEditTextSelectStore, "method 'onClientNameChanged'");
    ((android.widget.TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards, with the new text, the start of the change, the count
        // replaced and the count inserted; typing a third letter into "ab" gives start 2, before
        // 0, count 1. The before and after callbacks are required by TextWatcher and are left
        // empty.
        target.onClientNameChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    // The team member and team fields share one focus handler, which receives the view and true on
    // gaining focus or false on losing it. A view holds a single focus listener, so a later
    // setOnFocusChangeListener on the same view would replace this one.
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
    // A view also holds a single touch listener, and each of the five touch bindings below is on a
    // different view, so none replaces another. The handler's return value goes back to Android:
    // true consumes the touch so the EditText does not process it, and false lets normal editing
    // run.
    view = Utils.findRequiredView(source, R.id.mEdiTextFromDate, "method 'setOnDateTouchEdiTextView'");
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnDateTouchEdiTextView(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEditTextToDate, "method 'setOnDateTouchEdiTextView'");
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnDateTouchEdiTextView(p0, p1);
      }
    });
    // The team and member fields reuse the date fields' touch handler, so
    // setOnDateTouchEdiTextView must cope with all four views it is given here.
    view = Utils.findRequiredView(source, R.id.mEditTextSelectTeam, "method 'setOnDateTouchEdiTextView'");
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnDateTouchEdiTextView(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEditTextMemberName, "method 'setOnDateTouchEdiTextView'");
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnDateTouchEdiTextView(p0, p1);
      }
    });
    // The store field is the only one routed to setOnTouchEdiTextView, and it also has the
    // onClientNameChanged watcher above.
    view = Utils.findRequiredView(source, R.id.mEditTextSelectStore, "method 'setOnTouchEdiTextView'");
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnTouchEdiTextView(p0, p1);
      }
    });
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click from
    // any view is still pending, and re-enables clicks after a post to the main thread; doClick
    // runs only for an accepted click. Every click binding in this class calls onButtonProceed,
    // which receives the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.mRadioLastMonth, "method 'onButtonProceed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonProceed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRadioLast3Month, "method 'onButtonProceed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonProceed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRadioLast6Month, "method 'onButtonProceed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonProceed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRadioLast1Year, "method 'onButtonProceed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonProceed(p0);
      }
    });
    // The proceed button shares this handler with the radio buttons, so a tap on a period radio
    // reaches onButtonProceed without a separate proceed click.
    view = Utils.findRequiredView(source, R.id.mButtonProceed, "method 'onButtonProceed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonProceed(p0);
      }
    });
    // The status radios, like the period radios, pass themselves to onButtonProceed.
    view = Utils.findRequiredView(source, R.id.mRadioOpen, "method 'onButtonProceed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonProceed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRadioCompleted, "method 'onButtonProceed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonProceed(p0);
      }
    });
    // addTextChangedListener adds rather than replaces, so the member field keeps this watcher as
    // well as its focus and touch listeners. onTeamMemberSearch gets the same four arguments as
    // onClientNameChanged.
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
    // The team field likewise ends up with a focus listener, a touch listener and this watcher
    // feeding onTeamNameSearch.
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
  }

  @Override
  public void unbind() {
  }
}

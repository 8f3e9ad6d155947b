/*
 * Wires HistorySendProductFragment to its inflated layout. The constructor copies each view found
 * by id into the fragment's fields, then attaches click, checked-change, text, focus and touch
 * listeners that forward to the fragment's handler methods. It must run after the layout exists
 * and before the fragment reads any of those fields, because each lookup throws when an id is
 * missing or its view has a different type. Several fields feed more than one handler, so one
 * EditText can report focus, typed text and touches to different fragment methods.
 */
package com.mirirex.module.activity.reports.send_product_report.fragment;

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
import app.mvp.view.LocationCallback;
import app.mvp.view.TeamCallback;
import app.mvp.view.TeamMemberCallback;
import app.mvp.view.TrackMembersCallback;
import app.mvp.view.TrackingCallback;
import com.mirirex.R;
import com.mirirex.module.activity.send_product.ShipmentActivity;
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds HistorySendProductFragment's views and routes their events to its handlers (written by hand, in the form of
 * the committed bindings).
 */
public class HistorySendProductFragment_ViewBinding implements Unbinder {

  /**
   * source is the root view searched for every id, normally the fragment's inflated layout; target
   * receives both the views and the callbacks.
   */
  public HistorySendProductFragment_ViewBinding(final HistorySendProductFragment target, View source) {
    // This variable is reused for each listener lookup below; the typed fields are already set by
    // then.
    View view;
    // The string only names the member in the exception thrown when the id is absent or the view
    // is not a RadioButton.
    target.mRadioLastMonth = Utils.findRequiredViewAsType(source, R.id.mRadioLastMonth, "field 'mRadioLastMonth'", RadioButton.class);
    target.mRadioLast3Month = Utils.findRequiredViewAsType(source, R.id.mRadioLast3Month, "field 'mRadioLast3Month'", RadioButton.class);
    target.mRadioLast6Month = Utils.findRequiredViewAsType(source, R.id.mRadioLast6Month, "field 'mRadioLast6Month'", RadioButton.class);
    target.mRadioLast1Year = Utils.findRequiredViewAsType(source, R.id.mRadioLast1Year, "field 'mRadioLast1Year'", RadioButton.class);
    target.mEdiTextFromDate = Utils.findRequiredViewAsType(source, R.id.mEdiTextFromDate, "field 'mEdiTextFromDate'", EditText.class);
    target.mEditTextToDate = Utils.findRequiredViewAsType(source, R.id.mEditTextToDate, "field 'mEditTextToDate'", EditText.class);
    target.mEditTextMemberName = Utils.findRequiredViewAsType(source, R.id.mEditTextMemberName, "field 'mEditTextMemberName'", EditText.class);
    target.linearLayoutFilterDelivery = Utils.findRequiredViewAsType(source, R.id.linearLayoutFilterDelivery, "field 'linearLayoutFilterDelivery'", LinearLayout.class);
    // Ids and field names differ from here on: font_textview_fromdate_title goes into
    // textViewFromDateTitle, and the same holds for the next six title and image views.
    target.textViewFromDateTitle = Utils.findRequiredViewAsType(source, R.id.font_textview_fromdate_title, "field 'textViewFromDateTitle'", TextView.class);
    target.textViewToDateTitle = Utils.findRequiredViewAsType(source, R.id.font_textview_todate_title, "field 'textViewToDateTitle'", TextView.class);
    target.imageViewIconCalender = Utils.findRequiredViewAsType(source, R.id.iv_icon_calender, "field 'imageViewIconCalender'", ImageView.class);
    target.imageViewIconRightArrowFromDate = Utils.findRequiredViewAsType(source, R.id.iv_icon_right_arrow_fromdate, "field 'imageViewIconRightArrowFromDate'", ImageView.class);
    target.imageViewIconLeftArrowFromDate = Utils.findRequiredViewAsType(source, R.id.iv_icon_left_arrow_fromdate, "field 'imageViewIconLeftArrowFromDate'", ImageView.class);
    target.imageViewIconRightArrowToDate = Utils.findRequiredViewAsType(source, R.id.iv_icon_right_arrow_todate, "field 'imageViewIconRightArrowToDate'", ImageView.class);
    target.imageViewIconLeftArrowToDate = Utils.findRequiredViewAsType(source, R.id.iv_icon_left_arrow_todate, "field 'imageViewIconLeftArrowToDate'", ImageView.class);
    target.mButtonProceed = Utils.findRequiredViewAsType(source, R.id.mButtonProceed, "field 'mButtonProceed'", Button.class);
    target.radioGroupSelectStatus = Utils.findRequiredViewAsType(source, R.id.radioGroupSelectStatus, "field 'radioGroupSelectStatus'", RadioGroup.class);
    target.radioInProgress = Utils.findRequiredViewAsType(source, R.id.radioInProgress, "field 'radioInProgress'", RadioButton.class);
    target.radioCompleted = Utils.findRequiredViewAsType(source, R.id.radioCompleted, "field 'radioCompleted'", RadioButton.class);
    target.recyclerViewTeamMembers = Utils.findRequiredViewAsType(source, R.id.recyclerViewTeamMembers, "field 'recyclerViewTeamMembers'", RecyclerView.class);
    target.recyclerViewTeam = Utils.findRequiredViewAsType(source, R.id.recyclerViewTeam, "field 'recyclerViewTeam'", RecyclerView.class);
    target.mEditTextSelectTeam = Utils.findRequiredViewAsType(source, R.id.mEditTextSelectTeam, "field 'mEditTextSelectTeam'", EditText.class);
    target.etTextInputLayoutTeamMember = Utils.findRequiredViewAsType(source, R.id.etTextInputLayoutTeamMember, "field 'etTextInputLayoutTeamMember'", TextInputLayout.class);
    target.etTextInputLayoutTeamName = Utils.findRequiredViewAsType(source, R.id.etTextInputLayoutTeamName, "field 'etTextInputLayoutTeamName'", TextInputLayout.class);
    target.buttonApplyFilter = Utils.findRequiredViewAsType(source, R.id.buttonApplyFilter, "field 'buttonApplyFilter'", Button.class);
    target.mEditTextSelectStore = Utils.findRequiredViewAsType(source, R.id.mEditTextSelectStore, "field 'mEditTextSelectStore'", EditText.class);
    target.recyclerViewStoreList = Utils.findRequiredViewAsType(source, R.id.recyclerViewStoreList, "field 'recyclerViewStoreList'", RecyclerView.class);
    target.etTextInputLayoutStore = Utils.findRequiredViewAsType(source, R.id.etTextInputLayoutStore, "field 'etTextInputLayoutStore'", TextInputLayout.class);
    target.mEditTextSelectStoreName = Utils.findRequiredViewAsType(source, R.id.mEditTextSelectStoreName, "field 'mEditTextSelectStoreName'", EditText.class);
    target.mLayoutFilter = Utils.findRequiredViewAsType(source, R.id.layout_filter, "field 'mLayoutFilter'", RelativeLayout.class);
    // The view is looked up again by id for its listener even though the field already holds it;
    // both lookups return the same view.
    view = Utils.findRequiredView(source, R.id.mButtonProceed, "method 'onButtonProceed'");
    // The debouncing listener drops further clicks on any debounced view until a re-enable posted
    // to the main thread has run, so a quick double tap runs onButtonProceed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonProceed(p0);
      }
    });
    // Checked-change fires both when a button becomes checked and when it is cleared, and the
    // boolean is dropped. onCheckedChange therefore runs for every change of state and must read
    // isChecked itself. If both buttons sit in one RadioGroup, moving the choice from one to the
    // other calls it twice, once per button.
    view = Utils.findRequiredView(source, R.id.radioInProgress, "method 'onCheckedChange'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // castParam checks that the changed view is a RadioButton and throws with the listener and
        // method names if it is not; the typed binding above already checked this id.
        target.onCheckedChange(Utils.castParam(p0, "onCheckedChanged", 0, "onCheckedChange", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.radioCompleted, "method 'onCheckedChange'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChange(Utils.castParam(p0, "onCheckedChanged", 0, "onCheckedChange", 0, RadioButton.class));
      }
    });
    // Only onTextChanged is forwarded, with the new text, the start of the change, the count of
    // replaced characters and the count of new ones; the before and after callbacks stay empty.
    // For example, typing a fourth letter after "abc" gives start 3, before 0 and count 1.
    view = Utils.findRequiredView(source, R.id.mEditTextSelectStore, "method 'onClientNameChanged'");
    ((android.widget.TextView) view).addTextChangedListener(new TextWatcher() {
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
    });
    // The member name and team fields share one focus handler, which receives the field and
    // whether it gained or lost focus. A view keeps a single focus listener, so a later
    // setOnFocusChangeListener on either field would replace this one.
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
    // Text watchers accumulate rather than replace, so this one is added to any watcher the field
    // already has.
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
    // mEditTextMemberName ends up with a focus listener, this text watcher and a touch listener,
    // each forwarding to a different handler.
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
    // The handler's return value decides who handles the touch: returning true consumes it, so the
    // EditText skips its own handling, such as placing the cursor.
    view = Utils.findRequiredView(source, R.id.mEditTextSelectStore, "method 'setOnTouchEdiTextView'");
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnTouchEdiTextView(p0, p1);
      }
    });
    // Both date fields share one handler, which receives the touched field as its first argument
    // and can tell the two apart by it.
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
    // The member and team fields are routed to the same date touch handler, with the touched view
    // passed along. A view holds one touch listener, so each field here has exactly this one from
    // the binding.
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

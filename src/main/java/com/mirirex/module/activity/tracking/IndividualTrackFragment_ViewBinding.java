/*
 * Wires IndividualTrackFragment's views and listeners as its ButterKnife binding. The constructor
 * finds each required view by id (ButterKnife throws if one is missing), assigns it to the
 * fragment's field, and attaches text watchers, touch listeners and a click listener that forward
 * to the fragment's methods. unbind nulls those fields and detaches the same listeners, and may be
 * called only once.
 */
package com.mirirex.module.activity.tracking;

import android.annotation.SuppressLint;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

public class IndividualTrackFragment_ViewBinding implements Unbinder {
  private IndividualTrackFragment target;

  /**
   * The views and watchers are kept so unbind can remove exactly the listeners added here.
   */
  private View extraMenuView;

  private View spinnerView;

  private TextWatcher spinnerTextWatcher;

  private View memberNameView;

  private TextWatcher memberNameTextWatcher;

  @SuppressLint("ClickableViewAccessibility")
  public IndividualTrackFragment_ViewBinding(final IndividualTrackFragment target, View source) {
    this.target = target;

    View view;
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    // One lookup serves the field, the text watcher and the touch listener; the description string
    // only appears in the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.mSpinner, "field 'mSpinner', method 'onTeamNameSearch', and method 'setOnTouchEdiTextView'");
    target.mSpinner = Utils.castView(view, R.id.mSpinner, "field 'mSpinner'", EditText.class);
    spinnerView = view;
    // Only onTextChanged is forwarded; the other two watcher callbacks do nothing.
    spinnerTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTeamNameSearch(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(spinnerTextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // The fragment's return value is passed through, and since it returns false the EditText
        // keeps its normal touch handling.
        return target.setOnTouchEdiTextView(v, event);
      }
    });
    target.searchHeaderLayout = Utils.findRequiredViewAsType(source, R.id.searchHeaderLayout, "field 'searchHeaderLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnExtraMenu, "field 'btnExtraMenu' and method 'onExtraMenuClick'");
    target.btnExtraMenu = Utils.castView(view, R.id.btnExtraMenu, "field 'btnExtraMenu'", FloatingActionButton.class);
    extraMenuView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so rapid taps toggle
    // the menu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExtraMenuClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.lblTeamMember = Utils.findRequiredViewAsType(source, R.id.lblTeamMember, "field 'lblTeamMember'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mEditTextTeamMemberName, "field 'mEditTextTeamMemberName', method 'onTeamMemberSearch', and method 'setOnTouchEdiTextView'");
    target.mEditTextTeamMemberName = Utils.castView(view, R.id.mEditTextTeamMemberName, "field 'mEditTextTeamMemberName'", EditText.class);
    memberNameView = view;
    // Same forwarding as the team field, calling onTeamMemberSearch.
    memberNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTeamMemberSearch(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(memberNameTextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.setOnTouchEdiTextView(v, event);
      }
    });
    target.layoutOne = Utils.findRequiredViewAsType(source, R.id.layoutOne, "field 'layoutOne'", LinearLayout.class);
    target.layoutTwo = Utils.findRequiredViewAsType(source, R.id.layoutTwo, "field 'layoutTwo'", LinearLayout.class);
    target.mTextViewAllCount = Utils.findRequiredViewAsType(source, R.id.mTextViewAllCount, "field 'mTextViewAllCount'", TextView.class);
    target.mTextViewInProgressCount = Utils.findRequiredViewAsType(source, R.id.mTextViewInProgressCount, "field 'mTextViewInProgressCount'", TextView.class);
    target.layoutBottomBar = Utils.findRequiredViewAsType(source, R.id.layoutBottomBar, "field 'layoutBottomBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IndividualTrackFragment target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.mSpinner = null;
    target.searchHeaderLayout = null;
    target.btnExtraMenu = null;
    target.recyclerView = null;
    target.lblTeamMember = null;
    target.mEditTextTeamMemberName = null;
    target.layoutOne = null;
    target.layoutTwo = null;
    target.mTextViewAllCount = null;
    target.mTextViewInProgressCount = null;
    target.layoutBottomBar = null;

    // Listeners are detached so the views no longer call into the fragment after its bindings are
    // cleared.
    extraMenuView.setOnClickListener(null);
    extraMenuView = null;
    ((TextView) spinnerView).removeTextChangedListener(spinnerTextWatcher);
    spinnerTextWatcher = null;
    spinnerView.setOnTouchListener(null);
    spinnerView = null;
    ((TextView) memberNameView).removeTextChangedListener(memberNameTextWatcher);
    memberNameTextWatcher = null;
    memberNameView.setOnTouchListener(null);
    memberNameView = null;
  }
}

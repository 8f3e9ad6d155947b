/*
 * Connects TrackVisitsFragment's fields and handler methods to views in the inflated layout. The
 * constructor finds each required view by id, casts it, assigns it to the fragment, and attaches
 * two text watchers, a touch listener and a debounced click listener that forward events to the
 * fragment's methods. unbind undoes this in reverse: it nulls the fragment's fields and detaches
 * each listener from the saved view references. A second unbind throws IllegalStateException.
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

public class TrackVisitsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set back to null in unbind so that a repeated unbind is detected.
   */
  private TrackVisitsFragment target;

  /**
   * Kept so that unbind can remove the text watcher and touch listener from the same view after
   * the fragment's field has been nulled.
   */
  private View spinnerView;

  private TextWatcher spinnerTextWatcher;

  /**
   * Kept so that unbind can clear the click listener.
   */
  private View extraMenuView;

  private View teamMemberNameView;

  private TextWatcher teamMemberNameTextWatcher;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing from source; the
   * description string names the field and methods for that error message.
   */
  @SuppressLint("ClickableViewAccessibility")
  public TrackVisitsFragment_ViewBinding(final TrackVisitsFragment target, View source) {
    this.target = target;

    View view;
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mSpinner, "field 'mSpinner', method 'onTeamNameSearch', and method 'setOnTouchEdiTextView'");
    target.mSpinner = Utils.castView(view, R.id.mSpinner, "field 'mSpinner'", EditText.class);
    spinnerView = view;
    // Only onTextChanged forwards, and it also fires for text set from code.
    spinnerTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onTeamNameSearch(text, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(spinnerTextWatcher);
    // The fragment's return value is passed back; false lets the EditText go on processing the
    // touch.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.setOnTouchEdiTextView(v, event);
      }
    });
    target.searchHeaderLayout = Utils.findRequiredViewAsType(source, R.id.searchHeaderLayout, "field 'searchHeaderLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnExtraMenu, "field 'btnExtraMenu' and method 'onExtraMenuClick'");
    target.btnExtraMenu = Utils.castView(view, R.id.btnExtraMenu, "field 'btnExtraMenu'", FloatingActionButton.class);
    extraMenuView = view;
    // Rapid repeated clicks are filtered out before they reach onExtraMenuClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExtraMenuClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutOne = Utils.findRequiredViewAsType(source, R.id.layoutOne, "field 'layoutOne'", LinearLayout.class);
    target.lblTeamMember = Utils.findRequiredViewAsType(source, R.id.lblTeamMember, "field 'lblTeamMember'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mEditTextTeamMemberName, "field 'mEditTextTeamMemberName' and method 'onTeamMemberSearch'");
    target.mEditTextTeamMemberName = Utils.castView(view, R.id.mEditTextTeamMemberName, "field 'mEditTextTeamMemberName'", EditText.class);
    teamMemberNameView = view;
    teamMemberNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onTeamMemberSearch(text, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(teamMemberNameTextWatcher);
    target.layoutTwo = Utils.findRequiredViewAsType(source, R.id.layoutTwo, "field 'layoutTwo'", LinearLayout.class);
    target.mTextViewAllCount = Utils.findRequiredViewAsType(source, R.id.mTextViewAllCount, "field 'mTextViewAllCount'", TextView.class);
    target.mTextViewInProgressCount = Utils.findRequiredViewAsType(source, R.id.mTextViewInProgressCount, "field 'mTextViewInProgressCount'", TextView.class);
    target.layoutBottomBar = Utils.findRequiredViewAsType(source, R.id.layoutBottomBar, "field 'layoutBottomBar'", LinearLayout.class);
    target.mTextViewCompleted = Utils.findRequiredViewAsType(source, R.id.mTextViewCompleted, "field 'mTextViewCompleted'", TextView.class);
    target.mTextViewPending = Utils.findRequiredViewAsType(source, R.id.mTextViewPending, "field 'mTextViewPending'", TextView.class);
  }

  @Override
  public void unbind() {
    TrackVisitsFragment target = this.target;
    // Detects a second call, since target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.mSpinner = null;
    target.searchHeaderLayout = null;
    target.btnExtraMenu = null;
    target.recyclerView = null;
    target.layoutOne = null;
    target.lblTeamMember = null;
    target.mEditTextTeamMemberName = null;
    target.layoutTwo = null;
    target.mTextViewAllCount = null;
    target.mTextViewInProgressCount = null;
    target.layoutBottomBar = null;
    target.mTextViewCompleted = null;
    target.mTextViewPending = null;

    ((TextView) spinnerView).removeTextChangedListener(spinnerTextWatcher);
    spinnerTextWatcher = null;
    spinnerView.setOnTouchListener(null);
    spinnerView = null;
    extraMenuView.setOnClickListener(null);
    extraMenuView = null;
    ((TextView) teamMemberNameView).removeTextChangedListener(teamMemberNameTextWatcher);
    teamMemberNameTextWatcher = null;
    teamMemberNameView = null;
  }
}

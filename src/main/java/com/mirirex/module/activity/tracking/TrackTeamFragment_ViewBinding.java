/*
 * Fills TrackTeamFragment's view fields by looking up each id in the inflated layout, and connects
 * the search field's text and touch events and the menu button's clicks to the fragment's methods.
 * ButterKnife.bind creates it in onCreateView, and onDestroyView calls unbind. unbind detaches
 * those listeners and nulls every field the constructor set, undoing the binding.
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

public class TrackTeamFragment_ViewBinding implements Unbinder {
  /**
   * The views that carry listeners are kept so unbind can detach them.
   */
  private View mSpinnerView;//for edittext search
  private TextWatcher searchWatcher;

  private View btnExtraMenuView;

  private TrackTeamFragment target;


  /**
   * <p>TrackTeamFragment_ViewBinding constructor.</p>
   *
   *   @param target a {@link TrackTeamFragment} object.
   *   @param view a {@link View} object.
   */@SuppressLint("ClickableViewAccessibility")
public TrackTeamFragment_ViewBinding(TrackTeamFragment target, View view) {
    this.target = target;
    // The quoted description names the field in the error raised if the id is missing from the
    // layout.
    target.lblTitle = Utils.findRequiredViewAsType(view, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    View view1 = Utils.findRequiredView(view, R.id.mSpinner, "field 'mSpinner', method 'onTeamNameSearch', and method 'setOnTouchEdiTextView'");
    target.mSpinner = Utils.castView(view1, R.id.mSpinner, "field 'mSpinner'", EditText.class);
    mSpinnerView = view1;
    // Only onTextChanged is forwarded, matching the TEXT_CHANGED callback the fragment declares.
    searchWatcher = new TextWatcher() {
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTeamNameSearch(p0, p1, p2, p3);
      }

      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) mSpinnerView).addTextChangedListener(searchWatcher);
    // The fragment's return value passes straight through, so the fragment decides whether the
    // touch is consumed.
    mSpinnerView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnTouchEdiTextView(p0, p1);
      }
    });
    target.searchHeaderLayout = Utils.findRequiredViewAsType(view, R.id.searchHeaderLayout, "field 'searchHeaderLayout'", RelativeLayout.class);
    View view2 = Utils.findRequiredView(view, R.id.btnExtraMenu, "field 'btnExtraMenu' and method 'onClick'");
    target.btnExtraMenu = Utils.castView(view2, R.id.btnExtraMenu, "field 'btnExtraMenu'", FloatingActionButton.class);
    btnExtraMenuView = view2;
    // The debouncing listener collapses rapid repeated clicks into a single doClick.
    btnExtraMenuView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mapView is not bound here; onCreateView looks it up by hand.
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.lblTeamMember = Utils.findRequiredViewAsType(view, R.id.lblTeamMember, "field 'lblTeamMember'", TextView.class);
    target.mEditTextTeamMemberName = Utils.findRequiredViewAsType(view, R.id.mEditTextTeamMemberName, "field 'mEditTextTeamMemberName'", EditText.class);
    target.layoutOne = Utils.findRequiredViewAsType(view, R.id.layoutOne, "field 'layoutOne'", LinearLayout.class);
    target.layoutTwo = Utils.findRequiredViewAsType(view, R.id.layoutTwo, "field 'layoutTwo'", LinearLayout.class);
    target.mTextViewAllCount = Utils.findRequiredViewAsType(view, R.id.mTextViewAllCount, "field 'mTextViewAllCount'", TextView.class);
    target.mTextViewInProgressCount = Utils.findRequiredViewAsType(view, R.id.mTextViewInProgressCount, "field 'mTextViewInProgressCount'", TextView.class);
    target.layoutBottomBar = Utils.findRequiredViewAsType(view, R.id.layoutBottomBar, "field 'layoutBottomBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ((TextView) mSpinnerView).removeTextChangedListener(searchWatcher);
    // Listeners are detached and the references dropped before the fields are nulled, so no event
    // reaches the fragment after unbinding.
    searchWatcher = null;
    mSpinnerView.setOnTouchListener(null);
    mSpinnerView = null;
    btnExtraMenuView.setOnClickListener(null);
    btnExtraMenuView = null;
    // target is cleared here, so unbind must run only once; a second call would dereference a view
    // reference that is already null.
    TrackTeamFragment target = this.target;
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
  }
}

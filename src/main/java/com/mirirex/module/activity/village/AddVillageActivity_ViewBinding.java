/*
 * Connects an AddVillageActivity to its inflated layout: each annotated field is looked up by id
 * and checked for type, and four views get listeners that forward to the activity. The address and
 * state fields forward touches to one handler, and the pick-address text and save button forward
 * clicks to another, so each handler tells its views apart by id. The four listener views are also
 * kept in fields of this object.
 */
package com.mirirex.module.activity.village;

import android.annotation.SuppressLint;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

public class AddVillageActivity_ViewBinding implements Unbinder {
  /**
   * These fields hold the four views that receive listeners.
   */
  private View addressView;

  private View pickAddressView;

  private View saveView;

  private View stateView;

  /**
   * Suppresses the lint warning about touch listeners on views that never call performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  public AddVillageActivity_ViewBinding(final AddVillageActivity target, View source) {
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lineView1 = Utils.findRequiredView(source, R.id.lineView1, "field 'lineView1'");
    target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbarContainer, "field 'toolbarContainer'", CoordinatorLayout.class);
    target.recyclerViewDistributor = Utils.findRequiredViewAsType(source, R.id.recyclerViewDistributor, "field 'recyclerViewDistributor'", RecyclerView.class);
    target.mEditTextVillageName = Utils.findRequiredViewAsType(source, R.id.mEditTextVillageName, "field 'mEditTextVillageName'", EditText.class);
    target.inputUserName = Utils.findRequiredViewAsType(source, R.id.inputUserName, "field 'inputUserName'", TextInputLayout.class);
    View view;
    // The view is found once and cast separately so the same view can also get the listener; a
    // type mismatch throws with the field description.
    view = Utils.findRequiredView(source, R.id.mEdiTextAddress, "field 'mEdiTextAddress' and method 'onAddressOrStateTouch'");
    target.mEdiTextAddress = Utils.castView(view, R.id.mEdiTextAddress, "field 'mEdiTextAddress'", EditText.class);
    addressView = view;
    // The address and state fields share onAddressOrStateTouch, which switches on the view id. Its
    // return value, always true, is passed through, so the field does not handle the touch itself.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onAddressOrStateTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtPickAddress, "field 'txtPickAddress' and method 'onViewClicked'");
    target.txtPickAddress = Utils.castView(view, R.id.txtPickAddress, "field 'txtPickAddress'", TextView.class);
    pickAddressView = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap does not start the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditTextMandal = Utils.findRequiredViewAsType(source, R.id.mEditTextMandal, "field 'mEditTextMandal'", EditText.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.inputPassword, "field 'inputPassword'", TextInputLayout.class);
    target.mEditTextDistrict = Utils.findRequiredViewAsType(source, R.id.mEditTextDistrict, "field 'mEditTextDistrict'", AutoCompleteTextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.mButtonSave, "field 'mButtonSave' and method 'onViewClicked'");
    target.mButtonSave = Utils.castView(view, R.id.mButtonSave, "field 'mButtonSave'", Button.class);
    saveView = view;
    // Uses the same handler as the pick-address text; for this id, onViewClicked validates the
    // form and calls the presenter, and debouncing keeps a double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.mLayoutBottom, "field 'mLayoutBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mEditTextState, "field 'mEditTextState' and method 'onAddressOrStateTouch'");
    target.mEditTextState = Utils.castView(view, R.id.mEditTextState, "field 'mEditTextState'", EditText.class);
    stateView = view;
    // Touches on the state field open the state list through the shared touch handler.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onAddressOrStateTouch(p0, p1);
      }
    });
    // Looked up after the state field's listener is set; the handler uses it only on a touch,
    // which comes after binding ends.
    target.recyclerViewState = Utils.findRequiredViewAsType(source, R.id.recyclerViewState, "field 'recyclerViewState'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}

/*
 * ButterKnife binding for TodaysSendProductFragment. The constructor finds each bound view by id
 * in the inflated root and assigns it to the fragment field. Three of those views also get
 * listeners that forward to onCheckedChange and setOnTouchEdiTextView. References to those three
 * views are kept so that unbind can remove their listeners, after it clears every bound field and
 * drops the target.
 */
package com.mirirex.module.activity.reports.send_product_report.fragment;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;
import com.wang.avi.AVLoadingIndicatorView;

public class TodaysSendProductFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where null marks the bindings as cleared.
   */
  private TodaysSendProductFragment target;

  /**
   * The three view fields are kept only so unbind can detach their listeners.
   */
  private View viewRadioCompleted;

  private View viewSelectStoreName;

  private View viewRadioInProgress;

  /**
   * Lint warns when a touch listener is set on a view without calling performClick. This
   * suppresses that warning for the store-name field.
   */
  @SuppressLint("ClickableViewAccessibility")
  public TodaysSendProductFragment_ViewBinding(final TodaysSendProductFragment target,
      View source) {
    this.target = target;

    // Reused for each view that needs a listener as well as a field.
    View view;
    // A required lookup throws IllegalStateException, with this description, if the id is missing
    // from the layout or the view has a different type.
    target.txtDataNotFount = Utils.findRequiredViewAsType(source, R.id.txtDataNotFount, "field 'txtDataNotFount'", TextView.class);
    target.aviLoader = Utils.findRequiredViewAsType(source, R.id.aviLoader, "field 'aviLoader'", AVLoadingIndicatorView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.imageViewIconCalender = Utils.findRequiredViewAsType(source, R.id.imageView_iconCalender, "field 'imageViewIconCalender'", ImageView.class);
    target.textViewFromDateTitle = Utils.findRequiredViewAsType(source, R.id.textView_fromDateTitle, "field 'textViewFromDateTitle'", TextView.class);
    target.imageViewIconLeftArrowFromDate = Utils.findRequiredViewAsType(source, R.id.imageView_iconLeftArrowFromDate, "field 'imageViewIconLeftArrowFromDate'", ImageView.class);
    target.imageViewIconRightArrowFromDate = Utils.findRequiredViewAsType(source, R.id.imageView_iconRightArrowFromDate, "field 'imageViewIconRightArrowFromDate'", ImageView.class);
    target.textViewToDateTitle = Utils.findRequiredViewAsType(source, R.id.textView_toDateTitle, "field 'textViewToDateTitle'", TextView.class);
    target.imageViewIconLeftArrowToDate = Utils.findRequiredViewAsType(source, R.id.imageView_iconLeftArrowToDate, "field 'imageViewIconLeftArrowToDate'", ImageView.class);
    target.imageViewIconRightArrowToDate = Utils.findRequiredViewAsType(source, R.id.imageView_iconRightArrowToDate, "field 'imageViewIconRightArrowToDate'", ImageView.class);
    // The description names both the field and the method, so a failed lookup reports every
    // binding that depends on this view.
    view = Utils.findRequiredView(source, R.id.radioInProgress, "field 'radioInProgress' and method 'onCheckedChange'");
    target.radioInProgress = Utils.castView(view, R.id.radioInProgress, "field 'radioInProgress'", RadioButton.class);
    viewRadioInProgress = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The button is cast to RadioButton and isChecked is dropped. The fragment reads the
        // checked state from its own fields.
        target.onCheckedChange(Utils.castParam(button, "onCheckedChanged", 0, "onCheckedChange", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.radioCompleted, "field 'radioCompleted' and method 'onCheckedChange'");
    target.radioCompleted = Utils.castView(view, R.id.radioCompleted, "field 'radioCompleted'", RadioButton.class);
    viewRadioCompleted = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChange(Utils.castParam(button, "onCheckedChanged", 0, "onCheckedChange", 0, RadioButton.class));
      }
    });
    target.radioGroupSelectStatus = Utils.findRequiredViewAsType(source, R.id.radioGroup_selectStatus, "field 'radioGroupSelectStatus'", RadioGroup.class);
    target.buttonApplyFilter = Utils.findRequiredViewAsType(source, R.id.button_apply_filter, "field 'buttonApplyFilter'", Button.class);
    target.linearLayoutFilterDelivery = Utils.findRequiredViewAsType(source, R.id.linearLayout_filterDelivery, "field 'linearLayoutFilterDelivery'", LinearLayout.class);
    target.mLayoutFilter = Utils.findRequiredViewAsType(source, R.id.mLayoutFilter, "field 'mLayoutFilter'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mEditTextSelectStoreName, "field 'mEditTextSelectStoreName' and method 'setOnTouchEdiTextView'");
    target.mEditTextSelectStoreName = Utils.castView(view, R.id.mEditTextSelectStoreName, "field 'mEditTextSelectStoreName'", EditText.class);
    viewSelectStoreName = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        // The fragment's return value is passed on unchanged. Its false lets the EditText still
        // handle the touch itself.
        return target.setOnTouchEdiTextView(touchedView, event);
      }
    });
    target.recyclerViewStoreList = Utils.findRequiredViewAsType(source, R.id.recyclerViewStoreList, "field 'recyclerViewStoreList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodaysSendProductFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the fragment no longer holds references to views of a destroyed
    // layout.
    target.txtDataNotFount = null;
    target.aviLoader = null;
    target.recyclerView = null;
    target.imageViewIconCalender = null;
    target.textViewFromDateTitle = null;
    target.imageViewIconLeftArrowFromDate = null;
    target.imageViewIconRightArrowFromDate = null;
    target.textViewToDateTitle = null;
    target.imageViewIconLeftArrowToDate = null;
    target.imageViewIconRightArrowToDate = null;
    target.radioInProgress = null;
    target.radioCompleted = null;
    target.radioGroupSelectStatus = null;
    target.buttonApplyFilter = null;
    target.linearLayoutFilterDelivery = null;
    target.mLayoutFilter = null;
    target.mEditTextSelectStoreName = null;
    target.recyclerViewStoreList = null;

    ((CompoundButton) viewRadioInProgress).setOnCheckedChangeListener(null);
    viewRadioInProgress = null;
    ((CompoundButton) viewRadioCompleted).setOnCheckedChangeListener(null);
    viewRadioCompleted = null;
    viewSelectStoreName.setOnTouchListener(null);
    viewSelectStoreName = null;
  }
}

/*
 * ButterKnife view binding for the visit details screen. The constructor looks up each annotated
 * view in source by id and assigns it to the matching activity field, failing with an exception if
 * a required view is missing or has the wrong type. The two photos and the location text get
 * debounced click listeners that forward to onViewClicked. Those three views are also kept in
 * fields so unbind can detach the listeners. unbind clears every reference and may run only once.
 */
package com.mirirex.module.activity.visit;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VisitHistoryDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees the null and throws.
   */
  private VisitHistoryDetailsActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewLocation;

  private View viewImgIn;

  private View viewImgOut;

  public VisitHistoryDetailsActivity_ViewBinding(final VisitHistoryDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtClientName = Utils.findRequiredViewAsType(source, R.id.txtClientName, "field 'txtClientName'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.txtTextViewDate = Utils.findRequiredViewAsType(source, R.id.txtTextViewDate, "field 'txtTextViewDate'", TextView.class);
    target.txtInTime = Utils.findRequiredViewAsType(source, R.id.txtInTime, "field 'txtInTime'", TextView.class);
    target.txtOutTime = Utils.findRequiredViewAsType(source, R.id.txtOutTime, "field 'txtOutTime'", TextView.class);
    target.mTextViewRemark = Utils.findRequiredViewAsType(source, R.id.mTextViewRemark, "field 'mTextViewRemark'", TextView.class);
    target.mTextViewMemberName = Utils.findRequiredViewAsType(source, R.id.mTextViewMemberName, "field 'mTextViewMemberName'", TextView.class);
    target.mTextViewPlanIn = Utils.findRequiredViewAsType(source, R.id.mTextViewPlanIn, "field 'mTextViewPlanIn'", TextView.class);
    target.mTextViewPlanOut = Utils.findRequiredViewAsType(source, R.id.mTextViewPlanOut, "field 'mTextViewPlanOut'", TextView.class);
    // The view is found once and then cast, so the field and the click listener use the same view
    // instance.
    view = Utils.findRequiredView(source, R.id.mTextViewLocation, "field 'mTextViewLocation' and method 'onViewClicked'");
    target.mTextViewLocation = Utils.castView(view, R.id.mTextViewLocation, "field 'mTextViewLocation'", TextView.class);
    viewLocation = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap on a photo or the location text reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLabelInImage = Utils.findRequiredViewAsType(source, R.id.mLabelInImage, "field 'mLabelInImage'", TextView.class);
    target.mLabelOutImage = Utils.findRequiredViewAsType(source, R.id.mLabelOutImage, "field 'mLabelOutImage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgIn, "field 'imgIn' and method 'onViewClicked'");
    target.imgIn = Utils.castView(view, R.id.imgIn, "field 'imgIn'", CircleImageView.class);
    viewImgIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgOut, "field 'imgOut' and method 'onViewClicked'");
    target.imgOut = Utils.castView(view, R.id.imgOut, "field 'imgOut'", CircleImageView.class);
    viewImgOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textView15 = Utils.findRequiredViewAsType(source, R.id.textView15, "field 'textView15'", TextView.class);
    target.mTextViewMemberAttendees = Utils.findRequiredViewAsType(source, R.id.mTextViewMemberAttendees, "field 'mTextViewMemberAttendees'", TextView.class);
  }

  /**
   * The target reference is cleared first, so a repeat call fails fast before touching any fields.
   */
  @Override
  public void unbind() {
    VisitHistoryDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.txtClientName = null;
    target.txtAddress = null;
    target.txtDescription = null;
    target.txtTextViewDate = null;
    target.txtInTime = null;
    target.txtOutTime = null;
    target.mTextViewRemark = null;
    target.mTextViewMemberName = null;
    target.mTextViewPlanIn = null;
    target.mTextViewPlanOut = null;
    target.mTextViewLocation = null;
    target.mLabelInImage = null;
    target.mLabelOutImage = null;
    target.imgIn = null;
    target.imgOut = null;
    target.textView15 = null;
    target.mTextViewMemberAttendees = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer keep it reachable.
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewImgIn.setOnClickListener(null);
    viewImgIn = null;
    viewImgOut.setOnClickListener(null);
    viewImgOut = null;
  }
}

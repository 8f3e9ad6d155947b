/*
 * Binds the fields of LeadClientListAdapter.MyViewHolder to the views of one lead row, and sends
 * taps on six of those views to the holder's setOnEdit method. The constructor looks up each
 * required view by id and casts it to the field's type. For each clickable view it also keeps the
 * View in a private field, so that unbind can detach the listener later. unbind clears the
 * holder's fields and those listeners and drops the holder reference. It may run only once per
 * binding; a second call throws IllegalStateException.
 */
package com.mirirex.module.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LeadClientListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; it becomes null in unbind, which is how a repeated unbind is
   * detected.
   */
  private LeadClientListAdapter.MyViewHolder target;

  /**
   * This and the next five View fields keep the six clickable views, so unbind can remove their
   * listeners without looking them up again.
   */
  private View view7f0a0316;

  private View view7f0a02ae;

  private View view7f0a0133;

  private View view7f0a0312;

  private View view7f0a02ba;

  private View view7f0a02de;

  /**
   * Each findRequiredView call fails with an exception if the id is not in source; the message
   * includes the quoted field and method description, naming the exact binding that broke.
   */
  public LeadClientListAdapter$MyViewHolder_ViewBinding(final LeadClientListAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.txtCompanyName = Utils.findRequiredViewAsType(source, R.id.txtCompanyName, "field 'txtCompanyName'", TextView.class);
    // The view is found once as a plain View and then cast for the field, so the field and the
    // click listener always refer to the same instance.
    view = Utils.findRequiredView(source, R.id.mTextViewStorePhotos, "field 'mTextViewStorePhotos' and method 'setOnEdit'");
    target.mTextViewStorePhotos = Utils.castView(view, R.id.mTextViewStorePhotos, "field 'mTextViewStorePhotos'", TextView.class);
    view7f0a0316 = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs, so a quick
    // double tap calls setOnEdit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method; setOnEdit tells them apart by the clicked view's
        // id.
        target.setOnEdit(p0);
      }
    });
    target.txtCompanyAddress = Utils.findRequiredViewAsType(source, R.id.txtCompanyAddress, "field 'txtCompanyAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTextViewCard, "field 'mTextViewCard' and method 'setOnEdit'");
    target.mTextViewCard = Utils.castView(view, R.id.mTextViewCard, "field 'mTextViewCard'", TextView.class);
    view7f0a02ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnEdit(p0);
      }
    });
    // castView checks the view's class: imgEdit must be a CircleImageView here, and the three
    // views bound below must be Buttons, or binding fails.
    view = Utils.findRequiredView(source, R.id.imgEdit, "field 'imgEdit' and method 'setOnEdit'");
    target.imgEdit = Utils.castView(view, R.id.imgEdit, "field 'imgEdit'", CircleImageView.class);
    view7f0a0133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnEdit(p0);
      }
    });
    // These views are bound without listeners and need no cleanup beyond clearing the field.
    target.layoutClientNameContainer = Utils.findRequiredViewAsType(source, R.id.layoutClientNameContainer, "field 'layoutClientNameContainer'", LinearLayout.class);
    target.txtCompanyType = Utils.findRequiredViewAsType(source, R.id.txtCompanyType, "field 'txtCompanyType'", TextView.class);
    target.companyTypeLayout = Utils.findRequiredViewAsType(source, R.id.companyTypeLayout, "field 'companyTypeLayout'", LinearLayout.class);
    target.lblEdit = Utils.findRequiredViewAsType(source, R.id.lblEdit, "field 'lblEdit'", TextView.class);
    target.mTextViewRetOrDist = Utils.findRequiredViewAsType(source, R.id.mTextViewRetOrDist, "field 'mTextViewRetOrDist'", TextView.class);
    target.mTextViewStageValue = Utils.findRequiredViewAsType(source, R.id.mTextViewStageValue, "field 'mTextViewStageValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTextViewStage, "field 'mTextViewStage' and method 'setOnEdit'");
    target.mTextViewStage = Utils.castView(view, R.id.mTextViewStage, "field 'mTextViewStage'", Button.class);
    view7f0a0312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnEdit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTextViewConvertToOpportunity, "field 'mTextViewConvertToOpportunity' and method 'setOnEdit'");
    target.mTextViewConvertToOpportunity = Utils.castView(view, R.id.mTextViewConvertToOpportunity, "field 'mTextViewConvertToOpportunity'", Button.class);
    view7f0a02ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnEdit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTextViewLeadHistory, "field 'mTextViewLeadHistory' and method 'setOnEdit'");
    target.mTextViewLeadHistory = Utils.castView(view, R.id.mTextViewLeadHistory, "field 'mTextViewLeadHistory'", Button.class);
    view7f0a02de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnEdit(p0);
      }
    });
  }

  /**
   * Detaches the holder from its views. The anonymous listeners capture target, so they must be
   * removed as well, or the views would keep the holder reachable.
   */
  @Override
  public void unbind() {
    LeadClientListAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and fails instead of calling setOnClickListener on
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's view fields are cleared first; the listener views are then handled through this
    // binding's own fields, which unbind has not yet touched.
    target.profileImage = null;
    target.txtCompanyName = null;
    target.mTextViewStorePhotos = null;
    target.txtCompanyAddress = null;
    target.mTextViewCard = null;
    target.imgEdit = null;
    target.layoutClientNameContainer = null;
    target.txtCompanyType = null;
    target.companyTypeLayout = null;
    target.lblEdit = null;
    target.mTextViewRetOrDist = null;
    target.mTextViewStageValue = null;
    target.mTextViewStage = null;
    target.mTextViewConvertToOpportunity = null;
    target.mTextViewLeadHistory = null;

    // Each clickable view has its listener removed and its reference dropped, in the same order
    // the views were bound.
    view7f0a0316.setOnClickListener(null);
    view7f0a0316 = null;
    view7f0a02ae.setOnClickListener(null);
    view7f0a02ae = null;
    view7f0a0133.setOnClickListener(null);
    view7f0a0133 = null;
    view7f0a0312.setOnClickListener(null);
    view7f0a0312 = null;
    view7f0a02ba.setOnClickListener(null);
    view7f0a02ba = null;
    view7f0a02de.setOnClickListener(null);
    view7f0a02de = null;
  }
}

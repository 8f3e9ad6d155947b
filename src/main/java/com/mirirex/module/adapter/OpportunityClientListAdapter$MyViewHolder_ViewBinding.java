/*
 * Binds an opportunity row's views into the holder, wires six of them to one click handler through
 * debouncing listeners, and tears that down on request. The constructor must run once with the
 * inflated row, after which the holder's fields point into that row. unbind may run only once: a
 * second call finds target null and throws. The six views that carry listeners are kept in their
 * own fields so that unbind can detach those listeners without looking the views up again.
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

/**
 * Fills MyViewHolder's view fields from the row and routes taps on six of those views to
 * setOnEdit. unbind undoes both.
 */
public class OpportunityClientListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private OpportunityClientListAdapter.MyViewHolder target;

  /**
   * Keeps the store-photos view that got a click listener so unbind can clear it. The five fields
   * below do the same for the card, edit image, convert, stage and history views.
   */
  private View view7f0a0316;

  private View view7f0a02ae;

  private View view7f0a0133;

  private View view7f0a02b9;

  private View view7f0a0312;

  private View view7f0a02f6;

  /**
   * Each lookup throws if source lacks the ID or the view is of a different class, so the row
   * layout must contain every ID below with the matching widget type. target is final so the
   * anonymous listeners can call its setOnEdit.
   */
  public OpportunityClientListAdapter$MyViewHolder_ViewBinding(
      final OpportunityClientListAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.txtCompanyName = Utils.findRequiredViewAsType(source, R.id.txtCompanyName, "field 'txtCompanyName'", TextView.class);
    target.mTextViewStageValue = Utils.findRequiredViewAsType(source, R.id.mTextViewStageValue, "field 'mTextViewStageValue'", TextView.class);
    // A view that also gets a click handler is fetched untyped first, so the same reference can be
    // cast into the field, stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.mTextViewStorePhotos, "field 'mTextViewStorePhotos' and method 'setOnEdit'");
    target.mTextViewStorePhotos = Utils.castView(view, R.id.mTextViewStorePhotos, "field 'mTextViewStorePhotos'", TextView.class);
    view7f0a0316 = view;
    // The debouncing listener ignores repeat taps that arrive before the first has been handled.
    // It then passes the tapped view to setOnEdit, which picks the action by that view's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = Utils.findRequiredView(source, R.id.imgEdit, "field 'imgEdit' and method 'setOnEdit'");
    target.imgEdit = Utils.castView(view, R.id.imgEdit, "field 'imgEdit'", CircleImageView.class);
    view7f0a0133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnEdit(p0);
      }
    });
    target.layoutClientNameContainer = Utils.findRequiredViewAsType(source, R.id.layoutClientNameContainer, "field 'layoutClientNameContainer'", LinearLayout.class);
    target.txtCompanyType = Utils.findRequiredViewAsType(source, R.id.txtCompanyType, "field 'txtCompanyType'", TextView.class);
    target.companyTypeLayout = Utils.findRequiredViewAsType(source, R.id.companyTypeLayout, "field 'companyTypeLayout'", LinearLayout.class);
    target.lblEdit = Utils.findRequiredViewAsType(source, R.id.lblEdit, "field 'lblEdit'", TextView.class);
    target.mTextViewRetOrDist = Utils.findRequiredViewAsType(source, R.id.mTextViewRetOrDist, "field 'mTextViewRetOrDist'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTextViewConvertToClient, "field 'mTextViewConvertToClient' and method 'setOnEdit'");
    target.mTextViewConvertToClient = Utils.castView(view, R.id.mTextViewConvertToClient, "field 'mTextViewConvertToClient'", Button.class);
    view7f0a02b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnEdit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTextViewStage, "field 'mTextViewStage' and method 'setOnEdit'");
    target.mTextViewStage = Utils.castView(view, R.id.mTextViewStage, "field 'mTextViewStage'", Button.class);
    view7f0a0312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnEdit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTextViewOpportunityHistory, "field 'mTextViewOpportunityHistory' and method 'setOnEdit'");
    target.mTextViewOpportunityHistory = Utils.castView(view, R.id.mTextViewOpportunityHistory, "field 'mTextViewOpportunityHistory'", Button.class);
    view7f0a02f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnEdit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local because the field is nulled at once, while the holder's view
    // fields still have to be cleared through it.
    OpportunityClientListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the holder's view references lets the row's views be collected even if the holder
    // object lives on.
    target.profileImage = null;
    target.txtCompanyName = null;
    target.mTextViewStageValue = null;
    target.mTextViewStorePhotos = null;
    target.txtCompanyAddress = null;
    target.mTextViewCard = null;
    target.imgEdit = null;
    target.layoutClientNameContainer = null;
    target.txtCompanyType = null;
    target.companyTypeLayout = null;
    target.lblEdit = null;
    target.mTextViewRetOrDist = null;
    target.mTextViewConvertToClient = null;
    target.mTextViewStage = null;
    target.mTextViewOpportunityHistory = null;

    // Removing each listener also drops the anonymous listener's reference to the holder, which
    // the view would otherwise keep.
    view7f0a0316.setOnClickListener(null);
    view7f0a0316 = null;
    view7f0a02ae.setOnClickListener(null);
    view7f0a02ae = null;
    view7f0a0133.setOnClickListener(null);
    view7f0a0133 = null;
    view7f0a02b9.setOnClickListener(null);
    view7f0a02b9 = null;
    view7f0a0312.setOnClickListener(null);
    view7f0a0312 = null;
    view7f0a02f6.setOnClickListener(null);
    view7f0a02f6 = null;
  }
}

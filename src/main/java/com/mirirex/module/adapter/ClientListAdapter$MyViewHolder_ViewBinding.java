/*
 * Looks up the views of a client list row by id, stores them in the holder's fields and routes
 * clicks on six of them (WhatsApp, call, store photos, card, edit and data view) to the holder's
 * single setOnEdit method. The constructor runs on the inflated item view from the holder's
 * ButterKnife.bind call, before any data is bound, since onBindViewHolder reads these fields.
 * unbind reverses the work: it clears each of the seventeen fields it set and removes the six
 * click listeners. A second unbind call fails because the target reference is cleared first.
 */
package com.mirirex.module.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClientListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a repeated unbind is detected.
   */
  private ClientListAdapter.MyViewHolder target;

  /**
   * Each of the *ClickView fields keeps its clicked view, so unbind can still remove that view's
   * listener after the holder's own fields have been nulled.
   */
  private View whatsappClickView;

  private View callClickView;

  private View storePhotosClickView;

  private View cardClickView;

  private View editClickView;

  private View dataViewClickView;

  public ClientListAdapter$MyViewHolder_ViewBinding(final ClientListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // class. The quoted string names the field in that error.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.txtCompanyName = Utils.findRequiredViewAsType(source, R.id.txtCompanyName, "field 'txtCompanyName'", TextView.class);
    target.mTextViewCode = Utils.findRequiredViewAsType(source, R.id.mTextViewCode, "field 'mTextViewCode'", TextView.class);
    View view;
    // Click targets are fetched as a plain View first, so the same instance can be cast into the
    // field and also receive a listener. The description names both the field and the method
    // because one failure breaks both bindings.
    view = Utils.findRequiredView(source, R.id.imgWhatsapp, "field 'imgWhatsapp' and method 'setOnEdit'");
    target.imgWhatsapp = Utils.castView(view, R.id.imgWhatsapp, "field 'imgWhatsapp'", CircleImageView.class);
    whatsappClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. The clicked
    // view is passed on so setOnEdit can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnEdit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCall, "field 'imgCall' and method 'setOnEdit'");
    target.imgCall = Utils.castView(view, R.id.imgCall, "field 'imgCall'", CircleImageView.class);
    callClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnEdit(p0);
      }
    });
    target.mTextViewMobileNumber = Utils.findRequiredViewAsType(source, R.id.mTextViewMobileNumber, "field 'mTextViewMobileNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTextViewStorePhotos, "field 'mTextViewStorePhotos' and method 'setOnEdit'");
    target.mTextViewStorePhotos = Utils.castView(view, R.id.mTextViewStorePhotos, "field 'mTextViewStorePhotos'", TextView.class);
    storePhotosClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnEdit(p0);
      }
    });
    target.txtCompanyAddress = Utils.findRequiredViewAsType(source, R.id.txtCompanyAddress, "field 'txtCompanyAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTextViewCard, "field 'mTextViewCard' and method 'setOnEdit'");
    target.mTextViewCard = Utils.castView(view, R.id.mTextViewCard, "field 'mTextViewCard'", TextView.class);
    cardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnEdit(p0);
      }
    });
    target.mTextViewConvertToClient = Utils.findRequiredViewAsType(source, R.id.mTextViewConvertToClient, "field 'mTextViewConvertToClient'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgEdit, "field 'imgEdit' and method 'setOnEdit'");
    target.imgEdit = Utils.castView(view, R.id.imgEdit, "field 'imgEdit'", CircleImageView.class);
    editClickView = view;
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
    view = Utils.findRequiredView(source, R.id.mTextViewDataView, "field 'mTextViewDataView' and method 'setOnEdit'");
    target.mTextViewDataView = Utils.castView(view, R.id.mTextViewDataView, "field 'mTextViewDataView'", TextView.class);
    dataViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnEdit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local so this.target can be cleared before the field work, and any
    // later call then hits the exception.
    ClientListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.profileImage = null;
    target.txtCompanyName = null;
    target.mTextViewCode = null;
    target.imgWhatsapp = null;
    target.imgCall = null;
    target.mTextViewMobileNumber = null;
    target.mTextViewStorePhotos = null;
    target.txtCompanyAddress = null;
    target.mTextViewCard = null;
    target.mTextViewConvertToClient = null;
    target.imgEdit = null;
    target.layoutClientNameContainer = null;
    target.txtCompanyType = null;
    target.companyTypeLayout = null;
    target.lblEdit = null;
    target.mTextViewRetOrDist = null;
    target.mTextViewDataView = null;

    // Each anonymous listener captures target, so a view left with its listener attached would
    // keep the holder reachable. Clearing the listener first and then the stored view removes both
    // links.
    whatsappClickView.setOnClickListener(null);
    whatsappClickView = null;
    callClickView.setOnClickListener(null);
    callClickView = null;
    storePhotosClickView.setOnClickListener(null);
    storePhotosClickView = null;
    cardClickView.setOnClickListener(null);
    cardClickView = null;
    editClickView.setOnClickListener(null);
    editClickView = null;
    dataViewClickView.setOnClickListener(null);
    dataViewClickView = null;
  }
}

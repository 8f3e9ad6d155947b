/*
 * Connects a WareHousesAdapter.ViewHolder to one ware_house_item_view row. The constructor fills
 * the holder's five view fields and sets a click listener on the edit icon that calls the holder's
 * onViewClicked. unbind clears the fields and detaches that listener, and it can run only once per
 * binding.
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

public class WareHousesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WareHousesAdapter.ViewHolder target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on, even after
   * target.imgEdit has been cleared.
   */
  private View imgEditView;

  /**
   * target is final so the anonymous click listener can capture it.
   */
  public WareHousesAdapter$ViewHolder_ViewBinding(final WareHousesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.mTextViewWareHouseName = Utils.findRequiredViewAsType(source, R.id.mTextViewWareHouseName, "field 'mTextViewWareHouseName'", TextView.class);
    target.mTextViewAddress = Utils.findRequiredViewAsType(source, R.id.mTextViewAddress, "field 'mTextViewAddress'", TextView.class);
    // The view is looked up once without a type, then cast, so the same instance serves as both
    // the field and the click source.
    view = Utils.findRequiredView(source, R.id.imgEdit, "field 'imgEdit' and method 'onViewClicked'");
    target.imgEdit = Utils.castView(view, R.id.imgEdit, "field 'imgEdit'", CircleImageView.class);
    imgEditView = view;
    // The debouncing listener drops rapid repeated clicks, so one quick double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.layoutClientNameContainer = Utils.findRequiredViewAsType(source, R.id.layoutClientNameContainer, "field 'layoutClientNameContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WareHousesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImage = null;
    target.mTextViewWareHouseName = null;
    target.mTextViewAddress = null;
    target.imgEdit = null;
    target.layoutClientNameContainer = null;

    // Removing the listener drops the listener's reference to the holder, so the view no longer
    // calls back into an unbound holder.
    imgEditView.setOnClickListener(null);
    imgEditView = null;
  }
}

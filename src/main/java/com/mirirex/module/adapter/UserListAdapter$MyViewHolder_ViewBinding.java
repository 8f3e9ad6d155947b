/*
 * Connects a UserListAdapter.MyViewHolder to six views of its row layout and wires taps on the
 * imgEdit view to the holder's setOnEdit. The constructor stores each found view in a holder
 * field. It also keeps a reference to the edit view so unbind() can remove the click listener it
 * attached, as well as null the fields. unbind() works once per binding.
 */
package com.mirirex.module.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private UserListAdapter.MyViewHolder target;

  /**
   * Kept separately because unbind nulls target.imgEdit and still needs the view to detach the
   * listener.
   */
  private View imgEditClickableView;

  public UserListAdapter$MyViewHolder_ViewBinding(final UserListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.txtCompanyName = Utils.findRequiredViewAsType(source, R.id.txtCompanyName, "field 'txtCompanyName'", TextView.class);
    target.txtCompanyAddress = Utils.findRequiredViewAsType(source, R.id.txtCompanyAddress, "field 'txtCompanyAddress'", TextView.class);
    target.txtCompanyType = Utils.findRequiredViewAsType(source, R.id.txtCompanyType, "field 'txtCompanyType'", TextView.class);
    // The lookup and the cast are separate steps because the same view is both a field and a click
    // source. The description names both, so a missing id reports the method as well.
    view = Utils.findRequiredView(source, R.id.imgEdit, "field 'imgEdit' and method 'setOnEdit'");
    target.imgEdit = Utils.castView(view, R.id.imgEdit, "field 'imgEdit'", CircleImageView.class);
    imgEditClickableView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a fast double tap
    // calls setOnEdit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures target, so the view holds a reference to the holder
        // until unbind removes it.
        target.setOnEdit(v);
      }
    });
    target.lblEdit = Utils.findRequiredViewAsType(source, R.id.lblEdit, "field 'lblEdit'", TextView.class);
  }

  @Override
  public void unbind() {
    UserListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImage = null;
    target.txtCompanyName = null;
    target.txtCompanyAddress = null;
    target.txtCompanyType = null;
    target.imgEdit = null;
    target.lblEdit = null;

    // Removing the listener releases the captured holder. Nulling the field means a second unbind
    // is caught by the target check above, not here.
    imgEditClickableView.setOnClickListener(null);
    imgEditClickableView = null;
  }
}

/*
 * Binds the nine views of an attendance row to an EmployeeAttendanceAdapter.ViewHolder. It also
 * routes taps on the in photo, the role text and the out photo to the holder's onLocationClick.
 * The three clickable views are kept in fields so unbind can remove their listeners after it nulls
 * the holder's fields. unbind works once per binding and throws on a second call.
 */
package com.mirirex.module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EmployeeAttendanceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EmployeeAttendanceAdapter.ViewHolder target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View txtUserRoleView;

  private View profileImageView;

  private View profileOutImageView;

  @UiThread
  public EmployeeAttendanceAdapter$ViewHolder_ViewBinding(final EmployeeAttendanceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    // findRequiredView throws if the id is missing. castView then throws if the view is not a
    // CircleImageView, and its message names the field and the handler.
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'profileImage' and method 'onLocationClick'");
    target.profileImage = Utils.castView(view, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    profileImageView = view;
    // ButterKnife's debouncing listener drops a click that follows too closely on an earlier one,
    // so a quick double tap calls onLocationClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClick(p0);
      }
    });
    target.txtUserInTime = Utils.findRequiredViewAsType(source, R.id.txtUserInTime, "field 'txtUserInTime'", TextView.class);
    // All three clickable views share onLocationClick, and the holder tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.txtUserRole, "field 'txtUserRole' and method 'onLocationClick'");
    target.txtUserRole = Utils.castView(view, R.id.txtUserRole, "field 'txtUserRole'", TextView.class);
    txtUserRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_out_image, "field 'profileOutImage' and method 'onLocationClick'");
    target.profileOutImage = Utils.castView(view, R.id.profile_out_image, "field 'profileOutImage'", CircleImageView.class);
    profileOutImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClick(p0);
      }
    });
    target.txtUserOutTime = Utils.findRequiredViewAsType(source, R.id.txtUserOutTime, "field 'txtUserOutTime'", TextView.class);
    target.txtAttendanceStatus = Utils.findRequiredViewAsType(source, R.id.txtAttendanceStatus, "field 'txtAttendanceStatus'", TextView.class);
    target.layoutHeaders = Utils.findRequiredViewAsType(source, R.id.layoutHeaders, "field 'layoutHeaders'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeAttendanceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtUserName = null;
    target.txtDate = null;
    target.profileImage = null;
    target.txtUserInTime = null;
    target.txtUserRole = null;
    target.profileOutImage = null;
    target.txtUserOutTime = null;
    target.txtAttendanceStatus = null;
    target.layoutHeaders = null;

    // Clearing the listeners stops these views from keeping a reference to the holder after
    // unbind.
    profileImageView.setOnClickListener(null);
    profileImageView = null;
    txtUserRoleView.setOnClickListener(null);
    txtUserRoleView = null;
    profileOutImageView.setOnClickListener(null);
    profileOutImageView = null;
  }
}

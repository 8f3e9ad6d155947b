/*
 * Binds a notification row's date, message, delete icon and header container to
 * NotificationItemAdapter.ViewHolder. It routes delete-icon clicks through a debouncing listener
 * to the holder's onClickEvent. unbind nulls the four fields and removes the listener, and a
 * second call throws IllegalStateException.
 */
package com.mirirex.module.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

public class NotificationItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationItemAdapter.ViewHolder target;

  /**
   * Kept so that unbind can detach the delete icon's listener after the holder's field is nulled.
   */
  private View imgDeleteNotificationView;

  public NotificationItemAdapter$ViewHolder_ViewBinding(
      final NotificationItemAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.mTextViewDateTime = Utils.findRequiredViewAsType(source, R.id.mTextViewDateTime, "field 'mTextViewDateTime'", TextView.class);
    target.mTextViewNotificationMessage = Utils.findRequiredViewAsType(source, R.id.mTextViewNotificationMessage, "field 'mTextViewNotificationMessage'", TextView.class);
    // One lookup serves both the typed field and the click target, and the message names both for
    // a missing id.
    view = Utils.findRequiredView(source, R.id.imgDeleteNotification, "field 'imgDeleteNotification' and method 'onClickEvent'");
    target.imgDeleteNotification = Utils.castView(view, R.id.imgDeleteNotification, "field 'imgDeleteNotification'", ImageView.class);
    imgDeleteNotificationView = view;
    // Debouncing drops a repeat tap that comes in quick succession, so a fast double tap does not
    // call onClickEvent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.layoutHeaders = Utils.findRequiredViewAsType(source, R.id.layoutHeaders, "field 'layoutHeaders'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NotificationItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewDateTime = null;
    target.mTextViewNotificationMessage = null;
    target.imgDeleteNotification = null;
    target.layoutHeaders = null;

    imgDeleteNotificationView.setOnClickListener(null);
    imgDeleteNotificationView = null;
  }
}

/*
 * Binds the views of a StorePhotoCapture screen: the constructor looks up each view by resource id
 * inside source, casts it to the field's type and stores it in target. Four buttons also get a
 * debouncing click listener that forwards to the single target.onViewClicked, so that method has
 * to tell the buttons apart by the view it receives. A required view that is missing, or is of the
 * wrong type, makes the lookup throw, and the quoted description appears in the error message.
 */
package com.mirirex.attendance;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

public class StorePhotoCapture_ViewBinding implements Unbinder {
  private View btnCheckInView;

  private View btnCheckOutView;

  private View setProfilePickView;

  private View completeOrderView;

  public StorePhotoCapture_ViewBinding(final StorePhotoCapture target, View source) {
    View view;
    target.txtTimer = Utils.findRequiredViewAsType(source, R.id.txtTimer, "field 'txtTimer'", TextView.class);
    target.cameraPreviewLayout = Utils.findRequiredViewAsType(source, R.id.camera_preview, "field 'cameraPreviewLayout'", FrameLayout.class);
    target.layoutCamera = Utils.findRequiredViewAsType(source, R.id.layoutCamera, "field 'layoutCamera'", RelativeLayout.class);
    // findRequiredView and castView are separate steps so that the uncast view can both take the
    // click listener and be kept in btnCheckInView; the other three buttons follow the same three
    // steps.
    view = Utils.findRequiredView(source, R.id.btnCheckIn, "field 'btnCheckIn' and method 'onViewClicked'");
    target.btnCheckIn = Utils.castView(view, R.id.btnCheckIn, "field 'btnCheckIn'", Button.class);
    btnCheckInView = view;
    // A DebouncingOnClickListener ignores further clicks until the main thread has run its posted
    // re-enable, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCheckOut, "field 'btnCheckOut' and method 'onViewClicked'");
    target.btnCheckOut = Utils.castView(view, R.id.btnCheckOut, "field 'btnCheckOut'", Button.class);
    btnCheckOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.mButtonSetProfilePick, "field 'mButtonSetProfilePick' and method 'onViewClicked'");
    target.mButtonSetProfilePick = Utils.castView(view, R.id.mButtonSetProfilePick, "field 'mButtonSetProfilePick'", Button.class);
    setProfilePickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgCameraChanger = Utils.findRequiredViewAsType(source, R.id.imgCameraChanger, "field 'imgCameraChanger'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mButtonCompleteOrder, "field 'mButtonCompleteOrder' and method 'onViewClicked'");
    target.mButtonCompleteOrder = Utils.castView(view, R.id.mButtonCompleteOrder, "field 'mButtonCompleteOrder'", Button.class);
    completeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}

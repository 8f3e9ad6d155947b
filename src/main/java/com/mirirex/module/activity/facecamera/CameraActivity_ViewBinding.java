/*
 * Keeps its own references to the four clickable views, because unbind nulls the target's fields
 * before it detaches their listeners. The constructor binds the views to the CameraActivity once,
 * and unbind undoes all of it exactly once. Each view must exist in the layout with the stated
 * type, or binding fails before the activity uses any of them.
 */
package com.mirirex.module.activity.facecamera;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

/**
 * Binds the camera screen's fields to the views of activity_camera and routes the clicks of the
 * check-in, check-out, camera switch and complete buttons to onViewClicked.
 */
public class CameraActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null to mark the binding as cleared.
     */
    private CameraActivity target;

    private View checkInView;
    private View checkOutView;
    private View cameraChangerView;
    private View completeOrderView;

    @UiThread
    public CameraActivity_ViewBinding(CameraActivity target) {
        // Uses the window's decor view as the root, so the lookup spans the whole window and must
        // run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CameraActivity_ViewBinding(final CameraActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is missing; the text names the
        // field and method for that message.
        view = Utils.findRequiredView(source, R.id.btnCheckIn, "field 'btnCheckIn' and method 'onViewClicked'");
        // castView throws if the view found is not a Button.
        target.btnCheckIn = Utils.castView(view, R.id.btnCheckIn, "field 'btnCheckIn'", Button.class);
        checkInView = view;
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all such
        // listeners and turns it back on only in a task posted to the main thread, so a quick
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clickable views call the same method with the tapped view, so the
                // target must tell them apart by id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCheckOut, "field 'btnCheckOut' and method 'onViewClicked'");
        target.btnCheckOut = Utils.castView(view, R.id.btnCheckOut, "field 'btnCheckOut'", Button.class);
        checkOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgCameraChanger, "field 'imgCameraChanger' and method 'onViewClicked'");
        target.imgCameraChanger = Utils.castView(view, R.id.imgCameraChanger, "field 'imgCameraChanger'", ImageView.class);
        cameraChangerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a field only, with no click routed from here.
        target.cameraPreviewLayout = Utils.findRequiredViewAsType(source, R.id.cameraPreviewLayout, "field 'cameraPreviewLayout'", FrameLayout.class);
        target.txtTimer = Utils.findRequiredViewAsType(source, R.id.txtTimer, "field 'txtTimer'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mButtonCompleteOrder, "field 'mButtonCompleteOrder' and method 'onViewClicked'");
        target.mButtonCompleteOrder = Utils.castView(view, R.id.mButtonCompleteOrder, "field 'mButtonCompleteOrder'", Button.class);
        completeOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.activityMain = Utils.findRequiredViewAsType(source, R.id.activityMain, "field 'activityMain'", RelativeLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.layoutCamera = Utils.findRequiredViewAsType(source, R.id.layoutCamera, "field 'layoutCamera'", RelativeLayout.class);
        // No listener is set here, so its clicks are not routed to onViewClicked.
        target.mButtonSetProfilePick = Utils.findRequiredViewAsType(source, R.id.mButtonSetProfilePick, "field 'mButtonSetProfilePick'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CameraActivity target = this.target;
        // A second call to unbind fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so even a partly completed unbind makes a later call fail
        // at the check above.
        this.target = null;

        target.btnCheckIn = null;
        target.btnCheckOut = null;
        target.imgCameraChanger = null;
        target.cameraPreviewLayout = null;
        target.txtTimer = null;
        target.mButtonCompleteOrder = null;
        target.activityMain = null;
        target.progressBar = null;
        target.layoutCamera = null;
        target.mButtonSetProfilePick = null;

        // Each anonymous listener captures target, so removing them stops these views from keeping
        // the activity alive.
        checkInView.setOnClickListener(null);
        checkInView = null;
        checkOutView.setOnClickListener(null);
        checkOutView = null;
        cameraChangerView.setOnClickListener(null);
        cameraChangerView = null;
        completeOrderView.setOnClickListener(null);
        completeOrderView = null;
    }
}

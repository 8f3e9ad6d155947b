/*
 * Connects TaskDetailsActivity's annotated fields to the views in its layout and routes their
 * clicks back to it. The constructor looks up each id under the source view, checks the view's
 * class and stores it in the matching field. For the seven clickable views it also keeps a
 * reference and installs a debouncing listener that calls setOnClickEvent or onViewClicked. unbind
 * reverses this: it clears the target, nulls every field and detaches each stored listener, and it
 * may run only once.
 */
package com.mirirex.module.activity.assingtask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TaskDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private TaskDetailsActivity target;

    /**
     * The clickable views are kept apart from the activity's fields because unbind nulls those
     * fields before it detaches the listeners.
     */
    private View viewOnMapView;
    private View contactNumberView;
    private View loginView;
    private View logoutView;
    private View completeOrderView;
    private View imgInView;
    private View imgOutView;

    @UiThread
    public TaskDetailsActivity_ViewBinding(final TaskDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtClientName = Utils.findRequiredViewAsType(source, R.id.txtClientName, "field 'txtClientName'", TextView.class);
        target.txtClientType = Utils.findRequiredViewAsType(source, R.id.txtClientType, "field 'txtClientType'", TextView.class);
        target.txtJobType = Utils.findRequiredViewAsType(source, R.id.txtJobType, "field 'txtJobType'", TextView.class);
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
        // Clickable views are first found as plain views so that one reference serves the cast
        // field, the kept reference and the listener.
        view = Utils.findRequiredView(source, R.id.txtViewOnMap, "field 'txtViewOnMap' and method 'setOnClickEvent'");
        target.txtViewOnMap = Utils.castView(view, R.id.txtViewOnMap, "field 'txtViewOnMap'", TextView.class);
        viewOnMapView = view;
        // After a click, this listener ignores further clicks until the main thread posts its
        // reset, so a quick double tap calls setOnClickEvent once. setOnClickEvent tells the five
        // views sharing it apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtContactNumber, "field 'txtContactNumber' and method 'setOnClickEvent'");
        target.txtContactNumber = Utils.castView(view, R.id.txtContactNumber, "field 'txtContactNumber'", TextView.class);
        contactNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClickEvent(p0);
            }
        });
        target.txtInTime = Utils.findRequiredViewAsType(source, R.id.txtInTime, "field 'txtInTime'", TextView.class);
        target.txtOutTime = Utils.findRequiredViewAsType(source, R.id.txtOutTime, "field 'txtOutTime'", TextView.class);
        target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
        // Check-in and check-out buttons share the same handler as the map and contact views.
        view = Utils.findRequiredView(source, R.id.txtLogin, "field 'txtLogin' and method 'setOnClickEvent'");
        target.txtLogin = Utils.castView(view, R.id.txtLogin, "field 'txtLogin'", Button.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtLogout, "field 'txtLogout' and method 'setOnClickEvent'");
        target.txtLogout = Utils.castView(view, R.id.txtLogout, "field 'txtLogout'", Button.class);
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClickEvent(p0);
            }
        });
        target.txtTextViewDate = Utils.findRequiredViewAsType(source, R.id.txtTextViewDate, "field 'txtTextViewDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mButtonCompleteOrder, "field 'mButtonCompleteOrder' and method 'setOnClickEvent'");
        target.mButtonCompleteOrder = Utils.castView(view, R.id.mButtonCompleteOrder, "field 'mButtonCompleteOrder'", Button.class);
        completeOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClickEvent(p0);
            }
        });
        // The two image views go to onViewClicked instead of setOnClickEvent.
        view = Utils.findRequiredView(source, R.id.imgIn, "field 'imgIn' and method 'onViewClicked'");
        target.imgIn = Utils.castView(view, R.id.imgIn, "field 'imgIn'", CircleImageView.class);
        imgInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgOut, "field 'imgOut' and method 'onViewClicked'");
        target.imgOut = Utils.castView(view, R.id.imgOut, "field 'imgOut'", CircleImageView.class);
        imgOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLabelInImage = Utils.findRequiredViewAsType(source, R.id.mLabelInImage, "field 'mLabelInImage'", TextView.class);
        target.mLabelOutImage = Utils.findRequiredViewAsType(source, R.id.mLabelOutImage, "field 'mLabelOutImage'", TextView.class);
        // lineView1 is a plain View, so it is found without a class check.
        target.lineView1 = Utils.findRequiredView(source, R.id.lineView1, "field 'lineView1'");
        target.textViewClientName = Utils.findRequiredViewAsType(source, R.id.textViewClientName, "field 'textViewClientName'", TextView.class);
        target.textviewclienttype = Utils.findRequiredViewAsType(source, R.id.textviewclienttype, "field 'textviewclienttype'", TextView.class);
        target.textviewjobtype = Utils.findRequiredViewAsType(source, R.id.textviewjobtype, "field 'textviewjobtype'", TextView.class);
        target.textviewmobilenumber = Utils.findRequiredViewAsType(source, R.id.textviewmobilenumber, "field 'textviewmobilenumber'", TextView.class);
        target.lblAddress = Utils.findRequiredViewAsType(source, R.id.lblAddress, "field 'lblAddress'", TextView.class);
        target.mLayoutAddress = Utils.findRequiredViewAsType(source, R.id.mLayoutAddress, "field 'mLayoutAddress'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field cleared first, so a second call finds null
        // and throws.
        TaskDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.toolbar = null;
        target.txtClientName = null;
        target.txtClientType = null;
        target.txtJobType = null;
        target.txtAddress = null;
        target.txtViewOnMap = null;
        target.txtContactNumber = null;
        target.txtInTime = null;
        target.txtOutTime = null;
        target.txtDescription = null;
        target.txtLogin = null;
        target.txtLogout = null;
        target.txtTextViewDate = null;
        target.mButtonCompleteOrder = null;
        target.imgIn = null;
        target.imgOut = null;
        target.mLabelInImage = null;
        target.mLabelOutImage = null;
        target.lineView1 = null;
        target.textViewClientName = null;
        target.textviewclienttype = null;
        target.textviewjobtype = null;
        target.textviewmobilenumber = null;
        target.lblAddress = null;
        target.mLayoutAddress = null;

        // Each anonymous listener holds the activity. Detaching it stops the view from keeping the
        // activity reachable.
        viewOnMapView.setOnClickListener(null);
        viewOnMapView = null;

        contactNumberView.setOnClickListener(null);
        contactNumberView = null;

        loginView.setOnClickListener(null);
        loginView = null;

        logoutView.setOnClickListener(null);
        logoutView = null;

        completeOrderView.setOnClickListener(null);
        completeOrderView = null;

        imgInView.setOnClickListener(null);
        imgInView = null;

        imgOutView.setOnClickListener(null);
        imgOutView = null;
    }
}

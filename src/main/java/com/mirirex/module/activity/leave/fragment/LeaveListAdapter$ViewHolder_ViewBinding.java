/*
 * Binds a LeaveListAdapter.ViewHolder to its inflated item layout: each field is found by resource
 * id inside the given view and cast to TextView or CardView. The approve, reject and cancel
 * buttons also get a click listener that forwards to the holder's onViewClicked. The constructor
 * must run before the holder's fields are read, and unbind must run only after it, since unbind
 * uses the three button views stored here.
 */
package com.mirirex.module.activity.leave.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

public class LeaveListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can detach the click listeners; the other bound views need no cleanup
     * and are not stored.
     */
    private View approveView;
    private View cancelView;
    private View rejectView;

    /**
     * Each required lookup fails with the quoted description if the layout lacks that id or the
     * view has another type, so a layout change shows up at bind time rather than later.
     */
    public LeaveListAdapter$ViewHolder_ViewBinding(final LeaveListAdapter.ViewHolder viewHolder, View view) {
        viewHolder.mTextViewProductName = Utils.findRequiredViewAsType(view, R.id.mTextViewProductName, "field 'mTextViewProductName'", TextView.class);
        viewHolder.mTextViewDateTime = Utils.findRequiredViewAsType(view, R.id.mTextViewDateTime, "field 'mTextViewDateTime'", TextView.class);
        viewHolder.mTextViewCreatedBy = Utils.findRequiredViewAsType(view, R.id.mTextViewCreatedBy, "field 'mTextViewCreatedBy'", TextView.class);
        viewHolder.textViewClientName = Utils.findRequiredViewAsType(view, R.id.textViewClientName, "field 'textViewClientName'", TextView.class);
        viewHolder.mTextViewDescription = Utils.findRequiredViewAsType(view, R.id.mTextViewDescription, "field 'mTextViewDescription'", TextView.class);
        // The button is found once as a plain View, then cast for the field, and the same instance
        // receives the listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.mButtonApprove, "field 'mButtonApprove' and method 'onViewClicked'");
        viewHolder.mButtonApprove = Utils.castView(findRequiredView, R.id.mButtonApprove, "field 'mButtonApprove'", TextView.class);
        this.approveView = findRequiredView;
        // The debouncing listener drops a second click that arrives before the first one is reset,
        // so a quick double tap does not call onViewClicked twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                viewHolder.onViewClicked(view);
            }
        });
        findRequiredView = Utils.findRequiredView(view, R.id.mButtonReject, "field 'mButtonReject' and method 'onViewClicked'");
        viewHolder.mButtonReject = Utils.castView(findRequiredView, R.id.mButtonReject, "field 'mButtonReject'", TextView.class);
        this.rejectView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                viewHolder.onViewClicked(view);
            }
        });
        // These three views have no click handling, so they are only assigned and never stored for
        // unbind.
        viewHolder.mTextViewExpand = Utils.findRequiredViewAsType(view, R.id.mTextViewExpand, "field 'mTextViewExpand'", TextView.class);
        viewHolder.mTextViewDate = Utils.findRequiredViewAsType(view, R.id.mTextViewDate, "field 'mTextViewDate'", TextView.class);
        viewHolder.mTextViewStatus = Utils.findRequiredViewAsType(view, R.id.mTextViewStatus, "field 'mTextViewStatus'", TextView.class);
        findRequiredView = Utils.findRequiredView(view, R.id.mButtonCancel, "field 'mButtonCancel' and method 'onViewClicked'");
        viewHolder.mButtonCancel = Utils.castView(findRequiredView, R.id.mButtonCancel, "field 'mButtonCancel'", TextView.class);
        this.cancelView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                viewHolder.onViewClicked(view);
            }
        });
        viewHolder.card6 = Utils.findRequiredViewAsType(view, R.id.card6, "field 'card6'", CardView.class);
    }

    @Override
    public void unbind() {
        // Runs once: after it the three fields are null, so a second call would have no views to
        // clear.
        this.approveView.setOnClickListener(null);
        this.approveView = null;
        this.rejectView.setOnClickListener(null);
        this.rejectView = null;
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
    }
}

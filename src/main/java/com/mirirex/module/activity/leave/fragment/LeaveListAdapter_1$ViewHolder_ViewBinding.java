/*
 * Binds a LeaveListAdapter_1.ViewHolder to its item layout by finding each field by resource id
 * and casting it to TextView or CardView. It attaches a debounced click listener to the approve,
 * reject and cancel buttons that forwards to the holder's onViewClicked. Those three views are
 * kept so unbind can remove their listeners. The constructor must complete before the holder's
 * fields are used, and unbind follows it once.
 */
package com.mirirex.module.activity.leave.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

public class LeaveListAdapter_1$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the button views so unbind can clear their listeners; no other bound view is kept.
     */
    private View approveView;
    private View cancelView;
    private View rejectView;

    /**
     * A missing id or a view of the wrong type makes the required lookup fail with the quoted
     * field description.
     */
    public LeaveListAdapter_1$ViewHolder_ViewBinding(final LeaveListAdapter_1.ViewHolder viewHolder, View view) {
        viewHolder.mTextViewProductName = Utils.findRequiredViewAsType(view, R.id.mTextViewProductName, "field 'mTextViewProductName'", TextView.class);
        viewHolder.mTextViewDateTime = Utils.findRequiredViewAsType(view, R.id.mTextViewDateTime, "field 'mTextViewDateTime'", TextView.class);
        viewHolder.mTextViewCreatedBy = Utils.findRequiredViewAsType(view, R.id.mTextViewCreatedBy, "field 'mTextViewCreatedBy'", TextView.class);
        viewHolder.textViewClientName = Utils.findRequiredViewAsType(view, R.id.textViewClientName, "field 'textViewClientName'", TextView.class);
        viewHolder.mTextViewDescription = Utils.findRequiredViewAsType(view, R.id.mTextViewDescription, "field 'mTextViewDescription'", TextView.class);
        // The same View instance is cast into the holder field and given the click listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.mButtonApprove, "field 'mButtonApprove' and method 'onViewClicked'");
        viewHolder.mButtonApprove = Utils.castView(findRequiredView, R.id.mButtonApprove, "field 'mButtonApprove'", TextView.class);
        this.approveView = findRequiredView;
        // Debouncing ignores a repeat click that comes before the first is reset, so one quick
        // double tap yields a single onViewClicked.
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
        // These views get no listener, so they are not stored for unbind.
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
        // Expects a single call; afterwards the stored views are null.
        this.approveView.setOnClickListener(null);
        this.approveView = null;
        this.rejectView.setOnClickListener(null);
        this.rejectView = null;
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
    }
}

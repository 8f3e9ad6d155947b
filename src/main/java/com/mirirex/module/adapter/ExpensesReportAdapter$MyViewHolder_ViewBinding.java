/*
 * Binds each view field of an expense row holder to its view in the row layout, looking each one
 * up by id and requiring it to be present with the declared type. The attachment view also gets a
 * debouncing click listener that forwards to the holder's onClick. The constructor does every
 * lookup at once. unbind later nulls those fields and removes the listener, and it may run only
 * once, because a second call finds the target already cleared and throws.
 */
package com.mirirex.module.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

public class ExpensesReportAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. A null value marks the bindings as cleared, which is how
   * unbind detects a repeated call.
   */
  private ExpensesReportAdapter.MyViewHolder target;

  /**
   * Kept apart from the holder's field so unbind can still reach the view and remove its listener
   * after the holder's fields are nulled.
   */
  private View txtExpensesAttachmentView;

  public ExpensesReportAdapter$MyViewHolder_ViewBinding(final ExpensesReportAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mTextViewCategory = Utils.findRequiredViewAsType(source, R.id.mTextViewCategory, "field 'mTextViewCategory'", TextView.class);
    target.txtExpensesDescription = Utils.findRequiredViewAsType(source, R.id.txtExpensesDescription, "field 'txtExpensesDescription'", TextView.class);
    // Fetched first as a plain View because the same view serves both the field and the click
    // wiring. castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.txtExpensesAttachment, "field 'txtExpensesAttachment' and method 'onClick'");
    target.txtExpensesAttachment = Utils.castView(view, R.id.txtExpensesAttachment, "field 'txtExpensesAttachment'", TextView.class);
    txtExpensesAttachmentView = view;
    // ButterKnife's debouncing listener collapses rapid repeated taps into a single doClick, so
    // target.onClick is not fired twice for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.lblSubmittedOn = Utils.findRequiredViewAsType(source, R.id.lblSubmittedOn, "field 'lblSubmittedOn'", TextView.class);
    target.txtExpensesSubmittedDate = Utils.findRequiredViewAsType(source, R.id.txtExpensesSubmittedDate, "field 'txtExpensesSubmittedDate'", TextView.class);
    target.lblApprovedOn = Utils.findRequiredViewAsType(source, R.id.lblApprovedOn, "field 'lblApprovedOn'", TextView.class);
    target.txtExpensesApprovedDate = Utils.findRequiredViewAsType(source, R.id.txtExpensesApprovedDate, "field 'txtExpensesApprovedDate'", TextView.class);
    target.txtExpensesStatus = Utils.findRequiredViewAsType(source, R.id.txtExpensesStatus, "field 'txtExpensesStatus'", TextView.class);
    target.txtExpensesAmount = Utils.findRequiredViewAsType(source, R.id.txtExpensesAmount, "field 'txtExpensesAmount'", TextView.class);
    target.expenseDetailsLayout = Utils.findRequiredViewAsType(source, R.id.expenseDetailsLayout, "field 'expenseDetailsLayout'", LinearLayout.class);
    target.mTextViewUserName = Utils.findRequiredViewAsType(source, R.id.mTextViewUserName, "field 'mTextViewUserName'", TextView.class);
    target.txtExpensesDetails = Utils.findRequiredViewAsType(source, R.id.txtExpensesDetails, "field 'txtExpensesDetails'", TextView.class);
    target.lblApprovedBy = Utils.findRequiredViewAsType(source, R.id.lblApprovedBy, "field 'lblApprovedBy'", TextView.class);
    target.mTextViewActionBy = Utils.findRequiredViewAsType(source, R.id.mTextViewActionBy, "field 'mTextViewActionBy'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpensesReportAdapter.MyViewHolder target = this.target;
    // Reading the target into a local and then nulling the field makes any later unbind throw
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewCategory = null;
    target.txtExpensesDescription = null;
    target.txtExpensesAttachment = null;
    target.lblSubmittedOn = null;
    target.txtExpensesSubmittedDate = null;
    target.lblApprovedOn = null;
    target.txtExpensesApprovedDate = null;
    target.txtExpensesStatus = null;
    target.txtExpensesAmount = null;
    target.expenseDetailsLayout = null;
    target.mTextViewUserName = null;
    target.txtExpensesDetails = null;
    target.lblApprovedBy = null;
    target.mTextViewActionBy = null;

    // Detaching the listener drops the anonymous class's reference to the holder, so the view no
    // longer keeps the holder alive.
    txtExpensesAttachmentView.setOnClickListener(null);
    txtExpensesAttachmentView = null;
  }
}

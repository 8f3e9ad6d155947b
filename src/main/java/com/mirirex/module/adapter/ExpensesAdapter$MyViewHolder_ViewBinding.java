/*
 * Connects an ExpensesAdapter.MyViewHolder to its expense row: the constructor finds fourteen
 * views by id in the row view, stores them in the holder's fields and routes clicks on the
 * attachment text to the holder's onClick. unbind reverses this by nulling every field and
 * detaching that click listener. Each binding may be unbound once; a second call throws
 * IllegalStateException.
 */
package com.mirirex.module.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

public class ExpensesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ExpensesAdapter.MyViewHolder target;

  /**
   * Kept apart from the holder's field so unbind can still remove the click listener after the
   * holder's references are nulled.
   */
  private View txtExpensesAttachmentView;

  public ExpensesAdapter$MyViewHolder_ViewBinding(final ExpensesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mTextViewCategory = Utils.findRequiredViewAsType(source, R.id.mTextViewCategory, "field 'mTextViewCategory'", TextView.class);
    target.txtExpensesDescription = Utils.findRequiredViewAsType(source, R.id.txtExpensesDescription, "field 'txtExpensesDescription'", TextView.class);
    // The attachment view is fetched untyped first because it serves both as a TextView field and
    // as a click source; castView then checks its class, and the message names both uses so a
    // missing id shows what depends on it.
    view = Utils.findRequiredView(source, R.id.txtExpensesAttachment, "field 'txtExpensesAttachment' and method 'onClick'");
    target.txtExpensesAttachment = Utils.castView(view, R.id.txtExpensesAttachment, "field 'txtExpensesAttachment'", TextView.class);
    txtExpensesAttachmentView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession and forwards the
    // clicked view to the holder's onClick.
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
    ExpensesAdapter.MyViewHolder target = this.target;
    // Clearing target before anything else makes a second unbind fail at the null check above.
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

    // Removing the listener drops the anonymous class's reference to the holder, so the row view
    // no longer keeps the holder reachable.
    txtExpensesAttachmentView.setOnClickListener(null);
    txtExpensesAttachmentView = null;
  }
}

/*
 * Binds the expense details screen's views and routes clicks on the bill image and on the approve
 * and reject buttons to onViewClicked. Each clickable view is first found as a plain View so a
 * listener can be attached, then cast into the activity's field and also kept in a private field
 * here. Non-clickable views are found and cast in one step.
 */
package com.mirirex.module.activity.expenses;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ExpensesDetailsActivity_ViewBinding implements Unbinder {
  /**
   * These hold each view that received a click listener.
   */
  private View billImageView;

  private View approveButtonView;

  private View rejectButtonView;

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public ExpensesDetailsActivity_ViewBinding(final ExpensesDetailsActivity target, View source) {
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.userImageView = Utils.findRequiredViewAsType(source, R.id.user_image_view, "field 'userImageView'", CircleImageView.class);
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.user_name_text_view, "field 'userNameTextView'", TextView.class);
    target.expensesDateTextView = Utils.findRequiredViewAsType(source, R.id.expenses_date_text_view, "field 'expensesDateTextView'", TextView.class);
    target.expensesDiscribtionTextView = Utils.findRequiredViewAsType(source, R.id.expenses_discribtion_text_view, "field 'expensesDiscribtionTextView'", TextView.class);
    target.labelAmount = Utils.findRequiredViewAsType(source, R.id.label_amount, "field 'labelAmount'", TextView.class);
    target.txtExpensesAmount = Utils.findRequiredViewAsType(source, R.id.txtExpensesAmount, "field 'txtExpensesAmount'", TextView.class);
    // One local view is reused for the three clickable lookups in turn.
    View view;
    // The error text names both the field and the method, because a missing id breaks both.
    view = Utils.findRequiredView(source, R.id.bill_image_view, "field 'billImageView' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, naming the field in the message.
    target.billImageView = Utils.castView(view, R.id.bill_image_view, "field 'billImageView'", ImageView.class);
    billImageView = view;
    // A DebouncingOnClickListener drops further clicks that arrive before the first one has been
    // handled, then passes the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.progressBar4 = Utils.findRequiredViewAsType(source, R.id.progressBar4, "field 'progressBar4'", ProgressBar.class);
    target.expenseDiscribtionInputEditText = Utils.findRequiredViewAsType(source, R.id.expense_discribtion_input_edit_text, "field 'expenseDiscribtionInputEditText'", TextInputEditText.class);
    target.mTextInputLayoutComment = Utils.findRequiredViewAsType(source, R.id.mTextInputLayoutComment, "field 'mTextInputLayoutComment'", TextInputLayout.class);
    // Same pattern as the bill image: find, cast into the field, keep the view, attach the shared
    // handler.
    view = Utils.findRequiredView(source, R.id.approve_button, "field 'approveButton' and method 'onViewClicked'");
    target.approveButton = Utils.castView(view, R.id.approve_button, "field 'approveButton'", Button.class);
    approveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reject_button, "field 'rejectButton' and method 'onViewClicked'");
    target.rejectButton = Utils.castView(view, R.id.reject_button, "field 'rejectButton'", Button.class);
    rejectButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.layoutButtons = Utils.findRequiredViewAsType(source, R.id.layoutButtons, "field 'layoutButtons'", LinearLayout.class);
  }

  /**
   * Does nothing: the listeners stay attached and the activity's fields keep their views.
   */
  @Override
  public void unbind(){

  }
}

/*
 * Looks up each view of CreateLeaveCategoryActivity by id under the given root, casts it to its
 * field's type, and connects the save button to onViewClicked. Each lookup is required, so a
 * layout missing any of these ids fails binding with an exception that names the field. Only the
 * save button gets a listener here. The activity connects the two checkboxes itself, so its
 * onCreate must bind first or those fields would still be null at that point.
 */
package com.mirirex.module.activity.leave;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

public class CreateLeaveCategoryActivity_ViewBinding implements Unbinder {
    private View viewButtonSave;

    /**
     * Fields are assigned in an order that has nothing to do with the layout. Only the button's
     * listener depends on the lookup just before it.
     */
    public CreateLeaveCategoryActivity_ViewBinding(final CreateLeaveCategoryActivity target, View source) {

        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.lineView1 = Utils.findRequiredView(source, R.id.lineView1, "field 'lineView1'");
        target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbar_container, "field 'toolbarContainer'", LinearLayout.class);
        target.mTextViewLabel = Utils.findRequiredViewAsType(source, R.id.mTextViewLabel, "field 'mTextViewLabel'", TextView.class);
        target.mEditTextCalenderYear = Utils.findRequiredViewAsType(source, R.id.mEditTextCalenderYear, "field 'mEditTextCalenderYear'", EditText.class);
        target.etTextInputLayoutYear = Utils.findRequiredViewAsType(source, R.id.etTextInputLayoutYear, "field 'etTextInputLayoutYear'", TextInputLayout.class);
        target.mEditTextLeaveType = Utils.findRequiredViewAsType(source, R.id.mEditTextLeaveType, "field 'mEditTextLeaveType'", EditText.class);
        target.etTextInputLayoutType = Utils.findRequiredViewAsType(source, R.id.etTextInputLayoutType, "field 'etTextInputLayoutType'", TextInputLayout.class);
        target.mEditTextLeaveDescription = Utils.findRequiredViewAsType(source, R.id.mEditTextLeaveDescription, "field 'mEditTextLeaveDescription'", EditText.class);
        target.etTextInputLayoutDescription = Utils.findRequiredViewAsType(source, R.id.etTextInputLayoutDescription, "field 'etTextInputLayoutDescription'", TextInputLayout.class);
        target.mEditTextLimit = Utils.findRequiredViewAsType(source, R.id.mEditTextLimit, "field 'mEditTextLimit'", EditText.class);
        target.mEditTextLimit1 = Utils.findRequiredViewAsType(source, R.id.mEditTextLimit1, "field 'mEditTextLimit1'", EditText.class);
        target.etTextInputLayoutLimit = Utils.findRequiredViewAsType(source, R.id.etTextInputLayoutLimit, "field 'etTextInputLayoutLimit'", TextInputLayout.class);
        target.mEditTextTitle = Utils.findRequiredViewAsType(source, R.id.mEditTextTitle, "field 'mEditTextTitle'", EditText.class);
        target.etTextInputLayoutTitle = Utils.findRequiredViewAsType(source, R.id.etTextInputLayoutTitle, "field 'etTextInputLayoutTitle'", TextInputLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // The button view is looked up once, cast for the field, kept in viewButtonSave and then
        // given the click listener.
        View view = Utils.findRequiredView(source, R.id.mButtonSave, "field 'mButtonSave' and method 'onViewClicked'");
        target.mButtonSave = Utils.castView(view, R.id.mButtonSave, "field 'mButtonSave'", Button.class);
        viewButtonSave = view;
        // Debouncing drops a second click that follows the first in quick succession, so a double
        // tap does not post the same leave type twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // The spinner is bound here, but it only receives an adapter later, when onCalendarLoaded
        // runs.
        target.mSpinner = Utils.findRequiredViewAsType(source, R.id.mSpinner, "field 'mSpinner'", Spinner.class);
        target.etTextInputLayoutLimit1 = Utils.findRequiredViewAsType(source, R.id.etTextInputLayoutLimit1, "field 'etTextInputLayoutLimit1'", TextInputLayout.class);
        target.mCheckBoxLimit = Utils.findRequiredViewAsType(source, R.id.mCheckBoxLimit, "field 'mCheckBoxLimit'", CheckBox.class);
        target.mCheckBoxCarryForward = Utils.findRequiredViewAsType(source, R.id.mCheckBoxCarryForward, "field 'mCheckBoxCarryForward'", CheckBox.class);


    }

  /**
   * Left empty, so the fields and the listener remain set after unbinding.
   */
  @Override
  public void unbind() {
  }
}

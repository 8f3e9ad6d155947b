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

/**
 * Assigns every bound field of CreateLeaveCategoryActivity from source. Only the save button gets
 * a listener here, while the checkboxes get theirs in onCreate.
 */
public class CreateLeaveCategoryActivity_ViewBinding implements Unbinder {
    private View viewButtonSave;

    /**
     * onCreate sets listeners on mCheckBoxLimit and mCheckBoxCarryForward right after binding, so
     * both must be assigned here first.
     */
    public CreateLeaveCategoryActivity_ViewBinding(final CreateLeaveCategoryActivity target, View source) {

        target.tvToolbarTitle = Utils.d(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.toolbar = Utils.d(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.lineView1 = Utils.c(source, R.id.lineView1, "field 'lineView1'");
        target.toolbarContainer = Utils.d(source, R.id.toolbar_container, "field 'toolbarContainer'", LinearLayout.class);
        target.mTextViewLabel = Utils.d(source, R.id.mTextViewLabel, "field 'mTextViewLabel'", TextView.class);
        target.mEditTextCalenderYear = Utils.d(source, R.id.mEditTextCalenderYear, "field 'mEditTextCalenderYear'", EditText.class);
        target.etTextInputLayoutYear = Utils.d(source, R.id.etTextInputLayoutYear, "field 'etTextInputLayoutYear'", TextInputLayout.class);
        target.mEditTextLeaveType = Utils.d(source, R.id.mEditTextLeaveType, "field 'mEditTextLeaveType'", EditText.class);
        target.etTextInputLayoutType = Utils.d(source, R.id.etTextInputLayoutType, "field 'etTextInputLayoutType'", TextInputLayout.class);
        target.mEditTextLeaveDescription = Utils.d(source, R.id.mEditTextLeaveDescription, "field 'mEditTextLeaveDescription'", EditText.class);
        target.etTextInputLayoutDescription = Utils.d(source, R.id.etTextInputLayoutDescription, "field 'etTextInputLayoutDescription'", TextInputLayout.class);
        target.mEditTextLimit = Utils.d(source, R.id.mEditTextLimit, "field 'mEditTextLimit'", EditText.class);
        target.mEditTextLimit1 = Utils.d(source, R.id.mEditTextLimit1, "field 'mEditTextLimit1'", EditText.class);
        target.etTextInputLayoutLimit = Utils.d(source, R.id.etTextInputLayoutLimit, "field 'etTextInputLayoutLimit'", TextInputLayout.class);
        target.mEditTextTitle = Utils.d(source, R.id.mEditTextTitle, "field 'mEditTextTitle'", EditText.class);
        target.etTextInputLayoutTitle = Utils.d(source, R.id.etTextInputLayoutTitle, "field 'etTextInputLayoutTitle'", TextInputLayout.class);
        target.progressBar = Utils.d(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // The description string names both the field and the method bound to this view.
        View view = Utils.c(source, R.id.mButtonSave, "field 'mButtonSave' and method 'onViewClicked'");
        target.mButtonSave = Utils.b(view, R.id.mButtonSave, "field 'mButtonSave'", Button.class);
        viewButtonSave = view;
        // The debouncing listener ignores rapid repeat clicks, which limits duplicate submissions
        // from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // onCalendarLoaded sets the adapter on mSpinner, and the save handler reads its selection,
        // so it must be bound here.
        target.mSpinner = Utils.d(source, R.id.mSpinner, "field 'mSpinner'", Spinner.class);
        target.etTextInputLayoutLimit1 = Utils.d(source, R.id.etTextInputLayoutLimit1, "field 'etTextInputLayoutLimit1'", TextInputLayout.class);
        target.mCheckBoxLimit = Utils.d(source, R.id.mCheckBoxLimit, "field 'mCheckBoxLimit'", CheckBox.class);
        target.mCheckBoxCarryForward = Utils.d(source, R.id.mCheckBoxCarryForward, "field 'mCheckBoxCarryForward'", CheckBox.class);


    }
}

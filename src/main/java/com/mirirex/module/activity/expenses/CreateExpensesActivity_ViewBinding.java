/*
 * Binds CreateExpensesActivity's fields to the inflated layout and connects its listeners. Touches
 * on the date field go to setTouchOnEditTextDate. Clicks on the camera, attachment and save views
 * all go to onViewClicked, which tells them apart by view id. Every lookup goes through Utils,
 * which throws when an id is missing or has the wrong type.
 */
package com.mirirex.module.activity.expenses;

import android.annotation.SuppressLint;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

public class CreateExpensesActivity_ViewBinding implements Unbinder {
    /**
     * The views that carry a listener are kept here. unbind does not clear them, so the listeners
     * stay attached.
     */
    private View dateTouchView;
    private View cameraClickView;
    private View attachmentClickView;
    private View saveClickView;

    /**
     * Suppresses the lint warning about setting a touch listener without calling performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    public CreateExpensesActivity_ViewBinding(CreateExpensesActivity target, View source) {
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mSpinnerExpenseType = Utils.findRequiredViewAsType(source, R.id.mSpinnerExpenseType, "field 'mSpinnerExpenseType'", Spinner.class);
        target.mEditTextNote = Utils.findRequiredViewAsType(source, R.id.mEditTextNote, "field 'mEditTextNote'", EditText.class);
        target.mEditTextAmount = Utils.findRequiredViewAsType(source, R.id.mEditTextAmount, "field 'mEditTextAmount'", EditText.class);
        View view;
        // Views bound to both a field and a method are found first, then cast, and the message
        // names both uses.
        view = Utils.findRequiredView(source, R.id.mEditTextDate, "field 'mEditTextDate' and method 'setTouchOnEditTextDate'");
        target.mEditTextDate = Utils.castView(view, R.id.mEditTextDate, "field 'mEditTextDate'", EditText.class);
        dateTouchView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.setTouchOnEditTextDate(v, event);
            }
        });
        target.mEditTextAttachment = Utils.findRequiredViewAsType(source, R.id.mEditTextAttachment, "field 'mEditTextAttachment'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txtCamera, "field 'txtCamera' and method 'onViewClicked'");
        target.txtCamera = Utils.castView(view, R.id.txtCamera, "field 'txtCamera'", TextView.class);
        cameraClickView = view;
        // ButterKnife's DebouncingOnClickListener drops a repeat click that arrives before clicks
        // are enabled again on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtAttachment, "field 'txtAttachment' and method 'onViewClicked'");
        target.txtAttachment = Utils.castView(view, R.id.txtAttachment, "field 'txtAttachment'", TextView.class);
        attachmentClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTextViewCurrency = Utils.findRequiredViewAsType(source, R.id.mTextViewCurrency, "field 'mTextViewCurrency'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mButtonSave, "field 'mButtonSave' and method 'onViewClicked'");
        target.mButtonSave = Utils.castView(view, R.id.mButtonSave, "field 'mButtonSave'", Button.class);
        saveClickView = view;
        // Save goes through the same onViewClicked switch as the camera and attachment views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mImageDocumentView = Utils.findRequiredViewAsType(source, R.id.mImageDocumentView, "field 'mImageDocumentView'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }


  @Override
  public void unbind() {
  }
}

/*
 * Binds ProfileActivity's annotated fields to views in the given root and routes four clickable
 * views to onViewClicked. Each lookup is by id, and the required-view helpers throw when a view is
 * missing or has the wrong type, so the layout must already be set; onCreate binds only after
 * setContentView. The four click targets are kept in fields while the other views are assigned
 * only to the activity. unbind is empty, so bound fields and listeners stay in place after it is
 * called.
 */
package com.mirirex.module.activity.profile;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity_ViewBinding implements Unbinder {
    /**
     * These hold the views that received click listeners.
     */
    private View logoutButtonView;
    private View updateButtonView;
    private View uploadImageView;
    private View changePasswordView;

    /**
     * The order of lookups follows no rule; each assignment stands alone, and the first missing
     * view stops the constructor with an exception.
     */
    public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        // The description string appears only in the exception message when the view is absent.
        // The lookup and the cast are split so the same view can also get a listener.
        view = Utils.findRequiredView(source, R.id.mButtonLogout, "field 'mButtonLogout' and method 'onViewClicked'");
        target.mButtonLogout = Utils.castView(view, R.id.mButtonLogout, "field 'mButtonLogout'", Button.class);
        logoutButtonView = view;
        // The debouncing listener ignores further clicks on any bound view until a posted reset
        // runs, so a quick double tap calls onViewClicked once.
        logoutButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed on so onViewClicked can switch on its id.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mButtonUpdate, "field 'mButtonUpdate' and method 'onViewClicked'");
        target.mButtonUpdate = Utils.castView(view, R.id.mButtonUpdate, "field 'mButtonUpdate'", Button.class);
        updateButtonView = view;
        updateButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // These views get no listeners and are only assigned to the activity's fields.
        target.mEditTextFirstName = Utils.findRequiredViewAsType(source, R.id.mEditTextFirstName, "field 'mEditTextFirstName'", EditText.class);
        target.mEditTextLastName = Utils.findRequiredViewAsType(source, R.id.mEditTextLastName, "field 'mEditTextLastName'", EditText.class);
        target.mEditTextUserName = Utils.findRequiredViewAsType(source, R.id.mEditTextUserName, "field 'mEditTextUserName'", EditText.class);
        target.mEditTextManagerName = Utils.findRequiredViewAsType(source, R.id.mEditTextManagerName, "field 'mEditTextManagerName'", EditText.class);
        target.mEditTextClientAddress = Utils.findRequiredViewAsType(source, R.id.mEditTextClientAddress, "field 'mEditTextClientAddress'", EditText.class);
        target.imageProfileImage = Utils.findRequiredViewAsType(source, R.id.imageProfileImage, "field 'imageProfileImage'", CircleImageView.class);
        target.mEditTextEmailAddress = Utils.findRequiredViewAsType(source, R.id.mEditTextEmailAddress, "field 'mEditTextEmailAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mTextUploadImage, "field 'mTextUploadImage' and method 'onViewClicked'");
        target.mTextUploadImage = Utils.castView(view, R.id.mTextUploadImage, "field 'mTextUploadImage'", TextView.class);
        uploadImageView = view;
        uploadImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.progressBar3 = Utils.findRequiredViewAsType(source, R.id.progressBar3, "field 'progressBar3'", ProgressBar.class);
        target.radioMale = Utils.findRequiredViewAsType(source, R.id.radioMale, "field 'radioMale'", RadioButton.class);
        target.radioFeMale = Utils.findRequiredViewAsType(source, R.id.radioFeMale, "field 'radioFeMale'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.mButtonChangePassword, "field 'mButtonChangePassword' and method 'onViewClicked'");
        target.mButtonChangePassword = Utils.castView(view, R.id.mButtonChangePassword, "field 'mButtonChangePassword'", Button.class);
        changePasswordView = view;
        changePasswordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // No type cast is needed because the field is declared as a plain View.
        target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
        target.radioInternalEmployee = Utils.findRequiredViewAsType(source, R.id.radioInternalEmployee, "field 'radioInternalEmployee'", RadioButton.class);
        target.radioContractEmployee = Utils.findRequiredViewAsType(source, R.id.radioContractEmployee, "field 'radioContractEmployee'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.layoutInput = Utils.findRequiredViewAsType(source, R.id.layoutInput, "field 'layoutInput'", LinearLayout.class);
        target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
        target.mSpinnerPartiesTypeName = Utils.findRequiredViewAsType(source, R.id.mSpinnerPartiesTypeName, "field 'mSpinnerPartiesTypeName'", Spinner.class);
        target.mLayoutSpinner = Utils.findRequiredViewAsType(source, R.id.mLayoutSpinner, "field 'mLayoutSpinner'", LinearLayout.class);
    }

    

  /**
   * Nothing is released here: the activity's view fields and the click listeners keep their
   * references.
   */
  @Override
  public void unbind() {
  }
}

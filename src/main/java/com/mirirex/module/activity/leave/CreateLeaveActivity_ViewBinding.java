/*
 * Binds CreateLeaveActivity's fields to views looked up by id under the given root, and forwards
 * view events to the activity's methods. Each lookup is required, so a layout missing one of these
 * ids fails binding with a message that names the field. Both date fields send touches to
 * setTouchOnEditTextDate, and its return value decides whether the touch is consumed. The save
 * button reaches onViewClicked through a debouncing listener.
 */
package com.mirirex.module.activity.leave;

import android.annotation.SuppressLint;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

public class CreateLeaveActivity_ViewBinding implements Unbinder {

    private View viewEditTextDay2;
    private View viewEditTextDay1;
    private View viewButtonSave;

    /**
     * The lint suppression covers attaching touch listeners to the EditTexts without a matching
     * performClick call.
     */
    @SuppressLint("ClickableViewAccessibility")
    public CreateLeaveActivity_ViewBinding(final CreateLeaveActivity target, View source) {

        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.lineView1 = Utils.findRequiredView(source, R.id.lineView1, "field 'lineView1'");
        target.mSpinnerLeaveType = Utils.findRequiredViewAsType(source, R.id.mSpinnerLeaveType, "field 'mSpinnerLeaveType'", Spinner.class);
        View view;
        // The view is looked up once, cast for the field, kept in viewEditTextDay1 and then given
        // the listener, so the field and the listener refer to the same view.
        view = Utils.findRequiredView(source, R.id.mEditTextDay1, "field 'mEditTextDay1' and method 'setTouchOnEditTextDate'");
        target.mEditTextDay1 = Utils.castView(view, R.id.mEditTextDay1, "field 'mEditTextDay1'", EditText.class);
        viewEditTextDay1 = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.setTouchOnEditTextDate(v, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.mEditTextDay2, "field 'mEditTextDay2' and method 'setTouchOnEditTextDate'");
        target.mEditTextDay2 = Utils.castView(view, R.id.mEditTextDay2, "field 'mEditTextDay2'", EditText.class);
        viewEditTextDay2 = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.setTouchOnEditTextDate(v, event);
            }
        });
        target.mEditTextYear = Utils.findRequiredViewAsType(source, R.id.mEditTextYear, "field 'mEditTextYear'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mButtonSave, "field 'mButtonSave' and method 'onViewClicked'");
        target.mButtonSave = Utils.castView(view, R.id.mButtonSave, "field 'mButtonSave'", Button.class);
        viewButtonSave = view;
        // Debouncing drops a second click that follows the first in quick succession, so a double
        // tap does not start two save requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbar_container, "field 'toolbarContainer'", LinearLayout.class);
    }



  /**
   * Does nothing: fields and listeners stay set after unbind is called.
   */
  @Override
  public void unbind() {
  }
}

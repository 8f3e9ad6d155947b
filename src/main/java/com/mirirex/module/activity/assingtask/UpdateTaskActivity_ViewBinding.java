/*
 * Binds the views of an UpdateTaskActivity layout into the activity's fields and wires their
 * listeners. The constructor looks up each view by id, fails at once if one is missing or has the
 * wrong type, and then attaches its listeners. Seven text fields share one touch handler,
 * `setOnDateTouchEdiTextView`, and the save button sends debounced clicks to `onViewClicked`.
 * `unbind` reverses this by clearing every target field and detaching each listener. It may run
 * only once per binding.
 */
package com.mirirex.module.activity.assingtask;

import android.annotation.SuppressLint;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

/**
 * Besides the target, it keeps its own references to each view that got a listener, because
 * `unbind` clears the target's fields before it detaches those listeners.
 */
public class UpdateTaskActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in `unbind`, and that null is what makes a second `unbind` call throw.
     */
    private UpdateTaskActivity target;

    /**
     * This and the six fields below point to the seven touch-handled text fields, and
     * `viewButtonSave` points to the save button; they are separate from the target's fields so
     * `unbind` can still reach the views after nulling those.
     */
    private View viewSpinnerTeamMember;

    private View viewClientName;

    private View viewAddress;

    private View viewDate;

    private View viewEndTime;

    private View viewStartTime;

    private View viewJobType;

    private View viewButtonSave;

    /**
     * Suppresses the lint warning that is raised when a touch listener is set on a view that does
     * not also call `performClick`.
     */
    @SuppressLint("ClickableViewAccessibility")
    public UpdateTaskActivity_ViewBinding(final UpdateTaskActivity target, View source) {
        this.target = target;

        View view;
        // `findRequiredViewAsType` throws if the id is absent from `source` or the view is not of
        // the given class; the quoted description only feeds that error message.
        target.etTeamName = Utils.findRequiredViewAsType(source, R.id.etTeamName, "field 'etTeamName'", TextInputLayout.class);
        target.etTeamMemberName = Utils.findRequiredViewAsType(source, R.id.etTeamMemberName, "field 'etTeamMemberName'", TextInputLayout.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The lookup and the cast are split so the same `View` can be stored both in the target
        // field and in `viewSpinnerTeamMember` for later listener removal.
        view = Utils.findRequiredView(source, R.id.mSpinnerTeamMember, "field 'mSpinnerTeamMember' and method 'setOnDateTouchEdiTextView'");
        target.mSpinnerTeamMember = Utils.castView(view, R.id.mSpinnerTeamMember, "field 'mSpinnerTeamMember'", EditText.class);
        viewSpinnerTeamMember = view;
        // The handler's boolean is returned as is; returning true consumes the event, so the
        // field's own touch handling (cursor placement, keyboard) does not run.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.setOnDateTouchEdiTextView(v, event);
            }
        });
        // Same handler as the team-member field; the method gets the touched view as `v` and must
        // use it to tell the seven fields apart.
        view = Utils.findRequiredView(source, R.id.mEditTextClientName, "field 'mEditTextClientName' and method 'setOnDateTouchEdiTextView'");
        target.mEditTextClientName = Utils.castView(view, R.id.mEditTextClientName, "field 'mEditTextClientName'", EditText.class);
        viewClientName = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.setOnDateTouchEdiTextView(v, event);
            }
        });
        // The client type field gets no listener, so it needs no extra reference for `unbind`.
        target.mEditTextClientType = Utils.findRequiredViewAsType(source, R.id.mEditTextClientType, "field 'mEditTextClientType'", EditText.class);
        // The address field is routed to the same shared touch handler.
        view = Utils.findRequiredView(source, R.id.mEditTetAddress, "field 'mEditTetAddress' and method 'setOnDateTouchEdiTextView'");
        target.mEditTetAddress = Utils.castView(view, R.id.mEditTetAddress, "field 'mEditTetAddress'", EditText.class);
        viewAddress = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.setOnDateTouchEdiTextView(v, event);
            }
        });
        // The date field is routed to the same shared touch handler.
        view = Utils.findRequiredView(source, R.id.mEditTextDate, "field 'mEditTextDate' and method 'setOnDateTouchEdiTextView'");
        target.mEditTextDate = Utils.castView(view, R.id.mEditTextDate, "field 'mEditTextDate'", EditText.class);
        viewDate = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.setOnDateTouchEdiTextView(v, event);
            }
        });
        // The start time field is routed to the same shared touch handler.
        view = Utils.findRequiredView(source, R.id.mEdiTextStartTime, "field 'mEdiTextStartTime' and method 'setOnDateTouchEdiTextView'");
        target.mEdiTextStartTime = Utils.castView(view, R.id.mEdiTextStartTime, "field 'mEdiTextStartTime'", EditText.class);
        viewStartTime = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.setOnDateTouchEdiTextView(v, event);
            }
        });
        // The end time field is routed to the same shared touch handler.
        view = Utils.findRequiredView(source, R.id.mEditTextEndTime, "field 'mEditTextEndTime' and method 'setOnDateTouchEdiTextView'");
        target.mEditTextEndTime = Utils.castView(view, R.id.mEditTextEndTime, "field 'mEditTextEndTime'", EditText.class);
        viewEndTime = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.setOnDateTouchEdiTextView(v, event);
            }
        });
        // The job type field is routed to the same shared touch handler.
        view = Utils.findRequiredView(source, R.id.mEditTextJobType, "field 'mEditTextJobType' and method 'setOnDateTouchEdiTextView'");
        target.mEditTextJobType = Utils.castView(view, R.id.mEditTextJobType, "field 'mEditTextJobType'", EditText.class);
        viewJobType = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.setOnDateTouchEdiTextView(v, event);
            }
        });
        // Views from here to the end are only looked up and assigned; none get listeners.
        target.recyclerViewJobType = Utils.findRequiredViewAsType(source, R.id.recyclerViewJobType, "field 'recyclerViewJobType'", RecyclerView.class);
        target.mEditTextNote = Utils.findRequiredViewAsType(source, R.id.mEditTextNote, "field 'mEditTextNote'", EditText.class);
        // The save button is the only view bound to a click method; its reference is kept in
        // `viewButtonSave`.
        view = Utils.findRequiredView(source, R.id.mButtonSave, "field 'mButtonSave' and method 'onViewClicked'");
        target.mButtonSave = Utils.castView(view, R.id.mButtonSave, "field 'mButtonSave'", Button.class);
        viewButtonSave = view;
        // After one click the debouncing listener ignores further clicks until a re-enable posted
        // to the main thread runs, so a fast double tap calls `onViewClicked` once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mEditTextSelectTeam = Utils.findRequiredViewAsType(source, R.id.mEditTextSelectTeam, "field 'mEditTextSelectTeam'", EditText.class);
        target.edtEmailLayout = Utils.findRequiredViewAsType(source, R.id.edtEmailLayout, "field 'edtEmailLayout'", TextInputLayout.class);
        target.etClientType = Utils.findRequiredViewAsType(source, R.id.etClientType, "field 'etClientType'", TextInputLayout.class);
        target.mTextViewAddJobType = Utils.findRequiredViewAsType(source, R.id.mTextViewAddJobType, "field 'mTextViewAddJobType'", TextView.class);
        target.layoutClient = Utils.findRequiredViewAsType(source, R.id.layoutClient, "field 'layoutClient'", LinearLayout.class);
        target.mTextViewTaskTypeEmptyError = Utils.findRequiredViewAsType(source, R.id.mTextViewTaskTypeEmptyError, "field 'mTextViewTaskTypeEmptyError'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    /**
     * Clears everything the constructor set: first the target's view fields, then the listeners on
     * the views kept here.
     */
    public void unbind() {
        UpdateTaskActivity target = this.target;
        // A second call finds `target` already null and throws instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so the binding holds no activity
        // reference even partway through cleanup.
        this.target = null;

        // Nulling every view field stops the activity from keeping the old view hierarchy
        // reachable.
        target.etTeamName = null;
        target.etTeamMemberName = null;
        target.tvToolbarTitle = null;
        target.toolbar = null;
        target.mSpinnerTeamMember = null;
        target.mEditTextClientName = null;
        target.mEditTextClientType = null;
        target.mEditTetAddress = null;
        target.mEditTextDate = null;
        target.mEdiTextStartTime = null;
        target.mEditTextEndTime = null;
        target.mEditTextJobType = null;
        target.recyclerViewJobType = null;
        target.mEditTextNote = null;
        target.mButtonSave = null;
        target.mEditTextSelectTeam = null;
        target.edtEmailLayout = null;
        target.etClientType = null;
        target.mTextViewAddJobType = null;
        target.layoutClient = null;
        target.mTextViewTaskTypeEmptyError = null;
        target.progressBar = null;

        ((android.widget.TextView) viewSpinnerTeamMember).setOnTouchListener(null);
        // Each touch view has its listener removed and is then dropped, in pairs; the cast to
        // `TextView` holds because these views were checked as `EditText`, a subclass of it.
        viewSpinnerTeamMember = null;
        ((android.widget.TextView) viewClientName).setOnTouchListener(null);
        viewClientName = null;
        ((android.widget.TextView) viewAddress).setOnTouchListener(null);
        viewAddress = null;
        ((android.widget.TextView) viewDate).setOnTouchListener(null);
        viewDate = null;
        ((android.widget.TextView) viewStartTime).setOnTouchListener(null);
        viewStartTime = null;
        ((android.widget.TextView) viewEndTime).setOnTouchListener(null);
        viewEndTime = null;
        ((android.widget.TextView) viewJobType).setOnTouchListener(null);
        viewJobType = null;
        // The save button's click listener is removed last, in the same remove-then-null way.
        viewButtonSave.setOnClickListener(null);
        viewButtonSave = null;
    }
}

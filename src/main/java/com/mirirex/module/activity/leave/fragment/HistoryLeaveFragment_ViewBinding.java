/*
 * Connects HistoryLeaveFragment's view fields and handler methods to the views under a root view,
 * and unbind removes those connections. The constructor looks up each view by id and stores it in
 * the fragment's field. For the team and member fields, it adds focus, text-change and touch
 * listeners that call the fragment's handlers; the date fields get only touch forwarding, and the
 * button gets a debounced click. The views that received listeners, and both watchers, are also
 * kept here so that unbind can remove exactly those objects. unbind is meant to run once, because
 * it nulls the references it uses.
 */
package com.mirirex.module.activity.leave.fragment;

import android.annotation.SuppressLint;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

public class HistoryLeaveFragment_ViewBinding implements Unbinder {
    /**
     * These are kept so that unbind can reach the same views and watcher instances the constructor
     * registered.
     */
    private View viewTeam;
    private TextWatcher teamWatcher;
    private View viewTeamMember;
    private TextWatcher teamMemberWatcher;
    private View viewFromDate;
    private View viewToDate;
    private View viewProceed;

    /**
     * A missing id makes the required lookup throw, and the description string names the field and
     * methods involved; the layout must contain all eleven ids used here.
     */
    @SuppressLint("ClickableViewAccessibility")
    public HistoryLeaveFragment_ViewBinding(HistoryLeaveFragment target, View source) {
        target.etInputLayout1 = Utils.findRequiredViewAsType(source, R.id.etInputLayout1, "field 'etInputLayout1'", TextInputLayout.class);
        target.etInputLayout2 = Utils.findRequiredViewAsType(source, R.id.etInputLayout2, "field 'etInputLayout2'", TextInputLayout.class);
        View view;
        // The view is first looked up as a plain View because it also receives listeners; castView
        // then checks its type for the field.
        view = Utils.findRequiredView(source, R.id.mEditTextTeam, "field 'mEditTextTeam', method 'onCompanyAddressSearch', method 'onTeamSelect', and method 'setOnTouchEdiTextView'");
        target.mEditTextTeam = Utils.castView(view, R.id.mEditTextTeam, "field 'mEditTextTeam'", EditText.class);
        viewTeam = view;
        ((View) view).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onCompanyAddressSearch(v, hasFocus);
            }
        });
        // Only onTextChanged forwards to the fragment; the before and after callbacks are left
        // empty.
        teamWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTeamSelect(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(teamWatcher);
        // Returns the fragment's result as it is; the fragment returns false, so the EditText
        // still processes the touch.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.setOnTouchEdiTextView(v, event);
            }
        });
        // Wired like the team field, except that text changes go to onTeamMemberTextChanged.
        view = Utils.findRequiredView(source, R.id.mEditTextTeamMemberName, "field 'mEditTextTeamMemberName', method 'onCompanyAddressSearch', method 'onTeamMemberTextChanged', and method 'setOnTouchEdiTextView'");
        target.mEditTextTeamMemberName = Utils.castView(view, R.id.mEditTextTeamMemberName, "field 'mEditTextTeamMemberName'", EditText.class);
        viewTeamMember = view;
        ((View) view).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onCompanyAddressSearch(v, hasFocus);
            }
        });
        teamMemberWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTeamMemberTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(teamMemberWatcher);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.setOnTouchEdiTextView(v, event);
            }
        });
        target.recyclerViewTeam = Utils.findRequiredViewAsType(source, R.id.recyclerViewTeam, "field 'recyclerViewTeam'", RecyclerView.class);
        target.recyclerViewTeamMembers = Utils.findRequiredViewAsType(source, R.id.recyclerViewTeamMembers, "field 'recyclerViewTeamMembers'", RecyclerView.class);
        // The date fields receive only a touch listener; their text comes from the date callbacks,
        // not from watchers.
        view = Utils.findRequiredView(source, R.id.mEdiTextFromDate, "field 'mEdiTextFromDate' and method 'setOnTouchEdiTextView'");
        target.mEdiTextFromDate = Utils.castView(view, R.id.mEdiTextFromDate, "field 'mEdiTextFromDate'", EditText.class);
        viewFromDate = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.setOnTouchEdiTextView(v, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.mEditTextToDate, "field 'mEditTextToDate' and method 'setOnTouchEdiTextView'");
        target.mEditTextToDate = Utils.castView(view, R.id.mEditTextToDate, "field 'mEditTextToDate'", EditText.class);
        viewToDate = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.setOnTouchEdiTextView(v, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.mButtonProceed, "field 'mButtonProceed' and method 'getRecordMonthly'");
        target.mButtonProceed = Utils.castView(view, R.id.mButtonProceed, "field 'mButtonProceed'", Button.class);
        viewProceed = view;
        // The debouncing listener drops rapid repeated clicks, so one tap starts the history
        // screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getRecordMonthly(v);
            }
        });
        target.lblTeamMember = Utils.findRequiredViewAsType(source, R.id.lblTeamMember, "field 'lblTeamMember'", TextView.class);
        target.lblTeam = Utils.findRequiredViewAsType(source, R.id.lblTeam, "field 'lblTeam'", TextView.class);
    }

    /**
     * The fragment's own view fields remain as they were set; only this object's references are
     * dropped.
     */
    @Override
    public void unbind() {
        // detach the listeners registered in the constructor
        viewTeam.setOnFocusChangeListener(null);
        ((TextView) viewTeam).removeTextChangedListener(teamWatcher);
        // Nulled only after removal, because removeTextChangedListener matches the exact watcher
        // instance that was added.
        teamWatcher = null;
        viewTeam.setOnTouchListener(null);
        viewTeam = null;
        viewTeamMember.setOnFocusChangeListener(null);
        ((TextView) viewTeamMember).removeTextChangedListener(teamMemberWatcher);
        teamMemberWatcher = null;
        viewTeamMember.setOnTouchListener(null);
        viewTeamMember = null;
        viewFromDate.setOnTouchListener(null);
        viewFromDate = null;
        viewToDate.setOnTouchListener(null);
        viewToDate = null;
        viewProceed.setOnClickListener(null);
        viewProceed = null;
    }

}

/*
 * Wires CreatePaymentActivity to its layout; ButterKnife.bind in onCreate finds this class by the
 * activity's name plus the _ViewBinding suffix. The constructor finds each required view by id,
 * casts it and assigns it to the activity field of the same name, so all of those fields are set
 * once bind returns. The payment mode, payment date and client fields all get touch listeners that
 * call onTouchDate, which switches on the view id. The save button gets a debouncing click
 * listener that calls onViewClicked.
 */
package com.mirirex.module.activity.collections;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

/**
 * Renaming CreatePaymentActivity without renaming this class breaks ButterKnife's lookup.
 */
public class CreatePaymentActivity_ViewBinding implements Unbinder {
    private View paymentDateView;
    private View paymentModeView;
    private View selectClientView;
    private View saveButtonView;

    /**
     * Lint expects touch listeners to call performClick; the suppression covers the three touch
     * listeners below.
     */
    @SuppressLint("ClickableViewAccessibility")
    public CreatePaymentActivity_ViewBinding(final CreatePaymentActivity target, View source) {
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.mTextViewCurrency = Utils.findRequiredViewAsType(source, R.id.mTextViewCurrency, "field 'mTextViewCurrency'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mEditTextAmount = Utils.findRequiredViewAsType(source, R.id.mEditTextAmount, "field 'mEditTextAmount'", EditText.class);
        View view;
        // One lookup serves both the activity field and the listener, so they share a widget.
        view = Utils.findRequiredView(source, R.id.mEditTextPaymentMode, "field 'mEditTextPaymentMode' and method 'onTouchDate'");
        target.mEditTextPaymentMode = Utils.castView(view, R.id.mEditTextPaymentMode, "field 'mEditTextPaymentMode'", EditText.class);
        paymentModeView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View p0, MotionEvent p1) {
                // onTouchDate always returns true, so the touch is consumed and the EditText's own
                // touch handling never runs.
                return target.onTouchDate(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.mEditTextPaymentDate, "field 'mEditTextPaymentDate' and method 'onTouchDate'");
        target.mEditTextPaymentDate = Utils.castView(view, R.id.mEditTextPaymentDate, "field 'mEditTextPaymentDate'", EditText.class);
        paymentDateView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouchDate(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.mEditSelectClient, "field 'mEditSelectClient' and method 'onTouchDate'");
        target.mEditSelectClient = Utils.castView(view, R.id.mEditSelectClient, "field 'mEditSelectClient'", EditText.class);
        selectClientView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouchDate(p0, p1);
            }
        });
        target.mEditTextChequeNo = Utils.findRequiredViewAsType(source, R.id.mEditTextChequeNo, "field 'mEditTextChequeNo'", EditText.class);
        target.mEditTextTellerNo = Utils.findRequiredViewAsType(source, R.id.mEditTextTellerNo, "field 'mEditTextTellerNo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mButtonSave1, "field 'mButtonSave1' and method 'onViewClicked'");
        target.mButtonSave1 = Utils.castView(view, R.id.mButtonSave1, "field 'mButtonSave1'", Button.class);
        saveButtonView = view;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // current one, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.recyclerViewPayment = Utils.findRequiredViewAsType(source, R.id.recyclerViewPayment, "field 'recyclerViewPayment'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }


  /**
   * unbind does nothing; the activity keeps its views and the listeners stay attached after it is
   * called.
   */
  @Override
  public void unbind() {
  }
}

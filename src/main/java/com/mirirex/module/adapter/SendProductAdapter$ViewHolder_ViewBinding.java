/*
 * Connects a SendProductAdapter.ViewHolder to its row views and routes the quantity field's events
 * to the holder. The constructor fills the holder's view fields and registers a focus listener, a
 * text watcher and a touch listener on the quantity EditText, each forwarding to one holder
 * method. unbind clears the fields and removes those listeners again. The quantity view and
 * watcher are kept in fields so that unbind can find and remove them.
 */
package com.mirirex.module.adapter;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

public class SendProductAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SendProductAdapter.ViewHolder target;

    private View inwardValueView;
    /**
     * The same instance that was added to the EditText; removeTextChangedListener needs this exact
     * reference to detach it.
     */
    private TextWatcher inwardValueWatcher;
    @SuppressLint("ClickableViewAccessibility")
    public SendProductAdapter$ViewHolder_ViewBinding(final SendProductAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTextViewStatus = Utils.findRequiredViewAsType(source, R.id.mTextViewStatus, "field 'mTextViewStatus'", TextView.class);
        target.imgProductImage = Utils.findRequiredViewAsType(source, R.id.imgProductImage, "field 'imgProductImage'", ImageView.class);
        target.mTextViewProductName = Utils.findRequiredViewAsType(source, R.id.mTextViewProductName, "field 'mTextViewProductName'", TextView.class);
        target.mTextViewProductPrice = Utils.findRequiredViewAsType(source, R.id.mTextViewProductPrice, "field 'mTextViewProductPrice'", TextView.class);
        // Looked up as a plain View first so that one lookup serves both the field and the three
        // listener registrations; the message names all four users, so a missing id reports each
        // of them.
        View view = Utils.findRequiredView(source, R.id.mEditTextInwardValue, "field 'mEditTextInwardValue', method 'onCompanyAddressSearch', method 'onReturnValueChange', and method 'setOnTouchEdiTextView'");
        target.mEditTextInwardValue = Utils.castView(view, R.id.mEditTextInwardValue, "field 'mEditTextInwardValue'", EditText.class);
        inwardValueView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View focusedView, boolean hasFocus) {
                target.onCompanyAddressSearch(focusedView, hasFocus);
            }
        });
        inwardValueWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Only onTextChanged forwards, since the before and after callbacks are empty, so
                // the holder sees each change once, after the text has changed.
                target.onReturnValueChange(text, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        ((TextView) view).addTextChangedListener(inwardValueWatcher);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touchedView, MotionEvent event) {
                // The holder's return value decides whether the touch is consumed; the holder
                // returns false, so the EditText still runs its own focus and cursor handling.
                return target.setOnTouchEdiTextView(touchedView, event);
            }
        });
        target.mTextViewProductQTY = Utils.findRequiredViewAsType(source, R.id.mTextViewProductQTY, "field 'mTextViewProductQTY'", TextView.class);
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.mCheckBox, "field 'mCheckBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        SendProductAdapter.ViewHolder target = this.target;
        // A second unbind finds target null and throws, so the listeners below are removed at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewStatus = null;
        target.imgProductImage = null;
        target.mTextViewProductName = null;
        target.mTextViewProductPrice = null;
        target.mEditTextInwardValue = null;
        target.mTextViewProductQTY = null;
        target.mCheckBox = null;

        inwardValueView.setOnFocusChangeListener(null);
        ((TextView) inwardValueView).removeTextChangedListener(inwardValueWatcher);
        inwardValueWatcher = null;
        inwardValueView.setOnTouchListener(null);
        inwardValueView = null;
    }
}

/*
 * Looks up MainActivity's views by id and fails with a described error when a required one is
 * missing. It wires the login button and the sign-up text to onViewClicked through one debouncing
 * listener.
 */
package com.mirirex.module.activity.signin;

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
 * Binds MainActivity's fields and sends the login and sign-up clicks to onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    target.mEditTextEmail = Utils.findRequiredViewAsType(source, R.id.mEditTextEmail, "field 'mEditTextEmail'", EditText.class);
    target.mEditTextPassword = Utils.findRequiredViewAsType(source, R.id.mEditTextPassword, "field 'mEditTextPassword'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // Each clickable view is first found as a plain View so the listener can be attached, and then
    // cast to its field type.
    View view = Utils.findRequiredView(source, R.id.mButtonLogin, "field 'mButtonLogin' and method 'onViewClicked'");
    target.mButtonLogin = Utils.castView(view, R.id.mButtonLogin, "field 'mButtonLogin'", Button.class);
    // One listener instance serves both views, and onViewClicked tells them apart by the clicked
    // view's id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.mTextViewSignUp, "field 'mTextViewSignUp' and method 'onViewClicked'");
    target.mTextViewSignUp = Utils.castView(view, R.id.mTextViewSignUp, "field 'mTextViewSignUp'", TextView.class);
    view.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
  }
}

/*
 * Connects one route row's views to AddRouteAdapter.ViewHolder. It finds five views in the row,
 * stores them in the holder's fields, and sends their events to holder methods. Text changes on
 * the client name go to onTextClientName, and touches on the name, date, start-time and end-time
 * fields go to setOnTouch. Debounced clicks on the remove icon go to onClick. It keeps its own
 * references to each view and to the text watcher so that unbind can detach exactly those
 * listeners, which means the constructor runs before unbind and unbind may run only once.
 */
package com.mirirex.module.activity.route.create_route;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

public class AddRouteAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private AddRouteAdapter.ViewHolder target;

  private View editTextClientNameView;

  /**
   * Kept because removeTextChangedListener needs the very instance that was added.
   */
  private TextWatcher editTextClientNameWatcher;

  private View mEditTextDateView;

  private View mEditTextRouteInTimeView;

  private View mEditTextRouteOutTimeView;

  private View ivRemoveClientNameView;

  /**
   * Silences the lint check raised by the touch listeners attached below.
   */
  @SuppressLint("ClickableViewAccessibility")
  public AddRouteAdapter$ViewHolder_ViewBinding(final AddRouteAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves the field and both listeners, so the message names all three bindings that
    // depend on this id.
    view = Utils.findRequiredView(source, R.id.editTextClientName, "field 'editTextClientName', method 'onTextClientName', and method 'setOnTouch'");
    target.editTextClientName = Utils.castView(view, R.id.editTextClientName, "field 'editTextClientName'", AutoCompleteTextView.class);
    editTextClientNameView = view;
    // Only onTextChanged forwards, passing the field's whole current text rather than just the
    // changed part.
    editTextClientNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextClientName(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(editTextClientNameWatcher);
    // setOnTouch's result is handed straight to the framework; since it returns false, the field
    // still handles the touch itself.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEditTextDate, "field 'mEditTextDate' and method 'setOnTouch'");
    target.mEditTextDate = Utils.castView(view, R.id.mEditTextDate, "field 'mEditTextDate'", EditText.class);
    mEditTextDateView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEditTextRouteInTime, "field 'mEditTextRouteInTime' and method 'setOnTouch'");
    target.mEditTextRouteInTime = Utils.castView(view, R.id.mEditTextRouteInTime, "field 'mEditTextRouteInTime'", EditText.class);
    mEditTextRouteInTimeView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEditTextRouteOutTime, "field 'mEditTextRouteOutTime' and method 'setOnTouch'");
    target.mEditTextRouteOutTime = Utils.castView(view, R.id.mEditTextRouteOutTime, "field 'mEditTextRouteOutTime'", EditText.class);
    mEditTextRouteOutTimeView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRemoveClientName, "field 'ivRemoveClientName' and method 'onClick'");
    target.ivRemoveClientName = Utils.castView(view, R.id.ivRemoveClientName, "field 'ivRemoveClientName'", ImageView.class);
    ivRemoveClientNameView = view;
    // Debouncing means a quick double tap on the remove icon reaches onClick once rather than
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddRouteAdapter.ViewHolder target = this.target;
    // The target is cleared first, so a second unbind fails here instead of detaching listeners
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's fields are nulled before the listeners are detached; each saved view is dropped
    // only after its listener is removed.
    target.editTextClientName = null;
    target.mEditTextDate = null;
    target.mEditTextRouteInTime = null;
    target.mEditTextRouteOutTime = null;
    target.ivRemoveClientName = null;

    ((TextView) editTextClientNameView).removeTextChangedListener(editTextClientNameWatcher);
    editTextClientNameWatcher = null;
    editTextClientNameView.setOnTouchListener(null);
    editTextClientNameView = null;
    mEditTextDateView.setOnTouchListener(null);
    mEditTextDateView = null;
    mEditTextRouteInTimeView.setOnTouchListener(null);
    mEditTextRouteInTimeView = null;
    mEditTextRouteOutTimeView.setOnTouchListener(null);
    mEditTextRouteOutTimeView = null;
    ivRemoveClientNameView.setOnClickListener(null);
    ivRemoveClientNameView = null;
  }
}

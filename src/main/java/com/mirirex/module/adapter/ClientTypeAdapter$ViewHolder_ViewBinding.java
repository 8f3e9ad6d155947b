/*
 * Fills the client type row's three view fields and routes clicks on its text view to the holder's
 * OnClickClientType. Only that text view gets a listener, so taps elsewhere on the row do nothing
 * here. unbind clears the fields, removes the listener and throws if called a second time.
 */
package com.mirirex.module.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

public class ClientTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClientTypeAdapter.ViewHolder target;

  private View typeClickView;

  public ClientTypeAdapter$ViewHolder_ViewBinding(final ClientTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textViewEmployeeId = Utils.findRequiredViewAsType(source, R.id.textViewEmployeeId, "field 'textViewEmployeeId'", TextView.class);
    View view;
    // The text view is fetched as a plain View first, so the same instance can be cast into the
    // field and kept in typeClickView for unbind to detach.
    view = Utils.findRequiredView(source, R.id.textView, "field 'textView' and method 'OnClickClientType'");
    target.textView = Utils.castView(view, R.id.textView, "field 'textView'", TextView.class);
    typeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickClientType(p0);
      }
    });
    target.itemViewLayout = Utils.findRequiredViewAsType(source, R.id.itemViewLayout, "field 'itemViewLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClientTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewEmployeeId = null;
    target.textView = null;
    target.itemViewLayout = null;

    typeClickView.setOnClickListener(null);
    typeClickView = null;
  }
}

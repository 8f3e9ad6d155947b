/*
 * Connects a UnitMeasurementAdapter.ViewHolder to the three views of its row layout. The
 * constructor looks up each id under the row root and writes the view into the holder. unbind()
 * nulls the fields and forgets the holder, so it can succeed only once.
 */
package com.mirirex.module.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

public class UnitMeasurementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UnitMeasurementAdapter.ViewHolder target;

  public UnitMeasurementAdapter$ViewHolder_ViewBinding(UnitMeasurementAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textViewEmployeeId = Utils.findRequiredViewAsType(source, R.id.textViewEmployeeId, "field 'textViewEmployeeId'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.itemViewLayout = Utils.findRequiredViewAsType(source, R.id.itemViewLayout, "field 'itemViewLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UnitMeasurementAdapter.ViewHolder target = this.target;
    // Clearing this.target before nulling the fields is what makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewEmployeeId = null;
    target.textView = null;
    target.itemViewLayout = null;
  }
}

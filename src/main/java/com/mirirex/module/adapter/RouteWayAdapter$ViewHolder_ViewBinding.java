/*
 * Connects a RouteWayAdapter.ViewHolder to the views of one inflated row and later cuts that link.
 * The constructor looks up three views by id and stores them in the holder's fields; unbind clears
 * them and can run only once.
 */
package com.mirirex.module.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

public class RouteWayAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private RouteWayAdapter.ViewHolder target;

    public RouteWayAdapter$ViewHolder_ViewBinding(RouteWayAdapter.ViewHolder target, View source) {
        this.target = target;

        target.textViewEmployeeId = Utils.findRequiredViewAsType(source, R.id.textViewEmployeeId, "field 'textViewEmployeeId'", TextView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.itemViewLayout = Utils.findRequiredViewAsType(source, R.id.itemViewLayout, "field 'itemViewLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RouteWayAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewEmployeeId = null;
        target.textView = null;
        target.itemViewLayout = null;
    }
}

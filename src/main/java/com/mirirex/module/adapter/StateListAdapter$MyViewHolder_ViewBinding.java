/*
 * Connects a StateListAdapter.MyViewHolder to the name text and header layout of its row, and
 * clears both on unbind, which may run only once. Each lookup fails at once if the inflated row
 * lacks the id.
 */
package com.mirirex.module.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

public class StateListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private StateListAdapter.MyViewHolder target;

    public StateListAdapter$MyViewHolder_ViewBinding(StateListAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.textViewClientNames = Utils.findRequiredViewAsType(source, R.id.textViewClientNames, "field 'textViewClientNames'", TextView.class);
        // The id is nav_header while the field is navHeader; the holder's @BindView uses the same
        // id.
        target.navHeader = Utils.findRequiredViewAsType(source, R.id.nav_header, "field 'navHeader'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        StateListAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewClientNames = null;
        target.navHeader = null;
    }
}

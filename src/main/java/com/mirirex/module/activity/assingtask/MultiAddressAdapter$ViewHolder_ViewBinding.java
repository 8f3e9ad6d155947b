/*
 * Finds the two views of one branch-address row inside the row's root view and stores them in the
 * ViewHolder's fields. It throws if either id is missing or the view has another type.
 */
package com.mirirex.module.activity.assingtask;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

public class MultiAddressAdapter$ViewHolder_ViewBinding implements Unbinder {

    public MultiAddressAdapter$ViewHolder_ViewBinding(MultiAddressAdapter.ViewHolder target, View source) {
        target.textViewClientNames = Utils.findRequiredViewAsType(source, R.id.textViewClientNames, "field 'textViewClientNames'", TextView.class);
        target.navHeader = Utils.findRequiredViewAsType(source, R.id.nav_header, "field 'navHeader'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}

/*
 * Finds the row's name text and header layout in an item view and assigns them to the holder; no
 * listeners are attached, so unbind has nothing to release.
 */
package com.mirirex.module.activity.collections;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

public class PaymentModesAdapter$MyViewHolder_ViewBinding implements Unbinder {

	public PaymentModesAdapter$MyViewHolder_ViewBinding(PaymentModesAdapter.MyViewHolder target, View source) {
		target.textViewClientNames = Utils.findRequiredViewAsType(source, R.id.textViewClientNames, "field 'textViewClientNames'", TextView.class);
		target.navHeader = Utils.findRequiredViewAsType(source, R.id.nav_header, "field 'navHeader'", RelativeLayout.class);
	}

	@Override
	public void unbind() {
	}
}

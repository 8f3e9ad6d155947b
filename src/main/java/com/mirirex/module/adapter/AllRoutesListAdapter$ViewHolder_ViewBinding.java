/*
 * Binds the one radio button of a route row into `AllRoutesListAdapter.ViewHolder` and nulls it on
 * `unbind`, which throws if called a second time.
 */
package com.mirirex.module.adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

public class AllRoutesListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AllRoutesListAdapter.ViewHolder target;

    public AllRoutesListAdapter$ViewHolder_ViewBinding(AllRoutesListAdapter.ViewHolder target, View source) {
        this.target = target;

        // The id comes from the item layout that `AllRoutesListAdapter` inflates.
        target.radioButton = Utils.findRequiredViewAsType(source, R.id.dialogSelectEmployeeForRouteRadioButtonEmployeeName, "field 'radioButton'", RadioButton.class);
    }

    @Override
    public void unbind() {
        AllRoutesListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioButton = null;
    }
}

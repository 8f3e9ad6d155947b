/*
 * Binds the fragment's list, Save button and loading indicator to its fields and routes Save
 * clicks to its onClick. The constructor looks up each required view, throwing if one is missing,
 * and keeps the button so unbind can detach its listener. unbind clears the fields and may run
 * only once.
 */
package com.mirirex.module.activity.addproduct.custome_product_price;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;
import com.wang.avi.AVLoadingIndicatorView;

public class CustomeProductPriceFragment_ViewBinding implements Unbinder {
  private CustomeProductPriceFragment target;

  private View viewSave;

  public CustomeProductPriceFragment_ViewBinding(final CustomeProductPriceFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mButtonSave, "field 'mButtonSave' and method 'onClick'");
    target.mButtonSave = Utils.castView(view, R.id.mButtonSave, "field 'mButtonSave'", Button.class);
    viewSave = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a fast double tap calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.aviLoader = Utils.findRequiredViewAsType(source, R.id.aviLoader, "field 'aviLoader'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    CustomeProductPriceFragment target = this.target;
    // A second unbind throws instead of clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mButtonSave = null;
    target.aviLoader = null;

    // Detaching the listener stops it from holding the old fragment through the button.
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}

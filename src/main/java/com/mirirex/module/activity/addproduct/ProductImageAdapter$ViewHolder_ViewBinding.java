/*
 * Assigns the single product image view from an item layout to the view holder's field; it adds no
 * listeners.
 */
package com.mirirex.module.activity.addproduct;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

public class ProductImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ProductImageAdapter$ViewHolder_ViewBinding(final ProductImageAdapter.ViewHolder target,
      View source) {
    // Fails with an error if the item layout lacks this id.
    target.productImageView = Utils.findRequiredViewAsType(source, R.id.productImageView, "field 'productImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    // No listeners or stored views to release.
  }
}

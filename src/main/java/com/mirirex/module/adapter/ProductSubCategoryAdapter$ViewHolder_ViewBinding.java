/*
 * Binds the three views of a product subcategory row to ProductSubCategoryAdapter.ViewHolder, and
 * clears them on unbind. Each lookup throws IllegalStateException if the row lacks the id or holds
 * a view of another class. The custom_spinner_items layout that the adapter inflates must
 * therefore define all three ids.
 */
package com.mirirex.module.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

public class ProductSubCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductSubCategoryAdapter.ViewHolder target;

  public ProductSubCategoryAdapter$ViewHolder_ViewBinding(
      ProductSubCategoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textViewEmployeeId = Utils.findRequiredViewAsType(source, R.id.textViewEmployeeId, "field 'textViewEmployeeId'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.itemViewLayout = Utils.findRequiredViewAsType(source, R.id.itemViewLayout, "field 'itemViewLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductSubCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail on the check above.
    this.target = null;

    target.textViewEmployeeId = null;
    target.textView = null;
    target.itemViewLayout = null;
  }
}

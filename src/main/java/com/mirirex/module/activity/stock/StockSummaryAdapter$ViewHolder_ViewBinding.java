/*
 * Fills each view field of a StockSummaryAdapter.ViewHolder from the inflated item layout in one
 * pass, so the holder's code can use the fields directly. ButterKnife.bind in the holder's
 * constructor finds this class by name and calls the constructor with the holder and its item
 * view. That view must already be inflated from a layout holding every id looked up here. Lookup
 * happens once per holder; later binds only read the fields.
 */
package com.mirirex.module.activity.stock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

public class StockSummaryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Each assignment searches source's view tree for one id and casts the view it finds to the
   * field's type. A layout change that drops an id or swaps a widget type therefore fails here,
   * when the holder is created, not later when the field is read.
   */
  @UiThread
  public StockSummaryAdapter$ViewHolder_ViewBinding(StockSummaryAdapter.ViewHolder target,
      View source) {
    // The quoted field description is what the error names when the id is absent or the view has
    // another type, pointing at the holder field to fix.
    target.imgProductImage = Utils.findRequiredViewAsType(source, R.id.imgProductImage, "field 'imgProductImage'", ImageView.class);
    target.mTextViewProductName = Utils.findRequiredViewAsType(source, R.id.mTextViewProductName, "field 'mTextViewProductName'", TextView.class);
    target.mTextViewSubCategory = Utils.findRequiredViewAsType(source, R.id.mTextViewSubCategory, "field 'mTextViewSubCategory'", TextView.class);
    target.mTextViewCategory = Utils.findRequiredViewAsType(source, R.id.mTextViewCategory, "field 'mTextViewCategory'", TextView.class);
    target.mTextViewProductSKU = Utils.findRequiredViewAsType(source, R.id.mTextViewProductSKU, "field 'mTextViewProductSKU'", TextView.class);
    target.mTextViewProductPrice = Utils.findRequiredViewAsType(source, R.id.mTextViewProductPrice, "field 'mTextViewProductPrice'", TextView.class);
    target.mTextViewProductQTY = Utils.findRequiredViewAsType(source, R.id.mTextViewProductQTY, "field 'mTextViewProductQTY'", TextView.class);
    target.layoutMainLayout = Utils.findRequiredViewAsType(source, R.id.layoutMainLayout, "field 'layoutMainLayout'", RelativeLayout.class);
    target.mTextViewDate = Utils.findRequiredViewAsType(source, R.id.mTextViewDate, "field 'mTextViewDate'", TextView.class);
    target.mTextViewOpeningBalance = Utils.findRequiredViewAsType(source, R.id.mTextViewOpeningBalance, "field 'mTextViewOpeningBalance'", TextView.class);
    target.mTextViewUOMKG = Utils.findRequiredViewAsType(source, R.id.mTextViewUOMKG, "field 'mTextViewUOMKG'", TextView.class);
    target.imgEditProductBalance = Utils.findRequiredViewAsType(source, R.id.imgEditProductBalance, "field 'imgEditProductBalance'", ImageView.class);
    target.layoutHeaders = Utils.findRequiredViewAsType(source, R.id.layoutHeaders, "field 'layoutHeaders'", LinearLayout.class);
    // These ids must be EditText (or a subclass) in the layout, even though the adapter blocks
    // typing into them.
    target.mEditTextInwardValue = Utils.findRequiredViewAsType(source, R.id.mEditTextInwardValue, "field 'mEditTextInwardValue'", EditText.class);
    target.mEditTextSalesValue = Utils.findRequiredViewAsType(source, R.id.mEditTextSalesValue, "field 'mEditTextSalesValue'", EditText.class);
    target.mEditTextReturnValue = Utils.findRequiredViewAsType(source, R.id.mEditTextReturnValue, "field 'mEditTextReturnValue'", EditText.class);
    target.mTextViewClosingBalance = Utils.findRequiredViewAsType(source, R.id.mTextViewClosingBalance, "field 'mTextViewClosingBalance'", TextView.class);
    target.mEditTextSelectReason = Utils.findRequiredViewAsType(source, R.id.mEditTextSelectReason, "field 'mEditTextSelectReason'", EditText.class);
    target.recyclerViewReason = Utils.findRequiredViewAsType(source, R.id.recyclerViewReason, "field 'recyclerViewReason'", RecyclerView.class);
    target.mTextViewEmployeeName = Utils.findRequiredViewAsType(source, R.id.mTextViewEmployeeName, "field 'mTextViewEmployeeName'", TextView.class);
    target.mTextViewTime = Utils.findRequiredViewAsType(source, R.id.mTextViewTime, "field 'mTextViewTime'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    target.layoutEditInventory = Utils.findRequiredViewAsType(source, R.id.layoutEditInventory, "field 'layoutEditInventory'", LinearLayout.class);
    target.mLayoutCategory = Utils.findRequiredViewAsType(source, R.id.mLayoutCategory, "field 'mLayoutCategory'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}

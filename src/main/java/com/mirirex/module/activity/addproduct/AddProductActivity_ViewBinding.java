/*
 * Connects the add-product layout to AddProductActivity: each required view is looked up by id,
 * cast and stored in an activity field, and its events are forwarded to activity methods. The four
 * lookup fields (product category, GST, unit of measurement and subcategory) each pass focus
 * changes to onCompanyAddressSearch, every text edit to their own search method, and touches to
 * setOnTouchEdiTextView. Five clickable views all share onViewClicked. The views and watchers that
 * hold listeners are kept in fields so that unbind can detach them, which means unbind only works
 * after the constructor has finished.
 */
package com.mirirex.module.activity.addproduct;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

public class AddProductActivity_ViewBinding implements Unbinder {
  /**
   * Kept alongside its text watcher so that unbind can reach the same view after the constructor
   * returns.
   */
  private View productCategoryView;

  /**
   * Held as a field because removeTextChangedListener needs the exact instance that was added, and
   * an anonymous watcher could not be found again later.
   */
  private TextWatcher productCategoryTextWatcher;

  private View productGstView;

  private TextWatcher productGstTextWatcher;

  private View productSubCategoryView;

  private TextWatcher productSubCategoryTextWatcher;

  private View productUnitView;

  private TextWatcher productUnitTextWatcher;

  /**
   * The next five fields only carry click listeners, so they need no matching watcher.
   */
  private View selectProductImageView;

  private View addSubCategoryView;

  private View addCategoryView;

  private View updateButtonView;

  private View clientWiseView;

  /**
   * Touch listeners are set without a performClick path, so the accessibility lint warning is
   * suppressed for the whole constructor.
   */
  @SuppressLint("ClickableViewAccessibility")
  public AddProductActivity_ViewBinding(final AddProductActivity target, View source) {
    View view;
    // The description string names the field and the handler methods; Butter Knife's Utils uses it
    // in the error it raises when the id is missing from the layout or the view has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.mEditTextProductCategory, "field 'mEditTextProductCategory', method 'onCompanyAddressSearch', method 'searchProductCategory', and method 'setOnTouchEdiTextView'");
    target.mEditTextProductCategory = Utils.castView(view, R.id.mEditTextProductCategory, "field 'mEditTextProductCategory'", EditText.class);
    productCategoryView = view;
    // Each of the four lookup fields calls onCompanyAddressSearch on focus change, and the
    // activity tells them apart by the View argument.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onCompanyAddressSearch(v, hasFocus);
      }
    });
    // Only onTextChanged is forwarded. For example, typing one character into an empty category
    // field calls searchProductCategory(s, 0, 0, 1): start 0, nothing replaced, one character
    // added.
    productCategoryTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.searchProductCategory(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(productCategoryTextWatcher);
    // Whatever setOnTouchEdiTextView returns is passed back to Android; true consumes the touch,
    // so the EditText's own handling of it (cursor placement, keyboard) does not run.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.setOnTouchEdiTextView(v, event);
      }
    });
    // Fields without handlers are found and cast in one step, and nothing about them is stored for
    // unbind.
    target.mEditTextProductDescription = Utils.findRequiredViewAsType(source, R.id.mEditTextProductDescription, "field 'mEditTextProductDescription'", EditText.class);
    target.mEditTextProductSKU = Utils.findRequiredViewAsType(source, R.id.mEditTextProductSKU, "field 'mEditTextProductSKU'", EditText.class);
    target.mEditTextProductPrice = Utils.findRequiredViewAsType(source, R.id.mEditTextProductPrice, "field 'mEditTextProductPrice'", EditText.class);
    // The GST and unit fields are cast to AutoCompleteTextView, which is still a TextView, so the
    // same TextView cast used for the watcher applies to them.
    view = Utils.findRequiredView(source, R.id.mEditTextProductGST, "field 'mEditTextProductGST', method 'onCompanyAddressSearch', method 'searchGST', and method 'setOnTouchEdiTextView'");
    target.mEditTextProductGST = Utils.castView(view, R.id.mEditTextProductGST, "field 'mEditTextProductGST'", AutoCompleteTextView.class);
    productGstView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onCompanyAddressSearch(v, hasFocus);
      }
    });
    productGstTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.searchGST(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(productGstTextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.setOnTouchEdiTextView(v, event);
      }
    });
    // Wired the same way as the category and GST fields, with its text changes going to searchUOM.
    view = Utils.findRequiredView(source, R.id.mEditTextProductUnitOFMeasurement, "field 'mEditTextProductUnitOFMeasurement', method 'onCompanyAddressSearch', method 'searchUOM', and method 'setOnTouchEdiTextView'");
    target.mEditTextProductUnitOFMeasurement = Utils.castView(view, R.id.mEditTextProductUnitOFMeasurement, "field 'mEditTextProductUnitOFMeasurement'", AutoCompleteTextView.class);
    productUnitView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onCompanyAddressSearch(v, hasFocus);
      }
    });
    productUnitTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.searchUOM(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(productUnitTextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.setOnTouchEdiTextView(v, event);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The image picker is a RelativeLayout, not a button, so it only reacts to taps because a
    // click listener is set here.
    view = Utils.findRequiredView(source, R.id.imgSelectProductImage, "field 'imgSelectProductImage' and method 'onViewClicked'");
    target.imgSelectProductImage = Utils.castView(view, R.id.imgSelectProductImage, "field 'imgSelectProductImage'", RelativeLayout.class);
    selectProductImageView = view;
    // DebouncingOnClickListener lets a click through only if no other click from any such listener
    // is still pending, so quick double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutHeaders = Utils.findRequiredViewAsType(source, R.id.layoutHeaders, "field 'layoutHeaders'", LinearLayout.class);
    target.mEditTextProductName = Utils.findRequiredViewAsType(source, R.id.mEditTextProductName, "field 'mEditTextProductName'", EditText.class);
    // The subcategory field is found after the toolbar and lists, but is wired exactly like the
    // category field.
    view = Utils.findRequiredView(source, R.id.mEditTextProductSubCategory, "field 'mEditTextProductSubCategory', method 'onCompanyAddressSearch', method 'searchSubProductCategory', and method 'setOnTouchEdiTextView'");
    target.mEditTextProductSubCategory = Utils.castView(view, R.id.mEditTextProductSubCategory, "field 'mEditTextProductSubCategory'", EditText.class);
    productSubCategoryView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onCompanyAddressSearch(v, hasFocus);
      }
    });
    productSubCategoryTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.searchSubProductCategory(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(productSubCategoryTextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.setOnTouchEdiTextView(v, event);
      }
    });
    // Both "add" text views and the update button send clicks to onViewClicked, which must branch
    // on the view id.
    view = Utils.findRequiredView(source, R.id.mTextViewAddCategory, "field 'mTextViewAddCategory' and method 'onViewClicked'");
    target.mTextViewAddCategory = Utils.castView(view, R.id.mTextViewAddCategory, "field 'mTextViewAddCategory'", TextView.class);
    addCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTextViewAddSubCategory, "field 'mTextViewAddSubCategory' and method 'onViewClicked'");
    target.mTextViewAddSubCategory = Utils.castView(view, R.id.mTextViewAddSubCategory, "field 'mTextViewAddSubCategory'", TextView.class);
    addSubCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four lists and the progress bar are only assigned; they get no listeners here.
    target.recyclerViewProductCategory = Utils.findRequiredViewAsType(source, R.id.recyclerViewProductCategory, "field 'recyclerViewProductCategory'", RecyclerView.class);
    target.recyclerViewUnitView = Utils.findRequiredViewAsType(source, R.id.recyclerViewUnitView, "field 'recyclerViewUnitView'", RecyclerView.class);
    target.recyclerViewProductSubCategory = Utils.findRequiredViewAsType(source, R.id.recyclerViewProductSubCategory, "field 'recyclerViewProductSubCategory'", RecyclerView.class);
    target.recyclerViewGst = Utils.findRequiredViewAsType(source, R.id.recyclerViewGst, "field 'recyclerViewGst'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.mButtonUpdate, "field 'mButtonUpdate' and method 'onViewClicked'");
    target.mButtonUpdate = Utils.castView(view, R.id.mButtonUpdate, "field 'mButtonUpdate'", Button.class);
    updateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
    // The last click target; like the others it is also stored in a field so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.mTextViewClientWise, "field 'mTextViewClientWise' and method 'onViewClicked'");
    target.mTextViewClientWise = Utils.castView(view, R.id.mTextViewClientWise, "field 'mTextViewClientWise'", TextView.class);
    clientWiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The container and retailer percentage field are plain lookups, the last views this
    // constructor requires.
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.mainContainer, "field 'mainContainer'", RelativeLayout.class);
    target.mEditTextRetailerPercentage = Utils.findRequiredViewAsType(source, R.id.mEditTextRetailerPercentage, "field 'mEditTextRetailerPercentage'", EditText.class);
  }

  /**
   * Detaches the text watchers and click listeners set in the constructor and drops the stored
   * references; the fields it sets on the activity are left as they are.
   */
  @Override
  public void unbind() {
    ((TextView) productCategoryView).removeTextChangedListener(productCategoryTextWatcher);
    // Each watcher is removed before its view reference is nulled, because removal needs both the
    // view and the same watcher.
    productCategoryTextWatcher = null;
    productCategoryView = null;
    ((TextView) productGstView).removeTextChangedListener(productGstTextWatcher);
    productGstTextWatcher = null;
    productGstView = null;
    ((TextView) productUnitView).removeTextChangedListener(productUnitTextWatcher);
    productUnitTextWatcher = null;
    productUnitView = null;
    ((TextView) productSubCategoryView).removeTextChangedListener(productSubCategoryTextWatcher);
    productSubCategoryTextWatcher = null;
    productSubCategoryView = null;
    // Setting a null click listener drops the DebouncingOnClickListener, and with it the reference
    // to the activity.
    selectProductImageView.setOnClickListener(null);
    selectProductImageView = null;
    addSubCategoryView.setOnClickListener(null);
    addSubCategoryView = null;
    addCategoryView.setOnClickListener(null);
    addCategoryView = null;
    updateButtonView.setOnClickListener(null);
    updateButtonView = null;
    clientWiseView.setOnClickListener(null);
    clientWiseView = null;
  }
}

/*
 * Runs a single form screen that either creates a new product or edits an existing one, handing
 * all network work to AddProductPresenter, which reports back through the AddProductView callbacks
 * implemented here. Four lookup fields (category, sub category, GST, unit) each pair with a
 * RecyclerView: touching the field fetches fresh data and opens its list, typing filters it,
 * losing focus hides it, and an adapter callback writes the choice back into the field. onCreate
 * picks the mode from whether the launching intent has extras, filling the form from "editProduct"
 * in update mode. Client-wise prices come from CustomeProductPriceFragment, shown on the back
 * stack while the form is hidden and reported back through onPricesSelected.
 */
package com.mirirex.module.activity.addproduct;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.mirirex.R;
import com.mirirex.module.activity.addproduct.custome_product_price.CustomeProductPriceFragment;
import com.mirirex.module.adapter.GSTAdapter;
import com.mirirex.module.adapter.ProductCategoryAdapter;
import com.mirirex.module.adapter.ProductSubCategoryAdapter;
import com.mirirex.module.adapter.UnitMeasurementAdapter;
import com.mirirex.module.adapter.datamodel.ClientType;
import com.mirirex.module.adapter.datamodel.ProductCatalog;
import com.mirirex.module.adapter.datamodel.ProductSubCatalog;
import com.mirirex.module.adapter.datamodel.UnitOfMeasurement;
import com.mirirex.myapp.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import picker.ImagePickerActivity;
import picker.PickedImage;
import utils.AppUtils;

/**
 * Implements the adapter and fragment listener interfaces so every list selection and the price
 * screen report back to this one object, which keeps the selected ids and lists as fields shared
 * across callbacks.
 */
public class AddProductActivity extends BaseActivity implements AddProductView, UnitMeasurementAdapter.onUnitClick, ProductCategoryAdapter.onProductNameClick, GSTAdapter.onValueSelected, CustomeProductPriceFragment.PriceSelectionListener, ProductSubCategoryAdapter.onSubCategorySelected {

    @BindView(R.id.mEditTextProductCategory)
    EditText mEditTextProductCategory;
    @BindView(R.id.mEditTextProductName)
    EditText mEditTextProductName;
    @BindView(R.id.mEditTextProductDescription)
    EditText mEditTextProductDescription;
    @BindView(R.id.mEditTextProductSKU)
    EditText mEditTextProductSKU;
    @BindView(R.id.mEditTextProductPrice)
    EditText mEditTextProductPrice;
    @BindView(R.id.mEditTextProductGST)
    AutoCompleteTextView mEditTextProductGST;
    @BindView(R.id.mTextViewClientWise)
    TextView mTextViewClientWise;
    @BindView(R.id.mEditTextProductUnitOFMeasurement)
    AutoCompleteTextView mEditTextProductUnitOFMeasurement;
    @BindView(R.id.mEditTextRetailerPercentage)
    EditText mEditTextRetailerPercentage;
    @BindView(R.id.mainContainer)
    RelativeLayout mainContainer;
    @BindView(R.id.layoutHeaders)
    LinearLayout layoutHeaders;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.imgSelectProductImage)
    RelativeLayout imgSelectProductImage;
    @BindView(R.id.recyclerViewProductCategory)
    RecyclerView recyclerViewProductCategory;
    @BindView(R.id.recyclerViewGst)
    RecyclerView recyclerViewGst;
    @BindView(R.id.recyclerViewUnitView)
    RecyclerView recyclerViewUnitView;
    @BindView(R.id.mButtonUpdate)
    Button mButtonUpdate;
    @BindView(R.id.bottomLayout)
    RelativeLayout bottomLayout;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.mEditTextProductSubCategory)
    EditText mEditTextProductSubCategory;
    @BindView(R.id.recyclerViewProductSubCategory)
    RecyclerView recyclerViewProductSubCategory;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mTextViewAddCategory)
    TextView mTextViewAddCategory;
    @BindView(R.id.mTextViewAddSubCategory)
    TextView mTextViewAddSubCategory;
    /**
     * Zero means no category picked from the list. searchProductCategory resets it to zero on
     * every text change, so a category typed by hand never sets it, and both submit paths reject
     * zero.
     */
    private int selectedCategoryId = 0;
    private AddProductPresenter presenter;
    /**
     * Set once in onCreate. It decides whether onCreateOptionsMenu inflates the done menu.
     */
    private boolean isUpdate = false;
    /**
     * Full category list from the last showProductGroups call. filterCategories reads it as its
     * source; it stays null until the first fetch returns.
     */
    private ArrayList<ProductCatalog> categories;
    /**
     * Client-wise prices stored by onPricesSelected and passed unchanged to the presenter. It
     * stays null if the price screen was never confirmed.
     */
    private ArrayList<ClientType> clientTypes;
    private ProductCatalog editProduct;
    /**
     * Rebuilt from scratch on each image picker result, so a second pick replaces the first set
     * instead of adding to it.
     */
    private ArrayList<ProductImage> productImages;
    /**
     * Works as the input of encodeSelectedImage, which reads this field rather than taking a
     * parameter, so it must be assigned just before each encode.
     */
    private Bitmap selectedImage;
    private ArrayList<ProductCatalog> filteredCategories;
    /**
     * Stays null in update mode, because the menu is only inflated when adding.
     */
    private MenuItem doneMenuItem;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private List<UnitOfMeasurement> unitOfMeasurements;
    private List<StringHolder> gstItems;
    /**
     * Zero in add mode. In update mode onCreate copies it from editProduct when the network is
     * available, and the price fragment only gets it as an argument when it is non-zero.
     */
    private int productId;
    private ArrayList<ProductSubCatalog> subCategories;
    /**
     * Empty means no sub category chosen. The submit methods turn it into an int with
     * Integer.parseInt, so a non-numeric id throws and is only logged by their catch block.
     */
    private String selectedSubCategoryId = "";


    /**
     * Checks the selected ids first, then the text fields in a fixed order, and shows only the
     * first failing message. When every check passes it shows progress, hides the update button so
     * it cannot be tapped twice, and calls the presenter. The retailer percentage is sent without
     * any check.
     */
    private void submitUpdate() {
        try {
            if (selectedCategoryId == 0) {
                AppUtils.showMessage(AddProductActivity.this, "Product category not found");
            } else if (selectedSubCategoryId == null || selectedSubCategoryId.equals("")) {
                AppUtils.showMessage(AddProductActivity.this, "Select product sub category");
            } else {
                String productCategory = mEditTextProductCategory.getText().toString();
                String productName = mEditTextProductName.getText().toString();
                String productDescription = mEditTextProductDescription.getText().toString();
                String productSKU = mEditTextProductSKU.getText().toString();
                String productPrice = mEditTextProductPrice.getText().toString();
                String productGST = mEditTextProductGST.getText().toString();
                String productUOM = mEditTextProductUnitOFMeasurement.getText().toString();
                String productRetailerPercentage = mEditTextRetailerPercentage.getText().toString();

                // Both conditions are true only for an empty string, so this is an emptiness
                // check. A value of only spaces passes.
                if (productCategory.equals("") && productCategory.isEmpty()) {
                    AppUtils.showMessage(AddProductActivity.this, AddProductActivity.this.getResources().getString(R.string.select_product_category));
                    progressBar.setVisibility(View.GONE);
                } else if (productName.equals("") && productName.isEmpty()) {
                    AppUtils.showMessage(AddProductActivity.this, AddProductActivity.this.getResources().getString(R.string.product_name));
                    progressBar.setVisibility(View.GONE);
                } else if (productDescription.equals("") && productDescription.isEmpty()) {
                    AppUtils.showMessage(AddProductActivity.this, AddProductActivity.this.getResources().getString(R.string.product_description));
                    progressBar.setVisibility(View.GONE);
                } else if (productSKU.equals("") && productSKU.isEmpty()) {
                    AppUtils.showMessage(AddProductActivity.this, AddProductActivity.this.getResources().getString(R.string.product_sku));
                    progressBar.setVisibility(View.GONE);
                } else if (productPrice.equals("") && productPrice.isEmpty()) {
                    AppUtils.showMessage(AddProductActivity.this, AddProductActivity.this.getResources().getString(R.string.product_price));
                    progressBar.setVisibility(View.GONE);
                } else if (productGST.equals("") && productGST.isEmpty()) {
                    AppUtils.showMessage(AddProductActivity.this, AddProductActivity.this.getResources().getString(R.string.product_gst));
                    progressBar.setVisibility(View.GONE);
                } else if (productUOM.equals("") && productUOM.isEmpty()) {
                    AppUtils.showMessage(AddProductActivity.this, AddProductActivity.this.getResources().getString(R.string.product_uom));
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    // The button comes back only through showUpdateError or onNetConnectionError.
                    // On success the screen is left instead.
                    mButtonUpdate.setVisibility(View.GONE);
                    presenter.updateProductPrice(productId, selectedCategoryId, Integer.parseInt(selectedSubCategoryId),
                            productName, productDescription, productSKU,
                            productPrice, productGST, productUOM, productImages, clientTypes, productRetailerPercentage);
                }

            }

        } catch (Exception ex) {
            // Any exception here, such as a parseInt failure, is logged and swallowed, so the user
            // sees no message and the button state stays as it was.
            Log.e("Exception ", ex.getMessage());
        }
    }


    /**
     * Builds a new adapter on each call. Filtering works by replacing the whole adapter with one
     * over the filtered list.
     */
    private void showGstItems(List<StringHolder> gstItems) {
        GSTAdapter adapter = new GSTAdapter(AddProductActivity.this, gstItems, this);
        recyclerViewGst.setLayoutManager(new LinearLayoutManager(AddProductActivity.this));
        recyclerViewGst.setAdapter(adapter);
    }

    /**
     * Called with both the full list and filtered copies. The adapter calls back onProductClick
     * with the chosen name and id.
     */
    private void showProductCategories(ArrayList<ProductCatalog> data) {
        try {
            ProductCategoryAdapter adapter = new ProductCategoryAdapter(AddProductActivity.this, data, AddProductActivity.this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(AddProductActivity.this);
            recyclerViewProductCategory.setLayoutManager(layoutManager);
            recyclerViewProductCategory.setAdapter(adapter);
        } catch (Exception exception) {
            Log.e("Exception ", exception.getMessage());
        }
    }

    /**
     * Lays out the picked images as a horizontal strip.
     */
    private void showProductImages(ArrayList<ProductImage> productImages) {
        try {
            ProductImageAdapter adapter = new ProductImageAdapter(AddProductActivity.this, productImages);
            LinearLayoutManager palLayoutManager = new LinearLayoutManager(AddProductActivity.this, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(palLayoutManager);
            recyclerView.setAdapter(adapter);
        } catch (Exception exception) {
            Log.e("Exception ", exception.getMessage());
        }
    }

    /**
     * The adapter reports the chosen item through onSubCategory as a plain Object.
     */
    private void showProductSubCategories(ArrayList<ProductSubCatalog> subCategories) {
        try {
            ProductSubCategoryAdapter adapter = new ProductSubCategoryAdapter(this, subCategories, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerViewProductSubCategory.setLayoutManager(layoutManager);
            recyclerViewProductSubCategory.setAdapter(adapter);
        } catch (Exception exception) {
            Log.e("Exception ", exception.getMessage());
        }
    }

    /**
     * The adapter reports the chosen unit as a string through onUnitChoose.
     */
    private void showUnitOfMeasurements(List<UnitOfMeasurement> data) {
        UnitMeasurementAdapter adapter = new UnitMeasurementAdapter(this, data, this);
        recyclerViewUnitView.setLayoutManager(new LinearLayoutManager(AddProductActivity.this));
        recyclerViewUnitView.setAdapter(adapter);
    }


    /* Encode Selected Image*/
    private String encodeSelectedImage() {
        // Compresses the current selectedImage to JPEG at quality 50, then Base64-encodes the
        // bytes with the DEFAULT flag, which inserts line breaks into the output. Compression
        // errors are swallowed.
        byte[] multiMediaImage = null;
        try {
            if (selectedImage != null) {
                ByteArrayOutputStream base64image = new ByteArrayOutputStream();
                selectedImage.compress(Bitmap.CompressFormat.JPEG, 50, base64image);
                multiMediaImage = base64image.toByteArray();
            }
        } catch (Exception e) {
        }
        return Base64.encodeToString(multiMediaImage, Base64.DEFAULT);
    }

    /**
     * Uses the fragment's class name as the back stack name. popBackStackImmediate with flags 0
     * returns true when an entry with that name is already on the stack, popping the entries above
     * it and leaving it on top. A new transaction runs only when no such entry exists, so repeated
     * taps do not stack duplicate price screens.
     */
    private void showFragment(Fragment fragment) {
        String backStateName = fragment.getClass().getName();
        FragmentManager fragmentManager = getSupportFragmentManager();
        boolean fragmentPopped = fragmentManager.popBackStackImmediate(backStateName, 0);
        if (!fragmentPopped) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.container, fragment);
            ft.addToBackStack(backStateName);
            ft.commit();
        }
    }

    /**
     * Shows progress first, then hides it again in each failing branch. Unlike submitUpdate, the
     * category check also fails when the field has text but no list pick. On success
     * presenter.createProduct runs, and progress is later hidden by showAddFailed or
     * showProductSuccess.
     */
    private void submitNewProduct() {
        try {
            String productCategory = mEditTextProductCategory.getText().toString();
            String productName = mEditTextProductName.getText().toString();
            String productDescription = mEditTextProductDescription.getText().toString();
            String productSKU = mEditTextProductSKU.getText().toString();
            String productPrice = mEditTextProductPrice.getText().toString();
            String productGST = mEditTextProductGST.getText().toString();
            String productUOM = mEditTextProductUnitOFMeasurement.getText().toString();
            String productRetailerPercentage = mEditTextRetailerPercentage.getText().toString();

            progressBar.setVisibility(View.VISIBLE);

            // For example, typing "Rice" without tapping a list entry leaves selectedCategoryId at
            // 0 because of searchProductCategory, so this branch fires even though the field is
            // not empty.
            if ((productCategory.equals("") && productCategory.isEmpty()) || selectedCategoryId == 0) {
                AppUtils.showMessage(AddProductActivity.this, AddProductActivity.this.getResources().getString(R.string.select_product_category));
                progressBar.setVisibility(View.GONE);
            } else if (selectedSubCategoryId == null || selectedSubCategoryId.equals("")) {
                AppUtils.showMessage(AddProductActivity.this, "Select product sub category");
                progressBar.setVisibility(View.GONE);
            } else if (productName.equals("") && productName.isEmpty()) {
                AppUtils.showMessage(AddProductActivity.this, AddProductActivity.this.getResources().getString(R.string.product_name));
                progressBar.setVisibility(View.GONE);
            } else if (productDescription.equals("") && productDescription.isEmpty()) {
                AppUtils.showMessage(AddProductActivity.this, AddProductActivity.this.getResources().getString(R.string.product_description));
                progressBar.setVisibility(View.GONE);
            } else if (productSKU.equals("") && productSKU.isEmpty()) {
                AppUtils.showMessage(AddProductActivity.this, AddProductActivity.this.getResources().getString(R.string.product_sku));
                progressBar.setVisibility(View.GONE);
            } else if (productPrice.equals("") && productPrice.isEmpty()) {
                AppUtils.showMessage(AddProductActivity.this, AddProductActivity.this.getResources().getString(R.string.product_price));
                progressBar.setVisibility(View.GONE);
            } else if (productGST.equals("") && productGST.isEmpty()) {
                AppUtils.showMessage(AddProductActivity.this, AddProductActivity.this.getResources().getString(R.string.product_gst));
                progressBar.setVisibility(View.GONE);
            } else if (productUOM.equals("") && productUOM.isEmpty()) {
                AppUtils.showMessage(AddProductActivity.this, AddProductActivity.this.getResources().getString(R.string.product_uom));
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                // A non-numeric sub category id makes parseInt throw here, and the catch only logs
                // it, so progress stays visible.
                presenter.createProduct(selectedCategoryId, Integer.parseInt(selectedSubCategoryId), productName, productDescription, productSKU,
                        productPrice, productGST, productUOM, productImages, clientTypes, productRetailerPercentage);
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }


    /**
     * Matches category names case-insensitively by substring. For a non-null query the else branch
     * runs, and an empty query still lists every category because every name contains the empty
     * string.
     */
    private void filterCategories(String newText) {
        try {
            ArrayList<ProductCatalog> productCatalog = null;
            if (newText == null && newText.isEmpty()) {
                productCatalog = categories;
            } else {
                filteredCategories = new ArrayList<>();
                // Categories are null until the first showProductGroups, so filtering before then
                // shows an empty list.
                if (categories != null) {
                    for (int i = 0; i < categories.size(); i++) {
                        // Opens the list while the user types, but only when there is at least one
                        // category to loop over.
                        recyclerViewProductCategory.setVisibility(View.VISIBLE);
                        if (categories.get(i).getProductGroupName().toLowerCase().contains(newText.toLowerCase())) {
                            filteredCategories.add(categories.get(i));
                        }
                    }
                }
                productCatalog = filteredCategories;
            }
            showProductCategories(productCatalog);
        } catch (Exception exception) {
            Log.e("Exception ", exception.getMessage());
        }
    }

    /**
     * Does nothing until showProductSubGroups has stored a list. An empty query shows the full
     * list; otherwise the match is a case-insensitive substring match on the sub group name.
     */
    private void filterSubCategories(String s) {
        if (subCategories != null) {
            if (s.equals("")) {
                showProductSubCategories(subCategories);
            } else {
                ArrayList<ProductSubCatalog> items = new ArrayList<>();
                for (int i = 0; i < subCategories.size(); i++) {
                    if (subCategories.get(i).getProductSubGroupName().toLowerCase().contains(s.toLowerCase())) {
                        items.add(subCategories.get(i));
                    }
                }
                showProductSubCategories(items);
            }
        }
    }

    /**
     * Reads gstItems, so it depends on showGstRates having stored a list. Matching is a
     * case-insensitive substring match on each item's value.
     */
    private void filterGstItems(String newText) {
        if (newText == null && newText.isEmpty()) {
            showGstItems(gstItems);
        } else {
            ArrayList<StringHolder> filteredGstItems = new ArrayList<>();
            for (int i = 0; i < gstItems.size(); i++) {
                if (gstItems.get(i).getValue().toLowerCase().contains(newText.toLowerCase())) {
                    filteredGstItems.add(gstItems.get(i));
                }
            }
            showGstItems(filteredGstItems);
        }
    }


    /**
     * Works like filterGstItems over unitOfMeasurements, which showUnits stores, matching on the
     * measurement text.
     */
    private void filterUnits(String newText) {
        if (newText == null && newText.isEmpty()) {
            showUnitOfMeasurements(unitOfMeasurements);
        } else {
            ArrayList<UnitOfMeasurement> filteredUnits = new ArrayList<>();
            for (int i = 0; i < unitOfMeasurements.size(); i++) {
                if (unitOfMeasurements.get(i).getMeasurement().toLowerCase().contains(newText.toLowerCase())) {
                    filteredUnits.add(unitOfMeasurements.get(i));
                }
            }
            showUnitOfMeasurements(filteredUnits);
        }
    }

    /**
     * Refetches groups before leaving. With no fragment on the back stack, onBackPressed falls
     * through to the default handling and leaves the screen. Progress is not hidden here.
     */
    @Override
    public void showAddSuccess(String message) {
        try {
            AppUtils.hideKeyboard(AddProductActivity.this);
            AppUtils.showMessage(AddProductActivity.this, message);
            presenter.fetchProductGroups();
            onBackPressed();
        } catch (Exception exception) {
            Log.e("Exception ", exception.getMessage());
        }
    }

    /**
     * In update mode the back stack is normally empty, so onBackPressed leaves the screen.
     */
    @Override
    public void showUpdateSuccess(String message) {
        try {
            AppUtils.showMessage(AddProductActivity.this, message);
            onBackPressed();
        } catch (Exception exception) {
            Log.e("Exception ", exception.getMessage());
        }
    }

    /**
     * Hides progress before leaving, unlike showAddSuccess.
     */
    @Override
    public void showProductSuccess(String s) {
        try {
            AppUtils.showMessage(AddProductActivity.this, s);
            progressBar.setVisibility(View.GONE);
            onBackPressed();
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }



    /**
     * Restores the update button hidden by submitUpdate so the user can retry.
     */
    @Override
    public void showUpdateError(String message) {
        try {
            AppUtils.showMessage(AddProductActivity.this, message);
            progressBar.setVisibility(View.GONE);
            mButtonUpdate.setVisibility(View.VISIBLE);
        } catch (Exception exception) {
            Log.e("Exception ", exception.getMessage());
        }
    }

    /**
     * Caches the full list for later filtering before showing it.
     */
    @Override
    public void showProductGroups(ArrayList<ProductCatalog> productGroups) {
        try {
            categories = productGroups;
            showProductCategories(productGroups);
        } catch (Exception exception) {
            Log.e("Exception ", exception.getMessage());
        }
    }

    /**
     * Caches the list so filterSubCategories has a source while the user types.
     */
    @Override
    public void showProductSubGroups(ArrayList<ProductSubCatalog> subGroups) {
        subCategories = subGroups;
        showProductSubCategories(subGroups);
    }

    /**
     * Resets both progress and the update button. In add mode the button's bottomLayout is hidden
     * anyway, so only progress matters there.
     */
    @Override
    public void onNetConnectionError() {
        AppUtils.showMessage(AddProductActivity.this, getString(R.string.no_internet_connection));
        progressBar.setVisibility(View.GONE);
        mButtonUpdate.setVisibility(View.VISIBLE);
    }

    /**
     * Caches the units for filterUnits and shows them unfiltered.
     */
    @Override
    public void showUnits(List<UnitOfMeasurement> units) {
        unitOfMeasurements = units;
        showUnitOfMeasurements(units);
    }

    /**
     * Stores the prices, then closes the price screen the same way onBackPressed does: when it is
     * the only back stack entry, it pops it and restores the form, title and done action.
     * Otherwise it defers to the default back handling.
     */
    @Override
    public void onPricesSelected(ArrayList<ClientType> clientTypes) {
        try {
            this.clientTypes = clientTypes;
            if ((getSupportFragmentManager().getBackStackEntryCount() == 1)) {
                FragmentManager fm = getSupportFragmentManager();
                // popBackStack is queued rather than run at once, so the count stays 1 during the
                // loop and exactly one pop is queued.
                for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
                    fm.popBackStack();
                }

                mainContainer.setVisibility(View.VISIBLE);
                getSupportActionBar().setTitle(getString(R.string.add_product_title));
                if (doneMenuItem != null)
                    doneMenuItem.setVisible(true);
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            Log.e("E=>", e.getMessage());
        }
    }


    /**
     * Only hides progress. The done action stays available so the user can fix the input and
     * submit again.
     */
    @Override
    public void showAddFailed(String message) {
        try {
            AppUtils.showMessage(AddProductActivity.this, message);
            progressBar.setVisibility(View.GONE);
        } catch (Exception exception) {
            Log.e("Exception ", exception.getMessage());
        }

    }

    /**
     * Request code 2000 pairs with the picker launch in onViewClicked. Each picked path is decoded
     * to a bitmap, encoded, and wrapped in a ProductImage. An exception on any image skips
     * showProductImages, so the strip stays unchanged while productImages keeps only the images
     * decoded so far.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2000) {
            if (resultCode == RESULT_OK) {
                try {
                    ArrayList<PickedImage> selectedImages = data.getParcelableArrayListExtra("images");
                    productImages = new ArrayList<>();
                    for (int i = 0; i < selectedImages.size(); i++) {
                        ProductImage image = new ProductImage();
                        image.setImagePath(selectedImages.get(i).path);
                        // Must be assigned before encodeSelectedImage on the next line, because
                        // that method encodes this field.
                        selectedImage = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.fromFile(new File(selectedImages.get(i).path)));
                        image.setImageName(encodeSelectedImage());
                        image.setImage(selectedImage);
                        productImages.add(image);
                    }
                    showProductImages(productImages);
                } catch (Exception exception) {
                }
            }
        }
    }

    /**
     * When the price fragment is the only back stack entry, back closes it and restores the form
     * instead of leaving the screen. With zero entries the default handling leaves the activity;
     * with more, it pops the top entry.
     */
    @Override
    public void onBackPressed() {
        if ((getSupportFragmentManager().getBackStackEntryCount() == 1)) {
            FragmentManager fm = getSupportFragmentManager();
            for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
                fm.popBackStack();
            }
            mainContainer.setVisibility(View.VISIBLE);

            getSupportActionBar().setTitle(getString(R.string.add_product_title));
            // The menu is not inflated when updating a product
            if (doneMenuItem != null)
                doneMenuItem.setVisible(true);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Only hides each lookup list on focus loss. Showing a list is handled in
     * setOnTouchEdiTextView.
     */
    @OnFocusChange({R.id.mEditTextProductCategory, R.id.mEditTextProductGST, R.id.mEditTextProductSubCategory, R.id.mEditTextProductUnitOFMeasurement})
    public void onCompanyAddressSearch(View view, boolean hasFocus) {
        {
            try {
                switch (view.getId()) {
                    case R.id.mEditTextProductCategory:
                        if (!hasFocus) {
                            recyclerViewProductCategory.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.mEditTextProductUnitOFMeasurement:
                        if (!hasFocus) {
                            recyclerViewUnitView.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.mEditTextProductGST:
                        if (!hasFocus) {
                            recyclerViewGst.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.mEditTextProductSubCategory:
                        if (!hasFocus) {
                            recyclerViewProductSubCategory.setVisibility(View.GONE);
                        }
                        break;
                }

            } catch (Exception exception) {
                Log.e("Exception ", exception.getMessage());
            }
        }
    }

    /**
     * Binding must come before any view access, and setSupportActionBar must come before the
     * getSupportActionBar calls. Any exception in the setup is logged, and the remaining steps in
     * the try block are skipped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        try {
            if (getIntent() != null) {
                if (getIntent().getExtras() != null) {
                    editProduct = (ProductCatalog) getIntent().getExtras().getSerializable("editProduct");
                }
            }
            presenter = new AddProductPresenter(AddProductActivity.this, this);
            // The mode depends on whether any extras are present, not on whether "editProduct" was
            // found. If extras exist without that key, editProduct is null and the first setText
            // on it throws into the catch.
            if (getIntent().getExtras() != null) {
                isUpdate = true;
                getSupportActionBar().setTitle("UPDATE PRODUCT");
                tvToolbarTitle.setText("UPDATE PRODUCT");
                bottomLayout.setVisibility(View.VISIBLE);
                // These setText calls fire the text listeners attached by ButterKnife.
                // searchProductCategory resets selectedCategoryId to 0, which is why the ids are
                // assigned only after all the fields are filled.
                mEditTextProductCategory.setText(editProduct.getProductGroupName());
                mEditTextProductSubCategory.setText(editProduct.getProductSubGroupName());
                mEditTextProductName.setText(editProduct.getProductName());
                mEditTextProductDescription.setText(editProduct.getProductDesc());
                mEditTextProductSKU.setText(editProduct.getSku());
                mEditTextProductPrice.setText(String.valueOf(editProduct.getPrice()));
                mEditTextProductGST.setText(String.valueOf(editProduct.getGst()));
                mEditTextProductUnitOFMeasurement.setText(String.valueOf(editProduct.getUom()));
                mEditTextRetailerPercentage.setText(editProduct.getRetailer_percent());

                // The ids are copied only when the network is available. Offline,
                // selectedCategoryId stays 0, so a later submitUpdate stops at "Product category
                // not found".
                if (AppUtils.isNetworkAvailable(AddProductActivity.this)) {
                    presenter.fetchProductGroups();
                    selectedCategoryId = editProduct.getProductGroupId();
                    productId = editProduct.getProductId();
                    selectedSubCategoryId = editProduct.getProductSubGroupId();
                } else {
                    AppUtils.showMessage(AddProductActivity.this, getString(R.string.no_internet_connection));
                }
            } else {
                isUpdate = false;
                getSupportActionBar().setTitle("ADD PRODUCT");
                tvToolbarTitle.setText(getString(R.string.add_product_title));
                bottomLayout.setVisibility(View.GONE);
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
            // The lookup lists start hidden and open only when their field is touched.
            recyclerViewProductCategory.setVisibility(View.GONE);
            recyclerViewUnitView.setVisibility(View.GONE);
            recyclerViewGst.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        } catch (Exception exception) {
            Log.e("Exception ", exception.getMessage());
        }

    }

    /**
     * The done action exists only in add mode. Update mode submits through mButtonUpdate instead.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        try {
            if (!isUpdate) {
                getMenuInflater().inflate(R.menu.add_product, menu);
                doneMenuItem = menu.findItem(R.id.action_done);
            }
        } catch (Exception exception) {
            Log.e("Exception ", exception.getMessage());
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Submits the add form. The update form is submitted through mButtonUpdate in
            // onViewClicked instead.
            case R.id.action_done:
                try {
                    submitNewProduct();

                } catch (Exception exception) {
                    Log.e("Exception ", exception.getMessage());
                }
                break;

            // Closes the price fragment the same way onBackPressed does, or delegates to
            // onBackPressed when the back stack does not hold exactly one entry.
            case android.R.id.home:
                try {
                    if ((getSupportFragmentManager().getBackStackEntryCount() == 1)) {
                        FragmentManager fm = getSupportFragmentManager();
                        for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
                            fm.popBackStack();
                        }
                        mainContainer.setVisibility(View.VISIBLE);

                        getSupportActionBar().setTitle(getString(R.string.add_product_title));
                        doneMenuItem.setVisible(true);
                    } else {
                        onBackPressed();
                    }
                    // Returning true marks the event as handled, so super.onOptionsItemSelected is
                    // not reached for home.
                    return true;
                } catch (Exception exception) {
                    Log.e("Exception ", exception.getMessage());
                }
                break;

        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * User selects a product category from the list.
     */
    @Override
    public void onProductClick(String name, int categoryId) {
        // setText on the next line fires searchProductCategory, which resets the id to 0 and
        // reopens the list through filterCategories. The id is therefore assigned, and the list
        // hidden, only after setText.
        try {
            AppUtils.hideKeyboard(AddProductActivity.this);
            mEditTextProductCategory.setText((name));
            selectedCategoryId = categoryId;
            recyclerViewProductCategory.setVisibility(View.GONE);
        } catch (Exception exception) {
            Log.e("Exception ", exception.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including the return from the image picker, so the GST and unit
        // lists are fetched again each time.
        if (AppUtils.isNetworkAvailable(AddProductActivity.this)) {
            presenter.fetchGst();
            presenter.fetchUnits();
        } else {
            AppUtils.showMessage(AddProductActivity.this, getString(R.string.no_internet_connection));
        }

    }

    @Override
    public void onSubCategory(Object subCategory) {
        // The adapter passes an Object, so the cast assumes it holds ProductSubCatalog items.
        // setText then fires filterSubCategories, which rebuilds the adapter but does not change
        // its visibility, so the list is hidden after it.
        ProductSubCatalog data = (ProductSubCatalog) subCategory;
        selectedSubCategoryId = data.getProductSubGroupId();
        mEditTextProductSubCategory.setText(data.getProductSubGroupName());
        AppUtils.hideKeyboard(AddProductActivity.this);
        recyclerViewProductSubCategory.setVisibility(View.GONE);
    }

    /**
     * User selects a Unit
     */
    @Override
    public void onUnitChoose(String unit) {
        try {
            AppUtils.hideKeyboard(AddProductActivity.this);
            // Fires filterUnits through the text listener before the list is hidden.
            mEditTextProductUnitOFMeasurement.setText((unit));
            recyclerViewUnitView.setVisibility(View.GONE);
        } catch (Exception exception) {
            Log.e("Exception ", exception.getMessage());
        }
    }

    @Override
    public void onValueSelect(String value) {
        try {
            AppUtils.hideKeyboard(AddProductActivity.this);
            // Fires filterGstItems through the text listener before the list is hidden.
            mEditTextProductGST.setText(String.valueOf(value));
            recyclerViewGst.setVisibility(View.GONE);
        } catch (Exception exception) {
            Log.e("Exception ", exception.getMessage());
        }
    }

    @OnClick({R.id.imgSelectProductImage, R.id.mTextViewAddCategory, R.id.mTextViewAddSubCategory, R.id.mTextViewClientWise, R.id.mButtonUpdate})
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.imgSelectProductImage:
                    // Request code 2000 must match the check in onActivityResult.
                    startActivityForResult(new Intent(this, ImagePickerActivity.class), 2000);
                    break;
                case R.id.mTextViewAddCategory:
                    // The second argument is 0 here for a category and 1 below for a sub category;
                    // the sub category call also passes the parent id as a string.
                    presenter.showCategoryDialog("", 0);
                    break;
                case R.id.mTextViewAddSubCategory:
                    // A sub category needs a parent, so the parent category must have been picked
                    // from the list first.
                    if (selectedCategoryId != 0) {
                        presenter.showCategoryDialog(String.valueOf(selectedCategoryId), 1);
                    } else {
                        AppUtils.showMessage(AddProductActivity.this, "Select product category.");
                    }
                    break;
                case R.id.mTextViewClientWise:
                    // The productId argument is attached only when it is non-zero, so in add mode
                    // the fragment gets no arguments. The form is then hidden and the done action
                    // is turned off until onPricesSelected or back restores them.
                    Fragment fragment = new CustomeProductPriceFragment(this);
                    getSupportActionBar().setTitle("Product Price");
                    Bundle bundle = new Bundle();
                    bundle.putInt("productId", productId);
                    if (productId != 0) {
                        fragment.setArguments(bundle);
                    }
                    showFragment(fragment);
                    mainContainer.setVisibility(View.GONE);
                    doneMenuItem.setVisible(false);
                    break;
                case R.id.mButtonUpdate:
                    // The network check runs first, so submitUpdate is never reached offline.
                    if (AppUtils.isNetworkAvailable(AddProductActivity.this)) {
                        try {
                            submitUpdate();
                        } catch (Exception exception) {
                            Log.e("Exception ", exception.getMessage());
                        }
                    } else {
                        AppUtils.showMessage(AddProductActivity.this, getString(R.string.no_internet_connection));
                    }
                    break;
            }
        } catch (Exception exception) {
            Log.e("Exception ", exception.getMessage());
        }
    }

    @Override
    public void showGstRates(List<StringHolder> gstRates) {
        // Stored before display so filterGstItems has a source even if showing the list throws.
        gstItems = gstRates;
        try {
            showGstItems(gstItems);
        } catch (Exception exception) {
            Log.e("Exception ", exception.getMessage());
        }
    }

    /**
     * Reads the field's current text instead of the callback arguments. It also fires on
     * programmatic setText, including onValueSelect and onCreate.
     */
    @OnTextChanged(R.id.mEditTextProductGST)
    public void searchGST(CharSequence s, int start, int before, int count) {
        try {
            String query = mEditTextProductGST.getText().toString();
            filterGstItems(query);
        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }
    }

    @OnTextChanged(R.id.mEditTextProductCategory)
    public void searchProductCategory(CharSequence s, int start, int before, int count) {
        try {
            // Any edit, including a programmatic setText, clears the selected id. Only
            // onProductClick and onCreate set it again, each after its own setText.
            selectedCategoryId = 0;
            String query = mEditTextProductCategory.getText().toString();
            filterCategories(query);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    @OnTextChanged(R.id.mEditTextProductSubCategory)
    public void searchSubProductCategory(CharSequence s, int start, int before, int count) {
        try {
            // Fires for onSubCategory's setText too. The selected sub category id is not reset
            // here, unlike the category id.
            String query = mEditTextProductSubCategory.getText().toString();
            filterSubCategories(query);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    @OnTextChanged(R.id.mEditTextProductUnitOFMeasurement)
    public void searchUOM(CharSequence s, int start, int before, int count) {
        try {
            // Also fires when onUnitChoose and onCreate set the field's text.
            String query = mEditTextProductUnitOFMeasurement.getText().toString();
            filterUnits(query);
        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }

    }


    @OnTouch({R.id.mEditTextProductUnitOFMeasurement, R.id.mEditTextProductGST, R.id.mEditTextProductCategory, R.id.mEditTextProductSubCategory})
    public boolean setOnTouchEdiTextView(View view, MotionEvent event) {
        try {
            // Acts only on ACTION_UP so each tap triggers one fetch instead of one per touch
            // event. Returning false leaves the event to the EditText, which still takes focus and
            // places the cursor.
            if (event.getAction() == MotionEvent.ACTION_UP) {

                switch (view.getId()) {
                    case R.id.mEditTextProductCategory:
                        presenter.fetchProductGroups();
                        recyclerViewProductCategory.setVisibility(View.VISIBLE);
                        break;
                    case R.id.mEditTextProductUnitOFMeasurement:
                        presenter.fetchUnits();
                        recyclerViewUnitView.setVisibility(View.VISIBLE);
                        break;
                    case R.id.mEditTextProductGST:
                        presenter.fetchGst();
                        recyclerViewGst.setVisibility(View.VISIBLE);
                        break;
                    case R.id.mEditTextProductSubCategory:
                        // Uses the current selectedCategoryId, which is 0 if no category has been
                        // picked from the list.
                        presenter.fetchProductSubGroups(selectedCategoryId);
                        recyclerViewProductSubCategory.setVisibility(View.VISIBLE);
                        break;
                }
            }

        } catch (Exception exception) {
            Log.e("Exception ", exception.getMessage());
        }
        return false;
    }
}

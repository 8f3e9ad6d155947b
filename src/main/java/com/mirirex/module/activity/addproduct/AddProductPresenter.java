/*
 * Drives the add-product screen. It reads the company and user IDs from preferences, builds JSON
 * bodies for new categories, sub-categories, products and price updates, and for lookups of GST
 * rates, units, categories and sub-categories, then sends each body with a POST ApiTask that
 * reports back to this object. Every reply arrives in onResponse as one string, whatever request
 * caused it. That string is matched against fixed status words and also scanned for each known
 * list key, so the result reaches the matching AddProductView method. The dialog field is shared:
 * showCategoryDialog replaces it and onResponse dismisses whichever dialog was shown last.
 */
package com.mirirex.module.activity.addproduct;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.ClientType;
import com.mirirex.module.adapter.datamodel.ProductCatalog;
import com.mirirex.module.adapter.datamodel.ProductSubCatalog;
import com.mirirex.module.adapter.datamodel.UnitOfMeasurement;

import java.util.ArrayList;
import java.util.List;

import network.ApiTask;
import network.NetworkCallbacks;
import utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is the listener for all of its own requests, and no request carries a tag, so replies
 * are told apart only by their content.
 */
public class AddProductPresenter implements ApiTask.ResponseListener, NetworkCallbacks.ConnectionErrorCallback {
    private Context context;
    private AddProductView view;
    /**
     * Created in the constructor so that onResponse can dismiss it even before any category dialog
     * has been shown; each showCategoryDialog call replaces it.
     */
    private Dialog dialog;
    /**
     * Cached once at construction and sent in most request bodies; it stays null if the preference
     * lookup throws.
     */
    private String companyId;
    private String userId;

    /**
     * Any exception here is only logged, leaving the later fields unset; for example, a failure
     * while reading COMPANY_ID leaves both companyId and userId null.
     */
    public AddProductPresenter(Context c, AddProductView view) {
        try {
            this.context = c;
            this.view = view;
            dialog = new Dialog(context);
            companyId = (String) AppUtils.getPreference(c, "COMPANY_ID", 2);
            // The company type is read but not kept.
            AppUtils.getPreference(c, "COMPANY_TYPE", 1);

            userId = (String) AppUtils.getPreference(c, "USER_ID", 2);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Type 0 creates a category and type 1 creates a sub-category under the category Id, which is
     * ignored for type 0. Any other type leaves the hint unset and makes Save do nothing.
     */
    public void showCategoryDialog(final String Id, final int type) {
        try {
            // The new dialog replaces the field, so onResponse dismisses this one when the server
            // answers.
            dialog = new Dialog(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            @SuppressLint("InflateParams") final View convertView = inflater.inflate(R.layout.custom_dialog, null, false);
            dialog.setContentView(convertView);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
            dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().gravity = Gravity.NO_GRAVITY;
            // Back presses and outside taps cannot close it; only Cancel or a status reply in
            // onResponse dismisses it.
            dialog.setCancelable(false);
            dialog.show();

            final EditText editText = (EditText) dialog.findViewById(R.id.mEditTextView);
            TextInputLayout textInputLayout=(TextInputLayout)dialog.findViewById(R.id.etTextInputLayout);
            if (type==0){
                String hint="Enter category";
                textInputLayout.setHint(hint);

            }else if (type==1){
                String hint="Enter sub category";
                textInputLayout.setHint(hint);

            }
            Button save = (Button) dialog.findViewById(R.id.btnSave);
            Button cancel = (Button) dialog.findViewById(R.id.btnCancel);

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });

            // Save does not dismiss the dialog itself, so the dialog stays open while the request
            // runs.
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String txt = editText.getText().toString();
                    switch (type) {
                        case 0:
                            // Only an empty string is rejected; text made only of spaces passes
                            // this check and is sent as the name.
                            if (!txt.isEmpty()) {
                                // The IDs are read again from preferences here rather than taken
                                // from the cached fields.
                                String companyId = (String) AppUtils.getPreference(context, "COMPANY_ID", 2);
                                String userId = (String) AppUtils.getPreference(context, "USER_ID", 2);
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("productGroupName", txt);
                                    jsonObject.put("companyId", companyId);
                                    jsonObject.put("empId", userId);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                String param = jsonObject.toString();
                                // The reply is handled in onResponse, which dismisses this dialog
                                // on Success, Failed or the duplicate-group text.
                                ApiTask task = new ApiTask("https://server.example:6443/eTrack_agro/webapi/product/createProductGroup", param, "POST", AddProductPresenter.this);
                                task.execute();
                            } else {
                                AppUtils.showMessage(context,context.getString(R.string.invalid_product_category));
                            }
                            break;
                        case 1:
                            if (!txt.isEmpty()) {
                                String companyId = (String) AppUtils.getPreference(context, "COMPANY_ID", 2);
                                String userId = (String) AppUtils.getPreference(context, "USER_ID", 2);
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    // Id is the parent category that the caller passed in when
                                    // opening the dialog.
                                    jsonObject.put("productGroupId", Id);
                                    jsonObject.put("productSubGroupName", txt);
                                    jsonObject.put("productSubGroupDescription", "");
                                    jsonObject.put("companyId", companyId);
                                    jsonObject.put("createdBy", userId);
                                    jsonObject.put("productSubGroupImageName", "");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                String param = jsonObject.toString();
                                ApiTask task = new ApiTask("https://server.example:6443/eTrack_agro/webapi/product/createProductSubGroup", param, "POST", AddProductPresenter.this);
                                task.execute();
                            } else {
                                AppUtils.showMessage(context,context.getString(R.string.invalid_product_category));
                            }
                            break;
                    }
                }
            });
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Numeric group IDs go out as JSON numbers, while price, GST and retail percent go as strings
     * exactly as given.
     */
    public void createProduct(int pdctGrpId, int pdctSubGrpId, String pdctName, String pdctDesc, String sku,String pdctPrice, String gst, String unit, ArrayList<ProductImage> images, ArrayList<ClientType> typeList, String retailpercent) {
        try {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("productGroupId", pdctGrpId);
                jsonObject.put("productSubGroupId", pdctSubGrpId);
                jsonObject.put("createdBy", userId);
                jsonObject.put("productName", pdctName);
                jsonObject.put("productDescription", pdctDesc);
                jsonObject.put("measurementUnit", unit);
                jsonObject.put("productPrice", pdctPrice);
                jsonObject.put("companyId", companyId);
                jsonObject.put("sku", sku);
                jsonObject.put("gst", gst);
                jsonObject.put("empId", userId);
                jsonObject.put("retail_percent", retailpercent);
                jsonObject.put("status", "Active");

                // Only the first image's name is sent; the rest of the list is not used here.
                if (images!=null) {
                    if (!images.isEmpty())
                    {
                        jsonObject.put("productImage", images.get(0).getImageName());
                    }
                }

                // Each client type with a price or a discount becomes one price entry, and types
                // with neither are skipped. flag is 0 whenever a price is set, even if a discount
                // is too, and 1 when only a discount is set; for example, price null and discount
                // "5" gives flag 1.
                if (typeList!=null){
                    JSONArray jsonArray=new JSONArray();
                    for (int i=0;i<typeList.size();i++){
                        JSONObject priceObject=new JSONObject();
                        priceObject.put("client_type_id",typeList.get(i).getId());
                        if(typeList.get(i).getCustomer_discount()!=null||typeList.get(i).getCustomer_price()!=null) {
                            priceObject.put("customer_price",typeList.get(i).getCustomer_price());
                            priceObject.put("customer_discount",typeList.get(i).getCustomer_discount());
                            if (typeList.get(i).getCustomer_price()!=null){
                                priceObject.put("flag",0);
                            }else if (typeList.get(i).getCustomer_discount()!=null){
                                priceObject.put("flag",1);
                            }

                            jsonArray.put(priceObject);
                        }
                        // The array is put again on every pass, so the key holds the full array,
                        // possibly empty, whenever typeList has at least one item, and the key is
                        // absent for an empty list.
                        jsonObject.put("customer_price_array",jsonArray);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A JSONException above is only printed, so the request is still sent with whatever
            // keys were set before it.
            String param = jsonObject.toString();
            ApiTask task = new ApiTask("https://server.example:6443/eTrack_agro/webapi/product/createProductNew", param, "POST", this);
            task.execute();
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * The reply's gstList is turned into StringHolder values in onResponse.
     */
    public void fetchGst() {
        try {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("companyId", companyId);
                jsonObject.put("empId", userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String params = jsonObject.toString();

            ApiTask task = new ApiTask("https://server.example:6443/eTrack_agro/webapi/product/getGst1", params, "POST", this);
            task.execute();
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }

    }

    /**
     * The reply's productGroupList becomes ProductCatalog items in onResponse.
     */
    public void fetchProductGroups() {
        try {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("companyId", companyId);
                jsonObject.put("empId", userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String params = jsonObject.toString();

            ApiTask task = new ApiTask("https://server.example:6443/eTrack_agro/webapi/product/getProductGroup", params, "POST", this);
            task.execute();
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }

    }

    /**
     * The reply's measurementList becomes UnitOfMeasurement items in onResponse.
     */
    public void fetchUnits() {
        try {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("companyId", companyId);
                jsonObject.put("empId", userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String params = jsonObject.toString();

            ApiTask task = new ApiTask("https://server.example:6443/eTrack_agro/webapi/product/getUom1", params, "POST", this);
            task.execute();
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }

    }

    /**
     * The sub-categories of one category, answered with a productSubGroupList.
     */
    public void fetchProductSubGroups(int productGroupId) {
        // Unlike the other fetches, this one has no outer catch and sends no empId, and it sends
        // the group ID as a string.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("companyId", companyId);
            jsonObject.put("productGroupId", String.valueOf(productGroupId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiTask("https://server.example:6443/eTrack_agro/webapi/product/getProductSubGroupForGroup", jsonObject.toString(), "POST", this).execute();
    }

    /**
     * Unlike createProduct, this method identifies client types by getClient_type_id and treats a
     * price or discount of "0" as unset when it chooses flag.
     */
    public void updateProductPrice(int productid, int productgroupid, int productsubgroupid, String productname, String productdesc, String sku, String productprice, String gst, String uom, ArrayList<ProductImage> imageList,ArrayList<ClientType> typeList,String retail_percent) {
        try {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("productId", productid);
                jsonObject.put("companyId", companyId);
                jsonObject.put("modifiedBy", userId);
                jsonObject.put("empId", userId);
                jsonObject.put("productGroupId", productgroupid);
                jsonObject.put("productSubGroupId", productsubgroupid);
                jsonObject.put("productName", productname);
                jsonObject.put("productDescription", productdesc);
                jsonObject.put("measurementUnit", uom);
                jsonObject.put("productPrice", productprice);
                jsonObject.put("sku", sku);
                jsonObject.put("gst", gst);
                jsonObject.put("retail_percent", retail_percent);
                jsonObject.put("status","ACTIVE");
                if (imageList!=null) {
                    if (!imageList.isEmpty()) {
                        // Each put replaces the previous value, so only the last image's name is
                        // sent; with images a then b, b is sent.
                        for (int i = 0; i < imageList.size(); i++) {
                            jsonObject.put("productImage", imageList.get(i).getImageName());
                        }
                    }
                }
                if (typeList!=null){
                    JSONArray jsonArray=new JSONArray();
                    for (int i=0;i<typeList.size();i++){
                        if(typeList.get(i).getCustomer_discount()!=null||typeList.get(i).getCustomer_price()!=null) {
                            JSONObject priceObject = new JSONObject();
                            priceObject.put("client_type_id",typeList.get(i).getClient_type_id());
                            priceObject.put("customer_price",typeList.get(i).getCustomer_price());
                            priceObject.put("customer_discount",typeList.get(i).getCustomer_discount());
                            // For price "0" and discount "10", flag is 1. If both are "0", or the
                            // price is "0" and the discount is null, the entry is still sent but
                            // has no flag.
                            if (typeList.get(i).getCustomer_price()!=null && !typeList.get(i).getCustomer_price().equals("0")){
                                priceObject.put("flag",0);
                            }else if (typeList.get(i).getCustomer_discount()!=null && !typeList.get(i).getCustomer_discount().equals("0")){
                                priceObject.put("flag",1);

                            }
                            jsonArray.put(priceObject);
                        }
                        jsonObject.put("customer_price_array",jsonArray);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String param = jsonObject.toString();

            ApiTask apiTask = new ApiTask("https://server.example:6443/eTrack_agro/webapi/product/updatePriceNew", param, "POST", this);
            apiTask.execute();
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }

    }

    @Override
    public void onNetConnectionError() {
        // The error is forwarded unchanged, so the view decides how to report the lost connection.
        view.onNetConnectionError();
    }

    @Override
    public void onResponse(String response) {
        // A null response throws on equals and is only logged by the outer catch, so nothing
        // reaches the view.
        try {
            // The status checks run first. The same string is then still parsed as JSON, which
            // fails for these plain words and is only printed.
            if (response.equals("Failed")) {
                dialog.dismiss();
            } else if (response.equals("Success")) {
                dialog.dismiss();
                // The success text reuses the add-client string resource.
                view.showAddSuccess(context.getResources().getString(R.string.success_add_client));
            } else if (response.equals("Product group already present")) {
                AppUtils.showMessage(context,"Product group already present.");
                dialog.dismiss();
            }

            // Each of the four blocks below parses the response on its own, so one reply could
            // fill several lists. A malformed entry stops only its own block, before that block's
            // view call.
            ArrayList<ProductCatalog> list = new ArrayList<>();
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("productGroupList")) {
                    JSONArray array = jsonObject.getJSONArray("productGroupList");
                    for (int i = 0; i < array.length(); i++) {
                        final JSONObject object = array.getJSONObject(i);
                        // Group IDs are read as ints here, while the sub-group IDs below are read
                        // as strings.
                        int id = object.getInt("productGroupId");
                        String name = object.getString("productGroupName");
                        ProductCatalog productCatalog = new ProductCatalog();
                        productCatalog.setProductGroupName(name);
                        productCatalog.setProductGroupId(id);
                        list.add(productCatalog);
                    }
                    view.showProductGroups(list);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("productSubGroupList")) {
                    ArrayList<ProductSubCatalog> subList = new ArrayList<>();
                    JSONArray array = jsonObject.getJSONArray("productSubGroupList");
                    for (int i = 0; i < array.length(); i++) {
                        ProductSubCatalog subCatalog = new ProductSubCatalog();
                        subCatalog.setProductSubGroupId(array.getJSONObject(i).getString("productSubGroupId"));
                        subCatalog.setProductSubGroupName(array.getJSONObject(i).getString("productSubGroupName"));
                        subList.add(subCatalog);
                    }
                    view.showProductSubGroups(subList);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            List<UnitOfMeasurement> unitList = new ArrayList<>();
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("measurementList")) {
                    JSONArray array = jsonObject.getJSONArray("measurementList");
                    for (int i = 0; i < array.length(); i++) {
                        final JSONObject object = array.getJSONObject(i);
                        String name = object.getString("uom");
                        UnitOfMeasurement uom = new UnitOfMeasurement(name);
                        unitList.add(uom);
                    }
                    view.showUnits(unitList);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            List<StringHolder> gstList=new ArrayList<>();
            try {
                JSONObject jsonObject=new JSONObject(response);
                if (jsonObject.has("gstList")){
                    JSONArray jarray=jsonObject.getJSONArray("gstList");
                    for (int i=0;i<jarray.length();i++){
                        final JSONObject object=jarray.getJSONObject(i);
                        // The rate is kept as the text of a double, so a rate of 18 becomes
                        // "18.0".
                        Double gst=object.getDouble("rate");
                        StringHolder stringHolder=new StringHolder();
                        stringHolder.setValue(String.valueOf(gst));
                        gstList.add(stringHolder);

                    }

                    view.showGstRates(gstList);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // These checks run after the JSON blocks, and each branch needs an exact match of the
            // whole reply text.
            if (response.equals("ProductSuccess")) {
                view.showProductSuccess(context.getResources().getString(R.string.success_add_client));
            } else if (response.equals("ProductFailed")) {
                view.showAddFailed(context.getResources().getString(R.string.failed_add));
            }
            // The reply text "false" maps to the update error and "true" maps to the update
            // success.
            if (response.equals("false")) {
                view.showUpdateError(context.getResources().getString(R.string.update_error));
            } else if (response.equals("true")) {
                view.showUpdateSuccess(context.getResources().getString(R.string.update_product));
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }
}

/*
 * Supports the add/edit client screen: it creates client types, loads client-type and distributor
 * lists, fetches one client for editing, and saves, saves-with-task or updates a client. The list
 * loads use Retrofit callbacks that report straight to AddClientView. The other requests post JSON
 * strings through ApiTask, with this object as the ResponseListener, so their replies arrive in
 * the single onResponse(String), which tells them apart by shape. The company type, read once in
 * the constructor, decides which distributor fields are sent and which success text is shown. A
 * single Dialog is shared: createClientType shows it, and onResponse dismisses it on a plain
 * "Fail" or "Success".
 */
package com.mirirex.mvp.model;

import android.app.Dialog;
import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.ClientBranches;
import com.mirirex.module.adapter.datamodel.ClientType;
import com.mirirex.module.adapter.datamodel.User;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;

import java.util.ArrayList;

import network.ApiTask;
import network.NetworkCallbacks;

import app.mvp.view.AddClientView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

import utils.AppUtils;

public class AddClientModel implements NetworkCallbacks.ConnectionErrorCallback, ApiTask.ResponseListener {

    ApiInterface apiInterface;
    private Context context;
    /**
     * Read from the COMPANY_TYPE preference once, at construction. Values 3 and 4 (and also 5 in
     * saveClient and updateClient) add distributor fields to saves, and onResponse uses 2, 3 and 4
     * to choose its message. A later change to the preference is not seen by an existing model.
     */
    int companyType;
    private AddClientView addClientView;
    /**
     * Created once per model and reused by every createClientType call, which replaces its content
     * view each time.
     */
    private Dialog dialog;
    private int action;

    public AddClientModel(Context context, AddClientView addClientView) {
        // If a step throws, the exception is logged and the later fields stay unset. For example,
        // a failed preference read leaves companyType at 0, so saves then omit the distributor
        // fields.
        try {
            this.context = context;
            this.addClientView = addClientView;
            dialog = new Dialog(context);
            apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
            companyType = (int) AppUtils.getPreference(context,
                    "COMPANY_TYPE", 1);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Shows the shared dialog with a single text field. Save posts the entered text with companyId
     * to the client-type endpoint, and onResponse later dismisses the dialog on a "Fail" or
     * "Success" reply. Cancel only dismisses the dialog.
     */
    public void createClientType(String companyId) {
        try {
            View view = LayoutInflater.from(context).inflate(R.layout.add_client_type_dialog, null, false);
            dialog.setContentView(view);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().gravity = Gravity.NO_GRAVITY;
            // Not cancelable, so neither back nor an outside tap closes it; only Cancel or a
            // matching server reply does.
            dialog.setCancelable(false);
            dialog.show();
            // Views are looked up after setContentView and show(), so these ids must exist in
            // add_client_type_dialog.
            EditText mEditTextClientType = (EditText) dialog.findViewById(R.id.mEditTextView);
            TextInputLayout etTextInputLayout = (TextInputLayout) dialog.findViewById(R.id.etTextInputLayout);
            etTextInputLayout.setHint("Client Type");
            Button mButtonSave = (Button) dialog.findViewById(R.id.btnSave);
            Button mButtonCancel = (Button) dialog.findViewById(R.id.btnCancel);
            mButtonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // dismiss() closes the shared dialog, and createClientType shows it again.
                    dialog.dismiss();
                }
            });
            mButtonSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read at click time, so the text currently in the field is what gets sent,
                    // even if empty.
                    String clientType = mEditTextClientType.getText().toString();
                    JSONObject json = new JSONObject();
                    try {
                        json.put("client_type", clientType);
                        // This endpoint takes the key "company_id", while the other posts here use
                        // "companyId"; keep each key exactly as written.
                        json.put("company_id", companyId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String serviceURL = "https://app.example:6443/eTrack_agro/webapi/postcompany/setClientType";
                    String requestBody = json.toString();
                    // The reply comes back through onResponse(String), where a plain "Fail" or
                    // "Success" is matched.
                    ApiTask task = new ApiTask(serviceURL, requestBody, "POST", AddClientModel.this);
                    task.execute();
                }
            });
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Loads distributors for the stored COMPANY_ID via Retrofit. A failure is ignored and a null
     * body does nothing, so the view is called only when a body arrives; that body's
     * getDistributorList() is passed on unchanged.
     */
    public void getClientList() {
        try {
            String companyId = (String) AppUtils.getPreference(context,
                    "COMPANY_ID", 2);
            Response response = new Response();
            response.setCompanyId(companyId);

            apiInterface.getDistributorList(response).enqueue(new Callback<Response>() {
                @Override
                public void onFailure(Call<Response> call, Throwable t) {
                }

                @Override
                public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                    if (response.body() != null) {
                        addClientView.showDistributorList(response.body().getDistributorList());
                    }
                }
            });
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Loads client types for the stored COMPANY_ID. On a failure or a null body the view gets an
     * empty list. When the body's list is null the view is not called at all. Otherwise the view
     * gets the server's list.
     */
    public void getClientTypeList() {
        try {
            String companyId = (String) AppUtils.getPreference(context,
                    "COMPANY_ID", 2);

            apiInterface.getClientTypeList(companyId).enqueue(new Callback<User>() {
                @Override
                public void onFailure(Call<User> call, Throwable t) {
                    ArrayList<ClientType> clientTypeArrayList = new ArrayList<>();
                    addClientView.showClientTypes(clientTypeArrayList);
                }

                @Override
                public void onResponse(Call<User> call, retrofit2.Response<User> response) {
                    ArrayList<ClientType> clientTypeArrayList;
                    if (response.body() != null) {
                        // A body without a list returns here, so showClientTypes is skipped for
                        // this reply.
                        if (response.body().getClientTypeArrayList() == null) {
                            return;
                        }
                        clientTypeArrayList = response.body().getClientTypeArrayList();
                    } else {
                        clientTypeArrayList = new ArrayList<>();
                    }
                    addClientView.showClientTypes(clientTypeArrayList);
                }
            });
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Asks the server for one client's details, sending clientId under the "locationId" key. The
     * reply arrives in onResponse: its "name" branch passes the client fields to the view, and its
     * "getDetails" branch passes the branches.
     */
    public void getEditClientType(String companyId, String clientId) {
        try {
            JSONObject json = new JSONObject();
            try {
                json.put("companyId", companyId);
                json.put("locationId", clientId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String serviceURL = "https://app.example:6443/eTrack_agro/webapi/saveLocation/clientDetailsNew";
            String requestBody = json.toString();
            ApiTask task = new ApiTask(serviceURL, requestBody, "POST", AddClientModel.this);
            task.execute();
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    @Override
    public void onNetConnectionError() {
        // Forwards a connection error to the view unchanged.
        addClientView.onNetConnectionError();
    }

    /**
     * One handler for every ApiTask reply from this class, so it tells replies apart by their
     * content, not by which request was sent. A plain "Fail" or "Success" string closes the dialog
     * and shows the matching message. Then three separate parses try the text as a JSON object.
     * Each parse only prints its JSONException, so a plain string passes through all three with no
     * effect.
     */
    @Override
    public void onResponse(String newResult) {
        String duplicateMessage, clientCreatedSuccessFullMessage;

        // newResult must not be null, since equals is called on it directly; "Fail" maps to the
        // already_add_client_type string.
        if (newResult.equals("Fail")) {
            duplicateMessage = context.getString(R.string.already_add_client_type);
            dialog.dismiss();
            addClientView.showDuplicateError(duplicateMessage);
        } else if (newResult.equals("Success")) {
            clientCreatedSuccessFullMessage = context.getString(R.string.client_type_created_successful);
            dialog.dismiss();
            addClientView.showSuccessMessage(clientCreatedSuccessFullMessage);
        }
        // First parse: a "getClientType" array becomes a list of ClientType items. If the text is
        // not an object or lacks that key, getJSONArray throws and the view is not called; an
        // empty array still shows an empty list.
        ArrayList<ClientType> clientTypeArrayList = new ArrayList<>();
        try {
            JSONObject jObj = new JSONObject(newResult);
            JSONArray clientUDetailsJSONArray = jObj.getJSONArray("getClientType");
            for (int i = 0; i < clientUDetailsJSONArray.length(); i++) {
                JSONObject parentJSONObject = clientUDetailsJSONArray.getJSONObject(i);
                // getString throws if any entry lacks "id" or "type", and that drops the whole
                // list, not just the one entry.
                String typeId = parentJSONObject.getString("id");
                String clientType = parentJSONObject.getString("type");
                ClientType clientType1 = new ClientType();
                clientType1.setId(typeId);
                clientType1.setType(clientType);
                clientTypeArrayList.add(clientType1);
            }
            addClientView.showClientTypes(clientTypeArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Second parse: a "Message" field reports a save. On "Success" the text depends on
        // companyType: 2 gives "Store updated", 3 or 4 gives "Client added", and any other value,
        // such as 1 or 5, gives "Client updated". "Fail" calls showErrorMessage, and any other
        // Message value is ignored.
        try {
            JSONObject jObj = new JSONObject(newResult);
            if (jObj.has("Message")) {
                String Message = jObj.getString("Message");
                if (Message.equals("Success")) {
                    if (companyType == 2) {
                        addClientView.showMessage("Store updated successfully.");
                    } else if (companyType == 3 || companyType == 4) {
                        addClientView.showMessage("Client added successfully.");
                    } else {
                        addClientView.showMessage("Client updated successfully.");
                    }
                } else if (Message.equals("Fail")) {
                    addClientView.showErrorMessage("");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Third parse, shared by the "name" and "getDetails" blocks. A JSONException in either one
        // stops the rest of this try, so a "name" reply missing a required field such as "email"
        // also skips its branch list.
        try {
            JSONObject jObj = new JSONObject(newResult);
            // A "name" key marks a single-client reply. The fields name, contactNumber,
            // contactPerson, locationAddress, email, type and id are required. The optional gst
            // and dist_* fields default to "" or 0 when absent.
            if (jObj.has("name")) {
                String name = jObj.getString("name");
                String number = jObj.getString("contactNumber");
                String person = jObj.getString("contactPerson");
                String address = jObj.getString("locationAddress");
                String email = jObj.getString("email");
                String type = jObj.getString("type");
                String id = jObj.getString("id");
                String gst = "";
                if (jObj.has("gst_number")) {
                    gst = jObj.getString("gst_number");
                }
                int distribution_flag = 0;
                if (jObj.has("dist_flag")) {
                    // getInt accepts a number or a numeric string; any other value throws and ends
                    // this parse.
                    distribution_flag = jObj.getInt("dist_flag");
                }
                String dist_password = "";
                if (jObj.has("dist_pswd")) {
                    dist_password = jObj.getString("dist_pswd");
                }
                String dist_login = "";
                if (jObj.has("dist_login")) {
                    dist_login = jObj.getString("dist_login");
                }
                String dist_name = "";
                if (jObj.has("dist_name")) {
                    dist_name = jObj.getString("dist_name");
                }
                String dist_id = "";
                if (jObj.has("dist_id")) {
                    dist_id = jObj.getString("dist_id");
                }

                // The visiting-card URL passed to the view is always an empty string, whatever the
                // reply holds.
                String visitingCardUrl = "";
                addClientView.showClientDetails(distribution_flag, visitingCardUrl,
                        type, id, name, person, email, number, address, dist_name, dist_id, dist_login, dist_password, gst);
            }

            // Checked on the same object even after the "name" block, so one reply can carry both
            // client details and branches.
            if (jObj.has("getDetails")) {
                JSONArray clientUDetailsJSONArray = jObj.getJSONArray("getDetails");
                ArrayList<ClientBranches> clientBranchesArrayList = new ArrayList<>();

                for (int i = 0; i < clientUDetailsJSONArray.length(); i++) {
                    JSONObject parentJSONObject = clientUDetailsJSONArray.getJSONObject(i);
                    String contactNumber = parentJSONObject.getString("branchPhone");
                    // branchContactPerson is the only optional branch field and stays null when
                    // absent. Every other field is required, and a single missing field drops the
                    // whole branch list.
                    String cotactPerson = null;
                    if (parentJSONObject.has("branchContactPerson")) {
                        cotactPerson = parentJSONObject.getString("branchContactPerson");
                    }
                    String address = parentJSONObject.getString("branchAddress");
                    String branchLat = parentJSONObject.getString("branchLat");
                    String branchlng = parentJSONObject.getString("branchLng");
                    String email = parentJSONObject.getString("branchEmail");
                    String branchId = parentJSONObject.getString("branchId");
                    ClientBranches clientBranches = new ClientBranches();
                    clientBranches.setEmail(email);
                    clientBranches.setBranchId(branchId);
                    clientBranches.setBranchlng(branchlng);
                    clientBranches.setBranchlat(branchLat);
                    clientBranches.setBranchContactPerson(cotactPerson);
                    clientBranches.setBranchAddress(address);
                    clientBranches.setContactNumber(contactNumber);
                    clientBranchesArrayList.add(clientBranches);
                }
                addClientView.showBranches(clientBranchesArrayList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a new client. The object always carries the base fields and gst_number. The
     * distributor flag, id, login and password are added only when companyType is 3, 4 or 5. A
     * branchList is added only when hasBranches is true and the list is non-empty, so hasBranches
     * with an empty list sends no branchList key. onResponse handles the reply.
     */
    public void saveClient(int distribution_flag, String dist_id, String empId, String person,
                           String email, String clientType, String companyId, String number, String locationLng,
                           String locationLat, String name, String address, String dateTODB, ArrayList<ClientBranches> clientBranches,
                           boolean hasBranches, String imageName, String loginId, String password, String gst) {
        try {
            JSONArray parentJsonArray = new JSONArray();
            JSONObject parentJSONObject = new JSONObject();
            try {
                parentJSONObject.put("empId", empId);
                parentJSONObject.put("person", person);
                parentJSONObject.put("email", email);
                parentJSONObject.put("client_type", clientType);
                parentJSONObject.put("companyId", companyId);
                parentJSONObject.put("contact", number);
                parentJSONObject.put("locationlng", locationLng);
                parentJSONObject.put("locationlat", locationLat);
                parentJSONObject.put("locationName", name);
                parentJSONObject.put("locationAddress", address);
                parentJSONObject.put("date", dateTODB);
                parentJSONObject.put("visitCardImage", imageName);
                parentJSONObject.put("gst_number", gst);
                if (companyType == 3 || companyType == 4 || companyType == 5) {
                    parentJSONObject.put("dist_flag", distribution_flag);
                    parentJSONObject.put("dist_id", dist_id);
                    parentJSONObject.put("dist_login", loginId);
                    parentJSONObject.put("dist_pswd", password);
                }
                parentJsonArray.put(parentJSONObject);
                // clientBranches is read only when hasBranches is true. A null list at that point
                // throws a NullPointerException that the inner catch does not handle, so the outer
                // catch logs it and no request is sent.
                if (hasBranches) {
                    JSONArray addressJSONArray = new JSONArray();
                    if (!clientBranches.isEmpty()) {
                        for (int j = 0; j < clientBranches.size(); j++) {
                            JSONObject childJSONObject = new JSONObject();
                            childJSONObject.put("branchlat", clientBranches.get(j).getBranchlat());
                            childJSONObject.put("branchlng", clientBranches.get(j).getBranchlng());
                            childJSONObject.put("branchAddress", clientBranches.get(j).getBranchAddress());
                            childJSONObject.put("branchContactPerson", clientBranches.get(j).getBranchContactPerson());
                            childJSONObject.put("contactNumber", clientBranches.get(j).getContactNumber());
                            childJSONObject.put("email", clientBranches.get(j).getEmail());
                            // Each branch carries the masterId from its own ClientBranches item;
                            // updateClient uses the stored COMPANY_ID instead.
                            childJSONObject.put("masterId", clientBranches.get(j).getMasterId());
                            addressJSONArray.put(childJSONObject);
                        }
                        parentJSONObject.put("branchList", addressJSONArray);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String serviceURL = "https://app.example:6443/eTrack_agro/webapi/saveLocation/saveLocationNew";
            String json = parentJSONObject.toString();
            ApiTask task = new ApiTask(serviceURL, json, "POST", AddClientModel.this);
            task.execute();
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Builds the same payload as saveClient for a different endpoint, with two differences: there
     * is no gst_number, and the distributor fields are added only for companyType 3 or 4, so a
     * type 5 company sends none.
     */
    public void saveClientAndTask(int distribution_flag, String dist_id, String empId,
                                  String person, String email, String clientType, String companyId, String number,
                                  String locationLng, String locationLat, String name, String address, String dateTODB,
                                  ArrayList<ClientBranches> clientBranches, boolean hasBranches, String imageName,
                                  String loginId, String password) {

        try {
            JSONArray parentJsonArray = new JSONArray();
            JSONObject parentJSONObject = new JSONObject();
            try {
                parentJSONObject.put("empId", empId);
                parentJSONObject.put("person", person);
                parentJSONObject.put("email", email);
                parentJSONObject.put("client_type", clientType);
                parentJSONObject.put("companyId", companyId);
                parentJSONObject.put("contact", number);
                parentJSONObject.put("locationlng", locationLng);
                parentJSONObject.put("locationlat", locationLat);
                parentJSONObject.put("locationName", name);
                parentJSONObject.put("locationAddress", address);
                parentJSONObject.put("date", dateTODB);
                parentJSONObject.put("visitCardImage", imageName);

                if (companyType == 3 || companyType == 4) {
                    parentJSONObject.put("dist_flag", distribution_flag);
                    parentJSONObject.put("dist_id", dist_id);
                    parentJSONObject.put("dist_login", loginId);
                    parentJSONObject.put("dist_pswd", password);
                }

                parentJsonArray.put(parentJSONObject);

                if (hasBranches) {
                    JSONArray addressJSONArray = new JSONArray();
                    if (!clientBranches.isEmpty()) {
                        for (int j = 0; j < clientBranches.size(); j++) {
                            JSONObject childJSONObject = new JSONObject();
                            childJSONObject.put("branchlat", clientBranches.get(j).getBranchlat());
                            childJSONObject.put("branchlng", clientBranches.get(j).getBranchlng());
                            childJSONObject.put("branchAddress", clientBranches.get(j).getBranchAddress());
                            childJSONObject.put("branchContactPerson", clientBranches.get(j).getBranchContactPerson());
                            childJSONObject.put("contactNumber", clientBranches.get(j).getContactNumber());
                            childJSONObject.put("email", clientBranches.get(j).getEmail());
                            childJSONObject.put("masterId", clientBranches.get(j).getMasterId());
                            addressJSONArray.put(childJSONObject);
                        }
                        parentJSONObject.put("branchList", addressJSONArray);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String serviceURL = "https://app.example:6443/eTrack_agro/webapi/saveLocation/SaveLocationAndCreateTask";
            String json = parentJSONObject.toString();
            ApiTask task = new ApiTask(serviceURL, json, "POST", AddClientModel.this);
            task.execute();
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Posts an edit of an existing client identified by locationId. Compared with saveClient, it
     * also sends locationId and visitCardImageName (taken from imageName1). It gives every branch
     * the masterId from the stored COMPANY_ID rather than the item's own value, and adds each
     * branch's branchId.
     */
    public void updateClient(int distribution_flag, String dist_id, String locationId, String empId,
                             String person, String email, String clientType, String companyId, String number,
                             String locationLng, String locationLat, String name, String address, String dateTODB,
                             ArrayList<ClientBranches> clientBranches, boolean hasBranches, String imageName,
                             String imageName1, int action, String loginId, String password, String gst) {
        this.action = action;
        try {
            // Read once here and reused for every branch; the cast expects the preference to hold
            // a String.
            String masterId = (String) AppUtils.getPreference(context, "COMPANY_ID", 2);
            JSONArray parentJsonArray = new JSONArray();
            JSONObject parentJSONObject = new JSONObject();
            try {
                parentJSONObject.put("empId", empId);
                parentJSONObject.put("person", person);
                parentJSONObject.put("email", email);
                parentJSONObject.put("client_type", clientType);
                parentJSONObject.put("companyId", companyId);
                parentJSONObject.put("contact", number);
                parentJSONObject.put("locationlng", locationLng);
                parentJSONObject.put("locationlat", locationLat);
                parentJSONObject.put("locationName", name);
                parentJSONObject.put("locationAddress", address);
                parentJSONObject.put("locationId", locationId);
                parentJSONObject.put("date", dateTODB);
                parentJSONObject.put("visitCardImage", imageName);
                parentJSONObject.put("gst_number", gst);
                parentJSONObject.put("visitCardImageName", imageName1);

                // Uses the same distributor-field rule as saveClient: companyType 3, 4 or 5.
                if (companyType == 3 || companyType == 4 || companyType == 5) {
                    parentJSONObject.put("dist_flag", distribution_flag);
                    parentJSONObject.put("dist_id", dist_id);
                    parentJSONObject.put("dist_login", loginId);
                    parentJSONObject.put("dist_pswd", password);
                }

                parentJsonArray.put(parentJSONObject);

                if (hasBranches) {
                    JSONArray addressJSONArray = new JSONArray();
                    if (!clientBranches.isEmpty()) {
                        for (int j = 0; j < clientBranches.size(); j++) {
                            JSONObject childJSONObject = new JSONObject();
                            childJSONObject.put("branchlat", clientBranches.get(j).getBranchlat());
                            childJSONObject.put("branchlng", clientBranches.get(j).getBranchlng());
                            childJSONObject.put("branchAddress", clientBranches.get(j).getBranchAddress());
                            childJSONObject.put("branchContactPerson", clientBranches.get(j).getBranchContactPerson());
                            childJSONObject.put("contactNumber", clientBranches.get(j).getContactNumber());
                            childJSONObject.put("email", clientBranches.get(j).getEmail());
                            childJSONObject.put("masterId", masterId);
                            childJSONObject.put("branchId", clientBranches.get(j).getBranchId());
                            addressJSONArray.put(childJSONObject);
                        }
                        parentJSONObject.put("branchList", addressJSONArray);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String serviceURL = "https://app.example:6443/eTrack_agro/webapi/saveLocation/updateLocationNew";
            String json = parentJSONObject.toString();
            ApiTask task = new ApiTask(serviceURL, json, "POST", AddClientModel.this);
            task.execute();
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }
}

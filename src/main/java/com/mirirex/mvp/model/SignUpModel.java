/*
 * Registers a new user and looks up a company's address by posting JSON bodies through ApiTask,
 * with this model as the listener for both requests. Every reply comes back to the same
 * onResponse, which has no record of which request it answers. It therefore parses the text twice.
 * The first pass looks for a role list or a registration "Message", and the second for an address
 * or a "fail" key. Each outcome is forwarded to the RoleCallback view. performSignUp is the public
 * entry for registration and only delegates to the private signUp.
 */
package com.mirirex.mvp.model;

import android.content.Context;
import android.util.Log;
import android.widget.CheckBox;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.Role;

import java.util.ArrayList;

import network.ApiTask;

import app.mvp.view.RoleCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignUpModel implements ApiTask.ResponseListener {

    /**
     * Used only to read string resources when turning a registration status into user-facing text.
     */
    private Context context;
    /**
     * Receives every outcome: roles, registration result, address, refresh, hide-progress and
     * connection errors.
     */
    private RoleCallback signUpView;

    public SignUpModel(Context context, RoleCallback signUpView) {
        try {
            this.context = context;
            this.signUpView = signUpView;
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());

        }
    }


    /**
     * Builds the registration body as a flat JSON object and posts it. The result arrives later in
     * onResponse, not as a return value. Any exception is printed and swallowed, so the caller
     * gets no signal that the post was not sent.
     */
    private void signUp(String firstName, String lastName, String company, String userName, String email,
                        String contactNo, String address, String password, String confirmPass, CheckBox termsCheckBox,
                        String designation, double lat, double lng, int mContractFlag, String role_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userName", userName);
            jsonObject.put("password", password);
            jsonObject.put("contact_no", contactNo);
            jsonObject.put("email", email);
            jsonObject.put("firstName", firstName);
            jsonObject.put("lastName", lastName);
            jsonObject.put("role_id", userName);
            jsonObject.put("company", company);
            jsonObject.put("designation", designation);
            // lat and lng go in as JSON numbers and contractFlag as an integer, not as strings.
            jsonObject.put("lng", lng);
            jsonObject.put("contractFlag", mContractFlag);
            jsonObject.put("lat", lat);
            jsonObject.put("role_id", role_id);


            String data = jsonObject.toString();

            String registerUrl = "https://server.example:6443/app/webapi/userregisterresources";
            // Passing this as the listener routes the server reply to onResponse and connection
            // failures to onNetConnectionError.
            new ApiTask(registerUrl, data, "POST", this).execute();
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                Log.e("Exception ", e1.getMessage());
            }
        }
    }

    /**
     * Posts the company id. The reply arrives in onResponse and reaches onCompanyAddressReceived only when it
     * carries an "AddressPojo" array.
     */
    public void getCompanyAddress(String companyId) {
        try {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("company_id", companyId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String data = jsonObject.toString();


            String url = "https://server.example:6443/app/webapi/postcompany/getAddress";
            // The reply shares onResponse with registration replies, so it is told apart only by
            // its keys.
            new ApiTask(url, data, "POST", this).execute();

        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    @Override
    public void onNetConnectionError() {
        // Forwarded unchanged; nothing in this model changes state on a connection error.
        signUpView.onNetConnectionError();
    }

    // Handles both the role/registration responses and the company address response.
    @Override
    public void onResponse(String response) {
        try {
            // Filled only on the "role" branch; the other branches never touch it.
            ArrayList<Role> roleArrayList = new ArrayList<>();
            // This is a substring test on the raw text, not a JSON check. For example,
            // {"Message":"error saving"} or a role named "error" both lead only to onRefresh, with
            // no parsing.
            if (response.contains("error")) {

                signUpView.onRefresh();
            } else {
                JSONObject jsonObject = new JSONObject(response);
                // "role" is tested before "Message", so a reply carrying both only delivers roles.
                if (jsonObject.has("role")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("role");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObjects = jsonArray.getJSONObject(i);
                        Role role = new Role();
                        // get throws JSONException if "id", "rolename" or "companyid" is missing
                        // from any entry. That jumps to the catch, so setRoles is not called even
                        // for the entries already parsed.
                        role.setRoleId(jsonObjects.get("id").toString());
                        role.setRoleName(jsonObjects.get("rolename").toString());
                        role.setCompanyId(jsonObjects.get("companyid").toString());
                        roleArrayList.add(role);
                    }

                    signUpView.setRoles(roleArrayList);
                } else if (jsonObject.has("Message")) {
                    String status = jsonObject.getString("Message");
                    // Exact, case-sensitive comparisons. Any other status text, such as "success",
                    // is shown raw through showMessage.
                    if (status.equals("Success")) {
                        signUpView.onSignUpSuccess(context.getString(R.string.register_success));
                    } else if (status.equals("Email Already Registered")) {
                        signUpView.showToast(context.getResources().getString(R.string.already_exist_email));
                    } else
                        signUpView.showMessage(status);
                }
            }

        } catch (Exception e) {
            // Catches every exception from the first pass, including malformed JSON, and asks the
            // view to refresh.
            e.printStackTrace();
            signUpView.onRefresh();
        }


        // The second pass runs for every reply, including role and registration replies; those
        // without "AddressPojo" or "fail" do nothing here.
        try {
            if (response.contains("error")) {

                signUpView.onRefresh();
            } else {
                // An empty reply is skipped, because new JSONObject("") would throw.
                if (!response.equals("")) {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("AddressPojo")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("AddressPojo");
                        // Only the first address entry is read. An empty "AddressPojo" array makes
                        // getJSONObject(0) throw, which leads to onRefresh.
                        JSONObject jsonObjects = jsonArray.getJSONObject(0);
                        if (jsonObjects.has("address")) {
                            String address = jsonObjects.getString("address");
                            // getString throws if "latitude", "longitude" or "name" is missing, so
                            // onCompanyAddressReceived is then not called.
                            String latitude = jsonObjects.getString("latitude");
                            String longitude = jsonObjects.getString("longitude");
                            String state = jsonObjects.getString("name");

                            signUpView.onCompanyAddressReceived(address, latitude, longitude);

                        }
                    }
                    // Checked independently of the address branch, so a reply with both keys
                    // delivers the address and also hides progress.
                    if (jsonObject.has("fail")) {

                        signUpView.hideProgress();
                    }
                }

            }
        } catch (JSONException e) {
            // Only JSONException is caught in this pass; any other exception escapes onResponse to
            // its caller.
            e.printStackTrace();
            signUpView.onRefresh();
        }


    }


    /**
     * Public entry for registration. signUp already swallows its own exceptions, so this catch
     * only logs what escapes the call itself.
     */
    public void performSignUp(String firstName, String lastName, String company, String userName,
                              String email, String contactNo, String address, String password,
                              String confirmPass, CheckBox termsCheckBox, String designation, double lat,
                              double lng, int mContractFlag, String role_id) {
        try {
            signUp(firstName, lastName, company, userName, email, contactNo, address, password,
                    confirmPass, termsCheckBox, designation, lat, lng, mContractFlag, role_id);

        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());

        }

    }
}

/*
 * Fills three text fields from the Location passed in and, on save, posts the edited values to the
 * server with ApiTask. The body takes the stored user and company ids, the trimmed text and the
 * location's id and coordinates as received. This activity is the ApiTask listener, so the outcome
 * comes back through onResponse or onNetConnectionError. Only a reply whose Message equals Success
 * closes the screen.
 */
package com.mirirex.module.activity.addclient.opportunity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.Location;
import com.mirirex.myapp.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import network.ApiTask;
import utils.AppUtils;

/**
 * Edits a lead's or an opportunity's name, address and number, and saves them through the client
 * update call.
 */
public class UpdateOpportunityClientActivity extends BaseActivity implements ApiTask.ResponseListener {

    EditText mEdiTextCompanyName, mEdiTextAddress, mEdiTextContactNumber;
    /**
     * Kept from the intent so save() can send the id and the original coordinates.
     */
    private Location location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_opportunity_client);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.update_client));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The intent must carry extras with a Location under DATA_KEY, or getExtras() is null and
        // this line fails.
        location = (Location) getIntent().getExtras().getSerializable("DATA_KEY");
        mEdiTextCompanyName = (EditText) findViewById(R.id.mEdiTextCompanyName);
        mEdiTextAddress = (EditText) findViewById(R.id.mEdiTextAddress);
        mEdiTextContactNumber = (EditText) findViewById(R.id.mEdiTextContactNumber);
        mEdiTextCompanyName.setText(location.getName());
        mEdiTextAddress.setText(location.getLocationAddress());
        mEdiTextContactNumber.setText(location.getMobile_number());
        Button mButtonSave = (Button) findViewById(R.id.mButtonSave);
        mButtonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
    }

    private void save() {
        // Only the name is required; address and number may be empty. Trimming means "   " counts
        // as empty and shows the error without sending anything.
        if (mEdiTextCompanyName.getText().toString().trim().isEmpty()) {
            mEdiTextCompanyName.setError(getString(R.string.please_enter_company_name));
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("empId", AppUtils.getPreference(this, "USER_ID", 2));
            json.put("companyId", AppUtils.getPreference(this, "COMPANY_ID", 2));
            json.put("locationId", location.getId());
            json.put("locationName", mEdiTextCompanyName.getText().toString().trim());
            json.put("locationAddress", mEdiTextAddress.getText().toString().trim());
            json.put("contact", mEdiTextContactNumber.getText().toString().trim());
            // The coordinates are sent as they arrived, so editing the address text does not
            // change the stored position.
            json.put("locationlat", location.getLocationlat());
            json.put("locationlng", location.getLocationlng());
            // The request body goes as JSON text with POST, and this activity receives the result.
            new ApiTask("https://app.example:6443/eTrack_agro/webapi/saveLocation/updateLocationNew", json.toString(), "POST", this).execute();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(String response) {
        try {
            // optString gives "" when Message is missing, and the constant-first equals avoids a
            // null check. For {"Message":"Failed"}, or for a reply that is not JSON and throws,
            // the code falls through to the try-again message.
            if ("Success".equals(new JSONObject(response).optString("Message"))) {
                AppUtils.showMessage(this, "Client updated successfully.");
                finish();
                // Returning here keeps the try-again message from also showing after a success.
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppUtils.showMessage(this, getString(R.string.try_again));
    }

    @Override
    public void onNetConnectionError() {
        AppUtils.showMessage(this, getString(R.string.no_internet_connection));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}

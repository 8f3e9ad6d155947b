/*
 * Lets the user create a village or edit an existing one, with name, address and map coordinates,
 * mandal, district and state. A presenter built with this screen as its listener loads the state
 * list and performs the save or update, reporting back through showStates, showError and
 * showSaveSuccess. The address comes from a location picker, started for a result once fine
 * location permission is granted. The state comes from a list shown on touch and hidden after a
 * pick. Any extras in the starting intent switch the form into update mode, prefilled from the
 * village passed in.
 */
package com.mirirex.module.activity.village;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.mirirex.R;
import com.mirirex.module.activity.map.GoogleLocationActivity;
import com.mirirex.module.adapter.StateListAdapter;
import com.mirirex.module.adapter.datamodel.StateList;
import com.mirirex.module.adapter.datamodel.VillagePartyList;
import com.mirirex.module.adapter.datamodel.Villages;

import android.support.v4.content.ContextCompat;
import utils.AppUtils;

import java.util.ArrayList;

/**
 * Serves as the presenter's view callbacks and as the state adapter's selection listener.
 */
public class AddVillageActivity extends AppCompatActivity implements VillageSelectListener, StateListAdapter.onSelectedName {
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lineView1)
    View lineView1;
    @BindView(R.id.toolbarContainer)
    CoordinatorLayout toolbarContainer;
    @BindView(R.id.recyclerViewDistributor)
    RecyclerView recyclerViewDistributor;
    @BindView(R.id.mEditTextVillageName)
    EditText mEditTextVillageName;
    @BindView(R.id.inputUserName)
    TextInputLayout inputUserName;
    @BindView(R.id.mEdiTextAddress)
    EditText mEdiTextAddress;
    @BindView(R.id.txtPickAddress)
    TextView txtPickAddress;
    @BindView(R.id.mEditTextMandal)
    EditText mEditTextMandal;
    @BindView(R.id.inputPassword)
    TextInputLayout inputPassword;
    @BindView(R.id.mEditTextDistrict)
    AutoCompleteTextView mEditTextDistrict;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.mButtonSave)
    Button mButtonSave;
    @BindView(R.id.mLayoutBottom)
    LinearLayout mLayoutBottom;
    @BindView(R.id.mEditTextState)
    EditText mEditTextState;
    @BindView(R.id.recyclerViewState)
    RecyclerView recyclerViewState;

    /**
     * Created in onCreate with this activity as the callback target.
     */
    VillagePresenter presenter;
    /**
     * User and company ids come from stored preferences in onCreate and go with every load, save
     * and update; state holds the trimmed state text read at save time.
     */
    String userId, companyId, state;
    /**
     * Set by the picker or by the edited village, they stay 0.0 until then and are sent as text;
     * for example, 0.0 becomes "0.0".
     */
    private double latitude, longitude;
    /**
     * 0 means add and 1 means update; only onCreate sets it.
     */
    private int updateMode;

    /**
     * Set only in update mode; its id selects the record for the update call.
     */
    Villages village;

    public void requestLocation() {

        try {
            // Without fine location granted, it asks for camera, coarse and fine location under
            // request code 1 and shows a hint, but does not open the picker; after a grant, a
            // later call is needed to open it.
            if (!(ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                ActivityCompat.requestPermissions(AddVillageActivity.this,
                        new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION},
                        1);
                Toast.makeText(AddVillageActivity.this, getString(R.string.need_location_permission_message), Toast.LENGTH_LONG).show();

            } else {

                // Request code 1 is matched in onActivityResult, which reads the picked address
                // and coordinates.
                Intent intent = new Intent(AddVillageActivity.this, GoogleLocationActivity.class);
                startActivityForResult(intent, 1);


            }

        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }
    }

    @Override
    public void showError(String msg) {
        // Restores the save bar and hides the progress bar that the save click swapped in, so the
        // user can retry.
        AppUtils.showMessage(this, msg);
        mLayoutBottom.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showSaveSuccess(String msg) {
        AppUtils.showMessage(this, msg);
        // Leaves the screen after a successful save or update.
        onBackPressed();
    }

    @Override
    public void showVillages(ArrayList<Villages> villagesArrayList) {

    }

    @Override
    public void showStates(ArrayList<StateList> stateListArrayList) {
        // Each call replaces the list's adapter; this activity receives the pick through
        // onNameSelected.
        StateListAdapter sAdapter = new StateListAdapter(AddVillageActivity.this, stateListArrayList, this);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerViewState.setLayoutManager(llm);
        recyclerViewState.setAdapter(sAdapter);
    }

    @Override
    public void showVillageParties(ArrayList<VillagePartyList> villagePartyList) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the picker's RESULT_OK is read; a cancel keeps the previous values.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    String address = data.getStringExtra("address");
                    // Extras are strings parsed in turn. If latitude parses but longitude does
                    // not, latitude has already changed while the address text stays as it was,
                    // because the exception skips the rest.
                    latitude = Double.parseDouble(data.getStringExtra("latitude"));
                    longitude = Double.parseDouble(data.getStringExtra("longitude"));
                    mEdiTextAddress.setText(address);
                } catch (Exception ex) {
                    Log.e("Exception ", ex.getMessage());
                }
            }
        }
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_village);

        ButterKnife.bind(this);

        presenter = new VillagePresenter(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Add Village".toUpperCase());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        userId = (String) AppUtils.getPreference(AddVillageActivity.this, "USER_ID", 2);
        companyId = (String) AppUtils.getPreference(AddVillageActivity.this, "COMPANY_ID", 2);

        // States load on every open, in add and update mode alike, before the form is filled.
        presenter.loadStates(companyId, userId);

        // Any extras at all mark update mode, and the village is expected under DATA_KEY.
        if (getIntent().getExtras() != null) {

            Bundle bundle = getIntent().getExtras();

            if (bundle != null) {

                updateMode = 1;
                village = bundle.getParcelable("DATA_KEY");

                mEditTextVillageName.setText(village.getVillage_name());
                mEdiTextAddress.setText(village.getVillage_address());
                mEditTextMandal.setText(village.getMandal());
                mEditTextDistrict.setText(village.getDistrict());
                mEditTextState.setText(village.getState());

                // Stored coordinates are text; parsing them here lets an untouched address keep
                // its original position on update.
                latitude = Double.parseDouble(village.getLocationlat());
                longitude = Double.parseDouble(village.getLocationlng());

                // The label only shows the mode; the click handler decides by updateMode.
                mButtonSave.setText("Update");

            }
        }
    }

    @Override


    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                case android.R.id.home:
                    onBackPressed();
                    return true;
            }
        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }
        return super.onOptionsItemSelected(item);
    }


    @OnTouch({R.id.mEdiTextAddress, R.id.mEditTextState})
    public boolean onAddressOrStateTouch(View view, MotionEvent motionEvent) {
        try {
            // Only the finger-up event acts, so one tap triggers one action even though down and
            // move events also arrive here.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

                switch (view.getId()) {
                    case R.id.mEdiTextAddress:
                        requestLocation();
                        break;
                    case R.id.mEditTextState:
                        recyclerViewState.setVisibility(View.VISIBLE);
                        break;
                }

            }
        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }
        // Consuming every event keeps taps from focusing the field, so its text changes only
        // through the picker or the state list.
        return true;
    }


    @OnClick({R.id.txtPickAddress, R.id.mButtonSave})
    public void onViewClicked(View view) {
        String msg = "";
        switch (view.getId()) {

            case R.id.txtPickAddress:
                requestLocation();
                break;
            case R.id.mButtonSave:


                String mVillageName = mEditTextVillageName.getText().toString().trim();
                String mVilageAddress = mEdiTextAddress.getText().toString().trim();
                String mVillageMandal = mEditTextMandal.getText().toString().trim();
                String mVillageDistrict = mEditTextDistrict.getText().toString().trim();
                state = mEditTextState.getText().toString().trim();

                boolean error = false;

                // Checks run top to bottom and only the first empty field is reported; for
                // example, with the name filled and the address empty, the message asks for an
                // address even if mandal is also empty.
                if (mVillageName.isEmpty()) {
                    error = true;
                    msg = getString(R.string.enter_vilage_name);
                } else if (mVilageAddress.isEmpty()) {
                    error = true;
                    msg = getString(R.string.select_address);
                } else if (mVillageMandal.isEmpty()) {
                    error = true;
                    msg = getString(R.string.enter_manadal);
                } else if (mVillageDistrict.isEmpty()) {
                    error = true;
                    msg = getString(R.string.enter_district);
                } else if (state.isEmpty()) {
                    error = true;
                    msg = getString(R.string.enter_state);
                }

                if (!error) {
                    // Hiding the button bar blocks a second submit until showError brings it back
                    // or showSaveSuccess leaves the screen.
                    mLayoutBottom.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);

                    if (updateMode == 1) { /*update*/
                        // Update also sends the stored village id; both calls take the coordinates
                        // as text.
                        presenter.updateVillage(mVilageAddress, String.valueOf(latitude), String.valueOf(longitude), mVillageName, companyId, userId, mVillageMandal, mVillageDistrict, state, village.getId());
                    } else {
                        presenter.saveVillage(mVilageAddress, String.valueOf(latitude), String.valueOf(longitude), mVillageName, companyId, userId, mVillageMandal, mVillageDistrict, state);
                    }
                } else {
                    AppUtils.showMessage(this, msg);
                }
                break;
        }
    }

    @Override
    public void onNameSelected(String stateName) {
        // Fills the state field and hides the list that the touch handler opened.
        mEditTextState.setText(stateName);
        recyclerViewState.setVisibility(View.GONE);
    }
}

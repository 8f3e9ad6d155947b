/*
 * Runs a form for adding a party record or, when started with intent extras, updating one.
 * onCreate binds the views, creates the two presenters and asks for party types, and in edit mode
 * also asks for the party's details. The presenters answer through the view methods:
 * onPartyTypesLoaded fills the spinner, onPartyDetailsLoaded fills the fields, and showVillages
 * caches the village list and shows it. Typing in the village field filters that cached list, and
 * picking an entry sets villageId. The save button checks the fields and then calls createParty or
 * updateParty; showSaveSuccess closes the screen, while showError brings the buttons back.
 */
package com.mirirex.module.activity.other_parties;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.mirirex.R;
import com.mirirex.module.activity.map.GoogleLocationActivity;
import com.mirirex.module.activity.village.VillagePresenter;
import com.mirirex.module.activity.village.VillageSelectListener;
import com.mirirex.module.adapter.PartyTypeAdapter;
import com.mirirex.module.adapter.VillageNameAdapter;
import com.mirirex.module.adapter.datamodel.PartyDetails;
import com.mirirex.module.adapter.datamodel.PartyType;
import com.mirirex.module.adapter.datamodel.StateList;
import com.mirirex.module.adapter.datamodel.VillagePartyList;
import com.mirirex.module.adapter.datamodel.Villages;

import android.support.v4.content.ContextCompat;
import utils.AppUtils;

import java.util.ArrayList;

public class AddOtherPartiesActivity extends AppCompatActivity implements AddOtherPartiesView, VillageSelectListener, VillageNameAdapter.onSelectedName {
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lineView1)
    View lineView1;
    @BindView(R.id.toolbarContainer)
    CoordinatorLayout toolbarContainer;
    @BindView(R.id.mSpinnerPartiesTypeName)
    Spinner mSpinnerPartiesTypeName;
    @BindView(R.id.mLayoutSpinner)
    LinearLayout mLayoutSpinner;
    @BindView(R.id.mEdiTextUserName)
    EditText mEdiTextUserName;
    @BindView(R.id.inputUserName)
    TextInputLayout inputUserName;
    @BindView(R.id.mEdiTextAddress)
    EditText mEdiTextAddress;
    @BindView(R.id.txtPickAddress)
    TextView txtPickAddress;
    @BindView(R.id.mEditTextMobileNumber)
    EditText mEditTextMobileNumber;
    @BindView(R.id.inputPassword)
    TextInputLayout inputPassword;
    @BindView(R.id.radioMale)
    RadioButton radioMale;
    @BindView(R.id.radioFemale)
    RadioButton radioFemale;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.mEditTextAge)
    EditText mEditTextAge;
    @BindView(R.id.mEditTextAcresOwned)
    EditText mEditTextAcresOwned;
    @BindView(R.id.mEditTextAcresCultivated)
    EditText mEditTextAcresCultivated;
    @BindView(R.id.mEditTextKharifCropsCultivated)
    EditText mEditTextKharifCropsCultivated;
    @BindView(R.id.mEditTextRabiCropsCultivated)
    EditText mEditTextRabiCropsCultivated;
    @BindView(R.id.mEditTextSummerCropsCultivated)
    EditText mEditTextSummerCropsCultivated;
    @BindView(R.id.mEditTextOtherCultivation)
    EditText     mEditTextOtherCultivation;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.mButtonSave)
    Button mButtonSave;
    @BindView(R.id.mButtonSaveCreateTask)
    Button mButtonSaveCreateTask;
    @BindView(R.id.mLayoutBottom)
    LinearLayout mLayoutBottom;
    @BindView(R.id.mEdiTextVillage)
    EditText mEdiTextVillage;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Full village list from the last showVillages call. It stays null until then, and while it is
     * null onClientNameChanged does no filtering.
     */
    private ArrayList<Villages> villageList;
    /**
     * Sent with both create and update. It starts as "Male" to match the radio default set in
     * onCreate and changes only in the radio group listener, which the setChecked calls in
     * onPartyDetailsLoaded also reach.
     */
    private String gender = "Male";
    /**
     * companyId and userId are read from preferences in onCreate; companyId goes into every
     * presenter request made here.
     */
    String companyId;
    String userId;
    OtherPartiesPresenter presenter;
    VillagePresenter villagePresenter;
    /**
     * Selected party type, or null while the placeholder entry is selected. In edit mode
     * onPartyDetailsLoaded rebuilds it from the details, so it can be set before the spinner
     * moves.
     */
    PartyType partyType;
    /**
     * Party taken from the launching intent; its id drives both the details request and the update
     * call. It stays null in add mode.
     */
    PartyDetails partyDetails;
    /**
     * Set to 1 when onCreate finds intent extras, which sends save down the updateParty path; 0
     * means create.
     */
    private int editMode = 0;
    /**
     * Last village picked from the list. Emptying the village text clears it, and the create path
     * reads its id.
     */
    Villages village;
    /**
     * An empty string in partyTypeId or villageId means nothing is chosen; these are the first two
     * save checks.
     */
    String partyTypeId = "";
    String villageId = "";
    /**
     * Kept so onPartyDetailsLoaded can match the loaded type name to a spinner index.
     */
    private ArrayList<PartyType> partyTypes;

    @Override
    public void showError(String error) {
        // Reverses the save state set in onViewClicked (bottom buttons hidden, progress shown) so
        // the user can press save again. Only the generic retry string is shown, not the error
        // text passed in.
        mLayoutBottom.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        AppUtils.showToast(this, getString(R.string.try_again));
    }

    public void showVillageList(ArrayList<Villages> villagesArray) {
        // A new adapter and layout manager are built on each call, so every filter keystroke
        // replaces the whole list. The activity is passed in as the adapter's onSelectedName
        // callback, so taps come back through onNameSelected.
        VillageNameAdapter adapter = new VillageNameAdapter(this, villagesArray, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showSaveSuccess(String msg) {
        // Leaves through the same back action as the toolbar home button.
        AppUtils.showToast(this, msg);
        onBackPressed();
    }

    public void requestLocation() {
        // Opens the map picker only when fine location is already granted. Otherwise it requests
        // the permissions, shows a hint and returns, so the picker opens only on a later call.
        // Request code 1 is the code that onActivityResult checks.
        try {
            int permissionCheck = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                android.support.v4.app.ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                Toast.makeText(this, getString(R.string.need_location_permission_message), Toast.LENGTH_LONG).show();
                return;
            }
            Intent intent = new Intent(this, GoogleLocationActivity.class);
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    @Override
    public void showStates(ArrayList<StateList> states) {

    }

    @Override
    public void showVillages(ArrayList<Villages> villages) {
        // The list is cached here so later keystrokes can filter it without a new request.
        this.villageList = villages;
        recyclerView.setVisibility(View.VISIBLE);
        showVillageList(villageList);
    }

    @Override
    public void showVillageParties(ArrayList<VillagePartyList> villageParties) {

    }

    @Override
    public void onPartyTypesLoaded(final ArrayList<PartyType> types) {
        // The listener below uses the list passed in here, so spinner position i indexes straight
        // into it. Note that Spinner also reports its initial selection and any setSelection call
        // through onItemSelected.
        this.partyTypes = types;
        PartyTypeAdapter adapter = new PartyTypeAdapter(this, R.layout.spinner_items, types);
        mSpinnerPartiesTypeName.setAdapter(adapter);
        mSpinnerPartiesTypeName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    if (types != null) {
                        // Choosing the placeholder clears partyType but leaves any earlier
                        // partyTypeId in place. For example, after picking a type with id "3" and
                        // then the placeholder, partyTypeId is still "3", so save falls through to
                        // the partyType null check and shows the select-type message.
                        partyType = types.get(i);
                        String id = partyType.getParty_type_id();
                        // the placeholder entry does not count as a selected party type
                        if (id.equals("Select Party Type")) {
                            partyType = null;
                        } else {
                            partyTypeId = id;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void onPartyDetailsLoaded(ArrayList<PartyDetails> partyDetailsArrayList) {
        // Each record is copied into the same fields, so with several records the last one wins,
        // and an empty list leaves the form unchanged.
        for (int i = 0; i < partyDetailsArrayList.size(); i++) {
            PartyDetails details = partyDetailsArrayList.get(i);
            mEdiTextUserName.setText(details.getName());
            mEdiTextAddress.setText(details.getAddress());
            mEditTextMobileNumber.setText(details.getContact_no());
            mEditTextAge.setText(details.getAge());
            mEditTextAcresOwned.setText(details.getAcres_owned());
            mEditTextAcresCultivated.setText(details.getAcres_cultivated());
            mEditTextKharifCropsCultivated.setText(details.getKharif_crops_cultivated());
            mEditTextRabiCropsCultivated.setText(details.getRabi_crops_cultivated());
            mEditTextSummerCropsCultivated.setText(details.getSummer_crops_cultivated());
            mEditTextOtherCultivation.setText(details.getOther_cultivated());
            mEdiTextVillage.setText(details.getVillage_name());
            // Setting the village from the details lets an update pass the villageId check without
            // a new pick.
            villageId = details.getVillage_id();
            // getGender must not be null. A value other than exactly "Male" or "Female" leaves the
            // radios as they were.
            if (details.getGender().equals("Male")) {
                radioMale.setChecked(true);
                radioFemale.setChecked(false);
            } else if (details.getGender().equals("Female")) {
                radioMale.setChecked(false);
                radioFemale.setChecked(true);
            }
            partyTypeId = details.getParty_type_id();
            mSpinnerPartiesTypeName.setPrompt(details.getParty_type());
            // partyType is built here so the update path can run even if the spinner never finds a
            // matching name.
            partyType = new PartyType();
            partyType.setParty_type_id(partyTypeId);
            partyType.setParty_type(details.getParty_type());
            // The spinner moves only if the party types loaded first; otherwise only the prompt
            // changes. The type whose name equals the loaded name is selected, ignoring case.
            if (partyTypes != null) {
                // If several names match, the spinner is left on the last matching index.
                for (int j = 0; j < partyTypes.size(); j++) {
                    if (partyTypes.get(j).getParty_type().equalsIgnoreCase(details.getParty_type())) {
                        mSpinnerPartiesTypeName.setSelection(j);
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the map picker result (request code 1) is handled, and only the address text is
        // applied. A null intent or a missing or non-numeric latitude or longitude extra throws
        // before setText, so the address stays unchanged and the exception is only logged.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                try {
                    String address = data.getStringExtra("address");
                    double latitude = Double.parseDouble(data.getStringExtra("latitude"));
                    double longitude = Double.parseDouble(data.getStringExtra("longitude"));
                    mEdiTextAddress.setText(address);
                } catch (Exception e) {
                    Log.e("Exception ", e.getMessage());
                }
            }
        }
    }

    @OnTextChanged(value = R.id.mEdiTextVillage, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onClientNameChanged(CharSequence s, int start,
                                    int before, int count) {
        // The setText calls in onNameSelected and onPartyDetailsLoaded also land here. Nothing
        // happens before the villages have loaded.
        if (villageList != null) {
            String villageName = mEdiTextVillage.getText().toString();
            if (villageName.isEmpty()) {
                // Clearing the text also drops the chosen village, so save asks for a village
                // again.
                village = null;
                villageId = "";
                showVillageList(villageList);
            } else {
                // show only the villages whose name contains the typed text
                ArrayList<Villages> filterArray = new ArrayList<>();
                for (int i = 0; i < villageList.size(); i++) {
                    // Matching ignores case and looks for the typed text anywhere in the name. For
                    // example, "pur" keeps "Rampur" and "PURNA".
                    if (villageList.get(i).getVillage_name().toLowerCase().contains(villageName.toLowerCase())) {
                        filterArray.add(villageList.get(i));
                    }
                }
                showVillageList(filterArray);
            }

        }
    }

    @OnFocusChange(value = R.id.mEdiTextVillage)
    public void onCompanyAddressSearch(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.mEdiTextVillage:
                // Only losing focus changes anything; the list is shown again only through
                // showVillages.
                if (!hasFocus) {
                    recyclerView.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_other_parties);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        presenter = new OtherPartiesPresenter(this);
        villagePresenter = new VillagePresenter(this);
        // These add-mode titles are replaced further down when edit mode is detected.
        getSupportActionBar().setTitle("Add farmer".toUpperCase());
        tvToolbarTitle.setText("Other Parties");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Both ids are cast to String and are needed by every presenter request that follows.
        companyId = (String) AppUtils.getPreference(this, "COMPANY_ID", 2);
        userId = (String) AppUtils.getPreference(this, "USER_ID", 2);
        // If the details arrive before the types, partyTypes is still null and
        // onPartyDetailsLoaded only sets the spinner prompt.
        presenter.getPartyTypes(companyId);

        // Matches the initial "Male" value of gender.
        radioMale.setChecked(true);
        radioFemale.setChecked(false);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioMale:
                        gender = "Male";
                        break;
                    case R.id.radioFemale:
                        gender = "Female";
                        break;
                }
                // Closes the keyboard left open by the text fields above.
                AppUtils.hideKeyboard(AddOtherPartiesActivity.this);
            }
        });
        // Any extras switch the screen to edit mode. The parcelable under "DATA_KEY" must then be
        // present, because its id is read right away.
        if (getIntent().getExtras() != null) {
            Bundle SelectedData = getIntent().getExtras();
            if (SelectedData != null) {
                partyDetails = SelectedData.getParcelable("DATA_KEY");
                presenter.getPartyDetails(companyId, partyDetails.getId());
                editMode = 1;
                mButtonSave.setText("Update");
                getSupportActionBar().setTitle("UPDATE farmer".toUpperCase());
                tvToolbarTitle.setText("UPDATE Parties");
            }
        }
    }

    @Override
    public void onNameSelected(Object name) {
        // The object from the adapter is cast to Villages. The setText below re-runs the filter,
        // and then the list is hidden.
        village = (Villages) name;
        villageId = village.getId();
        mEdiTextVillage.setText(village.getVillage_name());
        recyclerView.setVisibility(View.GONE);
        AppUtils.hideKeyboard(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow acts like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Acts only on ACTION_UP. Touch events on the address field are consumed, so its own touch
     * handling does not run; the village field keeps its own handling so it can take focus.
     */
    @SuppressLint("ClickableViewAccessibility")
    @OnTouch(value = {R.id.mEdiTextAddress, R.id.mEdiTextVillage})
    public boolean onAddressOrVillageTouch(View view, MotionEvent event) {
        try {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    switch (view.getId()) {
                        case R.id.mEdiTextAddress:
                            requestLocation();
                            break;
                        case R.id.mEdiTextVillage:
                            // Villages are fetched again each time a touch on the village field is
                            // released; the result arrives through showVillages.
                            villagePresenter.loadVillages(companyId, userId);
                            break;

                    }
                    break;
            }

        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
        return view.getId() != R.id.mEdiTextVillage;
    }

    @OnClick({R.id.txtPickAddress, R.id.mButtonSave, R.id.mButtonSaveCreateTask})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Save runs its checks in a fixed order and shows only the first message that fails. A
            // request is sent only when every check passes, with the bottom buttons hidden and the
            // progress bar shown.
            case R.id.mButtonSave:
                String error = "";
                // Only type, village, name, address, mobile and age are required. The acreage and
                // crop fields may be empty and are sent trimmed.
                String userName = mEdiTextUserName.getText().toString().trim();
                String address = mEdiTextAddress.getText().toString().trim();
                String mobile = mEditTextMobileNumber.getText().toString().trim();
                String age = mEditTextAge.getText().toString().trim();
                String owned = mEditTextAcresOwned.getText().toString().trim();
                String cultivated = mEditTextAcresCultivated.getText().toString().trim();
                String kharif = mEditTextKharifCropsCultivated.getText().toString().trim();
                String rabi = mEditTextRabiCropsCultivated.getText().toString().trim();
                String summer = mEditTextSummerCropsCultivated.getText().toString().trim();
                String other = mEditTextOtherCultivation.getText().toString().trim();

                if (TextUtils.isEmpty(partyTypeId)) {
                    error = getString(R.string.select_party_type);
                } else if (TextUtils.isEmpty(villageId)) {
                    error = getString(R.string.select_village);
                } else if (userName.isEmpty()) {
                    error = getString(R.string.enter_name);
                } else if (address.isEmpty()) {
                    error = getString(R.string.select_address);
                } else if (mobile.isEmpty()) {
                    error = getString(R.string.enter_mobile_number);
                } else if (age.isEmpty()) {
                    error = getString(R.string.enter_age);
                } else if (editMode == 1) {
                    // Update needs both the loaded partyType and the intent's partyDetails. It
                    // sends villageId, which comes either from the details or from a picked
                    // village.
                    if (partyType == null) {
                        error = "Select party type.";
                    } else if (partyDetails == null) {
                        error = "Select party.";
                    } else {
                        mLayoutBottom.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        presenter.updateParty(partyDetails.getId(), companyId, partyType.getParty_type_id(), userName, villageId, address, mobile, gender, age, owned, cultivated, kharif, rabi, summer, other, userId);
                    }
                } else {
                    // In add mode a non-empty villageId can only come from onNameSelected, which
                    // also sets village, so village is set by the time create runs.
                    if (partyType == null) {
                        error = "select party type.";
                    } else {
                        mLayoutBottom.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        presenter.createParty(companyId, partyType.getParty_type_id(), userName, village.getId(), address, mobile, gender, age, owned, cultivated, kharif, rabi, summer, other, userId);
                    }
                }
                // An empty error means a request was sent; otherwise the message is shown and the
                // method returns.
                if(error!="") {
                    AppUtils.showToast(this, error);
                    return;
                }
                break;
            case R.id.txtPickAddress:
                // The pick-address link does the same as a tap on the address field.
                requestLocation();
                break;
        }
    }
}

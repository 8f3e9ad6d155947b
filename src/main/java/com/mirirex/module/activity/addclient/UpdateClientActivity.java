/*
 * Runs an edit screen for an existing client record. onCreate reads the company id, location id,
 * coordinates and card image name from the launching Intent, creates an AddClientModel, and asks
 * it for the client list and the client's editable details; results come back through the
 * AddClientView callbacks implemented here. The COMPANY_TYPE preference sets the title and decides
 * whether the retailer/distributor choice and the distributor picker appear (types 3, 4 and 5).
 * The main address and branch addresses are picked in GoogleLocationActivity and return through
 * onActivityResult under request codes 1 and 2; a camera capture returns under 1888. The fields
 * clientKind, distributorId, clientTypeId, branches and the coordinates are shared state, read
 * together when Save sends everything through clientModel.updateClient.
 */
package com.mirirex.module.activity.addclient;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import utils.AppUtils;
import utils.DistributorSelectListener;
import app.mvp.view.AddClientView;

import com.mirirex.R;
import com.mirirex.module.activity.map.GoogleLocationActivity;
import com.mirirex.module.adapter.ClientBranchesAdapter;
import com.mirirex.module.adapter.DistributorListAdapter;
import com.mirirex.module.adapter.ClientTypeAdapter;
import com.mirirex.module.adapter.datamodel.ClientBranches;
import com.mirirex.module.adapter.datamodel.ClientType;
import com.mirirex.mvp.model.AddClientModel;
import com.mirirex.myapp.BaseActivity;
import com.mirirex.retrofit.DistForCompany;
import com.mirirex.retrofit.ApiClient;

import java.util.ArrayList;

/**
 * Acts as the model's view and also as the callback target for the client type, branch and
 * distributor adapters, so selections made in any list land in the fields of this activity.
 */
public class UpdateClientActivity extends BaseActivity implements AddClientView, ClientTypeAdapter.onTypeClicked, ClientBranchesAdapter.OnPickAddress, DistributorSelectListener {

    /**
     * Created in onCreate before loadEditClient runs; every later request (type list, update,
     * create type) goes through this instance.
     */
    private AddClientModel clientModel;
    @BindView(R.id.txtPickAddress)
    TextView txtPickAddress;

    @BindView(R.id.mEdiTextGSTNumber)
    EditText mEdiTextGSTNumber;
    @BindView(R.id.mEdiTextClientType)
    EditText mEdiTextClientType;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    @BindView(R.id.toolbarContainer)
    CoordinatorLayout toolbarContainer;

    @BindView(R.id.mEdiTextContactPerson)
    EditText mEdiTextContactPerson;

    @BindView(R.id.mEdiTextDistributor)
    EditText mEdiTextDistributor;

    @BindView(R.id.mEditTextEmailAddress)
    EditText mEditTextEmailAddress;

    @BindView(R.id.mEdiTextCompanyName)
    AutoCompleteTextView mEdiTextCompanyName;

    @BindView(R.id.visitingCardImageView)
    ImageView visitingCardImageView;

    @BindView(R.id.mAutoCompletedAddress)
    EditText mAutoCompletedAddress;

    @BindView(R.id.mTextViewAddClient)
    TextView mTextViewAddClient;

    @BindView(R.id.etDistributor)
    TextInputLayout etDistributor;

    @BindView(R.id.etClientType)
    TextInputLayout etClientType;

    @BindView(R.id.mLayoutBottom)
    LinearLayout mLayoutBottom;

    @BindView(R.id.mEdiTextPassword)
    EditText mEdiTextPassword;

    @BindView(R.id.mEdiTextUserName)
    EditText mEdiTextUserName;

    @BindView(R.id.ll_client)
    LinearLayout layoutClient;

    @BindView(R.id.mEditTetMobileNumber)
    EditText mEditTetMobileNumber;

    @BindView(R.id.mTextViewVisitingCard)
    TextView mTextViewVisitingCard;

    @BindView(R.id.mTextViewAddMoreBranches)
    TextView mTextViewAddMoreBranches;

    @BindView(R.id.mCheckBoxClientAndTask)
    CheckBox mCheckBoxClientAndTask;

    @BindView(R.id.addressRecyclerView)
    RecyclerView addressRecyclerView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.recyclerViewClientType)
    RecyclerView recyclerViewClientType;

    @BindView(R.id.recyclerViewDistributor)
    RecyclerView recyclerViewDistributor;

    @BindView(R.id.mCheckBoxOtherBranch)
    CheckBox mCheckBoxOtherBranch;

    @BindView(R.id.mButtonSave)
    Button mButtonSave;

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    @BindView(R.id.radioDistributor)
    RadioButton radioDistributor;

    @BindView(R.id.radioRetailer)
    RadioButton radioRetailer;

    @BindView(R.id.mButtonSaveCreateTask)
    Button mButtonSaveCreateTask;

    @BindView(R.id.inputUserName)
    TextInputLayout inputUserName;

    @BindView(R.id.inputPassword)
    TextInputLayout inputPassword;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Set from showClientDetails or from a tapped type row, cleared to null by an empty type
     * search, and sent with the update.
     */
    private String clientTypeId;

    /**
     * Full type list from the last showClientTypes call; filterClientTypes searches this list and
     * falls back to it on an empty query.
     */
    private ArrayList<ClientType> clientTypes;
    /**
     * Rebuilt from scratch on every non-empty type search.
     */
    private ArrayList<ClientType> filteredClientTypes;

    /**
     * Start at 0.0; filled from the "lat"/"lng" extras only when "lat" is non-empty, replaced when
     * a main address is picked, and sent as strings on save.
     */
    private double latitude, longitude;
    /**
     * Stored card file name from the Intent; used to load the current image and sent with the
     * update alongside any newly captured card.
     */
    private String cardImage = "";
    /**
     * Read from preferences in loadEditClient; sent with updateClient, and the company id also
     * with createClientType.
     */
    private String prefUserId, prefCompanyId;
    /**
     * Identify the record being edited; passed to getEditClientType and to updateClient.
     */
    private String companyId, locationId;
    /**
     * Last list received in showDistributorList; stays null until then, and filterDistributors
     * does nothing while it is null.
     */
    private ArrayList<DistForCompany> distributors;
    /**
     * Rows behind the branch address list; starts empty, is replaced by showBranches, grows
     * through the add-more link up to 10 rows, and single rows are replaced after a branch address
     * pick.
     */
    private ArrayList<ClientBranches> branches = new ArrayList<>();

    /**
     * Non-null only after a camera capture; only then is a base64 card sent on save.
     */
    private Bitmap visitingCardBitmap;

    /**
     * Follows the other-branch check box and is sent with the update so the model knows whether
     * the branch rows apply.
     */
    private boolean otherBranchesChecked = false;
    private ClientBranchesAdapter branchAdapter;

    /**
     * From the COMPANY_TYPE preference, default 1; 2 changes the title to store wording, and 3, 4
     * or 5 turn on the retailer/distributor choice.
     */
    int companyType;
    /**
     * 0 when the retailer radio is selected, 1 for distributor; set by the radio group listener
     * and checked on save.
     */
    private int clientKind = 0;

    /**
     * Row position recorded by pickAddress, so the address returned under request code 2 replaces
     * that same row.
     */
    private int branchIndex;
    /**
     * Empty means no distributor chosen; a retailer save in company types 3 to 5 is refused while
     * it is empty.
     */
    private String distributorId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Context.getColor(int) exists only from API 23, so the navigation bar colour is set only
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().setNavigationBarColor(getColor(R.color.dashboard_content_color));
            }
        }
        setContentView(R.layout.activity_add_client);

        // Binding must follow setContentView so the annotated views exist, and must precede any
        // use of them below.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        // With the default 1 the title reads "UPDATE CLIENT"; only type 2 switches it to "UPDATE
        // STORE".
        companyType = (int) AppUtils.getPreference(this, "COMPANY_TYPE", 1);
        if (companyType == 2) {
            getSupportActionBar().setTitle("UPDATE STORE");
        } else {
            getSupportActionBar().setTitle("UPDATE CLIENT");
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Any failure while reading extras (missing bundle, non-numeric coordinates) is logged and
        // skips the rest of this block, including model creation and the detail request, while the
        // visibility setup after it still runs.
        try {

            companyId = getIntent().getExtras().getString("companyId");
            locationId = getIntent().getExtras().getString("locationId");

            // "lng" is parsed only when "lat" is non-empty; otherwise both coordinates keep 0.0
            // until a main address is picked.
            if (!getIntent().getExtras().getString("lat").equals("")) {
                latitude = Double.parseDouble(getIntent().getExtras().getString("lat"));
                longitude = Double.parseDouble(getIntent().getExtras().getString("lng"));
            }

            cardImage = getIntent().getExtras().getString("cardImage");

            // The model must exist before getClientList and loadEditClient call into it.
            clientModel = new AddClientModel(this, this);

            // Builds the stored card image location from companyId and the card file name and
            // routes it through ApiClient.server before showing it.
            String imageUrl = ApiClient.server("https://files.example:6443/eTrack_agro/imageUploads/" + companyId + "/client/" + cardImage);
            visitingCardImageView.setImageURI(Uri.parse(imageUrl));

            clientModel.getClientList();

            // The type list stays hidden until showClientTypes makes it visible.
            recyclerViewClientType.setVisibility(View.GONE);
            AppUtils.hideKeyboard(this);

            // Requests the existing record; the create-type link is hidden and the address field
            // disabled, so the address can change only through the location picker.
            loadEditClient();
            mTextViewAddClient.setVisibility(View.GONE);
            mAutoCompletedAddress.setEnabled(false);

        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
        // Hides the create-task box and the login fields for every company type before the
        // per-type setup below.
        mCheckBoxClientAndTask.setVisibility(View.GONE);
        inputPassword.setVisibility(View.GONE);
        inputUserName.setVisibility(View.GONE);

        // For types 3 to 5 the form opens as a retailer with the distributor field shown and its
        // list collapsed until the field is tapped.
        if (companyType == 3 || companyType == 4 || companyType == 5) {
            mCheckBoxClientAndTask.setVisibility(View.VISIBLE);
            radioGroup.setVisibility(View.VISIBLE);
            radioRetailer.setChecked(true);
            radioDistributor.setChecked(false);
            etDistributor.setVisibility(View.VISIBLE);
            recyclerViewDistributor.setVisibility(View.GONE);
            // Choosing distributor clears distributorId so an earlier pick is not sent with a
            // distributor record; switching back to retailer leaves it empty, so Save asks to
            // select a distributor until one is picked again.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // checkedId is the RadioButton selected
                    switch (checkedId) {
                        case R.id.radioDistributor:
                            inputPassword.setVisibility(View.GONE);
                            inputUserName.setVisibility(View.GONE);
                            distributorId = "";
                            clientKind = 1;
                            etDistributor.setVisibility(View.GONE);
                            recyclerViewDistributor.setVisibility(View.GONE);
                            break;
                        case R.id.radioRetailer:
                            clientKind = 0;
                            etDistributor.setVisibility(View.VISIBLE);
                            recyclerViewDistributor.setVisibility(View.GONE);
                            inputPassword.setVisibility(View.GONE);
                            inputUserName.setVisibility(View.GONE);
                            break;
                    }
                }
            });


        } else {
            // Other company types hide the whole distributor UI; clientKind stays 0 and the save
            // path for them skips the distributor check.
            radioGroup.setVisibility(View.GONE);
            etDistributor.setVisibility(View.GONE);
            mEdiTextDistributor.setVisibility(View.GONE);
            mEdiTextPassword.setVisibility(View.GONE);
            recyclerViewDistributor.setVisibility(View.GONE);
        }

        // Runs after the per-type branch, so the create-task box stays hidden even for types 3 to
        // 5, which showed it above.
        mCheckBoxClientAndTask.setVisibility(View.GONE);
        mButtonSaveCreateTask.setVisibility(View.GONE);
    }


    @Override
    public void showErrorMessage(String message) {
    }

    /**
     * Keeps the full list for later filtering, then shows all entries.
     */
    @Override
    public void showDistributorList(ArrayList<DistForCompany> distributors) {
        this.distributors = distributors;
        setupDistributorList(distributors);
    }

    /**
     * Builds a new adapter on each call and stores it in branchAdapter, which onActivityResult and
     * the add-more handler notify afterwards.
     */
    private void setupBranchList(ArrayList<ClientBranches> branches) {
        try {
            branchAdapter = new ClientBranchesAdapter(this, branches, this);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            addressRecyclerView.setLayoutManager(layoutManager);
            addressRecyclerView.setAdapter(branchAdapter);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * The adapter reports a tapped row back through onClickClientType.
     */
    private void setupClientTypeList(ArrayList<ClientType> clientTypes) {
        try {
            ClientTypeAdapter adapter = new ClientTypeAdapter(this, clientTypes, this);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerViewClientType.setLayoutManager(layoutManager);
            recyclerViewClientType.setAdapter(adapter);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Rebuilt on each call; the adapter reports a tapped row through onDistributorSelected.
     */
    private void setupDistributorList(ArrayList<DistForCompany> distributors) {
        DistributorListAdapter distributorListAdapter = new DistributorListAdapter(this, distributors, this);
        recyclerViewDistributor.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewDistributor.setAdapter(distributorListAdapter);
    }

    @Override
    public void onNetConnectionError() {
        AppUtils.showMessage(this, getString(R.string.no_internet_connection));
    }

    /**
     * Reloads the type list before showing the message, so the list reflects the server after a
     * type change.
     */
    @Override
    public void showSuccessMessage(String msg) {

        try {
            clientModel.getClientTypeList();
            AppUtils.showMessage(this, msg);

        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Stores the full list as the filter source and makes the list visible.
     */
    @Override
    public void showClientTypes(ArrayList<ClientType> clientTypes) {
        try {
            this.clientTypes = clientTypes;
            recyclerViewClientType.setVisibility(View.VISIBLE);
            setupClientTypeList(clientTypes);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }


    /**
     * Hides every branch view and the type list, loads the user and company ids from preferences,
     * and asks the model for the record's client type data; the save button is relabelled for an
     * update.
     */
    private void loadEditClient() {

        try {

            addressRecyclerView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            mTextViewAddMoreBranches.setVisibility(View.GONE);

            recyclerViewClientType.setVisibility(View.GONE);

            prefCompanyId = (String) AppUtils.getPreference(this, "COMPANY_ID", 2);
            prefUserId = (String) AppUtils.getPreference(this, "USER_ID", 2);

            clientModel.getEditClientType(companyId, locationId);

            mButtonSave.setText(getString(R.string.update));

        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Copies the record into the form and keeps its type and distributor ids so an unchanged save
     * sends them back. For types 3 to 5, kind 1 selects the distributor radio and hides the
     * distributor field, while any other kind selects retailer and shows the distributor name when
     * one is given. User name and password are written into their fields even though those fields
     * stay hidden, so Save sends them unchanged.
     */
    @Override
    public void showClientDetails(int kind, String visitingCard, String clientType, String clientTypeId, String companyName,
                                  String contactPerson, String email, String phone, String address, String distName, String distributorId, String userName, String password, String GSTNUMBER) {
        this.clientTypeId = clientTypeId;
        this.distributorId = distributorId;
        if (companyType == 3 || companyType == 4 || companyType == 5) {
            if (kind == 1) {
                radioDistributor.setChecked(true);
                radioRetailer.setChecked(false);
                mEdiTextDistributor.setVisibility(View.GONE);
                recyclerViewDistributor.setVisibility(View.GONE);
                inputPassword.setVisibility(View.GONE);
                inputUserName.setVisibility(View.GONE);
                mEdiTextUserName.setText(userName);
                mEdiTextPassword.setText(password);
            } else {
                radioDistributor.setChecked(false);
                radioRetailer.setChecked(true);
                inputPassword.setVisibility(View.GONE);
                inputUserName.setVisibility(View.GONE);
                mEdiTextDistributor.setVisibility(View.VISIBLE);
                if (!distName.equals("")) {
                    mEdiTextDistributor.setText(distName);
                }
            }
        } else {
            inputPassword.setVisibility(View.GONE);
            inputUserName.setVisibility(View.GONE);
        }

        mEdiTextClientType.setText(clientType);
        mAutoCompletedAddress.setText(address);
        mEditTextEmailAddress.setText(email);
        mEdiTextCompanyName.setText(companyName);
        mEdiTextContactPerson.setText(contactPerson);
        mEditTetMobileNumber.setText(phone);
        mEdiTextGSTNumber.setText(GSTNUMBER);
    }

    /**
     * Only checks the fine location permission; without it a toast is shown and nothing opens.
     * With it, the picker starts under request code 1, handled as the main address in
     * onActivityResult.
     */
    public void openLocationPicker() {
        try {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, getString(R.string.need_location_permission_message), Toast.LENGTH_LONG).show();

            } else {
                startActivityForResult(new Intent(this, GoogleLocationActivity.class), 1);
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Adopts the model's list and sets the check box from it: non-empty checks it, and the check
     * handler then shows the lists without adding a blank row; empty unchecks it, clearing
     * otherBranchesChecked.
     */
    @Override
    public void showBranches(ArrayList<ClientBranches> branches) {
        try {
            this.branches = branches;
            if (branches.isEmpty()) {
                mCheckBoxOtherBranch.setChecked(false);
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                mCheckBoxOtherBranch.setChecked(true);
            }

            // The adapter is rebuilt over the new list so later row replacements notify the
            // adapter that shows this list.
            branchAdapter = new ClientBranchesAdapter(this, branches, this);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            addressRecyclerView.setLayoutManager(layoutManager);
            addressRecyclerView.setAdapter(branchAdapter);

        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Leaves the screen through onBackPressed, then shows msg.
     */
    @Override
    public void showMessage(String msg) {
        try {
            onBackPressed();
            AppUtils.showMessage(this, msg);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * setText here fires onDistributorChange, which filters the list by the chosen name, but the
     * list stays hidden because it was set GONE first.
     */
    @Override
    public void onDistributorSelected(Object object) {
        DistForCompany distributor = (DistForCompany) object;
        recyclerViewDistributor.setVisibility(View.GONE);
        distributorId = distributor.getId();
        mEdiTextDistributor.setText(distributor.getName());
    }

    /**
     * Request codes: 1 is the main address, 2 a branch address for row branchIndex, and 1888 a
     * camera capture. Exceptions are logged and the result is dropped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            switch (requestCode) {

                // main address picked
                case 1:
                    // Coordinates arrive as strings and are parsed before the address text is
                    // shown.
                    if (resultCode == Activity.RESULT_OK) {
                        String address = data.getStringExtra("address");
                        latitude = Double.parseDouble(data.getStringExtra("latitude"));
                        longitude = Double.parseDouble(data.getStringExtra("longitude"));
                        mAutoCompletedAddress.setText(address);
                    }
                    break;
                // branch address picked
                case 2:
                    // These locals shadow the latitude and longitude fields, so a branch pick
                    // never changes the main address coordinates.
                    String address = data.getStringExtra("address");
                    double latitude = Double.parseDouble(data.getStringExtra("latitude"));
                    double longitude = Double.parseDouble(data.getStringExtra("longitude"));

                    ClientBranches clientBranches = new ClientBranches();
                    clientBranches.setBranchAddress(address);
                    clientBranches.setBranchlat(String.valueOf(latitude));
                    clientBranches.setBranchlng(String.valueOf(longitude));

                    // Copies contact number, email, contact person, branch id and master id from
                    // the existing row, so only the location changes; then the row is replaced and
                    // the adapter notified for that position. With no rows, the result is dropped.
                    if (!branches.isEmpty() && branches.size() != 0) {

                        if (branches.get(branchIndex).getContactNumber() != null) {
                            clientBranches.setContactNumber(branches.get(branchIndex).getContactNumber());
                        }
                        if (branches.get(branchIndex).getEmail() != null) {
                            clientBranches.setEmail(branches.get(branchIndex).getEmail());
                        }
                        if (branches.get(branchIndex).getBranchContactPerson() != null) {
                            clientBranches.setBranchContactPerson(branches.get(branchIndex).getBranchContactPerson());
                        }
                        if (branches.get(branchIndex).getBranchId() != null) {
                            clientBranches.setBranchId(branches.get(branchIndex).getBranchId());
                        }
                        if (branches.get(branchIndex).getMasterId() != null) {
                            clientBranches.setMasterId(branches.get(branchIndex).getMasterId());
                        }

                        branches.set(branchIndex, clientBranches);
                        branchAdapter.notifyItemChanged(branchIndex, clientBranches);
                    } else
                        return;

                    break;

                // visiting card photo taken
                case 1888:
                    // Reads the image from the "data" extra, which holds the small bitmap that
                    // ACTION_IMAGE_CAPTURE returns, and shows it in place of the stored card.
                    if (requestCode == 1888 && resultCode == Activity.RESULT_OK && data != null) {

                        if (data.getExtras() != null) {
                            visitingCardBitmap = (Bitmap) data.getExtras().get("data");
                            visitingCardImageView.setVisibility(View.VISIBLE);
                            visitingCardImageView.setImageBitmap(visitingCardBitmap);
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Delegates to the default back behaviour; showMessage and the home button both close the
     * screen through here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * setText fires onJobTypeSearch, which filters and may show the list again; hiding the list
     * after it keeps it closed once a type is chosen.
     */
    @Override
    public void onClickClientType(String typeName, String clientTypeId) {
        try {
            etClientType.setError(null);
            this.clientTypeId = clientTypeId;
            mEdiTextClientType.setText(typeName);
            recyclerViewClientType.setVisibility(View.GONE);

        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Checking shows the branch views and, with no rows yet, seeds one blank row so there is
     * something to fill in. Unchecking only clears the flag, leaving rows and views as they were;
     * the flag is sent on save.
     */
    @OnCheckedChanged(R.id.mCheckBoxOtherBranch)
    public void setOnOtherBranchesChecked(CompoundButton compoundButton, boolean checked) {
        try {
            if (checked) {
                otherBranchesChecked = true;
                recyclerView.setVisibility(View.VISIBLE);
                addressRecyclerView.setVisibility(View.VISIBLE);
                mTextViewAddMoreBranches.setVisibility(View.VISIBLE);
                if (branches.size() == 0 && branches.isEmpty()) {
                    ClientBranches clientBranches = new ClientBranches();
                    branches.add(0, clientBranches);
                    setupBranchList(branches);
                }
            } else {
                otherBranchesChecked = false;
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * All actions except Save and adding branches first need a network connection; failures are
     * logged.
     */
    @OnClick({R.id.mButtonSave, R.id.txtPickAddress, R.id.mTextViewAddClient, R.id.mTextViewVisitingCard, R.id.mTextViewAddMoreBranches})
    public void setOnClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.mButtonSave:
                    if (AppUtils.isNetworkAvailable(this)) {
                        String name = mEdiTextCompanyName.getText().toString();
                        String contactPerson = mEdiTextContactPerson.getText().toString();
                        String email = mEditTextEmailAddress.getText().toString();
                        String phone = mEditTetMobileNumber.getText().toString();
                        String address = mAutoCompletedAddress.getText().toString();
                        String userName = mEdiTextUserName.getText().toString();
                        String password = mEdiTextPassword.getText().toString();
                        String GSTNUMBER = mEdiTextGSTNumber.getText().toString();
                        // Stays empty unless a new photo was taken; the stored file name in
                        // cardImage is sent either way.
                        String cardBase64 = "";

                        if (visitingCardBitmap != null) {
                            cardBase64 = AppUtils.encodeBitmap(visitingCardBitmap);
                        }
                        // For types 3 to 5, a distributor record (kind 1) is sent at once, while a
                        // retailer (kind 0) needs a chosen distributorId. Other types send kind 0
                        // and whatever distributorId holds, usually the one from
                        // showClientDetails.
                        if (companyType == 3 || companyType == 4 || companyType == 5) {
                            if (clientKind == 1) {
                                clientModel.updateClient(clientKind,distributorId,locationId, prefUserId, contactPerson, email, clientTypeId, prefCompanyId, phone, String.valueOf(longitude),
                                        String.valueOf(latitude), name, address, AppUtils.getCurrentTime(), branches, otherBranchesChecked, cardBase64, cardImage, 2, userName, password,GSTNUMBER);
                            } else if (clientKind == 0) {
                                if ("".equals(distributorId)) {
                                    AppUtils.showMessage(this, "Select distributor.");
                                } else {
                                    clientModel.updateClient(clientKind,distributorId, locationId, prefUserId, contactPerson, email, clientTypeId, prefCompanyId, phone, String.valueOf(longitude),
                                            String.valueOf(latitude), name, address, AppUtils.getCurrentTime(), branches, otherBranchesChecked, cardBase64, cardImage, 2, userName, password,GSTNUMBER);
                                }
                            }

                        } else {
                            clientModel.updateClient(clientKind,distributorId,locationId, prefUserId, contactPerson, email, clientTypeId, prefCompanyId, phone, String.valueOf(longitude),
                                    String.valueOf(latitude), name, address, AppUtils.getCurrentTime(), branches, otherBranchesChecked, cardBase64, cardImage, 2, userName, password,GSTNUMBER);

                        }
                    } else {
                        AppUtils.showMessage(this, getString(R.string.no_internet_connection));
                    }
                    break;

                case R.id.txtPickAddress:
                    if (AppUtils.isNetworkAvailable(this)) {
                        openLocationPicker();
                    } else {
                        AppUtils.showMessage(this, getString(R.string.no_internet_connection));
                    }
                    break;

                case R.id.mTextViewAddMoreBranches:
                    recyclerView.setVisibility(View.VISIBLE);
                    addressRecyclerView.setVisibility(View.VISIBLE);

                    // The first row goes in at position 0 and the method returns there. Later rows
                    // go in at position 1 while there are fewer than 10, so with 3 rows the new
                    // blank row becomes position 1 and the old rows 1 and 2 move to 2 and 3; at 10
                    // rows nothing is added.
                    if (branches.size() == 0 && branches.isEmpty()) {
                        ClientBranches clientBranches = new ClientBranches();
                        branches.add(0, clientBranches);
                        setupBranchList(branches);
                        return;
                    }
                    if (branches.size() < 10) {
                        ClientBranches clientBranches = new ClientBranches();
                        branches.add(1, clientBranches);
                        setupBranchList(branches);
                        branchAdapter.notifyItemInserted(1);
                    }
                    break;

                case R.id.mTextViewVisitingCard:
                    if (AppUtils.isNetworkAvailable(this)) {
                        // From API 23 the camera permission is requested with code 100 when
                        // missing, and the camera opens only when it is already granted; older
                        // versions open it directly. The result returns under 1888.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
                            } else {
                                Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                                startActivityForResult(cameraIntent, 1888);
                            }
                        } else {
                            Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                            startActivityForResult(cameraIntent, 1888);
                        }
                    } else {
                        AppUtils.showMessage(this, getString(R.string.no_internet_connection));
                    }
                    break;

                // mTextViewAddClient is set GONE in onCreate; when tapped, it asks the model to
                // create a client type for the preference company id.
                case R.id.mTextViewAddClient:
                    if (AppUtils.isNetworkAvailable(this)) {
                        clientModel.createClientType(prefCompanyId);
                    } else {
                        AppUtils.showMessage(this, getString(R.string.no_internet_connection));
                    }
                    break;
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }

    }

    /**
     * Acts on ACTION_UP only: the type field requests the type list from the model, and the
     * distributor field toggles its list open or closed. Returning false lets the EditText still
     * handle the touch for focus and cursor.
     */
    @OnTouch({R.id.mEdiTextClientType, R.id.mEdiTextDistributor})
    public boolean setOnTouchClientType(View view, MotionEvent motionEvent) {
        try {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                switch (view.getId()) {

                    case R.id.mEdiTextClientType:
                        clientModel.getClientTypeList();
                        break;

                    case R.id.mEdiTextDistributor:
                        if (recyclerViewDistributor.getVisibility() == View.VISIBLE) {
                            recyclerViewDistributor.setVisibility(View.GONE);
                        } else if (recyclerViewDistributor.getVisibility() == View.GONE) {
                            recyclerViewDistributor.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }

        return false;
    }

    /**
     * Losing focus closes the list that belongs to the field.
     */
    @OnFocusChange({R.id.mEdiTextClientType, R.id.mEdiTextDistributor})
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.mEdiTextClientType:
                if (!hasFocus) {
                    recyclerViewClientType.setVisibility(View.GONE);
                }
                break;
            case R.id.mEdiTextDistributor:
                if (!hasFocus) {
                    recyclerViewDistributor.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Runs on each text change and passes the current text on to filterClientTypes.
     */
    @OnTextChanged(R.id.mEdiTextClientType)
    public void onJobTypeSearch(CharSequence charSequence, int i, int j) {
        try {
            String query = mEdiTextClientType.getText().toString();
            if (query != null && query != "") {
                filterClientTypes(query);
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Filters the distributor list on each edit; otherwise it restores the full list from
     * distributors.
     */
    @OnTextChanged(R.id.mEdiTextDistributor)
    public void onDistributorChange(CharSequence charSequence, int i, int j) {
        String query = mEdiTextDistributor.getText().toString();
        if (query != null && query != "") {
            filterDistributors(query);
        } else {
            setupDistributorList(distributors);
        }

    }

    /**
     * An empty query restores the full list and clears clientTypeId, so no id is kept once the
     * field is emptied. Otherwise types are matched by case-insensitive substring, e.g. "ret"
     * matches "Retail"; with no match the field shows an error and the list is hidden. A non-empty
     * query leaves clientTypeId as it was; only tapping a row changes it.
     */
    private void filterClientTypes(String query) {
        try {
            if (query == null || query.isEmpty()) {
                setupClientTypeList(clientTypes);
                clientTypeId = null;
            } else {
                filteredClientTypes = new ArrayList<>();
                if (clientTypes != null) {
                    recyclerViewClientType.setVisibility(View.VISIBLE);
                    for (int i = 0; i < clientTypes.size(); i++) {
                        if (clientTypes.get(i).getType().toLowerCase().contains(query.toLowerCase())) {
                            filteredClientTypes.add(clientTypes.get(i));
                        }
                    }
                    if (filteredClientTypes.isEmpty()) {
                        etClientType.setError("Entered client does not exist.");
                        recyclerViewClientType.setVisibility(View.GONE);
                    } else {
                        etClientType.setError(null);
                        setupClientTypeList(filteredClientTypes);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Case-insensitive substring match on distributor names; with no match an empty list is shown
     * without an error, and nothing happens before the list has arrived.
     */
    private void filterDistributors(String query) {
        if (distributors != null) {
            ArrayList<DistForCompany> distList = new ArrayList<>();
            for (int i = 0; i < distributors.size(); i++) {
                if (distributors.get(i).getName().toLowerCase().contains(query.toLowerCase())) {
                    distList.add(distributors.get(i));
                }
            }
            setupDistributorList(distList);
        }
    }

    /**
     * The toolbar up arrow closes the screen like the back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        try {
            if (menuItem.getItemId() == android.R.id.home) {
                onBackPressed();
                return true;
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * branchIndex is recorded before the permission check, so it holds the tapped row whenever the
     * picker result under request code 2 arrives. Without location permission only a toast is
     * shown.
     */
    @Override
    public void pickAddress(int position) {
        try {
            branchIndex = position;
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, getString(R.string.need_location_permission_message), Toast.LENGTH_LONG).show();
            } else {
                startActivityForResult(new Intent(this, GoogleLocationActivity.class), 2);
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Handled like showSuccessMessage: the type list is reloaded, then msg is shown.
     */
    @Override
    public void showDuplicateError(String msg) {
        try {
            clientModel.getClientTypeList();
            AppUtils.showMessage(this, msg);

        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }
}

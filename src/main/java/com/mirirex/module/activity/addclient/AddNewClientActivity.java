/*
 * Runs the form that creates a client, or a store when the company type is 2, and sends it through
 * the AddClientModel. In onCreate the activity reads the company type, company id and user id from
 * preferences, hides the optional sections, and asks both models for their lists. The view
 * callbacks showClientTypes, showDistributorList and clientList store those lists, and typing in
 * the client type and distributor fields filters them. The map picker fills the main address
 * (request 1) or one branch address (request 2), and the camera fills the visiting card (request
 * 1888). Save runs submitClient, which checks the fields in a fixed order and then calls
 * saveClient or saveClientAndTask with the shared state gathered so far: clientTypeId,
 * distributorId, clientKind, coordinates, branches and the card bitmap.
 */
package com.mirirex.module.activity.addclient;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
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

import com.mirirex.R;
import com.mirirex.module.activity.map.GoogleLocationActivity;
import com.mirirex.module.adapter.AutoClientAdapter;
import com.mirirex.module.adapter.ClientBranchesAdapter;
import com.mirirex.module.adapter.DistributorListAdapter;
import com.mirirex.module.adapter.ClientTypeAdapter;
import com.mirirex.module.adapter.datamodel.ClientBranches;
import com.mirirex.module.adapter.datamodel.ClientType;
import com.mirirex.module.adapter.datamodel.Location;
import com.mirirex.mvp.model.AddClientModel;
import com.mirirex.mvp.model.ClientListModel;
import com.mirirex.myapp.BaseActivity;
import com.mirirex.retrofit.DistForCompany;

import android.support.v4.content.ContextCompat;
import utils.AppUtils;
import utils.DistributorSelectListener;
import app.mvp.view.AddClientView;
import app.mvp.view.LocationCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the view contract and the listener interfaces, so the adapters and the model call
 * back into this activity directly instead of going through separate listener objects.
 */
public class AddNewClientActivity extends BaseActivity implements AddClientView, ClientTypeAdapter.onTypeClicked,
        ClientBranchesAdapter.OnPickAddress, DistributorSelectListener, LocationCallback, AdapterView.OnItemClickListener {
    @BindView(R.id.mEdiTextClientType)
    EditText mEdiTextClientType;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.recyclerViewClientType)
    RecyclerView recyclerViewClientType;
    @BindView(R.id.etClientType)
    TextInputLayout etClientType;
    @BindView(R.id.mCheckBoxOtherBranch)
    CheckBox mCheckBoxOtherBranch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mTextViewAddMoreBranches)
    TextView mTextViewAddMoreBranches;
    @BindView(R.id.mEdiTextGSTNumber)
    EditText mEdiTextGSTNumber;
    /**
     * Built in onCreate and asked for the client list that ends up in clientList, where it feeds
     * the company name suggestions.
     */
    ClientListModel clientListModel;

    /**
     * Rebuilt from scratch on every non-empty client type query.
     */
    private ArrayList<ClientType> filteredClientTypes;
    /**
     * The full client type list from the last showClientTypes call; null until that callback
     * arrives.
     */
    private ArrayList<ClientType> clientTypes;
    /**
     * Set only when a type is tapped in onClickClientType, and reset to null when a query matches
     * nothing; submitClient refuses null or "0".
     */
    private String clientTypeId;
    @BindView(R.id.mButtonSave) Button mButtonSave;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    private AddClientModel addClientModel;
    /**
     * Read from preferences in onCreate and passed to the models for listing, type creation and
     * saving.
     */
    private String companyId;
    private String userId;
    @BindView(R.id.toolbarContainer) CoordinatorLayout toolbarContainer;
    @BindView(R.id.mEdiTextContactPerson) EditText mEdiTextContactPerson;
    @BindView(R.id.mTextViewVisitingCard) TextView mTextViewVisitingCard;
    @BindView(R.id.mTextViewAddClient) TextView mTextViewAddClient;
    @BindView(R.id.visitingCardImageView) ImageView visitingCardImageView;
    @BindView(R.id.mLayoutBottom) LinearLayout mLayoutBottom;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.txtPickAddress) TextView txtPickAddress;
    @BindView(R.id.mCheckBoxClientAndTask)
    CheckBox mCheckBoxClientAndTask;
    @BindView(R.id.addressRecyclerView)
    RecyclerView addressRecyclerView;
    @BindView(R.id.mAutoCompletedAddress)
    EditText mAutoCompletedAddress;
    @BindView(R.id.mButtonSaveCreateTask) Button mButtonSaveCreateTask;
    @BindView(R.id.mEditTextEmailAddress) EditText mEditTextEmailAddress;
    @BindView(R.id.mEdiTextCompanyName)
    AutoCompleteTextView mEdiTextCompanyName;
    /**
     * Backs the company name autocomplete; onItemClick indexes into it by the tapped position.
     */
    List<Location> locations;
    /**
     * Set together with longitude from the request 1 result; both stay 0.0 until an address is
     * picked, and are sent as strings.
     */
    private double latitude;
    @BindView(R.id.etDistributor)
    TextInputLayout etDistributor;
    @BindView(R.id.mEdiTextDistributor)
    EditText mEdiTextDistributor;
    @BindView(R.id.mEditText_mobile_number) EditText mEditTetMobileNumber;
    @BindView(R.id.recyclerViewDistributor)
    RecyclerView recyclerViewDistributor;
    private double longitude;
    /**
     * Mirrors the other-branches checkbox and is sent with every save.
     */
    private boolean hasOtherBranches = false;
    /**
     * Row whose address picker is open; set in pickAddress and read when request 2 returns.
     */
    private int branchIndex;
    /**
     * Branch rows shared with the branch adapter, which is built over this same list; the add-more
     * handler stops adding at 10 rows.
     */
    private ArrayList<ClientBranches> branches = new ArrayList<>();
    private ClientBranchesAdapter branchesAdapter;
    /**
     * Empty until a distributor is tapped; choosing the distributor kind empties it again.
     */
    private String distributorId = "";
    @BindView(R.id.layoutClient)
    LinearLayout layoutClient;
    @BindView(R.id.mEdiTextUserName) EditText mEdiTextUserName;
    @BindView(R.id.mEdiTextPassword) EditText mEdiTextPassword;
    @BindView(R.id.inputPassword)
    TextInputLayout inputPassword;
    @BindView(R.id.inputUserName)
    TextInputLayout inputUserName;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.radioRetailer)
    RadioButton radioRetailer;
    @BindView(R.id.radioDistributor)
    RadioButton radioDistributor;
    /**
     * Full distributor list from showDistributorList; null before it arrives, which
     * filterDistributors checks for.
     */
    private ArrayList<DistForCompany> distributors;
    // 0 = retailer, 1 = distributor
    private int clientKind = 0;
    /**
     * Read from preferences in onCreate: 2 retitles the screen as a store, 3, 4 or 5 enable the
     * retailer/distributor choice, and 4 also makes the progress helpers toggle the save-and-task
     * button.
     */
    int companyType;
    /**
     * Camera thumbnail from request 1888; encoded only at submit time, and an empty string is sent
     * when it is null.
     */
    private Bitmap visitingCardBitmap;

    /**
     * Creates a new adapter on every call, with this activity as the pick-address listener, so a
     * tapped branch row comes back through pickAddress.
     */
    private void setupBranchesList(ArrayList<ClientBranches> branchesList) {
        try {
            branchesAdapter = new ClientBranchesAdapter(this, branchesList, this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            addressRecyclerView.setLayoutManager(linearLayoutManager);
            addressRecyclerView.setAdapter(branchesAdapter);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_client);
        // Must run before any bound view is touched below; the fields are null until binding.
        ButterKnife.bind(this);
        try {
            addClientModel = new AddClientModel(this, this);
            clientListModel = new ClientListModel(this);
            // Fires the model's list request early; its results come back through the
            // AddClientView callbacks.
            addClientModel.getClientList();
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("");
            recyclerViewClientType.setVisibility(View.GONE);
            // The preference comes back as an object and is cast to int here; if this line throws,
            // companyType keeps its default 0.
            companyType = (int) AppUtils.getPreference(this, "COMPANY_TYPE", 1);
            if (companyType == 2) {
                getSupportActionBar().setTitle(getString(R.string.lbl_add_store));
            } else {
                getSupportActionBar().setTitle(getString(R.string.lbl_add_client));
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            AppUtils.hideKeyboard(this);
            addressRecyclerView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            mTextViewAddMoreBranches.setVisibility(View.GONE);
            // Company and user ids are cast to String and reused by every later model call.
            companyId = (String) AppUtils.getPreference(this, "COMPANY_ID", 2);
            userId = (String) AppUtils.getPreference(this, "USER_ID", 2);
            progressBar.setVisibility(View.GONE);
            mCheckBoxClientAndTask.setVisibility(View.GONE);
            inputPassword.setVisibility(View.GONE);
            inputUserName.setVisibility(View.GONE);
            // A tapped suggestion is handled by onItemClick, which fills in the name.
            mEdiTextCompanyName.setOnItemClickListener(this);
            // The result arrives in clientList, which attaches the suggestion adapter.
            clientListModel.getClientList(userId, companyId);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }

        // Runs outside the try, so it still executes if setup above failed; with companyType left
        // at 0 it takes the else branch and hides the distributor controls.
        if (companyType == 3 || companyType == 4 || companyType == 5) {
            mCheckBoxClientAndTask.setVisibility(View.VISIBLE);
            radioGroup.setVisibility(View.VISIBLE);
            // Retailer is the default, which matches clientKind starting at 0 and keeps the
            // distributor field visible.
            radioRetailer.setChecked(true);
            radioDistributor.setChecked(false);
            etDistributor.setVisibility(View.VISIBLE);
            recyclerViewDistributor.setVisibility(View.GONE);
            // Switching kinds keeps the view and state in step: retailer shows the distributor
            // field, distributor hides it and empties distributorId so no earlier pick is sent;
            // both keep the login inputs hidden.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    switch (i) {
                        case R.id.radioRetailer:
                            clientKind = 0;
                            etDistributor.setVisibility(View.VISIBLE);
                            recyclerViewDistributor.setVisibility(View.GONE);
                            inputPassword.setVisibility(View.GONE);
                            inputUserName.setVisibility(View.GONE);
                            break;
                        case R.id.radioDistributor:
                            distributorId = "";
                            clientKind = 1;
                            etDistributor.setVisibility(View.GONE);
                            mEdiTextUserName.requestFocus();
                            recyclerViewDistributor.setVisibility(View.GONE);
                            inputPassword.setVisibility(View.GONE);
                            inputUserName.setVisibility(View.GONE);
                            break;
                    }
                    AppUtils.hideKeyboard(AddNewClientActivity.this);
                }
            });
        } else {
            radioGroup.setVisibility(View.GONE);
            etDistributor.setVisibility(View.GONE);
            recyclerViewDistributor.setVisibility(View.GONE);
        }
        // Starts hidden; for company type 4 the progress helpers show and hide it along with the
        // save button.
        mButtonSaveCreateTask.setVisibility(View.GONE);
    }


    /**
     * Builds a fresh adapter over the given list each time, with this activity as the click
     * listener, so a tapped type comes back through onClickClientType.
     */
    private void setupClientTypeList(ArrayList<ClientType> clientTypes) {
        try {
            ClientTypeAdapter clientTypeAdapter = new ClientTypeAdapter(this, clientTypes, this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recyclerViewClientType.setLayoutManager(linearLayoutManager);
            recyclerViewClientType.setAdapter(clientTypeAdapter);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * This activity is the selection listener, so a tapped row reaches onDistributorSelected;
     * visibility of the list is left to the callers.
     */
    private void setupDistributorList(ArrayList<DistForCompany> distributorList) {
        DistributorListAdapter distributorListAdapter = new DistributorListAdapter(this, distributorList, this);
        recyclerViewDistributor.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewDistributor.setAdapter(distributorListAdapter);
    }

    /**
     * submit is 1 for a plain save and 2 for save-and-task. Checks run in order: network, company
     * name, contact person, client type, address, then the distributor for retailers. The first
     * failure hides progress and shows its message, so with a name but no contact person the user
     * sees only the contact person error.
     */
    private void submitClient(int submit) {
        // Sent as the visiting card when no photo was taken.
        String encodedImage = "";
        if (AppUtils.isNetworkAvailable(this)) {
            String companyName = mEdiTextCompanyName.getText().toString();
            String companyAddress = mAutoCompletedAddress.getText().toString();
            String userName = mEdiTextUserName.getText().toString();
            String password = mEdiTextPassword.getText().toString();
            String contactPerson = mEdiTextContactPerson.getText().toString();
            String emailAddress = mEditTextEmailAddress.getText().toString();
            String visitingCard;
            String mobileNumber = mEditTetMobileNumber.getText().toString();
            String gstNumber = mEdiTextGSTNumber.getText().toString();
            // The bitmap is encoded only here, at submit time, not when the photo arrives.
            if (visitingCardBitmap != null) {
                visitingCard = AppUtils.encodeBitmap(visitingCardBitmap);
            } else {
                visitingCard = encodedImage;
            }
            if (!companyName.equals("") || !companyName.isEmpty()) {
                if (!contactPerson.equals("") || !contactPerson.isEmpty()) {
                    // Rejects both an unpicked type and a query that matched nothing, since
                    // filterClientTypes sets the id to null in that case.
                    if ("0".equals(clientTypeId) || clientTypeId == null) {
                        hideProgress();
                        AppUtils.showMessage(this, getResources().getString(R.string.invalid_client_type));
                    } else {
                        if (!companyAddress.equals("")) {
                            // Progress goes up before the model call; the error paths hide it
                            // again, and showErrorMessage restores the save button after a failed
                            // request.
                            showProgress();
                            // Only these company types offer the retailer/distributor choice, so
                            // only they branch on clientKind.
                            if (companyType == 3 || companyType == 4 || companyType == 5) {
                                switch (clientKind) {
                                    case 0:
                                        // A retailer must be tied to a distributor; distributorId
                                        // still holds the empty value it starts with, so the save
                                        // stops here with the progress hidden again.
                                        if (distributorId == "") {
                                            hideProgress();
                                            AppUtils.showMessage(this, "Select distributor.");
                                            return;
                                        }
                                        if (submit == 1) {
                                            // saveClient takes the GST number as its last
                                            // argument, while saveClientAndTask has no GST
                                            // argument.
                                            addClientModel.saveClient(clientKind, distributorId, userId, contactPerson, emailAddress, clientTypeId, companyId, mobileNumber, String.valueOf(longitude), String.valueOf(latitude), companyName, companyAddress, AppUtils.getCurrentDate(), branches, hasOtherBranches, visitingCard, userName, password, gstNumber);
                                        } else if (submit == 2) {
                                            addClientModel.saveClientAndTask(clientKind, distributorId, userId, contactPerson, emailAddress, clientTypeId, companyId, mobileNumber, String.valueOf(longitude), String.valueOf(latitude), companyName, companyAddress, AppUtils.getCurrentDate(), branches, hasOtherBranches, visitingCard, userName, password);
                                        }
                                        break;
                                    // A distributor needs no parent distributor, so it is
                                    // submitted with the distributorId that choosing this kind
                                    // emptied.
                                    case 1:
                                        if (submit == 1) {
                                            addClientModel.saveClient(clientKind, distributorId, userId, contactPerson, emailAddress, clientTypeId, companyId, mobileNumber, String.valueOf(longitude), String.valueOf(latitude), companyName, companyAddress, AppUtils.getCurrentDate(), branches, hasOtherBranches, visitingCard, userName, password, gstNumber);
                                        } else if (submit == 2) {
                                            addClientModel.saveClientAndTask(clientKind, distributorId, userId, contactPerson, emailAddress, clientTypeId, companyId, mobileNumber, String.valueOf(longitude), String.valueOf(latitude), companyName, companyAddress, AppUtils.getCurrentDate(), branches, hasOtherBranches, visitingCard, userName, password);
                                        }
                                        break;
                                }
                            } else {
                                // Other company types never see the radio group, so clientKind
                                // stays 0 and the distributor id is sent as an empty string; this
                                // path always uses saveClient even when submit is 2.
                                addClientModel.saveClient(clientKind, "", userId, contactPerson, emailAddress, clientTypeId, companyId, mobileNumber, String.valueOf(longitude), String.valueOf(latitude), companyName, companyAddress, AppUtils.getCurrentDate(), branches, hasOtherBranches, visitingCard, userName, password, gstNumber);
                            }
                        } else {
                            hideProgress();
                            AppUtils.showMessage(this, getString(R.string.company_address));
                        }
                    }
                } else {
                    hideProgress();
                    AppUtils.showMessage(this, getString(R.string.invalid_contact_person));
                }
            } else {
                hideProgress();
                AppUtils.showMessage(this, getString(R.string.invalid_company_name));
            }
        } else {
            AppUtils.showMessage(this, getString(R.string.no_internet_connection));
        }
    }

    /**
     * Shares clientTypes with showClientTypes. An empty query hides the list and reattaches the
     * full list. Otherwise it does a case-insensitive substring match: with types "Retail" and
     * "Wholesale", the query "SALE" keeps only "Wholesale". A query such as "xyz" sets an error on
     * the field and clears clientTypeId.
     */
    private void filterClientTypes(String query) {
        try {
            if (query == null || query.isEmpty()) {
                recyclerViewClientType.setVisibility(View.GONE);
                setupClientTypeList(clientTypes);
            } else {
                filteredClientTypes = new ArrayList<>();
                // Before the types are loaded by showClientTypes, typing filters nothing and sets
                // no error.
                if (clientTypes != null) {
                    for (int i = 0; i < clientTypes.size(); i++) {
                        // The list is made visible inside the loop, so it only appears when there
                        // is at least one type to check.
                        recyclerViewClientType.setVisibility(View.VISIBLE);
                        if (clientTypes.get(i).getType().toLowerCase().contains(query.toLowerCase())) {
                            filteredClientTypes.add(clientTypes.get(i));
                        }
                    }
                    if (filteredClientTypes.isEmpty() && filteredClientTypes.size() == 0) {
                        etClientType.setError("Entered client type does not exist.");
                        recyclerViewClientType.setVisibility(View.GONE);
                        // Clearing the id means an earlier pick no longer counts once the text
                        // stops matching any type.
                        clientTypeId = null;
                    } else {
                        setupClientTypeList(filteredClientTypes);
                        // Clears the error left by an earlier query that matched nothing.
                        etClientType.setError(null);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Needs distributors set by showDistributorList; until then the list is null. Matching is
     * case-insensitive substring.
     */
    private void filterDistributors(String query) {
        if (distributors == null) {
            return;
        }
        ArrayList<DistForCompany> filteredDistributors = new ArrayList<>();
        for (int i = 0; i < distributors.size(); i++) {
            if (distributors.get(i).getName().toLowerCase().contains(query.toLowerCase())) {
                filteredDistributors.add(distributors.get(i));
            }
        }
        // Attaches the result even when it is empty, so a query with no match shows an empty list
        // instead of the earlier matches.
        setupDistributorList(filteredDistributors);
    }

    /**
     * Reads the text from the field itself rather than from the callback arguments.
     */
    @OnTextChanged(R.id.mEdiTextClientType)
    public void onJobTypeSearch(CharSequence s, int start, int before) {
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
     * Called by the client type adapter when a row is tapped.
     */
    @Override
    public void onClickClientType(String clientType, String id) {
        try {
            AppUtils.hideKeyboard(this);
            etClientType.setError(null);
            clientTypeId = id;
            // setText fires onJobTypeSearch right away, and its filter can make the list visible
            // again, so the list has to be hidden after this line and not before it.
            mEdiTextClientType.setText(clientType);
            recyclerViewClientType.setVisibility(View.GONE);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Reloads the type list before showing the message; showClientTypes then replaces the stored
     * list and shows it.
     */
    @Override
    public void showDuplicateError(String s) {
        try {
            addClientModel.getClientTypeList();
            AppUtils.showMessage(this, s);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Same as showDuplicateError: reloads the client type list and shows the message.
     */
    @Override
    public void showSuccessMessage(String s) {
        try {
            addClientModel.getClientTypeList();
            AppUtils.showMessage(this, s);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    @Override
    public void showBranches(ArrayList<ClientBranches> branches) {

    }

    @Override
    public void onNetConnectionError() {
        AppUtils.showMessage(this, getString(R.string.no_internet_connection));
    }

    /**
     * Shows the generic try-again text instead of s, and brings back the save button that
     * showProgress hid.
     */
    @Override
    public void showErrorMessage(String s) {
        progressBar.setVisibility(View.GONE);
        mButtonSave.setVisibility(View.VISIBLE);
        AppUtils.showMessage(this, getString(R.string.try_again));
    }

    /**
     * Bound only to the client type field, where losing focus hides that field's suggestion list.
     */
    @OnFocusChange(R.id.mEdiTextClientType)
    public void onCompanyAddressSearch(View v, boolean hasFocus) {
        try {
            switch (v.getId()) {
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
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Hides the distributor list when its field loses focus, so it does not stay open over the
     * form.
     */
    @OnFocusChange(R.id.mEdiTextDistributor)
    public void onFocusChange(View view, boolean hasFocus) {
        if (view.getId() == R.id.mEdiTextDistributor && !hasFocus) {
            recyclerViewDistributor.setVisibility(View.GONE);
        }
    }

    /**
     * The adapter hands back a plain object, which must be a DistForCompany for this cast to
     * succeed.
     */
    @Override
    public void onDistributorSelected(Object distributor) {
        AppUtils.hideKeyboard(this);
        DistForCompany dataModel = (DistForCompany) distributor;
        recyclerViewDistributor.setVisibility(View.GONE);
        distributorId = dataModel.getId();
        // setText triggers onDistributorChange, which refilters the list by the chosen name; the
        // list stays hidden because setupDistributorList does not change visibility.
        mEdiTextDistributor.setText(dataModel.getName());
    }

    /**
     * Called on each edit of the distributor field; it changes only the list contents, while
     * tapping the field opens or closes the list.
     */
    @OnTextChanged(R.id.mEdiTextDistributor)
    public void onDistributorChange(CharSequence s, int start, int before) {
        String query = mEdiTextDistributor.getText().toString();
        if (query != null && query != "") {
            filterDistributors(query);
        } else {
            setupDistributorList(distributors);
        }
    }

    /**
     * Swaps the save button for the spinner so a second tap cannot start another save while one is
     * in progress.
     */
    private void showProgress() {
        try {
            progressBar.setVisibility(View.VISIBLE);
            mButtonSave.setVisibility(View.GONE);
            if(companyType==4){
                mButtonSaveCreateTask.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * The reverse of showProgress; it is public and is called on every validation failure in
     * submitClient.
     */
    public void hideProgress() {
        try {
            progressBar.setVisibility(View.GONE);
            mButtonSave.setVisibility(View.VISIBLE);
            if(companyType==4){
                mButtonSaveCreateTask.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * One handler dispatches all the bound clicks by view id.
     */
    @SuppressWarnings("all")
    @OnClick({R.id.mTextViewAddClient, R.id.mButtonSave, R.id.txtPickAddress, R.id.mTextViewVisitingCard, R.id.mTextViewAddMoreBranches})
    public void setOnClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.mTextViewVisitingCard:
                    if (AppUtils.isNetworkAvailable(this)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // Without the camera permission the tap only asks for it with request
                            // code 100; after granting, a second tap opens the camera with request
                            // 1888.
                            if (checkSelfPermission(Manifest.permission.CAMERA)
                                    != PackageManager.PERMISSION_GRANTED) {
                                requestPermissions(new String[]{Manifest.permission.CAMERA},
                                        100);
                            } else {
                                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                startActivityForResult(takePictureIntent, 1888);
                            }
                        }
                    } else {
                        AppUtils.showMessage(this, getString(R.string.no_internet_connection));
                    }
                    break;
                // Shows the branch lists and adds a blank row: the first goes at index 0, and
                // later ones go at index 1, so with 3 rows a new one becomes the second row and
                // the rest shift down. Nothing is added once there are 10 rows.
                case R.id.mTextViewAddMoreBranches:
                    recyclerView.setVisibility(View.VISIBLE);
                    addressRecyclerView.setVisibility(View.VISIBLE);
                    if (branches.size() == 0 && branches.isEmpty()) {
                        ClientBranches clientBranches = new ClientBranches();
                        branches.add(0, clientBranches);
                        setupBranchesList(branches);
                    } else {
                        if (branches.size() < 10) {
                            ClientBranches clientBranches = new ClientBranches();
                            branches.add(1, clientBranches);
                            setupBranchesList(branches);
                            branchesAdapter.notifyItemInserted(1);
                        }
                    }
                    break;
                case R.id.mTextViewAddClient:
                    if (AppUtils.isNetworkAvailable(this)) {
                        // Asks the model to create a client type for this company; the reply comes
                        // back through showSuccessMessage or showDuplicateError.
                        addClientModel.createClientType(companyId);
                    } else {
                        AppUtils.showMessage(this, getString(R.string.no_internet_connection));
                    }
                    break;
                case R.id.mButtonSave:
                    // The checkbox decides between submitClient(2), save with task, and
                    // submitClient(1), plain save.
                    if (mCheckBoxClientAndTask.isChecked()) {
                        submitClient(2);
                    } else {
                        submitClient(1);
                    }
                    break;
                case R.id.txtPickAddress:
                    if (AppUtils.isNetworkAvailable(this)) {
                        // Opens the map picker directly when the permission is held; otherwise the
                        // request is made and the user has to tap again.
                        requestLocationPermission();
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
     * Checking the box shows the branch section and adds one blank row if there are none.
     * Unchecking it empties the shared list in place, so the adapter built over it is refreshed
     * and a later save sends an empty list with hasOtherBranches false.
     */
    @OnCheckedChanged(R.id.mCheckBoxOtherBranch)
    public void setOnOtherBranchesChecked(CompoundButton view, boolean isChecked) {
        try {
            if (isChecked) {
                hasOtherBranches = true;
                recyclerView.setVisibility(View.VISIBLE);
                addressRecyclerView.setVisibility(View.VISIBLE);
                mTextViewAddMoreBranches.setVisibility(View.VISIBLE);
                if (branches.size() == 0 && branches.isEmpty()) {
                    ClientBranches clientBranches = new ClientBranches();
                    branches.add(0, clientBranches);
                    setupBranchesList(branches);
                }
            } else {
                hasOtherBranches = false;
                recyclerView.setVisibility(View.GONE);
                branches.clear();
                if (branchesAdapter != null) {
                    branchesAdapter.notifyDataSetChanged();
                }
                addressRecyclerView.setVisibility(View.GONE);
                mTextViewAddMoreBranches.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());

        }
    }

    /**
     * Acts only on ACTION_UP, so a single tap triggers it once; returning false lets the field
     * still take focus and place the cursor.
     */
    @OnTouch({R.id.mEdiTextAddress, R.id.mEdiTextClientType})
    public boolean setOnTouchClientType(View view, MotionEvent event) {
        try {
            if (event.getAction () == MotionEvent.ACTION_UP) {
                switch (view.getId()) {
                    case R.id.mEdiTextAddress:
                        requestLocationPermission();
                        break;
                    case R.id.mEdiTextClientType:
                        try {
                            if (AppUtils.isNetworkAvailable(this)) {
                                // Each tap on the field fetches the type list again. showClientTypes then stores
                                // it and shows the list.
                                addClientModel.getClientTypeList();
                            } else {
                                AppUtils.showMessage(this, getString(R.string.no_internet_connection));
                            }
                        } catch (Exception e) {
                            Log.e("Exception ", e.getMessage());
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
     * Each tap on the distributor field opens or closes its list; returning false leaves normal
     * editing in place.
     */
    @OnTouch(R.id.mEdiTextDistributor)
    public boolean setOnTouchEdiTextView(View view, MotionEvent event) {
        try {
            if (event.getAction () == MotionEvent.ACTION_UP) {
                if (view.getId() == R.id.mEdiTextDistributor) {
                    if (recyclerViewDistributor.getVisibility() == View.VISIBLE) {
                        recyclerViewDistributor.setVisibility(View.GONE);
                    } else if (recyclerViewDistributor.getVisibility(
                    ) == View.GONE) {
                        recyclerViewDistributor.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
        return false;
    }

    /**
     * Without fine location it asks for camera, coarse and fine location under request code 1 and
     * shows a toast, so the user has to trigger the picker again afterwards. With the permission
     * it opens the map picker, whose result comes back as request 1.
     */
    public void requestLocationPermission() {
        try {
            int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                int hasPermissionRequestCode = 1;
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, hasPermissionRequestCode);
                Toast.makeText(this, getString(R.string.need_location_permission_message), Toast.LENGTH_LONG).show();
            } else {
                Intent intent = new Intent(this, GoogleLocationActivity.class);
                startActivityForResult(intent, 1);
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }


    /**
     * Dispatches on request code: 1 is the main address, 2 a branch address, and 1888 the camera.
     * Any exception, such as a missing or unparsable coordinate, is logged and the result is
     * dropped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            switch (requestCode) {
                case 1:
                    if (resultCode == Activity.RESULT_OK) {
                        String address = data.getStringExtra("address");
                        // The picker returns coordinates as strings; if latitude parses and
                        // longitude fails, latitude alone is updated and the address text is left
                        // as it was.
                        latitude = Double.parseDouble(data.getStringExtra("latitude"));
                        longitude = Double.parseDouble(data.getStringExtra("longitude"));

                            mAutoCompletedAddress.setText(address);

                    }
                    break;
                case 2:
                    // Reads the picked branch address and its coordinates, which are stored on the
                    // row as strings.
                    String address = data.getStringExtra("address");
                    double branchLat = Double.parseDouble(data.getStringExtra("latitude"));
                    double branchLng = Double.parseDouble(data.getStringExtra("longitude"));
                    ClientBranches clientBranches = new ClientBranches();
                    clientBranches.setBranchAddress(address);
                    clientBranches.setBranchlat(String.valueOf(branchLat));
                    clientBranches.setBranchlng(String.valueOf(branchLng));
                    // Returns early if the branch list was emptied while the picker was open, for
                    // example by unchecking other branches.
                    if (branches.isEmpty() && branches.size() == 0) {
                        return;
                    } else {
                        // Carries over the contact, email, ids and contact person already on the
                        // row, so only the address and coordinates are replaced.
                        if (branches.get(branchIndex).getContactNumber() != null)
                            clientBranches.setContactNumber(branches.get(branchIndex).getContactNumber());
                        if (branches.get(branchIndex).getEmail() != null)
                            clientBranches.setEmail(branches.get(branchIndex).getEmail());
                        if (branches.get(branchIndex).getBranchContactPerson() != null)
                            clientBranches.setBranchContactPerson(branches.get(branchIndex).getBranchContactPerson());
                        if (branches.get(branchIndex).getBranchId() != null)
                            clientBranches.setBranchId(branches.get(branchIndex).getBranchId());
                        if (branches.get(branchIndex).getMasterId() != null)
                            clientBranches.setMasterId(branches.get(branchIndex).getMasterId());
                        // Replaces the row in place in the list the adapter shares, then redraws
                        // only that position.
                        branches.set(branchIndex, clientBranches);
                        branchesAdapter.notifyItemChanged(branchIndex, clientBranches);
                    }
                    break;
                case 1888:
                    // A capture intent with no output location returns a small thumbnail in the
                    // "data" extra, which is what is read here.
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        Bundle extras = data.getExtras();
                        if (extras == null) {
                            return;
                        }
                        visitingCardBitmap = (Bitmap) data.getExtras().get("data");
                        visitingCardImageView.setVisibility(View.VISIBLE);
                        visitingCardImageView.setImageBitmap(visitingCardBitmap);
                    }
                    break;
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Stores the list for filterClientTypes and shows it. This runs both after the initial fetch
     * and after each reload triggered by a tap or a type creation.
     */
    @Override
    public void showClientTypes(ArrayList<ClientType> clientTypes) {
        try {
            recyclerViewClientType.setVisibility(View.VISIBLE);
            this.clientTypes = clientTypes;
            setupClientTypeList(clientTypes);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());

        }
    }

    /**
     * Closes the screen first and then shows the message using this activity as context; the model
     * calls it after a save.
     */
    @Override
    public void showMessage(String message) {
        try {
            onBackPressed();
            AppUtils.showMessage(this, message);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    @Override
    public void showClientDetails(int distributionFlag, String visitingCard, String type, String id, String name, String person,
                   String email, String number, String address, String distName, String distId, String distLogin, String distPassword, String gst) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Called by the branch adapter with the row position. Without fine location it only shows a
     * toast; with it, it opens the picker as request 2, which fills the row stored in branchIndex.
     */
    @Override
    public void pickAddress(int position) {
        try {
            branchIndex = position;
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, getString(R.string.need_location_permission_message), Toast.LENGTH_LONG).show();
            } else {
                Intent intent = new Intent(this, GoogleLocationActivity.class);
                startActivityForResult(intent, 2);
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            // The toolbar up arrow behaves the same as the back button.
            if (id == android.R.id.home) {
                onBackPressed();
                return true;
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps the list so onItemClick can resolve a tapped position, and attaches a new suggestion
     * adapter each time the list arrives.
     */
    @Override
    public void clientList(ArrayList<Location> locations) {
        this.locations = locations;
        AutoClientAdapter autoClientAdapter = new AutoClientAdapter(AddNewClientActivity.this, locations);
        mEdiTextCompanyName.setAdapter(autoClientAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position is used directly as an index into locations to fetch the name.
        Location location = locations.get(position);
        mEdiTextCompanyName.setText(location.getName());
        AppUtils.hideKeyboard(this);
    }

    /**
     * Stores the full list for filterDistributors and shows it without changing the list's
     * visibility.
     */
    @Override
    public void showDistributorList(ArrayList<DistForCompany> distributors) {
        this.distributors = distributors;
        setupDistributorList(distributors);
    }
}

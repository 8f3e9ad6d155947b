/*
 * Lets the user pick a store and a from/to date range, then opens CollectionListActivity with
 * storeId, fromDate and toDate in a Bundle. The fragment passes itself as callback to both models:
 * taps on the date fields go to reportModel, whose callbacks fill the date texts, and a tap on the
 * store field asks clientListModel for the company's clients, which come back through clientList.
 * The store list is kept in locations and narrowed as the user types. Any edit clears storeId, so
 * a store only counts if it is picked from the list after the last edit.
 */
package com.mirirex.module.activity.collections;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;
import butterknife.OnTouch;
import butterknife.Unbinder;

import com.mirirex.R;
import com.mirirex.module.adapter.ClientNamesAdapter;
import com.mirirex.module.adapter.datamodel.Location;
import com.mirirex.mvp.model.ClientListModel;
import com.mirirex.mvp.model.EmployeeMontlyReportModel;

import app.mvp.view.LocationCallback;
import app.mvp.view.TrackingCallback;

import utils.AppUtils;

import java.util.ArrayList;

public class HistoryCollectionFragment extends Fragment implements LocationCallback, ClientNamesAdapter.onSelectedName, TrackingCallback {

    @BindView(R.id.lblTeam)
    TextView lblTeam;
    @BindView(R.id.mEditTextStoreName)
    EditText mEditTextStoreName;
    @BindView(R.id.etInputLayout1)
    TextInputLayout etInputLayout1;
    @BindView(R.id.recyclerViewStore)
    RecyclerView recyclerViewStore;
    @BindView(R.id.mEdiTextFromDate)
    EditText mEdiTextFromDate;
    @BindView(R.id.mEditTextToDate)
    EditText mEditTextToDate;
    @BindView(R.id.mButtonProceed)
    Button mButtonProceed;
    private EmployeeMontlyReportModel reportModel;
    /**
     * locations is the full list last received; filteredLocations is rebuilt from it on every
     * keystroke.
     */
    private ArrayList<Location> locations, filteredLocations;
    ClientListModel clientListModel;
    private String companyId;
    /**
     * Stays null until a name is picked from the list, and is passed on as null if none was.
     */
    private String storeId = null;
    private Unbinder unbinder;

    public HistoryCollectionFragment() {
    }

    /**
     * Builds a new adapter on every call, so each filter result fully replaces what the list
     * shows.
     */
    private void populateStoreList(ArrayList<Location> locations) {
       ClientNamesAdapter adapter = new ClientNamesAdapter(getContext(),
                locations, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerViewStore.setLayoutManager(mLayoutManager);
        recyclerViewStore.setAdapter(adapter);
    }

    private void filterStoreNames(String storeName) {

        if (storeName == null && storeName.isEmpty()) {

            populateStoreList(locations);
            return;
        }

        // Until a client list has arrived there is nothing to filter against, so typing does
        // nothing.
        if (locations == null) {
            return;
        }
        // Keep only the stores whose name contains the typed text
        filteredLocations = new ArrayList<>();
        // Case-insensitive substring match: typing "mart" keeps "City Mart" and "Smart Shop" but
        // not "Bakery"; an empty query matches every name because contains("") is true.
        for (int u = 0; u < locations.size(); u++) {
            // The list is made visible only when there is at least one location to test.
            recyclerViewStore.setVisibility(View.VISIBLE);
            if (locations.get(u).getName().toLowerCase().contains(storeName.toLowerCase())) {
                filteredLocations.add(locations.get(u));
            }
        }

        populateStoreList(filteredLocations);
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection_history, container, false);
        // The returned Unbinder is kept so onDestroyView can detach the listeners bound here.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        reportModel = new EmployeeMontlyReportModel(getContext(), this);
        clientListModel = new ClientListModel(this);
        // Read here so the store-field tap can request clients for this company.
        companyId = (String) AppUtils.getPreference(getContext(), "COMPANY_ID", 2);
        String us_id = (String) AppUtils.getPreference(getContext(), "USER_ID", 2);
        int compType = (int) AppUtils.getPreference(getContext(), "COMPANY_TYPE", 1);
        ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void clientList(ArrayList<Location> locations) {
        // Kept as the base for filterStoreNames, which never changes this list.
        this.locations = locations;
        populateStoreList(locations);
        recyclerViewStore.setVisibility(View.VISIBLE);

    }

    @Override
    public void showRange(String date, String displayDate, int dayOfMonth, int monthOfYear, int year) {
        mEdiTextFromDate.setText(displayDate);
    }


    @Override
    public void showSummary(String date, String displayDate, int dayOfMonth, int monthOfYear, int year) {
        mEditTextToDate.setText(displayDate);
    }

    @OnFocusChange(value = R.id.mEditTextStoreName)
    public void onCompanyAddressSearch(View view, boolean hasFocus) {
        if (view.getId() ==R.id.mEditTextStoreName){
            // Leaving the store field hides the suggestion list.
            if (!hasFocus){
                recyclerViewStore.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onNameSelected(String companyName, String id, String companyAddress, String locationId, String companyType) {
        AppUtils.hideKeyboard(getActivity());
        // setText fires searchStoreName, which clears storeId and shows the filtered list; so
        // storeId must be set after this line and the list hidden again afterwards.
        mEditTextStoreName.setText(companyName);
        storeId = locationId;
        recyclerViewStore.setVisibility(View.GONE);
    }

    @OnClick(R.id.mButtonProceed)
    public void onViewClicked() {
        String fromDate = mEdiTextFromDate.getText().toString();
        String toDate = mEditTextToDate.getText().toString();
        // Only the dates are required; a missing store is sent as a null storeId.
        if (fromDate.equals("")|| toDate.equals(""))
            AppUtils.showMessage(getContext(), "Enter date.");
        else {
            Intent intent = new Intent(getContext(), CollectionListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("storeId", storeId);
            bundle.putString("fromDate", fromDate);
            bundle.putString("toDate", toDate);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @OnTextChanged(value = R.id.mEditTextStoreName, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void searchStoreName(CharSequence s, int start, int before, int count) {
        // Any typed change cancels an earlier pick until a name is chosen again from the list.
        storeId = null;
        filterStoreNames(mEditTextStoreName.getText().toString());

    }

    @OnTouch(value = {R.id.mEdiTextFromDate, R.id.mEditTextToDate, R.id.mEditTextStoreName})
    public boolean setOnTouchEdiTextView(View view, MotionEvent motionEvent) {


        // Acting only on ACTION_UP runs each request once per tap instead of on every move event.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            switch (view.getId()) {
                case R.id.mEditTextStoreName:
                    // Each tap on the store field requests the client list again.
                    clientListModel.getClientList("", companyId);
                    break;
                case R.id.mEdiTextFromDate:
                    reportModel.onSelectFromDate();
                    break;
                case R.id.mEditTextToDate:
                    reportModel.onSelectToDate();
                    break;
            }
        }
        // Returning false leaves the touch unconsumed, so the EditText still takes focus and
        // places the cursor as usual.
        return false;

    }

}

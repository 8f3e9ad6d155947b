/*
 * Collects filters for a product report (store, product group, team, member and a from/to date)
 * and opens ProductHistoryDetailsActivity with them. Each text field has a hidden RecyclerView of
 * suggestions. Touching a field asks a presenter or model for data. The matching callback
 * (clientList, showProductGroups, setTeams or setMemberList) keeps the full list and shows it, and
 * typing rebuilds the adapter from a filtered copy. Picking a row stores its id, writes its name
 * into the field and hides the list. Members are fetched per team, so a team must be picked before
 * a member.
 */
package com.mirirex.module.activity.reports.productreport;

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

import app.mvp.view.LocationCallback;
import app.mvp.view.TeamCallback;
import app.mvp.view.TeamMemberCallback;
import app.mvp.view.TrackMembersCallback;
import app.mvp.view.TrackingCallback;

import com.mirirex.R;
import com.mirirex.module.activity.addproduct.AddProductPresenter;
import com.mirirex.module.activity.addproduct.AddProductView;
import com.mirirex.module.activity.addproduct.StringHolder;
import com.mirirex.module.activity.productcatalog.ProductCatalogPresenter;
import com.mirirex.module.activity.productcatalog.ProductCatalogView;
import com.mirirex.module.adapter.ClientNamesAdapter;
import com.mirirex.module.adapter.ProductCategoryAdapter;
import com.mirirex.module.adapter.TrackTeamAdapter;
import com.mirirex.module.adapter.TrackTeamMemberAdapter;
import com.mirirex.module.adapter.datamodel.IndividualTrackTeamMembers;
import com.mirirex.module.adapter.datamodel.Location;
import com.mirirex.module.adapter.datamodel.ProductCatalog;
import com.mirirex.module.adapter.datamodel.Team;
import com.mirirex.module.adapter.datamodel.TeamMembers;
import com.mirirex.module.adapter.datamodel.UnitOfMeasurement;
import com.mirirex.mvp.model.ClientListModel;
import com.mirirex.mvp.model.EmployeeMontlyReportModel;
import com.mirirex.mvp.model.IndividualTrackTeamMemberModel;

import utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is the view for several presenters and models, and the click listener for all four
 * suggestion adapters, so every data callback and every row click arrives here.
 */
public class ProductMonthlyReportFragment extends Fragment implements AddProductView,
        ProductCategoryAdapter.onProductNameClick, ProductCatalogView, ClientNamesAdapter.onSelectedName, LocationCallback,
        TrackMembersCallback, TeamMemberCallback, TeamCallback, TrackTeamAdapter.onClickTeam,
        TrackTeamMemberAdapter.onTeamMemberClick,TrackingCallback
{

    @BindView(R.id.etInputLayout1)
    TextInputLayout etInputLayout1;
    @BindView(R.id.etInputLayout3)
    TextInputLayout etInputLayout3;
    @BindView(R.id.etInputLayout2)
    TextInputLayout etInputLayout2;
    @BindView(R.id.etInputLayout4)
    TextInputLayout etInputLayout4;

    @BindView(R.id.recyclerViewMembers)
    RecyclerView recyclerViewMembers;

    @BindView(R.id.mEditTextTeam)
    EditText mEditTextTeam;
    @BindView(R.id.mEditTextMemberName)
    EditText mEditTextMemberName;
    @BindView(R.id.recyclerViewStore)
    RecyclerView recyclerViewStore;
    @BindView(R.id.recyclerViewTeam)
    RecyclerView recyclerViewTeam;
    @BindView(R.id.lblTeamMember)
    TextView lblTeamMember;
    @BindView(R.id.lblTeam)
    TextView lblTeam;
    @BindView(R.id.mEditTextStoreName)
    EditText mEditTextStoreName;
    @BindView(R.id.mEditTextProductGroup)
    EditText mEditTextProductGroup;
    @BindView(R.id.recyclerViewProductGroup)
    RecyclerView recyclerViewProductGroup;
    @BindView(R.id.mEdiTextFromDate)
    EditText mEdiTextFromDate;
    @BindView(R.id.mEditTextToDate)
    EditText mEditTextToDate;
    @BindView(R.id.mButtonProceed)
    Button mButtonProceed;

    /**
     * Holds the full product group list from the last showProductGroups call; filtering reads from
     * it and never changes it.
     */
    private ArrayList<ProductCatalog> productCatalogList;
    private AddProductPresenter addProductPresenter;
    private IndividualTrackTeamMemberModel teamMemberModel;
    private ArrayList<Team> teamList;
    /**
     * Rebuilt from scratch on each product group filter pass and handed to a new adapter.
     */
    private ArrayList<ProductCatalog> filteredProductCatalogList;
    private ArrayList<TeamMembers> teamMemberList;
    private ArrayList<Location> filteredLocationList;

    private String companyId;
    private int companyType;
    private ClientListModel clientListModel;
    private ArrayList<Location> locationList;

    private String userId;

    /**
     * Stays null until a member row is clicked, and goes back to null whenever a new team is
     * picked. It is sent as-is in the report extras.
     */
    private String selectedMemberId=null;
    private String selectedStoreId=null;
    /**
     * Keeps the int default of 0 until a product group row is clicked.
     */
    private int selectedProductGroupId;
    private EmployeeMontlyReportModel monthlyReportModel;
    /**
     * Both stay empty until the date callbacks fill them; onViewClicked refuses to proceed while
     * either is still empty.
     */
    private String fromDate="",toDate="";
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /*Inflate the layout*/
        rootView = inflater.inflate(R.layout.fragment_monthly_product_report, container, false);

        /*Bind the views*/
        ButterKnife.bind(ProductMonthlyReportFragment.this, rootView);

        // The team, store and report requests below are made with these stored ids.
        companyId = (String) AppUtils.getPreference(getContext(),"COMPANY_ID", 2);
        userId = (String) AppUtils.getPreference(getContext(), "USER_ID", 2);
        // The store lookup later branches on this value being 1.
        companyType= (int) AppUtils.getPreference(getContext(),"COMPANY_TYPE", 1);
        // The fragment itself is passed as all three callbacks, so team and member results come
        // back through setTeams and setMemberList.
        teamMemberModel= new IndividualTrackTeamMemberModel(this,this,this);
        addProductPresenter = new AddProductPresenter(getContext(), this);

        ProductCatalogPresenter productCatalogPresenter= new ProductCatalogPresenter(getContext(),this);

        clientListModel= new ClientListModel(this);
        monthlyReportModel= new EmployeeMontlyReportModel(getContext(),this);

        // All four suggestion lists start hidden and are shown only once data arrives or typing
        // filters them.
        recyclerViewStore.setVisibility(View.GONE);
        recyclerViewProductGroup.setVisibility(View.GONE);
        recyclerViewMembers.setVisibility(View.GONE);
        recyclerViewTeam.setVisibility(View.GONE);

        etInputLayout1.setHint(getString(R.string.lbl_select_store));
        etInputLayout2.setHint(getString(R.string.lbl_select_product_group));
        etInputLayout3.setHint(getString(R.string.lbl_select_team));

        return rootView;
    }


    /**
     * A new adapter is built on every call rather than updating the old one, so each filter pass
     * replaces the whole list shown.
     */
    private void populateProductGroups(ArrayList<ProductCatalog> productGroupList)
    {
        ProductCategoryAdapter productCategoryAdapter = new ProductCategoryAdapter(this.getContext(),
                productGroupList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerViewProductGroup.setLayoutManager(layoutManager);
        recyclerViewProductGroup.setAdapter(productCategoryAdapter);
    }

    private void populateStores(ArrayList<Location> stores){
        ClientNamesAdapter clientNamesAdapter = new ClientNamesAdapter(this.getContext(), stores, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerViewStore.setLayoutManager(layoutManager);
        recyclerViewStore.setAdapter(clientNamesAdapter);

    }

    private void populateTeams(ArrayList<Team> teams){
        TrackTeamAdapter teamAdapter = new TrackTeamAdapter(this.getContext(), teams, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerViewTeam.setLayoutManager(layoutManager);
        recyclerViewTeam.setAdapter(teamAdapter);

    }
    private void populateMembers(ArrayList<TeamMembers> members){
        TrackTeamMemberAdapter trackTeamMemberAdapter = new TrackTeamMemberAdapter(this.getContext(), members, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerViewMembers.setLayoutManager(layoutManager);
        recyclerViewMembers.setAdapter(trackTeamMemberAdapter);

    }

    /**
     * Matching is a case-insensitive substring test on the group name. For example, typing "mil"
     * keeps a group named "Milk Products". Empty text is contained in every name, so it keeps
     * every entry.
     */
    private void filterProductGroups(String s)
    {
       ArrayList<ProductCatalog> productCatalogListToShow;
        /*If the filter text is empty show the full list*/
        if (s == null && s.isEmpty())
            productCatalogListToShow = productCatalogList;
        else
        {
            // Before any groups have loaded, typing changes nothing.
            if (productCatalogList != null)
            {
                filteredProductCatalogList = new ArrayList<>();
                for (int i = 0; i < productCatalogList.size(); i++)
                {
                    // The list is made visible only inside the loop, so an empty source list
                    // leaves its visibility as it was.
                    recyclerViewProductGroup.setVisibility(View.VISIBLE);
                    if (productCatalogList.get(i).getProductGroupName().toLowerCase().contains(s.toLowerCase()))
                        filteredProductCatalogList.add(productCatalogList.get(i));
                }

                productCatalogListToShow = filteredProductCatalogList;
            } else {
                return;
            }
        }

        /* Show the product groups here */
        populateProductGroups(productCatalogListToShow);
    }
    /**
     * Works like filterProductGroups, but matches on the location name and feeds the store list.
     */
    private void filterStores(String s)
    {
       ArrayList<Location> storesToShow;
        /*If the filter text is empty show the full list*/
        if (s == null && s.isEmpty())
            storesToShow = locationList;
        else
        {
            if (locationList != null)
            {
                filteredLocationList = new ArrayList<>();
                for (int i = 0; i < locationList.size(); i++)
                {
                    recyclerViewStore.setVisibility(View.VISIBLE);
                    if (locationList.get(i).getName().toLowerCase().contains(s.toLowerCase()))
                        filteredLocationList.add(locationList.get(i));
                }

                storesToShow = filteredLocationList;
            } else {
                return;
            }
        }

        /* Show the stores here */
        populateStores(storesToShow);
    }


    /**
     * Matches only on the member's last name, case-insensitively. Nothing happens until
     * setMemberList has stored a non-empty list.
     */
    private void filterMembers(String s)
    {
        if (teamMemberList!=null && !teamMemberList.isEmpty()){
            /*If the filter text is empty show the full list*/
            if (s == null && s.isEmpty()){
                populateMembers(teamMemberList);
                recyclerViewMembers.setVisibility(View.VISIBLE);
            }

            else
            {
                ArrayList<TeamMembers> filterTeamMemberList = new ArrayList<>();
                if (teamMemberList != null)
                {   for (int i = 0; i < teamMemberList.size(); i++)
                {
                    recyclerViewMembers.setVisibility(View.VISIBLE);
                    if (teamMemberList.get(i).getMemberlastname().toLowerCase().contains(s.toLowerCase()))
                        filterTeamMemberList.add(teamMemberList.get(i));
                }
                    populateMembers(filterTeamMemberList);

            }
            }
        }
    }

    /**
     * Matches on team name. When nothing matches, the list is hidden and the previous adapter
     * stays attached, so the stale rows reappear if the list is shown again without refiltering.
     */
    private void filterTeams(String s)
    {
        if (teamList!=null && !teamList.isEmpty()){
            /*If the filter text is empty show the full list*/
            if (s == null && s.isEmpty()){
                mEditTextMemberName.setText("");
                populateTeams(teamList);
            }
            else
            {
                ArrayList<Team> filteredTeamList = new ArrayList<>();
                if (teamList != null)
                {
                    for (int i = 0; i < teamList.size(); i++)
                    {
                        recyclerViewTeam.setVisibility(View.VISIBLE);
                        if (teamList.get(i).getTeamname().toLowerCase().contains(s.toLowerCase()))
                            filteredTeamList.add(teamList.get(i));
                    }
                    if (filteredTeamList.isEmpty() || filteredTeamList.size()==0){
                        recyclerViewTeam.setVisibility(View.GONE);

                    }else {
                        populateTeams(filteredTeamList);
                    }

                }
            }
        }
    }

    @Override
    public void showProductGroups(ArrayList<ProductCatalog> productCatalogList)
    {
        // The full list is kept here so that later typing can filter against it.
        this.productCatalogList = productCatalogList;
        populateProductGroups(productCatalogList);
        recyclerViewProductGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void clientList(ArrayList<Location> locationArrayList) {
        // Stores the full location list used by filterStores and shows it right away.
        locationList=locationArrayList;
        populateStores(locationArrayList);
        recyclerViewStore.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClientListError(String warningMessage)
    {
    }

    @Override
    public void showAddSuccess(String endUserId) {

    }

    @Override
    public void showAddFailed(String errorMessage) {

    }

    @Override
    public void showUpdateSuccess(String endUserId) {

    }

    @Override
    public void showUpdateError(String errorMsg) {

    }

    @Override
    public void showProductSuccess(String productMessage) {

    }

    @Override
    public void onProductsError(String errorMessage) {

    }

    @Override
    public void showMessage(String message)
    {

    }

    @Override
    public void onProductsLoaded(ArrayList<ProductCatalog> productCatalogList) {

    }

    @Override
    public void setTrackMembers(ArrayList<IndividualTrackTeamMembers> individualTrackTeamMemberList)
    {

    }

    @Override
    public void onClientListUpdated(ArrayList<Location> locationArrayList)
    {

    }

    @Override
    public void showProductSubGroups(ArrayList<com.mirirex.module.adapter.datamodel.ProductSubCatalog> subGroups)
    {

    }

    @Override
    public void showGstRates(List<StringHolder> gstRates)
    {

    }

    @Override
    public void showUnits(List<UnitOfMeasurement> unitList)
    {

    }

    /**
     * The field's current text is read instead of the CharSequence argument, and the result is the
     * same.
     */
    @OnTextChanged(R.id.mEditTextStoreName)
    public void searchStoreName(CharSequence s, int start, int before, int count)
    {
        String searchName = mEditTextStoreName.getText().toString();
        filterStores(searchName);
    }

    /**
     * Empty text is ignored, so clearing the team field leaves the list showing whatever it last
     * showed.
     */
    @OnTextChanged(R.id.mEditTextTeam)
    public void onTeamNameSearch(CharSequence s, int start, int before, int count)
    {
        String searchName = mEditTextTeam.getText().toString();
        if (!searchName.equals("") && !searchName.isEmpty())
            filterTeams(searchName);
    }

    @OnTextChanged(R.id.mEditTextProductGroup)
    public void searchProductCategory(CharSequence s, int start, int before, int count)
    {
        String searchName = mEditTextProductGroup.getText().toString();
        filterProductGroups(searchName);
    }

    /**
     * Only the name and locationId are used; the other arguments from the adapter are ignored.
     */
    @Override
    public void onNameSelected(String name, String id, String companyAddress, String locationId, String locationCompanyType)
    {
        AppUtils.hideKeyboard(getActivity());
        // The store id sent with the report comes from locationId, while the text field shows name.
        selectedStoreId=locationId;
        mEditTextStoreName.setText(name);
        // setText above fires searchStoreName, and filterStores then makes the list visible again.
        // Hiding it here, after setText, is what keeps it closed.
        recyclerViewStore.setVisibility(View.GONE);
    }

    @Override
    public void setTeams(ArrayList<Team> teamsList)
    {
        // The full team list is kept for filterTeams and for the next touch on the team field.
        teamList=teamsList;
        recyclerViewTeam.setVisibility(View.VISIBLE);
        populateTeams(teamList);

    }

    @Override
    public void setMemberList(ArrayList<TeamMembers> teamMembersList)
    {
        teamMemberList=teamMembersList;
        // When a team has no members, the member field is cleared and disabled. The now-empty list
        // is still attached and shown below.
        if (teamMembersList.isEmpty() || teamMembersList.size()==0){
            // The clear fires onTeamMemberSearch, which ignores empty text, so no filtering runs.
            mEditTextMemberName.setText("");
            mEditTextMemberName.setEnabled(false);
        }else
            mEditTextMemberName.setEnabled(true);

        populateMembers(teamMembersList);
        recyclerViewMembers.setVisibility(View.VISIBLE);

    }

    @Override
    public void onNetConnectionError()
    {
        AppUtils.showToast(getContext(),getString(R.string.no_internet_connection));
    }
    @Override
    public void onProductClick(String groupName, int groupId) {

        AppUtils.hideKeyboard(getActivity());
        selectedProductGroupId=groupId;
        mEditTextProductGroup.setText(groupName);
        // Must follow setText: the text change triggers filterProductGroups, which shows the list
        // again.
        recyclerViewProductGroup.setVisibility(View.GONE);
    }

    @Override
    public void onTeamClick(String teamId, String teamName) {
        AppUtils.hideKeyboard(getActivity());
        // This setText fires onTeamNameSearch, which filters on the chosen name and may make the
        // team list visible. The hide further down runs afterwards to close it.
        mEditTextTeam.setText(teamName);
        // Members are fetched per team and arrive through setMemberList. Any earlier member pick
        // is cleared until onTeamMemberClick runs again.
        selectedMemberId=null;
        mEditTextMemberName.setText("");
        // The member list arrives later through setMemberList; the member list view is shown now
        // so those rows appear once they arrive.
        teamMemberModel.getTeamMemberList(companyId,teamId);
        recyclerViewTeam.setVisibility(View.GONE);
        recyclerViewMembers.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTeamMemberClick(String memberId, String memberName) {
        AppUtils.hideKeyboard(getActivity());
        selectedMemberId=memberId;
        mEditTextMemberName.setText(memberName);
        // Hidden after setText, because that change runs filterMembers, which makes the member
        // list visible.
        recyclerViewMembers.setVisibility(View.GONE);

    }

    /**
     * The from value is what the report extras receive, while fDate is only what the field
     * displays. The day, month and year arguments are not used here.
     */
    @Override
    public void showRange(String from, String fDate,int dayOfMonth, int monthOfYear, int year) {
        fromDate=from;
        mEdiTextFromDate.setText(fDate);
    }

    /**
     * Mirrors showRange for the end of the range; toDate feeds the report extras.
     */
    @Override
    public void showSummary(String to, String tDate,int dayOfMonth, int monthOfYear, int year) {
        toDate=to;
        mEditTextToDate.setText(tDate);
    }

    /* Hide the suggestion list of a field when it loses focus */
    @OnFocusChange({R.id.mEditTextStoreName,R.id.mEditTextProductGroup,R.id.mEditTextTeam,R.id.mEditTextMemberName})
    public void onCompanyAddressSearch(View view, boolean hasFocus)
    {
        // Suggestion lists are only hidden here on focus loss; gaining focus does not show them,
        // because showing is left to touches and text changes.
        switch (view.getId())
        {
            case R.id.mEditTextStoreName:
                if (!hasFocus)
                    recyclerViewStore.setVisibility(View.GONE);
                break;
            case R.id.mEditTextProductGroup:
                if (!hasFocus)
                    recyclerViewProductGroup.setVisibility(View.GONE);
                break;

            case R.id.mEditTextMemberName:
                if (!hasFocus)
                    recyclerViewMembers.setVisibility(View.GONE);
                break;

            case R.id.mEditTextTeam:
                if (!hasFocus)
                    recyclerViewTeam.setVisibility(View.GONE);
                break;
        }
    }

    @OnTextChanged(R.id.mEditTextMemberName)
    public void onTeamMemberSearch(CharSequence s, int start, int before, int count)
    {
        // Reads the editable text directly. Empty text is skipped, so clearing the field leaves
        // the list as it was.
        String searchName = mEditTextMemberName.getEditableText().toString();
        if (!searchName.equals("") && !searchName.isEmpty())
            filterMembers(searchName);
    }

    @OnTouch({R.id.mEditTextStoreName, R.id.mEditTextProductGroup,R.id.mEdiTextFromDate,
            R.id.mEditTextToDate,R.id.mEditTextTeam,R.id.mEditTextMemberName})
    public boolean setOnTouchEdiTextView(View view, MotionEvent event) {
        // Acting only on ACTION_UP fires one request per tap, not one for each event in a gesture.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (view.getId()) {
                case R.id.mEditTextStoreName:
                    // When companyType is 1 the request carries the user id, and otherwise an
                    // empty string in its place, with the company id in both cases.
                    if (companyType==1)
                        clientListModel.getClientList(userId,companyId);
                    else {
                        clientListModel.getClientList("",companyId);
                    }
                    break;

                case R.id.mEditTextProductGroup:
                    addProductPresenter.fetchProductGroups();
                    break;

                case R.id.mEdiTextFromDate:
                    monthlyReportModel.onSelectFromDate();
                    break;

                case R.id.mEditTextToDate:
                    monthlyReportModel.onSelectToDate();
                    break;

                case R.id.mEditTextTeam:
                    // The list is filled right away from teamList as it stands, which is what the
                    // most recent setTeams call stored; setTeams fills it again when it runs.
                    teamMemberModel.showTeamList(userId,companyId);
                    populateTeams(teamList);
                    break;
                case R.id.mEditTextMemberName:
                    // Shows the members of the last picked team without a new request.
                    // teamMemberList is set only by setMemberList.
                    populateMembers(teamMemberList);
                    break;
            }
        }
        // Returning false leaves the event unconsumed, so the EditText still takes focus and
        // places its cursor.
        return false;
    }


    @OnClick(R.id.mButtonProceed)
    public void onViewClicked()
    {
        // Both dates must be picked first; store, group and member are optional and may go out as
        // null or 0.
        if (fromDate.equals("") || toDate.equals("")){
            AppUtils.showToast(getContext(),getString(R.string.select_date));
        }else {
            // The intent is built only when this check passes; otherwise an invalid-range toast is
            // shown.
            if (AppUtils.isValidDateRange()) {
                Intent intent = new Intent(getContext(), ProductHistoryDetailsActivity.class);
                Bundle bundle = new Bundle();
                // Holds the locationId from onNameSelected, or null if no store was picked.
                bundle.putString("storeId", selectedStoreId);
                // selectedProductGroupId defaults to 0, so without a product group pick this sends "0".
                bundle.putString("groupId", String.valueOf(selectedProductGroupId));
                // Null unless a member was picked after the latest team choice.
                bundle.putString("memberId", selectedMemberId);
                bundle.putString("fromDate", fromDate);
                bundle.putString("toDate", toDate);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                AppUtils.showToast(getContext(), getString(R.string.invalid_date_range));
            }
        }
    }
}

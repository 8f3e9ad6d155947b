/*
 * Builds a filter screen for an order history summary: a date range, an optional store, and an
 * optional team and team member. When the view is created it reads values from preferences and
 * requests the store list. The models call back into the fragment with stores, teams, members and
 * picked dates, which it caches in fields and shows in three RecyclerViews. Typing in the store,
 * team or member field filters the cached list by case-insensitive substring, and picking a row
 * stores that row's id. Members are requested only after a team is picked, and Proceed opens
 * OrderSummaryDetailsActivity with the chosen dates and ids in a Bundle.
 */
package com.mirirex.module.activity.reports.orderReport.orderFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.mirirex.R;
import com.mirirex.module.activity.reports.orderReport.OrderSummaryDetailsActivity;
import com.mirirex.module.adapter.ClientNamesAdapter;
import com.mirirex.module.adapter.TrackTeamAdapter;
import com.mirirex.module.adapter.TrackTeamMemberAdapter;
import com.mirirex.module.adapter.datamodel.IndividualTrackTeamMembers;
import com.mirirex.module.adapter.datamodel.Location;
import com.mirirex.module.adapter.datamodel.Team;
import com.mirirex.module.adapter.datamodel.TeamMembers;
import com.mirirex.mvp.model.ClientListModel;
import com.mirirex.mvp.model.EmployeeMontlyReportModel;
import com.mirirex.mvp.model.IndividualTrackTeamMemberModel;

import utils.AppUtils;

import java.util.ArrayList;

import app.mvp.view.LocationCallback;
import app.mvp.view.TeamCallback;
import app.mvp.view.TeamMemberCallback;
import app.mvp.view.TrackMembersCallback;
import app.mvp.view.TrackingCallback;

public class OrderHistorySummaryFragment extends Fragment implements TeamCallback, TeamMemberCallback, TrackMembersCallback,
        TrackTeamAdapter.onClickTeam, TrackTeamMemberAdapter.onTeamMemberClick, TrackingCallback,
        ClientNamesAdapter.onSelectedName, LocationCallback {


    /**
     * Subset of teamMembers whose first names match the member search, rebuilt on every non-empty
     * search.
     */
    ArrayList<TeamMembers> filteredTeamMembers;
    /**
     * Subset of storeList built by filterStores, replaced on every non-empty search.
     */
    ArrayList<Location> filteredLocations;
    private View rootView;
    @BindView(R.id.mEdiTextFromDate)
    EditText mEdiTextFromDate;
    @BindView(R.id.mEditTextToDate)
    EditText mEditTextToDate;
    @BindView(R.id.textViewFromDateTitle)
    TextView textViewFromDateTitle;
    @BindView(R.id.textViewToDateTitle)
    TextView textViewToDateTitle;
    @BindView(R.id.imageViewIconLeftArrowFromDate)
    ImageView imageViewIconLeftArrowFromDate;
    @BindView(R.id.imageViewIconRightArrowFromDate)
    ImageView imageViewIconRightArrowFromDate;
    @BindView(R.id.imageViewIconLeftArrowToDate)
    ImageView imageViewIconLeftArrowToDate;
    @BindView(R.id.imageViewIconRightArrowToDate)
    ImageView imageViewIconRightArrowToDate;
    @BindView(R.id.imageViewIconCalender)
    ImageView imageViewIconCalender;
    @BindView(R.id.mButtonProceed)
    Button mButtonProceed;
    @BindView(R.id.buttonApplyFilter)
    Button buttonApplyFilter;
    @BindView(R.id.mLayoutFilter)
    RelativeLayout mLayoutFilter;
    @BindView(R.id.mEditTextSelectStore)
    EditText mEditTextSelectStore;
    @BindView(R.id.recyclerViewStoreList)
    RecyclerView recyclerViewStoreList;
    @BindView(R.id.linearLayoutFilterDelivery)
    LinearLayout linearLayoutFilterDelivery;
    @BindView(R.id.radioGroupSelectStatus)
    RadioGroup radioGroupSelectStatus;
    @BindView(R.id.mRadioOpen)
    RadioButton mRadioOpen;
    @BindView(R.id.mRadioCompleted)
    RadioButton mRadioCompleted;
    @BindView(R.id.radioInProgress)
    RadioButton radioInProgress;
    @BindView(R.id.radioCompleted)
    RadioButton radioCompleted;
    @BindView(R.id.etTextInputLayoutStore)
    TextInputLayout etTextInputLayoutStore;
    @BindView(R.id.mEditTextSelectTeam)
    EditText mEditTextSelectTeam;
    @BindView(R.id.recyclerViewTeam)
    RecyclerView recyclerViewTeam;
    @BindView(R.id.mEditTextMemberName)
    EditText mEditTextMemberName;
    @BindView(R.id.recyclerViewTeamMembers)
    RecyclerView recyclerViewTeamMembers;
    @BindView(R.id.etTextInputLayoutTeamName)
    TextInputLayout etTextInputLayoutTeamName;
    @BindView(R.id.etTextInputLayoutTeamMember)
    TextInputLayout etTextInputLayoutTeamMember;
    @BindView(R.id.mEditTextSelectStoreName)
    EditText mEditTextSelectStoreName;
    @BindView(R.id.mRadioLastMonth)
    RadioButton mRadioLastMonth;
    @BindView(R.id.mRadioLast3Month)
    RadioButton mRadioLast3Month;
    @BindView(R.id.mRadioLast6Month)
    RadioButton mRadioLast6Month;
    @BindView(R.id.mRadioLast1Year)
    RadioButton mRadioLast1Year;
    /**
     * Read from preferences in onCreateView and passed to every client, team and member request.
     */
    private String companyId;

    /**
     * Full store list from clientList, and null until that callback arrives; while it is null,
     * filterStores does nothing.
     */
    private ArrayList<Location> storeList;
    /**
     * Set by showRange and showSummary; Proceed sends these fields, not the text of the date
     * EditTexts.
     */
    private String fromDate, toDate;
    /**
     * Ids sent to the details screen, where an empty string means nothing is chosen.
     * selectedUserId is cleared when a new team is picked or an empty member list arrives;
     * selectedStoreId is cleared when the store text is emptied.
     */
    private String selectedUserId = "", selectedStoreId = "";
    private EmployeeMontlyReportModel employeeMonthlyReportModel;
    private ClientListModel clientListModel;
    private String userId;
    /**
     * Teams from setTeams, searched by filterTeams.
     */
    private ArrayList<Team> teamList;
    private IndividualTrackTeamMemberModel individualTrackTeamMemberModel;
    /**
     * Members of the picked team from setMemberList, searched by filterTeamMembers.
     */
    private ArrayList<TeamMembers> teamMembers;


    /**
     * Set by onTeamClick; the touch handler requests members only while this is non-null.
     */
    private String selectedTeamId;

    /**
     * When this is 1 the store request carries userId; any other value sends an empty user id.
     */
    private int companyType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run before any bound view is used, because every @BindView field
        // stays null until then.
        rootView = inflater.inflate(R.layout.fragment_order_history_summary, container, false);
        ButterKnife.bind(this, rootView);

        companyId= (String)AppUtils.getPreference(getContext(), "COMPANY_ID",2);
        userId = (String) AppUtils.getPreference(getContext(), "USER_ID", 2);
        companyType = (int) AppUtils.getPreference(getContext(), "COMPANY_TYPE", 1);
        // The store list arrives later through clientList, so storeList may still be null while
        // the user types.
        clientListModel = new ClientListModel(this);
        if(companyType==1)
            clientListModel.getClientList(userId, companyId);
        else
            clientListModel.getClientList("", companyId);
        // The fragment is passed for all three callback parameters, so team and member results
        // come back here through setTeams and setMemberList.
        individualTrackTeamMemberModel=new IndividualTrackTeamMemberModel(this,this,this);
        employeeMonthlyReportModel = new EmployeeMontlyReportModel(getContext(), this);
        // The member field stays hidden until setMemberList receives a non-empty list.
        mEditTextMemberName.setVisibility(View.GONE);
        return rootView;
    }

    /**
     * Builds a new adapter on each call instead of updating the old one. Row picks come back
     * through onNameSelected, and any exception is only logged.
     */
    private void showStoreList(ArrayList<Location> customers) {
        try {
            ClientNamesAdapter adapter = new ClientNamesAdapter(getContext(), customers, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerViewStoreList.setLayoutManager(layoutManager);
            recyclerViewStoreList.setAdapter(adapter);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }


    /**
     * Builds a fresh member adapter; a tapped row comes back through onTeamMemberClick.
     */
    private void showTeamMembers(ArrayList<TeamMembers> teamMemberInfos) {
        TrackTeamMemberAdapter adapter = new TrackTeamMemberAdapter(getContext(),teamMemberInfos,this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerViewTeamMembers.setLayoutManager(layoutManager);
        recyclerViewTeamMembers.setAdapter(adapter);
    }

    /**
     * Builds a fresh team adapter; a tapped row comes back through onTeamClick.
     */
    private void showTeams(ArrayList<Team> teams) {
        TrackTeamAdapter adapter = new TrackTeamAdapter(getContext(), teams, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerViewTeam.setLayoutManager(layoutManager);
        recyclerViewTeam.setAdapter(adapter);
    }


    @Override
    public void showMessage(String message) {

    }

    /**
     * Stores the picked date as the start of the range and shows it; the other arguments go unused
     * here.
     */
    @Override
    public void showRange(String date, String selectedDate, int day, int month, int year) {
        fromDate = selectedDate;
        mEdiTextFromDate.setText(selectedDate);
    }

    /**
     * Stores the picked date as the end of the range and shows it; the log line is the only use of
     * the other arguments.
     */
    @Override
    public void showSummary(String date, String selectedDate, int day, int month, int year) {
        toDate = selectedDate;
        mEditTextToDate.setText(selectedDate);
        Log.d("OrderHistorySuTT", "onToDateSelected: " + day + " " + month + " " + year + " " + date + " " + selectedDate);
    }

    @Override
    public void onNetConnectionError() {
        AppUtils.showToast(getContext(), getString(R.string.no_internet_connection));
    }

    /**
     * Null or empty text rebinds the full list, clears selectedStoreId and hides the list. Other
     * text keeps each store whose name contains it, ignoring case: "mall" keeps "North Mall" and
     * "MALLSIDE" but drops "Depot".
     */
    private void filterStores(String enteredStoreName) {
        try {
            if(storeList!=null){
                if (enteredStoreName == null || enteredStoreName.isEmpty()) {
                    showStoreList(storeList);
                    selectedStoreId = "";
                    recyclerViewStoreList.setVisibility(View.GONE);
                } else {
                    filteredLocations = new ArrayList<>();
                    for (int k = 0; k < storeList.size(); k++) {
                        // Set once for each store, so when storeList is empty the list keeps
                        // whatever visibility it had.
                        recyclerViewStoreList.setVisibility(View.VISIBLE);
                        String storeName = storeList.get(k).getName();
                        if (storeName.toLowerCase().contains(enteredStoreName.toLowerCase())) {
                            filteredLocations.add(storeList.get(k));
                        }
                    }
                    showStoreList(filteredLocations);
                }
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Called only from onTeamMemberSearch with non-empty text, so the else branch does the work.
     * It matches the text against each member's first name, ignoring case. For "an" over Anna,
     * Brian and Carl, it keeps Anna and Brian.
     */
    private void filterTeamMembers(String enteredMemberName) {
        if (teamMembers != null) {
            if ( enteredMemberName == null&& enteredMemberName.isEmpty()) {
                showTeamMembers(teamMembers);
               etTextInputLayoutTeamMember .setError(null);
            } else {
                filteredTeamMembers = new ArrayList<>();
                for (int k = 0; k < teamMembers.size(); k++) {
                    recyclerViewTeamMembers.setVisibility(View.VISIBLE);
                    String memberFirstName = teamMembers.get(k).getMemberfirstname();
                    if (memberFirstName.toLowerCase().contains(enteredMemberName.toLowerCase())) {
                        filteredTeamMembers.add(teamMembers.get(k));
                    }
                }


                // When nothing matches, the field shows an error and the list is hidden. Otherwise
                // the error is cleared and only the matches are bound.
                if (filteredTeamMembers.isEmpty()&&filteredTeamMembers.size() == 0) {
                    etTextInputLayoutTeamMember.setError("Entered team member does not exist.");
                    recyclerViewTeamMembers.setVisibility(View.GONE);
                } else {
                    etTextInputLayoutTeamMember.setError(null);
                    showTeamMembers(filteredTeamMembers);
                }

            }
        }
    }

     /**
      * Works like filterTeamMembers but matches team names, and only runs while teamList holds at
      * least one team. Zero matches sets the team_name_does_not_exist error on the team field and
      * hides the list.
      */
     private void filterTeams(String enteredTeamName) {
        if (teamList!=null&&!teamList.isEmpty()) {
            if ( enteredTeamName == null&& enteredTeamName.isEmpty()) {
                mEditTextMemberName.setText("");
                showTeams(teamList);
               etTextInputLayoutTeamName .setError(null);
            } else {
                ArrayList<Team> filteredTeams = new ArrayList<>();
                if(teamList!=null){

                    for (int k = 0; k < teamList.size(); k++) {
                        recyclerViewTeam.setVisibility(View.VISIBLE);
                        String teamName = teamList.get(k).getTeamname();
                        if (teamName.toLowerCase().contains(enteredTeamName.toLowerCase())) {
                            filteredTeams.add(teamList.get(k));
                        }
                    }


                    if (filteredTeams.isEmpty()&&filteredTeams.size() == 0) {
                        etTextInputLayoutTeamName.setError(getString(R.string.team_name_does_not_exist));
                        recyclerViewTeam.setVisibility(View.GONE);
                    } else {
                        etTextInputLayoutTeamName.setError(null);
                        showTeams(filteredTeams);
                    }
                }

            }
        }
    }

    /**
     * Fires on every change, including setText from onNameSelected. It reads the field's current
     * text rather than the text argument.
     */
    @OnTextChanged(value = R.id.mEditTextSelectStore)
    public void onClientNameChanged(CharSequence text, int start, int before, int count) {

        try {
            String enteredStoreName = mEditTextSelectStore.getText().toString();
            filterStores(enteredStoreName);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }

    }

    /**
     * Losing focus hides the matching dropdown list; gaining focus changes nothing.
     */
    @OnFocusChange(value = {R.id.mEditTextMemberName, R.id.mEditTextSelectTeam})
    public void onCompanyAddressSearch(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.mEditTextSelectTeam:
                if (!hasFocus) {
                    recyclerViewTeam.setVisibility(View.GONE);
                } else {
                }
                break;
            case R.id.mEditTextMemberName:
                if (!hasFocus) {
                    recyclerViewTeamMembers.setVisibility(View.GONE);
                } else {

                }
                break;
        }

    }

    /**
     * Stores locationId, not id, as the store id sent on Proceed.
     */
    @Override
    public void onNameSelected(String name, String id, String companyAddress, String locationId, String locationCompanyType) {
        try {
            AppUtils.hideKeyboard(getActivity());
            selectedStoreId = locationId;
            // The setText call triggers onClientNameChanged, which can make the filtered list
            // visible again. The list must therefore be hidden after it. Non-empty text does not
            // clear selectedStoreId, so the id just stored survives.
            mEditTextSelectStore.setText(name);
            recyclerViewStoreList.setVisibility(View.GONE);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Caches the list for later filtering and binds it. The list's visibility is left as it is.
     */
    @Override
    public void clientList(ArrayList<Location> storeList) {
        try {
            this.storeList = storeList;
            showStoreList(storeList);
        } catch (Exception exx) {
            Log.e("Exception ", exx.getMessage());
        }
    }

    /**
     * Acts only on ACTION_UP. The team field requests teams, which arrive in setTeams. The member
     * field requests members of selectedTeamId, which arrive in setMemberList. The date fields
     * call the report model's from-date and to-date selectors. Returning false leaves the event
     * unconsumed, so the EditText still handles the touch itself.
     */
    @OnTouch(value = {R.id.mEdiTextFromDate, R.id.mEditTextToDate, R.id.mEditTextSelectTeam, R.id.mEditTextMemberName})
    public boolean setOnDateTouchEdiTextView(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (view.getId()) {
                case R.id.mEditTextSelectTeam:
                    individualTrackTeamMemberModel.showTeamList(userId,companyId);
                    break;

                case R.id.mEditTextMemberName:
                    if(selectedTeamId!=null&&selectedTeamId!=""){
                        individualTrackTeamMemberModel.getTeamMemberList(companyId,selectedTeamId);                    }
                    break;
                case R.id.mEdiTextFromDate:
                    employeeMonthlyReportModel.onSelectFromDate();
                    break;
                case R.id.mEditTextToDate:
                    employeeMonthlyReportModel.onSelectToDate();
                    break;
            }
        }

        return false;
    }

    /**
     * Each tap toggles the store list between shown and hidden, then rebinds the full storeList,
     * dropping any filter from typed text.
     */
    @OnTouch(value = {R.id.mEditTextSelectStore})
    public boolean setOnTouchEdiTextView(View view, MotionEvent event) {

        try {
            if (event.getAction() == MotionEvent.ACTION_UP) {

                switch (view.getId()) {
                    case R.id.mEditTextSelectStore:

                        if(recyclerViewStoreList.getVisibility()==View.VISIBLE){
                            recyclerViewStoreList.setVisibility(View.GONE);

                        }else  if(recyclerViewStoreList.getVisibility()==View.GONE){
                            recyclerViewStoreList.setVisibility(View.VISIBLE);
                        }                  showStoreList(storeList);
                        break;

                }
            }
        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }

        return false;
    }


    /**
     * Only the Proceed case does anything. It needs network access, two non-empty date fields and
     * AppUtils.isValidDateRange() to be true, and otherwise shows a toast.
     */
    @OnClick(value = {R.id.mRadioLastMonth, R.id.mRadioLast3Month, R.id.mRadioLast6Month, R.id.mRadioLast1Year, R.id.mButtonProceed, R.id.mRadioOpen, R.id.mRadioCompleted})
    public void onButtonProceed(View view) {
        switch (view.getId()) {
            case R.id.mRadioLastMonth:
                break;
            case R.id.mRadioLast3Month:
                break;
            case R.id.mRadioLast6Month:
                break;
            case R.id.mRadioLast1Year:
                break;
            case R.id.mRadioOpen:
                if (mRadioOpen.isChecked()) {
                } else {
                }
                break;
            case R.id.mRadioCompleted:
                if (mRadioCompleted.isChecked()) {
                } else {
                }
                break;

            case R.id.mButtonProceed:
                if (AppUtils.isNetworkAvailable(getContext())) {
                    String fromDateText = mEdiTextFromDate.getText().toString();
                    String toDateText = mEditTextToDate.getText().toString();


                    // Empty date text blocks navigation, but the Bundle takes the fromDate and
                    // toDate fields set by the date callbacks.
                    if (fromDateText.equals("") || toDateText.equals("")) {
                        AppUtils.showToast(getContext(), getString(R.string.select_date));
                    } else {
                        if (AppUtils.isValidDateRange()) {
                            Intent intent = new Intent(getContext(), OrderSummaryDetailsActivity.class);
                            Bundle bundle = new Bundle();
                            // The status extra is always sent as an empty string.
                            bundle.putString("status", "");
                            bundle.putString("fromDate", fromDate);
                            bundle.putString("toDate", toDate);
                            // An empty userId or storeId extra means no member or store was
                            // picked.
                            bundle.putString("userId", selectedUserId);
                            bundle.putString("storeId", selectedStoreId);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            AppUtils.showToast(getContext(), getString(R.string.invalid_date_range));

                        }
                    }
                } else {
                    AppUtils.showToast(getContext(), getString(R.string.no_internet_connection));

                }
        }
    }

    /**
     * Picking a team clears any earlier member choice, hides the team list and requests that
     * team's members. The reply arrives in setMemberList.
     */
    @Override
    public void onTeamClick(String teamid, String teamName) {
        AppUtils.hideKeyboard(getActivity());
        selectedTeamId=teamid;
        etTextInputLayoutTeamName.setError(null);
        mEditTextSelectTeam.setText(teamName);
        mEditTextMemberName.setText("");
        selectedUserId = "";
        recyclerViewTeam.setVisibility(View.GONE);
        recyclerViewTeamMembers.setVisibility(View.VISIBLE);
        individualTrackTeamMemberModel.getTeamMemberList(companyId,teamid);

    }

    /**
     * The member's id becomes selectedUserId, which Proceed sends as "userId".
     */
    @Override
    public void onTeamMemberClick( String userId,String userName) {
        AppUtils.hideKeyboard(getActivity());
        selectedUserId= userId;
        mEditTextMemberName.setText(userName);
        recyclerViewTeamMembers.setVisibility(View.GONE);

        etTextInputLayoutTeamMember.setError(null);
    }

    @Override
    public void setTrackMembers(ArrayList<IndividualTrackTeamMembers> individualTrackTeamMembers) {
    }

    /**
     * Caches the teams for filterTeams, then shows the list because the user has just touched the
     * team field.
     */
    @Override
    public void setTeams(ArrayList<Team> teams) {
        this.teamList = teams;
        recyclerViewTeam.setVisibility(View.VISIBLE);
        showTeams(teams);
    }

    /**
     * Filters only on non-empty text, so clearing the field leaves the last filtered list in
     * place.
     */
    @OnTextChanged(value = R.id.mEditTextMemberName)
    public void onTeamMemberSearch(CharSequence text, int start, int before, int count) {
        String enteredUsername = mEditTextMemberName.getEditableText().toString();
        if (!enteredUsername.equals("") && !enteredUsername.isEmpty()) {
            filterTeamMembers(enteredUsername);
        }

    }

    /**
     * Filters only on non-empty text, so clearing the field leaves the last filtered team list
     * shown.
     */
    @OnTextChanged(value = R.id.mEditTextSelectTeam)
    public void onTeamNameSearch(CharSequence text, int start, int before, int count) {

        String enteredTeamName = mEditTextSelectTeam.getText().toString();
        if (!enteredTeamName.equals("") && !enteredTeamName.isEmpty()) {
            filterTeams(enteredTeamName);
        }

    }

    /**
     * An empty list disables member input and clears both the name and selectedUserId. A non-empty
     * list shows and enables the field. Either way, the list is bound.
     */
    @Override
    public void setMemberList(ArrayList<TeamMembers> teamMembers) {
        this.teamMembers = teamMembers;

        if(teamMembers.isEmpty()&&teamMembers.size()==0){
            etTextInputLayoutTeamMember.setEnabled(false);
            mEditTextMemberName.setText("");
            selectedUserId = "";

        }else{
            mEditTextMemberName.setVisibility(View.VISIBLE);
            etTextInputLayoutTeamMember.setEnabled(true);
        }
        showTeamMembers(teamMembers);
    }
}

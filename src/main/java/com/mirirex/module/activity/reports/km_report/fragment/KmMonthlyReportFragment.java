/*
 * Runs a report form that collects a date range, a team, a team member and a store, then opens
 * KmReportHistoryActivity with the chosen values. onCreateView reads the company id, user id and
 * company type from preferences, asks ClientListModel for stores and builds the team and date
 * models; their answers come back through the callback methods, which keep the full lists in
 * fields and show them in recycler views. Touching a field asks a model for data or a date, typing
 * filters the kept list by a case-insensitive substring, and tapping an item writes its name into
 * the field and hides the list. selectedTeamId and selectedMemberId carry the choices between
 * these handlers, and members can only be requested after a team is picked.
 */
package com.mirirex.module.activity.reports.km_report.fragment;

import android.content.Intent;
import android.os.Bundle;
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

import app.mvp.view.LocationCallback;
import app.mvp.view.TeamCallback;
import app.mvp.view.TeamMemberCallback;
import app.mvp.view.TrackMembersCallback;
import app.mvp.view.TrackingCallback;

import utils.AppUtils;

import com.mirirex.R;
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

import java.util.ArrayList;

/**
 * Form for picking a date range, team, member and store before opening KmReportHistoryActivity.
 * The models created in onCreateView report their results back through the callback interfaces
 * implemented here.
 */
public class KmMonthlyReportFragment extends Fragment implements TeamCallback, TeamMemberCallback, TrackMembersCallback, TrackTeamAdapter.onClickTeam, TrackTeamMemberAdapter.onTeamMemberClick
        , TrackingCallback, ClientNamesAdapter.onSelectedName, LocationCallback {
    @BindView(R.id.mEdiTextFromDate)
    EditText mEdiTextFromDate;
    @BindView(R.id.mEditTextToDate)
    EditText mEditTextToDate;
    @BindView(R.id.mButtonProceed)
    Button mButtonProceed;

    @BindView(R.id.textViewFromDateTitle)
    TextView textViewFromDateTitle;
    @BindView(R.id.textViewToDateTitle)
    TextView textViewToDateTitle;

    @BindView(R.id.mLayoutFilter)
    RelativeLayout mLayoutFilter;
    @BindView(R.id.radioGroupSelectStatus)
    RadioGroup radioGroupSelectStatus;
    @BindView(R.id.mRadioCompleted)
    RadioButton mRadioCompleted;
    @BindView(R.id.mRadioOpen)
    RadioButton mRadioOpen;

    @BindView(R.id.buttonApplyFilter)
    Button buttonApplyFilter;
    @BindView(R.id.linearLayoutFilterDelivery)
    LinearLayout linearLayoutFilterDelivery;


    @BindView(R.id.mRadioLastMonth)
    RadioButton mRadioLastMonth;
    @BindView(R.id.mRadioLast3Month)
    RadioButton mRadioLast3Month;
    @BindView(R.id.mRadioLast6Month)
    RadioButton mRadioLast6Month;
    @BindView(R.id.mRadioLast1Year)
    RadioButton mRadioLast1Year;


    @BindView(R.id.imageViewIconLeftArrowFromDate)
    ImageView imageViewIconLeftArrowFromDate;
    @BindView(R.id.imageViewIconRightArrowFromDate)
    ImageView imageViewIconRightArrowFromDate;
    @BindView(R.id.imageViewIconLeftArrowToDate)
    ImageView imageViewIconLeftArrowToDate;
    @BindView(R.id.imageViewIconRightArrowToDate)
    ImageView imageViewIconRightArrowToDate;

    @BindView(R.id.mEditTextSelectStore)
    EditText mEditTextSelectStore;

    @BindView(R.id.recyclerViewStoreList)
    RecyclerView recyclerViewStoreList;
    /**
     * Full store list from clientList; filterStores and the store-field touch handler read it. It
     * stays null until the model answers.
     */
    private ArrayList<Location> storeList;
    /**
     * Rebuilt on each non-empty store search and holds only the matches.
     */
    ArrayList<Location> filteredStores;
    @BindView(R.id.mEditTextSelectStoreName)
    EditText mEditTextSelectStoreName;

    @BindView(R.id.mEditTextSelectTeam)
    EditText mEditTextSelectTeam;
    @BindView(R.id.recyclerViewTeam)
    RecyclerView recyclerViewTeam;

    @BindView(R.id.imageViewIconCalender)
    ImageView imageViewIconCalender;

    @BindView(R.id.mEditTextMemberName)
    EditText mEditTextMemberName;
    @BindView(R.id.recyclerViewTeamMembers)
    RecyclerView recyclerViewTeamMembers;
    @BindView(R.id.radioInProgress)
    RadioButton radioInProgress;
    @BindView(R.id.radioCompleted)
    RadioButton radioCompleted;
    private IndividualTrackTeamMemberModel teamMemberModel;
    private EmployeeMontlyReportModel employeeReportModel;
    /**
     * Null until onTeamClick runs. The member-field touch handler needs it before it will request
     * members.
     */
    private String selectedTeamId;
    /**
     * Sent as the "empId" extra. It stays empty when no member is chosen, and it is reset when the
     * team changes or a team has no members.
     */
    private String selectedMemberId = "";

    /**
     * Unfiltered teams from setTeams, kept so each search starts from the whole list.
     */
    private ArrayList<Team> teamList;
    private ArrayList<TeamMembers> memberList;
    private ClientListModel clientModel;
    private View rootView;
    /**
     * Read as an Integer and unboxed. The value 1 makes the store request use the user's id.
     */
    private int companyType;

    @BindView(R.id.etTextInputLayoutTeamName)
    TextInputLayout etTextInputLayoutTeamName;
    @BindView(R.id.etTextInputLayoutTeamMember)
    TextInputLayout etTextInputLayoutTeamMember;
    @BindView(R.id.etTextInputLayoutStore)
    TextInputLayout etTextInputLayoutStore;


    /**
     * Matches from the last non-empty member search.
     */
    ArrayList<TeamMembers> filteredMembers;

    private String userId;
    private String companyId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_history_summary, container, false);
        ButterKnife.bind(this, rootView);
        // Last argument is the stored value's type: 2 for a string, 1 for an int
        companyId = (String) AppUtils.getPreference(getContext(), "COMPANY_ID", 2);
        userId = (String) AppUtils.getPreference(getContext(), "USER_ID", 2);
        // The cast to Integer comes before unboxing into the int field.
        companyType = (Integer) AppUtils.getPreference(getContext(), "COMPANY_TYPE", 1);
        clientModel = new ClientListModel(this);

        // Company type 1 passes userId to getClientList. Any other type passes an empty user id
        // with the same company id.
        if (companyType == 1) {
            clientModel.getClientList(userId, companyId);
        } else {
            clientModel.getClientList("", companyId);
        }
        // The fragment is passed once for each of the model's three callback parameters.
        teamMemberModel = new IndividualTrackTeamMemberModel(this, this, this);
        employeeReportModel = new EmployeeMontlyReportModel(getContext(), this);
        // The member field stays hidden until setMemberList gets a non-empty list.
        mEditTextMemberName.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void setTeams(ArrayList<Team> teams) {
        // Stored so filterTeams can narrow it later. The recycler then gets a new adapter over the
        // full list.
        teamList = teams;
        recyclerViewTeam.setVisibility(View.VISIBLE);
        KmMonthlyReportFragment.this.showTeams(teamList);
    }

    @Override
    public void setTrackMembers(ArrayList<IndividualTrackTeamMembers> list) {

    }

    /**
     * An empty list disables the member input and clears the name and selectedMemberId, so a
     * member from an earlier team cannot reach the report. A non-empty list shows and enables the
     * field. Either way the recycler is rebound to the list.
     */
    @Override
    public void setMemberList(final ArrayList<TeamMembers> list) {
        memberList = list;
        if (list.isEmpty() && list.size() == 0) {
            etTextInputLayoutTeamMember.setEnabled(false);
            mEditTextMemberName.setText("");
            selectedMemberId = "";
        } else {
            mEditTextMemberName.setVisibility(View.VISIBLE);
            etTextInputLayoutTeamMember.setEnabled(true);
        }
        showTeamMembers(list);
    }

    @Override
    public void clientList(ArrayList<Location> locationList) {
        try {
            // Stored before rendering so later searches and taps on the store field use the same
            // data.
            storeList = locationList;
            KmMonthlyReportFragment.this.showStores(locationList);
        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }
    }

    @Override
    public void showMessage(String errorMessage) {

    }

    /**
     * Only displayDate is used. It fills the from-date field, and that text is what
     * onButtonProceed checks and sends on.
     */
    @Override
    public void showRange(String date, String displayDate, int dayOfMonth, int monthOfYear, int year) {
        mEdiTextFromDate.setText(displayDate);
    }

    @Override
    public void showSummary(String date, String displayDate, int dayOfMonth, int monthOfYear, int year) {
        // Fills the to-date field with the display text. The raw date and the day, month and year
        // values are only logged.
        mEditTextToDate.setText(displayDate);
        Log.d("OrderHistorySu" + "TT", "onToDateSelected: " + dayOfMonth + " " + monthOfYear + " " + year + " " + date + " " + displayDate);
    }

    /**
     * Proceed checks, in order: network access, that both date fields are non-empty, and then
     * AppUtils.isValidDateRange(); each failure shows its own message. On success the user id,
     * company id, selectedMemberId and both dates as displayed are passed as extras. The chosen
     * store and team name are not sent.
     */
    @OnClick({R.id.mButtonProceed, R.id.mRadioOpen, R.id.mRadioCompleted})
    public void onButtonProceed(View view) {
        switch (view.getId()) {
            case R.id.mButtonProceed:

                if (AppUtils.isNetworkAvailable(getContext())) {
                    String fromDate = mEdiTextFromDate.getText().toString();
                    String toDate = mEditTextToDate.getText().toString();
                    if (!fromDate.equals("") && !toDate.equals("")) {
                        if (AppUtils.isValidDateRange()) {
                            Intent intent = new Intent(getContext(), KmReportHistoryActivity.class);
                            intent.putExtra("userId", userId);
                            intent.putExtra("companyId", companyId);
                            intent.putExtra("empId", selectedMemberId);
                            intent.putExtra("selectedFromDate", fromDate);
                            intent.putExtra("selectedToDate", toDate);
                            startActivity(intent);
                        } else {
                            AppUtils.showMessage(getContext(), getString(R.string.invalid_date_range));
                        }
                    } else {
                        AppUtils.showMessage(getContext(), getString(R.string.select_date));
                    }
                } else {
                    AppUtils.showMessage(getContext(), getString(R.string.no_internet_connection));
                }

                break;
            case R.id.mRadioOpen:
                mRadioOpen.isChecked();

                break;
            case R.id.mRadioCompleted:
                mRadioCompleted.isChecked();
                break;
            default:
                break;
        }
    }

    /**
     * Acts only on ACTION_UP, so one tap makes one request. Returning false lets the EditText go
     * on handling the touch, so it still takes focus and its cursor.
     */
    @OnTouch({R.id.mEdiTextFromDate, R.id.mEditTextToDate, R.id.mEditTextSelectTeam, R.id.mEditTextMemberName})
    public boolean setOnDateTouchEdiTextView(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (view.getId()) {
                case R.id.mEditTextSelectTeam:
                    teamMemberModel.showTeamList(userId, companyId);
                    break;
                case R.id.mEdiTextFromDate:
                    employeeReportModel.onSelectFromDate();
                    break;
                case R.id.mEditTextMemberName:
                    // A member request needs a team id from onTeamClick. Before that, touching the
                    // member field does nothing.
                    if (selectedTeamId != null && selectedTeamId != "") {
                        teamMemberModel.getTeamMemberList(companyId, selectedTeamId);
                    }
                    break;
                case R.id.mEditTextToDate:
                    employeeReportModel.onSelectToDate();
                    break;
            }
        }
        return false;
    }

    /**
     * Filtering runs only for non-empty text. Clearing the field therefore leaves the team list as
     * it was last filtered.
     */
    @OnTextChanged(R.id.mEditTextSelectTeam)
    public void onTeamNameSearch(CharSequence s, int start, int before, int count) {
        String name = mEditTextSelectTeam.getText().toString();
        if (!name.equals("") && !name.isEmpty())
            filterTeams(name);
    }


    /**
     * Same guard as the team search: an empty member field skips filterTeamMembers.
     */
    @OnTextChanged(R.id.mEditTextMemberName)
    public void onTeamMemberSearch(CharSequence s, int start, int before, int count) {
        String text = mEditTextMemberName.getEditableText().toString();
        if (!text.equals("") && !text.isEmpty()) {
            filterTeamMembers(text);
        }
    }

    /**
     * Unlike the team and member searches, empty text is passed on too. filterStores then restores
     * the full list and hides it.
     */
    @OnTextChanged(R.id.mEditTextSelectStore)
    public void onClientNameChanged(CharSequence s, int start, int before, int count) {
        try {
            String text = mEditTextSelectStore.getText().toString();
            filterStores(text);
        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }
    }

    /**
     * Each tap flips the store list between VISIBLE and GONE; a list that is INVISIBLE stays as it
     * is. The full storeList is then rebound, which drops any earlier filter. Returning false
     * keeps the default touch handling.
     */
    @OnTouch({R.id.mEditTextSelectStore})
    public boolean setOnTouchEdiTextView(View view, MotionEvent motionEvent) {
        try {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                switch (view.getId()) {
                    case R.id.mEditTextSelectStore:
                        if (recyclerViewStoreList.getVisibility() == View.VISIBLE) {
                            recyclerViewStoreList.setVisibility(View.GONE);
                        } else if (recyclerViewStoreList.getVisibility() == View.GONE) {
                            recyclerViewStoreList.setVisibility(View.VISIBLE);
                        }
                        KmMonthlyReportFragment.this.showStores(storeList);
                        break;
                }
            }
        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }
        return false;
    }

    /**
     * Losing focus hides the matching list. Gaining focus shows nothing, because the lists are
     * shown by touches, searches and model callbacks.
     */
    @OnFocusChange({R.id.mEditTextSelectTeam, R.id.mEditTextMemberName})
    public void onCompanyAddressSearch(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.mEditTextMemberName:
                if (!hasFocus) {
                    recyclerViewTeamMembers.setVisibility(View.GONE);
                }
                break;
            case R.id.mEditTextSelectTeam:
                if (!hasFocus) {
                    recyclerViewTeam.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Each call makes a new adapter and layout manager, so a filter swaps the whole adapter rather
     * than updating rows.
     */
    private void showTeams(final ArrayList<Team> list) {
        TrackTeamAdapter adapter = new TrackTeamAdapter(getContext(), list, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerViewTeam.setLayoutManager(layoutManager);
        recyclerViewTeam.setAdapter(adapter);
    }

    private void showTeamMembers(final ArrayList<TeamMembers> list) {
        TrackTeamMemberAdapter adapter = new TrackTeamMemberAdapter(getContext(), list, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerViewTeamMembers.setLayoutManager(layoutManager);
        recyclerViewTeamMembers.setAdapter(adapter);
    }

    /**
     * Same rebinding as showTeams, but any exception is caught and logged.
     */
    private void showStores(final ArrayList<Location> list) {
        try {
            ClientNamesAdapter adapter = new ClientNamesAdapter(getContext(), list, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerViewStoreList.setLayoutManager(layoutManager);
            recyclerViewStoreList.setAdapter(adapter);
        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }
    }

    @Override
    public void onTeamClick(String teamId, String teamName) {
        // The member name and selectedMemberId are cleared and members for the new team are
        // requested.
        AppUtils.hideKeyboard(getActivity());
        // selectedMemberId is cleared along with the team change, so the previous team's member id
        // is never sent with the new team.
        selectedTeamId = teamId;
        selectedMemberId = "";
        etTextInputLayoutTeamName.setError(null);
        // setText fires onTeamNameSearch, and filterTeams can make the team list visible again.
        // The list is hidden only after this call, so the order matters.
        mEditTextSelectTeam.setText(teamName);
        mEditTextMemberName.setText("");
        recyclerViewTeam.setVisibility(View.GONE);
        // The member list is shown before the request returns; setMemberList then fills it or
        // disables the field.
        recyclerViewTeamMembers.setVisibility(View.VISIBLE);
        teamMemberModel.getTeamMemberList(companyId, teamId);
    }

    @Override
    public void onTeamMemberClick(String memberId, String memberName) {
        AppUtils.hideKeyboard(getActivity());
        // This id becomes the report's "empId" extra.
        selectedMemberId = memberId;
        // setText fires onTeamMemberSearch, which makes the member list visible, so hiding it must
        // come after this line.
        mEditTextMemberName.setText(memberName);
        recyclerViewTeamMembers.setVisibility(View.GONE);
        etTextInputLayoutTeamMember.setError(null);
    }

    /**
     * Only the name is used. The id, address, location id and company type are not stored and are
     * not passed to the report screen.
     */
    @Override
    public void onNameSelected(String name, String id, String address, String locationId, String locationCompanyType) {
        try {
            AppUtils.hideKeyboard(getActivity());
            // setText fires onClientNameChanged, and filterStores makes the list visible for any
            // non-empty name. The next line hides it again, so it must come after.
            mEditTextSelectStore.setText(name);
            recyclerViewStoreList.setVisibility(View.GONE);
        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }
    }

    @Override
    public void onNetConnectionError() {
        AppUtils.showMessage(getContext(), getString(R.string.no_internet_connection));
    }

    /**
     * Does nothing until setTeams has delivered a non-empty list. Matching is a lowercase
     * substring test on team names; for example "nor" matches "North Zone" through "north zone".
     */
    private void filterTeams(String text) {
        if (teamList != null && !teamList.isEmpty()) {
            if (text == null || text.isEmpty()) {
                mEditTextMemberName.setText("");
                KmMonthlyReportFragment.this.showTeams(teamList);
                etTextInputLayoutTeamName.setError(null);
            } else {
                ArrayList<Team> filteredList = new ArrayList<>();

                if (teamList != null) {
                    for (int i = 0; i < teamList.size(); i++) {
                        // The list is made visible before matching, so a search opens it even
                        // after a focus change hid it.
                        recyclerViewTeam.setVisibility(View.VISIBLE);
                        if (teamList.get(i).getTeamname().toLowerCase().contains(text.toLowerCase())) {
                            filteredList.add(teamList.get(i));
                        }
                    }

                    // No match sets the "team does not exist" error on the input layout and hides
                    // the list. Any match clears the error and shows only the matches.
                    if (filteredList.isEmpty() && filteredList.size() == 0) {
                        etTextInputLayoutTeamName.setError(getString(R.string.team_name_does_not_exist));
                        recyclerViewTeam.setVisibility(View.GONE);
                    } else {
                        etTextInputLayoutTeamName.setError(null);
                        showTeams(filteredList);
                    }
                }
            }
        }
    }

    /**
     * Matches against the member's first name only. For example "ann" matches a first name of
     * "Anna", but a text found only in another part of the name gives no match.
     */
    private void filterTeamMembers(String text) {
        if (memberList != null) {
            if (text == null || text.isEmpty()) {
                showTeamMembers(memberList);
                etTextInputLayoutTeamMember.setError(null);
            } else {
                filteredMembers = new ArrayList<>();
                for (int i = 0; i < memberList.size(); i++) {
                    recyclerViewTeamMembers.setVisibility(View.VISIBLE);
                    if (memberList.get(i).getMemberfirstname().toLowerCase().contains(text.toLowerCase())) {
                        filteredMembers.add(memberList.get(i));
                    }
                }

                // With no match, a literal error message is set and the list is hidden. Otherwise
                // the error is cleared and filteredMembers is shown.
                if (filteredMembers.isEmpty() && filteredMembers.size() == 0) {
                    etTextInputLayoutTeamMember.setError("Entered team member does not exist.");
                    recyclerViewTeamMembers.setVisibility(View.GONE);
                } else {
                    etTextInputLayoutTeamMember.setError(null);
                    showTeamMembers(filteredMembers);
                }
            }
        }
    }

    private void filterStores(String text) {
        try {
            if (storeList != null) {
                // Empty text restores the full store list and hides it, which is what clearing the
                // store field does.
                if (text == null || text.isEmpty()) {
                    KmMonthlyReportFragment.this.showStores(storeList);
                    recyclerViewStoreList.setVisibility(View.GONE);
                } else {
                    // Unlike the team and member filters, no error is set when nothing matches; an
                    // empty filtered list is shown instead.
                    filteredStores = new ArrayList<>();

                    for (int i = 0; i < storeList.size(); i++) {
                        recyclerViewStoreList.setVisibility(View.VISIBLE);
                        // Lowercase substring test on store names; for example "mart" matches
                        // "City Mart".
                        if (storeList.get(i).getName().toLowerCase().contains(text.toLowerCase())) {
                            filteredStores.add(storeList.get(i));
                        }
                    }
                    KmMonthlyReportFragment.this.showStores(filteredStores);
                }
            }
        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }
    }
}

/*
 * Runs the shipment history filter. Date pickers driven by EmployeeMontlyReportModel set a from
 * and to date, radio buttons set a status, and a searchable store list sets a store id. Proceed
 * packs these into a Bundle and starts ShipmentActivity. The store, team and member search boxes
 * each filter a cached list case-insensitively and show the matches in a RecyclerView. Model
 * results come back through the implemented callbacks. Calling setText on a watched box runs its
 * filter again, so the pick handlers change visibility or ids only after setting the text.
 */
package com.mirirex.module.activity.reports.send_product_report.fragment;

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
import butterknife.OnCheckedChanged;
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
import com.mirirex.module.activity.send_product.ShipmentActivity;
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

public class HistorySendProductFragment extends Fragment implements TeamCallback,
        TeamMemberCallback, TrackMembersCallback,
        TrackTeamAdapter.onClickTeam,
        TrackTeamMemberAdapter.onTeamMemberClick, TrackingCallback,
        ClientNamesAdapter.onSelectedName, LocationCallback {
    private View rootView;

    private String companyId;
    private EmployeeMontlyReportModel monthlyReportModel;
    /**
     * fromDate and toDate hold the display strings delivered by showRange and showSummary; these
     * are what Proceed sends, while the text boxes are only checked for being non-empty.
     */
    private String fromDate;
    private String toDate;

    // Initializing filter UI Widget Elements
    @BindView(R.id.mRadioLastMonth)
    RadioButton mRadioLastMonth;

    @BindView(R.id.mRadioLast3Month)
    RadioButton mRadioLast3Month;

    @BindView(R.id.mRadioLast6Month)
    RadioButton mRadioLast6Month;

    @BindView(R.id.mRadioLast1Year)
    RadioButton mRadioLast1Year;

    @BindView(R.id.mEdiTextFromDate)
    EditText mEdiTextFromDate;

    @BindView(R.id.mEditTextToDate)
    EditText mEditTextToDate;

    @BindView(R.id.mEditTextMemberName)
    EditText mEditTextMemberName;

    @BindView(R.id.linearLayoutFilterDelivery)
    LinearLayout linearLayoutFilterDelivery;

    @BindView(R.id.font_textview_fromdate_title)
    TextView textViewFromDateTitle;

    @BindView(R.id.font_textview_todate_title)
    TextView textViewToDateTitle;

    @BindView(R.id.iv_icon_calender)
    ImageView imageViewIconCalender;

    @BindView(R.id.iv_icon_right_arrow_fromdate)
    ImageView imageViewIconRightArrowFromDate;

    @BindView(R.id.iv_icon_left_arrow_fromdate)
    ImageView imageViewIconLeftArrowFromDate;

    @BindView(R.id.iv_icon_right_arrow_todate)
    ImageView imageViewIconRightArrowToDate;

    @BindView(R.id.iv_icon_left_arrow_todate)
    ImageView imageViewIconLeftArrowToDate;

    @BindView(R.id.mButtonProceed)
    Button mButtonProceed;

    @BindView(R.id.radioGroupSelectStatus)
    RadioGroup radioGroupSelectStatus;

    @BindView(R.id.radioInProgress)
    RadioButton radioInProgress;

    @BindView(R.id.radioCompleted)
    RadioButton radioCompleted;

    @BindView(R.id.recyclerViewTeamMembers)
    RecyclerView recyclerViewTeamMembers;

    @BindView(R.id.recyclerViewTeam)
    RecyclerView recyclerViewTeam;

    @BindView(R.id.mEditTextSelectTeam)
    EditText mEditTextSelectTeam;

    @BindView(R.id.etTextInputLayoutTeamMember)
    TextInputLayout etTextInputLayoutTeamMember;

    @BindView(R.id.etTextInputLayoutTeamName)
    TextInputLayout etTextInputLayoutTeamName;

    @BindView(R.id.buttonApplyFilter)
    Button buttonApplyFilter;

    @BindView(R.id.mEditTextSelectStore)
    EditText mEditTextSelectStore;

    @BindView(R.id.recyclerViewStoreList)
    RecyclerView recyclerViewStoreList;

    @BindView(R.id.etTextInputLayoutStore)
    TextInputLayout etTextInputLayoutStore;

    @BindView(R.id.mEditTextSelectStoreName)
    EditText mEditTextSelectStoreName;

    @BindView(R.id.layout_filter)
    RelativeLayout mLayoutFilter;

    /**
     * Read from preferences in onCreateView along with companyId; together they are the arguments
     * for the client, team and member list requests.
     */
    private String userId;
    private IndividualTrackTeamMemberModel teamMemberModel;
    private ClientListModel clientListModel;
    private ArrayList<Team> teamList;
    /**
     * Null until onTeamClick stores the picked team; touching the member box reloads members only
     * once this is set.
     */
    private String teamId;
    private ArrayList<TeamMembers> memberList;
    ArrayList<TeamMembers> filteredTeamMembers;
    private ArrayList<Location> storeList;
    ArrayList<Location> filteredStores;
    /**
     * An empty string means no store is picked. Every edit of the store box clears it through
     * filterStores, and only onNameSelected sets a real id.
     */
    private String storeId = "";
    private int companyType;

    /**
     * Null means no status was chosen and is sent as -1; 0 is in progress and 1 is completed, as
     * set by onCheckedChange.
     */
    Integer status = null;

    /**
     * Builds a new adapter on every call, with this fragment as the listener, so a tap reaches
     * onNameSelected; any failure is only logged.
     */
    private void showStoreList(ArrayList<Location> stores) {
        try {
            ClientNamesAdapter adapter = new ClientNamesAdapter(getContext(), stores, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

            recyclerViewStoreList.setLayoutManager(layoutManager);
            recyclerViewStoreList.setAdapter(adapter);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    private void showTeamMembers(ArrayList<TeamMembers> teamMembers) {

        TrackTeamMemberAdapter teamAdapter = new TrackTeamMemberAdapter(getContext(), teamMembers, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        recyclerViewTeamMembers.setLayoutManager(layoutManager);
        recyclerViewTeamMembers.setAdapter(teamAdapter);
    }

    private void showTeams(ArrayList<Team> teams) {
        TrackTeamAdapter teamAdapter = new TrackTeamAdapter(getContext(), teams, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        recyclerViewTeam.setLayoutManager(layoutManager);
        recyclerViewTeam.setAdapter(teamAdapter);
    }

    /**
     * Keeps the stores whose name contains the text, ignoring case; for example, "mar" against
     * "Central Market" and "Dock" keeps only "Central Market". The list is made visible only if
     * there is at least one store to scan. Empty text restores the full list but hides it.
     */
    private void filterStores(String substring) {
        try {
            if (storeList != null) {
                if (substring != null && !substring.isEmpty()) {
                    storeId = "";
                    filteredStores = new ArrayList<>();

                    for (int i = 0; i < storeList.size(); i++) {
                        recyclerViewStoreList.setVisibility(View.VISIBLE);
                        if (storeList.get(i).getName().toLowerCase().contains(substring.toLowerCase())) {
                            filteredStores.add(storeList.get(i));
                        }
                    }
                    showStoreList(filteredStores);
                } else {
                    showStoreList(storeList);
                    storeId = "";
                    recyclerViewStoreList.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Matches on the member's first name only; for example, "an" keeps "Anna" and "Ivan" and
     * leaves out "Bob".
     */
    private void filterTeamMembers(String substring) {
        if (memberList != null) {
            if (substring != null && !substring.isEmpty()) {

                filteredTeamMembers = new ArrayList<>();

                for (int i = 0; i < memberList.size(); i++) {
                    recyclerViewTeamMembers.setVisibility(View.VISIBLE);
                    if (memberList.get(i).getMemberfirstname().toLowerCase().contains(substring.toLowerCase())) {
                        filteredTeamMembers.add(memberList.get(i));
                    }
                }
                // With no match, the error is shown on the input layout and the list is hidden
                // instead of showing an empty adapter.
                if (filteredTeamMembers.isEmpty() && filteredTeamMembers.size() == 0) {
                    etTextInputLayoutTeamMember.setError("Entered team member does not exist.");
                    recyclerViewTeamMembers.setVisibility(View.GONE);
                } else {
                    etTextInputLayoutTeamMember.setError(null);
                    showTeamMembers(filteredTeamMembers);
                }
            } else {
                showTeamMembers(memberList);
                etTextInputLayoutTeamMember.setError(null);
            }
        }
    }

    /**
     * Works only once a non-empty team list has arrived through setTeams; the case-insensitive
     * match is on the team name.
     */
    private void filterTeams(String substring) {
        if (teamList != null && !teamList.isEmpty()) {
            if (substring != null && !substring.isEmpty()) {
                ArrayList<Team> filteredTeamList = new ArrayList<>();
                if (teamList != null) {
                    for (int i = 0; i < teamList.size(); i++) {
                        recyclerViewTeam.setVisibility(View.VISIBLE);
                        if (teamList.get(i).getTeamname().toLowerCase().contains(substring.toLowerCase())) {
                            filteredTeamList.add(teamList.get(i));
                        }
                    }

                    if (filteredTeamList.isEmpty() && filteredTeamList.size() == 0) {
                        etTextInputLayoutTeamName.setError(getString(R.string.team_name_does_not_exist));
                        recyclerViewTeam.setVisibility(View.GONE);
                    } else {
                        etTextInputLayoutTeamName.setError(null);
                        showTeams(filteredTeamList);
                    }
                }
            } else {
                // Empty team text also clears the member name and shows the whole team list again.
                mEditTextMemberName.setText("");
                showTeams(teamList);
                etTextInputLayoutTeamName.setError(null);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_history_summary, container, false);
        // Views are bound onto rootView, so the binding must happen before any field below is
        // used.
        ButterKnife.bind(this, rootView);
        companyId = (String) AppUtils.getPreference(getContext(), "COMPANY_ID", 2);
        userId = (String) AppUtils.getPreference(getContext(), "USER_ID", 2);
        // The casts must match the stored types; if the lookup returns null, unboxing into the int
        // field throws.
        companyType = (Integer) AppUtils.getPreference(getContext(), "COMPANY_TYPE", 1);
        //show clients
        clientListModel = new ClientListModel(this);
        // For company type 1 the client list is requested for this user; for any other type it is
        // requested with an empty user id. The result arrives in clientList.
        if (companyType == 1) {
            clientListModel.getClientList(userId, companyId);
        } else {
            clientListModel.getClientList("", companyId);
        }
        mLayoutFilter.setVisibility(View.VISIBLE);


        // Both status buttons start unchecked, so status stays null and is sent as -1 unless the
        // user picks one.
        radioInProgress.setChecked(false);
        radioCompleted.setChecked(false);

        teamMemberModel = new IndividualTrackTeamMemberModel(this, this, this);
        monthlyReportModel = new EmployeeMontlyReportModel(getContext(), this);
        // The member and team input layouts start hidden; setMemberList shows the member layout
        // once a team returns members.
        etTextInputLayoutTeamMember.setVisibility(View.GONE);
        etTextInputLayoutTeamName.setVisibility(View.GONE);
        mEditTextSelectStoreName.setVisibility(View.GONE);


        return rootView;
    }


    @Override
    public void setTrackMembers(ArrayList<IndividualTrackTeamMembers> trackMembers) {

    }

    @Override
    public void clientList(ArrayList<Location> stores) {
        try {
            // The full list is cached here so that filterStores and the touch toggle can rebuild
            // the list from it later.
            storeList = stores;
            showStoreList(stores);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    @Override
    public void onNetConnectionError() {
        AppUtils.showMessage(getContext(), getString(R.string.no_internet_connection));
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showRange(String date, String displayDate, int dayOfMonth, int monthOfYear, int year) {
        // This is the date-picker result for the from date; both the field and the text box are
        // updated.
        fromDate = displayDate;
        mEdiTextFromDate.setText(displayDate);
    }

    @Override
    public void showSummary(String date, String displayDate, int dayOfMonth, int monthOfYear, int year) {
        // This is the date-picker result for the to date, mirroring showRange.
        toDate = displayDate;
        mEditTextToDate.setText(displayDate);

        Log.d("OrderHistorySuTT", "onToDateSelected: " + dayOfMonth + " " + monthOfYear + " " + year + " " + date + " " + displayDate);
    }

    @Override
    public void setTeams(ArrayList<Team> teams) {
        teamList = teams;
        // The list is shown as soon as teams arrive, which happens after a tap on the team box
        // asks for them.
        recyclerViewTeam.setVisibility(View.VISIBLE);
        showTeams(teamList);
    }

    @OnClick(R.id.mButtonProceed)
    public void onButtonProceed(View view) {
        // This local toDate shadows the field. The text values only decide whether both dates were
        // picked, and the bundle reads this.toDate.
        String fromData = mEdiTextFromDate.getText().toString();
        String toDate = mEditTextToDate.getText().toString();

        // Checks run in order: network, then both dates present, then the range check; each
        // failure shows its own message and nothing is started.
        if (AppUtils.isNetworkAvailable(getContext())) {
            if (!fromData.equals("") && !toDate.equals("")) {
                if (AppUtils.isValidDateRange()) {
                    Intent i = new Intent(getContext(), ShipmentActivity.class);
                    Bundle bundle = new Bundle();
                    // storeId may be "" when no store was picked; it is sent as is.
                    bundle.putInt("status", status == null ? -1 : status);
                    bundle.putString("fromDate", fromDate);
                    bundle.putString("toDate", this.toDate);
                    bundle.putString("storeId", storeId);
                    i.putExtras(bundle);
                    startActivity(i);
                } else {
                    AppUtils.showMessage(getContext(), getString(R.string.invalid_date_range));
                }
            } else {
                AppUtils.showMessage(getContext(), getString(R.string.select_date));
            }
        } else {
            AppUtils.showMessage(getContext(), getString(R.string.no_internet_connection));
        }
    }


    @OnCheckedChanged({
            R.id.radioInProgress,
            R.id.radioCompleted
    })
    public void onCheckedChange(RadioButton view) {
        // Only a button that becomes checked sets status, so the call for the button losing its
        // check changes nothing, and once set, status never goes back to null.
        switch (view.getId()) {
            case R.id.radioInProgress:
                if (radioInProgress.isChecked()) {
                    status = 0;
                }
                break;
            case R.id.radioCompleted:
                if (radioCompleted.isChecked()) {
                    status = 1;
                }
                break;
        }
    }

    @Override
    public void onNameSelected(String name, String id, String companyAddress, String locationId, String locationCompanyType) {
        try {
            AppUtils.hideKeyboard(getActivity());
            // The store id comes from the locationId argument, and the text shown comes from
            // name.
            mEditTextSelectStore.setText(name);
            // This is assigned after setText because setText fires onClientNameChanged, whose
            // filterStores clears storeId; reversing the order would always leave it empty.
            storeId = locationId;
            // Hidden after setText for the same reason, since filtering the new text makes the
            // list visible again.
            recyclerViewStoreList.setVisibility(View.GONE);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    @OnTextChanged(R.id.mEditTextSelectStore)
    public void onClientNameChanged(CharSequence sequence, int start, int before, int count) {
        try {
            // The full current text is read from the box rather than from sequence, so the filter
            // always uses the whole entry.
            String searched_name = mEditTextSelectStore.getText().toString();
            filterStores(searched_name);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }

    }


    @OnFocusChange({
            R.id.mEditTextMemberName,
            R.id.mEditTextSelectTeam
    })
    public void onCompanyAddressSearch(View view, boolean hasFocus) {
        // Losing focus hides the matching dropdown list so it does not stay open over other
        // fields.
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

    @OnTextChanged(R.id.mEditTextSelectTeam)
    public void onTeamNameSearch(CharSequence sequence, int start, int before, int count) {
        String teamName = mEditTextSelectTeam.getText().toString();
        // Empty text does not run the filter, so clearing the box leaves the last filtered list as
        // it was.
        if (!teamName.equals("") && !teamName.isEmpty()) {
            filterTeams(teamName);
        }
    }


    @OnTextChanged(R.id.mEditTextMemberName)
    public void onTeamMemberSearch(CharSequence sequence, int start, int before, int count) {
        String memberName = mEditTextMemberName.getEditableText().toString();

        if (!memberName.equals("") && !memberName.isEmpty()) {
            filterTeamMembers(memberName);
        }
    }

    @Override
    public void onTeamClick(String teamId, String teamName) {
        //Hide keyboard on selecting an item in the team list
        AppUtils.hideKeyboard(getActivity());
        // Stored so that a later touch on the member box can reload this team's members.
        this.teamId = teamId;
        etTextInputLayoutTeamName.setError(null);
        // This setText runs filterTeams, which can make the team list visible, so the hide below
        // must follow it; clearing the member text does not run the member filter because it is
        // empty.
        mEditTextSelectTeam.setText(teamName);
        mEditTextMemberName.setText("");
        recyclerViewTeam.setVisibility(View.GONE);
        recyclerViewTeamMembers.setVisibility(View.VISIBLE);
        // The result comes back through setMemberList, which replaces the cached member list.
        teamMemberModel.getTeamMemberList(companyId, teamId);
    }

    @Override
    public void onTeamMemberClick(String memberId, String memberName) {
        //Hide keyboard on selecting an item in the team member list
        AppUtils.hideKeyboard(getActivity());
        mEditTextMemberName.setText(memberName);
        // Hidden after setText because onTeamMemberSearch has just filtered and may have shown the
        // list again.
        recyclerViewTeamMembers.setVisibility(View.GONE);

        etTextInputLayoutTeamMember.setError(null);
    }

    @Override
    public void setMemberList(ArrayList<TeamMembers> memberList) {
        this.memberList = memberList;

        // A team with no members disables the member input and clears any name left from an
        // earlier team.
        if (memberList.isEmpty() && memberList.size() == 0) {
            etTextInputLayoutTeamMember.setEnabled(false);
            mEditTextMemberName.setText("");
        } else {
            mEditTextMemberName.setVisibility(View.VISIBLE);
            etTextInputLayoutTeamMember.setVisibility(View.VISIBLE);
            etTextInputLayoutTeamMember.setEnabled(true);
        }
        // The adapter is always replaced, even with an empty list, so no rows from an earlier team
        // remain.
        showTeamMembers(memberList);
    }


    @OnTouch({
            R.id.mEditTextSelectStore
    })
    public boolean setOnTouchEdiTextView(View view, MotionEvent event) {
        switch (view.getId()) {
            case R.id.mEditTextSelectStore:
                try {
                    // Acting only on ACTION_UP toggles once per tap instead of on every down and
                    // move event.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (recyclerViewStoreList.getVisibility() == View.VISIBLE) {
                            recyclerViewStoreList.setVisibility(View.GONE);
                        } else if (recyclerViewStoreList.getVisibility() == View.GONE) {
                            recyclerViewStoreList.setVisibility(View.VISIBLE);
                        }
                        // The full cached list is shown, not the last filtered one.
                        showStoreList(storeList);
                    }
                } catch (Exception e) {
                    Log.e("Exception ", e.getMessage());
                }
                // Returning false leaves the touch to the EditText so it still gets focus and
                // places its cursor.
                return false;
            default:
                return false;
        }
    }

    @OnTouch({
            R.id.mEdiTextFromDate,
            R.id.mEditTextToDate,
            R.id.mEditTextMemberName,
            R.id.mEditTextSelectTeam
    })
    public boolean setOnDateTouchEdiTextView(View view, MotionEvent event) {

        switch (view.getId()) {
            case R.id.mEdiTextFromDate:
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Opens the model's from-date picker; the chosen date comes back through
                    // showRange.
                    monthlyReportModel.onSelectFromDate();
                }
                return false;

            case R.id.mEditTextToDate:
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Opens the to-date picker; the result comes back through showSummary.
                    monthlyReportModel.onSelectToDate();
                }
                return false;

            case R.id.mEditTextMemberName:
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Members are fetched again only after a team has been picked in onTeamClick.
                    if (teamId != null && teamId != "") {

                        teamMemberModel.getTeamMemberList(companyId, teamId);
                    }
                }
                return false;

            case R.id.mEditTextSelectTeam:
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The team list is requested on every tap and delivered through setTeams.
                    teamMemberModel.showTeamList(userId, companyId);
                }
                return false;
            default:
                return false;
        }

    }
}

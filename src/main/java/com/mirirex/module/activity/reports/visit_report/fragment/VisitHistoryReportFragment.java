/*
 * Collects the filters for a visit history report (team, team member, date range and visit status)
 * and opens VisitHistoryReportActivity with them. Touching the team field asks
 * trackTeamMemberModel for teams, which come back through setTeams and show in a dropdown list
 * that typing filters. Picking a team requests its members through setMemberList, and picking a
 * member sets memberId. The date fields go through employeeMonthlyReportModel, which answers with
 * showRange for the start and showSummary for the end. onCreateView must run first, because every
 * handler depends on the views and the two models it sets up.
 */
package com.mirirex.module.activity.reports.visit_report.fragment;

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
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.mirirex.R;
import com.mirirex.module.activity.reports.visit_report.VisitHistoryReportActivity;
import com.mirirex.module.adapter.TrackTeamAdapter;
import com.mirirex.module.adapter.TrackTeamMemberAdapter;
import com.mirirex.module.adapter.datamodel.IndividualTrackTeamMembers;
import com.mirirex.module.adapter.datamodel.Team;
import com.mirirex.module.adapter.datamodel.TeamMembers;
import com.mirirex.mvp.model.EmployeeMontlyReportModel;
import com.mirirex.mvp.model.IndividualTrackTeamMemberModel;

import utils.AppUtils;

import java.util.ArrayList;

import app.mvp.view.TeamCallback;
import app.mvp.view.TeamMemberCallback;
import app.mvp.view.TrackMembersCallback;
import app.mvp.view.TrackingCallback;

/**
 * Implements the view callbacks and adapter click listeners, so both models and both adapters
 * report back to this one fragment.
 */
public class VisitHistoryReportFragment extends Fragment implements TeamCallback, TeamMemberCallback, TrackMembersCallback, TrackTeamAdapter.onClickTeam, TrackTeamMemberAdapter.onTeamMemberClick, TrackingCallback {


    @BindView(R.id.etTextInputLayoutTeamName)
    TextInputLayout etTextInputLayoutTeamName;
    @BindView(R.id.etTextInputLayoutTeamMember)
    TextInputLayout etTextInputLayoutTeamMember;

    @BindView(R.id.mEdiTextFromDate)
    EditText mEdiTextFromDate;
    @BindView(R.id.mEditTextToDate)
    EditText mEditTextToDate;

    @BindView(R.id.mButtonProceed)
    Button mButtonProceed;


    @BindView(R.id.mRadioLastMonth)
    RadioButton mRadioLastMonth;
    @BindView(R.id.mRadioLast1Year)
    RadioButton mRadioLast1Year;
    @BindView(R.id.mRadioLast6Month)
    RadioButton mRadioLast6Month;
    @BindView(R.id.mRadioLast3Month)
    RadioButton mRadioLast3Month;

    @BindView(R.id.recyclerViewTeam)
    RecyclerView recyclerViewTeam;
    @BindView(R.id.mEditTextSelectTeam)
    EditText mEditTextSelectTeam;
    @BindView(R.id.mEditTextMemberName)
    EditText mEditTextMemberName;
    @BindView(R.id.recyclerViewTeamMembers)
    RecyclerView recyclerViewTeamMembers;
    /**
     * These hold the values sent on Proceed. fromDate and toDate take the `date` argument of the
     * date callbacks, not the formatted text shown in the fields. status stays null until a status
     * button is checked.
     */
    private String status, fromDate, toDate;
    private View rootView;
    @BindView(R.id.mCheckBoxAll)
    RadioButton mCheckBoxAll;
    @BindView(R.id.mCheckBoxClosed)
    RadioButton mCheckBoxClosed;
    @BindView(R.id.mCheckBoxInProgress)
    RadioButton mCheckBoxInProgress;
    @BindView(R.id.mCheckBoxOpen)
    RadioButton mCheckBoxOpen;
    @BindView(R.id.mCheckBoxCancelled)
    RadioButton mCheckBoxCancelled;
    @BindView(R.id.mCheckBoxPending)
    RadioButton mCheckBoxPending;

    /**
     * Rebuilt on every member filter pass and shown in place of the full list.
     */
    ArrayList<TeamMembers> filteredTeamMembers;
    private EmployeeMontlyReportModel employeeMonthlyReportModel;
    /**
     * teams and teamMembers keep the full lists from the last model callback, so each search
     * filters from the complete set and not from the subset currently shown.
     */
    private ArrayList<Team> teams;
    private ArrayList<TeamMembers> teamMembers;
    private IndividualTrackTeamMemberModel trackTeamMemberModel;
    /**
     * companyId and userId come from preferences and go with every team or member request.
     * selectedTeamId and memberId track the current picks.
     */
    private String companyId, userId, selectedTeamId, memberId;


    public VisitHistoryReportFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_visit_history, container, false);
        ButterKnife.bind(this, rootView);
        // Both ids are read once per view creation, so a change to the stored preference takes
        // effect only when the view is recreated.
        companyId = (String) AppUtils.getPreference(getContext(), "COMPANY_ID", 2);
        userId = (String) AppUtils.getPreference(getContext(), "USER_ID", 2);

        // The same fragment is handed in for each of the three callback roles the model takes.
        trackTeamMemberModel = new IndividualTrackTeamMemberModel(this, this, this);
        employeeMonthlyReportModel = new EmployeeMontlyReportModel(getContext(), this);

        // The member field stays hidden until setMemberList receives a non-empty list for a chosen
        // team.
        etTextInputLayoutTeamMember.setVisibility(View.GONE);
        return rootView;


    }


    @Override
    public void setTrackMembers(ArrayList<IndividualTrackTeamMembers> individualTrackTeamMembers) {

    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Called by employeeMonthlyReportModel after a start date is picked. The raw date is kept for
     * the Intent, and the field shows only the display form.
     */
    @Override
    public void showRange(String date, String displayDate, int dayOfMonth, int monthOfYear, int year) {
        fromDate = date;
        mEdiTextFromDate.setText(displayDate);

    }

    /**
     * Keeps the full list for later filtering and opens the dropdown with every team.
     */
    @Override
    public void setTeams(ArrayList<Team> teams) {
        this.teams = teams;
        recyclerViewTeam.setVisibility(View.VISIBLE);
        populateTeams(teams);
    }

    /**
     * Builds a new adapter on each call instead of updating the old one, so the list always shows
     * exactly teamList.
     */
    private void populateTeams(ArrayList<Team> teamList) {
        TrackTeamAdapter adapter = new TrackTeamAdapter(getContext(), teamList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerViewTeam.setLayoutManager(layoutManager);
        recyclerViewTeam.setAdapter(adapter);
    }

    private void populateTeamMembers(ArrayList<TeamMembers> teamMembers) {
        TrackTeamMemberAdapter adapter = new TrackTeamMemberAdapter(getContext(), teamMembers, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerViewTeamMembers.setLayoutManager(layoutManager);
        recyclerViewTeamMembers.setAdapter(adapter);
    }

    /**
     * Validation looks only at the text of the date fields. For example, an empty start field
     * shows "Select date." and stops before any Intent is built. memberId goes under the key
     * "userId" and is null when no member has been picked since the last team change.
     */
    @OnClick(R.id.mButtonProceed)
    public void onButtonProceed(View view) {

        if (AppUtils.isNetworkAvailable(getContext())) {
            String strFromDate = mEdiTextFromDate.getText().toString();
            String strToDate = mEditTextToDate.getText().toString();

            if (strFromDate.equals("")) {
                AppUtils.showToast(getContext(), "Select date.");

            } else if (strToDate.equals("")) {
                AppUtils.showToast(getContext(), "Select date");

            } else {

                Intent intent = new Intent(getContext(), VisitHistoryReportActivity.class);
                Bundle b = new Bundle();
                b.putString("status", status);
                b.putString("fromDate", fromDate);
                b.putString("toDate", toDate);
                b.putString("userId", memberId);

                intent.putExtras(b);
                startActivity(intent);

            }
        } else {
            AppUtils.showToast(getContext(), getString(R.string.no_internet_connection));
        }

    }

    /**
     * The six buttons act as one single-choice group: checking one unchecks the other five. Each
     * setChecked(false) fires this handler again for that button, but its isChecked guard is false
     * then, so only the button that was checked sets status. Choosing All sends "NA".
     */
    @OnCheckedChanged({R.id.mCheckBoxAll, R.id.mCheckBoxOpen, R.id.mCheckBoxInProgress, R.id.mCheckBoxPending, R.id.mCheckBoxCancelled,
            R.id.mCheckBoxClosed})
    public void onCheckedChange(RadioButton button) {
        switch (button.getId()) {

            case R.id.mCheckBoxAll:
                if (mCheckBoxAll.isChecked()) {
                    mCheckBoxCancelled.setChecked(false);
                    mCheckBoxPending.setChecked(false);
                    mCheckBoxOpen.setChecked(false);
                    mCheckBoxInProgress.setChecked(false);
                    mCheckBoxClosed.setChecked(false);
                    status = "NA";
                }
                break;

            case R.id.mCheckBoxOpen:
                if (mCheckBoxOpen.isChecked()) {
                    mCheckBoxCancelled.setChecked(false);
                    mCheckBoxPending.setChecked(false);
                    mCheckBoxAll.setChecked(false);
                    mCheckBoxInProgress.setChecked(false);
                    mCheckBoxClosed.setChecked(false);
                    status = "Open";
                }
                break;

            case R.id.mCheckBoxInProgress:
                if (mCheckBoxInProgress.isChecked()) {
                    mCheckBoxCancelled.setChecked(false);
                    mCheckBoxPending.setChecked(false);
                    mCheckBoxAll.setChecked(false);
                    mCheckBoxOpen.setChecked(false);
                    mCheckBoxClosed.setChecked(false);
                    status = "In Progress";
                }
                break;

            case R.id.mCheckBoxPending:
                if (mCheckBoxPending.isChecked()) {
                    mCheckBoxCancelled.setChecked(false);
                    mCheckBoxAll.setChecked(false);
                    mCheckBoxInProgress.setChecked(false);
                    mCheckBoxOpen.setChecked(false);
                    mCheckBoxClosed.setChecked(false);
                    status = "Pending";

                }
                break;

            case R.id.mCheckBoxCancelled:
                if (mCheckBoxCancelled.isChecked()) {
                    mCheckBoxAll.setChecked(false);
                    mCheckBoxInProgress.setChecked(false);
                    mCheckBoxPending.setChecked(false);
                    mCheckBoxClosed.setChecked(false);
                    mCheckBoxOpen.setChecked(false);
                    status = "Cancelled";
                }
                break;


            case R.id.mCheckBoxClosed:
                if (mCheckBoxClosed.isChecked()) {
                    mCheckBoxCancelled.setChecked(false);
                    mCheckBoxAll.setChecked(false);
                    mCheckBoxPending.setChecked(false);
                    mCheckBoxInProgress.setChecked(false);
                    mCheckBoxOpen.setChecked(false);
                    status = "Closed";
                }
                break;

        }
    }

    /**
     * Closes the matching dropdown when its field loses focus. Gaining focus does nothing here,
     * because the lists are opened by touch and text handlers.
     */
    @OnFocusChange({R.id.mEditTextMemberName, R.id.mEditTextSelectTeam})
    public void onCompanyAddressSearch(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.mEditTextSelectTeam:
                if (!hasFocus) {
                    recyclerViewTeam.setVisibility(View.GONE);
                }
                break;
            case R.id.mEditTextMemberName:
                if (!hasFocus) {
                    recyclerViewTeamMembers.setVisibility(View.GONE);
                }
                break;
        }
    }


    /**
     * The model reports a missing connection here, and the user sees the same toast that Proceed
     * shows when offline.
     */
    @Override
    public void onNetConnectionError() {
        AppUtils.showToast(getContext(), getString(R.string.no_internet_connection));
    }

    /**
     * Clears the member name and memberId so a member from the previous team cannot be sent.
     * setText on the team field fires onTeamNameSearch, which can show the team list again, so
     * hiding it afterwards keeps the dropdown closed. The members then arrive in setMemberList.
     */
    @Override
    public void onTeamClick(String id, String teamName) {
        this.selectedTeamId = id;
        etTextInputLayoutTeamName.setError(null);
        mEditTextSelectTeam.setText(teamName);
        mEditTextMemberName.setText("");
        this.memberId = null;
        recyclerViewTeam.setVisibility(View.GONE);
        recyclerViewTeamMembers.setVisibility(View.VISIBLE);
        trackTeamMemberModel.getTeamMemberList(companyId, id);
    }

    /**
     * Listener method for set team member's id
     */
    @Override
    public void onTeamMemberClick(String id, String memberName) {
        // Setting the name fires onTeamMemberSearch, which makes the list visible again, so hiding
        // it has to come after setText.
        this.memberId = id;
        mEditTextMemberName.setText(memberName);
        recyclerViewTeamMembers.setVisibility(View.GONE);
        etTextInputLayoutTeamMember.setError(null);
    }


    /**
     * An empty field skips filtering, so clearing the text leaves the list as it was.
     */
    @OnTextChanged(R.id.mEditTextMemberName)
    public void onTeamMemberSearch(CharSequence charSequence, int start, int before, int count) {
        String memberName = mEditTextMemberName.getEditableText().toString();
        if (!memberName.equals("") && !memberName.isEmpty()) {
            filterTeamMembers(memberName);
        }
    }

    /**
     * Same rule as the member search: an empty team field leaves the list unchanged.
     */
    @OnTextChanged(R.id.mEditTextSelectTeam)
    public void onTeamNameSearch(CharSequence charSequence, int start, int before, int count) {
        String teamName = mEditTextSelectTeam.getText().toString();

        if (!teamName.equals("") && !teamName.isEmpty()) {
            filterTeams(teamName);
        }
    }

    /**
     * Does nothing until setMemberList has supplied teamMembers. The match is a case-insensitive
     * substring of the first name only, so "an" keeps "Anita" and "Dan". No match sets an error on
     * the field and hides the list.
     */
    private void filterTeamMembers(String searchText) {

        if (teamMembers != null) {
            if (searchText != null || !searchText.isEmpty()) {
                filteredTeamMembers = new ArrayList<>();
                for (int j = 0; j < teamMembers.size(); j++) {
                    // The list is shown again on each pass, which reopens it after onFocusChange
                    // or a selection has hidden it.
                    recyclerViewTeamMembers.setVisibility(View.VISIBLE);
                    if (teamMembers.get(j).getMemberfirstname().toLowerCase().contains(searchText.toLowerCase())) {
                        filteredTeamMembers.add(teamMembers.get(j));
                    }
                }
                if (!filteredTeamMembers.isEmpty() && filteredTeamMembers.size() != 0) {
                    etTextInputLayoutTeamMember.setError(null);
                    populateTeamMembers(filteredTeamMembers);
                } else {
                    etTextInputLayoutTeamMember.setError("Entered team member does not exist.");
                    recyclerViewTeamMembers.setVisibility(View.GONE);

                }
            } else {
                populateTeamMembers(teamMembers);
                etTextInputLayoutTeamMember.setError(null);
            }
        }

    }


    /**
     * Does nothing until setTeams has supplied a non-empty list. Matching is a case-insensitive
     * substring of the team name. No match shows the team-name error string and hides the list.
     */
    private void filterTeams(String searchText) {
        ArrayList<Team> filteredTeams;
        if (teams != null && !teams.isEmpty()) {
            if (searchText != null || !searchText.isEmpty()) {
                filteredTeams = new ArrayList<>();
                if (teams != null) {
                    for (int i = 0; i < teams.size(); i++) {
                        recyclerViewTeam.setVisibility(View.VISIBLE);
                        if (teams.get(i).getTeamname().toLowerCase().contains(searchText.toLowerCase())) {
                            filteredTeams.add(teams.get(i));
                        }
                    }

                    // A non-empty result clears any earlier error and replaces the adapter with
                    // only the matches.
                    if (!filteredTeams.isEmpty() && filteredTeams.size() != 0) {
                        etTextInputLayoutTeamName.setError(null);
                        populateTeams(filteredTeams);
                    } else {
                        etTextInputLayoutTeamName.setError(getString(R.string.team_name_does_not_exist));
                        recyclerViewTeam.setVisibility(View.GONE);
                    }

                }
            } else {
                mEditTextMemberName.setText("");
                populateTeams(teams);
                etTextInputLayoutTeamName.setError(null);
            }
        }
    }

    /**
     * Callback method which initialise all team member
     */
    @Override
    public void setMemberList(ArrayList<TeamMembers> members) {
        // The list is stored before the empty check so later searches filter this team's members.
        // An empty list disables the member field and clears the name and memberId, but leaves the
        // field hidden if it was never shown. The adapter is rebuilt in both cases, so an empty
        // team clears the old dropdown.
        this.teamMembers = members;

        if (members.isEmpty() && members.size() == 0) {
            etTextInputLayoutTeamMember.setEnabled(false);
            mEditTextMemberName.setText("");
            memberId = null;
        } else {
            etTextInputLayoutTeamMember.setVisibility(View.VISIBLE);
            etTextInputLayoutTeamMember.setEnabled(true);
        }
        populateTeamMembers(members);
    }

    /**
     * Acts only on ACTION_UP, so one tap triggers one request. The team field reloads the team
     * list on every tap. The member field asks again only once a team id is set, and the two date
     * fields open the model's pickers.
     */
    @OnTouch({R.id.mEdiTextFromDate, R.id.mEditTextToDate, R.id.mEditTextMemberName, R.id.mEditTextSelectTeam})
    public boolean setOnDateTouchEdiTextView(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            switch (view.getId()) {
                case R.id.mEditTextSelectTeam:
                    trackTeamMemberModel.showTeamList(userId, companyId);
                    break;

                case R.id.mEditTextMemberName:
                    if (selectedTeamId != null && selectedTeamId != "") {
                        trackTeamMemberModel.getTeamMemberList(companyId, selectedTeamId);
                    }
                    break;

                case R.id.mEdiTextFromDate:
                    employeeMonthlyReportModel.onSelectFromDate();
                    break;

                case R.id.mEditTextToDate:
                    employeeMonthlyReportModel.onSelectToDate();
                    break;

            }
        }
        // Returning false lets the EditText still handle the touch itself, so it still gets focus
        // and its focus handler still runs.
        return false;
    }


    /**
     * The end-date counterpart of showRange. It keeps the raw date for the Intent and shows the
     * display form.
     */
    @Override
    public void showSummary(String date, String displayDate, int dayOfMonth, int monthOfYear, int year) {
        toDate = date;
        mEditTextToDate.setText(displayDate);
    }
}

/*
 * Lets the user choose a visit status, a team and one of its members, and a date range, then opens
 * VisitHistoryFilterActivity with those choices as extras. Tapping the team field asks
 * IndividualTrackTeamMemberModel for teams, which come back through setTeams. Picking a team in
 * onTeamClick requests that team's members, which come back through setMemberList. Typing in
 * either field filters the cached list shown in its RecyclerView. Tapping a date field asks
 * EmployeeMontlyReportModel for a date, which returns through showRange or showSummary, and the
 * fields these callbacks fill are read when Proceed is pressed.
 */
package com.mirirex.module.activity.visit;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import com.mirirex.module.adapter.TrackTeamAdapter;
import com.mirirex.module.adapter.TrackTeamMemberAdapter;
import com.mirirex.module.adapter.datamodel.IndividualTrackTeamMembers;
import com.mirirex.module.adapter.datamodel.Team;
import com.mirirex.module.adapter.datamodel.TeamMembers;
import com.mirirex.mvp.model.EmployeeMontlyReportModel;
import com.mirirex.mvp.model.IndividualTrackTeamMemberModel;

import utils.AppUtils;

import java.util.ArrayList;

import app.mvp.view.TeamMemberCallback;
import app.mvp.view.TeamCallback;
import app.mvp.view.TrackingCallback;
import app.mvp.view.TrackMembersCallback;

/**
 * Serves as the callback target for both models and both adapters, so fetched lists, picked dates
 * and row clicks all return into this one object and its fields.
 */
public class VisitHistoryFragment extends Fragment implements TeamCallback,
        TeamMemberCallback,
        TrackMembersCallback,
        TrackTeamAdapter.onClickTeam,
        TrackTeamMemberAdapter.onTeamMemberClick,
        TrackingCallback {

    @BindView(R.id.mCheckBoxInProgress)
    RadioButton mCheckBoxInProgress;

    @BindView(R.id.mCheckBoxClosed)
    RadioButton mCheckBoxClosed;

    @BindView(R.id.mCheckBoxPending)
    RadioButton mCheckBoxPending;

    @BindView(R.id.mCheckBoxCancelled)
    RadioButton mCheckBoxCancelled;

    @BindView(R.id.mCheckBoxAll)
    RadioButton mCheckBoxAll;

    @BindView(R.id.mCheckBoxOpen)
    RadioButton mCheckBoxOpen;

    @BindView(R.id.etTextInputLayoutTeamName)
    TextInputLayout etTextInputLayoutTeamName;

    @BindView(R.id.etTextInputLayoutTeamMember)
    TextInputLayout etTextInputLayoutTeamMember;


    @BindView(R.id.mEditTextSelectTeam)
    EditText mEditTextSelectTeam;

    @BindView(R.id.mEditTextMemberName)
    EditText mEditTextMemberName;

    @BindView(R.id.mEditTextToDate)
    EditText mEditTextToDate;

    @BindView(R.id.mEdiTextFromDate)
    EditText mEdiTextFromDate;

    @BindView(R.id.mRadioLast1Year)
    RadioButton mRadioLast1Year;

    @BindView(R.id.mRadioLast3Month)
    RadioButton mRadioLast3Month;

    @BindView(R.id.mRadioLast6Month)
    RadioButton mRadioLast6Month;

    @BindView(R.id.mRadioLastMonth)
    RadioButton mRadioLastMonth;

    @BindView(R.id.recyclerViewTeam)
    RecyclerView recyclerViewTeam;

    @BindView(R.id.recyclerViewTeamMembers)
    RecyclerView recyclerViewTeamMembers;

    @BindView(R.id.mButtonProceed)
    Button mButtonProceed;

    private View rootView;

    /**
     * Read from preferences in onCreateView and passed to showTeamList, so the team list is
     * requested for this user.
     */
    private String loggedInUserId;

    private String companyId;

    /**
     * Reassigned to a new list on every non-empty member search and holds the latest filtered
     * subset.
     */
    ArrayList<TeamMembers> filteredTeamMembers;

    /**
     * Holds the string of the last checked status button, or null if none has been checked; it is
     * sent under "status" as is.
     */
    private String status;

    /**
     * Filled from showRange's first argument and sent under "fromDate"; it is a different value
     * from the text shown in mEdiTextFromDate.
     */
    private String fromDate;

    private String toDate;

    /**
     * Null until a team row is clicked; while it is null, tapping the member field requests
     * nothing.
     */
    private String selectedTeamId;

    /**
     * Set by a member row click and cleared to null when the chosen team comes back with no
     * members.
     */
    private String selectedMemberId;

    private IndividualTrackTeamMemberModel teamMemberModel;

    private EmployeeMontlyReportModel reportModel;

    /**
     * The full list from the last setTeams call; filterTeams searches it and does nothing while it
     * is null or empty.
     */
    private ArrayList<Team> teamList;

    private ArrayList<TeamMembers> teamMemberList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_visit_history, container, false);
        ButterKnife.bind(this, rootView);
        // Both ids are read with type code 2 and cast to String; they go into every team and
        // member request.
        companyId = ((String) AppUtils.getPreference(getContext(), "COMPANY_ID", 2));
        loggedInUserId = (String) AppUtils.getPreference(getContext(), "USER_ID", 2);
        // The fragment is passed three times because it serves as three separate callback
        // interfaces for this model.
        teamMemberModel = new IndividualTrackTeamMemberModel(this, this, this);
        reportModel = new EmployeeMontlyReportModel(getContext(), this);
        // The member field stays hidden until onTeamClick shows it, so a member can only be chosen
        // after a team.
        etTextInputLayoutTeamMember.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        Toolbar animationToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_animation);
        AppBarLayout appBarLayout = (AppBarLayout) getActivity().findViewById(R.id.appbar);
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick(R.id.mButtonProceed)
    public void onButtonProceed(View view) {
        if (AppUtils.isNetworkAvailable(getContext())) {
            String fromDate = mEdiTextFromDate.getText().toString();
            String toDate = mEditTextToDate.getText().toString();
            if (fromDate.equals("") || toDate.equals("")) {
                AppUtils.showToast(getContext(), getString(R.string.select_date));
                return;
            }
            Intent intent = new Intent(getContext(), VisitHistoryFilterActivity.class);
            Bundle bundle = new Bundle();
            // Any of these extras can be null: status if no status button was checked, userId if
            // no member was picked, teamId if no team was picked.
            bundle.putString("status", status);
            bundle.putString("fromDate", this.fromDate);
            bundle.putString("toDate", this.toDate);
            bundle.putString("userId", selectedMemberId);
            bundle.putString("teamId", selectedTeamId);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            AppUtils.showToast(getContext(), getString(R.string.no_internet_connection));
        }
    }

    @OnCheckedChanged({R.id.mCheckBoxAll, R.id.mCheckBoxOpen, R.id.mCheckBoxInProgress, R.id.mCheckBoxClosed, R.id.mCheckBoxCancelled, R.id.mCheckBoxPending})
    public void onCheckedChange(RadioButton button) {
        switch (button.getId()) {
            case R.id.mCheckBoxAll:
                if (mCheckBoxAll.isChecked()) {
                    mCheckBoxCancelled.setChecked(false);
                    mCheckBoxPending.setChecked(false);
                    mCheckBoxOpen.setChecked(false);
                    mCheckBoxInProgress.setChecked(false);
                    mCheckBoxClosed.setChecked(false);
                    this.status = "NA";
                } else {
                    return;
                }
                break;

            case R.id.mCheckBoxOpen:
                if (mCheckBoxOpen.isChecked()) {
                    mCheckBoxCancelled.setChecked(false);
                    mCheckBoxPending.setChecked(false);
                    mCheckBoxAll.setChecked(false);
                    mCheckBoxInProgress.setChecked(false);
                    mCheckBoxClosed.setChecked(false);
                    this.status = "Open";
                } else {
                    return;
                }
                break;

            case R.id.mCheckBoxInProgress:
                if (mCheckBoxInProgress.isChecked()) {
                    mCheckBoxCancelled.setChecked(false);
                    mCheckBoxPending.setChecked(false);
                    mCheckBoxAll.setChecked(false);
                    mCheckBoxOpen.setChecked(false);
                    mCheckBoxClosed.setChecked(false);
                    this.status = "In Progress";
                } else {
                    return;
                }
                break;

            case R.id.mCheckBoxClosed:
                if (mCheckBoxClosed.isChecked()) {
                    mCheckBoxCancelled.setChecked(false);
                    mCheckBoxAll.setChecked(false);
                    mCheckBoxPending.setChecked(false);
                    mCheckBoxInProgress.setChecked(false);
                    mCheckBoxOpen.setChecked(false);
                    this.status = "Closed";
                } else {
                    return;
                }
                break;

            case R.id.mCheckBoxCancelled:
                if (mCheckBoxCancelled.isChecked()) {
                    mCheckBoxAll.setChecked(false);
                    mCheckBoxInProgress.setChecked(false);
                    mCheckBoxPending.setChecked(false);
                    mCheckBoxClosed.setChecked(false);
                    mCheckBoxOpen.setChecked(false);
                    this.status = "Cancelled";
                } else {
                    return;
                }
                break;

            case R.id.mCheckBoxPending:
                if (mCheckBoxPending.isChecked()) {
                    mCheckBoxCancelled.setChecked(false);
                    mCheckBoxAll.setChecked(false);
                    mCheckBoxInProgress.setChecked(false);
                    mCheckBoxOpen.setChecked(false);
                    mCheckBoxClosed.setChecked(false);
                    this.status = "Pending";
                } else {
                    return;
                }
                break;
        }
    }

    @Override
    public void showMessage(String msg) {

    }

    @OnFocusChange({R.id.mEditTextSelectTeam, R.id.mEditTextMemberName})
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

    // Shows only the teams whose name contains the typed text
    private void filterTeams(String query) {
        // Returns before filtering while teams are not loaded, so typing before the list has been
        // fetched shows nothing.
        if (teamList == null || teamList.isEmpty()) {
            return;
        }
        if (query == null && query.isEmpty()) {
            mEditTextMemberName.setText("");
            showTeams(teamList);
            etTextInputLayoutTeamName.setError(null);
        } else {
            // Matching is a case-insensitive substring test; for example, the query "ale" matches
            // a team named "Sales".
            ArrayList<Team> teams = new ArrayList<>();
            if (teamList != null) {
                for (int i = 0; i < teamList.size(); i++) {
                    recyclerViewTeam.setVisibility(View.VISIBLE);
                    if (teamList.get(i).getTeamname().toLowerCase()
                            .contains(query.toLowerCase())) {
                        teams.add(teamList.get(i));
                    }
                }
                // With no match, an error is shown under the field and the list is hidden;
                // otherwise the list is replaced by just the matching teams.
                if (teams.isEmpty() && teams.size() == 0) {
                    etTextInputLayoutTeamName.setError(getString(R.string
                            .team_name_does_not_exist));
                    recyclerViewTeam.setVisibility(View.GONE);
                } else {
                    etTextInputLayoutTeamName.setError(null);
                    showTeams(teams);
                }
            }
        }
    }

    // Shows only the members whose first name contains the typed text
    private void filterTeamMembers(String query) {
        // Only null is rejected here; an empty member list yields no matches, so the "does not
        // exist" error appears.
        if (teamMemberList == null) {
            return;
        }
        if (query == null && query.isEmpty()) {
            showTeamMembers(teamMemberList);
            etTextInputLayoutTeamMember.setError(null);
        } else {
            filteredTeamMembers = new ArrayList<>();
            for (int i = 0; i < teamMemberList.size(); i++) {
                recyclerViewTeamMembers.setVisibility(View.VISIBLE);
                if (teamMemberList.get(i).getMemberfirstname().toLowerCase().contains
                        (query.toLowerCase())) {
                    filteredTeamMembers.add(teamMemberList.get(i));
                }
            }
            // With no match, the error is shown and the list is hidden; otherwise only the
            // matching members are displayed.
            if (filteredTeamMembers.isEmpty() && filteredTeamMembers.size() == 0) {
                etTextInputLayoutTeamMember
                        .setError(getString(R.string.team_member_name_does_not_exist));
                recyclerViewTeamMembers.setVisibility(View.GONE);
            } else {
                etTextInputLayoutTeamMember.setError(null);
                showTeamMembers(filteredTeamMembers);
            }
        }
    }

    @OnTextChanged(R.id.mEditTextSelectTeam)
    public void onTeamNameSearch(CharSequence s, int start, int before, int count) {
        String teamName = mEditTextSelectTeam.getText().toString();
        if (!teamName.equals("") && !teamName.isEmpty()) {
            filterTeams(teamName);
        }
    }

    @OnTextChanged(R.id.mEditTextMemberName)
    public void onTeamMemberSearch(CharSequence s, int start, int before, int count) {
        String teamMemberName = mEditTextMemberName.getEditableText().toString();
        if (!teamMemberName.equals("") && !teamMemberName.isEmpty()) {
            filterTeamMembers(teamMemberName);
        }
    }

    @Override
    public void onNetConnectionError() {
        AppUtils.showToast(
                getContext(), getString(R.string.no_internet_connection));
    }

    @Override
    public void setMemberList(ArrayList<TeamMembers> memberList) {
        teamMemberList = memberList;
        if (memberList.isEmpty() && memberList.size() == 0) {
            etTextInputLayoutTeamMember.setEnabled(false);
            mEditTextMemberName.setText("");
            selectedMemberId = null;
        } else {
            etTextInputLayoutTeamMember.setEnabled(true);
        }
        showTeamMembers(memberList);
    }

    /**
     * Builds a new adapter and layout manager on every call rather than updating the existing
     * ones; row clicks from this adapter come back to onTeamMemberClick.
     */
    private void showTeamMembers(ArrayList<TeamMembers> members) {
        TrackTeamMemberAdapter adapter = new TrackTeamMemberAdapter(getContext(),
                members, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerViewTeamMembers.setLayoutManager(linearLayoutManager);
        recyclerViewTeamMembers.setAdapter(adapter);
    }

    @Override
    public void setTrackMembers(ArrayList<IndividualTrackTeamMembers> list) {

    }

    @Override
    public void setTeams(ArrayList<Team> list) {
        this.teamList = list;
        recyclerViewTeam.setVisibility(View.VISIBLE);
        showTeams(teamList);
    }

    private void showTeams(ArrayList<Team> teamList) {
        TrackTeamAdapter adapter = new TrackTeamAdapter(getContext(),
                teamList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerViewTeam.setLayoutManager(linearLayoutManager);
        recyclerViewTeam.setAdapter(adapter);
    }

    @Override
    public void onTeamClick(String teamId, String teamName) {
        AppUtils.hideKeyboard(getActivity());
        this.selectedTeamId = teamId;
        etTextInputLayoutTeamName.setError(null);
        mEditTextSelectTeam.setText(teamName);
        etTextInputLayoutTeamMember.setVisibility(View.VISIBLE);
        mEditTextMemberName.setText("");
        recyclerViewTeam.setVisibility(View.GONE);
        teamMemberModel.getTeamMemberList(companyId, teamId);
    }

    @Override
    public void onTeamMemberClick(String memberId, String memberName) {
        AppUtils.hideKeyboard(getActivity());
        this.selectedMemberId = memberId;
        mEditTextMemberName.setText(memberName);
        recyclerViewTeamMembers.setVisibility(View.GONE);
        etTextInputLayoutTeamMember.setError(null);
    }

    @OnTouch({R.id.mEditTextSelectTeam, R.id.mEditTextMemberName, R.id.mEdiTextFromDate, R.id.mEditTextToDate})
    public boolean setOnDateTouchEdiTextView(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (view.getId()) {
                case R.id.mEditTextSelectTeam:
                    // Every tap on the team field fetches the team list again, replacing teamList
                    // through setTeams.
                    teamMemberModel.showTeamList(loggedInUserId, companyId);
                    break;

                case R.id.mEditTextMemberName:
                    // Members are requested again on each tap once a team is chosen, and the list
                    // is shown at once without waiting for setMemberList.
                    if (selectedTeamId != null && selectedTeamId != "") {
                        teamMemberModel.getTeamMemberList(companyId, selectedTeamId);
                        recyclerViewTeamMembers.setVisibility(View.VISIBLE);
                    }
                    break;

                case R.id.mEdiTextFromDate:
                    // The report model supplies the chosen dates; they come back through showRange
                    // for the start date and showSummary for the end date.
                    reportModel.onSelectFromDate();
                    break;

                case R.id.mEditTextToDate:
                    reportModel.onSelectToDate();
                    break;
            }
        }

        return false;
    }

    @Override
    public void showRange(String fromTime, String fromDate, int year, int month, int day) {
        this.fromDate = fromTime;
        mEdiTextFromDate.setText(fromDate);
    }

    @Override
    public void showSummary(String toTime, String toDate, int year, int month, int day) {
        this.toDate = toTime;
        mEditTextToDate.setText(toDate);

    }
}

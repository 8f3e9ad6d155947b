/*
 * Lets the user pick a team, then a member of that team, and a from/to date range, and then opens
 * the leave history screen with those choices. Three models each take this fragment as their
 * callback. The team list is requested in onActivityCreated and arrives through setTeams. Tapping
 * a team row requests that team's members, which arrive through setMemberList. Typing into either
 * name field filters the cached list by a case-insensitive substring and rebuilds that list's
 * adapter. Touching a date field asks the attendance model for a date, which comes back through
 * showSummary or showDetails; the proceed button then checks the network and both dates before
 * starting the activity.
 */
package com.mirirex.module.activity.leave.fragment;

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

import com.mirirex.R;
import com.mirirex.module.activity.leave.working_day.LeaveHistoryActivity;
import com.mirirex.module.adapter.TrackTeamAdapter;
import com.mirirex.module.adapter.TrackTeamMemberAdapter;
import com.mirirex.module.adapter.datamodel.Team;
import com.mirirex.module.adapter.datamodel.TeamMembers;
import com.mirirex.mvp.model.MonthlyAttendanceModel;
import com.mirirex.mvp.model.TeamMemberListModel;
import com.mirirex.mvp.model.TeamModel;

import utils.AppUtils;

import java.util.ArrayList;

import app.mvp.view.PairCallback;
import app.mvp.view.TeamCallback;
import app.mvp.view.TeamMemberCallback;

/**
 * Serves as the callback for its models and as the row listener for both adapters, so results and
 * taps all arrive on this instance.
 */
public class HistoryLeaveFragment extends Fragment implements TeamCallback, TeamMemberCallback, TrackTeamAdapter.onClickTeam, TrackTeamMemberAdapter.onTeamMemberClick, PairCallback {

    /**
     * Wraps the team input; its error text appears when the team filter finds no match.
     */
    @BindView(R.id.etInputLayout1)
    TextInputLayout etInputLayout1;
    /**
     * Wraps the member input; it is disabled while the picked team has no members.
     */
    @BindView(R.id.etInputLayout2)
    TextInputLayout etInputLayout2;

    @BindView(R.id.mEditTextTeam)
    EditText mEditTextTeam;
    @BindView(R.id.mEditTextTeamMemberName)
    EditText mEditTextTeamMemberName;
    @BindView(R.id.recyclerViewTeam)
    RecyclerView recyclerViewTeam;
    @BindView(R.id.recyclerViewTeamMembers)
    RecyclerView recyclerViewTeamMembers;
    @BindView(R.id.mEdiTextFromDate)
    EditText mEdiTextFromDate;
    @BindView(R.id.mEditTextToDate)
    EditText mEditTextToDate;
    @BindView(R.id.mButtonProceed)
    Button mButtonProceed;
    @BindView(R.id.lblTeamMember)
    TextView lblTeamMember;
    @BindView(R.id.lblTeam)
    TextView lblTeam;
    private View rootView;
    private TeamModel teamModel;
    private TeamMemberListModel teamMemberListModel;
    private MonthlyAttendanceModel attendanceModel;
    /**
     * The full team list as last given to setTeams; filtering builds new lists from it and never
     * changes it.
     */
    private ArrayList<Team> teams;
    /**
     * Members of the last picked team, as given to setMemberList; null until the first delivery.
     */
    private ArrayList<TeamMembers> teamMembers;
    private String companyId;
    private String userId;
    /**
     * Passed to the history screen as "memberId". It stays empty until a member row is tapped, and
     * setMemberList sets it to null when a team has no members.
     */
    private String selectedMemberId = "";
    /**
     * Set only by the date callbacks; the proceed button requires both dates to be non-empty.
     */
    String fromDate = "";
    String toDate = "";

    ArrayList<TeamMembers> filteredTeamMembers;

    public HistoryLeaveFragment() {
    }


    /**
     * Builds a new adapter and layout manager on every call, so each filter pass replaces the
     * whole list instead of updating it; the rows report taps to this fragment.
     */
    private void setTeamAdapter(ArrayList<Team> teams) {
        TrackTeamAdapter teamAdapter = new TrackTeamAdapter(getContext(), teams, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerViewTeam.setLayoutManager(linearLayoutManager);
        recyclerViewTeam.setAdapter(teamAdapter);
    }


    private void setTeamMemberAdapter(ArrayList<TeamMembers> teamMembers) {
        TrackTeamMemberAdapter teamMemberAdapter = new TrackTeamMemberAdapter(getContext(), teamMembers, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerViewTeamMembers.setLayoutManager(linearLayoutManager);
        recyclerViewTeamMembers.setAdapter(teamMemberAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every id bound by the view binding must exist in this layout, or binding throws.
        rootView = inflater.inflate(R.layout.fragment_monthly_attendance, container, false);
        ButterKnife.bind(this, rootView);
        // The models are created here because onActivityCreated, which runs after this method,
        // already calls teamModel.
        teamModel = new TeamModel(getContext(), this);
        teamMemberListModel = new TeamMemberListModel(this);
        attendanceModel = new MonthlyAttendanceModel(getContext(), this);
        // The member field stays hidden until setMemberList shows it, so a member cannot be typed
        // before a team has been picked.
        lblTeamMember.setVisibility(View.GONE);
        mEditTextTeamMemberName.setVisibility(View.GONE);
        String mCompanyType = (String) AppUtils.getPreference(getContext(), "COMPANY_ROLE", 2);

        return rootView;
    }

    /**
     * Keeps the teams whose name contains s, ignoring case; for example, "ops" matches "DevOps"
     * and "OPS". With no match, it sets the error text and hides the list; otherwise the list
     * shows only the matches. It does nothing while the team list is null or empty.
     */
    private void filterTeams(String s) {
        if (teams != null && !teams.isEmpty()) {
            if (s != null || !s.isEmpty()) {
                ArrayList<Team> filterdNames = new ArrayList<>();
                if (teams != null) {
                    for (int i = 0; i < teams.size(); i++) {
                        //If the existing elements contains the search input
                        recyclerViewTeam.setVisibility(View.VISIBLE);
                        if (teams.get(i).getTeamname().toLowerCase().contains(s.toLowerCase())) {
                            //adding the element to filtered list
                            filterdNames.add(teams.get(i));
                        }
                    }
                    if (filterdNames.isEmpty() || filterdNames.size() == 0) {
                        etInputLayout1.setError(getString(R.string.team_name_does_not_exist));
                        recyclerViewTeam.setVisibility(View.GONE);
                    } else {
                        etInputLayout1.setError(null);
                        setTeamAdapter(filterdNames);
                    }
                }

            } else {
                mEditTextTeamMemberName.setText("");
                setTeamAdapter(teams);
                etInputLayout1.setError(null);

            }
        }
    }

    /**
     * Uses the same substring match as filterTeams, but on the member's first name only, so a
     * typed last name finds nothing. The result is kept in filteredTeamMembers, and nothing
     * changes while teamMembers is still null.
     */
    private void filterTeamMembers(String s) {
        if (s != null || !s.isEmpty()) {

            filteredTeamMembers = new ArrayList<>();
            if (teamMembers != null) {
                for (int i = 0; i < teamMembers.size(); i++) {
                    recyclerViewTeamMembers.setVisibility(View.VISIBLE);
                    if (teamMembers.get(i).getMemberfirstname().toLowerCase().contains(s.toLowerCase())) {
                        filteredTeamMembers.add(teamMembers.get(i));
                    }
                }
                if (filteredTeamMembers.isEmpty() || filteredTeamMembers.size() == 0) {
                    etInputLayout2.setError("Entered team member does not exist.");
                    recyclerViewTeamMembers.setVisibility(View.GONE);
                } else {
                    etInputLayout2.setError(null);
                    setTeamMemberAdapter(filteredTeamMembers);
                }
            }
        } else {
            setTeamMemberAdapter(teamMembers);
            etInputLayout2.setError(null);
        }
    }


    /**
     * Receives the picked start date; only the second argument is stored and shown.
     */
    @Override
    public void showSummary(String startdate, String date) {
        fromDate = date;
        mEdiTextFromDate.setText(date);
    }

    /**
     * Receives the picked end date; only the second argument is stored and shown.
     */
    @Override
    public void showDetails(String enddate, String date) {
        toDate = date;
        mEditTextToDate.setText(date);
    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * The checks run in order: network, then both dates set, then the date range. The first check
     * that fails shows its toast and opens nothing. On success, the member id and both dates are
     * passed as extras under "memberId", "fromDate" and "toDate".
     */
    @OnClick(R.id.mButtonProceed)
    public void getRecordMonthly(View view) {
        if (AppUtils.isNetworkAvailable(getContext())) {
            if ((!fromDate.isEmpty() && !fromDate.equals("")) && (!toDate.isEmpty() && !toDate.equals(""))) {
                if (AppUtils.isValidDateRange()) {

                    Intent i = new Intent(getContext(), LeaveHistoryActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("memberId", selectedMemberId);
                    bundle.putString("fromDate", fromDate);
                    bundle.putString("toDate", toDate);

                    i.putExtras(bundle);
                    startActivity(i);
                } else {
                    AppUtils.showToast(getContext(), getString(R.string.invalid_date_range));
                }
            } else {
                AppUtils.showToast(getContext(), getContext().getResources().getString(R.string.select_date));
            }
        } else {
            AppUtils.showToast(getContext(), getString(R.string.no_internet_connection));
        }
    }

    /**
     * Stores the list for later filtering and shows it unfiltered.
     */
    @Override
    public void setTeams(ArrayList<Team> teams) {
        this.teams = teams;

        setTeamAdapter(teams);
    }

    /**
     * The company and user ids come from stored preferences. companyId is reused by onTeamClick to
     * fetch members, so it is set before any team can be tapped.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        companyId = (String) AppUtils.getPreference(getContext(), "COMPANY_ID", 2);
        userId = (String) AppUtils.getPreference(getContext(), "USER_ID", 2);
        teamModel.showTeamList(userId, companyId);
    }

    /**
     * Hides a field's dropdown list when that field loses focus; gaining focus changes nothing,
     * because the touch handler shows the list.
     */
    @OnFocusChange({R.id.mEditTextTeam, R.id.mEditTextTeamMemberName})
    public void onCompanyAddressSearch(View view, boolean hasFocus) {
        if (!hasFocus) {
            switch (view.getId()) {
                case R.id.mEditTextTeam:
                    recyclerViewTeam.setVisibility(View.GONE);
                    break;
                case R.id.mEditTextTeamMemberName:
                    recyclerViewTeamMembers.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public void onNetConnectionError() {
        AppUtils.showToast(getContext(), getString(R.string.no_internet_connection));
    }


    /**
     * Shows the chosen name and requests this team's members using the stored companyId.
     */
    @Override
    public void onTeamClick(String teamId, String teamName) {
        AppUtils.hideKeyboard(getActivity());
        mEditTextTeam.setText(teamName);
        etInputLayout1.setError(null);
        // This must come after setText: the text change re-runs filterTeams, which makes the team
        // list visible again.
        recyclerViewTeam.setVisibility(View.GONE);
        recyclerViewTeamMembers.setVisibility(View.VISIBLE);
        teamMemberListModel.getTeamMemberList(companyId, teamId);
    }

    @Override
    public void onTeamMemberClick(String memberId, String memberName) {
        AppUtils.hideKeyboard(getActivity());
        selectedMemberId = memberId;
        mEditTextTeamMemberName.setText(memberName);
        etInputLayout2.setError(null);
        // This must come after setText, because the text change re-runs filterTeamMembers, which
        // shows the member list again.
        recyclerViewTeamMembers.setVisibility(View.GONE);
    }

    /**
     * An empty list disables the member input and clears its text and the selected id, so no
     * member of a previous team stays selected; a non-empty list enables it. In both cases the
     * adapter shows the full list.
     */
    @Override
    public void setMemberList(ArrayList<TeamMembers> teamMembers) {
        lblTeamMember.setVisibility(View.GONE);
        mEditTextTeamMemberName.setVisibility(View.VISIBLE);
        // The list is stored before the text is cleared below, so the filter that the clearing
        // triggers already sees the new list.
        this.teamMembers = teamMembers;
        if (teamMembers.isEmpty() || teamMembers.size() == 0) {
            etInputLayout2.setEnabled(false);
            mEditTextTeamMemberName.setText("");
            selectedMemberId = null;
            // Clearing the text re-runs the member filter, which finds nothing in the empty list
            // and sets the error; this line clears that error.
            etInputLayout2.setError(null);
        } else {
            etInputLayout2.setEnabled(true);
        }
        setTeamMemberAdapter(teamMembers);
    }

    /**
     * Reads the field instead of the callback text. An empty field skips filtering, so deleting
     * all the text leaves the last filtered list on screen.
     */
    @OnTextChanged(value = R.id.mEditTextTeam, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTeamSelect(CharSequence text, int start, int before, int count) {
        String team = mEditTextTeam.getText().toString();
        if (team != "" && !team.isEmpty()) {
            filterTeams(team);
        }
    }

    /**
     * Filters members by the current field text on each change.
     */
    @OnTextChanged(value = R.id.mEditTextTeamMemberName, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTeamMemberTextChanged(CharSequence text, int start, int before, int count) {
        String member = mEditTextTeamMemberName.getText().toString();
        if (member != "" && member != null) {
            filterTeamMembers(member);
        }
    }

    /**
     * Acts only when the finger lifts (ACTION_UP). Date fields ask the attendance model for a
     * date; the team and member fields reset their list to the full, unfiltered data and show it.
     * Returning false leaves the touch unconsumed, so the field still takes focus and handles the
     * touch normally.
     */
    @OnTouch({R.id.mEditTextTeam, R.id.mEditTextTeamMemberName, R.id.mEdiTextFromDate, R.id.mEditTextToDate})
    public boolean setOnTouchEdiTextView(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                switch (view.getId()) {
                    case R.id.mEdiTextFromDate:
                        attendanceModel.getFromDate();
                        break;
                    case R.id.mEditTextToDate:
                        attendanceModel.getToDate();
                        break;
                    case R.id.mEditTextTeam:
                        setTeamAdapter(teams);
                        recyclerViewTeam.setVisibility(View.VISIBLE);
                        break;
                    case R.id.mEditTextTeamMemberName:
                        setTeamMemberAdapter(teamMembers);
                        recyclerViewTeamMembers.setVisibility(View.VISIBLE);
                        break;
                }
        }
        return false;
    }

}

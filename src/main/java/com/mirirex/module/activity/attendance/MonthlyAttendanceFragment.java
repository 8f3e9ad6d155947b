/*
 * Lets the user pick a date range, a team and, optionally, a team member, then opens
 * AttendanceDetailsActivity with those choices. Touching a field asks a model for data:
 * MonthlyAttendanceModel returns dates through showSummary and showDetails, TeamModel returns
 * teams through setTeams, and TeamMemberListModel returns the chosen team's members through
 * setMemberList. Typing in the team or member field filters the cached list by a case-insensitive
 * substring and rebuilds the matching RecyclerView. The member fetch is requested from
 * onTeamClick, and the proceed button reads fromDate, toDate and selectedMemberId, which these
 * callbacks fill in.
 */
package com.mirirex.module.activity.attendance;

import android.content.Context;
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
import com.mirirex.module.adapter.TrackTeamAdapter;
import com.mirirex.module.adapter.TrackTeamMemberAdapter;
import com.mirirex.module.adapter.datamodel.Team;
import com.mirirex.module.adapter.datamodel.TeamMembers;
import com.mirirex.mvp.model.MonthlyAttendanceModel;
import com.mirirex.mvp.model.TeamMemberListModel;
import com.mirirex.mvp.model.TeamModel;

import utils.AppUtils;

import java.util.ArrayList;

import app.mvp.view.TeamMemberCallback;
import app.mvp.view.TeamCallback;
import app.mvp.view.PairCallback;

public class MonthlyAttendanceFragment extends Fragment implements TeamCallback, TeamMemberCallback, TrackTeamAdapter.onClickTeam, TrackTeamMemberAdapter.onTeamMemberClick, PairCallback {
    /**
     * Raw date values as delivered to showSummary and showDetails. They stay empty until a date is
     * picked, and getRecordMonthly refuses to proceed while either is empty.
     */
    String fromDate = "";
    String toDate = "";
    /**
     * Holds the result of the most recent member filter. filterTeamMembers replaces it with a new
     * list on each run.
     */
    ArrayList<TeamMembers> filteredMemberList;
    @BindView(R.id.etInputLayout1)
    TextInputLayout etInputLayout1;
    @BindView(R.id.etInputLayout2)
    TextInputLayout etInputLayout2;
    @BindView(R.id.lblTeam)
    TextView lblTeam;
    @BindView(R.id.recyclerViewTeam)
    RecyclerView recyclerViewTeam;
    @BindView(R.id.mEdiTextFromDate)
    EditText mEdiTextFromDate;
    @BindView(R.id.mEditTextToDate)
    EditText mEditTextToDate;
    @BindView(R.id.mEditTextTeam)
    EditText mEditTextTeam;
    @BindView(R.id.recyclerViewTeamMembers)
    RecyclerView recyclerViewTeamMembers;
    @BindView(R.id.lblTeamMember)
    TextView lblTeamMember;
    @BindView(R.id.mEditTextTeamMemberName)
    EditText mEditTextTeamMemberName;
    @BindView(R.id.mButtonProceed)
    Button mButtonProceed;
    /**
     * The three models are created in onCreateView with this fragment as their callback, and the
     * touch handler drives them.
     */
    private TeamModel teamModel;
    private TeamMemberListModel teamMemberListModel;
    private MonthlyAttendanceModel monthlyAttendanceModel;
    /**
     * Read from preferences in onActivityCreated. They stay null until then and are sent with the
     * team and member queries.
     */
    private String companyId;
    private String userId;
    /**
     * The last full team list from setTeams, and the source that filterTeams searches. While it is
     * null or empty, typing in the team field changes nothing.
     */
    private ArrayList<Team> teamList;
    private ArrayList<TeamMembers> memberList;
    /**
     * An empty string means no member has been picked for a team that has members. Null means the
     * chosen team has no members. The value is passed on as the "memberId" extra.
     */
    private String selectedMemberId = "";
    private View rootView;

    /**
     * Builds a new adapter on every call instead of updating the old one. The fragment is passed
     * as the click listener, so tapping a row calls onTeamClick.
     */
    private void initTeamRecyclerView(ArrayList<Team> teamDetailsList) {
        TrackTeamAdapter trackTeamAdapter = new TrackTeamAdapter(getContext(),
                teamDetailsList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerViewTeam.setLayoutManager(layoutManager);
        recyclerViewTeam.setAdapter(trackTeamAdapter);
    }

    private void initTeamMemberRecyclerView(ArrayList<TeamMembers> memberList) {
        TrackTeamMemberAdapter trackTeamMemberAdapter = new TrackTeamMemberAdapter(getContext(),
                memberList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerViewTeamMembers.setLayoutManager(layoutManager);
        recyclerViewTeamMembers.setAdapter(trackTeamMemberAdapter);
    }

    /**
     * Keeps the teams whose name contains the typed text, ignoring case. For example, typing "ops"
     * keeps "DevOps" and "Ops Team". A match rebuilds the list with only those teams. No match
     * shows the "does not exist" error and hides the list.
     */
    private void filterTeams(String teamName) {

        if (teamList != null && !teamList.isEmpty()) {
            if (teamName == null && teamName.isEmpty()) {
                mEditTextTeamMemberName.setText("");
                initTeamRecyclerView(teamList);
                etInputLayout1.setError(null);
            } else {
                ArrayList<Team> filteredTeamList = new ArrayList<>();

                if (teamList != null) {
                    for (int i = 0; i < teamList.size(); i++) {
                        // Making the list visible here brings it back after an earlier failed
                        // search or a focus loss had hidden it.
                        recyclerViewTeam.setVisibility(View.VISIBLE);
                        if (teamList.get(i).getTeamname().toLowerCase().contains(teamName.toLowerCase()))
                            filteredTeamList.add(teamList.get(i));
                    }

                    // An empty result hides the list so that rows from an earlier search are not
                    // left on screen.
                    if (filteredTeamList.isEmpty() && filteredTeamList.size() == 0) {
                        etInputLayout1.setError(getString(R.string.team_name_does_not_exist));
                        recyclerViewTeam.setVisibility(View.GONE);
                    } else {
                        etInputLayout1.setError(null);
                        initTeamRecyclerView(filteredTeamList);
                    }
                }
            }
        }
    }

    /**
     * Same filtering as filterTeams, but it matches only the member's first name. For example,
     * "an" matches the first name "Anna" but not a surname that contains "an". If no member list
     * has arrived yet, it only allocates an empty filteredMemberList.
     */
    private void filterTeamMembers(String memberName) {

        if (memberName == null && memberName.isEmpty()) {
            initTeamMemberRecyclerView(memberList);
            etInputLayout2.setError(null);
        } else {

            // A fresh list on each run, so the rows never build up across keystrokes.
            filteredMemberList = new ArrayList<>();

            if (memberList != null) {
                for (int i = 0; i < memberList.size(); i++) {
                    recyclerViewTeamMembers.setVisibility(View.VISIBLE);
                    if (memberList.get(i).getMemberfirstname().toLowerCase().contains(memberName.toLowerCase()))
                        filteredMemberList.add(memberList.get(i));
                }

                if (filteredMemberList.isEmpty() && filteredMemberList.size() == 0) {
                    etInputLayout2.setError("Entered team member does not exist.");
                    recyclerViewTeamMembers.setVisibility(View.GONE);
                } else {
                    etInputLayout2.setError(null);
                    initTeamMemberRecyclerView(filteredMemberList);
                }
            }


        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_monthly_attendance, container, false);
        // Binding has to come before any access to a view field. It also attaches the focus, text,
        // touch and click handlers declared below.
        ButterKnife.bind(this, rootView);
        // Passing this fragment as the callback is how team, member and date results come back
        // into setTeams, setMemberList, showSummary and showDetails.
        teamModel = new TeamModel(getContext(), this);
        teamMemberListModel = new TeamMemberListModel(this);

        monthlyAttendanceModel = new MonthlyAttendanceModel(getContext(), this);

        // The member label and field stay hidden until setMemberList delivers a team's members.
        lblTeamMember.setVisibility(View.GONE);
        mEditTextTeamMemberName.setVisibility(View.GONE);


        String memberCrrentRole = (String) AppUtils.getPreference(getContext(), "COMPANY_ROLE", 2);

        return rootView;
    }


    @Override
    public void showMessage(String message) {

    }


    /**
     * Stores the raw from-date for the proceed intent and shows the formatted form in the
     * from-date field.
     */
    @Override
    public void showSummary(String date, String
            formattedDate) {
        fromDate = date;
        mEdiTextFromDate.setText(formattedDate);

    }

    /**
     * Does the same for the to-date: the raw value goes to toDate and the formatted one to the
     * to-date field.
     */
    @Override
    public void showDetails(String date, String
            formattedDate) {
        toDate = date;
        mEditTextToDate.setText(formattedDate);
    }

    /**
     * Reveals the member field and caches the list for filtering. An empty list disables the
     * member input, clears its text and sets selectedMemberId to null. A non-empty list resets the
     * choice to "", so a member picked under an earlier team is not carried over. The member
     * RecyclerView is rebuilt in both cases.
     */
    @Override
    public void setMemberList(ArrayList<TeamMembers> memberList) {

        lblTeamMember.setVisibility(View.VISIBLE);
        mEditTextTeamMemberName.setVisibility(View.VISIBLE);


        this.memberList = memberList;
        if (memberList.isEmpty() && memberList.size() == 0) {
            etInputLayout2.setEnabled(false);
            mEditTextTeamMemberName.setText("");
            selectedMemberId = null;
            etInputLayout2.setError(null);
        } else {
            selectedMemberId = "";
            etInputLayout2.setEnabled(true);
        }

        initTeamMemberRecyclerView(memberList);

    }


    /**
     * Caches the teams for filterTeams and shows the full, unfiltered list.
     */
    @Override
    public void setTeams(ArrayList<Team> teamList) {
        this.teamList = teamList;
        initTeamRecyclerView(teamList);
    }


    /**
     * The IDs are read only after the activity exists. Until this runs, team and member requests
     * would carry null IDs.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        companyId = (String) AppUtils.getPreference(getContext(), "COMPANY_ID", 2);
        userId = (String) AppUtils.getPreference(getContext(), "USER_ID", 2);
    }


    /**
     * Hides the suggestion list that belongs to whichever field has lost focus. Gaining focus
     * changes nothing.
     */
    @OnFocusChange({R.id.mEditTextTeam, R.id.mEditTextTeamMemberName})
    public void onCompanyAddressSearch(View view, boolean Focused) {
        switch (view.getId()) {
            case R.id.mEditTextTeam:
                if (!Focused) {
                    recyclerViewTeam.setVisibility(View.GONE);
                } else {

                }
                break;

            case R.id.mEditTextTeamMemberName:
                if (!Focused) {
                    recyclerViewTeamMembers.setVisibility(View.GONE);
                } else {

                }
                break;
        }
    }

    @Override
    public void onNetConnectionError() {
        AppUtils.showToast(getContext(), getString(R.string.no_internet_connection));
    }

    /**
     * Fills in the team name, hides the team list and asks for that team's members, which arrive
     * in setMemberList. setText fires onTeamSelect, which runs filterTeams and makes the team list
     * visible again. The list is therefore hidden only after setText, and doing it in the other
     * order would leave the list showing.
     */
    @Override
    public void onTeamClick(String teamId, String teamName) {
        AppUtils.hideKeyboard(getActivity());
        mEditTextTeam.setText(teamName);
        etInputLayout1.setError(null);
        recyclerViewTeam.setVisibility(View.GONE);
        recyclerViewTeamMembers.setVisibility(View.VISIBLE);


        teamMemberListModel.getTeamMemberList(companyId, teamId);
    }

    /**
     * Records the chosen member for the proceed intent. As in onTeamClick, setText re-runs the
     * member filter, which shows the list again, so the list is hidden afterwards.
     */
    @Override
    public void onTeamMemberClick(String memberId, String memberNameTxt) {
        AppUtils.hideKeyboard(getActivity());

        selectedMemberId = memberId;
        mEditTextTeamMemberName.setText(memberNameTxt);
        etInputLayout2.setError(null);
        recyclerViewTeamMembers.setVisibility(View.GONE);

    }


    /**
     * Reads the field's current text instead of the CharSequence argument. Every change, including
     * a setText from code, runs the member filter.
     */
    @OnTextChanged(R.id.mEditTextTeamMemberName)
    public void onTeamMemberTextChanged(CharSequence s, int start, int before, int count) {
        String teamMemberName = mEditTextTeamMemberName.getText().toString();
        if (teamMemberName != "" && teamMemberName != null) {
            filterTeamMembers(teamMemberName);
        }

    }


    /**
     * An empty field is not filtered, so clearing the text leaves the last filtered team list as
     * it was.
     */
    @OnTextChanged(R.id.mEditTextTeam)
    public void onTeamSelect(CharSequence s, int start, int before, int count) {
        String editTextTeamTxt = mEditTextTeam.getText().toString();
        if (editTextTeamTxt != "" && !editTextTeamTxt.isEmpty()) {
            filterTeams(editTextTeamTxt);
        }

    }


    /**
     * Acts only when the finger lifts. The date fields ask MonthlyAttendanceModel to start a date
     * choice, the team field asks TeamModel for the teams of userId and companyId, and the member
     * field shows the full cached member list again. Returning false lets the EditText still take
     * focus and place its cursor.
     */
    @OnTouch({R.id.mEdiTextFromDate, R.id.mEditTextToDate, R.id.mEditTextTeam, R.id.mEditTextTeamMemberName})
    public boolean setOnTouchEdiTextView(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (view.getId()) {
                case R.id.mEdiTextFromDate:
                    monthlyAttendanceModel.getFromDate();
                    break;
                case R.id.mEditTextToDate:
                    monthlyAttendanceModel.getToDate();
                    break;
                case R.id.mEditTextTeam:
                    teamModel.showTeamList(userId, companyId);
                    break;
                case R.id.mEditTextTeamMemberName:
                    initTeamMemberRecyclerView(memberList);
                    break;
            }
        }
        return false;
    }

    /**
     * Checks network access first, then that both dates are set, then AppUtils.isValidDateRange().
     * Each failed check shows a toast, and the details activity opens only when all three pass.
     */
    @OnClick(R.id.mButtonProceed)
    public void getRecordMonthly(View view) {

        Context context;
        String message;

        if (AppUtils.isNetworkAvailable(getContext())) {
            // Only the dates are required here. Team and member are not checked, so the member
            // extra can be "" or null.
            if ((fromDate.isEmpty() && fromDate.equals(""))
                    || (toDate.isEmpty() && toDate.equals(""))) {
                context = getContext();

                message = getContext().getResources()
                        .getString(R.string.select_date);
                AppUtils.showToast(context, message);
            } else {
                if (AppUtils.isValidDateRange()) {
                    Intent intent = new Intent(getContext(), AttendanceDetailsActivity.class);

                    // The member ID and the raw date values are sent as bundle extras under the
                    // keys "memberId", "fromDate" and "toDate".
                    Bundle bundle = new Bundle();

                    bundle.putString("memberId", selectedMemberId);
                    bundle.putString("fromDate", fromDate);
                    bundle.putString("toDate", toDate);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    context = getContext();
                    message = getString(R.string.invalid_date_range);
                    AppUtils.showToast(context, message);
                }
            }
        } else {
            context = getContext();
            message = getString(R.string.no_internet_connection);
            AppUtils.showToast(context, message);


        }
    }

}

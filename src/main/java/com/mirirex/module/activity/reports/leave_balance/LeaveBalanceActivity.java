/*
 * Collects filter choices for a leave-balance report (a year, a leave type, and optionally a team
 * and a team member) and opens LeaveBalanceListActivity with them when Proceed is tapped. On
 * creation it reads company and user ids from preferences, builds two model objects that call back
 * into this activity, and requests leave types over Retrofit. Touching the team field asks the
 * track model for teams, which arrive in setTeams. Picking a team stores teamId, clears memberId
 * and requests that team's members, which arrive in setMemberList. Typing in either field filters
 * the last loaded list by case-insensitive substring.
 */
package com.mirirex.module.activity.reports.leave_balance;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import app.mvp.view.TeamCallback;
import app.mvp.view.TeamMemberCallback;
import app.mvp.view.TrackMembersCallback;
import app.mvp.view.TrackingCallback;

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
import com.mirirex.module.adapter.datamodel.LeaveTypeList;
import com.mirirex.module.adapter.datamodel.Team;
import com.mirirex.module.adapter.datamodel.TeamMembers;
import com.mirirex.mvp.model.EmployeeMontlyReportModel;
import com.mirirex.mvp.model.IndividualTrackTeamMemberModel;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;

import utils.AppUtils;

/**
 * Acts as its own listener for both models and both list adapters, so every team, member and date
 * result comes back into a method of this class.
 */
public class LeaveBalanceActivity extends AppCompatActivity implements TeamCallback, TeamMemberCallback, TrackMembersCallback, TrackTeamAdapter.onClickTeam, TrackTeamMemberAdapter.onTeamMemberClick, TrackingCallback {
    private String companyId;
    private String userId;
    /**
     * Starts empty, so Proceed sends an empty leave type id when the user never picks a real
     * entry.
     */
    private String leaveTypeId = "";

    /**
     * Built with this activity passed as all three callbacks, so team lists and member lists both
     * come back here.
     */
    private IndividualTrackTeamMemberModel trackTeamMemberModel;

    private String teamId;
    private String memberId;
    /**
     * Holds the last unfiltered team list; filterTeams reads it, and it stays null until setTeams
     * first runs.
     */
    private ArrayList<Team> teamList;
    /**
     * Holds the last unfiltered member list for filterTeamMembers, replaced on every setMemberList
     * call.
     */
    private ArrayList<TeamMembers> teamMemberList;
    ArrayList<TeamMembers> filteredTeamMembers;
    private EmployeeMontlyReportModel employeeReportModel;

    ApiInterface apiInterface;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mEditTextMemberName)
    EditText mEditTextMemberName;
    @BindView(R.id.mEditTextSelectTeam)
    EditText mEditTextSelectTeam;
    @BindView(R.id.etTextInputLayoutTeamName)
    TextInputLayout etTextInputLayoutTeamName;
    @BindView(R.id.etTextInputLayoutTeamMember)
    TextInputLayout etTextInputLayoutTeamMember;
    @BindView(R.id.recyclerViewTeam)
    RecyclerView recyclerViewTeam;
    @BindView(R.id.recyclerViewTeamMembers)
    RecyclerView recyclerViewTeamMembers;
    @BindView(R.id.mSpinnerYears)
    Spinner mSpinnerYears;
    @BindView(R.id.mSpinnerLeaveType)
    Spinner mSpinnerLeaveType;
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
    @BindView(R.id.mCheckBoxAll)
    RadioButton mCheckBoxAll;
    @BindView(R.id.mCheckBoxOpen)
    RadioButton mCheckBoxOpen;
    @BindView(R.id.mCheckBoxPending)
    RadioButton mCheckBoxPending;
    @BindView(R.id.mCheckBoxInProgress)
    RadioButton mCheckBoxInProgress;
    @BindView(R.id.mCheckBoxCancelled)
    RadioButton mCheckBoxCancelled;
    @BindView(R.id.mCheckBoxClosed)
    RadioButton mCheckBoxClosed;
    @BindView(R.id.mButtonProceed)
    Button mButtonProceed;

    /**
     * Butter Knife binding must come before the toolbar is used, and companyId and apiInterface
     * must be set before loadLeaveTypes runs, because the request body is built from companyId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_balance);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.title_Leave_balance));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        companyId = (String) AppUtils.getPreference(this, "COMPANY_ID", 2);
        userId = (String) AppUtils.getPreference(this, "USER_ID", 2);
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        trackTeamMemberModel = new IndividualTrackTeamMemberModel(this, this, this);
        employeeReportModel = new EmployeeMontlyReportModel(this, this);

        // The member field stays hidden until setMemberList receives a non-empty list.
        mEditTextMemberName.setVisibility(View.GONE);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.years_calendar, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerYears.setAdapter(adapter);

        // Runs last because it depends on companyId and apiInterface set above; the spinner is
        // filled asynchronously when the call returns.
        loadLeaveTypes();
    }

    /**
     * Mutates the given list by inserting a placeholder at index 0, and the adapter wraps that
     * same list. Spinner positions therefore match list indexes. Example: [A with id 5] becomes
     * [placeholder, A], and choosing position 1 sets leaveTypeId to "5".
     */
    private void populateLeaveTypes(final ArrayList<LeaveTypeList> leaveTypes) {
        try {
            leaveTypes.add(0, new LeaveTypeList("Select leave type", "0"));
            ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, leaveTypes);
            mSpinnerLeaveType.setAdapter(adapter);
            mSpinnerLeaveType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    LeaveTypeList leaveType = leaveTypes.get(i);
                    // Choosing the placeholder leaves leaveTypeId as it was. Going back to
                    // position 0 after picking "5" still sends "5".
                    if (!leaveType.getLeave_type().equals("Select leave type")) {
                        leaveTypeId = leaveType.getLeave_type_id();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        } catch (Exception e) {
            // If the list passed in is null, the insert above throws, the exception is printed
            // here, and the spinner keeps no adapter.
            e.printStackTrace();
        }

    }

    /**
     * Creates a fresh adapter and layout manager on each call, replacing whatever the member list
     * showed before.
     */
    private void showTeamMembers(ArrayList<TeamMembers> teamMembers) {
        TrackTeamMemberAdapter trackTeamMemberAdapter = new TrackTeamMemberAdapter(this, teamMembers, this);
        LinearLayoutManager llmTeamMembers = new LinearLayoutManager(this);
        recyclerViewTeamMembers.setLayoutManager(llmTeamMembers);
        recyclerViewTeamMembers.setAdapter(trackTeamMemberAdapter);
    }

    /**
     * Same replace-on-every-call pattern as showTeamMembers, for the team list.
     */
    private void showTeams(ArrayList<Team> teams) {
        TrackTeamAdapter trackTeamNameAdapter = new TrackTeamAdapter(this, teams, this);
        LinearLayoutManager llmTeams = new LinearLayoutManager(this);
        recyclerViewTeam.setLayoutManager(llmTeams);
        recyclerViewTeam.setAdapter(trackTeamNameAdapter);
    }


    @Override
    public void onNetConnectionError() {
        AppUtils.showToast(this, getString(R.string.no_internet_connection));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Matches the typed text as a case-insensitive substring of each member's first name. For
     * example, "an" keeps "Ana" and "Dan" but drops "Bob". When nothing matches, the layout shows
     * an error and the list is hidden.
     */
    private void filterTeamMembers(String s) {
        if (teamMemberList != null) {
            if (s == null && s.isEmpty()) {
                showTeamMembers(teamMemberList);
                etTextInputLayoutTeamMember.setError(null);
            } else {
                filteredTeamMembers = new ArrayList<>();
                for (int i = 0; i < teamMemberList.size(); i++) {
                    recyclerViewTeamMembers.setVisibility(View.VISIBLE);
                    if (teamMemberList.get(i).getMemberfirstname().toLowerCase().contains(s.toLowerCase())) {
                        filteredTeamMembers.add(teamMemberList.get(i));
                    }

                }
                if (filteredTeamMembers.isEmpty() && filteredTeamMembers.size() == 0) {

                    etTextInputLayoutTeamMember.setError(getString(R.string.team_member_name_does_not_exist));
                    recyclerViewTeamMembers.setVisibility(View.GONE);
                } else {
                    etTextInputLayoutTeamMember.setError(null);
                    showTeamMembers(filteredTeamMembers);
                }
            }
        }
    }

    @Override
    public void setTrackMembers(ArrayList<IndividualTrackTeamMembers> individualTrackTeamMembers) {

    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * memberId is reset so a member chosen under the previous team cannot be submitted with the
     * new one.
     */
    @Override
    public void onTeamClick(String id, String teamName) {
        AppUtils.hideKeyboard(this);
        this.teamId = id;
        this.memberId = null;
        etTextInputLayoutTeamName.setError(null);
        // setText fires onTeamNameSearch, which filters and makes the team list visible again, so
        // hiding it must come after this line.
        mEditTextSelectTeam.setText(teamName);
        // Clearing the member text fires onTeamMemberSearch, which skips filtering for empty text.
        mEditTextMemberName.setText("");
        recyclerViewTeam.setVisibility(View.GONE);
        recyclerViewTeamMembers.setVisibility(View.VISIBLE);
        trackTeamMemberModel.getTeamMemberList(companyId, id);
    }

    /**
     * setText below fires onTeamMemberSearch, which can show the member list again, so the list is
     * hidden only after the name is set.
     */
    @Override
    public void onTeamMemberClick(String id, String name) {
        AppUtils.hideKeyboard(this);
        this.memberId = id;
        mEditTextMemberName.setText(name);
        recyclerViewTeamMembers.setVisibility(View.GONE);
        etTextInputLayoutTeamMember.setError(null);
    }

    @Override
    public void setTeams(ArrayList<Team> teams) {
        this.teamList = teams;
        recyclerViewTeam.setVisibility(View.VISIBLE);
        showTeams(teams);
    }

    /**
     * An empty list disables the member input and clears memberId and the text. A non-empty list
     * reveals the field. The list view is rebuilt in both cases, so an empty team shows no rows.
     */
    @Override
    public void setMemberList(final ArrayList<TeamMembers> members) {
        this.teamMemberList = members;
        if (members.isEmpty() && members.size() == 0) {
            etTextInputLayoutTeamMember.setEnabled(false);
            mEditTextMemberName.setText("");
            memberId = null;
        } else {
            mEditTextMemberName.setVisibility(View.VISIBLE);
            etTextInputLayoutTeamMember.setEnabled(true);
        }
        showTeamMembers(members);

    }

    /**
     * The six buttons are kept mutually exclusive by hand. Checking one unchecks the other five.
     * Each setChecked(false) calls this handler again, but with isChecked false, so nothing
     * cascades. Unchecking a button changes nothing else.
     */
    @OnCheckedChanged({R.id.mCheckBoxAll, R.id.mCheckBoxOpen, R.id.mCheckBoxPending, R.id.mCheckBoxInProgress, R.id.mCheckBoxCancelled, R.id.mCheckBoxClosed})
    public void onCheckedChange(RadioButton view) {
        switch (view.getId()) {
            case R.id.mCheckBoxAll:
                if (mCheckBoxAll.isChecked()) {
                    mCheckBoxCancelled.setChecked(false);
                    mCheckBoxPending.setChecked(false);
                    mCheckBoxOpen.setChecked(false);
                    mCheckBoxInProgress.setChecked(false);
                    mCheckBoxClosed.setChecked(false);
                }
                break;

            case R.id.mCheckBoxOpen:
                if (mCheckBoxOpen.isChecked()) {
                    mCheckBoxCancelled.setChecked(false);
                    mCheckBoxPending.setChecked(false);
                    mCheckBoxAll.setChecked(false);
                    mCheckBoxInProgress.setChecked(false);
                    mCheckBoxClosed.setChecked(false);
                }
                break;

            case R.id.mCheckBoxPending:
                if (mCheckBoxPending.isChecked()) {
                    mCheckBoxCancelled.setChecked(false);
                    mCheckBoxOpen.setChecked(false);
                    mCheckBoxAll.setChecked(false);
                    mCheckBoxInProgress.setChecked(false);
                    mCheckBoxClosed.setChecked(false);
                }
                break;

            case R.id.mCheckBoxInProgress:
                if (mCheckBoxInProgress.isChecked()) {
                    mCheckBoxCancelled.setChecked(false);
                    mCheckBoxPending.setChecked(false);
                    mCheckBoxAll.setChecked(false);
                    mCheckBoxOpen.setChecked(false);
                    mCheckBoxClosed.setChecked(false);
                }
                break;

            case R.id.mCheckBoxCancelled:
                if (mCheckBoxCancelled.isChecked()) {
                    mCheckBoxClosed.setChecked(false);
                    mCheckBoxAll.setChecked(false);
                    mCheckBoxInProgress.setChecked(false);
                    mCheckBoxPending.setChecked(false);
                    mCheckBoxOpen.setChecked(false);
                }
                break;

            case R.id.mCheckBoxClosed:
                if (mCheckBoxClosed.isChecked()) {
                    mCheckBoxCancelled.setChecked(false);
                    mCheckBoxAll.setChecked(false);
                    mCheckBoxPending.setChecked(false);
                    mCheckBoxInProgress.setChecked(false);
                    mCheckBoxOpen.setChecked(false);
                }
                break;
        }
    }

    /**
     * Losing focus hides the matching suggestion list so it does not stay open over other inputs.
     */
    @OnFocusChange({R.id.mEditTextMemberName, R.id.mEditTextSelectTeam})
    public void onCompanyAddressSearch(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.mEditTextSelectTeam:
                if (!hasFocus) {
                    this.recyclerViewTeam.setVisibility(View.GONE);
                }
                break;
            case R.id.mEditTextMemberName:
                if (!hasFocus) {
                    this.recyclerViewTeamMembers.setVisibility(View.GONE);
                }
                break;
        }

    }

    /**
     * Reads the field's current text rather than s. Empty text skips filtering, so the list keeps
     * whatever it last showed.
     */
    @OnTextChanged(value = R.id.mEditTextSelectTeam, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTeamNameSearch(CharSequence s, int start, int before, int count) {
        String teamName = mEditTextSelectTeam.getText().toString();

        if (!teamName.equals("") && !teamName.isEmpty()) {
            filterTeams(teamName);
        }
    }

    /**
     * Does nothing until setTeams has delivered a non-empty list. Matching is a case-insensitive
     * substring test on the team name, and a miss shows an error and hides the list.
     */
    private void filterTeams(String s) {
        if (teamList != null && !teamList.isEmpty()) {
            if ((s == null && s.isEmpty())) {
                mEditTextMemberName.setText("");
                showTeams(teamList);
                etTextInputLayoutTeamName.setError(null);
            } else {
                ArrayList<Team> filteredTeamName = new ArrayList<>();
                if (teamList != null) {
                    for (int i = 0; i < teamList.size(); i++) {
                        recyclerViewTeam.setVisibility(View.VISIBLE);
                        if (teamList.get(i).getTeamname().toLowerCase().contains(s.toLowerCase())) {
                            filteredTeamName.add(teamList.get(i));
                        }
                    }

                    if (filteredTeamName.isEmpty() && filteredTeamName.size() == 0) {

                        etTextInputLayoutTeamName.setError(getString(R.string.team_name_does_not_exist));
                        recyclerViewTeam.setVisibility(View.GONE);
                    } else {
                        etTextInputLayoutTeamName.setError(null);
                        showTeams(filteredTeamName);
                    }
                }
            }

        }

    }

    @OnTextChanged(value = R.id.mEditTextMemberName, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTeamMemberSearch(CharSequence s, int start, int before, int count) {
        String memberName = mEditTextMemberName.getEditableText().toString();
        if (!memberName.equals("") && !memberName.isEmpty()) {
            filterTeamMembers(memberName);
        }
    }

    /**
     * Acts only on ACTION_UP, so one tap triggers one request. Returning false lets the EditText
     * still handle the touch for focus and cursor. Each tap on the team field requests the team
     * list again. A tap on the member field requests members only once a team has been picked.
     */
    @OnTouch({R.id.mEdiTextFromDate, R.id.mEditTextSelectTeam, R.id.mEditTextToDate, R.id.mEditTextMemberName})
    public boolean setOnDateTouchEdiTextView(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (view.getId()) {
                case R.id.mEdiTextFromDate:
                    employeeReportModel.onSelectFromDate();
                    break;
                case R.id.mEditTextToDate:
                    employeeReportModel.onSelectToDate();
                    break;
                case R.id.mEditTextSelectTeam:
                    trackTeamMemberModel.showTeamList(userId, companyId);
                    break;
                case R.id.mEditTextMemberName:
                    if (teamId != null && teamId != "") {
                        trackTeamMemberModel.getTeamMemberList(companyId, teamId);
                    }
                    break;

            }
        }
        return false;
    }

    /**
     * Writes the returned display text into the from-date field; the other parameters are not used
     * here.
     */
    @Override
    public void showRange(String date, String displayDate, int dayOfMonth, int monthOfYear, int year) {
        mEdiTextFromDate.setText(displayDate);
    }

    /**
     * Writes the returned display text into the to-date field.
     */
    @Override
    public void showSummary(String date, String displayDate, int dayOfMonth, int monthOfYear, int year) {
        mEditTextToDate.setText(displayDate);
    }

    /**
     * Checks the network first, then requires a year other than the "Select year" entry. Only
     * year, memberId and leaveTypeId go into the intent. memberId is null when no member was
     * picked, and leaveTypeId is empty when no leave type was picked.
     */
    @OnClick({R.id.mButtonProceed})
    public void onButtonProceed(View view) {
        if (AppUtils.isNetworkAvailable(this)) {
            String year = mSpinnerYears.getSelectedItem().toString();
            if (!year.equals("Select year")) {
                Intent leaveBalanceDetailIntent = new Intent(this, LeaveBalanceListActivity.class);
                Bundle args = new Bundle();
                args.putString("year", year);
                args.putString("memberId", memberId);
                args.putString("leaveType", leaveTypeId);
                leaveBalanceDetailIntent.putExtras(args);
                startActivity(leaveBalanceDetailIntent);


            } else {
                AppUtils.showToast(this, "Select year.");
            }
        } else {
            AppUtils.showToast(this, getString(R.string.no_internet_connection));
        }
    }


    /**
     * Sends companyId in the request body. On failure, or on a response with no body, an empty
     * list is passed on, so the spinner still gets just the placeholder entry.
     */
    public void loadLeaveTypes(){

        Response response = new Response();
        response.setCompany_id(companyId);
        apiInterface.getLeaveType(response).enqueue(new Callback<Response>() {
            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                ArrayList<LeaveTypeList> listArrayList = new ArrayList<>();
                populateLeaveTypes(listArrayList);

            }

            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                ArrayList<LeaveTypeList> listArrayList = new ArrayList<>();
                if (response.body() != null) {
                    listArrayList = response.body().getLeaveTypeLists();
                }
                populateLeaveTypes(listArrayList);
            }
        });




    }
}

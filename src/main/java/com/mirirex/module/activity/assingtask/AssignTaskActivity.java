/*
 * Builds the screen where a user assigns a task either to themselves or to a team member, for a
 * client branch or for an other party chosen by party type, village and villager. Touching a field
 * starts a load through DailyAssignTaskModel, TeamModel, TeamMemberListModel, VillagePresenter or
 * OtherPartiesPresenter, and each answer comes back through a callback that caches the list and
 * fills a RecyclerView. Typing in a field filters the cached list, and a tap on a row comes back
 * as a selection callback that stores an id in a field. Those fields (branchId, selectedJobTypeId,
 * selectedTeamMemberId, selectedVillage, selectedVillager, selectedPartyTypeId) are what
 * submitTask checks and passes to assignTask. The model is created in onStart, so every touch and
 * click handler relies on onStart having run first.
 */
package com.mirirex.module.activity.assingtask;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.mirirex.R;
import com.mirirex.module.activity.other_parties.AddOtherPartiesView;
import com.mirirex.module.activity.other_parties.OtherPartiesPresenter;
import com.mirirex.module.activity.village.VillagePresenter;
import com.mirirex.module.activity.village.VillageSelectListener;
import com.mirirex.module.adapter.ClientNamesAdapter;
import com.mirirex.module.adapter.EmployeeAdapter;
import com.mirirex.module.adapter.JobTypeAdapter;
import com.mirirex.module.adapter.PartyTypeAdapter;
import com.mirirex.module.adapter.TeamAdapter;
import com.mirirex.module.adapter.TeamMemberAdapter;
import com.mirirex.module.adapter.TrackTeamAdapter;
import com.mirirex.module.adapter.TrackTeamMemberAdapter;
import com.mirirex.module.adapter.VillageNameAdapter;
import com.mirirex.module.adapter.VillagersAdapter;
import com.mirirex.module.adapter.datamodel.ClientBranches;
import com.mirirex.module.adapter.datamodel.JobType;
import com.mirirex.module.adapter.datamodel.Location;
import com.mirirex.module.adapter.datamodel.PartyDetails;
import com.mirirex.module.adapter.datamodel.PartyType;
import com.mirirex.module.adapter.datamodel.StateList;
import com.mirirex.module.adapter.datamodel.Team;
import com.mirirex.module.adapter.datamodel.TeamMembers;
import com.mirirex.module.adapter.datamodel.User;
import com.mirirex.module.adapter.datamodel.VillagePartyList;
import com.mirirex.module.adapter.datamodel.Villages;
import com.mirirex.mvp.model.DailyAssignTaskModel;
import com.mirirex.mvp.model.TeamMemberListModel;
import com.mirirex.mvp.model.TeamModel;
import com.mirirex.myapp.BaseActivity;

import java.util.ArrayList;

import app.mvp.view.AddressCallback;
import client.ClientPresenter;
import network.ApiTask;
import utils.AppUtils;
import view.Assign_Task_View;
import app.mvp.view.JobCallback;
import app.mvp.view.TeamMemberCallback;
import app.mvp.view.TeamCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AssignTaskActivity extends BaseActivity implements JobCallback, Assign_Task_View,
        JobTypeAdapter.OnJobClicked, ApiTask.ResponseListener, ClientNamesAdapter.onSelectedName, TeamAdapter.onAddMember, TeamCallback, TeamMemberCallback, TeamMemberAdapter.onMemberSelected, EmployeeAdapter.onTeamMemberSelected, TrackTeamAdapter.onClickTeam, TrackTeamMemberAdapter.onTeamMemberClick,MultiAddressAdapter.ItemClickListener,VillageSelectListener, VillageNameAdapter.onSelectedName, AddOtherPartiesView, VillagersAdapter.onSelectedName, AddressCallback {

    @BindView(R.id.layoutClient)
    LinearLayout layoutClient;
    @BindView(R.id.lineView1)
    View lineView1;
    @BindView(R.id.edtTextInputLayoutClientName)
    TextInputLayout edtTextInputLayoutClientName;
    @BindView(R.id.etTeamName)
    TextInputLayout etTeamName;
    @BindView(R.id.etClientType)
    TextInputLayout etClientType;
    @BindView(R.id.etTeamMemberName)
    TextInputLayout etTeamMemberName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.mSpinnerTeamMember)
    EditText mSpinnerTeamMember;
    @BindView(R.id.mEditTextClientName)
    EditText mEditTextClientName;
    @BindView(R.id.mEdiTextStartTime)
    EditText mEdiTextStartTime;
    @BindView(R.id.mEditTextEndTime)
    EditText mEditTextEndTime;
    @BindView(R.id.mEditTextNote)
    EditText mEditTextNote;
    @BindView(R.id.mEditTextSelectTeam)
    EditText mEditTextSelectTeam;
    @BindView(R.id.mSpinnerAction)
    Spinner mSpinnerAction;
    @BindView(R.id.mButtonSave)
    Button mButtonSave;
    @BindView(R.id.mEditTextJobType)
    EditText mEditTextJobType;
    @BindView(R.id.mEditTetAddress)
    EditText mEditTetAddress;
    @BindView(R.id.mEditTextDate)
    EditText mEditTextDate;
    @BindView(R.id.mEditTextClientType)
    EditText mEditTextClientType;
    @BindView(R.id.mTextViewAddJobType)
    TextView mTextViewAddJobType;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mTextViewTaskTypeEmptyError)
    TextView mTextViewTaskTypeEmptyError;
    @BindView(R.id.mTextViewTeamEmptyError)
    TextView mTextViewTeamEmptyError;
    @BindView(R.id.mTextViewTeamMemberEmptyError)
    TextView mTextViewTeamMemberEmptyError;
    @BindView(R.id.mTextViewClientEmptyError)
    TextView mTextViewClientEmptyError;
    @BindView(R.id.inputAddress)
    TextInputLayout inputAddress;
    @BindView(R.id.recyclerViewClientName)
    RecyclerView recyclerViewClientName;
    @BindView(R.id.recyclerViewJobType)
    RecyclerView recyclerViewJobType;
    @BindView(R.id.inputVillager)
    TextInputLayout inputVillager;
    @BindView(R.id.inputVillage)
    TextInputLayout inputVillage;
    @BindView(R.id.recyclerViewTeam)
    RecyclerView recyclerViewTeam;
    @BindView(R.id.recyclerViewTeamMembers)
    RecyclerView recyclerViewTeamMembers;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.radioTeamMember)
    RadioButton radioTeamMember;
    @BindView(R.id.radioSelf)
    RadioButton radioSelf;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.recyclerViewMultAddress)
    RecyclerView recyclerViewMultAddress;
    @BindView(R.id.recyclerViewVillageName)
    RecyclerView recyclerViewVillageName;
    @BindView(R.id.inputClientType)
    TextInputLayout inputClientType;
    @BindView(R.id.radioGroup1)
    RadioGroup radioGroup1;
    @BindView(R.id.radioClient)
    RadioButton radioClient;
    @BindView(R.id.radioOtherParties)
    RadioButton radioOtherParties;
    @BindView(R.id.mLayoutSpinnerPartyType)
    LinearLayout mLayoutSpinnerPartyType;
    @BindView(R.id.mSpinnerPartyType)
    Spinner mSpinnerPartyType;
    @BindView(R.id.mEditTextVillager)
    EditText mEditTextVillager;
    @BindView(R.id.mEditTextVillageName)
    EditText mEditTextVillageName;
    @BindView(R.id.recyclerViewVillager)
    RecyclerView recyclerViewVillager;
    @BindView(R.id.mLayoutSpinner)
    LinearLayout mLayoutSpinner;

    /**
     * Adapter over the actions_name string array that feeds the action spinner; built once in
     * setupActionSpinner.
     */
    private ArrayAdapter<CharSequence> actionAdapter;
    /**
     * Created in onStart rather than onCreate, and replaced each time the activity starts again;
     * date, time, location, job type and submit calls all go through whichever instance is
     * current.
     */
    private DailyAssignTaskModel assignTaskModel;

    private String userId;
    private String companyId;
    /**
     * Set only by showDetails, and sent to assignTask on both the client and other-party paths.
     */
    private String clientLocationId;
    /**
     * Branch sent with a client task. It is set by onNameSelected, showDetails and onItemClick,
     * and cleared when the client name text is emptied. submitTask rejects a client task while it
     * is null or "0".
     */
    private String branchId;
    /**
     * Set when a job row is tapped and cleared when the job type text is emptied; submitTask
     * rejects null and "0".
     */
    private String selectedJobTypeId;
    private String selectedTeamId;
    /**
     * String form of the action spinner position, "0" to "3", sent first to assignTask.
     */
    String taskType;
    /**
     * Starts empty and is only replaced by a non-placeholder spinner choice, so other-party tasks
     * send "" until a real party type is picked.
     */
    private String selectedPartyTypeId = "";
    private ArrayList<JobType> jobTypes;
    private ArrayList<JobType> filteredJobTypes;
    /**
     * 0 while the client radio is checked and 1 for other parties; only the other-party submit
     * path sends it, as a string.
     */
    private int partyFlag = 0;
    ArrayList<Team> filteredTeams;
    private ArrayList<Team> teams;
    private ArrayList<Location> locations;
    private ArrayList<Villages> villages;
    private TeamModel teamModel;
    private TeamMemberListModel teamMemberListModel;
    /**
     * Full member list from the last setMemberList, which filterTeamMembers narrows on each
     * keystroke.
     */
    private ArrayList<TeamMembers> teamMembers;
    /**
     * Empty until a member row is tapped. setMemberList and an emptied member field set it to
     * null, and a self submission overwrites it with the user's own id.
     */
    private String selectedTeamMemberId = "";
    private ArrayList<TeamMembers> filteredTeamMembers;
    /**
     * Null until a villager row is tapped; the other-party submit path refuses to send without it.
     */
    VillagePartyList selectedVillager;
    PartyType selectedPartyType;
    /**
     * Set by tapping a village row and cleared when the village text is emptied; villagers can
     * only be loaded while it is non-null.
     */
    Villages selectedVillage;
    VillagePresenter villagePresenter;
    OtherPartiesPresenter otherPartiesPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.assign_task_activity);
        ButterKnife.bind(this);

        // The models and presenters get the activity as their view or callback, so their results
        // arrive through the interface methods it implements.
        teamModel = new TeamModel(this, this);
        teamMemberListModel = new TeamMemberListModel(this);
        villagePresenter = new VillagePresenter(this);
        otherPartiesPresenter = new OtherPartiesPresenter(this);
        new ClientPresenter(this, this);

        // Reads the logged-in user and company from preferences; the casts show the value type
        // each read must return, and a mismatch fails with a ClassCastException.
        userId = (String) AppUtils.getPreference(this, "USER_ID", 2);
        companyId = (String) AppUtils.getPreference(this, "COMPANY_ID", 2);
        int companyType = (int) AppUtils.getPreference(this, "COMPANY_TYPE", 1);

        // The action bar exists only after setSupportActionBar, so the title and up-button calls
        // below must come after it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getText(R.string.assign_task_title));
        tvToolbarTitle.setText(getText(R.string.assign_task_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Lists and other-party inputs are hidden before the radio listeners go on, so the first
        // screen shows the self plus client layout.
        hideInitialViews();
        setupRadioGroups();
        setupActionSpinner();

        mTextViewAddJobType.setVisibility(View.GONE);

        // Party types are loaded at start so the spinner already has entries when the user
        // switches to other parties.
        otherPartiesPresenter.getPartyTypes(companyId);
        // The date starts as today; showNotice can later overwrite it, and submitTask rejects it
        // if empty.
        mEditTextDate.setText(AppUtils.getCurrentDate());
    }

    /**
     * Sets the starting visibility. recyclerViewTeam is shown and then hidden again, so it ends up
     * gone. Each list comes back when its field is touched or when its data arrives.
     */
    private void hideInitialViews() {
        mEditTextClientType.setEnabled(false);
        mEditTetAddress.setCursorVisible(false);
        recyclerViewTeamMembers.setVisibility(View.GONE);
        recyclerViewJobType.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        recyclerViewClientName.setVisibility(View.GONE);
        recyclerViewTeam.setVisibility(View.VISIBLE);
        mTextViewTeamEmptyError.setVisibility(View.GONE);
        mTextViewTeamMemberEmptyError.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        recyclerViewTeam.setVisibility(View.GONE);
        mLayoutSpinnerPartyType.setVisibility(View.GONE);
        inputVillage.setVisibility(View.GONE);
    }

    /**
     * Binds the action spinner to a resource array and maps the chosen position to taskType. For
     * example, the third entry (position 2) sets taskType to "2". A position above 3 leaves the
     * previous value in place.
     */
    private void setupActionSpinner() {
        actionAdapter = ArrayAdapter.createFromResource(this, R.array.actions_name, android.R.layout.simple_spinner_item);
        actionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerAction.setAdapter(actionAdapter);
        mSpinnerAction.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0: taskType = "0"; break;
                    case 1: taskType = "1"; break;
                    case 2: taskType = "2"; break;
                    case 3: taskType = "3"; break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    /**
     * Wires the two radio groups. The first picks who gets the task and the second picks client or
     * other party. Default checks are set before each listener is attached, so the listeners do
     * not fire for the starting state.
     */
    private void setupRadioGroups() {
        // Set before the listener is attached, so the self branch below does not run at start;
        // hideInitialViews has already hidden the team inputs.
        radioSelf.setChecked(true);
        radioTeamMember.setChecked(false);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioSelf:
                        recyclerViewTeam.setVisibility(View.GONE);
                        etTeamName.setVisibility(View.GONE);
                        etTeamMemberName.setVisibility(View.GONE);
                        mTextViewTeamEmptyError.setVisibility(View.GONE);
                        mTextViewTeamMemberEmptyError.setVisibility(View.GONE);
                        recyclerViewTeamMembers.setVisibility(View.GONE);
                        recyclerViewVillager.setVisibility(View.GONE);
                        mLayoutSpinnerPartyType.setVisibility(View.GONE);
                        inputVillage.setVisibility(View.GONE);
                        inputVillager.setVisibility(View.GONE);
                        // Switching the assignee resets the party choice to client. If that
                        // changes radioGroup1's selection, its listener runs, sets partyFlag to 0
                        // and restores the client inputs.
                        radioClient.setChecked(true);
                        radioOtherParties.setChecked(false);
                        break;
                    case R.id.radioTeamMember:
                        // Moves focus to the team field so the user can start choosing a team at
                        // once; the team list itself loads when that field is touched.
                        mEditTextSelectTeam.requestFocus();
                        etTeamName.setVisibility(View.VISIBLE);
                        etTeamMemberName.setVisibility(View.VISIBLE);
                        recyclerViewTeam.setVisibility(View.VISIBLE);
                        mLayoutSpinnerPartyType.setVisibility(View.GONE);
                        mLayoutSpinnerPartyType.setVisibility(View.GONE);
                        inputVillage.setVisibility(View.GONE);
                        inputVillager.setVisibility(View.GONE);
                        radioClient.setChecked(true);
                        radioOtherParties.setChecked(false);
                        recyclerViewVillager.setVisibility(View.GONE);
                        break;
                }
                // Runs for either branch so the keyboard never stays over the inputs that were
                // just shown or hidden.
                AppUtils.hideKeyboard(AssignTaskActivity.this);
            }
        });

        // Checked before radioGroup1 has a listener, so partyFlag keeps its default 0 without the
        // client branch running.
        radioClient.setChecked(true);
        radioOtherParties.setChecked(false);
        mLayoutSpinnerPartyType.setVisibility(View.GONE);
        inputVillage.setVisibility(View.GONE);
        inputVillager.setVisibility(View.GONE);

        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioClient:
                        // Client mode shows name, address and client type inputs; submitTask
                        // checks the radio, not this flag, to choose its path.
                        partyFlag = 0;
                        edtTextInputLayoutClientName.setVisibility(View.VISIBLE);
                        inputAddress.setVisibility(View.VISIBLE);
                        etClientType.setVisibility(View.VISIBLE);
                        inputClientType.setVisibility(View.VISIBLE);
                        mLayoutSpinnerPartyType.setVisibility(View.GONE);
                        inputVillage.setVisibility(View.GONE);
                        inputVillager.setVisibility(View.GONE);
                        recyclerViewVillager.setVisibility(View.GONE);
                        break;
                    case R.id.radioOtherParties:
                        // Other-party mode swaps the client inputs for party type, village and
                        // villager; the villager list stays hidden until a villager load returns.
                        partyFlag = 1;
                        inputClientType.setVisibility(View.GONE);
                        etClientType.setVisibility(View.GONE);
                        inputAddress.setVisibility(View.GONE);
                        edtTextInputLayoutClientName.setVisibility(View.GONE);
                        mLayoutSpinnerPartyType.setVisibility(View.VISIBLE);
                        inputVillage.setVisibility(View.VISIBLE);
                        inputVillager.setVisibility(View.VISIBLE);
                        recyclerViewVillager.setVisibility(View.GONE); 
                        break;
                }
                AppUtils.hideKeyboard(AssignTaskActivity.this);
            }
        });
    }

    /**
     * Runs on every start, after onCreate on first launch, and gives the screen a new task model.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // The model gets the activity twice, presumably once per role; its results come back
        // through this activity's view methods such as setLocations and setJobTypes.
        assignTaskModel = new DailyAssignTaskModel(this, this);
        new ProgressDialog(this);
        // The job type list is hidden on every start; it reappears when the job type field is
        // touched or showPrompt runs.
        recyclerViewJobType.setVisibility(View.GONE);
    }

    /**
     * Save runs validation and submission. The add-job-type link asks the model to create a job
     * type for the company; the link is hidden in onCreate.
     */
    @OnClick({R.id.mButtonSave, R.id.mTextViewAddJobType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mButtonSave:
                submitTask();
                break;
            case R.id.mTextViewAddJobType:
                assignTaskModel.createJobType(companyId);
                break;
        }
    }

    /**
     * Validates the form and sends one assignTask call. The first failing check wins and shows a
     * single toast; for example, an empty end time and an empty description give only the end-time
     * toast. Offline, it shows one toast and changes nothing else.
     */
    private void submitTask() {
        if (AppUtils.isNetworkAvailable(this)) {
            // assignedBy is always the logged-in user, whoever the task goes to.
            String assignedBy = (String) AppUtils.getPreference(this, "USER_ID", 2);
            String assignedToCompany = (String) AppUtils.getPreference(this, "COMPANY_NAME", 2);
            String teamMemberName = mSpinnerTeamMember.getText().toString();
            String clientName = mEditTextClientName.getText().toString();
            String jobType = mEditTextJobType.getText().toString();
            String address = mEditTetAddress.getText().toString();
            String date = mEditTextDate.getText().toString();
            String startTime = mEdiTextStartTime.getText().toString();
            String endTime = mEditTextEndTime.getText().toString();
            String taskDescription = mEditTextNote.getText().toString();
            String clientType = mEditTextClientType.getText().toString();

            // The party radio, not partyFlag, chooses the branch: client tasks need client, job
            // and address data, while other-party tasks need a village and a villager instead.
            if (!radioOtherParties.isChecked()) {
                // The member name only matters in team mode; in self mode an empty member field
                // passes.
                if (teamMemberName.equals("") && radioTeamMember.isChecked()) {
                    hideProgress();
                    AppUtils.showToast(this, getString(R.string.invalid_team_member));
                } else if (clientName.equals("")) {
                    hideProgress();
                    hideProgress();
                    AppUtils.showToast(this, getString(R.string.invalid_company_name));
                } else if (jobType.equals("")) {
                    hideProgress();
                    AppUtils.showToast(this, getString(R.string.invalid_job_type));
                } else if (address.equals("")) {
                    hideProgress();
                    AppUtils.showToast(this, getString(R.string.client_address_not_found));
                } else if (date.equals("")) {
                    hideProgress();
                    AppUtils.showToast(this, getString(R.string.invalid_date));
                } else if (startTime.equals("")) {
                    hideProgress();
                    AppUtils.showToast(this, getString(R.string.invalid_start_time));
                } else if (endTime.equals("")) {
                    hideProgress();
                    AppUtils.showToast(this, getString(R.string.invalid_end_time));
                } else if (taskDescription.equals("")) {
                    hideProgress();
                    AppUtils.showToast(this, getString(R.string.invalid_task_description));
                } else if (endTime.equals(startTime)) {
                    hideProgress();
                    AppUtils.showToast(this, getString(R.string.invalid_end_start_time));
                } else if (AppUtils.isValidTimeRange(startTime, endTime)) {
                    // The constant comes first so a null id gives false instead of a
                    // NullPointerException, and the null test after it then rejects it. A branch
                    // id only comes from picking a client, a details result or a branch row.
                    if ("0".equals(branchId) || branchId == null) {
                        hideProgress();
                        AppUtils.showToast(this, getString(R.string.client_address_not_found));
                    } else if ("0".equals(selectedJobTypeId) || selectedJobTypeId == null) {
                        hideProgress();
                        AppUtils.showToast(this, getString(R.string.invalid_task_type_id));
                    } else {
                        // The progress bar replaces the save button before the request.
                        // showSuccess and showInfo swap them back, and every rejection before this
                        // point calls hideProgress itself.
                        showProgress();
                        String assignedTo;
                        // In self mode the user's own id is both the assignee and the stored
                        // member id, so later team-mode checks on selectedTeamMemberId see that id
                        // until a member is picked or the member list resets it.
                        if (radioSelf.isChecked()) {
                            assignedTo = (String) AppUtils.getPreference(this, "USER_ID", 2);
                            selectedTeamMemberId = assignedTo;
                            // The last four arguments stay empty for clients. Other-party
                            // submissions put partyFlag, the party type picked, the villager's
                            // party id and the village id there.
                            assignTaskModel.assignTask(taskType, assignedTo, companyId, assignedBy, teamMemberName, clientName, clientType, selectedJobTypeId, address, clientLocationId, date, startTime, endTime, taskDescription, branchId,"","","","");
                        } else if (radioTeamMember.isChecked()) {
                            // Team mode sends the tapped member's id. A null or "0" id is refused,
                            // for example when setMemberList found the team empty.
                            assignedTo = selectedTeamMemberId;
                            if ("0".equals(assignedTo) || assignedTo == null) {
                                hideProgress();
                                AppUtils.showToast(this, getString(R.string.invalid_team_member));
                            } else {
                                assignTaskModel.assignTask(taskType, assignedTo, companyId, assignedBy, teamMemberName, clientName, clientType, selectedJobTypeId, address, clientLocationId, date, startTime, endTime, taskDescription, branchId,"","","","");
                            }
                        }
                    }
                } else {
                    hideProgress();
                    AppUtils.showToast(this, getString(R.string.invalid_time));
                }
            } else {
                // The other-party path checks villager, village, date, times and description.
                // Client name, job type and branch are not checked and go out with whatever values
                // they have.
                if (selectedVillager == null) {
                    hideProgress();
                    AppUtils.showToast(this, "Select villager");
                } else if (selectedVillage == null) {
                    hideProgress();
                    AppUtils.showToast(this, getString(R.string.select_village));
                } else  if (date.equals("")) {
                    hideProgress();
                    AppUtils.showToast(this, getString(R.string.invalid_date));
                } else if (startTime.equals("")) {
                    hideProgress();
                    AppUtils.showToast(this, getString(R.string.invalid_start_time));
                } else if (endTime.equals("")) {
                    hideProgress();
                    AppUtils.showToast(this, getString(R.string.invalid_end_time));
                } else if (taskDescription.equals("")) {
                    hideProgress();
                    AppUtils.showToast(this, getString(R.string.invalid_task_description));
                } else if (endTime.equals(startTime)) {
                    hideProgress();
                    AppUtils.showToast(this, getString(R.string.invalid_end_start_time));
                } else if (AppUtils.isValidTimeRange(startTime, endTime)) {
                    // payload for other parties
                    showProgress();
                    // Self mode sends assignedBy as the assignee as well. Any other state is
                    // treated as team mode and needs a member id.
                    if (radioSelf.isChecked()) {
                        // partyFlag is 1 here because checking the other-parties radio set it. The
                        // villager's party id and the village id come from the last rows tapped.
                        assignTaskModel.assignTask(taskType, assignedBy, companyId, assignedBy, teamMemberName, clientName, clientType, selectedJobTypeId, address, clientLocationId, date, startTime, endTime, taskDescription, branchId,String.valueOf(partyFlag), selectedPartyTypeId, selectedVillager.getParty_id(), selectedVillage.getId());
                    } else if (selectedTeamMemberId == null || selectedTeamMemberId.isEmpty()) {
                        hideProgress();
                        AppUtils.showToast(this, getString(R.string.invalid_team_member));
                    } else {
                        assignTaskModel.assignTask(taskType, selectedTeamMemberId, companyId, assignedBy, teamMemberName, clientName, clientType, selectedJobTypeId, address, clientLocationId, date, startTime, endTime, taskDescription, branchId, String.valueOf(partyFlag), selectedPartyTypeId, selectedVillager.getParty_id(), selectedVillage.getId());
                    }
                } else {
                    hideProgress();
                    AppUtils.showToast(this, getString(R.string.invalid_time));
                }
            }
        } else {
            AppUtils.showToast(this, getString(R.string.no_internet_connection));
        }
    }

    /**
     * A new adapter is built on every call, including each keystroke filter. The activity is the
     * adapter's listener, so a tap returns through onNameSelected with the client's branch and
     * address.
     */
    private void showClientNames(ArrayList<Location> locations) {
        ClientNamesAdapter adapter = new ClientNamesAdapter(this, locations, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewClientName.setLayoutManager(layoutManager);
        recyclerViewClientName.setAdapter(adapter);
    }

    /**
     * Rebuilt with either the full or the filtered job list; a tap returns through onSelectedJob.
     */
    private void showJobTypes(ArrayList<JobType> jobTypes) {
        JobTypeAdapter adapter = new JobTypeAdapter(this, jobTypes, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewJobType.setLayoutManager(layoutManager);
        recyclerViewJobType.setAdapter(adapter);
    }

    /**
     * Shows the given teams; a tap returns through onTeamClick, which loads that team's members.
     */
    private void showTeams(ArrayList<Team> teams) {
        TrackTeamAdapter adapter = new TrackTeamAdapter(this, teams, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewTeam.setLayoutManager(layoutManager);
        recyclerViewTeam.setAdapter(adapter);
    }

    /**
     * Shows the given members; a tap returns through onTeamMemberClick, which stores the member id
     * for submitTask.
     */
    private void showTeamMembers(ArrayList<TeamMembers> teamMembers) {
        TrackTeamMemberAdapter adapter = new TrackTeamMemberAdapter(this, teamMembers, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewTeamMembers.setLayoutManager(layoutManager);
        recyclerViewTeamMembers.setAdapter(adapter);
    }

    /**
     * Unlike the other list builders, this also makes the list visible, because villagers only
     * arrive after the villager field is touched.
     */
    private void showVillagers(ArrayList<VillagePartyList> villagePartyList) {
        VillagersAdapter adapter = new VillagersAdapter(this,villagePartyList, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewVillager.setLayoutManager(layoutManager);
        recyclerViewVillager.setAdapter(adapter);
        recyclerViewVillager.setVisibility(View.VISIBLE);
    }

    /**
     * Called after a task is saved. It clears the form, restores the save button, shows the server
     * message and leaves the screen through onBackPressed and finish, so the selection fields are
     * not reset.
     */
    @Override
    public void showSuccess(String success) {
        mSpinnerTeamMember.setText("");
        mEditTextClientName.setText("");
        mEditTextJobType.setText("");
        mEditTetAddress.setText("");
        mEditTextDate.setText("");
        mEdiTextStartTime.setText("");
        mEditTextEndTime.setText("");
        mEditTextNote.setText("");
        mEditTextClientType.setText("");
        mEditTextSelectTeam.setText("");
        progressBar.setVisibility(View.GONE);
        mButtonSave.setVisibility(View.VISIBLE);
        recyclerViewTeamMembers.setVisibility(View.GONE);
        recyclerViewTeam.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        recyclerViewClientName.setVisibility(View.GONE);
        recyclerViewJobType.setVisibility(View.GONE);
        AppUtils.showToast(this, success);
        hideProgress();
        onBackPressed();
        finish();
    }

    @Override
    public void showPrompt(String prompt) {
        // Shows the job list and reloads job types, so setJobTypes refreshes the list after the
        // prompt.
        recyclerViewJobType.setVisibility(View.VISIBLE);
        AppUtils.showToast(this, prompt);
        assignTaskModel.getTaskTypeList();
    }

    @Override
    public void showError(String error) {
        // The received text becomes the start-time field's value, which submitTask later reads as
        // the start time.
        mEdiTextStartTime.setText(error);
    }

    @Override
    public void showWarning(String warning) {
        // The received text becomes the end-time value that submitTask reads and compares with the
        // start time.
        mEditTextEndTime.setText(warning);
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showNotice(String message) {
        // Hides the keyboard, then writes the text into the date field that submitTask checks.
        AppUtils.hideKeyboard(AssignTaskActivity.this);
        mEditTextDate.setText(message);
    }

    /**
     * Hiding the save button while the bar shows keeps a second tap from sending the task twice.
     */
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        mButtonSave.setVisibility(View.GONE);
    }

    /**
     * Undoes showProgress; every rejected submit and each showInfo or showSuccess ends here.
     */
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
        mButtonSave.setVisibility(View.VISIBLE);
    }

    /**
     * Caches the full job list that filterJobTypes narrows. On an empty list it only shows the
     * error label and leaves the previous adapter in place; list visibility is left to the touch
     * handler.
     */
    @Override
    public void setJobTypes(ArrayList<JobType> jobTypes) {
        this.jobTypes = jobTypes;
        if (jobTypes.isEmpty()) {
            mTextViewTaskTypeEmptyError.setVisibility(View.VISIBLE);
        } else {
            mTextViewTaskTypeEmptyError.setVisibility(View.GONE);
            showJobTypes(jobTypes);
        }
    }

    /**
     * Caches the members of the chosen team. An empty team disables the member field, clears its
     * text and nulls selectedTeamMemberId, so a team-mode submit is refused until another team is
     * chosen. The adapter is rebuilt in both cases.
     */
    @Override
    public void setMemberList(ArrayList<TeamMembers> teamMembers) {
        this.teamMembers = teamMembers;
        if (teamMembers.isEmpty() && teamMembers.size() == 0) {
            etTeamMemberName.setEnabled(false);
            etTeamMemberName.setError(null);
            mSpinnerTeamMember.setText("");
            mSpinnerTeamMember.setEnabled(false);
            selectedTeamMemberId = null;
            // The empty-team label only shows in team mode, since self mode has no member field on
            // screen.
            if (radioTeamMember.isChecked()) {
                mTextViewTeamMemberEmptyError.setVisibility(View.VISIBLE);
            }
        } else {
            mTextViewTeamMemberEmptyError.setVisibility(View.GONE);
            etTeamMemberName.setError(null);
            etTeamMemberName.setEnabled(true);
            mSpinnerTeamMember.setEnabled(true);
        }
        showTeamMembers(teamMembers);
    }

    /**
     * Caches the team list for filterTeams. The toast for an empty list shows in either mode, but
     * the error label only shows in team mode. The adapter is rebuilt even when the list is empty.
     */
    @Override
    public void setTeams(ArrayList<Team> teams) {
        this.teams = teams;
        if (teams.isEmpty()) {
            AppUtils.showToast(this, getString(R.string.create_team_first));
            if (radioTeamMember.isChecked()) {
                mTextViewTeamEmptyError.setVisibility(View.VISIBLE);
            }
            recyclerViewTeam.setVisibility(View.GONE);
        } else {
            recyclerViewTeam.setVisibility(View.VISIBLE);
            mTextViewTeamEmptyError.setVisibility(View.GONE);
        }
        showTeams(teams);
    }

    /**
     * Posts companyId and branchId as locationId, and the reply arrives in onResponse on this
     * activity. If branchId is null, the org.json put removes the locationId key, so the body
     * carries only companyId.
     */
    private void fetchClientDetails(String branchId) {
        try {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("companyId", companyId);
                jsonObject.put("locationId", branchId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String url = "https://server.example:6443/eTrack_agro/webapi/saveLocation/clientDetailsNew";
            String data = jsonObject.toString();
            String method = "POST";
            // ApiTask runs the request and calls onResponse with the body; any exception while
            // building or starting it is logged and dropped.
            new ApiTask(url, data, method, this).execute();
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * A tapped client fills name, type and address and stores its branch id. The id is set before
     * setText, and the text watcher then runs with non-empty text, so it keeps the id.
     */
    @Override
    public void onNameSelected(String clientName, String clientId, String address, String branchId, String clientType) {
        AppUtils.hideKeyboard(this);
        edtTextInputLayoutClientName.setError(null);
        this.branchId = branchId;
        mEditTextClientName.setText(clientName);
        mEditTextClientType.setText(clientType);
        mEditTetAddress.setText(address);
        recyclerView.setVisibility(View.GONE);
        recyclerViewClientName.setVisibility(View.GONE);
    }

    /**
     * Filters cached locations by case-insensitive substring; for example "ram" matches "Sri Rama
     * Traders". Empty text clears branchId and shows all clients, so a client must be picked
     * again. Nothing happens before the first setLocations.
     */
    @OnTextChanged(R.id.mEditTextClientName)
    public void onClientNameChanged(CharSequence s, int start, int before, int count) {
        String clientNameText = mEditTextClientName.getText().toString();
        ArrayList<Location> filteredLocation = new ArrayList<>();
        if (locations != null) {
            if (!clientNameText.equals("")) {
                for (int i = 0; i < locations.size(); i++) {
                    if (locations.get(i).getName().toLowerCase().contains(clientNameText.toLowerCase())) {
                        filteredLocation.add(locations.get(i));
                    }
                }
                showClientNames(filteredLocation);
            } else {
                branchId = null;
                showClientNames(locations);
                edtTextInputLayoutClientName.setError(null);
            }

            // This test looks at the full cached list, so the error text only appears when the
            // server returned no clients at all.
            if (locations.isEmpty() && locations.size() == 0) {
                edtTextInputLayoutClientName.setError("Entered client does not exist.");
                recyclerViewClientName.setVisibility(View.GONE);
            } else {
                edtTextInputLayoutClientName.setError(null);
            }
        }
    }

    /**
     * Hides each suggestion list when its field loses focus. Gaining focus does nothing here;
     * lists appear from the touch handler or the data callbacks.
     */
    @OnFocusChange({R.id.mEditTextJobType, R.id.mEditTextClientName, R.id.mSpinnerTeamMember, R.id.mEditTextVillager, R.id.mEditTextSelectTeam})
    public void onCompanyAddressSearch(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.mEditTextJobType:
                if (!hasFocus) {
                    recyclerViewJobType.setVisibility(View.GONE);
                }
                break;
            case R.id.mEditTextClientName:
                if (!hasFocus) {
                    recyclerViewClientName.setVisibility(View.GONE);
                }
                break;
            case R.id.mEditTextSelectTeam:
                if (!hasFocus) {
                    recyclerViewTeam.setVisibility(View.GONE);
                }
                break;
            case R.id.mSpinnerTeamMember:
                if (!hasFocus) {
                    recyclerViewTeamMembers.setVisibility(View.GONE);
                }
                break;
            case R.id.mEditTextVillager:
                if (!hasFocus) {
                    recyclerViewVillager.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Stores the job id for submitTask. Job type errors sit on etClientType, which is why that
     * layout's error is cleared.
     */
    @Override
    public void onSelectedJob(String jobTypeId, String jobName) {
        AppUtils.hideKeyboard(this);
        etClientType.setError(null);
        this.selectedJobTypeId = jobTypeId;
        // The list is hidden after setText because the text watcher runs filterJobTypes, which
        // makes the list visible again.
        mEditTextJobType.setText(jobName);
        recyclerViewJobType.setVisibility(View.GONE);
    }

    @OnTextChanged(R.id.mEditTextJobType)
    public void onJobTypeSearch(CharSequence s, int start, int before, int count) {
        String jobName = mEditTextJobType.getText().toString();
        filterJobTypes(jobName);
    }

    /**
     * Non-empty text shows the list while any job is cached and keeps the case-insensitive
     * matches; no match sets an error and hides it. Empty text hides the list, restores the full
     * adapter and clears selectedJobTypeId. Nothing is filtered before the first setJobTypes.
     */
    private void filterJobTypes(String jobName) {
        if (jobName != null && !jobName.isEmpty()) {
            filteredJobTypes = new ArrayList<>();
            if (jobTypes != null) {
                for (int i = 0; i < jobTypes.size(); i++) {
                    recyclerViewJobType.setVisibility(View.VISIBLE);
                    if (jobTypes.get(i).getJobName().toLowerCase().contains(jobName.toLowerCase())) {
                        filteredJobTypes.add(jobTypes.get(i));
                    }
                }
                if (filteredJobTypes.isEmpty() || filteredJobTypes.size() == 0) {
                    etClientType.setError("Entered job type does not exist.");
                    recyclerViewJobType.setVisibility(View.GONE);
                } else {
                    etClientType.setError(null);
                    showJobTypes(filteredJobTypes);
                }
            }
        } else {
            recyclerViewJobType.setVisibility(View.GONE);
            showJobTypes(jobTypes);
            etClientType.setError(null);
            selectedJobTypeId = null;
        }
    }

    @Override
    public void memberSelect(String memberName, String memberId) {

    }

    /**
     * Stores the member chosen from the member list as the assignee for team-mode submissions and
     * puts the name in the field.
     */
    @Override
    public void onMemberSelected(String teamMemberName, String teamMemberId) {
        AppUtils.hideKeyboard(this);
        etTeamMemberName.setError(null);
        recyclerViewTeamMembers.setVisibility(View.GONE);
        selectedTeamMemberId = teamMemberId;
        mSpinnerTeamMember.setText(teamMemberName);
    }

    /**
     * Each edit of the member field passes its text to filterTeamMembers, which handles empty text
     * itself.
     */
    @OnTextChanged(R.id.mSpinnerTeamMember)
    public void onTeamMemberTextChanged(CharSequence s, int start, int before, int count) {
        String text = mSpinnerTeamMember.getText().toString();
        if (text != null && text != "") {
            filterTeamMembers(text);
        }
    }

    /**
     * Matches only on the member's first name, case-insensitively; for example "an" matches
     * "Anita". Empty text shows all members and clears selectedTeamMemberId, so a team-mode submit
     * is refused until a member is tapped again.
     */
    private void filterTeamMembers(String memberName) {
        if (memberName != null && !memberName.isEmpty()) {
            filteredTeamMembers = new ArrayList<>();
            if (teamMembers != null) {
                for (int i = 0; i < teamMembers.size(); i++) {
                    recyclerViewTeamMembers.setVisibility(View.VISIBLE);
                    if (teamMembers.get(i).getMemberfirstname().toLowerCase().contains(memberName.toLowerCase())) {
                        filteredTeamMembers.add(teamMembers.get(i));
                    }
                }
                if (filteredTeamMembers.isEmpty() || filteredTeamMembers.size() == 0) {
                    etTeamMemberName.setError("Entered team member does not exist.");
                    recyclerViewTeamMembers.setVisibility(View.GONE);
                } else {
                    etTeamMemberName.setError(null);
                    showTeamMembers(filteredTeamMembers);
                }
            }
        } else {
            showTeamMembers(teamMembers);
            selectedTeamMemberId = null;
            etTeamMemberName.setError(null);
        }
    }

    @Override
    public void showStates(ArrayList<StateList> stateLists) {

    }

    /**
     * Shows the message and brings back the save button, ending any pending progress state.
     */
    @Override
    public void showInfo(String info) {
        AppUtils.showToast(this, info);
        hideProgress();
    }

    @Override
    public void showToast(String toast) {
        AppUtils.showToast(this, toast);
    }

    @Override
    public void addNewMember(String name, String contact, String address, String email) {

    }

    /**
     * Acts only on ACTION_UP, so one tap triggers one load. Returning false lets the EditText
     * handle the touch too, so it still takes focus. Date and time fields hand themselves to the
     * model, and the other fields load their lists for the current assignee.
     */
    @OnTouch({R.id.mEditTextDate, R.id.mEdiTextStartTime, R.id.mEditTextEndTime, R.id.mEditTextClientName, R.id.mEditTextSelectTeam, R.id.mEditTextJobType, R.id.mSpinnerTeamMember, R.id.mEditTetAddress,R.id.mEditTextVillageName,R.id.mEditTextVillager})
    public boolean setOnDateTouchEdiTextView(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (view.getId()) {
                case R.id.mEditTextDate:
                    assignTaskModel.onDateEditTextTouch(mEditTextDate);
                    break;
                case R.id.mEdiTextStartTime:
                    assignTaskModel.onStartTimeEdiTextTouch(mEdiTextStartTime);
                    break;
                case R.id.mEditTextEndTime:
                    assignTaskModel.onEndTimeEditTextTouch(mEditTextEndTime);
                    break;

                case R.id.mEditTextClientName:
                    // Clients are loaded for whoever will get the task: the chosen member in team
                    // mode, the user otherwise. The answer arrives in setLocations.
                    if (radioTeamMember.isChecked()) {
                        if (selectedTeamMemberId != null && !selectedTeamMemberId.isEmpty()) {
                            assignTaskModel.getLocation(selectedTeamMemberId, companyId,"");
                        } else {
                            AppUtils.showToast(this, "Select team member.");
                        }
                    } else {
                        assignTaskModel.getLocation(userId, companyId,"");
                    }
                    break;
                case R.id.mEditTextSelectTeam:
                    if (AppUtils.isNetworkAvailable(this)) {
                        teamModel.showTeamList(userId, companyId);
                    } else {
                        AppUtils.showToast(this, getString(R.string.no_internet_connection));
                    }
                    break;
                case R.id.mEditTextJobType:
                    if (AppUtils.isNetworkAvailable(this)) {
                        // The job list is fetched again on every touch, so job types created
                        // elsewhere show up; setJobTypes fills it.
                        assignTaskModel.getTaskTypeList();
                        recyclerViewJobType.setVisibility(View.VISIBLE);
                    } else {
                        AppUtils.showToast(this, getString(R.string.no_internet_connection));
                    }
                    break;
                case R.id.mSpinnerTeamMember:
                    // Only reveals the member list; its data came earlier through onTeamClick and
                    // setMemberList.
                    recyclerViewTeamMembers.setVisibility(View.VISIBLE);
                    break;
                case R.id.mEditTetAddress:
                    // Fetches branches for the current branchId, which may be null before any
                    // client is picked.
                    fetchClientDetails(branchId);
                    break;
                case R.id.mEditTextVillageName:
                    // Villages are loaded for the member in team mode and for the user in self
                    // mode; the answer arrives in showVillages.
                    if (radioTeamMember.isChecked()) {
                        if (selectedTeamMemberId != "") {
                            villagePresenter.loadVillages(companyId, selectedTeamMemberId);
                        } else {
                            AppUtils.showToast(this, "Select team member");
                        }
                    } else {
                        villagePresenter.loadVillages(companyId, userId);
                    }
                    break;
                case R.id.mEditTextVillager:
                    // With no village chosen, the touch does nothing and shows no message. The
                    // party type id passed is "" until a real type is picked.
                    if (selectedVillage != null) {
                        if (radioTeamMember.isChecked()) {
                            if (selectedTeamMemberId != "") {
                                villagePresenter.loadVillagePartyList(companyId, selectedTeamMemberId, selectedVillage.getId(), selectedPartyTypeId);
                            } else {
                                AppUtils.showToast(this, "Select team member");
                            }
                        } else {
                            villagePresenter.loadVillagePartyList(companyId, userId, selectedVillage.getId(), selectedPartyTypeId);
                        }
                    }
                    break;
            }
        }
        return false;
    }

    /**
     * Each edit of the team field passes its text to filterTeams.
     */
    @OnTextChanged(R.id.mEditTextSelectTeam)
    public void onTeamSelect(CharSequence s, int start, int before, int count) {
        String teamName = mEditTextSelectTeam.getText().toString();
        if (teamName != null && teamName != "") {
            filterTeams(teamName);
        }
    }

    /**
     * Stores the team and asks for its members, which come back through setMemberList. The team
     * list is hidden after setText because the filter run by the text watcher shows it again.
     */
    @Override
    public void onTeamClick(String teamId, String teamName) {
        AppUtils.hideKeyboard(this);
        this.selectedTeamId = teamId;
        etTeamName.setError(null);
        mEditTextSelectTeam.setText(teamName);
        recyclerViewTeam.setVisibility(View.GONE);
        teamMemberListModel.getTeamMemberList(companyId, selectedTeamId);
    }

    /**
     * Reloads the chosen team's members on every resume so the list is current after returning;
     * offline, a toast shows on each resume instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppUtils.isNetworkAvailable(this)) {
            if (selectedTeamId != null && selectedTeamId != "") {
                teamMemberListModel.getTeamMemberList(companyId, selectedTeamId);
            }
        } else {
            AppUtils.showToast(this, getString(R.string.no_internet_connection));
        }
    }

    /**
     * Stores the member id that team-mode submissions send. setText runs the member filter, which
     * can show the list, so it is hidden afterwards.
     */
    @Override
    public void onTeamMemberClick(String teamMemberId, String teamMemberName) {
        AppUtils.hideKeyboard(this);
        selectedTeamMemberId = teamMemberId;
        mSpinnerTeamMember.setText(teamMemberName);
        etTeamMemberName.setError(null);
        recyclerViewTeamMembers.setVisibility(View.GONE);
    }

    /**
     * Like the job filter, except that empty text hides the team list instead of showing the full
     * list. No team id is cleared here.
     */
    private void filterTeams(String teamName) {
        if (teamName != null && !teamName.isEmpty()) {
            filteredTeams = new ArrayList<>();
            if (teams != null) {
                for (int i = 0; i < teams.size(); i++) {
                    recyclerViewTeam.setVisibility(View.VISIBLE);
                    if (teams.get(i).getTeamname().toLowerCase().contains(teamName.toLowerCase())) {
                        filteredTeams.add(teams.get(i));
                    }
                }
                if (filteredTeams.isEmpty() || filteredTeams.size() == 0) {
                    etTeamName.setError("Entered team does not exist.");
                    recyclerViewTeam.setVisibility(View.GONE);
                } else {
                    etTeamName.setError(null);
                    showTeams(filteredTeams);
                }
            }
        } else {
            showTeams(teams);
            recyclerViewTeam.setVisibility(View.GONE);
            etTeamName.setError(null);
        }
    }

    /**
     * Handles the client details reply from fetchClientDetails. The top-level client block needs
     * all seven listed keys, and a missing one throws JSONException, which stops parsing before
     * getDetails is read. Errors are only printed.
     */
    @Override
    public void onResponse(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);

            if (jsonObject.has("name")) {
                String clientName = jsonObject.getString("name");
                String contact = jsonObject.getString("contactNumber");
                String contactPerson = jsonObject.getString("contactPerson");
                String address = jsonObject.getString("locationAddress");
                String email = jsonObject.getString("email");
                String clientType = jsonObject.getString("type");
                String clientId = jsonObject.getString("id");

                if (jsonObject.has("gst_number")) {
                    String gstNumber = jsonObject.getString("gst_number");
                }
                if (jsonObject.has("dist_flag")) {
                    int distFlag = jsonObject.getInt("dist_flag");
                }
                if (jsonObject.has("dist_pswd")) {
                    String distPassword = jsonObject.getString("dist_pswd");
                }
                if (jsonObject.has("dist_login")) {
                    String distLogin = jsonObject.getString("dist_login");
                }
                if (jsonObject.has("dist_name")) {
                    String distName = jsonObject.getString("dist_name");
                }
                if (jsonObject.has("dist_id")) {
                    String distId = jsonObject.getString("dist_id");
                }
            }

            // Each branch must have phone, address, lat, lng, email and id, or parsing stops; the
            // contact person is optional and stays null when absent.
            if (jsonObject.has("getDetails")) {
                JSONArray jsonArray = jsonObject.getJSONArray("getDetails");
                ArrayList<ClientBranches> branches = new ArrayList<>();
                // This local branchId shadows the field, so parsing never changes the branch sent
                // with the task; only a tap in onItemClick does.
                String branchPhone, branchContactPerson, branchAddress, branchLat, branchLng, branchEmail, branchId;
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    branchPhone  = jsonObject1.getString("branchPhone");
                    branchContactPerson = null;
                    if (jsonObject1.has("branchContactPerson")) {
                        branchContactPerson = jsonObject1.getString("branchContactPerson");
                    }
                    branchAddress = jsonObject1.getString("branchAddress");
                    branchLat = jsonObject1.getString("branchLat");
                    branchLng = jsonObject1.getString("branchLng");
                    branchEmail = jsonObject1.getString("branchEmail");
                    branchId = jsonObject1.getString("branchId");
                    ClientBranches clientBranches = new ClientBranches();
                    clientBranches.setEmail(branchEmail);
                    clientBranches.setBranchId(branchId);
                    clientBranches.setBranchlng(branchLng);
                    clientBranches.setBranchlat(branchLat);
                    clientBranches.setBranchContactPerson(branchContactPerson);
                    clientBranches.setBranchAddress(branchAddress);
                    clientBranches.setContactNumber(branchPhone);
                    branches.add(clientBranches);
                }
                // The adapter is set before visibility is chosen, and an empty branch array hides
                // the list.
                showMultipleAddresses(branches);
                if (branches.isEmpty()) {
                    recyclerViewMultAddress.setVisibility(View.GONE);
                } else {
                    recyclerViewMultAddress.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A tapped branch replaces branchId and the address text, so the task goes to that branch; the
     * cast expects a ClientBranches row.
     */
    @Override
    public void onItemClick(Object data) {
        ClientBranches branch = (ClientBranches) data;
        this.branchId = branch.getBranchId();
        mEditTetAddress.setText(branch.getBranchAddress());
        recyclerViewMultAddress.setVisibility(View.GONE);
    }

    /**
     * Builds the branch list adapter with the activity as click listener, so a tap returns through
     * onItemClick.
     */
    private void showMultipleAddresses(ArrayList<ClientBranches> branches) {
        MultiAddressAdapter adapter = new MultiAddressAdapter(this, branches, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewMultAddress.setLayoutManager(layoutManager);
        recyclerViewMultAddress.setAdapter(adapter);
    }

    /**
     * Caches clients for onClientNameChanged. An empty list shows the error label, but the adapter
     * is rebuilt in both cases.
     */
    @Override
    public void setLocations(ArrayList<Location> locations) {
        this.locations = locations;

        if (locations.isEmpty()) {
            mTextViewClientEmptyError.setVisibility(View.VISIBLE);
        }else{
            recyclerViewClientName.setVisibility(View.VISIBLE);
            mTextViewClientEmptyError.setVisibility(View.GONE);
        }
        showClientNames(locations);
    }

    /**
     * Caches villages for onVillageName and shows the list at once.
     */
    @Override
    public void showVillages(ArrayList<Villages> villages) {
        this.villages = villages;
        recyclerViewVillageName.setVisibility(View.VISIBLE);
        showVillageList(villages);
    }

    /**
     * Fills the party type spinner. An entry whose id equals "Select party type" counts as a
     * placeholder: it nulls selectedPartyType but keeps the previous selectedPartyTypeId. Any
     * exception in the handler is printed and the selection is left as it was.
     */
    @Override
    public void onPartyTypesLoaded(ArrayList<PartyType> partyTypes) {
        PartyTypeAdapter adapter = new PartyTypeAdapter(this, R.layout.spinner_items, partyTypes);
        mSpinnerPartyType.setAdapter(adapter);
        mSpinnerPartyType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    if (partyTypes != null) {
                        selectedPartyType = partyTypes.get(position);
                        String partyTypeId = selectedPartyType.getParty_type_id();
                        if (partyTypeId.equals("Select party type")) {
                            selectedPartyType = null;
                        } else {
                            selectedPartyTypeId = partyTypeId;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Rebuilds the village adapter; a tap comes back through onNameSelected(Object).
     */
    public void showVillageList(ArrayList<Villages> villages) {
        VillageNameAdapter adapter = new VillageNameAdapter(this, villages, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewVillageName.setLayoutManager(layoutManager);
        recyclerViewVillageName.setAdapter(adapter);
    }

    /**
     * Stores the tapped village that submitTask and the villager load use. setText runs the
     * village filter, which rebuilds the adapter without changing visibility, so the hide below
     * still holds.
     */
    @Override
    public void onNameSelected(Object data) {
        selectedVillage = (Villages) data;
        mEditTextVillageName.setText(selectedVillage.getVillage_name());
        recyclerViewVillageName.setVisibility(View.GONE);
        AppUtils.hideKeyboard(AssignTaskActivity.this);

    }

    /**
     * Filters cached villages by case-insensitive name. Empty text clears selectedVillage, which
     * blocks villager loading and other-party submits until a village is tapped again.
     */
    @OnTextChanged(R.id.mEditTextVillageName)
    public void onVillageName(CharSequence s, int start, int before, int count) {
        if (villages != null) {
            String text = mEditTextVillageName.getText().toString();
            if (text.isEmpty()) {
                selectedVillage = null;
                showVillageList(villages);
            } else {
                ArrayList<Villages> filteredVillage = new ArrayList<>();
                for (int i = 0; i < villages.size(); i++) {
                    if (villages.get(i).getVillage_name().toLowerCase().contains(text.toLowerCase())) {
                        filteredVillage.add(villages.get(i));
                    }
                }
                showVillageList(filteredVillage);
            }
        }
    }

    /**
     * The branchId argument is also sent as locationId in the details request. submitTask later
     * requires this value to be set.
     */
    @Override
    public void showDetails(String clientAddress, String branchId, String clientLocationId) {
        AppUtils.hideKeyboard(this);
        // Both ids are stored before the fetch so submitTask has them even if the branch request
        // fails.
        this.clientLocationId = clientLocationId;
        this.branchId = branchId;
        mEditTetAddress.setText(clientAddress);
        recyclerView.setVisibility(View.GONE);
        // Branch details are requested at once, so clients with several branches show the branch
        // list.
        fetchClientDetails(branchId);
    }

    @Override
    public void onNetConnectionError() {
        // Only a toast is shown; progress state is left as it is.
        AppUtils.showToast(this, getString(R.string.no_internet_connection));
    }

    @Override
    public void onWarning(String warning) {

    }

    @Override
    public void showSaveSuccess(String info) {

    }

    @Override
    public void showStatus(String status) {

    }

    @Override
    public void onPartyDetailsLoaded(ArrayList<PartyDetails> partyDetails) {

    }

    @Override
    public void showDialog(String success) {

    }

    @Override
    public void onVillagersSelected(Object data) {
        // The villager's party id is what other-party submissions send; the cast expects a
        // VillagePartyList row.
        selectedVillager = (VillagePartyList) data;
        mEditTextVillager.setText(selectedVillager.getParty_name());
        AppUtils.hideKeyboard(AssignTaskActivity.this);
        recyclerViewVillager.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showVillageParties(ArrayList<VillagePartyList> villagePartyList) {
        // Villager results from the presenter are shown and made visible through showVillagers.
        showVillagers(villagePartyList);
    }

    @Override
    public void setUsers(ArrayList<User> users) {

    }
}

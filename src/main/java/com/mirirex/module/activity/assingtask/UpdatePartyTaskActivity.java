/*
 * Runs a screen for assigning a task to the signed-in user or to a chosen team member, either for
 * a client with an address and job type or for another party picked by village and villager.
 * Touching a field asks a model or presenter to load its list, and the loaded list arrives through
 * a callback, which caches it and shows it in a RecyclerView. Typing filters the cached list, and
 * a tap on a row stores the chosen id in a field (clientId, jobTypeId, teamId,
 * selectedTeamMemberId, selectedVillage, selectedVillager, partyTypeId) and hides the list. Save
 * runs submitTask, which checks these fields and the form text and then calls
 * dailyAssignTaskModel.assignTask. showSuccess clears the form and closes the screen.
 * dailyAssignTaskModel is created in onStart, not onCreate, so the touch, prompt and submit paths
 * depend on onStart having run.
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
import android.view.ViewGroup;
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
import com.mirirex.module.adapter.LocationAdapter;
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
import com.mirirex.module.adapter.datamodel.TaskView;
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
import app.mvp.view.JobCallback;
import app.mvp.view.TeamCallback;
import app.mvp.view.TeamMemberCallback;
import network.ApiTask;
import utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements many callback interfaces, so models, presenters, adapters and ApiTask all report back
 * to this one activity, and every result lands in shared fields and views on the same object.
 */
public class UpdatePartyTaskActivity extends BaseActivity implements JobCallback, AddressCallback, ClientNamesAdapter.onSelectedName, EmployeeAdapter.onTeamMemberSelected, JobTypeAdapter.OnJobClicked, TeamCallback, TeamAdapter.onAddMember, TeamMemberCallback, TeamMemberAdapter.onMemberSelected, TrackTeamAdapter.onClickTeam, TrackTeamMemberAdapter.onTeamMemberClick, ApiTask.ResponseListener, MultiAddressAdapter.ItemClickListener, VillageSelectListener, VillageNameAdapter.onSelectedName, AddOtherPartiesView, VillagersAdapter.onSelectedName {

    /**
     * Loads the members of a team, from onTeamClick and again from onResume once teamId is set;
     * results come back through setMemberList.
     */
    private TeamMemberListModel teamMemberListModel;
    /**
     * Loads the team list when the team field is touched while online; results come back through
     * setTeams.
     */
    private TeamModel teamModel;
    @BindView(R.id.edtTextInputLayoutClientName)
    TextInputLayout edtTextInputLayoutClientName;
    @BindView(R.id.etClientType)
    TextInputLayout etClientType;
    @BindView(R.id.inputAddress)
    TextInputLayout inputAddress;

    @BindView(R.id.inputVillager)
    TextInputLayout inputVillager;

    @BindView(R.id.inputVillage)
    TextInputLayout inputVillage;

    @BindView(R.id.inputClientType)
    TextInputLayout inputClientType;
    @BindView(R.id.lineView1)
    View lineView1;
    @BindView(R.id.layoutClient)
    LinearLayout layoutClient;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.radioOtherParties)
    RadioButton radioOtherParties;
    @BindView(R.id.mLayoutSpinner)
    LinearLayout mLayoutSpinner;
    @BindView(R.id.mLayoutSpinnerPartyType)
    LinearLayout mLayoutSpinnerPartyType;
    @BindView(R.id.recyclerViewVillager)
    RecyclerView recyclerViewVillager;
    @BindView(R.id.radioClient)
    RadioButton radioClient;
    @BindView(R.id.radioGroup1)
    RadioGroup radioGroup1;
    @BindView(R.id.mEditTextVillager)
    EditText mEditTextVillager;


    @BindView(R.id.recyclerViewVillageName)
    RecyclerView recyclerViewVillageName;

    @BindView(R.id.mEditTextVillageName)
    EditText mEditTextVillageName;

    @BindView(R.id.mSpinnerPartyType)
    Spinner mSpinnerPartyType;
    @BindView(R.id.radioTeamMember)
    RadioButton radioTeamMember;

    @BindView(R.id.recyclerViewMultAddress)
    RecyclerView recyclerViewMultAddress;
    @BindView(R.id.mEditTextSelectTeam)
    EditText mEditTextSelectTeam;

    /**
     * Holds the matches from the last member search; rebuilt on each non-empty search.
     */
    private ArrayList<TeamMembers> filteredTeamMembers;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    /**
     * Created in onStart, so it is null until the first onStart and is replaced on each later
     * onStart.
     */
    private DailyAssignTaskModel dailyAssignTaskModel;
    /**
     * Full client list used as the search source; setLocations replaces it only when a non-empty
     * list arrives.
     */
    private ArrayList<Location> locations;
    private ArrayList<Location> filteredLocations;
    @BindView(R.id.recyclerViewTeamMembers)
    RecyclerView recyclerViewTeamMembers;
    @BindView(R.id.recyclerViewClientName)
    RecyclerView recyclerViewClientName;
    @BindView(R.id.mTextViewClientEmptyError)
    TextView mTextViewClientEmptyError;
    @BindView(R.id.mEditTextNote)
    EditText mEditTextNote;
    @BindView(R.id.mButtonSave)
    Button mButtonSave;
    @BindView(R.id.mEdiTextStartTime)
    EditText mEdiTextStartTime;
    @BindView(R.id.mEditTextEndTime)
    EditText mEditTextEndTime;
    @BindView(R.id.radioSelf)
    RadioButton radioSelf;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.mEditTextDate)
    EditText mEditTextDate;
    @BindView(R.id.mEditTextClientType)
    EditText mEditTextClientType;
    @BindView(R.id.mEditTextClientName)
    EditText mEditTextClientName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private ArrayAdapter<CharSequence> actionAdapter;
    @BindView(R.id.mSpinnerAction)
    Spinner mSpinnerAction;
    /**
     * Holds "0" to "3", matching the action spinner position; it stays null until the spinner
     * reports a selection.
     */
    String actionType;

    @BindView(R.id.mEditTextJobType)
    EditText mEditTextJobType;
    @BindView(R.id.mEditTetAddress)
    EditText mEditTetAddress;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerViewJobType)
    RecyclerView recyclerViewJobType;
    @BindView(R.id.mTextViewAddJobType)
    TextView mTextViewAddJobType;
    @BindView(R.id.etTeamName)
    TextInputLayout etTeamName;

    @BindView(R.id.etTeamMemberName)
    TextInputLayout etTeamMemberName;
    @BindView(R.id.mTextViewTeamEmptyError)
    TextView mTextViewTeamEmptyError;
    @BindView(R.id.recyclerViewTeam)
    RecyclerView recyclerViewTeam;
    @BindView(R.id.mSpinnerTeamMember)
    EditText mSpinnerTeamMember;
    @BindView(R.id.mTextViewTeamMemberEmptyError)
    TextView mTextViewTeamMemberEmptyError;
    @BindView(R.id.mTextViewTaskTypeEmptyError)
    TextView mTextViewTaskTypeEmptyError;
    /**
     * Holds the id of the member to assign; submitTask treats both null and "0" as no member
     * chosen.
     */
    private String selectedTeamMemberId;

    /**
     * Holds the id sent as clientId; it is set from a client row, from showDetails, or from a
     * branch row, and the last one set wins.
     */
    private String clientId;
    /**
     * teamId is set by onTeamClick and read by onResume to reload that team's members.
     */
    private String userId, companyId, teamId, jobTypeId;
    private ArrayList<TeamMembers> teamMembers;
    private ArrayList<JobType> jobTypes, filteredJobTypes;
    ArrayList<Team> filteredTeams;
    private ArrayList<Team> teams;
    private String locationId;
    /**
     * Starts empty and is sent as is when no party type is picked; onPartyTypesLoaded replaces it
     * with the id of a real selection.
     */
    private String partyTypeId = "";
    /**
     * Village list cached by showVillages; onVillageName filters it and does nothing while it is
     * null.
     */
    private ArrayList<Villages> villages;
    Villages selectedVillage;
    com.mirirex.module.activity.village.VillagePresenter villagePresenter;
    com.mirirex.module.activity.other_parties.OtherPartiesPresenter otherPartiesPresenter;
    /**
     * Holds 0 in client mode and 1 in other-party mode; submitTask sends it as the string "0" or
     * "1".
     */
    private int partyMode = 0;
    PartyType partyType;
    /**
     * Set only by onVillagersSelected; submitTask rejects an other-party task while it is null.
     */
    VillagePartyList selectedVillager;

    /**
     * Checks the form in a fixed order and shows one toast for the first failed check. It returns
     * early without a toast once assignTask has been called. The client path checks the text
     * fields, the time range and the stored ids. The other-party path checks villager, village and
     * the date and time fields.
     */
    private void submitTask() {
        String msg = "";
        // When offline, no checks run and the toast shows only the no-connection text.
        if (AppUtils.isNetworkAvailable(this)) {
            // This local shadows the userId field; both come from the same USER_ID preference, so
            // the assignTask calls below pass this local value.
            String userId = (String) AppUtils.getPreference(this, "USER_ID", 2);
            String companyName = (String) AppUtils.getPreference(this, "COMPANY_NAME", 2);
            String teamMemberName = mSpinnerTeamMember.getText().toString();
            String clientName = mEditTextClientName.getText().toString();
            String jobType = mEditTextJobType.getText().toString();
            String address = mEditTetAddress.getText().toString();
            String date = mEditTextDate.getText().toString();
            String startTime = mEdiTextStartTime.getText().toString();
            String endTime = mEditTextEndTime.getText().toString();
            String taskDescription = mEditTextNote.getText().toString();
            String clientType = mEditTextClientType.getText().toString();
            // radioOtherParties picks the path: unchecked means a client task, checked means a
            // village-party task.
            if (!radioOtherParties.isChecked()) {
                // The member name is required only when the team member radio is on; a self task
                // skips this check.
                if (teamMemberName.equals("") && radioTeamMember.isChecked()) {
                    hideProgress();
                    msg = getString(R.string.invalid_team_member);
                } else if (clientName.equals("")) {
                    hideProgress();
                    hideProgress();
                    msg = getString(R.string.invalid_company_name);
                } else if (jobType.equals("")) {
                    hideProgress();
                    msg = getString(R.string.invalid_job_type);
                } else if (address.equals("")) {
                    hideProgress();
                    msg = getString(R.string.client_address_not_found);
                } else if (date.equals("")) {
                    hideProgress();
                    msg = getString(R.string.invalid_date);
                } else if (startTime.equals("")) {
                    msg = getString(R.string.invalid_start_time);
                    hideProgress();
                } else if (endTime.equals("")) {
                    hideProgress();
                    msg = getString(R.string.invalid_end_time);
                } else if (taskDescription.equals("")) {
                    hideProgress();
                    msg = getString(R.string.invalid_task_description);
                } else if (endTime.equals(startTime)) {
                    hideProgress();
                    msg = getString(R.string.invalid_end_start_time);
                } else if (AppUtils.isValidTimeRange(startTime, endTime)) {

                    // The client name text alone is not enough: a row must have been picked so
                    // that clientId holds a real id. Clearing the name field sets clientId back to
                    // null through filterClientNames.
                    if ("0".equals(clientId) || clientId == null) {
                        hideProgress();
                        msg = getString(R.string.client_address_not_found);

                    } else if ("0".equals(jobTypeId) || jobTypeId == null) {
                        hideProgress();
                        msg = getString(R.string.invalid_task_type_id);

                    } else {
                        // The progress bar replaces the Save button before the request; showInfo
                        // or showSuccess brings the button back.
                        showProgress();
                        // For a self task the assignee id is read again from the USER_ID
                        // preference, so any member picked earlier is overwritten.
                        if (radioSelf.isChecked()) {
                            selectedTeamMemberId = (String) AppUtils.getPreference(this, "USER_ID", 2);
                            dailyAssignTaskModel.assignTask(actionType, selectedTeamMemberId, companyId, userId, teamMemberName, clientName, clientType, jobTypeId, address, locationId, date, startTime, endTime, taskDescription, clientId, "", "", "", "");
                            return;
                        } else if (!radioTeamMember.isChecked()) {
                            return;
                        } else if (!"0".equals(selectedTeamMemberId) && selectedTeamMemberId != null) {
                            dailyAssignTaskModel.assignTask(actionType, selectedTeamMemberId, companyId, userId, teamMemberName, clientName, clientType, jobTypeId, address, locationId, date, startTime, endTime, taskDescription, clientId, "", "", "", "");
                            return;
                        } else {
                            hideProgress();
                            msg = getString(R.string.invalid_team_member);

                        }
                    }
                } else {
                    hideProgress();
                    msg = getString(R.string.invalid_time);
                }
            } else {
                // Villager is checked before village, so with neither chosen the user sees the
                // villager message first.
                if (selectedVillager == null) {
                    hideProgress();
                    msg = "Select villager";
                } else if (selectedVillage == null) {
                    hideProgress();
                    msg = getString(R.string.select_village);
                } else if (date.equals("")) {
                    hideProgress();
                    msg = getString(R.string.invalid_date);
                } else if (startTime.equals("")) {
                    msg = getString(R.string.invalid_start_time);
                    hideProgress();
                } else if (endTime.equals("")) {
                    hideProgress();
                    msg = getString(R.string.invalid_end_time);
                } else if (taskDescription.equals("")) {
                    hideProgress();
                    msg = getString(R.string.invalid_task_description);
                } else if (endTime.equals(startTime)) {
                    hideProgress();
                    msg = getString(R.string.invalid_end_start_time);
                } else if (AppUtils.isValidTimeRange(startTime, endTime)) {
                    // Other-party tasks are sent without the progress indicator and without a member id check.
                    if (radioSelf.isChecked()) {
                        // In this branch partyMode is 1, so the call sends "1" along with
                        // partyTypeId, the villager's party id and the village id. The client
                        // fields carry whatever text the hidden client inputs still hold.
                        dailyAssignTaskModel.assignTask(actionType, userId, companyId, userId, teamMemberName, clientName, clientType, jobTypeId, address, locationId, date, startTime, endTime, taskDescription, clientId, String.valueOf(partyMode), partyTypeId, selectedVillager.getParty_id(), selectedVillage.getId());
                        return;
                    } else {
                        // Here the assignee is selectedTeamMemberId with no null or "0" check,
                        // unlike the client path.
                        dailyAssignTaskModel.assignTask(actionType, selectedTeamMemberId, companyId, userId, teamMemberName, clientName, clientType, jobTypeId, address, locationId, date, startTime, endTime, taskDescription, clientId, String.valueOf(partyMode), partyTypeId, selectedVillager.getParty_id(), selectedVillage.getId());
                        return;
                    }
                } else {
                    hideProgress();
                    msg = getString(R.string.invalid_time);
                }
            }
        } else {
            msg = getResources().getString(R.string.no_internet_connection);
        }
        // Reached only when some check failed or the device is offline; msg holds that case's
        // message.
        AppUtils.showToast(this, msg);
    }

    /**
     * Every show method below builds a new adapter and layout manager on each call, so a redraw
     * replaces the whole list, not just a change within it.
     */
    private void showLocations(ArrayList<Location> arrayList) {
        LocationAdapter locationAdapter = new LocationAdapter(arrayList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setAdapter(locationAdapter);
    }

    /**
     * Branch rows created here report taps to onItemClick, which swaps clientId for the branch id.
     */
    private void showMultiAddresses(ArrayList<ClientBranches> arrayList) {
        MultiAddressAdapter multiAddressAdapter = new MultiAddressAdapter(this, arrayList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.recyclerViewMultAddress.setLayoutManager(linearLayoutManager);
        this.recyclerViewMultAddress.setAdapter(multiAddressAdapter);
    }

    /**
     * Client name rows report a pick through onNameSelected with name, id, address, location id
     * and type.
     */
    private void showClientNames(ArrayList<Location> arrayList) {
        ClientNamesAdapter clientNamesAdapter = new ClientNamesAdapter(this, arrayList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.recyclerViewClientName.setLayoutManager(linearLayoutManager);
        this.recyclerViewClientName.setAdapter(clientNamesAdapter);
    }

    /**
     * Job rows report a pick through onSelectedJob.
     */
    private void showJobTypes(ArrayList<JobType> arrayList) {
        JobTypeAdapter jobTypeAdapter = new JobTypeAdapter(this, arrayList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.recyclerViewJobType.setLayoutManager(linearLayoutManager);
        this.recyclerViewJobType.setAdapter(jobTypeAdapter);
    }

    /**
     * Team rows report a pick through onTeamClick.
     */
    private void showTeams(ArrayList<Team> arrayList) {
        TrackTeamAdapter trackTeamAdapter = new TrackTeamAdapter(this, arrayList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.recyclerViewTeam.setLayoutManager(linearLayoutManager);
        this.recyclerViewTeam.setAdapter(trackTeamAdapter);
    }

    /**
     * Member rows report a pick through onTeamMemberClick.
     */
    private void showTeamMembers(ArrayList<TeamMembers> arrayList) {
        TrackTeamMemberAdapter trackTeamMemberAdapter = new TrackTeamMemberAdapter(this, arrayList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.recyclerViewTeamMembers.setLayoutManager(linearLayoutManager);
        this.recyclerViewTeamMembers.setAdapter(trackTeamMemberAdapter);
    }

    /**
     * Unlike the other show methods, this one also makes its list visible, since villagers arrive
     * only after a touch on the villager field.
     */
    private void showVillagers(ArrayList<VillagePartyList> partyListList) {
        VillagersAdapter adapter = new VillagersAdapter(this, partyListList, this);
        recyclerViewVillager.setLayoutManager(new LinearLayoutManager(UpdatePartyTaskActivity.this));
        recyclerViewVillager.setAdapter(adapter);
        recyclerViewVillager.setVisibility(View.VISIBLE);
    }

    /**
     * Posts the company id and the given id as JSON, and the reply comes back to onResponse on
     * this activity. A failure while building the request is only logged, so no branches appear.
     */
    private void fetchClientDetails(String clientId) {
        String data;
        try {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("companyId", companyId);
                // The id goes under the key locationId; the clientId passed in comes from the
                // location id of a client row or showDetails.
                jsonObject.put("locationId", clientId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            data = jsonObject.toString();
            String url = "https://server.example:6443/tracker/webapi/saveLocation/clientDetailsNew";
            // ApiTask runs asynchronously, so the branch list appears only when onResponse parses
            // the reply.
            new ApiTask(url, data, "POST", this).execute();
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Sets up the two radio groups: radioGroup picks self or team member and radioGroup1 picks
     * client or other parties. Each group's listener switches which inputs are visible.
     */
    private void setupRadioListeners() {
        // The screen opens in self mode with client mode below it.
        radioSelf.setChecked(true);
        radioTeamMember.setChecked(false);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Self hides every team input and error; team member mode shows the team and
                // member inputs and moves focus to the team search field.
                switch (i) {
                    case R.id.radioSelf:
                        recyclerViewTeam.setVisibility(View.GONE);
                        etTeamName.setVisibility(View.GONE);
                        etTeamMemberName.setVisibility(View.GONE);
                        mTextViewTeamEmptyError.setVisibility(View.GONE);
                        mTextViewTeamMemberEmptyError.setVisibility(View.GONE);
                        recyclerViewTeamMembers.setVisibility(View.GONE);
                        break;
                    case R.id.radioTeamMember:
                        mEditTextSelectTeam.requestFocus();
                        etTeamName.setVisibility(View.VISIBLE);
                        etTeamMemberName.setVisibility(View.VISIBLE);
                        recyclerViewTeam.setVisibility(View.VISIBLE);
                        mLayoutSpinnerPartyType.setVisibility(View.GONE);
                        break;
                    // Any other id returns before the party reset below, so only a real assignee
                    // change resets party mode.
                    default:
                        AppUtils.hideKeyboard(UpdatePartyTaskActivity.this);
                        return;
                }
                // After either assignee choice, the party section is put back to client mode.
                // Checking radioClient also fires the radioGroup1 listener, which sets partyMode
                // to 0.
                mLayoutSpinnerPartyType.setVisibility(View.GONE);
                inputVillage.setVisibility(View.GONE);
                inputVillager.setVisibility(View.GONE);
                radioClient.setChecked(true);
                radioOtherParties.setChecked(false);
                AppUtils.hideKeyboard(UpdatePartyTaskActivity.this);
            }
        });
        // These run before the radioGroup1 listener is attached, so setting radioClient here does
        // not run it and partyMode keeps its starting 0.
        radioClient.setChecked(true);
        radioOtherParties.setChecked(false);
        mLayoutSpinnerPartyType.setVisibility(View.GONE);
        inputVillage.setVisibility(View.GONE);
        inputVillager.setVisibility(View.GONE);

        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // partyMode is set in the same branch that swaps the inputs, so the visible form
                // and the value sent by submitTask stay in step.
                switch (checkedId) {
                    case R.id.radioClient:
                        partyMode = 0;
                        edtTextInputLayoutClientName.setVisibility(View.VISIBLE);
                        inputAddress.setVisibility(View.VISIBLE);
                        etClientType.setVisibility(View.VISIBLE);
                        inputClientType.setVisibility(View.VISIBLE);
                        mLayoutSpinnerPartyType.setVisibility(View.GONE);
                        inputVillage.setVisibility(View.GONE);
                        inputVillager.setVisibility(View.GONE);
                        break;

                    case R.id.radioOtherParties:
                        partyMode = 1;
                        inputClientType.setVisibility(View.GONE);
                        etClientType.setVisibility(View.GONE);
                        inputAddress.setVisibility(View.GONE);
                        edtTextInputLayoutClientName.setVisibility(View.GONE);
                        mLayoutSpinnerPartyType.setVisibility(View.VISIBLE);
                        inputVillage.setVisibility(View.VISIBLE);
                        inputVillager.setVisibility(View.VISIBLE);
                        break;
                }


                AppUtils.hideKeyboard(UpdatePartyTaskActivity.this);

            }
        });

        // The screen accepts a serialized TaskView under DATA_KEY when it is opened with extras.
        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                TaskView taskView = (TaskView) extras.getSerializable("DATA_KEY");
            }
        }
    }


    /**
     * Matches case-insensitively on any part of the name: typing "farm" keeps both "Green Farm"
     * and "FARMLAND CO". Empty input hides the list, restores the full list in the adapter and
     * clears clientId.
     */
    private void filterClientNames(String clientName) {

        if (clientName == null || clientName.isEmpty()) {
            recyclerViewClientName.setVisibility(View.GONE);
            showClientNames(locations);
            clientId = null;
            edtTextInputLayoutClientName.setError(null);
            return;
        }
        // Each search builds a new list, so rows from an earlier search do not carry over.
        filteredLocations = new ArrayList<>();
        if (locations != null) {
            for (int i = 0; i < locations.size(); i++) {
                // The list is made visible inside the loop, so it appears only when there is at
                // least one cached client to scan.
                recyclerViewClientName.setVisibility(View.VISIBLE);
                if (locations.get(i).getName().toLowerCase().contains(clientName.toLowerCase())) {
                    filteredLocations.add(locations.get(i));
                }
            }
            // With no match, the error is shown on the name input and the list is hidden; the
            // previous adapter stays attached but out of view.
            if (filteredLocations.isEmpty() && filteredLocations.size() == 0) {
                edtTextInputLayoutClientName.setError("Entered client does not exist.");
                recyclerViewClientName.setVisibility(View.GONE);
            } else {
                edtTextInputLayoutClientName.setError(null);
                showClientNames(filteredLocations);
            }
        }
    }

    /**
     * Works like filterClientNames on job names. An empty entry clears jobTypeId, so submitTask
     * reports invalid_task_type_id until a row is picked again. Errors appear on the etClientType
     * input.
     */
    private void filterJobTypes(String jobName) {
        if (jobName == null || jobName.isEmpty()) {
            recyclerViewJobType.setVisibility(View.GONE);
            showJobTypes(jobTypes);
            etClientType.setError(null);
            jobTypeId = null;
        } else {
            filteredJobTypes = new ArrayList<>();
            if (jobTypes != null) {
                for (int i = 0; i < jobTypes.size(); i++) {
                    recyclerViewJobType.setVisibility(View.VISIBLE);
                    if (jobTypes.get(i).getJobName().toLowerCase().contains(jobName.toLowerCase())) {
                        filteredJobTypes.add(jobTypes.get(i));
                    }
                }
                // For example, with cached jobs "Delivery" and "Repair", typing "re" keeps only
                // "Repair" and shows one row.
                if (!filteredJobTypes.isEmpty() && filteredJobTypes.size() != 0) {
                    etClientType.setError(null);
                    showJobTypes(filteredJobTypes);
                } else {
                    etClientType.setError("Entered job type does not exist.");
                    recyclerViewJobType.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Same matching as the client search, on team names; a match shows the list, no match sets the
     * error on etTeamName.
     */
    private void filterTeams(String teamName) {
        if (teamName == null && teamName.isEmpty()) {
            showTeams(teams);
            recyclerViewTeam.setVisibility(View.GONE);
            etTeamName.setError(null);
            return;
        }
        filteredTeams = new ArrayList<>();
        if (teams != null) {
            for (int i = 0; i < teams.size(); i++) {
                recyclerViewTeam.setVisibility(View.VISIBLE);
                // The team name and the query are both lower-cased, so "SALES" matches a team
                // called "Sales North".
                if (teams.get(i).getTeamname().toLowerCase().contains(teamName.toLowerCase())) {
                    filteredTeams.add(teams.get(i));
                }
            }
            if (filteredTeams.isEmpty() && filteredTeams.size() == 0) {
                etTeamName.setError("Entered team does not exist.");
                recyclerViewTeam.setVisibility(View.GONE);
            } else {
                etTeamName.setError(null);
                showTeams(filteredTeams);
            }
        }
    }

    /**
     * Matches on the member's first name only, so a search on a last name finds nothing. Emptying
     * the field clears selectedTeamMemberId and restores the full member list.
     */
    private void filterTeamMembers(String memberName) {
        if (memberName == null || memberName.isEmpty()) {
            showTeamMembers(teamMembers);
            selectedTeamMemberId = null;
            etTeamMemberName.setError(null);
            return;
        }
        filteredTeamMembers = new ArrayList<>();
        if (teamMembers != null) {
            for (int i = 0; i < teamMembers.size(); i++) {
                recyclerViewTeamMembers.setVisibility(View.VISIBLE);
                if (teamMembers.get(i).getMemberfirstname().toLowerCase().contains(memberName.toLowerCase())) {
                    filteredTeamMembers.add(teamMembers.get(i));
                }
            }
            if (filteredTeamMembers.isEmpty() && filteredTeamMembers.size() == 0) {
                etTeamMemberName.setError("Entered team member does not exist.");
                recyclerViewTeamMembers.setVisibility(View.GONE);
            } else {
                etTeamMemberName.setError(null);
                showTeamMembers(filteredTeamMembers);
            }
        }
    }

    /**
     * Fills the action spinner from the actions_name array and maps its position to actionType.
     */
    private void setupActionSpinner() {
        this.actionAdapter = ArrayAdapter.createFromResource(this, R.array.actions_name, android.R.layout.simple_spinner_item);
        this.actionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.mSpinnerAction.setAdapter(this.actionAdapter);
        this.mSpinnerAction.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                // Positions 0 to 3 become the strings "0" to "3": picking the third entry,
                // position 2, sends "2". A position above 3 leaves the previous value.
                if (i == 0) {
                    UpdatePartyTaskActivity.this.actionType = "0";
                } else if (i == 1) {
                    UpdatePartyTaskActivity.this.actionType = "1";
                } else if (i == 2) {
                    UpdatePartyTaskActivity.this.actionType = "2";
                } else if (i != 3) {
                } else {
                    UpdatePartyTaskActivity.this.actionType = "3";
                }
            }
        });
    }


    /**
     * Save and the progress bar are always shown in turn, so Save cannot be pressed while the bar
     * is visible.
     */
    public void hideProgress() {
        this.progressBar.setVisibility(View.GONE);
        this.mButtonSave.setVisibility(View.VISIBLE);
    }

    public void showProgress() {
        this.progressBar.setVisibility(View.VISIBLE);
        this.mButtonSave.setVisibility(View.GONE);
    }

    /**
     * Shows the message and brings back the Save button, so the form can be sent again.
     */
    @Override
    public void showInfo(String message) {
        AppUtils.showToast(this, message);
        hideProgress();

    }

    @Override
    public void onNetConnectionError() {

    }

    @Override
    public void showSaveSuccess(String s) {

    }

    /**
     * Caches the villages for onVillageName and shows them all.
     */
    @Override
    public void showVillages(ArrayList<Villages> villages) {
        this.villages = villages;
        recyclerViewVillageName.setVisibility(View.VISIBLE);
        showVillageNames(this.villages);
    }

    public void showVillageNames(ArrayList<Villages> villageList) {
        VillageNameAdapter adapter = new VillageNameAdapter(this, villageList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerViewVillageName.setLayoutManager(linearLayoutManager);
        recyclerViewVillageName.setAdapter(adapter);
    }

    /**
     * Clears every text input and hides every list, then leaves with onBackPressed and finish.
     * Selected ids and the village selections are not reset here, since the screen closes.
     */
    @Override
    public void showSuccess(String message) {
        this.mSpinnerTeamMember.setText("");
        this.mEditTextClientName.setText("");
        this.mEditTextJobType.setText("");
        this.mEditTetAddress.setText("");
        this.mEditTextDate.setText("");
        this.mEdiTextStartTime.setText("");
        this.mEditTextEndTime.setText("");
        this.mEditTextNote.setText("");
        this.mEditTextClientType.setText("");
        this.mEditTextSelectTeam.setText("");
        this.progressBar.setVisibility(View.GONE);
        this.mButtonSave.setVisibility(View.VISIBLE);
        this.recyclerViewTeamMembers.setVisibility(View.GONE);
        this.recyclerViewTeam.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.GONE);
        this.recyclerViewClientName.setVisibility(View.GONE);
        this.recyclerViewJobType.setVisibility(View.GONE);
        AppUtils.showToast(this, message);
        hideProgress();
        onBackPressed();
        finish();
    }

    /**
     * Sets the start state before the radio setup. The address field keeps input but hides its
     * cursor, and the client type field is disabled because it is filled from a client row.
     * recyclerViewTeam is set visible and then gone, so it ends up hidden.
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
     * Fills the party type spinner. Each selection stores the chosen PartyType and its id, which
     * later go to the villager lookup and to submitTask.
     */
    @Override
    public void onPartyTypesLoaded(final ArrayList<PartyType> partyTypes) {
        PartyTypeAdapter adapter = new PartyTypeAdapter(UpdatePartyTaskActivity.this, R.layout.spinner_items, partyTypes);
        mSpinnerPartyType.setAdapter(adapter);

        mSpinnerPartyType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    if (partyTypes != null) {
                        partyType = partyTypes.get(position);
                        String partyId = partyType.getParty_type_id();
                        // A row whose id equals the placeholder text clears partyType but leaves
                        // partyTypeId at its last real value. So choosing a type and then the
                        // placeholder still sends the earlier type.
                        if (partyId.equals("Select party type")) {
                            partyType = null;
                        } else {
                            partyTypeId = partyId;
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

    @Override
    public void onPartyDetailsLoaded(ArrayList<PartyDetails> partyDetails) {

    }

    /**
     * Stores the list even when it is empty, so the job search then finds nothing and shows the
     * does-not-exist error.
     */
    @Override
    public void setJobTypes(ArrayList<JobType> arrayList) {
        this.jobTypes = arrayList;
        if (arrayList.isEmpty()) {
            mTextViewTaskTypeEmptyError.setVisibility(View.VISIBLE);
            return;
        }
        mTextViewTaskTypeEmptyError.setVisibility(View.GONE);
        showJobTypes(arrayList);
    }

    @Override
    public void setUsers(ArrayList<User> arrayList) {

    }

    /**
     * An empty list always shows a toast, but shows the inline error only in team member mode; the
     * adapter is rebuilt in both cases.
     */
    @Override
    public void setTeams(ArrayList<Team> arrayList) {
        this.teams = arrayList;
        if (arrayList.isEmpty()) {
            AppUtils.showToast(this, getString(R.string.create_team_first));
            if (radioTeamMember.isChecked()) {
                mTextViewTeamEmptyError.setVisibility(View.VISIBLE);
            }
            recyclerViewTeam.setVisibility(View.GONE);
        } else {
            recyclerViewTeam.setVisibility(View.VISIBLE);
            mTextViewTeamEmptyError.setVisibility(View.GONE);
        }
        showTeams(arrayList);
    }

    @Override
    public void addNewMember(String name, String contact, String address, String email) {
    }

    @Override
    public void memberSelect(String memberName, String memberId) {
    }

    /**
     * Stores both ids from a location row and then asks the server for that client's branches with
     * the new clientId.
     */
    @Override
    public void showDetails(String address, String clientId, String locationId) {
        AppUtils.hideKeyboard(this);
        this.locationId = locationId;
        this.clientId = clientId;
        mEditTetAddress.setText(address);

        recyclerView.setVisibility(View.GONE);
        fetchClientDetails(clientId);
    }

    /**
     * An empty member list disables the member input and clears its text and selectedTeamMemberId,
     * so a team member task cannot pass submitTask. The inline error appears only in team member
     * mode.
     */
    @Override
    public void setMemberList(ArrayList<TeamMembers> arrayList) {
        this.teamMembers = arrayList;
        if (arrayList.isEmpty() && arrayList.size() == 0) {
            etTeamMemberName.setEnabled(false);
            etTeamMemberName.setError(null);
            mSpinnerTeamMember.setText("");
            mSpinnerTeamMember.setEnabled(false);
            selectedTeamMemberId = null;
            if (radioTeamMember.isChecked()) {
                mTextViewTeamMemberEmptyError.setVisibility(View.VISIBLE);
            }
        } else {
            mTextViewTeamMemberEmptyError.setVisibility(View.GONE);
            etTeamMemberName.setError(null);
            etTeamMemberName.setEnabled(true);
            mSpinnerTeamMember.setEnabled(true);
        }
        showTeamMembers(arrayList);
    }

    /**
     * filteredLocations takes the list even when it is empty, but locations, the search source,
     * changes only on a non-empty list. The same list feeds both the location list and the client
     * name list.
     */
    @Override
    public void setLocations(ArrayList<Location> arrayList) {
        this.filteredLocations = arrayList;
        if (arrayList.isEmpty()) {
            this.mTextViewClientEmptyError.setVisibility(View.VISIBLE);
            return;
        }
        recyclerViewClientName.setVisibility(View.VISIBLE);
        mTextViewClientEmptyError.setVisibility(View.GONE);
        this.locations = arrayList;
        showLocations(arrayList);
        showClientNames(arrayList);
    }

    @Override
    public void showToast(String message) { AppUtils.showToast(this, message); }

    @Override
    public void showStates(ArrayList<StateList> arrayList) {
    }

    /**
     * Reads the client reply and builds one ClientBranches per entry of getDetails. A missing
     * required branch key throws JSONException, which is caught, so one bad entry means no branch
     * list at all.
     */
    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The client's own fields are read but not used; only the branch list is shown.
            if (jsonObject.has("name")) {
                jsonObject.getString("name");
                jsonObject.getString("contactNumber");
                jsonObject.getString("contactPerson");
                jsonObject.getString("locationAddress");
                jsonObject.getString("email");
                jsonObject.getString("type");
                jsonObject.getString("id");
                if (jsonObject.has("gst_number")) {
                    jsonObject.getString("gst_number");
                }
                if (jsonObject.has("dist_flag")) {
                    jsonObject.getInt("dist_flag");
                }
                if (jsonObject.has("dist_pswd")) {
                    jsonObject.getString("dist_pswd");
                }
                if (jsonObject.has("dist_login")) {
                    jsonObject.getString("dist_login");
                }
                if (jsonObject.has("dist_name")) {
                    jsonObject.getString("dist_name");
                }
                if (jsonObject.has("dist_id")) {
                    jsonObject.getString("dist_id");
                }
            }
            if (jsonObject.has("getDetails")) {
                JSONArray jsonArray = jsonObject.getJSONArray("getDetails");
                ArrayList<ClientBranches> branches = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject branchObject = jsonArray.getJSONObject(i);
                    String branchPhone = branchObject.getString("branchPhone");
                    // branchContactPerson is the only optional branch key; without it the branch
                    // keeps a null contact person.
                    String branchContactPerson = null;
                    if (branchObject.has("branchContactPerson")) {
                        branchContactPerson = branchObject.getString("branchContactPerson");
                    }
                    String branchAddress = branchObject.getString("branchAddress");
                    String branchLat = branchObject.getString("branchLat");
                    String branchLng = branchObject.getString("branchLng");
                    String branchEmail = branchObject.getString("branchEmail");
                    String branchId = branchObject.getString("branchId");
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
                // The adapter is set even for an empty list, then visibility follows the count:
                // zero branches hides the list.
                showMultiAddresses(branches);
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
     * Binds views before anything uses them, builds the team, member, village and party models,
     * reads the user and company ids, then sets up views and listeners. It starts the party type
     * load and fills today's date. The task model comes later, in onStart.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.fragment_daily);
        ButterKnife.bind(this);
        this.teamModel = new TeamModel(this, this);
        this.teamMemberListModel = new TeamMemberListModel(this);
        this.villagePresenter = new VillagePresenter(this);
        this.otherPartiesPresenter = new OtherPartiesPresenter(this);
        this.userId = (String) AppUtils.getPreference(this, "USER_ID", 2);
        this.companyId = (String) AppUtils.getPreference(this, "COMPANY_ID", 2);
        AppUtils.getPreference(this, "COMPANY_TYPE", 1);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setTitle(getText(R.string.assign_task_title));
        this.tvToolbarTitle.setText(getText(R.string.assign_task_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // hideInitialViews must run before setupRadioListeners, which then shows or hides the
        // party inputs for client mode.
        hideInitialViews();
        setupRadioListeners();
        setupActionSpinner();
        mTextViewAddJobType.setVisibility(View.GONE);
        otherPartiesPresenter.getPartyTypes(companyId);
        mEditTextDate.setText(AppUtils.getCurrentDate());
    }

    /**
     * Runs on every edit of the client name, including edits made by setText when a row is picked.
     */
    @OnTextChanged({R.id.mEditTextClientName})
    public void onClientNameChanged(CharSequence s, int start, int before, int count) {
        String clientName = mEditTextClientName.getText().toString();
        if (clientName == null || clientName == "")
            return;
        filterClientNames(clientName);
    }

    /**
     * When one of these search fields loses focus, its list is hidden; gaining focus changes
     * nothing. Ids of fields outside this list return without changes.
     */
    @OnFocusChange({R.id.mEditTextJobType, R.id.mEditTextClientName, R.id.mSpinnerTeamMember, R.id.mEditTextSelectTeam,R.id.mEditTextVillager})
    public void onCompanyAddressSearch(View view, boolean hasFocus) {
        ViewGroup viewGroup;
        int id = view.getId();
        if (id == R.id.mEditTextClientName) {
            if (hasFocus) {
                return;
            }
            viewGroup = this.recyclerViewClientName;
        } else if (id == R.id.mEditTextJobType) {
            if (hasFocus) {
                return;
            }
            viewGroup = this.recyclerViewJobType;
        } else if (id == R.id.mSpinnerTeamMember) {
            if (hasFocus) {
                return;
            }
            viewGroup = this.recyclerViewTeamMembers;
        } else if (id == R.id.mEditTextVillager){
            if (hasFocus) {
                return;
            }
            viewGroup = this.recyclerViewVillager;
        }else if (id == R.id.mEditTextSelectTeam) {
            if (hasFocus) {
                return;
            }
            viewGroup = this.recyclerViewTeam;
        } else {
            return;
        }
        viewGroup.setVisibility(View.GONE);
    }

    /**
     * Each keystroke filters the job list; filterJobTypes also handles the empty case.
     */
    @OnTextChanged({R.id.mEditTextJobType})
    public void onJobTypeSearch(CharSequence s, int start, int before, int count) {
        filterJobTypes(this.mEditTextJobType.getText().toString());
    }

    /**
     * Stores the picked member and puts the name in the member field; the setText fires
     * onTeamMemberTextChanged, which filters on that name again.
     */
    @Override
    public void onMemberSelected(String teamMemberName, String teamMemberId) {
        AppUtils.hideKeyboard(this);
        this.etTeamMemberName.setError(null);
        recyclerViewTeamMembers.setVisibility(View.GONE);
        this.selectedTeamMemberId = teamMemberId;
        this.mSpinnerTeamMember.setText(teamMemberName);
    }

    /**
     * Filters the cached villages on each edit and does nothing until showVillages has run. An
     * empty field clears selectedVillage, so submitTask then asks for a village.
     */
    @OnTextChanged({R.id.mEditTextVillageName})
    public void onVillageName(CharSequence s, int start, int before, int count) {
        if (villages != null) {
            String villageName = mEditTextVillageName.getText().toString();
            if (villageName.isEmpty()) {
                selectedVillage = null;
                showVillageNames(villages);
            } else {
                ArrayList<Villages> filteredVillages = new ArrayList<>();
                for (int i = 0; i < villages.size(); i++) {
                    if (villages.get(i).getVillage_name().toLowerCase().contains(villageName.toLowerCase())) {
                        filteredVillages.add(villages.get(i));
                    }
                }
                showVillageNames(filteredVillages);
            }
        }
    }

    /**
     * Casts the item to Villages, so an item of another type throws ClassCastException. The
     * setText fires onVillageName, which rebuilds the list with matches, and the list is hidden
     * only after that.
     */
    @Override
    public void onNameSelected(Object item) {
        selectedVillage = (Villages) item;
        mEditTextVillageName.setText(selectedVillage.getVillage_name());
        recyclerViewVillageName.setVisibility(View.GONE);
        AppUtils.hideKeyboard(this);
    }

    /**
     * Stores the villager whose party id submitTask sends; it casts the item to VillagePartyList.
     */
    @Override
    public void onVillagersSelected(Object item) {
        selectedVillager = (VillagePartyList) item;
        mEditTextVillager.setText(selectedVillager.getParty_name());
        AppUtils.hideKeyboard(this);
        recyclerViewVillager.setVisibility(View.GONE);
    }

    @Override
    public void showDialog(String message) {

    }

    /**
     * The toolbar home arrow acts like the back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Shows the job list and reloads task types, so it needs dailyAssignTaskModel from onStart.
     */
    @Override
    public void showPrompt(String message) {
        recyclerViewJobType.setVisibility(View.VISIBLE);
        AppUtils.showToast(this, message);
        this.dailyAssignTaskModel.getTaskTypeList();
    }

    /**
     * Writes the received string into the end time field, which submitTask reads as text.
     */
    @Override
    public void showWarning(String message) {
        mEditTextEndTime.setText(message);
    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Writes the received string into the start time field, which submitTask reads as text.
     */
    @Override
    public void showError(String message) {
        mEdiTextStartTime.setText(message);
    }

    /**
     * Hides the keyboard and writes the received string into the date field.
     */
    @Override
    public void showNotice(String message) {
        AppUtils.hideKeyboard(this);
        mEditTextDate.setText(message);
    }

    @Override
    public void showStatus(String message) {

    }


    /**
     * On each return to the screen while online, reloads the members of the last picked team so
     * the member list stays current. Offline, it only shows a toast.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppUtils.isNetworkAvailable(this)) {
            if (teamId != null && teamId != "") {
                this.teamMemberListModel.getTeamMemberList(this.companyId, teamId);
            }
        } else {
            AppUtils.showToast(this, getString(R.string.no_internet_connection));
        }
    }

    /**
     * Shows the villagers of the selected village; the list is made visible in showVillagers.
     */
    @Override
    public void showVillageParties(ArrayList<VillagePartyList> villagers) {
        showVillagers(villagers);
    }

    /**
     * jobTypeId is stored before setText, because the text change re-runs filterJobTypes, which
     * makes the list visible again. Hiding it must come last.
     */
    @Override
    public void onSelectedJob(String jobTypeId, String jobName) {
        AppUtils.hideKeyboard(this);
        this.etClientType.setError(null);
        this.jobTypeId = jobTypeId;
        mEditTextJobType.setText(jobName);
        recyclerViewJobType.setVisibility(View.GONE);
    }

    /**
     * Builds a new task model each time the screen starts and requests the job and task type
     * lists; the job list stays hidden until the job field is touched.
     */
    @Override
    protected void onStart() {
        super.onStart();
        this.dailyAssignTaskModel = new DailyAssignTaskModel(this, this);
        this.dailyAssignTaskModel.getJobTypeList();
        dailyAssignTaskModel.getTaskTypeList();
        new ProgressDialog(this);
        this.recyclerViewJobType.setVisibility(View.GONE);
    }

    /**
     * Picks a client. The locationId argument becomes clientId, the value fetchClientDetails sends
     * as locationId, and the id argument is not kept. The setText calls run the name filter first,
     * so the two lists are hidden afterwards.
     */
    @Override
    public void onNameSelected(String name, String id, String companyAddress, String locationId, String companyType) {
        AppUtils.hideKeyboard(this);
        edtTextInputLayoutClientName.setError(null);
        this.clientId = locationId;
        this.mEditTextClientName.setText(name);
        this.mEditTextClientType.setText(companyType);
        this.mEditTetAddress.setText(companyAddress);
        recyclerView.setVisibility(View.GONE);
        recyclerViewClientName.setVisibility(View.GONE);

    }

    /**
     * Stores teamId for onResume and loads that team's members; the member list arrives in
     * setMemberList.
     */
    @Override
    public void onTeamClick(String teamId, String teamName) {
        AppUtils.hideKeyboard(this);
        this.teamId = teamId;
        this.etTeamName.setError(null);
        this.mEditTextSelectTeam.setText(teamName);
        this.recyclerViewTeam.setVisibility(View.GONE);
        this.teamMemberListModel.getTeamMemberList(this.companyId, teamId);
    }

    /**
     * Stores the member id; the list is hidden after setText so the filter that setText triggers
     * does not leave it open.
     */
    @Override
    public void onTeamMemberClick(String teamMemberId, String teamMemberName) {
        AppUtils.hideKeyboard(this);
        this.selectedTeamMemberId = teamMemberId;
        this.mSpinnerTeamMember.setText(teamMemberName);
        this.etTeamMemberName.setError(null);
        this.recyclerViewTeamMembers.setVisibility(View.GONE);
    }

    /**
     * Acts only on ACTION_UP and returns false in every case, so the touched EditText still takes
     * focus and its normal touch handling. Job and team lookups need a connection; the other
     * lookups start without checking.
     */
    @OnTouch({R.id.mEdiTextStartTime, R.id.mEditTetAddress, R.id.mEditTextClientName, R.id.mEditTextDate, R.id.mEditTextEndTime, R.id.mEditTextJobType, R.id.mEditTextSelectTeam, R.id.mEditTextVillageName, R.id.mEditTextVillager, R.id.mSpinnerTeamMember})
    public boolean setOnDateTouchEdiTextView(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            switch (view.getId()) {
                case R.id.mEdiTextStartTime:
                    this.dailyAssignTaskModel.onStartTimeEdiTextTouch(this.mEdiTextStartTime);
                    return false;
                case R.id.mEditTetAddress:
                    // Reloads branches for the current clientId; before a client is picked, this
                    // sends a null id.
                    fetchClientDetails(this.clientId);
                    return false;
                case R.id.mEditTextClientName:
                    // Loads the full client list with an empty third argument; the results arrive
                    // in setLocations.
                    this.dailyAssignTaskModel.getLocation(this.userId, this.companyId, "");
                    return false;
                case R.id.mEditTextDate:
                    this.dailyAssignTaskModel.onDateEditTextTouch(this.mEditTextDate);
                    return false;
                case R.id.mEditTextEndTime:
                    this.dailyAssignTaskModel.onEndTimeEditTextTouch(this.mEditTextEndTime);
                    return false;
                case R.id.mEditTextJobType:
                    if (AppUtils.isNetworkAvailable(this)) {
                        this.dailyAssignTaskModel.getJobTypeList();
                        this.recyclerViewJobType.setVisibility(View.VISIBLE);
                        return false;
                    }
                    break;
                case R.id.mEditTextSelectTeam:
                    if (AppUtils.isNetworkAvailable(this)) {
                        this.teamModel.showTeamList(this.userId, this.companyId);
                        return false;
                    }
                    break;
                case R.id.mEditTextVillageName:
                    villagePresenter.loadVillages(companyId, userId);
                    return false;
                // Villagers load only after a village is picked, and they are filtered by the
                // current partyTypeId, which may still be empty.
                case R.id.mEditTextVillager:
                    if (selectedVillage != null) {
                        villagePresenter.loadVillagePartyList(companyId, userId, selectedVillage.getId(), partyTypeId);
                    }
                    return false;
                case R.id.mSpinnerTeamMember:
                    this.recyclerViewTeamMembers.setVisibility(View.VISIBLE);
                    return false;
                default:
                    return false;
            }
            // Only reached when the network is unavailable for a list lookup.
            AppUtils.showToast(this, getString(R.string.no_internet_connection));
        }
        return false;
    }

    /**
     * Picking a branch replaces clientId with the branch id and the address text with the branch
     * address, so submitTask then sends the branch id as clientId.
     */
    @Override
    public void onItemClick(Object item) {

        ClientBranches clientBranches = (ClientBranches) item;
        this.clientId = clientBranches.getBranchId();
        mEditTetAddress.setText(clientBranches.getBranchAddress());
        recyclerViewMultAddress.setVisibility(View.GONE);

    }

    /**
     * Filters teams on each edit, including the edit made when a team row is picked.
     */
    @OnTextChanged({R.id.mEditTextSelectTeam})
    public void onTeamSelect(CharSequence s, int start, int before, int count) {
        String teamName = this.mEditTextSelectTeam.getText().toString();
        if (teamName == null || teamName == "")
            return;
        filterTeams(teamName);
    }

    /**
     * Filters members on each edit of the member field.
     */
    @OnTextChanged({R.id.mSpinnerTeamMember})
    public void onTeamMemberTextChanged(CharSequence s, int start, int before, int count) {
        String memberName = mSpinnerTeamMember.getText().toString();
        if (memberName == null || memberName == "")
            return;
        filterTeamMembers(memberName);
    }

    /**
     * Save runs submitTask; the add-job label asks the model to create a job type for the company.
     * Any other id is ignored.
     */
    @OnClick({R.id.mButtonSave, R.id.mTextViewAddJobType})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.mButtonSave) {
            if (id != R.id.mTextViewAddJobType)
                return;
            this.dailyAssignTaskModel.createJobType(this.companyId);
            return;
        }
        submitTask();
    }

}

/*
 * Serves as the History tab of the meetings screen: the user picks a from date and a to date, and
 * the proceed button opens MeetingHistoryActivity with those two dates as extras. It also holds
 * searchable team and team-member pickers fed by IndividualTrackTeamMemberModel, plus six status
 * radio buttons that are kept mutually exclusive by hand. The member, label and radio sections
 * start hidden. Touching a field on ACTION_UP triggers a load or a date selector, typing filters
 * the stored full list, and clicking a row fills the field and hides the list.
 */
package com.mirirex.module.activity.meetings.fragment;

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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.mirirex.R;
import com.mirirex.module.activity.meetings.MeetingHistoryActivity;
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
 * Implements the callback interfaces passed to both models and both adapters, so list results and
 * row clicks all come back into this one object.
 */
public class HistoryMeetingFragment extends Fragment implements TeamCallback, TeamMemberCallback, TrackMembersCallback, TrackTeamAdapter.onClickTeam, TrackTeamMemberAdapter.onTeamMemberClick, TrackingCallback {

    @BindView(R.id.etTextInputLayoutTeamMember)
    TextInputLayout etTextInputLayoutTeamMember;

    @BindView(R.id.etTextInputLayoutTeamName)
    TextInputLayout etTextInputLayoutTeamName;

    @BindView(R.id.mButtonProceed)
    Button mButtonProceed;
    @BindView(R.id.mCheckBoxAll)
    RadioButton mCheckBoxAll;
    @BindView(R.id.mCheckBoxCancelled)
    RadioButton mCheckBoxCancelled;
    @BindView(R.id.mCheckBoxClosed)
    RadioButton mCheckBoxClosed;
    @BindView(R.id.mCheckBoxInProgress)
    RadioButton mCheckBoxInProgress;
    @BindView(R.id.mCheckBoxOpen)
    RadioButton mCheckBoxOpen;
    @BindView(R.id.mCheckBoxPending)
    RadioButton mCheckBoxPending;
    @BindView(R.id.mEdiTextFromDate)
    EditText mEdiTextFromDate;
    @BindView(R.id.mEditTextMemberName)
    EditText mEditTextMemberName;
    @BindView(R.id.mEditTextSelectTeam)
    EditText mEditTextSelectTeam;
    @BindView(R.id.mEditTextToDate)
    EditText mEditTextToDate;
    @BindView(R.id.mRadioLast1Year)
    RadioButton mRadioLast1Year;
    @BindView(R.id.mRadioLast3Month)
    RadioButton mRadioLast3Month;
    @BindView(R.id.mRadioLast6Month)
    RadioButton mRadioLast6Month;
    @BindView(R.id.mRadioLastMonth)
    RadioButton mRadioLastMonth;
    @BindView(R.id.mTextVeiwLabel)
    TextView mTextVeiwLabel;
    @BindView(R.id.mlayoutRadioContaner)
    LinearLayout mlayoutRadioContaner;

    @BindView(R.id.recyclerViewTeam)
    RecyclerView recyclerViewTeam;

    @BindView(R.id.recyclerViewTeamMembers)
    RecyclerView recyclerViewTeamMembers;
    /**
     * Result of the last member-name filter; it is rebuilt on every filter pass and handed to a
     * fresh adapter.
     */
    ArrayList<TeamMembers> filteredTeamMembers;
    private String mCompanyId;
    private EmployeeMontlyReportModel mEmployeModel;
    private String mUserId;
    private IndividualTrackTeamMemberModel mModel;
    /**
     * Full team list from the last setTeams call. filterTeams always searches this list rather
     * than the filtered one, so deleting characters widens the results again.
     */
    private ArrayList<Team> mTeamList;
    /**
     * Full member list of the selected team, replaced by each setMemberList call and searched by
     * filterTeamMembers.
     */
    private ArrayList<TeamMembers> mTeamMembers;
    /**
     * Set by onTeamClick; until a team is picked, touching the member field does not request
     * members.
     */
    private String mTeamId;
    private View rootView;


    /**
     * A new adapter and layout manager are built on each call, so the list is replaced wholesale
     * rather than updated. The fragment is passed as the row-click listener.
     */
    private void showTeamMembers(ArrayList<TeamMembers> teamMembers) {
        TrackTeamMemberAdapter teamMemberAdapter = new TrackTeamMemberAdapter(getContext(), teamMembers, this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerViewTeamMembers.setLayoutManager(manager);
        recyclerViewTeamMembers.setAdapter(teamMemberAdapter);
    }

    private void showTeams(ArrayList<Team> teamList) {
        TrackTeamAdapter trackTeamAdapter = new TrackTeamAdapter(getContext(), teamList, this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerViewTeam.setLayoutManager(manager);
        recyclerViewTeam.setAdapter(trackTeamAdapter);
    }

    /**
     * Keeps members whose first name contains the typed text, ignoring case. Example: with first
     * names "Alpha" and "Alpine", "alp" keeps both, "ALPI" keeps only Alpine, and "z" keeps none,
     * which sets the no-such-member error and hides the list. Does nothing before a member list
     * has arrived.
     */
    private void filterTeamMembers(String teamMemberName) {
        if (mTeamMembers != null) {
            if (teamMemberName != null || teamMemberName.isEmpty()) {
                filteredTeamMembers = new ArrayList<>();
                for (int i = 0; i < mTeamMembers.size(); i++) {
                    recyclerViewTeamMembers.setVisibility(View.VISIBLE);
                    if (mTeamMembers.get(i).getMemberfirstname().toLowerCase().contains(teamMemberName.toLowerCase())) {
                        filteredTeamMembers.add(mTeamMembers.get(i));
                    }
                }
                // An empty result shows the error and hides the list instead of showing an empty
                // adapter; any match clears the error.
                if (filteredTeamMembers.isEmpty() && filteredTeamMembers.size() == 0) {
                    etTextInputLayoutTeamMember.setError(getString(R.string.team_member_name_does_not_exist));
                    recyclerViewTeamMembers.setVisibility(View.GONE);
                } else {
                    etTextInputLayoutTeamMember.setError(null);
                    showTeamMembers(filteredTeamMembers);
                }
            } else {
                showTeamMembers(mTeamMembers);
                etTextInputLayoutTeamMember.setError(null);
            }
        }
    }

    /**
     * Same case-insensitive substring match, applied to team names. Example: with teams "North"
     * and "Northeast", "east" keeps only Northeast, while "west" keeps none, which sets the
     * no-such-team error and hides the list. Nothing happens while no teams are loaded.
     */
    private void filterTeams(String teamName) {
        if (mTeamList != null && !mTeamList.isEmpty()) {
            if (teamName != null || teamName.isEmpty()) {
                ArrayList<Team> filterTeam;
                filterTeam = new ArrayList<>();
                if (mTeamList != null) {
                    for (int i = 0; i < mTeamList.size(); i++) {
                        recyclerViewTeam.setVisibility(View.VISIBLE);
                        if (mTeamList.get(i).getTeamname().toLowerCase().contains(teamName.toLowerCase())) {
                            filterTeam.add(mTeamList.get(i));
                        }
                    }
                    if (filterTeam.isEmpty() && filterTeam.size() == 0) {
                        etTextInputLayoutTeamName.setError(getString(R.string.team_name_does_not_exist));
                        recyclerViewTeam.setVisibility(View.GONE);
                    } else {
                        etTextInputLayoutTeamName.setError(null);
                        showTeams(filterTeam);

                    }
                }
            } else {
                mEditTextMemberName.setText("");
                showTeams(mTeamList);
                etTextInputLayoutTeamName.setError(null);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Binding uses the inflated root, so every annotated view must exist in this layout.
        this.rootView = inflater.inflate(R.layout.fragment_visit_history, container, false);
        ButterKnife.bind(this, this.rootView);

        // Company and user ids come from stored preferences and are cast to String; both are sent
        // with later team and member requests.
        this.mCompanyId = (String) AppUtils.getPreference(getContext(), "COMPANY_ID", 2);
        this.mUserId = (String) AppUtils.getPreference(getContext(), "USER_ID", 2);
        // Both models get this fragment as their callback argument, so their results return
        // through the interface methods below.
        mModel = new IndividualTrackTeamMemberModel(this, this, this);
        mEmployeModel = new EmployeeMontlyReportModel(getContext(), this);
        // The member name, both input layouts, the label and the radio container all start hidden;
        // setMemberList makes the member field visible again once a team has members.
        mEditTextMemberName.setVisibility(View.GONE);
        etTextInputLayoutTeamName.setVisibility(View.GONE);

        etTextInputLayoutTeamMember.setVisibility(View.GONE);
        mTextVeiwLabel.setVisibility(View.GONE);
        mlayoutRadioContaner.setVisibility(View.GONE);

        return this.rootView;
    }

    @Override
    public void setTrackMembers(ArrayList<IndividualTrackTeamMembers> arrayList) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = (Toolbar) this.getActivity().findViewById(R.id.toolbar);
        toolbar = (Toolbar) this.getActivity().findViewById(R.id.toolbar_animation);
        AppBarLayout appBarLayout = (AppBarLayout) this.getActivity().findViewById(R.id.appbar);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void showMessage(String msg) {
    }

    /**
     * Only the formatted from-date string is used; the first string and the numeric year, month
     * and day are ignored.
     */
    @Override
    public void showRange(String s, String strFromDate, int fromYear, int fromMonth, int fromDay) {
        this.mEdiTextFromDate.setText(strFromDate);
    }

    /**
     * Stores the full list for later filtering and makes the team list visible again, since
     * onFocusChange or a team click may have hidden it.
     */
    @Override
    public void setTeams(ArrayList<Team> teamList) {
        this.mTeamList = teamList;
        recyclerViewTeam.setVisibility(View.VISIBLE);
        showTeams(teamList);

    }

    /**
     * Checks the network first, then that both date fields are non-empty, and only then opens
     * MeetingHistoryActivity. Example: a from date with an empty to date shows the select-date
     * message and opens nothing. Team, member and status choices are not sent.
     */
    @OnClick(R.id.mButtonProceed)
    public void onButtonProceed(View view) {
        if (AppUtils.isNetworkAvailable(getContext())) {
            String fromDate = this.mEdiTextFromDate.getText().toString();

            String toDate = this.mEditTextToDate.getText().toString();
            if (!fromDate.equals("") && !toDate.equals("")) {
                Intent intent = new Intent(getContext(), MeetingHistoryActivity.class);
                Bundle bundle = new Bundle();
                // The history screen must read the range under these same extra keys.
                bundle.putString("fromDate", fromDate);
                bundle.putString("toDate", toDate);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                AppUtils.showMessage(getContext(), getString(R.string.select_date));
            }
        } else {
            AppUtils.showMessage(getContext(), getString(R.string.no_internet_connection));
        }
    }

    /**
     * Makes the six status buttons act as one exclusive group: checking one unchecks the other
     * five, and unchecking a button changes nothing else. If a forced uncheck re-enters this
     * method, that button's case sees isChecked false and returns, so the clearing does not
     * cascade.
     */
    @OnCheckedChanged
    public void onCheckedChange(RadioButton radioButton) {
        switch (radioButton.getId()) {
            case R.id.mCheckBoxAll:
                if (this.mCheckBoxAll.isChecked()) {
                    this.mCheckBoxCancelled.setChecked(false);
                    this.mCheckBoxPending.setChecked(false);
                    this.mCheckBoxOpen.setChecked(false);
                    this.mCheckBoxInProgress.setChecked(false);
                    this.mCheckBoxClosed.setChecked(false);
                    return;
                }
                return;
            case R.id.mCheckBoxCancelled:
                if (this.mCheckBoxCancelled.isChecked()) {
                    this.mCheckBoxAll.setChecked(false);
                    this.mCheckBoxPending.setChecked(false);
                    this.mCheckBoxInProgress.setChecked(false);
                    this.mCheckBoxOpen.setChecked(false);
                    this.mCheckBoxClosed.setChecked(false);
                    return;
                }
                return;
            case R.id.mCheckBoxClosed:
                if (this.mCheckBoxClosed.isChecked()) {
                    this.mCheckBoxCancelled.setChecked(false);
                    this.mCheckBoxAll.setChecked(false);
                    this.mCheckBoxPending.setChecked(false);
                    this.mCheckBoxInProgress.setChecked(false);
                    this.mCheckBoxOpen.setChecked(false);
                    return;
                }
                return;
            case R.id.mCheckBoxInProgress:
                if (this.mCheckBoxInProgress.isChecked()) {
                    this.mCheckBoxCancelled.setChecked(false);
                    this.mCheckBoxPending.setChecked(false);
                    this.mCheckBoxAll.setChecked(false);
                    this.mCheckBoxOpen.setChecked(false);
                    this.mCheckBoxClosed.setChecked(false);
                    return;
                }
                return;
            case R.id.mCheckBoxOpen:
                if (this.mCheckBoxOpen.isChecked()) {
                    this.mCheckBoxCancelled.setChecked(false);
                    this.mCheckBoxPending.setChecked(false);
                    this.mCheckBoxInProgress.setChecked(false);
                    this.mCheckBoxAll.setChecked(false);
                    this.mCheckBoxClosed.setChecked(false);
                    return;
                }
                return;
            case R.id.mCheckBoxPending:
                if (this.mCheckBoxPending.isChecked()) {
                    this.mCheckBoxCancelled.setChecked(false);
                    this.mCheckBoxInProgress.setChecked(false);
                    this.mCheckBoxAll.setChecked(false);
                    this.mCheckBoxOpen.setChecked(false);
                    this.mCheckBoxClosed.setChecked(false);
                    return;
                }
                return;
            default:
        }
    }

    /**
     * When the member or team field loses focus, that field's suggestion list is hidden. Gaining
     * focus shows nothing by itself; the lists reappear through typing or new results.
     */
    @OnFocusChange
    public void onCompanyAddressSearch(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.mEditTextMemberName:
                if (!hasFocus) {
                    this.recyclerViewTeamMembers.setVisibility(View.GONE);
                    return;
                }
                return;
            case R.id.mEditTextSelectTeam:
                if (!hasFocus) {
                    this.recyclerViewTeam.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
        }
    }

    @Override
    public void onNetConnectionError() {
        AppUtils.showMessage(getContext(), getString(R.string.no_internet_connection));
    }

    /**
     * Keeps the team id, shows the team name in its field and clears any earlier member choice. It
     * then swaps the team list for the member list and requests that team's members.
     */
    @Override
    public void onTeamClick(String id, String teamName) {
        AppUtils.hideKeyboard(this.getActivity());
        this.mTeamId = id;
        etTextInputLayoutTeamName.setError(null);
        this.mEditTextSelectTeam.setText(teamName);
        this.mEditTextMemberName.setText("");
        recyclerViewTeam.setVisibility(View.GONE);
        recyclerViewTeamMembers.setVisibility(View.VISIBLE);
        mModel.getTeamMemberList(mCompanyId, mTeamId);
    }

    /**
     * Fills the member field with the chosen name, hides the list and clears any not-found error.
     */
    @Override
    public void onTeamMemberClick(String id, String memberName) {
        AppUtils.hideKeyboard(this.getActivity());
        this.mEditTextMemberName.setText(memberName);
        recyclerViewTeamMembers.setVisibility(View.GONE);

        etTextInputLayoutTeamMember.setError(null);
    }

    /**
     * Reads the member field's current text rather than the event arguments. Empty text skips
     * filtering, so clearing the field leaves the last shown list in place.
     */
    @OnTextChanged
    public void onTeamMemberSearch(CharSequence text, int start, int before, int count) {
        String memberName = this.mEditTextMemberName.getEditableText().toString();
        if (!memberName.equals("") && !memberName.isEmpty()) {
            filterTeamMembers(memberName);
        }
    }

    /**
     * Follows the same pattern for the team field: non-empty text is filtered against mTeamList,
     * and empty text does nothing.
     */
    @OnTextChanged
    public void onTeamNameSearch(CharSequence text, int start, int before, int count) {
        String teamName = this.mEditTextSelectTeam.getText().toString();
        if (!teamName.equals("") && !teamName.isEmpty()) {
            filterTeams(teamName);
        }
    }

    /**
     * Stores the list for filtering. A non-empty list shows the member field and enables its
     * input, while an empty one disables the input and clears any typed name. The adapter is
     * rebuilt either way, so an empty team shows an empty list.
     */
    @Override
    public void setMemberList(ArrayList<TeamMembers> memberList) {
        this.mTeamMembers = memberList;
        if (!memberList.isEmpty() || memberList.size() != 0) {
            mEditTextMemberName.setVisibility(View.VISIBLE);
            etTextInputLayoutTeamMember.setEnabled(true);
        } else {
            etTextInputLayoutTeamMember.setEnabled(false);
            mEditTextMemberName.setText("");
        }

        showTeamMembers(this.mTeamMembers);
    }

    /**
     * Only ACTION_UP opens a date picker or loads a list. Returning false leaves the touch
     * unconsumed, so the field still handles it as usual.
     */
    @OnTouch
    public boolean setOnDateTouchEdiTextView(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.mEdiTextFromDate:
                    // Date selection is handed to the report model; the date fields are written
                    // only by showRange (from) and showSummary (to).
                    this.mEmployeModel.onSelectFromDate();
                    break;
                // A team must be chosen first; after that, each touch of the member field requests
                // that team's members again.
                case R.id.mEditTextMemberName:
                    if (this.mTeamId != null && this.mTeamId != "") {
                        this.mModel.getTeamMemberList(mCompanyId, mTeamId);
                        return false;
                    }
                    break;
                // Touching the team field requests the team list for this user and company each
                // time.
                case R.id.mEditTextSelectTeam:
                    this.mModel.showTeamList(this.mUserId, this.mCompanyId);
                    break;
                case R.id.mEditTextToDate:
                    this.mEmployeModel.onSelectToDate();
                    break;
            }
        }
        return false;
    }

    /**
     * Writes only the formatted to-date string into the to-date field; the other arguments are
     * ignored.
     */
    @Override
    public void showSummary(String s, String strToDate, int toYear, int toMonth, int toDay) {
        this.mEditTextToDate.setText(strToDate);
    }
}

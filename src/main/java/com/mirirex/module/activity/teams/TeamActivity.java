/*
 * Drives a two-list team screen on top of several models. onResume asks teamModel for teams,
 * setTeams fills the upper list, and onTeamClick stores the chosen team and asks for its members.
 * The field mode is switched by loadMembers and showCheckList. It decides what the lower list
 * shows, which list onRemoveMember indexes, and which request onSave builds from the ids gathered
 * in checkedIds. Each model replies through one of the callback methods here, except the
 * super-user model, which replies through superUserView; success replies reload the list they
 * changed.
 */
package com.mirirex.module.activity.teams;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirirex.R;
import com.mirirex.module.adapter.AddNewTeamAdapter;
import com.mirirex.module.adapter.NewMembersAdapter;
import com.mirirex.module.adapter.TrackTeamAdapter;
import com.mirirex.module.adapter.TrackTeamMemberAdapter;
import com.mirirex.module.adapter.datamodel.AssignTeamMember;
import com.mirirex.module.adapter.datamodel.CompanyEmployee;
import com.mirirex.module.adapter.datamodel.MembersWithoutSuperUser;
import com.mirirex.module.adapter.datamodel.Team;
import com.mirirex.module.adapter.datamodel.TeamMembers;
import com.mirirex.mvp.model.AddNewTeamMemberModel;
import com.mirirex.mvp.model.AssignTeamMemberModel;
import com.mirirex.mvp.model.MembersWithoutSuperUserModel;
import com.mirirex.mvp.model.RemoveMemberFromTeamModel;
import com.mirirex.mvp.model.TeamMemberListModel;
import com.mirirex.mvp.model.TeamModel;
import com.mirirex.myapp.BaseActivity;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import app.mvp.view.CompanyEmployeeCallback;
import app.mvp.view.MemberListCallback;
import app.mvp.view.MessageCallback;
import app.mvp.view.RemoveMemberCallback;
import app.mvp.view.TeamCallback;
import app.mvp.view.TeamMemberCallback;
import utils.AppUtils;

/**
 * The manager's teams. Tapping a team lists its members below; tapping a member asks to remove
 * them. The menu creates a team, adds employees without a team to the chosen team, or gives
 * employees without a super user the chosen team's manager as super user; the last two fill the
 * lower list with checkable rows that Save sends.
 */
public class TeamActivity extends BaseActivity implements TeamCallback, TeamMemberCallback, CompanyEmployeeCallback,
        MessageCallback, RemoveMemberCallback, TrackTeamAdapter.onClickTeam, TrackTeamMemberAdapter.onTeamMemberClick,
        AddNewTeamAdapter.onMemberChecked, AddNewTeamAdapter.onMemberRemoved {

    /**
     * In MODE_MEMBERS the lower list shows the chosen team's members and Save is hidden; MODE_ADD
     * and MODE_SUPER_USER show checkable rows and Save.
     */
    private static final int MODE_MEMBERS = 0, MODE_ADD = 1, MODE_SUPER_USER = 2;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.aviLoader)
    AVLoadingIndicatorView aviLoader;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txtDataNotFount)
    TextView txtDataNotFount;
    @BindView(R.id.txtTeamName)
    TextView txtTeamName;
    @BindView(R.id.recyclerViewMembers)
    RecyclerView recyclerViewMembers;
    @BindView(R.id.mButtonSave)
    Button mButtonSave;

    /**
     * Read once in onCreate from preferences and passed to every model request.
     */
    private String userId, companyId;
    private TeamModel teamModel;
    private TeamMemberListModel teamMemberListModel;
    private AddNewTeamMemberModel addNewTeamMemberModel;
    private AssignTeamMemberModel assignTeamMemberModel;
    private MembersWithoutSuperUserModel membersWithoutSuperUserModel;
    private RemoveMemberFromTeamModel removeMemberFromTeamModel;

    /**
     * Last team list received; onTeamClick looks the tapped id up here to get the whole Team.
     */
    private ArrayList<Team> teams = new ArrayList<>();
    /**
     * Stays null until a team is tapped; both menu actions that need a team check it, and
     * loadMembers and onSave read its id and manager id.
     */
    private Team selectedTeam;
    private int mode = MODE_MEMBERS;
    /**
     * Rows of the current check list, kept so onRemoveMember can turn an adapter position back
     * into an id; which list it uses follows mode.
     */
    private ArrayList<CompanyEmployee> employees = new ArrayList<>();
    private ArrayList<MembersWithoutSuperUser> membersWithoutSuperUser = new ArrayList<>();
    /**
     * Ids of the ticked rows in the current check list, without duplicates; showCheckList empties
     * it whenever a new check list arrives.
     */
    private ArrayList<String> checkedIds = new ArrayList<>();

    /**
     * The employees without a super user are a list of another type than the team's members, so
     * their callback is kept apart from this activity's setMemberList.
     */
    private final MemberListCallback superUserView = new MemberListCallback() {
        @Override
        public void hideProgress() {
            aviLoader.hide();
        }

        @Override
        public void setMemberList(ArrayList<MembersWithoutSuperUser> arrayList) {
            aviLoader.hide();
            // showCheckList runs before the list is stored, so ticks from an earlier check list
            // are dropped and onRemoveMember looks positions up in this list.
            showCheckList(MODE_SUPER_USER);
            membersWithoutSuperUser = arrayList;
            recyclerViewMembers.setAdapter(new NewMembersAdapter(TeamActivity.this, arrayList, TeamActivity.this, TeamActivity.this));
        }

        @Override
        public void onNetConnectionError() {
            TeamActivity.this.onNetConnectionError();
        }

        @Override
        public void onRefresh() {
            // After super users are saved, the lower list goes back to the chosen team's members.
            AppUtils.showToast(TeamActivity.this, getString(R.string.super_user_assigned));
            loadMembers();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team);
        ButterKnife.bind(this);
        userId = (String) AppUtils.getPreference(this, "USER_ID", 2);
        companyId = (String) AppUtils.getPreference(this, "COMPANY_ID", 2);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.lbl_team));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Each model is built once. Most get this activity as their callback, the super-user model
        // gets superUserView, and the member-list model takes only this.
        teamModel = new TeamModel(this, this);
        teamMemberListModel = new TeamMemberListModel(this);
        addNewTeamMemberModel = new AddNewTeamMemberModel(this, this);
        assignTeamMemberModel = new AssignTeamMemberModel(this, this);
        membersWithoutSuperUserModel = new MembersWithoutSuperUserModel(this, superUserView);
        removeMemberFromTeamModel = new RemoveMemberFromTeamModel(this, this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewMembers.setLayoutManager(new LinearLayoutManager(this));
        // Neither the no-data text nor Save shows until a reply decides.
        txtDataNotFount.setVisibility(View.GONE);
        mButtonSave.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Teams are requested each time the screen comes to the front, so returning from another
        // screen shows the current list; without a network only the message is shown.
        if (AppUtils.isNetworkAvailable(this)) {
            aviLoader.show();
            teamModel.showTeamList(userId, companyId);
        } else {
            onNetConnectionError();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.team_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_create_team:
                teamModel.createNewTeam();
                return true;
            case R.id.action_add_member:
                // Adding members and assigning super users both need a chosen team, because onSave
                // reads its id and manager id.
                if (selectedTeam == null) {
                    AppUtils.showToast(this, getString(R.string.lbl_select_team));
                } else {
                    aviLoader.show();
                    addNewTeamMemberModel.showTeamMemberList(companyId, userId);
                }
                return true;
            case R.id.action_super_user:
                if (selectedTeam == null) {
                    AppUtils.showToast(this, getString(R.string.lbl_select_team));
                } else {
                    aviLoader.show();
                    membersWithoutSuperUserModel.getMembersWithoutSuperUser(companyId);
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadMembers() {
        // Going back to member mode hides Save; checkedIds is left as it is and is only cleared
        // when the next check list arrives.
        mode = MODE_MEMBERS;
        mButtonSave.setVisibility(View.GONE);
        teamMemberListModel.getTeamMemberList(companyId, selectedTeam.getTeamid());
    }

    private void showCheckList(int mode) {
        this.mode = mode;
        // Clearing here means ticks never carry over from one check list to the next; ids ticked
        // while adding members are not sent when super users are saved.
        checkedIds.clear();
        mButtonSave.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTeams(ArrayList<Team> arrayList) {
        aviLoader.hide();
        teams = arrayList;
        // An empty list shows the no-data text instead of rows.
        txtDataNotFount.setVisibility(arrayList.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setAdapter(new TrackTeamAdapter(this, arrayList, this));
    }

    @Override
    public void showMessage(String message) {
        AppUtils.showToast(this, message);
        // Every message reply also reloads the team list.
        teamModel.showTeamList(userId, companyId);
    }

    @Override
    public void onNetConnectionError() {
        aviLoader.hide();
        AppUtils.showMessage(this, getString(R.string.no_internet_connection));
    }

    @Override
    public void onTeamClick(String id, String teamname) {
        // The loop does not stop at the first match, so if ids repeat, the last matching team
        // wins; with no match the earlier selection stays.
        for (Team team : teams) {
            if (team.getTeamid().equals(id)) {
                selectedTeam = team;
            }
        }
        txtTeamName.setText(teamname);
        loadMembers();
    }

    @Override
    public void setMemberList(ArrayList<TeamMembers> arrayList) {
        // Replaces whatever adapter the lower list held, including a check list; loadMembers has
        // already set mode back.
        recyclerViewMembers.setAdapter(new TrackTeamMemberAdapter(this, arrayList, this));
    }

    @Override
    public void onTeamMemberClick(final String memberid, String fullname) {
        // Removal is requested only when the positive button is pressed; cancel just closes the
        // dialog.
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.remove_member_question, fullname))
                .setPositiveButton(R.string.lbl_remove, (dialog, which) -> removeMemberFromTeamModel.removeFromTeam(companyId, memberid))
                .setNegativeButton(R.string.lbl_cancel, null)
                .show();
    }

    @Override
    public void onRemoveMemberSuccess() {
        AppUtils.showToast(this, getString(R.string.member_removed_success));
        loadMembers();
    }

    @Override
    public void setEmployees(ArrayList<CompanyEmployee> arrayList) {
        aviLoader.hide();
        showCheckList(MODE_ADD);
        employees = arrayList;
        recyclerViewMembers.setAdapter(new AddNewTeamAdapter(this, arrayList, this, this));
    }

    @Override
    public void onChecked(String id) {
        // Adding only ids not yet present keeps the list duplicate-free, so the single remove in
        // onRemoveMember clears an id completely.
        if (!checkedIds.contains(id)) {
            checkedIds.add(id);
        }
    }

    @Override
    public void onRemoveMember(int position) {
        // A String argument selects ArrayList.remove(Object), not remove(int). Position 2 in
        // MODE_ADD removes the empid of employees.get(2); in MODE_SUPER_USER it removes the id of
        // membersWithoutSuperUser.get(2). An id that was never ticked leaves the list unchanged.
        checkedIds.remove(mode == MODE_ADD ? employees.get(position).getEmpid() : membersWithoutSuperUser.get(position).getId());
    }

    @OnClick(R.id.mButtonSave)
    public void onSave(View view) {
        // With nothing ticked, a toast is shown and no request is sent.
        if (checkedIds.isEmpty()) {
            AppUtils.showToast(this, getString(R.string.invalid_team_member));
        } else if (mode == MODE_ADD) {
            ArrayList<AssignTeamMember> teamMemberList = new ArrayList<>();
            // One AssignTeamMember is built per ticked id, in tick order. Ticked ids e1 and e2
            // give two "add" entries that share the team id and manager id.
            for (String id : checkedIds) {
                AssignTeamMember member = new AssignTeamMember();
                member.setOperation("add");
                member.setCompanyid(companyId);
                member.setTeamId(selectedTeam.getTeamid());
                member.setTeammemberid(id);
                member.setManagerid(selectedTeam.getManagerid());
                teamMemberList.add(member);
            }
            assignTeamMemberModel.addNewMemberToTeam(teamMemberList);
        } else if (mode == MODE_SUPER_USER) {
            ArrayList<MembersWithoutSuperUser> members = new ArrayList<>();
            // Walks the fetched rows, not checkedIds, so the sent list follows the fetched order.
            // Each matched row is changed in place to carry the team manager's id as super user.
            for (MembersWithoutSuperUser member : membersWithoutSuperUser) {
                if (checkedIds.contains(member.getId())) {
                    member.setSuperUser(selectedTeam.getManagerid());
                    members.add(member);
                }
            }
            membersWithoutSuperUserModel.saveMembersInTeam(members);
        }
    }

    @Override
    public void showWarning(String message) {
        // Only a toast; the check list and its ticks stay, so the user can change them and save
        // again.
        AppUtils.showToast(this, message);
    }

    /**
     * The add-members reply: the team's list is shown again with its new members.
     */
    @Override
    public void showError(String message) {
        AppUtils.showToast(this, message);
        loadMembers();
    }
}

/*
 * Abstract fragment type that declares no members and only combines the refresh, task, search,
 * API-response, team, member and tracking listener interfaces; TeamsTaskFragment_1_ViewBinding
 * takes it as its target type.
 */
package com.mirirex.module.activity.assingtask;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;

import com.mirirex.module.adapter.TrackTeamAdapter;
import com.mirirex.module.adapter.TrackTeamMemberAdapter;

import app.tasks.TaskViewListener;
import network.ApiTask;

import app.mvp.view.TeamCallback;
import app.mvp.view.TeamMemberCallback;
import app.mvp.view.TrackingCallback;
import app.mvp.view.TrackMembersCallback;

public abstract class TeamsTaskFragment_1 extends Fragment implements SwipeRefreshLayout.OnRefreshListener, TaskViewListener, TaskViewAdapter.TaskActionListener, SearchView.OnQueryTextListener, ApiTask.ResponseListener, TrackMembersCallback, TeamMemberCallback, TeamCallback, TrackingCallback, TrackTeamAdapter.onClickTeam, TrackTeamMemberAdapter.onTeamMemberClick {
}

/*
 * Lists the signed-in user's notifications and lets the user delete one. onCreateView binds the
 * views, reads the user and company ids from preferences and asks NotificationPresenter for the
 * list, and the presenter answers through the NotificationView callbacks. A pull-to-refresh, a
 * delete success and a delete error each start the same reload with the stored ids. Every
 * delivered list replaces the RecyclerView's adapter. Deletes start from the adapter's
 * onDeleteNotification callback.
 */
package com.mirirex.module.fragments.notificaiton;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.adapter.NotificationItemAdapter;
import com.mirirex.module.adapter.datamodel.NotificationListItemDataModel;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import utils.AppUtils;

public class NotificationFragment extends Fragment
        implements NotificationView, SwipeRefreshLayout.OnRefreshListener, NotificationItemAdapter.onDeleteNotification {

    private View rootView;
    private NotificationPresenter presenter;
    /**
     * Read once in onCreateView and reused for every later load and delete.
     */
    String userId, companyId;

    @BindView(R.id.aviLoader)
    AVLoadingIndicatorView aviLoader;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_notification, container, false);
        ButterKnife.bind(this, rootView);

        presenter = new NotificationPresenter(this);
        userId = (String) AppUtils.getPreference(getContext(), "USER_ID", 2);
        companyId = (String) AppUtils.getPreference(getContext(), "COMPANY_ID", 2);
        // The loader stays on screen until showNotifications hides it.
        presenter.loadNotifications(userId, companyId);

        swipeToRefresh.setRefreshing(false);
        swipeToRefresh.setOnRefreshListener(this);

        return rootView;
    }

    @Override
    public void showNotifications(ArrayList<NotificationListItemDataModel> notificationListItemDataModels) {

        aviLoader.hide();
        // A new adapter is built for each delivered list, with this fragment as its delete
        // callback.
        NotificationItemAdapter adapter = new NotificationItemAdapter(getContext(), notificationListItemDataModels, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onError() {
        // Reached when a delete fails; the list is reloaded so it matches the server again.
        presenter.loadNotifications(userId, companyId);
        AppUtils.showToast(getContext(), "Try again.");
    }

    @Override
    public void onRefresh() {
        aviLoader.show();
        // The swipe spinner stops at once, and aviLoader shows progress during the reload instead.
        swipeToRefresh.setRefreshing(false);
        presenter.loadNotifications(userId, companyId);
    }

    @Override
    public void onRemoveNotification(int id) {
        presenter.deleteNotification(String.valueOf(id), userId, companyId);
    }

    @Override
    public void onSuccess() {
        presenter.loadNotifications(userId, companyId);
        AppUtils.showToast(getContext(), "Notification delete success.");
    }
}

/*
 * Shows a list of leave requests fetched with Retrofit, and lets the user approve, reject or
 * cancel one. Each action goes through a YES/NO alert, then a notes dialog that posts JSON through
 * ApiTask. Whether the host activity's intent has extras picks the mode. With extras, the request
 * filters by the member and dates taken from those extras, and the add item stays hidden. Without
 * extras, the request sends status "2", and opening search toggles the host's tabs, pager and
 * toolbars. The list reloads on every resume, on pull-to-refresh and after a successful action;
 * actionType and dialog carry state from the submit click to onResponse.
 */
package com.mirirex.module.activity.leave.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.activity.leave.CreateLeaveActivity;
import com.mirirex.module.adapter.datamodel.LeaveList;
import com.mirirex.module.commom.LockableViewPager;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;
import com.wang.avi.AVLoadingIndicatorView;

import utils.AppUtils;

import java.util.ArrayList;

import network.ApiTask;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Serves as the search query listener, the ApiTask listener for action results, the adapter's
 * approve/reject/cancel callback target and the pull-to-refresh listener.
 */
public class RejectedLeaveFragment extends Fragment implements SearchView.OnQueryTextListener, ApiTask.ResponseListener
        , LeaveListAdapter.LeaveActionListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * These bound views are filled by ButterKnife.bind in onCreateView, so they are null until the
     * view exists.
     */
    @BindView(R.id.mEditTextSearchClient)
    EditText mEditTextSearchClient;
    @BindView(R.id.lblDataNotFound)
    TextView lblDataNotFound;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.aviLoader)
    AVLoadingIndicatorView aviLoader;

    /**
     * Read from preferences in onViewCreated and sent with every list and action request.
     */
    String userId;
    String companyId;
    Toolbar toolbar;
    /**
     * These views belong to the host activity, not to this fragment's layout, and are looked up in
     * onViewCreated.
     */
    private Toolbar toolbarAnimation;
    private AppBarLayout appBarLayout;
    private TabLayout tabLayout;
    private LockableViewPager viewPager;

    /**
     * Built in onViewCreated; loadLeaveList depends on it being set first.
     */
    ApiInterface apiInterface;

    /**
     * Holds the most recent confirm alert; only the fallback branch of onResponse dismisses it.
     */
    AlertDialog alertDialog;
    /**
     * Holds the notes dialog built by showDescriptionDialog; onResponse dismisses it after a
     * successful action.
     */
    Dialog dialog;
    /**
     * Set just before an action request goes out (0 approve, 1 reject, 2 cancel) and read in
     * onResponse to choose how to handle the reply.
     */
    private int actionType = 0;
    public RejectedLeaveFragment() {
    }

    /**
     * Inflates the menu and sets the add item's visibility by mode. It restyles the SearchView
     * with a white plate and dark text, and makes expand/collapse swap the normal and search
     * toolbars.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.client_menu, menu);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

        MenuItem item = menu.findItem(R.id.action_search);
        final MenuItem addItem = menu.findItem(R.id.action_add_new_client);

        // With intent extras the add item is hidden; without them it is shown.
        if (getActivity().getIntent().getExtras() != null) {

            if (getActivity().getIntent().getExtras() != null) {

                addItem.setVisible(false);
            }

        } else {
            addItem.setVisible(true);
        }


        if (item != null) {

            // The back arrow on the search toolbar closes it through AppUtils.
            toolbarAnimation.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    AppUtils.closeSearchToolbar(getContext(), toolbar, toolbarAnimation);

                }
            });

            SearchView searchView = (SearchView) item.getActionView();
            searchView.setFitsSystemWindows(true);

            // Both query callbacks return false, so no filtering happens here and SearchView keeps
            // its default behaviour.
            searchView.setOnQueryTextListener(this);

            searchView.setQueryHint("Search....");
            EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
            searchEditText.setHint("Search..");
            searchEditText.setHintTextColor(Color.DKGRAY);
            searchEditText.setBackgroundColor(getResources().getColor(R.color.white));
            searchEditText.setTextColor(getResources().getColor(R.color.color333333));
            searchView.findViewById(R.id.search_plate).setBackgroundColor(getResources().getColor(R.color.white));

            // Reaches the text field by child index (child 0, then 2, then 1, then 0); the casts
            // throw if the SearchView layout nests its views differently.
            LinearLayout searchBar = (LinearLayout) searchView.getChildAt(0);
            LinearLayout editFrame = (LinearLayout) searchBar.getChildAt(2);
            LinearLayout plateLayout = (LinearLayout) editFrame.getChildAt(1);
            AutoCompleteTextView autoTextView = (SearchView.SearchAutoComplete) plateLayout.getChildAt(0);

            View searchEditFrame = searchView.findViewById(R.id.search_edit_frame);
            // Only applies the white background to the edit frame on Jelly Bean and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                searchEditFrame.setBackgroundColor(getResources().getColor(R.color.white));
            }

            // Expand and collapse return true so the action view really opens and closes.
            item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem menuItem) {

                    // In normal mode, expanding the search locks tabs and pager swiping so the
                    // search stays on this page. It then whitens the toolbar and animates the
                    // search toolbar in, and hides the add item.
                    if (getActivity().getIntent().getExtras() != null) {
                        if (getActivity().getIntent().getExtras() != null) {
                            addItem.setVisible(false);
                        }
                    } else {
                        AppUtils.setTabLayoutVisible(getContext(), tabLayout, false);
                        viewPager.setSwipeAble(false);
                        toolbar.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.white)));
                        AppUtils.setTabLayoutVisible(getContext(), tabLayout, false);
                        AppUtils.animateSearchToolbar(getContext(), toolbar, toolbarAnimation, appBarLayout, true);
                        addItem.setVisible(false);
                    }
                    return true;
                }

                // In normal mode this reverses the expand: tabs shown, swiping re-enabled, toolbar
                // colour restored, search toolbar animated out and add item shown.
                @Override
                public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                    if (getActivity().getIntent().getExtras() != null) {
                        if (getActivity().getIntent().getExtras() != null) {
                            addItem.setVisible(false);
                        }
                    } else {
                        AppUtils.setTabLayoutVisible(getContext(), tabLayout, true);
                        viewPager.setSwipeAble(true);
                        toolbar.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.dashboard_content_color)));
                        AppUtils.animateSearchToolbar(getContext(), toolbar, toolbarAnimation, appBarLayout, false);
                        AppUtils.setTabLayoutVisible(getContext(), tabLayout, true);
                        addItem.setVisible(true);
                    }
                    return true;
                }
            });

            autoTextView.setHintTextColor(getResources().getColor(R.color.color333333));
            autoTextView.setTextColor(getResources().getColor(R.color.color333333));

            ImageView searchIcon = (ImageView) searchView.findViewById(R.id.search_button);
            searchIcon.setImageResource(R.drawable.ic_search_white_24dp);

            ImageView searchCloseButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
            searchCloseButton.setImageResource(R.drawable.ic_close_black_24dp);
            AppUtils.setImageTint(getContext(), searchCloseButton, R.color.color333333);


            // Ties the SearchView to the host activity's searchable configuration, so a submitted
            // query goes to the search handling set there.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));


        }


        // Calls super after this fragment's items are added.
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the fragment_todays_leave layout; bind must run here because onViewCreated
        // already uses recyclerView and swipeToRefresh.
        View v = inflater.inflate(R.layout.fragment_todays_leave, container, false);
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The add item opens CreateLeaveActivity; the method still returns whatever super returns.
        switch (menuItem.getItemId()) {
            case R.id.action_add_new_client:
                startActivity(new Intent(getContext(), CreateLeaveActivity.class));
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from CreateLeaveActivity or another screen shows
        // fresh data.
        loadLeaveList();

    }
    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Builds the approve/reject body with snake_case keys and posts it through ApiTask. Because
     * this fragment is the listener, the reply comes back in onResponse(String). On JSONException
     * only a stack trace is printed and no request is sent.
     */
    private void approveRejectLeave(String leaveRequestId, String approvalFlag, String notes) {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("leave_request_id", leaveRequestId);
            jsonObject.put("company_id", companyId);
            jsonObject.put("emp_id", userId);
            jsonObject.put("approval_flag", approvalFlag);
            jsonObject.put("notes", notes);

            String params = jsonObject.toString();

            // ApiTask runs the request asynchronously; onResponse tells what the reply is for only
            // through actionType, which was set just before this call.
            new ApiTask("https://server.example:6443/app/webapi/leave/approveRejectLeaveRequestCancellation", params, "POST", this).execute();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment needs the host layout to contain these ids; the menu and search code use
        // them without null checks.
        tabLayout = getActivity().findViewById(R.id.tabs);
        viewPager = getActivity().findViewById(R.id.viewPager);
        toolbar = getActivity().findViewById(R.id.toolbar);
        toolbarAnimation = (Toolbar) getActivity().findViewById(R.id.toolbar_animation);
        appBarLayout = getActivity().findViewById(R.id.appbar);

        // Both values are cast to String, so a preference stored under another type would throw
        // here.
        companyId = (String) AppUtils.getPreference(getContext(), "COMPANY_ID", 2);
        userId = (String) AppUtils.getPreference(getContext(), "USER_ID", 2);

        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);

        // Enables the onCreateOptionsMenu callback.
        setHasOptionsMenu(true);

        setupScrollListener();

        // Starts with the spinner off; onRefresh also turns it off at once and relies on aviLoader
        // instead.
        swipeToRefresh.setRefreshing(false);
        swipeToRefresh.setOnRefreshListener(this);

    }

    /**
     * Makes a new adapter on each call, passing "2" and this fragment as the action listener, so
     * the previous list is replaced, not merged.
     */
    private void showLeaveList(ArrayList<LeaveList> leaveLists) {

        LeaveListAdapter leaveListAdapter = new LeaveListAdapter("2", getContext(), leaveLists, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(leaveListAdapter);
    }

    /**
     * Opens a notes dialog for the chosen leave; type picks the request built on submit. The
     * dialog is stored in the field so onResponse can dismiss it.
     */
    public void showDescriptionDialog(LeaveList leaveList, int type) {

        dialog = new Dialog(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.leave_description_dialog, null, false);
        dialog.setContentView(view);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().gravity = Gravity.NO_GRAVITY;
        // Not cancelable: only the Cancel button or a successful reply closes it.
        dialog.setCancelable(false);

        dialog.show();
        EditText descriptionEdit = dialog.findViewById(R.id.mEdiTextDescription);
        ProgressBar progressBar = dialog.findViewById(R.id.progressBar);
        // The progress bar is hidden and this dialog never shows it.
        progressBar.setVisibility(View.GONE);
        LinearLayout layoutHeaders = dialog.findViewById(R.id.layoutHeaders);
        Button btnSave = dialog.findViewById(R.id.btnSave);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel dismisses the dialog; the next action builds a fresh one.
                dialog.dismiss();
            }
        });

        btnSave.setText("Submit");
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Notes are trimmed first, so whitespace-only input such as "   " becomes "" and
                // gets the "Enter description." message with the dialog left open.
                String notes = descriptionEdit.getText().toString().trim();
                if (notes.equals("")) {
                    AppUtils.showMessage(getContext(), "Enter description.");
                } else {
                    /**
                     *  type 0 approves, 1 rejects and 2 cancels
                     *  the leave request
                     */
                    String approvalFlag = "";
                    String leaveRequestId = "";
                    // Type 0 sends approval flag "1" and type 1 sends "2", both through
                    // approveRejectLeave; actionType is stored before the request goes out.
                    if (type == 0) {
                        actionType = type;
                        approvalFlag = "1";
                        leaveRequestId = leaveList.getLeave_request_id();
                        approveRejectLeave(leaveRequestId, approvalFlag, notes);
                    } else if (type == 1) {
                        actionType = type;
                        approvalFlag = "2";
                        leaveRequestId = leaveList.getLeave_request_id();
                        approveRejectLeave(leaveRequestId, approvalFlag, notes);
                    } else if (type == 2) {

                        // Cancellation (type 2) posts to a separate cancel endpoint with
                        // capitalised keys such as "Leave_request_id", built inline instead of
                        // through approveRejectLeave.
                        try {
                            actionType = type;
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("Leave_request_id", leaveList.getLeave_request_id());
                            jsonObject.put("Company_id", companyId);
                            jsonObject.put("Emp_id", userId);
                            jsonObject.put("Notes", notes);

                            String params = jsonObject.toString();

                            // RejectedLeaveFragment.this is needed because a bare this inside the
                            // click listener refers to the listener.
                            new ApiTask("https://server.example:6443/app/webapi/leave/cancelLeaveRequest", params, "POST", RejectedLeaveFragment.this).execute();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        });
    }

    /**
     * Adapter callback. The model is cast to LeaveList (a different type throws
     * ClassCastException), and YES opens the notes dialog with type 0.
     */
    @Override
    public void onApprove(Object model) {

        final LeaveList leaveList = (LeaveList) model;

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Alert!");
        builder.setMessage("Do you want to approve leave?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        showDescriptionDialog(leaveList, 0);
                    }
                })
                .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * Same flow as onApprove, but YES opens the notes dialog with type 2, the cancel request.
     */
    @Override
    public void onCancel(Object model) {

        final LeaveList leaveList = (LeaveList) model;

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Alert!");
        builder.setMessage("Do you want to cancel leave?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        showDescriptionDialog(leaveList, 2);
                    }
                })
                .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * Hides the swipe spinner at once and reloads; the list is replaced when the Retrofit callback
     * arrives.
     */
    @Override
    public void onRefresh() {
        swipeToRefresh.setRefreshing(false);
        loadLeaveList();
    }

    /**
     * Same flow as onApprove, but YES opens the notes dialog with type 1, the reject flag.
     */
    @Override
    public void onReject(Object model) {

        final LeaveList leaveList = (LeaveList) model;

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Alert!");
        builder.setMessage("Do you want to reject leave?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        showDescriptionDialog(leaveList, 1);
                    }
                })
                .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Builds the list request from the stored ids and the mode, then enqueues it. Both callbacks
     * hide aviLoader and rebuild the adapter, and a failed call shows an empty list.
     */
    private void loadLeaveList() {

        try {

            Response request = new Response();
            request.setCompany_id(companyId);

            request.setEmp_id(userId);

            String status = "2";
            String fromDate = "";
            String toDate = "";
            String memberId = "";

            // In filter mode the member id and dates come from the intent bundle and status
            // becomes "0"; Bundle.getString gives null for a missing key.
            if (getActivity().getIntent().getExtras() != null) {
                Bundle bundle = getActivity().getIntent().getExtras();
                if (bundle != null) {
                    memberId = bundle.getString("memberId");
                    fromDate = bundle.getString("fromDate");
                    toDate = bundle.getString("toDate");
                    status = "0";

                    request.setFrom_date(fromDate);
                    request.setTo_date(toDate);
                    request.setMemberId(memberId);
                    request.setStatus(status);
                }

            } else {
                // Without extras the dates are sent as null, the member as "" and the status as
                // "2".
                request.setFrom_date(null);
                request.setTo_date(null);
                request.setMemberId("");
                request.setStatus("2");
            }

            Call<Response> responseCall = apiInterface.getLeaveRequestList(request);
            responseCall.enqueue(new Callback<Response>() {
                @Override
                public void onFailure(Call<Response> call, Throwable t) {

                    aviLoader.hide();

                    ArrayList<LeaveList> leaveLists = new ArrayList<>();
                    showLeaveList(leaveLists);
                }

                @Override
                public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {

                    // A null body, for example from an error HTTP status, is shown as an empty
                    // list instead of throwing.
                    ArrayList<LeaveList> leaveLists = (response.body() != null) ? response.body().getLeaveLists() : new ArrayList<LeaveList>();

                    aviLoader.hide();

                    showLeaveList(leaveLists);


                }
            });
        } catch (Exception ex) {
            // An exception while building or enqueuing the request is only printed, so the current
            // list stays on screen.
            ex.printStackTrace();
        }
    }

    /**
     * Allows pull-to-refresh only while the list is at its top. If the first row has scrolled 40px
     * off, its top is -40 and refresh turns off; at 0 it turns back on.
     */
    private void setupScrollListener() {

        // With nested scrolling off, the RecyclerView's own scroll events drive the check below.
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // An empty list counts as position 0, so refresh stays enabled when there are no
                // rows.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ?
                        0 : recyclerView.getChildAt(0).getTop();
                swipeToRefresh.setEnabled(topRowVerticalPosition >= 0);
            }
        });

    }

    @Override
    public void onNetConnectionError() {

    }

    /**
     * Logs the raw reply, then handles it by actionType. For 0–2, any text other than exactly
     * "Failed" counts as success: it is shown to the user, the notes dialog is dismissed and the
     * list reloads. "Failed" shows the try-again message and leaves the dialog open for another
     * submit.
     */
    @Override
    public void onResponse(String response) {

        Log.e("Response=>", response);

        if (actionType == 0) {

            // The approve branch returns without doing anything when no notes dialog has been
            // created.
            if (dialog == null) {
                return;
            }

            if (!response.equals("Failed")) {

                AppUtils.showMessage(getContext(), response);

                dialog.dismiss();
                loadLeaveList();
                return;

            } else {
                AppUtils.showMessage(getContext(), getString(R.string.try_again));
                return;
            }

        } else if (actionType == 1) {
            if (!response.equals("Failed")) {

                AppUtils.showMessage(getContext(), response);

                dialog.dismiss();
                loadLeaveList();
                return;

            } else {
                AppUtils.showMessage(getContext(), getString(R.string.try_again));
            }

        } else if (actionType == 2) {

            if (!response.equals("Failed")) {

                AppUtils.showMessage(getContext(), response);

                dialog.dismiss();
                loadLeaveList();
                return;

            } else {
                AppUtils.showMessage(getContext(), getString(R.string.try_again));
            }

        } else {

            // Any other actionType counts as success only for this exact text, and then dismisses
            // the confirm alert instead of the notes dialog.
            if (response.equals("Leave Request created successfully")) {

                AppUtils.showMessage(getContext(), "Leave Request created successfully");
                alertDialog.dismiss();
                loadLeaveList();
                return;

            }
            AppUtils.showMessage(getContext(), getString(R.string.try_again));
        }
    }
}

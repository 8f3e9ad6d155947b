/*
 * Shows leave requests in a pull-to-refresh list and lets the user approve, reject or cancel one
 * with a note. loadLeaveList fetches the list through Retrofit on resume, on refresh and after
 * each successful action. Extras on the hosting activity's intent switch that query to a member
 * and date-range filter. Row callbacks open a yes/no prompt, then a note dialog whose submit
 * records the action in pendingAction and posts JSON through ApiTask. onResponse reads
 * pendingAction to route the reply, and the options menu adds a search action that reshapes the
 * host's toolbar, tabs and pager while expanded.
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
 * The fragment is its own listener for the search field, ApiTask replies, LeaveListAdapter row
 * actions and pull-to-refresh, so all these callbacks land on this one instance and share its
 * fields.
 */
public class ApproveLeaveFragment extends Fragment implements SearchView.OnQueryTextListener,
        ApiTask.ResponseListener, LeaveListAdapter.LeaveActionListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Built in onViewCreated; loadLeaveList needs it, so no load may run before the view has been
     * created.
     */
    ApiInterface apiInterface;

    /**
     * The hosting activity's toolbar, found by id rather than bound, and recoloured while search
     * is expanded.
     */
    Toolbar toolbar;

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
     * Read from preferences in onViewCreated and sent with every list request and every approve,
     * reject or cancel post.
     */
    String companyId;
    String userId;
    /**
     * Which action the last submitted note belongs to: 0 approve, 1 reject, 2 cancel. onResponse
     * picks its branch from it, so it must be set before the request is sent.
     */
    private int pendingAction = 0;
    /**
     * Replaced on each showDescriptionDialog call; a successful reply in onResponse dismisses
     * whichever dialog is current.
     */
    Dialog descriptionDialog;
    /**
     * Holds the last yes/no prompt; only the default branch of onResponse dismisses it.
     */
    AlertDialog alertDialog;
    private Toolbar animationToolbar;
    private AppBarLayout appBarLayout;
    private TabLayout tabLayout;
    private LockableViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_todays_leave, container, false);
        // Fills the @BindView fields through ApproveLeaveFragment_ViewBinding; onViewCreated uses
        // recyclerView and swipeToRefresh, so this must come first.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These views live in the hosting activity's layout, so they are reached through
        // getActivity() rather than the fragment's own view.
        tabLayout = (TabLayout) getActivity().findViewById(R.id.tabs);
        viewPager = (LockableViewPager) getActivity().findViewById(R.id.viewPager);
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        animationToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_animation);
        appBarLayout = (AppBarLayout) getActivity().findViewById(R.id.appbar);

        // Both ids are cast to String, so the preference lookup must return a String or null for
        // these keys.
        companyId = (String) AppUtils.getPreference(getContext(),"COMPANY_ID",2);
        userId = (String) AppUtils.getPreference(getContext(),"USER_ID",2);
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        // Without this, onCreateOptionsMenu is never called and the search action would not
        // appear.
        setHasOptionsMenu(true);
        setupScrollListener();
        swipeToRefresh.setRefreshing(false);
        // From here a pull gesture calls onRefresh on this fragment.
        swipeToRefresh.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is fetched here on every onResume call, not once in onViewCreated.
        loadLeaveList();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.client_menu, menu);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        final MenuItem addClientItem = menu.findItem(R.id.action_add_new_client);

        // With intent extras, which loadLeaveList treats as the filtered view, the add item is
        // hidden; without extras it is shown.
        if(getActivity().getIntent().getExtras()!=null){
            if(getActivity().getIntent().getExtras()!=null){
                addClientItem.setVisible(false);
            }
        }else{
            addClientItem.setVisible(true);
        }

        if (searchItem != null) {

            // The search toolbar's navigation button closes it and brings back the main toolbar.
            animationToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.closeSearchToolbar(getContext(),toolbar,animationToolbar);
                }
            });

            SearchView searchView = (SearchView) searchItem.getActionView();
            searchView.setFitsSystemWindows(true);
            // The fragment receives typed and submitted text through onQueryTextChange and
            // onQueryTextSubmit.
            searchView.setOnQueryTextListener(this);


            searchView.setQueryHint("Search....");


            // Finds the query field by its framework id and styles it dark on white.
            final EditText txtSearch = ((EditText) searchView.findViewById(R.id.search_src_text));
            txtSearch.setHint("Search..");
            txtSearch.setHintTextColor(Color.DKGRAY);
            txtSearch.setBackgroundColor(getResources().getColor(R.color.white));
            txtSearch.setTextColor(getResources().getColor(R.color.color333333));


            View searchPlate = searchView.findViewById(R.id.search_plate);

            searchPlate.setBackgroundColor(getResources().getColor(R.color.white));

            // Walks the SearchView's children by position: its first child, that one's third
            // child, then that one's second child. The casts depend on this internal arrangement;
            // a different one throws ClassCastException here.
            android.widget.LinearLayout searchBar = (android.widget.LinearLayout) searchView.getChildAt(0);
            android.widget.LinearLayout editFrame = (android.widget.LinearLayout) searchBar.getChildAt(2);

            android.widget.LinearLayout plateLayout = (android.widget.LinearLayout) editFrame.getChildAt(1);

            // Query text field inside the SearchView's internal layout
            SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) plateLayout.getChildAt(0);


            View searchEditFrame = searchView.findViewById(R.id.search_edit_frame);
            // Below Jelly Bean the edit frame keeps its default background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                searchEditFrame.setBackgroundColor(getResources().getColor(R.color.white));
            }


            searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                // Without intent extras, expanding hides the tabs, locks pager swiping so search
                // stays on this page, turns the toolbar white and runs the search-toolbar
                // animation. Returning true lets the expansion proceed.
                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {

                    if(getActivity().getIntent().getExtras()!=null){
                        if(getActivity().getIntent().getExtras()!=null){
                            addClientItem.setVisible(false);
                        }
                    }else{

                        AppUtils.setTabLayoutVisible(getContext(),tabLayout,false);

                        viewPager.setSwipeAble(false);
                        final int color = getContext().getResources().getColor(R.color.white);
                        ColorDrawable colorDrawable = new ColorDrawable(color);
                        toolbar.setBackground(colorDrawable);

                        AppUtils.setTabLayoutVisible(getContext(),tabLayout,false);
                        AppUtils.animateSearchToolbar(getContext(), toolbar, animationToolbar, appBarLayout, true);

                        addClientItem.setVisible(false);

                    }


                    return true;
                }


                // Collapsing undoes each expand step: tabs shown, swiping unlocked, toolbar back
                // to the dashboard colour, animation reversed and the add item shown again. With
                // extras the add item simply stays hidden.
                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {

                    if(getActivity().getIntent().getExtras()!=null){
                        if(getActivity().getIntent().getExtras()!=null){
                            addClientItem.setVisible(false);
                        }
                    }else{

                        AppUtils.setTabLayoutVisible(getContext(),tabLayout,true);

                        viewPager.setSwipeAble(true);

                        final int color = getContext().getResources().getColor(R.color.dashboard_content_color);
                        ColorDrawable colorDrawable = new ColorDrawable(color);
                        toolbar.setBackground(colorDrawable);

                        AppUtils.animateSearchToolbar(getContext(), toolbar, animationToolbar, appBarLayout, false);
                        AppUtils.setTabLayoutVisible(getContext(),tabLayout,true);

                        addClientItem.setVisible(true);


                    }

                    return true;
                }
            });
            autoComplete.setHintTextColor(getResources().getColor(R.color.color333333));
            autoComplete.setTextColor(getResources().getColor(R.color.color333333));

            ImageView searchButton = (ImageView) searchView.findViewById(R.id.search_button);
            searchButton.setImageResource(R.drawable.ic_search_white_24dp);
            ImageView searchClose = (ImageView) searchView.findViewById(R.id.search_close_btn);
            searchClose.setImageResource(R.drawable.ic_close_black_24dp);

            // Tints the close icon to match the dark query text on the white bar.
            AppUtils.setImageTint(getContext(),searchClose, R.color.color333333);

            // Links the SearchView to the searchable configuration of the component returned by
            // getActivity().
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));

        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Returning false leaves submit to the SearchView's default handling, which uses the
     * searchable info set above; the list itself is not filtered here.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Returning false leaves suggestions to the SearchView; typing does not change the shown rows.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // After the new request is created and the user comes back, onResume reloads the list, so
        // it appears without more work here.
        if (id == R.id.action_add_new_client) {
            Intent intent = new Intent(getContext(), CreateLeaveActivity.class);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts an approval or rejection for one request: flag "1" approves, "2" rejects, as chosen in
     * showDescriptionDialog. The reply reaches onResponse(String) asynchronously because this
     * fragment is the ApiTask listener.
     */
    private  void submitApprovalRequest(String leaveRequestId, String flag, String desc){

        JSONObject jsonObjectSend = new JSONObject();
        try {
            jsonObjectSend.put("leave_request_id", leaveRequestId);
            jsonObjectSend.put("company_id",companyId);
            jsonObjectSend.put("emp_id",userId);
            jsonObjectSend.put("approval_flag",flag);
            jsonObjectSend.put("notes",desc);

            String jsonStringSend = jsonObjectSend.toString();
            new ApiTask("https://leave-api.example:6443/eTrack_agro/webapi/leave/approveRejectLeaveRequestCancellation", jsonStringSend, "POST", this).execute();

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a new adapter and layout manager on every call, so each load replaces the whole list
     * rather than merging into it. The adapter gets this fragment for row action callbacks.
     */
    private void showLeaveList(ArrayList<LeaveList> leaveListArrayList){

        LeaveListAdapter apiAdapter = new LeaveListAdapter("1",getContext(), leaveListArrayList,this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(apiAdapter);

    }

    /**
     * Fetches leave requests asynchronously and hands them to showLeaveList.
     */
    private void loadLeaveList() {

        try {

            final Response requestModel = new Response();
            requestModel.setCompany_id(companyId);
            requestModel.setEmp_id(userId);


            // With intent extras the request uses memberId, fromDate and toDate from the bundle
            // and an empty status; without extras the dates are null, the member is empty and the
            // status is "1". A key missing from the bundle sends null for that field.
            if (getActivity().getIntent().getExtras()!=null){
                Bundle bundle = getActivity().getIntent().getExtras();

                if(bundle != null)
                {
                    String memberId = bundle.getString("memberId");
                    String fromDate = bundle.getString("fromDate");
                    String toDate = bundle.getString("toDate");

                    requestModel.setFrom_date(fromDate);
                    requestModel.setTo_date(toDate);
                    requestModel.setMemberId(memberId);
                    requestModel.setStatus("");

                }
            }else{
                requestModel.setFrom_date(null);
                requestModel.setTo_date(null);
                requestModel.setMemberId("");
                requestModel.setStatus("1");

            }

            // On Android, Retrofit runs these callbacks on the main thread, so they can touch the
            // views directly.
            apiInterface.getLeaveRequestList(requestModel).enqueue(new Callback<Response>() {
                @Override
                public void onResponse(Call<Response> call, retrofit2.Response<Response> res) {
                    ArrayList<LeaveList> leaveListArrayList;

                    // A reply without a body, such as an error status, shows an empty list instead
                    // of failing.
                    if (res.body() != null) {
                        leaveListArrayList = res.body().getLeaveLists();

                    } else {
                        leaveListArrayList = new ArrayList<>();
                    }

                    aviLoader.hide();
                    showLeaveList(leaveListArrayList);

                }
                @Override
                public void onFailure(Call<Response> call, Throwable t) {
                    // A network failure also ends in an empty list, with no message to the user.
                    aviLoader.hide();
                    ArrayList<LeaveList> leaveListArrayList = new ArrayList<>();
                    showLeaveList(leaveListArrayList);

                }

            });
        } catch (Exception e) {
            // This catch covers errors while building and queuing the request; failures of the
            // call itself arrive in onFailure.
            e.printStackTrace();
        }
    }

    /**
     * Lets pull-to-refresh start only when the list is scrolled to its top.
     */
    private void setupScrollListener() {
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Top edge of the first visible row: 0 for an empty list, negative once scrolled.
                // Example: a top of -40 disables refresh, so a downward drag scrolls the list; a
                // top of 0 enables it.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();

                // Enable swiperefresh if recyclerview scrollY is at top
                swipeToRefresh.setEnabled(topRowVerticalPosition >= 0);

            }
        });
    }

    /**
     * Shows a note dialog for the chosen action (0 approve, 1 reject, 2 cancel) and sends the
     * request on submit. Back and outside taps do not close it, so only Cancel or a successful
     * reply does.
     */
    public void showDescriptionDialog(LeaveList leaveList, int action){

        descriptionDialog = new Dialog(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.leave_description_dialog, null, false);
        descriptionDialog.setContentView(view);
        descriptionDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        descriptionDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        descriptionDialog.getWindow().getAttributes().gravity = Gravity.NO_GRAVITY;
        descriptionDialog.setCancelable(false);
        descriptionDialog.show();

        final EditText description = (EditText) descriptionDialog.findViewById(R.id.mEdiTextDescription);

        final ProgressBar progressBar = (ProgressBar) descriptionDialog.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);

        LinearLayout layoutHeaders = (LinearLayout) descriptionDialog.findViewById(R.id.layoutHeaders);

        Button cancel = (Button) descriptionDialog.findViewById(R.id.btnCancel);
        final Button submit = (Button) descriptionDialog.findViewById(R.id.btnSave);


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next showDescriptionDialog call replaces it with a new dialog.
                descriptionDialog.dismiss();

            }
        });

        submit.setText("Submit");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String notes = description.getText().toString().trim();

                // A note of only spaces trims to "" and is refused; the dialog stays open for
                // another try.
                if(notes.equals("")){

                    AppUtils.showMessage(getContext(),"Enter description.");

                }else{

                    switch (action){

                        case 0:
                            // Set before sending so onResponse routes the reply to the approve
                            // branch.
                            pendingAction = 0;

                            submitApprovalRequest(leaveList.getLeave_request_id(), "1", notes);
                            break;

                        case 1:

                            pendingAction = 1;

                            submitApprovalRequest(leaveList.getLeave_request_id(), "2", notes);

                            break;

                        case 2:

                            pendingAction = 2;

                            // Cancel posts to its own endpoint with capitalised keys
                            // (Leave_request_id, Company_id, Emp_id, Notes) and no approval flag,
                            // unlike submitApprovalRequest.
                            JSONObject jsonObjectSend = new JSONObject();
                            try {
                                jsonObjectSend.put("Leave_request_id", leaveList.getLeave_request_id());
                                jsonObjectSend.put("Company_id",companyId);
                                jsonObjectSend.put("Emp_id",userId);
                                jsonObjectSend.put("Notes",notes);

                                String jsonStringSend = jsonObjectSend.toString();
                                new ApiTask("https://leave-api.example:6443/eTrack_agro/webapi/leave/cancelLeaveRequest", jsonStringSend, "POST", ApproveLeaveFragment.this).execute();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            break;
                    }

                }

            }
        });


    }

    /**
     * Called by the adapter for a row's approve action. YES opens the note dialog with action 0;
     * NO just closes the prompt. The new prompt replaces any earlier one held in alertDialog.
     */
    @Override
    public void onApprove(Object leaveList) {

        final LeaveList leave = (LeaveList) leaveList;

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Alert!");
        builder.setMessage("Do you want to approve leave?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                showDescriptionDialog(leave, 0);
            }
        }).setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * Same flow as onApprove, with action 1, which sends flag "2".
     */
    @Override
    public void onReject(Object leaveList) {

        final LeaveList leave = (LeaveList) leaveList;

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Alert!");
        builder.setMessage("Do you want to reject leave?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                showDescriptionDialog(leave, 1);
            }
        }).setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Same flow, with action 2, which posts to the cancel endpoint.
     */
    @Override
    public void onCancel(Object leaveList) {

        final LeaveList leave = (LeaveList) leaveList;

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Alert!");
        builder.setMessage("Do you want to cancel leave?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                showDescriptionDialog(leave, 2);
            }
        }).setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Left empty, so a connection error from ApiTask shows nothing and the note dialog stays open.
     */
    @Override
    public void onNetConnectionError() {

    }

    /**
     * Handles ApiTask's text reply for the last submitted action. The literal "Failed" keeps the
     * note dialog open with a retry message so the user can submit again. Any other text is shown
     * as it is, the dialog closes and the list reloads.
     */
    @Override
    public void onResponse(String result) {

        Log.e("Response=>",result);

        switch (pendingAction){
            case 0: // Approve

                // Ends with no message when no note dialog has been created yet.
                if(descriptionDialog==null){
                    return;
                }

                if(result.equals("Failed")) {
                    AppUtils.showMessage(getContext(),getString(R.string.try_again));
                }else {
                    AppUtils.showMessage(getContext(),result);
                    descriptionDialog.dismiss();
                    loadLeaveList();
                }



                break;
            case 1: // Reject

                if(result.equals("Failed")) {
                    AppUtils.showMessage(getContext(),getString(R.string.try_again));
                }else {

                    AppUtils.showMessage(getContext(),result);
                    descriptionDialog.dismiss();
                    loadLeaveList();
                }


                break;

            case 2: // Cancel

                if(result.equals("Failed")) {
                    AppUtils.showMessage(getContext(),getString(R.string.try_again));
                }else {

                    AppUtils.showMessage(getContext(),result);
                    descriptionDialog.dismiss();
                    loadLeaveList();
                }

                break;

            // For any pendingAction other than 0 to 2, only the exact text "Leave Request created
            // successfully" counts as success; it closes the last prompt and reloads.
            default:

                if(result.equals("Leave Request created successfully")){
                    AppUtils.showMessage(getContext(),"Leave Request created successfully");
                    alertDialog.dismiss();
                    loadLeaveList();
                }else{
                    AppUtils.showMessage(getContext(),getString(R.string.try_again));
                }

                break;

        }

    }

    /**
     * Stops the spinner at once rather than when loading ends; the rows change when the Retrofit
     * call returns.
     */
    @Override
    public void onRefresh() {
        swipeToRefresh.setRefreshing(false);
        loadLeaveList();
    }
}

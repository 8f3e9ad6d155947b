/*
 * Lets the user look up clients by name on the server and open one for editing. The search text is
 * typed into a dialog that opens on start and again when the hint field is touched. A trimmed
 * entry of four or more characters goes to searchClients, which sends an asynchronous request and
 * passes the result, or an empty list on any failure, to showResults. showResults rebuilds the
 * adapter each time, and row clicks come back through onClickClientEdit. Every search sends the
 * company and employee ids read in onCreate.
 */
package com.mirirex.module.activity.addclient;

import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.mirirex.R;
import com.mirirex.module.adapter.ClientListAdapter;
import com.mirirex.module.adapter.datamodel.Location;
import com.mirirex.module.adapter.datamodel.User;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;
import com.wang.avi.AVLoadingIndicatorView;

import utils.AppUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;

public class SearchClientsActivity extends AppCompatActivity implements SearchView.OnQueryTextListener, ClientListAdapter.onClientClick {
    @BindView(R.id.aviLoader)
    AVLoadingIndicatorView aviLoader;
    @BindView(R.id.lblDataNotFound)
    TextView lblDataNotFound;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mTextViewClear)
    TextView mTextViewClear;
    @BindView(R.id.mTextViewBackArrow)
    TextView mTextViewBackArrow;
    @BindView(R.id.mEditTextSearchHint)
    TextView mEditTextSearchHint;
    /**
     * Holds only the latest dialog; each showSearchDialog call replaces it with a new one.
     */
    Dialog searchDialog;
    /**
     * Built once in onCreate from the shared Retrofit instance.
     */
    ApiInterface apiService;
    String companyId;
    String empId;

    /**
     * Replaces the list's adapter and layout manager with new ones over the given results, and
     * shows the not-found label when they are empty.
     */
    private void showResults(ArrayList<Location> search) {
        lblDataNotFound.setVisibility(search.isEmpty() ? View.VISIBLE : View.GONE);
        ClientListAdapter clientListAdapter = new ClientListAdapter(this, search, this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(clientListAdapter);
    }


    public void searchClients(String search) {

        Call<User> userListCall;
        // The request body carries the stored company and employee ids, the search text and an
        // empty status.
        Response req = new Response();
        req.setCompanyId(companyId);
        req.setEmpId(empId);
        req.setSearch(search);
        req.setStatus("");

        userListCall = apiService.getClientsBySearch(req);
        // On Android, Retrofit runs the call off the main thread and delivers both callbacks on
        // the main thread, so they may update views.
        userListCall.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, retrofit2.Response<User> response) {
                ArrayList<Location> locationArrayList;
                // A reply with no body or no list shows the same way as a search with no matches.
                if (response.body() != null) {
                    locationArrayList = response.body().getLocationArrayList();
                    if (locationArrayList == null) {
                        locationArrayList = new ArrayList<>();
                    }
                } else {
                    locationArrayList = new ArrayList<>();
                }

                showResults(locationArrayList);
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                // A network failure also looks to the user like a search with no matches.
                ArrayList<Location> locationArrayList = new ArrayList<>();
                showResults(locationArrayList);

            }
        });


    }

    /**
     * Opens a dialog at the top of the screen for the search text. Back and outside touches cannot
     * dismiss it, so only Cancel, Save or a valid keyboard search close it.
     */
    public void showSearchDialog() {

        searchDialog = new Dialog(this);
        searchDialog.setContentView(LayoutInflater.from(this).inflate(R.layout.search_dialog, null, false));
        searchDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        searchDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        searchDialog.getWindow().getAttributes().gravity = Gravity.TOP;
        searchDialog.setCancelable(false);
        searchDialog.show();


        Button btnSave = (Button) searchDialog.findViewById(R.id.btnSave);
        Button btnCancel = (Button) searchDialog.findViewById(R.id.btnCancel);
        final EditText searchEditText = (EditText) searchDialog.findViewById(R.id.mEdiTextSearchClient);

        // Prefills the dialog with the text last shown in the hint field.
        String searchFetch = mEditTextSearchHint.getText().toString().trim();
        if (searchFetch != "") {
            searchEditText.setText(searchFetch);
        }
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search runs the same checks as Save but leaves the hint field
                // unchanged. Trace: "Jo" gives the length toast, while "John" (4 characters) runs
                // the search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    {
                        String searchMsg = searchEditText.getText().toString().trim();
                        if (searchMsg.equals("")) {
                            AppUtils.showToast(SearchClientsActivity.this, "Enter client name.");
                        } else if (searchMsg.length() >= 4) {
                            searchClients(searchMsg);
                            searchDialog.dismiss();
                        } else {
                            AppUtils.showToast(SearchClientsActivity.this, "Character should be greater than 4");
                        }
                        // Every search press is consumed, valid or not, so the keyboard does not
                        // act on it further.
                        return true;
                    }
                } else {
                    return false;
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchDialog.dismiss();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String searchMsg = searchEditText.getText().toString().trim();
                if (searchMsg.equals("")) {
                    AppUtils.showToast(SearchClientsActivity.this, "Enter client name.");
                } else if (searchMsg.length() >= 4) {
                    searchClients(searchMsg);
                    // Save also copies the text into the hint field, which prefills the next
                    // dialog.
                    mEditTextSearchHint.setText(searchMsg);
                    searchDialog.dismiss();
                } else {
                    AppUtils.showToast(SearchClientsActivity.this, "Character should be greater than 4");
                }
            }
        });
    }

    @OnClick({R.id.mTextViewClear, R.id.mTextViewBackArrow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mTextViewBackArrow:
                onBackPressed();
                break;
            case R.id.mTextViewClear:
                mEditTextSearchHint.setText("");
                break;
        }

    }

    @Override
    public void onClickClientEdit(String companyId, String locationID, String latitude, String longitude, final String imageUrl) {

        Intent in = new Intent(SearchClientsActivity.this, UpdateClientActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("companyId", companyId);
        bundle.putString("locationId", locationID);
        bundle.putString("lat", latitude);
        bundle.putString("lng", longitude);
        bundle.putString("cardImage", imageUrl);
        in.putExtras(bundle);
        startActivity(in);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_clients);
        ButterKnife.bind(this);
        apiService = ApiClient.getRetrofit().create(ApiInterface.class);


        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Search Clients".toUpperCase());
        // Shows the up arrow, which onOptionsItemSelected handles as back.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Both are read as Strings and sent with every search.
        companyId = (String) AppUtils.getPreference(SearchClientsActivity.this, "COMPANY_ID", 2);
        empId = (String) AppUtils.getPreference(SearchClientsActivity.this, "USER_ID", 2);
        aviLoader.hide();
        mTextViewClear.setVisibility(View.GONE);
        // The dialog opens at once, so the screen starts by asking for a search.
        showSearchDialog();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        try {
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.search_bar, menu);
            // Retrieve the SearchView and plug it into SearchManager
            final SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            final MenuItem searchItem = menu.findItem(R.id.action_search);
            if (searchItem != null) {
                SearchView searchView = (SearchView) searchItem.getActionView();
                searchView.setFitsSystemWindows(true);
                searchView.setOnQueryTextListener(this);
                searchView.setQueryHint("Search....");
                EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
                searchEditText.setHint("Search..");
                searchEditText.setHintTextColor(Color.DKGRAY);
                searchEditText.setBackgroundColor(getResources().getColor(R.color.white));
                searchEditText.setTextColor(getResources().getColor(R.color.color333333));
                View searchEditPlate = searchView.findViewById(R.id.search_plate);
                searchEditPlate.setBackgroundColor(getResources().getColor(R.color.white));
                // Walks the SearchView's child views by position (first child, its third child,
                // that child's second, then its first) to reach the text field; this depends on
                // how the support library lays out SearchView.
                LinearLayout searchEditFrame1 = (LinearLayout) searchView.getChildAt(0);
                LinearLayout searchEditFrame2 = (LinearLayout) searchEditFrame1.getChildAt(2);
                LinearLayout searchEditFrame = (LinearLayout) searchEditFrame2.getChildAt(1);


                AutoCompleteTextView searchTextView = (SearchView.SearchAutoComplete) searchEditFrame.getChildAt(0);
                View v = searchView.findViewById(R.id.search_edit_frame);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    v.setBackgroundColor(getResources().getColor(R.color.white));
                }

                searchItem.isActionViewExpanded();
                searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                    @Override
                    public boolean onMenuItemActionExpand(MenuItem menuItem) {
                        // Expanded gives a white bar to match the white field; collapsed restores
                        // the dashboard colour.
                        toolbar.setBackground(new ColorDrawable(getResources().getColor(R.color.white)));
                        return true;
                    }

                    @Override
                    public boolean onMenuItemActionCollapse(MenuItem item) {
                        toolbar.setBackground(new ColorDrawable(getResources().getColor(R.color.dashboard_content_color)));
                        return true;
                    }


                });
                searchTextView.setHintTextColor(getResources().getColor(R.color.color333333));
                searchTextView.setTextColor(getResources().getColor(R.color.color333333));
                ImageView searchIcon = (ImageView) searchView.findViewById(R.id.search_button);
                searchIcon.setImageResource(R.drawable.ic_search_white_24dp);
                ImageView searchClose = (ImageView) searchView.findViewById(R.id.search_close_btn);
                searchClose.setImageResource(R.drawable.ic_close_black_24dp);
                AppUtils.setImageTint(SearchClientsActivity.this, searchClose, R.color.color333333);

                // Connects the view to the searchable configuration declared for this activity.
                searchView.setSearchableInfo(searchManager
                        .getSearchableInfo(getComponentName()));

            }
        } catch (Resources.NotFoundException ne) {
            ne.printStackTrace();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            // The up arrow enabled in onCreate acts like back.
            if (id == android.R.id.home) {
                onBackPressed();
                return true;
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Both query listeners do nothing and return false, since searching goes through the
        // dialog; submit is left to the SearchView's default handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {

        return false;

    }


    @OnTouch({R.id.mEditTextSearchHint})
    public boolean onTeamSelect(View v, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.mEditTextSearchHint:
                    showSearchDialog();
                    break;

            }
        }

        return false;
    }


}

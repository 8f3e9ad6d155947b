/*
 * Shows a client list for a chosen letter, loads further pages as the user scrolls down, supports
 * swipe-to-refresh, and opens the search, add and edit screens. A letter tap or a refresh clears
 * the list, swaps in a fresh ClientListModel and asks for page 1, and the bottom scroll listener
 * asks for the next page. Each reply comes back through clientList, which appends it, raises the
 * shared page counter and clears the loading flag. Three paths share the paging state (pageNumber,
 * loading, previousTotal and alphaFetchPending), so their resets have to stay in step.
 */
package com.mirirex.module.activity.addclient;

import android.content.Intent;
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
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.adapter.AlphabetsAdapter;
import com.mirirex.module.adapter.ClientListAdapter;
import com.mirirex.module.adapter.datamodel.Alphabets;
import com.mirirex.module.adapter.datamodel.Location;
import com.mirirex.module.commom.LockableViewPager;
import com.mirirex.mvp.model.ClientListModel;
import com.wang.avi.AVLoadingIndicatorView;

import utils.AppUtils;

import app.mvp.view.LocationCallback;

import java.util.ArrayList;

/**
 * Serves as the model's reply callback (clientList), the refresh listener, the row edit callback,
 * the search text listener and the letter bar callback (onAlphaSelect).
 */
public class ListFragment extends Fragment implements LocationCallback, SwipeRefreshLayout.OnRefreshListener, ClientListAdapter.onClientClick, SearchView.OnQueryTextListener, AlphabetsAdapter.onTab{
    /**
     * Static, so one counter serves every instance and outlives the fragment. A letter tap sets it
     * to 1 and sends page 1; that reply raises it to 2, so the next scroll request sends "2", and
     * so on.
     */
    static int pageNumber = 1;
    /**
     * Written by the paging scroll listener on each scroll; totalItemCount holds the last visible
     * adapter position, not the item count.
     */
    int firstVisibleItem, visibleItemCount, totalItemCount;
    /**
     * Created in onActivityCreated; the paging scroll listener reads the visible positions from
     * it.
     */
    LinearLayoutManager layoutManager;
    RecyclerView.LayoutManager alphabetsLayoutManager;
    /**
     * Null until the first letter tap; onRefresh does nothing without it, and each page request
     * sends its letter.
     */
    private Alphabets selectedAlphabet;
    private View rootView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private ClientListModel clientModel;
    private String userId;
    private String companyId;
    @BindView(R.id.recyclerViewAlphabets)
    RecyclerView recyclerViewAlphabets;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lblDataNotFound)
    TextView lblDataNotFound;
    ClientListAdapter clientAdapter;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.aviLoader)
    AVLoadingIndicatorView aviLoader;

    private int previousTotal = 0; // The total number of items in the dataset after the last load
    private boolean loading = true; // True if we are still waiting for the last set of data to load.
    private int visibleThreshold = 5; // The minimum amount of items to have below your current scroll position before loading more.
    /**
     * Handed to the client adapter in onActivityCreated; clientList appends each reply here and
     * then notifies that adapter, and the search text handler scans it.
     */
    ArrayList<Location> locations = new ArrayList<>();
    /**
     * Static: a letter tap sets it, the next delivered reply clears it, and other code reads it
     * through isAlphabetSelected.
     */
    public static boolean alphabetSelected;
    /**
     * Set by a letter tap so the scroll listener sends no request of its own while that letter's
     * page 1 is awaited; only the scroll listener clears it, once it sees the last visible
     * position pass previousTotal.
     */
    private boolean alphaFetchPending = false;
    /**
     * Counts the lists started by a letter or a refresh. A reply to a request of an earlier list
     * is dropped, so it cannot land in the cleared list.
     */
    private int listRequest = 0;
    public ListFragment() {
        // Required empty public constructor
    }

    /**
     * Builds a horizontal letter bar, passing this fragment as each callback the adapter takes;
     * runs on every resume and replaces the previous adapter.
     */
    private void setupAlphabets(ArrayList<Alphabets> alphabetsList) {
        AlphabetsAdapter alphabetsAdapter = new AlphabetsAdapter(getContext(), alphabetsList, this, this);
        alphabetsLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewAlphabets.setLayoutManager(alphabetsLayoutManager);
        recyclerViewAlphabets.setAdapter(alphabetsAdapter);
    }


    /**
     * Shows the not-found label only when the given list is empty; the list itself is left alone.
     */
    private void updateEmptyState(ArrayList<Location> clientList) {
        lblDataNotFound.setVisibility(clientList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** A model whose replies are delivered only while no later letter or refresh has started a list. */
    private ClientListModel newListModel() {
        // Pre-increment and capture: after two letter taps the first model holds 1 while
        // listRequest is 2, so its late reply fails the check below.
        final int request = ++listRequest;
        return new ClientListModel(locationList -> {
            if (request == listRequest) clientList(locationList);
        });
    }

    public static boolean isAlphabetSelected(){
        return alphabetSelected;
    }
    /**
     * Lets the swipe-to-refresh gesture start only while the list is scrolled to its top.
     */
    private void setupSwipeScrolling() {
        try {
            recyclerView.setNestedScrollingEnabled(false);
            // This listener is kept apart from those added with addOnScrollListener, so both it
            // and the paging listener run on each scroll.
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int firstVisPos = 0;
                    if (recyclerView != null && recyclerView.getChildCount() != 0) {
                        // Top of the first attached row relative to the list; it turns negative
                        // once that row is partly scrolled off, which disables refresh so a
                        // downward pull scrolls the list instead.
                        firstVisPos = recyclerView.getChildAt(0).getTop();
                    }
                    mSwipeRefreshLayout.setEnabled(firstVisPos >= 0);
                }
            });
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Called because onCreateView sets setHasOptionsMenu(true); onOptionsItemSelected handles
        // the items of this menu.
        menuInflater.inflate(R.menu.un_searchable_view, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.layout_list_view, container, false);
        ButterKnife.bind(this, rootView);
        setHasOptionsMenu(true);

        // Read as Strings and sent with every list request.
        userId = (String) AppUtils.getPreference(getContext(), "USER_ID", 2);
        companyId = (String) AppUtils.getPreference(getContext(), "COMPANY_ID", 2);

        // This first model hands its replies straight to clientList with no request check; a
        // letter tap or refresh replaces it with a checked one from newListModel.
        clientModel = new ClientListModel(this);
        AppUtils.getPreference(getContext(), "COMPANY_TYPE", 1);


        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Stays up until clientList hides it on the first reply.
        aviLoader.show();
        lblDataNotFound.setVisibility(View.GONE);
        setupSwipeScrolling();
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each case opens another screen; neither returns, so the event still goes to super.
        switch (item.getItemId()) {
            case R.id.action_search: {
                Intent in = new Intent(getContext(), SearchClientsActivity.class);
                startActivity(in);
                break;
            }
            case R.id.action_add_new_client: {
                Intent in = new Intent(getContext(), AddNewClientActivity.class);
                startActivity(in);
            }
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the letter bar from the current model on each resume, the first included, so
        // the bar exists before any tap.
        setupAlphabets(clientModel.getAlphabets());

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        final TabLayout tabLayout=(TabLayout)getActivity().findViewById(R.id.tabs);
        final LockableViewPager lockableViewPager=(LockableViewPager)getActivity().findViewById(R.id.viewPager);
        Toolbar toolbar=(Toolbar)getActivity().findViewById(R.id.toolbar);
        Toolbar toolbarAnimation=(Toolbar)getActivity().findViewById(R.id.toolbar_animation);
        AppBarLayout appBarLayout=(AppBarLayout)getActivity().findViewById(R.id.appbar);

        // Lazy Loading From Bottom
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public
            void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                ListFragment.this.visibleItemCount = recyclerView.getChildCount();
                ListFragment.this.totalItemCount = ListFragment.this.layoutManager.findLastVisibleItemPosition();
                ListFragment.this.firstVisibleItem = ListFragment.this.layoutManager.findFirstVisibleItemPosition();

                if (ListFragment.this.loading) {
                    // While a request is out, rows showing past the last recorded position count
                    // as loaded, which ends the wait and records the new position.
                    if (ListFragment.this.totalItemCount > ListFragment.this.previousTotal) {
                        ListFragment.this.loading = false;
                        alphaFetchPending = false;
                        ListFragment.this.previousTotal = ListFragment.this.totalItemCount;
                    }
                }

                if (!ListFragment.this.loading) {
                    // Trace: 6 children, last visible position 14, first visible 9: 14 - 6 = 8 is
                    // at most 9 + 5 = 14, so a page is requested.
                    if ((ListFragment.this.totalItemCount - ListFragment.this.visibleItemCount) <= (ListFragment.this.firstVisibleItem + ListFragment.this.visibleThreshold)) {
                        //Loading Data from server

                        if (!alphaFetchPending) {
                            progressBar.setVisibility(View.VISIBLE);
                            clientModel.getClientList("2", userId, companyId, selectedAlphabet.getAlphabets(), "0", "", String.valueOf(pageNumber));

                        }

                        // Set even when the request was skipped, so the next one waits for
                        // clientList or new rows.
                        loading = true;


                    }
                }

            }
        });
    }

    @Override
    public void clientList(ArrayList<Location> locationList) {
        try {
            alphabetSelected = false;
            mSwipeRefreshLayout.setRefreshing(false);
            aviLoader.hide();
            locations.addAll(locationList);
            clientAdapter.notifyDataSetChanged();
            progressBar.setVisibility(View.GONE);
            loading = false;
            pageNumber = pageNumber + 1;
            updateEmptyState(locations);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        TabLayout tabLayout = (TabLayout) getActivity().findViewById(R.id.tabs);
        // The adapter gets locations, the list clientList fills and then notifies it about.
        clientAdapter = new ClientListAdapter(getContext(), locations, this);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(clientAdapter);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAlphaSelect(Object alphabet, int position) {
        pageNumber = 1;
        previousTotal = 0;
        alphabetSelected = true;
        alphaFetchPending = true;
        lblDataNotFound.setVisibility(View.GONE);
        aviLoader.show();
        selectedAlphabet = (Alphabets) alphabet;
        // Cleared before the request, so page 1 of the new letter fills an empty list.
        clientAdapter.clear();
        clientModel = newListModel();
        clientModel.getClientList("1", userId, companyId, selectedAlphabet.getAlphabets(), "0", "", String.valueOf(pageNumber));
    // Keeps the tapped letter in view in the bar.
    recyclerViewAlphabets.scrollToPosition(position);
    }

    @Override
    public void onClickClientEdit(String companyId, String locationID, String latitude, String longitude, final String imageUrl) {

        Intent in = new Intent(getContext(), UpdateClientActivity.class);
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
    public boolean onQueryTextSubmit(String query) {

        // Returning false leaves the submit to the SearchView's default handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {

        if (locations != null) {
            ArrayList<Location> matches = new ArrayList<>();
            // Empty query: the label follows the whole loaded list.
            if (query.equals("")) {
                updateEmptyState(locations);
            } else {
                for (Location model : locations) {
                    String title = model.getName().toLowerCase();

                    if (title.contains(query.toLowerCase()) ) {
                        matches.add(model);
                    }
                }
                updateEmptyState(matches);
            }
        }

        return false;

    }

    @Override
    public void onRefresh() {
        try{

        pageNumber = 1;
        lblDataNotFound.setVisibility(View.GONE);

        // The host is cast to ClientActivity; a host of another type throws here, and the catch
        // logs it.
        if (((ClientActivity) getActivity()).getSelectedTab() == 0 ) {
            if(selectedAlphabet != null){
                aviLoader.show();
                previousTotal = 0;
                clientAdapter.clear();
                clientModel = newListModel();
                // The first argument differs by trigger: "3" here, "1" for a letter tap, "2" for a
                // scroll page.
                clientModel.getClientList("3", userId, companyId, selectedAlphabet.getAlphabets(), "0", "", String.valueOf(pageNumber));
            }
        }

        mSwipeRefreshLayout.setRefreshing(false);
    } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }


}

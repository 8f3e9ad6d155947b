/*
 * Shows a strip of letters and a list of client visits inside a tabbed host activity, and opens
 * visit details or a new-client screen from it. Choosing a letter, pulling to refresh or selecting
 * tab position 1 asks ClientVisitsModel for that letter's list. The model was given this fragment
 * as its ClientVisitCallback, and setClientVisits is where lists come back to be stored and shown.
 * The search box filters the stored list by name on every keystroke without a new request. Setup
 * order matters: onCreateView creates the model and binds views, then onViewCreated finds the
 * host's tabs, toolbars, pager and app bar that the menu and onResume code use.
 */
package com.mirirex.module.activity.addclient;

import android.app.SearchManager;
import android.content.Context;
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
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.adapter.AlphabetsAdapter;
import com.mirirex.module.adapter.AlphabetsAdapter1;
import com.mirirex.module.adapter.ClientVisitAdapter;
import com.mirirex.module.adapter.datamodel.Alphabets;
import com.mirirex.module.adapter.datamodel.ClientVisit;
import com.mirirex.module.commom.LockableViewPager;
import com.mirirex.mvp.model.ClientVisitsModel;
import com.wang.avi.AVLoadingIndicatorView;

import app.mvp.view.ClientVisitCallback;
import utils.AppUtils;

import java.util.ArrayList;

/**
 * Handles several event sources at once: model results, pull-to-refresh, detail taps from
 * ClientVisitAdapter, search text, and letter choices through onAlphaSelect, which loadAlphabets
 * wires in by passing this to AlphabetsAdapter1.
 */
public class VisitDataFragment extends Fragment implements
        ClientVisitCallback,
        SwipeRefreshLayout.OnRefreshListener,
        ClientVisitAdapter.OnDetailsClick,
        SearchView.OnQueryTextListener,
        AlphabetsAdapter.onTab,
        AlphabetsAdapter1.onTab {

    /**
     * These bound fields are filled by VisitDataFragment_ViewBinding when ButterKnife.bind runs in
     * onCreateView, so they are null before that point.
     */
    @BindView(R.id.lblDataNotFound)
    TextView lblDataNotFound;
    @BindView(R.id.aviLoader)
    AVLoadingIndicatorView aviLoader;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerViewAlphabets)
    RecyclerView recyclerViewAlphabets;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    /**
     * Created in onCreateView with this fragment as its callback, then used by onViewCreated,
     * letter selection, refresh and tab selection.
     */
    private ClientVisitsModel clientVisitsModel;
    View rootView;
    /**
     * Read once from preferences under "USER_ID" and "COMPANY_ID" and passed unchanged to every
     * getClientList call.
     */
    String userId, companyId;
    /**
     * Full list from the last setClientVisits call; search filtering reads it but never replaces
     * it, and it stays null until the first result arrives.
     */
    private ArrayList<ClientVisit> clientVisits;
    private TabLayout tabLayout;
    private AppBarLayout appBar;
    private Toolbar toolbar, animationToolbar;
    private LockableViewPager viewPager;
    /**
     * Last letter chosen; while it is null, refresh and tab selection send no request.
     */
    private Alphabets selectedAlphabet;
    /**
     * Kept so onPause can remove exactly the listener that onResume added.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;
    RecyclerView.LayoutManager alphabetsLayoutManager;

    /**
     * Builds a new adapter and horizontal layout manager on each call, handing this fragment to
     * the adapter as its onTab listener.
     */
    private void loadAlphabets(ArrayList<Alphabets> alphabetsLists) {
        AlphabetsAdapter1 adapter = new AlphabetsAdapter1(getContext(), alphabetsLists, this);
        alphabetsLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewAlphabets.setLayoutManager(alphabetsLayoutManager);
        recyclerViewAlphabets.setAdapter(adapter);
    }

    /**
     * Replaces the adapter instead of updating it, so it works the same for the full list and a
     * filtered one; an empty list shows lblDataNotFound and any other list hides it.
     */
    private void showClientVisits(ArrayList<ClientVisit> clientVisits) {
        lblDataNotFound.setVisibility(clientVisits.isEmpty() ? View.VISIBLE : View.GONE);
        ClientVisitAdapter adapter = new ClientVisitAdapter(getContext(), clientVisits, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    /***
     * RECYCLER VIEW SCROLL EVENT
     */
    private void setupScrollListener() {
        try {
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Pull-to-refresh stays enabled only while the first visible row's top is at
                    // or below the list's top edge. Example: after scrolling, a first row at top
                    // -40 disables it; an empty list counts as 0 and keeps it enabled.
                    int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                    swipeToRefresh.setEnabled(topRowVerticalPosition >= 0);
                }
            });
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /***
     * FOR SEARCHING
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates client_menu and looks up the search and add items by id; all search setup below
        // runs only if the search item exists.
        inflater.inflate(R.menu.client_menu, menu);
        SearchManager searchManager =
                (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        final MenuItem addMenuItem = menu.findItem(R.id.action_add_new_client);

        if (null != searchMenuItem) {
            // The back arrow on the animated search toolbar closes the search toolbar through
            // AppUtils.
            animationToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.closeSearchToolbar(getContext(), toolbar, animationToolbar);
                }
            });

            final SearchView searchView = (SearchView) searchMenuItem.getActionView();
            searchView.setFitsSystemWindows(true);
            // Each change in the search text goes to this fragment's onQueryTextChange.
            searchView.setOnQueryTextListener(this);
            searchView.setQueryHint(getString(R.string.lbl_search));

            // Restyles the search field and its plate with a white background, dark text and a
            // dark gray hint.
            EditText searchPlate = (EditText) searchView.findViewById(R.id.search_src_text);
            searchPlate.setHint(getString(R.string.lbl_search));
            searchPlate.setHintTextColor(Color.DKGRAY);
            searchPlate.setBackgroundColor(getResources().getColor(R.color.white));
            searchPlate.setTextColor(getResources().getColor(R.color.color333333));
            View searchPlateView = searchView.findViewById(R.id.search_plate);
            searchPlateView.setBackgroundColor(getResources().getColor(R.color.white));

            //Getting the 'AutoCompleteTextView' from the SearchView's nested layouts
            AutoCompleteTextView searchAutoCompleteTextView = (SearchView.SearchAutoComplete) ((LinearLayout) ((LinearLayout) ((LinearLayout) searchView.getChildAt(0))
                    .getChildAt(2)).getChildAt(1)).getChildAt(0);

            //Getting the search box by its resource id 'search_edit_frame'
            View searchBoxEditFrame = searchView.findViewById(R.id.search_edit_frame);

            //Updating the search box background
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                searchBoxEditFrame.setBackgroundColor(getResources().getColor(R.color.white));
            }

            // Expanding search hides the add item, locks pager swiping, whitens the toolbar, hides
            // the tabs and then animates the search toolbar in; collapsing undoes each of these
            // steps, animating before it shows the tabs again.
            searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    addMenuItem.setVisible(true);
                    viewPager.setSwipeAble(true);
                    toolbar.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.dashboard_content_color)));
                    AppUtils.animateSearchToolbar(getContext(), toolbar, animationToolbar, appBar, false);
                    AppUtils.setTabLayoutVisible(getContext(), tabLayout, true);
                    return true;
                }

                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    addMenuItem.setVisible(false);
                    viewPager.setSwipeAble(false);
                    toolbar.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.white)));
                    AppUtils.setTabLayoutVisible(getContext(), tabLayout, false);
                    AppUtils.animateSearchToolbar(getContext(), toolbar, animationToolbar, appBar, true);
                    return true;
                }
            });

            searchAutoCompleteTextView.setHintTextColor(getResources().getColor(R.color.color333333));
            searchAutoCompleteTextView.setTextColor(getResources().getColor(R.color.color333333));
            ImageView searchButton = (ImageView) searchView.findViewById(R.id.search_button);
            searchButton.setImageResource(R.drawable.ic_search_white_24dp);
            ImageView button = (ImageView) searchView.findViewById(R.id.search_close_btn);
            button.setImageResource(R.drawable.ic_close_black_24dp);
            AppUtils.setImageTint(getContext(), button, R.color.color333333);
            // Connects the search view to the host activity's searchable configuration through
            // SearchManager.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before the try block, because it shows aviLoader and sets listeners
        // on the bound views.
        rootView = inflater.inflate(R.layout.layout_list_view, container, false);
        ButterKnife.bind(this, rootView);
        // Any failure during setup is logged and the view is still returned, so the steps after
        // the failing one are skipped.
        try {
            clientVisitsModel = new ClientVisitsModel(this);
            userId = (String) AppUtils.getPreference(getContext(), "USER_ID", 2);
            companyId = (String) AppUtils.getPreference(getContext(), "COMPANY_ID", 2);
            AppUtils.getPreference(getContext(), "COMPANY_TYPE", 1);
            // The loader stays visible until setClientVisits hides it.
            aviLoader.show();
            swipeToRefresh.setOnRefreshListener(this);
            lblDataNotFound.setVisibility(View.GONE);
            setupScrollListener();
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true);
        Log.e("Method", "OnCreateView");
        return rootView;
    }

    /***
     * ADD CLIENT
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Opens AddNewClientActivity, but still hands the item to super, so it is not reported as
        // consumed here.
        if (id == R.id.action_add_new_client) {
            Intent addClientIntent = new Intent(getContext(), AddNewClientActivity.class);
            startActivity(addClientIntent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("method ", "OnResume");
        try {
            // A listener is added each time this method runs. Only onTabSelected acts: when the tab position is 1
            // and a letter is chosen, it reloads that letter's list.
            tabSelectedListener = new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab.getPosition() == 1)
                        if (null != selectedAlphabet)
                            clientVisitsModel.getClientList(userId, companyId, selectedAlphabet.getAlphabets(), "0", "", "");
                }
            };
            // Paired with the removal in onPause, so repeated resumes do not stack listeners on
            // the shared TabLayout.
            tabLayout.addOnTabSelectedListener(tabSelectedListener);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // tabLayout is null if onViewCreated never ran, and the listener is null if onResume
        // failed before assigning it.
        if (null != tabLayout && null != tabSelectedListener) {
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
            tabSelectedListener = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("Method", "onStart");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These views belong to the host activity's layout, so this fragment depends on it
        // containing views with these ids; the menu and tab code below use them.
        tabLayout = (TabLayout) getActivity().findViewById(R.id.tabs);
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        animationToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_animation);
        viewPager = (LockableViewPager) getActivity().findViewById(R.id.viewPager);
        appBar = (AppBarLayout) getActivity().findViewById(R.id.appbar);

        // Relies on clientVisitsModel having been created in onCreateView.
        loadAlphabets(clientVisitsModel.getAlphabets());
    }

    /***
     * ON TAB SELECT
     */
    @Override
    public void onAlphaSelect(Object selectedObject, int sectionPosition) {
        // Stores the choice so refresh and tab selection can repeat the same request, then asks
        // for that letter's list at once.
        selectedAlphabet = ((Alphabets) selectedObject);
        if (null != selectedAlphabet) {
            clientVisitsModel.getClientList(userId, companyId, selectedAlphabet.getAlphabets(), "0", "", "");
        }
    }

    @Override
    public void onDetails(String companyId, String locationId, String companyName) {
        try {
            Intent mIntent = new Intent(getContext(), VisitDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("companyId", companyId);
            bundle.putString("locationId", locationId);
            bundle.putString("companyName", companyName);
            mIntent.putExtras(bundle);
            startActivity(mIntent);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returns false so SearchView applies its default submit handling; filtering already
        // happens as the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Matching is a case-insensitive substring test on getName. Example: "ac" keeps "Acme" and
        // "Pacific" but drops "Zenith". Empty text restores the full list, and nothing happens
        // before the first result.
        if (null != clientVisits) {
            if (newText.equals("")) {
                showClientVisits(clientVisits);
            } else {
                ArrayList<ClientVisit> filteredModelList = new ArrayList<>();
                for (int i = 0; i < clientVisits.size(); i++) {
                    String name = clientVisits.get(i).getName().toLowerCase();
                    if (name.contains(newText.toLowerCase())) {
                        filteredModelList.add(clientVisits.get(i));
                    }
                }
                showClientVisits(filteredModelList);
            }
        }
        return false;
    }

    @Override
    public void onRefresh() {
        try {
            // The swipe spinner is stopped at once and aviLoader shows progress instead; with no
            // letter chosen, nothing is requested and no loader appears.
            swipeToRefresh.setRefreshing(false);
            if (null != selectedAlphabet) {
                aviLoader.show();
                clientVisitsModel.getClientList(userId, companyId, selectedAlphabet.getAlphabets(), "0", "", "");
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    @Override
    public void setClientVisits(ArrayList<ClientVisit> clientVisitModels) {
        try {
            aviLoader.hide();
            // Keeps the full list for search filtering; showClientVisits afterwards sets the
            // label's final visibility from whether the list is empty.
            clientVisits = clientVisitModels;
            swipeToRefresh.setRefreshing(false);
            if (clientVisitModels.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
                lblDataNotFound.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                lblDataNotFound.setVisibility(View.VISIBLE);
            }
            showClientVisits(clientVisitModels);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.e("OnAttach", "onAttach");
    }

}

/*
 * Shows a per-employee performance report for one day picked on a horizontal calendar and lets the
 * user filter the list by name from a toolbar search view. Picking a date stores it as both ends
 * of the range and asks EmployeeReportModel for that day's report. The model answers through the
 * EmployeeReportCallback methods, and setReports keeps the full result list that the search filter
 * later narrows. onResume repeats the request for the stored day, or for today before any day is
 * picked, so the list is refreshed each time the fragment comes back to the foreground.
 */
package com.mirirex.module.activity.reports.employeereport;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.activity.reports.km_report.fragment.KmReportItem;
import com.mirirex.module.adapter.EmployeePerformanceReportAdapter;
import com.mirirex.module.adapter.datamodel.EmployeeReport;
import com.mirirex.module.commom.LockableViewPager;
import com.mirirex.mvp.model.EmployeeReportModel;
import com.wang.avi.AVLoadingIndicatorView;

import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener;

import devs.mulham.horizontalcalendar.HorizontalCalendar;
import devs.mulham.horizontalcalendar.HorizontalCalendarView;

import utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.mvp.view.EmployeeReportCallback;

/**
 * Acts as both the report model's callback and the search view's query listener, so results and
 * filter text arrive at the same object that holds the unfiltered list.
 */
public class EmployeeDailyReportFragment extends Fragment implements EmployeeReportCallback,SearchView.OnQueryTextListener {

    private View rootView;
    /**
     * Created in onCreateView with this fragment as its callback, so it must exist before onResume
     * or a date selection calls getReport.
     */
    private EmployeeReportModel reportModel;

    @BindView(R.id.calendarView)
    HorizontalCalendarView calendarView;
    @BindView(R.id.aviLoader)
    AVLoadingIndicatorView aviLoader;
    @BindView(R.id.txtDataNotFount)
    TextView txtDataNotFount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layoutContent)
    LinearLayout layoutContent;
    @BindView(R.id.layoutHeaders)
    LinearLayout layoutHeaders;
    HorizontalCalendar calendar;
    /**
     * Both hold the same dd-MM-yyyy string once a date is picked and stay null until then, which
     * is how onResume tells whether to fall back to today.
     */
    String startDate,endDate;
    private TabLayout tabLayout;
    private LockableViewPager viewPager;
    private Toolbar toolbar;
    private Toolbar toolbarAnimation;
    private AppBarLayout appBarLayout;

    private String companyId;
    private String userId;
    /**
     * Holds the latest unfiltered result list; the search filter always reads from it, so
     * filtering never loses rows that a shorter earlier query hid.
     */
    private ArrayList<EmployeeReport> reports = new ArrayList<>();

    private SearchView searchView = null;

    public EmployeeDailyReportFragment() {
        // Required empty public constructor
    }

    /**
     * Builds a new adapter and layout manager on every call rather than updating the old adapter,
     * so each filter keystroke swaps the whole list; the empty-text label reflects the list passed
     * in, which may be a filtered subset.
     */
    private void showReports(ArrayList<EmployeeReport> reports) {
        txtDataNotFount.setVisibility(reports.isEmpty() ? View.VISIBLE : View.GONE);
        EmployeePerformanceReportAdapter reportAdapter = new EmployeePerformanceReportAdapter(getContext(), reports);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(reportAdapter);
    }

    /**
     * The selectable range runs from one month before today to two months after it, because the
     * end date is moved forward by a month twice.
     */
    private void initCalendar(){
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.MONTH, -1);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.MONTH, 1);
        endDate.add(Calendar.MONTH, 1);

        calendar = new HorizontalCalendar.Builder(rootView, R.id.calendarView)
                .range(startDate, endDate)
                .datesNumberOnScreen(5)
                .build();
        calendar.setCalendarListener(new HorizontalCalendarListener() {
            @Override
            public void onCalendarScroll(HorizontalCalendarView calendarView, int dx, int dy) {
            }

            @Override
            public boolean onDateLongClicked(Calendar date, int position) {
                return true;
            }
            // Uses the picked day as both start and end, so each request covers exactly one day.
            @Override
            public void onDateSelected(Calendar date, int position) {
                // The report request expects dates as dd-MM-yyyy in Latin digits.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                System.out.println(sdf.format(date.getTime()));
                 // Storing the day in the fields lets onResume re-request the same day instead of
                 // resetting to today.
                 EmployeeDailyReportFragment.this.startDate=sdf.format(date.getTime());
                 EmployeeDailyReportFragment.this.endDate=sdf.format(date.getTime());
                 reportModel.getReport(companyId,userId,EmployeeDailyReportFragment.this.startDate,EmployeeDailyReportFragment.this.endDate);
                // The loader stays visible until setReports hides it on the model's answer.
                aviLoader.show();
            }
        });
    }

    @Override
    public void setReports(ArrayList<EmployeeReport> reports) {

        this.reports = reports;

        // On an empty result the list and its column headers are hidden so only the not-found
        // label shows; otherwise the reverse, and the list is rebuilt.
        if (reports.isEmpty()) {
            aviLoader.hide();
            txtDataNotFount.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            layoutHeaders.setVisibility(View.GONE);
        } else {
            aviLoader.hide();
            txtDataNotFount.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            layoutHeaders.setVisibility(View.VISIBLE);
            showReports(reports);
        }
    }

    @Override
    public void setKmReports(ArrayList<KmReportItem> reports) {

    }

    /**
     * These views are looked up through getActivity() rather than rootView. The search expand and collapse
     * handlers use them, so they must be set before the menu opens.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These are the activity's shared tabs, pager, toolbars and app bar, not views of this
        // fragment's layout.
        tabLayout = (TabLayout) getActivity().findViewById(R.id.tabs);
        viewPager = (LockableViewPager) getActivity().findViewById(R.id.viewPager);
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        toolbarAnimation = (Toolbar) getActivity().findViewById(R.id.toolbar_animation);
        appBarLayout = (AppBarLayout) getActivity().findViewById(R.id.appbar);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates a menu that also carries an add-client action; that item is hidden so only
        // search shows on this screen.
        inflater.inflate(R.menu.client_menu, menu);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        MenuItem itemClient = menu.findItem(R.id.action_add_new_client);
        itemClient.setVisible(false);
        // All search setup is skipped when the menu has no search item, leaving the other
        // listeners unset.
        if (searchItem != null) {
            toolbarAnimation.setNavigationOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppUtils.closeSearchToolbar(getContext(), toolbar,toolbarAnimation);
                        }
                    });
            searchView = (SearchView) searchItem.getActionView();
            searchView.setFitsSystemWindows(true);
            searchView.setOnQueryTextListener(this);
            searchView.setQueryHint(getString(R.string.lbl_search));
            EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
            searchEditText.setHint(R.string.lbl_search);
            searchEditText.setHintTextColor(Color.DKGRAY);
            searchEditText.setBackgroundColor(getResources().getColor(R.color.white));
            searchEditText.setTextColor(getResources().getColor(R.color.color333333));
            View v = searchView.findViewById(R.id.search_plate);
            v.setBackgroundColor(getResources().getColor(R.color.white));
            // The auto-complete text field is reached by walking fixed child indices of the
            // SearchView's internal layout, so it depends on that layout's structure.
            SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) ((LinearLayout) ((LinearLayout) ((LinearLayout) searchView.getChildAt(0)).getChildAt(2)).getChildAt(1)).getChildAt(0);
            View searchEditFrame=searchView.findViewById(R.id.search_edit_frame);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                searchEditFrame.setBackgroundColor(getResources().getColor(R.color.white));
            }
            // Opening search locks the tabs and pager swiping and switches to the animated white
            // search toolbar; closing search undoes each of these, so the two handlers must stay
            // symmetric.
            searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    AppUtils.setTabsEnabled(getContext(),tabLayout,true);
                    viewPager.setSwipeAble(true);
                    toolbar.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.dashboard_content_color)));
                    AppUtils.animateSearchToolbar(getContext(),toolbar,toolbarAnimation,appBarLayout,false);
                    AppUtils.setTabsEnabled(getContext(),tabLayout,true);
                    return true;
                }
                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    AppUtils.setTabsEnabled(getContext(), tabLayout, false);
                    viewPager.setSwipeAble(false);
                    toolbar.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.white)));
                    AppUtils.setTabsEnabled(getContext(),tabLayout,false);
                    AppUtils.animateSearchToolbar(getContext(), toolbar, toolbarAnimation, appBarLayout, true);
                    return true;
                }
                });
            searchAutoComplete.setHintTextColor(getResources().getColor(R.color.color333333));
            searchAutoComplete.setTextColor(getResources().getColor(R.color.color333333));
            ImageView searchButton = (ImageView) searchView.findViewById(R.id.search_button);
            searchButton.setImageResource(R.drawable.ic_search_white_24dp);
            ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
            closeButton.setImageResource(R.drawable.ic_close_black_24dp);
            AppUtils.setImageTint(getContext(),closeButton,R.color.color333333);
            // Ties the search view to the activity's searchable configuration from the system
            // search service.
            SearchableInfo searchableInfo = searchManager.getSearchableInfo(getActivity().getComponentName());
            searchView.setSearchableInfo(searchableInfo);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

         rootView = inflater.inflate(R.layout.fragment_employee_performance_reprot, container, false);

        ButterKnife.bind(this, rootView);

        // The model gets this fragment as its callback, so results come back through setReports
        // and onNetConnectionError.
        reportModel = new EmployeeReportModel(EmployeeDailyReportFragment.this);
        companyId = (String) AppUtils.getPreference(getContext(), "COMPANY_ID", 2);
        userId = (String) AppUtils.getPreference(getContext(), "USER_ID", 2);

        // The loader is shown here but the first request is sent from onResume, which runs after
        // this method.
        aviLoader.show();

        initCalendar();

        txtDataNotFount.setVisibility(View.GONE);
        // Without this call onCreateOptionsMenu is never invoked and no search view appears.
        setHasOptionsMenu(true);
        return rootView;
    }
    @Override
    public void onNetConnectionError() {
        AppUtils.showMessage(getContext(), getString(R.string.no_internet_connection));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the selected day's report, or today's if no day has been selected yet.
        if (startDate != null && endDate != null) {
            reportModel.getReport(companyId,userId,startDate,endDate);
        } else {
            // Today's date is requested as both ends of the range, matching the single-day
            // requests made on date selection.
            reportModel.getReport(companyId,userId,AppUtils.getCurrentDate(),AppUtils.getCurrentDate());
        }
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    /**
     * Filters by a case-insensitive substring match on each report's name, for example "ann" keeps
     * "Joanna"; empty text restores the full list, and nothing is filtered before the first result
     * arrives.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if (reports != null){
            if (newText.equals("")) {
                showReports(reports);
            } else {
                // This local list shadows the field, so the loop reads the full list through
                // this.reports and collects matches here.
                ArrayList<EmployeeReport> reports = new ArrayList<>();
                for (int i = 0; i < this.reports.size(); i++) {

                    if (this.reports.get(i).getName().toLowerCase().contains(newText.toLowerCase()))
                        reports.add(this.reports.get(i));

                }
                showReports(reports);
            }

        }
        // Returning false leaves the search view's default handling of the text change in place.
        return false;
    }
}

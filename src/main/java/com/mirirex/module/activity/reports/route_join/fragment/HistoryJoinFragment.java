/*
 * Lets the user choose a from-date, a to-date and an employee, then opens JoinHistoryActivity with
 * those three values. onCreateView reads the user and company ids from preferences and asks
 * RoutesListPresenter for the member list, which comes back through onMembersLoaded and fills the
 * RecyclerView. Typing in the name field filters that list, and choosing a row sets employeeId and
 * the shown name. Taps on the date fields open pickers from DatePickerHelper, which report back
 * through onFromDateSet and onToDateSet. Proceed checks both dates before starting the activity.
 */
package com.mirirex.module.activity.reports.route_join.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.activity.reports.route_join.JoinHistoryActivity;
import com.mirirex.module.activity.route.routes.routes_list.RoutesListPresenter;
import com.mirirex.module.activity.route.routes.routes_list.RoutesListView;
import com.mirirex.module.adapter.RouteWayAdapter;
import com.mirirex.module.adapter.datamodel.Members;
import com.mirirex.module.adapter.datamodel.Routes;

import utils.AppUtils;
import utils.DistributorSelectListener;
import picker.DatePickerHelper;
import picker.MemberRouteListener;

import java.util.ArrayList;

public class HistoryJoinFragment extends Fragment implements TextWatcher, View.OnTouchListener, View.OnFocusChangeListener, View.OnClickListener, MemberRouteListener, RoutesListView, DistributorSelectListener {
    @BindView(R.id.mEditTextToDate)
    EditText mEditTextToDate;
    @BindView(R.id.mEdiTextFromDate)
    EditText mEdiTextFromDate;
    @BindView(R.id.mButtonProceed)
    Button mButtonProceed;
    @BindView(R.id.mEditTextEmpName)
    EditText mEditTextEmpName;
    @BindView(R.id.dateContainer)
    LinearLayout dateContainer;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.imgClose)
    ImageView imgClose;
    /**
     * Stays null until onDistributorSelected runs, so Proceed can send a null "id" when no
     * employee was picked.
     */
    private String employeeId;
    DatePickerHelper datePresenter;
    RoutesListPresenter routeListPresenter;
    View rootView;
    String companyId, userId;
    /**
     * Full unfiltered list; null until onMembersLoaded, and onTextChanged does nothing while it is
     * null.
     */
    ArrayList<Members> members;


    public HistoryJoinFragment() {
        // Required empty public constructor
    }

    /**
     * Builds a new adapter and layout manager on every call, passing this fragment as the
     * adapter's listener; the list given here is shown but not stored.
     */
    private void showMembers(ArrayList<Members> members) {

        RouteWayAdapter adapter=new RouteWayAdapter(getContext(),members,this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife.bind must run before any bound field is used below, or those fields are
        // still null.
        rootView = inflater.inflate(R.layout.client_order_report_date_dialog, container, false);
        ButterKnife.bind(this, rootView);
        routeListPresenter = new RoutesListPresenter(this);
        userId=(String)AppUtils.getPreference(getContext(),"USER_ID",2);
        companyId=(String)AppUtils.getPreference(getContext(),"COMPANY_ID",2);
        // The member list is requested here, and the result arrives through onMembersLoaded.
        routeListPresenter.fetchMembers(userId, companyId);
        datePresenter=new DatePickerHelper(getContext(),this);
        mEditTextToDate.setOnTouchListener(this);
        mEdiTextFromDate.setOnTouchListener(this);
        mEditTextEmpName.setOnTouchListener(this);
        mEditTextEmpName.addTextChangedListener(this);
        mEditTextEmpName.setOnFocusChangeListener(this);
        // The close icon and the list start hidden; a tap on the name field shows both.
        imgClose.setVisibility(View.GONE);
        imgClose.setOnClickListener(this);
        mButtonProceed.setOnClickListener(this);
        recyclerView.setVisibility(View.GONE);
        setHasOptionsMenu(true);
        return rootView;
    }


    @Override
    public void onMembersLoaded(ArrayList<Members> members) {
        // Kept as the source for every later filter, since filtered lists are only handed to the
        // adapter.
        this.members = members;
        showMembers(members);
    }

    @Override
    public void onRoutesLoaded(ArrayList<Routes> routes) {

    }

    @Override
    public void onNetConnectionError() {

    }

    @Override
    public void onAssignSuccess(int code) {

    }

    @Override
    public void onAssignError(int code) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    @Override
    public void onDistributorSelected(Object object) {

        // An object of any other type makes this cast throw ClassCastException.
        Members member=(Members)object;
        employeeId=member.getId();
        // setText fires onTextChanged, which rebuilds the adapter from the full name, but the list
        // is hidden on the next line.
        mEditTextEmpName.setText(member.getFname()+" "+member.getLname());
        recyclerView.setVisibility(View.GONE);
        imgClose.setVisibility(View.GONE);

    }

    @Override
    public void onToDateSet(String date) {
        mEditTextToDate.setText(date);
    }

    @Override
    public void onClick(View v) {

        switch(v.getId()){
            case R.id.imgClose:
                // Only acts while the list is showing, and hides the close icon with it.
                if(recyclerView.getVisibility()==View.VISIBLE){

                    recyclerView.setVisibility(View.GONE);
                    imgClose.setVisibility(View.GONE);
                }
                break;
            case R.id.mButtonProceed:

                String fromDate=mEdiTextFromDate.getText().toString();
                String toDate=mEditTextToDate.getText().toString();

                // The date fields consume touches, so their text normally comes only from the
                // picker callbacks.
                if(fromDate.equals("")|| toDate.equals("")){

                    AppUtils.showMessage(getContext(),getString(R.string.select_date));

                }else{

                    // Only when this check passes are the dates and employee id put in the bundle
                    // under "fromDate", "toDate" and "id".
                    if(AppUtils.isValidDateRange()) {

                        Intent intent = new Intent(getContext(), JoinHistoryActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("fromDate", fromDate);
                        bundle.putString("toDate", toDate);
                        bundle.putString("id", employeeId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                    else {

                        AppUtils.showMessage(getContext(),getString(R.string.invalid_date_range));
                    }

                }


            break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        switch(v.getId()){

            case R.id.mEditTextEmpName:
                // Losing focus hides the list but leaves the close icon as it is.
                if(!hasFocus){

                    recyclerView.setVisibility(View.GONE);

                }



                break;
        }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field itself rather than s; both hold the same text here.
        String empName=mEditTextEmpName.getText().toString();

        if(members!=null){
            // Empty text shows the whole list again.
            if(empName.equals("")){

                showMembers(members);

            }else{

                // Keep members whose first or last name contains the typed text
                ArrayList<Members>filterMembers=new ArrayList<>();

                // Example: with members Anna Lee and Mark Dean, typing "an" keeps both (first name
                // "anna", last name "dean"), while "ee" keeps only Anna Lee; the else-if adds a
                // member once even when both names match.
                for(int i=0;i<members.size();i++){
                    if(members.get(i).getFname().toLowerCase().contains(empName.toLowerCase())){
                        filterMembers.add(members.get(i));
                    }
                    else if(members.get(i).getLname().toLowerCase().contains(empName.toLowerCase())){
                        filterMembers.add(members.get(i));
                    }
                }
                showMembers(filterMembers);

            }

        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Acting only on ACTION_UP opens one picker per tap, not one for the press and another for
        // the release.
        if(event.getAction() == MotionEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.mEditTextToDate:
                    datePresenter.showToDatePicker();
                    break;

                case R.id.mEdiTextFromDate:
                    datePresenter.showFromDatePicker();
                    break;

                case R.id.mEditTextEmpName:
                    imgClose.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);

                    break;
            }
        }
        // Consumes touches on the two date fields, so their own touch handling does not run; the
        // name field keeps its own handling so it can gain focus and take typed text.
        return v.getId() != R.id.mEditTextEmpName;

    }

    @Override
    public void onFromDateSet(String date) {

        mEdiTextFromDate.setText(date);

    }

}

/*
 * Backs an editable list of route stops. Each row shows one Routes entry's client name, date,
 * start time and end time, and it writes the user's choices back into the same routesList the
 * caller passed in. Each ViewHolder requests the client list through a ClientListModel that gets
 * the holder as its callback, and clientList fills the auto-complete suggestions. Picking a
 * suggestion stores that client's id and name in the row's entry, and the date and time pickers
 * write their results both to the field and to the entry. The remove icon either hands the row to
 * the AddRouteInterface host (action 1) or removes it locally.
 */
package com.mirirex.module.activity.route.create_route;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.mirirex.R;
import com.mirirex.module.adapter.AutoClientAdapter;
import com.mirirex.module.adapter.datamodel.Location;
import com.mirirex.module.adapter.datamodel.Routes;
import com.mirirex.module.adapter.datamodel.User;
import com.mirirex.mvp.model.ClientListModel;
import com.mirirex.mvp.model.DailyAssignTaskModel;
import com.mirirex.mvp.model.EmployeeMontlyReportModel;

import utils.AppUtils;

import app.mvp.view.LocationCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import network.ApiTask;

public class AddRouteAdapter extends RecyclerView.Adapter<AddRouteAdapter.ViewHolder> {

    private static final String TAG = "AddRouteAdapter";
    private DailyAssignTaskModel dailyAssignTaskModel;
    /**
     * Chooses the remove behaviour in onClick: 1 asks the host, and any other value removes the
     * row here.
     */
    private int action = 0;
    Context context;
    ArrayList<Routes> routesList;
    private EmployeeMontlyReportModel employeeMontlyReportModel;
    AddRouteInterface addRouteInterface;

    public interface AddRouteInterface {
        /**
         * route is the row's Routes entry and position is its current adapter position.
         */
        void removeClient(Object route, int position);
    }

    /**
     * The list itself is kept, not a copy, so row edits and removals show up in the caller's list.
     */
    public AddRouteAdapter(int action, Context context, ArrayList<Routes> routesList, AddRouteInterface addRouteInterface) {
        this.action = action;
        this.context = context;
        this.routesList = routesList;
        this.addRouteInterface = addRouteInterface;
    }

    @Override
    public AddRouteAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.route_item_view, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AddRouteAdapter.ViewHolder viewHolder, final int position) {
        // The client name shown comes only from the entry; typed text reaches the entry only when
        // a suggestion is picked, so a rebind replaces unpicked text.
        Routes data = routesList.get(position);
        viewHolder.editTextClientName.setText(data.getClientName());
        viewHolder.mEditTextDate.setText(data.getRoute_date());
        viewHolder.mEditTextRouteInTime.setText(data.getStart_time());
        viewHolder.mEditTextRouteOutTime.setText(data.getEnd_time());
        if (data.getAction() != "1") {
            data.setAction("2");
        } else {
            data.setAction("1");
        }
    }

    @Override
    public int getItemCount() {
        return routesList.size();
    }

    /**
     * Ids are positions, so an id does not follow its entry when rows are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every position gets its own view type, so a holder is never reused for another position, and
     * each row builds its own holder.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * One row's holder. It loads client suggestions, opens the pickers and writes each choice into
     * routesList at its adapter position.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements LocationCallback, AdapterView.OnItemClickListener, ApiTask.ResponseListener {

        @BindView(R.id.editTextClientName)
        AutoCompleteTextView editTextClientName;

        @BindView(R.id.mEditTextDate)
        EditText mEditTextDate;

        @BindView(R.id.mEditTextRouteInTime)
        EditText mEditTextRouteInTime;

        @BindView(R.id.mEditTextRouteOutTime)
        EditText mEditTextRouteOutTime;

        @BindView(R.id.ivRemoveClientName)
        ImageView ivRemoveClientName;

        ClientListModel clientListModel;

        String userId, companyId;

        List<Location> clientList;


        public ViewHolder(View itemView) {
            super(itemView);
            // Must run first, because the lines below use editTextClientName.
            ButterKnife.bind(this, itemView);

            clientListModel = new ClientListModel(this);
            // The user and company ids are read once here and reused in every client-list request
            // this holder makes.
            userId = (String) AppUtils.getPreference(context, "USER_ID", 2);
            companyId = (String) AppUtils.getPreference(context, "COMPANY_ID", 2);

            int companyType = (int) AppUtils.getPreference(context, "COMPANY_TYPE", 1);

            // Runs for every holder created; with one view type per position, that means one
            // request per row.
            clientListModel.getClientList(userId, companyId);

            editTextClientName.setOnItemClickListener(this);
        }

        @Override
        public void clientList(ArrayList<Location> locations) {
            // Kept because onItemClick reads the chosen client from this list by its index.
            clientList = locations;
            AutoClientAdapter autoClientAdapter = new AutoClientAdapter(context, clientList);
            editTextClientName.setAdapter(autoClientAdapter);
        }

        public void userList(ArrayList<User> userList) {

        }

        @Override
        public void onResponse(String output) {
            Log.e("Response=>", output);
        }

        @Override
        public void onNetConnectionError() {
            AppUtils.showToast(context, context.getString(R.string.no_internet_connection));
        }

        public void arrayListEmpty() {

        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // NO_POSITION means the row was removed or is not laid out yet; returning here keeps
            // -1 from being used as an index into routesList.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // Example: picking the third suggestion (i = 2) copies clientList.get(2)'s id and name
            // into this row's entry; CreateRouteActivity checks that id before saving.
            Location location = clientList.get(i);
            routesList.get(getAdapterPosition()).setClient_id(location.getId());
            routesList.get(getAdapterPosition()).setClientName(location.getName());
            // Requires the adapter's context to be an Activity.
            AppUtils.hideKeyboard((Activity) context);
        }

        @OnTouch({R.id.editTextClientName, R.id.mEditTextDate, R.id.mEditTextRouteInTime, R.id.mEditTextRouteOutTime})
        public boolean setOnTouch(View v, MotionEvent event) {

            // Acts only on ACTION_UP, so one tap opens one picker rather than one per touch event;
            // the false return lets the field still take focus.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                switch (v.getId()) {
                    case R.id.editTextClientName:

                        int companyType = (int) AppUtils.getPreference(context, "COMPANY_TYPE", 1);

                        // The client list is fetched again on every tap of the name field.
                        clientListModel.getClientList(userId, companyId);

                        break;
                    case R.id.mEditTextDate:
                        selectDate();
                        break;

                    case R.id.mEditTextRouteInTime:
                        // 1 selects the start time and 2 the end time, as handled in getTime.
                        getTime(1);
                        break;
                    case R.id.mEditTextRouteOutTime:
                        getTime(2);
                        break;
                }
            }
            return false;
        }

        @OnTextChanged(R.id.editTextClientName)
        public void onTextClientName(CharSequence s) {
            // Clearing the name marks this row's entry with action "1".
            if (editTextClientName.length() <= 0) {
                routesList.get(getAdapterPosition()).setAction("1");
            }
        }

        @OnClick(R.id.ivRemoveClientName)
        public void onClick(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (view.getId() == R.id.ivRemoveClientName) {
                // This is the adapter's action field, set by the constructor.
                if (action == 1) {
                    // Call api to delete client from route
                    addRouteInterface.removeClient(routesList.get(getAdapterPosition()), getAdapterPosition());
                } else {
                    try {
                        // Any exception from the local removal is only logged.
                        routesList.remove(getAdapterPosition());
                        notifyItemRemoved(getAdapterPosition());
                    } catch (Exception e) {
                        Log.d(TAG, "onClick: " + e.getMessage());
                    }
                }
            }
        }

        /**
         * Opens a date picker preset to today; the chosen date is stored as day/month/year without
         * zero padding.
         */
        public void selectDate() {
            // Get Current Date
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);

            // A one-element array, because the anonymous listener can only change a captured local
            // through a final reference.
            final String[] displayDate = {""};

            //date picker dialog
            DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            // The month from the picker counts from 0, hence +1. Example:
                            // dayOfMonth 5 and monthOfYear 2 give "5/3/" followed by the year.
                            displayDate[0] = dayOfMonth
                                    + "/" + (monthOfYear + 1) + "/" + year;
                            mEditTextDate.setText(displayDate[0]);
                            // The position is read when the date is set, not when the picker
                            // opened.
                            int position = getAdapterPosition();
                            routesList.get(position).setRoute_date(displayDate[0]);

                        }
                    }, mYear, mMonth, mDay);
            datePickerDialog.show();
        }

        /**
         * Opens a time picker preset to now. The parameter action (1 for start, 2 for end) hides
         * the adapter field of the same name in this method.
         */
        public void getTime(final int action) {
            Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);

            TimePickerDialog timePickerDialog = new TimePickerDialog(context,
                    new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            // Always two-digit 24-hour text even though the dialog is not in
                            // 24-hour mode. Example: hourOfDay 14 and minute 7 give "14:07".
                            String displayTime = String.format("%02d:%02d",
                                    hourOfDay, minute);

                            int pos = getAdapterPosition();
                            if (action == 1) {
                                mEditTextRouteInTime.setText(displayTime);
                                // The row is looked up again by its position when the time is set.
                                routesList.get(getAdapterPosition()).setStart_time(displayTime);

                            } else {
                                mEditTextRouteOutTime.setText(displayTime);
                                routesList.get(getAdapterPosition()).setEnd_time(displayTime);
                            }
                        }
                    }, hour, minute, false);

            timePickerDialog.setTitle("Select Time");
            timePickerDialog.show();
        }
    }
}

/*
 * Shows one assigned task, received as a serialized MyTask, and lets the user open its location in
 * a map, dial its contact number, and check in, check out or complete an order at it. onCreate
 * reads the task and stored preferences and builds the presenter, location helper and tracking
 * model. onStart fills the screen and picks which action buttons show. The click handler takes a
 * location fix, reports it to the tracking model, then either opens the camera screen or hands the
 * check-in or check-out to the presenter. A stored "dialog" flag links onTaskUpdated,
 * onActivityResult and onResume so that a checkout follows a trip to the order screen, and most of
 * the TaskDetailsView callbacks close the screen.
 */
package com.mirirex.module.activity.assingtask;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirirex.R;
import com.mirirex.module.activity.facecamera.CameraActivity;
import com.mirirex.module.activity.order.neworder.CreateOrderActivity;
import com.mirirex.module.activity.order_new.create_new_order.CreateOrderActivityNew;
import com.mirirex.module.adapter.datamodel.MyTask;
import com.mirirex.mvp.model.SendTrackingLocationModel;
import com.mirirex.myapp.BaseActivity;

import app.attendance.CheckInPresenter;
import gps.LocationHelper;
import sync.OfflineCheckInSync;
import tasks.TaskDetailsView;
import utils.AppUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class TaskDetailsActivity extends BaseActivity implements TaskDetailsView, OfflineCheckInSync.NetworkErrorListener {

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtClientName)
    TextView txtClientName;
    @BindView(R.id.txtClientType)
    TextView txtClientType;
    @BindView(R.id.txtJobType)
    TextView txtJobType;
    @BindView(R.id.txtAddress)
    TextView txtAddress;
    @BindView(R.id.txtViewOnMap)
    TextView txtViewOnMap;
    @BindView(R.id.txtContactNumber)
    TextView txtContactNumber;
    @BindView(R.id.txtInTime)
    TextView txtInTime;
    @BindView(R.id.txtOutTime)
    TextView txtOutTime;
    @BindView(R.id.txtDescription)
    TextView txtDescription;
    @BindView(R.id.txtLogin)
    Button txtLogin;
    @BindView(R.id.txtLogout)
    Button txtLogout;
    @BindView(R.id.txtTextViewDate)
    TextView txtTextViewDate;
    @BindView(R.id.mButtonCompleteOrder)
    Button mButtonCompleteOrder;
    @BindView(R.id.imgIn)
    CircleImageView imgIn;
    @BindView(R.id.imgOut)
    CircleImageView imgOut;
    @BindView(R.id.mLabelInImage)
    TextView mLabelInImage;
    @BindView(R.id.mLabelOutImage)
    TextView mLabelOutImage;
    @BindView(R.id.lineView1)
    View lineView1;
    @BindView(R.id.textViewClientName)
    TextView textViewClientName;
    @BindView(R.id.textviewclienttype)
    TextView textviewclienttype;
    @BindView(R.id.textviewjobtype)
    TextView textviewjobtype;
    @BindView(R.id.textviewmobilenumber)
    TextView textviewmobilenumber;
    @BindView(R.id.lblAddress)
    TextView lblAddress;
    @BindView(R.id.mLayoutAddress)
    LinearLayout mLayoutAddress;

    /**
     * Task shown here, taken from the "TaskData" extra; it is also handed whole to the presenter
     * and to the camera screen.
     */
    private MyTask task;
    private CheckInPresenter presenter;
    private LocationHelper locationHelper;
    private String companyId;
    /**
     * Last location fix. Both stay 0.0 until a fix is read, and loadLocation refreshes them on
     * every resume, so checkouts started from onResume or onActivityResult use the latest fix.
     */
    private double latitude, longitude;
    /**
     * Read once in onCreate. Types 3, 4 and 5 prefer the complete-order button in onStart, and
     * type 5 picks CreateOrderActivityNew in onTaskUpdated.
     */
    int companyType;
    private SendTrackingLocationModel trackingLocationModel;
    /**
     * When this is "1" and the task's party flag is also "1", all three action buttons go through
     * the camera screen instead of straight to the presenter.
     */
    private String checkInFlag ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_details);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.title_task_details));
        tvToolbarTitle.setText(getString(R.string.title_task_details));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The launching intent must carry the MyTask under "TaskData"; with no extras at all, this
        // line throws.
        task = (MyTask) getIntent().getExtras().getSerializable("TaskData");
        // Preferences are read only here, so a change made while the screen is open is not seen
        // until the activity is recreated.
        checkInFlag = (String) AppUtils.getPreference(TaskDetailsActivity.this, "CHECK_IN_FLAG", 2);

        presenter = new CheckInPresenter(this, this);
        locationHelper = new LocationHelper(this);
        companyId = (String) AppUtils.getPreference(TaskDetailsActivity.this, "COMPANY_ID", 2);
        trackingLocationModel = new SendTrackingLocationModel(TaskDetailsActivity.this);
        companyType = (int) AppUtils.getPreference(TaskDetailsActivity.this, "COMPANY_TYPE", 1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Filled in onStart rather than onCreate, so the fields are rewritten each time the screen
        // returns to the foreground.
        txtAddress.setText(task.getAddress());
        txtClientName.setText(task.getName());
        txtClientType.setText(task.getClientType());
        txtOutTime.setText(task.getScheduleOut());
        txtInTime.setText(task.getScheduleInTime());
        txtDescription.setText(task.getJobDesc());
        txtContactNumber.setText(task.getMobileNumber());
        txtTextViewDate.setText(task.getDate());
        txtJobType.setText(task.getJobTitle());
        if(companyType == 3 || companyType == 4 || companyType == 5){
            mButtonCompleteOrder.setVisibility(View.VISIBLE);
            txtLogin.setVisibility(View.GONE);
            txtLogout.setVisibility(View.GONE);
        }else{
            mButtonCompleteOrder.setVisibility(View.GONE);
            // Status "CheckIn" means the task is already checked in, so only check-out is offered;
            // any other status offers only check-in.
            if(task.getStatus().equals("CheckIn")){
                txtLogin.setVisibility(View.GONE);
                txtLogout.setVisibility(View.VISIBLE);
            }else{
                txtLogout.setVisibility(View.GONE);
                txtLogin.setVisibility(View.VISIBLE);
            }
        }

        // Party tasks reuse the first two rows for village name and party type, and hide the job
        // type, mobile number and address rows.
        if (task.getParty_flag().equals("1")) {

            textViewClientName.setText("Village Name");
            txtClientName.setText(task.getVillage_name());
            textviewclienttype.setText("Party Type");
            txtClientType.setText(task.getParty_type());

            textviewjobtype.setVisibility(View.GONE);
            txtJobType.setVisibility(View.GONE);
            textviewmobilenumber.setVisibility(View.GONE);
            txtContactNumber.setVisibility(View.GONE);
            lblAddress.setVisibility(View.GONE);
            mLayoutAddress.setVisibility(View.GONE);
        }

        // This check runs after the companyType block, so its choice replaces that one. "1" shows
        // check-in or check-out by task status; anything else shows only complete-order. Example:
        // company type 3, CHECKOUT_BUTTON "1" and status "CheckIn" end with only the check-out
        // button visible.
        String checkButton = (String) AppUtils.getPreference(TaskDetailsActivity.this, "CHECKOUT_BUTTON", 2);

        if (checkButton.equals("1")) {
            mButtonCompleteOrder.setVisibility(View.GONE);
            if (task.getStatus().equals("CheckIn")) {
                txtLogin.setVisibility(View.GONE);
                txtLogout.setVisibility(View.VISIBLE);
            } else {
                txtLogout.setVisibility(View.GONE);
                txtLogin.setVisibility(View.VISIBLE);
            }
        } else {
            txtLogout.setVisibility(View.GONE);
            txtLogin.setVisibility(View.GONE);
            mButtonCompleteOrder.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Selecting, closing and refreshing all just leave the screen; onBackPressed also clears the
     * "dialog" flag.
     */
    @Override
    public void onTaskSelected(String taskName) {
        onBackPressed();
    }

    @Override
    public void onCloseRequested() {
        onBackPressed();
    }

    @Override
    public void onRefreshRequested() {
        onBackPressed();
    }

    @Override
    public void onTaskStatusChanged(String msg) {
        AppUtils.showMessage(TaskDetailsActivity.this, msg);
        onBackPressed();
    }

    @Override
    public void onNetConnectionError() {
        AppUtils.showMessage(TaskDetailsActivity.this, getString(R.string.no_internet_connection));
    }

    @Override
    public void onDataCleared() {
        // Re-runs the pending checkout only while the "dialog" flag is set. A null read, meaning
        // the flag was never stored, counts as not set.
        Boolean data = (Boolean) AppUtils.getPreference(TaskDetailsActivity.this, "dialog", 0);
        if (data != null && data) {
            presenter.checkOut(task.getName(), task.getTaskId(), task.getLocationId(), companyId, task.getTaskId(), task.getDate(), "Check Out", "", "", latitude, longitude, task);
        }
    }

    @Override
    public void onTaskUpdated(String customerId, String customerName) {
        // Opens the order screen for the given customer under request code 2, then sets the
        // "dialog" flag. onActivityResult clears that flag on a successful order; otherwise
        // onResume treats it as a pending checkout.
        Intent intent;
        if(companyType == 5){
            intent = new Intent(TaskDetailsActivity.this, CreateOrderActivityNew.class);
        }else{
            intent = new Intent(TaskDetailsActivity.this, CreateOrderActivity.class);
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", customerId);
        bundle.putString("name", customerName);
        intent.putExtras(bundle);
        startActivityForResult(intent, 2);
        AppUtils.setPreference(TaskDetailsActivity.this, "dialog", true);
    }

    @Override
    public void onTaskDeleted(String msg) {
        // Cleared before leaving, so no later resume repeats a checkout for this task.
        AppUtils.setPreference(TaskDetailsActivity.this, "dialog", false);
        AppUtils.showMessage(TaskDetailsActivity.this, msg);
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If data is null, or a result list is empty, the calls below throw, and the catch prints
        // the error and closes the screen.
        try {
            if (requestCode == 2) {
                // Code 2 comes from onTaskUpdated. Only an "ORDER" extra equal to "SUCCESS" checks
                // out here, and the flag is cleared first. Android calls onActivityResult before
                // onResume, so the onResume that follows does not check out a second time.
                if (data.hasExtra("ORDER") && data.getStringExtra("ORDER").equals("SUCCESS")) {
                    AppUtils.setPreference(TaskDetailsActivity.this, "dialog", false);
                    presenter.checkOut(task.getName(), task.getTaskId(), task.getLocationId(), companyId, task.getTaskId(), task.getDate(), "Check Out", "", "", latitude, longitude, task);
                }
            } else if(requestCode == 3){
                onBackPressed();
            } else if (requestCode == 100) {
                // Code 100 carries speech recognizer matches, best first; the first match becomes
                // the remark text.
                ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                presenter.setRemarkText(result.get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // super only requests the finish, so the line after it still runs. Every path that leaves
        // through here drops any pending checkout.
        super.onBackPressed();
        AppUtils.setPreference(TaskDetailsActivity.this, "dialog", false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar's up arrow behaves exactly like back.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Location updates are stopped before super so they end with the screen.
        locationHelper.stopUpdates();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fix is refreshed first so that a pending checkout below uses it.
        loadLocation();
        Boolean data = (Boolean) AppUtils.getPreference(TaskDetailsActivity.this, "dialog", 0);
        if (data != null && data) {
            presenter.checkOut(task.getName(), task.getTaskId(), task.getLocationId(), companyId, task.getTaskId(), task.getDate(), "Check Out", "", "", latitude, longitude, task);
        }
    }

    @OnClick({R.id.txtViewOnMap, R.id.txtContactNumber, R.id.txtLogin, R.id.txtLogout, R.id.mButtonCompleteOrder})
    public void setOnClickEvent(View view) {
        switch (view.getId()) {
            case R.id.txtViewOnMap:
                // Builds a map query from the task's latitude and longitude, with a text label in
                // parentheses; setClassName sends it to the Google Maps app only.
                String strUri = "http://maps.google.com/maps?q=loc:" + task.getLat() + "," + task.getLng() + " (Reach at the time)";
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(strUri));
                intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                startActivity(intent);
                break;

            case R.id.txtContactNumber:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call; trim drops surrounding spaces from the stored number.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + task.getMobileNumber().trim()));
                startActivity(callIntent);
                break;

            case R.id.txtLogin:
                // Only check-in is tied to the day. The task date and the current date are
                // compared as strings, so both must use the same format.
                if (task.getDate().equals(AppUtils.getCurrentDate())) {
                    // A fix is requested first. If none is available, the settings alert is shown
                    // and nothing is sent or saved.
                    locationHelper.getLocation();
                    if (locationHelper.canGetLocation()) {
                        latitude = locationHelper.getLatitude();
                        longitude = locationHelper.getLongitude();
                        // The position is reported as "ClientIn" before the check-in itself, even
                        // when the camera route follows.
                        trackingLocationModel.sendLocation(latitude, longitude, "ClientIn");

                        if (checkInFlag.equals("1") && task.getParty_flag().equals("1")) {

                            openCamera(task.getTaskId(),"in");
                        } else {
                            presenter.checkIn(task.getTaskId(), task.getLocationId(), companyId, task.getTaskId(), task.getDate(), "Check In", "", latitude, longitude, task);
                        }
                    } else {
                        locationHelper.showSettingsAlert();
                    }

                } else {
                    AppUtils.showMessage(this, getString(R.string.task_date_not_valid));
                }
                break;

            case R.id.txtLogout:
                locationHelper.getLocation();
                if (locationHelper.canGetLocation()) {
                    latitude = locationHelper.getLatitude();
                    longitude = locationHelper.getLongitude();
                    // Check-out sends its position as "ClientOut" and goes through the presenter's
                    // remark dialog rather than straight to checkOut.
                    trackingLocationModel.sendLocation(latitude, longitude, "ClientOut");

                    if (checkInFlag.equals("1") && task.getParty_flag().equals("1")) {

                        openCamera(task.getTaskId(),"out");
                    } else {
                        presenter.showRemarkDialog(task.getName(), task.getTaskId(), task.getLocationId(), companyId, task.getTaskId(), task.getDate(), "Check Out", "", "", latitude, longitude, task);
                    }

                } else {
                    locationHelper.showSettingsAlert();
                }
                break;

            // Completing an order follows the same steps as check-out; it differs only in the
            // camera tag "Complete".
            case R.id.mButtonCompleteOrder:
                locationHelper.getLocation();
                if (locationHelper.canGetLocation()) {
                    latitude = locationHelper.getLatitude();
                    longitude = locationHelper.getLongitude();
                    trackingLocationModel.sendLocation(latitude, longitude, "ClientOut");

                    if (checkInFlag.equals("1") && task.getParty_flag().equals("1")) {

                        openCamera(task.getTaskId(),"Complete");

                    } else {
                        presenter.showRemarkDialog(task.getName(), task.getTaskId(), task.getLocationId(), companyId, task.getTaskId(), task.getDate(), "Check Out", "", "", latitude, longitude, task);
                    }

                } else {
                    locationHelper.showSettingsAlert();
                }
                break;
        }
    }

    @OnClick({R.id.imgIn, R.id.imgOut})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgIn:

                break;
            case R.id.imgOut:
                break;
        }
    }


    /**
     * Same fix steps as the click handler, but nothing is reported to the tracking model. When no
     * fix is available, the settings alert appears on every resume.
     */
    private void loadLocation() {
        locationHelper.getLocation();
        if (locationHelper.canGetLocation()) {
            latitude = locationHelper.getLatitude();
            longitude = locationHelper.getLongitude();
        } else {
            locationHelper.showSettingsAlert();
        }
    }

    /**
     * callFlag is "in", "out" or "Complete", depending on which button was tapped.
     */
    private void openCamera(String taskId,String callFlag ){
        // Request code 3 makes onActivityResult close this screen once the camera screen returns.
        Intent intent = new Intent(TaskDetailsActivity.this, CameraActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", taskId);
        bundle.putString("tag", callFlag);
        bundle.putSerializable("data",task);
        intent.putExtras(bundle);
        startActivityForResult(intent, 3);
    }

}

/*
 * Fetches employee attendance for a date range and shows one day's check-in and check-out places
 * on a map dialog. getAttendanceReport sends the request through Retrofit. Every outcome ends in
 * reportView.setAttendance with a non-null list: the body's list, or an empty one on a missing
 * body, a missing list or a failure. onResponse parses an ApiTask-style "getDailyAttendance" reply
 * into the same view callback. showLocationOnMap reuses the single dialog made in the constructor,
 * rebuilding its content and map view on each call.
 */
package com.mirirex.mvp.model;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.EmployeeAttendance;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import utils.AppUtils;

import java.util.ArrayList;

import network.ApiTask;

import app.mvp.view.EmployeeAttendanceCallback;

import retrofit2.Call;
import retrofit2.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ApiTask.ResponseListener so that a raw JSON attendance reply can be fed to
 * onResponse. The Retrofit path uses its own anonymous callback instead.
 */
public class AttendanceReportModel implements ApiTask.ResponseListener {

    //Context
    Context context;

    //EmployeeAttendanceCallback
    EmployeeAttendanceCallback reportView;
    /**
     * Created once from the constructor's context and shared by every showLocationOnMap call. A
     * later call replaces the content of the same window.
     */
    Dialog dialog;
    /**
     * Retrofit service built once per model and used for the attendance request.
     */
    ApiInterface apiInterface;

    public AttendanceReportModel(Context context, EmployeeAttendanceCallback reportView) {
        this.context = context;
        this.reportView = reportView;

        // The context must be able to host a dialog, since showLocationOnMap shows this window
        // later.
        dialog = new Dialog(context);

        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
    }

    public void getAttendanceReport(String fromDate, String toDate, String employeeId, String teamMember){
        // The company id comes from stored preferences rather than from the caller, so it must be
        // saved before a report is requested.
        String companyId = (String)AppUtils.getPreference(context, "COMPANY_ID", 2);
        try{
            Response response = new Response();
            response.setCompanyId(companyId);
            response.setEmpId(employeeId);
            response.setMemberId(teamMember);
            response.setAttendanceInDate(fromDate);
            response.setAttendanceOutDate(toDate);

            // The call runs asynchronously and the method returns at once. Both callbacks below
            // always call setAttendance, so the view can rely on getting exactly one answer per
            // request.
            apiInterface.getAttendanceList(response).enqueue(new Callback<Response>() {
                @Override
                public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                    ArrayList<EmployeeAttendance> getAttendanceList;

                    // A missing body and a body without a list both become an empty list, so the
                    // view never receives null from this path.
                    if (response.body() != null){
                        getAttendanceList = response.body().getAttendanceArrayList();
                        if (getAttendanceList == null){
                            getAttendanceList = new ArrayList<>();
                        }
                    } else {
                        getAttendanceList = new ArrayList<>();
                    }

                    reportView.setAttendance(getAttendanceList);

                }

                @Override
                public void onFailure(Call<Response> call, Throwable t) {

                    // A network or conversion failure looks the same to the view as an empty
                    // report.
                    ArrayList<EmployeeAttendance> getAttendanceList = new ArrayList<>();

                    reportView.setAttendance(getAttendanceList);
                }
            });

        }catch (Exception e){
            Log.e("Exception ",e.getMessage());
        }
    }

    @Override
    public void onNetConnectionError() {

    }

    /**
     * Parses a reply that must hold a "getDailyAttendance" array. All twenty fields are read with
     * getString, so one missing key in any entry throws, and the view gets nothing for that reply.
     */
    @Override
    public void onResponse(String s) {

        try{
            ArrayList<EmployeeAttendance> employeeAttendanceArrayList = new ArrayList<>();
            JSONObject jsonObject;

            JSONObject jsonObject1 = new JSONObject(s);
            JSONArray jsonArray = jsonObject1.getJSONArray("getDailyAttendance");
            for (int i = 0; i<jsonArray.length(); i++){
                jsonObject = jsonArray.getJSONObject(i);
                String status = jsonObject.getString("status");
                String outTime = jsonObject.getString("outTime");
                String attendance_status = jsonObject.getString("attendance_status");
                String checkIn_long = jsonObject.getString("checkIn_long");
                String calender_year = jsonObject.getString("calender_year");
                String id = jsonObject.getString("id");
                String working = jsonObject.getString("working");
                String name = jsonObject.getString("name");
                String leave_type = jsonObject.getString("leave_type");
                String checkOut_long = jsonObject.getString("checkOut_long");
                String inTime = jsonObject.getString("inTime");
                String checkIn_lat = jsonObject.getString("checkIn_lat");
                String inImage = jsonObject.getString("inImage");
                String checkOut_lat = jsonObject.getString("checkOut_lat");
                String weekday = jsonObject.getString("weekday");
                String outImage = jsonObject.getString("outImage");
                String inDate = jsonObject.getString("inDate");
                String holiday_date = jsonObject.getString("holiday_date");
                String outDate = jsonObject.getString("outDate");
                String holiday_desc = jsonObject.getString("holiday_desc");

                EmployeeAttendance employeeAttendance = new EmployeeAttendance();
                employeeAttendance.setStatus(status);
                employeeAttendance.setOutTime(outTime);
                employeeAttendance.setAttendance_status(attendance_status);
                employeeAttendance.setCheckIn_long(checkIn_long);
                employeeAttendance.setCalender_year(calender_year);
                employeeAttendance.setId(id);
                employeeAttendance.setWorking(working);
                employeeAttendance.setName(name);
                employeeAttendance.setLeave_type(leave_type);
                employeeAttendance.setCheckOut_long(checkOut_long);
                employeeAttendance.setInTime(inTime);
                employeeAttendance.setCheckIn_lat(checkIn_lat);
                employeeAttendance.setInImage(inImage);
                employeeAttendance.setCheckOut_lat(checkOut_lat);
                employeeAttendance.setWeekday(weekday);
                employeeAttendance.setOutImage(outImage);
                employeeAttendance.setInDate(inDate);
                employeeAttendance.setHoliday_date(holiday_date);
                employeeAttendance.setOutDate(outDate);
                employeeAttendance.setHoliday_desc(holiday_desc);

                employeeAttendanceArrayList.add(employeeAttendance);

            }

            // Called only after every entry has parsed.
            reportView.setAttendance(employeeAttendanceArrayList);

        }
        catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Expects latitude and longitude as decimal strings, with "0" meaning no check-in or check-out
     * was recorded. The dialog is shown before the map is ready, and markers are added later in
     * onMapReady.
     */
    public void showLocationOnMap(EmployeeAttendance employeeAttendance){

        // custom dialog
        final MapView mMapView;

        final ImageView closeDialog;
        final TextView mTextViewName;

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.attendance_google_map_location, null, false);
        // Replaces whatever content the shared dialog held from an earlier call. The window is
        // then stretched to full width and its height fits the content.
        dialog.setContentView(view);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().gravity = Gravity.NO_GRAVITY;
        dialog.setCancelable(true);
        dialog.show();

        // cast
        mMapView = dialog.findViewById(R.id.mapView);
        // Views are looked up on the dialog after setContentView, because they exist only in the
        // layout just inflated.
        closeDialog = dialog.findViewById(R.id.imgCloseDialog);
        mTextViewName = dialog.findViewById(R.id.mTextViewName);

        // The name is set right away, while the map loads asynchronously.
        mTextViewName.setText(employeeAttendance.getName());

        //Map initialize
        MapsInitializer.initialize(context);
        // MapView needs its host's lifecycle forwarded by hand. Without onCreate and onResume here
        // the map would not draw inside the dialog.
        mMapView.onCreate(dialog.onSaveInstanceState());
        mMapView.onResume();
        // Everything below runs once the map is ready, after this method has returned.
        mMapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                LatLng tempLocation;
                MarkerOptions markerOptions;

                //Location arraylist bounds
                LatLngBounds.Builder builder = new LatLngBounds.Builder();

                //Start the camera at a fixed default location
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(18.516726, 73.856255)));

                // The latitude is compared as text, so only the exact string "0" is skipped. A
                // value such as "0.0" is parsed and plotted. The longitude is not checked on its
                // own.
                if (!employeeAttendance.getCheckIn_lat().equals("0")) {
                    // A latitude or longitude that is not a number throws NumberFormatException
                    // inside the map callback.
                    tempLocation = new LatLng(Double.parseDouble(employeeAttendance.getCheckIn_lat()),
                            Double.parseDouble(employeeAttendance.getCheckIn_long()));
                    markerOptions = new MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromBitmap(AppUtils.createMarkerBitmap(context,"IN",null, R.drawable.ic_group_2243)))
                            .position(tempLocation)
                            .title(employeeAttendance.getInTime())
                            .snippet(AppUtils.getAddress(context,
                                    Double.parseDouble(employeeAttendance.getCheckIn_lat()),
                                    Double.parseDouble(employeeAttendance.getCheckIn_long())));
                    googleMap.addMarker(markerOptions);
                    // Centres on the marker just added. If both points exist, the check-out
                    // marker, added second, wins until the bounds animation below.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLng(tempLocation));
                    googleMap.getUiSettings().setZoomControlsEnabled(true);
                    builder.include(tempLocation);
                }

                // Same steps as the check-in block, with an "OUT" label and the check-out time as
                // the title. With check-in "0" and check-out "12.5", only this marker is drawn.
                if (!employeeAttendance.getCheckOut_lat().equals("0")) {
                    tempLocation = new LatLng(Double.parseDouble(employeeAttendance.getCheckOut_lat()),
                            Double.parseDouble(employeeAttendance.getCheckOut_long()));
                    markerOptions = new MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromBitmap(AppUtils.createMarkerBitmap(context,"OUT",null, R.drawable.ic_group_2243)))
                            .position(tempLocation)
                            .title(employeeAttendance.getOutTime())
                            .snippet(AppUtils.getAddress(context,
                                    Double.parseDouble(employeeAttendance.getCheckOut_lat()),
                                    Double.parseDouble(employeeAttendance.getCheckOut_long())));
                    googleMap.addMarker(markerOptions);
                    googleMap.moveCamera(CameraUpdateFactory.newLatLng(tempLocation));
                    googleMap.getUiSettings().setZoomControlsEnabled(true);
                    builder.include(tempLocation);
                }

                // pan to see all markers on map initially
                if (!employeeAttendance.getCheckIn_lat().equals("0") || !employeeAttendance.getCheckOut_lat().equals("0")) {
                    // Runs only if at least one point was included, since building bounds with no
                    // points throws IllegalStateException. The 50 is the padding in pixels kept
                    // around the markers. With one point, the bounds shrink to that single
                    // location.
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
                }

            }
        });

        // Closing dismisses the dialog, and dismissal releases this map view. The same Dialog
        // instance is filled again on the next call.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Pause comes before destroy so the map view's lifecycle runs in the order it
                // expects.
                mMapView.onPause();
                mMapView.onDestroy();
            }
        });
        // Closing goes through dismiss, so the dismiss listener releases the map.
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}

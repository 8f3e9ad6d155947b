/*
 * Supplies the home screen's tile list and its summary counts, and asks the server whether today's
 * attendance is already marked. Counts come from three Retrofit calls chosen by getStatusDetails.
 * Each call first shows a zero list, then replaces it with counts tallied from the reply, or shows
 * zeros again on failure. Attendance checks post a JSON body through ApiTask, which reports back
 * through onResponse or onNetConnectionError here. The flag and object fields are set before a
 * check is sent and read when its reply arrives, so a second check sent before the first reply
 * overwrites them.
 */
package com.mirirex.mvp.model;

import android.content.Context;
import retrofit2.Call;
import android.util.Log;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.DashboardContent;
import com.mirirex.module.adapter.datamodel.DashboardReport;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;

import utils.AppUtils;

import java.util.ArrayList;

import network.ApiTask;

import app.mvp.view.DashboardCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;

public class DashboardImpl implements ApiTask.ResponseListener {

    private Context context;
    /**
     * Set by OnAttendanceNotMarked and handed back unchanged to the view's onSuccess or onFailure
     * when companyType is 1; it keeps its last value across later checks.
     */
    private Object object;
    /**
     * Holds the caller's "in", "out" or "" for the pending check; onResponse uses it to choose
     * which view method the reply triggers.
     */
    private String flag;
    private DashboardCallback attendanceView;
    /**
     * Read once at construction. Only the value 1 takes the per-flag branches in onResponse; any
     * other value always uses showDetails or showError.
     */
    private int companyType;
    /**
     * getStatusDetails stores the requested service here (0 for any service other than 1 or 2).
     * onResponse reads it for every ApiTask reply, including attendance checks.
     */
    private int responseService = 0;
    private String openingBal;
    /**
     * Read once at construction; services 1 and 2 send this as the employee id.
     */
    private String userId;
    private static final int PRODUCT_ORDER_FOR_BUTTERNUT = 16;
    private int id;
    private ApiInterface apiInterface;

    public DashboardImpl(Context context, DashboardCallback attendanceView) {
        this.context = context;
        this.attendanceView = attendanceView;
        // The Integer and String casts must match the stored preference types, or the constructor
        // throws ClassCastException.
        companyType = (Integer) AppUtils.getPreference(context, "COMPANY_TYPE", 1);
        openingBal = (String) AppUtils.getPreference(context, "opening", 2);
        userId = (String) AppUtils.getPreference(context, "USER_ID", 2);
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
    }


    /**
     * Zero placeholders carry the tag "order", the same tag as the real order counts; the task and
     * attendance lists pass an empty tag.
     */
    private void emptyOrderList() {
        ArrayList<DashboardReport> reportArrayList = new ArrayList<DashboardReport>();
        reportArrayList.add(new DashboardReport(0, "Order Count"));
        reportArrayList.add(new DashboardReport(0, "Order Value"));
        attendanceView.setReports(reportArrayList, "order");
    }


    /**
     * Five zero entries in the same order and with the same labels as the service 0 tally, so the
     * real counts replace them position for position. getStatusDetails' outer catch also uses this
     * list.
     */
    private void emptyReportList() {
        ArrayList<DashboardReport> reportArrayList = new ArrayList<DashboardReport>();
        reportArrayList.add(new DashboardReport(0, "All"));
        reportArrayList.add(new DashboardReport(0, "Open"));
        reportArrayList.add(new DashboardReport(0, "In Progress"));
        reportArrayList.add(new DashboardReport(0, "Pending"));
        reportArrayList.add(new DashboardReport(0, "Closed"));
        attendanceView.setReports(reportArrayList, "");

    }

    /**
     * Stores the flag before sending because onResponse reads it when the reply arrives. The body
     * has the shape of a check-in: in time and date are now, out fields are empty and status is
     * "IN". Any exception is only logged, and the view then gets no callback.
     */
    private void sendRequest(String flag){
        try {
            this.flag = flag;
            // The local userId shadows the field and re-reads the preference, so a value stored
            // after construction is used here.
            String userId = (String) AppUtils.getPreference(context, "USER_ID", 2);
            String companyId = (String) AppUtils.getPreference(context, "COMPANY_ID", 2);
            JSONObject jsonObject = new JSONObject();
            // A JSONException here is only printed; the request is still sent with the keys put so
            // far.
            try {
                jsonObject.put("empId", userId);
                jsonObject.put("attendanceInTime", AppUtils.getCurrentTime());
                jsonObject.put("attendanceOutTime", "");
                jsonObject.put("attendanceInDate", AppUtils.getCurrentDate());
                jsonObject.put("attendanceOutDate", "");
                jsonObject.put("status", "IN");
                jsonObject.put("outImage", "");
                jsonObject.put("image", "");
                jsonObject.put("companyId", companyId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String body = jsonObject.toString();
            String url = "https://app-server.example:6443/eTrack_agro/webapi/beatPlan/checkDailyAttendanceStatus";
            // The reply comes back through this object's onResponse or onNetConnectionError.
            ApiTask apiTask = new ApiTask(url, body, "POST", this);
            apiTask.execute();
        }catch (Exception e){
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Saves obj for the reply handler, then checks with an empty flag. With companyType 1, a
     * "notMarked" reply passes obj to onSuccess and a "marked" reply passes it to onFailure.
     */
    public void OnAttendanceNotMarked(Object obj) {
        object = obj;
        sendRequest("");
    }

    /**
     * Builds a fresh list on each call. The third value of each tile is its own number and does
     * not follow list position (Task 0, Visits 5, Meetings 25). Only the dealer/distributor label
     * comes from a string resource. If an exception occurs, the entries added so far are still
     * returned.
     */
    public ArrayList<DashboardContent> dashboardContents() {
        ArrayList<DashboardContent> dashboardContentArrayList = new ArrayList<DashboardContent>();
        try{

            dashboardContentArrayList.add(new DashboardContent(R.drawable.ic_assign_task, "Task", 0));
            dashboardContentArrayList.add(new DashboardContent(R.drawable.ic_history_black_24dp, "Visits", 5));
            dashboardContentArrayList.add(new DashboardContent(R.drawable.ic_noun_meeting_1994875, "Meetings", 25));
            dashboardContentArrayList.add(new DashboardContent(R.drawable.ic_person_white_24dp, context.getString(R.string.dealer_distributor), 1));
            dashboardContentArrayList.add(new DashboardContent(R.drawable.ic_person_white_24dp, "Leads", 21));
            dashboardContentArrayList.add(new DashboardContent(R.drawable.ic_group_2243, "Opportunity", 22));
            dashboardContentArrayList.add(new DashboardContent(R.drawable.ic_noun_village_27837, "Village", 23));
            dashboardContentArrayList.add(new DashboardContent(R.drawable.ic_noun_meeting_1722626, "Farmer", 24));
            dashboardContentArrayList.add(new DashboardContent(R.drawable.ic_attendance, "Attendance", 7));
            dashboardContentArrayList.add(new DashboardContent(R.drawable.ic_assignment_black_24dp, "Stock", 11));
            dashboardContentArrayList.add(new DashboardContent(R.drawable.file, "Reports", 2));
            dashboardContentArrayList.add(new DashboardContent(R.drawable.ic_teams, "Teams", 3));
            dashboardContentArrayList.add(new DashboardContent(R.drawable.ic_members, "Members", 4));
            dashboardContentArrayList.add(new DashboardContent(R.drawable.ic_expenses, "Expenses", 6));
            dashboardContentArrayList.add(new DashboardContent(R.drawable.ic_product_black_24dp, "Product", 9));
            dashboardContentArrayList.add(new DashboardContent(R.drawable.ic_order, "Orders", 13));
            dashboardContentArrayList.add(new DashboardContent(R.drawable.ic_collections, "Payments", 18));
            dashboardContentArrayList.add(new DashboardContent(R.drawable.ic_warehouse, "WareHouses", 19));
            dashboardContentArrayList.add(new DashboardContent(R.drawable.ic_shipment, "Shipment", 17));
            dashboardContentArrayList.add(new DashboardContent(R.drawable.ic_routes, "Routes", 14));
            dashboardContentArrayList.add(new DashboardContent(R.drawable.ic_route_map, "Route Map", 16));
            dashboardContentArrayList.add(new DashboardContent(R.drawable.ic_location_on_white_24dp, "Track Teams", 8));

            dashboardContentArrayList.add(new DashboardContent(R.drawable.ic_leave, "Leave", 20));

        }catch (Exception e){
            Log.e("Exception ", e.getMessage());
        }
        return dashboardContentArrayList;
    }

    /**
     * Zero All/Present/Absent counts, shown before and after failures of service 2 and before the
     * ApiTask attendance-list reply is tallied.
     */
    public void emptyAttendanceList() {

        ArrayList<DashboardReport> reportArrayList = new ArrayList<DashboardReport>();
        reportArrayList.add(new DashboardReport(0, "All"));
        reportArrayList.add(new DashboardReport(0, "Present"));
        reportArrayList.add(new DashboardReport(0, "Absent"));
        attendanceView.setReports(reportArrayList, "");
    }


    /**
     * Service 0 counts task statuses, 1 gives order count and value, and 2 gives attendance. Each
     * first shows zeros so the view has values while the call runs, and its callback replaces them
     * later. The outer catch covers only building and enqueueing, and it resets to the five-status
     * zero list whatever service was asked for.
     */
    public void getStatusDetails(String companyId, String employeeId, int service) {
        try {
            responseService = 0;
            if (service == 0) {
                String date = AppUtils.getCurrentDate();
                Response response = new Response();
                response.setDate(date);
                // Only service 0 sends the employeeId argument; services 1 and 2 send the userId
                // field instead.
                response.setId(companyId);
                response.setEmployee_id(employeeId);
                emptyReportList();
                apiInterface.getDashboardLiveData(response).enqueue(new Callback<Response>() {
                    @Override
                    public void onFailure(Call<Response> call, Throwable t) {
                        emptyReportList();
                    }

                    @Override
                    public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                        // A successful reply with a null body sets nothing, so the zeros shown
                        // before enqueueing stay.
                        if (response.isSuccessful() ) {
                            response.errorBody();
                            if (response.body() != null) {
                                ArrayList<DashboardReport> reportArrayList = new ArrayList<DashboardReport>();
                                ArrayList<DashboardReport> reports = response.body().getReportArrayList();
                                int all = 0, pending = 0, open = 0, inProgress = 0, closed = 0;
                                // "Pending" counts toward Open, "NotCompleted" toward Pending,
                                // "CheckIn" toward In Progress and "CheckOut" toward Closed. Other
                                // statuses count only in All. For example, Pending, CheckIn,
                                // NotCompleted gives All 3, Open 1, In Progress 1, Pending 1,
                                // Closed 0.
                                for (int i = 0; i < reports.size(); i++) {
                                    String status = reports.get(i).getStatus();
                                    all++;
                                    if (status.equals("Pending")) {
                                        open++;
                                    }
                                    if (status.equals("CheckIn")) {
                                        inProgress++;
                                    }
                                    if (status.equals("CheckOut")) {
                                        closed++;
                                    }
                                    if (status.equals("NotCompleted")) {
                                        pending++;
                                    }
                                }
                                reportArrayList.add(new DashboardReport(all, "All"));
                                reportArrayList.add(new DashboardReport(open, "Open"));
                                reportArrayList.add(new DashboardReport(inProgress, "In Progress"));
                                reportArrayList.add(new DashboardReport(pending, "Pending"));
                                reportArrayList.add(new DashboardReport(closed, "Closed"));
                                attendanceView.setReports(reportArrayList, "");
                            }
                        } else {
                            emptyReportList();
                        }
                    }
                });
            }
            if (service == 1) {
                responseService = 1;
                emptyOrderList();
                Response response = new Response();
                response.setCompany_id(companyId);
                response.setEmployee_id(userId);
                response.setDate(AppUtils.getCurrentDate());
                apiInterface.getOrderCountValue(response).enqueue(new Callback<Response>() {
                    @Override
                    public void onFailure(Call<Response> call, Throwable t) {
                        emptyOrderList();
                    }

                    @Override
                    public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                        // These values stay when the reply's list is empty, which shows Order
                        // Count 0 and Order Value 0.0.
                        int orderCount = 0;
                        Double orderValue = 0.0;
                        if (response.body() != null) {

                            ArrayList<DashboardReport> dashboardReports = response.body().getDashboardReports();
                            if (dashboardReports != null) {
                                // Each entry overwrites both values, so the last entry wins; a
                                // null count keeps the earlier one. For example, {"3", 10.0} then
                                // {null, 20.0} gives count 3 and value 20.0.
                                for (int i = 0; i < dashboardReports.size(); i++) {
                                    if (dashboardReports.get(i).getOrder_count() != null) {
                                        // The count arrives as a string and is parsed here.
                                        orderCount = Integer.parseInt(dashboardReports.get(i).getOrder_count());
                                    }
                                    orderValue = dashboardReports.get(i).getOrder_value();
                                }

                                ArrayList<DashboardReport> reportArrayList = new ArrayList<DashboardReport>();
                                reportArrayList.add(new DashboardReport(orderCount, "Order Count"));

                                // Order Value uses the label-first constructor that takes a Double
                                // rather than an int count.
                                reportArrayList.add(new DashboardReport("Order Value", orderValue));
                                attendanceView.setReports(reportArrayList, "order");

                            }else
                                emptyOrderList();
                        } else {
                            emptyOrderList();
                        }
                    }
                });

            }
            if (service == 2) {
                responseService = 2;
                emptyAttendanceList();
                Response response = new Response();
                response.setCompanyId(companyId);
                response.setEmpId(userId);
                response.setAttendanceInDate(AppUtils.getCurrentDate());
                response.setAttendanceOutDate(AppUtils.getCurrentDate());
                apiInterface.getDailyAttendanceDashboard(response).enqueue(new Callback<Response>() {
                    @Override
                    public void onFailure(Call<Response> call, Throwable t) {
                        emptyAttendanceList();
                    }

                    @Override
                    public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {

                        // A null body or a null list falls back to the zero attendance list.
                        if (response.body() != null) {
                            ArrayList<DashboardReport> attendenceDashboardDetailsArrayList = response.body().getAttendanceDashboardList();
                            if (attendenceDashboardDetailsArrayList != null) {
                                int all = 0, present = 0, absent = 0;
                                for (int i = 0; i < attendenceDashboardDetailsArrayList.size(); i++) {
                                    all++;
                                    String status = attendenceDashboardDetailsArrayList.get(i).getStatus();
                                    // An empty status means absent and anything else means
                                    // present. For example, "IN", "", "OUT" gives All 3, Present
                                    // 2, Absent 1.
                                    if (status.equalsIgnoreCase("")) {
                                        absent++;
                                    } else {
                                        present++;
                                    }
                                }
                                ArrayList<DashboardReport> reportArrayList = new ArrayList<DashboardReport>();
                                reportArrayList.add(new DashboardReport(all, "All"));
                                reportArrayList.add(new DashboardReport(present, "Present"));
                                reportArrayList.add(new DashboardReport(absent, "Absent"));
                                attendanceView.setReports(reportArrayList, "");
                            }else
                                emptyAttendanceList();
                        } else {
                            emptyAttendanceList();
                        }

                    }
                });
            }

        }catch (Exception e){
            Log.e("Exception ", e.getMessage());
            // The five-status list is shown even when service 1 or 2 was requested.
            emptyReportList();
        }
    }


    /**
     * Sends the same check-in shaped request with the caller's flag; the object field is left as
     * an earlier call set it.
     */
    public void onCheckInAttendanceStatus(String flag) {
        sendRequest(flag);
    }

    /**
     * Mirrors sendRequest with the out time and date set, the in fields empty and status "OUT". It
     * puts "inImage" where the check-in body puts "outImage". The flag is stored first for the
     * reply handler.
     */
    public void onCheckOutAttendanceStatus(String flag) {
        try {
            this.flag = flag;
            String userId = (String) AppUtils.getPreference(context, "USER_ID", 2);
            String companyId = (String) AppUtils.getPreference(context, "COMPANY_ID", 2);

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("empId", userId);
                jsonObject.put("attendanceInTime", "");
                jsonObject.put("attendanceOutTime", AppUtils.getCurrentTime());
                jsonObject.put("attendanceInDate", "");
                jsonObject.put("attendanceOutDate", AppUtils.getCurrentDate());
                jsonObject.put("status", "OUT");
                jsonObject.put("inImage", "");
                jsonObject.put("image", "");
                jsonObject.put("companyId", companyId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String body = jsonObject.toString();
            String url = "https://app-server.example:6443/eTrack_agro/webapi/beatPlan/checkDailyAttendanceStatus";

            ApiTask apiTask = new ApiTask(url, body, "POST", this);
            apiTask.execute();
        }catch (Exception e){
            Log.e("Exception ", e.getMessage());
        }
    }

    @Override
    public void onNetConnectionError() {
        // Passed straight to the view; flag and object are left as they are.
        attendanceView.onNetConnectionError();
    }

    /**
     * Handles every ApiTask reply started here. When responseService is 2 it tallies an attendance
     * list if one is present. Then any non-empty reply is read as an attendance check. Any other
     * exception is logged and the progress indicator is hidden.
     */
    @Override
    public void onResponse(String response) {

        try {

            if (responseService == 1) {
                // The result is discarded; text that is not JSON throws to the outer catch, which
                // hides progress and skips the status check below.
                new JSONObject(response);
            }

            if (responseService == 2) {
                JSONObject jsonObject = new JSONObject(response);
                // A reply without the key (an attendance status) leaves the counts shown. Zeros are
                // shown first, so they stay if an entry cannot be read.
                if (jsonObject.has("getdailyAttendanceDashboard")) {
                    emptyAttendanceList();
                    JSONArray jsonArray1 = jsonObject.getJSONArray("getdailyAttendanceDashboard");
                    // All is the array length; the loop splits it by empty status, so ["", "IN"]
                    // gives Present 1, Absent 1.
                    int all = jsonArray1.length(), present = 0, absent = 0;
                    for (int j = 0; j < jsonArray1.length(); j++) {
                        JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                        String status = jsonObject1.getString("status");

                        if (status.equalsIgnoreCase("")) {
                            absent++;
                        } else {
                            present++;
                        }
                    }
                    ArrayList<DashboardReport> reportArrayList = new ArrayList<DashboardReport>();
                    reportArrayList.add(new DashboardReport(all, "All"));
                    reportArrayList.add(new DashboardReport(present, "Present"));
                    reportArrayList.add(new DashboardReport(absent, "Absent"));
                    attendanceView.setReports(reportArrayList, "");
                }

            }

            // Also runs after the dashboard tally. It needs a "Status" array whose first object's
            // "message" decides the outcome; a reply without it throws JSONException and only
            // hides progress.
            if (!response.equals("")) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("Status");
                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                    String statusAttendance = jsonObject1.getString("message");

                    // For companyType 1, "in" and "out" open the details view, while the empty
                    // flag from OnAttendanceNotMarked reports onSuccess with the saved object.
                    if (statusAttendance.equals("notMarked")) {
                        if (companyType == 1) {
                            if (flag.equals("in")) {
                                attendanceView.showDetails("", flag);
                            } else if (flag.equals("out")) {
                                attendanceView.showDetails("", flag);
                            } else {
                                attendanceView.onSuccess(object);
                            }
                        } else {
                            attendanceView.showDetails("", flag);
                        }
                    }

                    else if (statusAttendance.equals("marked")) {
                        // For companyType 1, "in" and "out" first show a toast, then every flag
                        // reports onFailure with the saved object. Other company types get
                        // showError with the same message.
                        if (companyType == 1) {
                            if (flag.equals("in")) {
                                AppUtils.showToast(context, context.getString(R.string.marked_attendance));
                            } else if (flag.equals("out")) {
                                AppUtils.showToast(context, context.getString(R.string.marked_attendance));
                            }
                            attendanceView.onFailure(object);
                        } else {
                            attendanceView.showError(context.getString(R.string.marked_attendance), flag);
                        }
                    }

                    else {
                        // Any other message only hides progress.
                        attendanceView.hideProgress();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    attendanceView.hideProgress();
                }
            } else {
                attendanceView.hideProgress();
            }
        }catch (Exception e){
            Log.e("Exception ", e.getMessage());
            attendanceView.hideProgress();
        }
    }

    public void setDashboardContent() {
        // Passes the freshly built tile list to the view.
        attendanceView.setContents(dashboardContents());
    }

}

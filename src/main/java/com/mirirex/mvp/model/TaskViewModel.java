/*
 * Handles visit screens. It checks whether the device is within 100 meters of a given coordinate,
 * and fetches visit plan lists through Retrofit. The distance check reports its result through the
 * view's loading flag. Both history requests send the logged-in user id read from preferences
 * along with the requested user. Both always hand the view a non-null list, empty on a missing
 * body or on failure.
 */
package com.mirirex.mvp.model;

import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.mirirex.R;
import com.mirirex.module.activity.visit.VisitHistory;
import com.mirirex.module.adapter.datamodel.BeatPlan;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;

import utils.AppUtils;
import util.LocationProvider;

import java.util.ArrayList;

import app.mvp.view.BeatPlanCallback;

import retrofit2.Call;
import retrofit2.Callback;

public class TaskViewModel {

  private ApiInterface apiInterface;
  private Context context;
  /**
   * Receives the distance outcome through setLoading and every fetched list through setBeatPlans.
   */
  private BeatPlanCallback visitHistoryView;

  public TaskViewModel(Context context, BeatPlanCallback visitHistoryView) {
    this.context = context;
    this.visitHistoryView = visitHistoryView;
    // A Retrofit service proxy, created once per model and reused by both history requests.
    apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
  }


  /**
   * lat and lng are parsed with Double.parseDouble, so a non-numeric or null string throws before
   * any distance is computed.
   */
  private void checkDistance(Location location1, String lat, String lng) {
    Location location2 = new Location("locationA");
    location2.setLatitude(Double.parseDouble(lat));
    location2.setLongitude(Double.parseDouble(lng));
    // distanceTo gives meters as a float, which is rounded here. For example, 100.4 becomes 100
    // and passes, while 100.6 becomes 101 and shows the alert.
    long meter = Math.round((double) location2.distanceTo(location1));
    // Strictly greater, so exactly 100 meters counts as in range.
    if (meter > 100) {
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      builder.setTitle(context.getString(R.string.alert_title));
      builder.setMessage("Sorry, You are not in the 100 meter range");
      builder.setPositiveButton(context.getText(R.string.ok), new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int whichButton) {
          try {
            dialog.cancel();
            // Closing the alert clears loading, which is how the view learns the check failed.
            visitHistoryView.setLoading(false);
          } catch (Exception e) {
            e.printStackTrace();
          }

        }
      });
      AlertDialog building = builder.create();
      building.show();
    } else {
      // In range: loading is set to true with no dialog.
      visitHistoryView.setLoading(true);
    }
  }

  public void checkGPS(String crmLat, String crmLng) {
    LocationProvider locationProvider = new LocationProvider(context);
    Location location = locationProvider.getLocation();
    // Without a location fix only a toast appears; setLoading is not called either way, so the
    // view's state is left as it was.
    if (location == null) {
      Toast.makeText(context, "GPS unable to get Value", Toast.LENGTH_SHORT).show();
    } else {
      checkDistance(location, crmLat, crmLng);
    }

  }

  /**
   * Fetches visit history for userId, filtered by date range, status and team, and delivers it
   * asynchronously through setBeatPlans.
   */
  public void getHistory(String companyId, String userId, String fromDate, String toDate, String status, String teamId) {

    String userRole = (String) AppUtils.getPreference(context, "COMPANY_ROLE", 2);
    String loggedInUserId = (String) AppUtils.getPreference(context, "USER_ID", 2);

    final Response request = new Response();
    request.setCompanyId(companyId);
    request.setId(userId);
    // id is the user being viewed and sid is the logged-in user, so the request carries both even
    // when they are the same.
    request.setSid(loggedInUserId);
    request.setFromDate(fromDate);
    request.setToDate(toDate);
    request.setStatus(status);
    request.setTeamId(teamId);
    // enqueue returns at once; one of the two callbacks below later calls setBeatPlans.
    apiInterface.getTodayVisitHistory(request).enqueue(new Callback<VisitHistory>() {
      @Override
      public void onResponse(Call<VisitHistory> call, retrofit2.Response<VisitHistory> response) {
        ArrayList<BeatPlan> visitHistoryList;
        if (response.body() != null) {
          visitHistoryList = response.body().getAllVisitPlans();
          // A body without a plan list is treated like a missing body.
          if (visitHistoryList == null) visitHistoryList = new ArrayList<>();
        } else visitHistoryList = new ArrayList<>();
        visitHistoryView.setBeatPlans(visitHistoryList);
      }

      @Override
      public void onFailure(Call<VisitHistory> call, Throwable t) {
        // On failure the view gets an empty list, which looks the same as a period with no visits.
        ArrayList<BeatPlan> visitHistoryList = new ArrayList<>();
        visitHistoryView.setBeatPlans(visitHistoryList);
      }


    });
  }

  /**
   * Same request shape as getHistory but without a team id, sent to a different endpoint whose
   * reply is read as a Response.
   */
  public void getVisitHistory(String companyId, String userId, String fromDate, String toDate, String status) {

    String userRole = (String) AppUtils.getPreference(context, "COMPANY_ROLE", 2);
    String loggedInUserId = (String) AppUtils.getPreference(context, "USER_ID", 2);

    final Response request = new Response();
    request.setCompanyId(companyId);
    request.setId(userId);
    request.setSid(loggedInUserId);
    request.setFromDate(fromDate);
    request.setToDate(toDate);
    request.setStatus(status);
    apiInterface.getTodayVisitList(request).enqueue(new Callback<Response>() {
      @Override
      public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
        ArrayList<BeatPlan> visitHistoryList;
        if (response.body() != null) {
          // Here a body without a plan list, like a null body, yields an empty list.
          visitHistoryList = response.body().getBeatPlanArrayList();
          if (visitHistoryList == null) visitHistoryList = new ArrayList<>();

        } else visitHistoryList = new ArrayList<>();
        visitHistoryView.setBeatPlans(visitHistoryList);
      }

      @Override
      public void onFailure(Call<Response> call, Throwable t) {
        ArrayList<BeatPlan> visitHistoryList = new ArrayList<>();
        visitHistoryView.setBeatPlans(visitHistoryList);

      }


    });
  }
}

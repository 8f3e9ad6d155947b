/*
 * Fetches and deletes notifications through the Retrofit ApiInterface built in the constructor,
 * and reports the results to a NotificationView. Each request packs the employee and company ids
 * into a User object as the body, enqueues it, and answers the view from the async callback. A
 * delete also packs the notification id. The view decides the follow-up: it reloads after both
 * onSuccess and onError.
 */
package com.mirirex.module.fragments.notificaiton;

import android.util.Log;

import com.mirirex.module.adapter.datamodel.AllNotification;
import com.mirirex.module.adapter.datamodel.NotificationListItemDataModel;
import com.mirirex.module.adapter.datamodel.User;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import com.mirirex.retrofit.Response;

public class NotificationPresenter {

    ApiInterface apiInterface;
    NotificationView view;

    public NotificationPresenter(NotificationView view) {
        this.view = view;
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
    }

    /**
     * Empty bodies are dropped silently. A network failure hands the view an empty list, so it can
     * stop waiting; otherwise the view hears back only when the body holds a list.
     */
    public void loadNotifications(String empId, String companyId) {
        // The try covers only building and enqueueing the call; exceptions thrown later inside the
        // callbacks are not caught here.
        try {
            User user = new User();
            user.setCompany_id(companyId);
            user.setEmpId(empId);
            apiInterface.getNotificationList(user).enqueue(new Callback<AllNotification>() {
                @Override
                public void onFailure(Call<AllNotification> call, Throwable t) {
                    view.showNotifications(new ArrayList<>());
                }

                @Override
                public void onResponse(Call<AllNotification> call, retrofit2.Response<AllNotification> response) {
                    AllNotification body = response.body();
                    ArrayList<NotificationListItemDataModel> data = body != null ? body.getArrayList() : null;
                    if (data != null) {
                        view.showNotifications(data);
                    }
                }
            });
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    public void deleteNotification(String notificationId, String empId, String companyId) {
        try {
            User user = new User();
            user.setCompany_id(companyId);
            // The notification id is carried in the User id field, next to the employee and
            // company ids.
            user.setId(notificationId);
            user.setEmpId(empId);
            apiInterface.deleteNotification(user).enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.e("Response=>", String.valueOf(t.getMessage()));
                    view.onError();
                }

                @Override
                public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                    // Only a body exactly equal to "Success" counts as success; a null body or any
                    // other text goes to onError. Calling equals on the literal avoids a null
                    // dereference.
                    if ("Success".equals(response.body())) {
                        view.onSuccess();
                    } else {
                        view.onError();
                    }
                }
            });
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }
}

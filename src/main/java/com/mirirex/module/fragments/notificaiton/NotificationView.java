/*
 * Callbacks that NotificationPresenter uses to return a notification list or the outcome of a
 * delete.
 */
package com.mirirex.module.fragments.notificaiton;

import com.mirirex.module.adapter.datamodel.NotificationListItemDataModel;

import java.util.ArrayList;

public interface NotificationView {
    void showNotifications(
            ArrayList<NotificationListItemDataModel> notificationListItemDataModels);

    void onError();

    void onSuccess();
}

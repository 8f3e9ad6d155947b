package com.mirirex.module.adapter.datamodel;

import java.util.ArrayList;

/** The notification list that Gson fills from the alerts call. */
public class AllNotification {
    ArrayList<NotificationListItemDataModel> arrayList;

    public ArrayList<NotificationListItemDataModel> getArrayList() {
        return arrayList;
    }
}

package com.mirirex.module.adapter.datamodel;

/** One notification of the list that Gson fills from the notification call. */
public class NotificationListItemDataModel {
    String id,
            message,
            date,
            readstatus;

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getReadstatus() {
        return readstatus;
    }
}

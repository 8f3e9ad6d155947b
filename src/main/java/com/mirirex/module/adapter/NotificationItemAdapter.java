/*
 * Lists notifications, showing each message and date and coloring the message by read status. When
 * a row's delete icon is tapped, it passes that row's numeric id to an onDeleteNotification
 * callback. The list is held by reference, and the adapter does not remove the row itself, so the
 * caller must update the list and notify the adapter.
 */
package com.mirirex.module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.NotificationListItemDataModel;

import java.util.ArrayList;

public class NotificationItemAdapter extends RecyclerView.Adapter<NotificationItemAdapter.ViewHolder> {
    Context context;
    ArrayList<NotificationListItemDataModel> arrayList;
    onDeleteNotification onDeleteNotification;

    public NotificationItemAdapter(Context context, ArrayList<NotificationListItemDataModel> arrayList, NotificationItemAdapter.onDeleteNotification onDeleteNotification) {
        this.context = context;
        this.arrayList = arrayList;
        this.onDeleteNotification = onDeleteNotification;
    }

    @Override
    public NotificationItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_item_view, parent, false);
        return new NotificationItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationItemAdapter.ViewHolder holder, int position) {

        NotificationListItemDataModel notificationListItemDataModel = arrayList.get(position);

        holder.mTextViewNotificationMessage.setText(notificationListItemDataModel.getMessage());
        holder.mTextViewDateTime.setText(notificationListItemDataModel.getDate());

        // Only the exact string "READ" gets the read color, and any other value, such as "read" in
        // lower case, gets the unread color. Both branches set a color so that a recycled holder
        // never keeps the previous row's color.
        if (notificationListItemDataModel.getReadstatus().equals("READ"))
            holder.mTextViewNotificationMessage.setTextColor(context.getResources().getColor(R.color.user_designation));
        else holder.mTextViewNotificationMessage.setTextColor(context.getResources().getColor(R.color.textViewColor));

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.layoutHeaders)
        LinearLayout layoutHeaders;
        @BindView(R.id.mTextViewNotificationMessage)
        TextView mTextViewNotificationMessage;
        @BindView(R.id.mTextViewDateTime)
        TextView mTextViewDateTime;
        @BindView(R.id.imgDeleteNotification)
        ImageView imgDeleteNotification;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.imgDeleteNotification})
        public void onClickEvent(View view) {
            // The position is checked before the switch so that no branch indexes the list with
            // NO_POSITION (-1).
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

            switch (view.getId()) {

                case R.id.imgDeleteNotification:
                    // The string id is parsed to an int, so "42" is passed as 42, while a
                    // non-numeric id throws NumberFormatException here.
                    onDeleteNotification.onRemoveNotification(Integer.parseInt(arrayList.get(getAdapterPosition()).getId()));
                    break;
            }
        }
    }

    /**
     * onClickEvent passes the notification's id.
     */
    public interface onDeleteNotification {
        void onRemoveNotification(int notificationId);
    }

}

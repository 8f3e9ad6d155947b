/*
 * Binds a list of CalenderMaster items to rows inflated from calendar_item_view, each showing the
 * calendar's name. The adapter stores the list it is given without copying it. Each ViewHolder
 * sets its click listener once, when it is created, and looks up the item only at click time. A
 * recycled row therefore reports the calendar at its current position. The listener receives that
 * item as Object.
 */
package com.mirirex.module.activity.leave.holiday;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.CalenderMaster;

import java.util.ArrayList;

/**
 * Lists holiday calendars by name; a tap hands the calendar to the click listener.
 */
public class CalendarListAdapter extends RecyclerView.Adapter<CalendarListAdapter.ViewHolder> {
    private Context context;
    private ArrayList<CalenderMaster> calendars;
    private CalendarItemClickListener listener;

    public CalendarListAdapter(Context context, ArrayList<CalenderMaster> calendars, CalendarItemClickListener listener) {
        this.context = context;
        this.calendars = calendars;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.calendar_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mTextViewCalendarName.setText(calendars.get(position).getCalendar_name());
    }

    @Override
    public int getItemCount() {
        // The list must not be null; an empty list gives no rows.
        return calendars.size();
    }

    public interface CalendarItemClickListener {
        void onCalendarSelected(Object object);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTextViewCalendarName;

        public ViewHolder(View itemView) {
            super(itemView);
            mTextViewCalendarName = (TextView) itemView.findViewById(R.id.mTextViewCalendarName);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION occurs while the row is being removed or the layout is pending;
                    // such a click is ignored rather than indexing the list with it.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    listener.onCalendarSelected(calendars.get(getAdapterPosition()));
                }
            });
        }
    }
}

/*
 * Fills the view it finds by id with one tappable label per day, start to end inclusive; a tap
 * reports the date and its index.
 */
package devs.mulham.horizontalcalendar;

import android.view.View;
import android.widget.TextView;

import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Stand-in for the library's HorizontalCalendar: one tappable day label per date of the range. */
public class HorizontalCalendar {
    private final HorizontalCalendarView calendarView;
    private HorizontalCalendarListener calendarListener;

    HorizontalCalendar(Builder builder) {
        calendarView = (HorizontalCalendarView) builder.rootView.findViewById(builder.viewId);
        Calendar day = (Calendar) builder.startDate.clone();
        int position = 0;
        while (!day.after(builder.endDate)) {
            final Calendar date = (Calendar) day.clone();
            final int pos = position++;
            TextView label = new TextView(calendarView.getContext());
            label.setText(new SimpleDateFormat("d MMM").format(date.getTime()));
            label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (calendarListener != null) {
                        calendarListener.onDateSelected(date, pos);
                    }
                }
            });
            calendarView.addView(label);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    public void setCalendarListener(HorizontalCalendarListener calendarListener) {
        this.calendarListener = calendarListener;
    }

    public static class Builder {
        final View rootView;
        final int viewId;
        Calendar startDate;
        Calendar endDate;

        public Builder(View rootView, int viewId) {
            this.rootView = rootView;
            this.viewId = viewId;
        }

        public Builder range(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder datesNumberOnScreen(int numberOfItemsOnScreen) {
            // The count is ignored here; the library uses it to set how many dates fit on screen.
            return this;
        }

        public HorizontalCalendar build() {
            return new HorizontalCalendar(this);
        }
    }
}

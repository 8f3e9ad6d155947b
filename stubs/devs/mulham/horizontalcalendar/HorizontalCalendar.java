package devs.mulham.horizontalcalendar;

import android.view.View;

import java.util.Calendar;

import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener;

/**
 * Stand-in for HorizontalCalendar (not served): a date range on a HorizontalCalendarView whose
 * listener hears the selected date.
 */
public class HorizontalCalendar {

    private final HorizontalCalendarView calendarView;
    private Calendar startDate;
    private Calendar endDate;
    private HorizontalCalendarListener calendarListener;

    HorizontalCalendar(Builder builder) {
        this.calendarView = builder.rootView.findViewById(builder.viewId);
        this.startDate = builder.startDate;
        this.endDate = builder.endDate;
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

        public Builder datesNumberOnScreen(int numberOfDates) {
            return this;
        }

        public HorizontalCalendar build() {
            return new HorizontalCalendar(this);
        }
    }
}

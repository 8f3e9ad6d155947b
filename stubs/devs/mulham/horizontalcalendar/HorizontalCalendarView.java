package devs.mulham.horizontalcalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Stand-in for HorizontalCalendarView (not served): the plain strip the calendar is built on. */
public class HorizontalCalendarView extends LinearLayout {

    public HorizontalCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

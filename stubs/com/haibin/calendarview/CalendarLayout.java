/*
 * Stand-in for the haibin CalendarView's container (com.haibin.calendarview.CalendarLayout): lays
 * the calendar and the content below it out in a column. The stand-in does not fold the month
 * into a week.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}

/*
 * Stand-in for the haibin CalendarView (com.haibin.calendarview.CalendarView): one month drawn as a
 * grid under a row of weekday names, weeks starting on Sunday or, after setWeekStarWithMon(), on
 * Monday. It opens on the current month with today selected. A tap on a day of the month selects it,
 * a horizontal swipe moves to the next or previous month and selects its first day, and
 * scrollToCalendar moves to a date and selects it; each selection is reported to
 * onCalendarSelect (isClick only for a tap), and a move into another year to onYearChange. Days
 * found in the scheme map (keyed by Calendar.toString()) get their mark text under the day number,
 * in the mark's colour.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Here a single View that draws one month; the library's CalendarView is a FrameLayout that holds
 * month, week and year pagers.
 */
public class CalendarView extends View {

    public interface OnCalendarSelectListener {
        /**
         * This stub never calls this, because it has no date range; the library calls it when a
         * date outside its set range is chosen.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int year;
    private int month;
    private int selectedDay;
    private boolean weekStartsMonday;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearChangeListener;
    private float downX;
    private float downY;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        year = curYear;
        month = curMonth;
        selectedDay = curDay;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        this.yearChangeListener = listener;
    }

    public void setWeekStarWithMon() {
        weekStartsMonday = true;
        invalidate();
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        this.schemes = schemeDates != null ? schemeDates : new HashMap<String, Calendar>();
        invalidate();
    }

    public void scrollToCalendar(int year, int month, int day) {
        select(year, month, day, false);
    }

    private void select(int year, int month, int day, boolean isClick) {
        boolean yearChanged = year != this.year;
        this.year = year;
        this.month = month;
        this.selectedDay = Math.min(Math.max(day, 1), daysInMonth());
        invalidate();
        if (yearChanged && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(calendar(selectedDay), isClick);
        }
    }

    private Calendar calendar(int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private java.util.Calendar firstOfMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c;
    }

    private int daysInMonth() {
        return firstOfMonth().getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /**
     * Column (0-6) of the month's first day.
     */
    private int firstColumn() {
        int sundayBased = firstOfMonth().get(java.util.Calendar.DAY_OF_WEEK) - 1;
        return weekStartsMonday ? (sundayBased + 6) % 7 : sundayBased;
    }

    private float rowHeight() {
        return 44 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (rowHeight() * 7);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        float row = rowHeight();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(13 * density);
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK_NAMES[weekStartsMonday ? (i + 1) % 7 : i], cell * i + cell / 2, row * 0.6f, paint);
        }
        int first = firstColumn();
        int days = daysInMonth();
        // Only the days of the shown month are drawn. By default the library also fills the
        // leading and trailing cells with days of the next and previous months.
        for (int day = 1; day <= days; day++) {
            int index = first + day - 1;
            float cx = cell * (index % 7) + cell / 2;
            float top = row * (1 + index / 7);
            boolean selected = day == selectedDay;
            if (selected) {
                paint.setColor(0xFF13ACF0);
                canvas.drawCircle(cx, top + row / 2, Math.min(cell, row) / 2 - 2 * density, paint);
            }
            boolean today = year == curYear && month == curMonth && day == curDay;
            paint.setTextSize(15 * density);
            paint.setColor(selected ? Color.WHITE : today ? 0xFF13ACF0 : Color.BLACK);
            canvas.drawText(String.valueOf(day), cx, top + row * 0.5f, paint);
            // Without schemes the day's key is not worth building.
            Calendar scheme = schemes.isEmpty() ? null : schemes.get(calendar(day).toString());
            if (scheme != null && scheme.getScheme() != null) {
                paint.setTextSize(10 * density);
                paint.setColor(selected ? Color.WHITE : scheme.getSchemeColor());
                canvas.drawText(scheme.getScheme(), cx, top + row * 0.85f, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                // On release the month changes at once. The library pages with an animation.
                if (Math.abs(dx) > getWidth() / 6f && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    // A swipe to the left shows the next month, to the right the previous one.
                    int step = dx < 0 ? 1 : -1;
                    int index = year * 12 + month - 1 + step;
                    select(index / 12, index % 12 + 1, 1, false);
                    return true;
                }
                int row = (int) (event.getY() / rowHeight()) - 1;
                int column = (int) (event.getX() / (getWidth() / 7f));
                int day = row * 7 + column - firstColumn() + 1;
                if (row >= 0 && column < 7 && day >= 1 && day <= daysInMonth()) {
                    select(year, month, day, true);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}

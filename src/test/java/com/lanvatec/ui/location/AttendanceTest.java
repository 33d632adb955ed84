/*
 * Exercises LocationActivity's clock-in page (fragment 0) and statistics page (fragment 1), the
 * month statistics screen TongJiActivity and the rules screen RuleActivity. Before each test a
 * staff member logs in and both location permissions are granted. A test may set the staff
 * position through the "staff.location" system property as latitude, longitude and address. A test
 * that opens the location screen must store it in location, because the After method only stops
 * the clock-in fragment's timers when that field is set. tapDay and swipeBack drive the calendar
 * with raw touch events and then settle, so their coordinates depend on the calendar's laid-out
 * size.
 */
package com.lanvatec.ui.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lanvatec.AppHarness;
import com.lanvatec.R;
import com.lanvatec.Screen;
import com.lanvatec.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Map;

/** Clocking in by position and shift, the month's statistics, the rules. */
@Config(qualifiers = "h1000dp")
public class AttendanceTest extends AppHarness {
    /**
     * Null until a test opens the location screen; stopClocks skips its work while it is null.
     */
    private LocationActivity location;

    @Before
    public void staffWithLocation() {
        loggedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * page(0) is cast to DaKaFragment, so the clock-in page must remain the first fragment.
     */
    @After
    public void stopClocks() {
        if (location != null) {
            DaKaFragment daKa = (DaKaFragment) page(0);
            daKa.stopTime();
            daKa.stopTimeLocation();
        }
    }

    /**
     * Indexes follow the fragment manager's list: 0 is the clock-in page and 1 is the statistics
     * page.
     */
    private Fragment page(int index) {
        return location.getSupportFragmentManager().getFragments().get(index);
    }

    private String text(int page, int id) {
        return ((TextView) page(page).getView().findViewById(id)).getText().toString();
    }

    /** At the shop the position is in range; the first tap asks for a shift, then start and end punches. */
    @Test
    public void clockInAtTheShopPicksAShiftThenPunchesStartAndEnd() {
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.location);
        location = (LocationActivity) next();
        assertEquals("已进入考勤范围", text(0, R.id.tv_kaoqin));
        assertEquals("上海市静安区南京西路1号", text(0, R.id.tv_address));
        assertEquals("未打卡", text(0, R.id.tv_time_daka_status));

        // The first tap of the day opens the shift chooser listing both shifts with their times.
        click(location, R.id.linear_daka);
        assertTrue(Screen.texts().containsAll(java.util.Arrays.asList("早班", "09:00", "18:00", "晚班", "12:00", "21:00")));
        // Confirming without choosing a shift is refused with a toast.
        click("确定");
        assertEquals("请选择打卡班次", toast());
        click("晚班");
        click("确定");
        assertEquals("打卡成功", toast());
        String start = text(0, R.id.tv_time_daka_status);
        // The start status is a clock time plus a normal or late label, because the real time of
        // day decides which.
        assertTrue(start, start.matches("\\d\\d:\\d\\d:\\d\\d\\((正常|迟到)\\)"));
        assertEquals("晚班", text(0, R.id.tv_banci_name));
        assertEquals("(12:00 - 21:00)", text(0, R.id.tv_banci_desc));
        assertEquals("未打卡", text(0, R.id.tv_time_daka_status2));

        // The second tap punches the end directly; no chooser or close dialog appears, and the
        // start status stays as it was.
        click(location, R.id.linear_daka);
        assertEquals("打卡成功", toast());
        assertFalse(Screen.texts().contains("关闭"));
        assertEquals(start, text(0, R.id.tv_time_daka_status));
        assertTrue(text(0, R.id.tv_time_daka_status2).matches("\\d\\d:\\d\\d:\\d\\d\\((正常|早退)\\)"));
        // Exactly two records exist for today, both under the workTimeId of the shift that was
        // chosen.
        assertEquals(2, BACKEND.table("attendanceRecords").stream()
                .filter(r -> r.get("dayTime").getAsString().equals(LocalDate.now().toString()) && r.get("workTimeId").getAsInt() == 2).count());
    }

    /** About 600 m from the shop (radius 500 m): shown out of range, and the punch is refused. */
    @Test
    public void outOfRangeIsShownAndThePunchRefused() {
        // Set before the screen opens, which reports this position and its address on the first
        // page.
        System.setProperty("staff.location", "31.2358,121.4737,上海市静安区新闸路");
        location = open(LocationActivity.class);
        assertEquals("未在考勤范围", text(0, R.id.tv_kaoqin));
        assertEquals("上海市静安区新闸路", text(0, R.id.tv_address));
        click(location, R.id.linear_daka);
        click("早班");
        click("确定");
        assertEquals("未在考勤范围内,无法打卡", toast());
        // A refused punch leaves the start status at not punched.
        assertEquals("未打卡", text(0, R.id.tv_time_daka_status));
    }

    /**
     * The month list; a future month is refused; the chosen earlier month goes back to the
     * statistics page, whose tiles, calendar marks and tapped day come from that month's punches;
     * a day with no punch then shows no address.
     */
    @Test
    public void statisticsOfAnEarlierMonth() throws Exception {
        // before is the month whose seeded punches the statistics assertions describe.
        YearMonth now = YearMonth.now(), before = now.minusMonths(1);
        location = open(LocationActivity.class);
        click(location, R.id.bottom_bar_2_btn);
        click(location, R.id.linear_details);
        TongJiActivity month = (TongJiActivity) next();
        assertEquals(now.toString(), ((TextView) month.findViewById(R.id.tv_date)).getText().toString());

        // A future month is refused, and the shown month stays unchanged.
        pickMonth(month, now.plusMonths(1));
        assertEquals("不能选择未来的日子", toast());
        assertEquals(now.toString(), ((TextView) month.findViewById(R.id.tv_date)).getText().toString());

        pickMonth(month, before);
        String list = Screen.texts().toString();
        // The unpunched days are the month length minus the 2 days worked, for example 30 - 2 =
        // 28; the 17.5 hours are the 10th's 8.9 plus the 11th's 8.6.
        for (String row : new String[]{"出勤工时, 17.5小时", "出勤天数, 2天", "未打卡, " + (before.lengthOfMonth() - 2) + "天",
                "迟到, 1次", "早退, 1次", "缺卡, 0天", "打卡次数, 4次"}) {
            assertTrue(row + " in " + list, list.contains(row));
        }
        click("迟到");
        // Tapping the late row lists the late day with its weekday and hours.
        assertTrue(Screen.texts().toString().contains(before.atDay(10) + ", (" + weekday(before.atDay(10)) + "), 8.9小时"));

        // linear_one returns to the statistics page, whose tiles now show the chosen month.
        click(month, R.id.linear_one);
        assertEquals("17.5", text(1, R.id.tv_one));
        assertEquals("1", text(1, R.id.tv_two));
        assertEquals("4", text(1, R.id.tv_three));
        assertEquals(before.getMonthValue() + "月汇总", text(1, R.id.tv_month));
        CalendarView calendar = page(1).getView().findViewById(R.id.calendarView);
        // CalendarView keeps its day marks in a private map, so reflection reads them; keys are
        // yyyyMMdd strings, for example "202003" + "10".
        Field field = CalendarView.class.getDeclaredField("schemes");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<String, Calendar> marks = (Map<String, Calendar>) field.get(calendar);
        String prefix = String.format("%04d%02d", before.getYear(), before.getMonthValue());
        assertEquals("1", marks.get(prefix + "10").getScheme());
        assertEquals("1", marks.get(prefix + "11").getScheme());
        assertEquals("3", marks.get(prefix + "12").getScheme());

        tapDay(calendar, before.atDay(11));
        // Worked from 08:54 to 17:30 is 8 h 36 min, which the screen shows as 8.6 hours.
        assertEquals("上班: 08:54:00", text(1, R.id.tv_time_one));
        assertEquals("正常", text(1, R.id.tv_time_one_label));
        assertEquals("下班: 17:30:00", text(1, R.id.tv_time_two));
        assertEquals("早退", text(1, R.id.tv_time_two_label));
        assertEquals("上海市静安区南京西路1288号", text(1, R.id.tv_address_end));
        assertEquals("规则:固定上下班 默认班次09:00  -  18:00", text(1, R.id.tv_rule2));
        assertEquals("共2次卡,工时8.6小时", text(1, R.id.tv_rule3));

        // The 20th has no punch, so both address lines become empty rather than keeping the
        // 11th's.
        tapDay(calendar, before.atDay(20));
        assertEquals("", text(1, R.id.tv_address_start));
        assertEquals("", text(1, R.id.tv_address_end));
    }

    /** Swiping the calendar to another month shows the punches of the day it selects there, not of the day tapped before. */
    @Test
    public void anotherMonthShowsItsSelectedDay() {
        location = open(LocationActivity.class);
        click(location, R.id.bottom_bar_2_btn);
        CalendarView calendar = page(1).getView().findViewById(R.id.calendarView);
        // The first swipe shows the previous month, whose 11th has seeded punches.
        swipeBack(calendar);
        tapDay(calendar, YearMonth.now().minusMonths(1).atDay(11));
        assertEquals("上海市静安区南京西路1288号", text(1, R.id.tv_address_end));
        // The second swipe moves to the month before that, where the day the calendar selects has
        // no punch, so the 11th's address must not remain.
        swipeBack(calendar);
        assertEquals("", text(1, R.id.tv_address_end));
    }

    /** The rules page shows the shop's attendance address and its shifts. */
    @Test
    public void rulesShowTheAddressAndTheShifts() {
        location = open(LocationActivity.class);
        click(location, R.id.linear_rule);
        RuleActivity rules = (RuleActivity) next();
        assertEquals("上海市静安区南京西路1266号", ((TextView) rules.findViewById(R.id.tv_one)).getText().toString());
        assertTrue(Screen.texts().toString().endsWith("考勤规则, 上海市静安区南京西路1266号, 早班, 09:00, 18:00, 晚班, 12:00, 21:00]"));
    }

    private void pickMonth(TongJiActivity month, YearMonth pick) {
        click(month, R.id.linear_submit);
        pickDate(pick.atDay(1));
    }

    /**
     * DayOfWeek ordinals run from Monday (0) to Sunday (6), matching the order of the array.
     */
    private static String weekday(LocalDate day) {
        return new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"}[day.getDayOfWeek().ordinal()];
    }

    /** Swipes the calendar to the right, which shows the month before. */
    private void swipeBack(CalendarView calendar) {
        // The swipe runs at mid-height from 10 px from the left edge to 10 px from the right edge,
        // with no time between down and up.
        float y = calendar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, calendar.getWidth() - 10, y, 0));
        settle();
    }

    /** Taps a day of the month the calendar shows (weeks start on Monday; a header row, then 44 dp rows). */
    private void tapDay(CalendarView calendar, LocalDate day) {
        // Cell index is the weekday offset of the 1st plus the day minus one. For a month starting
        // on Wednesday (offset 2), day 11 gives index 12, which is column 5 of grid row 1.
        int index = day.withDayOfMonth(1).getDayOfWeek().ordinal() + day.getDayOfMonth() - 1;
        float cell = calendar.getWidth() / 7f, row = 44 * calendar.getResources().getDisplayMetrics().density;
        // The y coordinate adds one row for the header, so index 12 lands at y = row * 2 + row /
        // 2, the centre of that cell.
        float x = cell * (index % 7) + cell / 2, y = row * (1 + index / 7) + row / 2;
        long t = SystemClock.uptimeMillis();
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }
}

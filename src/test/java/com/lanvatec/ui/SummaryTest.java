package com.lanvatec.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lanvatec.AppHarness;
import com.lanvatec.R;
import com.lanvatec.ui.home.HomeActivity;
import com.lanvatec.ui.home.ZhongJIeListActivity;

import org.junit.Test;

import java.time.LocalDate;
import java.util.List;

/** The end-of-day summary in two steps, then read back, edited, and read for another day. */
public class SummaryTest extends AppHarness {

    /** The day's figures and their three drill-downs, the checks of step one, tomorrow's bookings in step two; once submitted, Home offers the details instead of the form. */
    @Test
    public void writeTheDaySummaryInTwoSteps() {
        // The sale is placed with the fresh login token before any screen opens, so the first step
        // counts this one cash sale: 1人, 300.00元 and 1次.
        post(loggedIn().getToken(), "/order/submitBuyOrder", "{customerId:5, commodityList:[{commodityId:'2', useNum:1, buyNum:1, price:'300', debt:'0'}],"
                + " paymentModeList:[{paymentMode:'cash', price:'300'}]}");
        HomeActivity home = open(HomeActivity.class);
        // With no summary saved for today, Home offers the form and hides the details link.
        assertEquals(View.VISIBLE, home.findViewById(R.id.linear_add).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tv_details).getVisibility());
        click(home, R.id.linear_add);
        AddZhongJieActivity first = (AddZhongJieActivity) next();
        assertEquals(List.of(LocalDate.now().toString(), "1人", "300.00元", "1次"), textsOf(first, R.id.tv_date, R.id.tv_today_one, R.id.tv_today_two, R.id.tv_today_three));
        // Each drill-down starts its own screen, and next opens it so its loaded list can be read
        // while first stays open beneath.
        click(first, R.id.linear_today_one);
        assertTrue(texts(next()).containsAll(List.of("今日新客", "赵敏", "线上引流")));
        click(first, R.id.linear_today_two);
        assertTrue(texts(next()).containsAll(List.of("今日业绩", "赵敏", "¥300.00")));
        click(first, R.id.linear_today_three);
        assertTrue(texts(next()).containsAll(List.of("今日手工", "面部深层清洁")));

        // Choosing tv_one_1 makes a problem description required. It is checked before the summary
        // text, as the two toasts show in turn.
        click(first, R.id.tv_one_1);
        click(first, R.id.linear_next);
        assertEquals("请填写遇到的问题", toast());
        type(first, R.id.etone, "仪器故障");
        click(first, R.id.linear_next);
        assertEquals("输入总结内容", toast());
        type(first, R.id.et, "顾客满意");
        type(first, R.id.et2, "下午空闲");
        // The readback below shows et in tv_five, et2 in tv_four, and these two choices as 否 and
        // 好.
        click(first, R.id.tv_two_2);
        click(first, R.id.tv_three_2);
        click(first, R.id.linear_next);
        TodayZhongJieNext second = (TodayZhongJieNext) next();
        // The second step is dated tomorrow and lists the seed's two bookings for that day.
        assertEquals(List.of(LocalDate.now().plusDays(1).toString(), "明日预约: 2人"), textsOf(second, R.id.tv_date, R.id.tv1));
        assertTrue(texts(second).toString(), texts(second).containsAll(List.of("王芳", "刘洋")));
        type(second, R.id.et1, "3");
        type(second, R.id.et2, "2000");
        click(second, R.id.linear_submit);
        // Submitting closes both steps together. Home, still open beneath them, has already
        // switched to the details link without being opened again.
        assertTrue(second.isFinishing() && first.isFinishing());
        assertEquals(View.GONE, home.findViewById(R.id.linear_add).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_details).getVisibility());

        click(home, R.id.tv_details);
        ZhongJIeListActivity list = (ZhongJIeListActivity) next();
        assertEquals(List.of("是", "仪器故障", "否", "好", "下午空闲", "顾客满意", "3人", "2000元"), textsOf(list, R.id.tv_one, R.id.tv_question_remark, R.id.tv_two,
                R.id.tv_three, R.id.tv_four, R.id.tv_five, R.id.tv_plan_one, R.id.tv_plan_two));
        assertTrue(texts(list).toString(), texts(list).containsAll(List.of("王芳", "刘洋")));
    }

    /** The saved summary is edited in EditZhongJieActivity and read back; a day without one shows none. */
    @Test
    public void editTheSavedSummaryAndReadAnotherDay() {
        // No order is placed here, and each test starts again from the seed, so only this test's
        // summary exists.
        loggedIn();
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.linear_add);
        AddZhongJieActivity first = (AddZhongJieActivity) next();
        // Only the summary text is filled; the first step accepts its other answers as they stand.
        type(first, R.id.et, "顾客满意");
        click(first, R.id.linear_next);
        TodayZhongJieNext second = (TodayZhongJieNext) next();
        type(second, R.id.et1, "3");
        click(second, R.id.linear_submit);

        click(home, R.id.tv_details);
        ZhongJIeListActivity list = (ZhongJIeListActivity) next();
        click(list, R.id.tv_edit);
        EditZhongJieActivity edit = (EditZhongJieActivity) next();
        // The editor opens filled with today's date and the saved summary.
        assertEquals(List.of(LocalDate.now().toString(), "顾客满意"), textsOf(edit, R.id.tv_date, R.id.et));
        // The editor keeps the same order of checks: choosing tv_one1 demands a problem
        // description before the emptied summary is reported.
        click(edit, R.id.tv_one1);
        type(edit, R.id.et, "");
        click(edit, R.id.linear_add);
        assertEquals("请填写遇到的问题", toast());
        type(edit, R.id.etOne, "停电");
        click(edit, R.id.linear_add);
        assertEquals("输入总结内容", toast());
        type(edit, R.id.et, "顾客很满意");
        click(edit, R.id.linear_add);
        assertTrue(edit.isFinishing());

        click(home, R.id.tv_details);
        list = (ZhongJIeListActivity) next();
        // The plan figure 3人, set only in the second step, survives the edit next to the changed
        // answers.
        assertEquals(List.of("是", "停电", "顾客很满意", "3人"), textsOf(list, R.id.tv_one, R.id.tv_question_remark, R.id.tv_five, R.id.tv_plan_one));
        click(list, R.id.tv_date);
        LocalDate before = LocalDate.now().minusDays(1);
        // Picking yesterday reloads the details screen for a day with no summary, shown as ... and
        // 0人.
        pickDate(before);
        assertEquals(List.of(before.toString(), "...", "0人"), textsOf(list, R.id.tv_date, R.id.tv_five, R.id.tv_plan_one));
    }
}

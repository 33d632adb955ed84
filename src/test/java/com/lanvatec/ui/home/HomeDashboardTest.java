/*
 * Checks the home tab's dashboard against data that a logged-in staff member posts for March 2020
 * through march2020. That data is two cash sales of 500 and 100, one use order and the month's
 * target. The tests then pick a year or a day through the harness date picker and read the totals,
 * the 12 monthly bars, the progress bars and the drill-down screens each panel opens. The bars
 * helper reads a chart's first data set and checks that every entry sits at the x equal to its
 * index. The view and progress helpers are plain lookups.
 */
package com.lanvatec.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.lanvatec.AppHarness;
import com.lanvatec.R;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The 首页 tab's yearly totals and charts, the day's target progress and its three drill-downs. */
public class HomeDashboardTest extends AppHarness {

    /** What a staff member did in March 2020, a month the seed leaves empty: two sales, one use, and the month's target. */
    private void march2020(String token) {
        // Customer 2 buys commodity 1 for 500 on the 5th, so this sale counts toward the month but
        // not toward the day picked later.
        post(token, "/order/submitBuyOrder", "{customerId:2, expenseDate:'2020-03-05 10:00:00', commodityList:[{commodityId:'1', useNum:1, buyNum:1, price:'500', debt:'0'}],"
                + " paymentModeList:[{paymentMode:'cash', price:'500'}]}");
        // Customer 4's 100 sale falls on the 10th, the day the target test picks.
        post(token, "/order/submitBuyOrder", "{customerId:4, expenseDate:'2020-03-10 11:00:00', commodityList:[{commodityId:'2', useNum:1, buyNum:1, price:'100', debt:'0'}],"
                + " paymentModeList:[{paymentMode:'cash', price:'100'}]}");
        // The only use order, also on the 10th.
        post(token, "/order/submitExpendOrder", "{customerId:2, expenseDate:'2020-03-10 15:00:00', expenseList:[{commodityId:'1', useNum:1}]}");
        // Month target: 400 in sales, 4 handworks, and 300 expected from customer 2.
        post(token, "/target/addPersonnelTarget", "{targetTime:'2020-03', totalPrice:'400', handworkNum:'4', targetCustomerList:[{customerId:2, price:'300', remark:''}]}");
    }

    /** Both yearly panels follow the year picked, each on its own; totals and the 12 bars are what the stored orders add up to. */
    @Test
    public void yearlyTotalsAndChartsFollowTheOrdersOfThePickedYear() {
        march2020(loggedIn().getToken());
        HomeActivity home = open(HomeActivity.class);
        TextView total = home.findViewById(R.id.tv_total_yeji), hand = home.findViewById(R.id.tv_total_hand);
        // Both year fields start at the current year.
        assertEquals(String.valueOf(LocalDate.now().getYear()), this.<TextView>view(home, R.id.tv_year).getText().toString());

        click(home, R.id.tv_year);
        // Only the year of the picked date matters; 500 + 100 gives 600, all of it in the third
        // bar (March, index 2).
        pickDate(LocalDate.of(2020, 1, 1));
        assertEquals("总业绩:  600.00元", total.getText().toString());
        assertEquals(List.of(0f, 0f, 600f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f), bars(home.findViewById(R.id.chart1)));
        // The second panel still shows the current year, because each panel keeps its own year.
        assertEquals(String.valueOf(LocalDate.now().getYear()), this.<TextView>view(home, R.id.tv_year2).getText().toString());

        click(home, R.id.tv_year2);
        pickDate(LocalDate.of(2020, 1, 1));
        assertEquals("总手工量:  1次", hand.getText().toString());
        assertEquals(List.of(0f, 0f, 1f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f), bars(home.findViewById(R.id.chart2)));
        // Changing the second panel's year leaves the first panel's total untouched.
        assertEquals("总业绩:  600.00元", total.getText().toString());

        click(home, R.id.tv_year);
        pickDate(LocalDate.of(2019, 1, 1));
        // 2019 has no orders, so the total formats as 0.00.
        assertEquals("总业绩:  0.00元", total.getText().toString());
    }

    /** The day picked drives the target panel (progress capped at 100 %); the drill-downs list that month. */
    @Test
    public void targetProgressOfThePickedDayAndItsDrillDowns() {
        march2020(loggedIn().getToken());
        HomeActivity home = open(HomeActivity.class);
        // Before a day is picked, the new-customer drill-down covers the default month, and that
        // month's seed data lists a customer; the same tap at the end, after March 2020 is picked,
        // shows the empty state.
        click(home, R.id.linear1);
        Activity newCustomers = next();
        assertTrue(texts(newCustomers).toString(), texts(newCustomers).contains("赵敏"));

        click(home, R.id.tv_year4);
        pickDate(LocalDate.of(2020, 3, 10));
        assertEquals("2020-03-10", this.<TextView>view(home, R.id.tv_year4).getText().toString());
        // 600 sold against a 400 target gives 600 / 400 = 150.0 %; the day's figure is only the
        // 100 sale of the 10th.
        assertEquals(List.of("400.00元", "600.00元", "150.0%", "100.00元"), textsOf(home, R.id.tv_two_one, R.id.tv_two_two, R.id.tv_two_three, R.id.tv_today_yeji));
        // The month bar is capped at 100 while its text keeps 150.0 %; the day's bar is 100 / 400
        // = 25.
        assertEquals(List.of(100, 25), List.of(progress(home, R.id.pb_two), progress(home, R.id.pb_two_today)));
        // One handwork against a target of 4 gives 25.0 %; the day's count is the use order of the
        // 10th.
        assertEquals(List.of("4次", "1次", "25.0%", "1次"), textsOf(home, R.id.tv_three_one, R.id.tv_three_two, R.id.tv_three_three, R.id.tv_today_hand));
        assertEquals(List.of(25, 25), List.of(progress(home, R.id.pb_three), progress(home, R.id.pb_three_today)));

        click(home, R.id.linear2);
        Activity orders = next();
        // The sales drill-down starts with the targeted customer, their 300 goal and the 500.00
        // done, then lists other customers with the 100 sale.
        assertEquals(List.of("业绩详情", "王芳", "目标:¥300", "已完成:¥500.00"), texts(orders).subList(1, 5));
        assertTrue(texts(orders).toString(), texts(orders).containsAll(List.of("其他客户", "刘洋", "¥100.00")));
        click(home, R.id.linear3);
        Activity handwork = next();
        assertTrue(texts(handwork).toString(), texts(handwork).containsAll(List.of("面部深层清洁", "x1", "补水保湿护理", "x0")));
        click(home, R.id.linear1);
        assertEquals(List.of("返回", "新客详情", "姓名", "类型", "暂无数据", "重新加载"), texts(next()));
    }

    // ---- helpers ----

    static List<Float> bars(BarChart chart) {
        List<Float> out = new ArrayList<>();
        IBarDataSet set = chart.getData().getDataSets().get(0);
        for (int i = 0; i < set.getEntryCount(); i++) {
            assertEquals(i, set.getEntryForIndex(i).getX(), 0);
            out.add(set.getEntryForIndex(i).getY());
        }
        return out;
    }

    /**
     * The unchecked cast lets the caller choose the view type; a wrong choice fails with a
     * ClassCastException where the result is used.
     */
    @SuppressWarnings("unchecked")
    <V extends View> V view(Activity a, int id) {
        return (V) a.findViewById(id);
    }

    static int progress(Activity a, int id) {
        return ((ProgressBar) a.findViewById(id)).getProgress();
    }
}

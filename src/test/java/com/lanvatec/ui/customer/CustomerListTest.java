package com.lanvatec.ui.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanvatec.AppHarness;
import com.lanvatec.R;
import com.lanvatec.Screen;
import com.lanvatec.bean.customer.Customer;
import com.lanvatec.ui.customer.adapter.CustomerAdapter;
import com.lanvatec.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** The customer lists of the 会员管理 tab and their row actions. */
public class CustomerListTest extends AppHarness {

    /** The 会员管理 tab (HomeActivity page 1) of the logged-in staff member. */
    private View customerTab() {
        loggedIn();
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.bottom_bar_2_btn);
        return fragment(home.getSupportFragmentManager(), CustomerFragmentTwo.class).getView();
    }

    /** The names of the rows the list shows. */
    static List<String> names(View screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) {
                out.add(name.getText().toString());
            }
        }
        return out;
    }

    /** The count, the paged list, a keyword, a filter sheet (empty, then chosen) and the reset. */
    @Test
    public void membersSearchedFilteredAndReset() {
        View tab = customerTab();
        assertEquals("会员2人", text(tab, R.id.tv1));
        assertEquals(Arrays.asList("张丽", "王芳"), names(tab));

        ((EditText) tab.findViewById(R.id.et_search)).setText("0002");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        settle();
        assertEquals(Arrays.asList("王芳"), names(tab));
        ((EditText) tab.findViewById(R.id.et_search)).setText("");
        click(tab.findViewById(R.id.linear_search));
        assertEquals(Arrays.asList("张丽", "王芳"), names(tab));

        click(tab.findViewById(R.id.tv5));
        click("确定");
        assertEquals("请选择会员类型", toast());
        click("VIP会员(1人)");
        click("确定");
        assertEquals("VIP会员（1人)", text(tab, R.id.tv5));
        assertEquals(Arrays.asList("张丽"), names(tab));

        click(tab.findViewById(R.id.tv7));
        assertEquals("类型", text(tab, R.id.tv5));
        assertEquals("会员2人", text(tab, R.id.tv1));
        assertEquals(Arrays.asList("张丽", "王芳"), names(tab));
    }

    /**
     * More members than a page: scrolling down loads page 2, a reminder saved on a page-2 row
     * reloads the list without doubling rows, the empty page 3 ends the list and no further page is
     * asked for; a keyword typed then searches from the first page.
     */
    @Test
    public void loadMoreStopsPastTheLastPageAndReloadsStartOver() {
        for (int i = 0; i < 10; i++) {
            JsonObject c = BACKEND.find("customers", "customerId", 2).deepCopy();
            c.addProperty("customerId", 100 + i);
            c.addProperty("name", "顾客" + i);
            BACKEND.table("customers").add(c);
        }
        View tab = customerTab();
        assertEquals("会员12人", text(tab, R.id.tv1));
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        List<Customer> rows = ((CustomerAdapter) list.getAdapter()).getDataSource();
        list.scrollBy(0, 100000);
        settle();
        assertEquals(12, rows.size());
        click(row(tab, "顾客7").findViewById(R.id.iv_genjin));
        click("添加提醒");
        ((EditText) top().findViewById(R.id.et_tips_remark)).setText("下周回访");
        click("确定");
        assertEquals("提醒添加成功", toast());
        assertEquals(10, new HashSet<>(names(rows)).size());
        assertEquals(10, rows.size());

        for (int i = 0; i < 2; i++) {
            list.scrollBy(0, 100000);
            settle();
        }
        assertEquals(12, new HashSet<>(names(rows)).size());
        assertEquals("没有更多数据了", toast());
        assertTrue(Screen.texts().contains("没有更多数据了"));
        int toasts = ShadowToast.shownToastCount();
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
        settle();
        assertEquals(toasts, ShadowToast.shownToastCount());

        ((EditText) tab.findViewById(R.id.et_search)).setText("王芳");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        settle();
        assertEquals(Arrays.asList("王芳"), names(tab));
    }

    private static List<String> names(List<Customer> rows) {
        List<String> out = new ArrayList<>();
        for (Customer c : rows) {
            out.add(c.getName());
        }
        return out;
    }

    /** A reminder added from a row's menu, first without a remark; it then shows in the customer's reminders. */
    @Test
    public void reminderAddedFromRowShowsInTheCustomersReminders() {
        View tab = customerTab();
        click(row(tab, "王芳").findViewById(R.id.iv_genjin));
        click("添加提醒");
        click("确定");
        assertEquals("请输入提醒", toast());
        ((EditText) top().findViewById(R.id.et_tips_remark)).setText("周五回访面膜效果");
        click("确定");
        assertEquals("提醒添加成功", toast());

        click(row(tab, "王芳").findViewById(R.id.linear_message));
        assertEquals(CustomerTipsActivity.class, next().getClass());
        assertTrue(Screen.texts().toString(), Screen.texts().contains("周五回访面膜效果"));
    }

    /** A note (客情) added from a row's menu, after a reminder on another row, is saved for its own row's customer. */
    @Test
    public void noteAddedFromRowIsSavedForThatCustomer() {
        View tab = customerTab();
        click(row(tab, "张丽").findViewById(R.id.iv_genjin));
        click("添加提醒");
        ((EditText) top().findViewById(R.id.et_tips_remark)).setText("周五回访");
        click("确定");
        click(row(tab, "王芳").findViewById(R.id.iv_genjin));
        click("添加客情");
        click("确定");
        assertEquals("请输入客情", toast());
        ((EditText) top().findViewById(R.id.et)).setText("喜欢玫瑰精油");
        click("确定");
        assertEquals("客情已保存", toast());
        assertEquals(2, BACKEND.find("customerRemarks", "remark", "喜欢玫瑰精油").get("customerId").getAsInt());
    }

    /** A reminder typed and then deleted again is refused as empty. */
    @Test
    public void clearedReminderIsRefused() {
        View tab = customerTab();
        click(row(tab, "王芳").findViewById(R.id.iv_genjin));
        click("添加提醒");
        EditText remark = top().findViewById(R.id.et_tips_remark);
        remark.setText("周五回访");
        remark.setText("");
        click("确定");
        assertEquals("请输入提醒", toast());
    }

    /**
     * The period dates set from a row: each missing date is named, then both are saved and
     * shown; a second customer's dialog starts without the first one's dates.
     */
    @Test
    public void periodDatesSetFromRow() {
        View tab = customerTab();
        assertEquals("未设置经期", text(row(tab, "王芳"), R.id.tv3));
        click(row(tab, "王芳").findViewById(R.id.tv3));
        click("确定");
        assertEquals("请选择开始时间", toast());

        LocalDate start = LocalDate.now().plusDays(5), end = start.plusDays(4);
        click(row(tab, "王芳").findViewById(R.id.tv3));
        ((DatePicker) top().findViewById(R.id.st)).updateDate(start.getYear(), start.getMonthValue() - 1, start.getDayOfMonth());
        click("确定");
        assertEquals("请选择结束时间", toast());

        click(row(tab, "王芳").findViewById(R.id.tv3));
        ((DatePicker) top().findViewById(R.id.st)).updateDate(start.getYear(), start.getMonthValue() - 1, start.getDayOfMonth());
        ((DatePicker) top().findViewById(R.id.et)).updateDate(end.getYear(), end.getMonthValue() - 1, end.getDayOfMonth());
        click("确定");
        assertEquals("经期设置成功", toast());
        assertEquals("经期" + start.toString().substring(5) + "~" + end.toString().substring(5), text(row(tab, "王芳"), R.id.tv3));

        click(row(tab, "张丽").findViewById(R.id.tv3));
        ((DatePicker) top().findViewById(R.id.st)).updateDate(start.getYear(), start.getMonthValue() - 1, start.getDayOfMonth());
        click("确定");
        assertEquals("请选择结束时间", toast());
    }

    /** The lapsed customers, opened from the tab's toolbar, with the source filter and the reset. */
    @Test
    public void lapsedCustomersFilteredAndReset() {
        click(customerTab().getRootView().findViewById(R.id.shixiao_customer));
        ShiXiaoCustomerListActivity lapsed = (ShiXiaoCustomerListActivity) next();
        View screen = lapsed.getWindow().getDecorView();
        assertEquals("会员1人", text(screen, R.id.tv1));
        assertEquals(Arrays.asList("陈静"), names(screen));

        click(lapsed, R.id.tv1);
        click("确定");
        assertEquals("请选择会员来源类型", toast());
        click("自然到店(1人)");
        click("确定");
        assertEquals("自然到店（1人)", text(screen, R.id.tv1));
        assertEquals(Arrays.asList("陈静"), names(screen));

        click(lapsed, R.id.tv6);
        click("B级(0人)");
        click("确定");
        assertTrue(Screen.texts().contains("暂无数据"));
        click(lapsed, R.id.tv7);
        assertEquals("会员1人", text(screen, R.id.tv1));
        assertEquals(Arrays.asList("陈静"), names(screen));
    }

    /** The row of the list that shows the name. */
    static View row(View screen, String name) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(R.id.tv_name);
            if (tv != null && tv.getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name + " in " + names(screen));
    }
}

package com.lanvatec.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvatec.AppHarness;
import com.lanvatec.R;
import com.lanvatec.Screen;
import com.lanvatec.bean.user.Cell;
import com.lanvatec.excel.excelpanel.ExcelPanel;
import com.lanvatec.ui.customer.YuYueDetailsActivity;
import com.lanvatec.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

/** Adding a reservation; the reservation grid, its detail, edit and delete. */
public class ReservationTest extends AppHarness {
    /** Next month, so that no slot has passed whatever the time of day. */
    private final YearMonth month = YearMonth.now().plusMonths(1);

    /** 我的预约 → 添加, the customer picked in SelectCustomerActivity; the time checks; the grid of that month shows it. */
    @Test
    public void addFromGridWithPickedCustomer() {
        loggedIn();
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.bottom_bar_5_btn);
        click("我的预约");
        Activity grid = next();
        click(grid, R.id.linear_add);
        Activity add = next();
        click(add, R.id.linear_select_date);
        pickDate(month.atDay(12));
        click(add, R.id.linear_select_time_end);
        assertEquals("请先选择开始时间", toast());
        click(add, R.id.linear_select_time_start);
        click("确定");
        assertEquals("请选择时间", toast());
        pickSlot("14:00");
        click(add, R.id.linear_select_time_end);
        click("13:30");
        click("确定");
        assertEquals("结束时间不能小于开始时间", toast());
        pickSlot("15:00");
        click(add, R.id.linear_submit);
        assertEquals("请选择顾客", toast());

        click(add, R.id.linear_select_customer);
        Activity select = next();
        click(select, R.id.linear_submit);
        assertEquals("请选择顾客", toast());
        click("陈静");
        click(select, R.id.linear_submit);
        assertEquals("陈静", text(add, R.id.tv_name));
        click(add, R.id.linear_submit);
        assertEquals("预约成功", toast());
        assertTrue(add.isFinishing());

        showMonth(grid);
        assertEquals("1人预约", dayHeader(grid, 12).get(2));
        assertEquals(List.of("14:00", "14:30"), slotsOf(grid, "陈静", 12));
    }

    /** 添加预约 on a customer row books that customer; the slots it takes are then shown as booked. */
    @Test
    public void addFromCustomerRowForThatCustomer() {
        loggedIn();
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.bottom_bar_2_btn);
        click(rowOf(home, "王芳").findViewById(R.id.iv_genjin));
        click("添加预约");
        Activity add = next();
        assertEquals(AddYuYueActivityTwo.class, add.getClass());
        assertEquals("王芳", text(add, R.id.tv_name));
        click(add, R.id.linear_select_date);
        pickDate(month.atDay(12));
        click(add, R.id.linear_select_time_start);
        pickSlot("09:00");
        click(add, R.id.linear_select_time_end);
        pickSlot("10:00");
        click(add, R.id.linear_submit);
        assertEquals("预约成功", toast());

        Activity grid = open(YuYueActivity.class);
        showMonth(grid);
        assertEquals(List.of("09:00", "09:30"), slotsOf(grid, "王芳", 12));

        Activity again = open(AddYuYueActivityTwo.class, new Intent().putExtra("customerId", "1").putExtra("customerName", "张丽"));
        click(again, R.id.linear_select_date);
        pickDate(month.atDay(12));
        click(again, R.id.linear_select_time_start);
        assertEquals(List.of("09:00", "已预约", "09:30", "已预约", "10:00", "待选择"), texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).subList(0, 6));
        click("09:30");
        click("确定");
        assertEquals("请选择时间", toast());
    }

    /** Grid → detail → edit time and customer with the time checks → the detail and grid follow; delete after the question. */
    @Test
    public void editAndDeleteFromGrid() {
        loggedIn();
        YuYueActivity grid = open(YuYueActivity.class);
        // The current month opens scrolled to today, whose column stays under its header: a cell is
        // as wide as a day header and as high as a time label.
        RecyclerView[] lists = lists(grid);
        View today = (View) Screen.find(grid.getWindow().getDecorView(), "今日").getParent();
        View top = (View) today.getParent().getParent(), row = lists[1].getChildAt(0);
        assertEquals(today.getWidth(), ((ViewGroup) row).getChildAt(0).getWidth());
        assertEquals(lists[0].getChildAt(0).getHeight(), row.getHeight());
        assertEquals(top.getScrollX(), ((View) lists[1].getParent()).getScrollX());
        assertTrue(today.getLeft() >= top.getScrollX() && today.getRight() <= top.getScrollX() + top.getWidth());
        showMonth(grid);
        assertEquals(List.of("10:00", "10:30"), slotsOf(grid, "陈静", 10));
        click(grid.getWindow().getDecorView(), "陈静");
        Activity detail = next();
        assertEquals(month + "-10 10:00:00 - " + month + "-10 11:00:00", text(detail, R.id.tv_time));
        assertEquals("面部护理", text(detail, R.id.tv_remark));

        click(detail, R.id.tv_edit);
        Activity edit = next();
        click(edit, R.id.linear_select_time_start);
        click("11:00");
        click("确定");
        assertEquals(" 开始时间与结束时间不能相同", toast());
        click("11:30");
        click("确定");
        assertEquals("开始时间不能大于结束时间", toast());
        pickSlot("09:30");
        assertEquals("09:30", text(edit, R.id.tv_time_start));
        click(edit, R.id.linear_select_time_end);
        click("09:00");
        click("确定");
        assertEquals("结束时间不能小于开始时间", toast());
        pickSlot("12:00");
        click(edit, R.id.linear_select_customer);
        Activity select = next();
        click("王芳");
        click(select, R.id.linear_submit);
        click(edit, R.id.linear_submit);
        assertTrue(ShadowToast.showedToast("预约已修改"));
        assertEquals("王芳", text(detail, R.id.tv_customer_name));
        assertEquals(month + "-10 09:30:00 - " + month + "-10 12:00:00", text(detail, R.id.tv_time));
        assertEquals(List.of("09:30", "10:00", "10:30", "11:00", "11:30"), slotsOf(grid, "王芳", 10));

        click(detail, R.id.tv_delete);
        assertTrue(Screen.texts().contains("确定删除吗?"));
        click("确定");
        assertEquals("预约已删除", toast());
        assertTrue(detail.isFinishing());
        assertEquals("0人预约", dayHeader(grid, 10).get(2));
        assertEquals(List.of(), slotsOf(grid, "王芳", 10));
    }

    /** A slot tapped in the time sheet and then closed without 确定 is not saved. */
    @Test
    public void editIgnoresUnconfirmedSlot() {
        loggedIn();
        Activity detail = open(YuYueDetailsActivity.class, new Intent().putExtra("reserveId", 5).putExtra("dayTime", month + "-10"));
        click(detail, R.id.tv_edit);
        Activity edit = next();
        click(edit, R.id.linear_select_time_start);
        click("09:00");
        click(top().findViewById(R.id.image));
        click(edit, R.id.linear_submit);
        assertTrue(ShadowToast.showedToast("预约已修改"));
        assertEquals(month + "-10 10:00:00 - " + month + "-10 11:00:00", text(detail, R.id.tv_time));
    }

    /** Emptying the remark on edit clears it. */
    @Test
    public void editClearsRemark() {
        loggedIn();
        Activity detail = open(YuYueDetailsActivity.class, new Intent().putExtra("reserveId", 5).putExtra("dayTime", month + "-10"));
        click(detail, R.id.tv_edit);
        Activity edit = next();
        type(edit, R.id.et_remark, "");
        click(edit, R.id.linear_submit);
        assertTrue(ShadowToast.showedToast("预约已修改"));
        assertEquals("暂无备注", text(detail, R.id.tv_remark));
    }

    /** A booking that cannot be loaded leaves nothing to edit. */
    @Test
    public void detailOfAMissingBooking() {
        loggedIn();
        Activity detail = open(YuYueDetailsActivity.class, new Intent().putExtra("reserveId", 99).putExtra("dayTime", month + "-10"));
        click(detail, R.id.tv_edit);
        assertEquals("无编辑内容", toast());
    }

    /** Chooses a slot in the open time sheet and confirms it. */
    private void pickSlot(String time) {
        click(time);
        click("确定");
    }

    /** Shows the month under test in the grid (its date dialog ignores the day). */
    private void showMonth(Activity grid) {
        click(grid, R.id.linear_date);
        pickDate(month.atDay(1));
        assertEquals(month.toString(), text(grid, R.id.tv_date));
    }

    /** The date, week and count shown above a day's column. */
    private static List<String> dayHeader(Activity grid, int day) {
        View header = Screen.find(grid.getWindow().getDecorView(), String.format("%s-%02d", YearMonth.now().plusMonths(1), day));
        return texts((View) header.getParent());
    }

    /** The slots of a day's column whose cell holds the customer's booking (marked on the first slot, continued below). */
    private static List<String> slotsOf(Activity grid, String customer, int day) {
        RecyclerView left = lists(grid)[0], body = lists(grid)[1];
        List<String> out = new ArrayList<>();
        boolean in = false;
        for (int row = 0; row < body.getAdapter().getItemCount(); row++) {
            RecyclerView.ViewHolder rowHolder = body.getAdapter().createViewHolder(body, 0);
            body.getAdapter().bindViewHolder(rowHolder, row);
            RecyclerView.ViewHolder timeHolder = left.getAdapter().createViewHolder(left, 0);
            left.getAdapter().bindViewHolder(timeHolder, row);
            View cell = ((ViewGroup) rowHolder.itemView).getChildAt(day - 1);
            String name = ((TextView) cell.findViewById(R.id.customer_name)).getText().toString();
            in = name.equals(customer) || in && name.isEmpty() && ((Cell) cell.findViewById(R.id.pms_cell_container).getTag()).getMark() > 1;
            if (in) {
                out.add(((TextView) timeHolder.itemView.findViewById(R.id.tv_time)).getText().toString());
            }
        }
        return out;
    }

    /** The grid's time column and its body of day cells. */
    private static RecyclerView[] lists(Activity grid) {
        RecyclerView[] out = new RecyclerView[2];
        for (View v : Screen.views(grid.findViewById(R.id.content_container))) {
            if (v instanceof RecyclerView) {
                out[v.getParent() instanceof ExcelPanel ? 0 : 1] = (RecyclerView) v;
            }
        }
        return out;
    }

}

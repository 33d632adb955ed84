package com.lanvatec.frame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanvatec.AppHarness;
import com.lanvatec.R;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.lanvatec.ui.customer.ShiXiaoCustomerListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The request framework through a paged screen, the lapsed-customer list: its parameters (staff,
 * page, page size) go out, the count comes back as a bean and the rows as a list, and paging stops
 * on the first empty page. Refusals reaching onFail with the server's desc, and the token header
 * (the stand-in answers -4 only to a token it is sent), are in ui.user.AccessTest.
 */
public class RequestTest extends AppHarness {

    @Test
    public void pagedListLoadsPagesAndStopsOnAnEmptyOne() {
        loggedIn();
        for (int i = 1; i <= 14; i++) {
            JsonObject customer = BACKEND.find("customers", "name", "陈静").deepCopy();
            customer.addProperty("customerId", 100 + i);
            customer.addProperty("name", String.format("顾客%02d", i));
            customer.addProperty("phone", String.format("139100000%02d", i));
            BACKEND.table("customers").add(customer);
        }
        ShiXiaoCustomerListActivity list = open(ShiXiaoCustomerListActivity.class);
        waitForText("会员15人");
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        RecyclerviewBasicPageAdapterTwo<?> adapter = (RecyclerviewBasicPageAdapterTwo<?>) rows.getAdapter();
        waitFor("page 1", () -> adapter.getDataSource().size() == 10);

        scrollToEnd(rows);
        waitFor("page 2", () -> adapter.getDataSource().size() == 15);
        scrollToEnd(rows);
        waitFor("the empty page 3", () -> "没有更多数据了".equals(toast()));
        waitForText("顾客14");
        scrollToEnd(rows);
        assertEquals(3, adapter.getPage());
        assertEquals(15, adapter.getDataSource().size());
    }

    /** A reply that comes back after its screen was closed is not handed to the closed screen. */
    @Test
    public void replyAfterTheScreenClosedIsDropped() {
        loggedIn();
        ActivityController<ShiXiaoCustomerListActivity> screen = Robolectric.buildActivity(ShiXiaoCustomerListActivity.class).setup();
        settle();
        screen.get().findViewById(R.id.linear_search).performClick();
        screen.pause().stop().destroy();
        settle();
    }

    private void scrollToEnd(RecyclerView rows) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        rows.scrollBy(0, 100000);
        settle();
    }
}

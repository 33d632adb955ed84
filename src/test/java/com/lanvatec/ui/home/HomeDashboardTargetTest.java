/*
 * Walks through AddZhiBiaoActivity, which is opened from the home screen's add-metric entry and
 * taken as the next started activity. It picks a month, fills the month total and the per-customer
 * rows, submits, reads the target back and revokes it. The test checks both what the screen shows
 * and what the fake backend stores. The pickMonth helper opens the year-month field and chooses
 * day 1 of the month. The row helper finds a customer's row by its name text, so every row a test
 * touches must be laid out at that moment.
 */
package com.lanvatec.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanvatec.AppHarness;
import com.lanvatec.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** The month target form of AddZhiBiaoActivity, reached from the 首页 tab. */
public class HomeDashboardTargetTest extends AppHarness {

    /** A month without target shows the empty form; the submitted target shows its panel, comes back when the month is read again, and revoke removes it. */
    @Test
    public void submitATargetForAMonthThenRevokeIt() {
        loggedIn();
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.linear_add_metric);
        AddZhiBiaoActivity screen = (AddZhiBiaoActivity) next();
        // The submitted-target text is already on screen when it opens, before any month is
        // picked.
        assertTrue(texts(screen).toString(), texts(screen).contains("指标已提交"));

        // March 2020 starts with no target, so the entry form (linear_two) is shown with a total
        // of 0.
        pickMonth(screen, 2020, 3);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linear_two).getVisibility());
        assertEquals("0", text(screen, R.id.et_yeji));
        type(screen, R.id.et_yeji, "8000");
        type(screen, R.id.et5, "20");
        // A customer's row only counts once its select icon is tapped; its price and remark are
        // then set directly on the row's fields.
        click(row(screen, "张丽").findViewById(R.id.iv_select));
        ((EditText) row(screen, "张丽").findViewById(R.id.et)).setText("3000");
        ((EditText) row(screen, "张丽").findViewById(R.id.et_remark)).setText("推荐年卡");
        // Submitting swaps the entry form for the result panel.
        click(screen, R.id.linear_add);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linear_result_one).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.linear_two).getVisibility());
        // Reading the target back refills the form: the total comes back formatted as "8000.00",
        // while the customer's price keeps the text as it was sent.
        click(screen, R.id.tv_submit);
        assertEquals("8000.00", text(screen, R.id.et_yeji));
        assertEquals("3000", ((TextView) row(screen, "张丽").findViewById(R.id.et)).getText().toString());

        // Revoking shows no toast and returns the entry form; picking March again shows that the
        // backend no longer holds the target, not only the screen.
        click(screen, R.id.tv_chexiao);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linear_two).getVisibility());
        pickMonth(screen, 2020, 3);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linear_two).getVisibility());
        assertEquals("0", text(screen, R.id.et_yeji));
    }

    /** With more target customers than the list keeps spare rows for, the price typed for each selected customer is submitted for that customer. */
    @Test
    public void typedPricesStayWithTheirCustomers() {
        // A deep copy of customer 2 under id 100 and a new name adds one more row to the target
        // list; the seeded record itself stays unchanged.
        JsonObject c = BACKEND.find("customers", "customerId", 2).deepCopy();
        c.addProperty("customerId", 100);
        c.addProperty("name", "顾客");
        BACKEND.table("customers").add(c);
        loggedIn();
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.linear_add_metric);
        AddZhiBiaoActivity screen = (AddZhiBiaoActivity) next();
        pickMonth(screen, 2020, 3);
        click(row(screen, "张丽").findViewById(R.id.iv_select));
        ((EditText) row(screen, "张丽").findViewById(R.id.et)).setText("3000");
        click(row(screen, "王芳").findViewById(R.id.iv_select));
        ((EditText) row(screen, "王芳").findViewById(R.id.et)).setText("500");
        click(screen, R.id.linear_add);
        // Each selected customer is stored with its own typed price and an empty remark; customer
        // 2 comes before customer 1, which is not the order they were selected in.
        assertEquals("[{\"customerId\":2,\"price\":\"500\",\"remark\":\"\"},{\"customerId\":1,\"price\":\"3000\",\"remark\":\"\"}]",
                BACKEND.find("targets", "targetTime", "2020-03").get("targetCustomerList").toString());
    }

    private void pickMonth(Activity screen, int year, int month) {
        click(screen, R.id.linear_year_month);
        pickDate(LocalDate.of(year, month, 1));
    }

    /**
     * Only the RecyclerView's attached children are searched, so a row scrolled out of view fails
     * here with the screen's texts in the message.
     */
    private static View row(Activity a, String name) {
        RecyclerView list = a.findViewById(R.id.recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name + " in " + texts(a));
    }
}

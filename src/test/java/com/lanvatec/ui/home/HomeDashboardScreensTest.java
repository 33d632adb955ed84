package com.lanvatec.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lanvatec.AppHarness;
import com.lanvatec.R;

import org.junit.Test;

import java.util.List;

/** The home screens no code starts, started by an explicit intent. */
public class HomeDashboardScreensTest extends AppHarness {

    /** The three detail screens show their layout only; back closes each. */
    @Test
    public void staticDetailScreensShowTheirTitleAndClose() {
        loggedIn();
        for (Class<? extends Activity> screen : List.of(HandHomeDetailsActivity.class, XinKeHomeDetailsActivity.class, YeJiHomeDetailsActivity.class)) {
            Activity details = open(screen);
            String title = screen == HandHomeDetailsActivity.class ? "手工详情" : screen == XinKeHomeDetailsActivity.class ? "新客详情" : "业绩详情";
            assertEquals(List.of("返回", title), texts(details).subList(0, 2));
            click(details, R.id.linear_back);
            assertTrue(details.isFinishing());
        }
    }

    /** QianKuanActivity lists the shop's debts: the seeded order 王芳 still owes on. */
    @Test
    public void debtListShowsTheShopsDebts() {
        loggedIn();
        QianKuanActivity debts = open(QianKuanActivity.class);
        assertEquals(List.of("欠款", "王芳"), texts(debts).subList(1, 3));
        assertTrue(texts(debts).toString(), texts(debts).containsAll(List.of("396.00元", "面部深层清洁", "(优美师:王小美)", "100.00元")));
    }
}

/*
 * Walks a customer's detail screen from its 项目 tab to a project's use records, then to the
 * stored-value cards, one card's spending, and one order paid from it. An extra 退卡 spending row is
 * seeded first, so the test can check that tapping it opens nothing.
 */
package com.lanvatec.ui.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.lanvatec.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.Backend;

/** A customer's projects with their use records, and the stored-value cards with their spending. */
public class DetailProjectsTest extends DetailTest {

    /** Uses left per project and its use records; cards, a card's spending and the order it paid; a 退卡 row opens nothing. */
    @Test
    public void showsProjectsAndStoredValueCards() {
        // Inserted before openDetail so the card's spending list includes it; its orderId of 0
        // pairs with the check below that this row starts no screen.
        BACKEND.insert("balanceExpenses", "balanceExpenseId", Backend.obj("customerBalanceId", 1, "customerId", 1, "orderId", 0,
                "orderTypeLabel", "退卡", "price", "100.00", "createDate", Backend.now()));
        CustomerActivityDetails detail = openDetail("张丽");
        View page = page(detail, R.id.tv_four, FragmentProjectDetails.class);
        View list = page.findViewById(R.id.recycler_view);
        // " 7次", with its leading space, is the uses left: the total of 10 less the 3 used.
        assertTrue(texts(row(list, 1)).containsAll(List.of("肩颈舒缓疗程", "总次数: 10次", "已消耗: 3次", " 7次", "永久有效")));

        click(row(list, 1).findViewById(R.id.linear));
        Activity records = next();
        List<String> uses = texts(records.getWindow().getDecorView());
        assertTrue(uses.toString(), uses.containsAll(List.of("肩颈舒缓疗程 消费记录", "消费类型:消耗", "使用次数:1", "使用次数:2", "消费类型:购买", "使用次数:10")));

        click(page.findViewById(R.id.linear_balance));
        Activity cards = next();
        // 932.00 equals the 1100.00 total less the 168.00 purchase listed in the spending below.
        assertTrue(texts(cards.getWindow().getDecorView()).containsAll(List.of("储值卡1000元", "总额 1100.00元", "932.00元")));
        click(row(cards.findViewById(R.id.recycler_view), 0).findViewById(R.id.linear_chuzhika_details));
        Activity spending = next();
        View spent = spending.findViewById(R.id.recycler_view);
        // In each spending row, the second text holds the type and the amount.
        assertEquals("退卡 100.00元", texts(row(spent, 0)).get(1));
        assertEquals("购买 168.00元", texts(row(spent, 1)).get(1));

        click(row(spent, 0).findViewById(R.id.linear_chuzhika_details));
        // Peeking leaves the queue untouched; null means the 退卡 tap started no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        click(row(spent, 1).findViewById(R.id.linear_chuzhika_details));
        assertTrue(texts(next().getWindow().getDecorView()).containsAll(List.of("¥168.00", "【储值卡1000元168.00】 ", "储值卡支付", "补水保湿护理(项目)")));
    }
}

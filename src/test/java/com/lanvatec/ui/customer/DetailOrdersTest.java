/*
 * Seeds a refund onto the first item of order 1 in the backend, then opens 张丽's detail and its
 * consumption-records tab. From there it follows rows to the record dialog, a consume order's
 * voucher, the refunded order's detail and that item's refund detail. Row texts are read by
 * position, and the first text of each row is the record kind.
 */
package com.lanvatec.ui.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.lanvatec.R;

import org.junit.Test;

import java.util.List;

/** A customer's consumption records, the record dialog, the voucher, the order detail and its refund detail. */
public class DetailOrdersTest extends DetailTest {

    /** The records newest first; a row's dialog; a consume order's voucher; a refunded order's detail and refund detail. */
    @Test
    public void showsRecordsVoucherOrderAndRefund() {
        // The backend is changed before openDetail so that every screen loaded afterwards sees the
        // refund. The 500.00 and 4 come back in the refund detail.
        JsonObject item = BACKEND.find("orders", "orderId", 1).getAsJsonArray("orderCommodityList").get(0).getAsJsonObject();
        item.addProperty("refundOrderCommodityId", 9);
        item.addProperty("refundPrice", "500.00");
        item.addProperty("refundUseNum", 4);
        CustomerActivityDetails detail = openDetail("张丽");
        View list = page(detail, R.id.tv_three, FragmentXiaoFeiRecord.class).findViewById(R.id.recycler_view);
        // Newest first: the 168.00 buy from yesterday, the consume orders from 2 and 30 days ago,
        // then the 2280.00 buy from 40 days ago, which is order 1.
        assertEquals(List.of("购买：", "消耗：", "消耗：", "购买："),
                List.of(texts(row(list, 0)).get(0), texts(row(list, 1)).get(0), texts(row(list, 2)).get(0), texts(row(list, 3)).get(0)));
        assertTrue(texts(row(list, 0)).contains("补水保湿护理"));
        // A purchase row without a refund keeps linear_exit invisible but still taking space, and
        // hides the tv2 voucher link entirely.
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.linear_exit).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv2).getVisibility());

        click(row(list, 0).findViewById(R.id.linear_lay));
        assertTrue(texts(top()).containsAll(List.of("6", "储值卡支付")));
        click(top().findViewById(R.id.image2));

        // tv2 on a consume row opens its voucher screen.
        click(row(list, 1).findViewById(R.id.tv2));
        Activity voucher = next();
        assertTrue(texts(voucher.getWindow().getDecorView()).containsAll(List.of("消费凭证", "肩颈舒缓疗程")));

        assertEquals("有退款", texts(row(list, 3).findViewById(R.id.linear_exit)).get(0));
        click(row(list, 3).findViewById(R.id.linear_exit));
        Activity order = next();
        List<String> shown = texts(order.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("¥2280.00", "1", "【微信2280.00】 ", "暂无备注", "肩颈舒缓疗程(项目)", "1280.00x1", "储值卡1000元(储值卡)")));
        // Only the item that carries the seeded refund shows tv_right3. The stored-value card item
        // in row 1 hides it.
        assertEquals(View.GONE, row(order.findViewById(R.id.recycler), 1).findViewById(R.id.tv_right3).getVisibility());

        click(row(order.findViewById(R.id.recycler), 0).findViewById(R.id.tv_right3));
        List<String> refund = texts(next().getWindow().getDecorView());
        assertTrue(refund.toString(), refund.containsAll(List.of("退款详情", "2280.00元", "退款金额", "500.00元", "退款次数", "4")));
    }
}

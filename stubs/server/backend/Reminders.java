/*
 * Backend stand-in: a customer's reminders ("reminds" table: remindId, customerId, shopId,
 * personnelId, remark, remindDate). A reminder still due colours the customer's row.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.Backend.*;

class Reminders {
    static void install(Backend b) {
        b.on(PERSONNEL + "/customer/addCustomerRemind", "提醒添加成功", call -> {
            b.insert("reminds", "remindId", fill(b, new JsonObject(), call));
            return null;
        });
        b.on(PERSONNEL + "/customer/updateCustomerRemind", "提醒修改成功", call -> {
            fill(b, b.get("reminds", "remindId", call.str("remindId")), call);
            return null;
        });
        b.on(PERSONNEL + "/customer/deleteCustomerRemind", "提醒已删除", call -> {
            b.delete("reminds", "remindId", call.str("remindId"));
            return null;
        });
        b.on(PERSONNEL + "/customer/selectCustomerRemindList", "查询成功", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject remind : b.rows("reminds", call, "customerId", "shopId")) {
                if (str(remind, "remindDate").compareTo(call.str("dayTime")) >= 0) {
                    JsonObject row = copy(remind, "remindId", "customerId", "remark");
                    row.addProperty("remindTime", str(remind, "remindDate"));
                    row.addProperty("customerName", str(b.get("customers", "customerId", str(remind, "customerId")), "name"));
                    row.addProperty("personnelName", b.staffName(str(remind, "personnelId")));
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparing(row -> str(row, "remindTime")));
            return call.page(rows);
        });
    }

    private static JsonObject fill(Backend b, JsonObject remind, Call call) {
        if (call.str("remark").isBlank() || date(call.str("remindDate")) == null) {
            throw new Fail("请输入提醒内容和日期");
        }
        b.get("customers", "customerId", call.str("customerId"));
        remind.addProperty("customerId", call.num("customerId", 0));
        remind.addProperty("shopId", call.str("shopId"));
        remind.addProperty("personnelId", call.personnel());
        remind.addProperty("remark", call.str("remark"));
        remind.addProperty("remindDate", date(call.str("remindDate")) + " 00:00:00");
        return remind;
    }
}

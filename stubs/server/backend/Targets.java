/*
 * Backend stand-in: a staff member's month target ("targets": targetId, shopId, personnelId,
 * targetTime yyyy-MM, totalPrice, handworkNum, approveStatus 2 = submitted, targetCustomerList
 * [{customerId, price, remark}]) and the customers to pick target customers from.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static backend.Backend.*;

class Targets {
    static void install(Backend b) {
        b.on(PERSONNEL + "/target/selectPersonnelTargetCustomerList", "查询成功", call -> {
            List<JsonObject> customers = Customers.views(b, new Call(obj("shopId", call.str("shopId"), "personnelId", call.personnel()), call.staff));
            JsonObject target = find(b, call.personnel(), call.str("targetTime"));
            JsonArray out = new JsonArray();
            for (JsonObject c : sorted(call, customers, false)) {
                out.add(candidate(b, c, target, call.str("targetTime")));
            }
            return out;
        });
        b.on(PERSONNEL + "/target/selectPersonnelTargetDetail", "查询成功", call -> {
            String month = call.str("targetTime"), last = YearMonth.parse(month).minusMonths(1).toString();
            JsonObject target = find(b, call.personnel(), month);
            JsonObject v = target == null ? obj("targetId", 0, "targetTime", month, "totalPrice", "", "handworkNum", 0, "approveStatus", 0,
                    "targetCustomerList", new JsonArray()) : target.deepCopy();
            JsonArray customers = new JsonArray();
            for (JsonElement e : v.getAsJsonArray("targetCustomerList")) {
                customers.add(candidate(b, Customers.view(b, b.get("customers", "customerId", str(e.getAsJsonObject(), "customerId"))), target, month));
            }
            v.add("targetCustomerList", customers);
            v.addProperty("approveStatusLabel", integer(v, "approveStatus") == 2 ? "已提交" : "未提交");
            v.addProperty("lastMonthPerformance", money(Stats.sum(b, call.personnel(), false, last, "")));
            v.addProperty("lastMonthHandworkNum", String.valueOf((int) Stats.sum(b, call.personnel(), true, last, "")));
            return v;
        });
        b.on(PERSONNEL + "/target/addPersonnelTarget", "目标已提交", call -> {
            JsonObject old = find(b, call.personnel(), call.str("targetTime"));
            if (old != null) {
                b.table("targets").remove(old);
            }
            JsonArray customers = new JsonArray();
            for (JsonElement e : call.list("targetCustomerList")) {
                JsonObject c = e.getAsJsonObject();
                b.get("customers", "customerId", str(c, "customerId"));
                customers.add(obj("customerId", integer(c, "customerId"), "price", str(c, "price").isEmpty() ? "0" : str(c, "price"), "remark", str(c, "remark")));
            }
            b.insert("targets", "targetId", obj("shopId", call.str("shopId"), "personnelId", call.personnel(), "targetTime", call.str("targetTime"),
                    "totalPrice", money(dbl(call.params, "totalPrice")), "handworkNum", call.num("handworkNum", 0), "approveStatus", 2, "targetCustomerList", customers));
            return null;
        });
        b.on(PERSONNEL + "/target/deletePersonnelTarget", "目标已撤销", call -> {
            b.delete("targets", "targetId", call.str("targetId"));
            return null;
        });
    }

    /** The staff member's target of a month, or null. */
    static JsonObject find(Backend b, int personnelId, String month) {
        for (JsonObject target : b.where("targets", "personnelId", personnelId)) {
            if (str(target, "targetTime").equals(month)) {
                return target;
            }
        }
        return null;
    }

    /** What the staff member means to sell a customer in a month ("" when the customer is no target customer). */
    static String price(Backend b, int personnelId, String month, String customerId) {
        JsonObject target = find(b, personnelId, month);
        for (JsonElement e : target == null ? new JsonArray() : target.getAsJsonArray("targetCustomerList")) {
            if (same(str(e.getAsJsonObject(), "customerId"), customerId)) {
                return str(e.getAsJsonObject(), "price");
            }
        }
        return "";
    }

    /** A customer as a target candidate of a month whose target (or null) is given, with the price and remark when already picked. */
    private static JsonObject candidate(Backend b, JsonObject c, JsonObject target, String month) {
        String id = str(c, "customerId"), last = YearMonth.parse(month).minusMonths(1).toString();
        JsonObject row = obj("customerId", integer(c, "customerId"), "customerName", str(c, "name"), "targetId", target == null ? 0 : integer(target, "targetId"),
                "price", "", "remark", "", "intoShopLabel", str(c, "expenseSevenDayLabel"), "intoShopColor", str(c, "expenseSevenDayColor"),
                "consumeLabel", str(c, "payThirtyDayLabel"), "consumeColor", str(c, "payThirtyDayColor"),
                "referralNum", b.where("customers", "referrerCustomerId", id).size());
        for (JsonElement e : target == null ? new JsonArray() : target.getAsJsonArray("targetCustomerList")) {
            if (same(str(e.getAsJsonObject(), "customerId"), id)) {
                row.addProperty("price", str(e.getAsJsonObject(), "price"));
                row.addProperty("remark", str(e.getAsJsonObject(), "remark"));
            }
        }
        Set<String> visits = new HashSet<>();
        int handwork = 0, bought = 0;
        for (JsonObject line : b.where("expenseRecords", "customerId", id)) {
            boolean consume = integer(line, "orderType") == 2;
            if (consume && str(line, "createDate").startsWith(last)) {
                visits.add(str(line, "orderId"));
            }
            handwork += consume && str(line, "createDate").startsWith(last) ? integer(line, "useNum") : 0;
            bought += !consume && str(line, "createDate").startsWith(month) ? 1 : 0;
        }
        row.addProperty("upMonthIntoShopNum", visits.size());
        row.addProperty("beforeHandworkNum", handwork);
        row.addProperty("targetConcludeStatus", bought > 0 ? 1 : 0);
        JsonArray items = new JsonArray();
        for (JsonObject purchase : b.where("customerExpenses", "customerId", id)) {
            if (integer(purchase, "approveStatus") == 1) {
                items.add(obj("commodityName", str(purchase, "commodityName"), "useNum", integer(purchase, "useNum"), "useNumColor", integer(purchase, "useNum") <= 2 ? "#C2242B" : "#888787",
                        "useTime", str(purchase, "useTime"), "useTimeColor", "#888787"));
            }
        }
        row.add("customerExpenseList", items);
        return row;
    }
}

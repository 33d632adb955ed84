/*
 * Backend stand-in: the home figures, summed from the ledger (see Orders). Performance is what the
 * staff member sold (buy order items they are named on), handwork the uses they consumed (consume
 * order items); also the month target progress, the day's follow-ups, new customers, and the
 * performance and handwork of a month by customer and by commodity.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.Backend.*;

class Stats {
    static void install(Backend b) {
        b.on(PERSONNEL + "/data/selectPerformance", "查询成功", call -> obj("totalPrice", money(sum(b, call.personnel(), false, call.str("yearTime"), ""))));
        b.on(PERSONNEL + "/data/selectHandwork", "查询成功", call -> obj("totalNum", (int) sum(b, call.personnel(), true, call.str("yearTime"), "")));
        b.on(PERSONNEL + "/data/selectMonthPerformanceList", "查询成功", call -> months(b, call, false));
        b.on(PERSONNEL + "/data/selectMonthHandworkList", "查询成功", call -> months(b, call, true));
        b.on(PERSONNEL + "/data/selectPersonnelTarget", "查询成功", call -> {
            String day = call.str("dayTime"), month = day.substring(0, 7);
            JsonObject target = Targets.find(b, call.personnel(), month);
            double targetPrice = target == null ? 0 : dbl(target, "totalPrice"), targetHandwork = target == null ? 0 : dbl(target, "handworkNum");
            double finishPrice = sum(b, call.personnel(), false, month, day), todayPrice = sum(b, call.personnel(), false, day, "");
            double finishHandwork = sum(b, call.personnel(), true, month, day), todayHandwork = sum(b, call.personnel(), true, day, "");
            return obj("targetPrice", money(targetPrice), "finishPrice", money(finishPrice), "todayPrice", money(todayPrice),
                    "finishPriceRatio", ratio(finishPrice, targetPrice), "todayPriceRatio", ratio(todayPrice, targetPrice),
                    "targetHandwork", (int) targetHandwork, "finishHandwork", (int) finishHandwork, "todayHandwork", (int) todayHandwork,
                    "finishHandworkRatio", ratio(finishHandwork, targetHandwork), "todayHandworkRatio", ratio(todayHandwork, targetHandwork));
        });
        b.on(PERSONNEL + "/data/selectTailNum", "查询成功", call -> obj("totalNum", tails(b, call).size()));
        b.on(PERSONNEL + "/data/selectTailDataList", "查询成功", call -> {
            Map<String, JsonObject> customers = new LinkedHashMap<>();
            List<JsonObject> tails = tails(b, call);
            for (JsonObject record : tails) {
                JsonObject dto = customers.get(str(record, "customerId"));
                if (dto == null) {
                    JsonObject customer = b.get("customers", "customerId", str(record, "customerId"));
                    JsonArray orders = new JsonArray();
                    for (JsonObject order : Orders.byId(b.where("orders", "customerId", str(record, "customerId")))) {
                        if (str(order, "expenseDate").startsWith(call.str("dayTime"))) {
                            orders.add(order);
                        }
                    }
                    dto = obj("customerId", str(customer, "customerId"), "customerName", str(customer, "name"), "personnelHeader", str(customer, "path"),
                            "ifMonthTarget", Targets.price(b, call.personnel(), call.str("dayTime").substring(0, 7), str(customer, "customerId")).isEmpty() ? 0 : 1,
                            "customerTailRecordList", new JsonArray(), "customerOrderList", orders);
                    customers.put(str(record, "customerId"), dto);
                }
                dto.getAsJsonArray("customerTailRecordList").add(copy(record, "remark", "createDate", "fileList", "labelList", "stageList"));
            }
            return obj("customerNum", customers.size(), "tailRecordNum", tails.size(), "operationNum", (int) sum(b, call.personnel(), true, call.str("dayTime"), ""),
                    "tailCustomerList", customers.values());
        });
        b.on(PERSONNEL + "/data/selectNewCustomerList", "查询成功", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject customer : b.where("customers", "personnelId", call.personnel())) {
                if (str(customer, "createDate").startsWith(call.has("dayTime") ? call.str("dayTime") : call.str("monthTime"))) {
                    out.add(obj("name", str(customer, "name"), "customerSource", Dictionaries.label(b, "CUSTOMER_SOURCE", str(customer, "customerType"))));
                }
            }
            return out;
        });
        b.on(PERSONNEL + "/data/selectPerformanceOrderList", "查询成功", call -> {
            String month = call.str("targetTime");
            Map<String, JsonObject> rows = new LinkedHashMap<>();
            JsonObject target = Targets.find(b, call.personnel(), month);
            for (var e : target == null ? new JsonArray() : target.getAsJsonArray("targetCustomerList")) {
                row(b, rows, str(e.getAsJsonObject(), "customerId"), call.personnel(), month);
            }
            for (JsonObject line : ledger(b, call.personnel(), false, month, call.str("dayTime"))) {
                JsonObject row = row(b, rows, str(line, "customerId"), call.personnel(), month);
                row.addProperty("finishPrice", money(dbl(row, "finishPrice") + dbl(line, "price")));
                row.addProperty("expenseTime", str(line, "createDate"));
                row.getAsJsonArray("commodityList").add(obj("commodityName", str(line, "name"), "expenseTime", str(line, "createDate"), "price", str(line, "price")));
            }
            return rows.values();
        });
        b.on(PERSONNEL + "/data/selectProjectHandworkList", "查询成功", call -> {
            Map<String, JsonObject> rows = new LinkedHashMap<>();
            for (boolean consume : new boolean[]{true, false}) {
                for (JsonObject line : ledger(b, call.personnel(), consume, call.str("monthTime"), call.str("dayTime"))) {
                    JsonObject row = rows.computeIfAbsent(str(line, "commodityId"), k -> obj("commodityName", str(line, "name"), "operationNum", 0,
                            "totalNum", 0, "buyCustomerNum", 0, "performance", money(0), "customers", new JsonArray()));
                    if (consume) {
                        row.addProperty("operationNum", integer(row, "operationNum") + 1);
                        row.addProperty("totalNum", integer(row, "totalNum") + integer(line, "useNum"));
                    } else {
                        row.addProperty("performance", money(dbl(row, "performance") + dbl(line, "price")));
                        if (!row.getAsJsonArray("customers").contains(line.get("customerId"))) {
                            row.getAsJsonArray("customers").add(line.get("customerId"));
                        }
                        row.addProperty("buyCustomerNum", row.getAsJsonArray("customers").size());
                    }
                }
            }
            rows.values().forEach(row -> row.remove("customers"));
            return rows.values();
        });
    }

    /** The staff member's ledger rows of a kind (consumes or buys) dated with the prefix and not after upTo ("" = no bound). */
    static List<JsonObject> ledger(Backend b, int personnelId, boolean consume, String prefix, String upTo) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject line : b.where("expenseRecords", "personnelId", personnelId)) {
            String day = str(line, "createDate").substring(0, 10);
            if ((integer(line, "orderType") == 2) == consume && day.startsWith(prefix) && (upTo.isEmpty() || day.compareTo(upTo) <= 0)) {
                out.add(line);
            }
        }
        return out;
    }

    /** Performance (Σ price of buys) or handwork (Σ uses of consumes) over those rows. */
    static double sum(Backend b, int personnelId, boolean consume, String prefix, String upTo) {
        double total = 0;
        for (JsonObject line : ledger(b, personnelId, consume, prefix, upTo)) {
            total += consume ? integer(line, "useNum") : dbl(line, "price");
        }
        return total;
    }

    private static JsonArray months(Backend b, Call call, boolean consume) {
        JsonArray out = new JsonArray();
        for (int m = 1; m <= 12; m++) {
            double total = sum(b, call.personnel(), consume, String.format("%s-%02d", call.str("yearTime"), m), "");
            out.add(obj("month", String.valueOf(m), consume ? "totalNum" : "totalPrice", consume ? String.valueOf((int) total) : money(total)));
        }
        return out;
    }

    private static String ratio(double done, double target) {
        return target <= 0 ? "0" : String.format(Locale.ROOT, "%.1f", done * 100 / target);
    }

    private static List<JsonObject> tails(Backend b, Call call) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject record : newest(b.where("tailRecords", "personnelId", call.personnel()), "createDate")) {
            if (str(record, "createDate").startsWith(call.str("dayTime"))) {
                out.add(record);
            }
        }
        return out;
    }

    private static JsonObject row(Backend b, Map<String, JsonObject> rows, String customerId, int personnelId, String month) {
        return rows.computeIfAbsent(customerId, id -> {
            String target = Targets.price(b, personnelId, month, id);
            return obj("customerName", str(b.get("customers", "customerId", id), "name"), "expenseTime", "", "ifTarget", target.isEmpty() ? 0 : 1,
                    "targetPrice", target, "finishPrice", money(0), "commodityList", new JsonArray());
        });
    }
}

/*
 * Backend stand-in: the cashier and the order history. A buy order (orderType 1, 4 when it only
 * tops up stored-value cards) pays for catalogue items: each item becomes purchases of the
 * customer ("customerExpenses", uses left in useNum; a set meal gives one per part) or a
 * stored-value card ("balances"); card payments lower the card ("balanceExpenses"); unpaid parts
 * become debts ("debts"). A consume order (orderType 2) uses up counts of purchases. Every order
 * item also goes into the ledger ("expenseRecords") that the use records, the performance and the
 * handwork figures are summed from. Also the catalogue, the technicians, the payment modes, and
 * a customer's spending analysis.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.*;

class Orders {
    static final String[] TYPE_LABELS = {"", "购买", "消耗", "退款", "储值"};

    static void install(Backend b) {
        b.on(PERSONNEL + "/order/submitBuyOrder", "下单成功", call -> {
            JsonObject customer = b.get("customers", "customerId", call.str("customerId"));
            List<JsonObject[]> items = new ArrayList<>();
            double total = 0, debt = 0, paid = 0;
            boolean cardsOnly = true;
            for (JsonElement e : call.list("commodityList")) {
                JsonObject item = e.getAsJsonObject();
                if (integer(item, "buyNum") > 0) {
                    JsonObject commodity = b.get("commodities", "commodityId", str(item, "commodityId"));
                    items.add(new JsonObject[]{item, commodity});
                    total += dbl(item, "price") * integer(item, "buyNum");
                    debt += dbl(item, "debt");
                    cardsOnly &= integer(commodity, "type") == 4;
                }
            }
            if (items.isEmpty()) {
                throw new Fail("请选择购买项目");
            }
            List<JsonObject[]> pays = new ArrayList<>();
            for (JsonElement e : call.list("paymentModeList")) {
                JsonObject pay = e.getAsJsonObject();
                paid += dbl(pay, "price");
                JsonObject card = str(pay, "customerBalanceId").isEmpty() ? null : b.get("balances", "customerBalanceId", str(pay, "customerBalanceId"));
                if (card != null && dbl(card, "balance") < dbl(pay, "price")) {
                    throw new Fail("储值卡余额不足");
                }
                pays.add(new JsonObject[]{pay, card});
            }
            if (Math.abs(paid - total) > 0.005) {
                throw new Fail("支付金额与应付金额不符");
            }
            JsonObject order = order(b, call, customer, cardsOnly ? 4 : 1);
            order.addProperty("totalPrice", money(total));
            order.addProperty("totalDebt", money(debt));
            for (JsonObject[] bought : items) {
                JsonObject item = bought[0], commodity = bought[1];
                boolean topUp = integer(commodity, "type") == 4;
                int buyNum = integer(item, "buyNum");
                JsonObject staff = staff(b, str(item, "personnelId"), call);
                JsonObject line = line(order, commodity, staff);
                line.add("useNum", item.get("useNum"));
                line.addProperty("buyNum", buyNum);
                line.addProperty("price", str(item, "price"));
                line.addProperty("originalPrice", str(item, "originalPrice"));
                line.addProperty("debt", money(dbl(item, "debt")));
                JsonArray parts = new JsonArray();
                Integer firstPurchase = null;
                if (topUp) {
                    double value = (dbl(commodity, "originalPrice") > 0 ? dbl(commodity, "originalPrice") : dbl(item, "price")) * buyNum;
                    b.insert("balances", "customerBalanceId", obj("customerId", integer(customer, "customerId"), "shopId", str(order, "shopId"),
                            "commodityName", str(commodity, "name"), "totalBalance", money(value), "balance", money(value), "createDate", str(order, "expenseDate")));
                } else {
                    List<JsonObject> components = children(commodity, "setmealList");
                    if (components.isEmpty()) {
                        JsonObject self = commodity.deepCopy();
                        self.add("useNum", item.get("useNum"));
                        components.add(self);
                    }
                    for (JsonObject part : components) {
                        int uses = integer(part, "useNum") * buyNum;
                        JsonObject purchase = b.insert("customerExpenses", "customerExpenseId", obj("customerId", integer(customer, "customerId"),
                                "shopId", str(order, "shopId"), "orderId", integer(order, "orderId"), "commodityId", integer(part, "commodityId"),
                                "commodityName", str(part, "name"), "commodityPicPath", str(part, "picPath"), "useType", integer(part, "useType"),
                                "useTypeLabel", str(part, "useTypeLabel"), "totalNum", uses, "useNum", uses, "useTime", str(part, "useTime").isEmpty() ? "0" : str(part, "useTime"),
                                "monthUseEndTime", "", "stageType", 0, "approveStatus", 1, "personnelId", integer(staff, "personnelId"),
                                "personnelName", str(staff, "name"), "createDate", str(order, "expenseDate")));
                        firstPurchase = firstPurchase == null ? integer(purchase, "customerExpenseId") : firstPurchase;
                        if (commodity.has("setmealList")) {
                            parts.add(obj("name", str(part, "name"), "price", str(part, "price"), "typeLabel", str(part, "typeLabel"),
                                    "useTypeLabel", str(part, "useTypeLabel"), "useNum", integer(part, "useNum"), "useTime", integer(part, "useTime"), "buyNum", buyNum));
                        }
                    }
                }
                line.add("orderCommoditySetmealList", parts);
                order.getAsJsonArray("orderCommodityList").add(line);
                ledger(b, order, line, topUp ? 4 : 1, firstPurchase, integer(item, "useNum") * buyNum, money(dbl(item, "price") * buyNum));
                if (dbl(item, "debt") > 0) {
                    b.insert("debts", "debtId", obj("orderId", integer(order, "orderId"), "customerId", integer(customer, "customerId"),
                            "customerName", str(customer, "name"), "shopId", str(order, "shopId"), "personnelId", integer(staff, "personnelId"),
                            "personnelName", str(staff, "name"), "commodityName", str(commodity, "name"), "price", money(dbl(item, "price") * buyNum),
                            "debt", money(dbl(item, "debt")), "approveStatus", 0, "approveStatusLabel", "未还款", "expenseDate", str(order, "expenseDate")));
                }
            }
            for (JsonObject[] payment : pays) {
                JsonObject pay = payment[0], card = payment[1];
                String label = Dictionaries.label(b, "PAYMENT_MODE", str(pay, "paymentMode"));
                if (card != null) {
                    card.addProperty("balance", money(dbl(card, "balance") - dbl(pay, "price")));
                    b.insert("balanceExpenses", "balanceExpenseId", obj("customerBalanceId", integer(card, "customerBalanceId"), "customerId",
                            integer(customer, "customerId"), "orderId", integer(order, "orderId"), "orderTypeLabel", str(order, "orderTypeLabel"),
                            "price", money(dbl(pay, "price")), "createDate", str(order, "expenseDate")));
                    label = str(card, "commodityName");
                }
                order.getAsJsonArray("orderPaymentModeList").add(obj("paymentMode", label, "price", money(dbl(pay, "price"))));
            }
            b.insert("orders", "orderId", order);
            return obj("orderId", integer(order, "orderId"), "qrPath", "");
        });
        b.on(PERSONNEL + "/order/submitExpendOrder", "消耗成功", call -> {
            JsonObject customer = b.get("customers", "customerId", call.str("customerId"));
            List<JsonObject[]> uses = new ArrayList<>();
            for (JsonElement e : call.list("expenseList")) {
                JsonObject item = e.getAsJsonObject();
                int n = integer(item, "useNum");
                if (n <= 0) {
                    continue;
                }
                JsonObject purchase = null;
                for (JsonObject p : newest(b.where("customerExpenses", "customerId", str(customer, "customerId")), "customerExpenseId")) {
                    boolean left = integer(p, "useType") == 2 || integer(p, "useNum") > 0;
                    if (str(item, "customerExpenseId").isEmpty() ? left && same(str(p, "commodityId"), str(item, "commodityId")) && purchase == null
                            : same(str(p, "customerExpenseId"), str(item, "customerExpenseId"))) {
                        purchase = p;
                    }
                }
                if (purchase == null) {
                    throw new Fail("没有可消耗的项目");
                }
                if (integer(purchase, "useType") != 2 && n > integer(purchase, "useNum")) {
                    throw new Fail(str(purchase, "commodityName") + "只剩余" + integer(purchase, "useNum") + "次");
                }
                uses.add(new JsonObject[]{item, purchase});
            }
            if (uses.isEmpty()) {
                throw new Fail("请选择消耗项目");
            }
            JsonObject order = order(b, call, customer, 2);
            order.addProperty("totalPrice", money(0));
            order.addProperty("totalDebt", money(0));
            for (JsonObject[] use : uses) {
                JsonObject purchase = use[1];
                int n = integer(use[0], "useNum");
                if (integer(purchase, "useType") != 2) {
                    purchase.addProperty("useNum", integer(purchase, "useNum") - n);
                    purchase.addProperty("approveStatus", integer(purchase, "useNum") > 0 ? 1 : 0);
                }
                JsonObject commodity = b.get("commodities", "commodityId", str(purchase, "commodityId"));
                JsonObject line = line(order, commodity, staff(b, str(use[0], "personnelId"), call));
                line.addProperty("useNum", n);
                line.addProperty("surplusNum", integer(purchase, "useNum"));
                line.add("orderCommoditySetmealList", new JsonArray());
                order.getAsJsonArray("orderCommodityList").add(line);
                ledger(b, order, line, 2, integer(purchase, "customerExpenseId"), n, money(0));
            }
            b.insert("orders", "orderId", order);
            return null;
        });
        b.on(PERSONNEL + "/order/selectOrderList", "查询成功", call -> call.page(byId(b.rows("orders", call, "customerId"))));
        b.on(PERSONNEL + "/order/selectOrderDetail", "查询成功", call -> b.get("orders", "orderId", call.str("orderId")));
        b.on(PERSONNEL + "/order/selectOrder", "查询成功", call -> b.get("orders", "orderId", call.str("orderId")));
        b.on(PERSONNEL + "/order/selectDebtList", "查询成功", call -> call.page(newest(b.rows("debts", call, "customerId", "shopId"), "expenseDate")));
        b.on(PERSONNEL + "/order/selectPersonnelList", "查询成功", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject staff : b.rows("staff", call, "shopId")) {
                out.add(copy(staff, "personnelId", "name"));
            }
            return out;
        });
        b.on(PERSONNEL + "/commodity/selectCommodityList", "查询成功", call -> call.page(b.rows("commodities", call, "shopId", "commodityType")));
        b.on(PERSONNEL + "/order/selectPaymentModeList", "查询成功", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject mode : b.where("dictionaries", "type", call.has("type") ? "PAYMENT_MODE_" + call.str("type") : "PAYMENT_MODE")) {
                out.add(copy(mode, "value", "label", "icon"));
            }
            for (JsonObject card : b.rows("balances", call, "customerId")) {
                if (call.has("customerId") && dbl(card, "balance") > 0) {
                    out.add(obj("value", "balance", "label", str(card, "commodityName"), "id", integer(card, "customerBalanceId"),
                            "customerBalanceId", str(card, "customerBalanceId"), "surplusPrice", str(card, "balance")));
                }
            }
            return out;
        });
        b.on(PERSONNEL + "/customer/selectCustomerAnalyse", "查询成功", call -> {
            List<JsonObject> orders = byId(b.rows("orders", call, "customerId"));
            double year = 0;
            for (JsonObject order : orders) {
                year += integer(order, "orderType") != 2 && str(order, "expenseDate").startsWith(call.str("yearTime")) ? dbl(order, "totalPrice") : 0;
            }
            return obj("order", orders.isEmpty() ? null : orders.get(0), "yearExpensePrice", money(year), "monthIntoShopNum", visits(orders, call.str("monthTime")));
        });
        b.on(PERSONNEL + "/customer/customerMonthExpenseNum", "查询成功", call -> obj("totalNum", visits(b.rows("orders", call, "customerId"), call.str("monthTime"))));
        b.on(PERSONNEL + "/customer/customerExpenseNumList", "查询成功", call -> {
            List<JsonObject> months = new ArrayList<>();
            for (JsonObject order : newest(b.rows("orders", call, "customerId"), "expenseDate")) {
                String month = str(order, "expenseDate").substring(0, 7);
                if (integer(order, "orderType") == 2) {
                    if (months.isEmpty() || !str(months.get(months.size() - 1), "monthTime").equals(month)) {
                        months.add(obj("monthTime", month, "useNum", 0));
                    }
                    JsonObject row = months.get(months.size() - 1);
                    row.addProperty("useNum", integer(row, "useNum") + 1);
                }
            }
            return call.page(months);
        });
    }

    /** A new order of the customer, not yet stored. */
    private static JsonObject order(Backend b, Call call, JsonObject customer, int type) {
        JsonObject order = obj("orderId", b.nextId("orders", "orderId"), "shopId", str(customer, "shopId"), "customerId", integer(customer, "customerId"),
                "customerName", str(customer, "name"), "personnelId", call.personnel(), "orderType", type, "orderTypeLabel", TYPE_LABELS[type],
                "remark", call.str("remark"), "voucherPath", call.str("voucherPath"), "voucherPrice", money(0),
                "expenseDate", date(call.str("expenseDate")) == null ? now() : call.str("expenseDate"), "approveStatus", 1);
        order.add("orderCommodityList", new JsonArray());
        order.add("orderPaymentModeList", new JsonArray());
        return order;
    }

    /** An order item for a catalogue commodity, done by a staff member. */
    private static JsonObject line(JsonObject order, JsonObject commodity, JsonObject staff) {
        JsonObject line = copy(commodity, "commodityId", "picPath", "name", "type", "typeLabel", "useType", "useTypeLabel", "useTime");
        line.addProperty("orderCommodityId", integer(order, "orderId") * 100 + order.getAsJsonArray("orderCommodityList").size() + 1);
        line.addProperty("orderId", integer(order, "orderId"));
        line.addProperty("personnelId", integer(staff, "personnelId"));
        line.addProperty("personnelName", str(staff, "name"));
        line.addProperty("expenseDate", str(order, "expenseDate"));
        for (String zero : new String[]{"price", "originalPrice", "debt", "refundPrice", "refundOriginalPrice"}) {
            line.addProperty(zero, money(0));
        }
        line.addProperty("refundOrderCommodityId", -1);
        return line;
    }

    /** Writes an order item into the ledger (type 1 bought, 2 consumed, 4 a stored-value card bought). */
    private static void ledger(Backend b, JsonObject order, JsonObject line, int type, Integer customerExpenseId, int useNum, String price) {
        JsonObject row = copy(line, "orderId", "personnelId", "commodityId", "name", "originalPrice", "refundPrice", "useTime", "buyNum");
        row.addProperty("orderType", type);
        row.addProperty("typeLabel", TYPE_LABELS[type]);
        row.addProperty("customerId", integer(order, "customerId"));
        row.addProperty("shopId", str(order, "shopId"));
        row.addProperty("customerExpenseId", customerExpenseId);
        row.addProperty("useNum", useNum);
        row.addProperty("price", price);
        row.addProperty("createDate", str(order, "expenseDate"));
        b.insert("expenseRecords", "expenseRecordId", row);
    }

    /** The staff member an item names, else the one the request is from. */
    private static JsonObject staff(Backend b, String personnelId, Call call) {
        JsonObject staff = b.find("staff", "personnelId", personnelId.isEmpty() ? String.valueOf(call.personnel()) : personnelId);
        return staff != null ? staff : b.get("staff", "personnelId", call.personnel());
    }

    /** The consume orders (visits) among the orders of a month (yyyy-MM). */
    private static int visits(List<JsonObject> orders, String month) {
        int visits = 0;
        for (JsonObject order : orders) {
            visits += integer(order, "orderType") == 2 && str(order, "expenseDate").startsWith(month) ? 1 : 0;
        }
        return visits;
    }

    /** Orders, the latest placed first. */
    static List<JsonObject> byId(List<JsonObject> orders) {
        return newest(orders, "orderId");
    }
}

/*
 * Backend stand-in: what a customer bought (see Orders): the purchases with their uses left, the
 * use records of one purchase, the stored-value cards with their top-ups and spending, and the
 * purchases of the customer whose payment QR ({openId, payCode}) the cashier scanned.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.*;

class Purchases {
    static void install(Backend b) {
        b.on(PERSONNEL + "/customer/customerProjectList", "查询成功", call -> {
            JsonArray out = new JsonArray();
            for (var purchase : call.page(newest(b.rows("customerExpenses", call, "customerId"), "customerExpenseId"))) {
                JsonObject row = copy(purchase.getAsJsonObject(), "totalNum", "useNum", "createDate");
                row.addProperty("name", str(purchase.getAsJsonObject(), "commodityName"));
                out.add(row);
            }
            return out;
        });
        b.on(PERSONNEL + "/customer/selectCustomerExpenseList", "查询成功", call -> newest(b.rows("customerExpenses", call, "customerId", "approveStatus"), "customerExpenseId"));
        b.on(PERSONNEL + "/customer/selectCustomerExpenseRecordList", "查询成功", call -> call.page(call.num("orderType", 0) == 4 ? cardRecords(b, call)
                : newest(b.rows("expenseRecords", call, "customerExpenseId", "customerId", "orderType"), "expenseRecordId")));
        b.on(PERSONNEL + "/customer/selectCustomerBalanceList", "查询成功", call -> call.page(newest(b.rows("balances", call, "customerId"), "customerBalanceId")));
        b.on(PERSONNEL + "/customer/selectCustomerBalanceExpenseList", "查询成功",
                call -> call.page(newest(b.rows("balanceExpenses", call, "customerId", "customerBalanceId"), "balanceExpenseId")));
        b.on(PERSONNEL + "/customer/selectCustomerExpenseListByScan", "查询成功", call -> {
            JsonObject customer = null;
            for (JsonObject c : b.rows("customers", call, "shopId")) {
                customer = str(c, "openId").equals(call.str("openId")) && str(c, "payCode").equals(call.str("payCode")) ? c : customer;
            }
            if (customer == null || !call.has("payCode")) {
                throw new Fail("无效的付款码");
            }
            JsonArray list = new JsonArray();
            for (JsonObject purchase : b.where("customerExpenses", "customerId", str(customer, "customerId"))) {
                if (integer(purchase, "approveStatus") == 1) {
                    list.add(purchase);
                }
            }
            return obj("customerId", integer(customer, "customerId"), "customerName", str(customer, "name"), "customerExpenseList", list);
        });
    }

    /** The stored-value card records of a customer (orderType 4 asked): each card bought as a top-up (orderType 1), each payment with a card (2). */
    private static List<JsonObject> cardRecords(Backend b, Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject card : b.rows("balances", call, "customerId")) {
            rows.add(obj("name", str(card, "commodityName"), "createDate", str(card, "createDate"), "orderType", 1, "typeLabel", "充值",
                    "originalPrice", str(card, "totalBalance")));
        }
        for (JsonObject spent : b.rows("balanceExpenses", call, "customerId")) {
            rows.add(obj("name", str(b.get("balances", "customerBalanceId", str(spent, "customerBalanceId")), "commodityName"),
                    "createDate", str(spent, "createDate"), "orderType", 2, "typeLabel", str(spent, "orderTypeLabel"), "originalPrice", str(spent, "price")));
        }
        return newest(rows, "createDate");
    }
}

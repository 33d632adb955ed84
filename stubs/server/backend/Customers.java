/*
 * Backend stand-in: the customer lists (members, lapsed, trial customers, the picker and the map),
 * their counts and filters, and the customer fields the list rows show. A customer row keeps what
 * was entered (name, phone, source type, level, period dates, remark...); the labels, colours and
 * filter values are worked out from the customer's orders, reminders, follow-ups and bookings.
 * The map's region filter (province + city + district names) matches the customer's own.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.MonthDay;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import static backend.Backend.*;

class Customers {
    /** The parameters a list request filters on, each compared with the field of that name of a customer's view. */
    static final String[] FILTERS = {"shopId", "customerStatus", "experienceStatus", "expenseNumType", "payRecodeType",
            "expenseRecodeType", "customerType", "remindType", "customerLevel", "customerLevelType", "menstrualType", "referrerCustomerId"};

    static void install(Backend b) {
        b.on(PERSONNEL + "/customer/selectCustomerList", "查询成功", call -> {
            return call.page(sorted(call, views(b, call), true));
        });
        b.on(PERSONNEL + "/customer/selectCustomerTotalNum", "查询成功", call -> obj("totalNum", views(b, call).size()));
        b.on(PERSONNEL + "/customer/customerTypeList", "查询成功", call -> Dictionaries.counted(b, call, "CUSTOMER_SOURCE"));
        b.on(PERSONNEL + "/customer/updateCustomer", "修改成功", call -> {
            b.get("customers", "customerId", call.str("customerId")).addProperty("remark", call.str("remark"));
            return null;
        });
        b.on(PERSONNEL + "/customer/customerMenstrualSet", "经期设置成功", call -> {
            LocalDate start = date(call.str("menstrualStartDate")), end = date(call.str("menstrualEndDate"));
            if (start == null || end == null || end.isBefore(start)) {
                throw new Fail("请选择正确的经期时间");
            }
            JsonObject customer = b.get("customers", "customerId", call.str("customerId"));
            customer.addProperty("menstrualStartDate", start + " 00:00:00");
            customer.addProperty("menstrualEndDate", end + " 00:00:00");
            return null;
        });
        b.on(PERSONNEL + "/customer/selectMapCustomerList", "查询成功", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : b.rows("customers", call, "shopId")) {
                String region = str(c, "province") + str(c, "city") + str(c, "district");
                if (integer(c, "personnelId") == call.personnel() && region.startsWith(call.str("address").replace(" ", ""))) {
                    JsonObject row = copy(c, "name", "phone", "address", "latitude", "longitude");
                    row.addProperty("customerHeader", str(c, "path"));
                    out.add(row);
                }
            }
            return out;
        });
    }

    /** The views of the staff member's customers that pass the call's keywords and filters. */
    static List<JsonObject> views(Backend b, Call call) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : b.table("customers")) {
            if (integer(c, "personnelId") == call.personnel() || call.personnel() == 0) {
                JsonObject v = view(b, c);
                if (matches(v, call, FILTERS) && (str(v, "name").contains(call.str("keywords")) || str(v, "phone").contains(call.str("keywords")))) {
                    out.add(v);
                }
            }
        }
        return out;
    }

    /** One customer as the app's Customer bean reads it. */
    static JsonObject view(Backend b, JsonObject c) {
        JsonObject v = c.deepCopy();
        v.remove("openId");
        v.remove("payCode");
        String id = str(c, "customerId");
        LocalDate today = LocalDate.now();
        v.addProperty("id", integer(c, "customerId"));
        v.addProperty("personnelName", b.staffName(str(c, "personnelId")));
        v.addProperty("customerSource", Dictionaries.label(b, "CUSTOMER_SOURCE", str(c, "customerType")));

        List<JsonObject> orders = newest(b.where("orders", "customerId", id), "expenseDate");
        String lastVisit = "", lastBuy = "";
        int visits = 0;
        JsonArray orderDtos = new JsonArray();
        for (JsonObject order : orders) {
            if (integer(order, "orderType") == 2) {
                visits++;
                lastVisit = lastVisit.isEmpty() ? str(order, "expenseDate") : lastVisit;
            } else if (lastBuy.isEmpty()) {
                lastBuy = str(order, "expenseDate");
            }
            if (orderDtos.size() < 3) {
                JsonObject dto = copy(order, "expenseDate", "orderTypeLabel");
                JsonArray items = new JsonArray();
                for (var item : order.getAsJsonArray("orderCommodityList")) {
                    items.add(copy(item.getAsJsonObject(), "name", "useNum"));
                }
                dto.add("commodityList", items);
                orderDtos.add(dto);
            }
        }
        long sinceVisit = lastVisit.isEmpty() ? 9999 : ChronoUnit.DAYS.between(date(lastVisit), today);
        long sinceBuy = lastBuy.isEmpty() ? 9999 : ChronoUnit.DAYS.between(date(lastBuy), today);
        boolean experience = integer(c, "experienceStatus") == 1;
        v.addProperty("expenseRecodeDate", lastVisit);
        v.addProperty("payRecodeDate", lastBuy);
        v.addProperty("expenseRecodeType", sinceVisit <= 7 ? "1" : sinceVisit <= 30 ? "2" : "3");
        v.addProperty("expenseSevenDayLabel", sinceVisit <= 7 ? "7日内到店" : "7日未到店");
        v.addProperty("expenseSevenDayColor", sinceVisit <= 7 ? "#4CAF50" : "#888787");
        v.addProperty("payRecodeType", sinceBuy <= 30 ? "1" : lastBuy.isEmpty() ? "3" : "2");
        v.addProperty("payThirtyDayLabel", sinceBuy <= 30 ? "30日内消费" : "30日未消费");
        v.addProperty("payThirtyDayColor", sinceBuy <= 30 ? "#FF9800" : "#888787");
        v.addProperty("expenseNumType", visits == 0 ? "1" : visits <= 2 ? "2" : "3");
        v.addProperty("experienceNum", visits);
        v.addProperty("experienceNumLabel", (experience ? "体验" : "到店") + visits + "次");
        v.addProperty("dayExpenseStatus", sinceVisit == 0 ? "1" : "0");
        v.add("orderDtos", orderDtos);

        int remindType = 0;
        for (JsonObject remind : b.where("reminds", "customerId", id)) {
            LocalDate day = date(str(remind, "remindDate"));
            if (day != null && !day.isBefore(today)) {
                remindType = day.equals(today) || remindType == 1 ? 1 : 2;
            }
        }
        LocalDate birthday = date(str(c, "birthday"));
        long toBirthday = -1;
        if (birthday != null) {
            LocalDate next = MonthDay.from(birthday).atYear(today.getYear());
            toBirthday = ChronoUnit.DAYS.between(today, next.isBefore(today) ? next.plusYears(1) : next);
        }
        boolean birthdaySoon = toBirthday >= 0 && toBirthday <= 7;
        v.addProperty("birthdayLabel", !birthdaySoon ? "" : toBirthday == 0 ? "今天生日" : toBirthday + "天后生日");
        v.addProperty("birthdayColor", birthdaySoon ? "#E91E63" : "");
        v.addProperty("remindType", remindType == 0 && birthdaySoon ? 3 : remindType);
        v.addProperty("remindStatus", remindType == 0 ? 0 : 1);
        v.addProperty("remindColor", remindType == 1 ? "#C2242B" : remindType == 2 ? "#FF9800" : "");

        LocalDate start = date(str(c, "menstrualStartDate")), end = date(str(c, "menstrualEndDate"));
        boolean during = start != null && !today.isBefore(start) && !today.isAfter(end);
        v.addProperty("menstrualType", start == null ? "0" : during ? "1" : "2");
        v.addProperty("menstrualLabel", start == null ? "" : during ? "经期中" : "经期" + start.toString().substring(5) + "~" + end.toString().substring(5));
        v.addProperty("menstrualColor", start == null ? "" : during ? "#E91E63" : "#9C27B0");

        LocalDate joined = date(str(c, "createDate"));
        long months = joined == null ? 0 : ChronoUnit.MONTHS.between(joined, today);
        v.addProperty("memberDuration", experience || joined == null ? "" : months > 0 ? months + "个月" : ChronoUnit.DAYS.between(joined, today) + "天");

        List<JsonObject> tails = newest(b.where("tailRecords", "customerId", id), "createDate");
        v.addProperty("customerTailRecordRemark", tails.isEmpty() ? "" : str(tails.get(0), "remark"));
        int makeStatus = 0;
        for (JsonObject reserve : b.where("reserves", "customerId", id)) {
            if (str(reserve, "reserveStartDate").startsWith(today.toString())) {
                makeStatus = 1;
            }
        }
        v.addProperty("makeStatus", makeStatus);
        double balance = 0;
        for (JsonObject card : b.where("balances", "customerId", id)) {
            balance += dbl(card, "balance");
        }
        v.addProperty("balance", money(balance));
        v.add("noPayRecordDtos", GSON.toJsonTree(newest(b.where("noPayRecords", "customerId", id), "createDate")));
        return v;
    }
}

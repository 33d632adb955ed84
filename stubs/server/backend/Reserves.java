/*
 * Backend stand-in: bookings ("reserves": reserveId, shopId, personnelId, customerId,
 * reserveStartDate, reserveEndDate, remark). A day is cut into the shop's slots (shops: openTime,
 * closeTime, slotMinutes); a booking covers each slot from its start up to its end. The month grid
 * lists every covered slot, the slot picker marks past and taken slots, and a booking's detail
 * shows the customer's follow-ups.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

import static backend.Backend.*;

class Reserves {
    static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    static void install(Backend b) {
        b.on(PERSONNEL + "/customer/reserve/addCustomerReserve", "预约成功", call -> {
            b.insert("reserves", "reserveId", fill(b, new JsonObject(), call));
            return null;
        });
        b.on(PERSONNEL + "/customer/reserve/updateCustomerReserve", "预约已修改", call -> {
            fill(b, b.get("reserves", "reserveId", call.str("reserveId")), call);
            return null;
        });
        b.on(PERSONNEL + "/customer/reserve/deleteCustomerReserve", "预约已删除", call -> {
            b.delete("reserves", "reserveId", call.str("reserveId"));
            return null;
        });
        b.on(PERSONNEL + "/customer/reserve/selectReserveTimeList", "查询成功", call -> {
            JsonArray out = new JsonArray();
            List<JsonObject> reserves = b.where("reserves", "personnelId", call.personnel());
            for (LocalTime slot : slots(b, call.str("shopId"))) {
                LocalDateTime at = LocalDate.parse(call.str("dayTime")).atTime(slot);
                boolean taken = false;
                for (JsonObject reserve : reserves) {
                    taken |= !same(str(reserve, "reserveId"), call.str("reserveId")) && covers(reserve, at);
                }
                out.add(obj("time", slot.toString(), "ifEnd", at.isBefore(LocalDateTime.now()), "ifReserve", taken));
            }
            return out;
        });
        b.on(PERSONNEL + "/customer/reserve/selectCustomerReserveList", "查询成功", call -> {
            // YuYueActivity's first load sends no month: the current one.
            YearMonth month = call.has("monthTime") ? YearMonth.parse(call.str("monthTime")) : YearMonth.now();
            JsonArray out = new JsonArray();
            for (LocalDate day = month.atDay(1); !day.isAfter(month.atEndOfMonth()); day = day.plusDays(1)) {
                JsonArray makes = new JsonArray();
                int num = 0;
                for (JsonObject reserve : onDay(b, call.personnel(), day.toString())) {
                    num++;
                    List<LocalTime> covered = new ArrayList<>();
                    for (LocalTime slot : slots(b, str(reserve, "shopId"))) {
                        if (covers(reserve, day.atTime(slot))) {
                            covered.add(slot);
                        }
                    }
                    JsonObject v = view(b, reserve);
                    for (int i = 0; i < covered.size(); i++) {
                        JsonObject make = v.deepCopy();
                        make.addProperty("time", covered.get(i).toString());
                        make.addProperty("mark", covered.size() == 1 ? 4 : i == 0 ? 1 : i == covered.size() - 1 ? 3 : 2);
                        makes.add(make);
                    }
                }
                out.add(obj("dayTime", day.toString(), "week", WEEK[day.getDayOfWeek().ordinal()], "makeNum", num, "reserveNum", num,
                        "ifEnd", day.isBefore(LocalDate.now()) ? 1 : 0, "reserveList", makes));
            }
            return out;
        });
        b.on(PERSONNEL + "/customer/reserve/selectCustomerReserveDetail", "查询成功", call -> {
            JsonObject v = view(b, b.get("reserves", "reserveId", call.str("reserveId")));
            JsonArray tails = new JsonArray();
            for (JsonObject record : newest(b.where("tailRecords", "customerId", str(v, "customerId")), "createDate")) {
                tails.add(TailRecords.view(b, record, "tail", "id", integer(v, "personnelId")));
            }
            v.add("customerTailList", tails);
            return v;
        });
        b.on(PERSONNEL + "/customer/reserve/selectReserveList", "查询成功", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject reserve : onDay(b, call.personnel(), call.str("dayTime"))) {
                JsonObject row = view(b, reserve);
                List<String> names = new ArrayList<>();
                for (JsonObject purchase : b.where("customerExpenses", "customerId", str(reserve, "customerId"))) {
                    names.add(str(purchase, "commodityName"));
                }
                row.addProperty("payProject", String.join("、", names));
                rows.add(row);
            }
            return call.page(rows);
        });
    }

    private static JsonObject fill(Backend b, JsonObject reserve, Call call) {
        JsonObject customer = b.get("customers", "customerId", call.str("customerId"));
        LocalDateTime start = time(call.str("reserveStartDate")), end = time(call.str("reserveEndDate"));
        if (!end.isAfter(start)) {
            throw new Fail("结束时间不能小于开始时间");
        }
        for (JsonObject other : b.where("reserves", "personnelId", call.personnel())) {
            if (!same(str(other, "reserveId"), str(reserve, "reserveId")) && time(str(other, "reserveStartDate")).isBefore(end) && start.isBefore(time(str(other, "reserveEndDate")))) {
                throw new Fail("该时段已有预约");
            }
        }
        reserve.addProperty("shopId", str(customer, "shopId"));
        reserve.addProperty("personnelId", call.personnel());
        reserve.addProperty("customerId", integer(customer, "customerId"));
        reserve.addProperty("reserveStartDate", start.toLocalDate() + " " + start.toLocalTime() + ":00");
        reserve.addProperty("reserveEndDate", end.toLocalDate() + " " + end.toLocalTime() + ":00");
        reserve.addProperty("remark", call.str("remark"));
        return reserve;
    }

    /** A booking with its customer's name, colours and notes and its staff member's name, as CustomerMakes and the detail read it. */
    static JsonObject view(Backend b, JsonObject reserve) {
        JsonObject v = reserve.deepCopy();
        JsonObject customer = Customers.view(b, b.get("customers", "customerId", str(reserve, "customerId")));
        for (String field : new String[]{"experienceStatus", "birthday", "birthdayColor", "birthdayLabel", "remindType", "remindColor"}) {
            v.add(field, customer.get(field));
        }
        v.addProperty("customerName", str(customer, "name"));
        v.addProperty("customerRemark", str(customer, "remark"));
        v.addProperty("remindLabel", integer(customer, "remindStatus") == 1 ? "提醒" : "");
        v.addProperty("personnelName", b.staffName(str(reserve, "personnelId")));
        int debt = b.where("debts", "customerId", str(reserve, "customerId")).isEmpty() ? 0 : 1;
        v.addProperty("ifDebt", debt);
        v.addProperty("type", integer(customer, "experienceStatus") == 1 ? 2 : integer(customer, "customerStatus") == 0 ? 3 : debt);
        v.addProperty("targetPrice", Targets.price(b, integer(reserve, "personnelId"), str(reserve, "reserveStartDate").substring(0, 7), str(reserve, "customerId")));
        return v;
    }

    private static List<JsonObject> onDay(Backend b, int personnelId, String day) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject reserve : b.where("reserves", "personnelId", personnelId)) {
            if (str(reserve, "reserveStartDate").startsWith(day)) {
                out.add(reserve);
            }
        }
        out.sort((x, y) -> str(x, "reserveStartDate").compareTo(str(y, "reserveStartDate")));
        return out;
    }

    private static List<LocalTime> slots(Backend b, String shopId) {
        JsonObject shop = b.get("shops", "shopId", shopId);
        List<LocalTime> out = new ArrayList<>();
        for (LocalTime t = LocalTime.parse(str(shop, "openTime")); t.isBefore(LocalTime.parse(str(shop, "closeTime"))); t = t.plusMinutes(integer(shop, "slotMinutes"))) {
            out.add(t);
        }
        return out;
    }

    private static boolean covers(JsonObject reserve, LocalDateTime at) {
        return !at.isBefore(time(str(reserve, "reserveStartDate"))) && at.isBefore(time(str(reserve, "reserveEndDate")));
    }

    /** "yyyy-MM-dd HH:mm[:ss]" as a date and time. */
    private static LocalDateTime time(String text) {
        String[] parts = text.trim().split(" ");
        if (date(text) == null || parts.length < 2) {
            throw new Fail("请选择正确的时间");
        }
        return date(text).atTime(LocalTime.parse(parts[1].length() > 5 ? parts[1].substring(0, 5) : parts[1]));
    }
}

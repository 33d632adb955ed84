/*
 * Backend stand-in: clocking in. The shop's attendance setting ("attendanceSets": shopId,
 * workAddress, latitude, longitude, radius in metres) and shifts ("workTimes": workTimeId, shopId,
 * name, startWorkTime, endWorkTime); punches ("attendanceRecords": personnelId, dayTime, time,
 * address, latitude, longitude, workTimeId). A day's first punch starts work (late after the
 * shift's start), its last ends it (early before the shift's end); a punch needs a position within
 * the radius.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static backend.Backend.*;

class Attendance {
    static void install(Backend b) {
        b.on(PERSONNEL + "/attendance/selectRangeStatus", "查询成功", call -> obj("approveStatus", inRange(b, call) ? 1 : 0));
        b.on(PERSONNEL + "/attendance/selectWorkdTimeList", "查询成功", call -> b.rows("workTimes", call, "shopId"));
        b.on(PERSONNEL + "/attendance/selectAttendanceSetDetail", "查询成功", call -> b.get("attendanceSets", "shopId", call.str("shopId")));
        b.on(PERSONNEL + "/attendance/addAttendanceRecord", "打卡成功", call -> {
            List<JsonObject> punches = punches(b, call.personnel(), today());
            String shift = punches.isEmpty() ? call.str("workTimeId") : str(punches.get(0), "workTimeId");
            if (shift.isEmpty()) {
                throw new Fail("请选择班次");
            }
            b.get("workTimes", "workTimeId", shift);
            if (!inRange(b, call)) {
                throw new Fail("未在考勤范围内,无法打卡");
            }
            b.insert("attendanceRecords", "attendanceRecordId", obj("personnelId", call.personnel(), "shopId", call.str("shopId"), "dayTime", today(),
                    "time", LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss")), "address", call.str("address"), "latitude", call.str("latitude"),
                    "longitude", call.str("longitude"), "workTimeId", shift));
            return null;
        });
        b.on(PERSONNEL + "/attendance/selectAttendanceDetail", "查询成功", call -> detail(b, call.personnel(), call.str("shopId"), call.str("dayTime")));
        b.on(PERSONNEL + "/attendance/selectAttendanceStatisticsList", "查询成功", call -> {
            JsonArray out = new JsonArray();
            for (LocalDate day : days(call.str("monthTime"))) {
                out.add(obj("dayTime", day.toString(), "approveStatus", punches(b, call.personnel(), day.toString()).isEmpty() ? 3 : 1));
            }
            return out;
        });
        b.on(PERSONNEL + "/attendance/selectAttendanceCollect", "查询成功", call -> {
            String[] labels = {"出勤工时", "出勤天数", "未打卡", "迟到", "早退", "缺卡", "加班时长", "打卡次数"};
            double[] values = new double[8];
            List<List<JsonObject>> lists = new ArrayList<>();
            for (int i = 0; i < 8; i++) {
                lists.add(new ArrayList<>());
            }
            for (LocalDate day : days(call.str("monthTime"))) {
                JsonObject d = detail(b, call.personnel(), call.str("shopId"), day.toString());
                JsonObject entry = obj("dayTime", day.toString(), "week", Reserves.WEEK[day.getDayOfWeek().ordinal()], "duration", str(d, "duration") + "小时");
                boolean punched = integer(d, "recordNum") > 0;
                double[] add = {dbl(d, "duration"), punched ? 1 : 0, punched ? 0 : 1, integer(d, "startType") == 2 ? 1 : 0,
                        integer(d, "endType") == 2 ? 1 : 0, integer(d, "recordNum") == 1 && day.isBefore(LocalDate.now()) ? 1 : 0, 0, integer(d, "recordNum")};
                for (int i = 0; i < 8; i++) {
                    values[i] += add[i];
                    if (add[i] > 0) {
                        lists.get(i).add(entry);
                    }
                }
            }
            JsonArray out = new JsonArray();
            for (int i = 0; i < 8; i++) {
                out.add(obj("type", i, "typeLabel", labels[i], "value", i == 0 || i == 6 ? String.format(Locale.ROOT, "%.1f", values[i]) : String.valueOf((int) values[i]),
                        "attendanceList", lists.get(i)));
            }
            return out;
        });
    }

    /**
     * The punches of a day as SelectAttendanceDetailBean reads them; a day without punches binds no
     * shift and shows the times of the shop's first (default) shift.
     */
    static JsonObject detail(Backend b, int personnelId, String shopId, String day) {
        List<JsonObject> punches = punches(b, personnelId, day);
        JsonObject d = obj("workTimeId", "", "recordNum", punches.size(), "duration", String.format(Locale.ROOT, "%.1f", hours(punches)),
                "approveStatus", punches.isEmpty() ? 3 : 1);
        if (punches.isEmpty()) {
            JsonObject shift = b.find("workTimes", "shopId", shopId);
            if (shift != null) {
                d.add("startWorkTime", shift.get("startWorkTime"));
                d.add("endWorkTime", shift.get("endWorkTime"));
            }
            return d;
        }
        JsonObject first = punches.get(0), last = punches.get(punches.size() - 1), shift = b.get("workTimes", "workTimeId", str(first, "workTimeId"));
        d.addProperty("id", str(first, "attendanceRecordId"));
        d.addProperty("workTimeId", str(shift, "workTimeId"));
        d.addProperty("workTimeName", str(shift, "name"));
        d.addProperty("startWorkTime", str(shift, "startWorkTime"));
        d.addProperty("endWorkTime", str(shift, "endWorkTime"));
        boolean late = LocalTime.parse(str(first, "time")).isAfter(LocalTime.parse(str(shift, "startWorkTime")));
        d.addProperty("startTime", str(first, "time"));
        d.addProperty("startType", late ? 2 : 1);
        d.addProperty("startTypeLabel", late ? "迟到" : "正常");
        d.addProperty("startAddress", str(first, "address"));
        if (punches.size() > 1) {
            boolean early = LocalTime.parse(str(last, "time")).isBefore(LocalTime.parse(str(shift, "endWorkTime")));
            d.addProperty("endTime", str(last, "time"));
            d.addProperty("endType", early ? 2 : 1);
            d.addProperty("endTypeLabel", early ? "早退" : "正常");
            d.addProperty("endAddress", str(last, "address"));
        }
        return d;
    }

    /** Hours from the first to the last punch of a day. */
    static double hours(Backend b, int personnelId, String day) {
        return hours(punches(b, personnelId, day));
    }

    /** Hours from the first to the last of a day's punches, sorted by time. */
    private static double hours(List<JsonObject> punches) {
        return punches.size() < 2 ? 0 : Duration.between(LocalTime.parse(str(punches.get(0), "time")),
                LocalTime.parse(str(punches.get(punches.size() - 1), "time"))).toMinutes() / 60.0;
    }

    private static List<JsonObject> punches(Backend b, int personnelId, String day) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject punch : b.where("attendanceRecords", "personnelId", personnelId)) {
            if (str(punch, "dayTime").equals(day)) {
                out.add(punch);
            }
        }
        out.sort((x, y) -> str(x, "time").compareTo(str(y, "time")));
        return out;
    }

    /** The days of a month up to today. */
    private static List<LocalDate> days(String month) {
        List<LocalDate> out = new ArrayList<>();
        YearMonth m = YearMonth.parse(month);
        for (LocalDate day = m.atDay(1); !day.isAfter(m.atEndOfMonth()) && !day.isAfter(LocalDate.now()); day = day.plusDays(1)) {
            out.add(day);
        }
        return out;
    }

    /** Whether the call's position is within the shop's attendance radius (haversine distance). */
    private static boolean inRange(Backend b, Call call) {
        JsonObject set = b.get("attendanceSets", "shopId", call.str("shopId"));
        double lat1 = Math.toRadians(dbl(set, "latitude")), lat2 = Math.toRadians(dbl(call.params, "latitude"));
        double dLat = lat2 - lat1, dLng = Math.toRadians(dbl(call.params, "longitude") - dbl(set, "longitude"));
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a)) <= dbl(set, "radius");
    }
}

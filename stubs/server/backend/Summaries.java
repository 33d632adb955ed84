/*
 * Backend stand-in: a staff member's end-of-day summary ("summaries": personnelId, dayTime and
 * what was submitted), shown with the day's figures: performance, handwork and new customers from
 * the records, work hours from the punches, leisure hours = work hours less booked hours.
 */
package backend;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import static backend.Backend.*;

class Summaries {
    static void install(Backend b) {
        b.on(PERSONNEL + "/summarize/addPersonnelSummarize", "总结已提交", call -> {
            b.table("summaries").removeIf(s -> integer(s, "personnelId") == call.personnel() && str(s, "dayTime").equals(call.str("dayTime")));
            JsonObject summary = call.params.deepCopy();
            summary.addProperty("personnelId", call.personnel());
            summary.addProperty("talkTarget", call.num("talkTarget", 0));
            summary.addProperty("performanceTarget", call.num("performanceTarget", 0));
            summary.addProperty("approveStatus", 1);
            b.insert("summaries", "summarizeId", summary);
            return null;
        });
        b.on(PERSONNEL + "/summarize/selectPersonnelSummarizeDetail", "查询成功", call -> {
            String day = call.str("dayTime");
            // No summary yet: the answers the form starts with (no problem, solved, working very well).
            JsonObject v = obj("personnelId", call.personnel(), "dayTime", day, "questionStatus", 0, "questionSolveStatus", 1, "workStatus", 2);
            for (JsonObject s : b.where("summaries", "personnelId", call.personnel())) {
                v = str(s, "dayTime").equals(day) ? s.deepCopy() : v;
            }
            v.addProperty("personnelName", b.staffName(call.personnel()));
            double work = Attendance.hours(b, call.personnel(), day), booked = 0;
            for (JsonObject reserve : b.where("reserves", "personnelId", call.personnel())) {
                if (str(reserve, "reserveStartDate").startsWith(day)) {
                    booked += Duration.between(at(str(reserve, "reserveStartDate")), at(str(reserve, "reserveEndDate"))).toMinutes() / 60.0;
                }
            }
            int created = 0;
            for (JsonObject customer : b.where("customers", "personnelId", call.personnel())) {
                created += str(customer, "createDate").startsWith(day) ? 1 : 0;
            }
            v.addProperty("workDuration", String.format(Locale.ROOT, "%.1f小时", work));
            v.addProperty("leisureDuration", String.format(Locale.ROOT, "%.1f小时", Math.max(0, work - booked)));
            v.addProperty("todayPerformance", money(Stats.sum(b, call.personnel(), false, day, "")));
            v.addProperty("todayHandworkNum", String.valueOf((int) Stats.sum(b, call.personnel(), true, day, "")));
            v.addProperty("todayNewCustomer", String.valueOf(created));
            return v;
        });
    }

    private static LocalDateTime at(String text) {
        return LocalDateTime.parse(text, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}

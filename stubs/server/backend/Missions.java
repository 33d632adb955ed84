/*
 * Backend stand-in: tasks ("missions": missionId, shopId, type 1 daily / 2 monthly / 3 limited,
 * content, totalNum, integral, startDate, endDate) and the records staff submit for them
 * ("missionRecords": missionRecordId, missionId, personnelId, content, totalNum, recordFileList,
 * approveStatus 1 pending / 2 approved / 3 rejected, remark). A task's state is that of the staff
 * member's latest record of the current day (daily), month (monthly) or ever (limited); a pending
 * record can be revoked; approved records earn the task's points. Nothing here approves.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.*;

class Missions {
    static final String[] TYPE_LABELS = {"", "日常任务", "月度任务", "限时任务"};

    static void install(Backend b) {
        b.on(PERSONNEL + "/mission/selectPersonnelMissionList", "查询成功", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject mission : b.rows("missions", call, "shopId", "type")) {
                JsonObject v = mission.deepCopy();
                List<JsonObject> records = records(b, mission, call.personnel());
                int done = 0;
                for (JsonObject record : records) {
                    done += integer(record, "approveStatus") != 3 ? integer(record, "totalNum") : 0;
                }
                JsonObject latest = records.isEmpty() ? null : records.get(0);
                v.addProperty("typeLabel", TYPE_LABELS[integer(mission, "type")]);
                v.addProperty("recordNum", done);
                v.addProperty("approveStatus", latest == null ? 0 : integer(latest, "approveStatus"));
                v.addProperty("missionRecordId", latest == null ? 0 : integer(latest, "missionRecordId"));
                v.addProperty("missionRecordRemark", latest == null ? "" : str(latest, "remark"));
                v.addProperty("checkStatus", latest == null ? 0 : integer(latest, "approveStatus"));
                v.addProperty("personnelNum", b.where("missionRecords", "missionId", str(mission, "missionId")).stream().map(r -> str(r, "personnelId")).distinct().count());
                rows.add(v);
            }
            return call.page(rows);
        });
        b.on(PERSONNEL + "/mission/addMissionRecord", "提交成功", call -> {
            JsonObject mission = b.get("missions", "missionId", call.str("missionId"));
            if (call.str("content").isBlank() || call.num("totalNum", 0) <= 0) {
                throw new Fail("请输入内容和任务完成数");
            }
            List<JsonObject> records = records(b, mission, call.personnel());
            if (!records.isEmpty() && integer(records.get(0), "approveStatus") != 3) {
                throw new Fail("该任务已提交");
            }
            b.insert("missionRecords", "missionRecordId", obj("missionId", integer(mission, "missionId"), "personnelId", call.personnel(),
                    "shopId", str(mission, "shopId"), "content", call.str("content"), "totalNum", call.num("totalNum", 0),
                    "recordFileList", call.list("recordFileList"), "approveStatus", 1, "remark", "", "updateDate", now()));
            return null;
        });
        b.on(PERSONNEL + "/mission/deleteMissionRecord", "已撤销", call -> {
            if (integer(b.get("missionRecords", "missionRecordId", call.str("missionRecordId")), "approveStatus") != 1) {
                throw new Fail("已审核的记录不能撤销");
            }
            b.delete("missionRecords", "missionRecordId", call.str("missionRecordId"));
            return null;
        });
        b.on(PERSONNEL + "/mission/selectMissionRecordList", "查询成功", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject record : newest(b.rows("missionRecords", call, "missionId", "personnelId"), "missionRecordId")) {
                JsonObject v = record.deepCopy();
                v.addProperty("personnelName", b.staffName(str(record, "personnelId")));
                rows.add(v);
            }
            return call.page(rows);
        });
        b.on(PERSONNEL + "/mission/selectMissionIntegral", "查询成功", call -> {
            int integral = 0;
            for (JsonObject record : b.where("missionRecords", "personnelId", call.personnel())) {
                integral += integer(record, "approveStatus") == 2 ? integer(b.get("missions", "missionId", str(record, "missionId")), "integral") : 0;
            }
            return obj("integral", integral);
        });
    }

    /** The staff member's records of a task in its current period, the latest first. */
    private static List<JsonObject> records(Backend b, JsonObject mission, int personnelId) {
        String period = integer(mission, "type") == 1 ? today() : integer(mission, "type") == 2 ? today().substring(0, 7) : "";
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject record : newest(b.where("missionRecords", "missionId", str(mission, "missionId")), "missionRecordId")) {
            if (integer(record, "personnelId") == personnelId && str(record, "createDate").startsWith(period)) {
                out.add(record);
            }
        }
        return out;
    }
}

/*
 * Backend stand-in: the study area. Course packages ("programas": programaId, title, picPath,
 * price, originalPrice, content, courseLevel), their chapters ("courseTags": tagId, programaId,
 * parentTagId, title) and courses ("courses": courseId, programaId, tagId, title, ifFree,
 * audioPath, videoPath, fileDuration in seconds...); subscriptions ("subscriptions"), play
 * progress ("playRecords": personnelId, courseId, schedule in seconds) and the shop's notices
 * ("notices"). A free package subscribes at once; a paid one gets payment parameters (the
 * payment itself never completes here).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.*;

class Study {
    static void install(Backend b) {
        b.on(PERSONNEL + "/study/selectCourseList", "查询成功", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject course : b.table("courses")) {
                JsonObject programa = b.get("programas", "programaId", str(course, "programaId"));
                if (matches(programa, call, "courseLevel") && str(course, "title").contains(call.str("keywords"))) {
                    rows.add(course(b, course, call.personnel()));
                }
            }
            return call.page(rows);
        });
        b.on(PERSONNEL + "/study/selectCourseDetail", "查询成功", call -> course(b, b.get("courses", "courseId", call.str("courseId")), call.personnel()));
        b.on(PERSONNEL + "/study/selectProgramaDetail", "查询成功", call -> {
            JsonObject programa = b.get("programas", "programaId", call.str("programaId"));
            return obj("title", str(programa, "title"), "price", str(programa, "price"), "originalPrice", str(programa, "originalPrice"),
                    "subscriptionNum", b.where("subscriptions", "programaId", call.str("programaId")).size(),
                    "memberStauts", subscribed(b, call.personnel(), call.str("programaId")) ? 1 : 0);
        });
        b.on(PERSONNEL + "/study/selectCourseTagList", "查询成功", call -> tags(b, call.str("programaId"), "0", call.personnel()));
        b.on(PERSONNEL + "/study/getFilePath", "查询成功", call -> {
            JsonObject course = b.get("courses", "courseId", call.str("courseId"));
            if (integer(course, "ifFree") != 1 && !subscribed(b, call.personnel(), str(course, "programaId"))) {
                throw new Fail("请先订购");
            }
            return obj("filePath", str(course, call.num("fileType", 1) == 2 ? "videoPath" : "audioPath"));
        });
        b.on(PERSONNEL + "/study/coursePlayRecord", "已记录", call -> {
            b.table("playRecords").removeIf(r -> integer(r, "personnelId") == call.personnel() && same(str(r, "courseId"), call.str("courseId")));
            b.table("playRecords").add(obj("personnelId", call.personnel(), "courseId", call.num("courseId", 0), "schedule", call.num("schedule", 0)));
            return null;
        });
        b.on(PERSONNEL + "/study/appSubmitPay", "下单成功", call -> {
            JsonObject programa = b.get("programas", "programaId", call.str("programaId"));
            if (subscribed(b, call.personnel(), call.str("programaId"))) {
                throw new Fail("已订购");
            }
            if (dbl(programa, "price") == 0) {
                b.table("subscriptions").add(obj("personnelId", call.personnel(), "programaId", integer(programa, "programaId"), "createDate", now()));
                return null;
            }
            String orderNo = "P" + str(programa, "programaId") + "-" + call.personnel() + "-" + System.currentTimeMillis();
            return obj("alipayResult", "out_trade_no=" + orderNo + "&subject=" + str(programa, "title") + "&total_amount=" + str(programa, "price"),
                    "appid", "wx-staff", "partnerid", "staff", "prepayid", orderNo, "packAge", "Sign=WXPay", "noncestr", orderNo,
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", Integer.toHexString(orderNo.hashCode()));
        });
        b.on(PERSONNEL + "/study/selectSubscriptionList", "查询成功", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject subscription : newest(b.where("subscriptions", "personnelId", call.personnel()), "createDate")) {
                JsonObject programa = b.get("programas", "programaId", str(subscription, "programaId"));
                List<JsonObject> courses = b.where("courses", "programaId", str(programa, "programaId"));
                int played = 0;
                for (JsonObject course : courses) {
                    played += schedule(b, call.personnel(), str(course, "courseId")) > 0 ? 1 : 0;
                }
                rows.add(obj("programaId", integer(programa, "programaId"), "programaTitle", str(programa, "title"), "picPath", str(programa, "picPath"),
                        "playNum", played, "courseNum", courses.size()));
            }
            return call.page(rows);
        });
        b.on(PERSONNEL + "/study/selectShopInformList", "查询成功", call -> call.page(newest(b.rows("notices", call, "shopId"), "createDate")));
    }

    /** A course with its package, as CourseBean reads it. */
    private static JsonObject course(Backend b, JsonObject course, int personnelId) {
        JsonObject v = course.deepCopy();
        v.remove("audioPath");
        v.remove("videoPath");
        JsonObject programa = b.get("programas", "programaId", str(course, "programaId"));
        v.addProperty("programaTitle", str(programa, "title"));
        v.addProperty("programaPrice", str(programa, "price"));
        v.addProperty("programaOriginalPrice", str(programa, "originalPrice"));
        v.addProperty("programaContent", str(programa, "content"));
        v.addProperty("programaSubscriptionNum", b.where("subscriptions", "programaId", str(programa, "programaId")).size());
        v.addProperty("memberStauts", subscribed(b, personnelId, str(programa, "programaId")) ? 1 : 0);
        v.addProperty("courseNum", b.where("courses", "programaId", str(programa, "programaId")).size());
        v.addProperty("playNum", b.where("playRecords", "courseId", str(course, "courseId")).size());
        return v;
    }

    /** The chapters under a parent, each with its sub-chapters and courses and the staff member's progress. */
    private static JsonArray tags(Backend b, String programaId, String parentTagId, int personnelId) {
        JsonArray out = new JsonArray();
        for (JsonObject tag : b.where("courseTags", "programaId", programaId)) {
            if (!same(str(tag, "parentTagId"), parentTagId)) {
                continue;
            }
            JsonArray children = tags(b, programaId, str(tag, "tagId"), personnelId), courses = new JsonArray();
            int courseNum = 0, played = 0;
            for (var child : children) {
                courseNum += integer(child.getAsJsonObject(), "courseNum");
                played += integer(child.getAsJsonObject(), "palyNum");
            }
            for (JsonObject course : b.where("courses", "tagId", str(tag, "tagId"))) {
                int seconds = schedule(b, personnelId, str(course, "courseId"));
                courses.add(obj("courseId", integer(course, "courseId"), "title", str(course, "title"), "fileTime", str(course, "fileTime"),
                        "ifFree", integer(course, "ifFree"), "fileDuration", integer(course, "fileDuration"), "playDuration", seconds,
                        "studySchedule", integer(course, "fileDuration") == 0 ? 0 : Math.min(100, seconds * 100 / integer(course, "fileDuration"))));
                courseNum++;
                played += seconds > 0 ? 1 : 0;
            }
            out.add(obj("tagId", integer(tag, "tagId"), "title", str(tag, "title"), "courseNum", courseNum, "palyNum", played,
                    "tagList", children, "courseList", courses));
        }
        return out;
    }

    private static int schedule(Backend b, int personnelId, String courseId) {
        for (JsonObject record : b.where("playRecords", "courseId", courseId)) {
            if (integer(record, "personnelId") == personnelId) {
                return integer(record, "schedule");
            }
        }
        return 0;
    }

    private static boolean subscribed(Backend b, int personnelId, String programaId) {
        for (JsonObject subscription : b.where("subscriptions", "programaId", programaId)) {
            if (integer(subscription, "personnelId") == personnelId) {
                return true;
            }
        }
        return false;
    }
}

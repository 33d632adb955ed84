/*
 * Backend stand-in: questionnaire templates ("questionnaires": questionnaireId, name, list = the
 * tree) and what is filled in for a customer. Feedback form 3: sections (resourceType 1),
 * questions (2; questionType 1 single, 2 multiple, 3 text) and options (3); a filled form
 * ("customerQuestionnaires") keeps answers by question id (text, or option ids "5,9") and is a
 * draft (approveStatus 0) or submitted (1). Body form 4: questions, groups, options, sub-options
 * with checked flags; a filled form ("bodyRecords") keeps the tree as the app sent it.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static backend.Backend.*;

class Questionnaires {
    static void install(Backend b) {
        b.on(COMMON + "/questionnaire", "查询成功", call -> fill(template(b, call.str("questionnaireId")), new JsonObject()));
        b.on(PERSONNEL + "/customer/saveCustomerQuestionnaire", "提交成功", call -> {
            b.get("customers", "customerId", call.str("customerId"));
            JsonObject form = obj("customerId", call.num("customerId", 0), "shopId", call.str("shopId"), "personnelId", call.personnel(),
                    "questionnaireId", call.num("questionnaireId", 3));
            answer(b, form, call);
            b.insert("customerQuestionnaires", "customerQuestionnaireId", form);
            return null;
        });
        b.on(PERSONNEL + "/customer/editCustomerQuestionnaire", "修改成功", call -> {
            answer(b, b.get("customerQuestionnaires", "customerQuestionnaireId", call.str("customerQuestionnaireId")), call);
            return null;
        });
        b.on(PERSONNEL + "/customer/deleteCustomerQuestionnaire", "删除成功", call -> {
            b.delete("customerQuestionnaires", "customerQuestionnaireId", call.str("customerQuestionnaireId"));
            return null;
        });
        b.on(PERSONNEL + "/customer/customerQuestionnaireList", "查询成功", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject form : newest(b.rows("customerQuestionnaires", call, "customerId", "approveStatus", "questionnaireId"), "customerQuestionnaireId")) {
                rows.add(obj("customerQuestionnaireId", str(form, "customerQuestionnaireId"), "createDate", str(form, "createDate"),
                        "questionnaireName", str(b.get("questionnaires", "questionnaireId", str(form, "questionnaireId")), "name")));
            }
            return call.page(rows);
        });
        b.on(PERSONNEL + "/customer/customerQuestionnaireDetail", "查询成功", call -> {
            JsonObject form = b.get("customerQuestionnaires", "customerQuestionnaireId", call.str("customerQuestionnaireId"));
            return fill(template(b, str(form, "questionnaireId")), form.getAsJsonObject("answers"));
        });

        b.on(PERSONNEL + "/questionnaire/selectQuestionnaireDetail", "查询成功", call -> {
            List<JsonObject> records = bodyRecords(b, call);
            return records.isEmpty() ? template(b, call.str("questionnaireId")) : records.get(0).get("content");
        });
        b.on(PERSONNEL + "/questionnaire/saveCustomerQuestionnaire", "提交成功", call -> {
            b.get("customers", "customerId", call.str("customerId"));
            b.insert("bodyRecords", "customerQuestionnaireId", obj("customerId", call.num("customerId", 0), "shopId", call.str("shopId"),
                    "personnelId", call.personnel(), "questionnaireId", call.num("questionnaireId", 4), "content", call.list("questionnaireContent")));
            return null;
        });
        b.on(PERSONNEL + "/questionnaire/selectCustomerQuestionnaireList", "查询成功", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject record : bodyRecords(b, call)) {
                out.add(obj("customerId", integer(record, "customerId"), "customerQuestionnaireId", integer(record, "customerQuestionnaireId"),
                        "questionnaireName", str(b.get("questionnaires", "questionnaireId", str(record, "questionnaireId")), "name"),
                        "customerName", str(b.get("customers", "customerId", str(record, "customerId")), "name"), "createDate", str(record, "createDate")));
            }
            return out;
        });
        b.on(PERSONNEL + "/questionnaire/selectCustomerQuestionnaireDetail", "查询成功", call -> {
            List<JsonObject> records = bodyRecords(b, call);
            JsonObject record = call.has("customerQuestionnaireId") ? b.get("bodyRecords", "customerQuestionnaireId", call.str("customerQuestionnaireId"))
                    : records.isEmpty() ? null : records.get(0);
            if (record == null) {
                return null;
            }
            JsonArray answers = new JsonArray();
            for (JsonElement q : record.getAsJsonArray("content")) {
                JsonObject question = q.getAsJsonObject();
                JsonArray list = new JsonArray();
                if (integer(question, "questionType") == 3) {
                    list.add(obj("content", str(question, "answer")));
                }
                for (JsonObject group : children(question, "list")) {
                    for (JsonObject option : children(group, "list")) {
                        List<String> subs = new ArrayList<>();
                        for (JsonObject sub : children(option, "list")) {
                            if (integer(sub, "checked") == 1) {
                                subs.add(str(sub, "content"));
                            }
                        }
                        if (integer(option, "checked") == 1) {
                            list.add(obj("content", (str(group, "content").isEmpty() ? "" : str(group, "content") + "：") + str(option, "content")
                                    + (subs.isEmpty() ? "" : "(" + String.join("、", subs) + ")")));
                        }
                    }
                }
                answers.add(obj("content", str(question, "content"), "list", list));
            }
            return obj("customerQuestionnaireId", integer(record, "customerQuestionnaireId"), "createDate", str(record, "createDate"), "jsonArray", answers);
        });
        b.on(PERSONNEL + "/questionnaire/deleteCustomerQuestionnaire", "删除成功", call -> {
            b.delete("bodyRecords", "customerQuestionnaireId", call.str("customerQuestionnaireId"));
            return null;
        });
    }

    private static JsonArray template(Backend b, String questionnaireId) {
        return b.get("questionnaires", "questionnaireId", questionnaireId).getAsJsonArray("list").deepCopy();
    }

    /** Stores the call's answers ({questionId, answer}) and approveStatus in a filled feedback form. */
    private static void answer(Backend b, JsonObject form, Call call) {
        JsonObject answers = new JsonObject();
        for (JsonElement e : call.list("questions")) {
            if (!str(e.getAsJsonObject(), "answer").isBlank()) {
                answers.addProperty(str(e.getAsJsonObject(), "questionId"), str(e.getAsJsonObject(), "answer"));
            }
        }
        if (answers.size() == 0) {
            throw new Fail("请填写相关题目");
        }
        form.add("answers", answers);
        form.addProperty("approveStatus", call.num("approveStatus", 1));
    }

    /** A feedback template tree with the answers written in: text on text questions (answer and description), checkedStatus 1 on chosen options. */
    private static JsonArray fill(JsonArray nodes, JsonObject answers) {
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            String answer = str(answers, str(node, "id"));
            if (integer(node, "resourceType") == 2 && integer(node, "questionType") == 3) {
                node.addProperty("answer", answer);
                node.addProperty("description", answer);
            } else if (integer(node, "resourceType") == 2) {
                for (JsonObject option : children(node, "list")) {
                    option.addProperty("checkedStatus", Arrays.asList(answer.split(",")).contains(str(option, "id")) ? 1 : 0);
                }
            } else {
                node.addProperty("description", "");
                fill(node.has("list") ? node.getAsJsonArray("list") : new JsonArray(), answers);
            }
        }
        return nodes;
    }

    /** The customer's body forms, the latest first. */
    private static List<JsonObject> bodyRecords(Backend b, Call call) {
        return newest(b.rows("bodyRecords", call, "customerId"), "customerQuestionnaireId");
    }
}

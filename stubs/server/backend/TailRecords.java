/*
 * Backend stand-in: follow-up records ("tailRecords": id, customerId, personnelId, shopId, remark,
 * beddingRemark, voicePath, second, fileList, labelList, stageList, shareType, createDate). A
 * customer's records; the shared feed (shareType 1 = shared by a staff member, 2 = by the shop;
 * tab 0 = both) and the records a staff member collected; likes and collections ("likes" and
 * "collects": kind, recordId, personnelId). A record's stages move its purchases to that stage; the
 * purchases offered for it are those bought or used on the given day. A record sent without its
 * clip's length gets it measured from the WAV file its voicePath names.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import static backend.Backend.*;

class TailRecords {
    static void install(Backend b) {
        b.on(PERSONNEL + "/customer/addCustomerTailRecord", "跟进记录已提交", call -> {
            if (call.str("remark").isBlank()) {
                throw new Fail("请输入跟进内容");
            }
            JsonObject customer = b.get("customers", "customerId", call.str("customerId"));
            JsonObject record = copy(call.params, "remark", "beddingRemark", "voicePath", "fileList");
            record.addProperty("customerId", integer(customer, "customerId"));
            record.addProperty("customerName", str(customer, "name"));
            record.addProperty("personnelId", call.personnel());
            record.addProperty("shopId", call.str("shopId"));
            record.addProperty("second", call.has("second") ? call.num("second", 0) : seconds(call.str("voicePath")));
            record.addProperty("shareType", 1);
            JsonArray labels = new JsonArray();
            for (JsonElement label : call.list("labelList")) {
                String type = str(label.getAsJsonObject(), "labelType");
                labels.add(obj("labelType", Integer.parseInt(type), "labelTypeLabel", Dictionaries.label(b, "TAIL_LABEL", type)));
            }
            record.add("labelList", labels);
            JsonArray stages = new JsonArray();
            for (JsonElement item : call.list("stageList")) {
                JsonObject purchase = b.get("customerExpenses", "customerExpenseId", str(item.getAsJsonObject(), "customerExpenseId"));
                String type = str(item.getAsJsonObject(), "stageType");
                purchase.addProperty("stageType", Integer.parseInt(type));
                stages.add(obj("customerExpenseId", integer(purchase, "customerExpenseId"), "commodityName", str(purchase, "commodityName"),
                        "stageType", type, "stageTypeLabel", Dictionaries.label(b, "COMMODITY_STAGE", type)));
            }
            record.add("stageList", stages);
            b.insert("tailRecords", "id", record);
            return null;
        });
        b.on(PERSONNEL + "/customer/selectCustomerTailRecordList", "查询成功", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject record : newest(b.table("tailRecords"), "createDate")) {
                boolean in = call.has("customerId") ? same(str(record, "customerId"), call.str("customerId"))
                        : call.str("searchType").equals("collect") ? marked(b, "collects", "tail", record, "id", call.personnel()) && (call.num("shareType", 0) == 0 || matches(record, call, "shareType"))
                        : call.num("shareType", 0) == 0 ? integer(record, "shareType") != 0 : matches(record, call, "shareType");
                if (in) {
                    rows.add(view(b, record, "tail", "id", call.personnel()));
                }
            }
            return call.page(rows);
        });
        b.on(PERSONNEL + "/customer/likeCustomerTailRecord", "操作成功", call -> mark(b, call, "likes", "tail", "customerTailRecordId"));
        b.on(PERSONNEL + "/customer/collectCustomerTailRecord", "操作成功", call -> mark(b, call, "collects", "tail", "customerTailRecordId"));
        b.on(PERSONNEL + "/customer/selectCustomerOperationCommodityList", "查询成功", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject purchase : b.rows("customerExpenses", call, "customerId")) {
                boolean onDay = !call.has("dayTime");
                for (JsonObject line : b.where("expenseRecords", "customerExpenseId", str(purchase, "customerExpenseId"))) {
                    onDay |= str(line, "createDate").startsWith(call.str("dayTime"));
                }
                if (integer(purchase, "approveStatus") == 1 && onDay) {
                    out.add(copy(purchase, "customerExpenseId", "commodityName", "stageType"));
                }
            }
            return out;
        });
    }

    /** A record of a feed (a follow-up or a customer note) with its author, shop, likes and collections as one staff member sees it. */
    static JsonObject view(Backend b, JsonObject record, String kind, String idField, int personnelId) {
        JsonObject v = record.deepCopy();
        JsonObject staff = b.find("staff", "personnelId", str(record, "personnelId"));
        JsonObject shop = b.find("shops", "shopId", staff == null ? "" : str(staff, "shopId"));
        v.addProperty("personnelName", staff == null ? "" : str(staff, "name"));
        v.addProperty("personnelHeader", staff == null ? "" : str(staff, "header"));
        v.addProperty("shopName", shop == null ? "" : str(shop, "shopName"));
        v.addProperty("shopHeader", shop == null ? "" : str(shop, "shopHeader"));
        int likes = 0;
        for (JsonObject like : b.where("likes", "recordId", str(record, idField))) {
            likes += str(like, "kind").equals(kind) ? 1 : 0;
        }
        v.addProperty("likeNum", likes);
        v.addProperty("ifLike", marked(b, "likes", kind, record, idField, personnelId) ? 1 : 0);
        v.addProperty("ifCollect", marked(b, "collects", kind, record, idField, personnelId) ? 1 : 0);
        return v;
    }

    static boolean marked(Backend b, String table, String kind, JsonObject record, String idField, int personnelId) {
        for (JsonObject mark : b.where(table, "recordId", str(record, idField))) {
            if (str(mark, "kind").equals(kind) && integer(mark, "personnelId") == personnelId) {
                return true;
            }
        }
        return false;
    }

    /** Sets (approveStatus 1) or clears (0) the staff member's like or collection of a record. */
    static Object mark(Backend b, Call call, String table, String kind, String idParam) {
        String id = call.str(idParam);
        b.get(kind.equals("tail") ? "tailRecords" : "customerRemarks", kind.equals("tail") ? "id" : "customerRemarkId", id);
        b.table(table).removeIf(mark -> str(mark, "kind").equals(kind) && same(str(mark, "recordId"), id) && integer(mark, "personnelId") == call.personnel());
        if (call.num("approveStatus", 0) == 1) {
            b.table(table).add(obj("kind", kind, "recordId", Integer.parseInt(id), "personnelId", call.personnel()));
        }
        return null;
    }

    /** The length in whole seconds of the WAV clip at the URL, from its header's byte rate and data size; 0 without a readable clip. */
    static int seconds(String url) {
        try (InputStream in = new URL(url).openStream()) {
            ByteBuffer wav = ByteBuffer.wrap(in.readNBytes(44)).order(ByteOrder.LITTLE_ENDIAN);
            return Math.round(wav.getInt(40) / (float) wav.getInt(28));
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }
}

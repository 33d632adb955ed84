/*
 * Backend stand-in: why a trial customer did not buy ("noPayRecords": noPayRecordId, customerId,
 * personnelId, shopId, remark, createDate, createTime), shown in the customer's 未成交 tab and row.
 */
package backend;

import com.google.gson.JsonObject;

import static backend.Backend.*;

class NoPay {
    static void install(Backend b) {
        b.on(PERSONNEL + "/customer/addNoPayRecrod", "提交成功", call -> {
            JsonObject record = fill(b, new JsonObject(), call);
            record.addProperty("customerId", call.num("customerId", 0));
            record.addProperty("createTime", now());
            b.insert("noPayRecords", "noPayRecordId", record);
            return null;
        });
        b.on(PERSONNEL + "/customer/updateNoPayRecrod", "修改成功", call -> {
            fill(b, b.get("noPayRecords", "noPayRecordId", call.str("noPayRecordId")), call);
            return null;
        });
        b.on(PERSONNEL + "/customer/deleteNoPayRecrod", "删除成功", call -> {
            b.delete("noPayRecords", "noPayRecordId", call.str("noPayRecordId"));
            return null;
        });
        b.on(PERSONNEL + "/customer/selectNoPayRecrodList", "查询成功", call -> call.page(newest(b.rows("noPayRecords", call, "customerId"), "createDate")));
    }

    private static JsonObject fill(Backend b, JsonObject record, Call call) {
        if (call.str("remark").isBlank()) {
            throw new Fail("请输入未成交原因");
        }
        b.get("customers", "customerId", call.str("customerId"));
        record.addProperty("personnelId", call.personnel());
        record.addProperty("shopId", call.str("shopId"));
        record.addProperty("remark", call.str("remark"));
        return record;
    }
}

/*
 * Backend stand-in: customer notes (客情, "customerRemarks": customerRemarkId, customerId,
 * personnelId, shopId, remark, fileList, shareType, createDate): a customer's notes of a month,
 * the shared feed, a staff member's collection, likes and collections (as in TailRecords).
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.*;

class Remarks {
    static void install(Backend b) {
        b.on(PERSONNEL + "/customer/saveCustomerRemark", "客情已保存", call -> {
            if (call.str("remark").isBlank()) {
                throw new Fail("请输入客情内容");
            }
            b.get("customers", "customerId", call.str("customerId"));
            JsonObject remark = copy(call.params, "remark", "fileList");
            remark.addProperty("customerId", call.num("customerId", 0));
            remark.addProperty("personnelId", call.personnel());
            remark.addProperty("shopId", call.str("shopId"));
            remark.addProperty("shareType", 1);
            b.insert("customerRemarks", "customerRemarkId", remark);
            return null;
        });
        b.on(PERSONNEL + "/customer/selectCustomerRemark", "查询成功", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject remark : newest(b.table("customerRemarks"), "createDate")) {
                boolean in = call.has("customerId") ? matches(remark, call, "customerId") && str(remark, "createDate").startsWith(call.str("monthTime"))
                        : call.str("searchType").equals("collect") ? TailRecords.marked(b, "collects", "remark", remark, "customerRemarkId", call.personnel())
                        : matches(remark, call, "shareType");
                if (in) {
                    rows.add(TailRecords.view(b, remark, "remark", "customerRemarkId", call.personnel()));
                }
            }
            return call.page(rows);
        });
        b.on(PERSONNEL + "/customer/likeCustomerRemark", "操作成功", call -> TailRecords.mark(b, call, "likes", "remark", "customerRemarkId"));
        b.on(PERSONNEL + "/customer/collectCustomerRemark", "操作成功", call -> TailRecords.mark(b, call, "collects", "remark", "customerRemarkId"));
    }
}

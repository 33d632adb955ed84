/*
 * Backend stand-in: the data dictionaries (label/value lists by type, "dictionaries" table) behind
 * the filter sheets, tags and study tabs, each entry with the number of the staff member's
 * customers it applies to; and the province/city/district tree ("zoning" table) of the map.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import static backend.Backend.*;

class Dictionaries {
    /** The field of a customer's view that each customer filter dictionary describes. */
    static final Map<String, String> FIELDS = Map.of("EXPENSE_NUM_TYPE", "expenseNumType", "EXPERIENCE_NUM_TYPE", "expenseNumType",
            "EXPENSE_RECORD_TYPE", "expenseRecodeType", "PAY_RECORD_TYPE", "payRecodeType", "REMIND_TYPE", "remindType",
            "CUSTOMER_LEVEL", "customerLevel", "CUSTOMER_TYPE", "customerLevelType", "CUSTOMER_SOURCE", "customerType");

    static void install(Backend b) {
        b.on(COMMON + "/selectDataDictionaryList", "查询成功", call -> counted(b, call, call.str("type")));
        b.on(COMMON + "/getZoningMap", "查询成功", call -> b.table("zoning"));
        // The web geocoder the customer map asks (setting staff.geocoder): the position of the
        // deepest region of the zoning tree that the address names, or status 1 when none is named.
        b.onRaw("/geocoder/v2/", call -> {
            JsonObject found = null;
            for (List<JsonObject> level = b.table("zoning"); level != null; ) {
                JsonObject next = null;
                for (JsonObject region : level) {
                    if (region.has("lat") && call.str("address").contains(str(region, "name"))) {
                        next = region;
                    }
                }
                found = next == null ? found : next;
                level = next == null || !next.has("list") ? null : children(next, "list");
            }
            return found == null ? obj("status", 1)
                    : obj("status", 0, "result", obj("location", obj("lng", dbl(found, "lng"), "lat", dbl(found, "lat"))));
        });
    }

    /** The entries of a dictionary; for a customer filter each with num = the customers of the call's staff member it matches. */
    static JsonArray counted(Backend b, Call call, String type) {
        JsonObject params = call.params.deepCopy();
        if (type.startsWith("EXPERIENCE") && !call.has("experienceStatus")) {
            params.addProperty("experienceStatus", 1);
        }
        String field = FIELDS.get(type);
        var customers = field == null ? null : Customers.views(b, new Call(params, call.staff));
        JsonArray out = new JsonArray();
        for (JsonObject entry : b.where("dictionaries", "type", type)) {
            int num = 0;
            for (int i = 0; field != null && i < customers.size(); i++) {
                num += same(str(customers.get(i), field), str(entry, "value")) ? 1 : 0;
            }
            out.add(obj("label", str(entry, "label"), "value", str(entry, "value"), "num", num));
        }
        return out;
    }

    static String label(Backend b, String type, String value) {
        for (JsonObject entry : b.where("dictionaries", "type", type)) {
            if (same(str(entry, "value"), value)) {
                return str(entry, "label");
            }
        }
        return "";
    }
}

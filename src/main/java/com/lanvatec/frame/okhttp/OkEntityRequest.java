/*
 * A request whose reply data is one object, read into the given bean class (null when the reply
 * has no data).
 */
package com.lanvatec.frame.okhttp;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class OkEntityRequest<T> extends OkRequest<T> {

    public OkEntityRequest(int what, String url, Class<T> clazz) {
        super(what, url, clazz);
    }

    @Override
    protected Object parseData(Gson gson, JsonElement data) {
        if (data == null || data.isJsonNull()) {
            return null;
        }
        return gson.fromJson(data, clazz);
    }
}

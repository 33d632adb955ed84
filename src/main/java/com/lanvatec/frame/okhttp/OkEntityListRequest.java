/*
 * A request whose reply data is an array, read into a List of the given bean class; no data gives
 * an empty list.
 */
package com.lanvatec.frame.okhttp;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class OkEntityListRequest<T> extends OkRequest<T> {

    public OkEntityListRequest(int what, String url, Class<T> clazz) {
        super(what, url, clazz);
    }

    @Override
    protected Object parseData(Gson gson, JsonElement data) {
        if (data == null || data.isJsonNull()) {
            return new ArrayList<T>();
        }
        return gson.fromJson(data, TypeToken.getParameterized(List.class, clazz).getType());
    }
}

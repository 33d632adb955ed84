/*
 * JSON conversion through one Gson instance. jsonToClass answers null and jsonToList an empty list
 * when the text is empty or not valid JSON for the type.
 */
package com.lanvatec.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class GsonUtils {
    private static final GsonUtils instance = new GsonUtils();
    private final Gson gson = new Gson();

    public static GsonUtils getInstance() {
        return instance;
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    public <T> T jsonToClass(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public <T> List<T> jsonToList(String json, Class<T> clazz) {
        List<T> list = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                list = gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
            } catch (Exception e) {
                list = null;
            }
        }
        return list != null ? list : new ArrayList<T>();
    }
}

/*
 * A request whose reply data is not read into a type: only state and desc matter to the caller,
 * and getT() holds the raw data element.
 */
package com.lanvatec.frame.okhttp;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class OkSimpleRequest<T> extends OkRequest<T> {

    public OkSimpleRequest(int what, String url) {
        super(what, url, null);
    }

    @Override
    protected Object parseData(Gson gson, JsonElement data) {
        return data;
    }
}

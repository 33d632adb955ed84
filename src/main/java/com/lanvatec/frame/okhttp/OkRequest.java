/*
 * What the three request types share: the request code (what), the full URL, the bean class the
 * reply data is read into, the parameters sent as the JSON body, and whether the login token
 * header goes along. Each subtype says how the reply's data is turned into InfoResult.getT().
 */
package com.lanvatec.frame.okhttp;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class OkRequest<T> {
    private int what;
    private String url;
    protected Class<T> clazz;
    private Map<String, Object> params = new LinkedHashMap<>();
    private boolean header;

    public OkRequest(int what, String url, Class<T> clazz) {
        this.what = what;
        this.url = url;
        this.clazz = clazz;
    }

    public void addParams(String key, Object value) {
        params.put(key, value);
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public int getWhat() {
        return what;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public boolean isHeader() {
        return header;
    }

    /**
     * @param data the reply's "data" member, null when missing
     */
    protected abstract Object parseData(Gson gson, JsonElement data);
}

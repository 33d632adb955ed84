/*
 * Sends one request on a TaskExecutor thread: an HTTP POST to the request's URL whose body is the
 * parameters as a JSON object, with the X-Token header of the logged-in user when the request asks
 * for it. The reply {"state", "desc", "data"} becomes an InfoResult whose data is read by the
 * request type; state 1 goes to listener.dataSucceed, any other state to dataFailed. No reply, a
 * status other than 200 or a reply that cannot be read gives state -1000 (Constants.NO_NET_NUMBER).
 */
package com.lanvatec.frame.okhttp;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanvatec.AppDroid;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.asynctask.Task;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.utils.Constants;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpTask<T> extends Task {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();
    private static final Gson gson = new Gson();

    private OkRequest<T> request;
    private SimpleOkHttpListener listener;

    public OkHttpTask(OkRequest<T> request, SimpleOkHttpListener listener) {
        super(request.getWhat(), listener);
        this.request = request;
        this.listener = listener;
    }

    @Override
    public Object doInBackground() {
        InfoResult result = execute();
        if (result.isSuccess()) {
            listener.dataSucceed(request.getWhat(), result);
        } else {
            listener.dataFailed(request.getWhat(), result);
        }
        return result;
    }

    /**
     * The listener has already had the result; nothing is posted on EventBus.
     */
    @Override
    protected void onPostExecute(Object result) {
    }

    private InfoResult execute() {
        InfoResult result = new InfoResult();
        try {
            Request.Builder builder = new Request.Builder()
                    .url(request.getUrl())
                    .post(RequestBody.create(JSON, gson.toJson(request.getParams())));
            if (request.isHeader()) {
                builder.header(Constants.USER_AGENT_KEY, Constants.USER_AGENT_VALUE);
                UserInfo userInfo = AppDroid.getInstance().getUserInfo();
                if (userInfo != null && userInfo.getToken() != null) {
                    builder.header(Constants.TOKEN, userInfo.getToken());
                }
            }
            try (Response response = client.newCall(builder.build()).execute()) {
                if (response.code() != 200) {
                    throw new IllegalStateException("HTTP " + response.code());
                }
                JsonObject body = gson.fromJson(response.body().string(), JsonObject.class);
                result.setState(body.get("state").getAsInt());
                JsonElement desc = body.get("desc");
                result.setDesc(desc == null || desc.isJsonNull() ? null : desc.getAsString());
                result.setT(request.parseData(gson, body.get("data")));
            }
        } catch (Exception e) {
            result.setState(Constants.NO_NET_NUMBER);
            result.setDesc("网络连接失败，请检查网络");
            result.setT(null);
        }
        return result;
    }
}

/*
 * The application: holds the logged-in user and the stack of open screens. onCreate starts the
 * key-value store (MMKV) and the speech service. The user is restored from the MMKV cache written
 * at login when the process was restarted.
 */
package com.lanvatec;

import android.app.Activity;
import android.app.Application;
import android.os.Process;

import com.iflytek.cloud.SpeechUtility;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.GsonUtils;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class AppDroid extends Application {
    private static AppDroid instance;
    private UserInfo userInfo;
    private List<Activity> activities = new ArrayList<>();

    public static AppDroid getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MMKV.initialize(this);
        SpeechUtility.createUtility(this, "appid=YOUR_IFLYTEK_APP_ID");
    }

    public UserInfo getUserInfo() {
        if (userInfo == null) {
            String json = MMKV.defaultMMKV().decodeString(Constants.CACHE_SP_USER_INFO, "");
            userInfo = GsonUtils.getInstance().jsonToClass(json, UserInfo.class);
        }
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void finishActivity(Activity activity) {
        activities.remove(activity);
        activity.finish();
    }

    /**
     * Closes every screen and ends the process.
     */
    public void exitClient() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
        Process.killProcess(Process.myPid());
    }
}

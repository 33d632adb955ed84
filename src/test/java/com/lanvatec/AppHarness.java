package com.lanvatec;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonParser;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.GsonUtils;
import com.lanvatec.utils.MD5Utils;
import com.lanvatec.utils.ShareUtils;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Runs the app under Robolectric against the backend stand-in, started once in this JVM on a free
 * loopback port; the app's host setting points at it before any app class is loaded.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    protected static final Backend BACKEND;
    /** The seeded staff member's login. */
    protected static final String PHONE = "13800000001", PASSWORD = "123456";

    static {
        try {
            BACKEND = new Backend(Paths.get("stubs/server/seed")).start();
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("staff.host", BACKEND.url());
        System.setProperty("staff.service", BACKEND.url());
        System.setProperty("staff.geocoder", BACKEND.url());
        File oss = new File("target/oss");
        System.setProperty("staff.oss.dir", oss.getAbsolutePath());
        System.setProperty("staff.oss.prefix", oss.toURI().toString());
        System.setProperty("staff.location", "31.2304,121.4737,上海市静安区南京西路1号");
    }

    /** Each test starts from the seed, with a default EventBus that no screen of an earlier test listens on. */
    @Before
    public void freshBackend() throws ReflectiveOperationException {
        BACKEND.reset();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * The state the app is in after the seeded staff member logged in and agreed to the terms: the
     * user the stand-in's login returned is cached and held, as UserLoginActivity leaves it.
     */
    protected UserInfo loggedIn() {
        ShareUtils.getInstance().putBoolean("xieyiAgree", true);
        String md5 = MD5Utils.getInstance().toMD5(PASSWORD);
        String body = "{\"phone\":\"" + PHONE + "\",\"password\":\"" + md5.substring(2) + md5.substring(0, 2) + "\"}";
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(Constants.USER_LOGIN).openConnection();
            http.setDoOutput(true);
            http.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            String reply = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            String user = JsonParser.parseString(reply).getAsJsonObject().get("data").toString();
            UserInfo userInfo = GsonUtils.getInstance().jsonToClass(user, UserInfo.class);
            userInfo.setPassword(PASSWORD);
            MMKV.defaultMMKV().encode(Constants.CACHE_SP_USER_INFO, GsonUtils.getInstance().toJson(userInfo));
            AppDroid.getInstance().setUserInfo(userInfo);
            return userInfo;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts an activity as the system would, with its extras, and runs it to the resumed state. */
    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        settle();
        return activity;
    }

    protected <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    /** The activity the app started last, started for real. */
    protected Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            fail("no activity was started");
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return open(screen, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper while the requests in flight come back, until nothing has happened for a while. */
    protected void settle() {
        long end = System.currentTimeMillis() + 10000;
        int quiet = 0;
        while (quiet < 15 && System.currentTimeMillis() < end) {
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            quiet = idle ? quiet + 1 : 0;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until the condition holds, or fails after ten seconds. */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what + "; screen shows " + Screen.texts());
    }

    protected void waitForText(String text) {
        waitFor("\"" + text + "\"", () -> Screen.texts().contains(text));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected void click(View view) {
        view.performClick();
        settle();
    }

    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Clicks the visible view that shows the text, in the top window, or its clickable parent. */
    protected void click(String text) {
        View view = Screen.find(text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }
}

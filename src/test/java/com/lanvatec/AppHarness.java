package com.lanvatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.GsonUtils;
import com.lanvatec.utils.MD5Utils;
import com.lanvatec.utils.ShareUtils;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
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
    /** Where the location stand-in puts the device unless a test moves it: at the seeded shop. */
    private static final String LOCATION = "31.2304,121.4737,上海市静安区南京西路1号";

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
        oss.mkdirs(); // so that its URI ends with the separator an object key follows
        System.setProperty("staff.oss.dir", oss.getAbsolutePath());
        System.setProperty("staff.oss.prefix", oss.toURI().toString());
    }

    /**
     * Each test starts from the seed, with the device at the shop, and with a default EventBus that
     * no screen of an earlier test listens on.
     */
    @Before
    public void freshBackend() throws ReflectiveOperationException, IOException {
        // Decoding a picture here, on the main thread, sets up the native graphics' JNI class table
        // before Glide's worker threads first need it: when one of those does it, the JVM at times
        // aborts ("JniConstants: Class not found: java/nio/FloatBuffer").
        try (FileInputStream in = new FileInputStream("stubs/server/seed/upload/header/1.png")) {
            BitmapFactory.decodeFileDescriptor(in.getFD());
        }
        BACKEND.reset();
        System.setProperty("staff.location", LOCATION);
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

    /** Posts to the stand-in's staff API with the token, for staff member 1 of shop 1; fails unless the reply's state is 1. */
    protected static void post(String token, String path, String json) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(BACKEND.url() + Backend.PERSONNEL + path).openConnection();
            http.setDoOutput(true);
            http.setRequestProperty("X-Token", token);
            JsonObject body = JsonParser.parseString(json).getAsJsonObject();
            body.addProperty("shopId", "1");
            body.addProperty("personnelId", 1);
            http.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            JsonObject reply = JsonParser.parseString(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            assertEquals(reply.toString(), 1, reply.get("state").getAsInt());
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

    /** Waits until the image view shows a picture whose middle has this colour: the seed's placeholder, or a test's photo. */
    protected void waitForPicture(ImageView view, int colour) {
        waitFor("the picture", () -> {
            Drawable d = view.getDrawable();
            Bitmap b = d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : d instanceof RoundedDrawable ? ((RoundedDrawable) d).getSourceBitmap() : null;
            return b != null && b.getPixel(b.getWidth() / 2, b.getHeight() / 2) == colour;
        });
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

    /** Clicks the visible view under root that shows the text, or its nearest clickable parent. */
    protected void click(View root, String text) {
        View view = Screen.find(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Clicks the visible view that shows the text, in the top window that shows it, or its clickable parent. */
    protected void click(String text) {
        click(Screen.find(text).getRootView(), text);
    }

    /** Sets the date in the date dialog shown last and presses its OK button. */
    protected void pickDate(LocalDate date) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    protected static List<String> texts(View root) {
        return Screen.texts(root);
    }

    /** The texts shown by one activity's window. */
    protected static List<String> texts(Activity activity) {
        return Screen.texts(activity.getWindow().getDecorView());
    }

    /** The text of the TextView with this id under a view. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the TextViews with these ids on the activity, in the order of the ids. */
    protected static List<String> textsOf(Activity activity, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) {
            out.add(text(activity, id));
        }
        return out;
    }

    /** The root view of the window on top: the latest dialog or popup, else the activity. */
    protected static View top() {
        List<View> windows = Screen.windows();
        return windows.get(windows.size() - 1);
    }

    /** The row of a list on the activity that shows the text: the list's child it is in. */
    protected static View rowOf(Activity activity, String text) {
        View v = Screen.find(activity.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The first fragment of this type the manager holds; fails if it holds none. */
    protected static <T> T fragment(FragmentManager fragments, Class<T> type) {
        for (Fragment f : fragments.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + fragments.getFragments());
    }
}

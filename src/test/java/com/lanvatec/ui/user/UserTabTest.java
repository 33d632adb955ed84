/*
 * Runs HomeActivity under Robolectric, switches to the 我的 tab, and checks what its views show and
 * which activity each click starts. It uses the harness's helpers to log in, open activities,
 * click views and reach the next started activity, and every test enters the tab through myTab.
 * Started activities are read from the shadow application's queue. assertOpens and the loop over
 * inert views take intents off it with getNextStartedActivity, while assertLoggedOut only peeks,
 * so the login intent stays queued for next(). The exit button and deregistration share
 * assertLoggedOut, which ends by pressing back on the login screen.
 */
package com.lanvatec.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvatec.AppDroid;
import com.lanvatec.AppHarness;
import com.lanvatec.R;
import com.lanvatec.Screen;
import com.lanvatec.ui.home.HomeActivity;
import com.lanvatec.utils.Constants;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;
import java.util.List;

/** The 我的 tab (UserFragment), logged in, from the bottom 我的 button, and what it opens. */
public class UserTabTest extends AppHarness {

    /** The staff member's avatar, phone, shop and the app version are shown; each row opens its screen; the rest open nothing. */
    @Test
    public void myTabShowsTheStaffMemberAndOpensItsScreens() {
        loggedIn();
        HomeActivity home = myTab();
        List<String> texts = Screen.texts();
        assertTrue(texts.contains(PHONE));
        assertTrue(texts.contains("静安店"));
        // The avatar is checked by waiting for this colour to appear in its image view, not by
        // reading the view once.
        waitForPicture(home.findViewById(R.id.my_image_view), Color.rgb(63, 81, 181));
        assertEquals("1.0", ((TextView) home.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_version_code)).getText().toString());

        assertOpens(home, R.id.linear_yuyue, YuYueActivity.class);
        assertOpens(home, R.id.linear_class, UserClassActivity.class);
        assertOpens(home, R.id.linear_keqing_collect, KeQingCollectActivity.class);
        assertOpens(home, R.id.linear_genjin_collect, KeGenJinCollectActivity.class);
        assertOpens(home, R.id.linear_password, ForgetPasswordActivity.class);
        click(home, R.id.tv_yinsi);
        assertEquals(UserYinSiActivity.class, next().getClass());
        assertTrue(Screen.texts().contains("隐私协议"));
        click(home, R.id.tv_xieyi);
        assertEquals(UserXieYiActivity.class, next().getClass());
        assertTrue(Screen.texts().contains("用户协议"));

        // Each of these views must start nothing: getNextStartedActivity gives null when no
        // activity was started, and it is checked after every single click.
        for (int id : new int[]{R.id.linear_help, R.id.linear_advice, R.id.linear_update, R.id.linear_version, R.id.my_image_view, R.id.switch3}) {
            click(home, id);
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
        // None of the clicks above may have finished the home screen.
        assertFalse(home.isFinishing());
    }

    /** 退出登录 clears the cached user and opens login with flag 2 (back there ends the app); the next start asks for login. */
    @Test
    public void exitLogsOut() {
        loggedIn();
        HomeActivity home = myTab();
        click(home, R.id.tv_exit);
        assertLoggedOut(home);

        StartActivity start = open(StartActivity.class);
        // Advances the main looper's clock by 1.5 s, so work that StartActivity posted with a
        // delay up to that long runs before the next activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(UserLoginActivity.class, next().getClass());
        assertTrue(start.isFinishing());
    }

    /** 注销账号 sends deletePersonnel with the token; the stand-in drops the session; then the same logout. */
    @Test
    public void deregisterEndsTheSessionThenLogsOut() {
        // The token is kept so the test can check afterwards that BACKEND no longer lists it.
        String token = loggedIn().getToken();
        HomeActivity home = myTab();
        click(home, R.id.linear_out);
        // Finishing is awaited rather than asserted straight after the click.
        waitFor("logout", home::isFinishing);
        assertFalse(BACKEND.tokens.containsKey(token));
        assertLoggedOut(home);
    }

    private HomeActivity myTab() {
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.bottom_bar_5_btn);
        assertTrue(Screen.texts().contains("我的"));
        return home;
    }

    /**
     * Takes the next started intent and compares its target class by name. If the click started
     * nothing, the intent is null and getComponent throws, which fails the test.
     */
    private void assertOpens(Activity from, int id, Class<? extends Activity> screen) {
        click(from, id);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private void assertLoggedOut(HomeActivity home) {
        assertTrue(home.isFinishing());
        // Reading with a default of "" lets both a removed key and an empty stored value pass.
        assertEquals("", MMKV.defaultMMKV().decodeString(Constants.CACHE_SP_USER_INFO, ""));
        assertNull(AppDroid.getInstance().getUserInfo());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(2, intent.getIntExtra("flag", 0));
        UserLoginActivity login = (UserLoginActivity) next();
        assertEquals("", ((EditText) login.findViewById(R.id.et_phone)).getText().toString());
        // Back is sent straight to onKeyDown; with flag 2 the login screen must kill the process,
        // and ShadowProcess records the kill.
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}

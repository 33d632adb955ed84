package com.lanvatec.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvatec.AppHarness;
import com.lanvatec.R;
import com.lanvatec.Screen;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.ui.customer.ShiXiaoCustomerListActivity;
import com.lanvatec.ui.home.HomeActivity;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.GsonUtils;
import com.lanvatec.utils.ShareUtils;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;

/** First start, log in, register, reset password, token expiry. */
public class AccessTest extends AppHarness {

    /** The agreement dialog on a first start; its links; 同意 keeps the choice and goes on to login. */
    @Test
    public void firstStartAsksForAgreementThenOpensLogin() {
        StartActivity start = open(StartActivity.class);
        TextView agreement = Screen.find("同意").getRootView().findViewById(R.id.tv_agreement);
        ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        links[0].onClick(agreement);
        assertEquals(UserYinSiActivity.class, next().getClass());
        links[1].onClick(agreement);
        assertEquals(UserXieYiActivity.class, next().getClass());

        click("同意");
        assertTrue(ShareUtils.getInstance().getBoolean("xieyiAgree", false));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(UserLoginActivity.class, next().getClass());
        assertTrue(start.isFinishing());
    }

    /** Home's own popup opens the pages and stores its flag on 同意; 不同意 at the start ends the app and keeps asking. */
    @Test
    public void homeAsksTooAndRefusingEndsTheApp() {
        loggedIn();
        ShareUtils.getInstance().putBoolean("xieyiAgree", false);
        open(HomeActivity.class);
        View ok = Screen.find("同意");
        TextView agreement = ok.getRootView().findViewById(R.id.tv_agreement);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[1].onClick(agreement);
        assertEquals(UserXieYiActivity.class, next().getClass());
        click("同意");
        assertTrue(ShareUtils.getInstance().getBoolean("xieyiAgree", false));
        assertFalse(ok.isShown());

        ShareUtils.getInstance().putBoolean("xieyiAgree", false);
        open(StartActivity.class);
        click("不同意");
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(ShareUtils.getInstance().getBoolean("xieyiAgree", false));
    }

    /** Leaving the start screen during its wait opens no screen afterwards. */
    @Test
    public void leavingTheStartScreenOpensNothing() {
        ShareUtils.getInstance().putBoolean("xieyiAgree", true);
        Robolectric.buildActivity(StartActivity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The seeded phone and password open Home on 首页; the user is cached, so the next start skips login. */
    @Test
    public void logInOpensHomeAndTheNextStartSkipsLogin() {
        UserLoginActivity login = open(UserLoginActivity.class);
        click(login, R.id.iv_agree);
        logIn(login, PHONE, PASSWORD);
        assertEquals(HomeActivity.class, started().getClass());
        assertTrue(Screen.texts().contains("首页"));
        assertTrue(login.isFinishing());
        UserInfo cached = GsonUtils.getInstance().jsonToClass(MMKV.defaultMMKV().decodeString(Constants.CACHE_SP_USER_INFO, ""), UserInfo.class);
        assertEquals(PHONE, cached.getPhone());
        assertEquals("静安店", cached.getShopName());
        assertTrue(BACKEND.tokens.containsKey(cached.getToken()));

        ShareUtils.getInstance().putBoolean("xieyiAgree", true);
        open(StartActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(HomeActivity.class, next().getClass());
    }

    /** The login checks: agreement tick, empty phone, empty password, length 6-18; a wrong password shows the server's message. */
    @Test
    public void loginChecksAndRefusal() {
        UserLoginActivity login = open(UserLoginActivity.class);
        logIn(login, PHONE, PASSWORD);
        assertToast("请阅读相关协议并勾选");
        click(login, R.id.iv_agree);
        logIn(login, "", PASSWORD);
        assertToast("请输入手机号码");
        logIn(login, PHONE, "");
        assertToast("请输入密码");
        logIn(login, PHONE, "12345");
        assertToast("密码长度为6-18位");
        logIn(login, PHONE, "1234567890123456789");
        assertToast("密码长度为6-18位");
        logIn(login, PHONE, "654321");
        assertToast("手机号或密码错误");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    /** 获取验证码 has the stand-in send a code and counts down; 注册 checks its fields, toasts and closes without a call. */
    @Test
    public void registerSendsACodeAndCountsDown() {
        click(open(UserLoginActivity.class), R.id.ll_register);
        RegisterActivity register = (RegisterActivity) next();
        click(register, R.id.get_code);
        assertToast("请输入手机号码");
        type(register, R.id.phone, "13800000009");
        click(register, R.id.get_code);
        assertToast("验证码已发送");
        assertEquals(6, BACKEND.find("authCodes", "phone", "13800000009").get("code").getAsString().length());
        TextView getCode = register.findViewById(R.id.get_code);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒", getCode.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取验证码", getCode.getText().toString());

        click(register, R.id.register);
        assertToast("请阅读相关协议并勾选");
        click(register, R.id.iv_agree);
        type(register, R.id.phone, "");
        click(register, R.id.register);
        assertToast("请输入手机号码");
        type(register, R.id.phone, "13800000009");
        click(register, R.id.register);
        assertToast("请输入密码");
        type(register, R.id.passwors, "abcdef");
        click(register, R.id.register);
        assertToast("注册成功");
        assertTrue(register.isFinishing());
        assertNull(BACKEND.find("staff", "phone", "13800000009"));
    }

    /** The code from authPhone and a new password change it (stored as the app's digest); then only the new one logs in. */
    @Test
    public void resetPasswordThenOnlyTheNewOneLogsIn() throws Exception {
        UserLoginActivity login = open(UserLoginActivity.class);
        click(login, R.id.tv_forget_password);
        ForgetPasswordActivity forget = (ForgetPasswordActivity) next();
        click(forget, R.id.get_code);
        assertToast("请输入手机号码");
        click(forget, R.id.register);
        assertToast("请输入手机号码");
        type(forget, R.id.phone, PHONE);
        click(forget, R.id.register);
        assertToast("请输入验证码");
        type(forget, R.id.code, "000000");
        click(forget, R.id.register);
        assertToast("请输入新密码");

        click(forget, R.id.get_code);
        assertToast("验证码已发送");
        String code = BACKEND.find("authCodes", "phone", PHONE).get("code").getAsString();
        type(forget, R.id.code, code.equals("000000") ? "111111" : "000000");
        type(forget, R.id.passwors, "654321");
        click(forget, R.id.register);
        assertToast("验证码错误");
        assertFalse(forget.isFinishing());
        type(forget, R.id.code, code);
        click(forget, R.id.register);
        assertToast("密码修改成功");
        assertTrue(forget.isFinishing());
        assertEquals(digest("654321"), BACKEND.find("staff", "phone", PHONE).get("password").getAsString());

        click(login, R.id.iv_agree);
        logIn(login, PHONE, PASSWORD);
        assertToast("手机号或密码错误");
        logIn(login, PHONE, "654321");
        assertEquals(HomeActivity.class, started().getClass());
    }

    /** A -4 reply (token unknown to the server) to a fragment's or a screen's request opens login with flag 3, prefilled from the cache. */
    @Test
    public void expiredTokenSendsBackToLogin() {
        loggedIn();
        BACKEND.tokens.clear();
        expired(open(HomeActivity.class));
        UserLoginActivity login = open(UserLoginActivity.class, expired(open(ShiXiaoCustomerListActivity.class)));
        assertEquals(PHONE, ((EditText) login.findViewById(R.id.et_phone)).getText().toString());
        assertEquals(PASSWORD, ((EditText) login.findViewById(R.id.et_password)).getText().toString());
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** Every screen the closed screen started is the login screen with flag 3; returns the last such intent. */
    private Intent expired(Activity screen) {
        waitFor("the screen to close", screen::isFinishing);
        settle();
        Intent last = null;
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; last = intent) {
            assertEquals(UserLoginActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(3, intent.getIntExtra("flag", 0));
        }
        assertNotNull(last);
        return last;
    }

    private void assertToast(String text) {
        waitFor("toast " + text, () -> text.equals(toast()));
    }

    /** The screen the app opens once a reply has come back. */
    private Activity started() {
        waitFor("a new screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next();
    }

    private void logIn(UserLoginActivity login, String phone, String password) {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
    }

    /** The password as the app sends it: md5 hex with its first two characters moved to the end. */
    private static String digest(String password) throws Exception {
        String hex = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8))));
        return hex.substring(2) + hex.substring(0, 2);
    }
}

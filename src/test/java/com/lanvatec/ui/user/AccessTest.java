package com.lanvatec.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.lanvatec.AppHarness;
import com.lanvatec.R;
import com.lanvatec.Screen;
import com.lanvatec.utils.ShareUtils;

import org.junit.Test;

import java.time.Duration;

/** J01-J04: first start, log in, register, reset password, token expiry. */
public class AccessTest extends AppHarness {

    /** J01: the agreement dialog on a first start; its links; 同意 keeps the choice and goes on to login. */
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
}

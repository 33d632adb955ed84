package com.lanvatec.ui.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanvatec.AppHarness;
import com.lanvatec.R;
import com.lanvatec.Screen;
import com.lanvatec.ui.home.HomeActivity;
import com.lanvatec.ui.service.MediaPlayerService;
import com.lanvatec.ui.user.UserClassActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.jzvd.Jzvd;

/** A course's chapters, audio and video with their progress, subscribing, my courses. */
public class StudyDetailsTest extends AppHarness {
    private HomeActivity home;
    private ActivityController<StudyDetailsActivity> shown;

    @Before
    public void openStudyTab() {
        StudyTest.device();
        loggedIn();
        home = open(HomeActivity.class);
        click(home, R.id.bottom_bar_3_btn);
    }

    /** Taps a course in the study tab and opens its details. */
    private Activity course(String title) {
        click(StudyTest.find(home.getWindow().getDecorView(), title));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shown = Robolectric.buildActivity(StudyDetailsActivity.class, intent).setup();
        settle();
        return shown.get();
    }

    /** Leaves the course screen as the back key does: paused, stopped, destroyed, its players released. */
    @After
    public void leave() {
        if (shown != null) {
            shown.pause().stop().destroy();
            shown = null;
        }
    }

    private void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        settle();
    }

    private static boolean audioPlaying() {
        return MediaPlayerService.getService().getBinder().isPlaying();
    }

    /**
     * A free course plays its audio (skipping ahead, paused and resumed), then its video; each
     * reports the seconds played, shown again on the next visit. Both play before the chapters are
     * opened.
     */
    @Test
    public void freeCoursePlaysAudioAndVideoAndShowsProgressAgain() {
        List<Thread> players = new CopyOnWriteArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(Thread.currentThread()));
        Activity details = course("皮肤的三层结构");
        // the course text goes to the page as it is; the track is measured off the main thread
        assertEquals("零基础了解皮肤与护理", shadowOf((WebView) details.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
        waitFor("the track's length", () -> ((SeekBar) details.findViewById(R.id.progressSb)).getMax() == 180000);
        assertFalse(players.contains(Looper.getMainLooper().getThread()));
        click(details, R.id.iv_bofang);
        assertTrue(audioPlaying());
        idle(15);
        assertEquals("[{\"personnelId\":1,\"courseId\":1,\"schedule\":14}]", BACKEND.table("playRecords").toString());
        click(details, R.id.linear_qianjin);
        click(details, R.id.iv_bofang);
        assertFalse(audioPlaying());
        click(details, R.id.linear_qianjin);
        assertEquals("音频处于暂停状态", toast());
        click(details, R.id.iv_bofang);
        idle(15);
        assertEquals("[{\"personnelId\":1,\"courseId\":1,\"schedule\":49}]", BACKEND.table("playRecords").toString());

        click(details, R.id.linear_look_video);
        assertFalse(audioPlaying());
        Jzvd video = details.findViewById(R.id.jz_video);
        click(video.startButton);
        click("Resume"); // the player's warning about the mobile network
        // the display hands the player its surface, and the player then prepares the file
        video.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(1), 720, 405);
        waitFor("the video to play", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return video.state == Jzvd.STATE_PLAYING;
        });
        idle(10);
        assertEquals(List.of(1, 10), List.of(BACKEND.table("playRecords").size(), BACKEND.table("playRecords").get(0).get("schedule").getAsInt()));
        click(details, R.id.linear_detail_dir);
        assertTrue(texts(details).toString().contains("第一章 认识皮肤, 0/1, 1.1 皮肤结构, 0/1, 皮肤的三层结构, 03:00, 免费, 第二章 清洁护理, 0/1"));

        leave();
        Activity again = course("皮肤的三层结构");
        click(again, R.id.linear_detail_dir);
        assertTrue(texts(again).toString().contains("第一章 认识皮肤, 1/1, 1.1 皮肤结构, 1/1, 皮肤的三层结构, 6%, 03:00, 免费, 第二章 清洁护理, 0/1"));
    }

    /** Without a subscription a paid course does not play; a free package subscribes at once, then plays and is in my courses. */
    @Test
    public void freePackageSubscribesAtOnceThenPlays() {
        Activity details = course("正确的洁面步骤");
        assertTrue(texts(details).toString().endsWith("已经有0人订阅, 课程介绍, 目录, 99.00, 免费, 订阅]"));
        click(details, R.id.iv_bofang);
        assertEquals("请订购", toast());
        click(details, R.id.linear_look_video);
        assertEquals("请订购", toast());
        assertFalse(audioPlaying());

        click(details, R.id.tv_dingyue);
        assertEquals("下单成功", toast());
        assertEquals(View.GONE, details.findViewById(R.id.linear_lay_dingyue).getVisibility());
        click(details, R.id.iv_bofang);
        assertTrue(audioPlaying());

        click(home, R.id.bottom_bar_5_btn);
        click(StudyTest.find(home.getWindow().getDecorView(), "我的课程"));
        Activity mine = next();
        assertEquals(UserClassActivity.class, mine.getClass());
        assertTrue(texts(mine).toString().endsWith("美容基础入门, 更新至2课]"));
    }

    /** A paid package lists its payment modes; Alipay answers unpaid and WeChat Pay finds no WeChat, so nothing is subscribed. */
    @Test
    public void paidPackageStaysUnpaid() {
        Activity details = course("敏感肌修复");
        assertTrue(texts(details).toString().endsWith("已经有0人订阅, 课程介绍, 目录, 199.00元, 订阅]"));
        click(details, R.id.tv_dingyue);
        View sheet = Screen.find("立即购买").getRootView();
        assertEquals("[敏感肌修复, 199.00, 299.00, 微信支付, 支付宝支付, 立即购买]", texts(sheet).toString());

        click("支付宝支付");
        click(sheet.findViewById(R.id.tv_goumai));
        waitFor("the payment answer", () -> "未支付".equals(toast()));

        click("微信支付");
        click(sheet.findViewById(R.id.tv_goumai));
        assertEquals("下单成功", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(BACKEND.table("subscriptions").isEmpty());
        click(sheet.findViewById(R.id.iv_cancle));
        click(details, R.id.iv_bofang);
        assertEquals("请订购", toast());

        // a free chapter of the package still plays; a paid one asks for the subscription
        click(details, R.id.linear_detail_dir);
        View chapters = details.findViewById(R.id.recycler_view);
        click(StudyTest.find(chapters, "痘痘肌的护理"));
        assertEquals("痘痘肌的护理", ((TextView) details.findViewById(R.id.tv_desc)).getText().toString());
        assertTrue(audioPlaying());
        click(details, R.id.linear_look_video);
        assertEquals("暂无视频课程", toast());
        click(StudyTest.find(chapters, "敏感肌修复"));
        assertEquals("请先订购", toast());
    }
}

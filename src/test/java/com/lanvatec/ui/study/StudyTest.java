package com.lanvatec.ui.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lanvatec.AppHarness;
import com.lanvatec.R;
import com.lanvatec.ui.home.HomeActivity;
import com.lanvatec.ui.service.MediaPlayerService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** The study tab behind the fifth bottom button: courses by level, notices, course search. */
public class StudyTest extends AppHarness {

    /** The visible view under root that shows the text, or its nearest clickable parent. */
    public static View find(View root, String text) {
        List<View> todo = new ArrayList<>(List.of(root));
        while (!todo.isEmpty()) {
            View v = todo.remove(0);
            if (v.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
                while (!v.isClickable() && v.getParent() instanceof View) {
                    v = (View) v.getParent();
                }
                return v;
            }
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                todo.add(((ViewGroup) v).getChildAt(i));
            }
        }
        throw new AssertionError("no view shows \"" + text + "\" in " + texts(root));
    }

    /**
     * The device's part: the audio service the course screen binds, a media stack that opens the
     * course files (three minutes each; a video shows its first frame), and the display's surface
     * for video (see StudyDetailsTest).
     */
    static void device() {
        MediaPlayerService service = Robolectric.buildService(MediaPlayerService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MediaPlayerService.class), service.getBinder());
        for (int course = 1; course <= 5; course++) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/media/course-" + course + ".mp3"),
                    new ShadowMediaPlayer.MediaInfo(180000, 0));
            ShadowMediaPlayer.MediaInfo video = new ShadowMediaPlayer.MediaInfo(180000, 0);
            video.scheduleInfoAtOffset(100, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/media/course-" + course + ".mp4"), video);
        }
    }

    private StudyFragment study(HomeActivity home) {
        click(home, R.id.bottom_bar_3_btn);
        return fragment(home.getSupportFragmentManager(), StudyFragment.class);
    }

    private static List<String> page(StudyFragment study, Class<? extends Fragment> type) {
        return texts(fragment(study.getChildFragmentManager(), type).getView());
    }

    /** The tabs come from the course levels; each level lists its own courses with their covers, the notices come newest first. */
    @Test
    public void studyTabListsCoursesByLevelAndNotices() {
        loggedIn();
        HomeActivity home = open(HomeActivity.class);
        StudyFragment study = study(home);
        assertEquals(4, ((ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem());
        View tabs = study.getView().findViewById(R.id.magic_indicator);
        assertEquals("[通知, 初级, 中级, 高级, 精彩跟进, 客情分享]", texts(tabs).toString());

        assertEquals("[本周六店内培训, 周六下午2点在二楼会议室进行新品培训,请准时参加。, " + java.time.LocalDate.parse(backend.Backend.today()).minusDays(1) + " 09:00:00, "
                + "新品上架通知, 焕肤套餐已上架,欢迎向顾客推荐。, " + java.time.LocalDate.parse(backend.Backend.today()).minusDays(5) + " 09:00:00]", page(study, DianGuiFragment.class).toString());
        assertEquals("[皮肤的三层结构, 更新至2课, 免费, 最新, 正确的洁面步骤, 更新至2课, 99.00, ¥0]", page(study, ChuJiFragment.class).toString());
        waitForPicture(fragment(study.getChildFragmentManager(), ChuJiFragment.class).getView().findViewById(R.id.iv_leaf), Color.rgb(233, 30, 99));
        assertEquals("[痘痘肌的护理, 更新至2课, 免费, 最新, 敏感肌修复, 更新至2课, 299.00, ¥199.00]", page(study, ZhongJiFragment.class).toString());
        assertEquals("[如何做好顾客回访, 更新至1课, 599.00, ¥399.00]", page(study, GaoJiFragment.class).toString());

        click(find(tabs, "高级"));
        assertEquals(3, ((ViewPager) study.getView().findViewById(R.id.viewpager)).getCurrentItem());
    }

    /** An empty search asks for a keyword; a keyword finds the courses whose title holds it; a tap opens it and closes the search. */
    @Test
    public void searchNeedsKeywordAndOpensTheCourse() {
        device();
        loggedIn();
        HomeActivity home = open(HomeActivity.class);
        click(study(home).getView().findViewById(R.id.linear_search));
        Activity search = next();
        click(search, R.id.tv_search);
        assertEquals("请输入搜索关键字", toast());

        type(search, R.id.edittext, "肌");
        click(search, R.id.tv_search);
        assertEquals("[返回, 肌, 搜索, 痘痘肌的护理, 更新至2课, 免费, 最新, 敏感肌修复, 更新至2课, 299.00, ¥199.00]",
                texts(search.getWindow().getDecorView()).toString());
        click(find(search.getWindow().getDecorView(), "敏感肌修复"));
        assertTrue(search.isFinishing());
        Activity details = next();
        assertEquals(StudyDetailsActivity.class, details.getClass());
        assertEquals("敏感肌修复", ((TextView) details.findViewById(R.id.tv_desc)).getText().toString());
    }

    /** The row under root that shows the text: the one with a like button. */
    private static View row(View root, String text) {
        View v = find(root, text);
        while (v.findViewById(R.id.linear_dianzan) == null) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The likes the stand-in holds for a note ("remark") or a follow-up ("tail"). */
    private static String likesHeld(String kind, int id) {
        return String.valueOf(BACKEND.table("likes").stream().filter(l -> l.get("kind").getAsString().equals(kind) && l.get("recordId").getAsInt() == id).count());
    }

    /** Like tapped on two rows of a feed, the second before the first one's reply came: each row shows the likes the server holds. */
    @Test
    public void likesTappedInQuickSuccessionShowWhatTheServerHolds() {
        loggedIn();
        StudyFragment study = study(open(HomeActivity.class));
        View notes = fragment(study.getChildFragmentManager(), FragmentKeQing.class).getView();
        View feed = fragment(study.getChildFragmentManager(), FragmentNiceGenJIn.class).getView();
        String[] rows = {"喜欢安静的房间,护理时少聊天", "孩子上小学,周末不方便到店", "顾客反馈肩颈酸痛明显缓解,约好下周继续", "门店示范:如何回访新客并邀约二次到店"};
        for (int i = 0; i < 4; i++) {
            row(i < 2 ? notes : feed, rows[i]).findViewById(R.id.linear_dianzan).performClick();
        }
        settle();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            shown.add(((TextView) row(i < 2 ? notes : feed, rows[i]).findViewById(R.id.tv_dianzan)).getText().toString());
        }
        assertEquals(List.of(likesHeld("remark", 1), likesHeld("remark", 2), likesHeld("tail", 1), likesHeld("tail", 2)), shown);
    }
}

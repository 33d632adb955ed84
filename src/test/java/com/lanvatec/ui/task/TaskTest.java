package com.lanvatec.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanvatec.AppHarness;
import com.lanvatec.R;
import com.lanvatec.Screen;
import com.lanvatec.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.time.LocalDate;

import javax.imageio.ImageIO;

/** Task points and lists, submitting and revoking a completion record, a task's records. */
@Config(qualifiers = "h1000dp")
public class TaskTest extends AppHarness {
    private HomeActivity home;

    /** Logs in, opens Home and taps the bottom 任务 button. */
    private Fragment openTasks() {
        loggedIn();
        home = open(HomeActivity.class);
        click(home, R.id.bottom_bar_4_btn);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return fragment(home.getSupportFragmentManager(), TaskFragment.class);
    }

    private static Fragment page(Fragment tasks, Class<? extends Fragment> type) {
        return fragment(tasks.getChildFragmentManager(), type);
    }

    /** The texts a fragment's page shows, joined as Screen.texts() joins them. */
    private static String texts(Fragment page) {
        return texts(page.getView()).toString();
    }

    private static void assertShows(Fragment page, String... rows) {
        String texts = texts(page);
        for (String row : rows) {
            assertTrue(row + " in " + texts, texts.contains(row));
        }
    }

    private static String tvJifen(Fragment tasks) {
        return ((TextView) tasks.getView().findViewById(R.id.tv_jifen)).getText().toString();
    }

    /** The points earned by approved records and the three lists, each with its done/total. */
    @Test
    public void pointsAndTheDailyMonthlyAndLimitedLists() {
        Fragment tasks = openTasks();
        assertEquals("70", tvJifen(tasks));
        assertShows(page(tasks, RiChangTaskFragment.class), "[0/2, 每日回访3位顾客, 5, 0/3, 每天, 去提交, ",
                "朋友圈分享门店活动, 2, 0/1, 每天, 截图不清晰,请重新提交, 已驳回，重新提交]");
        click("月度任务");
        assertShows(page(tasks, YueDuTaskFragment.class), "[1/2, 本月新增5位体验客, 20, 每月, 已通过, ",
                "本月完成20次项目回访, 30, 0/20, 每月, 去提交]");
        click("限时任务");
        LocalDate today = LocalDate.now();
        assertShows(page(tasks, XianShiTaskFragment.class), "[1/2, 限时推广年卡10张, 50, " + today.minusDays(5) + "至" + today.plusDays(10) + ", 已通过, ",
                "限时推广焕肤套餐5单, 25, 0/5, " + today.minusDays(3) + "至" + today.plusDays(7) + ", 去提交]");
    }

    /**
     * A daily task's record with text, count and a photo, checked for empty text and count
     * first; the photo goes to the OSS stand-in and shows in the task's records, the row turns
     * pending with its count; revoking after the confirmation opens the task again.
     */
    @Test
    public void submitARecordWithAPhotoThenRevokeIt() throws Exception {
        Fragment tasks = openTasks();
        Fragment daily = page(tasks, RiChangTaskFragment.class);
        click("去提交");
        click("提交");
        assertEquals("请输入内容", toast());
        View dialog = Screen.find("提交").getRootView();
        ((TextView) dialog.findViewById(R.id.et)).setText("回访了张丽、王芳和赵敏");
        click("提交");
        assertEquals("请输入任务完成数", toast());
        ((TextView) dialog.findViewById(R.id.et_num)).setText("3");

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView slots = dialog.findViewById(R.id.recyclerview_pic);
        click(slots.getChildAt(0).findViewById(R.id.imageView));
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "visit.jpg");
        ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor("the photo in its slot", () -> slots.getChildAt(0).findViewById(R.id.tv_delete_pic).getVisibility() == View.VISIBLE);

        click("提交");
        waitFor("the pending row", () -> texts(daily).contains("每日回访3位顾客, 5, 3/3, 每天, 撤销, 待审核"));
        JsonObject record = BACKEND.find("missionRecords", "content", "回访了张丽、王芳和赵敏");
        assertEquals(3, record.get("totalNum").getAsInt());
        assertEquals(1, record.get("approveStatus").getAsInt());
        String path = record.getAsJsonArray("recordFileList").get(0).getAsJsonObject().get("filePath").getAsString();
        String key = path.substring(path.indexOf("ymgd/bossmission/"));
        assertTrue(key, new File(System.getProperty("staff.oss.dir"), key).isFile());
        assertEquals("70", tvJifen(tasks));
        click("每日回访3位顾客");
        Activity records = next();
        waitForPicture(((RecyclerView) records.findViewById(R.id.recyclerview)).getChildAt(0).findViewById(R.id.simpleDraweeView), Color.BLACK);
        records.finish();

        click("撤销");
        assertTrue(Screen.texts().contains("确认删除吗?"));
        click("确认");
        assertShows(daily, "每日回访3位顾客, 5, 0/3, 每天, 去提交");
        assertEquals(null, BACKEND.find("missionRecords", "content", "回访了张丽、王芳和赵敏"));
    }

    /**
     * The rejected-record rule: a rejected record is not counted and the task can be
     * submitted again; the task's record page then lists both, the newest first.
     */
    @Test
    public void resubmitARejectedTaskAndListItsRecords() {
        Fragment tasks = openTasks();
        Fragment daily = page(tasks, RiChangTaskFragment.class);
        click("已驳回，重新提交");
        View dialog = Screen.find("提交").getRootView();
        ((TextView) dialog.findViewById(R.id.et)).setText("已重新分享,附清晰截图");
        ((TextView) dialog.findViewById(R.id.et_num)).setText("1");
        click("提交");
        assertShows(daily, "朋友圈分享门店活动, 2, 1/1, 每天, 撤销, 待审核]");

        click("朋友圈分享门店活动");
        TaskDetailsActivity records = (TaskDetailsActivity) next();
        assertEquals(2, records.getIntent().getIntExtra("missionId", 0));
        String shown = Screen.texts().toString();
        assertTrue(shown, shown.matches(".*王小美, 待审核, [-0-9 :]+, [-0-9 :]+, 1, 已重新分享,附清晰截图, 王小美, 驳回, .*, 1, 已分享]"));
    }

    /** A picture the gallery hands over as a content URI with no file path behind it is refused with a message. */
    @Test
    public void pictureWithoutAFilePathIsRefused() {
        Fragment tasks = openTasks();
        click("限时任务");
        click(page(tasks, XianShiTaskFragment.class).getView(), "去提交");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView slots = Screen.find("提交").getRootView().findViewById(R.id.recyclerview_pic);
        click(slots.getChildAt(0).findViewById(R.id.imageView));
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        settle();
        assertEquals("图片为空,请重新选择", toast());
    }

    /**
     * A card that showed an approved record shows its progress again, in the normal colour,
     * once that record is gone and the list is loaded again (here after submitting another task).
     */
    @Test
    public void cardOfAnApprovedRecordIsDrawnAfreshWhenTheRecordIsGone() {
        Fragment tasks = openTasks();
        click("限时任务");
        Fragment limited = page(tasks, XianShiTaskFragment.class);
        BACKEND.delete("missionRecords", "missionRecordId", 2);
        click(limited.getView(), "去提交");
        View dialog = Screen.find("提交").getRootView();
        ((TextView) dialog.findViewById(R.id.et)).setText("售出焕肤套餐1单");
        ((TextView) dialog.findViewById(R.id.et_num)).setText("1");
        click("提交");
        LocalDate today = LocalDate.now();
        assertShows(limited, "限时推广年卡10张, 50, 0/10, " + today.minusDays(5) + "至" + today.plusDays(10) + ", 去提交");
        TextView name = (TextView) Screen.find(limited.getView(), "限时推广年卡10张");
        assertEquals(((TextView) Screen.find(limited.getView(), "限时推广焕肤套餐5单")).getCurrentTextColor(), name.getCurrentTextColor());
    }
}

/*
 * Checks the detail screen opened for a seeded customer. The first test registers a 5-second clip
 * with Robolectric's ShadowMediaPlayer and inserts a voice follow-up for customer 1. It then
 * checks the header, the follow-up list and the countdown during playback. The second test adds
 * customer 2's basic-info remark through its dialog and checks both the page and the stored
 * customers row.
 */
package com.lanvatec.ui.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.lanvatec.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

import backend.Backend;

/** A customer's detail opened from the member list: header, follow-up history, basic-info remark. */
public class DetailProfileTest extends DetailTest {

    /** The header from the row; follow-ups newest first; a clip plays and counts down, a row without one shows no voice row. */
    @Test
    public void showsHeaderAndFollowUpsAndPlaysAVoiceClip() {
        // The URL is only a key: ShadowMediaPlayer plays the registered MediaInfo, which has a
        // 5000 ms duration and no preparation delay.
        String clip = "http://127.0.0.1/voice/1.wav";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // second = 5 is what the voice row labels 5s. This record is expected to come first, as
        // the newest follow-up.
        BACKEND.insert("tailRecords", "id", Backend.obj("customerId", 1, "personnelId", 1, "shopId", "1", "remark", "语音回访",
                "voicePath", clip, "second", 5, "fileList", new JsonArray(), "labelList", new JsonArray(), "stageList", new JsonArray()));
        CustomerActivityDetails detail = openDetail("张丽");
        List<String> header = texts(detail.findViewById(R.id.toolbar).getRootView());
        // The header shows the surname initial, the full name and the phone with its middle digits
        // masked.
        assertTrue(header.toString(), header.containsAll(List.of("张", "张丽", "139****0001", "1990-12-20", "上海市静安区南京西路1000号", "女")));

        View page = page(detail, R.id.tv_one, FragmentGenJIn.class);
        View list = page.findViewById(R.id.recycler_view);
        assertEquals("对香味敏感", ((android.widget.TextView) page.findViewById(R.id.tv_remark)).getText().toString());
        // In a follow-up row, text 0 is the staff member's name and text 3 is the remark.
        assertEquals(List.of("王小美", "语音回访"), List.of(texts(row(list, 0)).get(0), texts(row(list, 0)).get(3)));
        assertEquals("5s", texts(row(list, 0).findViewById(R.id.linear_voice)).get(0));
        assertTrue(texts(row(list, 1)).contains("顾客反馈肩颈酸痛明显缓解,约好下周继续"));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.linear_voice).getVisibility());

        click(row(list, 0).findViewById(R.id.linear_voice));
        // After two seconds of main-looper time the label reads 4s, so it counts down during
        // playback instead of keeping the clip length.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("4s", texts(row(list, 0).findViewById(R.id.linear_voice)).get(0));
    }

    /** The remark dialog: OK with nothing typed is refused; a typed remark is saved and shown. */
    @Test
    public void editsTheBasicInfoRemark() {
        CustomerActivityDetails detail = openDetail("王芳");
        View page = page(detail, R.id.tv_one, FragmentGenJIn.class);
        // 王芳 starts without a remark, so the page shows its empty text.
        assertTrue(texts(page).contains("暂无基础信息"));

        click(page.findViewById(R.id.linear_add));
        click(top().findViewById(R.id.tv_ok));
        assertEquals("请输入基础信息", toast());

        ((EditText) top().findViewById(R.id.et_tips_remark)).setText("喜欢玫瑰香薰");
        click(top().findViewById(R.id.tv_ok));
        assertTrue(texts(page).contains("喜欢玫瑰香薰"));
        // 王芳 is customerId 2. The remark is written into that customers row, not only shown on the
        // page.
        assertEquals("喜欢玫瑰香薰", Backend.str(BACKEND.find("customers", "customerId", 2), "remark"));
    }
}

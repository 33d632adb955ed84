package com.lanvatec.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lanvatec.AppHarness;
import com.lanvatec.R;
import com.lanvatec.ui.home.HomeActivity;
import com.lanvatec.ui.study.FragmentKeQing;
import com.lanvatec.ui.study.FragmentNiceGenJIn;
import com.lanvatec.ui.study.StudyFragment;
import com.lanvatec.ui.study.StudyTest;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

/** The shared follow-ups and customer notes of the study tab, liked and collected, and the two collections. */
public class CollectTest extends AppHarness {
    /**
     * Set anew before each test; the page and collection helpers both read it.
     */
    private HomeActivity home;

    @Before
    public void openStudyTab() {
        loggedIn();
        home = open(HomeActivity.class);
        click(home, R.id.bottom_bar_3_btn);
    }

    /**
     * Looks the page up again on every call instead of keeping a view, so each read sees the rows
     * as they are bound now.
     */
    private View page(Class<? extends Fragment> type) {
        return fragment(fragment(home.getSupportFragmentManager(), StudyFragment.class).getChildFragmentManager(), type).getView();
    }

    /** The row under root that shows the text. */
    private static View row(View root, String text) {
        View v = StudyTest.find(root, text);
        // The row is taken to be the nearest ancestor that contains the like button, so both the
        // like and collect buttons can be found from it.
        while (v.findViewById(R.id.linear_dianzan) == null) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Opens a collection from the 我的 tab. */
    private Activity collection(String entry) {
        // The collection entries live on the fifth tab, so the test switches there before
        // searching for the entry's text.
        click(home, R.id.bottom_bar_5_btn);
        click(StudyTest.find(home.getWindow().getDecorView(), entry));
        return next();
    }

    /** A shared note liked and collected counts the like and is in 客情收藏; taking both back there empties it. */
    @Test
    public void sharedNoteLikedAndCollected() {
        View note = row(page(FragmentKeQing.class), "孩子上小学,周末不方便到店");
        click(note.findViewById(R.id.linear_dianzan));
        click(note.findViewById(R.id.linear_shoucang));
        // The expected row is author, date, text and like count; the date is read from the seeded
        // record so the check holds whenever the seed was written.
        assertEquals("[李技师, " + BACKEND.find("customerRemarks", "customerRemarkId", 2).get("createDate").getAsString() + ", 孩子上小学,周末不方便到店, 1]",
                texts(row(page(FragmentKeQing.class), "孩子上小学,周末不方便到店")).toString());

        Activity collected = collection("客情收藏");
        View list = collected.findViewById(R.id.state_layout);
        // The collection row must show exactly what the study tab's row shows after the like.
        assertEquals(texts(row(page(FragmentKeQing.class), "孩子上小学,周末不方便到店")), texts(list));
        click(list.findViewById(R.id.linear_dianzan));
        // Unliking from inside the collection brings the count back from 1 to 0.
        assertEquals("0", ((android.widget.TextView) list.findViewById(R.id.tv_dianzan)).getText().toString());
        click(list.findViewById(R.id.linear_shoucang));
        // Both tables being empty shows that each toggle was undone on the server, not only on
        // screen.
        assertTrue(BACKEND.table("likes").isEmpty() && BACKEND.table("collects").isEmpty());
        collected.finish();
        // A newly opened collection shows the empty state once the only collected note is gone.
        assertEquals("[暂无数据, 重新加载]", texts(collection("客情收藏").findViewById(R.id.state_layout)).toString());
    }

    /** The follow-up feed filters by who shared it; a collected one is in 跟进收藏 under its own tab only. */
    @Test
    public void sharedFollowUpsFilteredLikedAndCollected() {
        View feed = page(FragmentNiceGenJIn.class);
        View list = feed.findViewById(R.id.state_layout);
        assertTrue(texts(list).containsAll(List.of("顾客反馈肩颈酸痛明显缓解,约好下周继续", "门店示范:如何回访新客并邀约二次到店")));
        // A record that was not shared stays out of the feed.
        assertFalse(texts(list).contains("电话未接通,稍后再联系"));
        // The tv_2 filter leaves only 王小美's record, which has no likes.
        click(feed.findViewById(R.id.tv_2));
        assertEquals("[王小美, " + BACKEND.find("tailRecords", "id", 1).get("createDate").getAsString() + ", 顾客反馈肩颈酸痛明显缓解,约好下周继续, 0]",
                texts(list).toString());
        click(feed.findViewById(R.id.tv_3));
        View shop = row(list, "门店示范:如何回访新客并邀约二次到店");
        click(shop.findViewById(R.id.linear_dianzan));
        click(shop.findViewById(R.id.linear_shoucang));
        assertEquals("[静安店, " + BACKEND.find("tailRecords", "id", 2).get("createDate").getAsString() + ", 门店示范:如何回访新客并邀约二次到店, 1]",
                texts(list).toString());

        Activity collected = collection("跟进收藏");
        View mine = collected.findViewById(R.id.state_layout);
        assertEquals(texts(list), texts(mine));
        // Under tv_2 the collection is empty, and tv_3 brings the collected shop record back, so
        // the record is filed under its own tab only.
        click(collected, R.id.tv_2);
        assertEquals("[暂无数据, 重新加载]", texts(mine).toString());
        click(collected, R.id.tv_3);
        assertEquals(texts(list), texts(mine));
    }
}

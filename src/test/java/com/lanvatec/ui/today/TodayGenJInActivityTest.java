package com.lanvatec.ui.today;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvatec.AppHarness;
import com.lanvatec.R;
import com.lanvatec.ui.home.HomeActivity;

import org.junit.Test;

import java.time.LocalDate;
import java.util.List;

import byc.imagewatcher.ImageWatcher;

/** The day's follow-up figures and the customers followed, from the 首页 tab. */
public class TodayGenJInActivityTest extends AppHarness {

    /** Today's follow-ups written to the stand-in are counted on Home and listed by customer; another day shows its own; a photo opens the viewer. */
    @Test
    public void followUpsOfTheDayByCustomer() {
        String token = loggedIn().getToken();
        // Customer 2 gets one record and customer 1 gets two, so the day spans three records over
        // two customers.
        post(token, "/customer/addCustomerTailRecord", "{customerId:2, remark:'邀约到店'}");
        post(token, "/customer/addCustomerTailRecord", "{customerId:1, remark:'发送护理建议'}");
        // Only this record carries a file, and it becomes the single picture that the viewer step
        // later taps.
        post(token, "/customer/addCustomerTailRecord", "{customerId:1, remark:'回访肩颈', fileList:[{filePath:'file:///tmp/genjin.png'}]}");
        HomeActivity home = open(HomeActivity.class);
        // Home shows the total of the three records just written.
        assertEquals(List.of("3"), textsOf(home, R.id.tv_today_genjin));

        click(home, R.id.linear_today_genjin);
        TodayGenJInActivity screen = (TodayGenJInActivity) next();
        assertEquals(List.of(LocalDate.now().toString(), "1", "3", "2"), textsOf(screen, R.id.tv_year4, R.id.tv1, R.id.tv2, R.id.tv3));
        assertTrue(texts(screen).toString(), texts(screen).containsAll(List.of("张丽", "回访肩颈", "发送护理建议")));
        RecyclerView customers = screen.findViewById(R.id.recyclerview);
        // The second customer's row may sit outside the laid-out area, so the test scrolls to it
        // and lets layout settle before reading its texts.
        customers.scrollToPosition(1);
        settle();
        assertTrue(texts(screen).toString(), texts(screen).containsAll(List.of("王芳", "邀约到店")));

        customers.scrollToPosition(0);
        // The picture list can fill after the row is drawn, so the test polls until it has a child
        // rather than reading it at once.
        waitFor("张丽's photo", () -> ((RecyclerView) screen.findViewById(R.id.recycler_pic)).getChildCount() > 0);
        RecyclerView pictures = screen.findViewById(R.id.recycler_pic);
        click(pictures.getChildAt(0).findViewById(R.id.iv));
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The viewer is expected to be the last child added to the activity's content view.
        View viewer = content.getChildAt(content.getChildCount() - 1);
        assertTrue(viewer instanceof ImageWatcher && viewer.getVisibility() == View.VISIBLE);

        click(screen, R.id.linear_date);
        LocalDate yesterday = LocalDate.now().minusDays(1);
        pickDate(yesterday);
        assertEquals(List.of(yesterday.toString(), "0", "1", "1"), textsOf(screen, R.id.tv_year4, R.id.tv1, R.id.tv2, R.id.tv3));
        assertTrue(texts(screen).toString(), texts(screen).contains("顾客反馈肩颈酸痛明显缓解,约好下周继续"));
    }
}

package com.lanvatec.ui.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonArray;
import com.lanvatec.R;

import org.junit.Test;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.List;
import java.util.Locale;

import backend.Backend;
import byc.imagewatcher.ImageWatcher;

/** A customer's analysis (spending, visits, latest order, notes) and debts. */
public class DetailAnalysisTest extends DetailTest {
    private static final LocalDate TODAY = LocalDate.now();

    /** The year's spending and the month's visits summed from the seeded orders; another month; the latest order; a month's notes and their photo. */
    @Test
    public void showsAnalysisOfTheCustomer() {
        JsonArray photos = new JsonArray();
        photos.add(Backend.obj("filePath", "file:///none/room.png"));
        BACKEND.find("customerRemarks", "customerRemarkId", 1).add("fileList", photos);
        CustomerActivityDetails detail = openDetail("张丽");
        View page = page(detail, R.id.tv_five, FragmentFenXi.class);
        // 张丽's seeded buy orders: 2280.00 forty days ago, 168.00 yesterday; consume orders 30 and 2 days ago.
        double year = (TODAY.minusDays(40).getYear() == TODAY.getYear() ? 2280 : 0) + (TODAY.minusDays(1).getYear() == TODAY.getYear() ? 168 : 0);
        assertEquals(String.format(Locale.ROOT, "%.2f元", year), text(page, R.id.tv_total_yuan));
        assertEquals(visits(YearMonth.now()) + "次", text(page, R.id.tv_count));
        assertTrue(texts(page).containsAll(List.of(TODAY.minusDays(1) + " 14:00:00", "补水保湿护理")));

        YearMonth earlier = YearMonth.from(TODAY.minusDays(30));
        pickMonth(page, R.id.linear_year, earlier);
        assertEquals(earlier.toString(), text(page, R.id.tv_year));
        assertEquals(visits(earlier) + "次", text(page, R.id.tv_count));

        pickMonth(page, R.id.linear_year3, YearMonth.from(TODAY.minusDays(2)));
        View notes = page.findViewById(R.id.recycler3);
        assertTrue(texts(notes).contains("喜欢安静的房间,护理时少聊天"));
        click(row(row(notes, 0).findViewById(R.id.recyclerview_details), 0).findViewById(R.id.imageView_details));
        View viewer = ((android.view.ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(1);
        assertTrue(viewer instanceof ImageWatcher && viewer.getVisibility() == View.VISIBLE);
    }

    /** The customers this customer referred are listed on opening. */
    @Test
    public void listsReferredCustomers() {
        View page = page(openDetail("张丽"), R.id.tv_five, FragmentFenXi.class);
        assertTrue(texts(page.findViewById(R.id.recycler2)).toString(), texts(page.findViewById(R.id.recycler2)).contains("王芳"));
    }

    /** The debts of a customer who owes, and the empty view for one who owes nothing. */
    @Test
    public void showsDebts() {
        View page = page(openDetail("王芳"), R.id.tv_six, FragmentQianKuan.class);
        List<String> debt = texts(row(page.findViewById(R.id.recycler_view), 0));
        assertEquals(List.of(TODAY.minusDays(5) + " 11:00:00", "396.00元", "面部深层清洁", "(优美师:王小美)", "100.00元"), debt);

        assertTrue(texts(page(openDetail("张丽"), R.id.tv_six, FragmentQianKuan.class)).contains("暂无数据"));
    }

    private static int visits(YearMonth month) {
        return (YearMonth.from(TODAY.minusDays(30)).equals(month) ? 1 : 0) + (YearMonth.from(TODAY.minusDays(2)).equals(month) ? 1 : 0);
    }

    private void pickMonth(View page, int picker, YearMonth month) {
        click(page.findViewById(picker));
        pickDate(month.atDay(1));
    }
}

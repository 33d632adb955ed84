package com.lanvatec.ui.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.lanvatec.ui.dialog.DialogTips;
import com.lxj.xpopup.XPopup;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

/** The customer screens nothing opens (stored-value card records, project, card and visit lists) and the tips popup. */
public class DetailExtrasTest extends DetailTest {

    /** The stored-value card records: the card bought as a top-up of its value, and the payment made with it. */
    @Test
    public void cardRecordsShowTopUpAndSpending() {
        loggedIn();
        List<String> shown = texts(open(ChuZhiCardRecordDetailsActivity.class, new Intent().putExtra("customerId", "1").putExtra("shopId", "1"))
                .findViewById(com.lanvatec.R.id.recycler_view));
        assertEquals(List.of("储值卡1000元", "消耗: 168.00元", "充值: 1100.00元", "储值卡1000元"), List.of(shown.get(1), shown.get(2), shown.get(4), shown.get(5)));
    }

    /** FragmentCard: the customer's purchases with the uses made and left. */
    @Test
    public void cardPageListsPurchases() {
        assertEquals(List.of("补水保湿护理", "已消耗: 0次", "1次", "肩颈舒缓疗程", "已消耗: 3次", "7次"), withoutDates(texts(hosted(FragmentCard.newInstance("1")))));
    }

    /** FragmentProject: the same purchases for another customer. */
    @Test
    public void projectPageListsPurchases() {
        assertEquals(List.of("面部深层清洁", "已消耗: 1次", "1次"), withoutDates(texts(hosted(FragmentProject.newInstance("2")))));
    }

    /** FragmentJinDian: the customer's visits (consume orders) per month, the latest month first. */
    @Test
    public void visitPageCountsVisitsPerMonth() {
        YearMonth first = YearMonth.from(LocalDate.now().minusDays(2)), second = YearMonth.from(LocalDate.now().minusDays(30));
        List<String> expected = first.equals(second) ? List.of(first.toString(), "到店次数", "2")
                : List.of(first.toString(), "到店次数", "1", second.toString(), "到店次数", "1");
        assertEquals(expected, texts(hosted(FragmentJinDian.newInstance("1"))));
    }

    /** DialogTips: shows its message; 取消 closes it, 确定 closes it and tells the listener. */
    @Test
    public void tipsPopupConfirms() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<View> confirmed = new ArrayList<>();
        DialogTips tips = new DialogTips(host);
        tips.setTips("确定删除这条记录吗?");
        tips.setOnPopupViewChildClickListener(confirmed::add);
        new XPopup.Builder(host).asCustom(tips).show();
        settle();
        assertEquals(List.of("确定删除这条记录吗?", "取消", "确定"), texts(top()));
        click("取消");
        assertFalse(tips.isShown());
        assertTrue(confirmed.isEmpty());

        tips.show();
        settle();
        click("确定");
        assertFalse(tips.isShown());
        assertEquals(1, confirmed.size());
    }

    /** A page nothing hosts, in a bare activity of its own. */
    private View hosted(Fragment page) {
        loggedIn();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        settle();
        return page.getView();
    }

    private static List<String> withoutDates(List<String> texts) {
        List<String> out = new ArrayList<>(texts);
        out.removeIf(t -> t.matches("\\d{4}-\\d\\d-\\d\\d .*"));
        return out;
    }
}

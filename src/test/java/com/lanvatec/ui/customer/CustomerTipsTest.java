/*
 * Tests a customer's reminders in two places: the one-day reminder screen, reached from a row's
 * message link on the 会员管理 tab, and the detail's 提醒 tab, reached by clicking the row itself. Each
 * test starts from customerTab, picks 张丽's row and edits or deletes reminders through popups found
 * with top(). The reminders and reminder helpers read the rows by their tv_content text.
 * Assertions run against the seeded backend data.
 */
package com.lanvatec.ui.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvatec.AppHarness;
import com.lanvatec.R;
import com.lanvatec.Screen;
import com.lanvatec.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A customer's reminders in CustomerTipsActivity (one day) and in the detail's TipsFragment
 * (all). A tall screen, so the detail's pager below its header has room for more than one row.
 */
@Config(qualifiers = "h1000dp")
public class CustomerTipsTest extends AppHarness {

    /** The 会员管理 tab of the logged-in staff member. */
    private View customerTab() {
        // The login comes first, since the tab lists the logged-in staff member's customers.
        loggedIn();
        HomeActivity home = open(HomeActivity.class);
        // The fragment is looked up only after the bottom-bar click selects its page.
        click(home, R.id.bottom_bar_2_btn);
        return fragment(home.getSupportFragmentManager(), CustomerFragmentTwo.class).getView();
    }

    /** The reminder texts a list shows. */
    private static List<String> reminders(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // The isShown check makes a list that is hidden, or under a hidden parent, count as empty.
        // Rows still attached to it are ignored.
        for (int i = 0; list.isShown() && i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.tv_content);
            // Children without a tv_content view are skipped instead of failing.
            if (content != null) {
                out.add(content.getText().toString());
            }
        }
        return out;
    }

    /**
     * Unlike reminders, this has no visibility check. It searches every attached child and returns
     * the first whose text matches exactly.
     */
    private static View reminder(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.tv_content);
            if (content != null && content.getText().toString().equals(text)) {
                return list.getChildAt(i);
            }
        }
        // The failure message lists the visible texts, to show what was there instead.
        throw new AssertionError("no reminder " + text + " in " + reminders(list));
    }

    /** Today's reminders of a row's customer; one edited, then deleted once the deletion is confirmed. */
    @Test
    public void todaysRemindersEditedAndDeleted() {
        View tab = customerTab();
        click(CustomerListTest.row(tab, "张丽").findViewById(R.id.linear_message));
        Activity tips = next();
        RecyclerView list = tips.findViewById(R.id.recycler_view);
        assertEquals("张丽 的提醒", ((TextView) tips.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(Arrays.asList("提醒到店做肩颈护理"), reminders(list));

        // The edit icon opens a popup, and its et_tips_remark field is overwritten before 修改
        // confirms.
        click(reminder(list, "提醒到店做肩颈护理").findViewById(R.id.iv_edit));
        ((EditText) top().findViewById(R.id.et_tips_remark)).setText("改约周六下午到店");
        click("修改");
        // Equality with a one-element list shows that the edit replaced the reminder rather than
        // adding a second one.
        assertEquals(Arrays.asList("改约周六下午到店"), reminders(list));

        click(reminder(list, "改约周六下午到店").findViewById(R.id.iv_delete));
        // Deleting asks for confirmation first. 取消 leaves the list unchanged, and only 确定 removes
        // the row.
        assertTrue(Screen.texts().contains("是否删除此提醒"));
        click("取消");
        assertEquals(Arrays.asList("改约周六下午到店"), reminders(list));
        click(reminder(list, "改约周六下午到店").findViewById(R.id.iv_delete));
        click("确定");
        assertEquals(Collections.emptyList(), reminders(list));
    }

    /** The detail's 提醒 tab lists every reminder of the customer, past ones too; edit and delete reload it. */
    @Test
    public void detailTabListsEditsAndDeletesReminders() {
        View tab = customerTab();
        click(CustomerListTest.row(tab, "张丽"));
        Activity detail = next();
        // tv_two selects the 提醒 tab. TipsFragment is looked up after that click.
        click(detail, R.id.tv_two);
        RecyclerView list = fragment(((FragmentActivity) detail).getSupportFragmentManager(), TipsFragment.class).getView().findViewById(R.id.recycler_view);
        // Unlike the one-day screen, this lists the past reminder too, 生日礼品准备 first.
        assertEquals(Arrays.asList("生日礼品准备", "提醒到店做肩颈护理"), reminders(list));

        click(reminder(list, "生日礼品准备").findViewById(R.id.iv_edit));
        ((EditText) top().findViewById(R.id.et_tips_remark)).setText("生日礼品已备好");
        click("修改");
        assertEquals("提醒修改成功", toast());
        // Only presence is checked, so where the edited row lands after the reload is not pinned.
        assertTrue(reminders(list).contains("生日礼品已备好"));

        click(reminder(list, "提醒到店做肩颈护理").findViewById(R.id.iv_delete));
        click("确定");
        assertEquals("提醒已删除", toast());
        assertEquals(Arrays.asList("生日礼品已备好"), reminders(list));
    }
}

/*
 * Tests of the trial-customer list screen and of TiYanKeFragment, driven by taps and typed text
 * and checked through the rows, counts, toasts, dialogs and started intents they produce. column
 * and row read the rows of the first recycler_view under a given view by a child view id, and the
 * tests use them to check a list or pick a row by its text. Each test logs in before it opens its
 * screen. The fragment tests open the fragment inside Host, an activity defined here that adds it.
 * The h1000dp qualifier gives a tall screen, so more rows of a list are laid out as children.
 */
package com.lanvatec.ui.tiyanke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvatec.AppHarness;
import com.lanvatec.R;
import com.lanvatec.Screen;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.ui.customer.MeiChengJiaoFragment;
import com.lanvatec.ui.customer.MeiYouChengJiaoYuanYinActivity;
import com.lanvatec.ui.customer.TiYanCustomerActivityDetails;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The trial customers (体验客), their no-deal reasons, and calling one of them. */
@Config(qualifiers = "h1000dp")
public class TiYanKeTest extends AppHarness {

    /** The texts of the views with this id in the rows of a list. */
    static List<String> column(View screen, int id) {
        // Only the first recycler_view under the given view is read, which is why the detail tab's
        // own view is passed in rather than the whole window.
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        List<String> out = new ArrayList<>();
        // A list that is not shown gives an empty result instead of its old rows. Only rows laid
        // out as children are read, and rows without a view of this id are skipped.
        for (int i = 0; list.isShown() && i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(id);
            if (tv != null) {
                out.add(tv.getText().toString());
            }
        }
        return out;
    }

    /**
     * Unlike column, this does not check that the list is shown. The first row whose view shows
     * exactly the text is returned, and a failure lists that column's texts.
     */
    static View row(View screen, int id, String text) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(id);
            if (tv != null && tv.getText().toString().equals(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + column(screen, id));
    }

    /** The trial list with its count, the two filters (an empty one refused) and the reset. */
    @Test
    public void trialCustomersFilteredAndReset() {
        loggedIn();
        TiYanKeActivity trial = open(TiYanKeActivity.class);
        View screen = trial.getWindow().getDecorView();
        assertEquals("客户2人", text(screen, R.id.tv1));
        assertEquals(Arrays.asList("刘洋", "赵敏"), column(screen, R.id.tv_name));

        click(trial, R.id.tv2);
        // Confirming with no option picked is refused with a toast, and the dialog stays open for
        // the pick that follows.
        click("确定");
        assertEquals("请选择会员来源类型", toast());
        click("未体验(2人)");
        click("确定");
        // The label shows the option with a full-width opening parenthesis, not exactly the text
        // that was tapped.
        assertEquals("未体验（2人)", text(screen, R.id.tv2));
        assertEquals(Arrays.asList("刘洋", "赵敏"), column(screen, R.id.tv_name));

        click(trial, R.id.tv3);
        click("转介绍(0人)");
        click("确定");
        assertEquals("转介绍（0人)", text(screen, R.id.tv3));
        // A filter with zero matches shows 暂无数据.
        assertTrue(Screen.texts().contains("暂无数据"));

        // tv4 resets the source label to 来源 and brings both customers back.
        click(trial, R.id.tv4);
        assertEquals("来源", text(screen, R.id.tv3));
        assertEquals(Arrays.asList("刘洋", "赵敏"), column(screen, R.id.tv_name));
    }

    /**
     * A no-deal reason added from a row's menu (an empty one refused) shows in the row and in
     * the detail's 未成交 tab, where it is edited and, after the confirmation, deleted.
     */
    @Test
    public void noDealReasonAddedEditedAndDeleted() {
        loggedIn();
        TiYanKeActivity trial = open(TiYanKeActivity.class);
        View screen = trial.getWindow().getDecorView();
        // The follow-up button of 刘洋's row opens a menu, and its 未成交原因 item starts the reason
        // screen for that customer.
        click(row(screen, R.id.tv_name, "刘洋").findViewById(R.id.iv_genjin));
        click("未成交原因");
        MeiYouChengJiaoYuanYinActivity reason = (MeiYouChengJiaoYuanYinActivity) next();
        assertEquals("刘洋", ((TextView) reason.findViewById(R.id.tv_customer)).getText().toString());
        click(reason, R.id.linear_add);
        assertEquals("请添加未成交原因", toast());
        type(reason, R.id.et, "想等店庆活动再办卡");
        click(reason, R.id.linear_add);
        // Adding a non-empty reason finishes the reason screen, and the reason then shows on the
        // list screen.
        assertTrue(reason.isFinishing());
        assertTrue(Screen.texts().contains("想等店庆活动再办卡"));

        click(row(screen, R.id.tv_name, "刘洋"));
        TiYanCustomerActivityDetails detail = (TiYanCustomerActivityDetails) next();
        click(detail, R.id.tv_two);
        assertEquals("0.00元", text(detail.getWindow().getDecorView(), R.id.tv_balance));
        click(detail, R.id.tv_four);
        View tab = fragment(((FragmentActivity) detail).getSupportFragmentManager(), MeiChengJiaoFragment.class).getView();
        // The added reason is listed above the reason the customer already had.
        assertEquals(Arrays.asList("想等店庆活动再办卡", "觉得价格偏高,想再比较一下"), column(tab, R.id.tv_content));

        click(row(tab, R.id.tv_content, "想等店庆活动再办卡").findViewById(R.id.iv_edit));
        ((EditText) top().findViewById(R.id.et_cause_remark)).setText("店庆活动时再来办卡");
        click("修改");
        // After 修改 the tab shows the new text in the same position.
        assertEquals("修改成功", toast());
        assertEquals(Arrays.asList("店庆活动时再来办卡", "觉得价格偏高,想再比较一下"), column(tab, R.id.tv_content));

        // Deleting asks for confirmation first; after 确定 only the edited reason remains.
        click(row(tab, R.id.tv_content, "觉得价格偏高,想再比较一下").findViewById(R.id.iv_delete));
        assertTrue(Screen.texts().contains("是否删除此未成交原因"));
        click("确定");
        assertEquals("删除成功", toast());
        assertEquals(Arrays.asList("店庆活动时再来办卡"), column(tab, R.id.tv_content));
    }

    /** Calling from a row copies the number and, once confirmed, dials it; a customer without a phone is refused. */
    @Test
    public void callFromRow() {
        loggedIn();
        // The call permission is granted before the screen opens, so that confirming can start the
        // call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        TiYanKeActivity trial = open(TiYanKeActivity.class);
        View screen = trial.getWindow().getDecorView();
        ClipboardManager clipboard = (ClipboardManager) trial.getSystemService(Context.CLIPBOARD_SERVICE);

        // 赵敏 has no phone number, so the tap ends in a toast.
        click(row(screen, R.id.tv_name, "赵敏").findViewById(R.id.iv_phone));
        assertEquals("该顾客暂无电话信息", toast());

        click(row(screen, R.id.tv_name, "刘洋").findViewById(R.id.iv_phone));
        // The number is already on the clipboard before the call is confirmed.
        assertEquals("13900000004", clipboard.getText().toString());
        assertTrue(Screen.texts().contains("确认呼叫？"));
        click("确认");
        // Confirming starts ACTION_CALL with a tel: URI for the same number.
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000004", call.getDataString());
    }

    /** The bare host TiYanKeFragment is shown in: no screen of the app hosts it. */
    public static class Host extends BaseActivity {
        @Override
        public int getLayoutResId() {
            return R.layout.item_dialog_one;
        }

        @Override
        public void init() {
            // commitNow runs the transaction at once instead of queuing it, so the fragment is in
            // place while the host is being set up.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TiYanKeFragment()).commitNow();
        }

        /**
         * The host fetches nothing and its result callbacks do nothing, so the customers shown
         * come from the fragment.
         */
        @Override
        public void loadData() {
        }

        @Override
        public boolean isImmersionBarEnabled() {
            return false;
        }

        @Override
        public boolean isSupportSwipeBack() {
            return false;
        }

        @Override
        protected void onSuccess(int what, InfoResult result) {
        }

        @Override
        protected void onFail(int what, InfoResult result) {
        }
    }

    /** TiYanKeFragment, which nothing in the app creates: every trial customer with the count and the no-deal reasons. */
    @Test
    public void fragmentListsTrialCustomers() {
        loggedIn();
        Host host = open(Host.class);
        View screen = host.getWindow().getDecorView();
        // Inside Host the fragment shows the same count and the same two customers as the
        // activity, along with a no-deal reason.
        assertEquals("客户2人", text(screen, R.id.tv1));
        assertEquals(Arrays.asList("刘洋", "赵敏"), column(screen, R.id.tv_name));
        assertTrue(Screen.texts().contains("觉得价格偏高,想再比较一下"));
    }

    /** TiYanKeFragment: a picked experience count filters the list. */
    @Test
    public void fragmentFiltersByExperienceCount() {
        loggedIn();
        Host host = open(Host.class);
        View screen = host.getWindow().getDecorView();
        click(host, R.id.tv2);
        click("体验1-2次(0人)");
        click("确定");
        // Here the label drops the option's "(0人)" count, unlike the activity's filter labels, and
        // the count label falls to 0.
        assertEquals("体验1-2次", text(screen, R.id.tv2));
        assertEquals("客户0人", text(screen, R.id.tv1));
    }
}

package com.lanvatec.ui.home;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lanvatec.AppDroid;
import com.lanvatec.AppHarness;
import com.lanvatec.R;
import com.lanvatec.Screen;
import com.lanvatec.utils.Constants;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** The cashier, from the scan of a customer's payment code to the signed consume order; and the pay-QR screen nothing starts. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CashierTest extends AppHarness {
    /** The seeded customer 张丽's payment code. */
    private static final String PAY_CODE = "{\"openId\":\"oStaffCustomer001\",\"payCode\":\"PAY-0001-8842\"}";

    /** Home's 扫码, camera and storage granted, the code read; what 张丽 bought, counts, technicians and an add-on, then settle. */
    @Test
    public void scanListsWhatTheCustomerBoughtAndSettlesPickedCountsAndAddOns() throws Exception {
        XiaoFeiSelectActivity select = scan(PAY_CODE);
        shows(select, "肩颈舒缓疗程", "剩余：7次", "补水保湿护理", "剩余：1次");
        click(select, R.id.tv_sure);
        assertNull("settle is off until something is counted", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        View once = row(select, R.id.recyclerOne, "补水保湿护理");
        click(once.findViewById(R.id.tv_jia));
        click(once.findViewById(R.id.tv_jia));
        assertEquals("只剩余1次", toast());
        assertEquals("1", ((TextView) once.findViewById(R.id.tv_result)).getText().toString());
        click(once.findViewById(R.id.select_jishi));
        click("李技师");
        assertEquals("李技师", ((TextView) row(select, R.id.recyclerOne, "补水保湿护理").findViewById(R.id.tv_name)).getText().toString());

        click(select, R.id.btn);
        Activity addOns = next();
        click(addOns, R.id.tv_sure);
        assertEquals("请选择加购项目", toast());
        click(row(addOns, R.id.recycler_view, "面部深层清洁").findViewById(R.id.tv_jia));
        click(addOns, R.id.tv_sure);
        View addOn = row(select, R.id.recyclerTwo, "面部深层清洁");
        shows(addOn, "选择优美师");
        click(select, R.id.tv_sure);
        assertEquals("请为加购项目完善信息", toast());
        editUses(select, "0");
        assertEquals("请输入有效次数", toast());
        editUses(select, "3");
        click(row(select, R.id.recyclerTwo, "面部深层清洁").findViewById(R.id.select_jishi_jiagou));
        click("王小美");
        shows(row(select, R.id.recyclerTwo, "面部深层清洁"), "王小美", "使用次数：3");

        click(select, R.id.tv_sure);
        Activity confirm = next();
        assertEquals(XiaoFeiQueRenActivity.class, confirm.getClass());
        shows(confirm, "补水保湿护理", "李技师", "x 1", "面部深层清洁", "使用次数：3", "¥198.0");
        assertFalse("an uncounted row is not carried", texts(confirm).contains("肩颈舒缓疗程"));
    }

    /** The add-on paid from 张丽's stored-value card; a wrong sum refused; the order then in her tabs and in Home's performance. */
    @Test
    public void buyOrderPaysTheAddOnsWithTheRightSum() throws Exception {
        XiaoFeiSelectActivity select = scan(PAY_CODE);
        Activity pay = settleAddOn(select);

        click(pay, R.id.btn);
        assertEquals("请选择相关支付", toast());
        click(pay, R.id.linear_two);
        click(row(pay, R.id.recycler_pay2, "储值卡1000元").findViewById(R.id.linear_lay_two));
        amount(pay, "100");
        click(pay, R.id.btn);
        assertEquals("请输入正确的支付金额", toast());
        amount(pay, "198");
        click(pay, R.id.btn);
        assertTrue(Screen.texts().contains("将为张丽添加消费"));
        click("确定");
        Activity consume = next();
        assertEquals(XiaoHaoQueRenActivity.class, consume.getClass());
        shows(consume, "面部深层清洁");

        HomeActivity home = open(HomeActivity.class);
        shows(home, "总业绩:  3941.00元");
        Activity details = customer("张丽");
        shows(details, "734.00元");
        click(details, R.id.tv_three);
        shows(page(details), "购买：", "面部深层清洁");
        click(details, R.id.tv_four);
        shows(page(details), "734.00元", "面部深层清洁", "总次数: 3次", "已消耗: 0次");
    }

    /** A remark typed and then deleted is not sent, and the paid confirm screen closes so back can't post the order again. */
    @Test
    public void buyOrderSendsNoDeletedRemarkAndClosesItsConfirmScreen() throws Exception {
        XiaoFeiSelectActivity select = scan(PAY_CODE);
        Activity pay = settleAddOn(select);
        EditText remark = pay.findViewById(R.id.et_remark);
        remark.setText("老客户");
        remark.setText("");
        payFromCard(pay);
        assertEquals(XiaoHaoQueRenActivity.class, next().getClass());
        assertTrue("the paid confirm screen closes", pay.isFinishing());
        List<JsonObject> orders = BACKEND.table("orders");
        assertEquals("", orders.get(orders.size() - 1).get("remark").getAsString());
    }

    /** Signing the consume order leaves the add-on picked on the select screen below, so settling there still carries it. */
    @Test
    public void signingLeavesTheAddOnPickedOnTheSelectScreen() throws Exception {
        XiaoFeiSelectActivity select = scan(PAY_CODE);
        Activity pay = settleAddOn(select);
        payFromCard(pay);
        Activity consume = next();
        signOn(consume);
        click(consume, R.id.linear_back);
        click(select, R.id.tv_sure);
        shows(next(), "面部深层清洁", "使用次数：3");
    }

    /** The consume-success countdown opens Home once and closes, so it doesn't open Home again every second. */
    @Test
    public void consumeSuccessCountdownOpensHomeAndCloses() {
        loggedIn();
        Activity done = open(ShouXiaoHaoChengGongActivity.class);
        await(HomeActivity.class);
        assertTrue(done.isFinishing());
    }

    /** A consume-only settle, signed on the pad (unsigned: "请签名"), the signature stored and shown as the voucher, the uses spent; back to Home. */
    @Test
    public void consumeOrderIsSignedAndUsesUpTheCounts() throws Exception {
        XiaoFeiSelectActivity select = scan(PAY_CODE);
        View course = row(select, R.id.recyclerOne, "肩颈舒缓疗程");
        click(course.findViewById(R.id.tv_jia));
        click(course.findViewById(R.id.tv_jia));
        click(select, R.id.tv_sure);
        Activity consume = next();
        shows(consume, "肩颈舒缓疗程", "x 2");

        click(consume, R.id.btn);
        assertEquals("请签名", toast());
        click(consume, R.id.linear);
        Activity pad = next();
        click(pad, R.id.btn_ok);
        assertEquals("请签名", toast());
        sign(pad.findViewById(R.id.linePathView));
        click(pad, R.id.btn_ok);
        waitFor("the signature saved", pad::isFinishing);
        assertNotNull("the signature is shown", ((XiaoHaoQueRenActivity) consume).iv.getDrawable());
        click(consume, R.id.btn);
        waitFor("the order stored", () -> "消耗成功".equals(toast()));
        assertTrue(new File(System.getProperty("staff.oss.dir"), "ymgd/bossImage/photo_image.jpg").isFile());

        Activity done = next();
        assertEquals(ShouXiaoHaoChengGongActivity.class, done.getClass());
        Activity home = await(HomeActivity.class);
        gone(done);
        shows(home, "总手工量:  5次");
        Activity details = customer("张丽");
        click(details, R.id.tv_three);
        shows(page(details), "消耗：", "肩颈舒缓疗程");
        click(((RecyclerView) page(details).findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.tv2));
        assertNotNull("the signed voucher shows", ((ImageView) next().findViewById(R.id.image)).getDrawable());
        click(details, R.id.tv_four);
        shows(scrolledDown(page(details)), "肩颈舒缓疗程", "总次数: 10次", "已消耗: 5次");
    }

    /** The scanner: a code that is no payment code stays on the scanner; a payment code the shop doesn't know is refused with its reason. */
    @Test
    public void scanOfAForeignOrUnknownCodeSaysWhy() throws Exception {
        loggedIn();
        code("https://example.com/poster");
        open(ScanActivityTwo.class);
        assertEquals("无法识别的二维码", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        code("{\"openId\":\"oStaffCustomer001\",\"payCode\":\"PAY-0001-0000\"}");
        open(ScanActivityTwo.class);
        Activity select = next();
        assertEquals("无效的付款码", toast());
        assertEquals(0, ((RecyclerView) select.findViewById(R.id.recyclerOne)).getChildCount());
    }

    /** When another till used up the last use since the scan: the order is refused with the reason and the screen stays. */
    @Test
    public void consumeOrderIsRefusedPastTheUsesLeft() throws Exception {
        XiaoFeiSelectActivity select = scan(PAY_CODE);
        click(row(select, R.id.recyclerOne, "补水保湿护理").findViewById(R.id.tv_jia));
        click(select, R.id.tv_sure);
        Activity consume = next();
        signOn(consume);

        HttpURLConnection other = (HttpURLConnection) new URL(Constants.submitExpendOrder).openConnection();
        other.setRequestProperty(Constants.TOKEN, AppDroid.getInstance().getUserInfo().getToken());
        other.setDoOutput(true);
        other.getOutputStream().write("{\"shopId\":\"1\",\"customerId\":1,\"expenseList\":[{\"useNum\":1,\"commodityId\":\"2\",\"personnelId\":\"2\"}]}"
                .getBytes(StandardCharsets.UTF_8));
        assertTrue(new String(other.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("消耗成功"));

        click(consume, R.id.btn);
        waitFor("the refusal", () -> "补水保湿护理只剩余0次".equals(toast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** ShouMoneyActivity, started with the extras it reads: the paid order found, the success countdown, then the consume step. */
    @Test
    public void payQrScreenSeesThePaidOrderAndGoesOnToConsume() {
        loggedIn();
        Intent intent = new Intent().putExtra("orderId", "1").putExtra("qrPath", "").putExtra("customerId", "1");
        Activity qr = open(ShouMoneyActivity.class, intent);
        Activity paid = await(ShouMoneyChengGongActivity.class);
        gone(qr);
        Activity consume = await(XiaoHaoQueRenActivity.class);
        gone(paid);
        assertEquals(1, consume.getIntent().getIntExtra("customerId", 0));
    }

    /** Logs in, taps Home's 扫码, grants the permissions asked for, and lets the scanner read the code. */
    private XiaoFeiSelectActivity scan(String code) throws Exception {
        code(code);
        loggedIn();
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.scan);
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        settle();
        next();
        XiaoFeiSelectActivity select = (XiaoFeiSelectActivity) next();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the permission prompt's intent
        }
        return select;
    }

    /** Puts a QR code of the text before the scanner (the image its stand-in reads). */
    private static void code(String code) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap image = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File png = File.createTempFile("cashier-code", ".png", new File("target"));
        png.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(png)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("staff.scan.image", png.getAbsolutePath());
    }

    /** Waits, in real time (these screens tick on a timer thread), until the screen is started, and starts it. */
    private Activity await(Class<? extends Activity> screen) {
        waitFor(screen.getSimpleName(), () -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return started != null && started.getComponent() != null && started.getComponent().getClassName().equals(screen.getName());
        });
        return next();
    }

    /** Destroys a screen that finished or was cleared off the task, as the system does; its timer stops. */
    private static void gone(Activity screen) {
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
    }

    /** Adds 面部深层清洁 with 3 uses and 王小美 as an add-on on the select screen, settles, and returns the pay screen. */
    private Activity settleAddOn(XiaoFeiSelectActivity select) {
        click(select, R.id.btn);
        Activity addOns = next();
        click(row(addOns, R.id.recycler_view, "面部深层清洁").findViewById(R.id.tv_jia));
        click(addOns, R.id.tv_sure);
        editUses(select, "3");
        click(row(select, R.id.recyclerTwo, "面部深层清洁").findViewById(R.id.select_jishi_jiagou));
        click("王小美");
        click(select, R.id.tv_sure);
        return next();
    }

    /** Pays the 198 on the pay screen from 张丽's 储值卡1000元 and confirms. */
    private void payFromCard(Activity pay) {
        click(pay, R.id.linear_two);
        click(row(pay, R.id.recycler_pay2, "储值卡1000元").findViewById(R.id.linear_lay_two));
        amount(pay, "198");
        click(pay, R.id.btn);
        click("确定");
    }

    /** Opens the signature pad from the consume screen, signs and saves. */
    private void signOn(Activity consume) {
        click(consume, R.id.linear);
        Activity pad = next();
        sign(pad.findViewById(R.id.linePathView));
        click(pad, R.id.btn_ok);
        waitFor("the signature saved", pad::isFinishing);
    }

    /** Sets the uses of the first add-on row in its edit dialog. */
    private void editUses(Activity select, String uses) {
        click(row(select, R.id.recyclerTwo, "面部深层清洁").findViewById(R.id.iv_xiugai));
        View dialog = Screen.find("取消").getRootView();
        ((EditText) dialog.findViewById(R.id.et_count)).setText(uses);
        click(dialog.findViewById(R.id.tv_ok));
    }

    /** Types the amount of the payment row that is picked. */
    private static void amount(Activity pay, String price) {
        RecyclerView list = pay.findViewById(R.id.recycler_pay2);
        ((EditText) list.getChildAt(0).findViewById(R.id.et_price)).setText(price);
    }

    /** A stroke across the signature pad. */
    private static void sign(View pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40, 40, 0));
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 40 + 20 * i, 40 + 10 * i, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 240, 140, 0));
    }

    /** The customer's detail screen, opened from her row in the 会员管理 tab. */
    private Activity customer(String name) {
        click("会员管理");
        click(name);
        return next();
    }

    /** Fails unless the view shows each of the texts. */
    private static void shows(Object screen, String... expected) {
        List<String> shown = screen instanceof Activity ? texts((Activity) screen) : texts((View) screen);
        assertTrue(shown.toString(), shown.containsAll(asList(expected)));
    }

    /** The row of a list that shows the text. */
    private static View row(Activity activity, int list, String text) {
        RecyclerView rows = activity.findViewById(list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + " in " + texts(rows));
    }

    /** The page of the customer's details that its pager shows. */
    private static View page(Activity details) {
        ViewPager pager = details.findViewById(R.id.viewPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** Scrolls the list on the view to its end, as a user does to see the rows below. */
    private View scrolledDown(View view) {
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).scrollToPosition(((RecyclerView) view).getAdapter().getItemCount() - 1);
            settle();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            scrolledDown(((ViewGroup) view).getChildAt(i));
        }
        return view;
    }
}

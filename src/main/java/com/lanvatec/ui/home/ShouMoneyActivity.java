/*
 * Shows a payment QR image and polls the order until it is approved, giving up after a fixed
 * number of polls. A java.util.Timer fires every 5 seconds and posts message 100 to a Handler. The
 * Handler counts the tick and either closes the screen or calls loadData again. When a reply shows
 * approveStatus 1, it opens ShouMoneyChengGongActivity and closes. onDestroy cancels the timer and
 * clears pending messages so no tick arrives after the screen is gone.
 */
package com.lanvatec.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvatec.R;
import com.lanvatec.bean.home.Order;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.okhttp.OkEntityRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.utils.Constants;

import java.util.Timer;
import java.util.TimerTask;

public class ShouMoneyActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.linear_add)
    LinearLayout linearAdd;

    @BindView(R.id.linear_back)
    LinearLayout linearBack;

    @BindView(R.id.iv)
    SimpleDraweeView iv;

    private String orderId;
    private String qrPath = "";

    /**
     * count starts at 1 and goes up before each check, so the ninth tick, at about 40 seconds,
     * closes the screen.
     */
    private int countSize = 10;

    private int count = 1;

    private String customerId = "";

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .navigationBarColor(R.color.statebar)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.shou_money;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }


    @Override
    public void init() {
        orderId = super.getIntent().getStringExtra("orderId");
        qrPath = super.getIntent().getStringExtra("qrPath");
        customerId = super.getIntent().getStringExtra("customerId");

        if (!TextUtils.isEmpty(qrPath)) {
            // qrPath is relative and is appended to the picture base address; an empty or null
            // path gives an empty Uri instead.
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + qrPath);
            iv.setImageURI(uri);
        } else {
            Uri uri = Uri.parse("");
            iv.setImageURI(uri);
        }


        // Delay 0 means the first tick fires at once; the rest follow every 5000 ms on the timer's
        // own thread.
        timer.scheduleAtFixedRate(timerTask, 0, 5000);
    }


    @Override
    public void loadData() {
        // The R.id.selectOrder id routes the reply to the matching case in onSuccess.
        OkEntityRequest<Order> request = new OkEntityRequest<>(R.id.selectOrder, Constants.selectOrder, Order.class);
        request.addParams("orderId", orderId);
        request.setHeader(true);
        requestOkhttpEntity(request);
    }

    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
        }
    }


    @Override
    protected void onSuccess(int what, InfoResult t) {
        switch (what) {
            case R.id.selectOrder:
                Order order = (Order) t.getT();
                if (order != null) {
                    // Any other status, or a null order, leaves polling running until the next
                    // tick.
                    if (order.getApproveStatus() == 1) {
                        Intent intent = new Intent(this, ShouMoneyChengGongActivity.class);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("qrPath", orderId);
                        intent.putExtra("customerId", customerId);
                        startActivity(intent);
                        // Closing here leads to onDestroy, which stops the timer so polling ends.
                        finish();
                    }
                }
                break;
        }
    }


    @Override
    protected void onFail(int what, InfoResult t) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both steps are needed: cancel stops future ticks, and removing messages drops any tick
        // already queued, so loadData or finish cannot run after destroy.
        stopLoopViewPager();
        handler.removeCallbacksAndMessages(null);
    }

    private void stopLoopViewPager() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            // Nulling the fields makes a second call skip both blocks.
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * This Handler is created with the activity on the main thread, so loadData and finish run on
     * the UI thread even though the ticks come from the timer thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    count++;
                    // count rises by exactly one per tick, so the equality check is always
                    // reached.
                    if (count == countSize) {
                        finish();
                    } else {
                        loadData();
                    }
                    break;
            }
        }
    };
    private java.util.Timer timer = new java.util.Timer();
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            // A new Message each tick, because a sent Message cannot be reused while it is queued.
            Message message = new Message();
            message.what = 100;
            handler.sendMessage(message);
        }
    };


    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
}

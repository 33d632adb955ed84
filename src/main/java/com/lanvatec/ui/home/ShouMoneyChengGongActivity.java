/*
 * Shows a short countdown after a successful payment, then opens XiaoHaoQueRenActivity. A Timer
 * ticks every second from the start and posts message 100 to a Handler on the main thread. The
 * Handler lowers count and shows it, and when it falls below 1 it starts the next screen with
 * customerId and shopId, then closes. onDestroy cancels the timer and clears queued messages, so
 * no tick runs after the screen closes.
 */
package com.lanvatec.ui.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;

import java.util.Timer;
import java.util.TimerTask;

public class ShouMoneyChengGongActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.linear_add)
    LinearLayout linearAdd;

    @BindView(R.id.linear_back)
    LinearLayout linearBack;

    @BindView(R.id.tv_show)
    TextView tvShow;

    private String orderId;
    private String qrPath = "";

    private UserInfo userInfo;

    /**
     * Ticks come at 0, 1, 2 and 3 seconds and show 4, 3, 2 and 1; the tick at 4 seconds takes
     * count to 0 and moves on.
     */
    private int count = 5;

    private String customerId = "";

    private String shopId = "";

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
        return R.layout.shou_money_chenggong;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }


    @Override
    public void init() {
        userInfo= AppDroid.getInstance().getUserInfo();
        // userInfo must be non-null here; shopId is read once and later passed to
        // XiaoHaoQueRenActivity.
        shopId=userInfo.getShopId();
        orderId = super.getIntent().getStringExtra("orderId");
        // orderId and qrPath are read, but only customerId and shopId go on to the next screen.
        qrPath = super.getIntent().getStringExtra("qrPath");
        customerId = super.getIntent().getStringExtra("customerId");

        // Delay 0 makes the first decrement happen at once, so the layout's own text in tvShow is
        // seen only briefly.
        timer.scheduleAtFixedRate(timerTask, 0, 1000);
    }


    @Override
    public void loadData() {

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

    }


    @Override
    protected void onFail(int what, InfoResult t) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopLoopViewPager();
        // Removing queued messages stops a tick already posted from starting the next screen a
        // second time after finish.
        handler.removeCallbacksAndMessages(null);
    }

    private void stopLoopViewPager() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * Created on the main thread, so updating tvShow and starting the next activity run on the UI
     * thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    count--;
                    // The text is built by string concatenation because setText with a bare int
                    // would treat it as a resource id.
                    if (count >= 1) {
                        tvShow.setText("" + count );
                    } else {
                        Intent intent =new Intent(ShouMoneyChengGongActivity.this,XiaoHaoQueRenActivity.class);
                        intent.putExtra("customerId",Integer.parseInt(customerId));
                        intent.putExtra("shopId",shopId);
                        startActivity(intent);
                        // finish leads to onDestroy, which stops the timer so the countdown ends.
                        finish();
                    }
                    break;
            }
        }
    };
    private java.util.Timer timer = new java.util.Timer();
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            // The TimerTask runs on the timer thread, so it only posts a message and leaves all
            // view work to the handler.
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

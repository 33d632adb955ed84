/*
 * Runs a five-step countdown on a screen and then sends the user to HomeActivity. A Timer thread
 * fires once per second and posts message 100 to a Handler. The Handler lowers the shared count on
 * the main thread, shows it in tvShow and, once it reaches zero, starts HomeActivity. onDestroy
 * cancels the timer and drops queued messages so no tick acts on a destroyed screen.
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
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;

import java.util.Timer;
import java.util.TimerTask;

public class ShouXiaoHaoChengGongActivity extends BaseActivity {
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private String qrPath = "";
    private String orderId;
    @BindView(R.id.tv_show)
    TextView tvShow;

    /**
     * Seconds left. The first tick fires at once (delay 0), so the label reads 4, 3, 2, 1, and on
     * the fifth tick count hits 0 and navigation starts, about four seconds after init.
     */
    private int count = 5;
    /**
     * Built during activity construction on the main thread, so handleMessage runs on the main
     * looper; that is why timer ticks come through here before they touch tvShow.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    count--;
                    // Values 1 and up are shown as plain text; 0 or below takes the navigation
                    // branch instead.
                    if (count >= 1) {
                        tvShow.setText(count + "");
                    } else {
                        Intent intent = new Intent(ShouXiaoHaoChengGongActivity.this, HomeActivity.class);
                        // CLEAR_TOP together with SINGLE_TOP reuses a HomeActivity already in the
                        // task, finishes any activities above it, and delivers this intent to that
                        // instance rather than creating a new one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        stopLoopViewPager();
                        removeCallbacksAndMessages(null);
                        startActivity(intent);
                        AppDroid.getInstance().finishActivity(ShouXiaoHaoChengGongActivity.this);
                    }
                    break;
            }
        }
    };
    private Timer timer = new Timer();
    /**
     * Runs on the Timer's background thread, so it only posts a message and never touches views
     * directly.
     */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 100;
            handler.sendMessage(message);
        }
    };

    @Override
    protected void initImmersionBar() {
        //重写父类方法 keyboardEnable()为true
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
        return R.layout.shou_xiaohao_chenggong;
    }

    @Override
    public void init() {
        // Ticks once per second to drive the countdown
        timer.scheduleAtFixedRate(timerTask, 0, 1000);
    }

    @Override
    public void loadData() {

    }

    /**
     * Only the back row is bound; it asks AppDroid's instance to finish this activity.
     */
    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                AppDroid.getInstance().finishActivity(this);
                break;
        }

    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void onSuccess(int what, InfoResult t) {

    }

    @Override
    protected void onFail(int what, InfoResult t) {

    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopLoopViewPager();
        // Runs after the timer is cancelled, so a tick already in the queue cannot update tvShow
        // or start HomeActivity after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Null checks make a second call harmless. A cancelled Timer cannot be scheduled again, so
     * init must not run after this point.
     */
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
}

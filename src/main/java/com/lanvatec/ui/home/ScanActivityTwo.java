/*
 * Reads a customer's payment QR code for checkout. The code's text is a JSON payModelBean; its
 * openId and payCode go to XiaoFeiSelectActivity, which lists what that customer can consume, and
 * this screen closes. A code without them shows a toast and the scanner stays open.
 */
package com.lanvatec.ui.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.customer.payModelBean;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.utils.GsonUtils;

import me.devilsen.czxing.view.ScanListener;
import me.devilsen.czxing.view.ScanView;

/**
 * The scan view reports each decoded code through ScanListener; init registers this activity as
 * that listener.
 */
public class ScanActivityTwo extends BaseActivity implements ScanListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.scan_view)
    ScanView scanView;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .navigationBarColor(R.color.statebar)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void init() {
        tvTitle.setText("扫一扫");
        // The listener is registered before scanning starts, so the first decoded frame already
        // reaches onScanSuccess.
        scanView.setScanListener(this);
        scanView.startScan();
    }

    @Override
    protected void onDestroy() {
        // Scanning stops and the camera is closed before super.onDestroy, so the camera is
        // released while the scan view still exists.
        scanView.stopScan();
        scanView.closeCamera();
        scanView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onScanSuccess(String result) {
        // The raw code text is parsed with Gson through GsonUtils; any payload that does not fit
        // payModelBean must come back as null or with empty fields for the check below to reject
        // it.
        payModelBean bean = GsonUtils.getInstance().jsonToClass(result, payModelBean.class);
        if (bean == null || TextUtils.isEmpty(bean.getOpenId()) || TextUtils.isEmpty(bean.getPayCode())) {
            showToast("无法识别的二维码");
            // A rejected code does not call startScan again.
            return;
        }
        Intent intent = new Intent(this, XiaoFeiSelectActivity.class);
        intent.putExtra("openId", bean.getOpenId());
        intent.putExtra("payCode", bean.getPayCode());
        switchTo(this, intent, true);
    }

    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                // Back closes through AppDroid.finishActivity; onDestroy then releases the camera.
                AppDroid.getInstance().finishActivity(this);
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_scan_two;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * No request is made on this screen, so both result hooks are left empty.
     */
    @Override
    protected void onSuccess(int what, InfoResult result) {

    }

    @Override
    protected void onFail(int what, InfoResult result) {

    }
}

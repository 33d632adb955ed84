/*
 * Registration screen that requests a verification code for the entered phone number, counts down
 * 60 seconds on the code button, and keeps an agreement checkbox that gates the register button.
 * All taps go through OnClick, which checks the inputs and then shows a toast, sends the code
 * request or finishes. Replies are routed by request id in onSuccess and onFail, and the countdown
 * is cancelled in onDestroy.
 */
package com.lanvatec.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.okhttp.OkSimpleRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.ui.user.views.CountDownTimer;
import com.lanvatec.utils.Constants;

public class RegisterActivity extends BaseActivity {
     @BindView(R.id.linear_back)
     LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.passwors)
    EditText passwors;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.ll_protocol)
    LinearLayout llProtocol;
    @BindView(R.id.register)
    TextView register;
    /**
     * Starts unchecked; the register button only proceeds while this is true.
     */
    private  boolean agree =false;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .navigationBarColor(R.color.statebar)
                .statusBarColor(R.color.white) .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }
    @Override
    public void init() {

    }

    @OnClick({R.id.linear_back, R.id.get_code, R.id.iv_agree, R.id.register, R.id.tv4, R.id.ll_protocol})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                // Removes this activity from the app's tracked activities before finishing it.
                AppDroid.getInstance().finishActivity(this);
                finish();
                break;
            case R.id.get_code:
                // The number is trimmed, so input made only of spaces counts as empty.
                if(TextUtils.isEmpty(phone.getText().toString().trim())){
                    showToast("请输入手机号码");
                }else {
                    // The countdown starts when the request is sent, not when the reply comes
                    // back.
                    timer1.start();
                    getCode.setEnabled(false);
                    OkSimpleRequest request = new OkSimpleRequest<>(R.id.authPhone, Constants.authPhone);
                    request.addParams("phone",phone.getText().toString().trim());
                    request.addParams("type","register");
                    requestOkhttpSimple(request);
                }
                break;
            case R.id.iv_agree:
                // Flips the flag and swaps the drawable so the icon always shows the current
                // state.
                if (agree) {
                    agree = false;
                    ivAgree.setBackgroundResource(R.drawable.select_normal2);
                } else {
                    agree = true;
                    ivAgree.setBackgroundResource(R.drawable.select_press);
                }
                break;
            case R.id.register:
                if (agree) {
                    // Phone is checked before password, so only the first missing field is
                    // reported.
                    if(TextUtils.isEmpty(phone.getText().toString())){
                        showToast("请输入手机号码");
                    }else if (TextUtils.isEmpty(passwors.getText().toString())){
                        showToast("请输入密码");
                    }else {
                        showToast("注册成功");
                        AppDroid.getInstance().finishActivity(this);
                    }
                } else {
                    showToast("请阅读相关协议并勾选");
                }
                break;
            case R.id.tv4:
                startActivity(new Intent(this, UserYinSiActivity.class));
                break;
        }
    }
    /**
     * Runs 60,000 ms in 1,000 ms steps; integer division shows whole seconds, so 59,400 ms
     * remaining displays "59秒".
     */
    CountDownTimer timer1 = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            getCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            getCode.setText("重新获取验证码");
            getCode.setEnabled(true);
        }
    };
    @Override
    protected void onSuccess(int what, InfoResult t) {
        switch (what) {
            // Shows the server's description for the code request whether it succeeded or failed.
            case R.id.authPhone:
                showToast(t.getDesc());
                break;
            // A register reply hides the progress indicator, shows the message and closes the
            // screen.
            case R.id.register:
                hideProgress();
                showToast(t.getDesc());
                finish();
                break;
        }
    }

    @Override
    protected void onFail(int what, InfoResult t) {
        switch (what) {
            case R.id.authPhone:
                showToast(t.getDesc());
                break;
            case R.id.register:
                hideProgress();
                showToast(t.getDesc());
                break;
        }
    }

    @Override
    public void loadData() {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to the code button after the activity is
        // gone.
        timer1.cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up views by id, so it runs after super.onCreate has set the layout.
        ButterKnife.bind(this);
    }
}

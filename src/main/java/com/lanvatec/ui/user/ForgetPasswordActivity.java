/*
 * Password-reset screen: the user enters a phone number, asks the server for a verification code,
 * then submits that code with a new password. Asking for a code disables the get-code button and
 * starts a 60-second countdown, and only the countdown's end enables the button again. The reset
 * request sends the trimmed phone, the code and the new password passed through getMD5. Both
 * server replies come back to onSuccess or onFail keyed by request id, and a successful reset
 * closes the screen. The timer is cancelled in onDestroy so it stops updating the button.
 */
package com.lanvatec.ui.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvatec.R;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.okhttp.OkSimpleRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.ui.user.views.CountDownTimer;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.MD5Utils;

public class ForgetPasswordActivity extends BaseActivity {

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
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.get_code)
    TextView getCode;

    // 获取验证码倒计时：总时长60秒，每秒刷新一次
    CountDownTimer timer1 = new CountDownTimer(1 * 60 * 1000, 1000)
    {
        @Override
        public void onTick(long millisUntilFinished)
        {
            // Integer division truncates, so 59,400 ms left shows as 59 and the last tick shows 1
            // or 0, never a fraction.
            getCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() //计时完毕时触发
        {
            getCode.setText("重新获取验证码");
            // This is the only place the button is enabled again, so after a failed code request
            // the user still waits out the countdown.
            getCode.setEnabled(true);
        }
    };


    @Override
    public int getLayoutResId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void init() {

    }

    @Override
    public void loadData() {

    }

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

    @OnClick({R.id.linear_back, R.id.register, R.id.get_code})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.get_code://获取验证码
                if (TextUtils.isEmpty(phone.getText().toString().trim())) {
                    showToast("请输入手机号码");
                } else {
                    // The button is disabled and the countdown started before the request is sent,
                    // and whatever the server answers, so repeated taps cannot send a second code
                    // request inside the 60 seconds.
                    getCode.setEnabled(false);
                    timer1.start();
                    OkSimpleRequest request = new OkSimpleRequest<>(R.id.authPhone, Constants.authPhone);
                    request.addParams("phone", phone.getText().toString().trim());
                    request.addParams("type", 6);//6找回密码
                    requestOkhttpSimple(request);

                }
                break;
            case R.id.register:
                // Validation runs in field order and stops at the first empty field, so only one
                // hint is shown per tap.
                if (TextUtils.isEmpty(phone.getText().toString())) {
                    showToast("请输入手机号码");
                } else if (TextUtils.isEmpty(code.getText().toString())) {
                    showToast("请输入验证码");
                } else if (TextUtils.isEmpty(passwors.getText().toString().trim())) {
                    showToast("请输入新密码");
                } else {
                    // The progress dialog is shown only for the reset request, and both
                    // updatePassword branches in onSuccess and onFail hide it.
                    showProgress("正在请求...");
                    OkSimpleRequest request = new OkSimpleRequest<>(R.id.updatePassword, Constants.updatePassword);//手机号所存在的用户修改密码
                    request.addParams("phone", phone.getText().toString().trim());
                    request.addParams("password", getMD5(passwors.getText().toString().trim()));
                    request.addParams("authCode", code.getText().toString().trim());//验证码
                    requestOkhttpSimple(request);
                }
                break;
        }
    }

    @Override
    protected void onSuccess(int what, InfoResult t) {
        switch (what) {
            case R.id.authPhone:
                showToast(t.getDesc());
                break;
            case R.id.updatePassword:
                hideProgress();
                showToast(t.getDesc());
                // The screen closes only after a successful reset; on failure it stays open so the
                // user can correct the code or password and submit again.
                finish();
                break;
        }
    }

    @Override
    protected void onFail(int what, InfoResult t) {
        switch (what) {
            case R.id.authPhone:
                // A failed code request only shows the server's message; the countdown keeps
                // running, so the button stays disabled until onFinish.
                showToast(t.getDesc());

                break;
            case R.id.updatePassword:
                hideProgress();
                showToast(t.getDesc());
                break;
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        //是否支持右滑动返回上个页面
        return false;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching getCode after the activity is gone.
        timer1.cancel();
    }

    // md5加密密码
    private String getMD5(String val) {
        // The password is hashed by MD5Utils first, then rotated by getString; the server receives
        // only the rotated hash.
        return getString(MD5Utils.getInstance().toMD5(val));
    }

    // 前两位后置
    private String getString(String val) {
        // Moves the first two characters to the end, for example "abcdef" becomes "cdefab"; a null
        // or empty value gives "".
        if (!TextUtils.isEmpty(val)) {
            String s = val.substring(0, 2);
            return val.substring(2, val.length()) + s;
        } else {
            return "";
        }
    }
}

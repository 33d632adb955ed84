/*
 * Login screen. init() pre-fills the phone and password from a JSON UserInfo cached in MMKV, and
 * OnClick handles login, navigation to registration, password reset and the privacy page, and the
 * agreement checkbox. A login request is sent only after the checkbox has set agree to true and
 * both fields pass validation; the password goes out as an MD5 digest with its first two
 * characters rotated to the end. The reply comes back through onSuccess or onFail, matched on
 * R.id.login. On success the user is cached again under the same MMKV key, handed to AppDroid, and
 * the screen switches to HomeActivity.
 */
package com.lanvatec.ui.user;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mmkv.MMKV;
import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.okhttp.OkEntityRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.ui.home.HomeActivity;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.GsonUtils;
import com.lanvatec.utils.MD5Utils;
import com.lanvatec.utils.ShareUtils;
import com.lanvatec.utils.SpUtil;
import com.lanvatec.utils.screen.ScreenUtil;

public class UserLoginActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.ll_register)
    LinearLayout llRegister;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    /**
     * Trimmed input of the last login tap; assigned only inside OnClick.
     */
    private String account;
    private String password;
    @BindView(R.id.ll_protocol)
    LinearLayout llProtocol;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.tv4)
    TextView tv4;
    private UserInfo userInfo;
    private Dialog dialogOne;
    private ImageView imageView;
    private TextView tv1, tv2;
    /**
     * Default MMKV store. init() reads and onSuccess writes the same key, so a successful login
     * pre-fills the form the next time this screen opens.
     */
    private MMKV kv = MMKV.defaultMMKV();
    /**
     * Read from the launching Intent, 0 when absent. onKeyDown exits the whole client only when it
     * is 2 or 3.
     */
    private int flag;
    /**
     * Starts false each time the activity is created and changes only through the iv_agree toggle;
     * no stored consent flag is read into it here.
     */
    private boolean agree = false;
    private Dialog dialog;
    private LinearLayout linear_cancle, linear_ok;
    private TextView tv_agreement, tv_user_xieyi, tv_user_yinsi;
    /**
     * The five parts are joined in order to form the agreement text. Their lengths give the span
     * offsets in showXieYiDialog, so editing any part's text moves the clickable ranges with it.
     */
    private String partOne = "感谢您信任并使用优美学院,当您在开始使用时,请仔细阅读";
    private String partTwo = "《隐私协议》";
    private String partThre = "和";
    private String partFour = "《用户协议》";
    private String partFive = " (点击查看全部),在使用过程中会请求系统相关操作权限,在此之前我们会征求您的同意,若选择不同意,软件部分功能将不能使用.我们会全力保护您的信息安全.具体说明如下:";

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void init() {
        flag = getIntent().getIntExtra("flag", 0);
        String data = kv.decodeString("staff_sp_cache_user_info", "");
        // This isEmpty also treats the literal text "null" and a single space as empty, so a
        // cached "null" is never parsed.
        if (!isEmpty(data)) {
            userInfo = GsonUtils.getInstance().jsonToClass(data, UserInfo.class);
            // The null check covers a parse that yields no object, which leaves both fields blank.
            if (userInfo != null) {
                if (!isEmpty(userInfo.getPhone())) {
                    etPhone.setText(userInfo.getPhone());
                }
                if (!isEmpty(userInfo.getPassword())) {
                    // Fills in the plain password that onSuccess stored, not the digest sent to
                    // the server.
                    etPassword.setText(userInfo.getPassword());
                }
            }
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.toolbar).init();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.btn_login, R.id.ll_register, R.id.tv_forget_password, R.id.iv_agree, R.id.tv4, R.id.ll_protocol})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Fields are read only after the agreement check. With agree false, just the toast
                // appears.
                if (agree) {
                    account = etPhone.getText().toString().trim();
                    password = etPassword.getText().toString().trim();
                    // validateAccount shows its toast and short-circuits the &&, so at most one
                    // error toast appears per tap.
                    if (validateAccount(account) && validatePassword(password)) {
                        showProgress("正在登录...");
                        // R.id.login is the tag that onSuccess and onFail match on; both ignore
                        // replies with any other tag.
                        OkEntityRequest<UserInfo> request = new OkEntityRequest<>(R.id.login, Constants.USER_LOGIN, UserInfo.class);
                        request.addParams("phone", account);
                        // The server receives getMD5(password): a digest "abcdef" would be sent as
                        // "cdefab".
                        request.addParams("password", getMD5(password));
                        requestOkhttpEntity(request);
                    }
                } else {
                    showToast("请阅读相关协议并勾选");
                }
                break;
            case R.id.ll_register:
                switchTo(this, RegisterActivity.class, false);
                break;
            case R.id.tv_forget_password:
                switchTo(this, ForgetPasswordActivity.class, false);
                break;
            case R.id.iv_agree:
                // Each tap flips agree and swaps the checkbox drawable to match.
                if (agree) {
                    agree = false;
                    ivAgree.setBackgroundResource(R.drawable.select_normal2);
                } else {
                    agree = true;
                    ivAgree.setBackgroundResource(R.drawable.select_press);
                }
                break;
            // Opens the privacy page with a plain startActivity instead of switchTo.
            case R.id.tv4:{
                    startActivity(new Intent(this,UserYinSiActivity.class));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed. For flag 2 or 3 the app exits; otherwise nothing
        // happens, so back cannot leave this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (flag == 2 || flag == 3) {
                AppDroid.getInstance().exitClient();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSuccess(int what, InfoResult t) {
        if (what == R.id.login) {
            hideProgress();
            // If the payload is null, the progress indicator is hidden but the user stays here
            // with no message.
            UserInfo userInfo = (UserInfo) t.getT();
            if (userInfo != null) {
                // The plain password from the field replaces the returned value, so init() can
                // refill etPassword from the cache later.
                userInfo.setPassword(etPassword.getText().toString().trim());
                kv.encode("staff_sp_cache_user_info", GsonUtils.getInstance().toJson(userInfo));
                AppDroid.getInstance().setUserInfo(userInfo);
                switchTo(this, HomeActivity.class, true);
            }
        }
    }

    @Override
    protected void onFail(int what, InfoResult t) {
        if (what == R.id.login) {
            hideProgress();
            // The server's description is shown unchanged.
            showToast(t.getDesc());
        }
    }

    /**
     * Only emptiness is checked, so any non-empty text is accepted as the phone number.
     */
    private boolean validateAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            showToast("请输入手机号码");
            return false;
        }
        return true;
    }

    private boolean validatePassword(String password) {
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return false;
        }
        // Bounds are inclusive and apply after trimming in OnClick: 6 and 18 characters pass, 5
        // and 19 fail.
        if ((password.length() < 6) || (password.length() > 18)) {
            showToast("密码长度为6-18位");
            return false;
        }
        return true;
    }

    private String getMD5(String val) {
        // The MD5Utils result is passed to getString, which rotates it before it is sent.
        String md5 = MD5Utils.getInstance().toMD5(val);
        return getString(md5);
    }

    // Moves the first two characters of the hash to its end.
    private String getString(String val) {
        // For example, "abcdef" becomes "cdefab". Null or empty input returns "" without calling
        // substring.
        StringBuffer buffer = new StringBuffer();
        if (!TextUtils.isEmpty(val)) {
            String substring1 = val.substring(0, 2);
            String substring2 = val.substring(2, val.length());
            buffer.append(substring2);
            buffer.append(substring1);
            return buffer.toString();
        }
        return "";
    }

    /**
     * Besides null and "", the literal string "null" and a single space count as empty; two spaces
     * do not.
     */
    private boolean isEmpty(String str) {
        return str == null || str.equals("null") || str.equals(" ") || str.equals("");
    }

    /**
     * Builds and shows the dialog only on the first call. Later calls return the cached dialog
     * without showing it again.
     */
    private Dialog createDialogOne() {
        if (dialogOne == null) {
            dialogOne = new Dialog(UserLoginActivity.this, R.style.ActionSheetDialogStyle);
            View inflate = LayoutInflater.from(UserLoginActivity.this).inflate(R.layout.dialog11, null);
            imageView = (ImageView) inflate.findViewById(R.id.image);
            tv1 = (TextView) inflate.findViewById(R.id.tv1);
            tv2 = (TextView) inflate.findViewById(R.id.tv2);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the image only closes the dialog and records nothing.
                    if (dialogOne.isShowing()) {
                        dialogOne.dismiss();
                    }
                }
            });

            tv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining exits the whole client instead of just closing the dialog.
                    AppDroid.getInstance().exitClient();
                }
            });

            tv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogOne.isShowing()) {
                        // Consent here is stored with SpUtil under "agree". That store is separate
                        // from the activity's agree field and from the "xieyiAgree" flag written
                        // by showXieYiDialog.
                        SpUtil.putBoolean(UserLoginActivity.this, "agree", true);
                        dialogOne.dismiss();
                    }
                }
            });
            dialogOne.setContentView(inflate);

            Window dialogWindow = dialogOne.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.CENTER);
            Rect rec = new Rect();
            dialogWindow.getDecorView().getWindowVisibleDisplayFrame(rec);
            // The dialog is centered and widened to the full screen width that ScreenUtil reports.
            lp.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(lp);
            // Neither outside taps nor the back key close it, so the user has to tap one of its
            // views.
            dialogOne.setCanceledOnTouchOutside(false);
            dialogOne.setCancelable(false);
            dialogOne.show();
        }
        return dialogOne;
    }

    /**
     * Unlike createDialogOne, a later call shows the cached dialog again if it has been dismissed.
     */
    private void showXieYiDialog() {
        if (dialog == null) {
            dialog = new Dialog(UserLoginActivity.this, R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(UserLoginActivity.this).inflate(R.layout.dialog_agreement, null);

            linear_cancle = (LinearLayout) view.findViewById(R.id.linear_cancle);
            linear_ok = (LinearLayout) view.findViewById(R.id.linear_ok);
            tv_agreement = (TextView) view.findViewById(R.id.tv_agreement);

            StringBuffer sb = new StringBuffer();
            sb.append(partOne)
                    .append(partTwo)
                    .append(partThre)
                    .append(partFour)
                    .append(partFive);
            SpannableStringBuilder style = new SpannableStringBuilder(sb.toString());
            // The first span covers partTwo: from partOne.length() up to six characters further.
            // The exclusive bounds keep text inserted at either edge out of the link.
            style.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(UserLoginActivity.this, UserYinSiActivity.class);
                    startActivity(intent);
                }

                public void updateDrawState(TextPaint ds) {
                    // Removes the default underline, so the link stands out by color alone.
                    ds.setUnderlineText(false);
                }
            }, partOne.length(), partOne.length() + partTwo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#0099EE")), partOne.length(), partOne.length() + partTwo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The second span skips partThre, so it starts seven characters after partOne ends (6
            // for partTwo plus 1 for partThre) and runs for partFour's length.
            style.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(UserLoginActivity.this, UserXieYiActivity.class);
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, partOne.length() + partTwo.length() + partThre.length(), partOne.length() + partTwo.length() + partThre.length() + partFour.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#0099EE")), partOne.length() + partTwo.length() + partThre.length(), partOne.length() + partTwo.length() + partThre.length() + partFour.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv_agreement.setText(style);
            // LinkMovementMethod delivers taps to the ClickableSpans; without it the links would
            // not respond.
            tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
            // A transparent highlight hides the background flash on a tapped link.
            tv_agreement.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));

            linear_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppDroid.getInstance().exitClient();
                }
            });

            linear_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records consent through ShareUtils under "xieyiAgree"; this class never
                    // reads that flag back.
                    ShareUtils.getInstance().putBoolean("xieyiAgree", true);
                    dialog.dismiss();
                }
            });

            dialog.setContentView(view);

            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.CENTER);
            Rect rec = new Rect();
            dialogWindow.getDecorView().getWindowVisibleDisplayFrame(rec);
            lp.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(lp);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        } else {
            // Shows the dialog built on the first call again, but only if it is not already
            // showing.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }
}

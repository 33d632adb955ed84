/*
 * Launch screen that gates the app on a one-time agreement to the privacy and user terms, then
 * sends the user onward. onCreate reads a stored flag. If the flag is not set, showXieYiDialog
 * shows a dialog with two clickable links that must be accepted or refused. Accepting saves the
 * flag and calls gotoLogin. gotoLogin waits 1.5 seconds, then opens the home screen if a cached
 * user can be restored, or the login screen otherwise, and closes this activity.
 */
package com.lanvatec.ui.user;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.tencent.mmkv.MMKV;
import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.ui.home.HomeActivity;
import com.lanvatec.utils.GsonUtils;
import com.lanvatec.utils.ShareUtils;
import com.lanvatec.utils.screen.ScreenUtil;

/**
 * 程序初始activity
 */
public class StartActivity extends AppCompatActivity {
    /**
     * Created only in gotoLogin, where it delivers the delayed navigation message.
     */
    private Handler handler;
    private UserInfo mUserInfo;
    private Dialog dialog;
    private LinearLayout linear_cancle,linear_ok;
    private TextView tv_agreement;

    /**
     * Mirrors the stored agreement flag, which is false until the user taps the confirm button.
     */
    private boolean xieyiAgree=false;
    /**
     * The default MMKV store, read in gotoLogin for the cached user info.
     */
    private MMKV kv= MMKV.defaultMMKV();

    //隐私协议
    private String partOne ="感谢您信任并使用美业店掌员工端,当您在开始使用时,请仔细阅读";
    private String partTwo = "《隐私协议》";
    private String partThre ="和";
    private String partFour = "《用户协议》";
    private String partFive =" (点击查看全部),在使用过程中会请求系统相关操作权限,在此之前我们会征求您的同意,若选择不同意,软件部分功能将不能使用.我们会全力保护您的信息安全.具体说明如下:";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // On first launch the flag is false and the dialog appears. Once the user agrees the flag
        // is saved, so later launches go straight to gotoLogin.
        xieyiAgree= ShareUtils.getInstance().getBoolean("xieyiAgree",false);
         if(!xieyiAgree){
             showXieYiDialog();
         }else {
             gotoLogin();
         }

    }

    /**
     * 判断字符串是否为空
     * @param str
     * @return
     */
    private boolean isEmpty(String str){
        // Treats the literal text "null" and a single space as empty as well, but not longer runs
        // of spaces.
        if(str==null || str.equals("null") || str.equals(" ") || str.equals("")){
            return true;
        }else{
            return false;
        }

    }

    /**
     * 跳转到登录页面
     */
    private void gotoLogin(){
        handler=new Handler( new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                String userInfo = kv.decodeString("staff_sp_cache_user_info", "");
                if (!isEmpty(userInfo)) {
                    // If parsing yields null, the user is sent to login instead of home.
                    mUserInfo = GsonUtils.getInstance().jsonToClass(userInfo, UserInfo.class);
                    if (mUserInfo != null) {
                        // Restores the cached user so the rest of the app can read it from
                        // AppDroid.
                        AppDroid.getInstance().setUserInfo(mUserInfo);
                        //跳转到主页面
                        Intent intent=new Intent(StartActivity.this,HomeActivity.class);
                        startActivity(intent);
                    }else {
                        //跳转到用户登录面
                        Intent intent = new Intent(StartActivity.this, UserLoginActivity.class);
                        startActivity(intent);
                    }
                }else {
                    //跳转到用户登录面
                    Intent intent = new Intent(StartActivity.this, UserLoginActivity.class);
                    startActivity(intent);
                }

                // Finishes in every branch, so pressing back from the next screen does not return
                // here.
                finish();
                return true;
            }
        });

        // 延迟发消息
        handler.sendEmptyMessageDelayed(1, 1500);
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * 隐私协议弹窗
     */
    private void showXieYiDialog(){
        // The dialog is built only once; later calls only show it again if it is hidden.
        if (dialog == null){
            dialog = new Dialog(StartActivity.this, R.style.ActionSheetDialogStyle);

            final LayoutInflater inflater = LayoutInflater.from(StartActivity.this);
            //协议弹窗布局
            final View contentView = inflater.inflate(R.layout.dialog_agreement, null);
            linear_cancle = contentView.findViewById(R.id.linear_cancle);
            linear_ok = contentView.findViewById(R.id.linear_ok);
            tv_agreement = contentView.findViewById(R.id.tv_agreement);

            StringBuffer sb = new StringBuffer();
            sb.append(partOne).append(partTwo).append(partThre).append(partFour).append(partFive);

            SpannableStringBuilder ssb = new SpannableStringBuilder(sb.toString());

            //第一处点击事件监听，部分的内容通过clicable配置
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }

                public void onClick(View widget) {
                    //隐私协议
                    Intent intent = new Intent(StartActivity.this, UserYinSiActivity.class);
                    startActivity(intent);
                }
            }, partOne.length(), partOne.length() + partTwo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#0099EE")), partOne.length(), partOne.length() + partTwo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //第二处点击事件监听，部分的内容通过clicable配置
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }

                public void onClick(View widget) {
                    //用户协议
                    Intent intent = new Intent(StartActivity.this, UserXieYiActivity.class);
                    startActivity(intent);
                }
            }, partOne.length() + partTwo.length() + partThre.length(), partOne.length() + partTwo.length() + partThre.length() + partFour.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#0099EE")), partOne.length() + partTwo.length() + partThre.length(), partOne.length() + partTwo.length() + partThre.length() + partFour.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The colour spans only recolour the link text; clicks work only because the movement
            // method below is set.
            tv_agreement.setText(ssb);

            //点击某部分时会执行clickableSpan中的onClick()，如果不调用setMovementMethod(LinkMovementMethod.getInstance())方法，点击该部分没有效果。
            tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
            //点击时超链接部分的背景颜色设为透明
            tv_agreement.setHighlightColor(ContextCompat.getColor(StartActivity.this, R.color.transparent));

            //取消按钮
            linear_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Refusing exits the app without saving the flag, so the dialog appears again
                    // on the next launch.
                    AppDroid.getInstance().exitClient();
                }
            });
            //确定按钮
            linear_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saves the flag before moving on, so the choice is kept even if navigation
                    // fails.
                    ShareUtils.getInstance().putBoolean("xieyiAgree",true);
                    dialog.dismiss();
                    gotoLogin();

                }
            });
            dialog.setContentView(contentView);
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.CENTER);

            final Rect rect = new Rect();
            final View view = dialogWindow.getDecorView();
            view.getWindowVisibleDisplayFrame(rect);

            // Makes the dialog as wide as the screen.
            params.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(params);

            dialog.setCanceledOnTouchOutside(false);
            // Neither an outside touch nor the back key closes the dialog, so only the two buttons
            // can.
            dialog.setCancelable(false);
            dialog.show();
        }else if (!dialog.isShowing()){
            dialog.show();

        }
    }

}

/*
 * The privacy policy page: a title bar with a back button over the policy text. UserXieYiActivity
 * shows the user agreement on the same page by replacing the title and the text.
 */
package com.lanvatec.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;

/**
 * UserXieYiActivity reuses this whole page and overrides only init, so tvTitle and tvContent are
 * package-visible for it to write; any layout or bar change here applies to both pages.
 */
public class UserYinSiActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The status bar is white and autoDarkModeEnable lets the bar library choose dark status
        // bar icons for it; navigation bar icons are set dark explicitly against the statebar
        // colour.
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
        // Both texts are fixed strings set in code, so the page needs no request; loadData,
        // onSuccess and onFail stay empty for that reason.
        tvTitle.setText("隐私协议");
        tvContent.setText("我们重视您的个人信息和隐私。\n\n"
                + "一、我们收集的信息\n为了给您提供服务,我们会收集您登录时填写的手机号码,以及您在使用过程中录入的工作数据,例如顾客资料、跟进记录、预约和考勤信息。\n\n"
                + "二、我们如何使用信息\n这些信息仅用于登录验证、展示和保存您的工作数据,以及统计您所在门店的业绩。我们不会将其用于与服务无关的用途。\n\n"
                + "三、权限说明\n扫码需要相机权限,上传图片需要存储权限,打卡需要位置权限。每项权限都会在使用前征求您的同意,拒绝后相应功能将不能使用。\n\n"
                + "四、信息的保存与删除\n您的信息保存在门店的服务器上。您可以随时修改密码,也可以注销账号,注销后您的账号将不能再登录。\n\n"
                + "五、联系我们\n如对本协议有疑问,请联系您所在门店的管理人员。");
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                // Swipe-back is off for this page (isSupportSwipeBack returns false), so
                // linear_back is its only bound way out; it closes through AppDroid rather than
                // calling finish directly.
                AppDroid.getInstance().finishActivity(this);
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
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

/*
 * Runs the main screen: five tab fragments in a swipeable pager under a bottom bar of five
 * buttons, with one toolbar whose title and action buttons change per tab. Bottom-bar clicks and
 * page swipes both end in setSelectStatus, which restyles the toolbar, status bar and tab icons
 * for the chosen page index. On start, init builds the pager, shows a blocking agreement popup
 * until a stored "xieyiAgree" flag is true, and sets up the map, image and logging libraries. The
 * flag is written when handlerMeg receives flag 304, and the app exits on 305. Scanning needs
 * camera and storage permissions first, and two back presses within two seconds exit the app.
 */
package com.lanvatec.ui.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.frame.logger.AndroidLogAdapter;
import com.lanvatec.frame.logger.Logger;
import com.lanvatec.frame.logger.PrettyFormatStrategy;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.model.MsgBean;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.ui.customer.CustomerFragmentTwo;
import com.lanvatec.ui.customer.ShiXiaoCustomerListActivity;
import com.lanvatec.ui.home.dialog.DialogAgreement;
import com.lanvatec.ui.study.StudyFragment;
import com.lanvatec.ui.task.TaskFragment;
import com.lanvatec.ui.tiyanke.TiYanKeActivity;
import com.lanvatec.ui.update.UpdateManager;
import com.lanvatec.ui.user.UserFragment;
import com.lanvatec.ui.user.UserXieYiActivity;
import com.lanvatec.ui.user.UserYinSiActivity;
import com.lanvatec.ui.views.CustomViewPager;
import com.lanvatec.utils.ShareUtils;
import com.lanvatec.utils.screen.ScreenUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能: home界面
 */
public class HomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    //版本更新
    private UpdateManager mUpdateManager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;

    /**
     * Five tab buttons feed a pager of five pages: buttons 1, 2, 4 and 5 map to pages 0 to 3 in
     * OnClick, and button 3 to the study page 4.
     */
    @BindView(R.id.bottom_bar_1_btn)
    RelativeLayout bottomBar1Btn;
    @BindView(R.id.bottom_bar_2_btn)
    RelativeLayout bottomBar2Btn;
    @BindView(R.id.bottom_bar_3_btn)
    RelativeLayout bottomBar3Btn;
    @BindView(R.id.bottom_bar_4_btn)
    RelativeLayout bottomBar4Btn;
    @BindView(R.id.bottom_bar_5_btn)
    RelativeLayout bottomBar5Btn;

    /**
     * Icons and labels for the five tabs; setSelectStatus gives the selected one a pressed
     * drawable and #AD1F26 text and resets the rest to normal drawables and #909090.
     */
    @BindView(R.id.bottom_bar_image_1)
    ImageView bottomBarImage1;
    @BindView(R.id.bottom_bar_image_2)
    ImageView bottomBarImage2;
    @BindView(R.id.bottom_bar_image_3)
    ImageView bottomBarImage3;
    @BindView(R.id.bottom_bar_image_4)
    ImageView bottomBarImage4;
    @BindView(R.id.bottom_bar_image_5)
    ImageView bottomBarImage5;

    @BindView(R.id.bottom_bar_text_1)
    TextView bottomBarText1;
    @BindView(R.id.bottom_bar_text_2)
    TextView bottomBarText2;
    @BindView(R.id.bottom_bar_text_3)
    TextView bottomBarText3;
    @BindView(R.id.bottom_bar_text_4)
    TextView bottomBarText4;
    @BindView(R.id.bottom_bar_text_5)
    TextView bottomBarText5;

    //首页顶部右侧按钮（扫码）
    @BindView(R.id.scan)
    LinearLayout scan;
    //会员管理页顶部右侧按钮（扫码）
    @BindView(R.id.scanTwo)
    LinearLayout scanTwo;
    //会员管理页顶部右侧按钮（体验客户）
    @BindView(R.id.tiyan_customer)
    LinearLayout tiyanCustomer;
    //会员管理页顶部右侧按钮（失效客户）
    @BindView(R.id.shixiao_customer)
    LinearLayout shixiaoCustomer;

    /**
     * Popup shown by init when the agreement flag is unset; it is given the activity's event bus
     * so its result can come back through handlerMeg.
     */
    private DialogAgreement dialogAgreement;
    /**
     * Pages in pager order: home, customer, task, user, study. MyAdapter reads this list, so it
     * must be filled before the adapter is set.
     */
    private ArrayList<Fragment> mFragments;

    //退出时的时间
    private long firstTime = 0;
    //协议是否通过
    private boolean xieyiAgree = false;

    /**
     * The five text pieces are joined in order by showXieYiDialog, and their lengths set the start
     * and end of the two link spans, so changing any piece moves the links with it.
     */
    private String partOne = "感谢您信任并使用优美学院,当您在开始使用时,请仔细阅读";
    private String partTwo = "《隐私协议》";
    private String partThre = "和";
    private String partFour = "《用户协议》";
    private String partFive = " (点击查看全部),在使用过程中会请求系统相关操作权限,在此之前我们会征求您的同意,若选择不同意,软件部分功能将不能使用.我们会全力保护您的信息安全.具体说明如下:";
    private TextView tv_agreement;

    private LinearLayout linear_cancle;
    private LinearLayout linear_ok;
    private TextView tv_user_xieyi;
    private TextView tv_user_yinsi;
    /**
     * Built once by showXieYiDialog and reused; later calls only show it again when it is hidden.
     */
    private Dialog dialog;

    /**
     * Sets a white status bar with dark icons and white navigation-bar colour, with content kept
     * out of the system bars.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this) .statusBarColor(R.color.white) .navigationBarColor(R.color.statebar) .statusBarDarkFont(true) .fitsSystemWindows(true) .init();
    }

    /**
     * Sets up the pager, shows the agreement popup if needed, and then the libraries.
     */
    @Override
    public void init() {

        // The listener is added before the adapter so that swiping pages also routes through
        // onPageSelected to setSelectStatus.
        viewPager.addOnPageChangeListener(this);

        mFragments = new ArrayList<>();
        HomeFragment fragment1 = new HomeFragment();
        CustomerFragmentTwo fragment2= new CustomerFragmentTwo();
        TaskFragment fragment3 = new TaskFragment();
        UserFragment fragment5 = new UserFragment();
        mFragments.add(fragment1);
        mFragments.add(fragment2);
        mFragments.add(fragment3);
        mFragments.add(fragment5);
        mFragments.add(new StudyFragment());
        // The adapter takes the fragment manager, and the pager then asks it for pages by index
        // from mFragments.
        viewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // With five pages, a limit of 4 keeps every other page alive, so switching tabs does not
        // rebuild fragments.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setCurrentItem(0);

        /*********协议***************/
        dialogAgreement = new DialogAgreement(this);
        dialogAgreement.setEventBus(getEventBus());
        // Missing key reads as false, so a first launch always shows the popup.
        xieyiAgree = ShareUtils.getInstance().getBoolean("xieyiAgree", false);
        // The popup can't be closed with back or by an outside touch, so the user has to act
        // inside it.
        if (!xieyiAgree) {
            //未同意协议
            new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(dialogAgreement)
                    .show();
        }

        // Runs on every launch; the map SDK is only set up once the agreement is accepted.
        initSdk();
    }

    /**
     * 初始化百度地图,日志初始化
     */
    private void initSdk(){
        if (xieyiAgree) {
            initMapSdk();
        }

        // Fresco is initialised with the application context, not the activity, so it isn't tied
        // to this screen's lifetime.
        Fresco.initialize(AppDroid.getInstance());

        // Log output shows thread info and two stack lines, skips three internal frames, and uses
        // the global tag "Staff".
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(true)  // 显示线程信息
                .methodCount(2)         // 显示方法行数
                .methodOffset(3)        // 隐藏内部方法调用到偏移量
                .tag("Staff")   // 全局tag
                .build();
        // The adapter must be added before any Logger call for the lines below to be printed
        // through this format.
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));

        // Sample calls at debug, warn, info and error level, plus JSON, list and map formatting,
        // run once per start.
        Logger.d("message");
        Logger.w("no thread info and only 1 method");
        Logger.i("no thread info and method info");
        Logger.e("Custom tag for only one use");

        Logger.json("{ \"key\": 3, \"value\": something}");
        Logger.d(Arrays.asList("foo", "bar"));

        Map<String, String> map = new HashMap<String, String>();
        map.put("key", "value");
        map.put("key1", "value2");
        Logger.d(map);

    }

    private void initMapSdk() {
        // Privacy consent is set first, then the SDK is initialised with the application context
        // and told to use BD09LL coordinates.
        SDKInitializer.setAgreePrivacy(AppDroid.getInstance(), true);
        //在使用 SDK 各组间之前初始化 context 信息，传入 ApplicationContext
        SDKInitializer.initialize(AppDroid.getInstance());
        //设置使用的坐标类型为BD09LL
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }
    /**
     * 权限申请
     */
    private void Request() {
        // Runtime permission checks only exist from API 23 (M); older versions grant at install
        // time.
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.M) {

            // Only the read-storage permission is checked, but when it is missing all three
            // permissions are asked for together with request code 1.
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{  Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE , Manifest.permission.CAMERA},
                        1);
            }
        }
    }

    @OnClick({R.id.bottom_bar_1_btn, R.id.bottom_bar_2_btn, R.id.bottom_bar_3_btn, R.id.bottom_bar_4_btn,
                 R.id.bottom_bar_5_btn, R.id.scan,R.id.scanTwo,R.id.tiyan_customer,R.id.shixiao_customer})
    public void OnClick(View view) {

        // Tab buttons first restyle the bar, then move the pager. setCurrentItem then fires
        // onPageSelected, which calls setSelectStatus again with the same index.
        switch (view.getId()) {
            case R.id.bottom_bar_1_btn:
                setSelectStatus(0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.bottom_bar_2_btn:
                setSelectStatus(1);
                viewPager.setCurrentItem(1);
                break;
            case R.id.bottom_bar_3_btn:
                setSelectStatus(4);
                viewPager.setCurrentItem(4);
                break;
            // The fourth button opens page 2 (tasks) and the fifth opens page 3 (user); the study
            // page added last is page 4.
            case R.id.bottom_bar_4_btn:
                setSelectStatus(2);
                viewPager.setCurrentItem(2);
                break;
            case R.id.bottom_bar_5_btn:
                setSelectStatus(3);
                viewPager.setCurrentItem(3);
                break;
            // The trial and expired customer buttons, visible only on the customer tab, each open
            // their own list screen.
            case R.id.tiyan_customer:
                switchTo(this, TiYanKeActivity.class, false);
                break;
            case R.id.shixiao_customer:
                switchTo(this, ShiXiaoCustomerListActivity.class, false);
                break;
            case R.id.scan:
            case R.id.scanTwo:

                // Both home and customer scan buttons share one path: if either the storage group
                // or the camera isn't granted, permission() asks and opens the scanner on success;
                // otherwise the scanner opens at once.
                if(!XXPermissions.isGranted(this, Permission.Group.STORAGE)
                        || !XXPermissions.isGranted(this, Manifest.permission.CAMERA)){
                    permission();
                }else{
                    switchTo(this, ScanActivityTwo.class, false);

                }
              break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The time is read before the key check but only used for back presses.
        long secondTime = System.currentTimeMillis();
        // firstTime starts at 0, so the first press always shows the toast. For example, a press
        // at 10000 ms stores 10000, and a press at 11500 ms gives 1500 < 2000 and exits. A press
        // at 12500 ms instead gives 2500, so the toast shows again and the time resets.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //连续两次返回键则退出应用
            if (secondTime - firstTime < 2000) {
                AppDroid.getInstance().exitClient();;
            } else {
                Toast.makeText(getApplicationContext(), "再按一次返回键退出", Toast.LENGTH_SHORT).show();
                firstTime = System.currentTimeMillis();
            }
            // Returning true consumes the back key, so the activity is never finished by the
            // default back handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 权限 申请相机权限
     */
    private void permission(){
        // 申请多个权限
        XXPermissions.with(this)
                .permission("android.permission.CAMERA")
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {

                    // all is true only when every requested permission was granted. A partial
                    // grant shows a toast and opens the app's permission settings instead of the
                    // scanner.
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            switchTo(HomeActivity.this, ScanActivityTwo.class, false);
                        } else {
                            showToast("请打开文件存储和相机权限");
                            XXPermissions.startPermissionActivity(HomeActivity.this);
                        }
                    }
                    // never means the user chose not to be asked again, so only the settings page
                    // can grant it, and it is opened with the denied list. Otherwise only a toast
                    // is shown.
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(HomeActivity.this, permissions);
                        } else {
                            showToast("获取存储和相机权限失败,无法选择");
                        }
                    }
                });
    }
    /**
     * index is a pager position from 0 to 4. The toolbar is shown first, then each case sets the
     * toolbar, the scan and customer buttons, the status bar and the tab icons; any other value
     * only shows the toolbar.
     */
    private void setSelectStatus(int index) {

        // Cases 2 and 4 hide it again.
        toolbar.setVisibility(View.VISIBLE);
        switch (index) {
            case 0:

                // Only the home tab shows the first scan button, and the customer-tab buttons are
                // hidden.
                scan.setVisibility(View.VISIBLE);
                scanTwo.setVisibility(View.GONE);
                tiyanCustomer.setVisibility(View.GONE);
                shixiaoCustomer.setVisibility(View.GONE);

                tvTitle.setText("首页");
                toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tvTitle.setTextColor(Color.parseColor("#000000"));
                ImmersionBar.with(this).statusBarColor(R.color.white);
                ImmersionBar.with(this).autoDarkModeEnable(true).init();

                bottomBarImage1.setImageResource(R.drawable.home_press);
                bottomBarText1.setTextColor(Color.parseColor("#AD1F26"));


                bottomBarText2.setTextColor(Color.parseColor("#909090"));
                bottomBarText3.setTextColor(Color.parseColor("#909090"));
                bottomBarText4.setTextColor(Color.parseColor("#909090"));
                bottomBarText5.setTextColor(Color.parseColor("#909090"));

                bottomBarImage2.setImageResource(R.drawable.customer_no);
                bottomBarImage3.setImageResource(R.drawable.study_normal);
                bottomBarImage4.setImageResource(R.drawable.task_normal);
                bottomBarImage5.setImageResource(R.drawable.user_normal);
                break;

            case 1:
                scan.setVisibility(View.GONE);
                // The customer tab shows its own scan button plus the trial and expired customer
                // buttons.
                scanTwo.setVisibility(View.VISIBLE);
                tiyanCustomer.setVisibility(View.VISIBLE);
                shixiaoCustomer.setVisibility(View.VISIBLE);

                tvTitle.setText("会员管理");
                toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tvTitle.setTextColor(Color.parseColor("#000000"));
                ImmersionBar.with(this).statusBarColor(R.color.white);
                ImmersionBar.with(this).autoDarkModeEnable(true).init();

                bottomBarImage2.setImageResource(R.drawable.customer_yes);
                bottomBarText2.setTextColor(Color.parseColor("#AD1F26"));


                bottomBarText1.setTextColor(Color.parseColor("#909090"));
                bottomBarText3.setTextColor(Color.parseColor("#909090"));
                bottomBarText4.setTextColor(Color.parseColor("#909090"));
                bottomBarText5.setTextColor(Color.parseColor("#909090"));

                bottomBarImage1.setImageResource(R.drawable.home_normal);
                bottomBarImage3.setImageResource(R.drawable.study_normal);
                bottomBarImage4.setImageResource(R.drawable.task_normal);
                bottomBarImage5.setImageResource(R.drawable.user_normal);
                break;

            case 2:

                // The task page hides the whole toolbar instead of restyling it, so title and
                // action buttons are left as they were.
                toolbar.setVisibility(View.GONE);

                ImmersionBar.with(this).statusBarColor(R.color.white);
                ImmersionBar.with(this).autoDarkModeEnable(true).init();
                bottomBarImage4.setImageResource(R.drawable.task_press);
                bottomBarText4.setTextColor(Color.parseColor("#AD1F26"));

                bottomBarText1.setTextColor(Color.parseColor("#909090"));
                bottomBarText2.setTextColor(Color.parseColor("#909090"));
                bottomBarText3.setTextColor(Color.parseColor("#909090"));
                bottomBarText5.setTextColor(Color.parseColor("#909090"));

                bottomBarImage1.setImageResource(R.drawable.home_normal);
                bottomBarImage2.setImageResource(R.drawable.customer_no);
                bottomBarImage3.setImageResource(R.drawable.study_normal);
                bottomBarImage5.setImageResource(R.drawable.user_normal);

                break;
            case 3:
                // The user tab hides every toolbar action button.
                scanTwo.setVisibility(View.GONE);
                scan.setVisibility(View.GONE);
                tiyanCustomer.setVisibility(View.GONE);
                shixiaoCustomer.setVisibility(View.GONE);

                tvTitle.setText("我的");
                // A red toolbar with a white title, unlike the white bar of the other tabs.
                toolbar.setBackgroundColor(Color.parseColor("#C2242B"));
                tvTitle.setTextColor(Color.parseColor("#ffffff"));
                ImmersionBar.with(this).statusBarColor(R.color.colorAccent);
                ImmersionBar.with(this).autoDarkModeEnable(true).init();
                // Called after ImmersionBar's init so its flags win, turning the status-bar icons
                // light over the red bar.
                setAndroidNativeLightStatusBar(this, false);

                bottomBarImage5.setImageResource(R.drawable.user_press);
                bottomBarText5.setTextColor(Color.parseColor("#AD1F26"));

                bottomBarText1.setTextColor(Color.parseColor("#909090"));
                bottomBarText2.setTextColor(Color.parseColor("#909090"));
                bottomBarText3.setTextColor(Color.parseColor("#909090"));
                bottomBarText4.setTextColor(Color.parseColor("#909090"));
                bottomBarImage1.setImageResource(R.drawable.home_normal);
                bottomBarImage2.setImageResource(R.drawable.customer_no);
                bottomBarImage3.setImageResource(R.drawable.study_normal);
                bottomBarImage4.setImageResource(R.drawable.task_normal);
                break;
            case 4:
                // The study page, like the task page, has its own header, so the toolbar is hidden.
                toolbar.setVisibility(View.GONE);

                ImmersionBar.with(this).statusBarColor(R.color.white);
                ImmersionBar.with(this).autoDarkModeEnable(true).init();
                bottomBarImage3.setImageResource(R.drawable.study_press);
                bottomBarText3.setTextColor(Color.parseColor("#AD1F26"));

                bottomBarText1.setTextColor(Color.parseColor("#909090"));
                bottomBarText2.setTextColor(Color.parseColor("#909090"));
                bottomBarText4.setTextColor(Color.parseColor("#909090"));
                bottomBarText5.setTextColor(Color.parseColor("#909090"));

                bottomBarImage1.setImageResource(R.drawable.home_normal);
                bottomBarImage2.setImageResource(R.drawable.customer_no);
                bottomBarImage4.setImageResource(R.drawable.task_normal);
                bottomBarImage5.setImageResource(R.drawable.user_normal);
                break;
        }
    }

    //布局延伸到状态栏下，dark为true时状态栏使用深色字体
    private void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {

        // setSystemUiVisibility replaces the whole flag set, so any light-status-bar flag set
        // before is cleared when dark is false.
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            // The light-status-bar flag makes icons dark, and layout-fullscreen lets content draw
            // under the status bar.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            // Without the light flag the icons are light. Layout-stable keeps the insets fixed
            // while bars show or hide.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Also runs after the tab buttons call setCurrentItem, so tab styling is applied whether
        // the page changed by click or by swipe.
        setSelectStatus(position);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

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
    public int getLayoutResId() {
        return R.layout.activity_home;
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        // The base handler runs first, then the flag decides the action here: 305 exits the app,
        // and 304 stores the agreement as accepted so the popup is skipped next launch.
        int flag = msgBean.getFlag();
        if (flag == 305) {
            AppDroid.getInstance().exitClient();
        } else if (flag == 304) {
            ShareUtils.getInstance().putBoolean("xieyiAgree", true);
            if (!xieyiAgree) {
                xieyiAgree = true;
                initMapSdk();
            }
        } else if (flag == 305) {
            AppDroid.getInstance().exitClient();
        } else if (flag == 304) {
            ShareUtils.getInstance().putBoolean("xieyiAgree", true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Serves the prebuilt fragments from mFragments by position. The page count is the list size,
     * currently 5.
     */
    private class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the same instance built in init for each position. An index outside 0 to 4
            // would throw, but the pager asks only for indexes below getCount.
            return mFragments.get(i);

        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

    }

    @Override
    protected void onFail(int what, InfoResult result) {

    }
    @Override
    protected void onSuccess(int what, InfoResult result) {

    }

    /**
     * 弹出协议
     */
    private void showXieYiDialog() {
        // The dialog and its views are built only on the first call; the listeners below capture
        // these fields.
        if (dialog == null) {
            dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_agreement, null);
            linear_cancle = inflate.findViewById(R.id.linear_cancle);
            linear_ok = inflate.findViewById(R.id.linear_ok);
            tv_agreement = inflate.findViewById(R.id.tv_agreement);

            StringBuffer stringBuffer = new StringBuffer();

            // The full text is partOne through partFive in that order, and the span offsets below
            // assume this exact order.
            stringBuffer.append(partOne).append(partTwo).append(partThre).append(partFour).append(partFive);

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(stringBuffer.toString());
            ClickableSpan clickableSpan_one = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(HomeActivity.this, UserYinSiActivity.class);
                    HomeActivity.this.startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };

            // The privacy link covers partTwo: from partOne's length 27 to 27 + 6 = 33, coloured
            // #0099EE and with the underline turned off in updateDrawState.
            spannableStringBuilder.setSpan(clickableSpan_one, partOne.length(),
                    partOne.length() + partTwo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置样式
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0099EE")), partOne.length(), partOne.length() + partTwo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ClickableSpan clickableSpan_two = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(HomeActivity.this, UserXieYiActivity.class);
                    HomeActivity.this.startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };
            // The user-agreement link skips the one-character partThre, so it runs from 27 + 6 + 1
            // = 34 to 34 + 6 = 40 and opens UserXieYiActivity.
            spannableStringBuilder.setSpan(clickableSpan_two, partOne.length() + partTwo.length() + partThre.length(),
                    partOne.length() + partTwo.length() + partThre.length() + partFour.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0099EE")),
                    partOne.length() + partTwo.length() + partThre.length(),
                    partOne.length() + partTwo.length() + partThre.length() + partFour.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_agreement.setText(spannableStringBuilder);
            tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());//不设置 没有点击事件
            tv_agreement.setHighlightColor(ContextCompat.getColor(this, R.color.transparent)); //设置点击后的颜色为透明，否则会一直出现高亮

            // Declining exits the whole app, so there is no path that dismisses the dialog without
            // agreeing.
            linear_cancle.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("CheckResult")
                @Override
                public void onClick(View v) {
                    AppDroid.getInstance().exitClient();
                }
            });
            // Agreeing saves the same "xieyiAgree" key that init reads, so the agreement isn't
            // asked for again on later launches.
            linear_ok.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("CheckResult")
                @Override
                public void onClick(View v) {
                    //同意协议
                    ShareUtils.getInstance().putBoolean("xieyiAgree", true);
                    dialog.dismiss();
                }
            });
            dialog.setContentView(inflate);
            Window window = dialog.getWindow();
            // The dialog is centred and stretched to the full screen width from ScreenUtil before
            // it is shown.
            WindowManager.LayoutParams params = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            Rect rect = new Rect();
            View view = window.getDecorView();
            view.getWindowVisibleDisplayFrame(rect);
            params.width = ScreenUtil.getInstance().getScreenWidth();
            window.setAttributes(params);
            // Neither back nor an outside touch closes it; only the two buttons do.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        } else {
            // On reuse the dialog is shown only if hidden, so a second call while it is open has
            // no effect.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }
}

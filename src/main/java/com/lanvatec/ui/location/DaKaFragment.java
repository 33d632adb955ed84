/*
 * A clock-in screen that shows a live clock, finds the device's position, asks the server whether
 * that position is within the shop's attendance range, and posts a clock-in record for a chosen
 * work shift. Two timers post to one handler: one refreshes the clock every second, and the other
 * starts a new one-shot location fix every ten seconds. Each fix updates the shared longitude,
 * latitude and address fields and then triggers a range check. Server replies come back through
 * onSuccess and onFail, keyed by the request id. The attendance-detail reply decides whether a
 * shift is already bound (workTimeId); when none is bound, clocking in first opens a shift-picker
 * dialog.
 */
package com.lanvatec.ui.location;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.SelectWorkdTimeListBean;
import com.lanvatec.bean.location.SelectAttendanceDetailBean;
import com.lanvatec.bean.location.SelectRangeStatusBean;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.okhttp.OkEntityRequest;
import com.lanvatec.frame.okhttp.OkSimpleRequest;
import com.lanvatec.frame.ui.fragment.BaseFragment;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.ui.home.adapter.DaKaBanCiAdapter;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.ELogger;
import com.lanvatec.utils.screen.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class DaKaFragment extends BaseFragment implements OptListener {

    private String TAG = "DaKaFragment";

    @BindView(R.id.my_image_view)
    RoundedImageView myImageView;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_kaoqin)
    ImageView ivKaoqin;
    @BindView(R.id.tv_kaoqin)
    TextView tvKaoqin;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_time_daka_status)
    ImageView ivTimeDakaStatus;
    @BindView(R.id.tv_time_daka_status)
    TextView tvTimeDakaStatus;
    @BindView(R.id.iv_time_daka_status2)
    ImageView ivTimeDakaStatus2;
    @BindView(R.id.tv_time_daka_status2)
    TextView tvTimeDakaStatus2;
    @BindView(R.id.tv_time_daka)
    TextView tvTimeDaka;
    @BindView(R.id.tv_time_daka2)
    TextView tvTimeDaka2;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.tv_ka)
    TextView tvKa;
    @BindView(R.id.tv_banci_name)
    TextView tvBanciName;
    @BindView(R.id.tv_banci_desc)
    TextView tvBanciDesc;
    @BindView(R.id.linear_banci)
    LinearLayout linearBanci;

    /**
     * Read once in init, and supplies shopId and personnelId for every request, so init must run
     * before any request is built.
     */
    private UserInfo userInfo;
    private Vibrator vibrator;
    /**
     * Both coordinates stay at 0.0, and address stays empty, until the first location callback
     * fills them in.
     */
    private double longitude = 0.0;
    private double latitude = 0.0;
    private String address = "";
    /**
     * Today's date as yyyy-MM-dd, set only in init, so the detail query keeps asking for the day
     * the fragment was initialised.
     */
    private String dayTime = "";


    private Timer timer;
    private TimerTask timerTask;

    private Timer timerLocation;
    private TimerTask timerTaskLocation;

    /**
     * Timer threads never touch views directly; they post what codes here so the work runs on the
     * handler's thread. Code 0 redraws the clock and code 2 starts one location attempt.
     */
    private Handler handlerTime = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    long sysTime = System.currentTimeMillis();
                    // A new formatter is built on every one-second tick, and it uses the default
                    // locale.
                    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
                    String date = formatter.format(new Date(sysTime));
                    tvCurrentTime.setText(date);
                    break;
                case 2:
                    beginLocation();
                    break;
            }
        }
    };

    @BindView(R.id.linear_daka)
    LinearLayout linearDaka;
    @BindView(R.id.linear_rule)
    LinearLayout linearRule;
    @BindView(R.id.tv_guizhe)
    TextView tvGuizhe;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both timers and the location client are released here so that no tick or location
        // callback reaches the views after the fragment is destroyed.
        stopTime();
        stopTimeLocation();
        if (null != mLocationClient) {
            mLocationClient.unRegisterLocationListener(locationListener);
            mLocationClient.stop();
            mLocationClient = null;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_daka;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void init() {
        // The vibrator is used only to give a 500 ms buzz when a clock-in succeeds.
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        userInfo = AppDroid.getInstance().getUserInfo();
        if (!TextUtils.isEmpty(userInfo.getPhone())) {
            tvPhone.setText(userInfo.getPhone() + "");
        }
        Glide.with(this).load(userInfo.getHeader()).centerCrop().error(R.drawable
                .head_default).placeholder(R.drawable.head_default).skipMemoryCache(true).into(myImageView);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // The date is fixed at this point and is not refreshed if the screen stays open past
        // midnight.
        dayTime = formatter.format(new Date(System.currentTimeMillis()));
        // The clock starts at once, with no delay, and keeps ticking every second until stopTime
        // runs.
        startTime();

    }

    @Override
    public void loadData() {
        // The attendance detail is requested before the permission check, so the punch history
        // loads even if location access is refused.
        selectAttendanceDetail();
        // With both location permissions already granted, the periodic location timer starts at
        // once; otherwise an explanation dialog is shown first.
        if (XXPermissions.isGranted(getActivity(), permissionsGroup)) {//如果已经拥有权限
            getLocation();
        } else {//申请权限
            new MaterialDialog.Builder(getActivity()).title("提示").content("打卡需要获取您的位置权限以便进行定位," +
                    "点击确认同意或者取消。")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            permission();
                        }
                    }).positiveText("确定").positiveColor(getActivity().getResources().getColor(R.color.colorAccent)).
                    onNegative(new MaterialDialog.SingleButtonCallback() {
                        // Cancelling the dialog does nothing else, so no location is taken and the
                        // range status is left unchanged.
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                        }
                    }).negativeText("取消").negativeColor(getActivity().getResources().getColor(R.color.colorAccent)).show();
        }


    }

    /**
     * Fine and coarse location are requested together, and isGranted must report the whole group
     * as granted before location starts.
     */
    private static final String[] permissionsGroup = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    private void permission() {
        XXPermissions.with(getActivity()).permission(permissionsGroup).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // A partial grant is handled like a refusal: a toast is shown and the app's
                // permission settings page is opened.
                if (all) {
                    getLocation();
                } else {
                    showToast("请打开位置权限，方便考勤");
                    XXPermissions.startPermissionActivity(getActivity());
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // When the user has chosen never to be asked again, only the settings page for the
                // refused permissions can grant them, so it is opened directly.
                if (never) {
                    XXPermissions.startPermissionActivity(getActivity(), permissions);
                } else {
                    showToast("获取位置权限失败,无法考勤");
                }
            }
        });
    }

    private void getLocation() {
        try {
            // Any exception from starting the timer is logged and swallowed, so the screen stays
            // usable but receives no location fixes.
            startTimeLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.linear_daka, R.id.linear_rule})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_daka:
                // When no shift is bound for today, the user must pick one first. A shift list
                // that is already loaded opens the picker at once; otherwise selectWorkdTimeList2
                // fetches the list and opens the picker when the reply arrives.
                if (isEmpty(workTimeId)) {
                    if (selectWorkdTimeListBeans != null && selectWorkdTimeListBeans.size() > 0) {
                        showBanCi();
                    } else {
                        selectWorkdTimeList2();
                    }
                } else {
                    // A bound shift skips the picker, and the clock-in is posted with the current
                    // coordinates and address.
                    addAttendanceRecord();
                }
                break;
            case R.id.linear_rule:
                switchTo(getActivity(), RuleActivity.class, false);
                break;
        }
    }

    @Override
    protected void onSuccess(int what, InfoResult t) {
        switch (what) {
            case R.id.selectRangeStatus://范围
                SelectRangeStatusBean selectRangeStatusBean = ((SelectRangeStatusBean) t.getT());
                if (selectRangeStatusBean != null) {
                    // The status from the server is passed on as is; setKaoQinStatus treats 0 as
                    // out of range and any other value as in range.
                    setKaoQinStatus(selectRangeStatusBean.getApproveStatus());
                }
                break;
            case R.id.selectAttendanceDetail://打卡详情
                SelectAttendanceDetailBean selectAttendanceDetail = ((SelectAttendanceDetailBean) t.getT());
                if (selectAttendanceDetail != null) {
                    // workTimeId is set before setSelectAttendanceDetail runs, because that method
                    // uses it to decide whether the shift row is shown.
                    workTimeId = selectAttendanceDetail.getWorkTimeId();
                    setSelectAttendanceDetail(selectAttendanceDetail);
                }
                if (isEmpty(workTimeId)) {
                    // With no bound shift, the shift list is fetched quietly by shop only, so a
                    // later tap on the clock-in button can open the picker without waiting.
                    selectWorkdTimeList();
                }
                break;
            case R.id.addAttendanceRecord://打卡
                vibrator.vibrate(500);
                showToast(t.getDesc());
                // After a successful clock-in, the detail is reloaded so the start and end punch
                // times and the bound shift update on screen.
                selectAttendanceDetail();
                break;
            case R.id.selectWorkdTimeList://班次
                selectWorkdTimeListBeans = (List<SelectWorkdTimeListBean>) t.getT();
                break;
            case R.id.selectWorkdTimeList2:
                // This reply differs from the one above only in that it opens the picker right
                // away, because it was requested by a tap on the clock-in button.
                selectWorkdTimeListBeans = (List<SelectWorkdTimeListBean>) t.getT();
                showBanCi();
                break;
        }
    }

    @Override
    protected void onFail(int what, InfoResult t) {
        switch (what) {
            // Only clock-in failures are shown to the user; failed detail, range or shift-list
            // requests leave the screen unchanged.
            case R.id.addAttendanceRecord://打卡
                showToast(t.getDesc());
                break;
        }
    }

    /**
     * This field is non-null only while a single fix is running; beginLocation creates it, and the
     * first callback or onDestroy clears it; a tick that finds it still running starts no other.
     */
    public LocationClient mLocationClient = null;
    private LocationListener locationListener = new LocationListener();

    //定位监听类
    class LocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // The coordinates are stored first, so a clock-in posted after this point sends them
            // even if the address turns out empty.
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            location.getAddrStr();
            location.getCountry();
            location.getProvince();
            String city = location.getCity();
            String district = location.getDistrict();
            String street = location.getStreet();
            location.getAdCode();
            String town = location.getTown();

            // The address is the parts that are present, joined with no separator, in the order
            // city, district, town, street and then the first nearby POI name. For example, city
            // "A", district "B" and POI "C" give "ABC". isEmpty also skips the literal "null".
            StringBuffer buffer = new StringBuffer();
            if (!isEmpty(city)) {
                buffer.append(city);
            }
            if (!isEmpty(district)) {
                buffer.append(district);
            }
            if (!isEmpty(town)) {
                buffer.append(town);
            }
            if (!isEmpty(street)) {
                buffer.append(street);
            }
            List<Poi> poiList = location.getPoiList();
            if (poiList != null && poiList.size() > 0) {
                buffer.append(poiList.get(0).getName());
            }
            address = buffer.toString();
            tvAddress.setText(address);

            // The client is stopped after the first fix, so each ten-second timer tick gives at
            // most one callback even though the scan span is 5000 ms.
            if (null != mLocationClient) {
                mLocationClient.unRegisterLocationListener(locationListener);
                mLocationClient.stop();
                mLocationClient = null;
            }
            // Every new fix triggers a range check, so the in-range label follows the device as it
            // moves.
            selectRangeStatus();
        }
    }

    private void beginLocation() {
        // Privacy consent is set before the client is constructed, because the client is created
        // right after it.
        LocationClient.setAgreePrivacy(true);
        if (null != mLocationClient) {
            return;
        }
        try {
            mLocationClient = new LocationClient(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //声明定位回调监听器
        mLocationClient.registerLocationListener(locationListener);
        //配置定位参数
        LocationClientOption option = new LocationClientOption();
        //高精度定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //返回国测局坐标
        option.setCoorType("gcj02");
        //发起定位请求的间隔，单位ms
        option.setScanSpan(5000);
        //需要地址信息
        option.setIsNeedAddress(true);
        //使用gps
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        //设置是否需要过滤gps仿真结果
        option.setEnableSimulateGps(false);
        if (null == mLocationClient) {
            return;
        }
        //将配置好的LocationClientOption对象传递给LocationClient对象使用
        mLocationClient.setLocOption(option);
        // A new client is created and started on every ten-second tick; the previous one has
        // already been stopped and cleared by the listener after its fix.
        mLocationClient.start();
    }

    /**
     * An empty value means no shift is bound for today; it is filled from the detail reply or from
     * the shift chosen in the picker.
     */
    private String workTimeId = "";

    private void startTime() {
        if (timer == null) {
            timer = new Timer();
        }
        // The task is built only once and then reused, and stopTime clears both the timer and the
        // task so that the next startTime begins fresh.
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 0;
                    handlerTime.sendMessage(message);
                }
            };
        }
        // The first tick fires at once, then every 1000 ms, and each tick only posts message 0.
        timer.schedule(timerTask, 0, 1000);
    }

    private void startTimeLocation() {
        if (timerLocation == null) {
            timerLocation = new Timer();
        }
        if (timerTaskLocation == null) {
            timerTaskLocation = new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 2;
                    handlerTime.sendMessage(message);
                }
            };
        }
        // The first location attempt starts at once, then every 10000 ms, and each attempt is a
        // single fix through message 2.
        timerLocation.schedule(timerTaskLocation, 0, 10000);
    }

    /**
     * 停止定时器
     */
    public void stopTime() {
        if (timer != null) {
            timer.cancel();
            // A cancelled Timer can't be scheduled again, so the reference is cleared to make
            // startTime build a new one.
            timer = null;
        }
        if (timerTask != null) {
            timerTask = null;
        }
    }

    /**
     * 停止定时器
     */
    public void stopTimeLocation() {
        if (timerLocation != null) {
            timerLocation.cancel();
            // Cancelling stops further location ticks, but a fix already started still reports to
            // the listener unless onDestroy also stops the client.
            timerLocation = null;
        }
        if (timerTaskLocation != null) {
            timerTaskLocation = null;
        }
    }

    private List<Address> getAddress(Location location) {
        List<Address> result = null;
        try {
            if (location != null) {
                Geocoder gc = new Geocoder(getActivity(), Locale.getDefault());
                result = gc.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (result != null && result.size() > 0) {
                    Address address1 = result.get(0);
                    ELogger.log(TAG, "address.getFeatureName()：" + address1.getFeatureName());
                    address = address1.getFeatureName();
                    selectRangeStatus();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    //设置考勤状态
    private void setKaoQinStatus(int status) {
        // Any status other than 0 counts as inside the range. The address label is refreshed at
        // the same time because the range check is always made right after a new address.
        if (status == 0) {
            ivKaoqin.setBackgroundResource(R.drawable.kaoqinno);
            tvKaoqin.setText("未在考勤范围");
        } else {
            ivKaoqin.setBackgroundResource(R.drawable.kq_icon);
            tvKaoqin.setText("已进入考勤范围");
        }
        tvAddress.setText(address);
    }

    private void setSelectAttendanceDetail(SelectAttendanceDetailBean selectAttendanceDetail) {
        String startTime = selectAttendanceDetail.getStartTime();
        if (!TextUtils.isEmpty(startTime)) {
            StringBuffer buffer = new StringBuffer();
            // A punch time with a label shows as time(label), for example "09:00" with label "X"
            // gives "09:00(X)". A missing start time shows the not-clocked text and hides the tick
            // icon.
            buffer.append(startTime);
            if (!isEmpty(selectAttendanceDetail.getStartTypeLabel())) {
                buffer.append("(" + selectAttendanceDetail.getStartTypeLabel() + ")");
            }
            tvTimeDakaStatus.setText(buffer.toString());
            ivTimeDakaStatus.setVisibility(View.VISIBLE);
        } else {
            tvTimeDakaStatus.setText("未打卡");
            ivTimeDakaStatus.setVisibility(View.GONE);
        }
        String endTime = selectAttendanceDetail.getEndTime();
        if (!TextUtils.isEmpty(endTime)) {
            ivTimeDakaStatus2.setVisibility(View.VISIBLE);
            StringBuffer buffer = new StringBuffer();
            buffer.append(endTime);
            if (!isEmpty(selectAttendanceDetail.getEndTypeLabel())) {
                buffer.append("(" + selectAttendanceDetail.getEndTypeLabel() + ")");
            }
            tvTimeDakaStatus2.setText(buffer.toString());
        } else {
            tvTimeDakaStatus2.setText("未打卡");
            ivTimeDakaStatus2.setVisibility(View.GONE);
        }
        // The shift row depends on the workTimeId field rather than on the bean. When neither
        // shift time is present, the description shows "( - )".
        if (!isEmpty(workTimeId)) {
            linearBanci.setVisibility(View.VISIBLE);
            if (!isEmpty(selectAttendanceDetail.getWorkTimeName())) {
                tvBanciName.setText(selectAttendanceDetail.getWorkTimeName());
            } else {
                tvBanciName.setText("");
            }
            StringBuffer buffer = new StringBuffer();
            buffer.append("(");

            if (!isEmpty(selectAttendanceDetail.getStartWorkTime())) {
                buffer.append(selectAttendanceDetail.getStartWorkTime());
            }
            buffer.append(" - ");
            if (!isEmpty(selectAttendanceDetail.getEndWorkTime())) {
                buffer.append(selectAttendanceDetail.getEndWorkTime());
            }
            buffer.append(")");
            tvBanciDesc.setText(buffer.toString());
        } else {
            linearBanci.setVisibility(View.GONE);
        }
    }

    /**
     * Besides null and "", the literal string "null" and a single space also count as empty. Two
     * spaces, or any other whitespace, do not.
     */
    public boolean isEmpty(String str) {

        if (str == null) {
            return true;
        } else if ("".equals(str)) {
            return true;
        } else if ("null".equals(str)) {
            return true;
        } else if (" ".equals(str)) {
            return true;
        } else {
            return false;
        }
    }

    private DaKaBanCiAdapter daKaBanCiAdapter;
    /**
     * The list starts empty and not null, so the size check in OnClick is the only thing that
     * decides whether the picker can open without fetching.
     */
    private List<SelectWorkdTimeListBean> selectWorkdTimeListBeans = new ArrayList<>();

    @Override
    public void onOptClick(View view, Object o) {
        switch (view.getId()) {
            case R.id.linear_ban_bg:
                // The item index arrives as the click payload. Exactly one row is marked as
                // selected, and the same index is later used to read the chosen shift's id.
                position = (int) o;
                for (int i = 0; i < daKaBanCiAdapter.getDataSource().size(); i++) {
                    if (i == position) {
                        daKaBanCiAdapter.getDataSource().get(i).setSelect(true);
                    } else {
                        daKaBanCiAdapter.getDataSource().get(i).setSelect(false);
                    }
                }
                daKaBanCiAdapter.notifyDataSetChanged();
                break;

        }
    }

    private TextView tv_banci_ok;
    private RecyclerView recyclerview_banci;
    private LinearLayout linear_banci_close;
    /**
     * A value of -1 means no shift has been chosen yet, and the confirm button refuses to continue
     * until a row is tapped.
     */
    private int position = -1;
    private Dialog dialog;

    private void showBanCi() {
        // The dialog and its adapter are built on the first call only; later calls just show the
        // existing dialog again if it is hidden.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_banci, null);
            tv_banci_ok = view.findViewById(R.id.tv_banci_ok);
            linear_banci_close = view.findViewById(R.id.linear_banci_close);
            recyclerview_banci = view.findViewById(R.id.recyclerview_banci);
            // This fragment is passed as the adapter's OptListener, so row taps come back through
            // onOptClick.
            daKaBanCiAdapter = new DaKaBanCiAdapter(getActivity(), selectWorkdTimeListBeans, R.layout.item_banci, this);
            recyclerview_banci.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerview_banci.setAdapter(daKaBanCiAdapter);
            tv_banci_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == -1) {
                        showToast("请选择打卡班次");
                    } else {
                        dialog.dismiss();
                        // The chosen shift becomes the bound workTimeId, so later taps post the
                        // clock-in directly without opening the picker.
                        workTimeId=daKaBanCiAdapter.getDataSource().get(position).getWorkTimeId();
                        addAttendanceRecord();
                    }
                }
            });
            linear_banci_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.setContentView(view);
            Window dialogWindow = dialog.getWindow();
            // 获取对话框当前的参数值
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.CENTER);
            // 获取当前窗口的可见区域
            Rect frame = new Rect();
            dialogWindow.getDecorView().getWindowVisibleDisplayFrame(frame);
            // The dialog is centred and as wide as the screen. It can be closed by a touch outside
            // or by the close button, but not with the back key.
            lp.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(lp);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(false);
            dialog.show();
        } else {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    //考勤范围
    private void selectRangeStatus() {
        // The server reply decides whether the current position counts as in range; the address is
        // sent along with the coordinates.
        OkEntityRequest entityRequest = new OkEntityRequest<SelectRangeStatusBean>(R.id.selectRangeStatus, Constants.selectRangeStatus, SelectRangeStatusBean.class);
        entityRequest.addParams("shopId", userInfo.getShopId());
        entityRequest.addParams("personnelId", userInfo.getPersonnelId());
        entityRequest.addParams("address", address);
        entityRequest.addParams("latitude", latitude);
        entityRequest.addParams("longitude", longitude);
        entityRequest.setHeader(true);
        requestOkhttpEntity(entityRequest);
    }

    //打卡详情
    private void selectAttendanceDetail() {
        OkEntityRequest entityRequest = new OkEntityRequest<SelectAttendanceDetailBean>(R.id.selectAttendanceDetail, Constants.selectAttendanceDetail, SelectAttendanceDetailBean.class);
        entityRequest.addParams("shopId", userInfo.getShopId());
        entityRequest.addParams("personnelId", userInfo.getPersonnelId());
        // The detail is asked for the day stored in init, not the day at the time of the request.
        entityRequest.addParams("dayTime", dayTime);
        entityRequest.setHeader(true);
        requestOkhttpEntity(entityRequest);
    }

    //打卡
    private void addAttendanceRecord() {
        // The clock-in sends the latest stored coordinates, address and workTimeId. Whatever
        // values the fields hold at that moment are sent as they stand.
        OkSimpleRequest simpleRequest = new OkSimpleRequest(R.id.addAttendanceRecord, Constants.addAttendanceRecord);
        simpleRequest.addParams("shopId", userInfo.getShopId());
        simpleRequest.addParams("personnelId", userInfo.getPersonnelId());
        simpleRequest.addParams("address", address);
        simpleRequest.addParams("latitude", latitude);
        simpleRequest.addParams("longitude", longitude);
        simpleRequest.addParams("workTimeId", workTimeId);
        simpleRequest.setHeader(true);
        requestOkhttpSimple(simpleRequest);
    }

    //班次列表
    private void selectWorkdTimeList() {
        // The background prefetch filters by shop only, and its reply just stores the list without
        // opening the picker.
        OkEntityListRequest entityListRequest = new OkEntityListRequest<SelectWorkdTimeListBean>(R.id.selectWorkdTimeList, Constants.selectWorkdTimeList, SelectWorkdTimeListBean.class);
        entityListRequest.addParams("shopId", userInfo.getShopId());
        entityListRequest.setHeader(true);
        requestOkhttpEntityList(entityListRequest);
    }

    private void selectWorkdTimeList2() {
        // This version also sends personnelId and uses its own request id, so onSuccess can tell
        // it apart and open the picker when it returns.
        OkEntityListRequest entityListRequest = new OkEntityListRequest<SelectWorkdTimeListBean>(R.id.selectWorkdTimeList2, Constants.selectWorkdTimeList, SelectWorkdTimeListBean.class);
        entityListRequest.addParams("shopId", userInfo.getShopId());
        entityListRequest.addParams("personnelId", userInfo.getPersonnelId());
        entityListRequest.setHeader(true);
        requestOkhttpEntityList(entityListRequest);
    }
}

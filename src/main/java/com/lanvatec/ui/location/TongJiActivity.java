/*
 * Shows one staff member's attendance summary for a month. init reads the logged-in user and the
 * "year_month" intent extra, fills the header and binds the adapter to a shared list, and loadData
 * then requests the summary for that month. Replies come back through onSuccess or onFail, matched
 * by request id, and either replace the adapter's data or show the error text. The submit row
 * opens a year-and-month picker, and a month no later than the starting one becomes the new query.
 * Leaving through linear_one posts the chosen month on the event bus when it differs from the
 * starting one.
 */
package com.lanvatec.ui.location;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.SelectAttendanceCollectBean;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.model.MsgBean;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.ui.location.adapter.TongJiLocationAdapter;
import com.lanvatec.utils.Constants;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/*本月考勤统计*/
public class TongJiActivity extends BaseActivity implements OptListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_rule)
    LinearLayout linearRule;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private TongJiLocationAdapter tongJiLocationAdapter;
    private UserInfo userInfo;
    @BindView(R.id.my_image_view)
    RoundedImageView myImageView;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.linear_submit)
    LinearLayout linearSubmit;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.linear_one)
    LinearLayout linearOne;
    /**
     * Supplies the picker's initial year, month and day; only YEAR is updated after a pick, so the
     * picker reopens in the chosen year but at the calendar's original month and day.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * year_month is the month shown in tvDate and sent as monthTime; year_month_original keeps the
     * intent value as the upper limit for picking and as the reference for whether to post a
     * change on exit.
     */
    private String year_month = "";
    private String year_month_original = "";
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_guizhe)
    TextView tvGuizhe;
    /**
     * Starts empty so the adapter can be built before any reply; onSuccess swaps this reference
     * for the reply's list and passes it to the adapter.
     */
    private List<SelectAttendanceCollectBean> selectAttendanceCollectBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar) // 解决状态栏和布局重叠问题，任选其一
                .keyboardEnable(true)
                .navigationBarColor(R.color.statebar) //底部解决虚拟按键
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true) //底部导航栏图标深色
                .autoDarkModeEnable(true) //自动状态栏字体和导航栏字体颜色反色
                .fitsSystemWindows(true) // 解决状态栏和布局重叠问题，任选其一
                .init();
    }

    @Override
    public void init() {
        //本月考勤统计
        userInfo = AppDroid.getInstance().getUserInfo();
        // The phone text is set only when non-empty; otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(userInfo.getPhone()))
            tvPhone.setText("" + userInfo.getPhone());
        // The avatar URL is the user's header appended to Constants.IP_PORT_DEFAULT_PICTURE;
        // head_default shows while loading and on error, and the memory cache is bypassed.
        Glide.
                with(this).load(Constants.IP_PORT_DEFAULT_PICTURE + userInfo.getHeader()).centerCrop().
                error(R.drawable.head_default).
                placeholder(R.drawable.head_default).
                skipMemoryCache(true).
                into(myImageView);
        // Both fields start from the same extra; if it is absent both are null, and the isEmpty
        // checks under linear_one then stop any event from being posted.
        year_month = getIntent().getStringExtra("year_month");
        year_month_original = getIntent().getStringExtra("year_month");
        tvDate.setText(year_month);
        tongJiLocationAdapter = new TongJiLocationAdapter(this, selectAttendanceCollectBeans, R.layout.item_location_record, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(tongJiLocationAdapter);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_tongji_location;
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
    public void loadData() {
        selectAttendanceCollect();
    }

    @OnClick({R.id.linear_back, R.id.linear_rule, R.id.linear_submit, R.id.linear_one})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                AppDroid.getInstance().finishActivity(this);

                break;
            case R.id.linear_one:
                // The change_date event goes out only when both months are present and differ; the
                // activity finishes either way.
                if (!TextUtils.isEmpty(year_month_original) && !TextUtils.isEmpty(year_month)) {
                    if (!year_month_original.equals(year_month)) {
                        MsgBean msgBean = new MsgBean();
                        msgBean.setFlag(R.id.change_date);
                        msgBean.setObject(year_month);
                        getEventBus().post(msgBean);
                    }
                }
                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.linear_rule:
                switchTo(this, RuleActivity.class, false);
                break;
            case R.id.linear_submit:
                selectMonth4();

                break;

        }
    }

    @Override
    protected void onSuccess(int what, InfoResult t) {
        // This id is the one given to the request in selectAttendanceCollect, so replies to other
        // requests are ignored here.
        if (what == R.id.selectAttendanceCollect) {
            hideProgress();
            // The list request parses the reply into SelectAttendanceCollectBean items, which is
            // why getT is cast to a list.
            selectAttendanceCollectBeans = (List<SelectAttendanceCollectBean>) t.getT();
            tongJiLocationAdapter.setDataSource(selectAttendanceCollectBeans);

        }

    }

    @Override
    protected void onFail(int what, InfoResult t) {
        if (what == R.id.selectAttendanceCollect) {
            hideProgress();

            showToast(t.getDesc());
        }

    }

    @Override
    public void onOptClick(View view, Object object) {

    }

    /**
     * A DatePickerDialog that picks only a year and month, used by selectMonth4.
     */
    public class YearPickerDialog2 extends DatePickerDialog {

        @Override
        public void onDateChanged(DatePicker view, int year, int month, int day) {
            super.onDateChanged(view, year, month, day);

        }

        public YearPickerDialog2(Context context, int themeResId, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
            super(context, themeResId, listener, year, monthOfYear, dayOfMonth);
            // hide the day column so only year and month can be picked
            ViewGroup viewGroup = (ViewGroup) this.getDatePicker().getChildAt(0);
            ViewGroup viewgroup2 = (ViewGroup) viewGroup.getChildAt(0);
            viewgroup2.getChildAt(2).setVisibility(View.GONE);
        }

    }

    private void selectMonth4() {
        // The listener turns the pick into a "yyyy-MM" month, refuses months later than
        // year_month_original, and otherwise refetches.
        YearPickerDialog2 yearPickerDialog2 = new YearPickerDialog2(this, 3, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                calendar.set(Calendar.YEAR, year);
                // DatePicker months are zero-based, so month 2 gives "Y-3", and the parse and
                // format below turn it into "Y-03" so it matches the padded form.
                year_month = year + "-" + (month + 1);
                SimpleDateFormat format = new SimpleDateFormat(
                        "yyyy-MM");
                DateFormat dateFormat = new SimpleDateFormat(
                        "yyyy-MM");
                Date date = null;
                try {
                    date = dateFormat.parse(year_month);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                year_month = format.format(date);

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                        "yyyy-MM");
                try {
                    // Both strings are parsed to the first instant of their month. If the original
                    // is "Y-05", picking "Y-06" shows the toast and restores year_month, while
                    // "Y-05" or earlier updates tvDate and refetches.
                    Date date1 = simpleDateFormat.parse((String) year_month);

                    Date date22 = simpleDateFormat.parse((String) year_month_original);
                    if (date1.getTime() > date22.getTime()) {
                        showToast("不能选择未来的日子");
                        year_month = year_month_original;
                    } else {
                        tvDate.setText(year_month);
                        // The progress shown here is hidden in onSuccess or onFail, whichever gets
                        // the reply.
                        showProgress("正在请求");
                        selectAttendanceCollect();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        yearPickerDialog2.show();

    }

    private void selectAttendanceCollect() {
        // Results are delivered asynchronously to onSuccess or onFail under
        // R.id.selectAttendanceCollect; each call uses the current year_month, so it must be
        // updated before the call.
        OkEntityListRequest<SelectAttendanceCollectBean> request = new OkEntityListRequest(R.id.selectAttendanceCollect, Constants.selectAttendanceCollect, SelectAttendanceCollectBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("monthTime", year_month);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

}

/*
 * Shows one staff member's attendance for a month: summary tiles, calendar marks and the clock-in
 * and clock-out detail of one day. loadData, a calendar selection or a change_date message sets
 * the shared year_month and dayTime strings and starts requests. The statistics response fills
 * selectAttendanceStatisticsListBeans and only then requests the day detail, so the detail handler
 * can look up that day's status in the list. The collect request runs on its own and fills the
 * three summary tiles. init must run before any request, because each request reads shopId and
 * personnelId from userInfo.
 */
package com.lanvatec.ui.location;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.SelectAttendanceCollectBean;
import com.lanvatec.bean.SelectAttendanceStatisticsListBean;
import com.lanvatec.bean.location.SelectAttendanceDetailBean;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.model.MsgBean;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.okhttp.OkEntityRequest;
import com.lanvatec.frame.ui.fragment.BaseFragment;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.ELogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.devilsen.czxing.compat.ContextCompat;

/**
 * Acts as the calendar's select and year listener. The year, month and day fields at the end of
 * the class hold the last date chosen, and several methods share them.
 */
public class TongJiFragment extends BaseFragment implements
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener {
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_one_1)
    TextView tvOne1;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_two_2)
    TextView tvTwo2;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_three_1)
    TextView tvThree1;

    @BindView(R.id.tv_rule2)
    TextView tvRule2;
    @BindView(R.id.tv_rule3)
    TextView tvRule3;
    @BindView(R.id.tv_time_one_label)
    TextView tvTimeOneLabel;
    @BindView(R.id.tv_time_one)
    TextView tvTimeOne;
    @BindView(R.id.tv_address_start)
    TextView tvAddressStart;
    @BindView(R.id.tv_time_two_label)
    TextView tvTimeTwoLabel;
    @BindView(R.id.tv_time_two)
    TextView tvTimeTwo;
    @BindView(R.id.tv_address_end)
    TextView tvAddressEnd;


    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.linear_lay)
    LinearLayout linearLay;
    @BindView(R.id.linear_details)
    LinearLayout linearDetails;
    /**
     * The last statistics list received, or null before the first response; the detail handler
     * searches it by dayTime.
     */
    private List<SelectAttendanceStatisticsListBean> selectAttendanceStatisticsListBeans;

    /**
     * Read once in init; every request takes the shop and personnel ids from it.
     */
    private UserInfo userInfo;

    private int calendarStatus = 2;

    /**
     * Replaced as a whole by each collect response, so the empty list made here only lasts until
     * the first reply.
     */
    private List<SelectAttendanceCollectBean> selectAttendanceCollectBeans = new ArrayList<>();
    /**
     * Zero-padded "yyyy-MM" month sent as monthTime; onCalendarSelect compares against it to
     * decide whether a new month was picked.
     */
    private String year_month;
    /**
     * Zero-padded "yyyy-MM-dd" of the day shown when loadData ran; only days strictly before it
     * get calendar marks.
     */
    private String current_day_time;
    /**
     * Zero-padded "yyyy-MM-dd" sent to the detail request and matched against each statistics
     * record's getDayTime.
     */
    private String dayTime;
    private String tag = "TongJiFragment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tongji;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void init() {
        // Must come before loadData, since all three request builders dereference userInfo.
        userInfo = AppDroid.getInstance().getUserInfo();
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setWeekStarWithMon();
    }

    @Override
    public void loadData() {
        // Uses the calendar's current date and stores it in the shared fields, which the
        // statistics handler later uses to build marks.
        year = calendarView.getCurYear();
        month = calendarView.getCurMonth();
        day = calendarView.getCurDay();

        // These strings are not padded; for a month of 3 and a day of 5 they hold "-3" and "-3-5".
        year_month = year + "-" + month;
        current_day_time = year + "-" + month + "-" + day;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");//转换格式
        Date date = null;
        Date day_date = null;
        // Parsing with one pattern and formatting back with the same pattern pads the numbers,
        // turning month 3 and day 5 into "03" and "05". That padded form is what the server params
        // and the string comparisons expect.
        try {
            day_date = dateFormat.parse(year_month); //转换当前的日期字符串格式
            date = simpleDateFormat.parse(current_day_time); //转换当前的日期字符串格式
        } catch (ParseException e) {
            e.printStackTrace();
        }
        year_month = dateFormat.format(day_date);
        current_day_time = simpleDateFormat.format(date);
        // dayTime starts as the current day, so the first detail request after the statistics
        // reply is for today.
        dayTime = simpleDateFormat.format(date);
        tvMonth.setText(month + "月汇总");
        // Both requests read year_month. The statistics reply then starts the detail request for
        // dayTime.
        selectAttendanceCollect();
        selectAttendanceStatisticsList();

    }

    @OnClick({R.id.linear_details})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_details:
                // Passes the padded month shown here, so the opened screen covers the same period.
                Intent intent = new Intent(getActivity(), TongJiActivity.class);
                intent.putExtra("year_month", year_month);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void handlerMeg(MsgBean bean) {
        super.handlerMeg(bean);
        // A change_date message carries a "yyyy-MM" string that replaces year_month directly,
        // without being padded again.
        if (bean.getFlag() == R.id.change_date) {
            year_month = (String) bean.getObject();
            showToast(year_month);
            String[] year_month_day = year_month.split("-");
            // Only a two-part value is acted on. Anything else keeps the new year_month but
            // scrolls nothing and starts no request.
            if (year_month_day != null && year_month_day.length == 2) {
                String s_year = year_month_day[0];//年
                String s_month = year_month_day[1];//月
                // Scrolls to day 1 of the chosen month, then refetches that month's summary and
                // marks. dayTime is left as it was.
                calendarView.scrollToCalendar(Integer.valueOf(s_year), Integer.valueOf(s_month), 1);
                selectAttendanceCollect();
                selectAttendanceStatisticsList();
            }
        }

    }

    @Override
    protected void onSuccess(int what, InfoResult jsonObject) {
        switch (what) {
            case R.id.selectAttendanceCollect://当月汇总
                // Each response replaces the stored list. A null or empty list leaves the tiles
                // showing their previous text.
                List<SelectAttendanceCollectBean> selectAttendanceCollectBeans = (List<SelectAttendanceCollectBean>) jsonObject.getT();
                this.selectAttendanceCollectBeans = selectAttendanceCollectBeans;
                if (selectAttendanceCollectBeans != null && selectAttendanceCollectBeans.size() > 0) {
                    // Only types 0, 3 and 7 are shown, each in its own value and label pair. Other
                    // types are skipped, and a repeated type overwrites the earlier entry.
                    for (int i = 0; i < this.selectAttendanceCollectBeans.size(); i++) {
                        if (this.selectAttendanceCollectBeans.get(i).getType() == 0) {
                            tvOne.setText(String.valueOf(this.selectAttendanceCollectBeans.get(i).getValue()));
                            tvOne1.setText(String.valueOf(this.selectAttendanceCollectBeans.get(i).getTypeLabel()));
                        } else if (this.selectAttendanceCollectBeans.get(i).getType() == 3) {
                            tvTwo.setText(String.valueOf(this.selectAttendanceCollectBeans.get(i).getValue()));
                            tvTwo2.setText(String.valueOf(this.selectAttendanceCollectBeans.get(i).getTypeLabel()));
                        } else if (this.selectAttendanceCollectBeans.get(i).getType() == 7) {
                            tvThree.setText(String.valueOf(this.selectAttendanceCollectBeans.get(i).getValue()));
                            tvThree1.setText(String.valueOf(this.selectAttendanceCollectBeans.get(i).getTypeLabel()));
                        }
                    }
                }
                break;
            case R.id.selectAttendanceDetail:
                SelectAttendanceDetailBean selectAttendanceDetailBean = (SelectAttendanceDetailBean) jsonObject.getT();
                if (selectAttendanceDetailBean != null) {
                    //查询当前考勤状态
                    int checkStatus = 3;//3:未记录 2:休息
                    if (selectAttendanceStatisticsListBeans != null && selectAttendanceStatisticsListBeans.size() > 0) {
                        for (int i = 0; i < selectAttendanceStatisticsListBeans.size(); i++) {
                            // Stops at the first record for dayTime, so later records for the same
                            // day never change the status.
                            if (TextUtils.equals(selectAttendanceStatisticsListBeans.get(i).getDayTime(), dayTime)) {//取所选日期的第一条记录
                                checkStatus = selectAttendanceStatisticsListBeans.get(i).getApproveStatus();
                                break;
                            }
                        }
                    }

                    String startWorkTime = selectAttendanceDetailBean.getStartWorkTime();//上班时间(默认班次)
                    String endWorkTime = selectAttendanceDetailBean.getEndWorkTime();//下班时间(默认班次)
                    int recordNum = selectAttendanceDetailBean.getRecordNum();//共几次卡
                    String duration = selectAttendanceDetailBean.getDuration();//工时
                    // isEmpty also counts the text "null" and a single space as empty, so those
                    // show a duration of 0.
                    if (isEmpty(duration)) {
                        duration = "0";
                    }

                    tvRule2.setText("规则:固定上下班 默认班次" + startWorkTime + "  -  " + endWorkTime);
                    tvRule3.setText("共" + recordNum + "次卡,工时" + duration + "小时");


                    String clockInTime = selectAttendanceDetailBean.getStartTime();//上班打卡时间
                    // The address is shown only when a clock time exists; otherwise it is cleared.
                    if (!TextUtils.isEmpty(clockInTime)) {
                        tvTimeOne.setText("上班: " + clockInTime);
                        tvAddressStart.setText(selectAttendanceDetailBean.getStartAddress());
                    } else {
                        tvTimeOne.setText("上班: ");
                        tvAddressStart.setText("");
                    }

                    String ClockOutTime = selectAttendanceDetailBean.getEndTime();//下班打卡时间
                    if (!TextUtils.isEmpty(ClockOutTime)) {
                        tvTimeTwo.setText("下班: " + ClockOutTime);
                        tvAddressEnd.setText(selectAttendanceDetailBean.getEndAddress());
                    } else {
                        tvTimeTwo.setText("下班: ");
                        tvAddressEnd.setText("");
                    }

                    String startTypeLabel = selectAttendanceDetailBean.getStartTypeLabel();//上班状态
                    if (!TextUtils.isEmpty(startTypeLabel)) {
                        tvTimeOneLabel.setText(startTypeLabel);
                    } else {
                        tvTimeOneLabel.setText("未打卡");
                    }
                    String endTypeLabel = selectAttendanceDetailBean.getEndTypeLabel();//下班状态
                    if (!TextUtils.isEmpty(endTypeLabel)) {
                        tvTimeTwoLabel.setText(endTypeLabel);
                    } else {
                        tvTimeTwoLabel.setText("未打卡");
                    }
                    // A type of 1 gets shape125 and color10. Any other value, including a missing
                    // one, gets shape126 and red.
                    if (selectAttendanceDetailBean.getStartType() == 1) {
                        tvTimeOneLabel.setBackgroundResource(R.drawable.shape125);
                        tvTimeOneLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.color10));
                    } else {
                        tvTimeOneLabel.setBackgroundResource(R.drawable.shape126);
                        tvTimeOneLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));

                    }
                    if (selectAttendanceDetailBean.getEndType() == 1) {
                        tvTimeTwoLabel.setBackgroundResource(R.drawable.shape125);
                        tvTimeTwoLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.color10));
                    } else {
                        tvTimeTwoLabel.setBackgroundResource(R.drawable.shape126);
                        tvTimeTwoLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
                    }
                    // This runs after the label texts and colours are set and overrides them.
                    // Status 3 or 2 hides both labels and replaces the time text, whatever clock
                    // times the detail holds.
                    if (checkStatus == 3) {
                        tvTimeOneLabel.setVisibility(View.GONE);
                        tvTimeTwoLabel.setVisibility(View.GONE);
                        tvTimeOne.setText("上班  未记录");
                        tvTimeTwo.setText("下班  未记录");
                    } else if (checkStatus == 2) {
                        tvTimeOneLabel.setVisibility(View.GONE);
                        tvTimeTwoLabel.setVisibility(View.GONE);
                        tvTimeOne.setText("上班  (休息)");
                        tvTimeTwo.setText("下班  (休息)");
                    } else {
                        tvTimeOneLabel.setVisibility(View.VISIBLE);
                        tvTimeTwoLabel.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.selectAttendanceStatisticsList://日历标记
                // Stored before the null check, so a null reply also clears the list the detail
                // handler searches.
                List<SelectAttendanceStatisticsListBean> selectAttendanceStatisticsListBeans = (List<SelectAttendanceStatisticsListBean>) jsonObject.getT();
                this.selectAttendanceStatisticsListBeans = selectAttendanceStatisticsListBeans;
                if (selectAttendanceStatisticsListBeans != null && selectAttendanceStatisticsListBeans.size() > 0) {
                    Map<String, Calendar> map = new HashMap<>();
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = null;
                    try {
                        // current_day_time is set only in loadData, so the cut-off stays at the
                        // loaded day even after the user moves to another month.
                        date = format.parse(current_day_time);//当前时间
                        for (int i = 0; i < selectAttendanceStatisticsListBeans.size(); i++) {
                            String dayTime = selectAttendanceStatisticsListBeans.get(i).getDayTime();
                            if (!isEmpty(dayTime)) {
                                Date dayTime_str = format.parse(dayTime);//需画点的时间
                                // The comparison is strict, so the reference day itself and later
                                // days never get a mark.
                                if (date.getTime() > dayTime_str.getTime()) {//只标记当前日期之前的日子
                                    String[] yyyy_mm_dd = dayTime.split("-");
                                    if (yyyy_mm_dd != null && yyyy_mm_dd.length == 3) {
                                        // Only the day number comes from the record. Year and
                                        // month come from the shared fields, so each mark lands in
                                        // the month selected last.
                                        int day = Integer.valueOf(yyyy_mm_dd[2]);
                                        ELogger.log(tag, "day:" + day);
                                        String text = String.valueOf(selectAttendanceStatisticsListBeans.get(i).getApproveStatus());
                                        // The key is the Calendar's toString, so two records for
                                        // the same day share one key and the later record's status
                                        // wins. The status number is stored as the mark's text,
                                        // with 0xFF13ACF0 as its colour.
                                        map.put(getSchemeCalendar(year, month, day, 0xFF13ACF0, text).toString(),
                                                getSchemeCalendar(year, month, day, 0xFF13ACF0, text));
                                    }
                                }
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Called only for a non-empty list, so an empty reply leaves the previous
                    // month's marks on the calendar.
                    calendarView.setSchemeDate(map);
                }
                // Chained here rather than sent beside the other requests, so checkStatus in the
                // detail handler always sees this list.
                selectAttendanceDetail();
                break;
        }
    }


    @Override
    protected void onFail(int what, InfoResult jsonObject) {

    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
        ELogger.log(tag, "onCalendarOutOfRange");
    }

    private int year, month, day;

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        ELogger.log(tag, "onCalendarSelect");
        // Shows the selected month in tvDate as soon as any date is selected, before the change
        // checks below.
        tvDate.setText("(" + calendar.getMonth() + "月)");
        year = calendar.getYear();
        month = calendar.getMonth();
        day = calendar.getDay();

        // Padded in the same way as loadData, so both strings can be compared with year_month and
        // dayTime.
        String year_month1 = year + "-" + month;
        String current_day_time1 = year + "-" + month + "-" + day;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");//转换格式
        Date date = null;
        Date day_date = null;
        try {
            day_date = dateFormat.parse(year_month1); //转换当前的日期字符串格式
            date = simpleDateFormat.parse(current_day_time1); //转换当前的日期字符串格式
        } catch (ParseException e) {
            e.printStackTrace();
        }
        year_month1 = dateFormat.format(day_date);
        current_day_time1 = simpleDateFormat.format(date);
        tvMonth.setText(month + "月汇总");
        // A new month refetches the summary and the marks, and the detail request follows from the
        // statistics reply. dayTime is set to the selected day in this branch too.
        if (!year_month1.equals(year_month)) {
            year_month = year_month1;
            dayTime = current_day_time1;
            selectAttendanceCollect();
            selectAttendanceStatisticsList();
        } else if (!current_day_time1.equals(dayTime)) {
            dayTime = current_day_time1;
            selectAttendanceDetail();
        }

    }

    @Override
    public void onYearChange(int year) {
        ELogger.log(tag, "onYearChange");
    }

    /**
     * 获取标记日期
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);

        ELogger.log(tag, "getSchemeCalendar");
        return calendar;
    }

    public boolean isEmpty(String value) {
        // Counts null, "", the literal text "null" and a single space as empty. Two spaces, or a
        // space plus other text, are not empty.
        return (value == null || value.length() == 0 || value.equals("null") || value.equals(" "));
    }

    /**
     * 当月汇总
     */
    private void selectAttendanceCollect() {
        // Summary for the month in year_month. The reply comes back to onSuccess under the
        // selectAttendanceCollect id.
        OkEntityListRequest<SelectAttendanceCollectBean> entity = new OkEntityListRequest<>(R.id.selectAttendanceCollect, Constants.selectAttendanceCollect, SelectAttendanceCollectBean.class);
        entity.addParams("shopId", userInfo.getShopId());
        entity.addParams("personnelId", userInfo.getPersonnelId());
        entity.addParams("monthTime", year_month);//格式：yyyy-MM
        entity.setHeader(true);
        requestOkhttpEntityList(entity);
    }

    /**
     * 查询当日考勤明细
     */
    private void selectAttendanceDetail() {
        // Detail for one day. It is called after each statistics reply and on a same-month day
        // change, and always reads the current dayTime.
        OkEntityRequest<SelectAttendanceDetailBean> entity = new OkEntityRequest<>(R.id.selectAttendanceDetail, Constants.selectAttendanceDetail, SelectAttendanceDetailBean.class);
        entity.addParams("shopId", userInfo.getShopId());
        entity.addParams("personnelId", userInfo.getPersonnelId());
        entity.addParams("dayTime", dayTime);//格式：yyyy-MM-dd
        entity.setHeader(true);
        requestOkhttpEntity(entity);
    }


    /**
     * 查询考勤日志记录
     */
    private void selectAttendanceStatisticsList() {
        // Attendance records for the month, used for the calendar marks. Its reply is the only
        // path that leads to a detail request.
        OkEntityListRequest<SelectAttendanceStatisticsListBean> entity = new OkEntityListRequest<>(R.id.selectAttendanceStatisticsList, Constants.selectAttendanceStatisticsList, SelectAttendanceStatisticsListBean.class);
        entity.addParams("shopId", userInfo.getShopId());
        entity.addParams("personnelId", userInfo.getPersonnelId());
        entity.addParams("monthTime", year_month);//格式：yyyy-MM
        entity.setHeader(true);
        requestOkhttpEntityList(entity);
    }


}

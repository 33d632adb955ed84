/*
 * Shows a month-long appointment grid for the logged-in staff member: columns are booking time
 * slots, rows are days, and each cell holds the booking, if any, for that day and slot. Loading is
 * a two-step chain. getData1 requests the slots; the reserveTimeList success rebuilds colTitles
 * and calls getData2; the makeList success then stores the day rows and hands colTitles, rowTitles
 * and the cells from genCellData to ExcelAdapter. Picking a month in the year-month dialog, or
 * receiving message 301, 302 or 303, runs the chain again. Tapping a booked cell opens its detail
 * screen.
 */
package com.lanvatec.ui.user;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.user.Cell;
import com.lanvatec.bean.user.ColTitle;
import com.lanvatec.bean.user.CustomerMakes;
import com.lanvatec.bean.user.ReservePeriodList;
import com.lanvatec.bean.user.ReserveTimeList;
import com.lanvatec.bean.user.RowTitle;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.excel.excelpanel.ExcelPanel;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.model.MsgBean;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.ui.customer.YuYueDetailsActivity;
import com.lanvatec.ui.user.adapter.ExcelAdapter;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.screen.DensityUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class YuYueActivity extends BaseActivity {

    @BindView(R.id.content_container)
    ExcelPanel contentContainer;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.linear_date)
    LinearLayout linearDate;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private List<RowTitle> rowTitles = new ArrayList<>();
    private List<ColTitle> colTitles = new ArrayList<>();
    private List<List<Cell>> cells = new ArrayList<>();
    //预约时段
    private List<ReserveTimeList> reserveTimeLists = new ArrayList<>();

    //关于预约的日期
    private SimpleDateFormat simpleDateFormat2;
    private SimpleDateFormat simpleDateFormat;
    /**
     * monthTime is the month sent to makeList. It is emptied in init and becomes a yyyy-MM string
     * only after the user picks a month.
     */
    private String monthTime = "";

    //日历对象
    private Calendar calendar = Calendar.getInstance();
    private List<ReservePeriodList> reservePeriodLists;
    /**
     * scrollFlag starts true, so the first load of the current month scrolls to today. Message
     * handling clears it, so later reloads do not scroll to today.
     */
    private boolean scrollFlag = true;
    private String dayTime = "";
    private UserInfo userInfo;
    private int personnelId;
    private int day;
    private ExcelAdapter adapter;
    /**
     * currentMonth is today's month number and selecttMonth is the month last picked. When they
     * are equal and the picked year is this year, the adapter gets setXianshi(true) and the grid
     * may scroll to today.
     */
    private int currentMonth;
    private int selecttMonth;
    private String shopId;

    private SimpleDateFormat monthFormat;
    private SimpleDateFormat timeFormat;
    private SimpleDateFormat dateFormat;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_yuyue;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(true).navigationBarColor(R.color.statebar)
                .statusBarColor(R.color.white).navigationBarDarkIcon(true)
                .autoDarkModeEnable(true).fitsSystemWindows(true)
                .init();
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
    public void init() {
        // A logged-in user is required here: a null UserInfo would fail on getPersonnelId.
        userInfo = AppDroid.getInstance().getUserInfo();
        personnelId = userInfo.getPersonnelId();
        shopId = userInfo.getShopId();

        simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate2 = new Date(System.currentTimeMillis());//获取当前时间
        // dayTime stays today's date for every slot request; picking another month never changes
        // it.
        dayTime = simpleDateFormat2.format(curDate2);

        simpleDateFormat = new SimpleDateFormat(("yyyy-MM"));
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        monthTime = simpleDateFormat.format(curDate);

        // The month number comes from the second part of the yyyy-MM text, so "07" gives 7.
        currentMonth = Integer.valueOf(monthTime.split("-")[1]);
        selecttMonth = currentMonth;
        tvDate.setText(monthTime);
        // Because monthTime is cleared after it is shown, the first makeList request from loadData
        // sends an empty monthTime rather than the current month.
        monthTime = "";

        // day is today's day of month. It goes to the adapter and is used later to scroll the grid
        // to today's position.
        day = calendar.get(calendar.DAY_OF_MONTH);

        adapter = new ExcelAdapter(YuYueActivity.this, day,blockListener);
        contentContainer.setAdapter(adapter);
        contentContainer.addOnScrollListener(onScrollListener);
    }

    @Override
    public void loadData() {
        getData1();
    }

    @OnClick({R.id.linear_back, R.id.linear_date, R.id.linear_add})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.linear_date:
                // The dialog opens on the calendar's year, which follows the last pick, but on the
                // current month and day, because onDateSet writes back only YEAR.
                YearPickerDialog2 yearPickerDialog = new YearPickerDialog2(this, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                                calendar.set(Calendar.YEAR, year);
                                // monthOfYear is zero-based, so the picker's 2 becomes month 3. At
                                // this point the text is built without padding.
                                monthTime = year + "-" + (monthOfYear + 1) ;
                                selecttMonth = monthOfYear + 1;
                                SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
                                Date parsedDate = null;
                                DateFormat outputformat = new SimpleDateFormat("yyyy-MM");
                                try {
                                    // Parsing and re-formatting with yyyy-MM pads the month, so a
                                    // single-digit month such as 3 becomes 03 in both the request
                                    // and the label.
                                    parsedDate = outputformat.parse(monthTime);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                monthTime = monthFormat.format(parsedDate);

                                tvDate.setText(monthTime);
                                // This progress indicator is hidden by the makeList success or by
                                // a failure of either request.
                                showProgress("正在请求");
                                getData1();
                            }
                        },
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                yearPickerDialog.show();
                break;
            case R.id.linear_add:
                switchTo(this, AddYuYueActivity.class, false);
                break;
        }
    }


    /**
     * A year-month picker: a DatePickerDialog that hides the child at index 2 of the picker's
     * first inner group. It relies on the DatePicker's internal view tree, so a different tree
     * would hide another child or fail on the casts.
     */
    public class YearPickerDialog2 extends DatePickerDialog {
        public YearPickerDialog2(Context context, int theme, DatePickerDialog.OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
            super(context, theme, callBack, year, monthOfYear, dayOfMonth);
            // 隐藏日期选择器中的第三个选择框
            ViewGroup mSpinners = (ViewGroup) ((ViewGroup) this.getDatePicker().getChildAt(0)).getChildAt(0);
            View monthView = mSpinners.getChildAt(2);
            monthView.setVisibility(View.GONE);
        }

        @Override
        public void onDateChanged(DatePicker view, int year, int month, int day) {
            super.onDateChanged(view, year, month, day);
        }
    }

    @Override
    protected void onSuccess(int flag, InfoResult t) {
        switch (flag) {
            // This is the last step of the load chain. The grid is reset, the adapter learns
            // whether the shown month is the current one, and it then receives the new rows
            // together with the slot columns built by the earlier reserveTimeList result.
            case R.id.makeList:
                hideProgress();
                if (null != adapter) {
                    contentContainer.reset();
                    if (selecttMonth == currentMonth && calendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
                        adapter.setXianshi(true);
                    } else {
                        adapter.setXianshi(false);
                    }
                }
                if (this.rowTitles != null && this.rowTitles.size() > 0) {
                    this.rowTitles.clear();
                }
                // The response list replaces rowTitles. If the result is null or empty, setAllData
                // is not called.
                this.rowTitles = (List<RowTitle>) t.getT();//getData2()解析过来的数据
                if (this.rowTitles != null && this.rowTitles.size() > 0) {
                    adapter.setAllData(colTitles, this.rowTitles, genCellData());
                }
                if (selecttMonth == currentMonth && calendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR) && scrollFlag) {//当前月时滚动到今天
                    // The grid scrolls 56 dp for each day before today, converted to pixels: on
                    // day 5 that is (5 - 1) * 56 = 224 dp. Day 1 needs no scroll, and a day beyond
                    // the returned row count is skipped.
                    if (day <= rowTitles.size()) {
                        if (day != 1) {
                            contentContainer.scrollBy(DensityUtil.getInstance().dpToPx((day - 1) * 56));
                        }
                    }
                }
                break;
            case R.id.reserveTimeList:
                // New slots replace the column titles only when the list is non-empty. An empty
                // result leaves colTitles as they were and does not request the month, so the grid
                // is not refreshed.
                if (this.reserveTimeLists != null && this.reserveTimeLists.size() > 0) {
                    this.reserveTimeLists.clear();
                }
                this.reserveTimeLists = (List<ReserveTimeList>) t.getT();
                if (this.reserveTimeLists != null && this.reserveTimeLists.size() > 0) {
                    if (this.colTitles != null && this.colTitles.size() > 0) {
                        this.colTitles.clear();
                    }
                    for (int i = 0; i < reserveTimeLists.size(); i++) {
                        ColTitle colTitle = new ColTitle();
                        colTitle.setTime(reserveTimeLists.get(i).getTime());
                        colTitles.add(colTitle);
                    }
                    getData2();
                } else {
                    hideProgress();
                }
                break;
            case R.id.selectVoucherList:
                this.reservePeriodLists = (List<ReservePeriodList>) t.getT();
                break;
        }
    }

    @Override
    public void handlerMeg(MsgBean msg) {
        super.handlerMeg(msg);
        switch (msg.getFlag()) {
            // Messages 301 to 303 reload both slots and month, without the scroll to today.
            case 301:
            case 302:
            case 303:
                scrollFlag = false;
                loadData();
                break;
        }
    }

    @Override
    protected void onFail(int flag, InfoResult t) {
        switch (flag) {
            // Only the two load requests hide the progress indicator. A failed slot request ends
            // the chain, so makeList is not sent.
            case R.id.makeList:
            case R.id.reserveTimeList:
                hideProgress();
                break;
        }
    }

    /**
     * 请求预约时段,成功后再请求当月预约
     */
    private void getData1() {
        // personnelId and the shop come from the user loaded in init, and dayTime is always
        // today's date.
        OkEntityListRequest<ReserveTimeList> infoRequest1 = new OkEntityListRequest(R.id.reserveTimeList, Constants.reserveTimeList, ReserveTimeList.class);
        infoRequest1.setHeader(true);
        infoRequest1.addParams("personnelId", personnelId);
        infoRequest1.addParams("shopId", userInfo.getShopId());
        infoRequest1.addParams("dayTime", dayTime);
        requestOkhttpEntityList(infoRequest1);
    }

    private void getData2() {
        OkEntityListRequest<RowTitle> infoRequest4 = new OkEntityListRequest(R.id.makeList, Constants.makeList, RowTitle.class);
        infoRequest4.setHeader(true);
        infoRequest4.addParams("monthTime", monthTime);
        infoRequest4.addParams("personnelId", personnelId);
        infoRequest4.addParams("shopId", shopId);
        requestOkhttpEntityList(infoRequest4);
    }

    /**
     * Builds one list of cells per slot column, each holding one cell per day row, so the adapter
     * reads ret.get(column).get(row). Returns null when either the rows or the columns are empty.
     */
    private List<List<Cell>> genCellData() {

        List<List<Cell>> ret = null;
        if (this.rowTitles == null || this.rowTitles.size() <= 0)
            return null;
        if (this.colTitles == null || this.colTitles.size() <= 0)
            return null;
        //先把所有的详细信息赋初值后再赋真实值
        ret = new ArrayList<>();
        // cellListII holds the same Cell objects in column-major order, so index rows * column +
        // row reaches the cell also found at ret.get(column).get(row). For example, with 30 rows,
        // column 2 and row 5 give 30 * 2 + 5 = 65.
        List<Cell> cellListII = new ArrayList<>();//所有单元格按列依次放在一起
        for (int j = 0; j < colTitles.size(); j++) {
            List<Cell> cellList = new ArrayList<Cell>();//每一列的单元格
            ret.add(cellList);
            for (int i = 0; i < rowTitles.size(); i++) {
                Cell cell = new Cell();
                cell.setMark(0);
                cell.setDayTime(rowTitles.get(i).getDayTime());
                cell.setTime("");
                cell.setCustomerName("");
                cell.setReserveId(0);
                cellList.add(cell);
                cellListII.add(cell);
            }
        }

        for (int j = 0; j < colTitles.size(); j++) {//列数
            String colTitle = colTitles.get(j).getTime();//该列的时段
            for (int i = 0; i < rowTitles.size(); i++) {
                List<CustomerMakes> customerMakesList = rowTitles.get(i).getReserveList();
                if (customerMakesList != null && customerMakesList.size() > 0) {
                    // A day's bookings are matched to this column by exact slot text. When a day
                    // has bookings but none in this slot, the cell keeps the defaults from the
                    // first pass.
                    CustomerMakes customerMakes = searchCustomerMakes(customerMakesList, colTitle);
                    if (null != customerMakes) {
                        cellListII.get(rowTitles.size() * j + i).setReserveId(customerMakes.getReserveId());
                        cellListII.get(rowTitles.size() * j + i).setCustomerName(customerMakes.getCustomerName());
                        cellListII.get(rowTitles.size() * j + i).setTime("");
                        cellListII.get(rowTitles.size() * j + i).setType(customerMakes.getType());
                        cellListII.get(rowTitles.size() * j + i).setMark(customerMakes.getMark());
                        cellListII.get(rowTitles.size() * j + i).setRemindColor(customerMakes.getRemindColor());
                        cellListII.get(rowTitles.size() * j + i).setRemindLabel(customerMakes.getRemindLabel());
                        cellListII.get(rowTitles.size() * j + i).setBirthdayLabel(customerMakes.getBirthdayLabel());
                        cellListII.get(rowTitles.size() * j + i).setBirthdayColor(customerMakes.getBirthdayColor());
                    }
                } else {
                    // Days with no bookings get the empty defaults again, this time including type
                    // 0, which the first pass did not set.
                    cellListII.get(rowTitles.size() * j + i).setReserveId(0);
                    cellListII.get(rowTitles.size() * j + i).setCustomerName("");
                    cellListII.get(rowTitles.size() * j + i).setTime("");
                    cellListII.get(rowTitles.size() * j + i).setType(0);
                    cellListII.get(rowTitles.size() * j + i).setMark(0);
                }
            }
        }
        return ret;
    }

    /**
     * Returns the first booking whose time equals the slot text, so later bookings with the same
     * time are not shown. A booking with a null time would throw here.
     */
    private CustomerMakes searchCustomerMakes(List<CustomerMakes> customerMakesList, String time) {//根据小时就可以实现匹配
        for (int i = 0; i < customerMakesList.size(); i++) {
            if (customerMakesList.get(i).getTime().equals(time)) {
                return customerMakesList.get(i);
            }
        }
        return null;
    }

    private View.OnClickListener blockListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The Cell is read from the clicked view's tag, and a view without one is ignored.
            // Mark 0 means an empty slot, so only booked cells open the detail screen, passing
            // their reserveId and dayTime.
            Cell cell = (Cell) v.getTag();
            if (cell == null) return;
            if (cell.getMark() != 0) {//单元格的颜色不为白色就是有预约
                int reserveId = cell.getReserveId();
                String dayTime = cell.getDayTime();
                Intent intent = new Intent(YuYueActivity.this, YuYueDetailsActivity.class);
                intent.putExtra("reserveId", reserveId);
                intent.putExtra("dayTime", dayTime);
                startActivity(intent);
            }
        }
    };

    /**
     * 滚动监听
     */
    private ExcelPanel.OnScrollListener onScrollListener = new ExcelPanel.OnScrollListener() {
        // Only logs the scroll deltas; ExcelPanel does the scrolling itself.
        @Override
        public void onScrolled(ExcelPanel excelPanel, int dx, int dy) {
            super.onScrolled(excelPanel, dx, dy);
            Log.e("daxing", dx + "     " + dy);
        }
    };

    /**
     * Every message sent to this handler scrolls the grid a further 112 dp, twice the 56 dp
     * per-day step used above, whatever the message content.
     */
    public Handler handlerUI = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            contentContainer.scrollBy(DensityUtil.getInstance().dpToPx(112));
        }
    };
}

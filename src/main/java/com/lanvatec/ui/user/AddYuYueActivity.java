/*
 * Adds a reservation for the logged-in staff member, the add form of EditYuYueActivityThree. The
 * customer comes from the customerId/customerName extras when the screen is opened for one
 * customer (AddYuYueActivityTwo), or is picked in SelectCustomerActivity, which answers with flag
 * 300. The day defaults to today; the start and end rows query the free slots of that day and
 * pick one in a bottom sheet. Submit sends addCustomerMake, then posts flag 301 so YuYueActivity
 * reloads, and closes.
 */
package com.lanvatec.ui.user;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.customer.Customer;
import com.lanvatec.bean.user.ReserveTimeList;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.model.MsgBean;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.okhttp.OkSimpleRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.frame.ui.recycleview.decoration.DividerGridItemDecoration;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.ui.user.adapter.ReserveTimeListAdapter;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.EventConstants;
import com.lanvatec.utils.screen.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/*

    type 含义
    1:开始时间
    2:结束时间

 */
public class AddYuYueActivity extends BaseActivity implements OptListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Shows dayTime, the day sent with both the slot query and the submit.
     */
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.linear_select_date)
    LinearLayout linearSelectDate;
    @BindView(R.id.linear_select_time_start)
    LinearLayout linearSelectTimeStart;
    @BindView(R.id.linear_select_time_end)
    LinearLayout linearSelectTimeEnd;
    @BindView(R.id.linear_select_customer)
    LinearLayout linearSelectCustomer;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.linear_submit)
    LinearLayout linearSubmit;
    /**
     * Shows the customer's name from the extras or from the customer picker; it is empty when
     * neither has supplied one.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;

    /**
     * Pattern for dayTime; submit appends a slot and seconds to it. For example, slot 09:30
     * becomes dayTime + " 09:30:00".
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Set to today in init; setDate replaces it and clears both times.
     */
    private String dayTime = "";
    /**
     * Null when the screen opens without the extra; submit refuses to send until this is
     * non-empty.
     */
    private String customerId;
    private String customerName;
    //"HH:mm"
    private String reserveStartDate = "";
    /**
     * Empty means no end has been chosen yet. A start must be chosen before an end can be picked.
     */
    private String reserveEndDate = "";
    /**
     * Set by the row that was tapped, just before getData. It is read only when the sheet's OK is
     * tapped, so it decides which time the chosen slot fills.
     */
    private int type = 1;           // 1:开始时间   2：结束时间
    /**
     * Read once in init; supplies shopId and personnelId to both the slot query and the submit.
     */
    private UserInfo userInfo;
    /**
     * The most recent time sheet; each showDialog creates a new one.
     */
    private Dialog dialog;
    /**
     * Replaced for each sheet; onOptClick and the OK button both read its data source.
     */
    private ReserveTimeListAdapter reserveTimeListAdapter;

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

    @Override
    public void init() {
        userInfo = AppDroid.getInstance().getUserInfo();
        tvTitle.setText("添加预约");
        // Absent when opened from YuYueActivity: the customer is then picked (flag 300).
        customerId = getIntent().getStringExtra("customerId");
        customerName = getIntent().getStringExtra("customerName");
        tvName.setText(customerName);
        // Calendar.getInstance gives the current moment in the default time zone, so the form
        // opens on today's date.
        dayTime = simpleDateFormat.format(Calendar.getInstance().getTime());
        tvDate.setText(dayTime);
    }

    @Override
    public void loadData() {

    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_yuyue_user;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    //获取预约时间
    private void getData() {
        // The id R.id.reserveTimeList routes the answer to onSuccess, which opens the slot sheet.
        // onFail has no case for this id, so a failed query opens no sheet.
        OkEntityListRequest<ReserveTimeList> okEntityListRequest = new OkEntityListRequest<>(R.id.reserveTimeList, Constants.reserveTimeList, ReserveTimeList.class);
        okEntityListRequest.setHeader(true);
        // Slots are requested for the chosen day and for this staff member and shop.
        okEntityListRequest.addParams("dayTime", dayTime);
        okEntityListRequest.addParams("personnelId", userInfo.getPersonnelId());
        okEntityListRequest.addParams("shopId", userInfo.getShopId());
        requestOkhttpEntityList(okEntityListRequest);
    }

    @OnClick({R.id.linear_back, R.id.linear_select_customer, R.id.linear_select_date, R.id.linear_select_time_end, R.id.linear_select_time_start, R.id.linear_submit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.linear_select_customer:
                // The picker answers through the event bus, handled in handlerMeg, so this screen
                // stays open to receive the answer.
                switchTo(this, SelectCustomerActivity.class, false);
                break;
            case R.id.linear_submit:
                submit();
                break;
            case R.id.linear_select_date:
                setDate();
                break;
            case R.id.linear_select_time_end:
                // The end check in the sheet compares against reserveStartDate, so an end can only
                // be picked once a start exists.
                if (!TextUtils.isEmpty(reserveStartDate)) {
                    type = 2;
                    getData();
                } else {
                    showToast("请先选择开始时间");
                }
                break;
            case R.id.linear_select_time_start:
                // type must be set before the request, because the sheet that the answer opens
                // uses it when OK is tapped.
                type = 1;
                getData();
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object position) {
        // The adapter passes the position as an Integer inside Object; any other type would fail
        // this cast.
        int i = (int) position;
        switch (view.getId()) {
            case R.id.linear:
                // Past and taken slots ignore taps; a tap selects the slot alone, or clears it.
                List<ReserveTimeList> list = reserveTimeListAdapter.getDataSource();
                if (!list.get(i).isIfEnd() && !list.get(i).isIfReserve()) {
                    // Worked case: with slot 2 selected, tapping slot 5 clears slot 2 and selects
                    // slot 5, while tapping slot 5 again leaves no slot selected.
                    boolean select = !list.get(i).isSelect();
                    for (ReserveTimeList item : list) {
                        item.setSelect(false);
                    }
                    list.get(i).setSelect(select);
                    // The whole grid is redrawn because the old selection could be in any cell.
                    reserveTimeListAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        if (msgBean.getFlag() == EventConstants.select_customer) {
            // The picked Customer travels in the message's object; a null object leaves the
            // earlier choice unchanged.
            Customer customer = (Customer) msgBean.getObject();
            if (customer != null) {
                customerId = customer.getCustomerId();
                customerName = customer.getName();
                tvName.setText(customer.getName());
            }
        }
    }

    @Override
    protected void onSuccess(int id, InfoResult infoResult) {
        switch (id) {
            case R.id.reserveTimeList:
                // Each slot answer opens a fresh sheet for the current type; the cast relies on
                // the list request built for ReserveTimeList.
                showDialog((List<ReserveTimeList>) infoResult.getT());
                break;
            case R.id.addCustomerMake:
                // Hides the progress shown by submit before the server's message is toasted.
                hideProgress();
                showToast(infoResult.getDesc());
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(EventConstants.addCustomerMake);
                getEventBus().post(msgBean);
                finish();
                break;
        }
    }

    @Override
    protected void onFail(int id, InfoResult infoResult) {
        switch (id) {
            // Only the add request has a failure case; the form stays filled in so the user can
            // send it again.
            case R.id.addCustomerMake:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
        }
    }

    private void showDialog(List<ReserveTimeList> reserveTimeLists) {
        // The sheet is built anew for every query, so its selection starts from the server's data
        // and not from an earlier pick.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View localView = LayoutInflater.from(this).inflate(R.layout.dialog_select_time, null);
        RecyclerView recycler = localView.findViewById(R.id.recycler);
        reserveTimeListAdapter = new ReserveTimeListAdapter(this, reserveTimeLists, R.layout.activity_yuyue_time_item, this);
        // The slots are shown three per row.
        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        recycler.addItemDecoration(new DividerGridItemDecoration(this));
        recycler.setAdapter(reserveTimeListAdapter);

        localView.findViewById(R.id.image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        localView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String time = "";
                // Takes the last selected slot. onOptClick keeps at most one slot selected, so
                // time is that slot, or "" when none is selected.
                for (ReserveTimeList item : reserveTimeListAdapter.getDataSource()) {
                    if (item.isSelect()) {
                        time = item.getTime();
                    }
                }
                // Slots are zero-padded "HH:mm", so they compare as strings.
                if (TextUtils.isEmpty(time)) {
                    showToast("请选择时间");
                } else if (type == 1 && !TextUtils.isEmpty(reserveEndDate) && time.compareTo(reserveEndDate) >= 0) {
                    showToast("开始时间不能大于结束时间");
                } else if (type == 2 && time.compareTo(reserveStartDate) <= 0) {
                    showToast("结束时间不能小于开始时间");
                } else {
                    if (type == 1) {
                        reserveStartDate = time;
                        tvTimeStart.setText(time);
                    } else {
                        reserveEndDate = time;
                        tvTimeEnd.setText(time);
                    }
                    // The sheet closes only on a valid pick; a refused pick keeps it open with the
                    // slot still selected.
                    dialog.dismiss();
                }
            }
        });

        dialog.setContentView(localView);
        Window window = dialog.getWindow();
        // The window attributes are changed after setContentView, so the sheet sits at the bottom
        // and spans the full screen width.
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        wl.width = ScreenUtil.getInstance().getScreenWidth();
        window.setAttributes(wl);
        dialog.show();
    }

    private void submit() {
        // The sheet's checks already keep the start before the end, so only presence is checked
        // here, in order: customer, start, end. The first missing item shows a toast and nothing
        // is sent.
        if (TextUtils.isEmpty(customerId)) {
            showToast("请选择顾客");
        } else if (TextUtils.isEmpty(reserveStartDate)) {
            showToast("请选择开始时间");
        } else if (TextUtils.isEmpty(reserveEndDate)) {
            showToast("请选择结束时间");
        } else {
            // This progress is hidden in both onSuccess and onFail for addCustomerMake.
            showProgress("正在请求...");
            OkSimpleRequest okSimpleRequest = new OkSimpleRequest<>(R.id.addCustomerMake, Constants.addCustomerMake);
            okSimpleRequest.addParams("shopId", userInfo.getShopId());
            okSimpleRequest.addParams("personnelId", userInfo.getPersonnelId());
            okSimpleRequest.addParams("customerId", customerId);
            // Both times share dayTime, so a reservation never spans two days.
            okSimpleRequest.addParams("reserveStartDate", dayTime + " " + reserveStartDate + ":00");
            okSimpleRequest.addParams("reserveEndDate", dayTime + " " + reserveEndDate + ":00");
            // The remark is sent only when the field is non-empty; text made only of spaces is
            // sent as typed.
            if (!TextUtils.isEmpty(etRemark.getText().toString())) {
                okSimpleRequest.addParams("remark", etRemark.getText().toString());
            }
            okSimpleRequest.setHeader(true);
            requestOkhttpSimple(okSimpleRequest);
        }
    }

    private void setDate() {
        // The calendar starts at the current date, so the picker opens on today even after another
        // day has been chosen.
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The 0-based month from the picker goes straight into Calendar, which uses the
                // same numbering.
                calendar.set(year, month, dayOfMonth);
                // A new day clears both times, since the free slots differ per day.
                dayTime = simpleDateFormat.format(calendar.getTime());
                tvDate.setText(dayTime);
                reserveStartDate = "";
                reserveEndDate = "";
                tvTimeStart.setText("");
                tvTimeEnd.setText("");
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }
}

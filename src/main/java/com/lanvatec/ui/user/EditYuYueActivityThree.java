/*
 * Edits an existing reservation. It reads the customer, staff member, date, start and end times,
 * and remark from the launching Intent, shows them, and lets each be changed. Tapping the start or
 * end row sets `type` and calls getData; the response arrives in onSuccess, which opens a bottom
 * sheet of slots through showDialog. onOptClick keeps one slot selected, and the sheet's confirm
 * button checks that slot against the other bound with timeCompare. Picking a new date clears both
 * times, a customer chosen elsewhere arrives in handlerMeg, and submit sends the edit, then posts
 * an event and closes on success.
 */
package com.lanvatec.ui.user;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/*

    type 含义
    1:开始时间
    2:结束时间

 */
public class EditYuYueActivityThree extends BaseActivity implements OptListener {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.linear_select_date)
    LinearLayout linearSelectDate;
    /**
     * Holds the date part in yyyy-MM-dd form, taken from the start timestamp in init or from the
     * date picker; it is sent with every slot query and is put in front of both times on submit.
     */
    private String dayTime = "";
    private SimpleDateFormat simpleDateFormat;
    private Dialog dialog;
    private ImageView imageView;
    private RecyclerView recycler;
    /**
     * Replaced by each slot query response and handed to a new adapter every time showDialog runs.
     */
    private List<ReserveTimeList> reserveTimeLists = new ArrayList<>();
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
    @BindView(R.id.tv_name)
    TextView tvName;
    private String customerId = "";
    private String customerName = "";
    /**
     * After init this holds only "HH:mm", not a full timestamp. An empty string means no start is
     * chosen, which blocks the end row and submit.
     */
    private String reserveStartDate = "";
    private String reserveEndDate = "";
    /**
     * Set before getData is called, so the sheet opened later by the response knows which bound
     * the confirm button writes.
     */
    private int type = 1;           // 1:开始时间   2：结束时间
    private UserInfo userInfo;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    private TextView tv_ok;
    private ReserveTimeListAdapter reserveTimeListAdapter;
    private int reserveId;
    private int personnelId;
    private String personnelName;
    /**
     * Starts from the Intent value and afterwards changes only through the watcher on etRemark.
     */
    private String remark = "";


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

        // The extras are expected to hold the reservation being edited; reserveId and personnelId
        // default to 0 when missing.
        reserveId = getIntent().getIntExtra("reserveId", 0);
        customerId = getIntent().getStringExtra("customerId");
        customerName = getIntent().getStringExtra("customerName");
        personnelId = getIntent().getIntExtra("personnelId", 0);
        personnelName = getIntent().getStringExtra("personnelName");

        reserveStartDate = getIntent().getStringExtra("reserveStartDate");
        reserveEndDate = getIntent().getStringExtra("reserveEndDate");
        remark = getIntent().getStringExtra("remark");


        // The start extra must have a whitespace-separated time part, because get(1) is read.
        // Index 0 becomes dayTime and index 1 becomes the time.
        List<String> stringList = Arrays.asList(reserveStartDate.split("\\s+"));
        dayTime = stringList.get(0);
        tvDate.setText(dayTime);

        tvName.setText(customerName);

        // A time part such as "09:30:00" splits into "09", "30" and "00", so only "09:30" is kept
        // and the seconds are dropped; submit later adds ":00" back.
        String[] time = stringList.get(1).split(":");

        reserveStartDate = "";
        reserveStartDate = time[0] + ":" + time[1];
        tvTimeStart.setText(time[0] + ":" + time[1]);


        // Only the end timestamp's time is kept. Its date part is ignored, and dayTime from the
        // start is used for both bounds on submit.
        List<String> stringListTwo = Arrays.asList(reserveEndDate.split("\\s+"));
        String[] timeTwo = stringListTwo.get(1).split(":");
        reserveEndDate = "";
        reserveEndDate = timeTwo[0] + ":" + timeTwo[1];
        tvTimeEnd.setText(timeTwo[0] + ":" + timeTwo[1]);

        etRemark.setText(remark);


        userInfo = AppDroid.getInstance().getUserInfo();
        // Used by the date picker so a chosen day gets the same yyyy-MM-dd form that init split
        // out of the start extra.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The current text, empty included, is copied into remark.
                remark = s.toString();

            }
        });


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
        // The request id R.id.reserveTimeList routes the response to onSuccess, which opens the
        // slot sheet. The shop id is read fresh from AppDroid rather than from the userInfo field.
        OkEntityListRequest<ReserveTimeList> okEntityListRequest = new OkEntityListRequest<>(R.id.reserveTimeList, Constants.reserveTimeList, ReserveTimeList.class);
        okEntityListRequest.setHeader(true);
        okEntityListRequest.addParams("dayTime", dayTime);
        okEntityListRequest.addParams("personnelId", personnelId);
        okEntityListRequest.addParams("reserveId",reserveId);
        okEntityListRequest.addParams("shopId", AppDroid.getInstance().getUserInfo().getShopId());
        requestOkhttpEntityList(okEntityListRequest);
    }


    @OnClick({R.id.linear_back, R.id.linear_select_customer, R.id.linear_select_date, R.id.linear_select_time_end, R.id.linear_select_time_start, R.id.linear_submit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.linear_select_customer:
                switchTo(this, SelectCustomerActivity.class, false);
                break;
            case R.id.linear_submit:
                submit();
                break;
            case R.id.linear_select_date:
                setDate();
                break;
            // The end row is refused until a start exists, while the start row always opens.
            // Either way, type is switched before the query so the sheet acts on the matching
            // bound.
            case R.id.linear_select_time_end:
                if (!TextUtils.isEmpty(reserveStartDate)) {
                    type = 2;
                    getData();
                } else {
                    showToast("请先选择开始时间");
                }
                break;
            case R.id.linear_select_time_start:
                type = 1;
                getData();
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object position) {
        // The adapter reports the tapped position as an Object, which is cast back to an int index
        // into its data source.
        int i = (int) position;

        switch (view.getId()) {
            case R.id.linear:
                // Slots flagged ifEnd or ifReserve ignore taps. Tapping the selected slot
                // deselects it. Tapping another slot selects it and deselects all others, so at
                // most one slot is ever selected; only the confirm button writes the bound.
                if (!reserveTimeListAdapter.getDataSource().get(i).isIfEnd() && !reserveTimeListAdapter.getDataSource().get(i).isIfReserve()) {
                    if (reserveTimeListAdapter.getDataSource().get(i).isSelect()) {
                        reserveTimeListAdapter.getDataSource().get(i).setSelect(false);
                    } else {
                        reserveTimeListAdapter.getDataSource().get(i).setSelect(true);

                        for (int j = 0; j < reserveTimeListAdapter.getDataSource().size(); j++) {
                            if (j != i) {
                                reserveTimeListAdapter.getDataSource().get(j).setSelect(false);
                            }
                        }
                    }
                    reserveTimeListAdapter.notifyDataSetChanged();

                }
                break;
        }


    }


    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        // Flag 300 carries a Customer from the screen opened by the select-customer row; a null
        // object leaves the current customer in place.
        if (msgBean.getFlag() == EventConstants.select_customer) {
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
                // The result is cast unchecked to a slot list, and every successful slot query
                // builds and shows a new sheet.
                reserveTimeLists = (List<ReserveTimeList>) infoResult.getT();
                showDialog();
                break;
            case R.id.editCustomerMake:
                hideProgress();
                showToast(infoResult.getDesc());
                // After a successful edit, an event with flag 302 goes out on the event bus before
                // the screen closes.
                MsgBean msgBean=new MsgBean();
                msgBean.setFlag(EventConstants.editCustomerMake);
                getEventBus().post(msgBean);
                finish();
                break;

        }

    }

    @Override
    protected void onFail(int id, InfoResult infoResult) {
        switch (id) {
            case R.id.editCustomerMake:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
        }

    }

    private void showDialog() {
        // Each call creates a new Dialog and adapter, and the fields are pointed at them, so
        // onOptClick and havSelect always work on the latest sheet's list, shown as a 3-column
        // grid.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View localView = LayoutInflater.from(this).inflate(R.layout.dialog_select_time, null);
        imageView = (ImageView) localView.findViewById(R.id.image);
        tv_ok = (TextView) localView.findViewById(R.id.tv_ok);
        recycler = (RecyclerView) localView.findViewById(R.id.recycler);

        reserveTimeListAdapter = new ReserveTimeListAdapter(this, reserveTimeLists, R.layout.activity_yuyue_time_item, this);
        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        recycler.addItemDecoration(new DividerGridItemDecoration(this));
        recycler.setAdapter(reserveTimeListAdapter);

        // The close icon only dismisses the sheet and does not touch the time fields or their
        // TextViews.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loop acts on the one selected slot. For the start bound with no end chosen,
                // the slot is accepted and the end text is cleared. Otherwise timeCompare(slot,
                // end) rejects 1 and 2. For example, slot "10:00" against end "09:30" gives 1, so
                // the end-before-start toast shows and the sheet stays open.
                if (havSelect()) {
                    for (int i = 0; i < reserveTimeListAdapter.getDataSource().size(); i++) {
                        if (reserveTimeListAdapter.getDataSource().get(i).isSelect()) {
                            if (type == 1) {
                                if (TextUtils.isEmpty(reserveEndDate)) {
                                    reserveStartDate = reserveTimeListAdapter.getDataSource().get(i).getTime();
                                    tvTimeStart.setText(reserveStartDate);
                                    reserveEndDate = "";
                                    tvTimeEnd.setText(reserveEndDate);
                                    if (dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                } else {
                                    int compareResult = timeCompare(reserveTimeListAdapter.getDataSource().get(i).getTime(), reserveEndDate);
                                    if (compareResult == 1) {
                                        showToast("开始时间不能大于结束时间");
                                    } else if (compareResult == 2) {
                                        showToast(" 开始时间与结束时间不能相同");
                                    } else {
                                        reserveStartDate = reserveTimeListAdapter.getDataSource().get(i).getTime();
                                        tvTimeStart.setText(reserveStartDate);
                                        if (dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                    }
                                }
                            } else if (type == 2) {
                                if (TextUtils.isEmpty(reserveStartDate)) {
                                    reserveEndDate = reserveTimeListAdapter.getDataSource().get(i).getTime();
                                    tvTimeEnd.setText(reserveEndDate);
                                    if (dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                } else {
                                    // Here results 1 and 2 are rejected, so an end equal to the
                                    // start is refused. For example, start "10:00" with slot
                                    // "10:00" gives 2, and the same-time toast shows.
                                    int compareResult = timeCompare(reserveStartDate, reserveTimeListAdapter.getDataSource().get(i).getTime());
                                    if (compareResult == 1) {
                                        showToast("结束时间不能小于开始时间");
                                    } else if (compareResult == 2) {
                                        showToast(" 开始时间与结束时间不能相同");
                                    } else {
                                        reserveEndDate = reserveTimeListAdapter.getDataSource().get(i).getTime();
                                        tvTimeEnd.setText(reserveEndDate);
                                        if (dialog.isShowing()) {
                                            dialog.dismiss();
                                        }

                                    }
                                }
                            }

                        }
                    }
                } else {
                    showToast("请选择时间");
                }
            }
        });

        dialog.setContentView(localView);

        // The sheet is anchored to the bottom of the screen, and its width is set to the full
        // screen width from ScreenUtil before it is shown.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        Rect rect = new Rect();
        final View view = window.getDecorView();
        view.getWindowVisibleDisplayFrame(rect);
        wl.width = ScreenUtil.getInstance().getScreenWidth();
        window.setAttributes(wl);
        dialog.show();
    }


    /**
     * Returns true as soon as one slot is selected; a null adapter, null list or empty list gives
     * false, so confirm shows the choose-a-time toast.
     */
    private boolean havSelect() {
        boolean flag = false;
        if (reserveTimeListAdapter != null && reserveTimeListAdapter.getDataSource() != null && reserveTimeListAdapter.getDataSource().size() != 0) {
            for (int i = 0; i < reserveTimeListAdapter.getDataSource().size(); i++) {
                if (reserveTimeListAdapter.getDataSource().get(i).isSelect()) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }


    /**
     * Both strings are parsed as HH:mm on the same base day and compared in milliseconds: 1 when
     * time2 is earlier, 2 when they are equal, 3 when it is later, and 0 if parsing throws. For
     * example, ("09:30", "10:00") gives 3.
     */
    private int timeCompare(String time1, String time2) {
        SimpleDateFormat sf = new SimpleDateFormat("HH:mm");
        int flag = 0;
        try {
            java.util.Date dateA = sf.parse(time1);
            java.util.Date dateB = sf.parse(time2);
            if (dateB.getTime() < dateA.getTime()) {
                // time2在time1前
                flag = 1;
            } else if (dateB.getTime() == dateA.getTime()) {
                // time2等于time1
                flag = 2;
            } else if (dateB.getTime() > dateA.getTime()) {
                // time2在time1后
                flag = 3;
            }
        } catch (Exception e) {

        }
        return flag;
    }


    private void submit() {

        // Customer, then start, then end are checked in that order; the first empty one shows its
        // toast and no request is sent.
        if (TextUtils.isEmpty(customerId)) {
            showToast("请选择顾客");
        } else if (TextUtils.isEmpty(reserveStartDate)) {
            showToast("请选择开始时间");
        } else if (TextUtils.isEmpty(reserveEndDate)) {
            showToast("请选择结束时间");
        } else {

            showProgress("正在请求...");
            OkSimpleRequest okSimpleRequest = new OkSimpleRequest<>(R.id.editCustomerMake, Constants.editCustomerMake);
            okSimpleRequest.addParams("reserveId", reserveId);
            okSimpleRequest.addParams("shopId", userInfo.getShopId());
            okSimpleRequest.addParams("personnelId", personnelId);
            okSimpleRequest.addParams("customerId", customerId);
            // Each bound is rebuilt as a full timestamp from dayTime plus "HH:mm" plus ":00". For
            // example, start "14:05" becomes the day followed by "14:05:00", which toData then
            // reformats.
            okSimpleRequest.addParams("reserveStartDate", toData(dayTime + " " + reserveStartDate + ":00"));
            okSimpleRequest.addParams("reserveEndDate",  toData(dayTime + " " + reserveEndDate + ":00"));
            // The remark parameter is left out entirely when remark is empty.
            if(!TextUtils.isEmpty(remark)){
                okSimpleRequest.addParams("remark", remark);
            }

            okSimpleRequest.setHeader(true);
            // The response, tagged editCustomerMake, reaches onSuccess or onFail, and both hide
            // the progress shown above.
            requestOkhttpSimple(okSimpleRequest);
        }
    }


    private void setDate() {

        // The picker opens on today's date rather than on dayTime; the listener writes the chosen
        // fields back into this same calendar.
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(EditYuYueActivityThree.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // Choosing a day also clears both times and their TextViews, so a start must be
                // picked again, and the end row refuses until then, before submit passes.
                dayTime = simpleDateFormat.format(calendar.getTime());
                tvDate.setText(dayTime);
                reserveStartDate = "";
                reserveEndDate = "";
                tvTimeStart.setText("");
                tvTimeEnd.setText("");


            }
        }, year, month, day);
        datePickerDialog.show();
    }


    /**
     * Parses and formats with the same yyyy-MM-dd HH:mm:ss pattern, so a parsable input comes back
     * in that pattern's zero-padded form; a ParseException is only printed.
     */
    private String toData(String res) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date date = null;
        try {
            date = sdf1.parse(res);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String paramDate = format2.format(date);
        return paramDate;

    }

}

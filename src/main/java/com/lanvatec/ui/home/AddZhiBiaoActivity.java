/*
 * Lets a staff member set a target for one month. The month's customer list is fetched first, and
 * its success then requests the saved target detail for that month. The detail's approval status
 * picks the panel to show and fills the form and the row selections. Row taps toggle selection,
 * submit sends the totals and the selected rows, and revoke deletes by the targetId the last
 * detail response stored. The month, sort field and user info are shared state that every request
 * reads, so changing any of them only takes effect on the next fetch.
 */
package com.lanvatec.ui.home;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.SelectPersonnelTargetStatusBean;
import com.lanvatec.bean.SelectPersonnelTargetDetailBean;
import com.lanvatec.bean.TargetCustomerDtosBean;
import com.lanvatec.bean.TargetCustomerListBean;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.okhttp.OkEntityRequest;
import com.lanvatec.frame.okhttp.OkSimpleRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.frame.ui.statelayout.StateLayout;
import com.lanvatec.ui.customer.adapter.PersonnelTargetCustomerListAdapter;
import com.lanvatec.utils.Constants;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements OptListener so the adapter reports row taps back through onOptClick; init passes this
 * activity to the adapter as that listener.
 */
public class AddZhiBiaoActivity extends BaseActivity implements OptListener {
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_chexiao)
    TextView tvChexiao;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.linear_sort)
    LinearLayout linearSort;
    @BindView(R.id.linear_year_month)
    LinearLayout linearYearMonth;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_last_month_yeji)
    TextView tvLastMonthYeji;
    @BindView(R.id.tv_last_month_count)
    TextView tvLastMonthCount;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;


    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.linear_one)
    LinearLayout linearOne;
    @BindView(R.id.et1)
    EditText et1;
    @BindView(R.id.et2)
    EditText et2;
    @BindView(R.id.et3)
    EditText et3;
    @BindView(R.id.et4)
    EditText et4;
    @BindView(R.id.et5)
    EditText et5;
    @BindView(R.id.et_yeji)
    EditText etYeji;
    @BindView(R.id.linear_two)
    LinearLayout linearTwo;


    @BindView(R.id.linear_result_one)
    LinearLayout linearResultOne;
    @BindView(R.id.linear_result_two)
    LinearLayout linearResultTwo;
    /**
     * Holds the year the picker opens at. onDateSet writes only the year back into it, so
     * reopening the dialog keeps the last chosen year.
     */
    private Calendar calendar = Calendar.getInstance();
    private SimpleDateFormat simpleDateFormat;
    /**
     * Sent as the sort parameter with every list request; nothing in this class changes it.
     */
    private String sort = "asc";
    /**
     * Sort field for the list request. The sort dialog switches it between the two record-date
     * fields before refetching.
     */
    private String operation = "payRecodeDate";
    /**
     * Target month in yyyy-MM form, sent as targetTime by every request. init sets it to the
     * current month and the month picker replaces it.
     */
    private String monthTime = "";
    /**
     * The same list instance is handed to the adapter in init. A list response replaces this
     * reference, and setDataSource2 hands the new list to the adapter.
     */
    private List<TargetCustomerListBean> targetCustomerListBeans = new ArrayList<>();
    private UserInfo userInfo;
    private PersonnelTargetCustomerListAdapter personnelTargetCustomerListAdapter;
    /**
     * Taken from a detail or status response and sent by deletePersonnelTarget, so it stays 0
     * until a response carrying a bean has arrived.
     */
    private int targetId = 0;//目标ID
    /**
     * Holds 0 to 3 from the same responses; the detail branch of onSuccess maps each value to a
     * panel layout.
     */
    private int approveStatus = 0;//审核状态
    private SelectPersonnelTargetDetailBean selectPersonnelTargetDetailBean;
    private SelectPersonnelTargetStatusBean selectPersonnelTargetStatusBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(true).
                navigationBarColor(R.color.statebar)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true).autoDarkModeEnable(true).fitsSystemWindows(true).init();

    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_zhibiaot;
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
        // Read once here; every request later pulls shopId and personnelId from it.
        userInfo = AppDroid.getInstance().getUserInfo();
        // Month-only pattern. The picker callback reformats through the same pattern, so both
        // paths send targetTime in one shape.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        Date date = new Date(System.currentTimeMillis());
        monthTime = simpleDateFormat.format(date);
        tvTime.setText(monthTime);
        personnelTargetCustomerListAdapter = new PersonnelTargetCustomerListAdapter(AddZhiBiaoActivity.this, targetCustomerListBeans, R.layout.item_add_zhibiao_1, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(personnelTargetCustomerListAdapter);
        // The retry button on the error view refetches only the list, and the detail follows from
        // the list's success.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                personnelTargetCustomerList();

            }

            @Override
            public void loginClick() {

            }
        });

    }


    @Override
    public void loadData() {
        // The loading view stays until a detail success calls showContentView, or until a list
        // failure shows the empty view.
        stateLayout.showLoadingView();

        personnelTargetCustomerList();

    }


    @OnClick({R.id.linear_back, R.id.linear_sort, R.id.linear_year_month, R.id.tv_submit, R.id.linear_add, R.id.tv_chexiao})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                AppDroid.getInstance().finishActivity(AddZhiBiaoActivity.this);

                break;
            // Submits immediately with whatever the inputs and rows hold; there is no validation
            // step before the request.
            case R.id.linear_add:
                submitPersonnelTarget();
                break;
            case R.id.linear_sort:
                new com.afollestad.materialdialogs.MaterialDialog.Builder(AddZhiBiaoActivity.this)
                        .title("排序")
                        .items(new String[]{"按照消费排序", "按照进店排序"})
                        .itemsColor(ContextCompat.getColor(AddZhiBiaoActivity.this, R.color.staying))
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction which) {
                            }
                        })
                        .itemsCallback(new MaterialDialog.ListCallback() {

                            @Override
                            public void onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                // Position 0 sorts by payRecodeDate and position 1 by
                                // expenseRecodeDate. Each refetches the list for the current
                                // month, which then refetches the detail; the progress shown here
                                // is hidden by the list's success or failure.
                                if (position == 0) {
                                    operation = "payRecodeDate";
                                    showProgress("正在请求...");
                                    personnelTargetCustomerList();
                                } else if (position == 1) {
                                    operation = "expenseRecodeDate";
                                    showProgress("正在请求...");
                                    personnelTargetCustomerList();
                                }
                            }
                        })
                        .negativeText("取消")
                        .negativeColor(ContextCompat.getColor(AddZhiBiaoActivity.this, R.color.colorPrimary))
                        .show();
                break;

            case R.id.linear_year_month:
                YearPickerDialog dialog = new YearPickerDialog(AddZhiBiaoActivity.this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Only the year goes back into the calendar; the month chosen lives solely
                        // in monthTime.
                        calendar.set(Calendar.YEAR, year);
                        // monthOfYear is zero-based, hence the +1. For example, 2 becomes "3", and
                        // the parse-then-format below pads it to "03" so the string matches the
                        // yyyy-MM form set in init.
                        monthTime = year + "-" + (monthOfYear + 1);
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                        DateFormat formatter = new SimpleDateFormat("yyyy-MM");
                        Date date = null;
                        try {
                            date = formatter.parse(monthTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        monthTime = format.format(date);
                        tvTime.setText(monthTime);
                        showProgress("正在请求...");
                        personnelTargetCustomerList();

                    }

                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));

                dialog.show();

                break;

            case R.id.tv_chexiao:
                deletePersonnelTarget();
                break;
            // Only swaps to the edit panel, with no request; the form keeps the values it holds
            // until the next detail response.
            case R.id.tv_submit:
                stateLayout.setVisibility(View.GONE);
                linearOne.setVisibility(View.GONE);
                linearTwo.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * object is the row index the adapter passes. Deselecting also clears that row's price and
     * remark, so a row selected again starts empty and no stale amount reaches isSelect or
     * submitPersonnelTarget.
     */
    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.iv_select:
                int i = (int) object;
                if (personnelTargetCustomerListAdapter.getDataSource().get(i).isSelect()) {
                    personnelTargetCustomerListAdapter.getDataSource().get(i).setSelect(false);
                    personnelTargetCustomerListAdapter.getDataSource().get(i).setRemark("");
                    personnelTargetCustomerListAdapter.getDataSource().get(i).setPrice("");
                } else {
                    personnelTargetCustomerListAdapter.getDataSource().get(i).setSelect(true);
                }
                personnelTargetCustomerListAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }

    }

    /**
     * what is the id each request was built with, which routes the result to its case.
     */
    @Override
    protected void onSuccess(int what, InfoResult t) {
        switch (what) {
            case R.id.personnelTargetCustomerList:
                hideProgress();
                targetCustomerListBeans = (List<TargetCustomerListBean>) t.getT();
                personnelTargetCustomerListAdapter.setDataSource2(targetCustomerListBeans, t);
                // The detail is requested only after the new list is in the adapter, because
                // putData matches the detail's customers against those rows.
                selectPersonnelTargetDetail();
                break;
            case R.id.selectPersonnelTargetStatus:
                stateLayout.showContentView();
                selectPersonnelTargetStatusBean = (SelectPersonnelTargetStatusBean) t.getT();
                if (selectPersonnelTargetStatusBean != null) {
                    targetId = selectPersonnelTargetStatusBean.getTargetId();
                    approveStatus = selectPersonnelTargetStatusBean.getApproveStatus();
                }
                break;
            // Status 0 clears the form and shows the edit panel, 1 shows the edit panel, 2 and 3
            // show linearOne with result panel one or two, and any other value leaves visibility
            // as it was. putData runs for every non-null bean, after clearData in the status-0
            // case, so the form still ends up holding the detail's values. A null bean resets
            // targetId and shows the empty edit panel.
            case R.id.selectPersonnelTargetDetail:
                stateLayout.showContentView();
                selectPersonnelTargetDetailBean = (SelectPersonnelTargetDetailBean) t.getT();
                if (selectPersonnelTargetDetailBean != null) {
                    targetId = selectPersonnelTargetDetailBean.getTargetId();
                    approveStatus = selectPersonnelTargetDetailBean.getApproveStatus();
                    if (approveStatus == 0) {
                        clearData();
                        stateLayout.setVisibility(View.GONE);
                        linearOne.setVisibility(View.GONE);
                        linearTwo.setVisibility(View.VISIBLE);

                    } else if (approveStatus == 1) {
                        stateLayout.setVisibility(View.GONE);
                        linearOne.setVisibility(View.GONE);
                        linearTwo.setVisibility(View.VISIBLE);

                    } else if (approveStatus == 2) {
                        stateLayout.setVisibility(View.GONE);
                        linearOne.setVisibility(View.VISIBLE);
                        linearResultOne.setVisibility(View.VISIBLE);
                        linearResultTwo.setVisibility(View.GONE);
                        linearTwo.setVisibility(View.GONE);
                    } else if (approveStatus == 3) {
                        stateLayout.setVisibility(View.GONE);
                        linearOne.setVisibility(View.VISIBLE);
                        linearResultOne.setVisibility(View.GONE);
                        linearResultTwo.setVisibility(View.VISIBLE);
                        linearTwo.setVisibility(View.GONE);
                    }
                    putData(selectPersonnelTargetDetailBean);
                } else {
                    targetId = 0;
                    approveStatus = 0;
                    clearData();
                    stateLayout.setVisibility(View.GONE);
                    linearOne.setVisibility(View.GONE);
                    linearTwo.setVisibility(View.VISIBLE);
                }
                break;
            // This id belongs to submitPersonnelTarget's request. A successful submit shows the
            // same layout as approval status 2, then reads the detail back for the new targetId
            // that revoke sends.
            case R.id.customerTailRecordGenJIn:
                hideProgress();
                stateLayout.setVisibility(View.GONE);
                linearOne.setVisibility(View.VISIBLE);

                linearResultOne.setVisibility(View.VISIBLE);
                linearResultTwo.setVisibility(View.GONE);
                linearTwo.setVisibility(View.GONE);
                selectPersonnelTargetDetail();
                break;
            // After a successful delete the screen returns to the empty edit state, the same
            // layout as approval status 0.
            case R.id.deletePersonnelTarget:
                hideProgress();
                clearData();
                stateLayout.setVisibility(View.GONE);
                linearOne.setVisibility(View.GONE);
                linearTwo.setVisibility(View.VISIBLE);
                break;

        }

    }

    /**
     * Resets the two summary labels to zero, empties the total and count inputs, and unselects
     * every row, wiping each row's price and remark.
     */
    private void clearData() {
        tvLastMonthCount.setText("0个");
        tvLastMonthYeji.setText("0元");
        etYeji.setText("");
        et5.setText("");
        if (personnelTargetCustomerListAdapter.getDataSource() != null && personnelTargetCustomerListAdapter.getDataSource().size() > 0) {
            for (int i = 0; i < personnelTargetCustomerListAdapter.getDataSource().size(); i++) {
                personnelTargetCustomerListAdapter.getDataSource().get(i).setSelect(false);
                personnelTargetCustomerListAdapter.getDataSource().get(i).setPrice("");
                personnelTargetCustomerListAdapter.getDataSource().get(i).setRemark("");
            }
            personnelTargetCustomerListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills the summary labels and the two inputs, then marks the adapter rows whose customer
     * appears in the detail. Rows that don't match keep their current state, because nothing here
     * unselects them.
     */
    private void putData(SelectPersonnelTargetDetailBean selectPersonnelTargetDetailBean) {
        tvLastMonthYeji.setText(selectPersonnelTargetDetailBean.getLastMonthPerformance() + "元");
        tvLastMonthCount.setText(selectPersonnelTargetDetailBean.getLastMonthHandworkNum() + "个");
        // An empty totalPrice is shown as "0". handworkNum is appended with no emptiness check.
        if (TextUtils.isEmpty(selectPersonnelTargetDetailBean.getTotalPrice())) {
            etYeji.setText("0");
        } else {
            etYeji.setText(selectPersonnelTargetDetailBean.getTotalPrice() + "");
        }
        et5.setText(selectPersonnelTargetDetailBean.getHandworkNum() + "");
        List<TargetCustomerListBean> targetCustomerList = selectPersonnelTargetDetailBean.getTargetCustomerList();
        if (targetCustomerList != null && targetCustomerList.size() > 0) {
            // The ids are collected in detail order so that indexOf returns the position whose
            // price and remark belong to that customer. For example, with detail ids [7, 9], an
            // adapter row with id 9 gets index 1 and copies the second detail entry, while a row
            // with id 5 gets -1 and is left alone.
            List<Integer> integerList = new ArrayList<>();
            for (int i = 0; i < targetCustomerList.size(); i++) {
                integerList.add(targetCustomerList.get(i).getCustomerId());
            }
            if (personnelTargetCustomerListAdapter.getDataSource() != null && personnelTargetCustomerListAdapter.getDataSource().size() > 0) {
                for (int i = 0; i < personnelTargetCustomerListAdapter.getDataSource().size(); i++) {
                    int i1 = integerList.indexOf(personnelTargetCustomerListAdapter.getDataSource().get(i).getCustomerId());
                    if (i1 != -1) {
                        personnelTargetCustomerListAdapter.getDataSource().get(i).setSelect(true);
                        personnelTargetCustomerListAdapter.getDataSource().get(i).setPrice(targetCustomerList.get(i1).getPrice());
                        personnelTargetCustomerListAdapter.getDataSource().get(i).setRemark(targetCustomerList.get(i1).getRemark());
                    }
                }
                personnelTargetCustomerListAdapter.notifyDataSetChanged();
            }


        }
    }

    /**
     * Failures of delete and submit show the server's description. List and status failures show
     * the empty view. A failed detail request falls to the default branch and changes nothing on
     * screen.
     */
    @Override
    protected void onFail(int what, InfoResult t) {
        switch (what) {
            case R.id.deletePersonnelTarget:
                hideProgress();
                showToast(t.getDesc());
                break;
            case R.id.customerTailRecordGenJIn:
                hideProgress();
                showToast(t.getDesc());
                break;
            case R.id.selectPersonnelTargetStatus:
                stateLayout.showEmptyView();
                break;
            case R.id.personnelTargetCustomerList:
                hideProgress();
                stateLayout.showEmptyView();
                break;
            default:
                break;
        }
    }

    /**
     * A date picker that, right after construction, descends two levels into the picker's first
     * child and hides the third child there. The callback still receives a day value, which this
     * activity ignores.
     */
    public class YearPickerDialog extends DatePickerDialog {
        public YearPickerDialog(Context context, int theme,
                                OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
            super(context, theme, callBack, year, monthOfYear, dayOfMonth);

            ViewGroup rootView = (ViewGroup) ((ViewGroup) getDatePicker().getChildAt(0)).getChildAt(0);
            rootView.getChildAt(2).setVisibility(View.GONE);
        }

        @Override
        public void onDateChanged(DatePicker view, int year, int month, int day) {
            super.onDateChanged(view, year, month, day);

        }
    }

    /**
     * 检测是否有选中且填写了金额的客户
     */
    private boolean isSelect() {

        // submitPersonnelTarget uses this as a gate. If no selected row has a price, no customer
        // list is sent at all, even when rows are selected.
        if (personnelTargetCustomerListAdapter != null && personnelTargetCustomerListAdapter.getDataSource().size() > 0) {
            for (int i = 0; i < personnelTargetCustomerListAdapter.getDataSource().size(); i++) {
                if (personnelTargetCustomerListAdapter.getDataSource().get(i).isSelect() && !TextUtils.isEmpty(personnelTargetCustomerListAdapter.getDataSource().get(i).getPrice())) {
                    return true;
                }
            }
        }
        return false;
    }

    private void personnelTargetCustomerList() {
        // The response returns through onSuccess or onFail under R.id.personnelTargetCustomerList,
        // and success chains into selectPersonnelTargetDetail.
        OkEntityListRequest<TargetCustomerListBean> request = new OkEntityListRequest<>(R.id.personnelTargetCustomerList, Constants.personnelTargetCustomerList, TargetCustomerListBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("targetTime", monthTime);
        request.addParams("operation", operation);//排序字段
        request.addParams("sort", sort);//排序  asc 升序
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    /**
     * Sends the same month query without the sort fields. Its success stores only targetId and
     * approveStatus and does not change any panel.
     */
    private void selectPersonnelTargetStatus() {
        OkEntityRequest<SelectPersonnelTargetStatusBean> request = new OkEntityRequest<>(R.id.selectPersonnelTargetStatus, Constants.selectPersonnelTargetStatus, SelectPersonnelTargetStatusBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("targetTime", monthTime);
        request.setHeader(true);
        requestOkhttpEntity(request);
    }

    private void selectPersonnelTargetDetail() {
        // Its success drives the panel choice and the form contents through putData.
        OkEntityRequest<SelectPersonnelTargetDetailBean> request = new OkEntityRequest<>(R.id.selectPersonnelTargetDetail, Constants.selectPersonnelTargetDetail, SelectPersonnelTargetDetailBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("targetTime", monthTime);
        request.setHeader(true);
        requestOkhttpEntity(request);
    }

    private void submitPersonnelTarget() {
        showProgress("正在提交...");
        // The request id is customerTailRecordGenJIn, so the result is handled by that case in
        // onSuccess and onFail.
        OkSimpleRequest request = new OkSimpleRequest(R.id.customerTailRecordGenJIn, Constants.submitPersonnelTarget);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("targetTime", monthTime);
        // An empty input is sent as the number 0, and a non-empty one as the raw text.
        if (!TextUtils.isEmpty(et5.getText().toString())) {
            request.addParams("handworkNum", et5.getText().toString());
        } else {
            request.addParams("handworkNum", 0);
        }
        if (!TextUtils.isEmpty(etYeji.getText().toString())) {
            request.addParams("totalPrice", etYeji.getText().toString());
        } else {
            request.addParams("totalPrice", 0);
        }

        // Once the gate passes, every selected row is sent, and a selected row with no price goes
        // out as "0".
        if (isSelect()) {
            List<TargetCustomerDtosBean> targetCustomerDtosBeans = new ArrayList<>();
            for (int i = 0; i < personnelTargetCustomerListAdapter.getDataSource().size(); i++) {
                if (personnelTargetCustomerListAdapter.getDataSource().get(i).isSelect()) {
                    TargetCustomerDtosBean targetCustomerDtosBean = new TargetCustomerDtosBean();
                    targetCustomerDtosBean.setCustomerId(personnelTargetCustomerListAdapter.getDataSource().get(i).getCustomerId());
                    if (TextUtils.isEmpty(personnelTargetCustomerListAdapter.getDataSource().get(i).getPrice())) {
                        targetCustomerDtosBean.setPrice("0");
                    } else {
                        targetCustomerDtosBean.setPrice(personnelTargetCustomerListAdapter.getDataSource().get(i).getPrice() + "");
                    }
                    targetCustomerDtosBean.setRemark(personnelTargetCustomerListAdapter.getDataSource().get(i).getRemark() + "");
                    targetCustomerDtosBeans.add(targetCustomerDtosBean);
                }
            }
            if (targetCustomerDtosBeans.size() > 0) {
                request.addParams("targetCustomerList", targetCustomerDtosBeans);
            }
        }
        request.setHeader(true);
        requestOkhttpSimple(request);
    }

    private void deletePersonnelTarget() {
        showProgress("正在删除...");
        // Sends the targetId stored by the last detail or status response. Success clears the form
        // back to the edit state.
        OkSimpleRequest request = new OkSimpleRequest(R.id.deletePersonnelTarget, Constants.deletePersonnelTarget);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("targetId", targetId);
        request.setHeader(true);
        requestOkhttpSimple(request);
    }
}

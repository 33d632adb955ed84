/*
 * Shows one staff member's daily summary for a chosen day, plus a list fetched for the day after
 * it. init sets the selected day and its next day as yyyy-MM-dd strings. loadData then sends the
 * summary request. On success, onSuccess fills the views through setData and only then sends the
 * list request, so the two requests always run in that order. Replies are routed by their R.id
 * request codes in onSuccess and onFail. Picking a date in the dialog rewrites both day strings
 * and reruns the chain, and a message with flag 405 reruns it too.
 */
package com.lanvatec.ui.home;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.SelectMakeListBean;
import com.lanvatec.bean.home.SubmitPersonnelSummarizeBean;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.model.MsgBean;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.okhttp.OkEntityRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.ui.AddZhongJieActivity;
import com.lanvatec.ui.EditZhongJieActivity;
import com.lanvatec.ui.task.adapter.ItemOneAdapter;
import com.lanvatec.utils.Constants;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ZhongJIeListActivity extends BaseActivity implements OptListener, DataStateListener {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_date_next)
    TextView tvDateNext;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_question_remark)
    TextView tvQuestionRemark;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_plan_one)
    TextView tvPlanOne;
    @BindView(R.id.tv_plan_two)
    TextView tvPlanTwo;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.linear_question_remark)
    LinearLayout linearQuestionRemark;
    @BindView(R.id.linear_two)
    LinearLayout linearTwo;

    /**
     * Selected day as yyyy-MM-dd, sent with the summary request. It starts empty and is set in
     * init, which runs before any request is built.
     */
    private String dayTime = "";
    /**
     * Always one day after dayTime and recomputed whenever dayTime changes. This value, not
     * dayTime, is the day sent with the list request.
     */
    private String dayTimeNext;
    private UserInfo userInfo;
    /**
     * Created in init. The date picker listener in setDate formats with it, so init must run
     * before a date can be picked.
     */
    private SimpleDateFormat simpleDateFormat;
    /**
     * Last summary received, reset to null when the summary request fails.
     */
    private SubmitPersonnelSummarizeBean submitPersonnelSummarizeBean;
    private String summary = "";

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.toolbar)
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
        // Read once here. Both request builders dereference userInfo for shopId and personnelId,
        // so they need a logged-in user to be present.
        userInfo = AppDroid.getInstance().getUserInfo();
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Formats the current time with the default time zone, so the day shown follows the device
        // setting.
        Date data = new Date(System.currentTimeMillis());
        dayTime = simpleDateFormat.format(data);
        tvDate.setText(dayTime);
        // LocalDate.parse reads ISO yyyy-MM-dd, the same pattern as simpleDateFormat, so this
        // round trip works. plusDays rolls over months and years, e.g. the last day of a month
        // becomes the first of the next.
        LocalDate nextDate = LocalDate.parse(dayTime).plusDays(1);
        dayTimeNext = nextDate.format(DateTimeFormatter.ISO_LOCAL_DATE);
        tvDateNext.setText("(" + dayTimeNext + ")");
    }

    @Override
    public void loadData() {
        getSelectPersonnelSummarize();
    }

    /**
     * The request code R.id.selectPersonnelSummarize is what onSuccess and onFail switch on to
     * recognise this reply.
     */
    private void getSelectPersonnelSummarize() {
        OkEntityRequest<SubmitPersonnelSummarizeBean> request = new OkEntityRequest<>(R.id.selectPersonnelSummarize, Constants.selectPersonnelSummarize, SubmitPersonnelSummarizeBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("dayTime", dayTime);
        request.setHeader(true);
        requestOkhttpEntity(request);
    }

    /**
     * tv_add opens the two-step summary, tv_edit the editor of the day shown. tv_date opens the
     * date picker.
     */
    @OnClick({R.id.linear_back, R.id.tv_add, R.id.tv_edit, R.id.tv_date})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.tv_add:
                switchTo(this, AddZhongJieActivity.class, true);
                break;
            case R.id.tv_edit:
                switchTo(this, new Intent(this, EditZhongJieActivity.class).putExtra("dayTime", dayTime), true);
                break;
            case R.id.tv_date:
                setDate();
                break;
        }
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        // Flag 405 calls loadData, which re-requests the summary and, through the success path,
        // the list.
        if (msgBean.getFlag() == 405) {
            //重新加载数据
            loadData();
        }
    }

    @Override
    protected void onSuccess(int what, InfoResult t) {
        switch (what) {
            // Hides the indicator that the date picker shows before it re-requests. onFail hides
            // it as well.
            case R.id.selectPersonnelSummarize:
                hideProgress();
                submitPersonnelSummarizeBean = (SubmitPersonnelSummarizeBean) t.getT();
                setData(submitPersonnelSummarizeBean);
                // The list request is chained here, so a failed summary never requests the list.
                selectMakeList();
                break;
            case R.id.selectMakeList:
                // Unchecked cast that relies on OkEntityListRequest delivering a List for this
                // request code.
                List<SelectMakeListBean> list = (List<SelectMakeListBean>) t.getT();
                // Every reply builds a new layout manager and adapter. A null or empty list gives
                // an adapter built with a null list.
                if (list != null && list.size() > 0) {
                    ItemOneAdapter zhengjieadapter = new ItemOneAdapter(this, list, R.layout.item_1);
                    LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
                    recyclerview.setLayoutManager(linearLayoutManager1);
                    recyclerview.setAdapter(zhengjieadapter);
                } else {
                    ItemOneAdapter zhengjieadapter = new ItemOneAdapter(this, null, R.layout.item_1);
                    LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
                    recyclerview.setLayoutManager(linearLayoutManager1);
                    recyclerview.setAdapter(zhengjieadapter);
                }
                break;
        }
    }

    @Override
    protected void onFail(int what, InfoResult t) {
        switch (what) {
            case R.id.selectPersonnelSummarize:
                // Drops the previous bean and shows "..." in the summary fields before showing the
                // error.
                submitPersonnelSummarizeBean = null;
                tvTime.setText("...");
                tvTime2.setText("...");
                tvOne.setText("...");
                tvTwo.setText("...");
                tvThree.setText("...");
                tvFour.setText("...");
                tvFive.setText("...");
                tvPlanOne.setText("...");
                tvPlanTwo.setText("...");

                hideProgress();
                // The toast text is the description carried in the failed result.
                showToast(t.getDesc());
                break;
            case R.id.selectMakeList:
                // A failed list request still swaps in a null-backed adapter, so the items shown
                // for the previously selected day are replaced.
                ItemOneAdapter zhengjieadapter = new ItemOneAdapter(this, null, R.layout.item_1);
                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
                recyclerview.setLayoutManager(linearLayoutManager1);
                recyclerview.setAdapter(zhengjieadapter);
                break;
        }
    }

    /**
     * A text field counts as missing when it is null, the literal string "null", empty, or a
     * single space; it then shows "...". Any other value, e.g. two spaces, is shown as is.
     */
    private void setData(SubmitPersonnelSummarizeBean submitPersonnelSummarizeBean) {
        if (submitPersonnelSummarizeBean != null) {
            //这里加载内容数据
            if (submitPersonnelSummarizeBean.getWorkDuration() != null && !submitPersonnelSummarizeBean.getWorkDuration().equals("null")
                    && !submitPersonnelSummarizeBean.getWorkDuration().equals("") && !submitPersonnelSummarizeBean.getWorkDuration().equals(" ")) {
                tvTime.setText(submitPersonnelSummarizeBean.getWorkDuration());
            } else {
                tvTime.setText("...");
            }
            //这里加载内容数据
            if (submitPersonnelSummarizeBean.getLeisureDuration() != null && !submitPersonnelSummarizeBean.getLeisureDuration().equals("null")
                    && !submitPersonnelSummarizeBean.getLeisureDuration().equals("") && !submitPersonnelSummarizeBean.getLeisureDuration().equals(" ")) {
                tvTime2.setText(submitPersonnelSummarizeBean.getLeisureDuration());
            } else {
                tvTime2.setText("...");
            }
            // questionStatus 1 shows the remark row and the solved row. Any other value hides both
            // rows, and tvTwo is not rewritten because its row is hidden.
            if (submitPersonnelSummarizeBean.getQuestionStatus() == 1) {
                linearQuestionRemark.setVisibility(View.VISIBLE);
                tvOne.setText("是");
                linearTwo.setVisibility(View.VISIBLE);
                if (submitPersonnelSummarizeBean.getQuestionRemark() != null && !submitPersonnelSummarizeBean.getQuestionRemark().equals("null")
                        && !submitPersonnelSummarizeBean.getQuestionRemark().equals("") && !submitPersonnelSummarizeBean.getQuestionRemark().equals(" ")) {
                    tvQuestionRemark.setText(submitPersonnelSummarizeBean.getQuestionRemark());
                } else {
                    // A question with no usable remark shows 暂无说明 instead of "...".
                    tvQuestionRemark.setText("暂无说明");
                }
                if (submitPersonnelSummarizeBean.getQuestionSolveStatus() == 1) {
                    tvTwo.setText("是");
                } else {
                    tvTwo.setText("否");
                }
            } else {
                tvOne.setText("否");
                linearQuestionRemark.setVisibility(View.GONE);
                linearTwo.setVisibility(View.GONE);
            }
            // workStatus 0 shows 一般 and 1 shows 好. Every other value, negatives included, shows
            // 非常好.
            int status = submitPersonnelSummarizeBean.getWorkStatus();
            if (status == 0) {
                tvThree.setText("一般");
            } else if (status == 1) {
                tvThree.setText("好");
            } else {
                tvThree.setText("非常好");
            }
            if (submitPersonnelSummarizeBean.getLeisureRemark() != null && !submitPersonnelSummarizeBean.getLeisureRemark().equals("null")
                    && !submitPersonnelSummarizeBean.getLeisureRemark().equals("") && !submitPersonnelSummarizeBean.getLeisureRemark().equals(" ")) {
                tvFour.setText(submitPersonnelSummarizeBean.getLeisureRemark());
            } else {
                tvFour.setText("...");
            }
            if (submitPersonnelSummarizeBean.getSummary() != null && !submitPersonnelSummarizeBean.getSummary().equals("null")
                    && !submitPersonnelSummarizeBean.getSummary().equals("") && !submitPersonnelSummarizeBean.getSummary().equals(" ")) {
                tvFive.setText(submitPersonnelSummarizeBean.getSummary());
            } else {
                tvFive.setText("...");
            }
            // The targets get 人 and 元 appended with no missing-value check, unlike the text fields
            // above.
            tvPlanOne.setText(submitPersonnelSummarizeBean.getTalkTarget() + "人");
            tvPlanTwo.setText(submitPersonnelSummarizeBean.getPerformanceTarget() + "元");
        } else {
            tvTime.setText("...");
            tvTime2.setText("...");
            tvOne.setText("...");
            tvTwo.setText("...");
            tvThree.setText("...");
            tvFour.setText("...");
            tvFive.setText("...");
            tvPlanOne.setText("...");
            tvPlanTwo.setText("...");
        }
    }

    /**
     * Each call builds a fresh Calendar, so the dialog always opens on today's date rather than on
     * dayTime.
     */
    private void setDate() {
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);                 //获取年月日
        int monthOfYear = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = null;
        //参数依次表示是, 上下文,监听器, 初始化年, 月,日
        dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are 0-based like Calendar.MONTH, so no offset is needed. The
                // current time of day stays in the calendar but is dropped by the date-only
                // format.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                dayTime = simpleDateFormat.format(calendar.getTime());
                tvDate.setText(dayTime);
                // Same next-day derivation as in init. Both places must stay the same so the list
                // always targets the day after the summary.
                LocalDate nextDate = LocalDate.parse(dayTime).plusDays(1);
                dayTimeNext = nextDate.format(DateTimeFormatter.ISO_LOCAL_DATE);
                tvDateNext.setText("(" + dayTimeNext + ")");
                // Progress is shown only on this path, before the summary request. Its success or
                // failure branch hides it.
                showProgress("正在请求...");
                getSelectPersonnelSummarize();
            }
        }, year, monthOfYear, dayOfMonth);
        dialog.show();
    }

    /**
     * Sends dayTimeNext rather than dayTime. Its reply is routed by R.id.selectMakeList.
     */
    private void selectMakeList() {
        OkEntityListRequest<SelectMakeListBean> request = new OkEntityListRequest<>(R.id.selectMakeList, Constants.selectMakeList, SelectMakeListBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("dayTime", dayTimeNext);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_zhongjie_list_activity;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Item clicks reported through OptListener are ignored.
     */
    @Override
    public void onOptClick(View view, Object o) {

    }

    /**
     * Data-state codes reported through DataStateListener are ignored.
     */
    @Override
    public void onDataState(int code) {

    }
}

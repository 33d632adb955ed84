/*
 * Finishes a summary whose earlier answers arrive in the starting Intent. init reads those
 * answers, derives the following day from dayTime and shows it. loadData then requests the entries
 * for that following day and, on success, shows their count and fills the RecyclerView. Tapping
 * submit sends the Intent values plus the two text fields in one request. Success posts an
 * event-bus message and closes the screen, while failure shows the server's description; both
 * results arrive through onSuccess and onFail, keyed by the request id given when each request was
 * built.
 */
package com.lanvatec.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.SelectMakeNumBean;
import com.lanvatec.bean.SelectMakeListBean;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.model.MsgBean;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.okhttp.OkEntityRequest;
import com.lanvatec.frame.okhttp.OkSimpleRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.ui.task.adapter.ItemOneAdapter;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.EventConstants;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

public class TodayZhongJieNext extends BaseActivity {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.et1)
    EditText et1;
    @BindView(R.id.et2)
    EditText et2;
    @BindView(R.id.linear_submit)
    LinearLayout linearSubmit;
    @BindView(R.id.tv_date)
    TextView tvDate;


    /**
     * Day passed in by the caller; it must be an ISO local date string, because init parses it
     * with LocalDate.parse, and it is the day sent on submit.
     */
    private String dayTime;
    /**
     * Derived in init as dayTime plus one day; only the lookup requests use it, never submit.
     */
    private String dayTimeNext;         //请求数据时间
    /**
     * statusOne, statusTwo and workStatus default to 0 when the Intent lacks them, and submit
     * sends them as questionStatus, questionSolveStatus and workStatus.
     */
    private int statusOne;
    private int statusTwo;
    private int workStatus;
    /**
     * init replaces these empty-string values with getStringExtra, which yields null for a missing
     * extra; submit tests with TextUtils.isEmpty, so null and empty are both skipped.
     */
    private String questionRemark = "";
    private String summary = "";
    private String leisureRemark = "";    //闲暇记录


    /**
     * Taken from the application singleton in init; its personnelId and shopId go into every
     * request, so it must be set before any request is built.
     */
    private UserInfo userInfo;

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
    public int getLayoutResId() {
        return R.layout.activity_zhongjie_next;
    }


    @Override
    public void init() {
        userInfo = AppDroid.getInstance().getUserInfo();
        dayTime = getIntent().getStringExtra("dayTime");
        statusOne = getIntent().getIntExtra("statusOne", 0);
        questionRemark = getIntent().getStringExtra("questionRemark");
        statusTwo = getIntent().getIntExtra("statusTwo", 0);
        workStatus = getIntent().getIntExtra("workStatus", 0);
        summary = getIntent().getStringExtra("summary");
        leisureRemark = getIntent().getStringExtra("leisureRemark");
        // Adding one day lets LocalDate handle month and year ends, so the last day of a month
        // becomes the first day of the next; a null or non-ISO dayTime throws here and stops init.
        dayTimeNext = LocalDate.parse(dayTime).plusDays(1)
                .format(DateTimeFormatter.ISO_LOCAL_DATE);
        tvDate.setText("" + dayTimeNext);
    }


    @Override
    public void loadData() {
        // Relies on init having set userInfo and dayTimeNext; only the list request is made, and
        // its handler also sets the count text.
        selectMakeList();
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
     * Back only closes the screen without sending anything, so text typed into et1 and et2 is
     * discarded.
     */
    @OnClick({R.id.linear_back, R.id.linear_submit})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_submit:
                submitToday();
                break;
        }
    }


    @Override
    protected void onSuccess(int what, InfoResult t) {
        switch (what) {
            // The list is cast without a check, and a null or empty result leaves tv1 and the
            // RecyclerView as the layout shows them; three entries, for example, give a count of 3
            // in tv1 and three rows through ItemOneAdapter using item_1.
            case R.id.selectMakeList:
                List<SelectMakeListBean> million = (List<SelectMakeListBean>) t.getT();
                if (million != null && million.size() > 0) {
                    tv1.setText("明日预约: " + million.size() + "人");
                    ItemOneAdapter itemOneAdapter = new ItemOneAdapter(this, million, R.layout.item_1);
                    LinearLayoutManager managers = new LinearLayoutManager(this);
                    recyclerview.setLayoutManager(managers);
                    recyclerview.setAdapter(itemOneAdapter);
                }
                break;
            // A null bean falls back to a count of 0 instead of leaving the previous text.
            case R.id.selectMakeNum:
                SelectMakeNumBean bean = (SelectMakeNumBean) t.getT();
                if (bean != null) {
                    tv1.setText("明日预约: " + bean.getMakeNum() + "人");
                } else {
                    tv1.setText("明日预约: 0人");
                }
                break;
            // Progress shown in submitToday is hidden here and in onFail, so every submit ends
            // with it hidden; the message with flag 402 is posted before finish.
            case R.id.submitPersonnelSummarize:
                hideProgress();
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(EventConstants.add_zongjie_sucess);
                getEventBus().post(msgBean);
                finish();
                break;
        }
    }


    @Override
    protected void onFail(int what, InfoResult t) {
        // Only a failed submit is reported; failed lookup requests fall through the switch
        // silently, leaving tv1 and the list unchanged.
        switch (what) {
            case R.id.submitPersonnelSummarize:
                hideProgress();
                showToast(t.getDesc());
                //提交失败提示
                break;

        }

    }

    /**
     * 提交总结
     */
    private void submitToday() {
        // The summary is sent for dayTime itself, while the lookup requests use the following day.
        showProgress("正在提交...");
        OkSimpleRequest simpleRequest = new OkSimpleRequest<>(R.id.submitPersonnelSummarize,
                Constants.submitPersonnelSummarize);
        simpleRequest.addParams("personnelId", userInfo.getPersonnelId());
        simpleRequest.addParams("shopId", userInfo.getShopId());
        simpleRequest.addParams("dayTime", dayTime);
        simpleRequest.addParams("questionStatus", statusOne);
        simpleRequest.addParams("questionSolveStatus", statusTwo);
        simpleRequest.addParams("workStatus", workStatus);
        // Optional values are added only when non-empty, so the server gets no key at all rather
        // than an empty value; the two EditTexts are read at the moment of the tap.
        if (!TextUtils.isEmpty(questionRemark))
            simpleRequest.addParams("questionRemark", questionRemark);
        if (!TextUtils.isEmpty(summary))
            simpleRequest.addParams("summary", summary);
        if (!TextUtils.isEmpty(leisureRemark))
            simpleRequest.addParams("leisureRemark", leisureRemark);
        if (!TextUtils.isEmpty(et1.getText().toString()))
            simpleRequest.addParams("talkTarget", et1.getText().toString());
        if (!TextUtils.isEmpty(et2.getText().toString()))
            simpleRequest.addParams("performanceTarget", et2.getText().toString());

        simpleRequest.setHeader(true);
        requestOkhttpSimple(simpleRequest);
    }


    /**
     * Builds an entity request keyed by selectMakeNum for dayTimeNext, and onSuccess handles its
     * result under that id.
     */
    private void selectMakeNum() {
        OkEntityRequest<SelectMakeNumBean> selectMakeNum = new OkEntityRequest<>(R.id.selectMakeNum, Constants.selectMakeNum,
                SelectMakeNumBean.class);
        selectMakeNum.addParams("shopId", userInfo.getShopId());
        selectMakeNum.addParams("personnelId", userInfo.getPersonnelId());
        selectMakeNum.addParams("dayTime", dayTimeNext);
        selectMakeNum.setHeader(true);
        requestOkhttpEntity(selectMakeNum);
    }


    /**
     * Asks for page 1 with pageSize 999, so at most 999 entries come back in a single page and no
     * further pages are fetched.
     */
    private void selectMakeList() {
        OkEntityListRequest<SelectMakeListBean> millionbophone = new OkEntityListRequest<>(R.id.selectMakeList,
                Constants.selectMakeList, SelectMakeListBean.class);
        millionbophone.addParams("shopId", userInfo.getShopId());
        millionbophone.addParams("personnelId", userInfo.getPersonnelId());
        millionbophone.addParams("dayTime", dayTimeNext);
        millionbophone.addParams("page", 1);
        millionbophone.addParams("pageSize", 999);
        millionbophone.setHeader(true);
        requestOkhttpEntityList(millionbophone);
    }


}

/*
 * Edits the saved daily summary of one day (the dayTime extra, today when absent). loadData reads
 * the summary with selectPersonnelSummarize and setZhongJieData fills the form: the summary text,
 * the valid service time picked in linear_time, and four option groups - problem met (with its
 * remark), problem solved, leisure (with its remark) and the three-way work state. linear_add saves
 * it with submitPersonnelSummarize, keeping the targets the summary already holds, then posts flag
 * 402 like TodayZhongJieNext and closes.
 */
package com.lanvatec.ui;

import android.app.TimePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.home.SubmitPersonnelSummarizeBean;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.model.MsgBean;
import com.lanvatec.frame.okhttp.OkEntityRequest;
import com.lanvatec.frame.okhttp.OkSimpleRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.EventConstants;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EditZhongJieActivity extends BaseActivity {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.linear_select_time)
    LinearLayout linearSelectTime;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.linear_time)
    LinearLayout linearTime;
    @BindView(R.id.tv_one1)
    TextView tvOne1;
    @BindView(R.id.tv_one2)
    TextView tvOne2;
    @BindView(R.id.etOne)
    EditText etOne;
    @BindView(R.id.tv_two1)
    TextView tvTwo1;
    @BindView(R.id.tv_two2)
    TextView tvTwo2;
    @BindView(R.id.etTwo)
    EditText etTwo;
    @BindView(R.id.tv_three1)
    TextView tvThree1;
    @BindView(R.id.tv_three2)
    TextView tvThree2;
    @BindView(R.id.etThree)
    EditText etThree;
    @BindView(R.id.tv_four1)
    TextView tvFour1;
    @BindView(R.id.tv_four2)
    TextView tvFour2;
    @BindView(R.id.tv_four3)
    TextView tvFour3;
    @BindView(R.id.etfour)
    EditText etfour;

    /**
     * Read in init; its shopId and personnelId go into both the load and the save request.
     */
    private UserInfo userInfo;
    /**
     * Holds the extra, or today's date in the device's time zone formatted as yyyy-MM-dd when the
     * extra is absent.
     */
    private String dayTime = "";
    //有效服务时间
    private String validDuration = "";
    /**
     * These defaults are painted in init and shown until a loaded summary overwrites them.
     */
    private int statusOne = 0;       // 是否遇到问题 1是 0否
    private int statusTwo = 1;       // 问题是否解决 1是 0否
    private int statusThree = 0;     // 是否有空闲 1是 0否
    private int workStatus = 2;      // 工作状态 0一般 1好 2非常好
    /**
     * Neither target can be edited here; both are copied from the loaded summary and sent back
     * unchanged. They stay 0 when the load returns no summary.
     */
    private int talkTarget;
    private int performanceTarget;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_zhongjie;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(true)
                .navigationBarColor(R.color.statebar)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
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
        userInfo = AppDroid.getInstance().getUserInfo();
        // getStringExtra gives null when the extra is missing, and TextUtils.isEmpty covers both
        // null and an empty string.
        dayTime = getIntent().getStringExtra("dayTime");
        if (TextUtils.isEmpty(dayTime)) {
            dayTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        }
        tvDate.setText(dayTime);
        // Neither field is ever made visible again, and submit never reads either of them.
        etTwo.setVisibility(View.GONE);
        etfour.setVisibility(View.GONE);
        // Applying the defaults through the setters paints the option buttons and sets the remark
        // visibility before the load reply arrives.
        setStateOne(statusOne);
        setStateTwo(statusTwo);
        setStateThree(statusThree);
        setStateFour(workStatus);
    }

    @Override
    public void loadData() {
        // The reply is parsed into SubmitPersonnelSummarizeBean and comes back to onSuccess or
        // onFail under what = R.id.selectPersonnelSummarize.
        OkEntityRequest request = new OkEntityRequest<>(R.id.selectPersonnelSummarize, Constants.selectPersonnelSummarize, SubmitPersonnelSummarizeBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("dayTime", dayTime);
        request.setHeader(true);
        requestOkhttpEntity(request);
    }

    /**
     * Paints the chosen one of two option buttons with shape79 and white text, the other with
     * shape80 and jinqi text.
     */
    private void paint(TextView chosen, TextView... others) {
        chosen.setBackgroundResource(R.drawable.shape79);
        chosen.setTextColor(ContextCompat.getColor(this, R.color.white));
        for (TextView other : others) {
            other.setBackgroundResource(R.drawable.shape80);
            other.setTextColor(ContextCompat.getColor(this, R.color.jinqi));
        }
    }

    /**
     * type is stored exactly as given, so a server value other than 0 or 1 is painted as 否 but
     * sent back unchanged. Only 1 shows the problem remark box.
     */
    private void setStateOne(int type) {
        statusOne = type;
        if (type == 1) {
            paint(tvOne1, tvOne2);
            etOne.setVisibility(View.VISIBLE);
        } else {
            paint(tvOne2, tvOne1);
            etOne.setVisibility(View.GONE);
        }
    }

    /**
     * Same two-button scheme as setStateOne, but this group has no remark box.
     */
    private void setStateTwo(int type) {
        statusTwo = type;
        if (type == 1) {
            paint(tvTwo1, tvTwo2);
        } else {
            paint(tvTwo2, tvTwo1);
        }
    }

    private void setStateThree(int type) {
        statusThree = type;
        if (type == 1) {
            paint(tvThree1, tvThree2);
            etThree.setVisibility(View.VISIBLE);
        } else {
            paint(tvThree2, tvThree1);
            etThree.setVisibility(View.GONE);
        }
    }

    /**
     * 0 paints tvFour1, 1 paints tvFour2, and any other value paints tvFour3, which matches the
     * default of 2.
     */
    private void setStateFour(int type) {
        workStatus = type;
        if (type == 0) {
            paint(tvFour1, tvFour2, tvFour3);
        } else if (type == 1) {
            paint(tvFour2, tvFour1, tvFour3);
        } else {
            paint(tvFour3, tvFour1, tvFour2);
        }
    }

    //选择有效服务时间
    private void setTime() {
        // Opens at 0:00 in 24-hour mode whatever duration is already shown. The picked hour and
        // minute are read as a length of time, so picking 1:30 gives 1小时30分钟.
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                validDuration = hourOfDay + "小时" + minute + "分钟";
                tvTime.setText(validDuration);
            }
        }, 0, 0, true);
        timePickerDialog.show();
    }

    @OnClick({R.id.linear_back, R.id.linear_add, R.id.linear_time, R.id.tv_one1, R.id.tv_one2, R.id.tv_two1, R.id.tv_two2,
            R.id.tv_three1, R.id.tv_three2, R.id.tv_four1, R.id.tv_four2, R.id.tv_four3})
    public void OnClick(View view) {
        // In the first three groups the x1 button means 1 (是) and the x2 button means 0. In the
        // work group tv_four1, tv_four2 and tv_four3 map to 0, 1 and 2.
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_add:
                submit();
                break;
            case R.id.linear_time:
                setTime();
                break;
            case R.id.tv_one1:
                setStateOne(1);
                break;
            case R.id.tv_one2:
                setStateOne(0);
                break;
            case R.id.tv_two1:
                setStateTwo(1);
                break;
            case R.id.tv_two2:
                setStateTwo(0);
                break;
            case R.id.tv_three1:
                setStateThree(1);
                break;
            case R.id.tv_three2:
                setStateThree(0);
                break;
            case R.id.tv_four1:
                setStateFour(0);
                break;
            case R.id.tv_four2:
                setStateFour(1);
                break;
            case R.id.tv_four3:
                setStateFour(2);
                break;
        }
    }

    //提交修改
    private void submit() {
        // The problem remark is required only when a problem was met, and it is checked before the
        // summary text, which is always required.
        if (statusOne == 1 && TextUtils.isEmpty(etOne.getText().toString())) {
            showToast("请填写遇到的问题");
            return;
        }
        if (TextUtils.isEmpty(et.getText().toString())) {
            showToast("输入总结内容");
            return;
        }
        // The progress dialog is closed in both onSuccess and onFail for submitPersonnelSummarize.
        showProgress("正在提交...");
        OkSimpleRequest request = new OkSimpleRequest<>(R.id.submitPersonnelSummarize, Constants.submitPersonnelSummarize);
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("dayTime", dayTime);
        request.addParams("questionStatus", statusOne);
        request.addParams("questionSolveStatus", statusTwo);
        request.addParams("workStatus", workStatus);
        // A remark whose option is answered 否 is sent empty, so the saved one is cleared.
        request.addParams("questionRemark", statusOne == 1 ? etOne.getText().toString() : "");
        request.addParams("summary", et.getText().toString());
        request.addParams("leisureRemark", statusThree == 1 ? etThree.getText().toString() : "");
        if (!TextUtils.isEmpty(validDuration))
            request.addParams("validDuration", validDuration);
        request.addParams("talkTarget", talkTarget);
        request.addParams("performanceTarget", performanceTarget);
        request.setHeader(true);
        requestOkhttpSimple(request);
    }

    //设置中结数据
    private void setZhongJieData(SubmitPersonnelSummarizeBean bean) {
        // The problem remark text is set whatever the status; setStateOne decides whether its box
        // is visible.
        setStateOne(bean.getQuestionStatus());
        etOne.setText(bean.getQuestionRemark());
        setStateTwo(bean.getQuestionSolveStatus());
        etThree.setText(bean.getLeisureRemark());
        // The summary keeps no leisure flag of its own: a saved leisure remark means 有空闲.
        setStateThree(TextUtils.isEmpty(bean.getLeisureRemark()) ? 0 : 1);
        setStateFour(bean.getWorkStatus());
        et.setText(bean.getSummary());
        validDuration = bean.getValidDuration();
        // A loaded duration replaces the picked one, so saving without picking again resends the
        // stored value.
        tvTime.setText(validDuration);
        talkTarget = bean.getTalkTarget();
        performanceTarget = bean.getPerformanceTarget();
    }

    @Override
    protected void onSuccess(int what, InfoResult t) {
        switch (what) {
            case R.id.selectPersonnelSummarize:
                // A null bean means no saved summary, so the form keeps its defaults and the
                // targets stay 0.
                SubmitPersonnelSummarizeBean bean = (SubmitPersonnelSummarizeBean) t.getT();
                if (bean != null) {
                    setZhongJieData(bean);
                }
                break;
            case R.id.submitPersonnelSummarize:
                hideProgress();
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(EventConstants.add_zongjie_sucess);
                // The event is posted before finish, so screens still subscribed to the bus
                // receive it.
                getEventBus().post(msgBean);
                finish();
                break;
        }
    }

    @Override
    protected void onFail(int what, InfoResult t) {
        switch (what) {
            // When the load fails, the screen shows the message and closes, because there is
            // nothing to edit.
            case R.id.selectPersonnelSummarize:
                showToast(t.getDesc());
                finish();
                break;
            // When the save fails, the screen stays open with its input intact, so the user can
            // tap save again.
            case R.id.submitPersonnelSummarize:
                hideProgress();
                showToast(t.getDesc());
                break;
        }
    }
}

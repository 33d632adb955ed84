/*
 * Runs the daily summary form for the logged-in staff member. It loads the saved summary for one
 * day and lets the user mark whether a problem occurred, whether it was solved, and one of three
 * work states, then forwards everything to TodayZhongJieNext. The chosen day lives in dayTime,
 * which init sets to today in yyyy-MM-dd form and the date picker replaces; each date change
 * re-runs loadData, whose response is routed by request id through onSuccess into setZhongJieData.
 * The three setState methods keep statusOne, statusTwo and workStatus in step with the highlighted
 * toggle buttons, and those fields plus the text inputs become the extras of the next screen.
 */
package com.lanvatec.ui;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.home.SubmitPersonnelSummarizeBean;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.model.MsgBean;
import com.lanvatec.frame.okhttp.OkEntityRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.ui.today.TodayNewKe;
import com.lanvatec.ui.today.TodayShouGongDetailsActivity;
import com.lanvatec.ui.today.TodayYeJiDetailsActivity;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.EventConstants;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import me.devilsen.czxing.compat.ContextCompat;

public class AddZhongJieActivity extends BaseActivity {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.linear_select_time)
    LinearLayout linearSelectTime;
    /**
     * Summary text; it must be non-empty before the form can move on, and a loaded summary
     * overwrites it.
     */
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tv_one_1)
    TextView tvOne1;
    @BindView(R.id.tv_one_2)
    TextView tvOne2;
    @BindView(R.id.tv_two_1)
    TextView tvTwo1;
    @BindView(R.id.tv_two_2)
    TextView tvTwo2;
    @BindView(R.id.tv_three_1)
    TextView tvThree1;
    @BindView(R.id.tv_three_2)
    TextView tvThree2;
    @BindView(R.id.tv_three_3)
    TextView tvThree3;
    @BindView(R.id.linear_next)
    LinearLayout linearNext;
    @BindView(R.id.tv_today_work_time)
    TextView tvTodayWorkTime;
    @BindView(R.id.tv_today_work_kong)
    TextView tvTodayWorkKong;
    @BindView(R.id.linear_today_one)
    LinearLayout linearTodayOne;
    @BindView(R.id.linear_today_two)
    LinearLayout linearTodayTwo;
    @BindView(R.id.linear_today_three)
    LinearLayout linearTodayThree;
    @BindView(R.id.tv_today_one)
    TextView tvTodayOne;
    @BindView(R.id.tv_today_two)
    TextView tvTodayTwo;
    @BindView(R.id.tv_today_three)
    TextView tvTodayThree;
    /**
     * Problem remark input, shown whenever statusOne is non-zero but sent as questionRemark only
     * when statusOne is exactly 1.
     */
    @BindView(R.id.etone)
    EditText etone;
    /**
     * Hidden on every setStateTwo call, including the one in init, so it stays hidden whichever
     * solved state is chosen.
     */
    @BindView(R.id.ettwo)
    EditText ettwo;
    @BindView(R.id.etthree)
    EditText etthree;
    /**
     * Leisure remark; it is sent as leisureRemark only when it holds non-blank text.
     */
    @BindView(R.id.et2)
    EditText et2;
    //记录选择的时间
    private String dayTime = "";
    //有效服务时间
    private String validDuration = "";
    /**
     * Cached in init; its shop and personnel ids scope the summary query, so loadData depends on
     * init having run first.
     */
    private UserInfo userInfo;

    private int flag = 1;

    /**
     * 0 hides the problem input and highlights the second button; any other value shows the input
     * and highlights the first.
     */
    private int statusOne = 1;
    /**
     * 1 highlights the first solved button; every other value highlights the second.
     */
    private int statusTwo = 1;
    /**
     * 0 and 1 pick the first and second work button; any other value falls through to the third.
     */
    private int workStatus = 2;



    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_zhongjie;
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
        flag = this.getIntent().getIntExtra("flag", 1);
        // Must exist before the format call below and before any date pick, because the picker
        // callback formats with this same instance.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // 创建日期
        Date date = new Date(System.currentTimeMillis());
        dayTime = simpleDateFormat.format(date);
        tvDate.setText(dayTime);
        // Defaults shown until the query answers: statusOne 0, statusTwo 1 and workStatus 2. A
        // non-null loaded summary replaces all three.
        setStateOne(0);
        setStateTwo(1);
        setStateThree(2);
    }

    @Override
    public void loadData() {
        // Every call re-queries the summary for the current dayTime, so the date picker reuses it
        // to refresh the form.
        getSelectPersonnelSummarize();
    }

    private int hour, minutes;
    private SimpleDateFormat simpleDateFormat;

    /**
     * Opens the picker on the device's current date, not on the day already chosen in dayTime. The
     * calendar created here is reused inside the callback to build the picked date.
     */
    private void setDate() {
        //实例化
        Calendar calendar = Calendar.getInstance();
        //年
        int year = calendar.get(Calendar.YEAR);
        //月
        int month = calendar.get(Calendar.MONTH);
        //日
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        //弹出选择日期对话框
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int y, int m, int d) {
                // DatePicker reports months from 0, the same base Calendar.MONTH uses, so no
                // offset is applied; month 0 formats as "01".
                calendar.set(Calendar.YEAR, y);
                calendar.set(Calendar.MONTH, m);
                calendar.set(Calendar.DAY_OF_MONTH, d);
                dayTime = simpleDateFormat.format(calendar.getTime());
                tvDate.setText(dayTime);
                // Reloading after the text update makes the form show the summary saved for the
                // newly picked day.
                loadData();
            }
        }, year, month, day);
        datePickerDialog.show();
    }

    /**
     * Stores the value before repainting so the field and the buttons always agree; the
     * highlighted button gets shape79 with white text, the other shape80 with jinqi text.
     */
    private void setStateOne(int type) {
        statusOne = type;
        if (type == 0) {
            tvOne1.setBackgroundResource(R.drawable.shape80);
            tvOne2.setBackgroundResource(R.drawable.shape79);
            tvOne1.setTextColor(ContextCompat.getColor(this, R.color.jinqi));
            tvOne2.setTextColor(ContextCompat.getColor(this, R.color.white));
            etone.setVisibility(View.GONE);
        } else {
            etone.setVisibility(View.VISIBLE);
            tvOne1.setBackgroundResource(R.drawable.shape79);
            tvOne2.setBackgroundResource(R.drawable.shape80);
            tvOne1.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvOne2.setTextColor(ContextCompat.getColor(this, R.color.jinqi));
        }
    }

    /**
     * Only the value 1 is special here; a loaded value such as 2 paints the same as 0.
     */
    private void setStateTwo(int type) {
        statusTwo = type;
        if (type == 1) {
            tvTwo1.setBackgroundResource(R.drawable.shape79);
            tvTwo2.setBackgroundResource(R.drawable.shape80);
            tvTwo1.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvTwo2.setTextColor(ContextCompat.getColor(this, R.color.jinqi));
        } else {
            tvTwo1.setBackgroundResource(R.drawable.shape80);
            tvTwo2.setBackgroundResource(R.drawable.shape79);
            tvTwo1.setTextColor(ContextCompat.getColor(this, R.color.jinqi));
            tvTwo2.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        ettwo.setVisibility(View.GONE);
    }

    /**
     * Exactly one of the three buttons is highlighted for any int, since every value outside 0 and
     * 1 lands in the last branch.
     */
    private void setStateThree(int type) {
        workStatus = type;
        if (type == 0) {
            tvThree1.setBackgroundResource(R.drawable.shape79);
            tvThree2.setBackgroundResource(R.drawable.shape80);
            tvThree3.setBackgroundResource(R.drawable.shape80);
            tvThree1.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvThree2.setTextColor(ContextCompat.getColor(this, R.color.jinqi));
            tvThree3.setTextColor(ContextCompat.getColor(this, R.color.jinqi));
            etthree.setVisibility(View.GONE);
        } else if (type == 1) {
            tvThree1.setBackgroundResource(R.drawable.shape80);
            tvThree2.setBackgroundResource(R.drawable.shape79);
            tvThree3.setBackgroundResource(R.drawable.shape80);
            tvThree1.setTextColor(ContextCompat.getColor(this, R.color.jinqi));
            tvThree2.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvThree3.setTextColor(ContextCompat.getColor(this, R.color.jinqi));
            etthree.setVisibility(View.GONE);
        } else {
            tvThree1.setBackgroundResource(R.drawable.shape80);
            tvThree2.setBackgroundResource(R.drawable.shape80);
            tvThree3.setBackgroundResource(R.drawable.shape79);
            tvThree1.setTextColor(ContextCompat.getColor(this, R.color.jinqi));
            tvThree2.setTextColor(ContextCompat.getColor(this, R.color.jinqi));
            tvThree3.setTextColor(ContextCompat.getColor(this, R.color.white));
            etthree.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.linear_back, R.id.tv_one_1, R.id.tv_one_2,
            R.id.tv_two_1,  R.id.tv_two_2,  R.id.tv_three_1,R.id.linear_select_time,
            R.id.tv_three_2, R.id.tv_three_3, R.id.linear_today_one,  R.id.linear_today_two, R.id.linear_today_three, R.id.linear_next})
    public void OnClick(View view) {
        // tv_one_1 and tv_two_1 set state 1 and their second buttons set 0, while tv_three_1 to
        // tv_three_3 set work status 0 to 2.
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_select_time:
                setDate();
                break;
            case R.id.tv_one_1:
                setStateOne(1);
                break;
            case R.id.tv_one_2:
                setStateOne(0);
                break;
            case R.id.tv_two_1:
                setStateTwo(1);
                break;
            case R.id.tv_two_2:
                setStateTwo(0);
                break;
            case R.id.tv_three_1:
                setStateThree(0);
                break;
            case R.id.tv_three_2:
                setStateThree(1);
                break;
            case R.id.tv_three_3:
                setStateThree(2);
                break;
            // Each detail screen receives dayTime so it shows the same day that is chosen here.
            case R.id.linear_today_one:
                Intent intent1 = new Intent(this, TodayNewKe.class);
                intent1.putExtra("dayTime", dayTime);
                startActivity(intent1);
                break;
            case R.id.linear_today_two:
                Intent intent2 = new Intent(this, TodayYeJiDetailsActivity.class);
                intent2.putExtra("dayTime", dayTime);
                startActivity(intent2);
                break;
            case R.id.linear_today_three:
                Intent intent3 = new Intent(this, TodayShouGongDetailsActivity.class);
                intent3.putExtra("dayTime", dayTime);
                startActivity(intent3);
                break;
            case R.id.linear_next:
                // 问题输入框只在 statusOne == 1 时显示并提交
                if (statusOne == 1 && TextUtils.isEmpty(etone.getText().toString())) {
                    showToast("请填写遇到的问题");
                    return;
                }
                // The check uses untrimmed text, so a summary of only spaces passes it.
                if (TextUtils.isEmpty(et.getText().toString())) {
                    showToast("输入总结内容");
                    return;
                }
                Intent intent4 = new Intent(this, TodayZhongJieNext.class);
                intent4.putExtra("dayTime", dayTime);
                intent4.putExtra("statusOne", statusOne);
                intent4.putExtra("statusTwo", statusTwo);
                intent4.putExtra("workStatus", workStatus);
                // The remark is cleared for any other state, so text typed while the input was
                // visible is dropped once the user switches to state 0.
                if(statusOne==1) {
                    intent4.putExtra("questionRemark", etone.getText().toString());
                }else {
                    intent4.putExtra("questionRemark", "");
                }
                // A blank summary that passed the earlier check is left out of the extras here, so
                // the next screen gets no summary extra in that case.
                if (!TextUtils.isEmpty(et.getText().toString().trim())) {
                    intent4.putExtra("summary", et.getText().toString());
                }
                if (!TextUtils.isEmpty(et2.getText().toString().trim())) {
                    intent4.putExtra("leisureRemark", et2.getText().toString());
                }
                startActivity(intent4);
                break;
        }
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        // A message with flag 402 closes this screen; other flags are left to the base class.
        if (msgBean.getFlag() == EventConstants.add_zongjie_sucess) {
            finish();
        }
    }

    //查询中结
    private void getSelectPersonnelSummarize() {
        // The R.id used as the request id is the what value that onSuccess and onFail switch on,
        // and the JSON body is parsed into SubmitPersonnelSummarizeBean.
        OkEntityRequest request = new OkEntityRequest<>(R.id.selectPersonnelSummarize, Constants.selectPersonnelSummarize, SubmitPersonnelSummarizeBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("dayTime", dayTime);
        request.setHeader(true);
        requestOkhttpEntity(request);
    }

    @Override
    protected void onSuccess(int what, InfoResult t) {
        switch (what) {
            case R.id.selectPersonnelSummarize:
                SubmitPersonnelSummarizeBean submitPersonnelSummarizeBean = (SubmitPersonnelSummarizeBean) t.getT();
                // A null body leaves the form untouched, so values from the previously shown day
                // stay on screen.
                if (submitPersonnelSummarizeBean != null) {
                    setZhongJieData(submitPersonnelSummarizeBean);
                }
                break;
            case R.id.submitPersonnelSummarize:
                hideProgress();
                break;
        }
    }

    @Override
    protected void onFail(int what, InfoResult t) {
        // Only submit failures are reported; a failed summary query shows no message and keeps the
        // current form.
        switch (what) {
            case R.id.submitPersonnelSummarize:
                showToast(t.getDesc());
                hideProgress();
                break;
        }
    }

    //设置中结数据
    private void setZhongJieData(SubmitPersonnelSummarizeBean submitPersonnelSummarizeBean) {
        // Server values go straight into the state fields, so an unexpected code is painted by the
        // else branch of each setState method.
        statusOne = submitPersonnelSummarizeBean.getQuestionStatus();
        setStateOne(statusOne);
        // Cleared explicitly so a remark from a previously loaded day does not remain when the new
        // day has none.
        if (!TextUtils.isEmpty(submitPersonnelSummarizeBean.getQuestionRemark())) {
            etone.setText(submitPersonnelSummarizeBean.getQuestionRemark());
        } else {
            etone.setText("");
        }

        statusTwo = submitPersonnelSummarizeBean.getQuestionSolveStatus();
        setStateTwo(statusTwo);

        workStatus = submitPersonnelSummarizeBean.getWorkStatus();
        setStateThree(workStatus);

        tvTodayWorkTime.setText(submitPersonnelSummarizeBean.getWorkDuration());
        tvTodayWorkKong.setText(submitPersonnelSummarizeBean.getLeisureDuration());
        // Counts are shown with unit suffixes for people, yuan and times appended to the raw
        // values.
        tvTodayOne.setText(submitPersonnelSummarizeBean.getTodayNewCustomer() + "人");
        tvTodayTwo.setText(submitPersonnelSummarizeBean.getTodayPerformance() + "元");
        tvTodayThree.setText(submitPersonnelSummarizeBean.getTodayHandworkNum() + "次");
        // Both remarks are replaced with whatever the loaded summary holds, so edits made before a
        // date change are overwritten.
        et2.setText(submitPersonnelSummarizeBean.getLeisureRemark());
        et.setText(submitPersonnelSummarizeBean.getSummary());

    }
}

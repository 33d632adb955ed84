/*
 * Builds a staff home dashboard: yearly performance and handwork totals with month-by-month bar
 * charts, progress against personal targets for a chosen day, a work and leisure summary, and a
 * follow-up count. init sets up the charts and progress bars and derives the date strings that
 * every request reads; loadData then sends one request per panel. Each request carries an R.id
 * code. The responses come back through onSuccess or onFail, which switch on that code to fill or
 * reset the matching views. The pickers and the message flags in handlerMeg change a date field
 * and re-send only the requests that read it, while swipe refresh reloads everything.
 */
package com.lanvatec.ui.home;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.SelectTailNumBean;
import com.lanvatec.bean.home.HandworkList;
import com.lanvatec.bean.home.HandworkTotal;
import com.lanvatec.bean.home.NewLyExpendCustomer;
import com.lanvatec.bean.home.SelectDebtBean;
import com.lanvatec.bean.home.SelectPersonnelTarget;
import com.lanvatec.bean.home.SubmitPersonnelSummarizeBean;
import com.lanvatec.bean.home.YeJiList;
import com.lanvatec.bean.home.YeJiTotal;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.model.MsgBean;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.okhttp.OkEntityRequest;
import com.lanvatec.frame.ui.fragment.BaseFragment;
import com.lanvatec.ui.AddZhongJieActivity;
import com.lanvatec.ui.customer.XAxisValueFormatter;
import com.lanvatec.ui.location.LocationActivity;
import com.lanvatec.ui.today.TodayGenJInActivity;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.EventConstants;
import com.lanvatec.utils.file.FileUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Every panel's state lives in the bound views and the date fields below, so any request can be
 * re-sent at any time and simply overwrites its own panel.
 */
public class HomeFragment extends BaseFragment {

    /**
     * ButterKnife binds these fields to views in fragment_home, so they are usable only once the
     * view is bound; init and all response callbacks read them directly.
     */
    @BindView(R.id.pb_one)
    ProgressBar pbOne;
    @BindView(R.id.pb_one_today)
    ProgressBar pbOneToday;
    @BindView(R.id.tv_one_one)
    TextView tvOneOne;
    @BindView(R.id.tv_one_two)
    TextView tvOneTwo;
    @BindView(R.id.tv_one_three)
    TextView tvOneThree;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.pb_two)
    ProgressBar pbTwo;
    @BindView(R.id.tv_two_one)
    TextView tvTwoOne;
    @BindView(R.id.tv_two_two)
    TextView tvTwoTwo;
    @BindView(R.id.tv_two_three)
    TextView tvTwoThree;
    @BindView(R.id.linear2)
    LinearLayout linear2;
    @BindView(R.id.pb_three)
    ProgressBar pbThree;
    @BindView(R.id.tv_three_one)
    TextView tvThreeOne;
    @BindView(R.id.tv_three_two)
    TextView tvThreeTwo;
    @BindView(R.id.tv_three_three)
    TextView tvThreeThree;
    @BindView(R.id.linear3)
    LinearLayout linear3;
    @BindView(R.id.linear_right)
    LinearLayout linearRight;
    @BindView(R.id.scan)
    LinearLayout scan;
    @BindView(R.id.tv_total_hand)
    TextView tvTotalHand;
    @BindView(R.id.tv_year2)
    TextView tvYear2;
    @BindView(R.id.chart2)
    BarChart chart2;
    @BindView(R.id.tv_total_yeji)
    TextView tvTotalYeji;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_kong_time)
    TextView tvKongTime;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.pb_two_today)
    ProgressBar pbTwoToday;
    @BindView(R.id.pb_three_today)
    ProgressBar pbThreeToday;
    @BindView(R.id.tv_year4)
    TextView tvYear4;
    @BindView(R.id.tv_today_yeji)
    TextView tvTodayYeji;
    @BindView(R.id.tv_today_hand)
    TextView tvTodayHand;
    @BindView(R.id.linear_today_genjin)
    LinearLayout linearTodayGenjin;
    @BindView(R.id.tv_today_genjin)
    TextView tvTodayGenjin;
    @BindView(R.id.tv_today_new_customer)
    TextView tvTodayNewCustomer;
    @BindView(R.id.linear_add_metric)
    LinearLayout linearAddMetric;
    @BindView(R.id.tv_caozuo_time)
    TextView tvCaozuoTime;
    @BindView(R.id.linear_time_more)
    LinearLayout linearTimeMore;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.location)
    LinearLayout location;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.chart1)
    BarChart chart1;
    /**
     * Formatter for "yyyy-MM", used once in init to fill yearTime3.
     */
    private SimpleDateFormat simpleDateFormat;
    /**
     * "yyyy-MM-dd" formatter shared by init and the day picker, so dayTime always has this shape,
     * which the split into yearTime4 relies on.
     */
    private SimpleDateFormat simpleDateFormat2;
    /**
     * Logged-in user read in init; every request method takes shopId and personnelId from it, so a
     * request sent before init throws.
     */
    private UserInfo userInfo;
    /**
     * Holds the most recently opened year picker; each year click replaces it with a new dialog.
     */
    private YearPickerDialog yearPickerDialog;
    /**
     * Year string for the performance total and chart requests; only the tv_year picker changes
     * it.
     */
    private String yearTime;
    /**
     * Year string for the handwork total and chart requests; only the tv_year2 picker changes it,
     * so it is independent of yearTime.
     */
    private String yearTime2;
    private String yearTime3;
    /**
     * "yyyy-MM" cut from dayTime; sent as the monthTime extra to the three detail screens.
     */
    private String yearTime4;
    /**
     * Shared by both year pickers: each writes YEAR into it, so either picker opens at the year
     * last chosen in either one.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Replaced by the list from each performance chart response; it becomes null if a response
     * carries no list.
     */
    private List<YeJiList> yeJiListList = new ArrayList<>();
    private List<HandworkList> handworkListList = new ArrayList<>();
    /**
     * Last target response, kept after its views are filled.
     */
    private SelectPersonnelTarget selectPersonnelTarget;
    /**
     * Selected day as "yyyy-MM-dd". It stays empty until init fills it with today, and the target,
     * summary and follow-up requests send it as dayTime.
     */
    private String dayTime = "";
    /**
     * Debt total string from the last selectDebt response.
     */
    private String totalDebt="";

    /**
     * Resets a panel to a zero or empty state when its request fails, keyed by the same R.id code
     * the request was built with. Most cases dismiss the progress dialog, but the follow-up and
     * summary cases stop the swipe-refresh spinner instead. Only a failed performance total shows
     * the server's description as a toast.
     */
    @Override
    protected void onFail(int what, InfoResult t) {
        switch (what) {
            case R.id.yejitotal://年表单总数据
                hideProgress();
                tvTotalYeji.setText("总业绩:  0元");
                showToast(t.getDesc());
                break;
            case R.id.yejilisttotal://年表单列表数据
                hideProgress();
                // Chart data already attached is kept; only the text used when the chart has no
                // data changes.
                chart1.setNoDataText("暂无数据");
                chart1.setNoDataTextColor(Color.parseColor("#C2242B"));
                break;
            case R.id.handwork:
                hideProgress();
                tvTotalHand.setText("总手工量:  0次");
                break;
            case R.id.handworkList:
                hideProgress();
                chart2.setNoDataText("暂无数据");
                chart2.setNoDataTextColor(Color.parseColor("#C2242B"));
                break;
            // Follow-up count falls back to the literal "0", without a unit, matching how the
            // success path shows the raw number.
            case R.id.selectTailNum://跟进量
                swipeRefreshLayout.setRefreshing(false);
                tvTodayGenjin.setText("0");
                break;
            case R.id.newLyExpendCustomer://新增客户数量统计
                hideProgress();
                break;
            case R.id.selectPersonnelSummarize:
                swipeRefreshLayout.setRefreshing(false);
                tvCaozuoTime.setText("0小时");
                break;
            case R.id.selectPersonnelTarget:
                hideProgress();
                break;
        }
    }

    /**
     * Routes each response by its request code. t.getT() holds the parsed bean or list whose type
     * is the class given when the request was built, so each cast here must agree with the
     * matching request method.
     */
    @Override
    protected void onSuccess(int what, InfoResult t) {
        switch (what) {
            case R.id.yejitotal://年表单总数据
                hideProgress();
                YeJiTotal yeJiTotal = (YeJiTotal) t.getT();
                // A null body still overwrites the label with zero, so a total from an earlier
                // year is not left on screen.
                if (yeJiTotal != null) {
                    tvTotalYeji.setText("总业绩:  " + yeJiTotal.getTotalPrice() + "元");
                } else {
                    tvTotalYeji.setText("总业绩:  0元");
                }
                break;
            case R.id.yejilisttotal://年表单列表数据
                hideProgress();
                // The field is replaced, not merged, so the chart reflects only the latest year
                // requested.
                yeJiListList = (List<YeJiList>) t.getT();
                if (yeJiListList != null && yeJiListList.size() > 0) {
                    // Clearing first drops the previous year's data set before the new one is
                    // attached.
                    chart1.clear();
                    List<BarEntry> entries = new ArrayList<>();
                    // The list index doubles as the bar's x value, so item i lines up with label
                    // xValues[i] set in initSetting. Blank, single-space or "null" values are
                    // skipped, which leaves a gap at that month rather than shifting later bars.
                    // For example, totals "1200.5", "", "0" become bars (0, 1200.5) and (2, 0).
                    for (int i = 0; i < yeJiListList.size(); i++) {
                        String totalPrice = yeJiListList.get(i).getTotalPrice();
                        if (totalPrice.equals("") || totalPrice.equals(" ")|| totalPrice.equals("null")) {
                            continue;
                        } else {
                            // Common zero spellings map to 0 without parsing; any other text goes
                            // to Float.valueOf, which throws NumberFormatException on non-numeric
                            // input.
                            if (totalPrice.equals("0")|| totalPrice.equals("0.0") || totalPrice.equals("0.00")) {
                                entries.add(new BarEntry(i, 0));
                            } else {
                                entries.add(new BarEntry(i, Float.valueOf(totalPrice)));
                            }
                        }
                    }
                    BarDataSet barDataSet = new BarDataSet(entries, "");
                    barDataSet.setDrawIcons(false);
                    // One gray is used for every bar.
                    barDataSet.setColors(new int[]{Color.rgb(217, 217, 217)});
                    List<IBarDataSet> sets = new ArrayList<>();
                    sets.add(barDataSet);
                    BarData data = new BarData(sets);
                    data.setValueTextSize(10f);
                    data.setValueTypeface(Typeface.DEFAULT);
                    // A width of 0.9 on a step of one x unit leaves a 0.1 gap between neighbouring
                    // bars.
                    data.setBarWidth(0.9f);
                    chart1.setData(data);
                    chart1.setNoDataTextColor(Color.parseColor("#C2242B"));
                    chart1.animateY(1000);
                } else {
                    chart1.clear();
                    chart1.setNoDataText("暂无数据");
                }
                break;
            case R.id.handwork:
                hideProgress();
                HandworkTotal handworkTotal = (HandworkTotal) t.getT();
                if (handworkTotal != null) {
                    tvTotalHand.setText("总手工量:  " + handworkTotal.getTotalNum() + "次");
                } else {
                    tvTotalHand.setText("总手工量:  0次");
                }
                break;
            // Same bar construction as the performance chart, applied to monthly handwork counts
            // for yearTime2 and drawn on chart2.
            case R.id.handworkList:
                hideProgress();
                handworkListList = (List<HandworkList>) t.getT();
                if (handworkListList != null && handworkListList.size() > 0) {
                    chart2.clear();
                    List<BarEntry> entries = new ArrayList<>();
                    for (int i = 0; i < handworkListList.size(); i++) {
                        String totalNum = handworkListList.get(i).getTotalNum();
                        if (totalNum.equals("") || totalNum.equals(" ")|| totalNum.equals("null")) {
                            continue;
                        } else {
                            if (totalNum.equals("0")|| totalNum.equals("0.0")||totalNum.equals("0.00")) {
                                entries.add(new BarEntry(i, 0));
                            } else {
                                entries.add(new BarEntry(i, Float.valueOf(totalNum)));
                            }
                        }
                    }
                    BarDataSet barDataSet = new BarDataSet(entries, "");
                    barDataSet.setDrawIcons(false);
                    barDataSet.setColors(new int[]{Color.rgb(217, 217, 217)});

                    List<IBarDataSet> sets = new ArrayList<>();
                    sets.add(barDataSet);
                    BarData data = new BarData(sets);
                    data.setValueTextSize(10f);
                    data.setValueTypeface(Typeface.DEFAULT);
                    data.setBarWidth(0.9f);
                    chart2.setData(data);
                    chart2.animateY(1000);
                } else {
                    chart2.clear();
                    chart2.setNoDataText("暂无数据");
                    chart2.setNoDataTextColor(Color.parseColor("#C2242B"));
                }
                break;
            // Fills the target and handwork panels: money and count labels plus four progress bars
            // for monthly and daily completion ratios. A null bean changes nothing, so earlier
            // values stay visible.
            case R.id.selectPersonnelTarget:
                hideProgress();
                selectPersonnelTarget = (SelectPersonnelTarget) t.getT();
                if (selectPersonnelTarget != null) {
                    // Empty or null strings fall back to "0元"; other text is shown as sent, with
                    // the unit appended.
                    if (!TextUtils.isEmpty(selectPersonnelTarget.getTargetPrice())) {
                        tvTwoOne.setText("" + selectPersonnelTarget.getTargetPrice()+"元");
                    } else {
                        tvTwoOne.setText("0元");
                    }
                    if (!TextUtils.isEmpty(selectPersonnelTarget.getFinishPrice())) {
                        tvTwoTwo.setText("" + selectPersonnelTarget.getFinishPrice()+"元");
                    } else {
                        tvTwoTwo.setText("0元");
                    }
                    if (!TextUtils.isEmpty(selectPersonnelTarget.getTodayPrice())) {
                        tvTodayYeji.setText("" + selectPersonnelTarget.getTodayPrice()+"元");
                    } else {
                        tvTodayYeji.setText("0元");
                    }
                    // A ratio is parsed only if it is non-null, non-empty, not "null" and has no E
                    // or e, which excludes scientific notation such as "1.5E2"; any excluded value
                    // shows a full bar in bg2. The percent sign is stripped and any decimal part
                    // cut off, so "85.6%" gives 85 with the bg drawable, and "120%" gives 120,
                    // capped at 100 with bg2. Text such as "abc" passes the check and makes
                    // Integer.valueOf throw.
                    String finishPriceRatio = selectPersonnelTarget.getFinishPriceRatio();
                    if (finishPriceRatio != null && !finishPriceRatio.equals("") && !finishPriceRatio.equals("null")&&!finishPriceRatio.contains("E")&&!finishPriceRatio.contains("e")) {
                        String replace = selectPersonnelTarget.getFinishPriceRatio().replace("%", "");
                        // The label keeps the server's decimals and exactly one percent sign,
                        // while the bar gets only the whole part.
                        tvTwoThree.setText( "" + replace + "%");
                        if (replace.contains(".")) {
                            String substring = replace.substring(0, replace.indexOf("."));
                            Integer integer = Integer.valueOf(substring);
                            if (integer >= 100) {
                                // getActivity() must be non-null here, so this callback has to
                                // arrive while the fragment is attached.
                                pbTwo.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg2));
                                pbTwo.setProgress(100);
                            } else {
                                pbTwo.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg));
                                pbTwo.setProgress(integer);
                            }
                        } else {
                            Integer integer = Integer.valueOf(replace);
                            if (integer >= 100) {
                                pbTwo.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg2));
                                pbTwo.setProgress(100);
                            } else {
                                pbTwo.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg));
                                pbTwo.setProgress(integer);
                            }
                        }
                    }else {
                        pbTwo.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg2));
                        pbTwo.setProgress(100);
                    }
                    // The daily money ratio uses the same parse and the same cap at 100, but every
                    // branch uses bg3, so only the progress value varies; an excluded value gives
                    // 100.
                    String todayPriceRatio = selectPersonnelTarget.getTodayPriceRatio();
                    if (todayPriceRatio != null && !todayPriceRatio.equals("")&& !todayPriceRatio.equals("null")&&!todayPriceRatio.contains("E")&&!todayPriceRatio.contains("e")) {
                        String replace = selectPersonnelTarget.getTodayPriceRatio().replace("%", "");
                        if (replace.contains(".")) {
                            String substring = replace.substring(0, replace.indexOf("."));
                            Integer integer = Integer.valueOf(substring);
                            if (integer >= 100) {
                                pbTwoToday.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg3));
                                pbTwoToday.setProgress(100);
                            } else {
                                pbTwoToday.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg3));
                                pbTwoToday.setProgress(integer);
                            }
                        } else {
                            Integer integer = Integer.valueOf(replace);
                            if (integer >= 100) {
                                pbTwoToday.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg3));
                                pbTwoToday.setProgress(100);
                            } else {
                                pbTwoToday.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg3));
                                pbTwoToday.setProgress(integer);
                            }
                        }
                    }else {
                        pbTwoToday.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg3));
                        pbTwoToday.setProgress(100);
                    }
                     // Handwork counts are ints; zero and non-zero values both produce the same
                     // "N次" form.
                     if(selectPersonnelTarget.getTargetHandwork()!=0){
                         tvThreeOne.setText("" + selectPersonnelTarget.getTargetHandwork()+"次");
                     }else {
                         tvThreeOne.setText("0次");
                     }

                    if(selectPersonnelTarget.getTodayHandwork()!=0){
                        tvTodayHand.setText("" + selectPersonnelTarget.getTodayHandwork()+"次");
                    }else {
                        tvTodayHand.setText("0次");
                    }
                    if (selectPersonnelTarget.getFinishHandwork()!=0) {
                        tvThreeTwo.setText("" + selectPersonnelTarget.getFinishHandwork()+"次");
                    }else {
                        tvThreeTwo.setText("0次");
                    }
                    // The monthly handwork ratio uses the same parse and cap as the monthly money
                    // ratio: bg below 100, bg2 at 100 or above or when excluded. It is shown in
                    // tvThreeThree and pbThree.
                    String finishHandworkRatio = selectPersonnelTarget.getFinishHandworkRatio();
                    if (finishHandworkRatio != null && !finishHandworkRatio.equals("") && !finishHandworkRatio.equals("null")&&!finishHandworkRatio.contains("E")&&!finishHandworkRatio.contains("e")) {
                        String replace = selectPersonnelTarget.getFinishHandworkRatio().replace("%", "");
                        tvThreeThree.setText("" + replace + "%");
                        if (replace.contains(".")) {
                            String substring = replace.substring(0, replace.indexOf("."));
                            Integer integer = Integer.valueOf(substring);
                            if (integer >= 100) {
                                pbThree.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg2));
                                pbThree.setProgress(100);
                            } else {
                                pbThree.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg));
                                pbThree.setProgress(integer);
                            }
                        } else {
                            Integer integer = Integer.valueOf(replace);
                            if (integer >= 100) {
                                pbThree.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg2));
                                pbThree.setProgress(100);
                            } else {
                                pbThree.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg));
                                pbThree.setProgress(integer);
                            }
                        }
                    }else {
                        pbThree.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg2));
                        pbThree.setProgress(100);
                    }
                    // The daily handwork ratio uses bg3 in every branch and caps at 100, like the
                    // daily money ratio.
                    String todayHandworkRatio = selectPersonnelTarget.getTodayHandworkRatio();
                    if (todayHandworkRatio != null && !todayHandworkRatio.equals("") && !todayHandworkRatio.equals("null")&&!todayHandworkRatio.contains("E")&&!todayHandworkRatio.contains("e")) {
                        String replace = selectPersonnelTarget.getTodayHandworkRatio().replace("%", "");
                        if (replace.contains(".")) {
                            String substring = replace.substring(0, replace.indexOf("."));
                            Integer integer = Integer.valueOf(substring);
                            if (integer >= 100) {
                                pbThreeToday.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg3));
                                pbThreeToday.setProgress(100);
                            } else {
                                pbThreeToday.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg3));
                                pbThreeToday.setProgress(integer);
                            }
                        } else {
                            Integer integer = Integer.valueOf(replace);
                            if (integer >= 100) {
                                pbThreeToday.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg3));
                                pbThreeToday.setProgress(100);
                            } else {
                                pbThreeToday.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg3));
                                pbThreeToday.setProgress(integer);
                            }
                        }
                    }else {
                        pbThreeToday.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg3));
                        pbThreeToday.setProgress(100);
                    }
                }
                break;
            case R.id.newLyExpendCustomer://新增客户数量统计
                hideProgress();
                NewLyExpendCustomer newLyExpendCustomer = (NewLyExpendCustomer) t.getT();
                break;
            // Work and leisure durations are shown exactly as sent. A summary with real text shows
            // the details link and hides the add entry. A missing, blank or "null" summary, or a
            // null bean, does the reverse, so exactly one of the two views is visible.
            case R.id.selectPersonnelSummarize:
                //查询构造信息汇总
                swipeRefreshLayout.setRefreshing(false);
                SubmitPersonnelSummarizeBean selectPersonnelSummarize = (SubmitPersonnelSummarizeBean) t.getT();
                if (selectPersonnelSummarize != null) {
                    tvTime.setText(selectPersonnelSummarize.getWorkDuration());
                    tvKongTime.setText(selectPersonnelSummarize.getLeisureDuration());
                    String summary = selectPersonnelSummarize.getSummary();
                    if (summary != null&&!summary.equals("null") && !summary.equals("") && !summary.equals(" ")) {
                        tvDetails.setVisibility(View.VISIBLE);
                        linearAdd.setVisibility(View.GONE);
                    }else {
                        tvDetails.setVisibility(View.GONE);
                        linearAdd.setVisibility(View.VISIBLE);
                    }
                }else {
                    tvDetails.setVisibility(View.GONE);
                    linearAdd.setVisibility(View.VISIBLE);
                    tvTime.setText("暂无数据");
                    tvKongTime.setText("暂无数据");
                }
                break;
            // Stores the debt total in totalDebt; no view changes here, and neither the progress
            // dialog nor the spinner is touched.
            case R.id.selectDebt:
                SelectDebtBean selectDebtBean = (SelectDebtBean) t.getT();
                if (selectDebtBean != null) {
                    totalDebt = selectDebtBean.getTotalDebt();
                    if (totalDebt != null&&!totalDebt.equals("null")&&!totalDebt.equals("")&&!totalDebt.equals(" ")){
                        //有金额
                    }
                }
                break;
            // A null bean leaves the previous count on screen, unlike onFail, which resets it to
            // "0".
            case R.id.selectTailNum://跟进量
                swipeRefreshLayout.setRefreshing(false);
                SelectTailNumBean selectTailNumBean = (SelectTailNumBean) t.getT();
                if (selectTailNumBean != null) {
                    tvTodayGenjin.setText("" + selectTailNumBean.getTotalNum());
                }
                break;
        }
    }
    /**
     * Runs with the views bound. It configures both charts, puts every progress bar on a 0 to 100
     * scale at zero, and seeds the date fields from the device clock. loadData reads userInfo and
     * these date strings, so it depends on this having run.
     */
    @Override
    public void init() {
        initSetting();
        pbOne.setMax(100);
        pbOneToday.setMax(100);
        pbTwo.setMax(100);
        pbTwoToday.setMax(100);
        pbThree.setMax(100);
        pbThreeToday.setMax(100);
        pbOne.setProgress(0);
        pbOneToday.setProgress(0);
        pbTwo.setProgress(0);
        pbTwoToday.setProgress(0);
        pbThree.setProgress(0);
        pbThreeToday.setProgress(0);
        simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        Date date = new Date(System.currentTimeMillis());
        yearTime3 = simpleDateFormat.format(date);

        userInfo = AppDroid.getInstance().getUserInfo();

        // Both yearly panels start at the current year and then move independently.
        yearTime = String.valueOf(getYear());
        yearTime2 = String.valueOf(getYear());
        tvYear.setText(yearTime);
        tvYear2.setText(yearTime2);
        chart1.setClickable(false);
        simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
        Date date2 = new Date(System.currentTimeMillis());
         dayTime = simpleDateFormat2.format(date2);
        // Splitting "yyyy-MM-dd" on '-' gives year, month and day; rejoining the first two forms
        // yearTime4, so the month always follows the selected day.
        if(!TextUtils.isEmpty(dayTime)){
            String[] split = dayTime.split("-");
            yearTime4=split[0]+"-"+split[1];
        }
        tvYear4.setText(dayTime);
        // A pull re-requests the summary, follow-up and debt, then calls loadData, which sends the
        // full set, including those three again. The spinner is stopped by the summary and
        // follow-up callbacks.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getSelectPersonnelSummarize();
                selectTailNum();
                selectDebt();
                loadData();
            }
        });

    }

    /**
     * Sends every panel's request without waiting between them. Each result is routed back by its
     * code, so panels fill in whatever order the responses arrive.
     */
    @Override
    public void loadData() {
        getYeJiTotal();
        getYeJiListTotal();
        getHandTotal();
        gethandworkList();
        getSelectPersonnelTarget();
        getSelectPersonnelSummarize();
        getNewLyExpendCustomer();
        selectDebt();
        selectTailNum();
    }


    /**
     * Parses Build.VERSION.SDK, the API level as a string, into an int, and returns 0 if the text
     * is not an integer.
     */
    public int getSDKVersionNumber(){
        int sdkVersion;
        try{
            sdkVersion = Integer.valueOf(Build.VERSION.SDK);
        }catch(NumberFormatException e){
            sdkVersion = 0;
        }
        return sdkVersion;
    }


    /**
     * One handler for every bound clickable view, dispatched on the view id.
     */
    @OnClick({R.id.linear1, R.id.linear2, R.id.linear3, R.id.linear_add, R.id.linear_add_metric,R.id.linear_today_genjin,R.id.tv_details, R.id.tv_year,R.id.tv_year2,R.id.tv_year4,R.id.location,R.id.scan, R.id.linear_time_more})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.scan:
                // The scanner opens only when both the storage group and the camera are already
                // granted, after making sure the default directory exists. Otherwise an
                // explanation dialog appears, and the permission request runs only from its
                // positive button; the negative button does nothing.
                if (XXPermissions.isGranted(getActivity(), Permission.Group.STORAGE) && XXPermissions.isGranted(getActivity(), Manifest.permission.CAMERA)) {
                    FileUtils.getInstance().createDefaultDirectory();

                    switchTo(getActivity(), ScanActivityTwo.class, false);
                } else {
                    new MaterialDialog.Builder(getActivity())
                            .title("确认权限")
                            .content("获取您的相机和存储权限以便识别二维码信息")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    permission();
                                }
                            })
                            .positiveText("确定")
                            .positiveColor(getResources().getColor(R.color.colorAccent))
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            })
                            .negativeText("取消")
                            .negativeColor(getResources().getColor(R.color.colorAccent))
                            .show();
                }
                break;
            case R.id.location:
                switchTo(getActivity(), LocationActivity.class,false);
                break;
            case R.id.linear_today_genjin:
                switchTo(getActivity(), TodayGenJInActivity.class,false);
                break;
            // Performance year: the picker shows only the year. The chosen year is written into
            // the shared calendar, formatted as "yyyy", and only the performance total and chart
            // are re-requested.
            case R.id.tv_year:
                yearPickerDialog = new YearPickerDialog(getActivity(), 3, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year);
                        yearTime = clanderTodatetime(calendar, "yyyy");
                        tvYear.setText(yearTime);
                        showProgress("正在请求...");
                        getYeJiTotal();
                        getYeJiListTotal();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                yearPickerDialog.show();
                break;
            // Handwork year: same flow, but it updates yearTime2 and the two handwork requests,
            // leaving the performance panel on its own year.
            case R.id.tv_year2:
                yearPickerDialog = new YearPickerDialog(getActivity(), 3, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year);
                        yearTime2 = clanderTodatetime(calendar, "yyyy");
                        tvYear2.setText(yearTime2);
                        showProgress("正在请求...");
                        getHandTotal();
                        gethandworkList();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                yearPickerDialog.show();
                break;
            // Day picker that drives the target panel and dayTime.
            case R.id.tv_year4:
                setDate4();
                break;
            case R.id.linear_add:
                switchTo(getActivity(), AddZhongJieActivity.class,false);
                break;
            case R.id.linear_add_metric:
                switchTo(getActivity(), AddZhiBiaoActivity.class,false);
                break;
            case R.id.tv_details:
                switchTo(getActivity(), ZhongJIeListActivity.class,false);
                break;
            // The three detail screens receive the selected day and its month, so they open on the
            // same period as the home panels.
            case R.id.linear1:
                Intent intent = new Intent(getActivity(), NewCustomerDetailsActivity.class);
                intent.putExtra("monthTime", yearTime4);
                intent.putExtra("dayTime", dayTime);
                startActivity(intent);
                break;
            case R.id.linear2:
                Intent intent1 = new Intent(getActivity(), ZhiBiaoYeJiDetailsActivity.class);
                intent1.putExtra("dayTime", dayTime);
                intent1.putExtra("monthTime", yearTime4);
                startActivity(intent1);
                break;
            case R.id.linear3:
                Intent intent2 = new Intent(getActivity(), ZhiBiaoShouGongDetailsActivity.class);
                intent2.putExtra("monthTime", yearTime4);
                intent2.putExtra("dayTime", dayTime);
                startActivity(intent2);
                break;
        }
    }

    /**
     * Requests the camera and the storage group together. When all are granted, the scanner opens
     * after the default directory is prepared; a partial grant shows a toast and opens the app's
     * permission settings. A permanent denial opens settings for the denied permissions, and any
     * other denial only shows a toast.
     */
    private void permission(){
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            FileUtils.getInstance().createDefaultDirectory();

                            switchTo(getActivity(), ScanActivityTwo.class,false);
                        } else {
                            showToast("请打开文件存储和相机权限");
                            XXPermissions.startPermissionActivity(getActivity());
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            XXPermissions.startPermissionActivity(getActivity(), permissions);
                        } else {
                            showToast("获取存储和相机权限失败,无法选择");
                        }
                    }
                });
    }

    /**
     * Opens a full date picker at today, not at the last chosen dayTime, because it builds a fresh
     * Calendar. A choice rewrites dayTime and yearTime4 and re-requests only the target panel. The
     * summary and follow-up panels keep showing the old day until they are next requested, and
     * then they send the new dayTime.
     */
    private void setDate4() {
        //获取系统现在的年份，月份，日
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int monthOfYear = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        //创建对话框
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                //参数calendar主要用于SimpleDateFormat使用
                calendar.set(Calendar.YEAR, year);
                // The picker's month is zero-based, the same as Calendar.MONTH, so it is stored
                // unchanged.
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                //SimpleDateFormat大写的YYYY代表：week in year(当前年度的第多少周)
                //所以要用小写的yyyy--->year in year(年)
                dayTime = simpleDateFormat2.format(calendar.getTime());
                // Re-derives yearTime4 from the new day, so a day in another month also moves the
                // monthTime sent to the detail screens.
                if(!TextUtils.isEmpty(dayTime)){
                    String[] split = dayTime.split("-");
                    yearTime4=split[0]+"-"+split[1];
                }
                tvYear4.setText(dayTime);
                showProgress("正在请求");
                // The progress dialog shown just above is dismissed by the target callback in
                // onSuccess or onFail.
                getSelectPersonnelTarget();
            }
        }, year, monthOfYear, dayOfMonth);
        dialog.show();
    }


    /**
     * Reacts to message flags after the base class's handler has run. Flags 402 and 1012 refresh
     * both the summary and the follow-up count; 1002 refreshes only the follow-up count; other
     * flags trigger nothing here.
     */
    @Override
    public void handlerMeg(MsgBean mg) {
        super.handlerMeg(mg);
        if (mg.getFlag() == EventConstants.add_zongjie_sucess) {
            getSelectPersonnelSummarize();
            selectTailNum();
        } else if (mg.getFlag() == 1012) {
            getSelectPersonnelSummarize();
            selectTailNum();
        } else if (mg.getFlag() == EventConstants.customer_add_tail) {
            selectTailNum();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 日历类获取日期
     */
    public String clanderTodatetime(Calendar cal, String style) {
        SimpleDateFormat sdf = new SimpleDateFormat(style);
        String dateString = sdf.format(cal.getTime());
        return dateString;
    }


    /**
     * Current year from a fresh Calendar in the default time zone.
     */
    private int getYear() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);//当前系统年份
        return year;
    }

    private String getYearMonth() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String time2 = formatter.format(curDate);
        return time2;
    }

    /**
     * 隐藏日的日期选择框
     */
    public class YearPickerDialog2 extends DatePickerDialog {

        /**
         * Reaches into the picker's own view tree. It takes the first child's first child as the
         * row of spinners and hides the child at index 2. This works only for a spinner-style
         * layout; with any other layout, the casts or index lookups fail while the dialog is being
         * built.
         */
        public YearPickerDialog2(Context context, int theme, OnDateSetListener listener,
                                 int year, int monthOfYear, int dayOfMonth) {
            super(context, theme, listener, year, monthOfYear, dayOfMonth);

            ViewGroup mSpinners = (ViewGroup) ((ViewGroup) getDatePicker().getChildAt(0)).getChildAt(0);

            mSpinners.getChildAt(2).setVisibility(View.GONE);//隐藏日

        }

        @Override
        public void onDateChanged(DatePicker view, int year, int month, int day) {
            super.onDateChanged(view, year, month, day);
        }
    }

    /**
     * 只显示年的日期选择框
     */
    public class YearPickerDialog extends DatePickerDialog {

        /**
         * Same lookup, but it hides indices 1 and 2, so only the year spinner is left. The
         * listener still receives month and day, unchanged from the values passed in.
         */
        public YearPickerDialog(Context context, int theme, OnDateSetListener listener,
                                int year, int monthOfYear, int dayOfMonth) {
            super(context, theme, listener, year, monthOfYear, dayOfMonth);
            ViewGroup mSpinners = (ViewGroup) ((ViewGroup) getDatePicker().getChildAt(0)).getChildAt(0);
            mSpinners.getChildAt(1).setVisibility(View.GONE);//隐藏月
            mSpinners.getChildAt(2).setVisibility(View.GONE);//隐藏日
        }

        @Override
        public void onDateChanged(DatePicker view, int year, int month, int day) {
            super.onDateChanged(view, year, month, day);
        }
    }

    /**
     * Gives both charts the same setup: no touch, no description or legend, value labels above
     * bars, no grid or Y axes, and a bottom X axis with one month name per whole-number position.
     */
    private void initSetting() {
        chart1.setDrawBarShadow(false);
        chart1.setClickable(false);
        chart1.setDrawBarShadow(false);
        chart1.setDrawValueAboveBar(false);
        chart1.setFitBars(false);
        chart1.setTouchEnabled(false);
        // This later call wins over the earlier false, so bar values are drawn above the bars.
        chart1.setDrawValueAboveBar(true);
        chart1.getDescription().setEnabled(false);
        chart1.getLegend().setForm(Legend.LegendForm.NONE);
        chart1.getLegend().setWordWrapEnabled(false);//当图例标签在一行中显示大量条目时，通过包装成多行来进行换行
        chart1.setDrawGridBackground(false);
        chart1.setSelected(false);
        //不显示图例(false为隐藏)
        Legend legend = chart1.getLegend();
        legend.setEnabled(false);

        // xValues is declared further down, but field initializers run at construction, so it is
        // filled before this method is called.
        final XAxisValueFormatter xAxisFormatter = new XAxisValueFormatter(xValues);//xValues是x轴数据源

        XAxis xAxis = chart1.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置x轴在底部显示
        xAxis.setTypeface(Typeface.DEFAULT);//设置x轴字体样式
        xAxis.setDrawGridLines(false);//不绘制网格线
        // Granularity 1 keeps labels on whole-number x positions, the same positions the response
        // handlers give to bars.
        xAxis.setGranularity(1f);//设置最小间距
        xAxis.setTextSize(9f);//设置字体大小
        // Twelve labels, one per month.
        xAxis.setLabelCount(xValues.length);//标签数量为 xValues.length
        xAxis.setValueFormatter(xAxisFormatter);//X轴显示月份文字
        chart1.getAxisLeft().setDrawGridLines(false);//不绘制表格线
        chart1.getAxisLeft().setEnabled(false);//隐藏左边Y轴
        chart1.getAxisRight().setDrawGridLines(false);
        chart1.getAxisRight().setEnabled(false);
        //去掉图例
        Legend l = chart1.getLegend();
        l.setEnabled(false);


        //第二个表格
        chart2.setDrawBarShadow(false);
        chart2.setClickable(false);
        chart2.setDrawBarShadow(false);
        chart2.setDrawValueAboveBar(false);
        chart2.setFitBars(false);
        chart2.setTouchEnabled(false);
        chart2.setDrawValueAboveBar(true);
        chart2.getDescription().setEnabled(false);
        chart2.getLegend().setForm(Legend.LegendForm.NONE);
        chart2.getLegend().setWordWrapEnabled(false);//当图例标签在一行中显示大量条目时，通过包装成多行来进行换行
        chart2.setDrawGridBackground(false);
        chart2.setSelected(false);
        //不显示图例(false为隐藏)
        Legend legend2 = chart2.getLegend();
        legend2.setEnabled(false);

        // Second formatter over the same month names, so chart2 lines up with chart1 month by
        // month.
        final XAxisValueFormatter xAxisFormatter2 = new XAxisValueFormatter(xValues);//xValues是x轴数据源

        XAxis xAxis2 = chart2.getXAxis();
        xAxis2.setPosition(XAxis.XAxisPosition.BOTTOM);//设置x轴在底部显示
        xAxis2.setTypeface(Typeface.DEFAULT);//设置x轴字体样式
        xAxis2.setDrawGridLines(false);//不绘制网格线
        xAxis2.setGranularity(1f);//设置最小间距
        xAxis2.setTextSize(9f);//设置字体大小
        xAxis2.setLabelCount(xValues.length);//标签数量为 xValues.length
        xAxis2.setValueFormatter(xAxisFormatter2);//X轴显示月份文字
        chart2.getAxisLeft().setDrawGridLines(false);//不绘制表格线
        chart2.getAxisLeft().setEnabled(false);//隐藏左边Y轴
        chart2.getAxisRight().setDrawGridLines(false);
        chart2.getAxisRight().setEnabled(false);
    }

    /**
     * Month labels indexed 0 to 11; the bar at x = i takes xValues[i], so list position 0 is
     * labelled 1月.
     */
    private String[] xValues = {"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};

    /**
     * 弹出日期选择框，默认当前年月
     */
    private void selectMonth4() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int monthOfYear = calendar.get(Calendar.MONTH);

        DatePickerDialog dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            }
        }, year, monthOfYear, 0);
        dialog.show();

    }

    /**
     * 弹出日期选择框，默认当天
     */
    public void showDatePickDlg() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }


    /**
     * 查询个人指标
     */
    private void getSelectPersonnelTarget() {
        // The first argument is the code that onSuccess and onFail switch on, the second the
        // endpoint from Constants, and the third the class the body is parsed into; the cast in
        // onSuccess must match it.
        OkEntityRequest<SelectPersonnelTarget> request = new OkEntityRequest<SelectPersonnelTarget>(R.id.selectPersonnelTarget, Constants.selectPersonnelTarget, SelectPersonnelTarget.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        // Sends the selected day, so a new choice in the day picker changes the target figures.
        request.addParams("dayTime", dayTime);
        // Every request here calls setHeader(true) before it is sent.
        request.setHeader(true);
        requestOkhttpEntity(request);
    }



    /**
     * 业绩单总数/
     */
    private void getYeJiTotal() {
        // The performance total for yearTime fills tvTotalYeji, or its zero fallback.
        OkEntityRequest<YeJiTotal> request = new OkEntityRequest<>(R.id.yejitotal, Constants.statistics, YeJiTotal.class);
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("yearTime", yearTime);
        request.setHeader(true);
        requestOkhttpEntity(request);
    }

    /**
     * 年业绩单列表数/
     */
    private void getYeJiListTotal() {
        // A list request, so it goes through requestOkhttpEntityList and comes back as a
        // List<YeJiList> for chart1.
        OkEntityListRequest<YeJiList> request = new OkEntityListRequest<>(R.id.yejilisttotal, Constants.statisticsList, YeJiList.class);
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("yearTime", yearTime);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    /**
     * 手工总次数/
     */
    private void getHandTotal() {
        // The handwork total reads yearTime2, not yearTime, so the two panels can show different
        // years.
        OkEntityRequest<HandworkTotal> request = new OkEntityRequest<>(R.id.handwork, Constants.handwork, HandworkTotal.class);
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("yearTime", yearTime2);
        request.setHeader(true);
        requestOkhttpEntity(request);
    }

    /**
     * 年手工单列表/
     */
    private void gethandworkList() {
        // Monthly handwork list for yearTime2, feeding chart2.
        OkEntityListRequest<HandworkList> request = new OkEntityListRequest<>(R.id.handworkList, Constants.handworkList, HandworkList.class);
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("yearTime", yearTime2);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    /**
     * 查询构造信息汇总
     */
    private void getSelectPersonnelSummarize() {
        // Summary for the selected day; also requested on swipe refresh and on message flags 402
        // and 1012.
        OkEntityRequest<SubmitPersonnelSummarizeBean> request = new OkEntityRequest<SubmitPersonnelSummarizeBean>(R.id.selectPersonnelSummarize, Constants.selectPersonnelSummarize, SubmitPersonnelSummarizeBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("dayTime", dayTime);
        request.setHeader(true);
        requestOkhttpEntity(request);
    }


    /**
     * 新增客户数量统计，当前不发请求
     */
    private void getNewLyExpendCustomer() {
    }


    /**
     * 未打款总数查询，当前不发请求
     */
    private void selectDebt() {
    }

    /**
     * 跟进量统计
     */
    private void selectTailNum(){
        // Follow-up count for dayTime; requested from loadData, swipe refresh and every flag
        // handled in handlerMeg.
        OkEntityRequest<SelectTailNumBean> request = new OkEntityRequest<SelectTailNumBean>(R.id.selectTailNum,Constants.selectTailNum, SelectTailNumBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("dayTime", dayTime);
        request.setHeader(true);
        requestOkhttpEntity(request);
    }

}

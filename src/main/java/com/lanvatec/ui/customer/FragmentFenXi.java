/*
 * Shows one customer's analysis screen. It covers yearly spending and monthly visit counts, the
 * most recent order's items, customers this customer referred, and a month-filtered log of notes
 * with photos. loadData sends one summary request, and putData fills the totals and the
 * recent-order list from the reply. Two year-month pickers each keep their own Calendar and month
 * string; picking a month re-requests only the matching section and shows a progress dialog until
 * onSuccess or onFail hides it. Replies are routed by the R.id value each request was built with.
 * The customer id and name are kept in the fragment arguments set by newInstance.
 */
package com.lanvatec.ui.customer;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import byc.imagewatcher.ImageWatcher;
import byc.imagewatcher.ImageWatcherHelper;

import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.LookPicBean;
import com.lanvatec.bean.OrderBean;
import com.lanvatec.bean.OrderCommodityListBean;
import com.lanvatec.bean.SelectCustomerAnalyseBean;
import com.lanvatec.bean.SelectCustomerRemarkBean;
import com.lanvatec.bean.customer.Customer;
import com.lanvatec.bean.customer.CustomerMonthExpenseNum;
import com.lanvatec.bean.customer.CustomerRecentlyExpense;
import com.lanvatec.bean.customer.CustomerYearExpense;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.okhttp.OkEntityRequest;
import com.lanvatec.frame.ui.fragment.BaseFragment;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.ui.body.BodyActivity;
import com.lanvatec.ui.customer.adapter.CustomeKeQingAdapter;
import com.lanvatec.ui.customer.adapter.CustomerRecentlyExpenseAdapter;
import com.lanvatec.ui.customer.adapter.CustomerZhuanAdapter;
import com.lanvatec.ui.customer.view.CustomDotIndexProvider;
import com.lanvatec.ui.customer.view.CustomLoadingUIProvider;
import com.lanvatec.ui.customer.view.GlideSimpleLoader;
import com.lanvatec.ui.customer.view.Utils;
import com.lanvatec.utils.Constants;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FragmentFenXi extends BaseFragment implements OptListener, ImageWatcher.OnPictureLongPressListener {
    /**
     * Both fields belong to this instance and are read from the fragment arguments in init.
     */
    private String customerId;
    private String customerName;
    @BindView(R.id.linear_body)
    LinearLayout linearBody;
    //年消费情况
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_total_yuan)
    TextView tvTotalYuan;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.linear_year)
    LinearLayout linearYear;
    @BindView(R.id.tv_year)
    TextView tvYear;
    //转介绍顾客
    @BindView(R.id.tv_zhuanjieshao)
    TextView tvZhuanjieshao;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    //顾客顾玩日志
    @BindView(R.id.tv_year3)
    TextView tvYear3;
    @BindView(R.id.recycler3)
    RecyclerView recycler3;
    @BindView(R.id.linear_year3)
    LinearLayout linearYear3;
    private CustomerRecentlyExpenseAdapter customerRecentlyExpenseAdapter;
    private CustomerZhuanAdapter customerZhuanAdapter;
    private CustomeKeQingAdapter customeKeQingAdapter;
    private YearPickerDialog yearPickerDialog;
    private UserInfo userInfo;
    /**
     * Each picker has its own Calendar, so choosing a month in one section does not move the other
     * picker's starting date.
     */
    private Calendar calendar = Calendar.getInstance();
    private Calendar calendar3 = Calendar.getInstance();
    /**
     * The month strings are sent as the monthTime parameter and shown in the picker labels;
     * year_monthTime feeds the visit-count and summary requests, and year_monthTime3 feeds the
     * notes log request.
     */
    private String yearTime, year_monthTime,year_monthTime3,yearTime3;
    private ImageWatcherHelper iwHelper;

    /**
     * The image viewer helper is only created in init, so before init runs this returns null
     * unless the setter was used.
     */
    public ImageWatcherHelper getIwHelper() {
        return iwHelper;
    }

    public void setIwHelper(ImageWatcherHelper iwHelper) {
        this.iwHelper = iwHelper;
    }

    private List<CustomerRecentlyExpense.CommodityListBean> infos = new ArrayList<CustomerRecentlyExpense.CommodityListBean>();
    private List<Customer> customers = new ArrayList<>();
    private List<SelectCustomerRemarkBean> selectCustomerRemarkBeans = new ArrayList<>();

    public FragmentFenXi() {
    }

    /**
     * The id and name go into the fragment arguments, so they survive recreation and stay
     * separate for each instance.
     */
    public static FragmentFenXi newInstance(String id, String name) {
        FragmentFenXi fragmentFenXi = new FragmentFenXi();
        Bundle args = new Bundle();
        args.putString("customerId", id);
        args.putString("customerName", name);
        fragmentFenXi.setArguments(args);
        return fragmentFenXi;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_fenxi;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void init() {
        // customerName is read from the fragment arguments, so newInstance must have been used
        // or the label starts with "null".
        if (getArguments() != null) {
            customerId = getArguments().getString("customerId");
            customerName = getArguments().getString("customerName");
        }
        tvZhuanjieshao.setText(customerName + "转介绍的顾客");
        userInfo = AppDroid.getInstance().getUserInfo();
        yearTime = String.valueOf(getYear());
        year_monthTime = calendar.get(Calendar.YEAR) + "" + (calendar.get(Calendar.MONTH) + 1);
        // This assignment replaces the one above; the label and request use the zero-padded
        // yyyy-MM form of the current month.
        year_monthTime = new SimpleDateFormat("yyyy-MM").
                format(new Date(System.currentTimeMillis()));
        // Both sections start on the same current month until the user picks a different one for
        // either.
        year_monthTime3 = year_monthTime;
        tvYear.setText(year_monthTime);
        tvYear3.setText(year_monthTime3);

        // Vertical scrolling is turned off for the recent-expense list, so its rows scroll with
        // the enclosing page instead of inside the list.
        LinearLayoutManager recyclerManager = new LinearLayoutManager(getActivity()) {
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycler.setLayoutManager(recyclerManager);
        //转介绍顾客
        customerZhuanAdapter = new CustomerZhuanAdapter(getActivity(), customers, R.layout.activity_zhuan_jie_shao_item);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycler2.setLayoutManager(manager);
        recycler2.setAdapter(customerZhuanAdapter);
        //顾客顾玩日志
        customeKeQingAdapter = new CustomeKeQingAdapter(getActivity(), selectCustomerRemarkBeans, R.layout.item_keqing, this);
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        recycler3.setLayoutManager(manager1);
        recycler3.setAdapter(customeKeQingAdapter);
        //图片
        iwHelper = ImageWatcherHelper.with(getActivity(), new GlideSimpleLoader())
                .setTranslucentStatus(Utils.calcStatusBarHeight(getActivity())) // 透明状态栏时给ImageWatcher一个偏移值，以修正点按的坐标
                .setErrorImageRes(R.mipmap.error_picture) // 配置error图标
                .setOnPictureLongPressListener(this)
                .setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                    @Override
                    public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position,
                                                    Uri uri, float animatedValue, int actionTag) {
                        // Only logs the animation progress of the image viewer; it changes no
                        // state.
                        Log.e("IW", "onStateChangeUpdate [" + position + "][" + uri + "][" + animatedValue + "][" + actionTag + "]");
                    }

                    @Override
                    public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int actionTag) {
                    }
                }) // 状态变更回调
                .setIndexProvider(new CustomDotIndexProvider()) // 自定义页码指示器
                .setLoadingUIProvider(new CustomLoadingUIProvider()); // 自定义加载中的效果
    }

    @Override
    public void loadData() {
        // The summary, referral list and current month's notes are requested on load; later
        // changes come from the pickers.
        selectCustomerAnalyse();
        selectCustomerList();
        selectCustomerKeQingList();
    }

    //月消费次数
    private void getcustomerMonthExpenseNum() {
        // The reply arrives in onSuccess under R.id.getcustomerMonthExpenseNum, which hides the
        // progress dialog shown by the picker and writes the count.
        OkEntityRequest<CustomerMonthExpenseNum> request = new OkEntityRequest<>(R.id.getcustomerMonthExpenseNum, Constants.customerMonthExpenseNum, CustomerMonthExpenseNum.class);
        request.addParams("customerId", customerId);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("monthTime", year_monthTime);
        request.setHeader(true);
        requestOkhttpEntity(request);
    }
    //首页
    private  void selectCustomerAnalyse(){
        // One request returns both the year's spending and the month's visit count for the current
        // yearTime and year_monthTime; putData handles the reply.
        OkEntityRequest<SelectCustomerAnalyseBean> request = new OkEntityRequest<>(R.id.selectCustomerAnalyse, Constants.selectCustomerAnalyse, SelectCustomerAnalyseBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("customerId", customerId);
        request.addParams("yearTime", yearTime);
        request.addParams("monthTime", year_monthTime);
        request.setHeader(true);
        requestOkhttpEntity(request);

    }
    //年消费情况
    private void getcustomerYearExpense() {

        // Uses only yearTime, which init sets to the current year and no picker changes.
        OkEntityRequest<CustomerYearExpense> request = new OkEntityRequest<>(R.id.getcustomerYearExpense, Constants.customerYearExpense, CustomerYearExpense.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("customerId", customerId);
        request.addParams("yearTime", yearTime);
        request.setHeader(true);
        requestOkhttpEntity(request);

    }

    //最近消费
    private void getcustomerRecentlyExpense() {
        // The reply id, R.id.customerRecentlyExpense, has no case in onSuccess or onFail, so a
        // reply to this request changes nothing on screen.
        OkEntityRequest<CustomerRecentlyExpense> request = new OkEntityRequest<>(R.id.customerRecentlyExpense, Constants.customerRecentlyExpense, CustomerRecentlyExpense.class);
        request.addParams("customerId", customerId);
        request.addParams("shopId", userInfo.getShopId());
        request.setHeader(true);
        requestOkhttpEntity(request);
    }



    private int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Formats the calendar's current time with the given SimpleDateFormat pattern, for example
     * "yyyy-MM" gives year, dash and two-digit month.
     */
    public String clanderTodatetime(Calendar selectedCalendar, String rule) {
        SimpleDateFormat sdf = new SimpleDateFormat(rule);
        String date = sdf.format(selectedCalendar.getTime());
        return date;
    }

    /**
     * One handler serves the two month pickers and the body-data entry; the view id chooses which.
     */
    @OnClick({R.id.linear_year3, R.id.linear_year, R.id.linear_body})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_year:
                new YearPickerDialog(getActivity(), 3, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Only the year is written back to the calendar, so the next time this
                        // picker opens it shows the chosen year with the month and day it had
                        // before.
                        calendar.set(Calendar.YEAR, year);
                        // The picker's month is zero-based, so index 2 becomes "-3" here; the
                        // parse and format below turn it into the padded "-03" form the server and
                        // label use.
                        year_monthTime = year + "-" + (monthOfYear + 1);

                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");//定义输出类型
                        Date dt = null;
                        DateFormat format = new SimpleDateFormat("yyyy-MM");
                        try {
                            // If parsing fails, dt stays null and the format call below receives
                            // null.
                            dt = format.parse(year_monthTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        year_monthTime = sdf.format(dt);
                        tvYear.setText(year_monthTime);
                        // The progress dialog is closed in onSuccess or onFail under
                        // R.id.getcustomerMonthExpenseNum, both of which call hideProgress.
                        showProgress("正在请求...");
                        getcustomerMonthExpenseNum();

                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.linear_year3:
                new YearPickerDialog(getActivity(), 3, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        calendar3.set(Calendar.YEAR, year);
                        // Same conversion as the other picker, but for the notes section; for
                        // example month index 10 becomes "-11", which stays as it is after the
                        // round trip.
                        year_monthTime3 = year + "-" + (monthOfYear + 1);

                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");//定义输出类型
                        Date dt = null;
                        DateFormat format = new SimpleDateFormat("yyyy-MM");
                        try {
                            dt = format.parse(year_monthTime3);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        year_monthTime3= sdf.format(dt);
                        tvYear3.setText(year_monthTime3);
                        showProgress("正在请求...");
                        // Reloads the notes log for the new month; onSuccess or onFail under
                        // R.id.selectCustomerRemark hides the progress dialog.
                        selectCustomerKeQingList();

                    }
                }, calendar3.get(Calendar.YEAR), calendar3.get(Calendar.MONTH), calendar3.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.linear_body:
                // Opens the body-data screen for the same customer, passing the id and name from
                // the fields as extras.
                Intent intent = new Intent(getActivity(), BodyActivity.class);
                intent.putExtra("customerId", customerId);
                intent.putExtra("customerName", customerName);
                startActivity(intent);
                break;
        }
    }

    /**
     * A date picker dialog that hides the day column, leaving year and month.
     */
    public class YearPickerDialog extends DatePickerDialog {
        public YearPickerDialog(Context context, int theme, DatePickerDialog.OnDateSetListener listener, int year, int month, int dayOfMonth) {
            super(context, theme, listener, year, month, dayOfMonth);

            //隐藏日
            ViewGroup group = (ViewGroup) getDatePicker().getChildAt(0);
            ViewGroup mSpinners = (ViewGroup) group.getChildAt(0);
            mSpinners.getChildAt(2).setVisibility(View.GONE);
        }

        @Override
        public void onDateChanged(DatePicker view, int year, int month,
                                  int day) {

            // Only passes the change through to DatePickerDialog.
            super.onDateChanged(view, year, month, day);
        }
    }

    @Override
    public void onOptClick(View v, Object item) {

        // Only image taps are handled; other view ids are ignored.
        switch (v.getId()) {
            case R.id.imageView_details:
                //看图
                LookPicBean lookPicBean = (LookPicBean) item;
                // fartherIndex picks the note in the adapter's current data, and leafIndex is the
                // photo to open first within that note.
                int fartherIndex = lookPicBean.getFartherIndex();
                int leafIndex = lookPicBean.getLeafIndex();
                final List<Uri> bmps = new ArrayList<>();
                // Builds the viewer list from every file path of that note, so swiping moves
                // through all its photos; for example leafIndex 1 with three files opens on the
                // second of three.
                for (int i = 0; i < customeKeQingAdapter.getDataSource().get(fartherIndex).getFileList().size(); i++) {
                    bmps.add(Uri.parse(customeKeQingAdapter.getDataSource().get(fartherIndex).getFileList().get(i).getFilePath()));

                }
                iwHelper.show( bmps,leafIndex);
                break;
        }
    }



    @Override
    protected void onSuccess(int what, InfoResult t) {
        switch (what) {
            case R.id.getcustomerMonthExpenseNum:
                hideProgress();
                // A null body counts as zero visits instead of leaving the previous count on
                // screen.
                CustomerMonthExpenseNum customerMonthExpenseNum = (CustomerMonthExpenseNum) t.getT();
                if (customerMonthExpenseNum != null) {
                    //月消费次数
                    tvCount.setText(customerMonthExpenseNum.getTotalNum() + "次");
                } else {
                    //月消费次数
                    tvCount.setText("0次");
                }

                break;
            case R.id.selectCustomerAnalyse:
                SelectCustomerAnalyseBean selectCustomerAnalyseBean = (SelectCustomerAnalyseBean) t.getT();
                putData(selectCustomerAnalyseBean);
                break;
            case R.id.getcustomerYearExpense:
                CustomerYearExpense customerYearExpense = (CustomerYearExpense) t.getT();
                if (customerYearExpense != null) {
                    //年总金额
                    tvTotalYuan.setText(customerYearExpense.getTotalPrice() + "元");
                } else {
                    //年总金额
                    tvTotalYuan.setText("0元");
                }

                break;
            case R.id.selectCustomerList:
                // The field is reassigned to the reply list, so the customers list given to the
                // adapter in init is no longer the one the field points to.
                customers = (List) t.getT();
                customerZhuanAdapter.setDataSource2(customers, t);
                break;
            case R.id.selectCustomerRemark:
                hideProgress();
                // Replaces the notes with the list for the chosen month, which onOptClick later
                // indexes through the adapter's data source.
                selectCustomerRemarkBeans = (List) t.getT();
                customeKeQingAdapter.setDataSource2(selectCustomerRemarkBeans, t);
                break;
        }
    }

    @Override
    protected void onFail(int what, InfoResult t) {
        switch (what) {
            case R.id.getcustomerMonthExpenseNum:
                // On failure the count is reset to zero so it doesn't show the previous month's
                // number under the new month label.
                hideProgress();
                //月消费次数
                tvCount.setText("0次");
                break;
            case R.id.getcustomerYearExpense:
                //年总金额
                tvTotalYuan.setText("0元");
                break;
            // A failed notes request only closes the progress dialog; the list keeps the previous
            // month's notes.
            case R.id.selectCustomerRemark:
                hideProgress();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void putData(SelectCustomerAnalyseBean selectCustomerAnalyseBean) {
        // A null summary shows zero totals and then stops at the order check below, leaving any
        // earlier recent-expense list in place.
        if(selectCustomerAnalyseBean!=null){
            //年总金额
            tvTotalYuan.setText(selectCustomerAnalyseBean.getYearExpensePrice() + "元");
            //月到店次数
            tvCount.setText(selectCustomerAnalyseBean.getMonthIntoShopNum() + "次");
        }else {
            //年总金额
            tvTotalYuan.setText( "0元");
            //月到店次数
            tvCount.setText("0次");
        }

        // Without an order the recent-expense list is not touched, so whatever adapter it had
        // stays attached.
        OrderBean order = selectCustomerAnalyseBean == null ? null : selectCustomerAnalyseBean.getOrder();
        if (order == null) {
            return;
        }
        List<OrderCommodityListBean> orderCommodityList = order.getOrderCommodityList();
        if (orderCommodityList != null && orderCommodityList.size() > 0) {
            for (int i = 0; i < orderCommodityList.size(); i++) {
                // Each item gets the order's expense date, so every row can show the date of the
                // order it came from.
                orderCommodityList.get(i).setExpenseDate(order.getExpenseDate());
            }
            // A new adapter is built for each summary reply rather than updating the old one.
            customerRecentlyExpenseAdapter = new CustomerRecentlyExpenseAdapter(getActivity(), orderCommodityList, R.layout.customer_zuijin_xiaofei_item);
            //最近消费项目
            recycler.setAdapter(customerRecentlyExpenseAdapter);

        }
    }
    private void selectCustomerList() {
        OkEntityListRequest<Customer> request = new OkEntityListRequest<>(R.id.selectCustomerList, Constants.selectCustomerList, Customer.class);
        request.addParams("shopId",userInfo.getShopId());
        request.addParams("personnelId",userInfo.getPersonnelId());
        request.addParams("page",1);
        // Page 1 with a page size of 100000 asks for all referred customers in one reply, with no
        // paging.
        request.addParams("pageSize",100000);
        request.addParams("referrerCustomerId",customerId);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    private void selectCustomerKeQingList() {
        OkEntityListRequest<SelectCustomerRemarkBean> request = new OkEntityListRequest<>(R.id.selectCustomerRemark, Constants.selectCustomerRemark, SelectCustomerRemarkBean.class);
        request.addParams("shopId",userInfo.getShopId());
        request.addParams("personnelId",userInfo.getPersonnelId());
        request.addParams("monthTime",year_monthTime3);
        request.addParams("customerId",customerId);
        // Also fetched as a single large page; the month filter is year_monthTime3 from the notes
        // picker.
        request.addParams("page",1);
        request.addParams("pageSize",100000);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    @Override
    public void onPictureLongPress(ImageView v, Uri uri, int pos) {

    }
}

/*
 * Runs a screen that confirms a customer's consumption and takes payment for it. In init it reads
 * the saved consumption and product-use lists from SpUtil, builds the adapters and totals prices
 * and debts; loadData then fetches payment modes. setPayData splits the response into two groups,
 * and OnClick picks one group through payMethod. Every adapter reports row taps to onOptClick,
 * which toggles rows and arms the submit button. Submitting runs zhifu, which checks the entered
 * amounts against shijiMoney, then zhifu2, which asks for confirmation and posts the order;
 * onSuccess and onFail route network results by request id.
 */
package com.lanvatec.ui.home;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.home.CommodityListBean;
import com.lanvatec.bean.home.PayMode;
import com.lanvatec.bean.home.ScanCustomerProjectList;
import com.lanvatec.bean.home.selectVoucherList;
import com.lanvatec.bean.submit.commodityList;
import com.lanvatec.bean.submit.paymentModeList;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.okhttp.OkSimpleRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.ui.home.adapter.PayModeAdapter;
import com.lanvatec.ui.home.adapter.PayModeAdapterTwo;
import com.lanvatec.ui.home.adapter.XiaoFeiQueRenAdapter;
import com.lanvatec.ui.home.adapter.XiaoHaoQueRenAdapter;
import com.lanvatec.ui.home.adapter.YouHuiAdapter;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.GsonUtils;
import com.lanvatec.utils.SpUtil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Passes itself as the OptListener to every adapter it builds, so row taps from the product, both
 * payment and coupon lists all reach onOptClick, keyed by the tapped view's id with the row
 * position as the object.
 */
public class XiaoFeiQueRenActivity extends BaseActivity implements OptListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvOne)
    TextView tvOne;
    @BindView(R.id.recyclerOne)
    RecyclerView recyclerOne;
    @BindView(R.id.tvTwo)
    TextView tvTwo;
    @BindView(R.id.recyclerTwo)
    RecyclerView recyclerTwo;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.tv_one_one)
    TextView tvOneOne;
    @BindView(R.id.linear_one_one)
    LinearLayout linearOneOne;
    @BindView(R.id.linear_one)
    LinearLayout linearOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.tv_two_two)
    TextView tvTwoTwo;
    @BindView(R.id.linear_two_two)
    LinearLayout linearTwoTwo;
    @BindView(R.id.linear_two)
    LinearLayout linearTwo;
    @BindView(R.id.tv_money1)
    TextView tvMoney1;
    @BindView(R.id.tv_money2)
    TextView tvMoney2;
    @BindView(R.id.tv_money3)
    TextView tvMoney3;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.recycler_pay)
    RecyclerView recyclerPay;
    @BindView(R.id.recycler_pay2)
    RecyclerView recyclerPay2;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.linear_youhui)
    LinearLayout linear_youhui;
    private XiaoFeiQueRenAdapter xiaoFeiQueRenAdapter;
    private XiaoHaoQueRenAdapter xiaoHaoQueRenAdapter;
    private PayModeAdapterTwo payModeAdapterTwo;
    private PayModeAdapter payModeAdapter;
    private List<ScanCustomerProjectList> listInfosOne = new ArrayList<>();//消费
    private List<CommodityListBean> listInfosTwo = new ArrayList<>();//消耗产品
    /**
     * Holds the last payment-mode response; setPayData copies its entries by reference into
     * payModeList2 or payModeList3, so flag changes made through either list show up here too.
     */
    private List<PayMode> payModeList = new ArrayList<>();//原始数据
    /**
     * Filled only by setPayData and never cleared, so each payMode response adds its rows to
     * whatever is already here.
     */
    private List<PayMode> payModeList2 = new ArrayList<>();//第一个支付方式
    private List<PayMode> payModeList3 = new ArrayList<>();//第二个支付方式
    private String shopId = "";//门店ID
    private int customerId;//客户id
    private String customerName = "";//客户名字
    private String paymentMode = "";//支付方式
    private String payMoneyType = "";//支付方式状态

    private String totalPrice = "";//总价
    private String balance = "";//余额

    int mYear;
    int mMonth;
    int mDay;//获取当前的年月日
    int hourOfDay;//获取当前的小时数
    int minute;//获得当前的分钟数
    /**
     * Captured once when the activity is created; init reads today's date and time from it, and
     * nothing later refreshes it.
     */
    Calendar ca = Calendar.getInstance();
    /**
     * The date and time text shown in tvTime and tvTime2, joined by a space; zhifu2 reformats it
     * through StringToDate to use as expenseDate.
     */
    private String riqi = "";
    /**
     * Updated only by the remark field's watcher, and set to empty when the text is cleared.
     */
    private String remark = "";
    private int payMethod = 1;//怎么支付 1：第一个  2：第二个
    private int type = 0;//类型
    /**
     * Starts equal to the product total and is replaced by the coupon's after-discount amount when
     * a coupon row is tapped; zhifu requires the entered payments to add up to exactly this value.
     */
    private String shijiMoney = "";//实际支付金额
    private int voucherId;//优惠券id
    private List<selectVoucherList> infos = new ArrayList<>();
    private YouHuiAdapter youHuiAdapter;
    /**
     * Set by showDialog so the coupon branch of onOptClick can dismiss the same dialog once a
     * coupon is picked.
     */
    private AlertDialog dialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        return R.layout.activity_xiaofei_que_ren;
    }

    @Override
    public void init() {
        //获取当前的年月日
        mYear = ca.get(Calendar.YEAR);

        // Calendar.MONTH counts from 0, so January (0) is stored as 1 here; the date picker below
        // subtracts 1 again.
        mMonth = ca.get(Calendar.MONTH) + 1;
        //获取当前的日期

        mDay = ca.get(Calendar.DAY_OF_MONTH);
        //获取当前的小时数

        hourOfDay = ca.get(Calendar.HOUR_OF_DAY);
        //获得当前的分钟数

        minute = ca.get(Calendar.MINUTE);

        // customerId defaults to 0 when the extra is absent; the string extras come back null when
        // absent and are used as they are.
        customerId = super.getIntent().getIntExtra("customerId", 0);
        customerName = super.getIntent().getStringExtra("customerName");
        shopId = super.getIntent().getStringExtra("shopId");
        balance = super.getIntent().getStringExtra("balance");
        // Neither part is zero-padded, so 9:05 shows as "9:5"; StringToDate still parses that,
        // because SimpleDateFormat reads numbers without needing leading zeros.
        tvTime.setText(mYear + "-" + mMonth + "-" + mDay);
        tvTime2.setText(hourOfDay + ":" + minute);
        riqi = tvTime.getText().toString() + " " + tvTime2.getText().toString();
        // The consumption section is shown only when the saved JSON is non-empty; otherwise its
        // heading and list are hidden, and listInfosOne stays an empty list.
        String xiaofei = SpUtil.getString(this, Constants.xiaofei);
        if (!TextUtils.isEmpty(xiaofei)) {
            tvOne.setVisibility(View.VISIBLE);
            recyclerOne.setVisibility(View.VISIBLE);
            listInfosOne = GsonUtils.getInstance().jsonToList(xiaofei, ScanCustomerProjectList.class);
            xiaoFeiQueRenAdapter = new XiaoFeiQueRenAdapter(this, listInfosOne, R.layout.activity_xiaofei_queren_item, this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recyclerOne.setLayoutManager(linearLayoutManager);
            recyclerOne.setAdapter(xiaoFeiQueRenAdapter);
        } else {
            tvOne.setVisibility(View.GONE);
            recyclerOne.setVisibility(View.GONE);
        }

        // Unlike the consumption list, the product-use list is parsed and bound whether or not the
        // saved string is empty.
        String string = SpUtil.getString(this, Constants.xiaohao);
        listInfosTwo = GsonUtils.getInstance().jsonToList(string, CommodityListBean.class);
        xiaoHaoQueRenAdapter = new XiaoHaoQueRenAdapter(this, listInfosTwo, R.layout.activity_xiaohao_queren_item, this);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        recyclerTwo.setLayoutManager(linearLayoutManager2);
        recyclerTwo.setAdapter(xiaoHaoQueRenAdapter);
        // Both payment adapters are bound to lists that are still empty; setPayData fills them
        // after the payMode response arrives and hands them back through setDataSource.
        payModeAdapter = new PayModeAdapter(this, payModeList2, balance, R.layout.pay_mode_item, this);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this);
        recyclerPay.setLayoutManager(linearLayoutManager3);
        recyclerPay.setAdapter(payModeAdapter);
        payModeAdapterTwo = new PayModeAdapterTwo(this, payModeList3, balance, R.layout.pay_mode_item_two, this);
        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(this);
        recyclerPay2.setLayoutManager(linearLayoutManager4);
        recyclerPay2.setAdapter(payModeAdapterTwo);
        //计算总价 和 余款
        double total = 0;
        double debt = 0;
        // Adds count times price over the product rows, skipping rows with count 0. For example,
        // rows (count 2, price "10.5") and (count 0, price "3") give 21.0, shown as "¥21.0". A
        // price that is not a number throws NumberFormatException here.
        for (int i = 0; i < listInfosTwo.size(); i++) {
            if (listInfosTwo.get(i).getCount() != 0) {
                total = total + listInfosTwo.get(i).getCount() * Double.valueOf(listInfosTwo.get(i).getPrice());
            }
        }
        // Debt is summed over every row with a non-empty debt string, whatever its count, and
        // shown in tvMoney3.
        for (int i = 0; i < listInfosTwo.size(); i++) {
            if (!TextUtils.isEmpty(listInfosTwo.get(i).getDebt())) {
                debt = debt + Double.valueOf(listInfosTwo.get(i).getDebt());
            }
        }
        totalPrice = String.valueOf(total);
        // The amount to pay starts at the full total; only a picked coupon lowers it.
        shijiMoney = String.valueOf(total);
        tvMoney1.setText("¥" + total);
        tvMoney3.setText("¥" + debt);
        tvMoney2.setText("¥" + total);
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field clears remark, so deleting the text after typing drops the
                // earlier remark.
                if (!TextUtils.isEmpty(s.toString())) {
                    remark = s.toString();
                } else {
                    remark = "";
                }
            }
        });

    }

    @Override
    public void loadData() {
        // The response comes back through onSuccess under the R.id.payMode id, where it is passed
        // to setPayData.
        OkEntityListRequest<PayMode> request = new OkEntityListRequest<PayMode>(R.id.payMode, Constants.payMode, PayMode.class);
        request.addParams("shopId", shopId);
        request.addParams("customerId", customerId);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }


    /**
     * Sorts modes by label: the four fixed labels in the condition go into the first group with
     * zhifuSelect true, because group 1 is active at start. Every other mode goes into the second
     * group with zhifuSelect false. A null or empty list adds nothing, but the group-2 check and
     * the adapter refresh still run.
     */
    private void setPayData(List<PayMode> data) {
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                // equals is called on the label itself, so a mode whose label is null throws
                // NullPointerException.
                if (data.get(i).getLabel().equals("支付宝") || data.get(i).getLabel().equals("微信") || data.get(i).getLabel().equals("刷卡") || data.get(i).getLabel().equals("现金")) {
                    data.get(i).setZhifuSelect(true);
                    payModeList2.add(data.get(i));
                } else {
                    data.get(i).setZhifuSelect(false);
                    payModeList3.add(data.get(i));
                }
            }
        }
        // With no second-group modes there is nothing to switch to, so that option row and the
        // group-1 check icon are hidden and tvOne is relabelled.
        if (payModeList3.size() == 0) {
            linearTwoTwo.setVisibility(View.GONE);
            tvOne.setText("支付方式");
            ivOne.setVisibility(View.GONE);
        }
        payModeAdapter.setDataSource(payModeList2);
        payModeAdapterTwo.setDataSource(payModeList3);

    }

    @OnClick({R.id.linear_back, R.id.linear_one, R.id.linear_two, R.id.tv_time, R.id.tv_time2, R.id.btn, R.id.linear_youhui})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.linear_one://支付方式 1
                // Tapping the active group does nothing; otherwise the groups swap their
                // zhifuSelect flags and all selections are cleared, so rows from both groups can
                // never be combined.
                if (payMethod == 1) {
                    return;
                }
                payMethod = 1;
                for (int i = 0; i < payModeList2.size(); i++) {
                    payModeList2.get(i).setZhifuSelect(true);
                    payModeList2.get(i).setSelect(false);
                    // Only the first group's entered amounts are wiped here; second-group rows
                    // keep their inputPrice but are deselected, and zhifu only counts selected
                    // rows.
                    payModeList2.get(i).setInputPrice("");
                }
                for (int i = 0; i < payModeList3.size(); i++) {
                    payModeList3.get(i).setZhifuSelect(false);
                    payModeList3.get(i).setSelect(false);
                }

                ivOne.setBackgroundResource(R.drawable.xuanzhele);
                ivTwo.setBackgroundResource(R.drawable.xuanzhe);
                payModeAdapter.notifyDataSetChanged();
                payModeAdapterTwo.notifyDataSetChanged();
                // Resets the button to its unarmed text, so a new row must be tapped in this group
                // before submitting.
                btn.setText("请选择支付方式");
                break;
            case R.id.linear_two://支付方式 2
                if (payMethod == 2) {
                    return;
                }
                payMethod = 2;
                for (int i = 0; i < payModeList2.size(); i++) {
                    payModeList2.get(i).setZhifuSelect(false);
                    payModeList2.get(i).setSelect(false);
                    payModeList2.get(i).setInputPrice("");
                }
                for (int i = 0; i < payModeList3.size(); i++) {
                    payModeList3.get(i).setZhifuSelect(true);
                    payModeList3.get(i).setSelect(false);
                }
                ivOne.setBackgroundResource(R.drawable.xuanzhe);
                ivTwo.setBackgroundResource(R.drawable.xuanzhele);
                payModeAdapter.notifyDataSetChanged();
                payModeAdapterTwo.notifyDataSetChanged();
                btn.setText("请选择支付方式");
                break;
            case R.id.btn://支付
                // Stops submitting until a payment row has been tapped in the current group;
                // whether the amounts add up is checked afterwards in zhifu.
                if (btn.getText().toString().equals("请选择支付方式")) {
                    showToast("请选择相关支付");
                    return;
                }
                zhifu();
                break;
            case R.id.linear_youhui:
                break;
            case R.id.tv_time:
                DatePickerDialog datePickerDialog = new DatePickerDialog(XiaoFeiQueRenActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Stores the picked date in the fields so the picker reopens on
                                // it, then rebuilds riqi from both text views so it matches what
                                // is shown.
                                mYear = year;
                                mMonth = monthOfYear + 1;
                                mDay = dayOfMonth;
                                String selectedDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                                tvTime.setText(selectedDate);
                                riqi = tvTime.getText().toString() + " " + tvTime2.getText().toString();
                            }
                        },
                        mYear,
                        mMonth - 1,   //mMonth 从1开始，控件的月份从0开始
                        mDay);
                datePickerDialog.show();
                break;
            case R.id.tv_time2:
                TimePickerDialog timePickerDialog = new TimePickerDialog(XiaoFeiQueRenActivity.this,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                tvTime2.setText(hourOfDay + ":" + minute);
                                riqi = tvTime.getText().toString() + " " + tvTime2.getText().toString();
                            }
                        }, hourOfDay, minute, true
                );
                timePickerDialog.show();
                break;
        }
    }

    /**
     * Adds the inputPrice of every selected row in the active group, skipping rows with no amount,
     * and goes on to zhifu2 only if the sum equals shijiMoney exactly. For example, with
     * shijiMoney "21.0", entries "20" and "1" pass, while "20" alone shows the toast and stops.
     */
    private void zhifu() {
        BigDecimal zhifu = BigDecimal.ZERO;
        if (payMethod == 1) {
            for (int i = 0; i < payModeList2.size(); i++) {
                if (payModeList2.get(i).isSelect()) {
                    if (!TextUtils.isEmpty(payModeList2.get(i).getInputPrice())) {
                        zhifu = zhifu.add(BigDecimal.valueOf(Double.valueOf(payModeList2.get(i).getInputPrice())));
                    }
                }
            }
            if (zhifu.compareTo(BigDecimal.valueOf(Double.valueOf(shijiMoney))) != 0) {
                showToast("请输入正确的支付金额");
                return;
            }
            zhifu2();
        } else if (payMethod == 2) {
            for (int i = 0; i < payModeList3.size(); i++) {
                if (payModeList3.get(i).isSelect()) {
                    if (!TextUtils.isEmpty(payModeList3.get(i).getInputPrice())) {
                        zhifu = zhifu.add(BigDecimal.valueOf(Double.valueOf(payModeList3.get(i).getInputPrice())));
                    }
                }
            }
            if (zhifu.compareTo(BigDecimal.valueOf(Double.valueOf(shijiMoney))) == 0) {
                zhifu2();
            }else{
                showToast("请输入正确的支付金额");

            }
        }
    }

    /**
     * Asks for confirmation by customer name; only the positive button builds and sends the order,
     * and the negative button just closes the dialog.
     */
    private void zhifu2() {
        new MaterialDialog.Builder(this)
                .title("确认消费")
                .content("将为" + customerName + "添加消费")
                .widgetColor(R.color.colorPrimary)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        showProgress("正在提交...");
                        String s;
                        try {
                            // A riqi that cannot be parsed is sent as a null expenseDate instead
                            // of cancelling the submit.
                            s = StringToDate(riqi);
                        } catch (ParseException e) {
                            e.printStackTrace();
                            s = null;
                        }

                        List<commodityList> mlist = new ArrayList<>();
                        // Reads rows from the product adapter's data source, not from
                        // listInfosTwo, so row edits kept by the adapter are what get sent. Every
                        // row is included, including count 0, each stamped with the logged-in
                        // staff member's personnelId.
                        for (int i = 0; i < xiaoHaoQueRenAdapter.getDataSource().size(); i++) {
                            commodityList commodityList = new commodityList();
                            commodityList.setPersonnelId(String.valueOf(AppDroid.getInstance().getUserInfo().getPersonnelId()));
                            commodityList.setCommodityId(xiaoHaoQueRenAdapter.getDataSource().get(i).getCommodityId());
                            commodityList.setUseNum(xiaoHaoQueRenAdapter.getDataSource().get(i).getUseNum());
                            commodityList.setBuyNum(xiaoHaoQueRenAdapter.getDataSource().get(i).getCount());
                            commodityList.setPrice(String.valueOf(xiaoHaoQueRenAdapter.getDataSource().get(i).getPrice()));
                            commodityList.setOriginalPrice(xiaoHaoQueRenAdapter.getDataSource().get(i).getOriginalPrice());
                            commodityList.setDebt(xiaoHaoQueRenAdapter.getDataSource().get(i).getDebt());
                            mlist.add(commodityList);
                        }
                        List<paymentModeList> list2 = new ArrayList<>();
                        // Only selected rows with a non-empty amount become payment entries;
                        // second-group entries also carry the mode's id as customerBalanceId.
                        if (payMethod == 1) {//第一支付方式
                            for (int i = 0; i < payModeList2.size(); i++) {
                                if (payModeList2.get(i).isSelect()) {
                                    if (!TextUtils.isEmpty(payModeList2.get(i).getInputPrice())) {
                                        paymentModeList paymentModeList = new paymentModeList();
                                        paymentModeList.setPrice(payModeList2.get(i).getInputPrice());
                                        paymentModeList.setPaymentMode(payModeList2.get(i).getValue());
                                        list2.add(paymentModeList);
                                    }

                                }
                            }
                        } else if (payMethod == 2) {//第二支付方式
                            for (int i = 0; i < payModeList3.size(); i++) {
                                if (payModeList3.get(i).isSelect()) {
                                    if (!TextUtils.isEmpty(payModeList3.get(i).getInputPrice())) {
                                        paymentModeList paymentModeList = new paymentModeList();
                                        paymentModeList.setCustomerBalanceId(String.valueOf(payModeList3.get(i).getId()));
                                        paymentModeList.setPrice(payModeList3.get(i).getInputPrice());
                                        paymentModeList.setPaymentMode(payModeList3.get(i).getValue());
                                        list2.add(paymentModeList);
                                    }

                                }
                            }
                        }
                        // The result comes back through onSuccess or onFail under
                        // R.id.submitBuyOrder, where the progress shown above is hidden.
                        OkSimpleRequest request = new OkSimpleRequest(R.id.submitBuyOrder, Constants.submitBuyOrder);
                        request.addParams("shopId", shopId);
                        request.addParams("personnelId", AppDroid.getInstance().getUserInfo().getPersonnelId());
                        request.addParams("customerId", customerId);
                        request.addParams("expenseDate", s);
                        request.addParams("remark", remark);
                        request.addParams("commodityList", mlist);
                        request.addParams("paymentModeList", list2);
                        request.setHeader(true);
                        requestOkhttpSimple(request);
                    }
                })
                .positiveText("确定")
                .positiveColor(R.color.colorPrimary)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                })
                .negativeText("取消")
                .negativeColor(R.color.colorPrimary)
                .show();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void onOptClick(View v, Object o) {
        // The object is the row position sent by the adapter; casting it to int unboxes an
        // Integer, and any other type throws ClassCastException.
        int flag = (int) o;
        switch (v.getId()) {
            case R.id.linear_lay_one://支付方式
                // Taps on rows of the inactive group are ignored. Tapping a row toggles it, and
                // deselecting also clears its amount.
                if (payMethod != 1) {
                    return;
                }
                if (payModeList2.get(flag).isSelect()) {
                    payModeList2.get(flag).setSelect(false);
                    payModeList2.get(flag).setInputPrice("");
                } else {
                    payModeList2.get(flag).setSelect(true);
                }
                payModeAdapter.notifyDataSetChanged();
                // The button is armed even when this tap deselects the last row; zhifu's sum check
                // then rejects the payment.
                btn.setText("已支付确认消费");
                break;
            case R.id.linear_lay_two://支付方式
                if (payMethod != 2) {
                    return;
                }
                if (payModeList3.get(flag).isSelect()) {
                    payModeList3.get(flag).setSelect(false);
                    payModeList3.get(flag).setInputPrice("");
                } else {
                    payModeList3.get(flag).setSelect(true);
                }

                payModeAdapterTwo.notifyDataSetChanged();
                btn.setText("已支付确认消费");
                break;

            case R.id.linear://优惠券
                // Takes the coupon's deduction and after-discount amount from the row at this
                // position. The after-discount amount becomes shijiMoney, so later payments must
                // add up to it instead of the full total. This relies on dialog having been set by
                // showDialog.
                voucherId = infos.get(flag).getVoucherId();
                tvMoney3.setText("¥" + infos.get(flag).getSubtractPrice());
                tvMoney2.setText("¥" + infos.get(flag).getSubtractPriceAfter());
                shijiMoney = infos.get(flag).getSubtractPriceAfter();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
        }
    }

    @Override
    protected void onSuccess(int what, InfoResult t) {
        switch (what) {
            case R.id.payMode://支付方式
                // The payment-mode list is taken from the result as it is and split into the two
                // groups.
                payModeList = (List<PayMode>) t.getT();
                setPayData(payModeList);
                break;
            case R.id.submitBuyOrder:
                hideProgress();
                // After a successful order this opens XiaoHaoQueRenActivity for the same customer
                // and shop; this activity is then finished so it does not stay below it.
                Intent intent = new Intent(this, XiaoHaoQueRenActivity.class);
                intent.putExtra("customerId", customerId);
                intent.putExtra("shopId", shopId);
                startActivity(intent);
                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.selectVoucherList://优惠券
                // The coupon list arrives under R.id.selectVoucherList and is shown straight away;
                // an empty or null list shows the dialog's empty-state panel instead.
                infos = (List<selectVoucherList>) t.getT();
                showDialog();
                break;
        }
    }

    @Override
    protected void onFail(int what, InfoResult t) {
        // Only a failed order submit is handled, by hiding the progress and showing the server's
        // description; failures of the other requests produce no feedback.
        switch (what) {
            case R.id.submitBuyOrder:
                hideProgress();
                showToast(t.getDesc());
                break;
        }
    }

    /**
     * Shows either the coupon list or the empty-state panel and keeps the dialog in the field so
     * onOptClick can close it. Each coupon row tap comes back to onOptClick under R.id.linear.
     */
    private void showDialog() {
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_youhui, null);
        RecyclerView myDialog_list = (RecyclerView) v.findViewById(R.id.recycler);
        LinearLayout linear1 = (LinearLayout) v.findViewById(R.id.linear1);
        LinearLayout linear2 = (LinearLayout) v.findViewById(R.id.linear2);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("优惠券");
        builder.setView(v);
        if (infos != null && infos.size() > 0) {
            youHuiAdapter = new YouHuiAdapter(this, infos, R.layout.dialog_youhui_item, this);
            myDialog_list.setLayoutManager(new LinearLayoutManager(this));
            myDialog_list.setAdapter(youHuiAdapter);
            linear1.setVisibility(View.VISIBLE);
            linear2.setVisibility(View.GONE);
        } else {
            linear1.setVisibility(View.GONE);
            linear2.setVisibility(View.VISIBLE);
        }

        dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        // The soft keyboard is kept hidden while the coupon dialog is open.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }


    /**
     * Parses a "date time" string without seconds and rewrites it with zero seconds and padded
     * fields, so "9:5" after the date becomes "09:05:00". Text that does not match throws
     * ParseException, which zhifu2 turns into a null expenseDate.
     */
    private String StringToDate(String time) throws ParseException {
        SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = dt.parse(time);
        SimpleDateFormat dt2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dt2.format(date);
    }
}

/*
 * Shows one staff member's performance entries for the month that contains a given day, split into
 * two stacked lists. init reads the day from the launching intent and derives the month string. It
 * also wires each RecyclerView to an adapter over its own backing list. loadData then posts the
 * month together with the logged-in user's shop and personnel ids, and onSuccess sorts the
 * returned entries into the two lists by their target flag. The response is routed back by the
 * request id R.id.performanceOrderList, so the id used in performanceOrderList and the case in
 * onSuccess must stay the same.
 */
package com.lanvatec.ui.today;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.home.PerformanceOrderListBean;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.ui.home.adapter.ZhiBiaoYeJiDetailsAdapterButtom;
import com.lanvatec.ui.home.adapter.ZhiBiaoYeJiDetailsAdapterTop;
import com.lanvatec.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class TodayYeJiDetailsActivity extends BaseActivity implements OptListener , DataStateListener {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;

    @BindView(R.id.recycler1)
    RecyclerView recycler1;

    @BindView(R.id.recycler2)
    RecyclerView recycler2;

    private UserInfo userInfo;
    private ZhiBiaoYeJiDetailsAdapterTop zhiBiaoYeJiDetailsAdapterTop;

    private ZhiBiaoYeJiDetailsAdapterButtom zhiBiaoYeJiDetailsAdapterButtom;
    /**
     * Raw response list. Every successful load replaces it, and it is only used to feed the two
     * split lists below.
     */
    private List<PerformanceOrderListBean> infos = new ArrayList<>();
    /**
     * Entries whose ifTarget is exactly 1; this list backs the top adapter.
     */
    private List<PerformanceOrderListBean> infosTop = new ArrayList<>();
    /**
     * Every other entry; this list backs the bottom adapter.
     */
    private List<PerformanceOrderListBean> infosButtom = new ArrayList<>();
    /**
     * Year-month prefix of dayTime, sent as targetTime. It stays empty when no day was passed, and
     * the request then carries an empty targetTime.
     */
    private String monthTime = "";
    private String dayTime = "";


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
        // Makes the toolbar the title bar under a white status bar, with dark navigation icons and
        // a layout that adjusts for the keyboard.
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
    public void onOptClick(View view, Object t) {

    }

    @Override
    public void init() {
        // The request below depends on this extra only through monthTime, so a missing extra still
        // loads data, just with an empty month.
        dayTime = getIntent().getStringExtra("dayTime");
        if (!TextUtils.isEmpty(dayTime)) {
            // Keeps only the first two dash-separated parts, so a value shaped a-b-c yields a-b.
            // The text must contain at least one dash, otherwise split[1] is out of bounds.
            String[] split = dayTime.split("-");
            monthTime = split[0] + "-" + split[1];
        }

        // The user must be available here, because performanceOrderList reads its shop and
        // personnel ids without a null check.
        userInfo = AppDroid.getInstance().getUserInfo();
        // Both adapters start over empty backing lists, and onSuccess fills them later.
        zhiBiaoYeJiDetailsAdapterTop = new ZhiBiaoYeJiDetailsAdapterTop(this, infosTop, R.layout.item_zhibiao_yeji_one, this);
        LinearLayoutManager one = new LinearLayoutManager(this);
        recycler1.setLayoutManager(one);
        recycler1.setAdapter(zhiBiaoYeJiDetailsAdapterTop);


        zhiBiaoYeJiDetailsAdapterButtom = new ZhiBiaoYeJiDetailsAdapterButtom(this, infosButtom, R.layout.item_zhibiao_yeji_two, this);
        LinearLayoutManager two = new LinearLayoutManager(this);
        recycler2.setLayoutManager(two);
        recycler2.setAdapter(zhiBiaoYeJiDetailsAdapterButtom);


    }

    @Override
    public void loadData() {
        // This is the only request the screen makes; its result is handled in onSuccess under the
        // same request id.
        performanceOrderList();

    }

    @Override
    protected void onSuccess(int what, InfoResult t) {
        switch (what) {
            case R.id.performanceOrderList:
                // The payload is cast to the entity list type requested in performanceOrderList. A
                // null or empty payload skips the split, and the adapters get the lists unchanged.
                infos = (List<PerformanceOrderListBean>) t.getT();
                if (infos != null && infos.size() > 0) {
                    for (int i = 0; i < infos.size(); i++) {
                        // Only an ifTarget of exactly 1 goes to the top list; 0, 2 or any other
                        // value goes to the bottom one.
                        if (infos.get(i).getIfTarget() == 1) {
                            infosTop.add(infos.get(i));
                        } else {
                            infosButtom.add(infos.get(i));
                        }
                    }
                }
                // Both lists are pushed after the loop, so the two RecyclerViews refresh together
                // from the finished split.
                zhiBiaoYeJiDetailsAdapterTop.setDataSource(infosTop);
                zhiBiaoYeJiDetailsAdapterButtom.setDataSource(infosButtom);
                break;
        }
    }

    @Override
    protected void onFail(int what, InfoResult t) {

    }

    @Override
    public void onDataState(int status) {

    }


    private void performanceOrderList() {
        // The request id, endpoint constant and entity class together decide how the response is
        // parsed and which onSuccess case receives it.
        OkEntityListRequest<PerformanceOrderListBean> request = new OkEntityListRequest<>(R.id.performanceOrderList, Constants.performanceOrderList, PerformanceOrderListBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("targetTime", monthTime);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                // The back row closes the screen without passing any result.
                finish();
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_today_yeji_details;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

}

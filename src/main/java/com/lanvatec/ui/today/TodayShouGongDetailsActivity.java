/*
 * Lists the handwork records for one day, with the day passed in through the "dayTime" intent
 * extra and its year-month derived from it. init reads the extra, builds the adapter over an empty
 * list and wires the refresh action. loadData shows the loading view and requests the list tagged
 * R.id.projectHandworkList. Success passes the received list to the adapter's setDataSource2, and
 * failure passes null with the result. The adapter then reports a display state through
 * onDataState, which switches the StateLayout.
 */
package com.lanvatec.ui.today;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.home.ProjectHandworkListBean;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.frame.ui.statelayout.StateLayout;
import com.lanvatec.ui.home.adapter.ZhiBiaoHandDetailsAdapter;
import com.lanvatec.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class TodayShouGongDetailsActivity extends BaseActivity implements OptListener, DataStateListener {
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    private UserInfo userInfo;
    private ZhiBiaoHandDetailsAdapter zhiBiaoHandDetailsAdapter;
    /**
     * monthTime is derived from dayTime in init, and both are sent with every request.
     */
    private String monthTime="",dayTime="";
    /**
     * Starts as an empty list so the adapter can be built in init before any data arrives.
     */
    private List<ProjectHandworkListBean> projectHandworkListBeans = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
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
        return R.layout.activity_today_shougong_details;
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
        dayTime = getIntent().getStringExtra("dayTime");
        // TextUtils.isEmpty covers a missing extra (null) as well as "". In that case monthTime
        // stays "".
        if (!TextUtils.isEmpty(dayTime)) {
            String[] split = dayTime.split("-");
            // dayTime must contain at least one '-', or split[1] is out of bounds. A value "A-B-C"
            // gives monthTime "A-B".
            monthTime = split[0] + "-" + split[1];
        }
        userInfo = AppDroid.getInstance().getUserInfo();
        // This activity is passed twice, as click listener and as state listener, so the adapter's
        // state codes arrive in onDataState.
        zhiBiaoHandDetailsAdapter = new ZhiBiaoHandDetailsAdapter(this, projectHandworkListBeans, R.layout.item_zhibiao_hand_item, this, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(zhiBiaoHandDetailsAdapter);
        // The retry action on the state views reruns loadData, which shows the loading view again.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }

            @Override
            public void loginClick() {

            }
        });
    }

    @Override
    public void loadData() {
        performanceOrderList();
    }

    @Override
    public void onOptClick(View v, Object opt) {


    }

    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;

        }
    }

    @Override
    public void onDataState(int flag) {
        // 1 无网络, 2 无数据, 3 出错, 4 显示内容
        switch (flag) {
            case 1:
                stateLayout.showNoNetworkView();
                break;
            case 2:
                stateLayout.showEmptyView();
                break;
            case 3:
                stateLayout.showErrorView();
                break;
            case 4:
                stateLayout.showContentView();
                break;
        }
    }

    @Override
    protected void onSuccess(int what, InfoResult result) {
        switch (what) {
            case R.id.projectHandworkList:
                // The list request delivers a List as result.getT(), matching the element class
                // given to OkEntityListRequest.
                projectHandworkListBeans = (List<ProjectHandworkListBean>) result.getT();
                zhiBiaoHandDetailsAdapter.setDataSource2(projectHandworkListBeans,result);
                break;
        }

    }
    @Override
    protected void onFail(int what, InfoResult result) {
        switch (what) {
            case R.id.projectHandworkList:
                projectHandworkListBeans = (List<ProjectHandworkListBean>) result.getT();
                // On failure the adapter gets null instead of the received list, together with the
                // result.
                zhiBiaoHandDetailsAdapter.setDataSource2(null,result);
                break;
        }
    }


    private void performanceOrderList() {
        // The loading view is shown before every request, including retries, and replaced when the
        // adapter reports a state.
        stateLayout.showLoadingView();
        OkEntityListRequest<ProjectHandworkListBean> okEntityListRequest = new OkEntityListRequest<>(R.id.projectHandworkList, Constants.projectHandworkList, ProjectHandworkListBean.class);
        okEntityListRequest.addParams("shopId", userInfo.getShopId());
        okEntityListRequest.addParams("personnelId", userInfo.getPersonnelId());
        // Sends the year-month and the full day together. With no dayTime extra, monthTime is ""
        // and dayTime is null.
        okEntityListRequest.addParams("monthTime", monthTime);
        okEntityListRequest.addParams("dayTime", dayTime);
        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);
    }
}

/*
 * Lists the new customers for one day, with the day passed in through the "dayTime" intent extra.
 * init builds the adapter over an empty list before any request, and loadData asks for the list
 * tagged R.id.newCustomerDetail. Both success and failure hand the response to the adapter's
 * setDataSource2. The adapter reports what to display through onDataState, which switches the
 * StateLayout. The refresh button on the state views simply runs loadData again.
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
import com.lanvatec.bean.SelectNewCustomerListBean;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.frame.ui.statelayout.StateLayout;
import com.lanvatec.ui.home.adapter.NewCustomerDetailsAdapter;
import com.lanvatec.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class TodayNewKe extends BaseActivity implements OptListener, DataStateListener {
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    private UserInfo userInfo;
    private NewCustomerDetailsAdapter newCustomerDetailsAdapter;
    /**
     * Starts as an empty list so the adapter has a data source before the first response arrives.
     */
    private List<SelectNewCustomerListBean> selectNewCustomerListBeans = new ArrayList<>();
    /**
     * Both start empty, but dayTime is overwritten by the intent extra, which may be null;
     * monthTime stays "" unless dayTime has text.
     */
    private String dayTime="",monthTime="";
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
        return R.layout.activity_today_new_ke;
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
        // TextUtils.isEmpty covers both null and "", so no split is tried on a missing extra.
        if (!TextUtils.isEmpty(dayTime)) {
            // dayTime must contain at least one '-', or split[1] is out of bounds. A value "A-B-C"
            // gives monthTime "A-B".
            String[] split = dayTime.split("-");
            monthTime = split[0] + "-" + split[1];
        }
        userInfo = AppDroid.getInstance().getUserInfo();
        // initViews needs the bound views and must run before any response, because onSuccess and
        // onFail use the adapter it creates.
        initViews();
    }

    @Override
    public void loadData() {
        newCustomerDetail();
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
            case R.id.newCustomerDetail:
                // The list request delivers a List as result.getT(), so the unchecked cast matches
                // the element class given to the request.
                selectNewCustomerListBeans = (List<SelectNewCustomerListBean>) result.getT();
                newCustomerDetailsAdapter.setDataSource2(selectNewCustomerListBeans, result);
                break;
        }

    }

    @Override
    protected void onFail(int what, InfoResult result) {
        switch (what) {
            case R.id.newCustomerDetail:
                // A failure takes the same path as success, and the full result goes to the
                // adapter along with whatever list it holds.
                selectNewCustomerListBeans = (List<SelectNewCustomerListBean>) result.getT();
                newCustomerDetailsAdapter.setDataSource2(selectNewCustomerListBeans, result);
                break;
        }
    }

    private void initViews() {
        newCustomerDetailsAdapter = new NewCustomerDetailsAdapter(this, selectNewCustomerListBeans, R.layout.activity_new_customer_item, this, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(newCustomerDetailsAdapter);
        // The retry action on the empty, error or no-network view reruns the request; loginClick
        // does nothing here.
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

    private void newCustomerDetail() {
        // Sends shopId, personnelId and the day from the intent. The id ties the response to the
        // cases in onSuccess and onFail.
        OkEntityListRequest<SelectNewCustomerListBean> okEntityListRequest = new OkEntityListRequest<>(R.id.newCustomerDetail, Constants.newCustomerDetail, SelectNewCustomerListBean.class);
        okEntityListRequest.addParams("shopId", userInfo.getShopId());
        okEntityListRequest.addParams("personnelId", userInfo.getPersonnelId());
        okEntityListRequest.addParams("dayTime", dayTime);
        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);
    }
}

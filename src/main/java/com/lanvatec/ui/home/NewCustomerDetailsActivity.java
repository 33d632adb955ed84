/*
 * Shows one month's new-customer details for the logged-in staff member's shop. init reads the
 * month from the launching intent, takes the current user from the app singleton and attaches an
 * adapter to an empty list. loadData then sends one request keyed by R.id.newCustomerDetail.
 * Replies, whether success or failure, reach the adapter through setDataSource2, and onDataState
 * maps a numeric state onto the StateLayout. The state layout's retry button re-enters loadData,
 * so a failed load can be repeated without leaving the screen.
 */
package com.lanvatec.ui.home;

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

public class NewCustomerDetailsActivity extends BaseActivity implements OptListener, DataStateListener {
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_left_one)
    TextView tvLeftOne;
    @BindView(R.id.tv_right_one)
    TextView tvRightOne;
    @BindView(R.id.tv_left_1)
    TextView tvLeft1;
    @BindView(R.id.tv_right_1)
    TextView tvRight1;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    private NewCustomerDetailsAdapter newCustomerDetailsAdapter;
    /**
     * Set in init from the app singleton; newCustomerDetail reads the shop and personnel ids from
     * it, so init must run before any request.
     */
    private UserInfo userInfo;
    /**
     * Starts empty and is the list the adapter is built with; each reply replaces this field with
     * the returned list.
     */
    private List<SelectNewCustomerListBean> selectNewCustomerListBeans = new ArrayList<>();
    /**
     * The empty default lasts only until init, which overwrites it with the "monthTime" extra; the
     * value becomes null if the caller did not put that extra.
     */
    private String monthTime = "";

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
    public int getLayoutResId() {
        return R.layout.activity_new_customer;
    }

    @Override
    public void init() {
        monthTime = super.getIntent().getStringExtra("monthTime");
        userInfo = AppDroid.getInstance().getUserInfo();
        // The activity passes itself twice, once for each listener interface it implements, so the
        // adapter can report row actions and data states back here.
        newCustomerDetailsAdapter = new NewCustomerDetailsAdapter(this, selectNewCustomerListBeans, R.layout.activity_new_customer_item, this, this);
        //设置LinearLayoutManager
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(newCustomerDetailsAdapter);
        // Retry from the error or no-network view repeats the same request; the login callback is
        // left empty.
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
        newCustomerDetail();
    }

    private void newCustomerDetail() {
        // R.id.newCustomerDetail tags the request so that onSuccess and onFail can recognise its
        // reply.
        OkEntityListRequest<SelectNewCustomerListBean> request = new OkEntityListRequest<>(R.id.newCustomerDetail, Constants.newCustomerDetail, SelectNewCustomerListBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("monthTime", monthTime);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        // Only the back view is bound to this method, so no other id reaches this switch.
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
        }
    }

    @Override
    public void onOptClick(View v, Object data) {

    }

    @Override
    protected void onSuccess(int what, InfoResult t) {
        if (what == R.id.newCustomerDetail) {
            // The field is replaced, not appended to, so only the latest reply's list is kept
            // here.
            selectNewCustomerListBeans = (List<SelectNewCustomerListBean>) t.getT();
            newCustomerDetailsAdapter.setDataSource2(selectNewCustomerListBeans, t);
        }
    }

    @Override
    protected void onFail(int what, InfoResult t) {
        if (what == R.id.newCustomerDetail) {
            // Failure takes the same path as success, so the adapter gets the full result in both
            // cases and is left to tell them apart.
            selectNewCustomerListBeans = (List<SelectNewCustomerListBean>) t.getT();
            newCustomerDetailsAdapter.setDataSource2(selectNewCustomerListBeans, t);
        }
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
    public void onDataState(int dataState) {
        // 1: no network, 2: empty, 3: error, 4: content
        switch (dataState) {
            // Values outside 1 to 4 match no case and leave the current view showing.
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
}

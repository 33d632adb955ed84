/*
 * Shows a paged list of SelectSubscriptionListBean entries for the current user, inside a state
 * layout that can switch between content, empty, no-network and error views. init reads the user
 * from the application instance and wires the views and adapter, and loadData then sends the first
 * request. A pull-to-refresh resets the adapter before requesting again, while load-more requests
 * straight away, so the adapter decides which page is asked for. Responses return through
 * onSuccess and onFail, are matched by request id, and are handed to the adapter together with the
 * whole result.
 */
package com.lanvatec.ui.user;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.SelectSubscriptionListBean;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.frame.ui.statelayout.StateLayout;
import com.lanvatec.ui.user.adapter.SelectSubscriptionListAdapter;
import com.lanvatec.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the pull wrapper's refresh and load-more listener, and passes itself twice
 * to the adapter as its listeners.
 */
public class UserClassActivity extends BaseActivity implements OptListener, DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Assigned in init; selectCustomerList reads its personnelId, so init must run before any
     * request.
     */
    private UserInfo userInfo;
    /**
     * Replaced by each response's payload rather than appended to; the adapter receives each page
     * through addDataSource.
     */
    private List<SelectSubscriptionListBean> infos = new ArrayList<>();
    private SelectSubscriptionListAdapter selectSubscriptionListAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_class;
    }
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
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
    public boolean isSupportSwipeBack() {
        return false;
    }
    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }
    @Override
    public void init() {
        userInfo = AppDroid.getInstance().getUserInfo();
        initViews();
    }
    @Override
    public void loadData() {
        selectCustomerList();
    }

    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        if(view.getId()==R.id.linear_back)
            finish();
    }
    @Override
    public void onOptClick(View view, Object obj) {

    }
    /**
     * Maps state codes to views: 4 shows content, 2 empty, 1 no network and 3 error; any other
     * value leaves the layout as it is.
     */
    @Override
    public void onDataState(int state) {
        switch (state) {
            case 4:
                stateLayout.showContentView();
                break;
            case 2:
                stateLayout.showEmptyView();
                break;
            case 1:
                stateLayout.showNoNetworkView();
                break;
            case 3:
                stateLayout.showErrorView();
                break;
        }
    }
    @Override
    protected void onSuccess(int requestId, final InfoResult infoResult) {
        // Only the subscription-list request id is handled here; responses to other requests fall
        // through untouched.
        if (requestId == R.id.selectSubscriptionList) {
            stateLayout.showContentView();
            // Stops the spinner when the request came from a pull-to-refresh, otherwise it would
            // keep spinning after the data arrives.
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // Unchecked cast of the payload; addDataSource receives both this list and the full
            // InfoResult.
            infos = (List) infoResult.getT();
            selectSubscriptionListAdapter.addDataSource(infos, infoResult);
        }
    }
    @Override
    protected void onFail(int requestId, InfoResult infoResult) {
        if (requestId == R.id.selectSubscriptionList) {
            // Failures take the same path as successes: the content view is shown, the spinner
            // stops and the result goes to the adapter.
            stateLayout.showContentView();
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            infos = (List) infoResult.getT();
            selectSubscriptionListAdapter.addDataSource(infos, infoResult);
        }
    }

    private void initViews() {
        // The login callback does nothing; a refresh tap reruns loadData without resetting the
        // adapter, so it asks for the adapter's current page.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void loginClick() {
            }
            @Override
            public void refreshClick() {
                loadData();
            }
        });

        // Binds the recycler and swipe layout to the pull wrapper before the adapter and listener
        // are attached to it.
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);

        selectSubscriptionListAdapter = new SelectSubscriptionListAdapter(UserClassActivity.this, R.layout.item_class, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(selectSubscriptionListAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);

        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // The same accent colour is passed three times, so the spinner keeps one colour while it
        // cycles.
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
    }

    //获取能预约的课程，按页请求
    private void selectCustomerList() {
        // The request id R.id.selectSubscriptionList is what onSuccess and onFail compare against.
        OkEntityListRequest<SelectSubscriptionListBean> okEntityListRequest = new OkEntityListRequest<>(R.id.selectSubscriptionList, Constants.selectSubscriptionList, SelectSubscriptionListBean.class);
        okEntityListRequest.addParams("personnelId", userInfo.getPersonnelId());
        // The page number comes from the adapter, with a fixed page size of 10 items per request.
        okEntityListRequest.addParams("page", selectSubscriptionListAdapter.getPage());
        okEntityListRequest.addParams("pageSize", 10);
        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);
    }

    @Override
    public void onRefresh() {
        // Resetting first means the page read in selectCustomerList is the adapter's post-reset
        // value.
        selectSubscriptionListAdapter.reset();
        selectCustomerList();
    }
    @Override
    public void onLoadMore() {
        // No reset here, so the request uses whatever page the adapter currently reports.
        selectCustomerList();
    }
}

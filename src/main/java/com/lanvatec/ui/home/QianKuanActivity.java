/*
 * Lists the shop's outstanding debts a page at a time, with pull-to-refresh and load-more.
 * initView ties the recycler view and the swipe layout into PullLoadMoreRecyclerView and creates
 * the adapter, which also holds the current page number that selectDebtList reads for every
 * request. A first-page load shows the loading view. A pull refresh resets the adapter and relies
 * on the swipe spinner instead, and load-more goes back through loadData. Both reply callbacks
 * stop the spinner and pass the result to the adapter's addDataSource, and onDataState maps states
 * onto the StateLayout.
 */
package com.lanvatec.ui.home;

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
import com.lanvatec.bean.customer.SelectDebtListBean;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.frame.ui.statelayout.StateLayout;
import com.lanvatec.ui.home.adapter.QianKuanAdapter;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

public class QianKuanActivity extends BaseActivity implements DataStateListener,
        PullLoadMoreRecyclerView.PullLoadMoreListener, OptListener {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;

    private UserInfo userInfo;
    /**
     * Created in initView and also the holder of the page counter; loadData and selectDebtList
     * dereference it, so they need init to have run.
     */
    private QianKuanAdapter qianKuanAdapter;
    /**
     * Replaced by each reply, so it holds only the last page received.
     */
    private List<SelectDebtListBean> info = new ArrayList<>();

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
    public void init() {
        userInfo = AppDroid.getInstance().getUserInfo();
        initView();
    }

    @Override
    public void loadData() {
        // Only a first-page load shows the full loading view; load-more requests for later pages
        // skip it.
        if (qianKuanAdapter.getPage() == 1) {
            stateLayout.showLoadingView();
        }
        selectDebtList();
    }

    private void selectDebtList() {
        OkEntityListRequest<SelectDebtListBean> request = new OkEntityListRequest<>(R.id.selectDebtList, Constants.selectDebtList, SelectDebtListBean.class);
        request.addParams("shopId", userInfo.getShopId());
        // The page is read from the adapter at send time; with a pageSize of 10, page 3 asks for
        // rows 21 to 30.
        request.addParams("page", qianKuanAdapter.getPage());
        request.addParams("pageSize", 10);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_qiankuan;
    }

    @Override
    public void onRefresh() {
        // reset runs before the request so that the page read in selectDebtList is the adapter's
        // reset value. loadData is bypassed, leaving the swipe spinner as the only loading
        // indicator.
        qianKuanAdapter.reset();
        selectDebtList();
    }

    @Override
    public void onLoadMore() {
        // Goes through loadData, whose loading view appears only if the adapter is still on page
        // 1.
        loadData();
    }

    @Override
    protected void onSuccess(int what, InfoResult t) {
        if (what == R.id.selectDebtList) {
            // The spinner is stopped only when a pull refresh started it; load-more replies find
            // it idle and skip the call.
            if (swipeRefreshLayout != null) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
            info = (List<SelectDebtListBean>) t.getT();
            // The page and the full result go to the adapter together; how rows are merged is
            // decided there.
            qianKuanAdapter.addDataSource(info, t);
        }
    }

    @Override
    protected void onFail(int what, InfoResult t) {
        if (what == R.id.selectDebtList) {
            if (swipeRefreshLayout != null) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
            // Failures take the same route as successes, including stopping the spinner, so a
            // failed refresh does not leave it spinning.
            info = (List<SelectDebtListBean>) t.getT();
            qianKuanAdapter.addDataSource(info, t);
        }
    }

    @Override
    public void onOptClick(View v, Object data) {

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
            // States outside 1 to 4 leave the current view unchanged.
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

    private void initView() {
        // Retry from an error or no-network view calls loadData, which shows the loading view
        // again while still on page 1.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }

            @Override
            public void loginClick() {
            }
        });

        // The wrapper receives the recycler view and the swipe layout before it gets the adapter
        // and the load-more listener.
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        qianKuanAdapter = new QianKuanAdapter(this, R.layout.qiankuan_item, pullLoadMoreRecyclerView, this);
        pullLoadMoreRecyclerView.setAdapterTwo(qianKuanAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);

        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {

            }
        });
        // Both row handlers do nothing; the long-press one returns false, so the press is not
        // reported as handled.
        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemLongClickListener(new ItemClickSupport.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClicked(RecyclerView recyclerView, int position, View v) {
                return false;
            }
        });
    }
}

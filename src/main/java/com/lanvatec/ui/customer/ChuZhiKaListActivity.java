/*
 * Lists a customer's stored-value balance records (SelectCustomerBalanceListBean) in a paged
 * pull-to-refresh list and opens the consumption list for the chosen record. init reads customerId
 * and shopId from the Intent, and initView then creates the adapter, which getData later asks for
 * the page number. Replies come back through onSuccess or onFail, tagged with
 * R.id.selectCustomerBalanceList, and the adapter drives onDataState to switch the StateLayout
 * view. When the adapter calls onOptClick with a row position, that row's customerBalanceId is
 * passed, together with customerId and shopId, to ChuZhiKaXiaoFeiListActivity.
 */
package com.lanvatec.ui.customer;

import android.content.Intent;
import android.os.Bundle;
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
import com.lanvatec.bean.SelectCustomerBalanceListBean;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.frame.ui.statelayout.StateLayout;
import com.lanvatec.ui.customer.adapter.CustomerChuZhiKaListAdapter;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：储值卡列表
 */
public class ChuZhiKaListActivity extends BaseActivity implements OptListener,
        DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener {
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Created in initView. getData, onRefresh, onOptClick and the response handlers all
     * dereference it, so initView must run before any of them.
     */
    private CustomerChuZhiKaListAdapter customerChuZhiKaListAdapter;
    /**
     * Holds only the most recent page's list, because onSuccess reassigns it on every reply.
     */
    private List<SelectCustomerBalanceListBean> infos = new ArrayList<>();

    /**
     * Filled in init from the Intent and null if the caller left the extra out. getData sends only
     * customerId; shopId is just passed on to the next screen.
     */
    private String customerId="";
    private String shopId="";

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
        return R.layout.activity_chuzhika_list;
    }

    /**
     * Both lifecycle overrides only call through to the superclass.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void init() {
        // Read before initView and any request, since getData and onOptClick copy these values.
        customerId=getIntent().getStringExtra("customerId");
        shopId=getIntent().getStringExtra("shopId");
        initView();
        // Registered after the adapter exists, so a retry or login click can safely reach getData.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }

            @Override
            public void loginClick() {
                loadData();
            }
        });
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    /**
     * Every fetch goes through here: refresh, load-more and the StateLayout buttons.
     */
    @Override
    public void loadData() {
        getData();
    }

    /**
     * The back row is the only bound click, and it closes this screen through AppDroid rather than
     * calling finish directly.
     */
    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                AppDroid.getInstance().finishActivity(this);
                break;
        }
    }

    /**
     * The adapter passes the row position as an Integer; any other type makes the cast throw. The
     * position indexes rows loaded so far, so position 2 reads the third loaded record's
     * customerBalanceId, which the next screen sends as its customerBalanceId parameter.
     */
    @Override
    public void onOptClick(View v, Object data) {
        int position=(Integer)data;
        int id = ((SelectCustomerBalanceListBean) customerChuZhiKaListAdapter.getDataSource().get(position)).getCustomerBalanceId();
        Intent intent = new Intent(ChuZhiKaListActivity.this, ChuZhiKaXiaoFeiListActivity.class);
        intent.putExtra("customerBalanceId", id);
        intent.putExtra("customerId",customerId);
        intent.putExtra("shopId", shopId);
        startActivity(intent);
    }


    /**
     * Values other than 1 to 4 leave the current view unchanged.
     */
    @Override
    public void onDataState(int dataState) {
        // 1 无网络，2 空，3 错误，4 成功
        switch (dataState){
            case 3:
                stateLayout.showErrorView();
                break;
            case 2:
                stateLayout.showEmptyView();
                break;
            case 1:
                stateLayout.showNoNetworkView();
                break;
            case 4:
                stateLayout.showContentView();
                break;

        }
    }
    /**
     * The adapter is reset before the request is built, so getData reads the page number after the
     * reset.
     */
    @Override
    public void onRefresh() {
        customerChuZhiKaListAdapter.reset();
        loadData();
    }

    /**
     * Without a reset, the request asks for the adapter's current page, which lets the adapter
     * page forward.
     */
    @Override
    public void onLoadMore() {
        loadData();
    }

    /**
     * Replies tagged with other ids are ignored. The spinner is stopped, and the list plus the
     * full InfoResult are handed to addDataSource, which merges the page and reports the data
     * state.
     */
    @Override
    protected void onSuccess(int what, InfoResult t) {
        if (what == R.id.selectCustomerBalanceList) {
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            infos = (List<SelectCustomerBalanceListBean>) t.getT();
            customerChuZhiKaListAdapter.addDataSource(infos, t);
        }
    }

    /**
     * Only stops the spinner and shows the server's description as a toast.
     */
    @Override
    protected void onFail(int what, InfoResult t) {
        if (what == R.id.selectCustomerBalanceList) {
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            showToast(t.getDesc());
        }
    }

    private void initView(){
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }

            @Override
            public void loginClick() {
            }
        });

        // The wrapper is given the RecyclerView and SwipeRefreshLayout before the adapter is set
        // on it.
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        //  构造适配器
        customerChuZhiKaListAdapter = new CustomerChuZhiKaListAdapter(this, R.layout.item_chuzhika_list, pullLoadMoreRecyclerView, this, this);
        // The adapter holds this activity as OptListener and DataStateListener, which routes row
        // actions to onOptClick and load outcomes to onDataState.
        pullLoadMoreRecyclerView.setAdapterTwo(customerChuZhiKaListAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // 需要设置progress的颜色则使用该方法
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent,
                R.color.colorAccent,
                R.color.colorAccent);

        // Plain item clicks do nothing; row navigation comes only through onOptClick. The
        // long-click handler returns false and does not consume the event.
        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
            }
        });
        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemLongClickListener(new ItemClickSupport.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClicked(RecyclerView recyclerView, int position, View v) {
                return false;
            }
        });
    }

    /**
     * Sends page, a fixed pageSize of 15 and customerId, then waits for onSuccess or onFail tagged
     * with R.id.selectCustomerBalanceList.
     */
    private void getData() {
        OkEntityListRequest<SelectCustomerBalanceListBean> request = new OkEntityListRequest(R.id.selectCustomerBalanceList,
                Constants.selectCustomerBalanceList,
                SelectCustomerBalanceListBean.class);
        request.addParams("page",customerChuZhiKaListAdapter.getPage());
        request.addParams("pageSize",15);
        request.addParams("customerId",customerId);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }
}

/*
 * Shows one customer's SelectDebtListBean entries at the current user's shop as a paged
 * pull-to-refresh list. newInstance stores the customer id in the arguments, init loads UserInfo
 * and builds the list, and selectDebtList sends a ten-row page request whose page number comes from
 * CustomerQianKuanAdapter. loadData shows the loading view only for page 1, while onRefresh resets
 * the adapter and calls selectDebtList directly. Replies tagged R.id.selectDebtList are passed to
 * the adapter's addDataSource on both success and failure.
 */
package com.lanvatec.ui.customer;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.customer.SelectDebtListBean;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.ui.fragment.BaseFragment;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.frame.ui.statelayout.StateLayout;
import com.lanvatec.ui.customer.adapter.CustomerQianKuanAdapter;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

public class FragmentQianKuan extends BaseFragment implements DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener, OptListener {
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;


    private List<SelectDebtListBean> info = new ArrayList<>();
    private CustomerQianKuanAdapter customerQianKuanAdapter ;

    private UserInfo userInfo;
    /**
     * Per instance; read from the fragment arguments that newInstance sets, so it survives
     * recreation.
     */
    private String customerId;
    public static FragmentQianKuan newInstance(String info) {
        FragmentQianKuan newFragment = new FragmentQianKuan();
        Bundle args = new Bundle();
        args.putString("customerId", info);
        newFragment.setArguments(args);
        return newFragment;
    }
    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void init() {
        // Must run before the first request, which reads the shop id from this UserInfo.
        userInfo = AppDroid.getInstance().getUserInfo();
        if (getArguments() != null) {
            customerId = getArguments().getString("customerId");
        }
        initView();
    }

    @Override
    public void loadData() {
        // When the adapter reports page 1, the full loading view is shown before the request;
        // later pages keep the current list visible.
        if (customerQianKuanAdapter.getPage() == 1) {
            stateLayout.showLoadingView();
        }
        selectDebtList();
    }
    private void selectDebtList() {
        // Reply routing depends on R.id.selectDebtList matching the case labels in onSuccess and
        // onFail. The page is read from the adapter and pageSize is fixed at 10.
        OkEntityListRequest<SelectDebtListBean> request = new OkEntityListRequest<>(R.id.selectDebtList, Constants.selectDebtList, SelectDebtListBean.class);
        request.addParams("customerId", customerId);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("page", customerQianKuanAdapter.getPage());
        request.addParams("pageSize", 10);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }
    @Override
    public int getLayoutResId() {

        return R.layout.fragment_qiankuan;
    }

    @Override
    public void onDataState(int dataState) {
        // Chooses the StateLayout view from the adapter's code: 4 content, 3 error, 2 empty, 1 no
        // network; any other code changes nothing.
        switch (dataState) {
            case 4:
                stateLayout.showContentView();
                break;
            case 3:
                stateLayout.showErrorView();
                break;
            case 2:
                stateLayout.showEmptyView();
                break;
            case 1:
                stateLayout.showNoNetworkView();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Calls selectDebtList instead of loadData, so a pull-to-refresh never shows the loading
        // view even after the reset; the swipe spinner covers that case.
        customerQianKuanAdapter.reset();
        selectDebtList();
    }

    @Override
    public void onLoadMore() {
        // Goes through loadData, which shows the loading view only if the adapter's page is still
        // 1.
        loadData();
    }


    @Override
    public void onOptClick(View v, Object position) {
        v.getId();
    }
    private void initView() {
        // The retry action goes through loadData, so a retry on page 1 shows the loading view
        // again.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }

            @Override
            public void loginClick() {

            }
        });
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        // Unlike the other list fragments, this adapter receives the fragment as a single listener
        // argument.
        customerQianKuanAdapter = new CustomerQianKuanAdapter(getActivity(), R.layout.fragment_qiankuan_item, pullLoadMoreRecyclerView, this);
        pullLoadMoreRecyclerView.setAdapterTwo(customerQianKuanAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);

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


    @Override
    protected void onSuccess(int what, InfoResult result) {
        switch (what) {
            case R.id.selectDebtList:
                // Ends a running refresh animation before the page is passed to the adapter; a
                // null view reference is skipped.
                if (null != swipeRefreshLayout && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                info = (List<SelectDebtListBean>) result.getT();
                // Appends the returned page; the cast relies on the request being built with
                // SelectDebtListBean.class.
                customerQianKuanAdapter.addDataSource(info, result);

                break;
        }
    }

    @Override
    protected void onFail(int what, InfoResult result) {
        switch (what) {
            case R.id.selectDebtList:
                if (null != swipeRefreshLayout && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // On failure the result's getT() value and the result are still passed to
                // addDataSource, so the adapter handles the error result; no toast is shown here.
                info = (List<SelectDebtListBean>) result.getT();
                customerQianKuanAdapter.addDataSource(info, result);

                break;

        }
    }
}

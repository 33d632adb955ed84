/*
 * Shows one customer's CustomerExpenseNumListBean records in a paged pull-to-refresh list, limited
 * to the logged-in user's shop. newInstance stores the customer id in the arguments. init reads
 * the current UserInfo and wires the list, and each loadData sends one page request whose page
 * number comes from the adapter. The reply comes back through onSuccess or onFail, tagged
 * R.id.customerExpenseNumList; both stop the refresh spinner, then either append the page to the
 * adapter or toast the error. Pull-to-refresh resets the adapter before loading, while load-more
 * just requests whatever page the adapter currently holds.
 */
package com.lanvatec.ui.customer;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.CustomerExpenseNumListBean;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.ui.fragment.BaseFragment;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.frame.ui.statelayout.StateLayout;
import com.lanvatec.ui.customer.adapter.CustomerJinDianListAdapter;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

public class FragmentJinDian extends BaseFragment implements DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener, OptListener {
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;


    private List<CustomerExpenseNumListBean> customerExpenseNumListBeans = new ArrayList<>();
    private CustomerJinDianListAdapter customerJinDianListAdapter;

    private UserInfo userInfo;
    /**
     * Per instance, read from the arguments bundle so it survives a restore.
     */
    private String customerId;
    /**
     * The customer id is stored in the arguments bundle set here.
     */
    public static FragmentJinDian newInstance(String info) {
        FragmentJinDian newFragment = new FragmentJinDian();
        Bundle args = new Bundle();
        args.putString("customerId", info);
        newFragment.setArguments(args);
        return newFragment;
    }
    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void init() {
        // Must be set before any loadData call, because the request reads the shop id from this
        // UserInfo.
        userInfo = AppDroid.getInstance().getUserInfo();
        if (getArguments() != null) {
            customerId = getArguments().getString("customerId");
        }
        initView();
    }

    @Override
    public void loadData() {
        customerProjectList();
    }
    private void customerProjectList() {
        // The R.id tag is what routes the reply to the matching case in onSuccess and onFail. Page
        // is read from the adapter when the request is built, so the adapter decides which page is
        // fetched; pageSize is fixed at 10.
        OkEntityListRequest<CustomerExpenseNumListBean> request = new OkEntityListRequest<>(R.id.customerExpenseNumList, Constants.customerExpenseNumList, CustomerExpenseNumListBean.class);
        request.addParams("customerId", customerId);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("page", customerJinDianListAdapter.getPage());
        request.addParams("pageSize", 10);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    private void initView() {
        // The state layout's retry action reloads without resetting the adapter, so it asks again
        // for the adapter's current page; loginClick does nothing.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }

            @Override
            public void loginClick() {

            }
        });
        // Hands the bound RecyclerView and SwipeRefreshLayout to the wrapper before the adapter,
        // which receives the wrapper, is created.
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        // This fragment is passed as both listener arguments of the adapter.
        customerJinDianListAdapter = new CustomerJinDianListAdapter(getActivity(), R.layout.item_customer_expense_num_list, pullLoadMoreRecyclerView, this,this);

        pullLoadMoreRecyclerView.setAdapterTwo(customerJinDianListAdapter);
        // Sends the wrapper's pull and load-more gestures to onRefresh and onLoadMore below.
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);

        // Tap and long-press handlers are attached but empty; the long-press one returns false, so
        // the press is not reported as handled.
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
    public int getLayoutResId() {

        return R.layout.fragment_jin_dian;
    }

    @Override
    public void onDataState(int dataState) {
        // Maps the state codes the adapter reports onto the StateLayout: 4 content, 3 error, 2
        // empty, 1 no network. Any other code leaves the current view as it is.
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
        // The reset comes first so that the request built in loadData picks up the page the reset
        // leaves in the adapter.
        customerJinDianListAdapter.reset();
        loadData();
    }

    @Override
    public void onLoadMore() {
        // No reset here, so the adapter's current page is requested and its rows are appended by
        // onSuccess.
        loadData();
    }

    @Override
    public void onOptClick(View v, Object position) {

    }

    @Override
    protected void onSuccess(int what, InfoResult result) {
        switch (what) {
            case R.id.customerExpenseNumList:
                // Only a running refresh animation is stopped, so a load-more reply leaves the
                // spinner alone.
                if (null != swipeRefreshLayout && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // The unchecked cast depends on the request having been built with
                // CustomerExpenseNumListBean.class. The adapter also receives the whole result
                // along with the list.
                customerExpenseNumListBeans = (List<CustomerExpenseNumListBean>) result.getT();
                customerJinDianListAdapter.addDataSource(customerExpenseNumListBeans, result);
                break;
        }
    }

    @Override
    protected void onFail(int what, InfoResult result) {
        switch (what) {
            case R.id.customerExpenseNumList:
                if (null != swipeRefreshLayout && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // On failure nothing is passed to the adapter, so its page state is left as it
                // was; only the result's description is toasted.
                showToast(result.getDesc());
                break;

        }
    }

}

/*
 * Lists the CustomerProjectList entries for one customer at the current user's shop, ten per page,
 * with pull-to-refresh and load-more. The customer id comes from the arguments set by
 * newInstance, and the shop id comes from the UserInfo loaded in init. Paging state lives in
 * CustomerProjectListAdapter: loadData asks it for the page number, onRefresh resets it first, and
 * onSuccess appends each returned page to it. Replies tagged R.id.customerProjectList are handled
 * in onSuccess or onFail, which both end a running refresh animation.
 */
package com.lanvatec.ui.customer;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.customer.CustomerProjectList;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.ui.fragment.BaseFragment;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.frame.ui.statelayout.StateLayout;
import com.lanvatec.ui.customer.adapter.CustomerProjectListAdapter;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

public class FragmentProject extends BaseFragment implements DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener, OptListener {
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;


    private List<CustomerProjectList> customerProjectListArrayList = new ArrayList<>();
    private CustomerProjectListAdapter customerProjectListAdapter;

    private UserInfo userInfo;
    /**
     * Held per instance and restored from the fragment arguments set by newInstance.
     */
    private String customerId;
    public static FragmentProject newInstance(String info) {
        FragmentProject newFragment = new FragmentProject();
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
        // Loaded before initView so the shop id is available when the first loadData builds its
        // request.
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
        // The request id R.id.customerProjectList must match the case labels in onSuccess and
        // onFail, or the reply is ignored there. The page number is taken from the adapter at
        // build time.
        OkEntityListRequest<CustomerProjectList> request = new OkEntityListRequest<>(R.id.customerProjectList, Constants.customerProjectList, CustomerProjectList.class);
        request.addParams("customerId", customerId);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("page", customerProjectListAdapter.getPage());
        request.addParams("pageSize", 10);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    private void initView() {
        // Retry from the state layout calls loadData directly, keeping the adapter's current page.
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
        // This fragment is passed as both listener arguments; the adapter also receives the
        // wrapper.
        customerProjectListAdapter = new CustomerProjectListAdapter(getActivity(), R.layout.fragment_customer_project_item, pullLoadMoreRecyclerView, this,this);
        pullLoadMoreRecyclerView.setAdapterTwo(customerProjectListAdapter);
        // Connects the wrapper's gestures to onRefresh and onLoadMore.
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);

        // Both item listeners are empty; the long-press one returns false and so does not mark the
        // press as handled.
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

        // The layout must contain views with the four ids bound above, since they are used in
        // initView.
        return R.layout.fragment_card;
    }

    @Override
    public void onDataState(int dataState) {
        // Converts the adapter's state code into a StateLayout view: 4 content, 3 error, 2 empty,
        // 1 no network; other values are ignored.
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
        // Reset precedes loadData so the new request uses the page value the reset leaves in the
        // adapter.
        customerProjectListAdapter.reset();
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Requests the adapter's current page without reset; the rows are added to the existing
        // list in onSuccess.
        loadData();
    }

    @Override
    public void onOptClick(View v, Object position) {

    }

    @Override
    protected void onSuccess(int what, InfoResult result) {
        switch (what) {
            case R.id.customerProjectList:
                // Stops the spinner only if a refresh is running, and skips this if the view
                // reference is null.
                if (null != swipeRefreshLayout && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // The cast to List<CustomerProjectList> holds because the request was built with
                // CustomerProjectList.class. The list and the full result both go to the adapter.
                customerProjectListArrayList = (List<CustomerProjectList>) result.getT();
                customerProjectListAdapter.addDataSource(customerProjectListArrayList, result);
                break;
        }
    }

    @Override
    protected void onFail(int what, InfoResult result) {
        switch (what) {
            case R.id.customerProjectList:
                if (null != swipeRefreshLayout && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // On failure the adapter is left untouched and the user sees only the result's
                // description as a toast.
                showToast(result.getDesc());
                break;

        }
    }

}

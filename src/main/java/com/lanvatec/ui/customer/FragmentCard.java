/*
 * Shows a paged list of one customer's projects with pull-to-refresh and load-more. init reads the
 * logged-in user and wires the views and adapter. loadData then sends a list request built from
 * the customer id, the user's shop id and the adapter's current page. The reply comes back
 * through onSuccess or onFail under the same id. The adapter receives each page and reports its
 * state back through onDataState, which switches the state layout between empty, no-network, error
 * and content views.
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

public class FragmentCard extends BaseFragment implements DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener, OptListener {
    /**
     * Per instance, read in init from the arguments that newInstance stores.
     */
    private String customerId;
    private UserInfo userInfo;
    private CustomerProjectListAdapter customerProjectListAdapter;
    /**
     * Holds only the most recent page returned by the server; onSuccess reassigns it for every
     * reply instead of accumulating pages.
     */
    private List<CustomerProjectList> customerProjectListArrayList = new ArrayList();
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;

    public FragmentCard() {
    }
    /**
     * Stores the id in the fragment arguments, so it survives recreation and init can read it
     * before loadData runs.
     */
    public static FragmentCard newInstance( String id) {
        FragmentCard fragmentCard = new FragmentCard();
        Bundle args = new Bundle();
        args.putString("customerId", id);
        fragmentCard.setArguments(args);
        return fragmentCard;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_card;
    }
    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }
    @Override
    public void init() {
        userInfo =AppDroid.getInstance().getUserInfo();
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
        // The first argument, R.id.customerProjectList, is the key that onSuccess and onFail
        // switch on to recognise this reply.
        OkEntityListRequest<CustomerProjectList> request = new OkEntityListRequest<>(R.id.customerProjectList, Constants.customerProjectList, CustomerProjectList.class);
        request.addParams("customerId", customerId);
        request.addParams("shopId", userInfo.getShopId());
        // The page number comes from the adapter, so initView must have created
        // customerProjectListAdapter before any request is built; with pageSize 10, page 2 asks
        // for items 11–20.
        request.addParams("page", customerProjectListAdapter.getPage());
        request.addParams("pageSize", 10);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }
    private void initView() {
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retrying from the state layout repeats the request for the adapter's current
                // page without resetting it.
                loadData();
            }
            @Override
            public void loginClick() {
            }
        });
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        // This fragment is passed twice, once as the data-state listener and once as the
        // option-click listener, which is how onDataState and onOptClick get called.
        customerProjectListAdapter=new CustomerProjectListAdapter(getActivity(),R.layout.fragment_customer_project_item,pullLoadMoreRecyclerView,this,this);
        pullLoadMoreRecyclerView.setAdapterTwo(customerProjectListAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);

        // Both click listeners are attached through the same ItemClickSupport helper on the inner
        // recycler view; the item-click body is empty, so tapping a row does nothing.
        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, final int position, View v) {
            }
        });

        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemLongClickListener(new ItemClickSupport.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClicked(RecyclerView recyclerView, int position, View v) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    @Override
    public void onOptClick(View v, Object item) {

    }
    @Override
    public void onRefresh() {
         // The adapter must be reset before loadData, because loadData reads the page from the
         // adapter; without the reset a refresh would fetch the next page instead of the first.
         customerProjectListAdapter.reset();
        loadData();
    }

    @Override
    public void onLoadMore() {
        // No reset here, so the request uses whatever page the adapter holds after its previous
        // page was added.
        loadData();
    }

    @Override
    protected void onSuccess(int what, InfoResult t) {
        switch (what) {
            case R.id.customerProjectList:
                customerProjectListArrayList = (List<CustomerProjectList>) t.getT();
                // The adapter receives both the list and the whole result, so it can work out
                // paging and state from the response.
                customerProjectListAdapter.addDataSource(customerProjectListArrayList,t);
                break;
        }
    }


    @Override
    protected void onFail(int what, InfoResult t) {
        switch (what) {
            case R.id.customerProjectList:
                // Stops the swipe spinner so a failed refresh doesn't keep spinning, and shows the
                // server's description as a toast.
                swipeRefreshLayout.setRefreshing(false);
                showToast(t.getDesc());
                break;
        }
    }
    @Override
    public void onDataState(int state) {
        // Values other than 1–4 leave the state layout as it is.
        switch (state) {
            case 2:
                stateLayout.showEmptyView();
                break;
            case 1:
                stateLayout.showNoNetworkView();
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

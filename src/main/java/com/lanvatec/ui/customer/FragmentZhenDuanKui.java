/*
 * Sets up a paged, pull-to-refresh list of ZhenDuanFanKui items for one customer and shop,
 * following the same request, spinner and state-view pattern as the record list in this package.
 * newInstance stores the customer and shop ids in the fragment arguments. initView creates the adapter
 * whose page number customerZhenDuanKuiList sends, and onSuccess or onFail stops the spinner and
 * passes the outcome on. onRefresh and onLoadMore both go through loadData. A tap on a row's tv2
 * view opens ZhengDuanDetailsActivity for that questionnaire.
 */
package com.lanvatec.ui.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.customer.ZhenDuanFanKui;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.ui.fragment.BaseFragment;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.frame.ui.statelayout.StateLayout;
import com.lanvatec.ui.customer.adapter.CustomerZhenDuanFanKuiAdapter;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

public class FragmentZhenDuanKui extends BaseFragment implements DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener, OptListener {

    /**
     * Both ids are passed to newInstance and kept in each instance's arguments. The shop id
     * comes from the caller, not from userInfo.
     */
    private String customerId;//顾客Id
    private String shopId = "";
    private List<ZhenDuanFanKui>            zhenDuanFanKuiList = new ArrayList<>();
    private CustomerZhenDuanFanKuiAdapter   customerZhenDuanFanKuiAdapter;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout       swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView     recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * approveStatus starts at 1 and is sent as the approveStatus request parameter.
     */
    private int approveStatus = 1, questionnaireId = 3;

    private UserInfo userInfo;

    /**
     * Creating the fragment through this method stores the ids in its arguments before any request reads them.
     */
    public static FragmentZhenDuanKui newInstance(String id, String id2) {
        FragmentZhenDuanKui fragment = new FragmentZhenDuanKui();
        Bundle args = new Bundle();
        args.putString("customerId", id);
        args.putString("shopId", id2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() { return R.layout.fragment_zhenduan_fankui;}

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void init() {
        // userInfo is fetched here, but requests take the shop id from newInstance instead.
        userInfo = AppDroid.getInstance().getUserInfo();
        Bundle args = getArguments();
        if (args != null) {
            customerId = args.getString("customerId");
            shopId = args.getString("shopId");
        }
        initView();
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
    public void loadData() {
        customerZhenDuanKuiList();
    }

    /**
     * 顾客诊断反馈列表
     */
    private void customerZhenDuanKuiList() {
        // R.id.customerZhenDuanKuiList tags the request so onSuccess and onFail can recognise its
        // response.
        OkEntityListRequest request = new OkEntityListRequest(R.id.customerZhenDuanKuiList, Constants.customerZhenDuanKuiList, ZhenDuanFanKui.class);
        request.addParams("customerId", customerId);
        request.addParams("shopId", shopId);
        // -1 sends an empty approveStatus
        if (approveStatus != -1) {
            request.addParams("approveStatus", approveStatus);
        } else {
            request.addParams("approveStatus", "");
        }
        // The page number comes from the adapter and the page size is fixed at 10.
        request.addParams("page", customerZhenDuanFanKuiAdapter.getPage());
        request.addParams("pageSize", 10);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    private void initView() {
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
        customerZhenDuanFanKuiAdapter = new CustomerZhenDuanFanKuiAdapter(getActivity(), R.layout.fragment_zhenduan_fankui_item, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(customerZhenDuanFanKuiAdapter);

        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
        // The item click handler does nothing, and the long-click handler returns false so long
        // presses are not consumed. Row actions arrive through onOptClick instead.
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
    public void onOptClick(View view, Object object) {
        // The object from the adapter is the row position. It is used to read that row's
        // questionnaire id and name from the adapter's data source.
        int position = (int) object;
        switch (view.getId()) {
            case R.id.tv2:
                Intent intent = new Intent(getActivity(), ZhengDuanDetailsActivity.class);
                // customerQuestionnaireId identifies the entry, and title carries the
                // questionnaire name to ZhengDuanDetailsActivity.
                intent.putExtra("customerQuestionnaireId", customerZhenDuanFanKuiAdapter.getDataSource().get(position).getCustomerQuestionnaireId());
                intent.putExtra("title", customerZhenDuanFanKuiAdapter.getDataSource().get(position).getQuestionnaireName());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resets the adapter's paging and then calls loadData.
        customerZhenDuanFanKuiAdapter.reset();
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    protected void onSuccess(int what, InfoResult t) {
        switch (what) {
            case R.id.customerZhenDuanKuiList:
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Unchecked cast that relies on ZhenDuanFanKui.class having been passed when the
                // request was built.
                zhenDuanFanKuiList = (List<ZhenDuanFanKui>) t.getT();
                customerZhenDuanFanKuiAdapter.addDataSource(zhenDuanFanKuiList, t);
                break;
        }
    }

    @Override
    protected void onFail(int what, InfoResult t) {
        switch (what) {
            case R.id.customerZhenDuanKuiList:
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                showToast(t.getDesc());
                break;
        }
    }

    @Override
    public void onDataState(int state) {
        // Same mapping as the record list: 4 shows content, 2 empty, 3 error and 1 no network.
        // Other values are ignored.
        switch (state) {
            case 4:
                stateLayout.showContentView();
                break;

            case 2:
                stateLayout.showEmptyView();
                break;
            case 3:
                stateLayout.showErrorView();
                break;

            case 1:
                stateLayout.showNoNetworkView();
                break;
        }
    }
}

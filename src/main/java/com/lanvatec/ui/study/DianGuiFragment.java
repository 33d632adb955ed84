/*
 * Shows a paged list of notices for the current user's shop, fetched ten at a time. init reads the
 * user info and builds the adapter. loadData, onRefresh and onLoadMore then all call
 * getNoticeList, which sends the shop id and the adapter's page. onSuccess or onFail handles the
 * reply only when its request code is R.id.notice_list. onDataState switches the StateLayout
 * between no-network, empty, error and content views. Tapping a row has no effect, because
 * onOptClick is empty.
 */
package com.lanvatec.ui.study;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.SelectShopInformListBean;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.ui.fragment.BaseFragment;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.frame.ui.statelayout.StateLayout;
import com.lanvatec.ui.study.adapter.NoticeListAdapter;
import com.lanvatec.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class DianGuiFragment extends BaseFragment implements DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener, OptListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    private UserInfo userInfo;
    private NoticeListAdapter noticeListAdapter;
    private List<SelectShopInformListBean> selectShopInformListBeans = new ArrayList<>();
    private static String courseLevel;

    public static DianGuiFragment newInstance() {
        return new DianGuiFragment();
    }

    public static DianGuiFragment newInstance(String courseLevel_) {
        courseLevel = courseLevel_;
        return new DianGuiFragment();
    }

    @Override
    public void init() {
        // userInfo must be set here before any request, since getNoticeList reads the shop id from
        // it, and initView must run first because the page comes from noticeListAdapter.
        userInfo = AppDroid.getInstance().getUserInfo();
        initView();
    }

    @Override
    public void loadData() {
        getNoticeList();
    }

    @Override
    public void onOptClick(View v, Object extra) {
    }

    @Override
    public void onRefresh() {
        // Resetting before the fetch means the request carries the page the adapter holds after
        // the reset.
        noticeListAdapter.reset();
        getNoticeList();
    }

    @Override
    public void onLoadMore() {
        // No reset here, so the request uses the adapter's current page.
        getNoticeList();
    }

    @Override
    public void onDataState(int state) {
        // Any state value other than 1 to 4 is ignored and the current view stays.
        switch (state) {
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
    protected void onSuccess(int requestCode, InfoResult success) {
        if (requestCode == R.id.notice_list) {
            // Only clears the spinner when a pull-to-refresh is showing it; the null check covers
            // a reply arriving while the bound view is null.
            if (null != swipeRefreshLayout && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            selectShopInformListBeans = (List<SelectShopInformListBean>) success.getT();
            // The list is passed to the adapter's addDataSource together with the full InfoResult
            // rather than being kept in this fragment.
            noticeListAdapter.addDataSource((List<SelectShopInformListBean>) success.getT(), success);
        }
    }

    @Override
    protected void onFail(int requestCode, InfoResult fail) {
        if (requestCode == R.id.notice_list) {
            if (null != swipeRefreshLayout && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // A failure clears the spinner and shows the reply's description without touching the
            // adapter's list.
            showToast(fail.getDesc());
        }
    }

    private void getNoticeList() {
        OkEntityListRequest<SelectShopInformListBean> request = new OkEntityListRequest<>(R.id.notice_list, Constants.notice_list,
                SelectShopInformListBean.class);
        // Notices are selected by the shop id of the user read in init, ten items per page.
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("page", noticeListAdapter.getPage());
        request.addParams("pageSize", 10);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    private void initView() {
        // The swipe layout gets the R.color.background color before the listeners and adapter are
        // set up.
        swipeRefreshLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.background));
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
        noticeListAdapter = new NoticeListAdapter(getActivity(), R.layout.item_notice, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(noticeListAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_diangui;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }
}

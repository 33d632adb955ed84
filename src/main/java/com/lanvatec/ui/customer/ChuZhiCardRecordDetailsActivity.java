/*
 * Shows a paged, pull-to-refresh list of SelectCommodityExpenseDetailListBean records for one
 * customer and shop, fetched from Constants.selectCommodityExpenseDetailList. init reads
 * customerId and shopId from the Intent, and initView then builds the adapter. The adapter must
 * exist before loadData, because each request asks it for the page number. Pull-down refresh
 * resets the adapter and reloads, while load-more requests the adapter's current page. Every
 * response returns through onSuccess or onFail, tagged with R.id.selectCommodityExpenseDetailList,
 * and the adapter reports the outcome back through onDataState to pick the StateLayout view.
 */
package com.lanvatec.ui.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvatec.R;
import com.lanvatec.bean.customer.SelectCommodityExpenseDetailListBean;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.frame.ui.statelayout.StateLayout;
import com.lanvatec.ui.customer.adapter.CustomerProjectChuZhiKaDetailsAdapter;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：储值卡记录明细
 */
public class ChuZhiCardRecordDetailsActivity extends BaseActivity implements OptListener,
        DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener {
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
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
     * Created in initView. loadData, onRefresh and both response handlers dereference it, so none
     * of them may run before initView.
     */
    private CustomerProjectChuZhiKaDetailsAdapter customerProjectChuZhiKaDetailsAdapter;
    /**
     * onSuccess replaces this with each page's list, so it holds only the latest page; the adapter
     * keeps the rows already shown.
     */
    private List<SelectCommodityExpenseDetailListBean> infos = new ArrayList<>();

    /**
     * Held per instance of this screen and set by init.
     * It becomes null when the Intent lacks the extra, since getStringExtra returns null in that
     * case.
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
        return R.layout.activity_chuzhicard_record_details;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void init() {
        // The extras are read before initView and any loadData, because the request copies these
        // fields in as parameters.
        customerId=getIntent().getStringExtra("customerId");
        shopId=getIntent().getStringExtra("shopId");
        initView();
        // Registered after initView has created the adapter; both the retry and the login button
        // of the StateLayout reload the list.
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
        return true;
    }

    /**
     * Single path for fetching a page; refresh, load-more and the StateLayout buttons all end up
     * here.
     */
    @Override
    public void loadData() {
        // 获取客户详细
        customerProjectDetailsList();
    }

    /**
     * The adapter's page decides which slice is fetched, with a fixed pageSize of 15 and orderType
     * sent as 4. The reply arrives later in onSuccess or onFail, tagged with
     * R.id.selectCommodityExpenseDetailList.
     */
    private void customerProjectDetailsList() {
        OkEntityListRequest<SelectCommodityExpenseDetailListBean> request = new OkEntityListRequest(R.id.selectCommodityExpenseDetailList,
                Constants.selectCommodityExpenseDetailList,
                SelectCommodityExpenseDetailListBean.class);
        request.addParams("customerId",customerId);
        request.addParams("orderType",4);
        request.addParams("shopId",shopId);
        request.addParams("page",customerProjectChuZhiKaDetailsAdapter.getPage());
        request.addParams("pageSize",15);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    @Override
    public void onOptClick(View v, Object data) {

    }

    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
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
        // The pull-load-more wrapper receives the RecyclerView and the SwipeRefreshLayout before
        // the adapter is attached to it.
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        //  构造适配器
        customerProjectChuZhiKaDetailsAdapter = new CustomerProjectChuZhiKaDetailsAdapter(this, R.layout.item_chuzhika_details, pullLoadMoreRecyclerView, this, this);
        // The adapter was given this activity as both OptListener and DataStateListener; that is
        // how onOptClick and onDataState get called.
        pullLoadMoreRecyclerView.setAdapterTwo(customerProjectChuZhiKaDetailsAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // 需要设置progress的颜色则使用该方法
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent,
                R.color.colorAccent,
                R.color.colorAccent);

        // The item click handler does nothing, and the long-click handler returns false so the
        // event is not consumed.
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
     * Resetting the adapter first means the request that follows reads the page number after the
     * reset, not the next page after those already loaded.
     */
    @Override
    public void onRefresh() {
        customerProjectChuZhiKaDetailsAdapter.reset();
        loadData();
    }

    /**
     * No reset here, so the request carries whatever page the adapter currently reports.
     */
    @Override
    public void onLoadMore() {
        // 客户详细
        loadData();
    }

    /**
     * Replies for other request ids are ignored. The refresh spinner is stopped first. The page
     * list from getT() and the whole InfoResult then go to addDataSource, which decides how the
     * page is merged and which data state to report.
     */
    @Override
    protected void onSuccess(int what, InfoResult t) {
        if (what == R.id.selectCommodityExpenseDetailList) {
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            infos = (List<SelectCommodityExpenseDetailListBean>) t.getT();
            customerProjectChuZhiKaDetailsAdapter.addDataSource(infos,t);
        }
    }

    /**
     * Stops the spinner as onSuccess does and shows the server's description as a toast; nothing
     * here tells the adapter about the failure.
     */
    @Override
    protected void onFail(int what, InfoResult t) {
        if (what == R.id.selectCommodityExpenseDetailList) {
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            showToast(t.getDesc());
        }
    }


    /**
     * Any value outside 1 to 4 leaves the StateLayout as it is.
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
}

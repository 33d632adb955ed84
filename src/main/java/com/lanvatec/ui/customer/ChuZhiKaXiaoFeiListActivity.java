/*
 * Shows the consumption records (SelectCustomerBalanceExpenseListBean) of one stored-value balance
 * in a paged pull-to-refresh list. It opens order details for a tapped row. init reads customerId,
 * shopId and the customerBalanceId passed in by the balance list, and initView builds the adapter
 * that getData asks for the page number. Replies return through onSuccess or onFail, tagged with
 * R.id.selectCustomerBalanceExpenseList, and the adapter reports load outcomes through onDataState
 * and row taps through onOptClick. onOptClick opens DingDanDetailsActivity only when the row's
 * order type label allows it.
 */
package com.lanvatec.ui.customer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.lanvatec.bean.SelectCustomerBalanceExpenseListBean;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.frame.ui.statelayout.StateLayout;
import com.lanvatec.ui.customer.adapter.CustomerChuZhiKaxiaofeiAdapter;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：储值卡消费列表
 */
public class ChuZhiKaXiaoFeiListActivity extends BaseActivity implements OptListener,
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
     * Created in initView. getData, onRefresh, onOptClick and the response handlers dereference
     * it, so none may run earlier.
     */
    private CustomerChuZhiKaxiaofeiAdapter customerChuZhiKaxiaofeiAdapter;
    /**
     * Reassigned on every successful reply, so it holds only the latest page.
     */
    private List<SelectCustomerBalanceExpenseListBean> infos = new ArrayList<>();

    /**
     * Filled from the Intent in init and null when the extra is absent. shopId is never sent by
     * getData.
     */
    private String customerId="";
    private String shopId="";
    /**
     * Identifies which balance's consumption is requested; getData sends it as the
     * customerBalanceId parameter.
     */
    private int customerBalanceId;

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
        // Reuses the balance list's layout; only the row layout item_chuzhika_xiaofei_list
        // differs.
        return R.layout.activity_chuzhika_list;
    }

    /**
     * Both lifecycle overrides only delegate to the superclass.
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
        customerId=getIntent().getStringExtra("customerId");
        shopId=getIntent().getStringExtra("shopId");
        // The default argument is the field's own value, which is 0 on a fresh instance, so a
        // missing extra sends customerBalanceId 0.
        customerBalanceId=getIntent().getIntExtra("customerBalanceId",customerBalanceId);
        initView();
        // Set after the adapter exists; both the retry and the login button reload through
        // getData.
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
     * Single path for every fetch, whether from refresh, load-more or the StateLayout buttons.
     */
    @Override
    public void loadData() {
        getData();
    }

    /**
     * The only bound click; it closes this screen through AppDroid.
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
     * The adapter passes the row position as an Integer, which indexes the rows loaded so far.
     * TextUtils.isEmpty guards the equals call, so rows with a null or empty label also do
     * nothing. For example, a row with a non-empty label other than the refund one sends its
     * orderId to DingDanDetailsActivity.
     */
    @Override
    public void onOptClick(View v, Object data) {
        int position=(Integer)data;
        String buyName = ((SelectCustomerBalanceExpenseListBean) customerChuZhiKaxiaofeiAdapter.getDataSource().get(position)).getOrderTypeLabel();
        // 退卡记录没有订单详情
        if (!TextUtils.isEmpty(buyName)&& !buyName.equals("退卡")){
            int orderId = ((SelectCustomerBalanceExpenseListBean) customerChuZhiKaxiaofeiAdapter.getDataSource().get(position)).getOrderId();
            Intent intent=new Intent(this, DingDanDetailsActivity.class);
            intent.putExtra("orderId",orderId);
            startActivity(intent);
        }

    }


    /**
     * Any value outside 1 to 4 leaves the StateLayout unchanged.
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
     * The reset runs first so the following request reads the page number after the reset.
     */
    @Override
    public void onRefresh() {
        customerChuZhiKaxiaofeiAdapter.reset();
        loadData();
    }

    /**
     * No reset here, so the request uses the adapter's current page.
     */
    @Override
    public void onLoadMore() {
        loadData();
    }

    /**
     * Replies tagged with other ids are ignored. After the spinner stops, the list from getT() and
     * the full InfoResult go to addDataSource, which merges the page and reports the resulting
     * data state.
     */
    @Override
    protected void onSuccess(int what, InfoResult t) {
        if (what == R.id.selectCustomerBalanceExpenseList) {
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            infos = (List<SelectCustomerBalanceExpenseListBean>) t.getT();
            customerChuZhiKaxiaofeiAdapter.addDataSource(infos, t);
        }
    }

    /**
     * Stops the spinner and shows the server's description; the adapter is not notified here.
     */
    @Override
    protected void onFail(int what, InfoResult t) {
        if (what == R.id.selectCustomerBalanceExpenseList) {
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
        // The wrapper gets the RecyclerView and SwipeRefreshLayout before the adapter is set on
        // it.
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        //  构造适配器
        customerChuZhiKaxiaofeiAdapter = new CustomerChuZhiKaxiaofeiAdapter(this, R.layout.item_chuzhika_xiaofei_list, pullLoadMoreRecyclerView, this, this);
        // The adapter was given this activity as both listeners, which is how onOptClick and
        // onDataState receive calls.
        pullLoadMoreRecyclerView.setAdapterTwo(customerChuZhiKaxiaofeiAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // 需要设置progress的颜色则使用该方法
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent,
                R.color.colorAccent,
                R.color.colorAccent);

        // Plain item clicks do nothing, so row navigation happens only through onOptClick. The
        // long-click handler returns false, leaving the event unconsumed.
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
     * Sends page, a fixed pageSize of 15, customerId and the customerBalanceId received from the
     * balance list. The reply arrives in onSuccess or onFail, tagged with
     * R.id.selectCustomerBalanceExpenseList.
     */
    private void getData() {
        OkEntityListRequest<SelectCustomerBalanceExpenseListBean> request = new OkEntityListRequest(R.id.selectCustomerBalanceExpenseList,
                Constants.selectCustomerBalanceExpenseList,
                SelectCustomerBalanceExpenseListBean.class);
        request.addParams("page",customerChuZhiKaxiaofeiAdapter.getPage());
        request.addParams("pageSize",15);
        request.addParams("customerId",customerId);
        request.addParams("customerBalanceId",customerBalanceId);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }
}

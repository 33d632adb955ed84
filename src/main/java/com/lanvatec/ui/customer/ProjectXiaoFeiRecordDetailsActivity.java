/*
 * Shows a paged list of the detail rows for one consumption record, with pull-to-refresh and
 * load-more. init reads the record, item and customer identifiers and a display name from the
 * intent, caches the user, and calls initView to build the list and adapter. loadData sends
 * customerExpenseId and the shop id with the adapter's page number. Results come back by R.id tag
 * and go to the adapter, which reports list state through onDataState. Rows have no actions:
 * onOptClick and the item click handlers do nothing.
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

import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.customer.SelectCommodityExpenseDetailListBean;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.frame.ui.statelayout.StateLayout;
import com.lanvatec.ui.customer.adapter.CustomerProjectXiaoFeiDetailsAdapter;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目消费记录详情
 */

public class ProjectXiaoFeiRecordDetailsActivity extends BaseActivity implements DataStateListener,
        PullLoadMoreRecyclerView.PullLoadMoreListener, OptListener {

    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Built in initView; loadData reads its page number, and onRefresh resets it.
     */
    private CustomerProjectXiaoFeiDetailsAdapter customerProjectXiaoFeiDetailsAdapter;
    /**
     * Replaced with each response's page before that page is handed to the adapter.
     */
    private List<SelectCommodityExpenseDetailListBean> infos = new ArrayList<>();
    private int orderType = -1;
    private String name = "";

    private UserInfo userInfo;
    /**
     * Read from the intent with a default of 0; it is the only record key loadData sends.
     */
    private int customerExpenseId;
    private int commodityId;//项目id
    private static String customerId;//客户id

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).
                titleBar(R.id.toolbar).
                keyboardEnable(true).
                navigationBarColor(R.color.statebar).
                statusBarColor(R.color.white).
                navigationBarDarkIcon(true).
                autoDarkModeEnable(true).
                fitsSystemWindows(true).init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_project_xiaofei_racord_details;
    }

    @Override
    public void init() {


        // The name is put before a fixed suffix in the toolbar title.
        name = getIntent().getStringExtra("name");
        customerExpenseId = getIntent().getIntExtra("customerExpenseId", 0);
        commodityId = getIntent().getIntExtra("commodityId", 0);
        customerId = getIntent().getStringExtra("customerId");
        tvTitle.setText(name + " " + "消费记录");

        // userInfo must be set before any loadData call, because that call reads the shop id from
        // it.
        userInfo = AppDroid.getInstance().getUserInfo();
        // initView has to run before the listener below and before any load, because it creates
        // the adapter that loadData reads.
        initView();

        // This registration comes after the one made inside initView on the same layout. Both
        // reload on retry, and this one also reloads from the login callback.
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

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }


    /**
     * Requests 10 rows per page; the page number comes from the adapter, so refresh must reset the
     * adapter first.
     */
    @Override
    public void loadData() {

        OkEntityListRequest request = new OkEntityListRequest(R.id.selectCommodityExpenseDetailList, Constants.selectCommodityExpenseDetailList,SelectCommodityExpenseDetailListBean.class);

        request.addParams("customerExpenseId",customerExpenseId);

        request.addParams("shopId", userInfo.getShopId());
        request.addParams("page", customerProjectXiaoFeiDetailsAdapter.getPage());
        request.addParams("pageSize", 10);

        request.setHeader(true);
        requestOkhttpEntityList(request);

    }

    @Override
    protected void onSuccess(int what, InfoResult t) {
        switch (what) {
            // Stops the refresh spinner if this load came from a pull, then gives the page to the
            // adapter.
            case R.id.selectCommodityExpenseDetailList:
                //列表
                if (swipeRefreshLayout != null) {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
                // The cast relies on the response having been parsed into
                // SelectCommodityExpenseDetailListBean items, the class given to the request.
                infos = (List<SelectCommodityExpenseDetailListBean>) t.getT();
                customerProjectXiaoFeiDetailsAdapter.addDataSource(infos, t);
                break;
        }

    }

    @Override
    protected void onFail(int what, InfoResult t) {
        switch (what) {
            // On failure only the spinner is stopped and the server message is shown; the rows
            // already shown are kept.
            case R.id.selectCommodityExpenseDetailList:
                //列表
                if (swipeRefreshLayout != null) {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
                showToast(t.getDesc());
                break;



        }

    }


    @Override
    public void onOptClick(View view, Object object) {

    }


    /**
     * Same mapping as the adapter's state codes elsewhere: 1 no network, 2 empty, 3 error, 4
     * content; other values change nothing.
     */
    @Override
    public void onDataState(int state) {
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


    /**
     * Only the back view is bound, so this switch has a single case.
     */
    @OnClick(R.id.linear_back)
    public void OnClick(View v) {
        switch (v.getId()) {

            case R.id.linear_back:
                finish();
                break;

        }

    }

    @Override
    public void onRefresh() {
        // The reset makes the next request ask for the adapter's starting page.
        customerProjectXiaoFeiDetailsAdapter.reset();
        loadData();

    }

    @Override
    public void onLoadMore() {
        // Loads the next page as tracked by the adapter, without resetting it.
        loadData();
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
        // The recycler and swipe layout must be attached to the pull-load view before the adapter
        // is set on it; this activity is passed as both listener arguments.
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        customerProjectXiaoFeiDetailsAdapter = new CustomerProjectXiaoFeiDetailsAdapter(this, R.layout.activity_project_xiaofei_details_item, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(customerProjectXiaoFeiDetailsAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);


        // The short-click handler is attached to the inner RecyclerView and does nothing with the
        // click.
        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {//短按
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {

            }
        });

        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemLongClickListener(new ItemClickSupport.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClicked(RecyclerView recyclerView, int position, View v) {

                // Returning false leaves the long press unconsumed, so other handlers can still
                // receive it.
                return false;
            }
        });
    }

}

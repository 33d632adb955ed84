/*
 * Shows a list of handwork records for the signed-in staff member on one day. The day comes from
 * the "dayTime" intent extra, and the month is derived from it. init turns that day into the
 * month, reads the user, and wires the adapter to the RecyclerView. loadData then sends one list
 * request keyed by R.id.projectHandworkList. The reply reaches onSuccess or onFail, which hand it
 * to the adapter, and the adapter reports back through onDataState so the StateLayout can switch
 * between loading, empty, error, no-network and content views.
 */
package com.lanvatec.ui.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.home.ProjectHandworkListBean;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.frame.ui.statelayout.StateLayout;
import com.lanvatec.ui.home.adapter.ZhiBiaoHandDetailsAdapter;
import com.lanvatec.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class ZhiBiaoShouGongDetailsActivity extends BaseActivity implements OptListener, DataStateListener {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Read in init and used by performanceOrderList, so the request needs init to have run first
     * or the shop and personnel lookups fail on null.
     */
    private UserInfo userInfo;
    /**
     * Stays "" when no day was passed, so the request then sends an empty month rather than a
     * derived one.
     */
    private String monthTime = "";
    private String dayTime = "";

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
        return R.layout.activity_new_customer3;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void init() {
        // This local shadows the field; it is copied into the field next, so a missing extra
        // leaves the field null rather than "".
        String dayTime = getIntent().getStringExtra("dayTime");
        this.dayTime = dayTime;
        // Only the first two dash-separated parts are kept, so a day such as "a-b-c" yields the
        // month "a-b".
        if (!TextUtils.isEmpty(dayTime)){
            String[] split = this.dayTime.split("-");
            monthTime = split[0]+"-"+split[1];
        }


        userInfo = AppDroid.getInstance().getUserInfo();
        // The adapter starts on the empty list and gets this activity as both its option-click and
        // data-state listener; onDataState is how its load outcome reaches the StateLayout.
        zhiBiaoHandDetailsAdapter = new ZhiBiaoHandDetailsAdapter(this, projectHandworkListBeans, R.layout.item_zhibiao_hand_item, this, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(zhiBiaoHandDetailsAdapter);

        // The retry action on the error or no-network view simply reruns the same request with the
        // same month and day.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }

            @Override
            public void loginClick() {
            }
        });
    }
    @Override
    public void loadData() {
        performanceOrderList();
    }

    private List<ProjectHandworkListBean> projectHandworkListBeans = new ArrayList<>();
    private void performanceOrderList() {
        // The loading view goes up before the request; only a later onDataState call from the
        // adapter replaces it.
        stateLayout.showLoadingView();
        OkEntityListRequest okRequest = new OkEntityListRequest(R.id.projectHandworkList, Constants.projectHandworkList, ProjectHandworkListBean.class);
        okRequest.addParams("shopId", userInfo.getShopId());
        okRequest.addParams("personnelId", userInfo.getPersonnelId());
        // Both the derived month and the full day are sent, so the server gets the same period at
        // two granularities.
        okRequest.addParams("monthTime", monthTime);
        okRequest.addParams("dayTime",dayTime);
        okRequest.setHeader(true);
        requestOkhttpEntityList(okRequest);
    }

    @OnClick({R.id.linear_back})
    public void OnClick(View view) {


        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            default:
                break;
        }
    }
    @Override
    public void onOptClick(View view, Object obj) {
    }

    private ZhiBiaoHandDetailsAdapter zhiBiaoHandDetailsAdapter;
    @Override
    protected void onSuccess(int what, InfoResult t) {
        switch (what) {
            case R.id.projectHandworkList:
                // The reply's list replaces the field, and the adapter also gets the whole result
                // so it can pick its data state from it.
                projectHandworkListBeans = (List<ProjectHandworkListBean>) t.getT();
                zhiBiaoHandDetailsAdapter.setDataSource2(projectHandworkListBeans, t);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onFail(int what, InfoResult t) {
        switch (what) {
            case R.id.projectHandworkList:
                projectHandworkListBeans = (List<ProjectHandworkListBean>) t.getT();
                // On failure the adapter gets a null list but still receives the result, which
                // lets it report an error or no-network state instead of content.
                zhiBiaoHandDetailsAdapter.setDataSource2(null, t);
                break;
            default:
                break;
        }
    }
    @Override
    public void onDataState(int flag) {
        // Flag 1 is no network, 2 is empty, 3 is error and 4 is content; any other value leaves
        // the current view showing.
        switch (flag) {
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
            default:
                break;
        }
    }
}

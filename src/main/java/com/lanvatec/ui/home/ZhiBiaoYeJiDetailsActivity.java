/*
 * Shows performance orders for the signed-in staff member, split across two stacked lists. init
 * reads the month and day from intent extras, reads the user, and attaches one adapter to each
 * RecyclerView. loadData sends a single list request keyed by R.id.performanceOrderList. onSuccess
 * then sorts each returned order into the top list when its target flag is 1, and into the bottom
 * list otherwise. When nothing lands in the bottom list, the divider, its header text and the
 * second list are all hidden; failures and data-state reports are ignored.
 */
package com.lanvatec.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.home.PerformanceOrderListBean;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.ui.home.adapter.ZhiBiaoYeJiDetailsAdapterButtom;
import com.lanvatec.ui.home.adapter.ZhiBiaoYeJiDetailsAdapterTop;
import com.lanvatec.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class ZhiBiaoYeJiDetailsActivity extends BaseActivity implements OptListener, DataStateListener {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler1)
    RecyclerView recycler1;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_buttom)
    TextView tvButtom;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    private UserInfo userInfo;
    /**
     * Holds the raw reply from the last successful request before it is split into infosTop and
     * infosButtom.
     */
    private List<PerformanceOrderListBean> infos = new ArrayList<>();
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
        return R.layout.activity_new_customer2;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields such as recycler1, recycler2 and tvButtom, which init and
        // onSuccess use directly.
        ButterKnife.bind(this);

    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void init() {
        // These extras replace the "" defaults; if the caller omits one, the field becomes null
        // and is sent as such.
        monthTime = getIntent().getStringExtra("monthTime");
        dayTime = getIntent().getStringExtra("dayTime");
        userInfo = AppDroid.getInstance().getUserInfo();
        // Each adapter is built on its own initially empty list and gets this activity as its
        // option-click listener.
        zhiBiaoYeJiDetailsAdapterTop = new ZhiBiaoYeJiDetailsAdapterTop(this, infosTop, R.layout.item_zhibiao_yeji_one, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler1.setLayoutManager(manager);
        recycler1.setAdapter(zhiBiaoYeJiDetailsAdapterTop);

        zhiBiaoYeJiDetailsAdapterButtom = new ZhiBiaoYeJiDetailsAdapterButtom(this, infosButtom, R.layout.item_zhibiao_yeji_two, this);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        recycler2.setLayoutManager(manager1);
        recycler2.setAdapter(zhiBiaoYeJiDetailsAdapterButtom);
    }

    @Override
    public void loadData() {
        performanceOrderList();
    }

    private void performanceOrderList() {
        OkEntityListRequest okRequest = new OkEntityListRequest(R.id.performanceOrderList, Constants.performanceOrderList, PerformanceOrderListBean.class);
        okRequest.addParams("shopId", userInfo.getShopId());
        okRequest.addParams("personnelId", userInfo.getPersonnelId());
        // The month extra is sent under the name "targetTime", not "monthTime".
        okRequest.addParams("targetTime", monthTime);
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

    private ZhiBiaoYeJiDetailsAdapterTop zhiBiaoYeJiDetailsAdapterTop;
    private ZhiBiaoYeJiDetailsAdapterButtom zhiBiaoYeJiDetailsAdapterButtom;
    /**
     * Top and bottom lists are filled only in onSuccess, by appending to them.
     */
    private List<PerformanceOrderListBean> infosTop = new ArrayList<>();
    private List<PerformanceOrderListBean> infosButtom = new ArrayList<>();
    @Override
    protected void onSuccess(int what, InfoResult t) {
        switch (what) {
            case R.id.performanceOrderList:
                infos = (List<PerformanceOrderListBean>) t.getT();
                // Orders are split on getIfTarget: with flags 1, 0 and 2, the first goes to the
                // top list and the other two to the bottom, because every value other than 1
                // counts as bottom.
                if (infos != null && infos.size() > 0) {
                    for (int i = 0; i < infos.size(); i++) {
                        if (infos.get(i).getIfTarget() == 1) {
                            infosTop.add(infos.get(i));
                        } else {
                            infosButtom.add(infos.get(i));
                        }
                    }
                }
                // The top adapter always gets its list, even when it is empty, while the bottom
                // section depends on the check below.
                zhiBiaoYeJiDetailsAdapterTop.setDataSource(infosTop);
                if (infosButtom != null && infosButtom.size() > 0) {
                    zhiBiaoYeJiDetailsAdapterButtom.setDataSource(infosButtom);
                } else {
                    // With no bottom orders, the divider view, the bottom header and recycler2 are
                    // all set to GONE, so only the top list takes up space.
                    view.setVisibility(View.GONE);
                    tvButtom.setVisibility(View.GONE);
                    recycler2.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onFail(int what, InfoResult t) {
    }
    @Override
    public void onDataState(int flag) {
    }
}

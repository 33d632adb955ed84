/*
 * Lists the shop's purchasable items and lets the user raise or lower a quantity on each row, then
 * sends the chosen rows back through the event bus. loadData fetches every item in one request,
 * and onSuccess puts the result into the adapter. The plus and minus taps on a row come back
 * through onOptClick, which changes that row's count and calls setState. setState turns the
 * confirm button on or off from the counts. On confirm, every row with a count above zero goes
 * into a MsgBean with flag 1010, and the screen closes.
 */
package com.lanvatec.ui.home;

import android.graphics.Color;
import android.os.Bundle;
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
import com.lanvatec.bean.home.CommodityListBean;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.model.MsgBean;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.ui.customer.adapter.SelectJiaGouProjectAdapter;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.EventConstants;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * DataStateListener and the pull-to-load callbacks do nothing here; OptListener is the route for
 * taps on a row's buttons.
 */
public class SelectJiaGouProjectActivity extends BaseActivity implements DataStateListener,
        PullLoadMoreRecyclerView.PullLoadMoreListener, OptListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.linear_add)
    LinearLayout linearAdd;

    @BindView(R.id.tv_sure)
    TextView tvSure;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.linear_back)
    LinearLayout linearBack;

    private SelectJiaGouProjectAdapter selectJiaGouProjectAdapter;
    /**
     * The adapter starts with this list, but onSuccess replaces it, and all later reads go through
     * the adapter's getDataSource.
     */
    private List<CommodityListBean> commodityListBeanList = new ArrayList<>();
    private UserInfo userInfo;

    private int commodityType = 5;

    private int indexProject = -1;
    private String commodityId = "";

    private String selectType = "customerNum";

    private String monthTime = "";

    private String openId;
    private String payCode;

    /**
     * Mirrors whether any row has a count above zero; only setState changes it, so confirm is
     * refused until a count first changes.
     */
    private boolean isClick = false;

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_jiagou_project;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void init() {
        // selectCommodityList reads getShopId from this, so it must be non-null before the list is
        // requested.
        userInfo = AppDroid.getInstance().getUserInfo();
        openId = super.getIntent().getStringExtra("openId");
        payCode = super.getIntent().getStringExtra("payCode");
        initView();

        Calendar instance = Calendar.getInstance();

        String year = "" + instance.get(Calendar.YEAR);
        // Calendar months start at zero, hence the +1; the month has no leading zero, so March
        // gives "3".
        String month = "" + (instance.get(Calendar.MONTH) + 1);

        monthTime = year + "-" + month;
    }

    @OnClick({R.id.linear_back, R.id.tv_sure})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.tv_sure:
                // isClick was set by the last setState, so this reflects the counts after the
                // latest plus or minus tap.
                if (isClick) {
                    List<CommodityListBean> jiaGouProjectBeans = new ArrayList<>();
                    // Only rows with a count above zero are gathered; the row beans themselves go
                    // into the message, each with its chosen count.
                    for (int i = 0; i < selectJiaGouProjectAdapter.getDataSource().size(); i++) {
                        if (selectJiaGouProjectAdapter.getDataSource().get(i).getCount() > 0) {
                            jiaGouProjectBeans.add(selectJiaGouProjectAdapter.getDataSource().get(i));
                        }
                    }
                    MsgBean msgBean =new MsgBean();
                    msgBean.setObject(jiaGouProjectBeans);
                    // Subscribers on the event bus tell this list apart from other MsgBeans by
                    // this flag value.
                    msgBean.setFlag(EventConstants.jiagou_project);
                    this.getEventBus().post(msgBean);
                    AppDroid.getInstance().finishActivity(this);
                } else {
                    showToast("请选择加购项目");
                }
                break;
        }
    }


    private void initView() {

        // Passing this as the listener sends each row's button taps to onOptClick.
        selectJiaGouProjectAdapter = new SelectJiaGouProjectAdapter(this, commodityListBeanList, R.layout.activity_select_jiagou_peoject_item, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(selectJiaGouProjectAdapter);
    }


    @Override
    public void onDataState(int flag) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void loadData() {
        selectCommodityList();
    }

    private void selectCommodityList() {
        // The R.id.selectCommodityList id is the what value that onSuccess and onFail switch on.
        OkEntityListRequest<CommodityListBean> request = new OkEntityListRequest<>(R.id.selectCommodityList, Constants.selectCommodityList, CommodityListBean.class);
        request.addParams("shopId", userInfo.getShopId());
        // Page 1 with a page size of 9999 asks for everything at once, which is why the paging
        // callbacks stay empty.
        request.addParams("page", 1);
        request.addParams("pageSize", 9999);
        request.addParams("commodityType", 2);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    /**
     * True only when some row has a count above zero and a jishiId that isEmpty does not reject.
     */
    private boolean isState() {  //有加购项目
        if (selectJiaGouProjectAdapter != null && selectJiaGouProjectAdapter.getDataSource() != null &&
                selectJiaGouProjectAdapter.getDataSource().size() > 0) {
            for (int i = 0; i < selectJiaGouProjectAdapter.getDataSource().size(); i++) {
                if (selectJiaGouProjectAdapter.getDataSource().get(i).getCount() > 0 &&
                        !isEmpty(selectJiaGouProjectAdapter.getDataSource().get(i).getJishiId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True as soon as any row has a count above zero; an empty or null source gives false.
     */
    private boolean isState2() {
        if (selectJiaGouProjectAdapter != null && selectJiaGouProjectAdapter.getDataSource() != null &&
                selectJiaGouProjectAdapter.getDataSource().size() > 0) {
            for (int i = 0; i < selectJiaGouProjectAdapter.getDataSource().size(); i++) {
                if (selectJiaGouProjectAdapter.getDataSource().get(i).getCount() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isEmpty(String str) {
        // The literal text "null" and a single space count as empty, but two spaces or a tab do
        // not.
        if (str == null || str.equals("") || str.equals("null") || str.equals(" ")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Rechecks the whole list on each call, so the button stays correct whichever row changed.
     */
    private void setState() {
        if (isState2()) {
            isClick = true;
            tvSure.setTextColor(Color.parseColor("#ffffff"));
            tvSure.setBackgroundColor(Color.parseColor("#C2242B"));
        } else {
            isClick = false;
            tvSure.setTextColor(Color.parseColor("#999999"));
            tvSure.setBackgroundColor(Color.parseColor("#F0F0F0"));
        }
    }

    @Override
    public void onOptClick(View view, Object data) {

        // data is the row position as a boxed Integer; any other type would make this cast throw.
        int position = (int) data;
        switch (view.getId()) {
            case R.id.tv_jian:
                int count = selectJiaGouProjectAdapter.getDataSource().get(position).getCount();
                // Counts never go below zero; a minus tap on a zero row returns without a redraw
                // or a state change.
                if (count == 0) {
                    return;
                } else {
                    // For example, a count of 2 becomes 1, is stored in the bean, the list is
                    // redrawn and setState runs.
                    count--;
                    selectJiaGouProjectAdapter.getDataSource().get(position).setCount(count);
                    selectJiaGouProjectAdapter.notifyDataSetChanged();
                    setState();
                }

                break;
            case R.id.tv_jia:
                count = selectJiaGouProjectAdapter.getDataSource().get(position).getCount();
                // Plus has no upper limit.
                count++;
                selectJiaGouProjectAdapter.getDataSource().get(position).setCount(count);

                selectJiaGouProjectAdapter.notifyDataSetChanged();
                setState();
                break;
        }
    }

    @Override
    protected void onSuccess(int what, InfoResult t) {
        switch (what) {
            case R.id.selectCommodityList:
                commodityListBeanList = (List<CommodityListBean>) t.getT();
                // The new beans replace the old ones, so earlier counts are lost; isClick is not
                // recomputed here.
                selectJiaGouProjectAdapter.setDataSource(commodityListBeanList);
                break;
        }
    }


    @Override
    protected void onFail(int what, InfoResult t) {
        switch (what) {
            case R.id.selectCommodityList:
            // Either request id shows the server's description as a toast.
            case R.id.selectCustomerInfo:
                showToast(t.getDesc());
                break;
        }
    }


    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
}

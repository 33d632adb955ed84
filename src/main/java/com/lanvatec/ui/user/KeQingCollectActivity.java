/*
 * Shows a paged list of customer remarks fetched with searchType "collect", and lets the user
 * toggle like and collect on each row or open its image full screen. init reads the logged-in user
 * and builds the list and image viewer; loadData and the pull-to-refresh callbacks send the list
 * request. onSuccess and onFail route each reply by its request id. A tap on like or collect
 * stores the row index and remark id in fields, sends the toggle request, and the reply handler
 * flips that row's flags locally instead of reloading.
 */
package com.lanvatec.ui.user;

import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import byc.imagewatcher.ImageWatcher;
import byc.imagewatcher.ImageWatcherHelper;

import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.SelectCustomerRemarkBean;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.okhttp.OkSimpleRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.frame.ui.statelayout.StateLayout;
import com.lanvatec.ui.customer.view.CustomDotIndexProvider;
import com.lanvatec.ui.customer.view.CustomLoadingUIProvider;
import com.lanvatec.ui.customer.view.GlideSimpleLoader;
import com.lanvatec.ui.customer.view.Utils;
import com.lanvatec.ui.study.adapter.CustomerNiceKeQingAdapter;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

public class KeQingCollectActivity extends BaseActivity implements
        DataStateListener,
        PullLoadMoreRecyclerView.PullLoadMoreListener,
        OptListener,
        ImageWatcher.OnPictureLongPressListener {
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
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Set in init; every request reads its shop id and personnel id, so requests must not run
     * before init.
     */
    private UserInfo userInfo;
    private CustomerNiceKeQingAdapter customerNiceKeQingAdapter;

    /**
     * Holds only the list from the most recent reply; each response overwrites it.
     */
    private List<SelectCustomerRemarkBean> info=new ArrayList<>();
    private ImageWatcherHelper iwHelper;
    /**
     * Written by onOptClick just before a like or collect request and sent with that request.
     */
    private int customerRemarkId;
    /**
     * Row index shared between onOptClick and the reply handlers; the reply looks the row up again
     * by the remark id of its request before updating it.
     */
    private int position;
    /**
     * Remark id of the like or collect request awaiting a reply, or null when none is pending.
     */
    private Integer pendingLikeId, pendingCollectId;
    /**
     * Returns the viewer built in init; null before init runs.
     */
    public ImageWatcherHelper getIwHelper() {
        return iwHelper;
    }

    public void setIwHelper(ImageWatcherHelper iwHelper) {
        this.iwHelper = iwHelper;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .navigationBarColor(R.color.statebar)
                .statusBarColor(R.color.white) .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_keqing_collect;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void init() {
        // Read before initView so the user data is available by the time any list request is sent.
        userInfo = AppDroid.getInstance().getUserInfo();
        initView();
        // The status bar height passed here offsets the full-screen viewer below the status bar;
        // long presses come back to the empty onPictureLongPress below.
        iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader())
                .setTranslucentStatus(Utils.calcStatusBarHeight(this))
                .setErrorImageRes(R.mipmap.error_picture)
                .setOnPictureLongPressListener(this)
                .setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                    @Override
                    public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int actionTag) {
                        // Logs every animation step of the viewer's open and close transitions.
                        Log.e("IW", "onStateChangeUpdate [" + position + "][" + uri + "][" + animatedValue + "][" + actionTag + "]");
                    }

                    @Override
                    public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int actionTag) {

                    }
                }).setIndexProvider(new CustomDotIndexProvider())
                .setLoadingUIProvider(new CustomLoadingUIProvider());
    }

    @Override
    public void loadData() {
        // The full-screen loading view appears only for the first page, so loading later pages
        // keeps the current rows visible.
        if(  customerNiceKeQingAdapter.getPage()==1){
            stateLayout.showLoadingView();
        }
        selectCustomerRemark();
    }


    @OnClick(R.id.linear_back)
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.linear_back:
                finish();
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object model) {
        // model carries different types per view: an Integer row index for like and collect, a
        // String image URL for the picture, so each cast must match the view id.
        switch (view.getId()) {
            case R.id.linear_dianzan:
                if (pendingLikeId != null) {
                    break;
                }
                position=(int)model;
                customerRemarkId=customerNiceKeQingAdapter.getDataSource().get(position).getCustomerRemarkId();
                pendingLikeId = customerRemarkId;
                // Sends the opposite of the current flag: ifLike 0 sends status 1, anything else
                // sends 0.
                if(customerNiceKeQingAdapter.getDataSource().get(position).getIfLike()==0){
                    likeCustomerTailRecord(1);
                }else  {
                    likeCustomerTailRecord(0);
                }
                break;
            case R.id.linear_shoucang:
                if (pendingCollectId != null) {
                    break;
                }
                position=(int)model;
                customerRemarkId=customerNiceKeQingAdapter.getDataSource().get(position).getCustomerRemarkId();
                pendingCollectId = customerRemarkId;
                if(customerNiceKeQingAdapter.getDataSource().get(position).getIfCollect()==0){
                    collectCustomerTailRecord(1);
                }else  {
                    collectCustomerTailRecord(0);
                }
                break;
            case R.id.simpleDraweeView:
                // Wraps the single URL in a one-item list and opens the viewer at index 0.
                Uri uri = Uri.parse((String) model);
                List<Uri> list = new ArrayList<>();
                list.add(uri);
                iwHelper.show(list, 0);
                break;
        }
    }
    private void initView() {
        // The retry action on the error or empty page reruns loadData with the adapter's current
        // page.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }
            @Override
            public void loginClick() {
            }
        });

        // The pull view is given the recycler and swipe layout before the adapter is attached to
        // it.
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        customerNiceKeQingAdapter = new CustomerNiceKeQingAdapter(this, R.layout.item_nice_keqing, pullLoadMoreRecyclerView,KeQingCollectActivity.this,this);
        pullLoadMoreRecyclerView.setAdapterTwo(customerNiceKeQingAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
            }
        });

        // Returning false leaves the long press unconsumed.
        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemLongClickListener(new ItemClickSupport.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClicked(RecyclerView recyclerView, int position, View v) {
                return false;
            }
        });
    }


    @Override
    public void onRefresh() {
        // Resetting the adapter first makes the request send the page number from the reset state.
        customerNiceKeQingAdapter.reset();
        selectCustomerRemark();
    }

    @Override
    public void onLoadMore() {
        // Goes through loadData so the page-1 check decides whether the loading view is shown.
        loadData();
    }

    @Override
    public void onPictureLongPress(ImageView v, Uri uri, int pos) {

    }


    @Override
    protected void onSuccess(int what, InfoResult t) {
        switch (what) {
            case R.id.selectCustomerRemark:
                hideProgress();
                // Stops the refresh spinner on every list reply, whether or not a pull triggered
                // it.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // The unchecked cast assumes getT holds the bean list; the whole result is passed
                // too so the adapter can read more than the rows.
                info =  (List<SelectCustomerRemarkBean>) t.getT();
                customerNiceKeQingAdapter.addDataSource(info, t);
                break;
            case R.id.likeCustomerRemark:
                position = customerNiceKeQingAdapter.indexOfRemark(pendingLikeId);
                pendingLikeId = null;
                if (position < 0) {
                    break;
                }
                // Updates the row locally: with ifLike 0 and likeNum 5 it becomes ifLike 1 and
                // likeNum 6; with ifLike 1 and likeNum 0 the count stays at 0 rather than going
                // negative.
                int likeStatus=customerNiceKeQingAdapter.getDataSource().get(position).getIfLike();
                int likeNum=customerNiceKeQingAdapter.getDataSource().get(position).getLikeNum();
                if(likeStatus==0){
                    customerNiceKeQingAdapter.getDataSource().get(position).setIfLike(1);
                    customerNiceKeQingAdapter.getDataSource().get(position).setLikeNum(likeNum+1);
                }else  {
                    customerNiceKeQingAdapter.getDataSource().get(position).setIfLike(0);
                    if (likeNum>0){
                        customerNiceKeQingAdapter.getDataSource().get(position).setLikeNum(likeNum-1);
                    }else {
                        customerNiceKeQingAdapter.getDataSource().get(position).setLikeNum(0);
                    }
                }
                // Redraws the whole list after a like change, while collect only redraws its one
                // row.
                customerNiceKeQingAdapter.notifyDataSetChanged();
                break;
            case R.id.collectCustomerRemark:
                position = customerNiceKeQingAdapter.indexOfRemark(pendingCollectId);
                pendingCollectId = null;
                if (position < 0) {
                    break;
                }
                // Collect only flips the flag; there is no count to adjust.
                if(customerNiceKeQingAdapter.getDataSource().get(position).getIfCollect()==0){
                    customerNiceKeQingAdapter.getDataSource().get(position).setIfCollect(1);
                }else  {
                    customerNiceKeQingAdapter.getDataSource().get(position).setIfCollect(0);
                }
                customerNiceKeQingAdapter.notifyItem(position);
                break;
        }
    }

    @Override
    protected void onFail(int what, InfoResult t) {
        switch (what) {
            case R.id.selectCustomerRemark:
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // A failed list reply is handed to the adapter the same way as a successful one.
                info = (List<SelectCustomerRemarkBean>) t.getT();
                customerNiceKeQingAdapter.addDataSource(info, t);
                break;
            case R.id.likeCustomerRemark:
                pendingLikeId = null;
                // A failed toggle leaves the local flags untouched and only shows the server's
                // description.
                showToast(t.getDesc());
                break;
            case R.id.collectCustomerRemark:
                pendingCollectId = null;
                showToast(t.getDesc());
                break;
        }
    }
    @Override
    public void onDataState(int viewId) {
        // Values outside 1 to 4 leave the state layout as it is.
        switch (viewId) {
            case 1://无网
                stateLayout.showNoNetworkView();
                break;
            case 2://空数据
                stateLayout.showEmptyView();
                break;
            case 3://数据加载错误
                stateLayout.showErrorView();
                break;
            case 4://服务器数据请求成功，并且返回数据正常
                stateLayout.showContentView();
                break;
        }
    }

    private void selectCustomerRemark() {
        // Tagged with R.id.selectCustomerRemark so the reply reaches that case in onSuccess or
        // onFail; pages are 10 rows.
        OkEntityListRequest<SelectCustomerRemarkBean> request = new OkEntityListRequest<>(R.id.selectCustomerRemark, Constants.selectCustomerRemark, SelectCustomerRemarkBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("shareType", 1);
        request.addParams("searchType", "collect");
        request.addParams("page", customerNiceKeQingAdapter.getPage());
        request.addParams("pageSize", 10);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    private void likeCustomerTailRecord(int status) {
        // approveStatus is 1 to like and 0 to unlike, as chosen in onOptClick; customerRemarkId
        // must have been set first.
        OkSimpleRequest request = new OkSimpleRequest<>(R.id.likeCustomerRemark, Constants.likeCustomerRemark);//点赞
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("customerRemarkId",customerRemarkId);
        request.addParams("approveStatus",status);
        request.setHeader(true);
        requestOkhttpSimple(request);

    }
    private void collectCustomerTailRecord(int status) {
        // Collect uses the same approveStatus key, 1 to collect and 0 to remove.
        OkSimpleRequest request = new OkSimpleRequest<>(R.id.collectCustomerRemark, Constants.collectCustomerRemark);//收藏
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("customerRemarkId",customerRemarkId);
        request.addParams("approveStatus",status);
        request.setHeader(true);
        requestOkhttpSimple(request);
    }
}

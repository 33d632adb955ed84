/*
 * Shows the record list for one mission with pull-to-refresh, paging and a full-screen image
 * viewer. init reads the mission id and current user, then wires the state layout, the paging
 * recycler view and the adapter. loadData and onRefresh both lead to customerTailRecordList, whose
 * request asks for the adapter's current page. onSuccess and onFail both hand the result to the
 * adapter, which reports back through onDataState to switch the StateLayout. Tapping a picture in
 * a row arrives in onOptClick and opens it in the viewer.
 */
package com.lanvatec.ui.task;

import android.net.Uri;
import android.os.Bundle;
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
import com.lanvatec.bean.SelectMissionRecordListBean;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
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
import com.lanvatec.ui.task.adapter.TaskRecordListAdapter;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailsActivity extends BaseActivity implements DataStateListener,
        PullLoadMoreRecyclerView.PullLoadMoreListener, OptListener, ImageWatcher.OnPictureLongPressListener {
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
     * Built in initView, so loadData, onRefresh and customerTailRecordList must not run before
     * init has called initView.
     */
    private TaskRecordListAdapter taskRecordListAdapter;
    /**
     * Holds only the most recent page returned by the server and is replaced on every response;
     * the adapter keeps the accumulated rows.
     */
    private List<SelectMissionRecordListBean> selectMissionRecordListBeans = new ArrayList<>();
    /**
     * Sent as the missionId parameter of every record request; if the intent carries no
     * "missionId" extra, it falls back to 1.
     */
    private int missionId;
    private UserInfo userInfo;
    /**
     * Built at the end of init and used by onOptClick, so a picture tap before init would find it
     * null.
     */
    private ImageWatcherHelper iwHelper;

    public ImageWatcherHelper getIwHelper() {
        return iwHelper;
    }

    public void setIwHelper(ImageWatcherHelper iwHelper) {
        this.iwHelper = iwHelper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .navigationBarColor(R.color.statebar)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true).init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_task_details;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void init() {
        // The user is read before any request is built, because customerTailRecordList takes
        // personnelId and shopId from this object.
        userInfo = AppDroid.getInstance().getUserInfo();
        missionId = getIntent().getIntExtra("missionId", 1);
        initView();
        // The loader, error image, long-press listener, state listener, index dots and loading UI
        // are all set on the one helper that onOptClick later shows images with.
        iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader())
                .setTranslucentStatus(Utils.calcStatusBarHeight(this))
                .setErrorImageRes(R.mipmap.error_picture).setOnPictureLongPressListener(this)
                .setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                    @Override
                    public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int actionTag) {
                        // Logs every animation step of the viewer with its position, uri, animated
                        // value and action tag.
                        Log.e("IW", "onStateChangeUpdate [" + position + "]"+ "[" + uri + "]" + "["
                                + animatedValue + "]" + "[" + actionTag + "]");
                    }

                    @Override
                    public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri,
                                               int actionTag) {
                    }
                })    // 状态发生改变时的回调
                .setIndexProvider(new CustomDotIndexProvider())
                .setLoadingUIProvider(new CustomLoadingUIProvider());
    }

    @Override
    public void loadData() {
        // The full-screen loading view appears only for the first page, so loading a later page
        // does not cover rows that are already shown.
        if (taskRecordListAdapter.getPage() == 1) {
            stateLayout.showLoadingView();
        }
        customerTailRecordList();
    }
    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        if (view.getId() == R.id.linear_back) {
            finish();
        }
    }
    @Override
    public void onOptClick(View view, Object object) {
        // Only taps on the row's picture view open the viewer; the adapter passes that picture's
        // address as a String, which the cast requires.
        if (view.getId()==R.id.simpleDraweeView) {
            // The viewer gets a one-element list starting at index 0, so it shows only the tapped
            // picture and has nothing to swipe to.
            Uri uri = Uri.parse((String) object);
            List<Uri> list = new ArrayList<>();
            list.add(uri);
            iwHelper.show(list, 0);
        }
    }
    @Override
    protected void onSuccess(int what, InfoResult t) {
        if (what == R.id.selectMissionRecordList) {
            // Stops the pull-to-refresh spinner whatever the outcome, so a refresh that ends in an
            // error does not spin forever.
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            selectMissionRecordListBeans = (List<SelectMissionRecordListBean>) t.getT();
            taskRecordListAdapter.addDataSource(selectMissionRecordListBeans, t);
        }
    }

    @Override
    protected void onFail(int what, InfoResult t) {
        if (what == R.id.selectMissionRecordList) {
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // Same path as onSuccess, so the adapter also sees the failed InfoResult and can
            // report a state through onDataState.
            selectMissionRecordListBeans = (List<SelectMissionRecordListBean>) t.getT();
            taskRecordListAdapter.addDataSource(selectMissionRecordListBeans, t);
        }
    }
    private void initView() {
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // The retry button on the no-network, empty or error view reloads with the
                // adapter's current page.
                loadData();
            }

            @Override
            public void loginClick() {
            }
        });
        // The recycler view and swipe layout are given to the paging wrapper before the adapter is
        // attached, because the adapter is built with that wrapper.
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        // This activity is passed twice, once as the DataStateListener that gets onDataState and
        // once as the OptListener that gets onOptClick.
        taskRecordListAdapter = new TaskRecordListAdapter(this, R.layout.item_task_details_list, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(taskRecordListAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);

        // 顶部刷新的样式
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemClickListener(
                new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {

                    }
                });
        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemLongClickListener(new ItemClickSupport.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClicked(final RecyclerView recyclerView, final int position, View v) {
                return false;
            }
        });
    }
    @Override
    public void onRefresh() {
        // Resets the adapter before the request because customerTailRecordList reads the page
        // number from the adapter.
        taskRecordListAdapter.reset();
        customerTailRecordList();
    }

    @Override
    public void onLoadMore() {
        // Loading more goes through loadData, so it shows the loading view only when the adapter's
        // page is 1.
        loadData();
    }

    @Override
    public void onDataState(int hasmore) {
        // 1 无网络, 2 无数据, 3 出错, 4 加载完成
        switch (hasmore) {
            // Any code other than 1 to 4 leaves the StateLayout as it is.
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
    //获取任务记录
    private void customerTailRecordList() {
        // The response is parsed as a list of SelectMissionRecordListBean and returned to
        // onSuccess or onFail under the selectMissionRecordList id.
        OkEntityListRequest request = new OkEntityListRequest<>(R.id.selectMissionRecordList, Constants.selectMissionRecordList, SelectMissionRecordListBean.class);
        request.addParams("missionId", missionId);
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("shopId", userInfo.getShopId());
        // The page comes from the adapter, and the page size is always 10.
        request.addParams("page", taskRecordListAdapter.getPage());
        request.addParams("pageSize", 10);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    @Override
    public void onPictureLongPress(ImageView v, Uri uri, int pos) {

    }
}

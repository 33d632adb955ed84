/*
 * Lists the follow-up records the signed-in staff member has collected, ten per page, filtered by
 * a shareType of 0, 1 or 2 chosen with three tabs. Tab clicks, pull-to-refresh, load-more and the
 * state layout's retry all end in customerTailRecordList, whose reply is handed to the adapter in
 * onSuccess or onFail. The adapter then reports the list state back through onDataState, which
 * switches the StateLayout. Like and collect buttons inside items arrive at onOptClick, which
 * sends a toggle request, blocks further taps of that kind through pendingLikeId or
 * pendingCollectId, and on success flips the record's local flag after finding it again by id.
 * Tapping an item image opens it in a full-screen image watcher.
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import byc.imagewatcher.ImageWatcher;
import byc.imagewatcher.ImageWatcherHelper;

import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.customer.CustomerTailRecord;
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
import com.lanvatec.ui.study.adapter.CustomerNiceGenJinAdapter;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

public class KeGenJinCollectActivity extends BaseActivity implements DataStateListener
        , PullLoadMoreRecyclerView.PullLoadMoreListener
        , OptListener
        , ImageWatcher.OnPictureLongPressListener {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;

    /**
     * Created in initView; it holds the page number and the loaded records that the request and
     * reply handlers read.
     */
    private CustomerNiceGenJinAdapter customerNiceGenJinAdapter;
    /**
     * Holds the most recent page only; each list reply overwrites it before it is passed to the
     * adapter.
     */
    private List<CustomerTailRecord> info = new ArrayList<>();
    private UserInfo userInfo;
    private ImageWatcherHelper iwHelper;//图片预览

    /**
     * Scratch index shared by onOptClick and the reply handlers; replies recompute it from the
     * pending id rather than trusting the value set at click time.
     */
    private int position;
    /**
     * Set in onOptClick right before likeCustomerTailRecord or collectCustomerTailRecord, which
     * read it to build their request.
     */
    private int customerTailRecordId;
    /**
     * Null means no request of that kind is outstanding. Keeping the id rather than the position
     * lets the reply find the record even if the list was reloaded in between.
     */
    private Integer pendingLikeId, pendingCollectId;//等待回复的点赞、收藏记录id

    /**
     * 0, 1 or 2 for tv_1, tv_2 and tv_3; it starts at 0, so tapping tv_1 before any other tab does
     * nothing.
     */
    private int shareType = 0;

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
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_genjin_collect;
    }

    @Override
    public void init() {
        // Must be read before any request is built, because every request sends this user's
        // personnelId.
        userInfo = AppDroid.getInstance().getUserInfo();
        // initView creates the adapter, which loadData needs for its page check, so it runs before
        // any list request.
        initView();
        // The viewer is offset by the status bar height so full-screen images sit under the
        // translucent bar. Its errors, long presses and state changes are routed to the handlers
        // set here.
        iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader())
                .setTranslucentStatus(Utils.calcStatusBarHeight(this))
                .setErrorImageRes(R.mipmap.error_picture) //图片加载失败的时候显示的图片。
                .setOnPictureLongPressListener(this)//长按相应的接口。
                .setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                    @Override
                    public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int actionTag) {
                    }

                    @Override
                    public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int actionTag) {
                        Log.e("IW", "onStateChangeUpdate [" + position + "]" + "[" + uri + "]" + "[" + animatedValue + "]" + "[" + actionTag + "]");
                    }
                })
                .setIndexProvider(new CustomDotIndexProvider())
                .setLoadingUIProvider(new CustomLoadingUIProvider());
    }

    @Override
    public void loadData() {
        // The full-screen loading view is shown only for the first page, so loading more pages
        // does not hide rows already on screen.
        if (customerNiceGenJinAdapter.getPage() == 1) {
            stateLayout.showLoadingView();
        }
        customerTailRecordList();
    }

    @OnClick({R.id.linear_back, R.id.tv_1, R.id.tv_2, R.id.tv_3})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.tv_1:
                // Re-tapping the selected tab returns early, which avoids a needless reload and
                // spinner.
                if (shareType == 0) {
                    return;
                } else {
                    shareType = 0;
                    tv1.setBackgroundResource(R.drawable.shape92);
                    tv1.setTextColor(ContextCompat.getColor(this, R.color.color8));
                    tv2.setBackgroundResource(R.drawable.shape93);
                    tv2.setTextColor(ContextCompat.getColor(this, R.color.color9));
                    tv3.setBackgroundResource(R.drawable.shape93);
                    tv3.setTextColor(ContextCompat.getColor(this, R.color.color9));

                    // The adapter is reset before the request because customerTailRecordList reads
                    // the page number from the adapter. The spinner shown here is hidden in both
                    // list-reply branches.
                    showProgress("正在请求...");
                    customerNiceGenJinAdapter.reset();
                    customerTailRecordList();
                }
                break;
            case R.id.tv_2:
                if (shareType == 1) {
                    return;
                } else {
                    shareType = 1;
                    tv1.setBackgroundResource(R.drawable.shape93);
                    tv1.setTextColor(ContextCompat.getColor(this, R.color.color9));
                    tv2.setBackgroundResource(R.drawable.shape92);
                    tv2.setTextColor(ContextCompat.getColor(this, R.color.color8));
                    tv3.setBackgroundResource(R.drawable.shape93);
                    tv3.setTextColor(ContextCompat.getColor(this, R.color.color9));

                    showProgress("正在请求...");
                    customerNiceGenJinAdapter.reset();
                    customerTailRecordList();
                }
                break;
            case R.id.tv_3:
                if (shareType == 2) {
                    return;
                } else {
                    shareType = 2;
                    tv1.setBackgroundResource(R.drawable.shape93);
                    tv1.setTextColor(ContextCompat.getColor(this, R.color.color9));
                    tv2.setBackgroundResource(R.drawable.shape93);
                    tv2.setTextColor(ContextCompat.getColor(this, R.color.color9));
                    tv3.setBackgroundResource(R.drawable.shape92);
                    tv3.setTextColor(ContextCompat.getColor(this, R.color.color8));

                    showProgress("正在请求...");
                    customerNiceGenJinAdapter.reset();
                    customerTailRecordList();
                }
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.linear_dianzan://点赞
                // A second like tap is ignored while the first is unanswered, so two opposite
                // toggles cannot both be in flight for the same record.
                if (pendingLikeId != null) {
                    break;
                }
                // For the like and collect buttons the adapter passes the item's position as the
                // object.
                position = (int) object;
                customerTailRecordId = customerNiceGenJinAdapter.getDataSource().get(position).getId();
                pendingLikeId = customerTailRecordId;

                // The request asks for the opposite of the current flag: ifLike 0 sends 1 (like),
                // any other value sends 0 (unlike). The local flag is changed only when the reply
                // succeeds.
                if (customerNiceGenJinAdapter.getDataSource().get(position).getIfLike() == 0) {//未点赞
                    //点赞
                    likeCustomerTailRecord(1);
                } else {
                    //取消点赞
                    likeCustomerTailRecord(0);
                }
                break;
            case R.id.linear_shoucang://收藏
                if (pendingCollectId != null) {
                    break;
                }
                position = (int) object;
                customerTailRecordId = customerNiceGenJinAdapter.getDataSource().get(position).getId();
                pendingCollectId = customerTailRecordId;
                if (customerNiceGenJinAdapter.getDataSource().get(position).getIfCollect() == 0) {//未收藏
                    collectCustomerTailRecord(1);
                } else {
                    collectCustomerTailRecord(0);
                }
                break;
            case R.id.simpleDraweeView://图片
                // For images the object is a path string, appended to the picture base address to
                // build the URI.
                String tag = (String) object;
                Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE+tag);

                List<Uri> uris = new ArrayList<>();
                uris.add(uri);
                // The viewer gets a one-element list and opens at index 0, so only the tapped
                // image can be browsed.
                iwHelper.show(uris, 0);
                break;
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initView() {
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retrying from the error or no-network view reloads with the adapter's current
                // page.
                loadData();
            }

            @Override
            public void loginClick() {

            }
        });
        /** 初始化Recycler */
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        // The activity is passed twice so the adapter can call back into it through the listener
        // interfaces it implements, such as onOptClick and onDataState.
        customerNiceGenJinAdapter = new CustomerNiceGenJinAdapter(this, R.layout.item_nice_genjin, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(customerNiceGenJinAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
        // Both item listeners are no-ops; the long-click one returns false, so the long press is
        // not consumed.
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
    public void onRefresh() {
        // Pull-to-refresh resets the adapter before requesting, and the refresh indicator is
        // stopped in the list-reply handlers.
        customerNiceGenJinAdapter.reset();
        customerTailRecordList();
    }

    @Override
    public void onLoadMore() {
        // Load-more goes through loadData, which skips the loading view on pages after the first.
        loadData();
    }


    @Override
    protected void onSuccess(int what, InfoResult t) {
        switch (what) {
            case R.id.customerTailRecordList2://列出收藏的客户跟进记录
                // hideProgress covers the spinner from a tab switch, and the refresh indicator is
                // stopped only if it is showing.
                hideProgress();
                if (swipeRefreshLayout != null) {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
                info = (List<CustomerTailRecord>) t.getT();
                // The whole result is passed along with the list, so the adapter can decide on
                // paging and on the state it reports to onDataState.
                customerNiceGenJinAdapter.addDataSource(info, t);
                break;
            case R.id.likeCustomerTailRecord://点赞
                // The record is found by the remembered id. The pending id is cleared before the
                // bail-out so a record that is no longer listed does not block later taps.
                position = customerNiceGenJinAdapter.indexOfRecord(pendingLikeId);
                pendingLikeId = null;
                if (position < 0) {
                    break;
                }
                int ifLike = customerNiceGenJinAdapter.getDataSource().get(position).getIfLike();
                int likeNum = customerNiceGenJinAdapter.getDataSource().get(position).getLikeNum();
                // For example ifLike 0 with likeNum 4 becomes ifLike 1 with likeNum 5. ifLike 1
                // with likeNum 0 becomes ifLike 0 and stays at 0 rather than -1.
                if (ifLike == 0) {//未点赞过，数量+1
                    customerNiceGenJinAdapter.getDataSource().get(position).setIfLike(1);
                    likeNum = likeNum + 1;
                } else {//点赞过，数量-1
                    customerNiceGenJinAdapter.getDataSource().get(position).setIfLike(0);
                    if (likeNum >0){
                        likeNum = likeNum - 1;
                    } else {
                        likeNum = 0;
                    }
                }
                customerNiceGenJinAdapter.getDataSource().get(position).setLikeNum(likeNum);
                // Only the changed row is redrawn here, whereas the collect reply below redraws
                // the whole list.
                customerNiceGenJinAdapter.notifyItem(position);
                break;
            case R.id.collectCustomerTailRecord://收藏
                position = customerNiceGenJinAdapter.indexOfRecord(pendingCollectId);
                pendingCollectId = null;
                if (position < 0) {
                    break;
                }
                // Only the flag is toggled; no collect count is kept locally.
                if (customerNiceGenJinAdapter.getDataSource().get(position).getIfCollect() == 0) {//未收藏过
                    customerNiceGenJinAdapter.getDataSource().get(position).setIfCollect(1);
                } else {
                    customerNiceGenJinAdapter.getDataSource().get(position).setIfCollect(0);
                }
                customerNiceGenJinAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onFail(int what, InfoResult t) {
        switch (what) {
            case R.id.customerTailRecordList2:
                // The failure reply is treated like a success: the spinners are stopped and the
                // result goes to the adapter, which can then report an error or empty state.
                hideProgress();
                if (swipeRefreshLayout != null) {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
                info = (List<CustomerTailRecord>) t.getT();
                customerNiceGenJinAdapter.addDataSource(info, t);
                break;
            case R.id.likeCustomerTailRecord:
                // Clearing the pending id releases the tap guard. The record's flags are left
                // unchanged, so the item keeps showing its previous state.
                pendingLikeId = null;
                showToast(t.getDesc());
                break;
            case R.id.collectCustomerTailRecord:
                pendingCollectId = null;
                showToast(t.getDesc());
                break;
        }
    }

    @Override
    public void onDataState(int flag) {
        // Maps adapter state codes to views: 1 no network, 2 empty, 3 error, 4 content. Any other
        // value leaves the view unchanged.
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
        }
    }

    /**
     * 列出收藏的客户跟进记录
     */
    private void customerTailRecordList() {
        // The page number comes from the adapter, so callers reset the adapter first when they
        // want the first page. The page size is fixed at 10.
        OkEntityListRequest request = new OkEntityListRequest<CustomerTailRecord>(R.id.customerTailRecordList2, Constants.customerTailRecordList, CustomerTailRecord.class);
        request.addParams("shareType", shareType);//分享权限
        request.addParams("personnelId", userInfo.getPersonnelId());//员工Id
        request.addParams("searchType", "collect");//查询方式，收藏查询传递 collect
        request.addParams("page", customerNiceGenJinAdapter.getPage());//页码
        request.addParams("pageSize", 10);//每页多少条
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    /**
     * 点赞
     */
    private void likeCustomerTailRecord(int approveStatus) {
        // customerTailRecordId is read from the field, so this must run after onOptClick has set
        // it.
        OkSimpleRequest request = new OkSimpleRequest<>(R.id.likeCustomerTailRecord, Constants.likeCustomerTailRecord);
        request.addParams("personnelId", userInfo.getPersonnelId());//员工Id
        request.addParams("customerTailRecordId", customerTailRecordId);//客户跟进记录Id
        request.addParams("approveStatus", approveStatus);//1点赞 0取消点赞
        request.setHeader(true);
        requestOkhttpSimple(request);
    }

    /**
     * 收藏/取消收藏客户跟进记录
     */
    private void collectCustomerTailRecord(int approveStatus) {
        OkSimpleRequest request = new OkSimpleRequest<>(R.id.collectCustomerTailRecord, Constants.collectCustomerTailRecord);
        // Unlike the like request, the collect request also sends the user's shopId.
        request.addParams("shopId", userInfo.getShopId());//商铺Id
        request.addParams("personnelId", userInfo.getPersonnelId());//员工Id
        request.addParams("customerTailRecordId", customerTailRecordId);//客户跟进记录Id
        request.addParams("approveStatus", approveStatus);
        request.setHeader(true);
        requestOkhttpSimple(request);
    }

    @Override
    public void onPictureLongPress(ImageView v, Uri uri, int pos) {
    }

    @Override
    public boolean isSupportSwipeBack() {
        //是否支持右滑动返回上个页面
        return false;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

}

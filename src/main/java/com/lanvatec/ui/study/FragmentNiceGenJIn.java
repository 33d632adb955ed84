/*
 * Shows a paged list of customer tail records under three filter tabs, with like and collect
 * toggles on each row and a full-screen picture viewer. init reads the logged-in user and builds
 * the adapter through initView. After that, loadData, pull-to-refresh, load-more and tab taps all
 * end in customerTailRecordList, which sends the current shareType and the adapter's page. Replies
 * come back through onSuccess and onFail, keyed by request id, and the adapter reports list state
 * through onDataState to switch the StateLayout. Like and collect taps store the record id, and
 * the matching reply finds that row again by it to update it locally.
 */
package com.lanvatec.ui.study;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.lanvatec.frame.ui.fragment.BaseFragment;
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

public class FragmentNiceGenJIn extends BaseFragment implements DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener, OptListener, ImageWatcher.OnPictureLongPressListener {


    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Created in initView and null before it; it holds the page counter and row data that every
     * request and reply reads, so init must run before loadData or any click.
     */
    private CustomerNiceGenJinAdapter customerNiceGenJinAdapter;
    private UserInfo userInfo;
    /**
     * Holds only the last page of records handed to the adapter; each list reply replaces it
     * rather than adding to it.
     */
    private List<CustomerTailRecord> info = new ArrayList<>();
    /**
     * Id of the record from the last like or collect tap, sent as customerTailRecordId by
     * likeCustomerTailRecord and collectCustomerTailRecord.
     */
    private int customerTailRecordId;
    /**
     * Row index of the last like or collect tap; onSuccess sets it again to the row of the record
     * whose reply arrived.
     */
    private int position;
    /**
     * Record id of the like or collect request awaiting a reply, or null when none is pending.
     */
    private Integer pendingLikeId, pendingCollectId;
    /**
     * Selected tab: 0 for tv_1, 1 for tv_2, 2 for tv_3. It is sent as the shareType parameter, and
     * OnClick compares against it to ignore taps on the tab already selected.
     */
    private int shareType = 0;
    /**
     * Built at the end of init; onOptClick uses it to show a tapped picture full screen.
     */
    private ImageWatcherHelper iwHelper;

    public ImageWatcherHelper getIwHelper() {
        return iwHelper;
    }

    public void setIwHelper(ImageWatcherHelper iwHelper) {
        this.iwHelper = iwHelper;
    }

    public static FragmentNiceGenJIn newInstance() {
        FragmentNiceGenJIn fragmentNiceGenJIn = new FragmentNiceGenJIn();
        return fragmentNiceGenJIn;
    }

    @Override
    public void init() {
        // Read first because every request reads personnelId, and the like and collect requests
        // also read shopId, from this object.
        userInfo = AppDroid.getInstance().getUserInfo();
        initView();
        // Configures the viewer with Glide loading, an offset for the status bar height, an error
        // image, this fragment as the long-press listener, and custom dot index and loading views.
        iwHelper = ImageWatcherHelper.with(getActivity(), new GlideSimpleLoader())
                .setTranslucentStatus(Utils.calcStatusBarHeight(getActivity()))
                .setErrorImageRes(R.mipmap.error_picture)
                .setOnPictureLongPressListener(this)
                .setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                    @Override
                    public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked,
                                                    int position, Uri uri, float animatedValue, int actionTag) {
                        // Logs every animation step with the picture position, its uri, the
                        // animated fraction and the action tag.
                        Log.e("IW", "onStateChangeUpdate [" + position + "][" + uri + "][" + animatedValue + "][" + actionTag + "]");
                    }

                    @Override
                    public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int actionTag) {

                    }
                })
                .setIndexProvider(new CustomDotIndexProvider())
                .setLoadingUIProvider(new CustomLoadingUIProvider());
    }

    @Override
    public void loadData() {
        // Only the first page replaces the screen with the loading view; later pages, reached
        // through onLoadMore, load while the current list stays visible.
        if (customerNiceGenJinAdapter.getPage() == 1) {
            stateLayout.showLoadingView();
        }
        customerTailRecordList();
    }

    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_3})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_1:
                // Tapping the tab already selected returns at once, so the same list is not
                // requested again.
                if (shareType == 0) {
                    return;
                }
                shareType = 0;
                // The selected tab gets shape92 with color8 and the other two get shape93 with
                // color9; each case repeats this pattern for its own tab.
                tv1.setBackgroundResource(R.drawable.shape92);
                tv1.setTextColor(ContextCompat.getColor(getActivity(), R.color.color8));
                tv2.setBackgroundResource(R.drawable.shape93);
                tv2.setTextColor(ContextCompat.getColor(getActivity(), R.color.color9));
                tv3.setBackgroundResource(R.drawable.shape93);
                tv3.setTextColor(ContextCompat.getColor(getActivity(), R.color.color9));
                showProgress("\u6b63\u5728\u8bf7\u6c42...");
                // reset must run before the request, because customerTailRecordList reads the
                // adapter's page, and the new tab should not continue the previous tab's paging.
                customerNiceGenJinAdapter.reset();
                customerTailRecordList();
                break;
            case R.id.tv_2:
                if (shareType == 1) {
                    return;
                }
                shareType = 1;
                tv1.setBackgroundResource(R.drawable.shape93);
                tv1.setTextColor(ContextCompat.getColor(getActivity(), R.color.color9));
                tv2.setBackgroundResource(R.drawable.shape92);
                tv2.setTextColor(ContextCompat.getColor(getActivity(), R.color.color8));
                tv3.setBackgroundResource(R.drawable.shape93);
                tv3.setTextColor(ContextCompat.getColor(getActivity(), R.color.color9));
                showProgress("\u6b63\u5728\u8bf7\u6c42...");
                customerNiceGenJinAdapter.reset();
                customerTailRecordList();
                break;
            case R.id.tv_3:
                if (shareType == 2) {
                    return;
                }
                shareType = 2;
                tv1.setBackgroundResource(R.drawable.shape93);
                tv1.setTextColor(ContextCompat.getColor(getActivity(), R.color.color9));
                tv2.setBackgroundResource(R.drawable.shape93);
                tv2.setTextColor(ContextCompat.getColor(getActivity(), R.color.color9));
                tv3.setBackgroundResource(R.drawable.shape92);
                tv3.setTextColor(ContextCompat.getColor(getActivity(), R.color.color8));
                showProgress("\u6b63\u5728\u8bf7\u6c42...");
                customerNiceGenJinAdapter.reset();
                customerTailRecordList();
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.linear_dianzan:
                if (pendingLikeId != null) {
                    break;
                }
                position = (int) object;
                customerTailRecordId = customerNiceGenJinAdapter.getDataSource().get(position).getId();
                pendingLikeId = customerTailRecordId;
                // If ifLike is 0, the request sends approveStatus 1, otherwise 0; the row itself
                // changes only in onSuccess once the server accepts.
                if (customerNiceGenJinAdapter.getDataSource().get(position).getIfLike() == 0) {
                    likeCustomerTailRecord(1);
                } else {
                    likeCustomerTailRecord(0);
                }
                break;
            case R.id.linear_shoucang:
                if (pendingCollectId != null) {
                    break;
                }
                position = (int) object;
                customerTailRecordId = customerNiceGenJinAdapter.getDataSource().get(position).getId();
                pendingCollectId = customerTailRecordId;
                // Same toggle rule as likes: ifCollect 0 sends approveStatus 1, otherwise 0, and
                // the row is updated only on a successful reply.
                if (customerNiceGenJinAdapter.getDataSource().get(position).getIfCollect() == 0) {
                    collectCustomerTailRecord(1);
                } else {
                    collectCustomerTailRecord(0);
                }
                break;
            case R.id.simpleDraweeView:
                String url = (String) object;
                // The path is relative, so it is prefixed with Constants.IP_PORT_DEFAULT_PICTURE
                // and shown as a one-picture list opened at index 0.
                Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + url);
                List<Uri> uriList = new ArrayList<Uri>();
                uriList.add(uri);
                iwHelper.show(uriList, 0);
                break;
        }
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_nice_genjin;
    }

    private void initView() {
        // The StateLayout retry button calls loadData, which shows the loading view again when the
        // adapter is still on page 1.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }

            @Override
            public void loginClick() {

            }
        });
        // The adapter has to exist before setAdapterTwo and before any loadData call, because
        // every request reads its page.
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        customerNiceGenJinAdapter = new CustomerNiceGenJinAdapter(getActivity(), R.layout.item_nice_genjin, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(customerNiceGenJinAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
        // Row taps do nothing here; row actions go through onOptClick. The long-click listener
        // returns false, so a long press is not consumed.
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
        customerNiceGenJinAdapter.reset();
        customerTailRecordList();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    protected void onSuccess(int what, InfoResult result) {
        switch (what) {
            case R.id.customerTailRecordList2:
                // Hides the progress shown by a tab switch, stops the refresh spinner, and hands
                // both the records and the whole result to addDataSource.
                hideProgress();
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                info = (List<CustomerTailRecord>) result.getT();
                customerNiceGenJinAdapter.addDataSource(info, result);
                break;
            case R.id.likeCustomerTailRecord:
                // Reads the current state before changing it. For example, ifLike 0 with likeNum 4
                // becomes ifLike 1 with likeNum 5.
                position = customerNiceGenJinAdapter.indexOfRecord(pendingLikeId);
                pendingLikeId = null;
                if (position < 0) {
                    break;
                }
                int ifLike = customerNiceGenJinAdapter.getDataSource().get(position).getIfLike();
                int likeNum = customerNiceGenJinAdapter.getDataSource().get(position).getLikeNum();
                if (ifLike == 0) {
                    customerNiceGenJinAdapter.getDataSource().get(position).setIfLike(1);
                    customerNiceGenJinAdapter.getDataSource().get(position).setLikeNum(likeNum + 1);
                } else {
                    customerNiceGenJinAdapter.getDataSource().get(position).setIfLike(0);
                    // Unliking lowers the count but never below zero: likeNum 3 becomes 2, and
                    // likeNum 0 stays 0.
                    if (likeNum > 0) {
                        customerNiceGenJinAdapter.getDataSource().get(position).setLikeNum(likeNum - 1);
                    } else {
                        customerNiceGenJinAdapter.getDataSource().get(position).setLikeNum(0);
                    }
                }
                // Redraws every row, while the collect branch redraws only the changed row through
                // notifyItem(position).
                customerNiceGenJinAdapter.notifyDataSetChanged();
                break;
            case R.id.collectCustomerTailRecord:
                position = customerNiceGenJinAdapter.indexOfRecord(pendingCollectId);
                pendingCollectId = null;
                if (position < 0) {
                    break;
                }
                if (customerNiceGenJinAdapter.getDataSource().get(position).getIfCollect() == 0) {
                    customerNiceGenJinAdapter.getDataSource().get(position).setIfCollect(1);
                } else {
                    customerNiceGenJinAdapter.getDataSource().get(position).setIfCollect(0);
                }
                customerNiceGenJinAdapter.notifyItem(position);
                break;
        }
    }

    @Override
    protected void onFail(int what, InfoResult result) {
        switch (what) {
            // A failed list call still passes the result to addDataSource, so the adapter can
            // decide which state to report through onDataState.
            case R.id.customerTailRecordList2:
                hideProgress();
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                info = (List<CustomerTailRecord>) result.getT();
                customerNiceGenJinAdapter.addDataSource(info, result);
                break;
            case R.id.likeCustomerTailRecord:
                // Like and collect failures show the server's description and leave the row
                // unchanged, because the local toggle happens only in onSuccess.
                pendingLikeId = null;
                showToast(result.getDesc());
                break;
            case R.id.collectCustomerTailRecord:
                pendingCollectId = null;
                showToast(result.getDesc());
                break;
        }
    }


    @Override
    public void onDataState(int flag) {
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
     * Fetches one page of 10 records for the selected tab and user; the page number comes from the
     * adapter, so calling reset first restarts paging.
     */
    private void customerTailRecordList() {
        OkEntityListRequest<CustomerTailRecord> request = new OkEntityListRequest<CustomerTailRecord>(R.id.customerTailRecordList2, Constants.customerTailRecordList, CustomerTailRecord.class);
        request.addParams("shareType", shareType);
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("page", customerNiceGenJinAdapter.getPage());
        request.addParams("pageSize", 10);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }



    /**
     * approveStatus 1 likes and 0 unlikes the record whose id onOptClick stored in
     * customerTailRecordId.
     */
    private void likeCustomerTailRecord(int approveStatus) {
        OkSimpleRequest request = new OkSimpleRequest(R.id.likeCustomerTailRecord, Constants.likeCustomerTailRecord);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("customerTailRecordId", customerTailRecordId);
        request.addParams("approveStatus", approveStatus);
        request.setHeader(true);
        requestOkhttpSimple(request);
    }

    /**
     * Same parameters as likeCustomerTailRecord, sent to the collect endpoint; the reply id routes
     * it to its own onSuccess branch.
     */
    private void collectCustomerTailRecord(int approveStatus) {
        OkSimpleRequest request = new OkSimpleRequest(R.id.collectCustomerTailRecord, Constants.collectCustomerTailRecord);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("customerTailRecordId", customerTailRecordId);
        request.addParams("approveStatus", approveStatus);
        request.setHeader(true);
        requestOkhttpSimple(request);
    }


    @Override
    public void onPictureLongPress(ImageView iv, Uri uri, int pos) {

    }


}

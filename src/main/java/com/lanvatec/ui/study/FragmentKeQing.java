/*
 * Shows a paged list of customer remark records for the current user and lets the user like or
 * collect each record. A tapped picture opens in a full-screen ImageWatcher viewer. loadData,
 * onRefresh and onLoadMore fetch the adapter's current page of ten through selectCustomerRemark. A
 * like or collect tap stores the tapped row in the position and customerRemarkId fields and sends
 * a toggle request; onSuccess later finds that row again by its remark id to flip its local state. Every
 * reply is told apart in onSuccess and onFail by its request code.
 */
package com.lanvatec.ui.study;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import byc.imagewatcher.ImageWatcher;
import byc.imagewatcher.ImageWatcherHelper;

import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.SelectCustomerRemarkBean;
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
import com.lanvatec.ui.study.adapter.CustomerNiceKeQingAdapter;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

public class FragmentKeQing extends BaseFragment implements DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener, OptListener, ImageWatcher.OnPictureLongPressListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    /**
     * Built in init; setIwHelper can replace it, but a later init call builds a new helper over
     * whatever was set.
     */
    private ImageWatcherHelper iwHelper;
    private UserInfo userInfo;
    private CustomerNiceKeQingAdapter customerNiceKeQingAdapter;
    /**
     * Set by onOptClick and read by the like and collect requests.
     */
    private int position, customerRemarkId;
    /**
     * Remark id of the like or collect request awaiting a reply, or null when none is pending.
     */
    private Integer pendingLikeId, pendingCollectId;
    private List<SelectCustomerRemarkBean> info = new ArrayList<>();

    public ImageWatcherHelper getIwHelper() {
        return iwHelper;
    }

    public void setIwHelper(ImageWatcherHelper iwHelper) {
        this.iwHelper = iwHelper;
    }

    public static FragmentKeQing newInstance() {
        return new FragmentKeQing();
    }

    @Override
    public void init() {
        userInfo = AppDroid.getInstance().getUserInfo();
        // initView must run before loadData because the page is read from the adapter it creates;
        // the image viewer is configured afterwards and is only used once a picture is tapped.
        initView();

        iwHelper = ImageWatcherHelper.with(getActivity(), new GlideSimpleLoader()) // 一般来讲， ImageWatcher 需要占据全屏的位置
                .setTranslucentStatus(Utils.calcStatusBarHeight(getActivity())) // 如果是透明状态栏，你需要给ImageWatcher标记 一个偏移值，以修正点击的位置
                .setErrorImageRes(R.mipmap.error_picture) // 配置error图标 如果不介意使用lib自带的图标，并不一定要调用这个API
                .setOnPictureLongPressListener(this)
                .setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                    @Override
                    public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int actionTag) {
                        // Each animation update of the viewer is logged under the IW tag with its
                        // position, uri, animated value and action tag.
                        Log.e("IW", "onStateChangeUpdate [" + position + "][" + uri + "][" + animatedValue + "][" + actionTag + "]");
                    }

                    @Override
                    public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int actionTag) {

                    }
                }) // 监听图片状态的改变
                .setIndexProvider(new CustomDotIndexProvider())
                .setLoadingUIProvider(new CustomLoadingUIProvider()); // 自定义加载使用的View
    }

    @Override
    public void loadData() {
        // The full-screen loading view is shown only for the first page; load-more also passes
        // through here but keeps the list visible.
        if (customerNiceKeQingAdapter.getPage() == 1) {
            stateLayout.showLoadingView();
        }
        selectCustomerRemark();
    }

    @Override
    public void onOptClick(View v, Object extra) {
        switch (v.getId()) {
            case R.id.linear_shoucang:
                if (pendingCollectId != null) {
                    break;
                }
                // extra holds the row position for the like and collect buttons but a URL string
                // for the picture view, so the cast depends on which view was tapped.
                position = (Integer) extra;
                customerRemarkId = customerNiceKeQingAdapter.getDataSource().get(position).getCustomerRemarkId();
                pendingCollectId = customerRemarkId;
                // approveStatus is the opposite of the current flag: a row with ifCollect 0 sends
                // 1 and any other value sends 0, and the row itself changes only once the server
                // answers.
                if (customerNiceKeQingAdapter.getDataSource().get(position).getIfCollect() == 0) {
                    collectCustomerTailRecord(1);
                } else {
                    collectCustomerTailRecord(0);
                }
                break;
            case R.id.linear_dianzan:
                if (pendingLikeId != null) {
                    break;
                }
                position = (Integer) extra;
                customerRemarkId = customerNiceKeQingAdapter.getDataSource().get(position).getCustomerRemarkId();
                pendingLikeId = customerRemarkId;
                // Same rule for likes: ifLike 0 sends 1, anything else sends 0.
                if (customerNiceKeQingAdapter.getDataSource().get(position).getIfLike() == 0) {
                    likeCustomerTailRecord(1);
                } else {
                    likeCustomerTailRecord(0);
                }
                break;
            case R.id.simpleDraweeView:
                // The viewer gets a one-picture list and opens it at index 0, so it never pages to
                // the row's other pictures.
                String url = (String) extra;
                Uri uri = Uri.parse(url);
                List<Uri> urlList = new ArrayList<>();
                urlList.add(uri);
                iwHelper.show(urlList, 0);
                break;
        }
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
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        customerNiceKeQingAdapter = new CustomerNiceKeQingAdapter(getActivity(), R.layout.item_nice_keqing, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(customerNiceKeQingAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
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
        // Refresh resets the adapter and calls selectCustomerRemark directly, bypassing loadData,
        // so no full-screen loading view covers the list during a pull.
        customerNiceKeQingAdapter.reset();
        selectCustomerRemark();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    protected void onSuccess(int requestCode, InfoResult success) {
        switch (requestCode) {
            case R.id.collectCustomerRemark:
                // The collect flag is flipped with the same rule used for the request, 0 becomes 1
                // and anything else becomes 0, and then only that row is redrawn.
                int collectRow = customerNiceKeQingAdapter.indexOfRemark(pendingCollectId);
                pendingCollectId = null;
                if (collectRow < 0) {
                    break;
                }
                if (customerNiceKeQingAdapter.getDataSource().get(collectRow).getIfCollect() == 0) {
                    customerNiceKeQingAdapter.getDataSource().get(collectRow).setIfCollect(1);
                } else {
                    customerNiceKeQingAdapter.getDataSource().get(collectRow).setIfCollect(0);
                }
                customerNiceKeQingAdapter.notifyItem(collectRow);
                break;
            case R.id.likeCustomerRemark:
                // For example, a row with ifLike 0 and likeNum 3 becomes ifLike 1 and likeNum 4,
                // while a row with ifLike 1 and likeNum 0 becomes ifLike 0 and keeps 0, since the
                // count never goes below zero; the whole list is redrawn afterwards.
                int likeRow = customerNiceKeQingAdapter.indexOfRemark(pendingLikeId);
                pendingLikeId = null;
                if (likeRow < 0) {
                    break;
                }
                int likeStatus = customerNiceKeQingAdapter.getDataSource().get(likeRow).getIfLike();
                int likeNum = customerNiceKeQingAdapter.getDataSource().get(likeRow).getLikeNum();
                if (likeStatus == 0) {
                    customerNiceKeQingAdapter.getDataSource().get(likeRow).setIfLike(1);
                    ++likeNum;
                } else {
                    customerNiceKeQingAdapter.getDataSource().get(likeRow).setIfLike(0);
                    likeNum = likeNum > 0 ? likeNum - 1 : 0;
                }
                customerNiceKeQingAdapter.getDataSource().get(likeRow).setLikeNum(likeNum);
                customerNiceKeQingAdapter.notifyDataSetChanged();
                break;
            case R.id.selectCustomerRemark:
                hideProgress();
                // The spinner is cleared only when a pull-to-refresh is showing it, with a null
                // check for a reply arriving while the bound view is null.
                if (null != swipeRefreshLayout && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                info = (List<SelectCustomerRemarkBean>) success.getT();
                // The page is passed to the adapter's addDataSource with the full InfoResult.
                customerNiceKeQingAdapter.addDataSource((List<SelectCustomerRemarkBean>) success.getT(), success);
                break;
        }
    }

    @Override
    protected void onFail(int requestCode, InfoResult fail) {
        switch (requestCode) {
            case R.id.collectCustomerRemark:
                // A failed like or collect only shows the reply's description; the row's flags and
                // count stay unchanged, because they are changed only in onSuccess.
                pendingCollectId = null;
                showToast(fail.getDesc());
                break;
            case R.id.likeCustomerRemark:
                pendingLikeId = null;
                showToast(fail.getDesc());
                break;
            case R.id.selectCustomerRemark:
                if (null != swipeRefreshLayout && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // A failed list load still goes to the adapter through addDataSource, together
                // with the failure result, the same path a success takes.
                info = (List<SelectCustomerRemarkBean>) fail.getT();
                customerNiceKeQingAdapter.addDataSource((List<SelectCustomerRemarkBean>) fail.getT(), fail);
                break;
        }
    }

    @Override
    public void onDataState(int state) {
        // Codes 1 to 4 select the no-network, empty, error and content views; other values leave
        // the layout as it is.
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

    private void selectCustomerRemark() {
        OkEntityListRequest<SelectCustomerRemarkBean> request = new OkEntityListRequest<>(R.id.selectCustomerRemark,
                Constants.selectCustomerRemark, SelectCustomerRemarkBean.class);
        // Remarks are requested with shareType 1 for the current personnel id, ten per page at the
        // adapter's current page.
        request.addParams("shareType", 1);
        request.addParams("page", customerNiceKeQingAdapter.getPage());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("pageSize", 10);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    private void likeCustomerTailRecord(int approveStatus) {
        // Both toggle requests send the shop id, the personnel id, the customerRemarkId stored by
        // onOptClick, and the approveStatus of 1 or 0 chosen there.
        OkSimpleRequest request = new OkSimpleRequest(R.id.likeCustomerRemark, Constants.likeCustomerRemark);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("customerRemarkId", customerRemarkId);
        request.addParams("approveStatus", approveStatus);
        request.setHeader(true);
        requestOkhttpSimple(request);
    }

    private void collectCustomerTailRecord(int approveStatus) {
        OkSimpleRequest request = new OkSimpleRequest<>(R.id.collectCustomerRemark, Constants.collectCustomerRemark);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("customerRemarkId", customerRemarkId);
        request.addParams("approveStatus", approveStatus);
        request.setHeader(true);
        requestOkhttpSimple(request);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_nice_keqing;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void onPictureLongPress(ImageView v, Uri uri, int pos) {

    }
}

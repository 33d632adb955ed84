/*
 * Shows a paged, pull-to-refresh list of XiaoFeiRecordItem entries for one customer in the
 * logged-in user's shop, fetched from Constants.customerXiaoFeiRecordList ten rows at a time. init
 * builds the list and its adapter. loadData, onRefresh and onLoadMore then all send the same
 * request, taking the page number from the adapter, and onSuccess or onFail stops the refresh
 * spinner and passes on the rows or the error. Taps inside a row reach onOptClick, which opens a
 * voucher screen, an order detail screen or a reusable centred dialog showing date, order id and
 * remark. The customer id is set by newInstance and kept in the fragment arguments, so
 * newInstance must run before any load.
 */
package com.lanvatec.ui.customer;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.customer.XiaoFeiRecordItem;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.ui.fragment.BaseFragment;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.frame.ui.statelayout.StateLayout;
import com.lanvatec.ui.customer.adapter.CustomerXiaoFeiRecordAdapter;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.GsonUtils;
import com.lanvatec.utils.SpUtil;
import com.lanvatec.utils.screen.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class FragmentXiaoFeiRecord extends BaseFragment implements DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener, OptListener {
    /**
     * Per instance, restored from the fragment arguments in init, so each instance requests its
     * own customer.
     */
    private String customerId;//顾客Id
    /**
     * Holds only the latest page handed over by onSuccess. onOptClick indexes the adapter's data
     * source, not this field.
     */
    private List<XiaoFeiRecordItem> xiaoFeiRecordList = new ArrayList<>();
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView        pullLoadMoreRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout              swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView                    recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    private CustomerXiaoFeiRecordAdapter customerXiaoFeiRecordAdapter;

    /**
     * Created on first use by createDialog and reused afterwards, together with the views kept
     * below.
     */
    private Dialog    dialog2;
    private ImageView imageView2;

    /**
     * Views inside dialog2, kept so later createDialog calls can refill them without inflating the
     * layout again.
     */
    private TextView tvTime, tv_num, tv_remark;
    private UserInfo userInfo;


    /**
     * Stores the id in the fragment arguments; customerXiaoFeiRecordList reads it later when it
     * builds each request.
     */
    public static FragmentXiaoFeiRecord newInstance(String id) {
        FragmentXiaoFeiRecord fragment = new FragmentXiaoFeiRecord();
        Bundle args = new Bundle();
        args.putString("customerId", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        if (dialog2 != null && dialog2.isShowing()) {
            dialog2.dismiss();
        }
        dialog2 = null;
        super.onDestroyView();
    }

    @Override
    public int getLayoutResId() { return R.layout.fragment_xiaofei_record;}

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void init() {
        // userInfo must be set before any load, because customerXiaoFeiRecordList reads the shop
        // id from it. initView must run before a load because it creates the adapter that supplies
        // the page number. The listener set just after initView returns reloads on both refresh
        // and login taps.
        if (getArguments() != null) {
            customerId = getArguments().getString("customerId");
        }
        userInfo = AppDroid.getInstance().getUserInfo();
        initView();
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
    public void loadData() {
        customerXiaoFeiRecordList();// 顾客消费记录列表
    }

    /**
     * 顾客消费记录列表
     */
    private void customerXiaoFeiRecordList() {
        // The request id R.id.customerXiaoFeiRecordList is what onSuccess and onFail switch on to
        // recognise this response.
        OkEntityListRequest request = new OkEntityListRequest(R.id.customerXiaoFeiRecordList, Constants.customerXiaoFeiRecordList, XiaoFeiRecordItem.class);
        request.addParams("customerId", customerId);
        request.addParams("shopId", userInfo.getShopId());
        // The page comes from the adapter, so a refresh and a load-more differ only in the
        // adapter's page state. The page size is fixed at 10.
        request.addParams("page", customerXiaoFeiRecordAdapter.getPage());
        request.addParams("pageSize", 10);
        request.setHeader(true);
        requestOkhttpEntityList(request);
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
        // This fragment is passed for both listener parameters of the adapter.
        customerXiaoFeiRecordAdapter = new CustomerXiaoFeiRecordAdapter(getActivity(), R.layout.fragment_xiaofei_record_item, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(customerXiaoFeiRecordAdapter);

        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
    }

    @Override
    public void onOptClick(View view, Object object) {
        // The adapter passes the row position as the object. It is cast to int and used to index
        // the adapter's data source, so a position outside that list throws
        // IndexOutOfBoundsException.
        int position = (int) object;
        String content = "";
        switch (view.getId()) {
            case R.id.tv2:
                // Clears the key xiaohaorecord, then stores the tapped record there as JSON.
                // XiaoFeiPingZhengActivity is started with no extras, so the stored JSON is the
                // only record data this code hands over.
                SpUtil.putString(getActivity(), "xiaohaorecord", "");
                XiaoFeiRecordItem xiaoFeiRecordItem = customerXiaoFeiRecordAdapter.getDataSource().get(position);
                String json = GsonUtils.getInstance().toJson(xiaoFeiRecordItem);
                SpUtil.putString(getActivity(), "xiaohaorecord", json);
                Intent intent9 = new Intent(getActivity(), XiaoFeiPingZhengActivity.class);
                startActivity(intent9);
                break;
            case R.id.linear_lay:
                // String.valueOf turns a null remark into the text "null", which is why content3
                // is checked against "null" and "". For example, a null remark leaves content as
                // "", so the dialog shows a blank remark instead of the word null.
                String content1 = String.valueOf(customerXiaoFeiRecordAdapter.getDataSource().get(position).getExpenseDate());
                String content2 = String.valueOf(customerXiaoFeiRecordAdapter.getDataSource().get(position).getOrderId());
                String content3 = String.valueOf(customerXiaoFeiRecordAdapter.getDataSource().get(position).getRemark());
                if (content3 != null && !content3.equals("null") && !content3.equals("")) {
                    content = content3;
                }

                createDialog(content1, content2, content);
                break;

            case R.id.linear_lay3:
                // Same handling as linear_lay: opens the detail dialog for this row.
                String content1d = String.valueOf(customerXiaoFeiRecordAdapter.getDataSource().get(position).getExpenseDate());
                String content2d = String.valueOf(customerXiaoFeiRecordAdapter.getDataSource().get(position).getOrderId());
                String content3f = String.valueOf(customerXiaoFeiRecordAdapter.getDataSource().get(position).getRemark());
                if (content3f != null && !content3f.equals("null") && !content3f.equals("")) {
                    content = content3f;
                }

                createDialog(content1d, content2d, content);
                break;
            case R.id.linear_exit:
                // Opens DingDanDetailsActivity with the row's order id in the orderId extra.
                Intent intent = new Intent(getActivity(), DingDanDetailsActivity.class);
                intent.putExtra("orderId", customerXiaoFeiRecordAdapter.getDataSource().get(position).getOrderId());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The adapter's paging is reset before loading, so the request uses whatever page the
        // reset adapter reports.
        customerXiaoFeiRecordAdapter.reset();
        loadData();
    }

    @Override
    public void onLoadMore() {
        // No page arithmetic here; the request sends whatever page the adapter reports at that
        // moment.
        loadData();
    }

    @Override
    protected void onSuccess(int what, InfoResult t) {
        switch (what) {
            case R.id.customerXiaoFeiRecordList:
                // The spinner is stopped on both success and failure. The check skips the call
                // when the view is gone or no refresh is running.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Unchecked cast: the request was built with XiaoFeiRecordItem.class, so the list
                // is expected to hold those items. The whole InfoResult is passed to the adapter
                // along with the list.
                xiaoFeiRecordList = (List<XiaoFeiRecordItem>) t.getT();
                customerXiaoFeiRecordAdapter.addDataSource(xiaoFeiRecordList, t);
                break;
        }
    }

    @Override
    protected void onFail(int what, InfoResult t) {
        switch (what) {
            case R.id.customerXiaoFeiRecordList:
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Shows the description carried by the result; the list is not touched here.
                showToast(t.getDesc());
                break;
        }
    }

    @Override
    public void onDataState(int state) {
        // Maps the numeric states onto StateLayout views: 4 shows content, 2 empty, 3 error and 1
        // no network. Any other value leaves the layout unchanged.
        switch (state) {
            case 4:
                stateLayout.showContentView();
                break;

            case 2:
                stateLayout.showEmptyView();
                break;
            case 3:
                stateLayout.showErrorView();
                break;

            case 1:
                stateLayout.showNoNetworkView();
                break;
        }
    }

    /**
     * t1 is the expense date, t2 the order id and t3 the remark text.
     */
    private void createDialog(String t1, String t2, String t3) {
        // The first call inflates dialog12, fills the texts and shows the dialog. Later calls
        // reuse it and refill and show it only when it is not visible, so a tap while it is open
        // changes nothing.
        if (dialog2 == null) {
            dialog2 = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog12, null);

            imageView2 = (ImageView) view.findViewById(R.id.image2);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tv_num = (TextView) view.findViewById(R.id.tv_num);
            tv_remark = (TextView) view.findViewById(R.id.tv_remark);
            tvTime.setText(t1);
            tv_num.setText(t2);
            tv_remark.setText(t3);

            imageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The close image dismisses the dialog; the isShowing check skips dismissing
                    // one that is already closed.
                    if (dialog2.isShowing()) {
                        dialog2.dismiss();
                    }
                }
            });

            dialog2.setContentView(view);

            Window dialogWindow = dialog2.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.CENTER);

            Rect rect = new Rect();
            View view2 = dialogWindow.getDecorView();
            view2.getWindowVisibleDisplayFrame(rect);
            // Makes the dialog as wide as the screen width reported by ScreenUtil, centred by the
            // gravity set above.
            lp.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(lp);
            dialog2.show();
        } else {
            if (!dialog2.isShowing()) {
                tvTime.setText(t1);
                tv_num.setText(t2);
                tv_remark.setText(t3);
                dialog2.show();
            }
        }
    }
}

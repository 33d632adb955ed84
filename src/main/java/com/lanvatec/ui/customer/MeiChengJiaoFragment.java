/*
 * Shows one customer's no-deal records as a paged list with pull-to-refresh and lets staff edit or
 * delete each record. newInstance puts the customer id in the fragment's arguments, which init reads.
 * init builds the adapter, and loadData later asks that adapter for the page number. Each request
 * carries an R.id tag, and onSuccess/onFail switch on that tag to route the result. Edit and
 * delete both start in onOptClick, which stores the tapped row's noPayRecordId in a field before a
 * dialog leads to editCause or deleteCause; after either succeeds the list is requested again.
 */
package com.lanvatec.ui.customer;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.customer.NoPayRecordDtosBean;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.okhttp.OkSimpleRequest;
import com.lanvatec.frame.ui.fragment.BaseFragment;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.frame.ui.statelayout.StateLayout;
import com.lanvatec.ui.customer.adapter.CustomerMeiChengJiaoListAdapter;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.screen.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 没成交
 */

public class MeiChengJiaoFragment extends BaseFragment implements DataStateListener,
        PullLoadMoreRecyclerView.PullLoadMoreListener, OptListener {

    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * 客户id
     */
    private String customerId;
    /**
     * Replaced with each response's page before that page is handed to the adapter, so it holds
     * only the most recent response.
     */
    private List<NoPayRecordDtosBean> infos = new ArrayList<>();
    /**
     * Created in initView and used for the page number, the tapped row's data and reset; it must
     * exist before the first loadData call.
     */
    private CustomerMeiChengJiaoListAdapter customerMeiChengJiaoListAdapter;
    /**
     * 记录的id
     */
    private int noPayRecordId;
    /**
     * Built on the first edit and reused afterwards; imageViewCause, tv_xiugai and et_cause_remark
     * are views inside it.
     */
    private Dialog dialogTip;
    private ImageView imageViewCause;
    private TextView tv_xiugai;
    private EditText et_cause_remark;
    /**
     * Filled from the tapped row before the edit dialog opens, updated by the dialog's text
     * watcher, and sent as the new remark by editCause.
     */
    private String remark = "";


    /**
     * The id goes into the fragment's arguments, so each instance keeps its own customer.
     */
    public static MeiChengJiaoFragment newInstance(String customerId1) {

        MeiChengJiaoFragment fragment = new MeiChengJiaoFragment();
        Bundle args = new Bundle();
        args.putString("customerId", customerId1);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void init() {
        if (getArguments() != null) {
            customerId = getArguments().getString("customerId");
        }
        initView();
    }

    @Override
    public void loadData() {
        selectNoPayRecrodList();
    }

    /**
     * Asks for one page of 10 records for this customer and the user's shop. The page comes from
     * the adapter, which is why onRefresh resets the adapter before calling here. The reply
     * arrives in onSuccess/onFail under R.id.selectNoPayRecrodList.
     */
    private void selectNoPayRecrodList() {
        OkEntityListRequest request = new OkEntityListRequest(R.id.selectNoPayRecrodList, Constants.selectNoPayRecrodList, NoPayRecordDtosBean.class);

        request.addParams("customerId", customerId);
        request.addParams("shopId", AppDroid.getInstance().getUserInfo().getShopId());
        request.addParams("page", customerMeiChengJiaoListAdapter.getPage());
        request.addParams("pageSize", 10);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mei_chengjiao_record;
    }

    @Override
    public void onOptClick(View view, Object object) {

        // The adapter passes the row position as the object, so the cast assumes an Integer. The
        // record id is captured before the switch so the later edit or delete request targets this
        // row; it stays in the field until the next tap.
        int position = (int) object;
        noPayRecordId = ((NoPayRecordDtosBean) customerMeiChengJiaoListAdapter.getDataSource().get(position)).getNoPayRecordId();
        switch (view.getId()) {
            case R.id.iv_edit:
                // Copies the row's current remark so the edit dialog opens pre-filled with it.
                remark = ((NoPayRecordDtosBean) customerMeiChengJiaoListAdapter.getDataSource().get(position)).getRemark();
                showDialog();
                break;

            case R.id.iv_delete:
                // Deletion happens only after confirmation: the positive button calls deleteCause,
                // and the negative button just closes the dialog.
                new MaterialDialog.Builder(getActivity())
                        .title("确认删除")
                        .content("是否删除此未成交原因")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                deleteCause();

                            }
                        })
                        .positiveText("确定")
                        .positiveColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary))
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        })
                        .negativeText("取消")
                        .negativeColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary))
                        .show();

                break;
            default:
                break;
        }
    }


    @Override
    public void onRefresh() {
        // Resetting first makes the following request ask for the adapter's starting page instead
        // of continuing from where it was.
        customerMeiChengJiaoListAdapter.reset();
        loadData();
    }

    @Override
    public void onLoadMore() {

        // No reset here, so the page sent is whatever the adapter reports at this moment.
        loadData();
    }

    @Override
    protected void onSuccess(int what, InfoResult t) {
        switch (what) {

            // Stops the pull-to-refresh spinner if this load came from a pull; the null check
            // covers a view that is not bound.
            case R.id.selectNoPayRecrodList:
                //列表
                if (swipeRefreshLayout != null) {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
                // The cast relies on OkEntityListRequest having parsed the body into
                // NoPayRecordDtosBean items, the class given when the request was built.
                infos = (List<NoPayRecordDtosBean>) t.getT();
                customerMeiChengJiaoListAdapter.addDataSource(infos, t);
                break;
            case R.id.updateNoPayRecrod:
                //修改
                hideProgress();
                showToast(t.getDesc());
                // Resets the adapter before reloading, so the list starts again from the first page.
                customerMeiChengJiaoListAdapter.reset();
                loadData();
                break;

            case R.id.deleteNoPayRecrod:
                //删除
                hideProgress();
                showToast(t.getDesc());
                customerMeiChengJiaoListAdapter.reset();
                loadData();
                break;
        }

    }

    @Override
    protected void onFail(int what, InfoResult t) {

        switch (what) {

            // On a list failure only the spinner is stopped and the server message is shown; the
            // rows already shown stay as they are.
            case R.id.selectNoPayRecrodList:
                //列表
                if (swipeRefreshLayout != null) {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
                showToast(t.getDesc());
                break;
            case R.id.updateNoPayRecrod:
                //修改
                hideProgress();
                showToast(t.getDesc());
                break;

            case R.id.deleteNoPayRecrod:
                //删除
                hideProgress();
                showToast(t.getDesc());
        }

    }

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

    private void initView() {
        // The state layout's retry button reloads using the adapter's current page; the login
        // callback does nothing.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }

            @Override
            public void loginClick() {

            }
        });
        // The pull-load view is given the recycler and swipe layout before the adapter is
        // attached. This fragment is passed to the adapter as both listener arguments, so row taps
        // come back to onOptClick and state changes to onDataState.
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        customerMeiChengJiaoListAdapter = new CustomerMeiChengJiaoListAdapter(getActivity(), R.layout.item_mei_chengjiao, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(customerMeiChengJiaoListAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // The same accent colour is given three times, so the refresh spinner never changes
        // colour.
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);



    }

    /**
     * The first call inflates the dialog, wires its views and shows it. Later calls only refresh
     * the text from remark and show the dialog again if it is not already visible.
     */
    private void showDialog() {
        if (dialogTip == null) {
            dialogTip = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_cause_meiyou_chengjiao, null);
            imageViewCause = inflate.findViewById(R.id.image2);
            tv_xiugai = inflate.findViewById(R.id.tv_xiugai);
            et_cause_remark = inflate.findViewById(R.id.et_cause_remark);
            // Pre-fills the field with the remark of the row that was tapped.
            et_cause_remark.setText(remark);
            tv_xiugai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Submission is refused while remark is empty. The dialog is dismissed before
                    // editCause, so the progress indicator appears over the list.
                    if (TextUtils.isEmpty(remark)) {
                        showToast("请未成交原因");
                        return;
                    }
                    if (dialogTip.isShowing()) {

                        dialogTip.dismiss();
                    }
                    editCause();
                }
            });

            et_cause_remark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {



                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The current text is copied into remark.
                    remark = s.toString();
                }
            });


            // The content must be set before the window attributes are changed; the width is set
            // to the full screen width and the gravity to the top.
            dialogTip.setContentView(inflate);
            Window window = dialogTip.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.TOP);
            Rect frame = new Rect();
            window.getDecorView().getWindowVisibleDisplayFrame(frame);
            lp.width = ScreenUtil.getInstance().getScreenWidth();
            window.setAttributes(lp);
            dialogTip.show();


        } else {

            // Reuses the existing views, but reloads the text because the field may still hold an
            // earlier row's remark.
            if (!dialogTip.isShowing()) {
                et_cause_remark.setText(remark);
                dialogTip.show();
            }
        }


    }

    /**
     * Sends the remark with the record id stored by the last onOptClick, plus the user's shop and
     * personnel ids and this fragment's customer id. The reply is handled by the updateNoPayRecrod
     * cases, which hide the progress indicator.
     */
    private void editCause() {

        showProgress("正在提交...");
        OkSimpleRequest request = new OkSimpleRequest(R.id.updateNoPayRecrod, Constants.updateNoPayRecrod);
        request.addParams("noPayRecordId", noPayRecordId);
        request.addParams("shopId", AppDroid.getInstance().getUserInfo().getShopId());
        request.addParams("personnelId", AppDroid.getInstance().getUserInfo().getPersonnelId());
        request.addParams("customerId", customerId);
        request.addParams("remark", remark);

        request.setHeader(true);
        requestOkhttpSimple(request);
    }

    /**
     * The record to delete is identified only by the stored noPayRecordId and the shop id; the
     * reply goes to the deleteNoPayRecrod cases.
     */
    private void deleteCause() {
        showProgress("正在请求...");
        OkSimpleRequest request = new OkSimpleRequest(R.id.deleteNoPayRecrod, Constants.deleteNoPayRecrod);
        request.addParams("noPayRecordId", noPayRecordId);

        request.addParams("shopId", AppDroid.getInstance().getUserInfo().getShopId());

        request.setHeader(true);
        requestOkhttpSimple(request);

    }

}

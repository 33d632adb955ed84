/*
 * Lists the reminder records for one customer, page by page, and lets staff delete a reminder or
 * change its date and remark. A list request goes out on load, refresh and load-more, and
 * onSuccess hands each page to TipsRecordAdapter. Row taps come back through onOptClick, which
 * copies the chosen row into fields. The confirm dialog and the edit dialog read those fields.
 * Delete and edit send a simple request, and onSuccess reloads the list when it returns. All
 * replies come back through onSuccess and onFail and are told apart by the R.id request code.
 */
package com.lanvatec.ui.customer;

import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.customer.RemindListBean;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.okhttp.OkSimpleRequest;
import com.lanvatec.frame.ui.fragment.BaseFragment;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.frame.ui.statelayout.StateLayout;
import com.lanvatec.ui.customer.adapter.TipsRecordAdapter;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.screen.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The fragment is passed to the adapter as both its data-state listener and its row-click
 * listener, and it serves as the pull-to-refresh listener too.
 */
public class TipsFragment extends BaseFragment implements DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener, OptListener {
    private List<RemindListBean> remindListBeans = new ArrayList<>();
    /**
     * shopId and customerId are read from this fragment's arguments in init; the list request
     * sends both.
     */
    private TipsRecordAdapter tipsRecordAdapter;    private  String  shopId="";
    private   String  customerId;
    /**
     * customerIDTips, customerNameTips, remindDate and remark hold the row last picked for
     * editing; showDialog shows them and editTips sends them.
     */
    private int customerIDTips;
    /**
     * Never reassigned here, so every list request sends this same dayTime value.
     */
    private String dayTime="";
    private ImageView imageViewTip;
    private TextView tv_xiugai;
    private TextView tv_staff_name;
    private TextView tv_customer_name;
    private TextView tv_time;
    private LinearLayout linear_staff_name;
    private LinearLayout linear_time;
    private EditText et_tips_remark;
    private Dialog dialogTip;
    private String customerNameTips="";
    private String remindDate="";
    /**
     * Set on every row click, before the branch, so deleteTip and editTips both act on the row
     * last tapped.
     */
    private int remindId;
    private String remark="";
    private UserInfo userInfo;
    /**
     * Holds the date-only pattern used to turn the date picker's result into remindDate, matching
     * the form editTips expects before it appends the time.
     */
    private SimpleDateFormat simpleDateFormat;
    /*************************
     * View
     ********************************/
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Creates the fragment and stores the ids in its arguments Bundle.
     */
    public static TipsFragment newInstance(String id,String shopID) {
        TipsFragment fragment = new TipsFragment();
        Bundle args = new Bundle();
        args.putString("customerId", id);
        args.putString("shopId", shopID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init() {
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Bundle args = getArguments();
        if (args != null) {
            customerId = args.getString("customerId");
            shopId = args.getString("shopId", "");
        }
        // Read once here; deleteTip and editTips take shopId and personnelId from this logged-in
        // user.
        userInfo = AppDroid.getInstance().getUserInfo();
        initView();
        // Set after initView, so this listener, which also reloads from loginClick, is registered
        // last.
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
        customerTipsRecordList();
    }

    @Override
    protected void onSuccess(int what, InfoResult t) {
        // Edit and delete replies both dismiss the progress, show the server's message and reload,
        // so the list shows the change.
        switch (what) {
            case R.id.editCustomerRemind:
                hideProgress();
                showToast(t.getDesc());
                tipsRecordAdapter.reset();
                loadData();
                break;
            case R.id.remindList:
                // Holds only the latest page; the adapter gets both the page and the whole result,
                // which it uses to track paging.
                remindListBeans = (List<RemindListBean>) t.getT();
                tipsRecordAdapter.addDataSource(remindListBeans, t);
                break;
            case R.id.deleteCustomerRemind:
                hideProgress();
                showToast(t.getDesc());
                tipsRecordAdapter.reset();
                loadData();
                break;
        }

    }


    @Override
    protected void onFail(int what, InfoResult t) {
        // Only the edit and delete codes are handled; a failed list request does nothing here.
        switch (what) {
            case R.id.editCustomerRemind:
                hideProgress();
                showToast(t.getDesc());
                break;
            case R.id.deleteCustomerRemind:
                hideProgress();
                showToast(t.getDesc());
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

        // Built before any request, because customerTipsRecordList reads the page number from this
        // adapter.
        tipsRecordAdapter = new TipsRecordAdapter(getActivity(), R.layout.item_tips, pullLoadMoreRecyclerView, this, this);
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(tipsRecordAdapter);
    }




    @Override
    public void onDataState(int state) {
        // 1: no network, 2: empty, 3: error, 4: content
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

    @Override
    public void onRefresh() {
        // The adapter is reset first so the request below asks for the first page again rather
        // than the next one.
        tipsRecordAdapter.reset();
        customerTipsRecordList();
    }

    @Override
    public void onLoadMore() {
        // No reset here, so the request uses the adapter's current page and the result is added
        // after the rows already shown.
        loadData();
    }

    private void customerTipsRecordList() {
        // The list request's reply comes back to onSuccess under R.id.remindList and is parsed as
        // RemindListBean items.
        OkEntityListRequest request = new OkEntityListRequest<>(R.id.remindList, Constants.remindList, RemindListBean.class);
        request.addParams("dayTime", dayTime);
        request.addParams("page", tipsRecordAdapter.getPage());
        // Ten rows per page; the page number comes from the adapter.
        request.addParams("pageSize", 10);
        request.addParams("customerId", customerId);
        request.addParams("shopId", shopId);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }


    @Override
    public void onOptClick(View view, Object o) {
        // The adapter passes the row position as an Integer, which is unboxed here and used as an
        // index into its data source.
        int position = (int) o;
        remindId = tipsRecordAdapter.getDataSource().get(position).getRemindId();
        switch (view.getId()) {
            case R.id.iv_delete:
                new MaterialDialog.Builder(getActivity())
                        .title("确认删除")
                        .content("是否删除此提醒")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                deleteTip();
                            }
                        }).positiveText("确定").positiveColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary))
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                            }
                        }).negativeText("取消").negativeColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary))
                        .show();
                break;
            case R.id.iv_edit:
                // Copies the row's customer, name, date and remark into the fields before
                // showDialog reads them.
                customerIDTips = tipsRecordAdapter.getDataSource().get(position).getCustomerId();
                customerNameTips = tipsRecordAdapter.getDataSource().get(position).getCustomerName();
                // Strips the midnight time part and the space, so "yyyy-MM-dd 00:00:00" becomes
                // "yyyy-MM-dd"; editTips adds the time back.
                remindDate=tipsRecordAdapter.getDataSource().get(position).getRemindTime().replace("00:00:00","").trim();
                remark=tipsRecordAdapter.getDataSource().get(position).getRemark();
                showDialog();
                break;
        }
    }

    private void deleteTip() {
        showProgress("正在请求...");
        // The reply comes back under R.id.deleteCustomerRemind; shopId here is the logged-in
        // user's, not the shopId used for the list.
        OkSimpleRequest request = new OkSimpleRequest<>(R.id.deleteCustomerRemind,Constants.deleteCustomerRemind);
        request.addParams("remindId",remindId);
        request.addParams("shopId",userInfo.getShopId());
        request.setHeader(true);
        requestOkhttpSimple(request);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tips_record;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Builds the edit dialog on first use, then reuses it. Later calls only refill its fields from
     * the current row and show it again.
     */
    private void showDialog() {
        if (dialogTip == null) {
            dialogTip = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View dialog = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_tip_edit, null);
            imageViewTip = (ImageView) dialog.findViewById(R.id.image2);
            tv_xiugai = (TextView) dialog.findViewById(R.id.tv_xiugai);
            tv_staff_name = (TextView) dialog.findViewById(R.id.tv_staff_name);
            tv_customer_name = (TextView) dialog.findViewById(R.id.tv_customer_name);
            tv_time = (TextView) dialog.findViewById(R.id.tv_time);
            linear_staff_name = (LinearLayout) dialog.findViewById(R.id.linear_staff_name);
            linear_time = (LinearLayout) dialog.findViewById(R.id.linear_time);
            et_tips_remark = (EditText) dialog.findViewById(R.id.et_tips_remark);
            // Filled here only on first creation; the else branch refills them on later calls.
            tv_time.setText(remindDate);
            tv_customer_name.setText(customerNameTips);
            et_tips_remark.setText(remark);
            linear_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setDate();
                }
            });
            imageViewTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogTip.isShowing()) {
                        dialogTip.dismiss();
                    }
                }
            });
            tv_xiugai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks the remark field, which holds the text typed or the row's original
                    // remark.
                    if (TextUtils.isEmpty(remark)) {
                        showToast("请输入提醒");
                        return;
                    } else {
                        if (dialogTip.isShowing()) {
                            dialogTip.dismiss();
                        }
                        editTips();
                    }

                }
            });

            et_tips_remark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Copies the typed text into remark, even when it is empty.
                    remark = s.toString();
                }
            });

            Window dialogWindow = dialogTip.getWindow();
            dialogTip.setContentView(dialog);
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            // Pins the dialog to the top of the screen and stretches it to full screen width,
            // after the content view is set.
            dialogWindow.setGravity(Gravity.TOP);
            Rect frame = new Rect();
            dialogWindow.getDecorView().getWindowVisibleDisplayFrame(frame);
            params.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(params);

            dialogTip.show();
        } else {
            // Refills only while the dialog is hidden, so a second tap while it is open does not
            // overwrite the user's edits.
            if (!dialogTip.isShowing()) {
                et_tips_remark.setText(remark);
                tv_time.setText(remindDate);
                tv_customer_name.setText(customerNameTips);
                dialogTip.show();
            }

        }

    }

    private void editTips() {
        showProgress("正在提交...");
        // Sends the edited remark and date for remindId; the reply reaches onSuccess or onFail
        // under R.id.editCustomerRemind.
        OkSimpleRequest request = new OkSimpleRequest<>(R.id.editCustomerRemind, Constants.editCustomerRemind);
        request.addParams("remindId", remindId);
        request.addParams("customerId", customerIDTips);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("remark", remark);
        // Puts back the midnight time that onOptClick stripped, so the date goes out as
        // "yyyy-MM-dd 00:00:00".
        request.addParams("remindDate", remindDate+" 00:00:00");
        request.setHeader(true);
        requestOkhttpSimple(request);
    }


    /**
     * The picker opens on today's date, not on the reminder's current date. The chosen date is
     * written into remindDate and shown in the dialog.
     */
    private void setDate() {
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, as DatePickerDialog's are, so the value passes through
        // unchanged.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Formats with the yyyy-MM-dd pattern from init, the same form that editTips
                // expects before it adds the time.
                remindDate = simpleDateFormat.format(calendar.getTime());
                tv_time.setText(remindDate);
            }
        }, year, month, day);
        dialog.show();

    }


}

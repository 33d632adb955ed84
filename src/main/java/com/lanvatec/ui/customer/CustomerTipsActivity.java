/*
 * Shows a paged list of one customer's reminders for a day and lets the user delete or edit each
 * one. init reads the intent extras and builds the list. loadData and the pull-to-refresh and
 * load-more callbacks all go through customerTipsRecordList. onSuccess routes each response by its
 * request id: list pages go to the adapter, and a successful edit or delete reloads the list. A
 * row button click arrives in onOptClick, which copies that reminder's fields into activity
 * fields; the delete request, the edit dialog and editTips then read those fields, so they must be
 * set before either request is built.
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

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.customer.RemindListBean;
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
import com.lanvatec.ui.customer.adapter.TipsRecordAdapter;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.screen.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Receives row button clicks from the adapter (OptListener), list state changes
 * (DataStateListener) and refresh and load-more events (PullLoadMoreListener), so all three
 * callbacks are routed back into this activity.
 */
public class CustomerTipsActivity extends BaseActivity implements OptListener, DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Views inside the edit dialog; they stay null until showDialog inflates the dialog for the
     * first time.
     */
    private ImageView imageViewTip;
    private TextView tv_xiugai, tv_staff_name, tv_customer_name, tv_time;
    private EditText et_tips_remark;
    private LinearLayout linear_staff_name, linear_time;

    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private TipsRecordAdapter tipsRecordAdapter;
    private List<RemindListBean> remindListBeans = new ArrayList<>();

    /**
     * Filled from the intent in init. dayTime is the day filter sent with every list request.
     */
    private int remindType;
    private String customerId;
    private String dayTime = "";
    private String customerName = "";
    /**
     * Chooses where dayTime comes from: 1 takes it from the intent, 2 uses today's date. Any other
     * value leaves dayTime as the empty string.
     */
    private int type = 1;

    /**
     * State of the reminder being edited or deleted. onOptClick sets it from the tapped row; the
     * dialog, its text watcher and the date picker then update remark and remindDate before
     * editTips sends them.
     */
    private Dialog dialogTip;
    private int remindId;
    private String customerNameTips = "";
    private String remark = "";
    private String remindDate = "";
    private int customerIDTips;
    private SimpleDateFormat simpleDateFormat;
    private UserInfo userInfo;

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
        return R.layout.activity_tips_record;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        // Extras read here: remindType (default 0), customerId, type (default 1) and customerName,
        // which builds the toolbar title.
        remindType = super.getIntent().getIntExtra("remindType", 0);
        customerId = super.getIntent().getStringExtra("customerId");
        type = super.getIntent().getIntExtra("type", 1);
        customerName = super.getIntent().getStringExtra("customerName");
        tvTitle.setText(customerName + " 的提醒");
        if (type == 1) {
            dayTime = super.getIntent().getStringExtra("dayTime");
        } else if (type == 2) {
            // Today's date formatted as yyyy-MM-dd. The same formatter is reused later by setDate
            // when a new reminder date is picked.
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = new Date(System.currentTimeMillis());
            dayTime = simpleDateFormat.format(date);
        }

        // Cached so that editTips can read the shop and personnel ids.
        userInfo = AppDroid.getInstance().getUserInfo() ;

        initView();

        // Registered after initView. Here both the refresh and the login actions of the state
        // layout reload the list.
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


    @OnClick({R.id.linear_back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back://返回键
                AppDroid.getInstance().finishActivity(CustomerTipsActivity.this);
                break;
            default:
                break;
        }
    }

    /**
     * obj is the row position supplied by the adapter. remindId is read before the button is
     * checked, because both delete and edit need it.
     */
    @Override
    public void onOptClick(View v, Object obj) {

        int position = (int) obj;
        remindId = ((RemindListBean) tipsRecordAdapter.getDataSource().get(position)).getRemindId();
        int id = v.getId();
        if (id == R.id.iv_delete) {
            // Delete runs only after the user confirms with the positive button. The negative
            // button just closes the dialog.
            new MaterialDialog.Builder(CustomerTipsActivity.this)
                    .title("确认删除")
                    .content("是否删除此提醒")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            deleteTip();
                        }
                    }).positiveText("确定").positiveColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            
                        }
                    }).negativeText("取消").negativeColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    .show();
        } else if (id == R.id.iv_edit) {
            // Copies the row into the edit fields before showDialog, because the dialog shows
            // these values and editTips sends them.
            customerIDTips = ((RemindListBean) tipsRecordAdapter.getDataSource().get(position)).getCustomerId();
            customerNameTips = ((RemindListBean) tipsRecordAdapter.getDataSource().get(position)).getCustomerName();
            // Strips the midnight time part, so a remind time of the form yyyy-MM-dd 00:00:00
            // becomes yyyy-MM-dd. editTips appends the time again.
            remindDate = ((RemindListBean) tipsRecordAdapter.getDataSource().get(position)).getRemindTime().replace("00:00:00", "").trim();
            remark = ((RemindListBean) tipsRecordAdapter.getDataSource().get(position)).getRemark();
            showDialog();
        }
    }

    /**
     * Maps list states to state-layout views: 1 no network, 2 empty, 3 request error, 4 content.
     * Any other value changes nothing.
     */
    @Override
    public void onDataState(int state) {
        switch (state) {
            case 1://没有网络
                stateLayout.showNoNetworkView();
                break;
            case 2://没有数据
                stateLayout.showEmptyView();
                break;
            case 3://请求异常
                stateLayout.showErrorView();
                break;

            case 4://加载完成
                stateLayout.showContentView();
                break;
        }
    }

    /**
     * Pull-to-refresh calls reset on the adapter before the request, so the page number sent
     * belongs to the restarted list.
     */
    @Override
    public void onRefresh() {
        tipsRecordAdapter.reset();
        customerTipsRecordList();
    }

    /**
     * Load-more makes the same request without a reset, so it asks for whatever page the adapter
     * reports next.
     */
    @Override
    public void onLoadMore() {
        customerTipsRecordList();
    }

    @Override
    protected void onSuccess(int what, InfoResult response) {

        switch (what) {
            case R.id.remindList://列表
                stateLayout.showContentView();
                // Stops the refresh spinner that pull-to-refresh started, since the response has
                // now arrived.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // The page's items and the whole response both go to the adapter.
                remindListBeans = (List<RemindListBean>) response.getT();
                tipsRecordAdapter.addDataSource(remindListBeans, response);
                break;
            // After an edit or a delete succeeds, the progress dialog is hidden and the list is
            // requested again so it shows the change.
            case R.id.editCustomerRemind:
                hideProgress();
                tipsRecordAdapter.reset();
                loadData();
                break;
            case R.id.deleteCustomerRemind:
                hideProgress();
                tipsRecordAdapter.reset();
                loadData();
                break;
        }
    }

    /**
     * Only edit and delete failures are handled here, by showing the server's description. List
     * failures are not handled in this method.
     */
    @Override
    protected void onFail(int what, InfoResult response) {
        switch (what) {
            case R.id.editCustomerRemind:
                hideProgress();
                showToast(response.getDesc());
                break;
            case R.id.deleteCustomerRemind:
                hideProgress();
                showToast(response.getDesc());
                break;
        }
    }

    /**
     * The recycler is wired to its swipe layout before the adapter is attached. The activity is
     * passed as both the option listener and the data-state listener.
     */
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
        tipsRecordAdapter = new TipsRecordAdapter(this, R.layout.item_tips, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(tipsRecordAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
    }

    /**
     * Pages of 10 reminders, filtered by day, customer and the current user's shop. The page
     * number comes from the adapter.
     */
    private void customerTipsRecordList() {
        OkEntityListRequest<RemindListBean> request = new OkEntityListRequest<>(R.id.remindList, Constants.remindList, RemindListBean.class);
        request.addParams("dayTime", dayTime);
        request.addParams("page", tipsRecordAdapter.getPage());
        request.addParams("pageSize", 10);
        request.addParams("customerId", customerId);
        request.addParams("shopId", AppDroid.getInstance().getUserInfo().getShopId());
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    /**
     * Deletes the reminder whose id onOptClick stored last. A progress dialog stays open until
     * onSuccess or onFail hides it.
     */
    private void deleteTip() {
        showProgress("正在请求...");
        OkSimpleRequest request = new OkSimpleRequest(R.id.deleteCustomerRemind, Constants.deleteCustomerRemind);
        request.addParams("shopId", AppDroid.getInstance().getUserInfo().getShopId());
        request.addParams("remindId", remindId);
        request.setHeader(true);
        requestOkhttpSimple(request);
    }

    /**
     * The dialog is built only once. Later calls just refill its fields from the latest row and
     * show it again, and they do nothing if it is already showing.
     */
    private void showDialog() {
        if (dialogTip == null) {
            dialogTip = new Dialog(this, R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_tip_edit, null);
            imageViewTip = (ImageView) view.findViewById(R.id.image2);
            tv_xiugai = view.findViewById(R.id.tv_xiugai);
            tv_staff_name = view.findViewById(R.id.tv_staff_name);
            tv_customer_name = view.findViewById(R.id.tv_customer_name);
            tv_time = view.findViewById(R.id.tv_time);
            linear_staff_name = view.findViewById(R.id.linear_staff_name);
            linear_time = view.findViewById(R.id.linear_time);
            et_tips_remark = view.findViewById(R.id.et_tips_remark);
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
                    // The close image dismisses the dialog without sending anything.
                    if (dialogTip.isShowing()) {
                        dialogTip.dismiss();
                    }
                }
            });

            tv_xiugai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Submit checks the remark field, not the text box, then closes the dialog
                    // before sending the edit.
                    if (TextUtils.isEmpty(remark)) {
                        showToast("请输入提醒");
                    } else {
                        if (dialogTip.isShowing()) {
                            dialogTip.dismiss();
                        }
                        editTips();
                    }
                }
            });
            //客户提醒内容
            et_tips_remark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                // Copies the typed text into remark, even when it is empty.
                @Override
                public void afterTextChanged(Editable editable) {
                    remark = editable.toString();
                }
            });
            dialogTip.setContentView(view);
            Window window = dialogTip.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            // Pins the dialog to the top of the screen and stretches it to the full screen width
            // given by ScreenUtil.
            window.setGravity(Gravity.TOP);

            Rect r = new Rect();
            window.getDecorView().getWindowVisibleDisplayFrame(r);

            wl.width = ScreenUtil.getInstance().getScreenWidth();
            window.setAttributes(wl);

            dialogTip.show();
        } else {
            if (!dialogTip.isShowing()) {
                et_tips_remark.setText(remark);
                tv_time.setText(remindDate);
                tv_customer_name.setText(customerNameTips);
                dialogTip.show();
            }
        }
    }

    /**
     * Sends the stored reminder id, customer id, remark and date, together with the cached user's
     * shop and personnel ids. remindDate gets the midnight time appended, which matches the form
     * stripped in onOptClick.
     */
    private void editTips() {
        showProgress("正在提交...");
        OkSimpleRequest request = new OkSimpleRequest(R.id.editCustomerRemind, Constants.editCustomerRemind);
        request.addParams("remindId", remindId);
        request.addParams("customerId", customerIDTips);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("remark", remark);
        request.addParams("remindDate", remindDate + " 00:00:00");
        request.setHeader(true);
        requestOkhttpSimple(request);
    }

    /**
     * The picker opens on today's date, not on the reminder's current date. The chosen date
     * replaces remindDate and the dialog's date text, and is sent only when the user submits.
     */
    private void setDate() {
        Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                calendar.set(Calendar.YEAR, i);
                calendar.set(Calendar.MONTH, i1);
                calendar.set(Calendar.DAY_OF_MONTH, i2);
                // the format is only created in init() for type 2
                if (simpleDateFormat == null) {
                    simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                }
                remindDate = simpleDateFormat.format(calendar.getTime());
                tv_time.setText(remindDate);
            }
        }, year, month, day).show();
    }
}

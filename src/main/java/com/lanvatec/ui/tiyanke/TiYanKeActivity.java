/*
 * Shows a paged, pull-to-refresh list of customers for the signed-in user's shop, fetched with
 * filter fields and a search keyword, and offers per-row actions (call, reminder, appointment,
 * follow-up, reason screen, date-range set). Requests are sent through the base-activity helpers
 * and every response comes back to onSuccess or onFail, where the request id picks the branch. Two
 * filter dialogs are built only after their dictionary lists arrive, and the shared type field
 * decides which dictionary a grid tap edits. The position field is shared state: onOptClick sets
 * it, and handlerMeg and customerMenstrualSet later read it as a row index. initViews must run
 * before any list request because selectCustomerList reads the page from the adapter it creates.
 */
package com.lanvatec.ui.tiyanke;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.DataDictionaryBean;
import com.lanvatec.bean.SelectCustomerTotalNumBean;
import com.lanvatec.bean.customer.Customer;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.model.MsgBean;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.okhttp.OkEntityRequest;
import com.lanvatec.frame.okhttp.OkSimpleRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.frame.ui.statelayout.StateLayout;
import com.lanvatec.ui.customer.AddCustomerTailRecordTwo;
import com.lanvatec.ui.customer.MeiYouChengJiaoYuanYinActivity;
import com.lanvatec.ui.customer.TiYanCustomerActivityDetails;
import com.lanvatec.ui.tiyanke.adapter.DataDictionnaryAdapter;
import com.lanvatec.ui.tiyanke.adapter.TiYanKeCustomerAdapterTwo;
import com.lanvatec.ui.user.AddYuYueActivityTwo;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.EventConstants;
import com.lanvatec.utils.ItemClickSupport;
import com.lanvatec.utils.screen.ScreenUtil;

import java.io.Serializable;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own row-button and dictionary-item listener (OptListener), list-state listener
 * (DataStateListener) and pull/load-more listener, so every callback lands in this class and works
 * on its fields.
 */
public class TiYanKeActivity extends BaseActivity implements OptListener, DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener {
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Replaced by each page the list request returns; the adapter keeps its own copy of the rows,
     * and all row lookups go through getDataSource().
     */
    private List<Customer> customers = new ArrayList<>();
    private List<Customer> customersSearch = new ArrayList<>();
    private UserInfo userInfo;
    private TiYanKeCustomerAdapterTwo tiYanKeCustomerAdapter;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.linear_search)
    LinearLayout linearSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * Search text sent as the keywords parameter of every list request; the text watcher updates
     * it on each edit, and nothing here clears it.
     */
    private String keywords = "";
    private LinearLayoutManager linearLayoutManager;
    /**
     * customerID, shopId and balance are filled from the tapped row just before they are put into
     * the details Intent.
     */
    private String customerID = "";
    private String shopId = "";
    /**
     * operation, sort, payRecodeType, expenseRecodeType and remindType are sent with every list
     * request, and nothing in this class assigns them, so they go out as empty strings.
     */
    private String operation = "";
    private String sort = "";
    private String payRecodeType = "";
    private String expenseRecodeType = "";
    /**
     * customerType holds the display label later written to tv3, while customerTypeValue is the
     * dictionary value sent to the server; both are set the moment a grid item is tapped, before
     * the dialog is confirmed.
     */
    private String customerType = "";
    private String customerTypeValue = "";
    /**
     * Same pairing for the count filter: the label goes to tv2, and the value is sent under the
     * parameter name expenseNumType.
     */
    private String experienceNumType = "";
    private String experienceNumTypeValue = "";
    private String remindType = "";
    /**
     * -1 means the customerStatus parameter is left out of the list request; nothing here changes
     * it.
     */
    private int customerStatus = -1;
    /**
     * Sent as experienceStatus on the list request; the count and dictionary requests hard-code
     * the same 1.
     */
    private int experienceStatus = 1;
    private String balance = "";

    //搜索延时
    private Handler handler = new Handler();
        /**
         * Posted through handler by the search watcher so that only the last edit in a burst
         * triggers a query.
         */
        private Runnable delayRun = new Runnable() {
            @Override
            public void run() {
                // A new keyword asks for the first page again.
                tiYanKeCustomerAdapter.reset();
                loadData();
            }
        };

    //初始化沉浸式状态栏
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Binds the toolbar as the title bar and sets bar colours, keyboard handling and dark-icon
        // behaviour in one builder chain.
        ImmersionBar.with(this).
                titleBar(R.id.toolbar).//toobar规划到布局中绑定
                keyboardEnable(true).
                navigationBarColor(R.color.statebar).
                statusBarColor(R.color.white).
                navigationBarDarkIcon(true).
                autoDarkModeEnable(true).
                fitsSystemWindows(true).
                init();
    }

    /**
     * Handles the header buttons and the filter bar; every branch that fetches again first shows
     * the loading view so the state layout covers the list until a response arrives.
     */
    @OnClick({R.id.linear_back, R.id.tv1, R.id.linear_search, R.id.tv2, R.id.tv3, R.id.tv4})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            // The adapter's reset() runs before each fresh query (search, filter confirm, reset,
            // refresh) but not before onLoadMore, so it marks the start of a new result set.
            case R.id.linear_search:
                stateLayout.showLoadingView();
                tiYanKeCustomerAdapter.reset();
                selectCustomerList();
                break;
            // type must be set before the dialog shows because dictionary taps come back through
            // onOptClick, which edits the adapter chosen by type. The first tap only fetches the
            // dictionary; the dialog is built when the response reaches onSuccess.
            case R.id.tv2://体验次数类型刷选
                type = 1;
                if (dialogCiShu == null) {
                    selectCustomerCiShuList();
                } else {
                    if (!dialogCiShu.isShowing()) {
                        dialogCiShu.show();
                    }
                }
                break;
            case R.id.tv3://类型刷选
                type = 2;
                if (dialogLeiXing == null) {
                    selectCustomerLeiXingList();
                } else {
                    if (!dialogLeiXing.isShowing()) {
                        dialogLeiXing.show();
                    }
                }
                break;
            // Clears both filters and their labels, then refetches both the header total and the
            // list.
            case R.id.tv4://重置
                stateLayout.showLoadingView();
                resetData();
                tiYanKeCustomerAdapter.reset();
                getSelectCustomerTotalNum();
                selectCustomerList();
                break;
            default:
                break;
        }
    }

    /**
     * The adapter passes the tapped index as object. It is stored in the position field, which row
     * buttons and dictionary taps both overwrite, and later readers such as handlerMeg and
     * customerMenstrualSet use whatever index was stored last.
     */
    @Override
    public void onOptClick(View view, Object object) {
        position = (Integer) object;
        switch (view.getId()) {
            case R.id.iv_genjin:
                showOperator(position);
                break;
            case R.id.iv_phone:
                // Kept in the call field because dialogPhone reads it after the permission round
                // trip rather than receiving it as an argument.
                call = ((Customer) tiYanKeCustomerAdapter.getDataSource().get(position)).getPhone();
                // The number goes to the clipboard before the empty check, so an empty string is
                // copied when the row has no phone.
                ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(call);
                if (TextUtils.isEmpty(call)) {
                    showToast("该顾客暂无电话信息");
                    return;
                }
                // With CALL_PHONE already granted it goes straight to the confirm dialog;
                // otherwise permissionPhone asks first and opens the same dialog on success.
                boolean isGrantedPhone = XXPermissions.isGranted(this, Manifest.permission.CALL_PHONE);
                if (isGrantedPhone) {
                    dialogPhone();
                } else {
                    permissionPhone();
                }
                break;
            // Single-choice toggle inside a dictionary dialog: tapping the selected item clears it
            // and empties both filter strings, and tapping another selects it and the loop
            // deselects the rest. Example: item 0 selected, tap item 2, so item 2 becomes
            // selected, item 0 is cleared and the filter strings take item 2's label and value.
            // Nothing is fetched here; the dialog's confirm button triggers the reload.
            case R.id.tv:
                if (type == 1) {
                    if (((DataDictionaryBean) dataDictionnaryAdapterCiShu.getDataSource().get(position)).isSelect()) {
                        ((DataDictionaryBean) dataDictionnaryAdapterCiShu.getDataSource().get(position)).setSelect(false);
                        experienceNumType = "";
                        experienceNumTypeValue = "";
                    } else {
                        ((DataDictionaryBean) dataDictionnaryAdapterCiShu.getDataSource().get(position)).setSelect(true);
                        // Label built as label + "（" + num + "人)"; a label A with num 5 gives
                        // "A（5人)", which is later shown on tv2.
                        experienceNumType = ((DataDictionaryBean) dataDictionnaryAdapterCiShu.getDataSource().get(position)).getLabel() + "（" + ((DataDictionaryBean) dataDictionnaryAdapterCiShu.getDataSource().get(position)).getNum() + "人)";
                        experienceNumTypeValue = ((DataDictionaryBean) dataDictionnaryAdapterCiShu.getDataSource().get(position)).getValue();
                    }
                    for (int i = 0; i < dataDictionnaryAdapterCiShu.getDataSource().size(); i++) {
                        if (i != position) {
                            ((DataDictionaryBean) dataDictionnaryAdapterCiShu.getDataSource().get(i)).setSelect(false);
                        }
                    }
                    dataDictionnaryAdapterCiShu.notifyDataSetChanged();
                } else if (type == 2) {
                    if (((DataDictionaryBean) dataDictionnaryAdapter.getDataSource().get(position)).isSelect()) {
                        ((DataDictionaryBean) dataDictionnaryAdapter.getDataSource().get(position)).setSelect(false);
                        customerType = "";
                        customerTypeValue = "";
                    } else {
                        ((DataDictionaryBean) dataDictionnaryAdapter.getDataSource().get(position)).setSelect(true);
                        customerType = ((DataDictionaryBean) dataDictionnaryAdapter.getDataSource().get(position)).getLabel() + "（" + ((DataDictionaryBean) dataDictionnaryAdapter.getDataSource().get(position)).getNum() + "人)";
                        customerTypeValue = ((DataDictionaryBean) dataDictionnaryAdapter.getDataSource().get(position)).getValue();
                    }
                    for (int i = 0; i < dataDictionnaryAdapter.getDataSource().size(); i++) {
                        if (i != position) {
                            ((DataDictionaryBean) dataDictionnaryAdapter.getDataSource().get(i)).setSelect(false);
                        }
                    }
                    dataDictionnaryAdapter.notifyDataSetChanged();
                }
                break;
            // Row action that opens the start/end date dialog; the row index it uses was stored in
            // position just above.
            case R.id.tv4://加周期
                showDialogTwo();
                break;
            default:
                break;
        }
    }

    /**
     * Maps adapter flags to state views: 1 no network, 2 empty, 3 error, 4 content; any other
     * value leaves the view unchanged.
     */
    @Override
    public void onDataState(int flag) {
        switch (flag) {
            case 2:
                stateLayout.showEmptyView();
                break;
            case 3:
                stateLayout.showErrorView();
                break;
            case 1:
                stateLayout.showNoNetworkView();
                break;
            case 4:
                stateLayout.showContentView();
                break;
            default:
                break;
        }
    }

    /**
     * Flag 403 reloads the list from its first page; flag 1002 writes the message's string into
     * the remark of the row at the stored position, without notifying the adapter.
     */
    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        if (msgBean.getFlag() == EventConstants.add_addNoPayRecrod) {
            tiYanKeCustomerAdapter.reset();
            loadData();
        } else if (msgBean.getFlag() == EventConstants.customer_add_tail) {
            String remark = (String) msgBean.getObject();
            ((Customer) tiYanKeCustomerAdapter.getDataSource().get(position)).setRemark(remark);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_tiyanke;
    }

    /**
     * Order matters: initViews creates the adapter the list request reads, and simpleDateFormat
     * must exist before showOperator or setDate format a date. Only the header total is requested
     * here.
     */
    @Override
    public void init() {
        userInfo = AppDroid.getInstance().getUserInfo();
        initViews();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Debounce: every edit cancels the pending run, saves the text and reposts it 800 ms
            // out. Typing "a" then "b" 200 ms later gives a single query about 1000 ms after the
            // first key, with keywords "ab".
            @Override
            public void afterTextChanged(Editable s) {
                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                    keywords = etSearch.getText().toString();
                    handler.postDelayed(delayRun, 800);//延迟800ms，如果不再输入字符，则执行该线程的run方法
                }
            }
        });
        // Shared yyyy-MM-dd formatter used for remindDate in showOperator, setDate and here;
        // remindDate starts as today's date.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        long now = System.currentTimeMillis();
        Date date1 = new Date(now);
        remindDate = simpleDateFormat.format(date1);
        getSelectCustomerTotalNum();

    }

    /**
     * Shows the loading view, then fetches with the current filters and the adapter's current
     * page.
     */
    @Override
    public void loadData() {
        stateLayout.showLoadingView();
        selectCustomerList();
    }

    /**
     * Header total: it always asks with experienceStatus 1 and customerStatus 1 and ignores the
     * search and filters, so the number does not follow filtering.
     */
    private void getSelectCustomerTotalNum() {
        final OkEntityRequest<SelectCustomerTotalNumBean> request = new OkEntityRequest(R.id.selectCustomerTotalNum, Constants.selectCustomerTotalNum, SelectCustomerTotalNumBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("experienceStatus", 1);
        request.addParams("customerStatus", 1);
        request.setHeader(true);
        requestOkhttpEntity(request);
    }

    /**
     * Builds the list query from the filter fields, with pageSize fixed at 10 and the page taken
     * from the adapter; the response is handled under R.id.selectCustomerList.
     */
    private void selectCustomerList() {
        final OkEntityListRequest<Customer> request = new OkEntityListRequest(R.id.selectCustomerList, Constants.selectCustomerList, Customer.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("keywords", keywords);
        request.addParams("page", tiYanKeCustomerAdapter.getPage());
        request.addParams("pageSize", 10);
        request.addParams("expenseNumType", experienceNumTypeValue);
        request.addParams("operation", operation);
        request.addParams("sort", sort);
        request.addParams("payRecodeType", payRecodeType);
        request.addParams("expenseRecodeType", expenseRecodeType);
        request.addParams("customerType", customerTypeValue);
        request.addParams("remindType", remindType);
        if (customerStatus != -1) {
            request.addParams("customerStatus", customerStatus);
        }
        request.addParams("experienceStatus", experienceStatus);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    /**
     * Dispatches on the request id that each request was created with; ids without a branch are
     * ignored.
     */
    @Override
    protected void onSuccess(int what, InfoResult t) {
        switch (what) {
            // Stops the swipe spinner when a pull-to-refresh caused the request, then hands both
            // the rows and the whole result to the adapter.
            case R.id.selectCustomerList://查询商家所有体验客
                stateLayout.showContentView();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                customers = (List<Customer>) t.getT();
                tiYanKeCustomerAdapter.addDataSource(customers, t);
                break;
            // A null bean shows a zero count instead of leaving the previous text.
            case R.id.selectCustomerTotalNum:
                SelectCustomerTotalNumBean selectCustomerTotalNumBean = (SelectCustomerTotalNumBean) t.getT();
                if (selectCustomerTotalNumBean != null) {
                    tv1.setText("客户" + selectCustomerTotalNumBean.getTotalNum() + "人");
                } else {
                    tv1.setText("客户0人");
                }
                break;
            // Stores the source dictionary and builds or shows its dialog; the adapter is
            // constructed over this same list object.
            case R.id.dataDictionary_customer_leixing://获取体验客来源字典
                dataDictionaryBeans = (List<DataDictionaryBean>) t.getT();
                selectCustomerLeiXing();
                break;
            // Both the reminder and the date-range request close the progress dialog, show the
            // server message and reload the list from its first page.
            case R.id.addCustomerRemind:
            case R.id.customerMenstrualSet://新增提醒
                hideProgress();
                showToast(t.getDesc());
                tiYanKeCustomerAdapter.reset();
                loadData();
                break;
            case R.id.dataDictionary_customer_cishu://获取体验客体验次数字典
                dataDictionaryBeansCiShu = (List<DataDictionaryBean>) t.getT();
                selectCustomerCiShu();
                break;
            default:
                break;
        }
    }

    /**
     * The list branch mirrors success so that the adapter receives the failed result and can
     * report its state through onDataState.
     */
    @Override
    protected void onFail(int what, InfoResult t) {
        switch (what) {
            case R.id.selectCustomerList://查询商家所有体验客
                stateLayout.showContentView();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                customers = (List<Customer>) t.getT();
                tiYanKeCustomerAdapter.addDataSource(customers, t);
                break;
            // On failure the header also falls back to a zero count when there is no bean.
            case R.id.selectCustomerTotalNum:
                SelectCustomerTotalNumBean selectCustomerTotalNumBean = (SelectCustomerTotalNumBean) t.getT();
                if (selectCustomerTotalNumBean != null) {
                    tv1.setText("客户" + selectCustomerTotalNumBean.getTotalNum() + "人");
                } else {
                    tv1.setText("客户0人");
                }
                break;
            case R.id.dataDictionary_customer_leixing://获取体验客来源字典
                showToast(t.getDesc());
                break;
            case R.id.addCustomerRemind://新增提醒
            case R.id.customerMenstrualSet:
                hideProgress();
                showToast(t.getDesc());
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Wires retry, pull-to-refresh and load-more; the activity is passed to the adapter as its
     * listener so row buttons reach onOptClick.
     */
    private void initViews() {
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }

            @Override
            public void loginClick() {

            }
        });
        // Links the wrapper to the bound RecyclerView and SwipeRefreshLayout before the adapter
        // and listener are set on it.
        pullLoadMoreRecyclerView.init(recyclerView
                , swipeRefreshLayout);

        tiYanKeCustomerAdapter = new TiYanKeCustomerAdapterTwo(this, R.layout.fragment_tiyanke_customer_item, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(tiYanKeCustomerAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);

        // Row tap opens the details screen with the row's fields and the row object itself; the
        // Serializable cast requires Customer to implement it, or the tap throws.
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                customerID = ((Customer) tiYanKeCustomerAdapter.getDataSource().get(position)).getCustomerId();
                shopId = ((Customer) tiYanKeCustomerAdapter.getDataSource().get(position)).getShopId();
                balance = ((Customer) tiYanKeCustomerAdapter.getDataSource().get(position)).getBalance();
                Intent intent = new Intent(TiYanKeActivity.this, TiYanCustomerActivityDetails.class);
                intent.putExtra("customerID", customerID);
                intent.putExtra("shopId", shopId);
                intent.putExtra("position", position);
                intent.putExtra("balance", balance);
                intent.putExtra("name", ((Customer) tiYanKeCustomerAdapter.getDataSource().get(position)).getName());
                intent.putExtra("phone", ((Customer) tiYanKeCustomerAdapter.getDataSource().get(position)).getPhone());
                intent.putExtra("customer", (Serializable) tiYanKeCustomerAdapter.getDataSource().get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * Restores the filter-bar labels, empties both filter pairs and deselects every dictionary
     * item. The adapter null checks cover dialogs that were never opened.
     */
    private void resetData() {
        tv2.setText("体验次数");
        tv3.setText("来源");
        customerType = "";
        customerTypeValue = "";
        experienceNumType = "";
        experienceNumTypeValue = "";
        //类型的重置
        if (dataDictionaryBeans != null && dataDictionaryBeans.size() > 0) {
            for (int i = 0; i < dataDictionaryBeans.size(); i++) {
                dataDictionaryBeans.get(i).setSelect(false);
            }
        }
        if (dataDictionnaryAdapter != null) {
            dataDictionnaryAdapter.notifyDataSetChanged();
        }
        //次数的重置
        if (dataDictionaryBeansCiShu != null && dataDictionaryBeansCiShu.size() > 0) {
            for (int i = 0; i < dataDictionaryBeansCiShu.size(); i++) {
                dataDictionaryBeansCiShu.get(i).setSelect(false);
            }
        }
        if (dataDictionnaryAdapterCiShu != null) {
            dataDictionnaryAdapterCiShu.notifyDataSetChanged();
        }
    }

    /**
     * Phone number of the last tapped row, read by dialogPhone when the call is confirmed.
     */
    private String call;

    /**
     * onGranted with all false means only part of the request was granted, so it shows a toast and
     * opens the app permission page. onDenied with never true means the system will no longer
     * prompt, so it sends the user to the settings page.
     */
    private void permissionPhone() {
        XXPermissions.with(this)
                .permission(Manifest.permission.CALL_PHONE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            dialogPhone();
                        } else {
                            showToast("请打开电话权限");
                            XXPermissions.startPermissionActivity(TiYanKeActivity.this);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            XXPermissions.startPermissionActivity(TiYanKeActivity.this, permissions);
                        } else {
                            showToast("获取电话权限失败,无法操作");
                        }
                    }
                });
    }

    /**
     * ACTION_CALL dials directly and needs CALL_PHONE, which is why it is reached only after the
     * grant check.
     */
    private void dialogPhone() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认呼叫？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + call));
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Row index set by onOptClick; also overwritten by dictionary grid taps, which report their
     * own index.
     */
    private int position;

    /**
     * Views of the source-filter dialog, kept as fields so the dialog is built once and then
     * reused.
     */
    private Dialog dialogLeiXing;
    private TextView tv_title_content;
    private LinearLayout linear_cancle;
    private LinearLayout linear_ok;
    private RecyclerView recycler;
    private List<DataDictionaryBean> dataDictionaryBeans = new ArrayList<>();
    private DataDictionnaryAdapter dataDictionnaryAdapter;

    /**
     * Source dictionary request; the response arrives in onSuccess under
     * R.id.dataDictionary_customer_leixing.
     */
    private void selectCustomerLeiXingList() {
        final OkEntityListRequest<DataDictionaryBean> request = new OkEntityListRequest(R.id.dataDictionary_customer_leixing, Constants.customerTypeList, DataDictionaryBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("experienceStatus", 1);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    /**
     * Builds the dialog when none exists or when the list is empty, otherwise just shows it.
     * OnClick fetches only while dialogLeiXing is null, so after the first build later taps reuse
     * the same dialog and list.
     */
    private void selectCustomerLeiXing() {
        if (dialogLeiXing == null || dataDictionaryBeans.size() == 0) {
            dialogLeiXing = new Dialog(this, R.style.ActionSheetDialogStyle);
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_zidian, null);
            linear_cancle = contentView.findViewById(R.id.linear_cancle);
            linear_ok = contentView.findViewById(R.id.linear_ok);
            tv_title_content = contentView.findViewById(R.id.tv_title_content);
            recycler = contentView.findViewById(R.id.recycler);
            tv_title_content.setText("选择体验客来源");
            dataDictionnaryAdapter = new DataDictionnaryAdapter(this, dataDictionaryBeans, R.layout.item_dialog_one, this);
            // Three-column grid; each item tap reaches onOptClick with id R.id.tv, since the
            // activity is the adapter's listener.
            recycler.setLayoutManager(new GridLayoutManager(this, 3));
            recycler.setAdapter(dataDictionnaryAdapter);
            // Cancel only dismisses the dialog; a tapped but unconfirmed choice stays in
            // customerTypeValue and goes out with the next list request.
            linear_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogLeiXing.isShowing()) {
                        dialogLeiXing.dismiss();
                    }
                }
            });
            linear_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm requires a selection, then shows the label on tv3 and reloads from a
                    // reset adapter.
                    if (TextUtils.isEmpty(customerType)) {
                        showToast("请选择会员来源类型");
                    } else {
                        tv3.setText(customerType);
                        dialogLeiXing.dismiss();
                        tiYanKeCustomerAdapter.reset();
                        loadData();
                    }
                }
            });

            dialogLeiXing.setContentView(contentView);
            // Bottom-anchored sheet stretched to the full screen width.
            Window window = dialogLeiXing.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            Rect rect = new Rect();
            View view = window.getDecorView();
            view.getWindowVisibleDisplayFrame(rect);
            params.width = ScreenUtil.getInstance().getScreenWidth();
            window.setAttributes(params);
            // Touching outside or pressing back does not close it; only the two buttons do.
            dialogLeiXing.setCanceledOnTouchOutside(false);
            dialogLeiXing.setCancelable(false);
            dialogLeiXing.show();
        } else if (!dialogLeiXing.isShowing()) {
            dialogLeiXing.show();
        }
    }

    /**
     * State of the reminder dialog: target customer, chosen day, and text mirrored from the remark
     * box.
     */
    private String customerIDTips = "";
    private String customerNameTips = "";
    private String remindDate = "";
    private String remark = "";

    /**
     * index is the row captured when the menu opened; the callback's own position parameter is the
     * menu choice, 0 to 3, and it shadows the field.
     */
    public void showOperator(int index) {
        new MaterialDialog.Builder(this)
                .title("类型选择")
                .items("添加提醒", "添加预约", "添加跟进", "未成交原因")
                .itemsColor(ContextCompat.getColor(this, R.color.staying))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                    }
                })
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // Choice 0 prepares a new reminder: row id and name, today's date and an
                        // empty remark, all set before showDialog reads them.
                        if (position == 0) {
                            //添加提醒
                            customerIDTips = ((Customer) tiYanKeCustomerAdapter.getDataSource().get(index)).getCustomerId();
                            customerNameTips = ((Customer) tiYanKeCustomerAdapter.getDataSource().get(index)).getName();

                            long now = System.currentTimeMillis();
                            Date date1 = new Date(now);
                            remindDate = simpleDateFormat.format(date1);
                            remark = "";

                            showDialog();

                        } else if (position == 1) {
                            //添加预约
                            String customerId = ((Customer) tiYanKeCustomerAdapter.getDataSource().get(index)).getCustomerId();
                            String customerName = ((Customer) tiYanKeCustomerAdapter.getDataSource().get(index)).getName();
                            Intent intent = new Intent(TiYanKeActivity.this, AddYuYueActivityTwo.class);
                            intent.putExtra("customerId", customerId);
                            intent.putExtra("customerName", customerName);
                            startActivity(intent);
                        } else if (position == 2) {
                            //添加跟进
                            Customer homeCustomerBean = (Customer) tiYanKeCustomerAdapter.getDataSource().get(index);
                            Intent intent = new Intent(TiYanKeActivity.this, AddCustomerTailRecordTwo.class);
                            intent.putExtra("customerId", homeCustomerBean.getCustomerId());
                            intent.putExtra("remark", homeCustomerBean.getRemark());
                            startActivity(intent);
                        } else if (position == 3) {
                            //未成交原因
                            Customer homeCustomerBean = (Customer) tiYanKeCustomerAdapter.getDataSource().get(index);
                            Intent intent = new Intent(TiYanKeActivity.this, MeiYouChengJiaoYuanYinActivity.class);
                            intent.putExtra("customerId", homeCustomerBean.getCustomerId());
                            intent.putExtra("customerName", homeCustomerBean.getName());
                            startActivity(intent);
                        }
                    }
                })
                .negativeText("取消")
                .negativeColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .show();
    }


    private ImageView imageViewTip;
    private TextView tv_ok;
    private TextView tv_staff_name;
    private TextView tv_customer_name;
    private TextView tv_time;
    private LinearLayout linear_staff_name;
    private LinearLayout linear_time;
    private EditText et_tips_remark;
    private SimpleDateFormat simpleDateFormat;
    private Dialog dialogTip;

    /**
     * Built once; on reuse only the remark, date and name views are refreshed from the fields.
     * Setting the remark text fires the watcher, which keeps remark equal to the box.
     */
    private void showDialog() {
        if (dialogTip == null) {
            dialogTip = new Dialog(this, R.style.ActionSheetDialogStyle);
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_tip_add, null);
            imageViewTip = contentView.findViewById(R.id.image2);
            tv_ok = contentView.findViewById(R.id.tv_ok);
            tv_staff_name = contentView.findViewById(R.id.tv_staff_name);
            tv_customer_name = contentView.findViewById(R.id.tv_customer_name);
            tv_time = contentView.findViewById(R.id.tv_time);
            linear_staff_name = contentView.findViewById(R.id.linear_staff_name);
            linear_time = contentView.findViewById(R.id.linear_time);
            et_tips_remark = contentView.findViewById(R.id.et_tips_remark);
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

            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks the remark field, not the view; the watcher keeps the two equal.
                    if (TextUtils.isEmpty(remark)) {
                        showToast("请输入提醒");
                    } else {
                        if (dialogTip.isShowing()) {
                            dialogTip.dismiss();
                        }
                        submitTips();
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
                    remark = s.toString();
                }
            });

            dialogTip.setContentView(contentView);
            Window window = dialogTip.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // This dialog sits at the top of the screen, unlike the bottom-anchored filter
            // dialogs.
            window.setGravity(Gravity.TOP);
            Rect rect = new Rect();
            View view = window.getDecorView();
            view.getWindowVisibleDisplayFrame(rect);
            params.width = ScreenUtil.getInstance().getScreenWidth();
            window.setAttributes(params);
            dialogTip.show();
        } else if (!dialogTip.isShowing()) {
            et_tips_remark.setText(remark);
            tv_time.setText(remindDate);
            tv_customer_name.setText(customerNameTips);
            dialogTip.show();
        }
    }

    /**
     * The picker always opens on today, not on the current remindDate. The chosen date is
     * formatted with the shared yyyy-MM-dd formatter, so picker month 2 and day 5 give the text
     * "-03-05" after the year.
     */
    private void setDate() {
        /**
         * 首先得到实例
         */
        Calendar cal = Calendar.getInstance();//将时间设置为当前系统时间
        /**
         * 获取时间属性
         */
        int yar = cal.get(Calendar.YEAR); //得到年份
        int mon = cal.get(Calendar.MONTH); //得到月份
        int day = cal.get(Calendar.DAY_OF_MONTH); //得到多少号

        /**
         * 创建DatePickerDialog
         */
        new DatePickerDialog(TiYanKeActivity.this, new DatePickerDialog.OnDateSetListener() {
            /**
             *
             * @param view 谁发生的变化就是谁的属性this
             * @param year 新选中的年份值
             * @param month 用户选中的月份的值，和Calendar不同是从0-11
             * @param dayOfMonth 用户选择的当月的天
             */
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                /**
                 * 设置时间
                 * */
                cal.set(Calendar.YEAR, year);
                cal.set(Calendar.MONTH, month);
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                remindDate = simpleDateFormat.format(cal.getTime());
                tv_time.setText(remindDate);
            }

        }, yar, mon, day).show();
    }

    /**
     * Sends the day with a midnight time appended; the result is handled under
     * R.id.addCustomerRemind in onSuccess or onFail.
     */
    private void submitTips() {
        showProgress("正在提交...");
        final OkSimpleRequest<String> request = new OkSimpleRequest(R.id.addCustomerRemind, Constants.addCustomerRemind);
        request.addParams("customerId", customerIDTips);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("remark", remark);
        request.addParams("remindDate", remindDate + " 00:00:00");
        request.setHeader(true);
        requestOkhttpSimple(request);
    }

    /**
     * Views of the count-filter dialog, the same layout as the source dialog, kept apart so each
     * keeps its own selection.
     */
    private Dialog dialogCiShu;
    private TextView tv_title_contentCiShu;
    private LinearLayout linear_cancleCiShu;
    private LinearLayout linear_okCiShu;
    private RecyclerView recyclerCiShu;
    private List<DataDictionaryBean> dataDictionaryBeansCiShu = new ArrayList<>();
    private DataDictionnaryAdapter dataDictionnaryAdapterCiShu;
    /**
     * Read in onOptClick to choose which dictionary adapter a grid tap edits; OnClick sets it
     * before showing either dialog.
     */
    private int type = 1;// 1，次数  2,会员来源类型

    /**
     * Count dictionary, fetched by a type key from the generic dictionary endpoint and returned
     * under R.id.dataDictionary_customer_cishu.
     */
    private void selectCustomerCiShuList() {
        final OkEntityListRequest<DataDictionaryBean> request = new OkEntityListRequest(R.id.dataDictionary_customer_cishu, Constants.dataDictionary, DataDictionaryBean.class);
        request.addParams("type", "EXPERIENCE_NUM_TYPE");
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    /**
     * Same build-once-or-show logic as selectCustomerLeiXing, writing the confirmed label to tv2.
     */
    private void selectCustomerCiShu() {
        if (dialogCiShu == null || dataDictionaryBeansCiShu.size() == 0) {
            dialogCiShu = new Dialog(this, R.style.ActionSheetDialogStyle);
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_zidian, null);
            linear_cancleCiShu = contentView.findViewById(R.id.linear_cancle);
            linear_okCiShu = contentView.findViewById(R.id.linear_ok);
            tv_title_contentCiShu = contentView.findViewById(R.id.tv_title_content);
            recyclerCiShu = contentView.findViewById(R.id.recycler);
            tv_title_contentCiShu.setText("选择体验客体验次数");
            dataDictionnaryAdapterCiShu = new DataDictionnaryAdapter(this, dataDictionaryBeansCiShu, R.layout.item_dialog_one, this);
            recyclerCiShu.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerCiShu.setAdapter(dataDictionnaryAdapterCiShu);
            linear_cancleCiShu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogCiShu.isShowing()) {
                        dialogCiShu.dismiss();
                    }
                }
            });
            // An unconfirmed choice likewise remains in experienceNumTypeValue after cancel.
            linear_okCiShu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(experienceNumType)) {
                        showToast("请选择会员来源类型");
                    } else {
                        tv2.setText(experienceNumType);
                        dialogCiShu.dismiss();
                        tiYanKeCustomerAdapter.reset();
                        loadData();
                    }
                }
            });

            dialogCiShu.setContentView(contentView);
            Window window = dialogCiShu.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            Rect rect = new Rect();
            View view = window.getDecorView();
            view.getWindowVisibleDisplayFrame(rect);
            params.width = ScreenUtil.getInstance().getScreenWidth();
            window.setAttributes(params);
            dialogCiShu.setCanceledOnTouchOutside(false);
            dialogCiShu.setCancelable(false);
            dialogCiShu.show();
        } else if (!dialogCiShu.isShowing()) {
            dialogCiShu.show();
        }
    }

    /**
     * Filled only by the picker listeners and emptied on each opening of the dialog.
     */
    private String menstrualStartDate = "";
    private String menstrualEndDate = "";

    /**
     * A new dialog is inflated on every call, with both pickers on today's date.
     */
    private void showDialogTwo() {
        menstrualStartDate = menstrualEndDate = "";

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_date, null);

        DatePicker startTime = (DatePicker) view.findViewById(R.id.st);
        DatePicker endTime = (DatePicker) view.findViewById(R.id.et);
        TextView tv1 = view.findViewById(R.id.tv1);
        TextView tv2 = view.findViewById(R.id.tv2);

        Calendar calendar = Calendar.getInstance();
        // Calendar months count from 0, so 1 is added for display; the same offset is applied in
        // both listeners.
        int month = calendar.get(Calendar.MONTH) + 1;
        tv1.setText("开始时间(" + calendar.get(Calendar.YEAR) + "-" + month + "-" + calendar.get(Calendar.DAY_OF_MONTH) + ")");
        tv2.setText("结束时间(" + calendar.get(Calendar.YEAR) + "-" + month + "-" + calendar.get(Calendar.DAY_OF_MONTH) + ")");
        // Moves the start picker to day 1 before its listener is attached, so this change does not
        // set menstrualStartDate; the user must touch the start picker.
        startTime.updateDate(startTime.getYear(), startTime.getMonth(), 1);

        AlertDialog.Builder builder = new AlertDialog.Builder(TiYanKeActivity.this);
        builder.setTitle("选择时间");
        builder.setView(view);

        startTime.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // No zero padding: year Y, picker month 2, day 7 gives "Y-3-7".
                int month = startTime.getMonth() + 1;
                menstrualStartDate = startTime.getYear() + "-" + month + "-" + startTime.getDayOfMonth();
                tv1.setText("开始时间(" + menstrualStartDate + ")");
            }
        });

        endTime.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                int month = endTime.getMonth() + 1;
                menstrualEndDate = endTime.getYear() + "-" + month + "-" + endTime.getDayOfMonth();
                tv2.setText("结束时间(" + menstrualEndDate + ")");
            }
        });

        // The standard positive button closes the dialog even when a toast reports a missing date,
        // so the user has to reopen it to try again.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (menstrualStartDate.equals("") || menstrualStartDate.equals(" ")) {
                    showToast("请选择开始时间");
                } else {
                    if (menstrualEndDate.equals("") || menstrualEndDate.equals(" ")) {
                        showToast("请选择结束时间");
                    } else {
                        showProgress("正在请求...");
                        customerMenstrualSet();
                    }
                }
            }
        });
        builder.setNegativeButton("取消", null);
        AlertDialog dialog = builder.create();
        dialog.show();
        // Stops the pickers' text fields from raising the keyboard when the dialog opens.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);// 软键盘一直隐藏
    }

    //客户经期设置
    private void customerMenstrualSet() {
        // Uses the stored position, set when the row button opened this flow.
        final OkSimpleRequest<String> request = new OkSimpleRequest(R.id.customerMenstrualSet, Constants.customerMenstrualSet);
        request.addParams("customerId", ((Customer) tiYanKeCustomerAdapter.getDataSource().get(position)).getCustomerId());
        request.addParams("shopId", ((Customer) tiYanKeCustomerAdapter.getDataSource().get(position)).getShopId());
        // Normalises the date: "Y-3-7 00:00:00" is parsed by the lenient formatter and written
        // back as "Y-03-07 00:00:00".
        request.addParams("menstrualStartDate", dateToStrLong(strToDate(menstrualStartDate + " 00:00:00")));
        request.addParams("menstrualEndDate", dateToStrLong(strToDate(menstrualEndDate + " 00:00:00")));
        request.setHeader(true);
        requestOkhttpSimple(request);
    }

    /**
     * @param dateDate
     * @return 返回时间字符串格式yyyy-MM-dd HH:mm:ss
     */
    public String dateToStrLong(Date dateDate) {
        // A new formatter is made on every call rather than one being shared across calls.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = dateFormat.format(dateDate);
        return dateString;
    }

    /**
     * @param strDate yyyy-MM-dd HH:mm:ss格式的时间字符串
     * @return 解析得到的时间，解析失败时为null
     */
    public Date strToDate(String strDate) {
        // Parsing starts at index 0 and reads with the same pattern dateToStrLong writes, so
        // one-digit months and days are accepted.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = formatter.parse(strDate, pos);
        return strtodate;
    }

    /**
     * Pull-to-refresh starts the list over and also refreshes the header total.
     */
    @Override
    public void onRefresh() {
        tiYanKeCustomerAdapter.reset();
        selectCustomerList();
        getSelectCustomerTotalNum();
    }

    /**
     * No reset here, so the adapter's page advances the query to the next 10 rows.
     */
    @Override
    public void onLoadMore() {
        selectCustomerList();
    }
}

/*
 * Lists the signed-in user's customers page by page, with a debounced keyword search and seven
 * single-choice filters. Each filter's options come from a dictionary request made the first time
 * its button is tapped. Every request carries an R.id as its request code, and onSuccess or onFail
 * switch on that id to route the response. Filter dialogs report item taps to onOptClick, which
 * uses the shared type field to find the adapter and the label/value fields to change. Confirming
 * a filter resets paging and reloads, and selectCustomerList reads every filter field on each
 * page. Row buttons open a birthday popup, reminders, calling, an add-reminder/booking/follow-up
 * menu and a date-range dialog.
 */
package com.lanvatec.ui.customer;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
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
import com.lanvatec.bean.customer.JingQiBean;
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
import com.lanvatec.ui.customer.adapter.CustomerAdapter;
import com.lanvatec.ui.customer.adapter.DialogTwoAdapter;
import com.lanvatec.ui.tiyanke.adapter.DataDictionnaryAdapter;
import com.lanvatec.ui.user.AddYuYueActivityTwo;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.EventConstants;
import com.lanvatec.utils.ItemClickSupport;
import com.lanvatec.utils.screen.ScreenUtil;
import com.zyyoona7.popup.EasyPopup;

import java.io.Serializable;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as the OptListener for child-view taps reported by the customer adapter and the dictionary
 * adapters, as the DataStateListener that picks the state layout view, and as the pull listener
 * for refresh and load-more. Shared mutable fields carry selections between dialog callbacks and
 * the later requests, so any callback may depend on a field set by an earlier one.
 */
public class ShiXiaoCustomerListActivity extends BaseActivity implements OptListener, DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.linear_search)
    LinearLayout linearSearch;
    /**
     * tv1 to tv8 act as filter buttons routed through OnClick. tv1 also shows the member total
     * from getSelectCustomerTotalNum, and tv7 clears every filter.
     */
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tv8)
    TextView tv8;
    /**
     * recyclerView and swipeRefreshLayout are never driven directly for loading. init hands both
     * to pullLoadMoreRecyclerView, which then calls onRefresh and onLoadMore.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    /**
     * Switches between the loading, content, empty, no-network and error views. The request
     * callbacks and onDataState choose which one is shown.
     */
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Read once in init. Its shop and personnel ids go into every request, so no request may be
     * built before init has run.
     */
    private UserInfo userInfo;
    /**
     * Holds only the most recent page from the server and is replaced on every list response. The
     * rows on screen live in customerAdapter's data source.
     */
    private List<Customer> customers = new ArrayList<>();
    private CustomerAdapter customerAdapter;
    private List<Customer> customersSearch = new ArrayList<>();
    private String keywords = "";
    /**
     * customerID, customerName, balance and shopId are overwritten from the tapped row in the item
     * click handler, just before they are put into the details intent.
     */
    private String customerID = "";
    private String customerName = "";

    private String balance = "";
    private String shopId = "";

    /**
     * Set by every onOptClick from its tag object. For row buttons it is a customer row index, but
     * a tap on a dictionary item (R.id.tv) stores that item's index instead. customerMenstrualSet
     * and handlerMeg flag 1002 read it later, so it holds whichever tap came last.
     */
    private int position;
    /**
     * Phone number of the row whose phone icon was tapped last. dialogPhone reads it only when the
     * user confirms, so it must already be set before the permission request or the dialog starts.
     */
    private String call;

    private String operation = "";
    private String sort = "";
    private String menstrualType = "";
    /**
     * Each filter keeps a pair of fields. The plain field holds the display label with its head
     * count, which is shown on the filter button and checked by the confirm button. The matching
     * Value field holds the dictionary value sent by selectCustomerList. onOptClick and resetData
     * always set or clear both fields of a pair together.
     */
    private String customerType = "";
    private String customerTypeValue = "";
    private String expenseRecodeType = "";  //进店属性
    private String expenseRecodeTypeValue = "";  //进店属性
    private String payRecodeType = "";
    private String payRecodeTypeValue = "";
    private String remindType = "";  //提醒
    private String remindTypeValue = "";  //提醒
    private String customerLevelType = "";//会员类型
    private String customerLevelTypeValue = "";//会员类型
    private String customerLevel = ""; //会员级别
    private String customerLevelValue = ""; //会员级别

    private String experienceNumType = "";//进店操作
    private String experienceNumTypeValue = "";//进店操作

    /**
     * Sent unchanged with every list request. These are set to 0 here and no code in this class
     * assigns them again.
     */
    private int customerStatus = 0;
    private int experienceStatus = 0;

    /**
     * Built while the activity is constructed on the main thread, so delayRun and the loadData
     * call inside it run on the UI thread.
     */
    private Handler handler = new Handler();

    /**
     * The search TextWatcher posts this runnable and cancels the previous post on every edit, so
     * only the last edit in a burst of typing reaches loadData, from the first page.
     */
    private Runnable delayRun = new Runnable() {//延时操作线程

        @Override
        public void run() {
            //在这里调用服务器的接口，获取数据
            customerAdapter.reset();
            loadData();
        }
    };

    /**
     * One popup is reused for every birthday tap. tvName and tvBirthday are looked up inside it
     * once, and onOptClick only rewrites their text before each show.
     */
    private EasyPopup easyPopup;

    private TextView tvName;
    private TextView tvBirthday;


    /*********************************************************月经设置****************************************************************/

    private Dialog dialog2;
    private ImageView imageView2;
    private RecyclerView recyclerViewDialog2;
    private List<JingQiBean> jingQiBeans = new ArrayList<>();
    private DialogTwoAdapter dialogTwoAdapter;


    /********************************************************日期设置*****************************************************************/

    private String menstrualStartDate = "";
    /**
     * menstrualStartDate and menstrualEndDate start empty. Only the DatePicker listeners in
     * showDialogTwo set them, as year-month-day without zero padding, so month 3 and day 5 end in
     * -3-5. showDialogTwo empties both on each opening.
     */
    private String menstrualEndDate = "";


    /**
     * Runs the base bar setup first, then applies this screen's colours and options, with the
     * toolbar view used as the title bar.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(true)
                .navigationBarColor(R.color.statebar)
                .statusBarColor(R.color.white).navigationBarDarkIcon(true).autoDarkModeEnable(true).fitsSystemWindows(true).init();
    }


    @Override
    public void init() {
        userInfo = AppDroid.getInstance().getUserInfo();
        easyPopup = EasyPopup.create()
                .setContentView(this, R.layout.layout_center_pop)
                .setAnimationStyle(R.style.BottomPopAnim)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                //创建EasyPopup
                //加载布局View只能在apply()方法之前使用
                .apply();
        // Looked up once, after apply(). The popup keeps these child views, so updating their text
        // before each show is enough.
        tvName = (TextView) easyPopup.findViewById(R.id.tv_name);
        tvBirthday = (TextView) easyPopup.findViewById(R.id.tv_birthday);


        // Retry reloads the current page with the current filters and keyword. The login callback
        // is not used on this screen.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }

            @Override
            public void loginClick() {

            }
        });
        // Gives the wrapper the bound RecyclerView and SwipeRefreshLayout before the adapter and
        // pull listener are attached to it.
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);

        // Besides the layout and the wrapper, the adapter gets this activity as context and in two
        // listener slots. selectCustomerList reads its getPage for paging, and reset is called
        // before every fresh query.
        customerAdapter = new CustomerAdapter(this, R.layout.fragment_customer_item_two, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(customerAdapter);
        // The wrapper calls onRefresh for a pull-down and onLoadMore for the next page. Both are
        // defined near the end of the class.
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);

        // The position passed in indexes customerAdapter.getDataSource() directly, which assumes
        // the data source and the displayed rows line up one to one. The four fields are refreshed
        // from that row, and the same values go into the intent.
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {//item的点击事件
                customerID = customerAdapter.getDataSource().get(position).getCustomerId();
                customerName = customerAdapter.getDataSource().get(position).getName();
                shopId = customerAdapter.getDataSource().get(position).getShopId();
                balance = customerAdapter.getDataSource().get(position).getBalance();


                Intent intent = new Intent(ShiXiaoCustomerListActivity.this, CustomerActivityDetails.class);
                intent.putExtra("customerID", customerID);
                intent.putExtra("customerName", customerName);
                intent.putExtra("balance", balance);
                intent.putExtra("shopId", shopId);
                // This position is the callback parameter, which shadows the activity field, so
                // the field used by onOptClick keeps its value.
                intent.putExtra("position", position);

                intent.putExtra("name", customerAdapter.getDataSource().get(position).getName());
                intent.putExtra("phone", customerAdapter.getDataSource().get(position).getPhone());
                // The cast makes putExtra use its Serializable overload, so the details screen
                // receives the whole Customer object along with the separate fields.
                intent.putExtra("customer", (Serializable) customerAdapter.getDataSource().get(position));
                ShiXiaoCustomerListActivity.this.startActivity(intent);


            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);


                    // The keyword is read at the moment of the edit, not when delayRun fires, so
                    // the delayed request uses the text as it was after the last change.
                    keywords = etSearch.getText().toString();

                    //延迟800毫秒，如果不再输入字符，则执行该线程的run方法
                    handler.postDelayed(delayRun, 800);
                }

            }
        });


        // simpleDateFormat is created here, and showOperator and setDate format with it later. No
        // Locale is passed, so the device's default locale applies.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        long sysTime = System.currentTimeMillis();
        Date date = new Date(sysTime);
        // The reminder date defaults to today in yyyy-MM-dd. submitTips adds a midnight time
        // before sending it.
        remindDate = simpleDateFormat.format(date);

        // Only the total count is requested here. The response writes into tv1 in onSuccess, and
        // in onFail too if the body carries data.
        getSelectCustomerTotalNum();

    }

    //获取当前时间  yyyy-MM-dd
    private SimpleDateFormat simpleDateFormat;

    /**
     * Shows the loading view and requests the adapter's current page with every current filter and
     * the keyword. Callers that begin a new query call customerAdapter.reset() first so the page
     * goes back to the start.
     */
    @Override
    public void loadData() {
        stateLayout.showLoadingView();
        selectCustomerList();
    }

    /**
     * Requests the unfiltered member count, with both status parameters fixed at 0. Its response
     * id R.id.selectCustomerTotalNum sends the result to tv1, where a null body is shown as 0.
     */
    private void getSelectCustomerTotalNum() {
        OkEntityRequest okEntityRequest = new OkEntityRequest(R.id.selectCustomerTotalNum, Constants.selectCustomerTotalNum, SelectCustomerTotalNumBean.class);
        okEntityRequest.addParams("shopId", userInfo.getShopId());
        okEntityRequest.addParams("personnelId", userInfo.getPersonnelId());
        okEntityRequest.addParams("experienceStatus", 0);
        okEntityRequest.addParams("customerStatus", 0);
        okEntityRequest.setHeader(true);
        requestOkhttpEntity(okEntityRequest);
    }


    /**
     * Builds one page request with a fixed size of 10. Each filter sends its Value field, never
     * the display label. loadData, the search button, tv7, pull-to-refresh and load-more all call
     * this, so every call reflects the latest filter fields.
     */
    private void selectCustomerList() {
        OkEntityListRequest okEntityListRequest = new OkEntityListRequest(R.id.selectCustomerList, Constants.selectCustomerList, Customer.class);
        okEntityListRequest.addParams("shopId", userInfo.getShopId());
        okEntityListRequest.addParams("personnelId", userInfo.getPersonnelId());
        okEntityListRequest.addParams("keywords", keywords);
        // The page number comes from the adapter's paging state. After reset() it restarts, and
        // load-more sends the adapter's next page.
        okEntityListRequest.addParams("page", customerAdapter.getPage());
        okEntityListRequest.addParams("pageSize", 10);
        okEntityListRequest.addParams("operation", operation);
        okEntityListRequest.addParams("sort", sort);
        // The server parameter name here differs from the field: expenseNumType is filled from
        // experienceNumTypeValue, which the tv8 filter sets.
        okEntityListRequest.addParams("expenseNumType", experienceNumTypeValue);
        okEntityListRequest.addParams("payRecodeType", payRecodeTypeValue);
        okEntityListRequest.addParams("expenseRecodeType", expenseRecodeTypeValue);
        okEntityListRequest.addParams("customerType", customerTypeValue);
        okEntityListRequest.addParams("remindType", remindTypeValue);
        okEntityListRequest.addParams("customerLevel", customerLevelValue);
        okEntityListRequest.addParams("customerLevelType", customerLevelTypeValue);


        // These two status values stay 0 in this class. The same 0 is sent by the count and
        // dictionary requests, so all three queries ask for the same status.
        okEntityListRequest.addParams("customerStatus", customerStatus);
        okEntityListRequest.addParams("experienceStatus", experienceStatus);
        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);
    }


    /**
     * Dispatches on the request id chosen when the request was built. List pages are handed to the
     * adapter, and the count goes into tv1. Dictionary lists are stored and then either build or
     * reshow their dialog. Write results hide the progress, show the server's desc and reload.
     */
    @Override
    protected void onSuccess(int what, InfoResult t) {
        switch (what) {
            case R.id.selectCustomerList:
                // The content view is shown before the data is added. The adapter then reports
                // empty or error states through onDataState, which can replace this view.
                stateLayout.showContentView();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // getT holds a list because the request was built as an OkEntityListRequest for
                // Customer. The whole InfoResult goes to the adapter along with the page.
                customers = (List<Customer>) t.getT();
                customerAdapter.addDataSource(customers, t);


                break;
            case R.id.selectCustomerTotalNum:
                // A missing body still sets the label, showing a count of 0, so tv1 never keeps an
                // outdated total.
                SelectCustomerTotalNumBean data = (SelectCustomerTotalNumBean) t.getT();
                if (data != null) {
                    tv1.setText("会员" + data.getTotalNum() + "人");
                } else {
                    tv1.setText("会员" + 0 + "人");
                }

                break;

            // Both writes finish the same way. The progress shown before the request is hidden,
            // the server message is shown, and the list reloads from its first page.
            case R.id.customerMenstrualSet:
            case R.id.addCustomerRemind:


                hideProgress();
                showToast(t.getDesc());
                customerAdapter.reset();
                loadData();
                break;


            /*************************进店条件接口*****************************************************/
            case R.id.dataDictionary_customer_qingkuang:
                // Each dictionary case stores the list before calling its builder, because the
                // builder passes this field to the new adapter it creates. Reversing the two steps
                // would make the dialog show the previous list.
                dataDictionaryBeansJinDianQingKuang = (List<DataDictionaryBean>) t.getT();
                selectCustomerJinDianQingKuang();
                break;

            case R.id.dataDictionary_customer_leixing:
                dataDictionaryBeansLeiXing = (List<DataDictionaryBean>) t.getT();
                selectCustomerLeiXing();
                break;
            case R.id.dataDictionary_customer_jindian:
                dataDictionaryBeansJinDian = (List<DataDictionaryBean>) t.getT();
                selectCustomerJinDian();
                break;
            case R.id.dataDictionary_customer_xiaofei:
                dataDictionaryBeansXiaoFei = (List<DataDictionaryBean>) t.getT();
                selectCustomerXiaoFei();
                break;
            case R.id.dataDictionary_customer_tixing:
                dataDictionaryBeansTingXing = (List<DataDictionaryBean>) t.getT();
                selectCustomerTingXing();
                break;
            case R.id.dataDictionary_customer_type:
                // The tv5 filter uses this list, which is why it has no suffix in its name, and it
                // pairs with dataDictionnaryCustomerTypeAdapter.
                dataDictionaryBeans = (List<DataDictionaryBean>) t.getT();
                selectCustomerType();
                break;


            // The tv6 filter's list, paired with dataDictionnaryAdapterGrade.
            case R.id.dataDictionaryGrade:
                dataDictionaryBeansGrade = (List<DataDictionaryBean>) t.getT();
                selectCustomerGrade();
                break;



        }
    }

    /**
     * Mirrors onSuccess for the list and the count, so the refresh spinner stops and the adapter
     * still receives the result after a failed request. For both writes, it hides the
     * progress and shows the server message without reloading.
     */
    @Override
    protected void onFail(int what, InfoResult t) {
        switch (what) {
            case R.id.getcustomer:
                swipeRefreshLayout.setRefreshing(false);
                showToast(t.getDesc());
                break;
            case R.id.selectCustomerList:
                stateLayout.showContentView();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                customers = (List<Customer>) t.getT();
                customerAdapter.addDataSource(customers, t);
                break;

            case R.id.selectCustomerTotalNum:
                SelectCustomerTotalNumBean data = (SelectCustomerTotalNumBean) t.getT();
                if (data != null) {
                    tv1.setText("会员" + data.getTotalNum() + "人");
                } else {
                    tv1.setText("会员" + 0 + "人");
                }

                break;
            case R.id.customerMenstrualSet:
            case R.id.addCustomerRemind:
                hideProgress();
                showToast(t.getDesc());
                break;

        }
    }

    /**
     * Builds the bottom sheet and shows it only on the first call. Later calls return the cached
     * dialog without showing it, so the caller must call show() itself.
     */
    private Dialog createJingQiDialog() {
        if (dialog2 == null) {
            dialog2 = new Dialog(this, R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog2, null);
            imageView2 = (ImageView) view.findViewById(R.id.image2);
            recyclerViewDialog2 = (RecyclerView) view.findViewById(R.id.recycler2);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            recyclerViewDialog2.setLayoutManager(gridLayoutManager);
            dialogTwoAdapter = new DialogTwoAdapter(this, jingQiBeans, R.layout.dialog_one_item2, this);
            recyclerViewDialog2.setAdapter(dialogTwoAdapter);
            imageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog2.isShowing()) {
                        dialog2.dismiss();
                    }
                }
            });

            dialog2.setContentView(view);
            Window window = dialog2.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            Rect rect = new Rect();
            window.getDecorView().getWindowVisibleDisplayFrame(rect);
            // Stretches the window to the screen width reported by ScreenUtil. Together with
            // bottom gravity, this makes the dialog a full-width bottom sheet.
            attributes.width = ScreenUtil.getInstance().getScreenWidth();
            window.setAttributes(attributes);
            dialog2.show();
        }
        return dialog2;
    }


    /**
     * Asks for CALL_PHONE. The call confirmation opens only when every requested permission is
     * granted. A partial grant or a permanent denial sends the user to the permission settings,
     * while an ordinary denial only shows a message.
     */
    private void permissionPhone() {
        XXPermissions.with(this)
                // 申请单个权限
                .permission("android.permission.CALL_PHONE")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            dialogPhone();
                        } else {
                            showToast("请打开电话权限");
                            XXPermissions.startPermissionActivity(ShiXiaoCustomerListActivity.this);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the system will no longer show the prompt, so the
                        // settings screen is the only way left to grant the permission.
                        if (never) {
                            XXPermissions.startPermissionActivity(ShiXiaoCustomerListActivity.this, permissions);
                        } else {
                            showToast("获取电话权限失败,无法操作");
                        }
                    }
                });
    }

    /**
     * Asks for confirmation before calling. The positive button fires ACTION_CALL, which dials
     * immediately and needs CALL_PHONE, so callers reach this method only after the permission
     * check.
     */
    private void dialogPhone() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认呼叫？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The tel: URI is built from the call field at click time, not when the dialog was
                // built.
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
        builder.create().show();
    }


    /**
     * Receives taps from the customer adapter and from every dictionary adapter, with obj carrying
     * the item index. The view id picks the branch: row ids act on the customer at that index, and
     * R.id.tv acts on the dictionary chosen by the type field.
     */
    @Override
    public void onOptClick(View view, Object obj) {//itemChild点击
        // Unboxing throws if obj is not an Integer. The shared field is overwritten before the
        // branch, whichever adapter sent the tap.
        position = ((int) obj);
        switch (view.getId()) {
            case R.id.linear_birthday:
                // The popup shows only when birthdayColor is non-null and is not empty, a single
                // space or the literal text null. Any other value counts as set.
                String birthdayColor = customerAdapter.getDataSource().get(position).getBirthdayColor();
                if (birthdayColor != null) {
                    if (!birthdayColor.equals("") && !birthdayColor.equals(" ") && !birthdayColor.equals("null")) {
                        tvName.setText(customerAdapter.getDataSource().get(position).getName());
                        tvBirthday.setText(customerAdapter.getDataSource().get(position).getBirthday());
                        easyPopup.showAtAnchorView(view, 0, 1, 0, 0);
                    }

                }

                break;
            case R.id.linear_message:
                // Uses the same four-way check on remindColor as the birthday branch before
                // opening the reminder list. The screen receives the row's id, name and
                // remindType.
                String remindColor = customerAdapter.getDataSource().get(position).getRemindColor();
                if (remindColor != null) {
                    if (!remindColor.equals("null") && !remindColor.equals("") && !remindColor.equals(" ")) {
                        Customer customer = customerAdapter.getDataSource().get(position);
                        Intent intent = new Intent(this, CustomerTipsActivity.class);
                        intent.putExtra("customerId", customer.getCustomerId());
                        intent.putExtra("customerName", customer.getName());
                        intent.putExtra("remindType", customer.getRemindType());
                        intent.putExtra("type", 2);
                        startActivity(intent);
                    }
                }

                break;
            case R.id.iv_phone:
                // The number goes to the clipboard first, before the empty check below, so a tap
                // copies it whether or not a call follows.
                call = customerAdapter.getDataSource().get(position).getPhone();
                ClipboardManager clip = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);//获取剪贴板管理器
                clip.setText(call); // 复制

                if (TextUtils.isEmpty(call)) {
                    showToast("该顾客暂无电话信息");
                } else {

                    // If the permission is already held, the confirmation opens straight away.
                    // Otherwise permissionPhone asks for it and opens the confirmation only after
                    // a full grant.
                    if (XXPermissions.isGranted(ShiXiaoCustomerListActivity.this, "android.permission.CALL_PHONE")) {
                        dialogPhone();
                    } else {
                        permissionPhone();
                    }
                }

                break;


            case R.id.iv_genjin://多种操作的处理
                // The row index is passed as an argument and captured by the menu callbacks, so
                // later changes to the position field do not change which customer the menu acts
                // on.
                showOperator(position);


                break;

            // Every dictionary branch is a single-choice toggle. Tapping the selected item clears
            // its label and value. Tapping another item selects it, fills both fields, and the
            // loop then clears every other item. For example, with B at index 1 selected, tapping
            // A at index 0 selects A and the loop clears B.
            case R.id.tv:
                if (type == 1) {
                    if (dataDictionnaryAdapterLeiXing.getDataSource().get(position).isSelect()) {
                        dataDictionnaryAdapterLeiXing.getDataSource().get(position).setSelect(false);
                        customerType = "";
                        customerTypeValue = "";
                    } else {
                        dataDictionnaryAdapterLeiXing.getDataSource().get(position).setSelect(true);
                        // The label joins the item's label, a full-width opening bracket, its num
                        // and a closing ')'. For example, label L with num 12 gives L（12人). The
                        // confirm button shows this text on the filter button.
                        customerType = dataDictionnaryAdapterLeiXing.getDataSource().get(position).getLabel() + "（" + dataDictionnaryAdapterLeiXing.getDataSource().get(position).getNum() + "人)";
                        customerTypeValue = dataDictionnaryAdapterLeiXing.getDataSource().get(position).getValue();
                    }

                    // The loop skips only the tapped index. The tapped item's new state comes from
                    // the toggle above, so at most one item stays selected.
                    for (int i = 0; i < dataDictionnaryAdapterLeiXing.getDataSource().size(); i++) {
                        if (i != position) {
                            dataDictionnaryAdapterLeiXing.getDataSource().get(i).setSelect(false);
                        }
                    }
                    // A full redraw is needed because a single tap can change the selection flags
                    // of two items.
                    dataDictionnaryAdapterLeiXing.notifyDataSetChanged();
                } else if (type == 2) {
                    if (dataDictionnaryAdapterJinDian.getDataSource().get(position).isSelect()) {
                        dataDictionnaryAdapterJinDian.getDataSource().get(position).setSelect(false);
                        expenseRecodeType = "";
                        expenseRecodeTypeValue="";
                    } else {
                        dataDictionnaryAdapterJinDian.getDataSource().get(position).setSelect(true);
                        expenseRecodeType = dataDictionnaryAdapterJinDian.getDataSource().get(position).getLabel() + "（" + dataDictionnaryAdapterJinDian.getDataSource().get(position).getNum() + "人)";
                        expenseRecodeTypeValue = dataDictionnaryAdapterJinDian.getDataSource().get(position).getValue();
                    }

                    for (int i = 0; i < dataDictionnaryAdapterJinDian.getDataSource().size(); i++) {
                        if (i != position) {
                            dataDictionnaryAdapterJinDian.getDataSource().get(i).setSelect(false);
                        }
                    }
                    dataDictionnaryAdapterJinDian.notifyDataSetChanged();
                } else if (type == 3) {
                    if (dataDictionnaryAdapterXiaoFei.getDataSource().get(position).isSelect()) {
                        dataDictionnaryAdapterXiaoFei.getDataSource().get(position).setSelect(false);
                        payRecodeType = "";
                        payRecodeTypeValue="";
                    } else {
                        dataDictionnaryAdapterXiaoFei.getDataSource().get(position).setSelect(true);
                        payRecodeType = dataDictionnaryAdapterXiaoFei.getDataSource().get(position).getLabel() + "（" + dataDictionnaryAdapterXiaoFei.getDataSource().get(position).getNum() + "人)";
                        payRecodeTypeValue = dataDictionnaryAdapterXiaoFei.getDataSource().get(position).getValue();
                    }

                    for (int i = 0; i < dataDictionnaryAdapterXiaoFei.getDataSource().size(); i++) {
                        if (i != position) {
                            dataDictionnaryAdapterXiaoFei.getDataSource().get(i).setSelect(false);
                        }
                    }
                    dataDictionnaryAdapterXiaoFei.notifyDataSetChanged();
                } else if (type == 4) {
                    if (dataDictionnaryAdapterTingXing.getDataSource().get(position).isSelect()) {
                        dataDictionnaryAdapterTingXing.getDataSource().get(position).setSelect(false);
                        remindType = "";
                        remindTypeValue="";
                    } else {
                        dataDictionnaryAdapterTingXing.getDataSource().get(position).setSelect(true);
                        remindType = dataDictionnaryAdapterTingXing.getDataSource().get(position).getLabel() + "（" + dataDictionnaryAdapterTingXing.getDataSource().get(position).getNum() + "人)";
                        remindTypeValue = dataDictionnaryAdapterTingXing.getDataSource().get(position).getValue();
                    }

                    for (int i = 0; i < dataDictionnaryAdapterTingXing.getDataSource().size(); i++) {
                        if (i != position) {
                            dataDictionnaryAdapterTingXing.getDataSource().get(i).setSelect(false);
                        }
                    }
                    dataDictionnaryAdapterTingXing.notifyDataSetChanged();
                } else if (type == 5) {
                    if (dataDictionnaryCustomerTypeAdapter.getDataSource().get(position).isSelect()) {
                        dataDictionnaryCustomerTypeAdapter.getDataSource().get(position).setSelect(false);
                        customerLevelType = "";
                        customerLevelTypeValue="";
                    } else {
                        dataDictionnaryCustomerTypeAdapter.getDataSource().get(position).setSelect(true);
                        customerLevelType = dataDictionnaryCustomerTypeAdapter.getDataSource().get(position).getLabel() + "（" + dataDictionnaryCustomerTypeAdapter.getDataSource().get(position).getNum() + "人)";
                        customerLevelTypeValue = dataDictionnaryCustomerTypeAdapter.getDataSource().get(position).getValue();
                    }

                    for (int i = 0; i < dataDictionnaryCustomerTypeAdapter.getDataSource().size(); i++) {
                        if (i != position) {
                            dataDictionnaryCustomerTypeAdapter.getDataSource().get(i).setSelect(false);
                        }
                    }
                    dataDictionnaryCustomerTypeAdapter.notifyDataSetChanged();
                }else if (type == 6) {
                    if (dataDictionnaryAdapterGrade.getDataSource().get(position).isSelect()) {
                        dataDictionnaryAdapterGrade.getDataSource().get(position).setSelect(false);
                        customerLevel = "";
                        customerLevelValue = "";
                    } else {
                        dataDictionnaryAdapterGrade.getDataSource().get(position).setSelect(true);
                        customerLevel = dataDictionnaryAdapterGrade.getDataSource().get(position).getLabel() + "（" + dataDictionnaryAdapterGrade.getDataSource().get(position).getNum() + "人)";
                        customerLevelValue = dataDictionnaryAdapterGrade.getDataSource().get(position).getValue();
                    }

                    for (int i = 0; i < dataDictionnaryAdapterGrade.getDataSource().size(); i++) {
                        if (i != position) {
                            dataDictionnaryAdapterGrade.getDataSource().get(i).setSelect(false);
                        }
                    }
                    dataDictionnaryAdapterGrade.notifyDataSetChanged();
                } else if (type == 8) {
                    // The tv8 branch works like the others but writes experienceNumType and its
                    // Value, which selectCustomerList sends as expenseNumType.
                    if (dataDictionnaryAdapterJinDianQingKuang.getDataSource().get(position).isSelect()) {
                        dataDictionnaryAdapterJinDianQingKuang.getDataSource().get(position).setSelect(false);
                        experienceNumType = "";
                        experienceNumTypeValue="";
                    } else {
                        dataDictionnaryAdapterJinDianQingKuang.getDataSource().get(position).setSelect(true);
                        experienceNumType = dataDictionnaryAdapterJinDianQingKuang.getDataSource().get(position).getLabel() + "（" + dataDictionnaryAdapterJinDianQingKuang.getDataSource().get(position).getNum() + "人)";
                        experienceNumTypeValue= dataDictionnaryAdapterJinDianQingKuang.getDataSource().get(position).getValue();
                    }

                    for (int i = 0; i < dataDictionnaryAdapterJinDianQingKuang.getDataSource().size(); i++) {
                        if (i != position) {
                            dataDictionnaryAdapterJinDianQingKuang.getDataSource().get(i).setSelect(false);
                        }
                    }
                    dataDictionnaryAdapterJinDianQingKuang.notifyDataSetChanged();
                }
                break;

            // The activity's bound tv3 button is handled in OnClick. This case runs when an
            // adapter reports a child view with the tv3 id.
            case R.id.tv3:
                showDialogTwo();
                break;
        }


    }

    /**
     * Shows two DatePickers for a start and end date. Their change listeners keep
     * menstrualStartDate, menstrualEndDate and the two header labels up to date. The positive
     * button sends customerMenstrualSet only when both strings are non-empty. Both strings are
     * emptied first, so a picker the user never touches leaves its string empty.
     */
    private void showDialogTwo() {
        menstrualStartDate = menstrualEndDate = "";

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_date, null);
        DatePicker tvStartDate = view.findViewById(R.id.st);
        DatePicker tvEndDate = view.findViewById(R.id.et);
        TextView tv1 = view.findViewById(R.id.tv1);
        TextView tv2 = view.findViewById(R.id.tv2);

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1; // January is 0
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Both headers show today's date, even though the start picker is moved to the first of
        // the month just below.
        tv1.setText("开始时间(" + year + "-" + month + "-" + day + ")");
        tv2.setText("结束时间(" + year + "-" + month + "-" + day + ")");


        // Moves the start picker to day 1 of its month. The change listener is attached only after
        // this call, so this move does not set menstrualStartDate.
        tvStartDate.updateDate(tvStartDate.getYear(), tvStartDate.getMonth(), 1);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择时间");
        builder.setView(view);

        tvStartDate.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {


                // Reads the picker instead of the callback arguments, which carry the same date.
                // The month is 0-based, so adding 1 gives the calendar month.
                int month = tvStartDate.getMonth();
                month += 1;
                int day = tvStartDate.getDayOfMonth();
                int year1 = tvStartDate.getYear();
                menstrualStartDate = year1 + "-" + month + "-" + day;
                tv1.setText("开始时间(" + menstrualStartDate + ")");

            }
        });
        tvEndDate.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {


                int month = tvEndDate.getMonth();
                month += 1;
                int day = tvEndDate.getDayOfMonth();
                int year1 = tvEndDate.getYear();
                menstrualEndDate = year1 + "-" + month + "-" + day;
                tv2.setText("结束时间(" + menstrualEndDate + ")");

            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // AlertDialog buttons close the dialog automatically, so after this message the
                // user has to open it again from the row.
                if (menstrualStartDate.equals("") || menstrualStartDate.equals(" ")) {
                    showToast("请选择开始时间");
                } else {
                    if (menstrualEndDate.equals("") || menstrualEndDate.equals(" ")) {
                        showToast("请选择结束时间");
                    } else {
                        showProgress("正在请求...");
                        // customerMenstrualSet picks the customer with the position field, so it
                        // relies on the row tap that opened this dialog still being the last
                        // onOptClick.
                        customerMenstrualSet();
                    }

                }

            }
        });
        builder.setNegativeButton("取消", null);

        AlertDialog dialog = builder.create();
        dialog.show();
        // Keeps the soft keyboard hidden when the dialog appears, because the dialog contains only
        // pickers.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    }

    /**
     * Sends the chosen range for the customer at the shared position. Each year-month-day string
     * gets a midnight time added and is parsed, then formatted again, which zero-pads the parts.
     * For example, a value ending in -3-5 is sent ending in -03-05 00:00:00.
     */
    private void customerMenstrualSet() {
        OkSimpleRequest okSimpleRequest = new OkSimpleRequest(R.id.customerMenstrualSet, Constants.customerMenstrualSet);
        okSimpleRequest.addParams("customerId", customerAdapter.getDataSource().get(position).getCustomerId());
        okSimpleRequest.addParams("shopId", customerAdapter.getDataSource().get(position).getShopId());
        okSimpleRequest.addParams("menstrualStartDate", dateToStrLong(strToDate(menstrualStartDate + " 00:00:00")));
        okSimpleRequest.addParams("menstrualEndDate", dateToStrLong(strToDate(menstrualEndDate + " 00:00:00")));
        okSimpleRequest.setHeader(true);
        requestOkhttpSimple(okSimpleRequest);
    }

    /**
     * Creates a new formatter on each call, using the default time zone and locale.
     */
    public String dateToStrLong(java.util.Date dateDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = dateFormat.format(dateDate);
        return dateString;
    }

    /**
     * Parsing with a ParsePosition returns null on failure instead of throwing. Text after the
     * seconds is ignored. SimpleDateFormat is lenient by default, so out-of-range parts roll over:
     * month 13 becomes January of the next year.
     */
    public Date strToDate(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = formatter.parse(strDate, pos);
        return strtodate;
    }


    //展示操作
    public void showOperator(int i) {
        // Menu items 0, 1 and 2 open the reminder dialog, the booking screen and the follow-up
        // screen, in that order. The captured row index i picks the customer, not the menu's own
        // position argument.
        new MaterialDialog.Builder(this)
                .title("类型选择")
                .items("添加提醒", "添加预约", "添加跟进")
                .itemsColor(ContextCompat.getColor(this, R.color.staying))

                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                    }
                })
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {


                        // Here position is the chosen menu index. It shadows the activity field,
                        // so the field is left unchanged.
                        if (position == 0) {

                            // Stored in fields because showDialog shows the name and submitTips
                            // sends the id later, after this callback has returned.
                            customerIDTips = customerAdapter.getDataSource().get(i).getCustomerId();
                            customerNameTips = customerAdapter.getDataSource().get(i).getName();

                            long sysTime = System.currentTimeMillis();
                            Date date = new Date(sysTime);
                            // Each new reminder starts from today's date and an empty remark.
                            // showDialog copies both into the reused dialog.
                            remindDate = simpleDateFormat.format(date);
                            remark = "";
                            showDialog();
                        } else if (position == 1) {


                            // The booking screen gets only the id and name. It opens as an
                            // ordinary activity, with no result handled here.
                            String customerId = customerAdapter.getDataSource().get(i).getCustomerId();

                            String name = customerAdapter.getDataSource().get(i).getName();

                            Intent intent = new Intent(ShiXiaoCustomerListActivity.this, AddYuYueActivityTwo.class);
                            intent.putExtra("customerId", customerId);
                            intent.putExtra("customerName", name);
                            startActivity(intent);


                        } else if (position == 2) {


                            // Passes the row's current remark, which handlerMeg may have changed
                            // in place since the list loaded.
                            Customer customerId = customerAdapter.getDataSource().get(i);

                            Intent intent = new Intent(ShiXiaoCustomerListActivity.this, AddCustomerTailRecordTwo.class);
                            intent.putExtra("customerId", customerId.getCustomerId());
                            intent.putExtra("remark", customerId.getRemark());

                            startActivity(intent);


                        }

                    }
                })
                .negativeText("取消")
                .negativeColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .show();


    }

    //添加提醒
    private Dialog dialogTip;
    /**
     * Views of the reminder dialog are looked up once on its first build and then reused.
     * showDialog refreshes their text before each later show.
     */
    private ImageView imageViewTip;
    private LinearLayout linear_staff_name;
    private LinearLayout linear_time;
    private TextView tv_staff_name;
    private TextView tv_customer_name;
    private TextView tv_time;
    private EditText et_tips_remark;
    private TextView tv_ok;

    /**
     * Builds the top-anchored reminder dialog on first use. Later calls only refresh the date, the
     * customer name and the remark, then show it if hidden. The remark and remindDate fields hold
     * the actual values. The EditText feeds remark through a TextWatcher, and setDate writes
     * remindDate.
     */
    private void showDialog() {

        if (dialogTip == null) {
            dialogTip = new Dialog(this, R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_tip_add, null);
            imageViewTip = (ImageView) view.findViewById(R.id.image2);
            tv_ok = (TextView) view.findViewById(R.id.tv_ok);
            tv_staff_name = (TextView) view.findViewById(R.id.tv_staff_name);
            tv_customer_name = (TextView) view.findViewById(R.id.tv_customer_name);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            linear_staff_name = (LinearLayout) view.findViewById(R.id.linear_staff_name);
            linear_time = (LinearLayout) view.findViewById(R.id.linear_time);
            et_tips_remark = (EditText) view.findViewById(R.id.et_tips_remark);


            // On the first build, these come from the fields showOperator has just set.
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

                    // Checks the remark field rather than the EditText's current text. The dialog
                    // is dismissed before the request, and the request itself shows a progress
                    // view.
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
                    // Clearing the box empties remark as well.
                    if (!TextUtils.isEmpty(s.toString())) {
                        remark = s.toString();
                    } else {
                        remark = "";
                    }
                }
            });

            dialogTip.setContentView(view);
            Window window = dialogTip.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Anchors the dialog to the top of the screen, unlike the bottom sheets, and stretches
            // it to the screen width.
            window.setGravity(Gravity.TOP);
            Rect rect = new Rect();
            window.getDecorView().getWindowVisibleDisplayFrame(rect);
            attributes.width = ScreenUtil.getInstance().getScreenWidth();
            window.setAttributes(attributes);
            dialogTip.show();
        } else {
            if (!dialogTip.isShowing()) {
                // setText fires the TextWatcher. With the empty remark set by showOperator,
                // remark stays empty until the user types.
                et_tips_remark.setText(remark);
                tv_time.setText(remindDate);
                tv_customer_name.setText(customerNameTips);
                dialogTip.show();
            }

        }


    }


    /**
     * These fields are shared by showOperator, showDialog, setDate and submitTips to carry the
     * chosen customer and the edited reminder between callbacks.
     */
    private String customerIDTips = "";
    private String customerNameTips = "";
    private String remindDate = "";//提醒日期
    private String remark = "";//提醒信息

    /**
     * Sends the reminder with the signed-in user's shop and personnel ids and the date plus
     * midnight. The response returns under R.id.addCustomerRemind: both outcomes hide the
     * progress, and only success reloads the list.
     */
    private void submitTips() {

        showProgress("正在提交...");
        OkSimpleRequest okSimpleRequest = new OkSimpleRequest(R.id.addCustomerRemind, Constants.addCustomerRemind);
        okSimpleRequest.addParams("customerId", customerIDTips);
        okSimpleRequest.addParams("shopId", userInfo.getShopId());
        okSimpleRequest.addParams("personnelId", userInfo.getPersonnelId());
        okSimpleRequest.addParams("remark", remark);
        // remindDate is yyyy-MM-dd from simpleDateFormat, so the value sent has the form
        // yyyy-MM-dd 00:00:00.
        okSimpleRequest.addParams("remindDate", remindDate + " 00:00:00");
        okSimpleRequest.setHeader(true);
        requestOkhttpSimple(okSimpleRequest);

    }

    /**
     * The picker always opens at today, not at the remindDate already chosen. On confirm, the
     * picked date is formatted with simpleDateFormat into remindDate and the dialog's time label.
     */
    private void setDate() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, which is also what DatePickerDialog expects, so no adjustment
        // is needed here.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
                // Reuses the Calendar captured from the enclosing method, setting only the date
                // fields before formatting.
                calendar.set(Calendar.YEAR, selectedYear);
                calendar.set(Calendar.MONTH, selectedMonth);
                calendar.set(Calendar.DAY_OF_MONTH, selectedDay);
                remindDate = simpleDateFormat.format(calendar.getTime());
                tv_time.setText(remindDate);
            }
        }, year, month, day);
        datePickerDialog.show();

    }

    /**
     * Views and adapter of the tv1 dictionary dialog. The adapter is created again whenever
     * selectCustomerLeiXing rebuilds the dialog.
     */
    private DataDictionnaryAdapter dataDictionnaryAdapterLeiXing;
    private Dialog dialogLeiXing;
    private RecyclerView recyclerLeiXing;
    private TextView tv_title_contentLeiXing;
    private LinearLayout linearJLeiXing;
    private LinearLayout linear_ok_LeiXing;

    /**
     * One list per filter dialog. onSuccess replaces each list with the server response before the
     * dialog is built, and resetData clears the select flags of their items.
     */
    private List<DataDictionaryBean> dataDictionaryBeansLeiXing = new ArrayList<>();

    private List<DataDictionaryBean> dataDictionaryBeansJinDian = new ArrayList<>();

    private List<DataDictionaryBean> dataDictionaryBeansGrade = new ArrayList<>();

    private List<DataDictionaryBean> dataDictionaryBeansXiaoFei = new ArrayList<>();

    private List<DataDictionaryBean> dataDictionaryBeansTingXing = new ArrayList<>();

    private List<DataDictionaryBean> dataDictionaryBeans = new ArrayList<>();

    private List<DataDictionaryBean> dataDictionaryBeansJinDianQingKuang = new ArrayList<>();

    /**
     * Tells onOptClick which dictionary dialog is active: 1 to 6 match tv1 to tv6, and 8 matches
     * tv8. OnClick sets it before opening a dialog. Closing a dialog does not reset it.
     */
    private int type = 1;

    /**
     * Called with a flag that picks which state layout view replaces the list.
     */
    @Override
    public void onDataState(int flag) {
        switch (flag) {
            case 1:
                //网络问题无法显示正常页面
                stateLayout.showNoNetworkView();
                break;

            case 2:
                //第一次无数据访问
                stateLayout.showEmptyView();
                break;
            case 3:
                //服务器问题,无法解析服务器返回的数据
                stateLayout.showErrorView();
                break;
            case 4:
                stateLayout.showContentView();
                //有数据
                break;

        }
    }


    /**
     * Unlike the other dictionary requests, this one uses Constants.customerTypeList and sends
     * experienceStatus along with customerStatus. Its result feeds the tv1 dialog.
     */
    private void selectCustomerLeiXingList() {
        OkEntityListRequest okEntityListRequest = new OkEntityListRequest(R.id.dataDictionary_customer_leixing, Constants.customerTypeList, DataDictionaryBean.class);
        okEntityListRequest.addParams("shopId", userInfo.getShopId());
        okEntityListRequest.addParams("personnelId", userInfo.getPersonnelId());
        okEntityListRequest.addParams("experienceStatus", 0);
        okEntityListRequest.addParams("customerStatus", 0);
        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);
    }

    /**
     * Uses the shared dictionary endpoint with type EXPENSE_NUM_TYPE. The response builds the tv8
     * dialog.
     */
    private void selectCustomerJInDianQingKuangList() {
        OkEntityListRequest okEntityListRequest = new OkEntityListRequest(R.id.dataDictionary_customer_qingkuang, Constants.dataDictionary, DataDictionaryBean.class);
        okEntityListRequest.addParams("shopId", userInfo.getShopId());
        okEntityListRequest.addParams("personnelId", userInfo.getPersonnelId());
        okEntityListRequest.addParams("type", "EXPENSE_NUM_TYPE");
        okEntityListRequest.addParams("customerStatus", 0);
        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);
    }

    /**
     * Views and adapter of the tv8 dialog, created together by selectCustomerJinDianQingKuang.
     */
    private DataDictionnaryAdapter dataDictionnaryAdapterJinDianQingKuang;
    private RecyclerView recyclerJinDianQingKuang;
    private Dialog dialogJinDianQingKuang;
    private TextView tv_title_contentJinDianQingKuang;
    private LinearLayout linearJinDianQingKuang;
    private LinearLayout linear_ok_JinDianQingKuang;

    /**
     * The dialog is rebuilt when none exists or the stored list is empty, otherwise it is only
     * shown again. Selection state lives in the DataDictionaryBean objects, not the adapter, so a
     * rebuilt adapter over the same list keeps the marks.
     */
    private void selectCustomerLeiXing() {
        if (dialogLeiXing == null || dataDictionaryBeansLeiXing.size() == 0) {
            dialogLeiXing = new Dialog(this, R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_zidian, null);

            linearJLeiXing = (LinearLayout) view.findViewById(R.id.linear_cancle);
            tv_title_contentLeiXing = (TextView) view.findViewById(R.id.tv_title_content);
            linear_ok_LeiXing = (LinearLayout) view.findViewById(R.id.linear_ok);
            recyclerLeiXing = (RecyclerView) view.findViewById(R.id.recycler);
            tv_title_contentLeiXing.setText("会员来源类型");
            dataDictionnaryAdapterLeiXing = new DataDictionnaryAdapter(this, dataDictionaryBeansLeiXing, R.layout.item_dialog_one, this);
            recyclerLeiXing.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerLeiXing.setAdapter(dataDictionnaryAdapterLeiXing);
            // Cancel only hides the dialog. The tapped selection and both fields stay as they are
            // and apply on the next reload.
            linearJLeiXing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogLeiXing.isShowing()) {
                        dialogLeiXing.dismiss();
                    }
                }
            });
            linear_ok_LeiXing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming requires a selection. It then puts the label on the filter
                    // button, calls reset() so paging restarts, and reloads, so the first page of
                    // the new query replaces the old rows.
                    if (TextUtils.isEmpty(customerType)) {
                        showToast("请选择会员来源类型");
                    } else {
                        tv1.setText(customerType);
                        dialogLeiXing.dismiss();
                        customerAdapter.reset();
                        loadData();
                    }

                }
            });

            dialogLeiXing.setContentView(view);
            Window window = dialogLeiXing.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            Rect rect = new Rect();
            window.getDecorView().getWindowVisibleDisplayFrame(rect);
            attributes.width = ScreenUtil.getInstance().getScreenWidth();
            window.setAttributes(attributes);
            // Back and outside taps cannot close the sheet, so only the cancel and confirm
            // controls dismiss it.
            dialogLeiXing.setCanceledOnTouchOutside(false);
            dialogLeiXing.setCancelable(false);
            dialogLeiXing.show();
        } else {
            if (!dialogLeiXing.isShowing()) {
                dialogLeiXing.show();
            }
        }


    }


    //进店属性
    private void selectCustomerJinDianList() {
        // Dictionary type EXPENSE_RECORD_TYPE. The response builds the tv2 dialog through
        // selectCustomerJinDian.
        OkEntityListRequest okEntityListRequest = new OkEntityListRequest(R.id.dataDictionary_customer_jindian, Constants.dataDictionary, DataDictionaryBean.class);
        okEntityListRequest.addParams("type", "EXPENSE_RECORD_TYPE");
        okEntityListRequest.addParams("shopId", userInfo.getShopId());
        okEntityListRequest.addParams("personnelId", userInfo.getPersonnelId());
        okEntityListRequest.addParams("customerStatus", 0);
        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);

    }

    private DataDictionnaryAdapter dataDictionnaryAdapterJinDian;
    private RecyclerView recyclerJinDian;
    private Dialog dialogJinDian;
    private TextView tv_title_contentJinDian;
    private LinearLayout linearJinDian;
    private LinearLayout linear_ok_JinDian;

    /**
     * Same build-or-reshow rule as the tv1 dialog. Confirming shows expenseRecodeType on tv2 and
     * reloads from the first page.
     */
    private void selectCustomerJinDian() {
        if (dialogJinDian == null || dataDictionaryBeansJinDian.size() == 0) {
            dialogJinDian = new Dialog(this, R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_zidian, null);

            linearJinDian = (LinearLayout) view.findViewById(R.id.linear_cancle);
            tv_title_contentJinDian = (TextView) view.findViewById(R.id.tv_title_content);
            linear_ok_JinDian = (LinearLayout) view.findViewById(R.id.linear_ok);
            recyclerJinDian = (RecyclerView) view.findViewById(R.id.recycler);
            tv_title_contentJinDian.setText("会员进店类型");
            dataDictionnaryAdapterJinDian = new DataDictionnaryAdapter(this, dataDictionaryBeansJinDian, R.layout.item_dialog_one, this);
            recyclerJinDian.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerJinDian.setAdapter(dataDictionnaryAdapterJinDian);
            linearJinDian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogJinDian.isShowing()) {
                        dialogJinDian.dismiss();
                    }
                }
            });
            linear_ok_JinDian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(expenseRecodeType)) {
                        showToast("请选择会员进店类型");
                    } else {
                        tv2.setText(expenseRecodeType);
                        dialogJinDian.dismiss();
                        customerAdapter.reset();
                        loadData();
                    }

                }
            });

            dialogJinDian.setContentView(view);
            Window window = dialogJinDian.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            Rect rect = new Rect();
            window.getDecorView().getWindowVisibleDisplayFrame(rect);
            attributes.width = ScreenUtil.getInstance().getScreenWidth();
            window.setAttributes(attributes);
            dialogJinDian.setCanceledOnTouchOutside(false);
            dialogJinDian.setCancelable(false);
            dialogJinDian.show();
        } else {
            if (!dialogJinDian.isShowing()) {
                dialogJinDian.show();
            }
        }


    }


    //会员级别
    private void selectCustomerGradeList() {
        // Dictionary type CUSTOMER_LEVEL. The response builds the tv6 dialog through
        // selectCustomerGrade.
        OkEntityListRequest request = new OkEntityListRequest(R.id.dataDictionaryGrade, Constants.dataDictionary, DataDictionaryBean.class);
        request.addParams("type", "CUSTOMER_LEVEL");
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("customerStatus", 0);
        request.setHeader(true);
        requestOkhttpEntityList(request);

    }


    private DataDictionnaryAdapter dataDictionnaryAdapterGrade;
    private RecyclerView recyclerGrade;
    private Dialog dialogGrade;
    private TextView tv_title_contentGrade;
    private LinearLayout linearGrade;
    private LinearLayout linear_ok_grade;

    /**
     * Same build-or-reshow rule. Confirming shows customerLevel on tv6 and reloads, and
     * selectCustomerList sends customerLevelValue.
     */
    private void selectCustomerGrade() {
        if (dialogGrade == null || dataDictionaryBeansGrade.size() == 0) {
            dialogGrade = new Dialog(this, R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_zidian, null);

            linearGrade = (LinearLayout) view.findViewById(R.id.linear_cancle);
            linear_ok_grade = (LinearLayout) view.findViewById(R.id.linear_ok);
            recyclerGrade = (RecyclerView) view.findViewById(R.id.recycler);
            tv_title_contentGrade = (TextView) view.findViewById(R.id.tv_title_content);
            tv_title_contentGrade.setText("会员级别");
            dataDictionnaryAdapterGrade = new DataDictionnaryAdapter(this, dataDictionaryBeansGrade, R.layout.item_dialog_one, this);
            recyclerGrade.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerGrade.setAdapter(dataDictionnaryAdapterGrade);
            linearGrade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogGrade.isShowing()) {
                        dialogGrade.dismiss();
                    }
                }
            });
            linear_ok_grade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(customerLevel)) {
                        showToast("请选择会员级别");
                    } else {
                        tv6.setText(customerLevel);
                        dialogGrade.dismiss();
                        customerAdapter.reset();
                        loadData();
                    }

                }
            });

            dialogGrade.setContentView(view);
            Window window = dialogGrade.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            Rect rect = new Rect();
            window.getDecorView().getWindowVisibleDisplayFrame(rect);
            attributes.width = ScreenUtil.getInstance().getScreenWidth();
            window.setAttributes(attributes);
            dialogGrade.setCanceledOnTouchOutside(false);
            dialogGrade.setCancelable(false);
            dialogGrade.show();
        } else {
            if (!dialogGrade.isShowing()) {
                dialogGrade.show();
            }
        }

    }

    /**
     * Dictionary type PAY_RECORD_TYPE. The response builds the tv3 dialog.
     */
    private void selectCustomerXiaoFeiList() {
        OkEntityListRequest okEntityListRequest = new OkEntityListRequest(R.id.dataDictionary_customer_xiaofei, Constants.dataDictionary, DataDictionaryBean.class);
        okEntityListRequest.addParams("type", "PAY_RECORD_TYPE");
        okEntityListRequest.addParams("shopId", userInfo.getShopId());
        okEntityListRequest.addParams("personnelId", userInfo.getPersonnelId());
        okEntityListRequest.addParams("customerStatus", 0);
        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);
    }

    private DataDictionnaryAdapter dataDictionnaryAdapterXiaoFei;
    private RecyclerView recyclerXiaoFei;
    private Dialog dialogXiaoFei;
    private TextView tv_title_contentXiaoFei;
    private LinearLayout linearXiaoFei;
    private LinearLayout linear_ok_XiaoFei;

    /**
     * Same build-or-reshow rule. Confirming shows payRecodeType on tv3 and reloads from the first
     * page.
     */
    private void selectCustomerXiaoFei() {
        if (dialogXiaoFei == null || dataDictionaryBeansXiaoFei.size() == 0) {
            dialogXiaoFei = new Dialog(this, R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_zidian, null);

            linearXiaoFei = (LinearLayout) view.findViewById(R.id.linear_cancle);
            linear_ok_XiaoFei = (LinearLayout) view.findViewById(R.id.linear_ok);
            recyclerXiaoFei = (RecyclerView) view.findViewById(R.id.recycler);
            tv_title_contentXiaoFei = (TextView) view.findViewById(R.id.tv_title_content);
            tv_title_contentXiaoFei.setText("会员消费类型");
            dataDictionnaryAdapterXiaoFei = new DataDictionnaryAdapter(this, dataDictionaryBeansXiaoFei, R.layout.item_dialog_one, this);
            recyclerXiaoFei.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerXiaoFei.setAdapter(dataDictionnaryAdapterXiaoFei);
            linearXiaoFei.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogXiaoFei.isShowing()) {
                        dialogXiaoFei.dismiss();
                    }
                }
            });
            linear_ok_XiaoFei.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(payRecodeType)) {
                        showToast("请选择会员消费类型");
                    } else {
                        tv3.setText(payRecodeType);
                        dialogXiaoFei.dismiss();
                        customerAdapter.reset();
                        loadData();
                    }

                }
            });

            dialogXiaoFei.setContentView(view);
            Window window = dialogXiaoFei.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            Rect rect = new Rect();
            window.getDecorView().getWindowVisibleDisplayFrame(rect);
            attributes.width = ScreenUtil.getInstance().getScreenWidth();
            window.setAttributes(attributes);
            dialogXiaoFei.setCanceledOnTouchOutside(false);
            dialogXiaoFei.setCancelable(false);
            dialogXiaoFei.show();
        } else {
            if (!dialogXiaoFei.isShowing()) {
                dialogXiaoFei.show();
            }
        }
    }

    /**
     * Dictionary type REMIND_TYPE. The response builds the tv4 dialog.
     */
    private void selectCustomerTiXingList() {
        OkEntityListRequest okEntityListRequest = new OkEntityListRequest(R.id.dataDictionary_customer_tixing, Constants.dataDictionary, DataDictionaryBean.class);
        okEntityListRequest.addParams("type", "REMIND_TYPE");
        okEntityListRequest.addParams("shopId", userInfo.getShopId());
        okEntityListRequest.addParams("personnelId", userInfo.getPersonnelId());
        okEntityListRequest.addParams("customerStatus", 0);
        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);

    }

    private DataDictionnaryAdapter dataDictionnaryAdapterTingXing;
    private LinearLayout linear_ok_tingxing;
    private LinearLayout linear_tingxing;
    private RecyclerView recycler_tingxing;
    private Dialog dialogTingXing;
    private TextView tv_title_contentTiXing;

    /**
     * Same build-or-reshow rule. Confirming shows remindType on tv4 and reloads, and
     * selectCustomerList sends remindTypeValue.
     */
    private void selectCustomerTingXing() {
        if (dialogTingXing == null || dataDictionaryBeansTingXing.size() == 0) {
            dialogTingXing = new Dialog(this, R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_zidian, null);

            linear_tingxing = (LinearLayout) view.findViewById(R.id.linear_cancle);
            linear_ok_tingxing = (LinearLayout) view.findViewById(R.id.linear_ok);
            recycler_tingxing = (RecyclerView) view.findViewById(R.id.recycler);
            tv_title_contentTiXing = (TextView) view.findViewById(R.id.tv_title_content);
            tv_title_contentTiXing.setText("会员提醒类型");
            dataDictionnaryAdapterTingXing = new DataDictionnaryAdapter(this, dataDictionaryBeansTingXing, R.layout.item_dialog_one, this);
            recycler_tingxing.setLayoutManager(new GridLayoutManager(this, 3));
            recycler_tingxing.setAdapter(dataDictionnaryAdapterTingXing);
            linear_tingxing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogTingXing.isShowing()) {
                        dialogTingXing.dismiss();
                    }
                }
            });
            linear_ok_tingxing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(remindType)) {
                        showToast("请选择会员提醒类型");
                    } else {
                        tv4.setText(remindType);
                        dialogTingXing.dismiss();
                        customerAdapter.reset();
                        loadData();
                    }

                }
            });

            dialogTingXing.setContentView(view);
            Window window = dialogTingXing.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            Rect rect = new Rect();
            window.getDecorView().getWindowVisibleDisplayFrame(rect);
            attributes.width = ScreenUtil.getInstance().getScreenWidth();
            window.setAttributes(attributes);
            dialogTingXing.setCanceledOnTouchOutside(false);
            dialogTingXing.setCancelable(false);
            dialogTingXing.show();
        } else {
            if (!dialogTingXing.isShowing()) {
                dialogTingXing.show();
            }
        }

    }

    /**
     * Dictionary type CUSTOMER_TYPE. The response builds the tv5 dialog over dataDictionaryBeans.
     */
    private void selectCustomerTypeList() {
        OkEntityListRequest okEntityListRequest = new OkEntityListRequest(R.id.dataDictionary_customer_type, Constants.dataDictionary, DataDictionaryBean.class);
        okEntityListRequest.addParams("type", "CUSTOMER_TYPE");
        okEntityListRequest.addParams("shopId", userInfo.getShopId());
        okEntityListRequest.addParams("personnelId", userInfo.getPersonnelId());
        okEntityListRequest.addParams("customerStatus", 0);
        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);
    }

    private DataDictionnaryAdapter dataDictionnaryCustomerTypeAdapter;
    private LinearLayout linear_ok_customer_type;
    private LinearLayout linear_cancle_customer_type;
    private RecyclerView recycler_customer_type;
    private Dialog dialogCustomerType;
    private TextView tv_title_contentType;

    /**
     * Same build-or-reshow rule. The selection goes into customerLevelType and its Value, which is
     * sent as the customerLevelType value in the list request's customerLevel-independent slot.
     */
    private void selectCustomerType() {
        if (dialogCustomerType == null || dataDictionaryBeans.size() == 0) {
            dialogCustomerType = new Dialog(this, R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_zidian, null);

            linear_cancle_customer_type = (LinearLayout) view.findViewById(R.id.linear_cancle);
            linear_ok_customer_type = (LinearLayout) view.findViewById(R.id.linear_ok);
            recycler_customer_type = (RecyclerView) view.findViewById(R.id.recycler);
            tv_title_contentType = (TextView) view.findViewById(R.id.tv_title_content);
            tv_title_contentType.setText("会员类型");
            dataDictionnaryCustomerTypeAdapter = new DataDictionnaryAdapter(this, dataDictionaryBeans, R.layout.item_dialog_one, this);
            recycler_customer_type.setLayoutManager(new GridLayoutManager(this, 3));
            recycler_customer_type.setAdapter(dataDictionnaryCustomerTypeAdapter);
            linear_cancle_customer_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogCustomerType.isShowing()) {
                        dialogCustomerType.dismiss();
                    }
                }
            });
            linear_ok_customer_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (TextUtils.isEmpty(customerLevelType)) {
                        showToast("请选择会员类型");
                    } else {

                        tv5.setText(customerLevelType);

                        dialogCustomerType.dismiss();
                        customerAdapter.reset();
                        loadData();
                    }

                }
            });
            dialogCustomerType.setContentView(view);
            Window window = dialogCustomerType.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            Rect rect = new Rect();
            window.getDecorView().getWindowVisibleDisplayFrame(rect);
            attributes.width = ScreenUtil.getInstance().getScreenWidth();
            window.setAttributes(attributes);
            // Here the cancel flags are set after show(). Both setters take effect on the showing
            // dialog, so the order makes no difference.
            dialogCustomerType.show();
            dialogCustomerType.setCanceledOnTouchOutside(false);
            dialogCustomerType.setCancelable(false);

        } else {
            if (!dialogCustomerType.isShowing()) {
                dialogCustomerType.show();
            }

        }


    }


    //进店情况
    private void selectCustomerJinDianQingKuang() {
        // Same build-or-reshow rule for tv8. Confirming shows experienceNumType and reloads from
        // the first page.
        if (dialogJinDianQingKuang == null || dataDictionaryBeansJinDianQingKuang.size() == 0) {
            dialogJinDianQingKuang = new Dialog(this, R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_zidian, null);

            linearJinDianQingKuang = (LinearLayout) view.findViewById(R.id.linear_cancle);
            tv_title_contentJinDianQingKuang = (TextView) view.findViewById(R.id.tv_title_content);
            linear_ok_JinDianQingKuang = (LinearLayout) view.findViewById(R.id.linear_ok);
            recyclerJinDianQingKuang = (RecyclerView) view.findViewById(R.id.recycler);
            tv_title_contentJinDianQingKuang.setText("会员进店操作");
            dataDictionnaryAdapterJinDianQingKuang = new DataDictionnaryAdapter(this, dataDictionaryBeansJinDianQingKuang, R.layout.item_dialog_one, this);
            recyclerJinDianQingKuang.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerJinDianQingKuang.setAdapter(dataDictionnaryAdapterJinDianQingKuang);
            linearJinDianQingKuang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogJinDianQingKuang.isShowing()) {
                        dialogJinDianQingKuang.dismiss();
                    }
                }
            });
            linear_ok_JinDianQingKuang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(experienceNumType)) {
                        showToast("会员进店操作");
                    } else {
                        tv8.setText(experienceNumType);
                        dialogJinDianQingKuang.dismiss();
                        customerAdapter.reset();
                        loadData();
                    }

                }
            });

            dialogJinDianQingKuang.setContentView(view);
            Window window = dialogJinDianQingKuang.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            Rect rect = new Rect();
            window.getDecorView().getWindowVisibleDisplayFrame(rect);
            attributes.width = ScreenUtil.getInstance().getScreenWidth();
            window.setAttributes(attributes);
            dialogJinDianQingKuang.setCanceledOnTouchOutside(false);
            dialogJinDianQingKuang.setCancelable(false);
            dialogJinDianQingKuang.show();
        } else {
            if (!dialogJinDianQingKuang.isShowing()) {
                dialogJinDianQingKuang.show();
            }
        }


    }

    /**
     * ButterKnife sends the listed ids here. Each filter button sets type first, then requests its
     * dictionary only while its dialog has never been built. Later taps reshow the cached dialog,
     * so the counts in its labels are not fetched again.
     */
    @OnClick({R.id.linear_back, R.id.linear_search, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;


            // Runs the search immediately: paging is reset and the first page is requested with
            // the current keyword, without waiting for the debounce.
            case R.id.linear_search:
                stateLayout.showLoadingView();
                customerAdapter.reset();
                selectCustomerList();
                break;
            // Clears every filter and its selection marks, resets paging, and fetches both the
            // total and the list again. The keyword is kept, and tv1 gets its text back from the
            // count response.
            case R.id.tv7:
                stateLayout.showLoadingView();
                resetData();
                customerAdapter.reset();
                getSelectCustomerTotalNum();
                selectCustomerList();
                break;
            case R.id.tv1:
                type = 1;
                // dialogLeiXing stays null until the first dictionary response reaches
                // selectCustomerLeiXing, because that method is the only place it is assigned.
                if (dialogLeiXing == null) {

                    selectCustomerLeiXingList();
                } else {
                    if (!dialogLeiXing.isShowing()) {
                        dialogLeiXing.show();
                    }
                }

                break;
            case R.id.tv2://进店情况
                type = 2;
                if (dialogJinDian == null) {
                    selectCustomerJinDianList();
                } else {
                    if (!dialogJinDian.isShowing()) {
                        dialogJinDian.show();
                    }
                }
                break;
            case R.id.tv8://进店操作
                type = 8;

                if (dialogJinDianQingKuang == null) {
                    selectCustomerJInDianQingKuangList();
                } else {
                    if (!dialogJinDianQingKuang.isShowing()) {
                        dialogJinDianQingKuang.show();
                    }
                }

                break;
            case R.id.tv3://消费类型
                type = 3;
                if (dialogXiaoFei == null) {
                    selectCustomerXiaoFeiList();
                } else {
                    if (!dialogXiaoFei.isShowing()) {
                        dialogXiaoFei.show();
                    }
                }
                break;
            case R.id.tv4:
                type = 4;
                if (dialogTingXing == null) {
                    selectCustomerTiXingList();
                } else {
                    if (!dialogTingXing.isShowing()) {
                        dialogTingXing.show();
                    }
                }
                break;
            case R.id.tv5: //会员类型
                type = 5;
                if (dialogCustomerType == null) {
                    selectCustomerTypeList();
                } else {
                    if (!dialogCustomerType.isShowing()) {
                        dialogCustomerType.show();
                    }
                }
                break;
            case R.id.tv6:
                type = 6;
                if (dialogGrade == null) {
                    selectCustomerGradeList();
                } else {
                    if (!dialogGrade.isShowing()) {
                        dialogGrade.show();
                    }
                }
                break;
        }
    }

    /**
     * Clears the label and value of every filter and menstrualType, restores the default text of
     * tv2 to tv6 and tv8, and unsets the select flags so reopened dialogs show nothing chosen.
     * Dialogs and adapters are kept. tv1 is left for the next count response to overwrite.
     */
    private void resetData() {
        operation = "";
        sort = "";
        menstrualType = "";
        experienceNumType = "";
        experienceNumTypeValue="";
        customerType = "";
        customerTypeValue = "";
        expenseRecodeType = "";
        expenseRecodeTypeValue="";
        payRecodeType = "";
        payRecodeTypeValue="";
        remindType = "";
        remindTypeValue="";
        customerLevelType = "";
        customerLevelTypeValue="";
        customerLevel = "";
        customerLevelValue = "";


        // Each block below restores one button's default text and then clears the flags of the
        // list behind it.
        tv2.setText("进店");
        // A stored list can be null if onSuccess stored a null body, hence the null check before
        // the loop.
        if (dataDictionaryBeansJinDian != null && dataDictionaryBeansJinDian.size() > 0) {
            for (int i = 0; i < dataDictionaryBeansJinDian.size(); i++) {
                dataDictionaryBeansJinDian.get(i).setSelect(false);
            }
        }
        // An adapter exists only once its dialog has been built, so it is notified only when
        // present.
        if (dataDictionnaryAdapterJinDian != null) {
            dataDictionnaryAdapterJinDian.notifyDataSetChanged();
        }
        tv3.setText("消费");
        if (dataDictionaryBeansXiaoFei != null && dataDictionaryBeansXiaoFei.size() > 0) {
            for (int i = 0; i < dataDictionaryBeansXiaoFei.size(); i++) {
                dataDictionaryBeansXiaoFei.get(i).setSelect(false);
            }
        }
        if (dataDictionnaryAdapterXiaoFei != null) {
            dataDictionnaryAdapterXiaoFei.notifyDataSetChanged();
        }

        tv4.setText("提醒");
        if (dataDictionaryBeansTingXing != null && dataDictionaryBeansTingXing.size() > 0) {
            for (int i = 0; i < dataDictionaryBeansTingXing.size(); i++) {
                dataDictionaryBeansTingXing.get(i).setSelect(false);
            }
        }
        if (dataDictionnaryAdapterTingXing != null) {
            dataDictionnaryAdapterTingXing.notifyDataSetChanged();
        }

        tv5.setText("类型");
        if (dataDictionaryBeans != null && dataDictionaryBeans.size() > 0) {
            for (int i = 0; i < dataDictionaryBeans.size(); i++) {
                dataDictionaryBeans.get(i).setSelect(false);
            }
        }
        if (dataDictionnaryCustomerTypeAdapter != null) {
            dataDictionnaryCustomerTypeAdapter.notifyDataSetChanged();
        }
        tv6.setText("级别");
        if (dataDictionaryBeansGrade != null && dataDictionaryBeansGrade.size() > 0) {
            for (int i = 0; i < dataDictionaryBeansGrade.size(); i++) {
                dataDictionaryBeansGrade.get(i).setSelect(false);
            }
        }
        if (dataDictionnaryAdapterGrade != null) {
            dataDictionnaryAdapterGrade.notifyDataSetChanged();
        }

        tv8.setText("进店操作");
        if (dataDictionaryBeansJinDianQingKuang != null && dataDictionaryBeansJinDianQingKuang.size() > 0) {
            for (int i = 0; i < dataDictionaryBeansJinDianQingKuang.size(); i++) {
                dataDictionaryBeansJinDianQingKuang.get(i).setSelect(false);
            }
        }
        if (dataDictionnaryAdapterJinDianQingKuang != null) {
            dataDictionnaryAdapterJinDianQingKuang.notifyDataSetChanged();
        }


    }


    /**
     * Pull-to-refresh resets paging before fetching, so the new first page replaces the rows. The
     * loading view is not shown because the swipe spinner is already visible.
     */
    @Override
    public void onRefresh() {
        customerAdapter.reset();
        selectCustomerList();
    }

    /**
     * No reset here: the adapter's current page is requested and then appended by addDataSource.
     */
    @Override
    public void onLoadMore() {
        selectCustomerList();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.shixiao_customer_list_activity;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Turns off the base class's swipe-to-go-back for this screen.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(delayRun);
        super.onDestroy();
    }

    /**
     * Updates a row's remark in place after messages from other screens, so the follow-up menu
     * passes the newer text. Only the data object is changed here.
     */
    @Override
    public void handlerMeg(MsgBean msg) {
        super.handlerMeg(msg);
        // Flag 404 carries the row index in getObject and the new text in getObjectTwo. Both casts
        // throw if other types arrive.
        if (msg.getFlag() == EventConstants.add_jichu_xinxi) {
            int intValue = (int) msg.getObject();
            String remark = (String) msg.getObjectTwo();
            customerAdapter.getDataSource().get(intValue).setRemark(remark);

        } else if (msg.getFlag() == EventConstants.customer_add_tail) {
            // Flag 1002 carries only the text, so the row is taken from the position field set by
            // the last onOptClick.
            String text = (String) msg.getObject();
            customerAdapter.getDataSource().get(position).setRemark(text);
        }

    }
}

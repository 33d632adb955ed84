/*
 * Lists experience customers for the signed-in user's shop and lets staff search, filter, call or
 * act on each one. Every list request sends experienceStatus 1 plus the current keyword and filter
 * strings, and its answer comes back through onSuccess or onFail under its request id. A debounced
 * search box, a swipe refresh, the state layout's retry button, the two filter dialogs and the
 * reset button all reload the list through loadData. The field type records which filter dialog is
 * open, and onOptClick uses it to decide which dictionary list a tap changes. Row buttons can copy
 * and dial the phone number, or open a menu that adds a reminder, an appointment or a follow-up.
 */
package com.lanvatec.ui.tiyanke;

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
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.DataDictionaryBean;
import com.lanvatec.bean.customer.Customer;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.okhttp.OkSimpleRequest;
import com.lanvatec.frame.ui.fragment.BaseFragment;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.frame.ui.statelayout.StateLayout;
import com.lanvatec.ui.customer.AddCustomerTailRecordTwo;
import com.lanvatec.ui.customer.CustomerActivityDetails;
import com.lanvatec.ui.tiyanke.adapter.DataDictionnaryAdapter;
import com.lanvatec.ui.tiyanke.adapter.TiYanKeCustomerAdapter;
import com.lanvatec.ui.user.AddYuYueActivityTwo;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.ItemClickSupport;
import com.lanvatec.utils.screen.ScreenUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

//体验客
public class TiYanKeFragment extends BaseFragment implements OptListener, DataStateListener {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Built in initViews with this fragment passed as both OptListener and DataStateListener, so
     * row button taps and the list states the adapter reports come back to onOptClick and
     * onDataState.
     */
    private TiYanKeCustomerAdapter tiYanKeCustomerAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Replaced by the list from each list response, success or failure, so it can become null; the
     * count label checks for null before reading its size.
     */
    private List<Customer> customers = new ArrayList<>();
    private List<Customer> customersSearch = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private UserInfo userInfo;
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * Copied from the search box on every edit and sent as the keywords parameter; it starts
     * empty, so the first load sends an empty keyword.
     */
    private String keywords = "";

    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.linear_search)
    LinearLayout linearSearch;

    /**
     * Set from the tapped row just before the details screen opens and passed to it as extras.
     */
    private String customerID = "";
    private String shopId = "";

    /**
     * All of these are sent with every list request; only customerType and experienceNumType, with
     * its value, are changed here, by the two filter dialogs, and resetData clears them.
     */
    private String operation = "";
    private String sort = "";
    private String menstrualType = "";
    private String payRecodeType = "";
    private String expenseRecodeType = "";
    private String customerType = "";
    private String experienceNumType = "";
    private String experienceNumTypeValue = "";
    private String remindType = "";
    /**
     * -1 is a sentinel: selectCustomerList leaves out the customerStatus parameter while it holds
     * -1, whereas experienceStatus is always sent and stays 1.
     */
    private int customerStatus = -1;
    private int experienceStatus = 1;


    private RecyclerView recycler;
    private LinearLayout linear_cancle;
    private LinearLayout linear_ok;
    private TextView tv_title_content;

    /**
     * The source and count dialogs each get their own adapter, wrapping the list that was in the
     * matching dictionary field when the dialog was built; both stay null until their dialog is
     * first created.
     */
    private DataDictionnaryAdapter dataDictionnaryAdapter;
    private RecyclerView recyclerCiShu;
    private LinearLayout linear_cancleCiShu;
    private LinearLayout linear_okCiShu;
    private TextView tv_title_contentCiShu;
    private DataDictionnaryAdapter dataDictionnaryAdapterCiShu;
    /**
     * Created lazily when a dictionary response arrives and reused afterwards, so a dialog that is
     * dismissed and opened again keeps its selection.
     */
    private Dialog dialogLeiXing;
    private Dialog dialogCiShu;

    /**
     * The Handler uses the looper of the thread that creates the fragment. Together with delayRun
     * it debounces the search box: each edit cancels the pending run and posts a new one, so only
     * a pause in typing triggers loadData.
     */
    private Handler handler = new Handler();
    private Runnable delayRun = new Runnable() {
        public void run() {
            loadData();
        }
    };

    /**
     * Phone number of the last row whose phone icon was tapped; it is kept in a field because
     * dialogPhone may run later, after an asynchronous permission result.
     */
    private String call;

    /**
     * Set by the tv2 and tv3 clicks before their dialog is shown, so onOptClick updates the
     * adapter of the dialog that is actually visible.
     */
    private int type = 1;//1次数，2类型

    private List<DataDictionaryBean> dataDictionaryBeans = new ArrayList<>();
    /**
     * Customer id and name captured when "add reminder" is chosen; submitTips sends the id, and
     * the name labels the reminder dialog.
     */
    private String customerIDTips = "";
    private String customerNameTips = "";
    /**
     * Reminder day as yyyy-MM-dd. It is set to today in init and again each time a reminder
     * starts, and the date picker can change it.
     */
    private String remindDate = "";
    /**
     * Mirrors the reminder text box through its TextWatcher; the confirm button will not submit
     * while it is empty.
     */
    private String remark = "";
    private List<DataDictionaryBean> dataDictionaryBeansCiShu = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tiyanke;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void init() {
        // userInfo must be loaded before any request is built, because every request reads its
        // shop id and several read its personnel id.
        userInfo = AppDroid.getInstance().getUserInfo();
        // Builds the adapter and listeners before anything can trigger loadData.
        initViews();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //删除所有延时操作
                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                    // The keyword is read at edit time, not when the runnable fires. Typing "a"
                    // then "b" within 800 ms cancels the first post and leaves one load with
                    // keywords "ab", 800 ms after the "b".
                    keywords = etSearch.getText().toString();
                    //延迟800ms，如果不再输入字符，则执行该线程的run方法
                    handler.postDelayed(delayRun, 800);
                }
            }
        });
        // Created here because showOperator and setDate format dates with it, and both can only be
        // reached after init.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        // Gives the reminder date a default of today before any dialog is opened.
        remindDate = simpleDateFormat.format(date);
    }

    private SimpleDateFormat simpleDateFormat;

    @Override
    public void loadData() {
        selectCustomerList();
    }


    @OnClick({R.id.linear_search, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv2:
                // The first tap fetches the count dictionary, and the dialog is built when the
                // response arrives in onSuccess. Later taps reopen the existing dialog.
                type = 1;
                if (dialogCiShu == null) {
                    selectCustomerCiShuList();
                } else {
                    if (!dialogCiShu.isShowing()) {
                        dialogCiShu.show();
                    }

                }
                break;
            case R.id.tv3:
                // Same lazy pattern as tv2, but for the customer source dictionary.
                type = 2;
                if (dialogLeiXing == null) {
                    selectCustomerLeiXingList();
                } else {
                    if (!dialogLeiXing.isShowing()) {
                        dialogLeiXing.show();
                    }
                }
                break;
            case R.id.tv4:
                // Clears both filters and their selection flags, then reloads the unfiltered list.
                resetData();
                loadData();
                break;
        }
    }

    /**
     * Index of the last row or dictionary item passed to onOptClick; showOperator receives it as a
     * parameter.
     */
    private int position;

    //item
    @Override
    public void onOptClick(View v, Object c) {
        // The adapters pass the item index as an Integer, so the cast throws ClassCastException if
        // anything else arrives.
        position = (int) c;
        switch (v.getId()) {
            // Single-select toggle. Tapping a selected item clears it and empties the filter
            // string. Tapping another item selects it and stores its label as the filter; the
            // filter is only applied when the dialog's confirm button is pressed.
            case R.id.tv://客户来源类型或体验次数
                if (type == 1) {
                    if (dataDictionnaryAdapterCiShu.getDataSource().get(position).isSelect()) {
                        dataDictionnaryAdapterCiShu.getDataSource().get(position).setSelect(false);
                        experienceNumType = "";
                        experienceNumTypeValue = "";
                    } else {
                        dataDictionnaryAdapterCiShu.getDataSource().get(position).setSelect(true);
                        experienceNumType = dataDictionnaryAdapterCiShu.getDataSource().get(position).getLabel();
                        experienceNumTypeValue = dataDictionnaryAdapterCiShu.getDataSource().get(position).getValue();
                    }
                    // Keeps at most one item selected. If item 0 is selected and item 2 is tapped,
                    // item 2 becomes selected, item 0 is cleared, and experienceNumType takes item
                    // 2's label.
                    for (int i = 0; i < dataDictionnaryAdapterCiShu.getDataSource().size(); i++) {
                        if (i != position) {
                            dataDictionnaryAdapterCiShu.getDataSource().get(i).setSelect(false);
                        }
                    }
                    dataDictionnaryAdapterCiShu.notifyDataSetChanged();
                } else if (type == 2) {
                    if (dataDictionnaryAdapter.getDataSource().get(position).isSelect()) {
                        dataDictionnaryAdapter.getDataSource().get(position).setSelect(false);
                        customerType = "";
                    } else {
                        dataDictionnaryAdapter.getDataSource().get(position).setSelect(true);
                        customerType = dataDictionnaryAdapter.getDataSource().get(position).getLabel();
                    }
                    for (int i = 0; i < dataDictionnaryAdapter.getDataSource().size(); i++) {
                        if (i != position) {
                            dataDictionnaryAdapter.getDataSource().get(i).setSelect(false);
                        }
                    }
                    dataDictionnaryAdapter.notifyDataSetChanged();
                }


                break;
            case R.id.iv_phone:

                // The number is stored and copied to the clipboard before the empty check, so an
                // empty number still replaces the clipboard contents.
                call = tiYanKeCustomerAdapter.getDataSource().get(position).getPhone();
                //获取系统剪贴板
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                //复制
                clipboard.setText(call);
                if (TextUtils.isEmpty(call)) {
                    showToast("该顾客暂无电话信息");
                } else {
                    //判断是否有权限
                    if (XXPermissions.isGranted(getActivity(), Permission.CALL_PHONE)) {
                        dialogPhone();
                    } else {
                        permissionPhone();
                    }
                }
                break;
            case R.id.iv_genjin:
                // Passes the tapped index on to the action menu, whose callbacks read that row
                // from the adapter.
                showOperator(position);
                break;
        }
    }

    @Override
    public void onDataState(int state) {
        switch (state) {
            case 4:
                //内容
                stateLayout.showContentView();
                break;
            case 3:
                //错误
                stateLayout.showErrorView();
                break;
            case 2:
                //空白
                stateLayout.showEmptyView();
                break;
            case 1:
                //没网络
                stateLayout.showNoNetworkView();
                break;
        }
    }

    @Override
    protected void onSuccess(int what, InfoResult infoResult) {
        switch (what) {

            case R.id.selectCustomerList:
                // Stops the pull-to-refresh spinner whether the load came from a swipe or not.
                swipeRefreshLayout.setRefreshing(false);
                customers = (List<Customer>) infoResult.getT();
                if (customers != null && customers.size() > 0) {
                    // For example, 12 rows shows "客户12人"; a null or empty list shows "客户0人".
                    tv1.setText("客户" + customers.size() + "人");
                } else {
                    tv1.setText("客户0人");
                }
                // The whole result is handed to the adapter along with the list.
                tiYanKeCustomerAdapter.setDataSource2(customers, infoResult);
                break;

            case R.id.dataDictionary_customer_leixing:
                // The list must be stored before the dialog is built, because the dialog's adapter
                // is created from this field.
                dataDictionaryBeans = (List<DataDictionaryBean>) infoResult.getT();
                selectCustomerLeiXing();

                break;

            case R.id.dataDictionary_customer_cishu:
                dataDictionaryBeansCiShu = (List<DataDictionaryBean>) infoResult.getT();
                selectCustomerCiShu();
                break;
            case R.id.addCustomerRemind:
                // Hides the progress shown by submitTips, shows the server message, then reloads
                // so the list reflects the new reminder.
                hideProgress();
                showToast(infoResult.getDesc());
                loadData();
                break;


        }
    }

    @Override
    protected void onFail(int what, InfoResult infoResult) {
        switch (what) {
            case R.id.dataDictionary_customer_leixing:
                showToast(infoResult.getDesc());
                break;
            // A failed list load is handled the same way as a success, so the spinner stops and
            // the count falls back to 0 when no list came back.
            case R.id.selectCustomerList:
                swipeRefreshLayout.setRefreshing(false);
                customers = (List<Customer>) infoResult.getT();
                if (customers != null && customers.size() > 0) {
                    tv1.setText("客户" + customers.size() + "人");
                } else {
                    tv1.setText("客户0人");
                }
                tiYanKeCustomerAdapter.setDataSource2(customers, infoResult);
                break;
            case R.id.addCustomerRemind:
                // On failure the progress is hidden and the message is shown, but the list is not
                // reloaded.
                hideProgress();
                showToast(infoResult.getDesc());
                break;

        }

    }

    private void initViews() {

        // The retry button reloads the list; the login callback does nothing here.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }

            @Override
            public void loginClick() {

            }
        });
        tiYanKeCustomerAdapter = new TiYanKeCustomerAdapter(getActivity(), customers, R.layout.fragment_tiyanke_customer_item, this, this);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(tiYanKeCustomerAdapter);
        // Uses the accent colour for all three spinner colour slots.
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新数据
                loadData();
            }
        });


        // Tapping a row opens the details screen. The cast to Serializable needs Customer to
        // implement it, otherwise putExtra throws ClassCastException.
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                customerID = tiYanKeCustomerAdapter.getDataSource().get(position).getCustomerId();
                shopId = tiYanKeCustomerAdapter.getDataSource().get(position).getShopId();
                Intent intent = new Intent(getActivity(), CustomerActivityDetails.class);
                intent.putExtra("customerID", customerID);
                intent.putExtra("shopId", shopId);
                intent.putExtra("name", tiYanKeCustomerAdapter.getDataSource().get(position).getName());
                intent.putExtra("phone", tiYanKeCustomerAdapter.getDataSource().get(position).getPhone());
                intent.putExtra("customer", (Serializable) tiYanKeCustomerAdapter.getDataSource().get(position));
                startActivity(intent);
            }
        });

    }

    /**
     * Restores the header labels and clears both filter strings. It clears selection flags on the
     * same lists the adapters hold; the null checks cover dialogs that were never opened.
     */
    private void resetData() {
        tv2.setText("体验次数");
        tv3.setText("来源");
        customerType = "";
        experienceNumType = "";
        experienceNumTypeValue = "";
        if (dataDictionaryBeans != null && dataDictionaryBeans.size() > 0) {
            for (int i = 0; i < dataDictionaryBeans.size(); i++) {
                dataDictionaryBeans.get(i).setSelect(false);
            }
        }
        if (dataDictionnaryAdapter != null) {
            dataDictionnaryAdapter.notifyDataSetChanged();
        }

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
     * If every requested permission is granted, the call dialog opens; a partial grant sends the
     * user to the permission settings. A permanent denial opens the settings for the denied
     * permissions, and any other denial only shows a toast.
     */
    private void permissionPhone() {
        XXPermissions.with(this)
                // 申请单个权限
                .permission(Permission.CALL_PHONE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            dialogPhone();
                        } else {
                            showToast("请打开电话权限");
                            XXPermissions.startPermissionActivity(getActivity());
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(getActivity(), permissions);
                        } else {
                            showToast("获取电话权限失败,无法操作");
                        }
                    }
                });
    }

    /**
     * Asks for confirmation before dialing. ACTION_CALL dials without the dialer's own
     * confirmation and needs CALL_PHONE, which is why callers check that permission first.
     */
    private void dialogPhone() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("确认呼叫？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        //拨打电话
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + call));
                        startActivity(intent);
                    }
                });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }


    private void selectCustomerList() {
        // Shows the loading view first; the response then replaces it through the adapter's state
        // callbacks.
        stateLayout.showLoadingView();
        OkEntityListRequest<Customer> okEntityListRequest = new OkEntityListRequest<Customer>(R.id.selectCustomerList, Constants.selectCustomerList, Customer.class);
        okEntityListRequest.addParams("shopId", userInfo.getShopId());
        okEntityListRequest.addParams("personnelId", userInfo.getPersonnelId());
        okEntityListRequest.addParams("keywords", keywords);
        // Asks for page 1 with a page size of 100000, so a single request is meant to return the
        // whole list and there is no paging.
        okEntityListRequest.addParams("page", 1);
        okEntityListRequest.addParams("pageSize", 100000);

        okEntityListRequest.addParams("operation", operation);
        okEntityListRequest.addParams("sort", sort);
        okEntityListRequest.addParams("menstrualType", menstrualType);//经期类型
        okEntityListRequest.addParams("payRecodeType", payRecodeType);//交易类型
        okEntityListRequest.addParams("expenseRecodeType", expenseRecodeType);//消费周期
        okEntityListRequest.addParams("customerType", customerType);
        okEntityListRequest.addParams("expenseNumType", experienceNumTypeValue);
        okEntityListRequest.addParams("remindType", remindType);


        // customerStatus is only sent when it is not the -1 sentinel.
        if (customerStatus != -1) {
            okEntityListRequest.addParams("customerStatus", customerStatus);
        }
        okEntityListRequest.addParams("experienceStatus", experienceStatus);


        okEntityListRequest.setHeader(true);

        requestOkhttpEntityList(okEntityListRequest);
    }


    /**
     * Fetches the source types for this shop with experienceStatus 1; the response builds the
     * source dialog in onSuccess.
     */
    private void selectCustomerLeiXingList() {
        OkEntityListRequest<DataDictionaryBean> customerTypeList = new OkEntityListRequest<DataDictionaryBean>(R.id.dataDictionary_customer_leixing, Constants.customerTypeList, DataDictionaryBean.class);
        customerTypeList.addParams("shopId", userInfo.getShopId());
        customerTypeList.addParams("experienceStatus", 1);
        customerTypeList.setHeader(true);
        requestOkhttpEntityList(customerTypeList);
    }


    private void selectCustomerLeiXing() {
        // Builds a new dialog and adapter when none exists or the fetched list is empty; otherwise
        // it only shows the existing dialog again.
        if (dialogLeiXing == null || dataDictionaryBeans.size() == 0) {
            dialogLeiXing = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_zidian, null);
            linear_cancle = (LinearLayout) view.findViewById(R.id.linear_cancle);
            linear_ok = (LinearLayout) view.findViewById(R.id.linear_ok);
            tv_title_content = (TextView) view.findViewById(R.id.tv_title_content);
            recycler = (RecyclerView) view.findViewById(R.id.recycler);
            tv_title_content.setText("选择体验客来源");
            dataDictionnaryAdapter = new DataDictionnaryAdapter(getActivity(), dataDictionaryBeans, R.layout.item_dialog_one, this);
            // Shows the dictionary items in a three-column grid.
            recycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            recycler.setAdapter(dataDictionnaryAdapter);

            // Cancel only hides the dialog and keeps the selection and customerType as they are,
            // so a selection made without confirming stays in the filter until the next load or
            // reset.
            linear_cancle.setOnClickListener(new View.OnClickListener() {//取消
                @Override
                public void onClick(View view) {
                    if (dialogLeiXing.isShowing()) {
                        dialogLeiXing.dismiss();
                    }

                }
            });
            linear_ok.setOnClickListener(new View.OnClickListener() {//确定
                @Override
                public void onClick(View view) {
                    // Confirm needs a selected source. It writes the label into the tv3 header and
                    // reloads the list with that filter.
                    if (TextUtils.isEmpty(customerType)) {
                        showToast("请选择会员来源类型");
                    } else {
                        tv3.setText(customerType);
                        dialogLeiXing.dismiss();
                        loadData();
                    }

                }
            });


            dialogLeiXing.setContentView(view);
            Window window = dialogLeiXing.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            Rect rectangle = new Rect();
            View window2 = window.getDecorView();
            window2.getWindowVisibleDisplayFrame(rectangle);
            // 宽度铺满屏幕
            lp.width = ScreenUtil.getInstance().getScreenWidth();
            window.setAttributes(lp);
            // Touching outside the dialog or pressing back does not close it, so only the two
            // buttons can.
            dialogLeiXing.setCanceledOnTouchOutside(false);
            dialogLeiXing.setCancelable(false);
            dialogLeiXing.show();
        } else {
            if (!dialogLeiXing.isShowing()) {
                dialogLeiXing.show();
            }
        }
    }

    /**
     * Offers three actions for the row at the given index: 0 adds a reminder, 1 opens the
     * appointment screen, and 2 opens the follow-up screen.
     */
    public void showOperator(int position) {
        new MaterialDialog.Builder(getActivity())
                .title("类型选择")
                .items("添加提醒", "添加预约", "添加跟进")
                .itemsColor(ContextCompat.getColor(getContext(), R.color.staying))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                    }
                })

                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        if (which == 0) {
                            //客户tips
                            customerIDTips = tiYanKeCustomerAdapter.getDataSource().get(position).getCustomerId();
                            customerNameTips = tiYanKeCustomerAdapter.getDataSource().get(position).getName();
                            Date date = new Date(System.currentTimeMillis());
                            remindDate = simpleDateFormat.format(date);
                            remark = "";
                            showDialog();


                        } else if (which == 1) {
                            // Only the customer id and name are passed to the appointment screen.
                            String customerId = tiYanKeCustomerAdapter.getDataSource().get(position).getCustomerId();
                            String customerName = tiYanKeCustomerAdapter.getDataSource().get(position).getName();
                            Intent intent = new Intent(getActivity(), AddYuYueActivityTwo.class);
                            intent.putExtra("customerId", customerId);
                            intent.putExtra("customerName", customerName);
                            startActivity(intent);
                        } else if (which == 2) {
                            // The follow-up screen gets only the customer id.
                            Customer customer = tiYanKeCustomerAdapter.getDataSource().get(position);
                            Intent intent = new Intent(getActivity(), AddCustomerTailRecordTwo.class);
                            intent.putExtra("customerId", customer.getCustomerId());
                            startActivity(intent);
                        }
                    }
                })
                .negativeText("取消")
                .negativeColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .show();
    }

    /**
     * Views of the reminder dialog, looked up once when showDialog first builds it.
     */
    private ImageView imageViewTip;
    private TextView tv_ok;
    private TextView tv_staff_name;//员工姓名
    private TextView tv_customer_name;//提醒顾客
    private TextView tv_time;//提醒时间
    private LinearLayout linear_staff_name;
    private LinearLayout linear_time;
    private EditText et_tips_remark;//备注
    private Dialog dialogTip;

    /**
     * The first call builds the dialog and fills it from the reminder fields. Later calls refill
     * the name, date and remark only while the dialog is hidden, then show it again.
     */
    private void showDialog() {
        if (dialogTip == null) {
            dialogTip = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_tip_add, null);
            imageViewTip = (ImageView) view.findViewById(R.id.image2);
            tv_ok = (TextView) view.findViewById(R.id.tv_ok);
            tv_staff_name = (TextView) view.findViewById(R.id.tv_staff_name);
            tv_customer_name = (TextView) view.findViewById(R.id.tv_customer_name);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            linear_staff_name = (LinearLayout) view.findViewById(R.id.linear_staff_name);
            linear_time = (LinearLayout) view.findViewById(R.id.linear_time);
            et_tips_remark = (EditText) view.findViewById(R.id.et_tips_remark);
            tv_time.setText(remindDate);
            tv_customer_name.setText(customerNameTips);
            et_tips_remark.setText(remark);
            // Tapping the time row opens a date picker that updates remindDate and this label.
            linear_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setDate();
                }
            });


            imageViewTip.setOnClickListener(new View.OnClickListener() {//关闭
                @Override
                public void onClick(View v) {
                    if (dialogTip.isShowing()) {
                        dialogTip.dismiss();
                    }
                }
            });
            tv_ok.setOnClickListener(new View.OnClickListener() {//确定
                @Override
                public void onClick(View v) {
                    //关闭dialog并提交数据
                    if (TextUtils.isEmpty(remark)) {
                        showToast("请输入提醒");
                    } else {
                        if (dialogTip.isShowing()) {
                            dialogTip.dismiss();
                        }
                        // The dialog is closed before the request is sent, so the progress shown
                        // by submitTips appears on the screen underneath.
                        submitTips();
                    }
                }
            });


            et_tips_remark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Runs on every setText as well as on typing, so refilling the box with an
                    // empty remark also resets the field to empty.
                    remark = editable.toString();
                }
            });


            dialogTip.setContentView(view);
            Window window = dialogTip.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();


            // 显示在顶部
            window.setGravity(Gravity.TOP);
            Rect rectangle = new Rect();
            View window2 = window.getDecorView();
            window2.getWindowVisibleDisplayFrame(rectangle);
            // 宽度铺满屏幕
            lp.width = ScreenUtil.getInstance().getScreenWidth();
            window.setAttributes(lp);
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
     * The picker always opens on today, not on the date already chosen. DatePicker and Calendar
     * both count months from 0, so the month passes straight through, and the pattern prints it
     * counting from 1, for example month 0 as "01".
     */
    private void setDate() {


        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                remindDate = simpleDateFormat.format(calendar.getTime());
                tv_time.setText(remindDate);
            }
        }, year, month, day);
        datePickerDialog.show();
    }

    private void submitTips() {
        showProgress("正在提交...");
        OkSimpleRequest<Object> objectOkSimpleRequest = new OkSimpleRequest<Object>(R.id.addCustomerRemind, Constants.addCustomerRemind);
        objectOkSimpleRequest.addParams("customerId", customerIDTips);
        objectOkSimpleRequest.addParams("shopId", userInfo.getShopId());
        objectOkSimpleRequest.addParams("personnelId", userInfo.getPersonnelId());
        objectOkSimpleRequest.addParams("remark", remark);
        // Adds a time of day so midnight of the chosen day is sent, in the form yyyy-MM-dd
        // 00:00:00.
        objectOkSimpleRequest.addParams("remindDate", remindDate + " 00:00:00");
        objectOkSimpleRequest.setHeader(true);
        // The result comes back under the addCustomerRemind id, where success reloads the list and
        // failure only shows the message.
        requestOkhttpSimple(objectOkSimpleRequest);
    }

    private void selectCustomerCiShuList() {
        // Fetches the experience-count options by dictionary type key; unlike the source list,
        // this request is not filtered by shop.
        OkEntityListRequest<DataDictionaryBean> customerCiShuList = new OkEntityListRequest<DataDictionaryBean>(R.id.dataDictionary_customer_cishu, Constants.dataDictionary, DataDictionaryBean.class);
        customerCiShuList.addParams("type", "EXPERIENCE_NUM_TYPE");
        customerCiShuList.setHeader(true);
        requestOkhttpEntityList(customerCiShuList);
    }

    private void selectCustomerCiShu() {
        // Works like selectCustomerLeiXing, but for the count filter, the tv2 header and
        // experienceNumType.
        if (dialogCiShu == null || dataDictionaryBeansCiShu.size() == 0) {
            dialogCiShu = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_zidian, null);
            linear_cancleCiShu = (LinearLayout) view.findViewById(R.id.linear_cancle);
            linear_okCiShu = (LinearLayout) view.findViewById(R.id.linear_ok);
            tv_title_contentCiShu = (TextView) view.findViewById(R.id.tv_title_content);
            recyclerCiShu = (RecyclerView) view.findViewById(R.id.recycler);
            tv_title_contentCiShu.setText("选择体验客体验次数");
            dataDictionnaryAdapterCiShu = new DataDictionnaryAdapter(getActivity(), dataDictionaryBeansCiShu, R.layout.item_dialog_one, this);
            recyclerCiShu.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            recyclerCiShu.setAdapter(dataDictionnaryAdapterCiShu);

            linear_cancleCiShu.setOnClickListener(new View.OnClickListener() {//取消
                @Override
                public void onClick(View view) {
                    if (dialogCiShu.isShowing()) {
                        dialogCiShu.dismiss();
                    }

                }
            });
            linear_okCiShu.setOnClickListener(new View.OnClickListener() {//确定
                @Override
                public void onClick(View view) {
                    // Confirm needs a selected count. It writes the label into tv2 and reloads the
                    // list with that filter.
                    if (TextUtils.isEmpty(experienceNumType)) {
                        showToast("请选择会员来源类型");
                    } else {
                        tv2.setText(experienceNumType);
                        dialogCiShu.dismiss();
                        loadData();
                    }

                }
            });


            dialogCiShu.setContentView(view);
            Window window = dialogCiShu.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            Rect rectangle = new Rect();
            View window2 = window.getDecorView();
            window2.getWindowVisibleDisplayFrame(rectangle);
            // 宽度铺满屏幕
            lp.width = ScreenUtil.getInstance().getScreenWidth();
            window.setAttributes(lp);
            // As with the source dialog, only the cancel and confirm buttons can close this one.
            dialogCiShu.setCanceledOnTouchOutside(false);
            dialogCiShu.setCancelable(false);
            dialogCiShu.show();
        } else {
            if (!dialogCiShu.isShowing()) {
                dialogCiShu.show();
            }
        }
    }


}

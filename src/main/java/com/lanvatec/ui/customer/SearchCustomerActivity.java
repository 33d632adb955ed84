/*
 * Lets staff search their shop's customers by keyword and act on each result. Tapping the confirm
 * button trims the typed text into keywords and posts a one-page request with the staff member's
 * personnel and shop ids; the page comes back through onSuccess and is appended to the adapter.
 * Row buttons report back through onOptClick, which stores the row index in position so later
 * steps, such as the date dialog and its request, know which customer to use. Calling needs
 * CALL_PHONE, so the call dialog opens only once that permission is held, and clearing the search
 * box empties the list.
 */
package com.lanvatec.ui.customer;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.customer.Customer;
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
import com.lanvatec.ui.customer.adapter.CustomerAdapter;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.ItemClickSupport;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Serves as the data-state, pull-to-refresh and row-option listener; initView hands this activity
 * to the adapter and pull view in those roles, so their callbacks land in the methods below.
 */
public class SearchCustomerActivity extends BaseActivity implements DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener, OptListener {
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Holds the most recent page returned by the search; row taps and row buttons read from the
     * adapter's data source instead.
     */
    private List<Customer> customerList = new ArrayList<>();
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private CustomerAdapter customerAdapter;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    /**
     * Read once in init from the app singleton; supplies personnelId and shopId for every search,
     * so it must be set before selectCustomerList runs.
     */
    private UserInfo userInfo;
    /**
     * Trimmed search text, replaced only when the confirm button's non-empty check passes.
     */
    private String keywords = "";
    private String customerID = "";
    /**
     * Phone number of the row last chosen for calling; dialogPhone reads it when the user
     * confirms, so onOptClick must set it first.
     */
    private String call;
    /**
     * Row index from the last onOptClick; customerMenstrualSet reads it after the date dialog
     * closes, so it must still point at the same row then.
     */
    private int position;
    /**
     * Built by the date pickers' change listeners as year-month-day without zero padding; each
     * opening of the dialog empties both, so a picker that is never moved leaves an empty string,
     * which the confirm button refuses.
     */
    private String menstrualStartDate = "";
    private String menstrualEndDate = "";

    @Override
    public void init() {
        userInfo = AppDroid.getInstance().getUserInfo();
        // initView creates the adapter and registers item listeners that do nothing; the listeners
        // below are added after it.
        initView();
        /**
         * 客户列表item的点击事件
         */
        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemClickListener(
                new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // The position parameter shadows the field of the same name; it is the tapped row,
                // and the customer is looked up in the adapter's data source.
                customerID = customerAdapter.getDataSource().get(position).getCustomerId();
                Intent intent = new Intent(SearchCustomerActivity.this, CustomerActivityDetails.class);
                intent.putExtra("customerID", customerID);
                intent.putExtra("name",customerAdapter.getDataSource().get(position).getPersonnelName());
                intent.putExtra("phone",customerAdapter.getDataSource().get(position).getPhone());

                startActivity(intent);
            }
        });
        // item的长按事件
        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemLongClickListener(
                new ItemClickSupport.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClicked(RecyclerView recyclerView, int position, View v) {
                return false;
            }
        });
        edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an empty box or exactly one space clears the results; the emptied list is
                // handed to the adapter and redrawn. Any other text leaves the list alone until
                // confirm is tapped.
                if (editable.toString().equals("") || editable.toString().equals(" "))
                    if (customerList != null && customerList.size() > 0) {
                        customerList.clear();
                        customerAdapter.setDataSource(customerList);
                        customerAdapter.notifyDataSetChanged();
                    }

            }
        });

    }

    /**
     * Asks for one page of ten matches; the page number comes from the adapter, so paging state
     * lives there, and the reply reaches onSuccess under the R.id.selectCustomerList tag.
     */
    private void selectCustomerList() {
        OkEntityListRequest<Customer> request = new OkEntityListRequest<>(R.id.selectCustomerList, Constants.selectCustomerList, Customer.class);
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("page", customerAdapter.getPage());
        request.addParams("pageSize", 10);
        request.addParams("keywords", keywords);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    @OnClick({R.id.linear_back, R.id.tv_sure})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                // The animation pair is applied right after finish so the closing transition uses
                // it.
                overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                break;
            case R.id.tv_sure:
                // The check looks at the raw text, so input of only spaces passes and is sent as
                // an empty keyword once trimmed.
                if (!TextUtils.isEmpty(edittext.getText().toString())) {
                    keywords = edittext.getText().toString().trim();
                    customerAdapter.reset();
                    selectCustomerList();

                } else {
                    showToast("请输入搜索关键字");
                }

                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and routed through the app's activity list, with the same exit
        // animation as the on-screen back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppDroid.getInstance().finishActivity(this);
            overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void permissionPhone() {

        // Requests CALL_PHONE; only a full grant reaches the call dialog.
        XXPermissions.with(this).permission(Manifest.permission.CALL_PHONE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    dialogPhone();
                } else {
                    // A partial grant is treated as failure, and the user is sent to the
                    // permission settings page.
                    showToast("请打开电话权限");
                    XXPermissions.startPermissionActivity(SearchCustomerActivity.this);
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // never is true for a permanent denial, so instead of a toast the settings page is
                // opened with the denied permissions.
                if (never) {
                    XXPermissions.startPermissionActivity(SearchCustomerActivity.this, permissions);
                } else {
                    showToast("获取电话权限失败,无法操作");
                }
            }
        });
    }

    private void dialogPhone() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认呼叫？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // ACTION_CALL dials at once without showing the dialer, which is why CALL_PHONE is
                // checked before this dialog can appear; the number comes from the call field.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + call));
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onOptClick(View v, Object optId) {
        // optId is cast to int, so the adapter must pass the row index boxed as an Integer; the
        // value is kept for steps that run later.
        position = (int) optId;
        switch (v.getId()) {
            case R.id.iv_add:
                Intent intent = new Intent(SearchCustomerActivity.this, AddFeedbackActivity.class);
                intent.putExtra("shopId", customerAdapter.getDataSource().get(position).getShopId());
                intent.putExtra("customerId", customerAdapter.getDataSource().get(position).getCustomerId());
                intent.putExtra("personnelId", customerAdapter.getDataSource().get(position).getPersonnelId());
                startActivity(intent);
                break;
            case R.id.iv_phone://电话、复制号码
                int pos = position;
                // The number is copied to the clipboard before the empty check, so the clipboard
                // is written even for a customer with no phone.
                call = customerAdapter.getDataSource().get(pos).getPhone();
                ClipboardManager myClipboard;
                myClipboard = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
                String text;
                text = call;
                myClipboard.setText(text);
                if (TextUtils.isEmpty(call)) {
                    showToast("该顾客暂无电话信息");
                    return;
                }
                // With the permission already held the confirm dialog opens directly; otherwise it
                // opens only after the request grants it.
                if (XXPermissions.isGranted(this, Manifest.permission.CALL_PHONE)) {
                    dialogPhone();
                } else {
                    permissionPhone();
                }
                break;
            case R.id.ll_desc://填写每次生理期
                // position was stored above, and this dialog's confirm button relies on it to pick
                // the customer.
                showDialogTwo();
                break;
            case R.id.iv_genjin://跟进
                Customer customer = customerAdapter.getDataSource().get(position);
                Intent intent1 = new Intent(this, AddCustomerTailRecordTwo.class);
                intent1.putExtra("customerId", customer.getCustomerId());
                startActivity(intent1);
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

    @Override
    public int getLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(true).navigationBarColor(R.color.statebar).statusBarColor(R.color.white).navigationBarDarkIcon(true).autoDarkModeEnable(true).fitsSystemWindows(true).init();
    }


    private void initView() {
        // The state layout's retry button reloads through loadData; the login callback does
        // nothing.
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
        // The adapter receives the pull view and this activity twice, as data-state and option
        // listener, so row buttons and empty or error states report back here.
        customerAdapter = new CustomerAdapter(this, R.layout.fragment_customer_item, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(customerAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);

        /**
         * 客户列表item的点击事件
         */
        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemClickListener(
                new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
            }
        });
        // item的长按事件
        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemLongClickListener(
                new ItemClickSupport.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClicked(RecyclerView recyclerView, int position, View v) {
                return false;
            }
        });

    }


    @Override
    public void onDataState(int dataSate) {
        // Maps the adapter's data-state codes to views: 1 no network, 2 empty, 3 error, 4 content;
        // any other code leaves the current view shown.
        switch (dataSate) {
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
            default:
                break;
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onRefresh() {
        // The adapter is reset before loadData, whereas load-more calls loadData without a reset.
        customerAdapter.reset();
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    protected void onSuccess(int what, InfoResult t) {
        if (what == R.id.selectCustomerList) {
            // The unchecked cast relies on the entity-list request returning Customer items; the
            // field is replaced by this page, and the adapter also receives the InfoResult.
            customerList = (List<Customer>) t.getT();
            customerAdapter.addDataSource(customerList, t);
        }
    }

    @Override
    protected void onFail(int what, InfoResult t) {
        // Only failures tagged R.id.getcustomer or R.id.selectCustomerList stop the refresh spinner
        // and show the server's description; other failures are ignored here.
        if (what == R.id.getcustomer || what == R.id.selectCustomerList) {
            swipeRefreshLayout.setRefreshing(false);
            showToast(t.getDesc());
        } else if (what == R.id.customerMenstrualSet) {
            hideProgress();
            showToast(t.getDesc());
        }
    }

    private void showDialogTwo() {
        menstrualStartDate = menstrualEndDate = "";
        View viewDialog = LayoutInflater.from(this).inflate(R.layout.dialog_date, null);
        DatePicker st = viewDialog.findViewById(R.id.st);
        DatePicker et = viewDialog.findViewById(R.id.et);
        TextView tv1 = viewDialog.findViewById(R.id.tv1);
        TextView tv2 = viewDialog.findViewById(R.id.tv2);
        Calendar cal = Calendar.getInstance();
        // date获取的是0-11月份，所以这里取值的时候+1
        int month = cal.get(Calendar.MONTH) + 1;
        // Both labels start at today's date in unpadded year-month-day form; the pickers' values
        // are read only through the change listeners below.
        String nowTime = cal.get(Calendar.YEAR) + "-" + month + "-" + cal.get(Calendar.DAY_OF_MONTH);
        tv1.setText("开始时间(" + nowTime + ")");
        tv2.setText("结束时间(" + nowTime + ")");
        // 把默认开始时间设置为本月1日
        st.updateDate(st.getYear(), st.getMonth(), 1);
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("选择时间");
        dialog.setView(viewDialog);
        st.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {

            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // getMonth is zero-based like Calendar, so one is added; index 11 becomes 12.
                int month = st.getMonth() + 1;
                // Reads the picker's own fields rather than the callback arguments; both give the
                // same date.
                menstrualStartDate = st.getYear() + "-" + month + "-" + st.getDayOfMonth();
                tv1.setText("开始时间(" + menstrualStartDate + ")");
            }
        });
        et.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {

            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                int month = et.getMonth() + 1;
                menstrualEndDate = et.getYear() + "-" + month + "-" + et.getDayOfMonth();
                tv2.setText("结束时间(" + menstrualEndDate + ")");
            }
        });
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // A progress indicator is shown before the request is sent; the dialog itself
                // closes on the button press. A date whose picker was never moved is named instead.
                if (TextUtils.isEmpty(menstrualStartDate)) {
                    showToast("请选择开始时间");
                } else if (TextUtils.isEmpty(menstrualEndDate)) {
                    showToast("请选择结束时间");
                } else {
                    showProgress("正在请求...");
                    customerMenstrualSet();
                }
            }
        });
        // Cancel passes no listener, so no request is sent and the date fields keep whatever the
        // pickers set.
        dialog.setNegativeButton("取消", null);
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
        // Keeps the soft keyboard hidden when the dialog appears.
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    }

    private void customerMenstrualSet() {
        // Sends the chosen period for the customer at position; each date gets a midnight time
        // appended, giving unpadded year-month-day followed by 00:00:00.
        OkSimpleRequest request = new OkSimpleRequest<>(R.id.customerMenstrualSet, Constants.customerMenstrualSet);
        request.addParams("customerId", customerAdapter.getDataSource().get(position).getCustomerId());
        request.addParams("shopId", customerAdapter.getDataSource().get(position).getShopId());
        request.addParams("menstrualStartDate", menstrualStartDate + " 00:00:00");
        request.addParams("menstrualEndDate", menstrualEndDate + " 00:00:00");
        request.setHeader(true);
        requestOkhttpSimple(request);
    }

}

/*
 * Shows the current staff member's customer list, paged ten at a time, with a debounced keyword
 * box and seven single-choice filter sheets. It also starts per-customer actions: calling,
 * reminders, appointments, follow-up records, a customer-situation note with photos, and
 * menstrual-period records. Each filter button first fetches its option list; onSuccess stores
 * that list and builds or reopens a bottom sheet, and taps on its items come back through
 * onOptClick, where the shared field type picks the adapter and the pair of filter fields to
 * change. Confirming a sheet resets the adapter and calls loadData, and selectCustomerList then
 * sends every stored filter value together with the keyword and the adapter's page. Network
 * replies arrive in onSuccess or onFail keyed by request id, and upload results arrive in
 * handlerMeg keyed by message flag.
 */
package com.lanvatec.ui.customer;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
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
import com.lanvatec.alibabaoss.OssUploadFilesTask;
import com.lanvatec.bean.DataDictionaryBean;
import com.lanvatec.bean.LocalPicBean;
import com.lanvatec.bean.SelectCustomerTotalNumBean;
import com.lanvatec.bean.customer.Customer;
import com.lanvatec.bean.customer.JingQiBean;
import com.lanvatec.bean.submit.LocalPicSubmitBean;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.model.MsgBean;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.okhttp.OkEntityRequest;
import com.lanvatec.frame.okhttp.OkSimpleRequest;
import com.lanvatec.frame.ui.fragment.BaseFragment;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.frame.ui.statelayout.StateLayout;
import com.lanvatec.ui.customer.adapter.CustomerAdapter;
import com.lanvatec.ui.customer.adapter.DialogTwoAdapter;
import com.lanvatec.ui.home.ScanActivityTwo;
import com.lanvatec.ui.location.CustomersMapActivity;
import com.lanvatec.ui.task.adapter.LocalPicAdapter;
import com.lanvatec.ui.tiyanke.TiYanKeActivity;
import com.lanvatec.ui.tiyanke.adapter.DataDictionnaryAdapter;
import com.lanvatec.ui.user.AddYuYueActivityTwo;
import com.lanvatec.utils.CommonConfig;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.EventConstants;
import com.lanvatec.utils.ItemClickSupport;
import com.lanvatec.utils.ShareUtils;
import com.lanvatec.utils.file.FileUtils;
import com.lanvatec.utils.screen.ScreenUtil;
import com.zyyoona7.popup.EasyPopup;

import java.io.File;
import java.io.Serializable;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements the item-option, data-state and pull/load-more callbacks itself. The list adapter,
 * the filter-sheet adapters and PullLoadMoreRecyclerView therefore all report back into
 * onOptClick, onDataState, onRefresh and onLoadMore on this one object, and those methods must
 * tell their callers apart by view id or by the type field.
 */
public class CustomerFragmentTwo extends BaseFragment implements OptListener, DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    private CustomerAdapter customerAdapter;
    /**
     * Holds only the page most recently returned by selectCustomerList, because each success or
     * failure replaces the reference instead of adding to it. search filters this list, so it sees
     * just that page and not everything the adapter has accumulated.
     */
    private List<Customer> customers = new ArrayList<>();
    @BindView(R.id.linear_search)
    LinearLayout linearSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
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
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Reused output list for search; it is cleared before each pass and then handed to the adapter
     * as its data source.
     */
    private List<Customer> customersSearch = new ArrayList<>();
    /**
     * Copied from the search box in afterTextChanged and sent as the keywords parameter by the
     * next selectCustomerList. It starts out empty.
     */
    private String keywords = "";
    @BindView(R.id.scan)
    LinearLayout scan;
    /**
     * The five fields from here down are filled from the tapped row just before
     * CustomerActivityDetails is started, and are passed to it as extras.
     */
    private String customerID = "";
    private String customerName = "";
    private String balance = "";
    private String shopId = "";
    private String personnelId = "";
    /**
     * Sent as the operation and sort parameters of every list request; resetData returns both to
     * empty.
     */
    private String operation = "";
    private String sort = "";
    /**
     * Each filter uses two strings. The plain field holds the label shown on its header button,
     * built as "label（num人)". The ...Value field holds the option's dictionary value, which is
     * what selectCustomerList actually sends. Both are empty while nothing is chosen.
     */
    private String customerType = "";
    private String customerTypeValue = "";
    private String expenseRecodeType = "";
    private String expenseRecodeTypeValue = "";
    private String payRecodeType = "";
    private String payRecodeTypeValue = "";
    private String remindType = "";
    private String remindTypeValue = "";
    private String customerLevelType = "";
    private String customerLevelTypeValue = "";
    private String customerLevel = "";
    private String customerLevelValue = "";
    private String experienceNumType = "";
    private String experienceNumTypeValue = "";
    /**
     * Sent unchanged with every list request. getSelectCustomerTotalNum sends the same two numbers
     * as literals, so the header count and the list use the same status scope.
     */
    private int customerStatus = 1;
    private int experienceStatus = 0;
    @BindView(R.id.tiyan_customer)
    LinearLayout tiyanCustomer;
    @BindView(R.id.shixiao_customer)
    LinearLayout shixiaoCustomer;
    @BindView(R.id.customer_map)
    LinearLayout customerMap;
    private UserInfo userInfo;
    /**
     * One lazily built sheet per filter. A null dialog is what OnClick uses to decide that the
     * options still have to be fetched; once a sheet exists, later taps only reshow it.
     */
    private Dialog dialogLeiXing, dialogJinDian, dialogGrade, dialogXiaoFei, dialogTingXing, dialogCustomerType, dialogJinDianQingKuang;
    private RecyclerView recyclerLeiXing, recyclerGrade, recyclerJinDian, recyclerXiaoFei, recyclerJinDianQingKuang;
    private LinearLayout linearJLeiXing, linearJinDian, linearGrade, linear_ok_XiaoFei, linearJinDianQingKuang;
    private LinearLayout linear_ok_LeiXing, linear_ok_JinDian, linear_ok_grade, linear_ok_JinDianQingKuang;
    private TextView tv_title_contentLeiXing, tv_title_contentJinDian, tv_title_contentGrade, tv_title_contentXiaoFei, tv_title_contentJinDianQingKuang;
    private DataDictionnaryAdapter dataDictionnaryAdapterLeiXing, dataDictionnaryAdapterGrade, dataDictionnaryAdapterJinDian, dataDictionnaryAdapterXiaoFei, dataDictionnaryAdapterJinDianQingKuang;
    private RecyclerView recycler_customer_type, recycler_tingxing;
    private DataDictionnaryAdapter dataDictionnaryCustomerTypeAdapter, dataDictionnaryAdapterTingXing;
    private TextView tv_title_contentType, tv_title_contentTiXing;
    private LinearLayout linear_tingxing, linearXiaoFei, linear_ok_tingxing, linear_cancle_customer_type, linear_ok_customer_type;
    /**
     * Local copy of the stored "cameraAgree" preference. It is read again on every scan tap, so
     * the value left here from an earlier tap is not relied on.
     */
    private boolean cameraAgree = false;
    /**
     * Chooses what happens once CALL_PHONE or camera permission is available: 1 opens the call
     * confirmation and 2 opens the scanner. A third branch sends an SMS intent. It must be set
     * before the permission check, because the permission callbacks read it later.
     */
    private int operator = 1;
    private EasyPopup easyPopup;
    private TextView tvName, tvBirthday;
    /**
     * Debounce for the search box. Every edit removes the pending delayRun and posts it again 800
     * ms later, so typing "ab" quickly sends one request carrying "ab", not one request per
     * character.
     */
    private Handler handler = new Handler();
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            customerAdapter.reset();
            loadData();
        }
    };
    private Dialog dialog2;
    private RecyclerView recyclerViewDialog2;
    private ImageView imageView2, imageViewTip;
    private List<JingQiBean> jingQiBeans = new ArrayList<>();
    private DialogTwoAdapter dialogTwoAdapter;
    /**
     * Filled only by the date-change listeners in showDialogTwo, in the form year-month-day
     * without zero padding, for example a day in March gives "-3-". Both fields stay empty until
     * the user actually moves the matching picker.
     */
    private String menstrualStartDate = "";
    private String menstrualEndDate = "";
    /**
     * Phone number of the last customer whose phone icon was tapped. The call and SMS intents read
     * it after permission has been granted.
     */
    private String call;//手机号
    /**
     * Index of the last row passed to onOptClick. Taps on filter-sheet items overwrite it too.
     * customerMenstrualSet and the 1002 message branch read it to find their customer.
     */
    private int position;
    private Dialog dialogKeQing, dialogTip;
    private LinearLayout linear_cancle_keqing, linear_ok_keqing;
    private TextView tv_ok;
    private TextView tv_staff_name, tv_customer_name, tv_time;
    private EditText et_tips_remark;
    private LinearLayout linear_staff_name, linear_time;
    /**
     * Text of the customer-situation note. It is saved from the note sheet and sent as remark,
     * either directly or after the photos finish uploading.
     */
    private String keqing = "";
    /**
     * Backing list for the three photo slots in the note sheet; a slot whose localPath is empty
     * counts as unused.
     */
    private List<LocalPicBean> localPicBeans = new ArrayList<>();
    private EditText etkeqing;
    /**
     * localImages is rebuilt from the non-empty slots on each confirm. netImages receives the
     * uploaded file paths delivered through message 1206.
     */
    private List<String> localImages = new ArrayList<>();
    private List<String> netImages = new ArrayList<>();
    private String voicePath = "";
    /**
     * State of the reminder sheet. customerIDTips is also the customer id that the note upload and
     * submitKeQing send.
     */
    private String customerIDTips = "";
    private String customerNameTips = "";
    private String remindDate = "";
    private String remark = "";
    /**
     * Pattern yyyy-MM-dd, created in init. It formats remindDate both for today's default and for
     * the picked date, so remindDate is always zero-padded.
     */
    private SimpleDateFormat simpleDateFormat;
    /**
     * Which filter sheet is open: 1 to 6, or 8. OnClick sets it before a sheet is shown, and
     * onOptClick uses it to route taps on R.id.tv to the matching adapter.
     */
    private int type = 1;
    /**
     * Option lists for the filter sheets, replaced by onSuccess when a fetch returns. A sheet's
     * adapter is built over whichever list object the field holds at the moment the sheet is first
     * created.
     */
    private List<DataDictionaryBean> dataDictionaryBeansLeiXing = new ArrayList<>();
    private List<DataDictionaryBean> dataDictionaryBeansJinDian = new ArrayList<>();
    private List<DataDictionaryBean> dataDictionaryBeansGrade = new ArrayList<>();
    private List<DataDictionaryBean> dataDictionaryBeansXiaoFei = new ArrayList<>();
    private List<DataDictionaryBean> dataDictionaryBeansTingXing = new ArrayList<>();
    private List<DataDictionaryBean> dataDictionaryBeans = new ArrayList<>();
    private List<DataDictionaryBean> dataDictionaryBeansJinDianQingKuang = new ArrayList<>();
    private LocalPicAdapter localPicAdapter;
    private LinearLayout linear_camera, linear_pic;
    private String pathPhoto = "";//拍照
    private String pathCrop = "";//裁剪
    private Dialog dialog3;
    private RecyclerView recyclerViewPic;
    private int flag = 2;
    private static final String[] permissionsGroup = {Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE, Permission.CAMERA};
    /**
     * Slot index in localPicAdapter that the next compressed gallery image is written into; it is
     * set when a slot image is tapped.
     */
    private int position3;
    private OssUploadFilesTask ossImageTask;
    public static final int RESULT_CODE_1 = 201;
    /**
     * Request code for the gallery pick; onActivityResult handles only this code.
     */
    public static final int RESULT_CODE_2 = 202;//调用系统相册
    private Uri mProviderUri;
    private Uri mUri;
    /**
     * Holds at most the one Uri from the latest gallery result, because it is cleared before each
     * result is added.
     */
    private List<Uri> mUris = new ArrayList<>();

    //按姓名或电话筛选顾客
    private void search(String txt) {
        // Keeps a customer when txt appears anywhere in the name or the phone, compared
        // case-sensitively; for example "138" matches every phone number containing those digits.
        // When customers is empty nothing happens and the adapter keeps what it showed before.
        if (customers != null && customers.size() > 0) {
            if (customersSearch != null && customersSearch.size() > 0) {
                customersSearch.clear();
            }
            for (int i = 0; i < customers.size(); i++) {
                if (customers.get(i).getName().contains(txt) || customers.get(i).getPhone().contains(txt)) {
                    customersSearch.add(customers.get(i));
                }
            }
            customerAdapter.setDataSource(customersSearch);
            customerAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void init() {
        // Read once here. Its shop and personnel ids go into every request below, so init has to
        // run before any request method.
        userInfo = AppDroid.getInstance().getUserInfo();

        // The birthday popup is built once; its two text views are kept and refilled on each
        // birthday tap.
        easyPopup = EasyPopup.create()
                .setContentView(getActivity(), R.layout.layout_center_pop)
                .setAnimationStyle(R.style.BottomPopAnim)
                .setFocusAndOutsideEnable(true)
                .apply();
        tvName = easyPopup.findViewById(R.id.tv_name);
        tvBirthday = easyPopup.findViewById(R.id.tv_birthday);

        // The retry action on the no-network, empty and error views reloads with the current
        // filters and page.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }

            @Override
            public void loginClick() {

            }
        });
        // The recycler and the swipe layout must be handed to PullLoadMoreRecyclerView before the
        // adapter is attached. The adapter receives this fragment for both listener parameters,
        // which routes row taps to onOptClick and load states to onDataState.
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        customerAdapter = new CustomerAdapter(getActivity(), R.layout.fragment_customer_item_two, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(customerAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent,
                R.color.colorAccent,
                R.color.colorAccent);

        //点击进入顾客详情界面

        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // Rows are read from the adapter's current data source, not from customers, so
                // after a search the index refers to the filtered list the user actually sees.
                customerID = customerAdapter.getDataSource().get(position).getCustomerId();
                customerName = customerAdapter.getDataSource().get(position).getName();
                shopId = customerAdapter.getDataSource().get(position).getShopId();
                personnelId = customerAdapter.getDataSource().get(position).getPersonnelId();
                balance = customerAdapter.getDataSource().get(position).getBalance();
                Intent intent = new Intent(getActivity(), CustomerActivityDetails.class);
                intent.putExtra("customerID", customerID);
                intent.putExtra("customerName", customerName);
                intent.putExtra("balance", balance);
                intent.putExtra("personnelId", personnelId);
                intent.putExtra("shopId", shopId);
                intent.putExtra("position", position);
                intent.putExtra("name", customerAdapter.getDataSource().get(position).getName());
                intent.putExtra("phone", customerAdapter.getDataSource().get(position).getPhone());
                intent.putExtra("customer", (Serializable) customerAdapter.getDataSource().get(position));
                startActivity(intent);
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
                // The keyword is captured immediately, but the request built 800 ms later reads
                // the field. If text changes again within that window the post is moved back, and
                // only the final text is used.
                if (delayRun != null) {
                    handler.removeCallbacks(delayRun);
                    keywords = etSearch.getText().toString();
                    handler.postDelayed(delayRun, 800);
                }
            }
        });
        // Today's date becomes the default reminder date until the user picks another in setDate.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        remindDate = simpleDateFormat.format(date);

        // The header count is requested once here; after that only the tv7 reset asks for it
        // again.
        getSelectCustomerTotalNum();
    }

    @Override
    public void loadData() {
        // Does not reset paging. Every caller that changes filters or the keyword calls
        // customerAdapter.reset() first, so the request starts from the adapter's first page.
        stateLayout.showLoadingView();
        selectCustomerList();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_customer_two;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * ButterKnife binds every listed view id to this one handler, and the switch separates them by
     * id.
     */
    @OnClick({R.id.linear_search, R.id.tiyan_customer, R.id.shixiao_customer, R.id.tv1, R.id.tv2, R.id.scan, R.id.tv3, R.id.tv8, R.id.tv4, R.id.tv5, R.id.tv6, R.id.customer_map,R.id.tv7})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_search:
                // Search button: resets paging, then fetches with whatever keyword the field
                // currently holds, without waiting for the debounce.
                stateLayout.showLoadingView();
                customerAdapter.reset();
                selectCustomerList();
                break;
            case R.id.scan:
                // The operator must be 2 before permission() runs, because the permission callback
                // opens the scanner only for that value.
                operator = 2;
                cameraAgree = ShareUtils.getInstance().getBoolean("cameraAgree", false);
                // Once the user has granted access, the stored flag skips the explanation dialog;
                // otherwise the dialog is shown and only its positive button requests permission.
                if (cameraAgree) {//已经点击同意过权限
                    permission();
                } else {
                    new MaterialDialog.Builder(getActivity()).title("确认权限").content("获取您的相机和存储权限以便识别二维码信息").onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            permission();
                        }
                    }).positiveText("确定").positiveColor(getResources().getColor(R.color.colorAccent)).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                        }
                    }).negativeText("取消").negativeColor(getResources().getColor(R.color.colorAccent)).show();
                }
                break;
            case R.id.tiyan_customer:
                switchTo(getActivity(), TiYanKeActivity.class, false);
                break;
            case R.id.shixiao_customer:
                switchTo(getActivity(), ShiXiaoCustomerListActivity.class, false);
                break;
            case R.id.customer_map:
                switchTo(getActivity(), CustomersMapActivity.class, false);
                break;
            case R.id.tv1:
                // The same pattern serves every filter button. type is set first so item taps
                // reach the right adapter. The first tap only fetches options, and the sheet
                // appears from onSuccess when they arrive; later taps reshow the existing sheet.
                type = 1;
                if (dialogLeiXing == null) {
                    selectCustomerLeiXingList();
                } else {
                    if (!dialogLeiXing.isShowing()) {
                        dialogLeiXing.show();
                    }
                }
                break;
            case R.id.tv2:
                type = 2;
                if (dialogJinDian == null) {
                    selectCustomerJinDianList();
                } else {
                    if (!dialogJinDian.isShowing()) {
                        dialogJinDian.show();
                    }
                }
                break;
            case R.id.tv3:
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
            case R.id.tv5:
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
            case R.id.tv7:
                // Full reset: clears every filter and its label, resets paging, asks for the
                // header count again (which also restores tv1's text), and reloads the list.
                stateLayout.showLoadingView();
                resetData();
                customerAdapter.reset();
                getSelectCustomerTotalNum();
                selectCustomerList();
                break;
            case R.id.tv8:
                type = 8;
                if (dialogJinDianQingKuang == null) {
                    selectCustomerJInDianQingKuangList();
                } else {
                    if (!dialogJinDianQingKuang.isShowing()) {
                        dialogJinDianQingKuang.show();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object obj) {
        // For every view id handled here, obj is an int row index. It is stored in position before
        // the switch, so taps on filter-sheet items change position too.
        position = (int) obj;
        String content;
        switch (view.getId()) {
            case R.id.tv:
                // Single-choice toggle. Tapping the selected option clears both fields. Tapping
                // another option selects it and stores its label and value; for example label "A"
                // with num 12 gives "A（12人)". Then every other option is deselected. Nothing is
                // sent until the sheet's OK button is pressed.
                if (type == 1) {
                    boolean select = dataDictionnaryAdapterLeiXing.getDataSource().get((int) obj).isSelect();
                    if (select) {
                        dataDictionnaryAdapterLeiXing.getDataSource().get((int) obj).setSelect(false);
                        customerType = "";
                        customerTypeValue = "";
                    } else {
                        dataDictionnaryAdapterLeiXing.getDataSource().get((int) obj).setSelect(true);
                        content = dataDictionnaryAdapterLeiXing.getDataSource().get((int) obj).getLabel() + "（" + dataDictionnaryAdapterLeiXing.getDataSource().get((int) obj).getNum() + "人)";
                        customerType = content;
                        customerTypeValue = dataDictionnaryAdapterLeiXing.getDataSource().get((int) obj).getValue();
                    }
                    for (int i = 0; i < dataDictionnaryAdapterLeiXing.getDataSource().size(); i++) {
                        if (i != (int) obj) {
                            dataDictionnaryAdapterLeiXing.getDataSource().get(i).setSelect(false);
                        }
                    }
                    dataDictionnaryAdapterLeiXing.notifyDataSetChanged();
                } else if (type == 2) {
                    boolean select = dataDictionnaryAdapterJinDian.getDataSource().get((int) obj).isSelect();
                    if (select) {
                        dataDictionnaryAdapterJinDian.getDataSource().get((int) obj).setSelect(false);
                        expenseRecodeType = "";
                        expenseRecodeTypeValue = "";
                    } else {
                        dataDictionnaryAdapterJinDian.getDataSource().get((int) obj).setSelect(true);
                        content = dataDictionnaryAdapterJinDian.getDataSource().get((int) obj).getLabel() + "（" + dataDictionnaryAdapterJinDian.getDataSource().get((int) obj).getNum() + "人)";
                        expenseRecodeType = content;
                        expenseRecodeTypeValue = dataDictionnaryAdapterJinDian.getDataSource().get((int) obj).getValue();
                    }
                    for (int i = 0; i < dataDictionnaryAdapterJinDian.getDataSource().size(); i++) {
                        if (i != (int) obj) {
                            dataDictionnaryAdapterJinDian.getDataSource().get(i).setSelect(false);
                        }
                    }
                    dataDictionnaryAdapterJinDian.notifyDataSetChanged();
                } else if (type == 3) {
                    boolean select = dataDictionnaryAdapterXiaoFei.getDataSource().get((int) obj).isSelect();
                    if (select) {
                        dataDictionnaryAdapterXiaoFei.getDataSource().get((int) obj).setSelect(false);
                        payRecodeType = "";
                        payRecodeTypeValue = "";
                    } else {
                        dataDictionnaryAdapterXiaoFei.getDataSource().get((int) obj).setSelect(true);
                        content = dataDictionnaryAdapterXiaoFei.getDataSource().get((int) obj).getLabel() + "（" + dataDictionnaryAdapterXiaoFei.getDataSource().get((int) obj).getNum() + "人)";
                        payRecodeType = content;
                        payRecodeTypeValue = dataDictionnaryAdapterXiaoFei.getDataSource().get((int) obj).getValue();
                    }
                    for (int i = 0; i < dataDictionnaryAdapterXiaoFei.getDataSource().size(); i++) {
                        if (i != (int) obj) {
                            dataDictionnaryAdapterXiaoFei.getDataSource().get(i).setSelect(false);
                        }
                    }
                    dataDictionnaryAdapterXiaoFei.notifyDataSetChanged();
                } else if (type == 4) {
                    boolean select = dataDictionnaryAdapterTingXing.getDataSource().get((int) obj).isSelect();
                    if (select) {
                        dataDictionnaryAdapterTingXing.getDataSource().get((int) obj).setSelect(false);
                        remindType = "";
                        remindTypeValue = "";
                    } else {
                        dataDictionnaryAdapterTingXing.getDataSource().get((int) obj).setSelect(true);
                        content = dataDictionnaryAdapterTingXing.getDataSource().get((int) obj).getLabel() + "（" + dataDictionnaryAdapterTingXing.getDataSource().get((int) obj).getNum() + "人)";
                        remindType = content;
                        remindTypeValue = dataDictionnaryAdapterTingXing.getDataSource().get((int) obj).getValue();
                    }
                    for (int i = 0; i < dataDictionnaryAdapterTingXing.getDataSource().size(); i++) {
                        if (i != (int) obj) {
                            dataDictionnaryAdapterTingXing.getDataSource().get(i).setSelect(false);
                        }
                    }
                    dataDictionnaryAdapterTingXing.notifyDataSetChanged();
                } else if (type == 5) {
                    boolean select = dataDictionnaryCustomerTypeAdapter.getDataSource().get((int) obj).isSelect();
                    if (select) {
                        dataDictionnaryCustomerTypeAdapter.getDataSource().get((int) obj).setSelect(false);
                        customerLevelType = "";
                        customerLevelTypeValue = "";
                    } else {
                        dataDictionnaryCustomerTypeAdapter.getDataSource().get((int) obj).setSelect(true);
                        content = dataDictionnaryCustomerTypeAdapter.getDataSource().get((int) obj).getLabel() + "（" + dataDictionnaryCustomerTypeAdapter.getDataSource().get((int) obj).getNum() + "人)";
                        customerLevelType = content;
                        customerLevelTypeValue = dataDictionnaryCustomerTypeAdapter.getDataSource().get((int) obj).getValue();
                    }
                    for (int i = 0; i < dataDictionnaryCustomerTypeAdapter.getDataSource().size(); i++) {
                        if (i != (int) obj) {
                            dataDictionnaryCustomerTypeAdapter.getDataSource().get(i).setSelect(false);
                        }
                    }
                    dataDictionnaryCustomerTypeAdapter.notifyDataSetChanged();
                } else if (type == 6) {
                    boolean select = dataDictionnaryAdapterGrade.getDataSource().get((int) obj).isSelect();
                    if (select) {
                        dataDictionnaryAdapterGrade.getDataSource().get((int) obj).setSelect(false);
                        customerLevel = "";
                        customerLevelValue = "";
                    } else {
                        dataDictionnaryAdapterGrade.getDataSource().get((int) obj).setSelect(true);
                        content = dataDictionnaryAdapterGrade.getDataSource().get((int) obj).getLabel() + "（" + dataDictionnaryAdapterGrade.getDataSource().get((int) obj).getNum() + "人)";
                        customerLevel = content;
                        customerLevelValue = dataDictionnaryAdapterGrade.getDataSource().get((int) obj).getValue();
                    }
                    for (int i = 0; i < dataDictionnaryAdapterGrade.getDataSource().size(); i++) {
                        if (i != (int) obj) {
                            dataDictionnaryAdapterGrade.getDataSource().get(i).setSelect(false);
                        }
                    }
                    dataDictionnaryAdapterGrade.notifyDataSetChanged();
                } else if (type == 8) {
                    boolean select = dataDictionnaryAdapterJinDianQingKuang.getDataSource().get((int) obj).isSelect();
                    if (select) {
                        dataDictionnaryAdapterJinDianQingKuang.getDataSource().get((int) obj).setSelect(false);
                        experienceNumType = "";
                        experienceNumTypeValue = "";
                    } else {
                        dataDictionnaryAdapterJinDianQingKuang.getDataSource().get((int) obj).setSelect(true);
                        content = dataDictionnaryAdapterJinDianQingKuang.getDataSource().get((int) obj).getLabel() + "（" + dataDictionnaryAdapterJinDianQingKuang.getDataSource().get((int) obj).getNum() + "人)";
                        experienceNumType = content;
                        experienceNumTypeValue = dataDictionnaryAdapterJinDianQingKuang.getDataSource().get((int) obj).getValue();
                    }
                    for (int i = 0; i < dataDictionnaryAdapterJinDianQingKuang.getDataSource().size(); i++) {
                        if (i != (int) obj) {
                            dataDictionnaryAdapterJinDianQingKuang.getDataSource().get(i).setSelect(false);
                        }
                    }
                    dataDictionnaryAdapterJinDianQingKuang.notifyDataSetChanged();
                }
                break;
            case R.id.linear_message:
                // The reminder list opens only when remindColor is non-null and is not the literal
                // text "null", an empty string or a single space; otherwise the tap does nothing.
                String remindColor = customerAdapter.getDataSource().get((int) obj).getRemindColor();
                if (remindColor != null && !remindColor.equals("null")) {
                    if (!remindColor.equals("") && !remindColor.equals(" ")) {
                        Customer customer = customerAdapter.getDataSource().get((int) obj);
                        Intent intent = new Intent(getActivity(), CustomerTipsActivity.class);
                        intent.putExtra("customerId", customer.getCustomerId());
                        intent.putExtra("customerName", customer.getName());
                        intent.putExtra("remindType", customer.getRemindType());
                        intent.putExtra("type", 2);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.tv3:
                // Opens the menstrual date sheet. The save that follows uses the row stored in
                // position.
                showDialogTwo();
                break;
            case R.id.linear_birthday:
                // The birthday popup appears only when birthdayColor is non-null and is not empty,
                // a single space or the literal "null". It is anchored to the tapped view and
                // filled with that customer's name and birthday.
                String birthdayColor = customerAdapter.getDataSource().get((int) obj).getBirthdayColor();
                if (birthdayColor != null) {
                    if (!birthdayColor.equals("") && !birthdayColor.equals(" ") && !birthdayColor.equals("null")) {
                        tvName.setText(customerAdapter.getDataSource().get((int) obj).getName());
                        tvBirthday.setText(customerAdapter.getDataSource().get((int) obj).getBirthday());
                        easyPopup.showAtAnchorView(view, 0, 1, 0, 0);
                    }
                }
                break;
            case R.id.iv_phone:
                operator = 1;
                call = customerAdapter.getDataSource().get((int) obj).getPhone();
                // The number goes to the clipboard first. After that an empty number only shows a
                // toast, and a non-empty one is dialled once CALL_PHONE is held.
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(call);
                if (TextUtils.isEmpty(call)) {
                    showToast("该顾客暂无电话信息");
                } else {
                    // If CALL_PHONE is already granted the action runs at once. Otherwise
                    // permissionPhone asks for it and repeats the same operator switch in its
                    // callback.
                    boolean granted = XXPermissions.isGranted(getActivity(), Manifest.permission.CALL_PHONE);
                    if (granted) {
                        if (operator == 1) {
                            dialogPhone();
                        } else if (operator == 2) {
                            switchTo(getActivity(), ScanActivityTwo.class, false);
                        } else if (operator == 3) {
                            String smsUri = "smsto:" + call;
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_SENDTO);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setData(Uri.parse(smsUri));
                            startActivity(intent);
                        }
                    } else {
                        permissionPhone();
                    }
                }
                break;
            case R.id.iv_genjin:
                // Remembers the customer for the note and reminder flows, then offers the action
                // menu for the tapped row.
                customerIDTips = customerAdapter.getDataSource().get((int) obj).getCustomerId();
                showOperator(position);
                break;
            case R.id.imageView:
                // Records which photo slot the next gallery result fills.
                position3 = (int) obj;
                TextUtils.isEmpty(localPicAdapter.getDataSource().get(position3).getLocalPath());
                break;
            case R.id.tv_delete_pic://删除
                // Removing a photo only empties its slot path, so the three-slot layout stays
                // intact and the slot is skipped on submit.
                int intValue = (int) obj;
                localPicAdapter.getDataSource().get(intValue).setLocalPath("");
                localPicAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDataState(int state) {
        // State codes from the adapter: 1 no network, 2 empty, 3 error, 4 content. Any other value
        // leaves the layout as it is.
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
            default:
                break;
        }
    }

    @Override
    public void handlerMeg(final MsgBean msg) {
        super.handlerMeg(msg);
        // Flag 404 carries a row index and that row's new remark. Only the model object is
        // updated; the adapter is not notified here.
        if (msg.getFlag() == EventConstants.add_jichu_xinxi) {
            int position = (int) msg.getObject();
            String remark = (String) msg.getObjectTwo();
            customerAdapter.getDataSource().get(position).setRemark(remark);
        } else if (msg.getFlag() == EventConstants.customer_add_tail) {
            String remark = (String) msg.getObject();
            customerAdapter.getDataSource().get(position).setRemark(remark);
        } else if (msg.getFlag() == 1206) {
            List<String> fileList = (List<String>) msg.getObject();
            netImages = fileList;
            List<LocalPicSubmitBean> listPic = new ArrayList<>();
            for (int i = 0; i < netImages.size(); i++) {
                LocalPicSubmitBean localPicSubmitBean = new LocalPicSubmitBean();
                localPicSubmitBean.setFilePath(netImages.get(i));
                listPic.add(localPicSubmitBean);
            }
            OkSimpleRequest request = new OkSimpleRequest(R.id.saveCustomerRemark, Constants.saveCustomerRemark);
            request.addParams("customerId", customerIDTips);
            request.addParams("shopId", userInfo.getShopId());
            request.addParams("personnelId", userInfo.getPersonnelId());
            request.addParams("remark", keqing);
            request.addParams("fileList", listPic);
            request.setHeader(true);
            requestOkhttpSimple(request);
        } else if (msg.getFlag() == 1206) {
            List<String> voice = (List<String>) msg.getObject();
            if (voice != null) {
                if (voice.size() > 0) {
                    voicePath = voice.get(0);
                }
            }
        }
    }

    @Override
    protected void onSuccess(int tag, InfoResult t) {
        switch (tag) {
            case R.id.selectCustomerTotalNum:
                // Header count, shown as "会员N人". A missing body counts as zero.
                SelectCustomerTotalNumBean totalNumBean = (SelectCustomerTotalNumBean) t.getT();
                if (totalNumBean != null) {
                    tv1.setText("会员" + totalNumBean.getTotalNum() + "人");
                } else {
                    tv1.setText("会员0人");
                }
                break;
            // Both saves hide the progress, show the server's message and reload the list from
            // its first page.
            case R.id.customerMenstrualSet://保存经期记录
            case R.id.addCustomerRemind:
                hideProgress();
                showToast(t.getDesc());
                customerAdapter.reset();
                loadData();
                break;
            case R.id.saveCustomerRemark://保存客情
                hideProgress();
                showToast(t.getDesc());
                break;
            // Each option-list reply is stored before its sheet is built, because the builder
            // creates its adapter over the stored list.
            case R.id.dataDictionary_customer_qingkuang://进店情况
                dataDictionaryBeansJinDianQingKuang = (List<DataDictionaryBean>) t.getT();
                selectCustomerJinDianQingKuang();
                break;
            case R.id.dataDictionaryGrade://会员等级
                dataDictionaryBeansGrade = (List<DataDictionaryBean>) t.getT();
                selectCustomerGrade();
                break;
            case R.id.dataDictionary_customer_xiaofei://消费
                dataDictionaryBeansXiaoFei = (List<DataDictionaryBean>) t.getT();
                selectCustomerXiaoFei();
                break;
            case R.id.dataDictionary_customer_tixing://提醒
                dataDictionaryBeansTingXing = (List<DataDictionaryBean>) t.getT();
                selectCustomerTingXing();
                break;
            case R.id.dataDictionary_customer_type://会员类型
                dataDictionaryBeans = (List<DataDictionaryBean>) t.getT();
                selectCustomerType();
                break;
            case R.id.dataDictionary_customer_leixing://会员来源类型
                dataDictionaryBeansLeiXing = (List<DataDictionaryBean>) t.getT();
                selectCustomerLeiXing();
                break;
            case R.id.dataDictionary_customer_jindian://进店
                dataDictionaryBeansJinDian = (List<DataDictionaryBean>) t.getT();
                selectCustomerJinDian();
                break;
            case R.id.selectCustomerList:
                // Shows the list, stops the pull-to-refresh spinner if it is running, and gives
                // the page together with the whole result to the adapter. The adapter then decides
                // how the page is merged.
                stateLayout.showContentView();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                customers = (List<Customer>) t.getT();
                customerAdapter.addDataSource(customers, t);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onFail(int tag, InfoResult t) {
        switch (tag) {
            case R.id.selectCustomerTotalNum:
                // Failure mirrors success for the header count and the list page: the header falls
                // back to zero, and the result still goes to the adapter so it can update its
                // state.
                SelectCustomerTotalNumBean totalNumBean = (SelectCustomerTotalNumBean) t.getT();
                if (totalNumBean != null) {
                    tv1.setText("会员" + totalNumBean.getTotalNum() + "人");
                } else {
                    tv1.setText("会员" + 0 + "人");
                }
                break;
            case R.id.saveCustomerRemark://保存客情
                hideProgress();
                showToast(t.getDesc());
                break;
            case R.id.customerMenstrualSet://保存经期记录
            case R.id.addCustomerRemind:
                hideProgress();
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
            case R.id.getcustomer:
                swipeRefreshLayout.setRefreshing(false);
                showToast(t.getDesc());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(delayRun);
        super.onDestroyView();
    }

    private Dialog createJingQiDialog() {
        // Built only on the first call, which also shows it; later calls return the existing
        // dialog without showing it. The grid shows three items per row over jingQiBeans.
        if (dialog2 == null) {
            dialog2 = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog2, null);
            imageView2 = (ImageView) inflate.findViewById(R.id.image2);
            recyclerViewDialog2 = (RecyclerView) inflate.findViewById(R.id.recycler2);
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
            recyclerViewDialog2.setLayoutManager(layoutManager);
            dialogTwoAdapter = new DialogTwoAdapter(getActivity(), jingQiBeans, R.layout.dialog_one_item2, this);
            recyclerViewDialog2.setAdapter(dialogTwoAdapter);
            imageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog2.isShowing()) {
                        dialog2.dismiss();
                    }
                }
            });
            dialog2.setContentView(inflate);
            // 获取Dialog所在的窗体
            Window window = dialog2.getWindow();
            // 设置Dialog从窗体底部弹出
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Anchored to the bottom of the window and stretched to the full screen width reported
            // by ScreenUtil.
            window.setGravity(Gravity.BOTTOM);
            Rect rect = new Rect();
            View view = window.getDecorView();
            view.getWindowVisibleDisplayFrame(rect);
            // 设置Dialog的宽度
            layoutParams.width = ScreenUtil.getInstance().getScreenWidth();
            window.setAttributes(layoutParams);
            dialog2.show();
        }
        return dialog2;
    }

    private void dialogPhone() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("确认呼叫？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // ACTION_CALL dials without further confirmation, which needs the CALL_PHONE
                // permission that every caller checks or requests first.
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

    private void showDialogTwo() {
        // A new dialog is inflated on each call. Both labels start out showing today, and the
        // start picker is moved to the first day of its current month.
        menstrualStartDate = menstrualEndDate = "";
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_date, null);
        DatePicker startTime = (DatePicker) view.findViewById(R.id.st);
        DatePicker endTime = (DatePicker) view.findViewById(R.id.et);
        TextView tv1 = (TextView) view.findViewById(R.id.tv1);
        TextView tv2 = (TextView) view.findViewById(R.id.tv2);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        tv1.setText("开始时间(" + year + "-" + month + "-" + day + ")");
        tv2.setText("结束时间(" + year + "-" + month + "-" + day + ")");
        int sy = startTime.getYear();
        startTime.updateDate(sy, startTime.getMonth(), 1);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("选择时间");
        builder.setView(view);
        // The listeners are attached after updateDate, so the initial move to day one does not
        // fill menstrualStartDate. DatePicker months are zero-based, hence the +1 before building
        // the text.
        startTime.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                int month = startTime.getMonth() + 1;
                menstrualStartDate = startTime.getYear() + "-" + month + "-" + startTime.getDayOfMonth();
                tv1.setText("开始时间" + "(" + menstrualStartDate + ")");
            }
        });
        endTime.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                int month = endTime.getMonth() + 1;
                menstrualEndDate = endTime.getYear() + "-" + month + "-" + endTime.getDayOfMonth();
                tv2.setText("结束时间" + "(" + menstrualEndDate + ")");
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Saving requires both dates to have been picked, meaning neither field is empty
                // or a single space; otherwise a toast names the missing one.
                if (!menstrualStartDate.equals("") && !menstrualStartDate.equals(" ")) {
                    if (!menstrualEndDate.equals("") && !menstrualEndDate.equals(" ")) {
                        showProgress("正在请求...");
                        customerMenstrualSet();
                    } else {
                        showToast("请选择结束时间");
                    }
                } else {
                    showToast("请选择开始时间");
                }
            }
        });
        builder.setNegativeButton("取消", null);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // Keeps the soft keyboard hidden while the dialog with the two pickers is open.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);//防止虚拟软键盘被弹出
    }

    private void customerMenstrualSet() {

        OkSimpleRequest request = new OkSimpleRequest(R.id.customerMenstrualSet, Constants.customerMenstrualSet);
        // Customer and shop come from the row stored in position. Each date gets midnight appended
        // and is parsed and formatted again, so a one-digit month or day comes out zero-padded,
        // for example yyyy-3-5 becomes yyyy-03-05 00:00:00.
        request.addParams("customerId", customerAdapter.getDataSource().get(position).getCustomerId());
        request.addParams("shopId", customerAdapter.getDataSource().get(position).getShopId());
        request.addParams("menstrualStartDate", dateToStrLong(strToDate(menstrualStartDate + " " + "00:00:00")));
        request.addParams("menstrualEndDate", dateToStrLong(strToDate(menstrualEndDate + " " + "00:00:00")));
        request.setHeader(true);
        requestOkhttpSimple(request);
    }

    public String dateToStrLong(Date dateDate) {
        // Formats as yyyy-MM-dd HH:mm:ss with the default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = formatter.format(dateDate);
        return dateString;
    }

    public Date strToDate(String strDate) {
        // Parsing with a ParsePosition returns null rather than throwing when the text does not
        // match. A numeric field written with one digit, such as a month of 3, still parses
        // against MM.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = formatter.parse(strDate, pos);
        return strtodate;
    }

    public void showOperator(int position) {
        // The menu has four entries, so which is 0 to 3. The position parameter hides the field
        // of the same name, so every branch acts on the row passed in.
        new MaterialDialog.Builder(getActivity()).title("类型选择").items("添加提醒", "添加预约", "添加跟进", "添加客情").itemsColor(ContextCompat.getColor(getContext(), R.color.staying)).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {

            }
        }).itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                // New reminder: stores the customer, resets the date to today and the remark to
                // empty, and then opens the reminder sheet, which shows these values.
                if (which == 0) {
                    customerIDTips = customerAdapter.getDataSource().get(position).getCustomerId();
                    customerNameTips = customerAdapter.getDataSource().get(position).getName();
                    Date date = new Date(System.currentTimeMillis());
                    remindDate = simpleDateFormat.format(date);
                    remark = "";
                    showDialog();
                } else if (which == 1) {
                    // Appointment and follow-up screens receive the customer id; the follow-up
                    // screen also gets the customer's current remark.
                    String customerId = customerAdapter.getDataSource().get(position).getCustomerId();
                    String name = customerAdapter.getDataSource().get(position).getName();
                    Intent intent = new Intent(getActivity(), AddYuYueActivityTwo.class);
                    intent.putExtra("customerId", customerId);
                    intent.putExtra("customerName", name);
                    startActivity(intent);
                } else if (which == 2) {
                    Customer customer = customerAdapter.getDataSource().get(position);
                    Intent intentFollow = new Intent(getActivity(), AddCustomerTailRecordTwo.class);
                    intentFollow.putExtra("customerId", customer.getCustomerId());
                    intentFollow.putExtra("remark", customer.getRemark());
                    startActivity(intentFollow);
                } else if (which == 3) {
                    customerIDTips = customerAdapter.getDataSource().get(position).getCustomerId();
                    keqing = "";
                    selectCustomerKeQing();
                }
            }
        }).negativeText("取消").negativeColor(ContextCompat.getColor(getContext(), R.color.colorPrimary)).show();
    }

    private void selectCustomerKeQing() {
        // Built on the first call, with three empty photo slots and the current note text. Later
        // calls only refill the text and reshow the sheet. It cannot be dismissed by touching
        // outside it or by pressing back, only by its cancel or OK buttons.
        if (dialogKeQing == null) {
            dialogKeQing = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_keqing, null);
            linear_cancle_keqing = (LinearLayout) inflate.findViewById(R.id.linear_cancle);
            recyclerViewPic = (RecyclerView) inflate.findViewById(R.id.recyclerview_pic);
            etkeqing = (EditText) inflate.findViewById(R.id.et);
            // Because this runs only while the dialog is being built, the list always keeps
            // exactly three slots.
            for (int i = 0; i < 3; i++) {
                LocalPicBean localPicBean = new LocalPicBean();
                localPicBean.setLocalPath("");
                localPicBeans.add(localPicBean);
            }
            localPicAdapter = new LocalPicAdapter(getActivity(), localPicBeans, R.layout.item_local_pic, this);
            GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 3);
            recyclerViewPic.setLayoutManager(linearLayoutManager);
            recyclerViewPic.setAdapter(localPicAdapter);
            etkeqing.setText(keqing);
            linear_ok_keqing = (LinearLayout) inflate.findViewById(R.id.linear_ok);
            linear_cancle_keqing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogKeQing.isShowing()) {
                        dialogKeQing.dismiss();
                    }
                }
            });
            linear_ok_keqing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // OK requires text. It stores the text, dismisses the sheet and rebuilds
                    // localImages from the non-empty slots. With photos present, it uploads the
                    // files that still exist and sends the save from message 1206; without photos
                    // it saves at once.
                    if (TextUtils.isEmpty(etkeqing.getText().toString())) {
                        showToast("请输入客情");
                    } else {
                        keqing = etkeqing.getText().toString();
                        if (dialogKeQing.isShowing()) {
                            dialogKeQing.dismiss();
                        }
                        if (localImages != null && localImages.size() > 0) {
                            localImages.clear();
                        }
                        if (netImages != null && netImages.size() > 0) {
                            netImages.clear();
                        }
                        for (int i = 0; i < localPicAdapter.getDataSource().size(); i++) {
                            String localPath = localPicAdapter.getDataSource().get(i).getLocalPath();
                            if (!TextUtils.isEmpty(localPath)) {
                                localImages.add(localPath);
                            }
                        }
                        if (localImages != null && localImages.size() > 0) {
                            List<File> listFile = new ArrayList<>();
                            for (int i = 0; i < localImages.size(); i++) {
                                File file = new File(localImages.get(i));
                                if (file.exists()) {
                                    listFile.add(file);
                                }
                            }
                            // The progress shown here is hidden by the saveCustomerRemark reply
                            // that follows the upload.
                            showProgress("正在提交...");
                            uploadImages(listFile);
                        } else {
                            submitKeQing();
                        }
                    }
                }
            });
            dialogKeQing.setContentView(inflate);
            // 获取Dialog所在的窗体
            Window window = dialogKeQing.getWindow();
            // 设置Dialog从窗体底部弹出
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            Rect rect = new Rect();
            View view = window.getDecorView();
            view.getWindowVisibleDisplayFrame(rect);
            // 设置Dialog的宽度
            layoutParams.width = ScreenUtil.getInstance().getScreenWidth();
            window.setAttributes(layoutParams);
            dialogKeQing.show();
            dialogKeQing.setCanceledOnTouchOutside(false);
            dialogKeQing.setCancelable(false);
        } else {
            etkeqing.setText(keqing);
            if (!dialogKeQing.isShowing()) {
                dialogKeQing.show();
            }
        }
    }

    private void showDialog() {
        // Reminder sheet at the top of the screen. It is built once with the current customer,
        // date and remark, and later shows refresh those three fields only when the sheet is not
        // already visible.
        if (dialogTip == null) {
            dialogTip = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_tip_add, null);
            imageViewTip = (ImageView) inflate.findViewById(R.id.image2);
            tv_ok = (TextView) inflate.findViewById(R.id.tv_ok);
            tv_staff_name = (TextView) inflate.findViewById(R.id.tv_staff_name);//跟进人
            tv_customer_name = (TextView) inflate.findViewById(R.id.tv_customer_name);//顾客姓名
            tv_time = (TextView) inflate.findViewById(R.id.tv_time);//提醒时间
            linear_staff_name = (LinearLayout) inflate.findViewById(R.id.linear_staff_name);//选择员工
            linear_time = (LinearLayout) inflate.findViewById(R.id.linear_time);//时间
            et_tips_remark = (EditText) inflate.findViewById(R.id.et_tips_remark);//备注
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
                    // Validates the remark field, not the EditText. The watcher copies the
                    // current text into that field, and showOperator sets it to empty before
                    // each new reminder.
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
            dialogTip.setContentView(inflate);
            Window window = dialogTip.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.setGravity(Gravity.TOP);
            Rect rect = new Rect();
            View view = window.getDecorView();
            view.getWindowVisibleDisplayFrame(rect);
            layoutParams.width = ScreenUtil.getInstance().getScreenWidth();
            window.setAttributes(layoutParams);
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

    private void submitKeQing() {
        // Saves the note without photos; a save with photos goes through message 1206 and adds
        // fileList.
        showProgress("正在提交...");
        OkSimpleRequest request = new OkSimpleRequest(R.id.saveCustomerRemark, Constants.saveCustomerRemark);
        request.addParams("customerId", customerIDTips);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("remark", keqing);
        request.setHeader(true);
        requestOkhttpSimple(request);
    }

    private void submitTips() {
        showProgress("正在提交...");
        OkSimpleRequest request = new OkSimpleRequest(R.id.addCustomerRemind, Constants.addCustomerRemind);
        request.addParams("customerId", customerIDTips);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("remark", remark);
        // Appends midnight to the yyyy-MM-dd date, so the server always receives a full date-time.
        request.addParams("remindDate", remindDate + " " + "00:00:00");
        request.setHeader(true);
        requestOkhttpSimple(request);
    }

    private void setDate() {
        // The picker opens on today. Calendar and the picker both count months from zero, so the
        // month is passed through unchanged and formatted with the yyyy-MM-dd pattern.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                remindDate = simpleDateFormat.format(calendar.getTime());
                tv_time.setText(remindDate);
            }
        }, year, month, day
        );
        datePickerDialog.show();
    }

    //获取会员来源类型的数据
    private void selectCustomerLeiXingList() {
        // Unlike the other sheets, the source-type options come from customerTypeList, with
        // experienceStatus 0. The reply is still handled under the dataDictionary_customer_leixing
        // id.
        OkEntityListRequest request = new OkEntityListRequest(R.id.dataDictionary_customer_leixing, Constants.customerTypeList, DataDictionaryBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("experienceStatus", 0);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    private void selectCustomerJInDianQingKuangList() {
        // Options for the tv8 sheet, dictionary type EXPENSE_NUM_TYPE.
        OkEntityListRequest request = new OkEntityListRequest(R.id.dataDictionary_customer_qingkuang, Constants.dataDictionary, DataDictionaryBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("type", "EXPENSE_NUM_TYPE");
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    //选择会员来源类型
    private void selectCustomerLeiXing() {
        // A new sheet is built when none exists or when the stored option list is empty. Every
        // filter sheet uses the shared dialog_zidian layout with a three-column grid. Cancel only
        // dismisses it and keeps the tapped selection. OK requires a selection, shows its label on
        // tv1, resets paging and reloads.
        if (dialogLeiXing == null || dataDictionaryBeansLeiXing.size() == 0) {
            dialogLeiXing = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_zidian, null);
            linearJLeiXing = (LinearLayout) inflate.findViewById(R.id.linear_cancle);
            tv_title_contentLeiXing = (TextView) inflate.findViewById(R.id.tv_title_content);
            linear_ok_LeiXing = (LinearLayout) inflate.findViewById(R.id.linear_ok);
            recyclerLeiXing = (RecyclerView) inflate.findViewById(R.id.recycler);
            tv_title_contentLeiXing.setText("会员来源类型");
            dataDictionnaryAdapterLeiXing = new DataDictionnaryAdapter(getActivity(), dataDictionaryBeansLeiXing, R.layout.item_dialog_one, this);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
            recyclerLeiXing.setLayoutManager(gridLayoutManager);
            recyclerLeiXing.setAdapter(dataDictionnaryAdapterLeiXing);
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
            dialogLeiXing.setContentView(inflate);
            Window window = dialogLeiXing.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            Rect rect = new Rect();
            View view = window.getDecorView();
            view.getWindowVisibleDisplayFrame(rect);
            layoutParams.width = ScreenUtil.getInstance().getScreenWidth();
            window.setAttributes(layoutParams);
            dialogLeiXing.setCanceledOnTouchOutside(false);
            dialogLeiXing.setCancelable(false);
            dialogLeiXing.show();
        } else {
            if (!dialogLeiXing.isShowing()) {
                dialogLeiXing.show();
            }
        }
    }

    private void selectCustomerJinDianList() {
        // Options for the tv2 sheet, dictionary type EXPENSE_RECORD_TYPE.
        OkEntityListRequest request = new OkEntityListRequest(R.id.dataDictionary_customer_jindian, Constants.dataDictionary, DataDictionaryBean.class);
        request.addParams("type", "EXPENSE_RECORD_TYPE");
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    //选择进店类型
    private void selectCustomerJinDian() {
        // Same build-or-reshow rule as the other filter sheets. OK requires expenseRecodeType,
        // writes it onto tv2 and reloads from the first page.
        if (dialogJinDian == null || dataDictionaryBeansJinDian.size() == 0) {
            dialogJinDian = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_zidian, null);
            linearJinDian = (LinearLayout) inflate.findViewById(R.id.linear_cancle);
            tv_title_contentJinDian = (TextView) inflate.findViewById(R.id.tv_title_content);
            linear_ok_JinDian = (LinearLayout) inflate.findViewById(R.id.linear_ok);
            recyclerJinDian = (RecyclerView) inflate.findViewById(R.id.recycler);
            tv_title_contentJinDian.setText("会员进店类型");
            dataDictionnaryAdapterJinDian = new DataDictionnaryAdapter(getActivity(), dataDictionaryBeansJinDian, R.layout.item_dialog_one, this);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
            recyclerJinDian.setLayoutManager(gridLayoutManager);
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
            dialogJinDian.setContentView(inflate);
            Window window = dialogJinDian.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            Rect rect = new Rect();
            View view = window.getDecorView();
            view.getWindowVisibleDisplayFrame(rect);
            layoutParams.width = ScreenUtil.getInstance().getScreenWidth();
            window.setAttributes(layoutParams);
            dialogJinDian.setCanceledOnTouchOutside(false);
            dialogJinDian.setCancelable(false);
            dialogJinDian.show();
        } else {
            if (!dialogJinDian.isShowing()) {
                dialogJinDian.show();
            }
        }
    }

    private void selectCustomerGradeList() {
        // Options for the tv6 sheet, dictionary type CUSTOMER_LEVEL.
        OkEntityListRequest request = new OkEntityListRequest(R.id.dataDictionaryGrade, Constants.dataDictionary, DataDictionaryBean.class);
        request.addParams("type", "CUSTOMER_LEVEL");
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    //选择会员等级
    private void selectCustomerGrade() {
        // OK requires customerLevel, shows it on tv6 and reloads from the first page; cancel keeps
        // the tapped selection.
        if (dialogGrade == null || dataDictionaryBeansGrade.size() == 0) {
            dialogGrade = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_zidian, null);
            linearGrade = (LinearLayout) inflate.findViewById(R.id.linear_cancle);
            linear_ok_grade = (LinearLayout) inflate.findViewById(R.id.linear_ok);
            recyclerGrade = (RecyclerView) inflate.findViewById(R.id.recycler);
            tv_title_contentGrade = (TextView) inflate.findViewById(R.id.tv_title_content);
            tv_title_contentGrade.setText("会员级别");
            dataDictionnaryAdapterGrade = new DataDictionnaryAdapter(getActivity(), dataDictionaryBeansGrade, R.layout.item_dialog_one, this);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
            recyclerGrade.setLayoutManager(gridLayoutManager);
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
            dialogGrade.setContentView(inflate);
            Window window = dialogGrade.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            Rect rect = new Rect();
            View view = window.getDecorView();
            view.getWindowVisibleDisplayFrame(rect);
            layoutParams.width = ScreenUtil.getInstance().getScreenWidth();
            window.setAttributes(layoutParams);
            dialogGrade.setCanceledOnTouchOutside(false);
            dialogGrade.setCancelable(false);
            dialogGrade.show();
        } else {
            if (!dialogGrade.isShowing()) {
                dialogGrade.show();
            }
        }
    }

    private void selectCustomerXiaoFeiList() {
        // Options for the tv3 sheet, dictionary type PAY_RECORD_TYPE.
        OkEntityListRequest request = new OkEntityListRequest(R.id.dataDictionary_customer_xiaofei, Constants.dataDictionary, DataDictionaryBean.class);
        request.addParams("type", "PAY_RECORD_TYPE");
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    //选择会员消费
    private void selectCustomerXiaoFei() {
        // OK requires payRecodeType, shows it on tv3 and reloads from the first page.
        if (dialogXiaoFei == null || dataDictionaryBeansXiaoFei.size() == 0) {
            dialogXiaoFei = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_zidian, null);
            linearXiaoFei = (LinearLayout) inflate.findViewById(R.id.linear_cancle);
            linear_ok_XiaoFei = (LinearLayout) inflate.findViewById(R.id.linear_ok);
            recyclerXiaoFei = (RecyclerView) inflate.findViewById(R.id.recycler);
            tv_title_contentXiaoFei = (TextView) inflate.findViewById(R.id.tv_title_content);
            tv_title_contentXiaoFei.setText("会员消费类型");
            dataDictionnaryAdapterXiaoFei = new DataDictionnaryAdapter(getActivity(), dataDictionaryBeansXiaoFei, R.layout.item_dialog_one, this);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
            recyclerXiaoFei.setLayoutManager(gridLayoutManager);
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
            dialogXiaoFei.setContentView(inflate);
            Window window = dialogXiaoFei.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            Rect rect = new Rect();
            View view = window.getDecorView();
            view.getWindowVisibleDisplayFrame(rect);
            layoutParams.width = ScreenUtil.getInstance().getScreenWidth();
            window.setAttributes(layoutParams);
            dialogXiaoFei.setCanceledOnTouchOutside(false);
            dialogXiaoFei.setCancelable(false);
            dialogXiaoFei.show();
        } else {
            if (!dialogXiaoFei.isShowing()) {
                dialogXiaoFei.show();
            }
        }
    }

    private void selectCustomerTiXingList() {
        // Options for the tv4 sheet, dictionary type REMIND_TYPE.
        OkEntityListRequest request = new OkEntityListRequest(R.id.dataDictionary_customer_tixing, Constants.dataDictionary, DataDictionaryBean.class);
        request.addParams("type", "REMIND_TYPE");
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    //选择会员提醒类型
    private void selectCustomerTingXing() {
        // OK requires remindType, shows it on tv4 and reloads from the first page.
        if (dialogTingXing == null || dataDictionaryBeansTingXing.size() == 0) {
            dialogTingXing = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_zidian, null);
            linear_tingxing = (LinearLayout) inflate.findViewById(R.id.linear_cancle);
            linear_ok_tingxing = (LinearLayout) inflate.findViewById(R.id.linear_ok);
            recycler_tingxing = (RecyclerView) inflate.findViewById(R.id.recycler);
            tv_title_contentTiXing = (TextView) inflate.findViewById(R.id.tv_title_content);
            tv_title_contentTiXing.setText("会员提醒类型");
            dataDictionnaryAdapterTingXing = new DataDictionnaryAdapter(getActivity(), dataDictionaryBeansTingXing, R.layout.item_dialog_one, this);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
            recycler_tingxing.setLayoutManager(gridLayoutManager);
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
            dialogTingXing.setContentView(inflate);
            Window window = dialogTingXing.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            Rect rect = new Rect();
            View view = window.getDecorView();
            view.getWindowVisibleDisplayFrame(rect);
            layoutParams.width = ScreenUtil.getInstance().getScreenWidth();
            window.setAttributes(layoutParams);
            dialogTingXing.setCanceledOnTouchOutside(false);
            dialogTingXing.setCancelable(false);
            dialogTingXing.show();
        } else {
            if (!dialogTingXing.isShowing()) {
                dialogTingXing.show();
            }
        }
    }

    private void selectCustomerTypeList() {
        // Options for the tv5 sheet, dictionary type CUSTOMER_TYPE.
        OkEntityListRequest request = new OkEntityListRequest(R.id.dataDictionary_customer_type, Constants.dataDictionary, DataDictionaryBean.class);
        request.addParams("type", "CUSTOMER_TYPE");
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    //选择会员类型
    private void selectCustomerType() {
        // OK requires customerLevelType, shows it on tv5 and reloads from the first page. This
        // sheet is shown before it is made non-cancelable, unlike the others.
        if (dialogCustomerType == null || dataDictionaryBeans.size() == 0) {
            dialogCustomerType = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_zidian, null);
            linear_cancle_customer_type = (LinearLayout) inflate.findViewById(R.id.linear_cancle);
            linear_ok_customer_type = (LinearLayout) inflate.findViewById(R.id.linear_ok);
            recycler_customer_type = (RecyclerView) inflate.findViewById(R.id.recycler);
            tv_title_contentType = (TextView) inflate.findViewById(R.id.tv_title_content);
            tv_title_contentType.setText("会员类型");
            dataDictionnaryCustomerTypeAdapter = new DataDictionnaryAdapter(getActivity(), dataDictionaryBeans, R.layout.item_dialog_one, this);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
            recycler_customer_type.setLayoutManager(gridLayoutManager);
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
            dialogCustomerType.setContentView(inflate);
            Window window = dialogCustomerType.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            Rect rect = new Rect();
            View view = window.getDecorView();
            view.getWindowVisibleDisplayFrame(rect);
            layoutParams.width = ScreenUtil.getInstance().getScreenWidth();
            window.setAttributes(layoutParams);
            dialogCustomerType.show();
            dialogCustomerType.setCanceledOnTouchOutside(false);
            dialogCustomerType.setCancelable(false);
        } else {
            if (!dialogCustomerType.isShowing()) {
                dialogCustomerType.show();
            }
        }
    }

    private void resetData() {
        // Empties every filter pair, puts the default labels back on the buttons and deselects the
        // options of each fetched list. tv1 is not relabelled here; the header-count reply that
        // tv7 requests next rewrites it.
        operation = "";
        sort = "";
        experienceNumType = "";
        experienceNumTypeValue = "";
        customerType = "";
        customerTypeValue = "";
        expenseRecodeType = "";
        expenseRecodeTypeValue = "";
        payRecodeType = "";
        payRecodeTypeValue = "";
        remindType = "";
        remindTypeValue = "";
        customerLevelType = "";
        customerLevelTypeValue = "";
        customerLevel = "";
        customerLevelValue = "";
        if (dataDictionaryBeansLeiXing != null && dataDictionaryBeansLeiXing.size() > 0) {
            for (int i = 0; i < dataDictionaryBeansLeiXing.size(); i++) {
                dataDictionaryBeansLeiXing.get(i).setSelect(false);
            }
        }
        if (dataDictionnaryAdapterLeiXing != null) {
            dataDictionnaryAdapterLeiXing.notifyDataSetChanged();
        }
        tv2.setText("进店");
        if (dataDictionaryBeansJinDian != null && dataDictionaryBeansJinDian.size() > 0) {
            for (int i = 0; i < dataDictionaryBeansJinDian.size(); i++) {
                dataDictionaryBeansJinDian.get(i).setSelect(false);
            }
        }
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

    //选择会员进店情况
    private void selectCustomerJinDianQingKuang() {
        // OK requires experienceNumType, shows it on tv8 and reloads from the first page.
        if (dialogJinDianQingKuang == null || dataDictionaryBeansJinDianQingKuang.size() == 0) {
            dialogJinDianQingKuang = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_zidian, null);
            linearJinDianQingKuang = (LinearLayout) inflate.findViewById(R.id.linear_cancle);
            tv_title_contentJinDianQingKuang = (TextView) inflate.findViewById(R.id.tv_title_content);
            linear_ok_JinDianQingKuang = (LinearLayout) inflate.findViewById(R.id.linear_ok);
            recyclerJinDianQingKuang = (RecyclerView) inflate.findViewById(R.id.recycler);
            tv_title_contentJinDianQingKuang.setText("会员进店操作");
            dataDictionnaryAdapterJinDianQingKuang = new DataDictionnaryAdapter(getActivity(), dataDictionaryBeansJinDianQingKuang, R.layout.item_dialog_one, this);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
            recyclerJinDianQingKuang.setLayoutManager(gridLayoutManager);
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
            dialogJinDianQingKuang.setContentView(inflate);
            Window window = dialogJinDianQingKuang.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            Rect rect = new Rect();
            View view = window.getDecorView();
            view.getWindowVisibleDisplayFrame(rect);
            layoutParams.width = ScreenUtil.getInstance().getScreenWidth();
            window.setAttributes(layoutParams);
            dialogJinDianQingKuang.setCanceledOnTouchOutside(false);
            dialogJinDianQingKuang.setCancelable(false);
            dialogJinDianQingKuang.show();
        } else {
            if (!dialogJinDianQingKuang.isShowing()) {
                dialogJinDianQingKuang.show();
            }
        }
    }


    @Override
    public void onRefresh() {
        // Pull-down starts again from the adapter's first page. onLoadMore keeps the adapter's
        // current page for the next request.
        customerAdapter.reset();
        selectCustomerList();
    }

    @Override
    public void onLoadMore() {
        selectCustomerList();
    }

    private void getSelectCustomerTotalNum() {
        // Header count for the same shop, staff member and status pair that the list uses.
        OkEntityRequest request = new OkEntityRequest(R.id.selectCustomerTotalNum, Constants.selectCustomerTotalNum, SelectCustomerTotalNumBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("experienceStatus", 0);
        request.addParams("customerStatus", 1);
        request.setHeader(true);
        requestOkhttpEntity(request);
    }

    private void selectCustomerList() {

        // Ten customers per page, with the page number taken from the adapter. A filter that is
        // not chosen sends an empty value.
        OkEntityListRequest request = new OkEntityListRequest(R.id.selectCustomerList, Constants.selectCustomerList, Customer.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("keywords", keywords);
        request.addParams("page", customerAdapter.getPage());
        request.addParams("pageSize", 10);
        request.addParams("operation", operation);
        request.addParams("sort", sort);
        request.addParams("expenseNumType", experienceNumTypeValue);
        request.addParams("payRecodeType", payRecodeTypeValue);
        request.addParams("expenseRecodeType", expenseRecodeTypeValue);
        request.addParams("customerType", customerTypeValue);
        request.addParams("remindType", remindTypeValue);
        request.addParams("customerLevel", customerLevelValue);
        request.addParams("customerLevelType", customerLevelTypeValue);
        request.addParams("customerStatus", customerStatus);
        request.addParams("experienceStatus", experienceStatus);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    private void uploadImages(List<File> list) {
        // Uploads into ymgd/customer-data/ using the platform file separator. The task id 1206 is
        // the flag that handlerMeg matches to send the note with the uploaded paths.
        String dirName = "ymgd" + File.separator + "customer-data" + File.separator;
        ossImageTask = new OssUploadFilesTask(1206, getActivity(), this, list, "media-bucket", "https://media-bucket.storage.example/", dirName);
        ossImageTask.run();
    }

    private void uploadVoice(List<File> list) {
        String dirName = "ymgd" + File.separator + "customer-data" + File.separator;
        // Uses the same id and directory as the image upload, so its result arrives under flag
        // 1206 as well.
        ossImageTask = new OssUploadFilesTask(1206, getActivity(), this, list, "media-bucket", "https://media-bucket.storage.example/", dirName);
        ossImageTask.run();
    }

    //选择照片或者获取拍照
    private void setPicType() {
        showDialog3();
    }

    private void showDialog3() {
        // Built once, centred, full width, and closable only through its two buttons.
        if (dialog3 == null) {
            dialog3 = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_select_pic_type, null);
            linear_camera = (LinearLayout) inflate.findViewById(R.id.linear_camera);
            linear_pic = (LinearLayout) inflate.findViewById(R.id.linear_pic);
            linear_camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog3.dismiss();
                }
            });
            linear_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog3.dismiss();
                }
            });
            dialog3.setContentView(inflate);
            Window window = dialog3.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            Rect rect = new Rect();
            View view = window.getDecorView();
            view.getWindowVisibleDisplayFrame(rect);
            layoutParams.width = ScreenUtil.getInstance().getScreenWidth();
            window.setAttributes(layoutParams);
            dialog3.setCanceledOnTouchOutside(false);
            dialog3.setCancelable(false);
            dialog3.show();
        } else {
            if (!dialog3.isShowing()) {
                dialog3.show();
            }
        }
    }

    private String getRealFilePath(final Uri uri) {
        // A null Uri gives null. A Uri without a scheme, or with the file scheme, gives its path.
        // For a content Uri, the DATA column of the first row is read and the cursor is closed;
        // when there is no row or no such column, the result stays null.
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = getActivity().getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only gallery results that carry an Intent are handled. A null Uri shows a toast and
        // stops before anything else changes.
        if (requestCode == RESULT_CODE_2 && data != null) {
            //选中图片后
            if (mUris != null && mUris.size() > 0) {
                mUris.clear();
            }
            Uri mUri = data.getData();
            if (mUri != null) {
                mUris.add(mUri);
            } else {
                showToast("图片为空,请重新选择");
                return;
            }
            File file = new File(getRealFilePath(mUris.get(0)));
            String fileType = getFileType(getFileNameWithSuffix(file.getPath()));
            String toUpperCase = fileType.toUpperCase();
            // The extension is upper-cased first, so "IMG.jpeg" is accepted as JPEG and "a.gif" is
            // rejected with a toast. Accepted images are compressed into CommonConfig.DEFAULT_DIR,
            // and the compressed file's path fills slot position3.
            if (toUpperCase.equals("JPG") || toUpperCase.equals("JPEG") || toUpperCase.equals("PNG") || toUpperCase.equals("BMP") || toUpperCase.equals("WEBP")) {
                Luban.with(getActivity())
                        .load(file)
                        .setTargetDir(CommonConfig.DEFAULT_DIR)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                pathCrop = file.getPath();
                                localPicAdapter.getDataSource().get(position3).setLocalPath(pathCrop);
                                localPicAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        })
                        .launch();
            } else {
                showToast("请选择一般格式的图片");
            }

        }
    }

    //打开系统相册
    private void selectImg() {
        // Opens the picker on external image media, limited to image types; the result returns
        // under RESULT_CODE_2.
        Intent i = new Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        i.setType("image/*");

        startActivityForResult(i, RESULT_CODE_2);
    }

    private void permissionPhone() {
        // A full grant runs the same operator switch as an existing grant. A partial grant shows a
        // toast and opens the permission settings. A permanent denial opens settings for the
        // denied permissions, while an ordinary denial only shows a toast.
        XXPermissions.with(this).permission(Manifest.permission.CALL_PHONE).request(new OnPermissionCallback() {

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    if (operator == 1) {
                        dialogPhone();
                    } else if (operator == 2) {
                        switchTo(getActivity(), ScanActivityTwo.class, false);
                    } else if (operator == 3) {
                        String smsUri = "smsto:" + call;
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SENDTO);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse(smsUri));
                        startActivity(intent);
                    }
                } else {
                    showToast("请打开电话权限");
                    XXPermissions.startPermissionActivity(getActivity());
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    XXPermissions.startPermissionActivity(getActivity(), permissions);
                } else {
                    showToast("获取电话权限失败,无法操作");
                }
            }
        });
    }

    private void permission() {
        // Requests the camera and the storage group together. Only a full grant with operator 2
        // acts: it stores the consent flag so later scans skip the explanation dialog, creates the
        // default directory, and opens the scanner.
        XXPermissions.with(this).permission(Permission.CAMERA).permission(Permission.Group.STORAGE).request(new OnPermissionCallback() {

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    if (operator == 2) {
                        ShareUtils.getInstance().putBoolean("cameraAgree", true);
                        FileUtils.getInstance().createDefaultDirectory();
                        switchTo(getActivity(), ScanActivityTwo.class, false);
                    }
                } else {
                    showToast("请打开文件存储和相机权限");
                    XXPermissions.startPermissionActivity(getActivity());
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    XXPermissions.startPermissionActivity(getActivity(), permissions);
                } else {
                    showToast("获取存储和相机权限失败,无法选择");
                }
            }
        });
    }


    /**
     * 得到文件的类型，实际上就是得到文件名中最后一个“.”后面的字符串
     */
    private String getFileType(String fileName) {
        // Returns the text after the last dot, or empty when there is no dot or the dot is the
        // last character; for example "a.b.png" gives "png" and "photo." gives "".
        String type = "";
        if (fileName != null && fileName.length() > 0) {
            int i = fileName.lastIndexOf('.');
            if (i > -1 && i < (fileName.length() - 1)) {
                type = fileName.substring(i + 1);
            }
        }
        return type;
    }

    /**
     * 获取带后缀名的文件名
     * <p>
     * ：如，apple.png
     */
    private String getFileNameWithSuffix(String urlString) {
        // Returns the text after the last slash, for example "/dir/apple.png" gives "apple.png". A
        // name with no slash, or one isEmpty treats as empty, gives "".
        if (isEmpty(urlString)) {
            return "";
        }
        int slashIndex = urlString.lastIndexOf("/");
        if (slashIndex != -1) {
            return urlString.substring(slashIndex + 1);
        }
        return "";
    }

    private boolean isEmpty(String str) {
        // Treats null, the literal "null", a single space and "" as empty; two spaces do not count
        // as empty.
        if (str == null || str.equals("null") || str.equals(" ") || str.equals("")) {
            return true;
        }
        return false;
    }
}

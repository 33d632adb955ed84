/*
 * Runs the screen where staff pick items against a scanned customer and then check out. It has two
 * lists: rows the customer already bought, loaded from the server in loadData with the openId and
 * payCode extras, and add-on rows that arrive as a message with flag 1010 after the add button
 * opens SelectJiaGouProjectActivity. Every row click goes through onOptClick. Counter clicks
 * change row counts, and a personnel click starts a list request whose response opens a picker
 * dialog; picking writes an id back into the row index that was saved before the request. The
 * settle button serialises every row with a count above zero into two SpUtil keys, which init also
 * clears, and then starts a confirm activity chosen by which lists are non-empty.
 */
package com.lanvatec.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.SelectCustomerExpenseListByScanBean;
import com.lanvatec.bean.home.CommodityListBean;
import com.lanvatec.bean.home.PersonnelList;
import com.lanvatec.bean.home.ScanCustomerProjectList;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.model.MsgBean;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.okhttp.OkEntityRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.ui.customer.adapter.PersonnelListAdapterTwo;
import com.lanvatec.ui.customer.adapter.PersonnelListAdapterTwoJiaGou;
import com.lanvatec.ui.home.adapter.ScanCustomerProjectJiaGouMaiAdapterTwo;
import com.lanvatec.ui.home.adapter.ScanCustomerProjectYiJingGouMaiAdapter;
import com.lanvatec.ui.home.view.FloatButton;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.EventConstants;
import com.lanvatec.utils.GsonUtils;
import com.lanvatec.utils.SpUtil;
import com.lanvatec.utils.screen.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One activity serves as the row-click listener for all four adapters: the two item lists and both
 * personnel pickers. onOptClick therefore tells clicks apart by view id alone.
 */
public class XiaoFeiSelectActivity extends BaseActivity implements OptListener {


    @BindView(R.id.btn)
    FloatButton btn;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.recyclerOne)
    RecyclerView recyclerOne;
    @BindView(R.id.recyclerTwo)
    RecyclerView recyclerTwo;
    @BindView(R.id.tvOne)
    TextView tvOne;
    @BindView(R.id.tvTwo)
    TextView tvTwo;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    private ImageView imageView;

    private ScanCustomerProjectYiJingGouMaiAdapter scanCustomerProjectYiJingGouMaiAdapter;//已经购买的数据
    private ScanCustomerProjectJiaGouMaiAdapterTwo scanCustomerProjectJiaGouMaiAdapter;//加购买的数据
    private PersonnelListAdapterTwo personnelListAdapter;//员工列表数据
    private PersonnelListAdapterTwoJiaGou personnelListAdapter2;//加购的员工列表数据

    /**
     * Backs the already-purchased adapter until the first scan response replaces it with the list
     * object from the server.
     */
    private List<ScanCustomerProjectList> listInfosOne = new ArrayList<>();
    /**
     * Holds the raw add-on list taken from the last flag-1010 message. The adapter never shows it
     * directly; it only feeds the copies made in handlerMeg.
     */
    private List<CommodityListBean> listInfosTwo = new ArrayList<>();
    /**
     * Backs the add-on adapter. handlerMeg clears and refills this same list instance, so the
     * adapter reference set in init stays valid.
     */
    private List<CommodityListBean> listInfosTwoSelect = new ArrayList<>();

    /**
     * Gates the settle button. setState sets it to true when at least one row in either list has a
     * count above zero.
     */
    private boolean isClick = false;//是否可以结算

    /**
     * Row in the already-purchased list whose personnel is being picked. It is stored on the
     * select_jishi click and read later when the picker dialog reports a choice or a reset; -1
     * means no row has been picked yet.
     */
    private int indexProject = -1;//已经购买的索引
    private String commodityId = "";
    /**
     * Sent as selectType with every personnel list request; monthTime is sent alongside it and
     * stays empty.
     */
    private String selectType = "customerNum";//查询类型
    private String monthTime = "";
    private String jishiId = "";
    private String jishiName = "";

    private List<PersonnelList> personnelListList = new ArrayList<>();

    /**
     * Values last passed to showXiuGaiDialog. createTiXianDialog reads them to fill its fields the
     * first time the dialog is built.
     */
    private String priceXiuGai = "";
    private String countXiuGai = "";
    private String debt = "";//欠款


    private TextView tvCancle;//取消修改

    /**
     * Add-on row that the edit dialog's OK button writes into. It is set on every showXiuGaiDialog
     * call, so the single reused dialog always edits the row last clicked.
     */
    private int indexXiuGai = 0;
    private Dialog dialogXiuGai;


    /**
     * Add-on counterpart of indexProject, used by the second personnel picker.
     */
    private int indexProject2 = -1;//加购的索引
    private String commodityId2 = "";
    private String selectType2 = "customerNum";//查询类型
    private String monthTime2 = "";
    private String jishiId2 = "";
    private String jishiName2 = "";

    private List<PersonnelList> personnelListList2 = new ArrayList<>();

    private AlertDialog dialog2;
    private AlertDialog dialog;

    private UserInfo userInfo;

    private TextView tvoK;


    /**
     * Taken from the launching intent. Both are sent with the scan request and forwarded unchanged
     * to the add-on selection screen.
     */
    private String openId, payCode;
    private String shopId;
    /**
     * Filled from the scan response and passed to the confirm screens. It stays 0 and customerName
     * stays null if the response was null or failed.
     */
    private int customerId;
    private String customerName;


    /**
     * Fields of the shared edit dialog. They exist only after createTiXianDialog has run once.
     */
    private EditText editTextprice;
    private EditText editTextcount;
    private EditText et_qiankuan;


    /**
     * Makes the toolbar act as the title bar and lets the layout adjust for the soft keyboard,
     * which matters when the bottom edit dialog's fields are focused.
     */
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
        return R.layout.activity_xiaofei_select;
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
     * Runs before loadData. It only wires the two lists to empty adapters; rows appear when the
     * network and message callbacks fill them.
     */
    @Override
    public void init() {
        // Clears both checkout keys so that leftover JSON from an earlier checkout cannot reach
        // the confirm screens.
        SpUtil.putString(this, Constants.xiaofei, "");
        SpUtil.putString(this, Constants.xiaohao, "");
        openId = super.getIntent().getStringExtra("openId");
        payCode = super.getIntent().getStringExtra("payCode");

        userInfo = AppDroid.getInstance().getUserInfo();
        shopId = userInfo.getShopId();
        // The activity is passed as the OptListener, so the plus, minus and personnel buttons of
        // every row call back into onOptClick with the row index.
        scanCustomerProjectYiJingGouMaiAdapter = new ScanCustomerProjectYiJingGouMaiAdapter(this, listInfosOne, R.layout.activity_scan_customer_project_list_yijing_goumai_item, this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerOne.setLayoutManager(manager);
        recyclerOne.setAdapter(scanCustomerProjectYiJingGouMaiAdapter);

        // The add-on adapter is bound to listInfosTwoSelect, the copied list, not to listInfosTwo.
        scanCustomerProjectJiaGouMaiAdapter = new ScanCustomerProjectJiaGouMaiAdapterTwo(this, listInfosTwoSelect, R.layout.activity_scan_customer_project_list_jia_goumai_item2, this);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);

        recyclerTwo.setLayoutManager(manager1);
        recyclerTwo.setAdapter(scanCustomerProjectJiaGouMaiAdapter);
    }

    /**
     * Shows each section header only while its adapter has at least one row. INVISIBLE keeps the
     * header's space in the layout, so the lists do not shift when a header hides.
     */
    private void setLook() {

        if (scanCustomerProjectYiJingGouMaiAdapter != null && scanCustomerProjectYiJingGouMaiAdapter.getDataSource() != null && scanCustomerProjectYiJingGouMaiAdapter.getDataSource().size() > 0) {
            tvOne.setVisibility(View.VISIBLE);
        } else {
            tvOne.setVisibility(View.INVISIBLE);
        }

        if (scanCustomerProjectJiaGouMaiAdapter != null && scanCustomerProjectJiaGouMaiAdapter.getDataSource() != null && scanCustomerProjectJiaGouMaiAdapter.getDataSource().size() > 0) {
            tvTwo.setVisibility(View.VISIBLE);
        } else {
            tvTwo.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 通过二维码获取客户购买信息列表
     */
    private void scanCustomerProjectList() {
        // The result is handled in onSuccess or onFail under the same R.id.scanCustomerProjectList
        // key, which is how responses are routed to the right branch.
        OkEntityRequest<SelectCustomerExpenseListByScanBean> request = new OkEntityRequest<SelectCustomerExpenseListByScanBean>(R.id.scanCustomerProjectList, Constants.scanCustomerProjectList, SelectCustomerExpenseListByScanBean.class);
        request.addParams("shopId", shopId);
        request.addParams("openId", openId);
        request.addParams("payCode", payCode);
        request.setHeader(true);
        requestOkhttpEntity(request);
    }

    /**
     * Called by the base activity. The scan request is the only data the screen fetches by itself;
     * add-on rows come in later through handlerMeg.
     */
    @Override
    public void loadData() {
        scanCustomerProjectList();
    }

    /**
     * One handler serves the settle, back and add buttons, dispatched by view id.
     */
    @OnClick({R.id.btn, R.id.linear_back, R.id.tv_sure})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure://结算
                // Does nothing while isClick is false, so a greyed-out button ignores taps.
                if (isClick) {
                    // Both lists have counted rows. Add-on rows must also each have a personnel
                    // id, or a toast is shown and nothing is stored.
                    if (isstate1() && isstate2()) {//消费消耗
                        // Both keys are cleared first, so a failed isstateJiaGou check still
                        // leaves no stale data behind.
                        SpUtil.putString(this, Constants.xiaofei, "");
                        SpUtil.putString(this, Constants.xiaohao, "");
                        // isstateJiaGou looks at every add-on row, including rows whose count is
                        // zero.
                        if (isstateJiaGou()) {
                            //消费
                            List<ScanCustomerProjectList> list = new ArrayList<>();
                            // Keeps only rows with a count above zero. For example, counts 0, 2
                            // and 1 store two rows as a JSON array under the xiaofei key.
                            for (int i = 0; i < scanCustomerProjectYiJingGouMaiAdapter.getDataSource().size(); i++) {
                                if (scanCustomerProjectYiJingGouMaiAdapter.getDataSource().get(i).getCount() > 0) {
                                    list.add(scanCustomerProjectYiJingGouMaiAdapter.getDataSource().get(i));
                                }
                            }
                            String s = GsonUtils.getInstance().toJson(list);
                            SpUtil.putString(this, Constants.xiaofei, s);
                            //消耗
                            List<CommodityListBean> listHaoAdapterTwo = new ArrayList<>();
                            for (int i = 0; i < scanCustomerProjectJiaGouMaiAdapter.getDataSource().size(); i++) {
                                if (scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(i).getCount() > 0) {
                                    listHaoAdapterTwo.add(scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(i));
                                }
                            }
                            String s1 = GsonUtils.getInstance().toJson(listHaoAdapterTwo);
                            SpUtil.putString(this, Constants.xiaohao, s1);

                            // The confirm screen gets only the ids and the name; the item rows
                            // travel through SpUtil, not the intent.
                            Intent intent = new Intent(this, XiaoFeiQueRenActivity.class);
                            intent.putExtra("customerId", customerId);
                            intent.putExtra("customerName", customerName);
                            intent.putExtra("shopId", shopId);
                            startActivity(intent);
                        } else {
                            showToast("请为加购项目完善信息");
                        }
                    } else if (isstate2() && !isstate1()) {//只有消耗
                        if (isstateJiaGou()) {
                            SpUtil.putString(this, Constants.xiaofei, "");
                            List<CommodityListBean> listHaoAdapterTwo = new ArrayList<>();
                            for (int i = 0; i < scanCustomerProjectJiaGouMaiAdapter.getDataSource().size(); i++) {
                                if (scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(i).getCount() > 0) {
                                    listHaoAdapterTwo.add(scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(i));
                                }
                            }
                            String s1 = GsonUtils.getInstance().toJson(listHaoAdapterTwo);
                            SpUtil.putString(this, Constants.xiaohao, s1);
                            Intent intent = new Intent(this, XiaoFeiQueRenActivity.class);
                            intent.putExtra("customerId", customerId);
                            intent.putExtra("customerName", customerName);
                            intent.putExtra("shopId", shopId);
                            startActivity(intent);
                        } else {
                            showToast("请为加购项目完善信息");
                        }
                    } else if (!isstate2() && isstate1()) {//只有消费
                        //消费
                        List<ScanCustomerProjectList> list = new ArrayList<>();
                        for (int i = 0; i < scanCustomerProjectYiJingGouMaiAdapter.getDataSource().size(); i++) {
                            if (scanCustomerProjectYiJingGouMaiAdapter.getDataSource().get(i).getCount() > 0) {
                                list.add(scanCustomerProjectYiJingGouMaiAdapter.getDataSource().get(i));
                            }
                        }
                        String s = GsonUtils.getInstance().toJson(list);
                        SpUtil.putString(this, Constants.xiaofei, s);
                        Intent intent = new Intent(this, XiaoHaoQueRenActivity.class);
                        intent.putExtra("shopId", shopId);
                        intent.putExtra("customerId", customerId);
                        intent.putExtra("customerName", customerName);
                        intent.putExtra("type", 1);//消费
                        startActivity(intent);
                    }
                }
                break;
            case R.id.linear_back:
                // Closes this activity through the application's activity tracking, not by calling
                // finish directly.
                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.btn://加购
                // Opens the add-on picker with the same scan credentials. The chosen items come
                // back as a flag-1010 message handled in handlerMeg.
                Intent intent = new Intent(this, SelectJiaGouProjectActivity.class);
                intent.putExtra("openId", openId);
                intent.putExtra("payCode", payCode);
                startActivity(intent);
                break;
        }
    }

    /**
     * True as soon as any row in either list has a count above zero; it returns at the first
     * match. A null adapter or an empty list counts as no match.
     */
    private boolean isState() {
        boolean t = false;
        if (scanCustomerProjectYiJingGouMaiAdapter != null && scanCustomerProjectYiJingGouMaiAdapter.getDataSource() != null && scanCustomerProjectYiJingGouMaiAdapter.getDataSource().size() > 0) {
            for (int i = 0; i < scanCustomerProjectYiJingGouMaiAdapter.getDataSource().size(); i++) {
                if (scanCustomerProjectYiJingGouMaiAdapter.getDataSource().get(i).getCount() > 0) {
                    t = true;
                    return t;
                }
            }
        }
        if (scanCustomerProjectJiaGouMaiAdapter != null && scanCustomerProjectJiaGouMaiAdapter.getDataSource() != null && scanCustomerProjectJiaGouMaiAdapter.getDataSource().size() > 0) {
            for (int i = 0; i < scanCustomerProjectJiaGouMaiAdapter.getDataSource().size(); i++) {
                if (scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(i).getCount() > 0) {
                    t = true;
                    return t;
                }
            }
        }
        return t;
    }

    /**
     * 消费中是否有数据
     *
     * @return
     */
    private boolean isstate1() {
        boolean t = false;
        if (scanCustomerProjectYiJingGouMaiAdapter != null && scanCustomerProjectYiJingGouMaiAdapter.getDataSource() != null && scanCustomerProjectYiJingGouMaiAdapter.getDataSource().size() > 0) {
            for (int i = 0; i < scanCustomerProjectYiJingGouMaiAdapter.getDataSource().size(); i++) {
                if (scanCustomerProjectYiJingGouMaiAdapter.getDataSource().get(i).getCount() > 0) {
                    t = true;
                    return t;
                }
            }
        }
        return t;
    }

    /**
     * 消耗中是否有数据
     *
     * @return
     */
    private boolean isstate2() {
        boolean t = false;
        if (scanCustomerProjectJiaGouMaiAdapter != null && scanCustomerProjectJiaGouMaiAdapter.getDataSource() != null && scanCustomerProjectJiaGouMaiAdapter.getDataSource().size() > 0) {
            for (int i = 0; i < scanCustomerProjectJiaGouMaiAdapter.getDataSource().size(); i++) {
                if (scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(i).getCount() > 0) {
                    t = true;
                    return t;
                }
            }
        }
        return t;
    }

    /**
     * 加购的数据是否有为空的
     *
     * @return
     */
    private boolean isstateJiaGou() {
        boolean t = true;
        for (int i = 0; i < scanCustomerProjectJiaGouMaiAdapter.getDataSource().size(); i++) {
            if (scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(i).getJishiId() == null || scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(i).getJishiId().equals("") || scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(i).getJishiId().equals(" ")) {
                return false;
            }
        }
        return t;
    }

    /**
     * Recomputes isClick from the current counts and styles the settle button to match: white on
     * red when enabled, grey on light grey when disabled. Call it after any change to a count or a
     * row.
     */
    private void setState() {
        if (isState()) {
            isClick = true;
            tvSure.setTextColor(Color.parseColor("#ffffff"));
            tvSure.setBackgroundColor(Color.parseColor("#C2242B"));
        } else {
            isClick = false;
            tvSure.setTextColor(Color.parseColor("#999999"));
            tvSure.setBackgroundColor(Color.parseColor("#F0F0F0"));
        }
    }


    @Override
    public void onOptClick(View view, Object object) {
        int index = (int) object;
        switch (view.getId()) {
            //已经购买的数据中
            case R.id.tv_jian://减
                // A count of zero is the floor; a minus click at zero returns without notifying
                // the adapter or calling setState.
                int countjian = scanCustomerProjectYiJingGouMaiAdapter.getDataSource().get(index).getCount();
                if (countjian == 0) return;
                scanCustomerProjectYiJingGouMaiAdapter.getDataSource().get(index).setCount(countjian - 1);
                scanCustomerProjectYiJingGouMaiAdapter.notifyDataSetChanged();
                setState();
                break;
            case R.id.tv_jia://加
                // useType 2 rows have no cap, so the count just goes up by one.
                if (scanCustomerProjectYiJingGouMaiAdapter.getDataSource().get(index).getUseType() == 2) {//不限制次数
                    int countjia1 = scanCustomerProjectYiJingGouMaiAdapter.getDataSource().get(index).getCount();
                    countjia1 = countjia1 + 1;
                    scanCustomerProjectYiJingGouMaiAdapter.getDataSource().get(index).setCount(countjia1);
                    scanCustomerProjectYiJingGouMaiAdapter.notifyDataSetChanged();
                    isClick = true;
                    tvSure.setTextColor(Color.parseColor("#ffffff"));
                    tvSure.setBackgroundColor(Color.parseColor("#C2242B"));
                } else {//限制
                    //点击加号增加的值 和 useNum限制的值 一对比
                    int countjia = scanCustomerProjectYiJingGouMaiAdapter.getDataSource().get(index).getCount();
                    countjia = countjia + 1;
                    int useNum = scanCustomerProjectYiJingGouMaiAdapter.getDataSource().get(index).getUseNum();
                    if (countjia > useNum) {
                        showToast("只剩余" + useNum + "次");
                    } else {

                        scanCustomerProjectYiJingGouMaiAdapter.getDataSource().get(index).setCount(countjia);
                        scanCustomerProjectYiJingGouMaiAdapter.notifyDataSetChanged();
                        isClick = true;
                        tvSure.setTextColor(Color.parseColor("#ffffff"));
                        tvSure.setBackgroundColor(Color.parseColor("#C2242B"));
                    }

                }
                // Recomputes the button from all counts, so the direct styling above only matters
                // until this call.
                setState();
                break;
            case R.id.tv://选择技师--消费中
                // Runs when a personnel row is tapped in the first picker. The choice is written
                // into the purchased row saved in indexProject by the earlier select_jishi click.
                personnelListAdapter.getDataSource().get(index).setSelect(true);

                jishiId = personnelListAdapter.getDataSource().get(index).getPersonnelId();
                jishiName = personnelListAdapter.getDataSource().get(index).getName();
                scanCustomerProjectYiJingGouMaiAdapter.getDataSource().get(indexProject).setPersonnelId(jishiId);
                scanCustomerProjectYiJingGouMaiAdapter.getDataSource().get(indexProject).setPersonnelName(jishiName);

                scanCustomerProjectYiJingGouMaiAdapter.notifyDataSetChanged();
                setState();

                // dialog is the picker built in showDialogTwo, so this branch needs that dialog to
                // have been shown first.
                dialog.dismiss();
                break;
            case R.id.select_jishi://修改技师
                // The row index is saved before the asynchronous request, because the picker
                // opened from onSuccess writes back to indexProject, not to this local index.
                indexProject = index;
                commodityId = String.valueOf(scanCustomerProjectYiJingGouMaiAdapter.getDataSource().get(index).getCommodityId());
                //员工列表
                if (personnelListList != null && personnelListList.size() > 0) {
                    personnelListList.clear();
                }
                // Asks for page 1 with a page size of 9999, so the whole personnel list arrives in
                // one response and the picker needs no paging.
                OkEntityListRequest<PersonnelList> request10 = new OkEntityListRequest(R.id.personnelList, Constants.personnelList, PersonnelList.class);
                request10.addParams("shopId", userInfo.getShopId());
                request10.addParams("monthTime", monthTime);
                request10.addParams("selectType", selectType);
                request10.addParams("page", 1);
                request10.addParams("pageSize", 9999);
                request10.setHeader(true);
                requestOkhttpEntityList(request10);
                break;


            //加购买的数据中
            case R.id.tv_jian_jiagou://减
                // At count 1 the minus click removes the add-on row outright instead of showing
                // zero. The header and button state are refreshed because the list may now be
                // empty.
                int count2 = scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(index).getCount();
                if (count2 == 1) {
                    scanCustomerProjectJiaGouMaiAdapter.getDataSource().remove(index);
                } else {
                    scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(index).setCount(count2 - 1);
                }
                scanCustomerProjectJiaGouMaiAdapter.notifyDataSetChanged();
                setLook();
                setState();
                break;
            case R.id.tv_jia_jiagou://加
                // Changes only the count. No cap is checked and setState is not called here.
                int count3 = scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(index).getCount();
                count3 = count3 + 1;
                scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(index).setCount(count3);
                scanCustomerProjectJiaGouMaiAdapter.notifyDataSetChanged();

                break;
            case R.id.select_jishi_jiagou://选择技师--加购的
                // Saved before the request for the same reason as indexProject. The response key
                // R.id.personnelListjiagou sends the result to showDialog2 instead of
                // showDialogTwo.
                indexProject2 = index;
                commodityId2 = String.valueOf(scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(index).getCommodityId());

                //员工列表
                if (personnelListList2 != null && personnelListList2.size() > 0) {
                    personnelListList2.clear();
                }
                OkEntityListRequest<PersonnelList> request11 = new OkEntityListRequest(R.id.personnelListjiagou, Constants.personnelList, PersonnelList.class);
                request11.addParams("shopId", userInfo.getShopId());
                request11.addParams("monthTime", monthTime);
                request11.addParams("selectType", selectType);
                request11.addParams("page", 1);
                request11.addParams("pageSize", 9999);
                request11.setHeader(true);
                requestOkhttpEntityList(request11);
                break;

            case R.id.tv2://选择技师--加购的
                // Runs when a personnel row is tapped in the add-on picker. The id and name go
                // into the row's jishi fields, which isstateJiaGou checks at settle time.
                personnelListAdapter2.getDataSource().get(index).setSelect(true);

                jishiId2 = personnelListAdapter2.getDataSource().get(index).getPersonnelId();
                jishiName2 = personnelListAdapter2.getDataSource().get(index).getName();
                scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(indexProject2).setJishiId(jishiId2);
                scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(indexProject2).setJishiName(jishiName2);

                scanCustomerProjectJiaGouMaiAdapter.notifyDataSetChanged();

                setState();
                dialog2.dismiss();
                break;

            case R.id.iv_xiugai://消耗修改相关信息
                // Sends the row's price, useNum and debt as strings. A null field becomes the text
                // "null", which the dialog's isEmpty shows as a blank field.
                showXiuGaiDialog(index, String.valueOf(scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(index).getPrice())
                        , String.valueOf(scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(index).getUseNum())
                        , String.valueOf(scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(index).getDebt()));
                break;
        }
    }

    @Override
    public void handlerMeg(MsgBean msg) {
        super.handlerMeg(msg);
        if (msg.getFlag() == EventConstants.jiagou_project) {
            listInfosTwo = (List<CommodityListBean>) msg.getObject();
            // Clearing before refilling drops earlier add-on rows, including their chosen
            // personnel and edited price and count.
            if (listInfosTwoSelect.size() > 0) {
                listInfosTwoSelect.clear();
            }
            for (int i = 0; i < listInfosTwo.size(); i++) {
                int count = listInfosTwo.get(i).getCount();
                // Each row is rebuilt as a new bean from the listed fields, so edits here never
                // change the message's objects. The personnel id is not copied, so new rows start
                // without one.
                CommodityListBean tempTwo1 = new CommodityListBean();
                tempTwo1.setCount(count);
                tempTwo1.setCommodityId(listInfosTwo.get(i).getCommodityId());
                tempTwo1.setType(listInfosTwo.get(i).getType());
                tempTwo1.setTypeLabel(listInfosTwo.get(i).getTypeLabel());
                tempTwo1.setLabel(listInfosTwo.get(i).getLabel());
                tempTwo1.setName(listInfosTwo.get(i).getName());
                tempTwo1.setPrice(listInfosTwo.get(i).getPrice());
                tempTwo1.setOriginalPrice(listInfosTwo.get(i).getOriginalPrice());
                tempTwo1.setDuration(listInfosTwo.get(i).getDuration());
                tempTwo1.setPicPath(listInfosTwo.get(i).getPicPath());
                tempTwo1.setDebt(listInfosTwo.get(i).getDebt());
                if (listInfosTwo.get(i).getSetmealList() != null && listInfosTwo.get(i).getSetmealList().size() > 0) {
                    List<CommodityListBean.SetMealListBean> listSetMeal = listInfosTwo.get(i).getSetmealList();
                    List<CommodityListBean.SetMealListBean> listSetMealCopy = new ArrayList<>();
                    for (int k = 0; k < listSetMeal.size(); k++) {
                        CommodityListBean.SetMealListBean mealListBean = new CommodityListBean.SetMealListBean();
                        mealListBean.setCommodityId(listSetMeal.get(k).getCommodityId());
                        mealListBean.setName(listSetMeal.get(k).getName());
                        mealListBean.setPicPath(listSetMeal.get(k).getPicPath());
                        mealListBean.setType(listSetMeal.get(k).getType());
                        mealListBean.setTypeLabel(listSetMeal.get(k).getTypeLabel());
                        mealListBean.setUseType(listSetMeal.get(k).getUseType());
                        mealListBean.setUseTypeLabel(listSetMeal.get(k).getUseTypeLabel());
                        mealListBean.setDuration(listSetMeal.get(k).getDuration());
                        mealListBean.setPrice(listSetMeal.get(k).getPrice());
                        mealListBean.setOriginalPrice(listSetMeal.get(k).getOriginalPrice());
                        mealListBean.setUseNum(listSetMeal.get(k).getUseNum());
                        mealListBean.setUseTime(listSetMeal.get(k).getUseTime());
                        listSetMealCopy.add(mealListBean);
                    }
                    tempTwo1.setSetmealList(listSetMealCopy);
                }
                listInfosTwoSelect.add(tempTwo1);
            }
            // Sets the same list instance again, which refreshes the adapter; then the header
            // visibility and settle state are updated.
            scanCustomerProjectJiaGouMaiAdapter.setDataSource(listInfosTwoSelect);
            setLook();
            setState();

        }
    }

    @Override
    protected void onSuccess(int what, InfoResult t) {
        switch (what) {
            case R.id.scanCustomerProjectList://通过二维码获取客户购买信息列表
                SelectCustomerExpenseListByScanBean userBean = (SelectCustomerExpenseListByScanBean) t.getT();

                // A null payload leaves the customer fields and the purchased list as they were.
                if (userBean != null) {
                    customerId = userBean.getCustomerId();
                    customerName = userBean.getCustomerName();
                    // The adapter now holds the server's list object, and count changes are made
                    // on these same row objects.
                    listInfosOne = userBean.getCustomerExpenseList();
                    scanCustomerProjectYiJingGouMaiAdapter.setDataSource(listInfosOne);
                    setLook();
                    setState();
                }
                break;
            case R.id.personnelListjiagou:
                // Replaces the list reference; showDialog2 builds a new adapter around it.
                personnelListList2 = (List<PersonnelList>) t.getT();
                showDialog2();
                break;
            case R.id.personnelList:
                personnelListList = (List<PersonnelList>) t.getT();
                showDialogTwo();
                break;

        }
    }

    @Override
    protected void onFail(int what, InfoResult t) {
        switch (what) {
            case R.id.scanCustomerProjectList://通过二维码获取客户购买信息列表
                showToast(t.getDesc());
                setState();
                setLook();
                break;
            case R.id.personnelListjiagou:
            case R.id.personnelList://员工信息列表
                showToast(t.getDesc());
                break;
        }
    }

    /**
     * Builds a new dialog and adapter on every call, replacing the dialog field that the tv click
     * branch dismisses. Picks are reported through onOptClick with view id tv.
     */
    private void showDialogTwo() {
        View viewTwo = LayoutInflater.from(this).inflate(R.layout.dialog_select_jishi, null);
        RecyclerView recycler = viewTwo.findViewById(R.id.recycler);
        TextView tv_reset = viewTwo.findViewById(R.id.tv_reset);//重置

        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("选择技师");
        alertDialog.setView(viewTwo);

        personnelListAdapter = new PersonnelListAdapterTwo(this, personnelListList, R.layout.activity_select_personnel_list_item2, this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(personnelListAdapter);
        // Reset clears every selection mark and writes an empty id and name into the row at
        // indexProject, so the row counts as unassigned again.
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jishiId = "";
                jishiName = "";
                if (personnelListAdapter != null && personnelListAdapter.getDataSource() != null) {
                    for (int i = 0; i < personnelListAdapter.getDataSource().size(); i++) {
                        personnelListAdapter.getDataSource().get(i).setSelect(false);
                    }
                    personnelListAdapter.notifyDataSetChanged();

                    scanCustomerProjectYiJingGouMaiAdapter.getDataSource().get(indexProject).setPersonnelId(jishiId);
                    scanCustomerProjectYiJingGouMaiAdapter.getDataSource().get(indexProject).setPersonnelName(jishiName);
                    scanCustomerProjectYiJingGouMaiAdapter.notifyDataSetChanged();
                    setState();
                }
            }
        });

        dialog = alertDialog.create();
        dialog.show();
        // Keeps the soft keyboard hidden when the picker opens.
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }


    /**
     * 修改价格，次数
     *
     * @param priceXiuGai
     * @param countXiuGai
     */
    private void showXiuGaiDialog(int index, String priceXiuGai, String countXiuGai, String debt) {
        indexXiuGai = index;
        this.priceXiuGai = priceXiuGai;
        this.countXiuGai = countXiuGai;
        this.debt = debt;
        if (dialogXiuGai == null) {
            createTiXianDialog();
        } else {
            if (!isEmpty(priceXiuGai)) {
                editTextprice.setText(priceXiuGai);
            } else {
                editTextprice.setText("");
            }
            if (!isEmpty(countXiuGai)) {
                editTextcount.setText(countXiuGai);
            } else {
                editTextcount.setText("");
            }
            if (!isEmpty(debt)) {
                et_qiankuan.setText(debt);
            } else {
                et_qiankuan.setText("");
            }
            // The check avoids calling show on a dialog that is already on screen.
            if (!dialogXiuGai.isShowing()) {
                dialogXiuGai.show();
            }
        }
    }

    /**
     * Treats null, "", " " and the literal text "null" as empty. The last case covers values that
     * went through String.valueOf from a null field.
     */
    private boolean isEmpty(String string) {
        return string == null || string.equals("null") || string.equals(" ") || string.equals("");
    }

    /**
     * 修改价格、次数、欠款的对话框
     *
     * @return
     */
    private Dialog createTiXianDialog() {
        if (dialogXiuGai == null) {

            dialogXiuGai = new Dialog(this, R.style.ActionSheetDialogStyle);
            //填充对话框的布局
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_xiugai, null);
            imageView = view.findViewById(R.id.image);
            tvCancle = view.findViewById(R.id.tv_cancle);
            tvoK = view.findViewById(R.id.tv_ok);
            editTextprice = view.findViewById(R.id.et_price);
            editTextcount = view.findViewById(R.id.et_count);
            et_qiankuan = view.findViewById(R.id.et_qiankuan);

            // Fills the inputs from the fields that showXiuGaiDialog set just before this call.
            if (!isEmpty(priceXiuGai)) {
                editTextprice.setText(priceXiuGai);
            } else {
                editTextprice.setText("");
            }
            if (!isEmpty(countXiuGai)) {
                editTextcount.setText(countXiuGai);
            } else {
                editTextcount.setText("");
            }
            if (!isEmpty(debt)) {
                et_qiankuan.setText(debt);
            } else {
                et_qiankuan.setText("");
            }


            // The image and the cancel text both just close the dialog, leaving the row unchanged.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogXiuGai.isShowing()) {
                        dialogXiuGai.dismiss();
                    }
                }
            });
            tvCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogXiuGai.isShowing()) {
                        dialogXiuGai.dismiss();
                    }
                }
            });

            // Writes the inputs into the add-on row at indexXiuGai and then closes the dialog.
            tvoK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // An empty count or the exact text "0" is rejected with a toast and the dialog
                    // stays open.
                    if (TextUtils.isEmpty(editTextcount.getText().toString()) || editTextcount.getText().toString().equals("0")) {
                        showToast("请输入有效次数");
                        return;
                    }

                    // An empty price is stored as "0"; any other text is stored as typed.
                    if (TextUtils.isEmpty(editTextprice.getText().toString())) {
                        scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(indexXiuGai).setPrice("0");
                    } else {
                        scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(indexXiuGai).setPrice(editTextprice.getText().toString());
                    }
                    // The typed count goes into useNum, not count, so the quantity that plus and
                    // minus change stays the same.
                    scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(indexXiuGai).setUseNum(Integer.valueOf(editTextcount.getText().toString()));
                    // Debt is stored as typed, including an empty string.
                    scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(indexXiuGai).setDebt(String.valueOf(et_qiankuan.getText().toString()));
                    scanCustomerProjectJiaGouMaiAdapter.notifyDataSetChanged();
                    dialogXiuGai.dismiss();
                }
            });
            //将布局设置给Dialog
            dialogXiuGai.setContentView(view);
            //获取对话框的窗体
            Window dialogWindow = dialogXiuGai.getWindow();
            //获取窗体的属性
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            //设置窗口从底部弹出
            dialogWindow.setGravity(Gravity.BOTTOM);
            //获得窗体的可视区域
            Rect r = new Rect();
            dialogWindow.getDecorView().getWindowVisibleDisplayFrame(r);
            //设置窗体的宽度
            lp.width = ScreenUtil.getInstance().getScreenWidth();
            //将属性设置给窗体
            dialogWindow.setAttributes(lp);
            //显示对话框
            dialogXiuGai.show();
        }
        return dialogXiuGai;
    }

    /**
     * Add-on twin of showDialogTwo. It uses the second adapter and dialog, reports picks with view
     * id tv2, and writes into the row at indexProject2.
     */
    private void showDialog2() {
        View viewTwo = LayoutInflater.from(this).inflate(R.layout.dialog_select_jishi, null);
        RecyclerView recycler = viewTwo.findViewById(R.id.recycler);
        TextView tv_reset = viewTwo.findViewById(R.id.tv_reset);//重置

        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("选择技师");
        alertDialog.setView(viewTwo);
        personnelListAdapter2 = new PersonnelListAdapterTwoJiaGou(this, personnelListList2, R.layout.activity_select_personnel_list_item2_jiagou, this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(personnelListAdapter2);
        // Reset writes empty id and name into the add-on row, so isstateJiaGou fails for that row
        // until another pick is made.
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jishiId2 = "";
                jishiName2 = "";
                if (personnelListAdapter2 != null && personnelListAdapter2.getDataSource() != null) {
                    for (int i = 0; i < personnelListAdapter2.getDataSource().size(); i++) {
                        personnelListAdapter2.getDataSource().get(i).setSelect(false);
                    }
                    personnelListAdapter2.notifyDataSetChanged();

                    scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(indexProject2).setJishiId(jishiId2);
                    scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(indexProject2).setJishiName(jishiName2);
                    scanCustomerProjectJiaGouMaiAdapter.notifyDataSetChanged();
                    setState();
                }
            }
        });

        // Stored in dialog2 so the tv2 branch can dismiss it after a pick.
        dialog2 = alertDialog.create();
        dialog2.show();
        dialog2.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }


}

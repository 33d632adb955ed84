/*
 * Lets a staff member pick one customer from the shop's customer list and pass that choice back
 * through the event bus. init() sets up the list adapter, the retry action on the state layout and
 * a search box watcher. loadData() fetches every customer in a single request. onSuccess stores
 * the list, adds a first-letter spelling to each name and gives the list to the adapter. Typing in
 * the search box filters the stored list locally after a pause. Clearing the box reloads the list
 * from the server. Row taps toggle a single selection, and submit posts the chosen customer, then
 * closes the screen.
 */
package com.lanvatec.ui.user;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.customer.Customer;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.model.MsgBean;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.frame.ui.statelayout.StateLayout;
import com.lanvatec.ui.user.adapter.SelectCustomerListAdapter;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.EventConstants;
import com.lanvatec.utils.PinYinUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectCustomerActivity  extends BaseActivity implements OptListener, DataStateListener {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.linear_search)
    LinearLayout linearSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.linear_submit)
    LinearLayout linearSubmit;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Supplies personnelId and shopId for the request; it is read in init, so init must run before
     * loadData.
     */
    private UserInfo userInfo;
    private SelectCustomerListAdapter selectCustomerListAdapter;
    /**
     * The full list from the last server response; searches always filter this list, not the
     * adapter's current, possibly already filtered, data.
     */
    private List<Customer> customers=new ArrayList<>();
    /**
     * The selected customer, or null when nothing is selected; submit refuses to proceed while
     * this is null.
     */
    private Customer customer=null;

    /**
     * Runs the delayed search and reload tasks on the thread that created the activity.
     */
    private Handler handler = new Handler();
    /**
     * Search text captured at the moment a search is scheduled, and read later by delayRun.
     */
    private String keywords="";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_customer;
    }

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

    @OnClick({R.id.linear_back, R.id.linear_submit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_submit:
                if(customer == null){
                    showToast("请选择顾客");
                }else {
                    // Posts flag 300 with the chosen customer so a listener on the event bus can
                    // pick it up, then closes the screen.
                    MsgBean msgBean=new MsgBean();
                    msgBean.setFlag(EventConstants.select_customer);
                    msgBean.setObject(customer);
                    getEventBus().post(msgBean);
                    finish();
                }
                break;
        }
    }

    @Override
    public void init() {
        userInfo= AppDroid.getInstance().getUserInfo();
        // Passing this activity as both listeners sends row clicks to onOptClick and load states
        // to onDataState.
        selectCustomerListAdapter=new SelectCustomerListAdapter(this,customers,R.layout.activity_select_customer_item,this,this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(selectCustomerListAdapter);

        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }

            @Override
            public void loginClick() {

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
                // An empty box schedules a full server reload after 300 ms instead of filtering
                // locally.
                if(TextUtils.isEmpty(s.toString())){
                    handler.removeCallbacks(delayRun);
                    if (delayGetData != null) {
                        handler.postDelayed(delayGetData, 300);
                    }
                }else {
                    if(delayRun!=null){
                        // Removing the pending search before posting it again debounces typing:
                        // typing "a" and then "ab" within 800 ms runs only one search, for "ab".
                        handler.removeCallbacks(delayRun);
                        keywords=etSearch.getText().toString();
                        handler.postDelayed(delayRun, 800);
                    }
                }
            }
        });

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
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void loadData() {
        selectCustomerList();
    }

    @Override
    public void onOptClick(View view, Object object) {
        // The adapter passes the row position as the object, so this cast relies on it being an
        // Integer.
        int position = (int) object;
        switch (view.getId()) {
            case R.id.linear_select:
                // Tapping the selected row clears it and sets customer to null. Tapping another
                // row selects it and clears every other row, so at most one row is ever selected.
                if(((Customer) selectCustomerListAdapter.getDataSource().get(position)).isSelect()){
                    ((Customer) selectCustomerListAdapter.getDataSource().get(position)).setSelect(false);
                    customer=null;
                }else {
                    ((Customer) selectCustomerListAdapter.getDataSource().get(position)).setSelect(true);
                    customer=(Customer) selectCustomerListAdapter.getDataSource().get(position);
                    for(int i=0;i<customers.size();i++){
                        if(customers.get(i)!=customer){
                            customers.get(i).setSelect(false);
                        }
                    }

                }
                // Refreshes the whole list because any row's selection may have changed.
                selectCustomerListAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onSuccess(int what, InfoResult t) {
        if (what == R.id.selectCustomerList) {
            // Replaces the stored list with the server's list, so later searches run against this
            // latest result.
            customers =(List<Customer>) t.getT();
            customer=null;

            if (customers!=null && customers.size()>0){

                for(int i=0;i<customers.size();i++){
                    // Stores the name's first-letter spelling in nameEnglish, which searchCustomer
                    // later matches against; this happens once per load.
                    String spell=PinYinUtil.getFirstSpell(customers.get(i).getName());
                    customers.get(i).setNameEnglish(spell);
                }

            }

           // Gives the adapter the full result t as well as the list.
           selectCustomerListAdapter.setDataSource2(customers,t);

        }

    }

    @Override
    protected void onFail(int what, InfoResult t) {

    }

    @Override
    public void onDataState(int flag) {
        // Maps adapter states 1 to 4 to the no-network, empty, error and content views; any other
        // flag leaves the layout unchanged.
        switch (flag) {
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

    private Runnable delayRun=new Runnable() {
        @Override
        public void run() {
            // Filters locally without a network call, and replaces the adapter's data with the
            // matching subset.
            selectCustomerListAdapter.setDataSource(searchCustomer(keywords));
        }
    };

    private Runnable delayGetData=new Runnable() {
        @Override
        public void run() {
            // Fetches the full list again from the server.
            loadData();
        }
    };

    private void selectCustomerList() {
        OkEntityListRequest okEntityListRequest = new OkEntityListRequest(R.id.selectCustomerList,
                Constants.selectCustomerList, Customer.class);
        okEntityListRequest.addParams("personnelId",userInfo.getPersonnelId());
        okEntityListRequest.addParams("shopId",userInfo.getShopId());
        // Page 1 with a page size of 9999 fetches the whole list in one request, so searching can
        // work on local data.
        okEntityListRequest.addParams("page",1);
        okEntityListRequest.addParams("pageSize",9999);
        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);
    }

    /**
     * 搜索顾客关键字
     * @param keyword
     */
    private List<Customer> searchCustomer(String keyword){
        // An empty or null keyword returns this empty list.
        List<Customer> customerList=new ArrayList<>();

        if(!TextUtils.isEmpty(keyword)){
            // Splits the keyword into two parts. keyEn keeps the Latin letters, lowercased, and
            // keyZh keeps characters in the common CJK range; for example, "王a" gives keyZh "王"
            // and keyEn "a".
            String keyEn = keyword.trim().replaceAll("[^a-z^A-Z]", "").toLowerCase();
            String keyZh = keyword.trim().replaceAll("[^\\u4e00-\\u9fa5]", "");
            if (customers != null && customers.size() >0){
                for (int i = 0 ; i<customers.size(); i++){
                    String name=customers.get(i).getName();
                    String spelling = customers.get(i).getNameEnglish().toLowerCase();
                    // The Chinese part is checked first, as a substring match on the name;
                    // continue stops a customer from also being added by the letter check.
                    if (keyZh != null && !keyZh.equals("") && !keyZh.equals("null")){
                        //查询名称
                        if(name != null && !name.equals("") && !name.equals("null") && name.contains(keyZh)){
                            customerList.add(customers.get(i));
                            continue;
                        }
                    }
                    if (keyEn != null && !keyEn.equals("") && !keyEn.equals("null")){
                        if( spelling != null && !spelling.equals("") && !spelling.equals("null")){

                            // Matches the letters as a prefix of the spelling. Only keys of 1 to 4
                            // letters are handled, so longer keys never match. A spelling shorter
                            // than the key is compared whole. For example, "zs" matches spelling
                            // "zsf" because substring(0, 2) is "zs", but "zsf" does not match
                            // spelling "zs".
                            int lengthSize=keyEn.length();
                            switch (lengthSize){
                                case 1:
                                    // substring(0, 1) cannot fail here because the empty spelling
                                    // was excluded above.
                                    String orderSpell1 = spelling.substring(0, 1);
                                    if (orderSpell1.equals(keyEn)){
                                        customerList.add(customers.get(i));
                                        continue;
                                    }
                                    break;
                                case 2:
                                    String orderSpell2 = spelling.length() >= 2 ? spelling.substring(0, 2) : spelling;
                                    if (orderSpell2.equals(keyEn)){
                                        customerList.add(customers.get(i));
                                        continue;
                                    }
                                    break;
                                case 3:
                                    String orderSpell3 = spelling.length() >= 3 ? spelling.substring(0, 3) : spelling;
                                    if (orderSpell3.equals(keyEn)){
                                        customerList.add(customers.get(i));
                                        continue;
                                    }
                                    break;
                                case 4:
                                    String orderSpell4 = spelling.length() >= 4 ? spelling.substring(0, 4) : spelling;
                                    if (orderSpell4.equals(keyEn)){
                                        customerList.add(customers.get(i));
                                        continue;
                                    }
                                    break;
                            }
                        }

                    }

                }
            }

        }

        // Matches keep the order of the stored list.
        return customerList;

    }

    /**
     * 判断是否是中文
     * @param c
     * @return
     */
    private boolean isChinese(char c) {
        return c >= 0x4E00 && c <= 0x9FA5;// 根据字符编码判断
    }

}

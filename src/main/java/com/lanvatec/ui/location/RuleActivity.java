/*
 * Shows the attendance rules for the current user's shop, which are a work address and a list of
 * shifts. loadData fires the detail request, and its success handler fills in the address and only
 * then fires the shift-list request. That second handler builds a DaKaBanCiAdapter2 and attaches
 * it to the RecyclerView. Both results come back through onSuccess, keyed by the request id each
 * request was given. Both requests carry the shopId and personnelId of the user read in init, so
 * init must run before loadData, and failures are ignored, leaving the screen as laid out.
 */
package com.lanvatec.ui.location;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.SelectAttendanceSetDetailBean;
import com.lanvatec.bean.SelectWorkdTimeListBean;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.okhttp.OkEntityRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.ui.home.adapter.DaKaBanCiAdapter2;
import com.lanvatec.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class RuleActivity extends BaseActivity {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Read once in init, and both requests dereference it, so a null user would throw when
     * loadData runs.
     */
    private UserInfo userInfo;
    private DaKaBanCiAdapter2 daKaBanCiAdapter2;
    /**
     * Starts empty and is replaced, not appended to, when the shift-list response arrives.
     */
    private List<SelectWorkdTimeListBean> selectWorkdTimeListBeans = new ArrayList<>();

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar
                .with(this)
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
    public void init() {
        userInfo = AppDroid.getInstance().getUserInfo();
    }

    @Override
    public void loadData() {
        selectAttendanceSetDetail();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_rule_loacation;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @OnClick(R.id.linear_back)
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.linear_back:
                finish();
                break;
        }
    }

    @Override
    protected void onSuccess(int what, InfoResult t) {
        switch (what){
            // The shift list is requested here even when the detail bean is null, so the two calls
            // run one after the other rather than in parallel.
            case R.id.selectAttendanceSetDetail:
                SelectAttendanceSetDetailBean bean = (SelectAttendanceSetDetailBean) t.getT();
                if(bean!=null){
                    tvOne.setText(bean.getWorkAddress());
                }
                selectWorkdTimeList();
                break;
            case R.id.selectWorkdTimeList:
                // Unchecked cast: the list request was built with SelectWorkdTimeListBean.class,
                // and this case relies on the result being a list of that type.
                selectWorkdTimeListBeans = (List<SelectWorkdTimeListBean>) t.getT();
                // Each response creates a new adapter and layout manager instead of updating an
                // existing adapter.
                daKaBanCiAdapter2 = new DaKaBanCiAdapter2(this,selectWorkdTimeListBeans,R.layout.item_banci2);
                recyclerview.setLayoutManager(new LinearLayoutManager(this));
                recyclerview.setAdapter(daKaBanCiAdapter2);
                break;
        }
    }

    @Override
    protected void onFail(int what, InfoResult t) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void selectAttendanceSetDetail(){
        // The R.id value doubles as the request tag that onSuccess switches on, and every request
        // here passes setHeader(true).
        OkEntityRequest request = new OkEntityRequest(R.id.selectAttendanceSetDetail, Constants.selectAttendanceSetDetail,SelectAttendanceSetDetailBean.class);
        request.addParams("shopId",userInfo.getShopId());
        request.addParams("personnelId",userInfo.getPersonnelId());
        request.setHeader(true);
        requestOkhttpEntity(request);
    }

    private void selectWorkdTimeList(){
        // Uses the list request type and requestOkhttpEntityList so the response arrives as a
        // list, matching the cast in onSuccess.
        OkEntityListRequest request = new OkEntityListRequest(R.id.selectWorkdTimeList, Constants.selectWorkdTimeList,SelectWorkdTimeListBean.class);
        request.addParams("shopId",userInfo.getShopId());
        request.addParams("personnelId",userInfo.getPersonnelId());
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }
}

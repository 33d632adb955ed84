/*
 * Shows one customer's past body-condition questionnaire records and opens the detail screen for a
 * tapped entry. init reads the customer name and id from the launching intent, loadData asks the
 * server for the list, and onSuccess rebuilds the RecyclerView from the response. When a message
 * flagged delete_body_success arrives, the list is fetched again and operateDelete is set. Leaving
 * the screen by back key or back button then posts delete_body_success_flag before finishing.
 * userInfo must be set in init before selectCustomerQuestionnaireList runs, because every request
 * reads the shop and personnel ids from it.
 */
package com.lanvatec.ui.body;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.body.SelectCustomerQuestionnaireListBean;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.model.MsgBean;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.ui.body.adapter.BodyHistoryAdapter;
import com.lanvatec.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class HistoryBodyActivity extends BaseActivity implements OptListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private UserInfo userInfo;
    private String customerName;
    private String customerId;
    /**
     * Replaced wholesale by each list response, so the position passed to onOptClick indexes the
     * list the current adapter was built from. It starts empty so that no lookup hits null before
     * the first response.
     */
    private List<SelectCustomerQuestionnaireListBean> selectCustomerQuestionnaireListBeans=new ArrayList<>();
    /**
     * Set when a deletion message arrives and never cleared, so every later exit from this screen
     * posts delete_body_success_flag.
     */
    private boolean operateDelete=false;

    @Override
    protected void initImmersionBar(){
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)//解决状态栏和布局重叠问题
                .keyboardEnable(true)
                .navigationBarColor(R.color.statebar)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_body_history;
    }

    @Override
    public void init() {
        userInfo= AppDroid.getInstance().getUserInfo();
        customerName=getIntent().getStringExtra("customerName");
        customerId=getIntent().getStringExtra("customerId");
        // A missing name extra shows as "null" in the title, because Java string concatenation
        // turns null into that text.
        tvTitle.setText(customerName+"-身体情况历史记录");
    }



    @Override
    public void loadData() {
        selectCustomerQuestionnaireList();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here instead of passed on, so the deletion notice is posted
        // before the screen is finished. Other keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            if(operateDelete){
                MsgBean messageBean = new MsgBean();
                messageBean.setFlag(R.id.delete_body_success_flag);
                getEventBus().post(messageBean);
            }
            AppDroid.getInstance().finishActivity(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Same exit path as the back key: post the deletion notice if needed, then finish through
     * AppDroid.
     */
    @OnClick({R.id.linear_back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                if(operateDelete){
                    MsgBean messageBean = new MsgBean();
                    messageBean.setFlag(R.id.delete_body_success_flag);
                    getEventBus().post(messageBean);
                }
                AppDroid.getInstance().finishActivity(this);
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
    public void onOptClick(View v, Object o) {
        switch (v.getId()) {
            // o carries the adapter position as an Integer. The questionnaire id at that position
            // is sent on with the customer extras, so the detail screen can query and delete that
            // single record.
            case R.id.linear://点击item
                int position= (Integer) o;
                int customerQuestionnaireId=selectCustomerQuestionnaireListBeans.get(position).getCustomerQuestionnaireId();
                Intent intent=new Intent(this, HistoryBodyDetailsActivity.class);
                intent.putExtra("customerId",customerId);
                intent.putExtra("customerName",customerName);
                intent.putExtra("customerQuestionnaireId",customerQuestionnaireId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void handlerMeg(MsgBean messageBean) {
        super.handlerMeg(messageBean);
        // Only the flag posted after a successful delete matters here. Refetching makes the list
        // drop the removed record; for example, three records become two once the new response
        // arrives.
        if (messageBean.getFlag() == R.id.delete_body_success) {
            operateDelete=true;
            selectCustomerQuestionnaireList();
        }
    }

    @Override
    protected void onSuccess(int what, InfoResult baseInfoResult) {
        if (what == R.id.selectCustomerQuestionnaireList) {
            // The new list replaces the old one instead of being merged. The unchecked cast relies
            // on the request having been built for SelectCustomerQuestionnaireListBean.
            List<SelectCustomerQuestionnaireListBean> selectCustomerQuestionnaireListBeansNew=(List<SelectCustomerQuestionnaireListBean>)baseInfoResult.getT();
            selectCustomerQuestionnaireListBeans=selectCustomerQuestionnaireListBeansNew;
            if(selectCustomerQuestionnaireListBeans!=null){
                if(selectCustomerQuestionnaireListBeans.size()>0){
                    // Copies the customer name from the intent onto every bean before the list is
                    // handed to the adapter.
                    for(int i=0;i<selectCustomerQuestionnaireListBeans.size();i++){
                        selectCustomerQuestionnaireListBeans.get(i).setCustomerName(customerName);
                    }
                    // A fresh adapter and layout manager are built on each response. this is
                    // passed as the OptListener so that item taps reach onOptClick.
                    BodyHistoryAdapter bodyHistoryAdapter=new BodyHistoryAdapter(this,selectCustomerQuestionnaireListBeans,R.layout.item_body_history,this);
                    LinearLayoutManager manager = new LinearLayoutManager(this);
                    recyclerview.setLayoutManager(manager);
                    recyclerview.setAdapter(bodyHistoryAdapter);
                }else{
                    //清空已删除的记录
                    recyclerview.setAdapter(null);
                }
            }else{
                // A null list is handled like an empty one. Clearing the adapter removes rows that
                // were still shown from before a deletion.
                recyclerview.setAdapter(null);
            }
        }
    }

    @Override
    protected void onFail(int what, InfoResult baseInfoResult) {
        // A failure only shows the server's description, and the list already shown stays as it
        // was.
        if (what == R.id.selectCustomerQuestionnaireList) {
            showToast(baseInfoResult.getDesc());
        }
    }
    /**
     * Uses the fixed questionnaireId 4, the same value the detail screen sends. The
     * R.id.selectCustomerQuestionnaireList tag lets onSuccess and onFail tell this response apart.
     */
    private void selectCustomerQuestionnaireList() {
        OkEntityListRequest<SelectCustomerQuestionnaireListBean> selectCustomerQuestionnaireList = new OkEntityListRequest<>(R.id.selectCustomerQuestionnaireList, Constants.selectCustomerQuestionnaireList, SelectCustomerQuestionnaireListBean.class);
        selectCustomerQuestionnaireList.addParams("shopId", userInfo.getShopId());
        selectCustomerQuestionnaireList.addParams("questionnaireId", 4);
        selectCustomerQuestionnaireList.addParams("personnelId", userInfo.getPersonnelId());//当前操作用户的id
        selectCustomerQuestionnaireList.addParams("customerId", customerId);
        selectCustomerQuestionnaireList.setHeader(true);
        requestOkhttpEntityList(selectCustomerQuestionnaireList);
    }

}

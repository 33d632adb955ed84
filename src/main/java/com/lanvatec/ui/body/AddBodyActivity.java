/*
 * Shows a questionnaire for one customer so staff can fill it in and submit it. init reads the
 * customer id and the mode flag from the launching Intent. loadData then requests the question
 * list, and onSuccess gives that list to a BodyAddAdapterOne inside the RecyclerView. The same
 * list instance is sent as questionnaireContent when tv_add is tapped. After a successful save, an
 * event flagged submit_body_success is posted on the event bus and the screen closes.
 */
package com.lanvatec.ui.body;

import android.content.Intent;
import android.os.Bundle;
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
import com.lanvatec.bean.SelectQuestionnaireDetailBean;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.model.MsgBean;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.okhttp.OkSimpleRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.ui.body.adapter.BodyAddAdapterOne;
import com.lanvatec.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加/编辑身体情况表
 */
public class AddBodyActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    /**
     * Logged-in user taken from AppDroid in init. Both request methods read its shop and personnel
     * ids, so they rely on init having filled it first.
     */
    private UserInfo userInfo;
    private String customerId;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Starts as an empty list, so the submit check has a list to test before the load returns.
     * onSuccess later replaces it with the server result, which may be null.
     */
    private List<SelectQuestionnaireDetailBean> selectQuestionnaireDetailBeans = new ArrayList<>();
    /**
     * Mode flag from the Intent. 1, which is also the default when the extra is absent, means add;
     * any other value means edit. Here it only chooses the title.
     */
    private int from = 1;
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)//解决状态栏和布局重叠问题
                .keyboardEnable(true)//解决软键盘与底部输入框冲突问题
                .navigationBarColor(R.color.statebar)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)//导航如果是浅色 图标色设置为深色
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
    public void init() {
        userInfo= AppDroid.getInstance().getUserInfo();
        Intent intent=getIntent();
        customerId=intent.getStringExtra("customerId");
        from=intent.getIntExtra("from",1);
        if(from==1){
            tvTitle.setText("添加身体情况表");
        }else{
            tvTitle.setText("编辑身体情况表");
        }
    }

    @Override
    public void loadData() {
        selectQuestionnaireDetail();
    }

    @OnClick({R.id.linear_back, R.id.tv_add})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.tv_add:
                // Submitting is blocked until a non-empty question list has loaded. A null, empty
                // or failed load leaves this false and shows a toast instead.
                if(selectQuestionnaireDetailBeans!=null&&selectQuestionnaireDetailBeans.size()>0){
                    saveCustomerQuestionnaire();
                }else{
                    showToast("无内容提交");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSuccess(int what, InfoResult t) {
        switch (what){
            case R.id.selectQuestionnaireDetail:
                // Replaces the list field outright. The adapter built below and
                // saveCustomerQuestionnaire both use this same instance.
                selectQuestionnaireDetailBeans=(List<SelectQuestionnaireDetailBean>)t.getT();
                // On a null or empty result no adapter is set, so the RecyclerView stays blank.
                if(selectQuestionnaireDetailBeans!=null&&selectQuestionnaireDetailBeans.size()>0){
                    BodyAddAdapterOne bodyAdapterOne =new BodyAddAdapterOne(AddBodyActivity.this,
                            selectQuestionnaireDetailBeans,R.layout.item_add_body_one);
                    LinearLayoutManager linearLayoutManager=new LinearLayoutManager(AddBodyActivity.this);
                    recyclerview.setLayoutManager(linearLayoutManager);
                    recyclerview.setAdapter(bodyAdapterOne);
                }
                break;
            case R.id.saveCustomerQuestionnaires:
                // The progress shown by saveCustomerQuestionnaire is hidden on both success and
                // failure.
                hideProgress();
                MsgBean msgBean=new MsgBean();
                // BodyActivity reloads its saved questionnaire when it receives this flag through
                // handlerMeg.
                msgBean.setFlag(R.id.submit_body_success);
                getEventBus().post(msgBean);
                AppDroid.getInstance().finishActivity(this);
                break;
        }
    }

    @Override
    protected void onFail(int what, InfoResult t) {
        switch (what){
            case R.id.selectQuestionnaireDetail:
                // A failed load only shows the server message. The list keeps its previous
                // contents, so tv_add still reports nothing to submit if it was never filled.
                showToast(t.getDesc());
                break;
            case R.id.saveCustomerQuestionnaires:
                showToast(t.getDesc());
                hideProgress();
                break;
        }
    }

    /**
     * Requests the question list, parsed as a list of SelectQuestionnaireDetailBean. The reply
     * comes back through onSuccess or onFail, keyed by R.id.selectQuestionnaireDetail.
     */
    private void selectQuestionnaireDetail() {
        OkEntityListRequest okEntityListRequest = new OkEntityListRequest(R.id.selectQuestionnaireDetail,
                Constants.selectQuestionnaireDetail,  SelectQuestionnaireDetailBean.class);
                okEntityListRequest.addParams("shopId", userInfo.getShopId());
                // The same questionnaire id is sent on save and by BodyActivity's read, so the
                // three calls refer to one questionnaire.
                okEntityListRequest.addParams("questionnaireId",4);//问卷id
                okEntityListRequest.addParams("personnelId", userInfo.getPersonnelId());
                okEntityListRequest.addParams("customerId",customerId);//客户id
                okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);

    }
    /**
     * Sends the whole bean list as questionnaireContent, with the same shop, personnel, customer
     * and questionnaire ids used for the load. The reply is routed by
     * R.id.saveCustomerQuestionnaires.
     */
    private void saveCustomerQuestionnaire() {
        showProgress("正在提交...");
        OkSimpleRequest okSimpleRequest = new OkSimpleRequest(R.id.saveCustomerQuestionnaires,
                Constants.saveCustomerQuestionnaires);
        okSimpleRequest.addParams("shopId", userInfo.getShopId());
        okSimpleRequest.addParams("questionnaireContent",selectQuestionnaireDetailBeans);
        okSimpleRequest.addParams("personnelId", userInfo.getPersonnelId());
        okSimpleRequest.addParams("customerId",customerId);//客户id
        okSimpleRequest.addParams("questionnaireId",4);//问卷id
        okSimpleRequest.setHeader(true);
        requestOkhttpSimple(okSimpleRequest);
    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_body;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }
}

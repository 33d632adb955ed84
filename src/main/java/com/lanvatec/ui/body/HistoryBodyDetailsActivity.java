/*
 * Shows one saved body-condition questionnaire for a customer and lets staff delete it. The
 * customer and record ids come from the intent built by the history list, and loadData fetches the
 * record. onSuccess switches between the empty panel and the data panel, then putData fills in the
 * time and the answer list. A successful delete posts a delete_body_success message so the history
 * list reloads, then closes this screen. Each request carries its own R.id tag so that the shared
 * onSuccess and onFail callbacks can route its response.
 */
package com.lanvatec.ui.body;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.lanvatec.bean.body.BodyJsonArrayBean;
import com.lanvatec.bean.body.SelectCustomerQuestionnaireDetailBean;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.model.MsgBean;
import com.lanvatec.frame.okhttp.OkEntityRequest;
import com.lanvatec.frame.okhttp.OkSimpleRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.ui.body.adapter.BodyAdapterOne;
import com.lanvatec.utils.Constants;

import java.util.List;

public class HistoryBodyDetailsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.linear_empty)
    LinearLayout linearEmpty;
    @BindView(R.id.linear_data)
    LinearLayout linearData;
    private UserInfo userInfo;
    private String customerId;
    private String customerName;
    /**
     * Defaults to 0 when the extra is absent, and 0 is then sent unchanged to both the detail
     * request and the delete request.
     */
    private int customerQuestionnaireId;
    /**
     * Kept after a successful load, and set back to null when the server returns no detail.
     */
    private SelectCustomerQuestionnaireDetailBean selectCustomerQuestionnaireDetailBean;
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
        return R.layout.activity_body_his_details;
    }

    @Override
    public void init() {
        userInfo= AppDroid.getInstance().getUserInfo();
        customerId=getIntent().getStringExtra("customerId");
        customerName=getIntent().getStringExtra("customerName");
        customerQuestionnaireId=getIntent().getIntExtra("customerQuestionnaireId",0);
    }




    @Override
    public void loadData() {
        selectCustomerQuestionnaireDetail();
    }

    @OnClick({R.id.linear_back, R.id.tv_delete})
    public void OnClick(View v) {
        switch (v.getId()) {
            // A plain back press only finishes. Deletion is reported from onSuccess instead, so
            // leaving without deleting posts nothing.
            case R.id.linear_back:
                finish();
                break;
            case R.id.tv_delete:
                // There is no confirmation step: one tap sends the delete request at once.
                deleteCustomerQuestionnaire();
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
    protected void onSuccess(int what, InfoResult baseInfoResult) {
        // The progress shown by deleteCustomerQuestionnaire is hidden first. The message is posted
        // before finishing, so the list screen learns of the deletion and refetches while this
        // screen closes.
        if (what == R.id.deleteCustomerQuestionnaires) {
            hideProgress();
            MsgBean messageBean = new MsgBean();
            messageBean.setFlag(R.id.delete_body_success);
            getEventBus().post(messageBean);
            AppDroid.getInstance().finishActivity(this);
        }else if (what == R.id.selectCustomerQuestionnaireDetail) {
            // A null result means no record came back, so the empty panel is shown in place of the
            // data panel.
            selectCustomerQuestionnaireDetailBean=(SelectCustomerQuestionnaireDetailBean)baseInfoResult.getT();
            if(selectCustomerQuestionnaireDetailBean!=null){
                linearEmpty.setVisibility(View.GONE);
                linearData.setVisibility(View.VISIBLE);
                putData(selectCustomerQuestionnaireDetailBean);
            }else{
                linearEmpty.setVisibility(View.VISIBLE);
                linearData.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onFail(int what, InfoResult baseInfoResult) {
        // A failed delete keeps the screen open with the record still shown and displays the
        // server's description.
        if (what == R.id.deleteCustomerQuestionnaires) {
            showToast(baseInfoResult.getDesc());
            hideProgress();
        }else if (what == R.id.selectCustomerQuestionnaireDetail) {
            linearEmpty.setVisibility(View.VISIBLE);
            linearData.setVisibility(View.GONE);
        }
    }



    private void putData(SelectCustomerQuestionnaireDetailBean selectCustomerQuestionnaireDetailBean) {
        String createDate= selectCustomerQuestionnaireDetailBean.getCreateDate();
        // An empty or null date clears the text instead of leaving an earlier value in place.
        if(!TextUtils.isEmpty(createDate)){
            tvTime.setText(createDate);
        }else{
            tvTime.setText("");
        }
        List<BodyJsonArrayBean> jsonArrayList= selectCustomerQuestionnaireDetailBean.getJsonArray();
        // Null and empty answer lists both hide only the RecyclerView, while the rest of the data
        // panel, such as the time, stays visible.
        if(jsonArrayList!=null){
            if(jsonArrayList.size()>0){
                recyclerview.setVisibility(View.VISIBLE);
                // Each load builds a new adapter and layout manager over the returned list.
                BodyAdapterOne bodyAdapterOne=new BodyAdapterOne(this,jsonArrayList,R.layout.item_body_one);
                LinearLayoutManager manager = new LinearLayoutManager(this);
                recyclerview.setLayoutManager(manager);
                recyclerview.setAdapter(bodyAdapterOne);
            }else{
                recyclerview.setVisibility(View.GONE);
            }
        }else{
            recyclerview.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the same fixed questionnaireId 4 as the history list, together with the record id from
     * the intent. The shop and personnel ids come from userInfo, so init must have run first.
     */
    private void selectCustomerQuestionnaireDetail() {
        OkEntityRequest<SelectCustomerQuestionnaireDetailBean> selectCustomerQuestionnaireDetail = new OkEntityRequest<>(R.id.selectCustomerQuestionnaireDetail, Constants.selectCustomerQuestionnaireDetail, SelectCustomerQuestionnaireDetailBean.class);
        selectCustomerQuestionnaireDetail.addParams("shopId", userInfo.getShopId());
        selectCustomerQuestionnaireDetail.addParams("questionnaireId", 4);
        selectCustomerQuestionnaireDetail.addParams("customerQuestionnaireId", customerQuestionnaireId);
        selectCustomerQuestionnaireDetail.addParams("personnelId", userInfo.getPersonnelId());//当前操作用户的id
        selectCustomerQuestionnaireDetail.addParams("customerId", customerId);
        selectCustomerQuestionnaireDetail.setHeader(true);
        requestOkhttpEntity(selectCustomerQuestionnaireDetail);
    }

    /**
     * The progress dialog opened here is closed in both onSuccess and onFail for this tag, so
     * every response ends it. Only the record id is sent with the request.
     */
    private void deleteCustomerQuestionnaire() {
        showProgress("正在删除...");
        OkSimpleRequest deleteCustomerQuestionnaires = new OkSimpleRequest(R.id.deleteCustomerQuestionnaires, Constants.deleteCustomerQuestionnaires);
        deleteCustomerQuestionnaires.addParams("customerQuestionnaireId", customerQuestionnaireId);
        deleteCustomerQuestionnaires.setHeader(true);
        requestOkhttpSimple(deleteCustomerQuestionnaires);
    }
}

/*
 * Shows one customer's saved questionnaire and leads to adding, editing, deleting and viewing its
 * history. init reads customerId and customerName from the Intent. loadData requests the saved
 * record, and onSuccess either fills the date and answer list through putData or shows the empty
 * panel. The add and edit buttons both open AddBodyActivity, with from set to 1 or 2. The record
 * is fetched again after a delete succeeds here, and whenever handlerMeg receives
 * submit_body_success or delete_body_success_flag.
 */
package com.lanvatec.ui.body;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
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

/**
 * 身体情况表
 */
public class BodyActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.linear_history)
    LinearLayout linearHistory;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.linear_empty)
    LinearLayout linearEmpty;
    @BindView(R.id.linear_data)
    LinearLayout linearData;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    private UserInfo userInfo;
    private String customerId;
    /**
     * Only forwarded to HistoryBodyActivity; nothing on this screen displays it.
     */
    private String customerName;
    /**
     * Last record loaded; null means the customer has none. onFail leaves it untouched. Edit and
     * delete both require it to be non-null, and delete reads its customerQuestionnaireId.
     */
    private SelectCustomerQuestionnaireDetailBean selectCustomerQuestionnaireDetailBean;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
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
        userInfo=AppDroid.getInstance().getUserInfo();
        Intent intent=getIntent();
        customerId=intent.getStringExtra("customerId");
        customerName=intent.getStringExtra("customerName");
    }

    @Override
    public void loadData() {
        selectCustomerQuestionnaireDetail();
    }

    @OnClick({R.id.linear_back, R.id.linear_history, R.id.tv_add, R.id.tv_delete,R.id.tv_edit})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_history:
                Intent intent=new Intent(this,HistoryBodyActivity.class);
                intent.putExtra("customerId",customerId);
                intent.putExtra("customerName",customerName);
                startActivity(intent);
                break;
            case R.id.tv_add:
                Intent intent1=new Intent(this,AddBodyActivity.class);
                intent1.putExtra("customerId",customerId);
                // from=1 makes AddBodyActivity show its add title.
                intent1.putExtra("from",1);
                startActivity(intent1);
                break;
            case R.id.tv_delete:
                // Deletion asks for confirmation first. Only the positive button acts, and it does
                // nothing when no record is loaded, so deleteCustomerQuestionnaire never runs with
                // a null bean.
                new MaterialDialog.Builder(this)
                        .title("确认注销")
                        .content("注销后所有数据将被抹除且不可恢复，请谨慎操作，是否确定？")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                if(selectCustomerQuestionnaireDetailBean!=null){
                                    deleteCustomerQuestionnaire();
                                }
                            }
                        }).positiveText("确定").positiveColor(getResources().getColor(R.color.colorAccent))
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                            }
                        }).negativeText("取消").negativeColor(getResources().getColor(R.color.colorAccent)).show();
                break;
            case R.id.tv_edit:
                // Editing needs a loaded record; without one a toast asks the user to add one
                // first. from=2 gives AddBodyActivity its edit title.
                if(selectCustomerQuestionnaireDetailBean!=null){
                    Intent intent3=new Intent(this,AddBodyActivity.class);
                    intent3.putExtra("customerId",customerId);
                    intent3.putExtra("from",2);
                    startActivity(intent3);
                }else{
                    showToast("内容为空,请先添加身体情况");
                }

                break;
            default:
                break;
        }
    }
    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        // Both flags lead to the same reload. AddBodyActivity posts submit_body_success after a
        // save.
        if(msgBean.getFlag()== R.id.submit_body_success){
            selectCustomerQuestionnaireDetail();
        }else if(msgBean.getFlag()==R.id.delete_body_success_flag){
            selectCustomerQuestionnaireDetail();
        }
    }

    @Override
    protected void onSuccess(int what, InfoResult t) {
        switch (what){
            case R.id.selectCustomerQuestionnaireDetail:
                // The cast result may be null, which is how a customer without a record shows up:
                // the empty panel becomes visible and the data panel is hidden.
                selectCustomerQuestionnaireDetailBean=(SelectCustomerQuestionnaireDetailBean)t.getT();
                if(selectCustomerQuestionnaireDetailBean!=null){
                    linearEmpty.setVisibility(View.GONE);
                    linearData.setVisibility(View.VISIBLE);
                    putData(selectCustomerQuestionnaireDetailBean);
                }else{
                    linearEmpty.setVisibility(View.VISIBLE);
                    linearData.setVisibility(View.GONE);
                }
                break;
            case R.id.deleteCustomerQuestionnaires:
                // After a deletion the record is fetched again rather than cleared locally, so the
                // panels follow whatever the server now returns.
                hideProgress();
                selectCustomerQuestionnaireDetail();
                break;
        }
    }

    @Override
    protected void onFail(int what, InfoResult t) {
        switch (what){
            case R.id.selectCustomerQuestionnaireDetail:
                // A failed load shows the empty panel without a toast, while the bean field keeps
                // any earlier value.
                linearEmpty.setVisibility(View.VISIBLE);
                linearData.setVisibility(View.GONE);
                break;
            case R.id.deleteCustomerQuestionnaires:
                showToast(t.getDesc());
                hideProgress();
                break;
        }
    }


    /**
     * Fills the data panel from one record. The creation date is shown, or blank when null or
     * empty. The answer list goes into a new BodyAdapterOne on each call. A null or empty list
     * hides the RecyclerView but leaves the date visible.
     */
    private void putData(SelectCustomerQuestionnaireDetailBean selectCustomerQuestionnaireDetailBean) {
        //创建日期
        String string =selectCustomerQuestionnaireDetailBean.getCreateDate();
        if(!TextUtils.isEmpty(string)){
            tvTime.setText(string);
        }else{
            tvTime.setText("");
        }
        //问卷内容
        List<BodyJsonArrayBean> jsonArrayBeans=selectCustomerQuestionnaireDetailBean.getJsonArray();
        if(jsonArrayBeans!=null&&jsonArrayBeans.size()>0){
            recyclerview.setVisibility(View.VISIBLE);
            BodyAdapterOne bodyAdapterOne =new BodyAdapterOne(BodyActivity.this,jsonArrayBeans,R.layout.item_body_one);
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(BodyActivity.this);
            recyclerview.setLayoutManager(linearLayoutManager);
            recyclerview.setAdapter(bodyAdapterOne);
        }else{
            recyclerview.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the customer's single saved record for the same questionnaire id that AddBodyActivity
     * uses. The reply is keyed by R.id.selectCustomerQuestionnaireDetail.
     */
    private void selectCustomerQuestionnaireDetail() {
        OkEntityRequest okEntityRequest = new OkEntityRequest(R.id.selectCustomerQuestionnaireDetail,
                Constants.selectCustomerQuestionnaireDetail,  SelectCustomerQuestionnaireDetailBean.class);
                okEntityRequest.addParams("shopId", userInfo.getShopId());
                okEntityRequest.addParams("questionnaireId",4);//问卷id
                okEntityRequest.addParams("personnelId", userInfo.getPersonnelId());
                okEntityRequest.addParams("customerId",customerId);//客户id
                okEntityRequest.setHeader(true);
        requestOkhttpEntity(okEntityRequest);

    }
    /**
     * Sends only the record's customerQuestionnaireId; the caller has already checked that the
     * bean is non-null. The progress shown here is hidden in both onSuccess and onFail.
     */
    private void deleteCustomerQuestionnaire() {
        showProgress("正在删除...");
        OkSimpleRequest okSimpleRequest = new OkSimpleRequest(R.id.deleteCustomerQuestionnaires,
                Constants.deleteCustomerQuestionnaires);
        okSimpleRequest.addParams("customerQuestionnaireId", selectCustomerQuestionnaireDetailBean.getCustomerQuestionnaireId());
        okSimpleRequest.setHeader(true);
        requestOkhttpSimple(okSimpleRequest);
    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_body;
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

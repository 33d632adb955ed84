/*
 * Shows a customer questionnaire read-only. It fetches the question tree for the
 * customerQuestionnaireId passed in the Intent and hands it to FanKuaiDetailsAdapter. It uses the
 * same detail endpoint and request tag as the editing screen, but keeps no answer state and sends
 * nothing back. The adapter receives this activity as its click listener and data-state listener,
 * and both callbacks here have empty bodies.
 */
package com.lanvatec.ui.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvatec.R;
import com.lanvatec.bean.customer.CustomerQuestionnaireDetail;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.ui.customer.adapter.FanKuaiDetailsAdapter;
import com.lanvatec.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class FanKuaiDetailsActivity extends BaseActivity implements OptListener ,DataStateListener{
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_edit)
    LinearLayout linearEdit;//编辑按钮
    @BindView(R.id.linear_share)
    LinearLayout linearShare;//分享按钮

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Replaced by the fetched list on success. The empty initial list is never shown, because no
     * adapter is attached until then.
     */
    private List<CustomerQuestionnaireDetail> customerQuestionnaireDetailList = new ArrayList<>();

    /**
     * Null if the extra is missing; it is sent unchanged as the request parameter.
     */
    private String customerQuestionnaireId;
    private FanKuaiDetailsAdapter editFeedBackdapter;
    private LinearLayoutManager linearLayoutManager;



    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.toolbar)
                .keyboardEnable(true).keyboardEnable(true).init();

        ImmersionBar.with(this).statusBarColor(R.color.white);
        ImmersionBar.with(this).autoDarkModeEnable(true).init();
        ImmersionBar.with(this).navigationBarColor(R.color.white).init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_fankuai_details;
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
    public void init() {
        customerQuestionnaireId = getIntent().getStringExtra("customerQuestionnaireId");
        // Created here and attached on each successful load.
        linearLayoutManager = new LinearLayoutManager(this);
    }

    @Override
    public void loadData() {
        customerQuestionnaireDetail();
    }


    @OnClick({R.id.linear_back, R.id.linear_edit, R.id.linear_share})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_edit: {
                break;
            }
            case R.id.linear_share: {//分享
                break;
            }
            case R.id.linear_back: {

                // Closes straight away with no confirmation, unlike the editing screen.
                finish();

                break;
            }


        }
    }

    @Override
    public void onOptClick(View view, Object object) {

    }


    @Override
    protected void onSuccess(int msgId, InfoResult result) {
        switch (msgId) {
            case R.id.customerQuestionnaireDetail:
                // The list request was typed with CustomerQuestionnaireDetail.class, so getT is
                // that list. Each success builds a fresh adapter over it.
                List<CustomerQuestionnaireDetail> customerQuestionnaireDetails = (List<CustomerQuestionnaireDetail>) result.getT();
                customerQuestionnaireDetailList = customerQuestionnaireDetails;
                editFeedBackdapter = new FanKuaiDetailsAdapter(this, customerQuestionnaireDetailList, this, this);
                recycler.setLayoutManager(linearLayoutManager);
                recycler.setAdapter(editFeedBackdapter);
                break;

        }
    }

    @Override
    protected void onFail(int msgId, InfoResult result) {
        switch (msgId) {
            case R.id.customerQuestionnaireDetail:
                // A failed load shows the server's message and leaves the list without an adapter.
                showToast(result.getDesc());
                break;


        }
    }

    @Override
    public void onDataState(int flag) {

    }


    private void customerQuestionnaireDetail() {
        // Tagged R.id.customerQuestionnaireDetail, the id that onSuccess and onFail switch on.
        OkEntityListRequest<CustomerQuestionnaireDetail> okEntityListRequest = new OkEntityListRequest<>(R.id.customerQuestionnaireDetail, Constants.customerQuestionnaireDetail, CustomerQuestionnaireDetail.class);
        okEntityListRequest.addParams("customerQuestionnaireId", customerQuestionnaireId);

        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);
    }





}

/*
 * Adds a no-deal reason for the customer named in the launching intent. init reads the customerId
 * and customerName extras and the logged-in user. The add button checks that text was entered and
 * then sends an addNoPayRecrod request with the user's personnel and shop ids. On success it posts
 * a MsgBean flagged 403 on the event bus and closes; on failure it stays open and shows the server
 * message.
 */
package com.lanvatec.ui.customer;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.model.MsgBean;
import com.lanvatec.frame.okhttp.OkSimpleRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.EventConstants;

/**
 * 添加未成交原因
 */

public class MeiYouChengJiaoYuanYinActivity extends BaseActivity {
    @BindView(R.id.linear_back)
    LinearLayout linearBack;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.linear_select_time)
    LinearLayout linearSelectTime;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * 客户id
     */
    private String customerId;
    private String customerName;
    /**
     * Cached in init; supplies the personnel and shop ids for the add request.
     */
    private UserInfo userInfo;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).
                titleBar(R.id.toolbar).
                keyboardEnable(true).
                navigationBarColor(R.color.statebar).
                statusBarColor(R.color.white).
                navigationBarDarkIcon(true).autoDarkModeEnable(true).
                fitsSystemWindows(true).init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_meiyou_chengjiao;
    }

    @Override
    public void init() {

        userInfo = AppDroid.getInstance().getUserInfo();
        // Both extras are read with getStringExtra, so they are null when the caller leaves them
        // out.
        customerId = getIntent().getStringExtra("customerId");
        customerName = getIntent().getStringExtra("customerName");
        tvCustomer.setText(customerName);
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
    public void loadData() {

    }

    /**
     * One ButterKnife handler serves the back, time and add views and tells them apart by view id.
     */
    @OnClick({R.id.linear_back, R.id.linear_select_time, R.id.linear_add})
    public void OnClick(View v) {
        switch (v.getId()) {

            case R.id.linear_back:

                finish();
                break;

            case R.id.linear_select_time:


                break;

            case R.id.linear_add:


                // Empty input is rejected before any progress is shown, so no request is sent.
                if (TextUtils.isEmpty(et.getText().toString())) {
                    showToast("请添加未成交原因");
                    return;
                }
                // Progress is shown before the request starts, and both the success and failure
                // branches hide it.
                showDialog("正在提交...");
                OkSimpleRequest request = new OkSimpleRequest(R.id.addNoPayRecrod, Constants.addNoPayRecrod);

                request.addParams("personnelId", userInfo.getPersonnelId());
                request.addParams("shopId", userInfo.getShopId());
                request.addParams("customerId", customerId);
                request.addParams("remark", et.getText().toString());

                request.setHeader(true);
                requestOkhttpSimple(request);

                break;
            default:
                break;
        }
    }

    @Override
    protected void onSuccess(int what, InfoResult t) {
        switch (what) {
            case R.id.addNoPayRecrod:
                hideProgress();

                // The event is posted before finish(), so any subscriber watching for flag 403
                // learns that a record was added while this screen is still closing.
                MsgBean msgBean=new MsgBean();
                msgBean.setFlag(EventConstants.add_addNoPayRecrod);
                getEventBus().post(msgBean);

                finish();

                break;
        }

    }

    @Override
    protected void onFail(int what, InfoResult t) {
        switch (what) {
            case R.id.addNoPayRecrod:
                // On failure the screen stays open with the typed text kept, so the user can try
                // again.
                showToast(t.getDesc());
                hideProgress();
                break;
        }

    }

}

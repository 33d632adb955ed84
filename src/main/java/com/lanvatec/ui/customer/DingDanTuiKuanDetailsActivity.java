/*
 * Shows the details of one order. It reads the order id from the launching Intent and the shop id
 * from the signed-in user, requests the order detail from the server, and fills three text fields
 * and a list of commodities from the reply. The request is tagged with R.id.selectOrderDetail, and
 * onSuccess uses that same id to route the parsed XiaoFeiRecordItem into setData. init must run
 * before loadData, because the request sends the values that init stores.
 */
package com.lanvatec.ui.customer;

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
import com.lanvatec.bean.OrderCommodityListBean;
import com.lanvatec.bean.customer.XiaoFeiRecordItem;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.okhttp.OkEntityRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.ui.customer.adapter.TuiKuanDetailsAdapter;
import com.lanvatec.utils.Constants;

import java.util.List;

public class DingDanTuiKuanDetailsActivity extends BaseActivity {




    @BindView(R.id.linear_back)
    LinearLayout linearBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Order id from the "orderId" Intent extra. It is 0 when the extra is missing and is sent to
     * the server as is.
     */
    private int orderId;


    @BindView(R.id.tv1)
    TextView tv1;

    @BindView(R.id.tv2)
    TextView tv2;

    @BindView(R.id.tv3)
    TextView tv3;

    /**
     * Shop of the logged-in user, sent with every detail request alongside orderId.
     */
    private String shopId;

    private XiaoFeiRecordItem xiaoFeiRecordItem;


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Lays the toolbar under the status bar, keeps the layout clear of the soft keyboard, and
        // uses a white status bar with dark navigation icons.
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
    public void init() {
        orderId = getIntent().getIntExtra("orderId", 0);

        // Read once here; later detail requests reuse this stored value.
        shopId = AppDroid.getInstance().getUserInfo().getShopId();
    }


    @Override
    public void loadData() {
        selectOrderDetail();
    }



    @OnClick({R.id.linear_back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                // Closes through the app-wide AppDroid instance rather than calling finish()
                // directly.
                AppDroid.getInstance().finishActivity(this);
                break;


        }
    }

    @Override
    protected void onSuccess(int msgId, InfoResult result) {
        switch (msgId) {

            case R.id.selectOrderDetail:
                // selectOrderDetail passed XiaoFeiRecordItem.class, so the parsed body has that
                // type. A null body leaves the screen unfilled.
                XiaoFeiRecordItem xiaoFeiRecordItem = (XiaoFeiRecordItem) result.getT();
                if (xiaoFeiRecordItem != null) {
                    setData(xiaoFeiRecordItem);
                }
                break;

        }
    }

    @Override
    protected void onFail(int msgId, InfoResult result) {



    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }


    private void setData(XiaoFeiRecordItem xiaoFeiRecordItem) {

        if (xiaoFeiRecordItem != null) {
            // The total price is shown with the yuan unit appended, so 12.5 becomes "12.5元".
            tv1.setText(xiaoFeiRecordItem.getTotalPrice() + "元");
            tv2.setText("" + xiaoFeiRecordItem.getOrderTypeLabel());
            tv3.setText("" + xiaoFeiRecordItem.getExpenseDate());

            List<OrderCommodityListBean> list = xiaoFeiRecordItem.getOrderCommodityList();
            // The layout manager and adapter are attached only when the order has at least one
            // commodity. A null or empty list leaves the RecyclerView without an adapter.
            if (list != null && list.size() > 0) {
                TuiKuanDetailsAdapter shaiXuanAdapter = new TuiKuanDetailsAdapter(this, list, R.layout.item_tuikuan_details);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                recycler.setLayoutManager(linearLayoutManager);
                recycler.setAdapter(shaiXuanAdapter);
            }
        }
    }


    private void selectOrderDetail() {
        // onSuccess switches on the R.id.selectOrderDetail tag, and XiaoFeiRecordItem.class tells
        // the request how to parse the body.
        OkEntityRequest<XiaoFeiRecordItem> okEntityRequest = new OkEntityRequest<>(R.id.selectOrderDetail, Constants.selectOrderDetail, XiaoFeiRecordItem.class);
        okEntityRequest.addParams("orderId", orderId);
        okEntityRequest.addParams("shopId", shopId);
        okEntityRequest.setHeader(true);
        requestOkhttpEntity(okEntityRequest);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_dingdan_tuikuan_details;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Turns off the base activity's swipe-to-close gesture for this screen.
        return false;
    }
}

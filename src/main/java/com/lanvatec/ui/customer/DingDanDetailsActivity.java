/*
 * Shows the details of one order. init reads the order id from the intent and the shop id from the
 * logged-in user, and loadData then requests the order detail. onSuccess passes a non-null result
 * to setDatas, which fills the text views. setDatas also attaches the goods list adapter, but only
 * when the order has goods. Tapping an item's refund button opens DingDanTuiKuanDetailsActivity
 * for that item's order id.
 */
package com.lanvatec.ui.customer;

import android.content.Intent;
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
import com.lanvatec.bean.OrderPaymentModeListBean;
import com.lanvatec.bean.customer.XiaoFeiRecordItem;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.okhttp.OkEntityRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.ui.customer.adapter.DingDanDetailsAdapter;
import com.lanvatec.utils.Constants;

import java.util.List;

public class DingDanDetailsActivity extends BaseActivity implements OptListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.tv_six)
    TextView tvSix;
    @BindView(R.id.tv_seven)
    TextView tvSeven;
    @BindView(R.id.tv_eight)
    TextView tvEight;
    @BindView(R.id.recycler)
    RecyclerView recycler;



    /**
     * Defaults to 0 when the intent has no orderId extra.
     */
    private int orderId;
    private String shopId;
    /**
     * Created in setDatas only when the order has at least one item, so it stays null for an order
     * without goods.
     */
    private DingDanDetailsAdapter dingDanDetailsAdapter;

    private XiaoFeiRecordItem xiaoFeiRecordItem;
    private List<OrderPaymentModeListBean> orderPaymentModeList;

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
        return R.layout.activity_dingdan_details;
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
        orderId = getIntent().getIntExtra("orderId", 0);
        shopId = AppDroid.getInstance().getUserInfo().getShopId() ;
    }

    @Override
    public void loadData() {
        // A single entity request, parsed as XiaoFeiRecordItem and answered in onSuccess under the
        // selectOrderDetail id.
        OkEntityRequest<XiaoFeiRecordItem> request = new OkEntityRequest<>(R.id.selectOrderDetail, Constants.selectOrderDetail, XiaoFeiRecordItem.class);
        request.addParams("orderId", orderId);
        request.addParams("shopId", shopId);
        request.setHeader(true);
        requestOkhttpEntity(request);

    }

    @OnClick({R.id.linear_back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back://返回键
                AppDroid.getInstance().finishActivity(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSuccess(int what, InfoResult response) {
        switch (what) {
            case R.id.selectOrderDetail:
                xiaoFeiRecordItem = (XiaoFeiRecordItem) response.getT();
                // A null result leaves every view unchanged.
                if (xiaoFeiRecordItem != null) {
                    setDatas(xiaoFeiRecordItem);
                }
                break;

        }
    }

    /**
     * A failed detail request is ignored, so the views keep their layout defaults.
     */
    @Override
    protected void onFail(int what, InfoResult response) {

    }

    @Override
    public void onOptClick(View v, Object obj) {
        int id = v.getId();
        // Only the item's refund button is handled. obj is the row position, and the order id sent
        // comes from that row's item.
        if (id == R.id.tv_right3) {
            int position = (int) obj;
            int orderId = ((OrderCommodityListBean) dingDanDetailsAdapter.getDataSource().get(position)).getOrderId();
            Intent intent = new Intent(this, DingDanTuiKuanDetailsActivity.class);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        }
    }

    private void setDatas(XiaoFeiRecordItem xiaoFeiRecord) {

        // The first three price views all show the order total.
        tvOne.setText("¥" + xiaoFeiRecord.getTotalPrice());
        tvTwo.setText("¥" + xiaoFeiRecord.getTotalPrice());
        tvThree.setText("¥" + xiaoFeiRecord.getTotalPrice());
        tvFour.setText(xiaoFeiRecord.getOrderId()+"");
        tvSix.setText(xiaoFeiRecord.getExpenseDate());

        orderPaymentModeList = xiaoFeiRecord.getOrderPaymentModeList();
        // Payment modes are joined as bracketed mode-plus-price entries, each followed by a space.
        // For example, modes A at 10 and B at 5 give 【A10】 【B5】 with a trailing space. With no
        // modes, the view keeps its default text.
        if (orderPaymentModeList != null && orderPaymentModeList.size() > 0) {
            StringBuffer sbb = new StringBuffer();
            for (int i = 0; i < orderPaymentModeList.size(); i++) {
                sbb.append("【");
                sbb.append(orderPaymentModeList.get(i).getPaymentMode() + orderPaymentModeList.get(i).getPrice());
                sbb.append("】");
                sbb.append(" ");
            }
            tvEight.setText(sbb.toString());
        }

        // A null remark, the literal text null, a single space or the empty string all count as no
        // remark and show the placeholder.
        if (xiaoFeiRecord.getRemark()!=null&&!xiaoFeiRecord.getRemark().equals("null")&&!xiaoFeiRecord.getRemark().equals(" ")&&!xiaoFeiRecord.getRemark().equals("")) {
            tvFive.setText(xiaoFeiRecord.getRemark());
        }else {
            tvFive.setText("暂无备注");
        }



        //商品列表
        List<OrderCommodityListBean> orderCommodityList = xiaoFeiRecord.getOrderCommodityList();
        // The adapter and layout manager are attached here, after the data arrives, so no goods
        // list is shown before the response or when the order has no goods.
        if (orderCommodityList != null && orderCommodityList.size() > 0) {
            dingDanDetailsAdapter = new DingDanDetailsAdapter(this, orderCommodityList, R.layout.activity_dingdan_details_item, this);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            recycler.setLayoutManager(manager);
            recycler.setAdapter(dingDanDetailsAdapter);
        }
    }
}

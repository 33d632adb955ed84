/*
 * Shows one consumption record with its date, item list and voucher image. The record is not
 * fetched over the network: init reads a JSON string saved in SharedPreferences under
 * Constants.xiaohaorecord and parses it with Gson. The screen fills only if parsing gives a
 * record; otherwise the views stay as laid out. loadData, onSuccess and onFail are empty because
 * the screen sends no request.
 */
package com.lanvatec.ui.customer;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvatec.R;
import com.lanvatec.bean.OrderCommodityListBean;
import com.lanvatec.bean.customer.XiaoFeiRecordItem;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.ui.customer.adapter.CustomerXiaoFeiRecordItemAdapter2;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.GsonUtils;
import com.lanvatec.utils.SpUtil;

import java.util.List;

public class XiaoFeiPingZhengActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.image)
    SimpleDraweeView image;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.image2)
    ImageView image2;
    private CustomerXiaoFeiRecordItemAdapter2 customerXiaoFeiRecordItemAdapter2;
    /**
     * Parsed from the stored JSON in init; it is null when parsing fails, and then nothing is
     * bound.
     */
    private XiaoFeiRecordItem xiaoFeiRecord;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .navigationBarColor(R.color.statebar)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void init() {
        // Relies on another screen having saved the selected record under this key before starting
        // this activity.
        String xiaohaorecord = SpUtil.getString(this, Constants.xiaohaorecord);
        xiaoFeiRecord = GsonUtils.getInstance().jsonToClass(xiaohaorecord, XiaoFeiRecordItem.class);
        if (xiaoFeiRecord != null) {
            tv1.setText(xiaoFeiRecord.getExpenseDate());
            List<OrderCommodityListBean> orderCommodityList = xiaoFeiRecord.getOrderCommodityList();
            // The record's commodity list is handed straight to the adapter, one row per item.
            customerXiaoFeiRecordItemAdapter2 = new CustomerXiaoFeiRecordItemAdapter2(this, orderCommodityList, R.layout.activity_fragment_xiaohao_item_item2);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recycler.setLayoutManager(linearLayoutManager);
            recycler.setAdapter(customerXiaoFeiRecordItemAdapter2);
            final String voucherPath = xiaoFeiRecord
                    .getVoucherPath();
            // A non-empty voucherPath is parsed as a URI and loaded into the drawee view;
            // otherwise an empty-string URI is set.
            if (!TextUtils.isEmpty(voucherPath)){
                Uri uri = Uri.parse(voucherPath);
                image.setImageURI(uri);
            }else {
                Uri uri = Uri.parse("");
                image.setImageURI(uri);
            }

        }
    }

    @Override
    protected void onSuccess(int what, InfoResult t) {

    }

    @Override
    protected void onFail(int what, InfoResult t) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_xiaofei_pingzheng_activity;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * The only bound click is the back area, and it just finishes the activity.
     */
    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
        }
    }
}

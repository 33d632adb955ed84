/*
 * Shows the details of one reservation and lets the user edit, delete or inspect it. init reads
 * reserveId and dayTime from the launching intent and builds the birthday popup and the
 * full-screen image viewer. loadData requests the reservation by reserveId and shop id, and
 * onSuccess fills the views and keeps the result in selectCustomerMakeBean, which the click
 * handlers then read. A delete goes through a confirmation dialog and a second request; on success
 * it posts a flag-303 event and closes the screen. An incoming flag-302 event triggers loadData
 * again.
 */
package com.lanvatec.ui.customer;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import byc.imagewatcher.ImageWatcher;
import byc.imagewatcher.ImageWatcherHelper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.CustomerTailListBean;
import com.lanvatec.bean.customer.SelectCustomerMakeBean;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.model.MsgBean;
import com.lanvatec.frame.okhttp.OkEntityRequest;
import com.lanvatec.frame.okhttp.OkSimpleRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.ui.customer.adapter.YuYueGenJinAdapter;
import com.lanvatec.ui.customer.view.CustomDotIndexProvider;
import com.lanvatec.ui.customer.view.CustomLoadingUIProvider;
import com.lanvatec.ui.customer.view.GlideSimpleLoader;
import com.lanvatec.ui.customer.view.Utils;
import com.lanvatec.ui.user.EditYuYueActivityThree;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.EventConstants;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

//预约详情
public class YuYueDetailsActivity extends BaseActivity implements OptListener, ImageWatcher.OnPictureLongPressListener{
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_staff_name)
    TextView tvStaffName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.iv_birthday_icon)
    ImageView ivBirthdayIcon;
    @BindView(R.id.linear_birthday)
    LinearLayout linearBirthday;
    @BindView(R.id.iv_message_icon)
    ImageView ivMessageIcon;
    @BindView(R.id.linear_message)
    LinearLayout linearMessage;
    @BindView(R.id.tv_customer_price)
    TextView tvCustomerPrice;
    @BindView(R.id.tv_customer_yueyue_remark)
    TextView tvCustomerYueyueRemark;
    @BindView(R.id.tv_remark2)
    TextView tvRemark2;
    /**
     * Read once from the intent in init, defaulting to 0 when the extra is absent, and sent as a
     * parameter in both the load and delete requests.
     */
    private int reserveId;
    /**
     * Never used here beyond being forwarded unchanged to CustomerTipsActivity.
     */
    private String dayTime;
    /**
     * Stays 0 until a load succeeds; after that it holds the loaded reservation's remind type,
     * which the message row forwards.
     */
    private int remindType = 0;
    /**
     * Null until the first successful load; the edit branch checks for null, while the birthday
     * and message branches read it directly.
     */
    private SelectCustomerMakeBean selectCustomerMakeBean;
    /**
     * Built once in init; tvName and tvBirthday below are views inside its content layout, so a
     * birthday click only sets their text before showing it.
     */
    private EasyPopup easyPopup;
    private TextView tvName;
    private TextView tvBirthday;
    /**
     * Built once in init and reused by onOptClick for every image tap.
     */
    private ImageWatcherHelper iwHelper;
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .navigationBarColor(R.color.statebar)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true) //底部导航栏图标变黑
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)  //解决状态栏和布局重叠问题，任选其一，默认为false，当为true时一定要指定statusBarColor()，不然状态栏为透明色
                .init();//必须调用方可沉浸式
    }

    @Override
    public void init() {
        // Both indicator rows start invisible and only become visible in onSuccess when the
        // matching colour field is present.
        linearMessage.setVisibility(View.INVISIBLE);
        linearBirthday.setVisibility(View.INVISIBLE);

        easyPopup = EasyPopup.create().setContentView(this, R.layout.layout_center_pop)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .apply();
        tvName = (TextView) easyPopup.findViewById(R.id.tv_name);
        tvBirthday = (TextView) easyPopup.findViewById(R.id.tv_birthday);
        reserveId = getIntent().getIntExtra("reserveId",0);
        dayTime = getIntent().getStringExtra("dayTime");
        // The status bar height offset keeps the open animation aligned with the tapped image;
        // this activity is registered for long presses, which do nothing.
        iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader())// 一行代码搞定
                .setTranslucentStatus(Utils.calcStatusBarHeight(this)) // 如果不是透明状态栏，你需要给ImageWatcher标记 一个偏移值，以修正点击ImageView查看的启动动画的Y轴起点的不正确
                .setErrorImageRes(R.mipmap.error_picture) // 配置error图标 如果不介意使用lib自带的图标，并不一定要调用这个API
                .setOnPictureLongPressListener(this)
                .setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                    @Override
                    public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clickView, int position, Uri uri, float animatedValue, int actionTag) {
                        // Logs every animation step with position, uri, progress and action tag.
                        Log.e("IW", "onStateChangeUpdate [" + position + "][" + uri + "][" + animatedValue + "][" + actionTag + "]");
                    }

                    @Override
                    public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int actionTag) {
                    }
                })
                .setIndexProvider(new CustomDotIndexProvider()) // 自定义页标代理
                .setLoadingUIProvider(new CustomLoadingUIProvider()); // 自定义图片加载进度UI代理


    }

    /**
     * Reached through the debounced listeners set up in the view binding class.
     */
    @OnClick({R.id.linear_back,R.id.tv_edit,R.id.linear_birthday,R.id.linear_message,R.id.tv_delete})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_birthday:
                // Fills the popup from the most recently loaded reservation, so it reflects the
                // latest reload.
                tvName.setText(selectCustomerMakeBean.getCustomerName());
                tvBirthday.setText(selectCustomerMakeBean.getBirthday());
                easyPopup.showAtAnchorView(view, 2, 0, 0, 0);

                break;
            case R.id.linear_message:
                // Passes the customer id and name, the stored remindType and the intent's dayTime
                // on to the tips screen.
                Intent intent = new Intent(this,CustomerTipsActivity.class);
                intent.putExtra("customerId",selectCustomerMakeBean.getCustomerId());
                intent.putExtra("customerName",selectCustomerMakeBean.getCustomerName());
                intent.putExtra("remindType",remindType);
                intent.putExtra("dayTime",dayTime);
                startActivity(intent);
                break;
            case R.id.tv_delete:
                // Nothing is deleted unless the positive button is pressed; the negative callback
                // is empty, so cancelling only closes the dialog.
                new MaterialDialog.Builder(this)
                        .title("确定删除吗?")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The progress indicator shown here is hidden in both the success
                                // and the failure branch for deleteCustomerMake.
                                showProgress("正在删除...");
                                // The request id R.id.deleteCustomerMake is what later routes the
                                // response to the matching case in onSuccess or onFail.
                                OkSimpleRequest okSimpleRequest = new OkSimpleRequest<>(R.id.deleteCustomerMake, Constants.deleteCustomerMake);
                                okSimpleRequest.addParams("reserveId",reserveId);
                                okSimpleRequest.addParams("shopId",AppDroid.getInstance().getUserInfo().getShopId());
                                okSimpleRequest.setHeader(true);
                                requestOkhttpSimple(okSimpleRequest);
                            }
                        })
                        .positiveText("确定")
                        .positiveColor(ContextCompat.getColor(this,R.color.colorPrimary))
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        }).negativeText("取消")
                        .negativeColor(ContextCompat.getColor(this,R.color.colorPrimary))
                        .show();

                break;
            case R.id.tv_edit:
                // Until a load succeeds there is no reservation to edit, so only a toast is shown.
                if(selectCustomerMakeBean!=null){

                    Intent intent2 = new Intent(this,EditYuYueActivityThree.class);
                    // The customer id is sent as a String here, while the message branch sends it
                    // as returned by the bean, so each receiving screen must read the extra with
                    // the matching type.
                    intent2.putExtra("customerId",String.valueOf(selectCustomerMakeBean.getCustomerId()));
                    intent2.putExtra("customerName",selectCustomerMakeBean.getCustomerName());
                    intent2.putExtra("personnelId",selectCustomerMakeBean.getPersonnelId());
                    intent2.putExtra("personnelName",selectCustomerMakeBean.getPersonnelName());
                    intent2.putExtra("reserveStartDate",selectCustomerMakeBean.getReserveStartDate());
                    intent2.putExtra("reserveEndDate",selectCustomerMakeBean.getReserveEndDate());
                    intent2.putExtra("reserveId",selectCustomerMakeBean.getReserveId());
                    intent2.putExtra("remark",selectCustomerMakeBean.getRemark());
                    startActivity(intent2);
                }else{
                    showToast("无编辑内容");
                }
                break;
        }
    }


    @Override
    public void onPictureLongPress(ImageView pictureView, Uri pictureUri, int pos) {
    }

    @Override
    public void loadData() {
        // The response is parsed into SelectCustomerMakeBean and delivered to onSuccess or onFail
        // under R.id.selectCustomerMake.
        OkEntityRequest okEntityRequest = new OkEntityRequest<SelectCustomerMakeBean>(R.id.selectCustomerMake,Constants.selectCustomerMake,SelectCustomerMakeBean.class);
        okEntityRequest.addParams("reserveId",reserveId);
        okEntityRequest.addParams("shopId",AppDroid.getInstance().getUserInfo().getShopId());
        requestOkhttpEntity(okEntityRequest);
    }

    @Override
    public void onOptClick(View v, Object t) {
        switch (v.getId()){
            case R.id.simpleDraweeView:
                // The adapter's payload for this view id is cast to String and used as the image
                // URL; the viewer opens a one-element list at index 0.
                Uri uri = Uri.parse((String)t);
                List<Uri> list = new ArrayList<>();
                list.add(uri);
                iwHelper.show(list,0);

                break;

        }
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        // Every message goes to the base class first; only flag 302 also reloads the reservation
        // here.
        if(msgBean.getFlag() == EventConstants.editCustomerMake){
            loadData();
        }
    }

    @Override
    protected void onSuccess(int what, InfoResult t) {
        switch (what){
            case R.id.selectCustomerMake:
                // A null result leaves every view and the stored state from any earlier load
                // unchanged.
                SelectCustomerMakeBean result = (SelectCustomerMakeBean) t.getT();
                if(result!=null){
                    selectCustomerMakeBean = result;
                    remindType = selectCustomerMakeBean.getRemindType();
                    tvCustomerName.setText(selectCustomerMakeBean.getCustomerName());
                    tvStaffName.setText(selectCustomerMakeBean.getPersonnelName());
                    // Start and end are joined as given, e.g. "09:00" and "10:00" show as "09:00 -
                    // 10:00".
                    tvTime.setText(selectCustomerMakeBean.getReserveStartDate()+" - "+selectCustomerMakeBean.getReserveEndDate());
                    String targetPrice = selectCustomerMakeBean.getTargetPrice();
                    // Null, the literal text "null", a single space and the empty string all count
                    // as no value; e.g. "120" shows as "¥120" and "null" shows the no-target text.
                    if(targetPrice!=null&&!targetPrice.equals("null")&&!targetPrice.equals(" ")&&!targetPrice.equals("")){
                        tvCustomerPrice.setText("¥"+targetPrice);
                    }else{
                        tvCustomerPrice.setText("无目标金额");
                    }
                    String remark = selectCustomerMakeBean.getRemark();
                    if(remark!=null&&!remark.equals("null")&&!remark.equals(" ")&&!remark.equals("")){
                        tvRemark.setText(remark);
                    }else{
                        tvRemark.setText("暂无备注");
                    }
                    String customerRemark = selectCustomerMakeBean.getCustomerRemark();
                    if(customerRemark!=null&&!customerRemark.equals("null")&&!customerRemark.equals(" ")&&!customerRemark.equals("")){
                        tvRemark2.setText(customerRemark);
                    }else{
                        tvRemark2.setText("暂无备注");
                    }
                    final String remindColor = selectCustomerMakeBean.getRemindColor();
                    // A present value must be a colour string Color.parseColor accepts, such as
                    // "#FF0000"; when absent the row is hidden and the icon gets a fixed fallback
                    // colour.
                    if(remindColor!=null&&!remindColor.equals("")&&!remindColor.equals(" ")&&!remindColor.equals("null")){
                        linearMessage.setVisibility(View.VISIBLE);
                        ivMessageIcon.setBackgroundColor(Color.parseColor(remindColor));
                    }else{
                        linearMessage.setVisibility(View.INVISIBLE);
                        ivMessageIcon.setBackgroundColor(Color.parseColor("#AAAAAA"));
                    }
                    String birthdayColor = selectCustomerMakeBean.getBirthdayColor();
                    if(birthdayColor!=null&&!birthdayColor.equals("")&&!birthdayColor.equals(" ")&&!birthdayColor.equals("null")){
                        linearBirthday.setVisibility(View.VISIBLE);
                        ivBirthdayIcon.setBackgroundColor(Color.parseColor(birthdayColor));
                    }else{
                        linearBirthday.setVisibility(View.INVISIBLE);
                        ivBirthdayIcon.setBackgroundColor(Color.parseColor("#AAAAAA"));
                    }
                    List<CustomerTailListBean> customerTailList = selectCustomerMakeBean.getCustomerTailList();
                    // The adapter is installed only for a non-empty list; passing this as the
                    // listener routes image taps to onOptClick. An empty list on reload leaves any
                    // earlier adapter in place.
                    if(customerTailList!=null&&customerTailList.size()>0){
                        YuYueGenJinAdapter adapter = new YuYueGenJinAdapter(this,customerTailList,R.layout.activity_yuyue_genjin_item,this);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                        recycler.setLayoutManager(layoutManager);
                        recycler.setAdapter(adapter);
                    }
                }
                break;
            case R.id.deleteCustomerMake:
                hideProgress();
                // Shows the server's message, tells subscribers through a flag-303 event that the
                // reservation is gone, then closes the screen.
                showToast(t.getDesc());
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(EventConstants.deleteCustomerMake);
                getEventBus().post(msgBean);
                finish();
                break;
        }
    }

    @Override
    protected void onFail(int what, InfoResult t) {
        // Failures only show the server's message; the delete case also hides the progress shown
        // before the request.
        switch (what){
            case R.id.selectCustomerMake:
                showToast(t.getDesc());
                break;
            case R.id.deleteCustomerMake:
                hideProgress();
                showToast(t.getDesc());
                break;
        }

    }

    @Override
    public int getLayoutResId() {
        // Layout that supplies every view id bound by the view binding class.
        return R.layout.activity_yuyue_details;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-to-go-back is turned off for this screen.
        return false;
    }
}

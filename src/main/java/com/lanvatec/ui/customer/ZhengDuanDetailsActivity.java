/*
 * Shows the details of one customer questionnaire, fetched by the id passed in the launching
 * intent, and lets the user share that content through WeChat. init reads the intent extras and
 * creates the WeChat API handle. loadData, which also runs when a message with flag 1011 arrives,
 * sends a request tagged with R.id.customerQuestionnaireDetail; the base class hands the reply to
 * onSuccess or onFail under that same tag, and onSuccess builds the list adapter. The share button
 * opens a bottom dialog whose two options both render the NestedScrollView into a bitmap: one
 * sends it as an image, the other uses it only as a 200x200 thumbnail on a mini-program card.
 */
package com.lanvatec.ui.customer;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lanvatec.R;
import com.lanvatec.bean.customer.CustomerQuestionnaireDetail;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.model.MsgBean;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.ui.customer.adapter.FanKuaiDetailsAdapter;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.EventConstants;
import com.lanvatec.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class ZhengDuanDetailsActivity extends BaseActivity implements OptListener, DataStateListener {

    /**
     * The share methods use the handle built with this id; regToWx also passes it to registerApp.
     */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.linear_share)
    LinearLayout linearShare;
    @BindView(R.id.linear_edit)
    LinearLayout linearEdit;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * Both values come from intent extras in init; the id is sent as a request parameter and
     * forwarded to the edit screen.
     */
    private String title;
    private String customerQuestionnaireId;

    /**
     * onSuccess replaces this list with the response list; only that replacement is ever given to
     * an adapter.
     */
    private List<CustomerQuestionnaireDetail> customerQuestionnaireDetailList = new ArrayList<>();
    /**
     * Created once in init and set on the recycler again by every successful load.
     */
    private LinearLayoutManager linearLayoutManager;

    /**
     * A new adapter is built on every successful load, so a reload swaps in a fresh adapter rather
     * than updating this one.
     */
    private FanKuaiDetailsAdapter editFeedBackdapter;

    /**
     * Created in init without registerApp; share_pic and share_xiao call it, so init must have run
     * before the share dialog opens.
     */
    private IWXAPI api;

    /**
     * Looked up again from a newly inflated layout each time showPurchaseView runs.
     */
    private LinearLayout linear_one;
    private LinearLayout linear_two;

    /**
     * Read only by share_pic; share_xiao always sends to the session scene itself.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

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
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_fankuai_details;
    }

    @Override
    public void init() {
        title = super.getIntent().getStringExtra("title");
        customerQuestionnaireId = super.getIntent().getStringExtra("customerQuestionnaireId");

        // Kept in a field because onSuccess sets it on the recycler each time data arrives.
        linearLayoutManager = new LinearLayoutManager(this);

        tvTitle.setText(title);

        api = WXAPIFactory.createWXAPI(this, WX_APP_ID);
    }

    /**
     * Builds a second handle with signature checking on, registers the app id, and registers it
     * again whenever the refresh broadcast is received.
     */
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp(WX_APP_ID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    @Override
    public void handlerMeg(MsgBean bean) {
        super.handlerMeg(bean);

        // Only flag 1011 re-fetches the details; every other flag is left to the base handler
        // alone.
        if (bean.getFlag() == EventConstants.fankuai_zhengduan_details_edit) {

            loadData();
        }
    }

    @Override
    public void loadData() {

        customerQuestionnaireDetail();
    }

    /**
     * One handler for three buttons: back closes the screen, edit opens the editor, share opens
     * the share dialog.
     */
    @OnClick({R.id.linear_back,
            R.id.linear_share, R.id.linear_edit
    })
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                finish();
                break;

            case R.id.linear_edit:

                Intent intent = new Intent(this, EditFeedBackActivity.class);
                intent.putExtra("customerQuestionnaireId", customerQuestionnaireId);
                // The editor receives the same questionnaire id plus flag 2.
                intent.putExtra("flag", 2);
                startActivity(intent);
                break;

            case R.id.linear_share:

                showPurchaseView();
                break;
        }

    }

    @Override
    protected void onSuccess(final int flag, final InfoResult result) {

        // Replies to other requests carry other flags and are ignored here.
        if (flag == R.id.customerQuestionnaireDetail) {

            // The request was built with CustomerQuestionnaireDetail.class, so this unchecked cast
            // relies on getT holding a list of that type.
            customerQuestionnaireDetailList = (List<CustomerQuestionnaireDetail>) result.getT();

            // This activity is passed as both the option and the data-state listener; its
            // callbacks for both are empty.
            editFeedBackdapter = new FanKuaiDetailsAdapter(this, customerQuestionnaireDetailList, this, this);
            recycler.setLayoutManager(linearLayoutManager);
            recycler.setAdapter(editFeedBackdapter);
        }
    }

    @Override
    public void onDataState(int flag) {

    }

    @Override
    public void onOptClick(View v, Object position) {

    }

    @Override
    protected void onFail(int flag, InfoResult result) {

        // Only failures of the detail request show a toast, using the description text from the
        // result.
        if (flag == R.id.customerQuestionnaireDetail) {

            showToast(result.getDesc());
        }
    }

    private void customerQuestionnaireDetail() {

        // The R.id value is the request flag that comes back to onSuccess and onFail, which is how
        // their branches match this call.
        OkEntityListRequest request = new OkEntityListRequest<CustomerQuestionnaireDetail>(R.id.customerQuestionnaireDetail, Constants.customerQuestionnaireDetail, CustomerQuestionnaireDetail.class);
        request.addParams("customerQuestionnaireId", customerQuestionnaireId);
        request.setHeader(true);

        requestOkhttpEntityList(request);
    }

    private void showPurchaseView() {

        // A new dialog and layout are created on every tap, so listeners and view fields always
        // refer to the latest dialog.
        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_weixin, null);

        linear_one = (LinearLayout) inflate.findViewById(R.id.linear_one);
        linear_two = (LinearLayout) inflate.findViewById(R.id.linear_two);

        // The first option shares the screenshot as an image.
        linear_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                share_pic();
            }
        });

        // The second option shares a mini-program card that carries the screenshot as its cover.
        linear_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                share_xiao();
            }
        });

        dialog.setCancelable(true);//设置是否可以通过点击Back键取消
        //获取对话框所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置弹出的动画效果
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        //获得窗体的属性
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        // Width MATCH_PARENT and height WRAP_CONTENT make the dialog a full-width sheet sized to
        // its content, pinned to the bottom by the gravity set above.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置窗体宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置窗体高度
        dialogWindow.setAttributes(lp);
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        dialog.show();//显示对话框
    }

    private void share_pic() {

        // Without the WeChat client installed, nothing is built and only a toast is shown.
        if (api.isWXAppInstalled()) {

            // The bitmap covers the full scroll content, not only the part visible on screen.
            Bitmap bmp = getScrollViewBitmap(nestedScrollView);
            WXImageObject imgObj = new WXImageObject(bmp);

            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;

            // Scaled to exactly 200x200, so a tall screenshot is squeezed rather than cropped.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 200, 200, true);
            // Recycled only after both the image object and the thumbnail have been built from it.
            bmp.recycle();
            msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // A type prefix plus the current time, for example "img" and 12345 gives "img12345".
            req.transaction = buildTransaction("img");
            req.message = msg;
            req.scene = mTargetScene;
            api.sendReq(req);
        } else {

            Toast.makeText(this, "您没有安装微信客户端", Toast.LENGTH_SHORT).show();
        }
    }

    private String buildTransaction(final String type) {
        // A null type yields the bare millisecond count; any other type is prefixed to it.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void share_xiao() {

        if (api.isWXAppInstalled()) {

            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
            miniProgramObj.userName = "xxxxxxxxx";          // 小程序原始 Id
            miniProgramObj.path = "pages/entry";           // 小程序页面路径

            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = "cgw miniProgram";   // 小程序消息 title
            msg.description = "this is miniProgram's description";         // 小程序消息 desc

            // Same screenshot path as share_pic, but only the scaled thumbnail goes into the
            // message.
            Bitmap bmp = getScrollViewBitmap(nestedScrollView);
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 200, 200, true);
            bmp.recycle();
            msg.thumbData = Util.bmpToByteArray(thumbBmp, true);  // 小程序消息封面图片

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Unlike share_pic, this request is sent with an empty transaction string.
            req.transaction = "";                // transaction 字段用于唯一标识一个请求
            req.scene = SendMessageToWX.Req.WXSceneSession;  // 发送到会话
            req.message = msg;

            api.sendReq(req);
        } else {

            Toast.makeText(this, "您没有安装微信客户端", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 获取ScrollView的截屏
     *
     * @param scrollView
     * @return 返回带的Bitmap图片
     */
    public Bitmap getScrollViewBitmap(NestedScrollView scrollView) {
        // The height is the sum of the child heights, so the bitmap spans the whole content; for
        // example one 3000 px child in a 1080 px wide view gives a 1080x3000 ARGB_8888 bitmap of
        // about 13 MB. If the view has not been laid out, the width or height is 0 and
        // Bitmap.createBitmap throws.
        int h = 0;
        Bitmap bitmap = null;
        // Get the ScrollView's child
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        // Create the bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);

        // Create the canvas
        final Canvas canvas = new Canvas(bitmap);

        // The canvas is as tall as the content, so the drawing is not clipped to the visible
        // window.
        scrollView.draw(canvas);
        return bitmap;
    }
}

/*
 * Lets staff confirm and submit an order for one customer: it shows two item lists restored from
 * JSON held in shared preferences, a date and time, a remark and a signed image, then sends them
 * to the server. Submitting follows a fixed order: the image file is uploaded first, the upload
 * result arrives in handlerMeg with flag 1203, its first URL becomes voucherPath, and only then
 * does submitTXT post the order. The submit button works only after a signature message finds the
 * image file on disk and sets isClick. The request outcome returns through onSuccess or onFail,
 * matched on R.id.submitExpendOrder.
 */
package com.lanvatec.ui.home;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.alibabaoss.OssUploadFilesTask;
import com.lanvatec.bean.home.CommodityListBean;
import com.lanvatec.bean.home.ScanCustomerProjectList;
import com.lanvatec.bean.submit.submitExpendOrder;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.model.MsgBean;
import com.lanvatec.frame.okhttp.OkSimpleRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.ui.home.adapter.XiaoFeiQueRenAdapter;
import com.lanvatec.ui.home.adapter.XiaoHaoQueRenAdapter;
import com.lanvatec.utils.AntiShake;
import com.lanvatec.utils.CommonConfig;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.ELogger;
import com.lanvatec.utils.EventConstants;
import com.lanvatec.utils.GsonUtils;
import com.lanvatec.utils.SpUtil;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class XiaoHaoQueRenActivity extends BaseActivity implements OptListener {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvOne)
    TextView tvOne;
    @BindView(R.id.recyclerOne)
    RecyclerView recyclerOne;
    /**
     * Receives the URL list from the upload callback; only its first entry is used.
     */
    private List<String> netImages = new ArrayList<>();
    /**
     * Replaced in init by the parsed list when the matching preference string is non-empty;
     * otherwise it stays an empty list with no adapter attached.
     */
    private List<ScanCustomerProjectList> listInfosOne = new ArrayList<>();
    private List<CommodityListBean> listInfosTwo = new ArrayList<>();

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
    public void init() {
        // Seeds the picker state from the Calendar created with the activity object, so the
        // default time is when the screen was built, not when submit is pressed.
        mYear = ca.get(Calendar.YEAR);
        mMonth = ca.get(Calendar.MONTH) + 1;
        mDay = ca.get(Calendar.DAY_OF_MONTH);
        hourOfDay = ca.get(Calendar.HOUR_OF_DAY);
        minute = ca.get(Calendar.MINUTE);
        // Starts the button in the same colours handlerMeg uses when no image file exists,
        // matching isClick being false.
        btn.setBackgroundColor(Color.parseColor("#999999"));
        btn.setTextColor(Color.parseColor("#ffffff"));
        // customerId falls back to 0 when the extra is absent; balance is read and stored only.
        customerId = getIntent().getIntExtra("customerId", 0);
        customerName = getIntent().getStringExtra("customerName");
        balance = getIntent().getStringExtra("balance");
        shopId = getIntent().getStringExtra("shopId");
        // Values are not zero-padded: month 3, hour 9 and minute 5 show as "-3-" and "9:5". riqi
        // joins both texts with one space, the form StringToDate parses.
        tvTime.setText(mYear + "-" + mMonth + "-" + mDay);
        tvTime2.setText(hourOfDay + ":" + minute);
        riqi = tvTime.getText().toString() + " " + tvTime2.getText().toString();
        // Each preference string decides whether its section appears; a missing or empty string
        // hides the header and list and leaves the adapter field null, which submitTXT checks
        // before reading it.
        String strXiaofei = SpUtil.getString(this, Constants.xiaofei);
        if (!TextUtils.isEmpty(strXiaofei)) {
            tvOne.setVisibility(View.VISIBLE);
            recyclerOne.setVisibility(View.VISIBLE);
            listInfosOne = GsonUtils.getInstance().jsonToList(strXiaofei, ScanCustomerProjectList.class);
            // The adapter gets this activity as its OptListener, whose onOptClick does nothing.
            xiaoFeiQueRenAdapter = new XiaoFeiQueRenAdapter(this, listInfosOne, R.layout.activity_xiaofei_queren_item, this);
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
            recyclerOne.setLayoutManager(layoutManager2);
            recyclerOne.setAdapter(xiaoFeiQueRenAdapter);
        } else {
            tvOne.setVisibility(View.GONE);
            recyclerOne.setVisibility(View.GONE);
        }
        String strXiaohao = SpUtil.getString(this, Constants.xiaohao);
        if (!TextUtils.isEmpty(strXiaohao)) {
            tvTwo.setVisibility(View.VISIBLE);
            recyclerTwo.setVisibility(View.VISIBLE);
            listInfosTwo = GsonUtils.getInstance().jsonToList(strXiaohao, CommodityListBean.class);
            xiaoHaoQueRenAdapter = new XiaoHaoQueRenAdapter(this, listInfosTwo, R.layout.activity_xiaohao_queren_item, this);
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
            recyclerTwo.setLayoutManager(layoutManager2);
            recyclerTwo.setAdapter(xiaoHaoQueRenAdapter);
        } else {
            tvTwo.setVisibility(View.GONE);
            recyclerTwo.setVisibility(View.GONE);
        }
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                remark = s.toString();
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_xiaohao_que_ren;
    }

    @Override
    public void loadData() {
    }

    /**
     * shopId, customerId, remark and voucherPath become request parameters in submitTXT;
     * voucherPath is filled from the upload result.
     */
    private String shopId = "";//门店id
    private int customerId;//会员id
    private String customerName;//会员名字
    private String paymentMode = "";//结账
    private String voucherId = "";//抵扣券
    private String voucherPath = "";//上传照片名字
    private String remark = "";//备注

    /**
     * Gates the submit button; set only in handlerMeg, and only when the image file decodes to a
     * bitmap.
     */
    private boolean isClick = false;
    private String balance = "";
    private int type = 1;

    @OnClick({R.id.tv_time, R.id.tv_time2, R.id.linear, R.id.btn, R.id.linear_back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.linear:
                // Opens QianMingActivity; nothing is read back here, and the image state is
                // refreshed only when a signature message arrives.
                switchTo(this, QianMingActivity.class, false);
                overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                break;
            case R.id.btn:
                if (isClick) {
                    // When AntiShake.check reports true the click is dropped before any progress
                    // dialog or upload starts.
                    if (AntiShake.check(v)) {
                        return;
                    }
                    // The progress dialog stays up through both upload and request and is hidden
                    // only in onSuccess or onFail for the submit request.
                    showProgress("正在提交");
                    submitFile();
                } else {
                    // Without the image the toast asks the user to sign and nothing is sent.
                    showToast("请签名");
                }
                break;
            case R.id.tv_time:
                // mMonth is 1-based, the dialog works with 0-based months
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        mYear = year;
                        mMonth = month + 1;
                        mDay = day;
                        // The dialog's month index 2 becomes 3 in both mMonth and the text; riqi
                        // is rebuilt so the current time text is kept.
                        String s = year + "-" + (month + 1) + "-" + day;
                        tvTime.setText(s);
                        riqi = tvTime.getText().toString() + " " + tvTime2.getText().toString();
                    }
                }, mYear, mMonth - 1, mDay).show();

                break;
            case R.id.tv_time2:
                new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int minuteOfHour) {
                        // Written unpadded, e.g. "14:7"; StringToDate still accepts this.
                        tvTime2.setText(hour + ":" + minuteOfHour);
                        riqi = tvTime.getText().toString() + " " + tvTime2.getText().toString();
                    }
                }, hourOfDay, minute, true).show();
                break;
        }
    }


    /**
     * Sends, as a one-element list, the file at the same fixed path that getbitmap decodes.
     */
    private void submitFile() { //提交图片照片
        List<File> files = new ArrayList<File>();
        File picture = new File(CommonConfig.DEFAULT_DIR + File.separator + "photo_image.jpg");
        files.add(picture);
        uploadImages(files);
    }

    private OssUploadFilesTask ossImageTask;

    private void uploadImages(List<File> files) {
        String dir = "ymgd" + File.separator + "bossImage" + File.separator;
        // 1203 is the flag handlerMeg matches for the finished upload, which then continues to
        // submitTXT; the bucket, base URL and dir decide where the file is stored.
        ossImageTask = new OssUploadFilesTask(1203, this, this,
                files, "umer-public", "https://umer-public.oss-cn-shanghai.aliyuncs.com/", dir);
        ossImageTask.run();
    }

    @Override
    public void onOptClick(View view, Object o) {
    }

    /**
     * Merges both adapters' rows into one list, one entry per row, first list before second.
     * First-list rows carry getPersonnelId and getCustomerExpenseId; second-list rows use
     * getJishiId as personnel id and set no customer expense id.
     */
    private void submitTXT() {
        List<submitExpendOrder> submitExpendOrders = new ArrayList<>();
        // A null adapter means that section was hidden in init, so it contributes nothing.
        if (xiaoFeiQueRenAdapter != null && xiaoFeiQueRenAdapter.getDataSource() != null
                && xiaoFeiQueRenAdapter.getDataSource().size() > 0) {
            for (int i = 0; i < xiaoFeiQueRenAdapter.getDataSource().size(); i++) {
                submitExpendOrder submitExpendOrder = new submitExpendOrder();
                submitExpendOrder.setUseNum(xiaoFeiQueRenAdapter.getDataSource().get(i).getCount());
                submitExpendOrder.setCommodityId(String.valueOf(xiaoFeiQueRenAdapter.getDataSource().get(i).getCommodityId()));
                submitExpendOrder.setPersonnelId(xiaoFeiQueRenAdapter.getDataSource().get(i).getPersonnelId());
                submitExpendOrder.setCustomerExpenseId(xiaoFeiQueRenAdapter.getDataSource().get(i).getCustomerExpenseId());
                submitExpendOrders.add(submitExpendOrder);
            }
        }
        if (xiaoHaoQueRenAdapter != null && xiaoHaoQueRenAdapter.getDataSource() != null
                && xiaoHaoQueRenAdapter.getDataSource().size() > 0) {
            for (int i = 0; i < xiaoHaoQueRenAdapter.getDataSource().size(); i++) {
                submitExpendOrder submitExpendOrder = new submitExpendOrder();
                submitExpendOrder.setUseNum(xiaoHaoQueRenAdapter.getDataSource().get(i).getCount());
                submitExpendOrder.setCommodityId(String.valueOf(xiaoHaoQueRenAdapter.getDataSource().get(i).getCommodityId()));
                submitExpendOrder.setPersonnelId(xiaoHaoQueRenAdapter.getDataSource().get(i).getJishiId());
                submitExpendOrders.add(submitExpendOrder);
            }
        }
        ELogger.log("devtag", GsonUtils.getInstance().toJson(submitExpendOrders));
        // If riqi does not parse, s stays null and that null is passed as expenseDate.
        String s = null;
        try {
            s = StringToDate(riqi);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The id passed here is the what value onSuccess and onFail compare against.
        OkSimpleRequest okSimpleRequest = new OkSimpleRequest(R.id.submitExpendOrder, Constants.submitExpendOrder);
        okSimpleRequest.addParams("shopId", shopId);
        okSimpleRequest.addParams("customerId", customerId);
        okSimpleRequest.addParams("remark", remark);
        okSimpleRequest.addParams("voucherPath", voucherPath);
        okSimpleRequest.addParams("expenseDate", s);
        okSimpleRequest.addParams("expenseList", submitExpendOrders);
        okSimpleRequest.setHeader(true);
        requestOkhttpSimple(okSimpleRequest);
    }


    /**
     * hourOfDay and minute are set only in init, so the time dialog always opens at the starting
     * time.
     */
    int mYear, mMonth, mDay, hourOfDay, minute;

    /**
     * Built with the activity object, before init reads it.
     */
    Calendar ca = Calendar.getInstance();
    /**
     * Joined date and time text, unpadded, rebuilt whenever either picker changes.
     */
    private String riqi = "";


    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        // The signature flag re-reads the image file: missing or undecodable disables submit, otherwise the
        // image is previewed and the button recoloured. getbitmap is called again for the preview,
        // decoding the file a second time.
        if (EventConstants.qianming == msgBean.getFlag()) {
            if (getbitmap() == null) {
                isClick = false;
                btn.setBackgroundColor(Color.parseColor("#999999"));
            } else {
                isClick = true;
                iv.setImageBitmap(getbitmap());
                btn.setBackgroundColor(Color.parseColor("#C2242B"));
            }
            btn.setTextColor(Color.parseColor("#ffffff"));
        } else if (msgBean.getFlag() == 1203) {//图片上传成功回调
            // The result object is cast to a list of URL strings; voucherPath takes the first,
            // then the order request is sent.
            netImages = (List<String>) msgBean.getObject();
            voucherPath = netImages.get(0);
            submitTXT();
        }
    }

    @Override
    protected void onSuccess(int what, InfoResult t) {
        if (what == R.id.submitExpendOrder) {
            hideProgress();
            showToast(t.getDesc());
            // This screen is not finished here, so going back from the result screen returns to
            // it.
            startActivity(new Intent(this, ShouXiaoHaoChengGongActivity.class));
        }
    }

    @Override
    protected void onFail(int what, InfoResult t) {
        if (what == R.id.submitExpendOrder) {
            hideProgress();
            showToast(t.getDesc());
        }
    }

    private XiaoFeiQueRenAdapter xiaoFeiQueRenAdapter;
    private XiaoHaoQueRenAdapter xiaoHaoQueRenAdapter;

    @BindView(R.id.tvTwo)
    TextView tvTwo;
    @BindView(R.id.recyclerTwo)
    RecyclerView recyclerTwo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.iv)
    ImageView iv;

    /**
     * Decodes the fixed-path image with inSampleSize 2, halving each side (a 1000x800 image
     * becomes 500x400); returns null when the file is missing or decodeFile fails.
     */
    private Bitmap getbitmap() {
        File file = new File(CommonConfig.DEFAULT_DIR + File.separator + "photo_image.jpg");
        boolean exists = file.exists();
        if (exists) {
            System.gc();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPurgeable = true;
            options.inSampleSize = 2;
            Bitmap bitmap = BitmapFactory.decodeFile(CommonConfig.DEFAULT_DIR + File.separator + "photo_image.jpg", options);
            return bitmap;
        } else {
            return null;
        }
    }

    /**
     * SimpleDateFormat accepts fewer digits than the pattern when fields are separated, so
     * unpadded text parses; "9:5" comes out as "09:05:00" with zero seconds added. Text that fails
     * to parse throws ParseException to the caller.
     */
    private String StringToDate(String dateString) throws ParseException {
        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(dateString);
        String s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
        return s;
    }

}

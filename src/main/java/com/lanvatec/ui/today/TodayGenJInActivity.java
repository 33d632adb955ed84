/*
 * Shows the signed-in staff member's customer follow-up summary for one day: three counts and a
 * list of followed customers. The day starts as today and can be changed with a date picker, and
 * each change triggers a new request. The request is tagged with
 * R.id.selectPersonnelCustomerTailList, and onSuccess uses that tag to route the response to
 * setData, which fills the counts and rebuilds the list. Image taps inside the list come back
 * through onOptClick, which opens the full-screen viewer set up in init. The request reads
 * userInfo and dayTime, so init must have run before loadData.
 */
package com.lanvatec.ui.today;

import android.app.DatePickerDialog;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import byc.imagewatcher.ImageWatcher;
import byc.imagewatcher.ImageWatcherHelper;

import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.CustomerDtosBean;
import com.lanvatec.bean.SelectPersonnelCustomerTailListBean;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.okhttp.OkEntityRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.frame.ui.statelayout.StateLayout;
import com.lanvatec.ui.customer.view.CustomDotIndexProvider;
import com.lanvatec.ui.customer.view.CustomLoadingUIProvider;
import com.lanvatec.ui.customer.view.GlideSimpleLoader;
import com.lanvatec.ui.customer.view.Utils;
import com.lanvatec.ui.today.adapter.CustomerGenJinAdapter;
import com.lanvatec.utils.Constants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TodayGenJInActivity extends BaseActivity implements OptListener, ImageWatcher.OnPictureLongPressListener {
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.linear_date)
    LinearLayout linearDate;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_year4)
    TextView tvYear4;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * 图片查看放大
     */
    private ImageWatcherHelper iwHelper;
    /**
     * Supplies the shopId and personnelId sent with every request; set in init.
     */
    private UserInfo userInfo;
    /**
     * The same "yyyy-MM-dd" pattern is used for the initial day and for picked days, so dayTime
     * always has one format with a four-digit year and two-digit month and day.
     */
    private SimpleDateFormat simpleDateFormat;
    /**
     * The day sent as the dayTime parameter and shown in tvYear4; it changes only in init and when
     * a date is picked.
     */
    private String dayTime;
    /**
     * Holds the latest non-null response; setData reads all of its values from here.
     */
    private SelectPersonnelCustomerTailListBean selectPersonnelCustomerTailListBean;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
    public int getLayoutResId() {
        return R.layout.activity_today_genjin;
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
        userInfo = AppDroid.getInstance().getUserInfo();
        // The formatter uses the device's default locale and time zone, so "today" is the device's
        // local date.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date=new Date(System.currentTimeMillis());
        String time=simpleDateFormat.format(date);
        dayTime=time;
        tvYear4.setText(time);
        // The viewer offsets itself by the measured status bar height and shows error_picture when
        // an image fails to load. Long presses go to this activity, and it draws its own dot index
        // and loading UI.
        iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader())
                .setTranslucentStatus(Utils.calcStatusBarHeight(this))
                .setErrorImageRes(R.mipmap.error_picture)
                .setOnPictureLongPressListener(this)
                .setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {

                    @Override
                    public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int actionTag) {
                        // Logs every animation step of the viewer at error level; onStateChanged
                        // below ignores the final state.
                        Log.e("IW", "onStateChangeUpdate [" + position + "][" + uri + "][" + animatedValue + "][" + actionTag + "]");
                    }

                    @Override
                    public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int action) {
                    }
                })
                .setIndexProvider(new CustomDotIndexProvider())
                .setLoadingUIProvider(new CustomLoadingUIProvider());
    }

    @Override
    public void loadData() {
        selectPersonnelCustomerTailList();
    }
    @OnClick({R.id.linear_back, R.id.linear_date})
    public void OnClick(View view) {
        // The back row closes the screen, and the date row opens the picker that reloads the data.
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_date:
                setDate();
                break;

        }
    }

    /**
     * A failed request changes nothing on screen, so the previous counts and list stay visible.
     */
    @Override
    protected void onFail(int what, InfoResult info) {

    }

    @Override
    public void onOptClick(View v, Object opt) {
        // Only taps on a view with id iv open the viewer. In that case opt must be a String
        // holding the image address, which is shown as a one-item list starting at index 0.
        if (v.getId() == R.id.iv) {
            Uri uri = Uri.parse((String) opt);
            List<Uri> uriList = new ArrayList<>();
            uriList.add(uri);
            iwHelper.show(uriList, 0);
        }
    }
    @Override
    protected void onSuccess(int what, InfoResult result) {
        // what is the id the request was built with, so each case must match the id given to its
        // OkEntityRequest.
        switch (what) {
            case R.id.selectPersonnelCustomerTailList:
                selectPersonnelCustomerTailListBean = (SelectPersonnelCustomerTailListBean) result.getT();
                // A null body skips setData, so the screen keeps whatever it showed before.
                if (selectPersonnelCustomerTailListBean!=null){
                    setData();

                }
                break;
        }
    }
    @Override
    public void onPictureLongPress(ImageView v, Uri uri, int pos) {
    }

    /**
     * The picker always starts at the current date, not at the day last chosen, because it reads a
     * fresh Calendar.
     */
    private void setDate(){
        final Calendar calendar=Calendar.getInstance();
        int year=calendar.get(Calendar.YEAR);
        int mouth=calendar.get(Calendar.MONTH);
        int day=calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog =new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Both Calendar and DatePicker use zero-based months, so month is stored
                // unchanged. The result is formatted with the shared pattern, shown, and requested
                // again.
                calendar.set(Calendar.YEAR,year);
                calendar.set(Calendar.MONTH,month);
                calendar.set(Calendar.DAY_OF_MONTH,dayOfMonth);
                dayTime = simpleDateFormat.format(calendar.getTime());
                tvYear4.setText(dayTime);
                loadData();
            }
        },year,mouth,day);
        datePickerDialog.show();
    }

    /**
     * The counts go through String.valueOf because TextView.setText(int) would treat a bare int as
     * a string resource id.
     */
    private void setData() {
        int operationNum = selectPersonnelCustomerTailListBean.getOperationNum();
        tv1.setText(String.valueOf(operationNum));
         int tailRecordNum = selectPersonnelCustomerTailListBean.getTailRecordNum();
        tv2.setText(String.valueOf(tailRecordNum));
         int customerNum = selectPersonnelCustomerTailListBean.getCustomerNum();
        tv3.setText(String.valueOf(customerNum));
        List<CustomerDtosBean> tailCustomerList = selectPersonnelCustomerTailListBean.getTailCustomerList();
        // A null list leaves the previous adapter in place. Otherwise a new adapter and layout
        // manager replace the old ones on every response.
        if (tailCustomerList != null) {
            // Passing this activity as the listener is what routes image taps in the rows to
            // onOptClick.
            CustomerGenJinAdapter adapter = new CustomerGenJinAdapter(this, tailCustomerList, R.layout.item_today_genjin, this);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            recyclerview.setLayoutManager(manager);
            recyclerview.setAdapter(adapter);
        }

    }
    /**
     * 按日期查询客户跟进记录
     */
    private void selectPersonnelCustomerTailList() {
        // Sends shopId, personnelId and the selected dayTime. The response comes back to onSuccess
        // or onFail carrying this same id.
        OkEntityRequest<SelectPersonnelCustomerTailListBean> okEntityRequest = new OkEntityRequest<>(R.id.selectPersonnelCustomerTailList, Constants.selectPersonnelCustomerTailList, SelectPersonnelCustomerTailListBean.class);
        okEntityRequest.addParams("shopId", userInfo.getShopId());
        okEntityRequest.addParams("personnelId", userInfo.getPersonnelId());
        okEntityRequest.addParams("dayTime", dayTime);
        okEntityRequest.setHeader(true);
        requestOkhttpEntity(okEntityRequest);
    }

    /**
     * Exposes the viewer helper. The setter replaces the one built in init, and onOptClick then
     * uses the replacement.
     */
    public ImageWatcherHelper getIwHelper() {
        return iwHelper;
    }

    public void setIwHelper(ImageWatcherHelper iwHelper) {
        this.iwHelper = iwHelper;
    }
}

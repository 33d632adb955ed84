/*
 * Lists a customer's follow-up records in a paged pull-to-refresh list, lets the user edit the
 * customer's basic-info remark in a dialog pinned to the top, and plays a record's voice clip
 * inside its row. newInstance stores the ids, remark and position in the fragment's arguments, and
 * init copies them into fields that the list request and the remark submit read. Each instance
 * keeps its own values. Paging goes from loadData or onRefresh to customerTailRecordList, and the
 * response comes back through onSuccess or onFail into the adapter. Voice taps arrive at
 * onOptClick, which binds one lazily built player to the tapped row's views.
 */
package com.lanvatec.ui.customer;

import android.app.Dialog;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import byc.imagewatcher.ImageWatcher;
import byc.imagewatcher.ImageWatcherHelper;

import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.customer.CustomerTailRecord;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.model.MsgBean;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.okhttp.OkSimpleRequest;
import com.lanvatec.frame.ui.fragment.BaseFragment;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.frame.ui.statelayout.StateLayout;
import com.lanvatec.ui.customer.adapter.CustomerTailRecordListAdapter;
import com.lanvatec.ui.customer.view.CustomDotIndexProvider;
import com.lanvatec.ui.customer.view.CustomLoadingUIProvider;
import com.lanvatec.ui.customer.view.GlideSimpleLoader;
import com.lanvatec.ui.customer.view.Utils;
import com.lanvatec.ui.views.VoiceImageView;
import com.lanvatec.ui.views.mediaplaylib.MediaPlayFunctionListener;
import com.lanvatec.ui.views.mediaplaylib.MediaPlayInfoListener;
import com.lanvatec.ui.views.mediaplaylib.MediaPlayerUtils;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.EventConstants;
import com.lanvatec.utils.ItemClickSupport;
import com.lanvatec.utils.screen.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class FragmentGenJIn extends BaseFragment implements DataStateListener,
        PullLoadMoreRecyclerView.PullLoadMoreListener, OptListener, ImageWatcher.OnPictureLongPressListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    private CustomerTailRecordListAdapter customerTailRecordListAdapter;
    /**
     * These belong to this instance and are filled from the arguments in init. remark is also
     * overwritten as the user types in the dialog, and that value is what submitRemark sends.
     */
    private String customerId, remark = "", personnelId, shopId;
    /**
     * This value is sent back in the MsgBean after the remark is saved, so whoever receives the
     * event can update the matching item.
     */
    private int position;
    private UserInfo userInfo;
    private Dialog dialogTip;
    private EditText et_tips_remark;
    private TextView tv_ok;
    private ImageView imageViewTip;
    /**
     * This holds only the most recent page returned by the server. The visible list is whatever
     * the adapter builds from successive addDataSource calls.
     */
    private List<CustomerTailRecord> info = new ArrayList<>();

    /**
     * These are the views of the row that is currently bound to the player. The player callbacks
     * write into ivVoice and tvSeconds, so onOptClick assigns them before it calls start.
     */
    private ViewHolder itemHolder;
    private RecyclerView.ViewHolder viewHolder;
    private TextView tvSeconds;
    private VoiceImageView ivVoice;
    /**
     * The current record's clip length in seconds. It is used both for the countdown and for the
     * label restored on stop or reset.
     */
    private int second = 0;
    private String voicePath = "";

    /**
     * The values are stored in the new fragment's arguments. A later call for another customer
     * does not change the values an existing instance reads.
     */
    public static FragmentGenJIn newInstance(String id, String text, int i, String personnelId, String shopId){
        FragmentGenJIn fragment = new FragmentGenJIn();
        Bundle args = new Bundle();
        args.putString("customerId", id);
        args.putString("remark", text);
        args.putInt("position", i);
        args.putString("personnelId", personnelId);
        args.putString("shopId", shopId);
        fragment.setArguments(args);
        return fragment;
    }

    private ImageWatcherHelper iwHelper;

    public ImageWatcherHelper getIwHelper() {
        return iwHelper;
    }

    public void setIwHelper(ImageWatcherHelper iwHelper) {
        this.iwHelper = iwHelper;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_genjin;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void onStop() {
        // Pausing here stops audio while the fragment is not visible. onDestroy then stops the
        // player completely.
        if (mediaPlayerUtils != null && mediaPlayerUtils.isPlaying()) {
            mediaPlayerUtils.pause();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (mediaPlayerUtils != null) {
            mediaPlayerUtils.stop();
        }
        super.onDestroy();
    }

    @Override
    public void init() {
        userInfo = AppDroid.getInstance().getUserInfo();
        Bundle args = getArguments();
        if (args != null && customerId == null) {
            customerId = args.getString("customerId");
            remark = args.getString("remark");
            position = args.getInt("position");
            personnelId = args.getString("personnelId");
            shopId = args.getString("shopId");
        }
        // An empty or null remark shows placeholder text instead.
        if (!TextUtils.isEmpty(remark)) {
            tvRemark.setText(remark);
        } else {
            tvRemark.setText("暂无基础信息");
        }
        initView();

        // The status-bar height is passed so the image viewer can lay out under a translucent
        // status bar. Long presses go to onPictureLongPress, which does nothing.
        iwHelper = ImageWatcherHelper.with(getActivity(), new GlideSimpleLoader())
                .setTranslucentStatus(Utils.calcStatusBarHeight(getActivity()))
                .setErrorImageRes(R.mipmap.error_picture)
                .setOnPictureLongPressListener(this)
                .setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                    @Override
                    public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int actionTag) {
                        // State updates are only logged, and onStateChanged ignores the final
                        // state.
                        Log.e("IW", "onStateChangeUpdate [" + position + "][" + uri + "][" + animatedValue + "][" + actionTag + "]");
                    }

                    @Override
                    public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int actionTag) {
                    }
                })
                .setIndexProvider(new CustomDotIndexProvider())
                .setLoadingUIProvider(new CustomLoadingUIProvider());
    }

    private MediaPlayerUtils mediaPlayerUtils;
    /**
     * -1 means no row has been played yet. Adapter positions are never negative, so the first
     * voice tap always takes the new-row branch in onOptClick.
     */
    private int currentPlayPosition = -1;

    /**
     * The callbacks dereference ivVoice and tvSeconds. This works because onOptClick assigns both
     * before the player's first start.
     */
    private void initMediaPlayer(){
        mediaPlayerUtils = new MediaPlayerUtils();
        mediaPlayerUtils.setLooping(false);
        mediaPlayerUtils.setMediaPlayFunctionListener(new MediaPlayFunctionListener() {
            @Override
            public void start() {
                ivVoice.startPlay();
            }

            @Override
            public void pause() {
                ivVoice.stopPlay();
            }

            @Override
            public void stop() {
                ivVoice.stopPlay();
                // Stop and reset bring the label back to the full length, for example "12s" for a
                // 12-second clip.
                tvSeconds.setText(String.valueOf(second) + "s");
            }

            @Override
            public void reset() {
                ivVoice.stopPlay();
                tvSeconds.setText(String.valueOf(second) + "s");
            }

            @Override
            public void prepared() {

            }
        });
        mediaPlayerUtils.setMediaPlayInfoListener(new MediaPlayInfoListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

            }

            @Override
            public void onError(MediaPlayer mp, int what, int extra) {

            }

            @Override
            public void onSeekBarProgress(int position) {
                // position arrives in milliseconds and is turned into the seconds left.
                tvSeconds.setText(formatVoiceTime(position) + "s");
            }

            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {

            }

            @Override
            public void onSeekComplete(MediaPlayer mp) {

            }
        });
    }

    private CustomerTailRecord customerTailRecord;

    private void playVoice(){
        // Nothing happens without a record or a voice path. An existing MediaPlayer is resumed;
        // otherwise a new one is started from the record's path.
        if (customerTailRecord != null && !TextUtils.isEmpty(customerTailRecord.getVoicePath())) {
            if (mediaPlayerUtils.getMediaPlayer() != null) {
                mediaPlayerUtils.resume();
            } else {
                mediaPlayerUtils.setNetPath(customerTailRecord.getVoicePath());
                mediaPlayerUtils.start();
            }
        }
    }

    private void stopVoice(){
        if (mediaPlayerUtils.getMediaPlayer() != null && mediaPlayerUtils.isPlaying()) {
            mediaPlayerUtils.pause();
        }
    }

    /**
     * The result is the seconds remaining, not the seconds elapsed, and integer division drops the
     * fraction. Example: second = 12 and time = 4500 give seconds = 4, which returns "8", and the
     * caller appends "s".
     */
    private String formatVoiceTime(long time){
        long seconds = time / 1000;
        return String.valueOf(second - (int) seconds);
    }

    @Override
    public void loadData() {
        // The full-screen loading view is shown only for the first page, so loading more never
        // covers the rows already shown.
        if (customerTailRecordListAdapter.getPage() == 1) {
            stateLayout.showLoadingView();
        }
        customerTailRecordList();
    }

    @OnClick({R.id.linear_add})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.linear_add:
                showDialog();
                break;
        }

    }

    /**
     * 客户跟进记录
     */
    private void customerTailRecordList(){
        // The request id R.id.customerTailRecordList2 is how onSuccess and onFail tell this
        // response apart from the remark submit.
        OkEntityListRequest request = new OkEntityListRequest(R.id.customerTailRecordList2, Constants.customerTailRecordList, CustomerTailRecord.class);
        request.addParams("customerId", customerId);
        request.addParams("personnelId", personnelId);
        request.addParams("shopId", shopId);
        // The adapter owns the page number. onRefresh resets the adapter before calling here.
        request.addParams("page", customerTailRecordListAdapter.getPage());
        request.addParams("pageSize", 10);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    @Override
    public void onOptClick(View v, Object obj) {
        // The type of obj depends on which view was tapped: a String image URL for the picture, an
        // Integer adapter position for the voice row.
        switch (v.getId()) {
            case R.id.simpleDraweeView:
                Uri uri = Uri.parse((String) obj);
                List<Uri> list = new ArrayList<>();
                list.add(uri);
                // A single-image list is opened at index 0.
                iwHelper.show(list, 0);
                break;

            case R.id.linear_voice:
                int position = (int) obj;

                // the player is created on first use
                if (mediaPlayerUtils == null) {
                    initMediaPlayer();
                }

                // On a new row, or when the row's record or views changed since the last tap, the
                // previous row's animation and playback are stopped. Its views and record are then
                // swapped for the tapped row's, and the new clip starts from its path.
                if (currentPlayPosition != position
                        || recyclerView.findViewHolderForAdapterPosition(position) != viewHolder
                        || customerTailRecordListAdapter.getDataSource().get(position) != customerTailRecord) {
                    if (ivVoice != null) {
                        ivVoice.stopPlay();
                    }

                    if (mediaPlayerUtils.getMediaPlayer() != null) {
                        if (mediaPlayerUtils.getMediaPlayer().isPlaying()) {
                            mediaPlayerUtils.stop();
                        }
                    }

                    currentPlayPosition = position;
                    // The ViewHolder is looked up by adapter position. This relies on the tapped
                    // row being attached, which holds while the user is tapping it.
                    viewHolder = recyclerView.findViewHolderForAdapterPosition(currentPlayPosition);
                    itemHolder = (ViewHolder) viewHolder;
                    tvSeconds = (TextView) itemHolder.getView(R.id.tv_seconds);
                    ivVoice = (VoiceImageView) itemHolder.getView(R.id.iv_voice);
                    // The record is read from the adapter's data at the same position, so the
                    // list's positions and the adapter's data must stay aligned.
                    customerTailRecord = (CustomerTailRecord) customerTailRecordListAdapter.getDataSource().get(currentPlayPosition);
                    second = customerTailRecord.getSecond();
                    voicePath = customerTailRecord.getVoicePath();
                    mediaPlayerUtils.setNetPath(voicePath);
                    mediaPlayerUtils.start();
                } else {
                    // A repeat tap while the same clip is playing is ignored. Otherwise the
                    // countdown length is reloaded and start is called on the path already set.
                    if (mediaPlayerUtils.getMediaPlayer() != null) {
                        if (mediaPlayerUtils.getMediaPlayer().isPlaying()) {
                            return;
                        }
                    }
                    second = customerTailRecord.getSecond();
                    mediaPlayerUtils.start();
                }
                break;
        }
    }

    @Override
    public void onPictureLongPress(ImageView v, Uri uri, int pos) {

    }

    /**
     * 初始化View
     */
    private void initView() {
        // The retry button on the error or no-network view reloads through loadData.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }

            @Override
            public void loginClick() {
            }
        });
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        // The fragment is handed to the adapter twice as a listener. The adapter reports list
        // state and row-button taps back through those listeners.
        customerTailRecordListAdapter = new CustomerTailRecordListAdapter(getActivity(), R.layout.activity_customer_tail_record_list_item2, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(customerTailRecordListAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent,
                R.color.colorAccent,
                R.color.colorAccent);

        // Both item listeners do nothing. The long-click handler returns false, so the long press
        // is not consumed.
        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
            }
        });
        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemLongClickListener(new ItemClickSupport.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClicked(RecyclerView recyclerView, int position, View v) {
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        // loadData is bypassed here, so a refresh shows only the swipe spinner and not the loading
        // view. onSuccess or onFail clears that spinner.
        customerTailRecordListAdapter.reset();
        customerTailRecordList();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    protected void onSuccess(int what, InfoResult t) {
        switch (what) {
            case R.id.customerTailRecordList2:
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                info = (List<CustomerTailRecord>) t.getT();
                customerTailRecordListAdapter.addDataSource(info, t);
                break;

            case R.id.customerRemark:
                hideProgress();
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(EventConstants.add_jichu_xinxi);
                msgBean.setObject(position);
                msgBean.setObjectTwo(remark);
                getEventBus().post(msgBean);
                tvRemark.setText(remark);
                if (getArguments() != null) getArguments().putString("remark", remark);
                break;
        }
    }

    @Override
    protected void onFail(int what, InfoResult t) {
        switch (what) {
            // A failed list request still passes its result to the adapter, which can then report
            // the failure state through onDataState.
            case R.id.customerTailRecordList2:
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                info = (List<CustomerTailRecord>) t.getT();
                customerTailRecordListAdapter.addDataSource(info, t);
                break;

            case R.id.customerRemark:
                // On a failed remark save, only the progress dialog is hidden. tvRemark keeps its
                // old text, while remark keeps the typed value.
                hideProgress();
                break;
        }
    }

    @Override
    public void onDataState(int state) {
        // State codes: 1 means no network, 2 empty, 3 error and 4 content. Any other value leaves
        // the layout unchanged.
        switch (state) {
            case 1:
                stateLayout.showNoNetworkView();
                break;
            case 2:
                stateLayout.showEmptyView();
                break;
            case 3:
                stateLayout.showErrorView();
                break;

            case 4:
                stateLayout.showContentView();
                break;
        }
    }

    private void showDialog(){
        // The dialog is built once and reused. Later calls only refill the field from remark and
        // show the dialog if it is hidden.
        if (dialogTip == null) {
            dialogTip = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);

            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_customer_basic_add, null);
            imageViewTip = inflate.findViewById(R.id.image2);
            tv_ok = inflate.findViewById(R.id.tv_ok);
            et_tips_remark = inflate.findViewById(R.id.et_tips_remark);
            if (!TextUtils.isEmpty(remark)) {
                et_tips_remark.setText(remark);
            }
            imageViewTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogTip.isShowing()) {
                        dialogTip.dismiss();
                    }
                }
            });
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check tests the field's current text, so a cleared field is rejected
                    // even though afterTextChanged keeps the earlier remark.
                    if (TextUtils.isEmpty(et_tips_remark.getText().toString())) {
                        showToast("请输入基础信息");
                    } else {
                        if (dialogTip.isShowing()) {
                            dialogTip.dismiss();
                        }
                        submitRemark();
                    }
                }
            });
            et_tips_remark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text is never copied, so remark cannot be set back to empty from this
                    // dialog.
                    if (!TextUtils.isEmpty(s.toString())) {
                        remark = s.toString();
                    }
                }
            });

            dialogTip.setContentView(inflate);
            Window dialogWindow = dialogTip.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.TOP);
            //获取界面
            Rect rect = new Rect();
            View view = dialogWindow.getDecorView();
            view.getWindowVisibleDisplayFrame(rect);
            // The dialog is pinned to the top and stretched to the full screen width.
            lp.width = ScreenUtil.getInstance().getScreenWidth(); //设置Dialog宽度为屏幕宽度
            dialogWindow.setAttributes(lp);
            dialogTip.show(); // 显示对话框
        } else {
            if (!dialogTip.isShowing()) {
                if (!TextUtils.isEmpty(remark)) {
                    et_tips_remark.setText(remark);
                }
                dialogTip.show();
            }
        }
    }

    /**
     * 提交备注
     */
    private void submitRemark(){
        // The progress dialog opened here is closed by the customerRemark branch of either
        // onSuccess or onFail.
        showProgress("正在提交...");
        OkSimpleRequest request = new OkSimpleRequest(R.id.customerRemark, Constants.updateCustomer);
        request.addParams("customerId", customerId);
        request.addParams("shopId", shopId);
        // remark is sent, which holds the dialog's last non-empty text.
        request.addParams("remark", remark);
        request.setHeader(true);
        requestOkhttpSimple(request);
    }
}

/*
 * Shows one course of a programa and plays its audio through a bound MediaPlayerService and its
 * video through a Jzvd player, alongside a course directory tree and a purchase sheet. Loading is
 * a chain of requests whose results arrive in onSuccess, each step starting the next: course
 * details, then directory, then audio path, then video path, while programa details (membership
 * and price) load in parallel. memberStauts and ifFree gate every play control, and index says
 * whether the audio or the video panel is active. While either player runs, a self-reposting
 * runnable on handlerPro sends the position to the server, and milliseconds carries a saved
 * position into the next start.
 */
package com.lanvatec.ui.study;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.AppSubmitPayBean;
import com.lanvatec.bean.CourseBean;
import com.lanvatec.bean.DirBean;
import com.lanvatec.bean.DirClassDetailsBean;
import com.lanvatec.bean.PayModeBean;
import com.lanvatec.bean.ProgramaDetailBean;
import com.lanvatec.bean.StudyProgressBean;
import com.lanvatec.bean.VideoPathBean;
import com.lanvatec.bean.VoicePathBean;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.model.MsgBean;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.okhttp.OkEntityRequest;
import com.lanvatec.frame.okhttp.OkSimpleRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.ui.service.MediaPlayerService;
import com.lanvatec.ui.study.adapter.DirAdapter;
import com.lanvatec.ui.study.adapter.PayAdapter;
import com.lanvatec.ui.views.CustomJzvd.MyJzvdStd;
import com.lanvatec.ui.views.CustomMedia.JZMediaIjk;
import com.lanvatec.ui.views.CustomRoundAngleImageView;
import com.lanvatec.ui.views.mediaplaylib.MediaPlayFunctionListener;
import com.lanvatec.ui.views.mediaplaylib.MediaPlayInfoListener;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.EventConstants;
import com.lanvatec.utils.PayResult;
import com.lanvatec.utils.RxAliPay;
import com.lanvatec.utils.VideoFunctionListener;
import com.lanvatec.utils.VideoListener;
import com.lanvatec.utils.pic.GlideUtils;
import com.lanvatec.utils.screen.ScreenUtil;
import com.youth.banner.Banner;
import com.zyyoona7.popup.EasyPopup;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.devilsen.czxing.compat.ContextCompat;

public class StudyDetailsActivity extends BaseActivity implements OptListener, VideoListener {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.jz_video)
    MyJzvdStd jzVideo;
    @BindView(R.id.linear_speed)
    LinearLayout linearSpeed;
    @BindView(R.id.linear_video)
    LinearLayout linearVideo;
    @BindView(R.id.linear_voice)
    LinearLayout linearVoice;
    @BindView(R.id.iv_lecturer)
    CustomRoundAngleImageView ivLecturer;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_numbers)
    TextView tvNumbers;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.linear_class_content)
    LinearLayout linearClassContent;
    @BindView(R.id.iv_detail_class)
    ImageView ivDetailClass;
    @BindView(R.id.tv_detail_class)
    TextView tvDetailClass;
    @BindView(R.id.linear_detail_class)
    LinearLayout linearDetailClass;
    @BindView(R.id.iv_detail_dir)
    ImageView ivDetailDir;
    @BindView(R.id.tv_detail_dir)
    TextView tvDetailDir;
    @BindView(R.id.linear_detail_dir)
    LinearLayout linearDetailDir;
    @BindView(R.id.linear_class_jinhua)
    LinearLayout linearClassJinhua;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.linear_lay_dingyue)
    LinearLayout linearLayDingyue;
    @BindView(R.id.tv_dingyue)
    TextView tvDingyue;
    @BindView(R.id.linear_one)
    LinearLayout linearOne;
    @BindView(R.id.linear_two)
    LinearLayout linearTwo;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_mianfei)
    TextView tvMianfei;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_bofang)
    ImageView ivBofang;
    @BindView(R.id.iv_ship_bofang)
    ImageView ivShipBofang;
    @BindView(R.id.tv_ship_bofang)
    TextView tvShipBofang;
    @BindView(R.id.linear_look_video)
    LinearLayout linearLookVideo;
    @BindView(R.id.progressTv)
    TextView progressTv;
    @BindView(R.id.progressSb)
    SeekBar progressSb;
    @BindView(R.id.durationTv)
    TextView durationTv;
    @BindView(R.id.linear_houtui)
    LinearLayout linearHoutui;
    @BindView(R.id.linear_qianjin)
    LinearLayout linearQianjin;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;

    private int courseId;
    private CourseBean courseBean;
    private VoicePathBean voicePathBean;
    private VideoPathBean videoPathBean;
    /**
     * tagId and programaId are sent with every progress report and start out as the intent extras;
     * putCourseDetails replaces both with the values from the loaded course.
     */
    private int tagId;
    private int programaId;
    private DirAdapter dirAdapter;
    private List<DirBean> dirBeans = new ArrayList<>();
    private EasyPopup easyPopup;
    /**
     * 0 shows the subscribe bar and limits playback to rows with ifFree 1; any other value allows
     * every row. It is set from the programa details response.
     */
    private int memberStauts = 0;
    private String title = "";
    private LinearLayout linearLay;
    private ImageView ivYuyinbofang;
    private TextView tv_1, tv_2, tv_3, tv_4, tv_5;
    /**
     * Directory entry of the course now playing; progress reports write its play duration, and
     * onOptClick turns that into its row label when another row is chosen.
     */
    private DirClassDetailsBean dirClassDetailsBean;
    /**
     * 0 while the audio panel is active and 1 while the video panel is;
     * submitprogramaClassPlayRecord uses it to choose which player it reports on.
     */
    private int index = 0;
    /**
     * Taken from the loaded course and from the clicked or event-supplied directory row; a value
     * of 1 lets playback through even when memberStauts is 0.
     */
    private int ifFree;
    /**
     * Created on the thread that builds the activity, so runnable is posted to the main looper; it
     * only ever schedules runnable.
     */
    private Handler handlerPro = new Handler();
    private String tag = "StudyDetailsActivity";
    /**
     * Becomes true on the first directory click and lets startVoice_Video restart audio after the
     * new paths load.
     */
    private boolean clickDir = false;
    /**
     * Resume offset in ms for the next start, taken from a row's saved play duration in seconds;
     * the first player that uses it sets it back to 0.
     */
    private long milliseconds = 0;
    private int commodityType;
    private int commodityId;

    private RecyclerView.ViewHolder viewHolder;
    private ViewHolder itemHolder;

    /**
     * The tv_type label of the current directory row; it stays null until a row is chosen through
     * onOptClick or a flag_2 event.
     */
    private TextView tv_seconds = null;


    /**
     * Reports the current position, in whole seconds, for the active panel. For audio it sends the
     * seconds field, which formatMusicTime fills as a side effect of each seek-bar update, so
     * progress of 95,400 ms is sent as 95. For video it divides the player position in ms by 1000.
     * Nothing is sent without a logged-in user or when the active player is not playing. The value
     * is also stored in dirClassDetailsBean so the row label can be refreshed later.
     */
    private void submitprogramaClassPlayRecord() {
        if (AppDroid.getInstance().getUserInfo() != null) {
            //播放音频
            if (index == 0) {
                if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null && MediaPlayerService.getService().getBinder().getMediaPlayer().isPlaying()) {
                    // A zero seconds value leaves the stored play duration unchanged, but the
                    // request below still sends it.
                    if (seconds != 0) {
                        if (dirClassDetailsBean != null) {
                            dirClassDetailsBean.setPlayDuration(seconds);
                        }
                    }
                    // R.id.programaClassPlayRecord has no case in onSuccess or onFail, so the
                    // response to this report is not read here.
                    OkSimpleRequest<InfoResult> okSimpleRequest = new OkSimpleRequest<>(R.id.programaClassPlayRecord, Constants.programaClassPlayRecord);
                    okSimpleRequest.addParams("personnelId", AppDroid.getInstance().getUserInfo().getPersonnelId());
                    okSimpleRequest.addParams("programaId", programaId);
                    okSimpleRequest.addParams("courseId", courseId);
                    okSimpleRequest.addParams("tagId", tagId);
                    okSimpleRequest.addParams("schedule", seconds);
                    okSimpleRequest.setHeader(true);
                    requestOkhttpSimple(okSimpleRequest);
                }
            } else if (index == 1) {
                // Video progress is reported only while the Jzvd state is 5; the position is
                // truncated, so 61,999 ms is sent as 61.
                if (jzVideo != null && jzVideo.state == 5) {
                    int seconds = (int) jzVideo.getCurrentPositionWhenPlaying() / 1000;
                    if (dirClassDetailsBean != null) {
                        dirClassDetailsBean.setPlayDuration(seconds);
                    }

                    OkSimpleRequest<InfoResult> okSimpleRequest = new OkSimpleRequest<>(R.id.programaClassPlayRecord, Constants.programaClassPlayRecord);
                    okSimpleRequest.addParams("personnelId", AppDroid.getInstance().getUserInfo().getPersonnelId());
                    okSimpleRequest.addParams("programaId", programaId);
                    okSimpleRequest.addParams("courseId", courseId);
                    okSimpleRequest.addParams("tagId", tagId);
                    okSimpleRequest.addParams("schedule", seconds);
                    okSimpleRequest.setHeader(true);
                    requestOkhttpSimple(okSimpleRequest);
                }
            }

        }
    }

    /**
     * Makes linear_top the title bar, with a white status bar, dark status and navigation icons
     * and the statebar colour for navigation.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.linear_top)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarEnable(true)
                .navigationBarColor(R.color.statebar)
                .init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_study_details;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's content out of screenshots, screen recordings and
        // non-secure displays; it is set right after the base onCreate.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void onBackPressed() {
        // Jzvd gets the back press first; when it handles it, the activity is not finished.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing every Jzvd player on pause keeps video from running in the background; audio
        // is paused separately in onStop.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removing the runnable stops progress reports while the screen is hidden. The play icon
        // is set before pausing so the button matches the paused state.
        if (handlerPro != null) {
            handlerPro.removeCallbacks(runnable);
        }

        if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null && MediaPlayerService.getService().getBinder().isPlaying()) {
            ivBofang.setBackgroundResource(R.drawable.bofang);
            MediaPlayerService.getService().getBinder().pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The service was both bound and started in init, so both are undone here; a started
        // service keeps running after unbind until stopService is called.
        if (mediaServiceIntent != null) {
            if (mediaServiceIntent != null) {
                unbindService(mServiceConnection);
                stopService(mediaServiceIntent);
            }
        }
        if (handlerPro != null) {
            handlerPro.removeCallbacks(runnable);
        }
    }

    /**
     * Wires the views that are not bound by annotation, reads courseId, tagId and programaId from
     * the intent, builds the directory list, speed popup and seek bar, binds and starts
     * MediaPlayerService, and attaches the video state listener. The request results handled in
     * onSuccess write into the adapter, popup and players created here.
     */
    @Override
    public void init() {
        linearLay = (LinearLayout) findViewById(R.id.linear_lay);
        ivYuyinbofang = (ImageView) findViewById(R.id.iv_yuyinbofang);
        // linearLay is the overlay that putVideoData shows when no video path exists; tapping it
        // only shows a toast chosen by memberStauts.
        linearLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (memberStauts == 0) {
                    showToast("请先订购");
                } else {
                    showToast("无视频课程");
                }

            }
        });
        // Switches to the audio panel. With memberStauts 0 it also needs ifFree 1, and in every
        // case it needs voice_play, which putVoiceData sets when an audio path exists. A video in
        // state 5 is toggled with goOnPlayOnPause so both players do not run together.
        ivYuyinbofang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (memberStauts == 0) {
                    if (ifFree == 1) {
                        if (voice_play) {
                            index = 0;
                            linearVoice.setVisibility(View.VISIBLE);
                            linearVideo.setVisibility(View.GONE);

                            if (jzVideo.state == 5) {
                                Jzvd.goOnPlayOnPause();
                            }
                        } else {
                            showToast("暂无音频课程");
                        }
                    } else {
                        showToast("请订购");
                    }
                } else {
                    if (voice_play) {
                        index = 0;
                        linearVoice.setVisibility(View.VISIBLE);
                        linearVideo.setVisibility(View.GONE);

                        if (jzVideo.state == 5) {
                            Jzvd.goOnPlayOnPause();
                        }
                    } else {
                        showToast("暂无音频课程");
                    }
                }
            }
        });

        // Missing extras give 0; changeDataStatus leaves the tree untouched when courseId is 0.
        courseId = getIntent().getIntExtra("courseId", 0);
        tagId = getIntent().getIntExtra("tagId", 0);
        programaId = getIntent().getIntExtra("programaId", 0);
        setWebView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Row clicks come back through onOptClick, since this activity is passed to DirAdapter as
        // its OptListener.
        dirAdapter = new DirAdapter(this, dirBeans, R.layout.item_class_dir, this, getEventBus());
        recyclerView.setAdapter(dirAdapter);
        // The speed popup is built once here, and initSpeed looks up its five options in this
        // content view, so initSpeed must run after create.
        easyPopup = EasyPopup.create()
                .setContentView(this, R.layout.layout_center_pop2)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .apply();
        initSpeed();
        mediaServiceIntent = new Intent(this, MediaPlayerService.class);
        bindService(mediaServiceIntent, mServiceConnection, BIND_AUTO_CREATE);
        startService(mediaServiceIntent);
        progressSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Releasing the thumb seeks the service player to the bar's value, which is in ms
            // because putVoiceData sets the bar's max to the track length in ms. While audio is
            // paused a drag moves only the bar.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null) {
                    if (MediaPlayerService.getService().getBinder().isPlaying()) {
                        MediaPlayerService.getService().getBinder().seekTo(seekBar.getProgress());
                    }
                }
            }
        });

        // JZMediaIjk is set as the media engine here, before putVideoData calls setUp.
        jzVideo.setMediaInterface(JZMediaIjk.class);
        // Video state changes drive the same progress runnable as audio: playing schedules the
        // first report 10 s ahead, and pause, error and completion remove it.
        jzVideo.setVideoFunctionListener(new VideoFunctionListener() {
            @Override
            public void statePlaying() {
                Log.d(tag, "视频播放视频播放视频播放");

                if (handlerPro != null) {
                    Log.d(tag, "视频播放");
                    handlerPro.postDelayed(runnable, 10000);
                }
            }

            @Override
            public void statePause() {
                Log.d(tag, "视频暂停视频暂停视频暂停");
                if (handlerPro != null) {
                    Log.d(tag, "视频暂停");
                    handlerPro.removeCallbacks(runnable);
                }
            }

            @Override
            public void statePreparing() {

            }

            @Override
            public void stateError() {
                if (handlerPro != null) {
                    handlerPro.removeCallbacks(runnable);
                }
            }

            @Override
            public void stateAutoComplete() {
                if (handlerPro != null) {
                    handlerPro.removeCallbacks(runnable);
                }
            }

            @Override
            public void gotoScreenFullscreen() {

            }

            @Override
            public void gotoScreenNormal() {

            }

            @Override
            public void stateNormal() {

            }
        });

        //微信支付
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Starts two independent request chains: course details, which go on to fetch directory, audio
     * and video paths, and programa details, which give membership, price and pay modes. It runs
     * again after a payment or free order so memberStauts and the subscribe bar refresh.
     */
    @Override
    public void loadData() {
        getCourseDetails();
        getProgramaDetails();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.linear_back, R.id.linear_detail_class, R.id.linear_detail_dir, R.id.iv_bofang, R.id.linear_houtui, R.id.linear_look_video, R.id.linear_qianjin, R.id.linear_speed, R.id.tv_dingyue})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                AppDroid.getInstance().finishActivity(this);
                break;
            // The two tab cases mirror each other: the chosen tab gets black text and a visible
            // indicator, the other gets hint colour, and only its panel, linearOne or linearTwo,
            // stays visible.
            case R.id.linear_detail_class:
                tvDetailClass.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvDetailDir.setTextColor(ContextCompat.getColor(this, R.color.hint));
                ivDetailClass.setVisibility(View.VISIBLE);
                ivDetailDir.setVisibility(View.INVISIBLE);
                linearOne.setVisibility(View.VISIBLE);
                linearTwo.setVisibility(View.GONE);
                break;
            case R.id.linear_detail_dir:
                tvDetailClass.setTextColor(ContextCompat.getColor(this, R.color.hint));
                tvDetailDir.setTextColor(ContextCompat.getColor(this, R.color.black));
                ivDetailClass.setVisibility(View.INVISIBLE);
                ivDetailDir.setVisibility(View.VISIBLE);
                linearOne.setVisibility(View.GONE);
                linearTwo.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_bofang:
                // Audio toggling is allowed when memberStauts is not 0 or the current row has
                // ifFree 1; otherwise a toast is shown.
                if (memberStauts != 0) {
                    boFangVocie(voicePathBean);
                } else {
                    if (ifFree == 1) {
                        boFangVocie(voicePathBean);
                    } else {
                        showToast("请订购");
                    }
                }
                break;
            // Back 20 seconds, clamped at 0: progress 15,000 ms seeks to 0 and progress 50,000 ms
            // seeks to 30,000. The seek bar value stands for the current position, so it relies on
            // onSeekBarProgress keeping it up to date. Without access nothing happens and no toast
            // appears.
            case R.id.linear_houtui:
                //后退
                if (memberStauts != 0 || ifFree == 1) {
                    if (voicePathBean != null && !TextUtils.isEmpty(voicePathBean.getFilePath())) {
                        if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null) {
                            if (MediaPlayerService.getService().getBinder().isPlaying()) {
                                if (20 * 1000 >= progressSb.getProgress()) {
                                    MediaPlayerService.getService().getBinder().seekTo(0);
                                } else {
                                    MediaPlayerService.getService().getBinder().seekTo(progressSb.getProgress() - 20 * 1000);
                                }
                            } else {
                                showToast("音频处于暂停状态");
                            }
                        } else {
                            showToast("暂无音频播放");
                        }
                    } else {
                        showToast("资源地址不存在");
                    }
                }

                break;
            // Forward 20 seconds; a jump past the track length is ignored rather than clamped.
            // With times 180,000 and progress 170,000 the target 190,000 exceeds times, so the
            // click returns without seeking or a toast.
            case R.id.linear_qianjin:
                //前进
                if (memberStauts != 0 || ifFree == 1) {
                    if (voicePathBean != null && !TextUtils.isEmpty(voicePathBean.getFilePath())) {
                        if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null) {
                            if (MediaPlayerService.getService().getBinder().isPlaying()) {
                                if (progressSb.getProgress() + 20 * 1000 > times) {
                                    return;
                                }
                                MediaPlayerService.getService().getBinder().seekTo(progressSb.getProgress() + 20 * 1000);
                            } else {
                                showToast("音频处于暂停状态");
                            }
                        } else {
                            showToast("暂无音频播放");
                        }
                    } else {
                        showToast("资源地址不存在");
                    }
                }
                break;
            case R.id.linear_speed:
                easyPopup.showAtAnchorView(v, 2, 1, 0, 0);
                break;
            case R.id.linear_look_video:
                // Switching to video needs access and video_play; playing audio is paused on the
                // way so only the video panel plays.
                if (memberStauts == 0 && ifFree != 1) {
                    showToast("请订购");
                } else {
                    if (video_play) {
                        index = 1;
                        linearVoice.setVisibility(View.GONE);
                        linearVideo.setVisibility(View.VISIBLE);
                        if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null && MediaPlayerService.getService().getBinder().isPlaying()) {
                            ivBofang.setBackgroundResource(R.drawable.bofang);
                            MediaPlayerService.getService().getBinder().pause();
                        }

                    } else {
                        showToast("暂无视频课程");
                    }
                }
                break;
            case R.id.tv_dingyue:
                // Both players are paused before the purchase sheet opens.
                if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null && MediaPlayerService.getService().getBinder().isPlaying()) {
                    ivBofang.setBackgroundResource(R.drawable.bofang);
                    MediaPlayerService.getService().getBinder().pause();
                }

                if (jzVideo.state == 5) {
                    Jzvd.goOnPlayOnPause();
                }
                // A price of 0, 0.0 or 0.00 counts as free: the order is submitted at once, and
                // the appSubmitPay case in onSuccess then closes the sheet and reloads. The sheet
                // is still shown in both cases.
                if (price.equals("0") || price.equals("0.0") || price.equals("0.00")) {
                    getAppSubmitPay();
                }
                showGouMaiDialog();
                break;
        }
    }

    /**
     * Receives clicks from DirAdapter, where object is a StudyProgressBean, and from PayAdapter,
     * where object is the row index.
     */
    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.linear_details:
                StudyProgressBean studyProgressBean = (StudyProgressBean) object;
                // ifFree is overwritten from the clicked row before the same-course check, so it
                // changes even when the click ends at the return below.
                int courseId = studyProgressBean.getCourseId();
                ifFree = studyProgressBean.getIfFree();
                if (courseId == this.courseId) {
                    return;
                }
                // Access rule for switching courses: with memberStauts 0 the row must have ifFree
                // 1, otherwise any row may be opened. Both branches then run the same steps.
                if (memberStauts == 0) {
                    if (ifFree == 1) {
                        // The label of the previously current row is refreshed from the old bean's
                        // durations in seconds. A row counts as finished once playDuration + 20
                        // reaches fileDuration: 165 of 180 gives 185 ≥ 180, so the finished text
                        // in stufdy_finish colour. Otherwise the share is formatted with 0%, so 45
                        // of 180 gives 0.25 and shows 25%. A zero duration on either side clears
                        // the label.
                        if (dirClassDetailsBean != null) {
                            int fileDuration = dirClassDetailsBean.getFileDuration();
                            int playDuration = dirClassDetailsBean.getPlayDuration();
                            if (fileDuration > 0) {
                                if (playDuration > 0) {
                                    if ((playDuration + 20) >= fileDuration) {
                                        tv_seconds.setText("已学完");
                                        tv_seconds.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.stufdy_finish));
                                    } else {
                                        float f = (float) playDuration / fileDuration;
                                        DecimalFormat df = new DecimalFormat("0%");
                                        String s = df.format(f);
                                        tv_seconds.setText("" + s);
                                        tv_seconds.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.stufdy_ing));
                                    }
                                } else {
                                    tv_seconds.setText("");
                                }
                            } else {
                                tv_seconds.setText("");
                            }

                        } else {
                            showToast("samsamsam");
                        }
                        // The clicked row becomes current: its saved playDuration in seconds
                        // becomes the resume offset in ms (90 gives 90,000), and its tv_type view
                        // becomes the label the next switch refreshes.
                        dirClassDetailsBean = studyProgressBean.getDirClassDetailsBean();
                        milliseconds = dirClassDetailsBean.getPlayDuration() * 1000;

                        viewHolder = studyProgressBean.getViewHolder();
                        itemHolder = (ViewHolder) viewHolder;
                        tv_seconds = itemHolder.getView(R.id.tv_type);

                        // courseId changes before changeDataStatus2 so the tree marks the new
                        // course as selected. clickDir lets startVoice_Video start audio once the
                        // new paths arrive, and getCourseDetails2 skips the directory request, so
                        // the tree is not reloaded.
                        this.courseId = courseId;
                        changeDataStatus2();
                        dirAdapter.notifyDataSetChanged();
                        //请求网络
                        showProgress("正在请求,请稍后");
                        clickDir = true;
                        getCourseDetails2();
                    } else {
                        showToast("请先订购");
                    }
                } else {
                    // Same label refresh and switch as the branch above, without the ifFree
                    // requirement.
                    if (dirClassDetailsBean != null) {
                        int fileDuration = dirClassDetailsBean.getFileDuration();
                        int playDuration = dirClassDetailsBean.getPlayDuration();
                        if (fileDuration > 0) {
                            if (playDuration > 0) {
                                if ((playDuration + 20) >= fileDuration) {
                                    tv_seconds.setText("已学完");
                                    tv_seconds.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.stufdy_finish));
                                } else {
                                    float f = (float) playDuration / fileDuration;
                                    DecimalFormat df = new DecimalFormat("0%");
                                    String s = df.format(f);
                                    tv_seconds.setText("" + s);
                                    tv_seconds.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.stufdy_ing));
                                }
                            } else {
                                tv_seconds.setText("");
                            }
                        } else {
                            tv_seconds.setText("");
                        }

                    } else {
                        showToast("samsamsam");
                    }


                    dirClassDetailsBean = studyProgressBean.getDirClassDetailsBean();
                    milliseconds = dirClassDetailsBean.getPlayDuration() * 1000;

                    viewHolder = studyProgressBean.getViewHolder();
                    itemHolder = (ViewHolder) viewHolder;
                    tv_seconds = itemHolder.getView(R.id.tv_type);

                    this.courseId = courseId;
                    changeDataStatus2();
                    dirAdapter.notifyDataSetChanged();
                    //请求网络
                    showProgress("正在请求,请稍后");
                    clickDir = true;
                    getCourseDetails2();
                }


                break;
            // object is the row index in PayAdapter: that row becomes the only selected one and
            // its value becomes payMethod, which getAppSubmitPay sends as paymentMode. Index 1 of
            // three rows selects row 1 and clears rows 0 and 2.
            case R.id.linear_lay_pay:
                int i_ = (int) object;
                payMethod = ((PayModeBean) payAdapter.getDataSource().get(i_)).getValue();
                ((PayModeBean) payAdapter.getDataSource().get(i_)).setSelect(true);
                for (int i = 0; i < payAdapter.getDataSource().size(); i++) {
                    if (i != i_) {
                        ((PayModeBean) payAdapter.getDataSource().get(i)).setSelect(false);
                    }
                }
                payAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Walks the whole directory tree for courseId: every course entry is deselected except the
     * match, and the node whose course list holds the match is expanded. It never stops early, so
     * stale selections elsewhere are cleared, but parents of a nested match are not expanded.
     * courseId 0 or an empty adapter leaves everything unchanged.
     */
    private void changeDataStatus2() {
        List<DirClassDetailsBean> dirClassDetailsBeans;
        List<DirBean> dirBeanList;
        if (courseId != 0 && dirAdapter.getDataSource().size() > 0) {
            for (int i = 0; i < dirAdapter.getDataSource().size(); i++) {
                dirBeanList = ((DirBean) dirAdapter.getDataSource().get(i)).getTagList();
                dirClassDetailsBeans = ((DirBean) dirAdapter.getDataSource().get(i)).getCourseList();
                if (dirClassDetailsBeans != null && dirClassDetailsBeans.size() > 0) {
                    for (int j = 0; j < dirClassDetailsBeans.size(); j++) {
                        if (dirClassDetailsBeans.get(j).getCourseId() == courseId) {
                            ((DirBean) dirAdapter.getDataSource().get(i)).setExpanded(true);
                            dirClassDetailsBeans.get(j).setSelect(true);
                            flag = true;
                        } else {
                            dirClassDetailsBeans.get(j).setSelect(false);
                        }
                    }
                }
                if (dirBeanList != null && dirBeanList.size() > 0) {
                    changeDataStatusLeaf2(dirBeanList);
                }
            }
        }
    }

    /**
     * Recursive part of changeDataStatus2, applied to each tag list down the tree; a null or empty
     * list ends that branch.
     */
    private void changeDataStatusLeaf2(List<DirBean> infos) {
        if (infos == null || infos.size() <= 0) {
            return;
        }
        for (int i = 0; i < infos.size(); i++) {
            List<DirBean> dirBeanList = infos.get(i).getTagList();
            List<DirClassDetailsBean> dirClassDetailsBeans = infos.get(i).getCourseList();
            if (dirClassDetailsBeans != null && dirClassDetailsBeans.size() > 0) {
                for (int j = 0; j < dirClassDetailsBeans.size(); j++) {
                    if (dirClassDetailsBeans.get(j).getCourseId() == courseId) {
                        infos.get(i).setExpanded(true);
                        dirClassDetailsBeans.get(j).setSelect(true);
                        flag = true;
                    } else {
                        dirClassDetailsBeans.get(j).setSelect(false);
                    }
                }
            }
            changeDataStatusLeaf2(dirBeanList);
        }
    }

    /**
     * Depth-first search for courseId after the directory loads. The first match is selected, its
     * node expanded and flag set, and the search returns at once; on the way back each enclosing
     * node sees flag and expands, so the whole path opens. If top group A holds tag B holding
     * course 7, A's courses are deselected, B is expanded when 7 is found, then A. Only entries
     * visited before the match are deselected.
     */
    private void changeDataStatus() {
        List<DirClassDetailsBean> dirClassDetailsBeans;
        List<DirBean> dirBeanList;
        if (courseId != 0 && dirAdapter.getDataSource().size() > 0) {
            for (int i = 0; i < dirAdapter.getDataSource().size(); i++) {
                dirBeanList = ((DirBean) dirAdapter.getDataSource().get(i)).getTagList();
                dirClassDetailsBeans = ((DirBean) dirAdapter.getDataSource().get(i)).getCourseList();
                if (dirClassDetailsBeans != null && dirClassDetailsBeans.size() > 0) {
                    for (int j = 0; j < dirClassDetailsBeans.size(); j++) {
                        if (dirClassDetailsBeans.get(j).getCourseId() == courseId) {
                            ((DirBean) dirAdapter.getDataSource().get(i)).setExpanded(true);
                            dirClassDetailsBeans.get(j).setSelect(true);
                            flag = true;
                            return;
                        } else {
                            dirClassDetailsBeans.get(j).setSelect(false);
                        }
                    }
                }
                // flag is a field that nothing here sets back to false, so a true value left from
                // an earlier search ends the walk at this point.
                if (flag) {
                    return;
                }
                if (dirBeanList != null && dirBeanList.size() > 0) {
                    changeDataStatusLeaf(dirBeanList);
                }
                if (flag) {
                    ((DirBean) dirAdapter.getDataSource().get(i)).setExpanded(true);
                }
            }
        }
    }

    /**
     * Recursive part of changeDataStatus: it returns on the first match, and a node whose subtree
     * produced the match, seen through flag, is expanded after its recursive call returns.
     */
    private void changeDataStatusLeaf(List<DirBean> infos) {
        if (infos == null || infos.size() <= 0) {
            return;
        }
        for (int i = 0; i < infos.size(); i++) {
            List<DirBean> dirBeanList = infos.get(i).getTagList();
            List<DirClassDetailsBean> dirClassDetailsBeans = infos.get(i).getCourseList();
            if (dirClassDetailsBeans != null && dirClassDetailsBeans.size() > 0) {
                for (int j = 0; j < dirClassDetailsBeans.size(); j++) {
                    if (dirClassDetailsBeans.get(j).getCourseId() == courseId) {
                        infos.get(i).setExpanded(true);
                        dirClassDetailsBeans.get(j).setSelect(true);
                        flag = true;
                        return;
                    } else {
                        dirClassDetailsBeans.get(j).setSelect(false);
                    }
                }
            }
            if (flag) {
                return;
            }
            changeDataStatusLeaf(dirBeanList);
            if (flag) {
                infos.get(i).setExpanded(true);
            }
        }
    }

    /**
     * Handles bus events. Flag 17 closes the purchase sheet and reloads everything. flag_2 makes
     * the carried row current (bean, ifFree, resume offset in ms and label view) without a
     * request, so the next switch in onOptClick refreshes that row's label. The local flag hides
     * the field of the same name.
     */
    @Override
    public void handlerMeg(MsgBean msg) {
        super.handlerMeg(msg);
        int flag = msg.getFlag();
        if (flag == 17) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            loadData();
        } else if (flag == EventConstants.flag_2) {
            StudyProgressBean studyProgressBean = (StudyProgressBean) msg.getObject();
            dirClassDetailsBean = studyProgressBean.getDirClassDetailsBean();
            ifFree = dirClassDetailsBean.getIfFree();
            milliseconds = dirClassDetailsBean.getPlayDuration() * 1000;

            viewHolder = studyProgressBean.getViewHolder();
            itemHolder = (ViewHolder) viewHolder;
            tv_seconds = itemHolder.getView(R.id.tv_type);
        }
    }

    /**
     * Every request made here ends in this switch, keyed by the id it was created with. Several
     * cases start the next request, so a chain advances only on success, except for the audio and
     * video path requests, which onFail continues too.
     */
    @Override
    protected void onSuccess(int tag, InfoResult result) {
        switch (tag) {
            // For a zero price the order itself completes the purchase, so the page reloads;
            // otherwise the returned bean carries payment data for the chosen method, and any
            // payMethod other than alipay goes to WeChat.
            case R.id.appSubmitPay:
                showToast(result.getDesc());
                if (!TextUtils.isEmpty(price)) {
                    if (price.equals("0") || price.equals("0.0") || price.equals("0.00")) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        loadData();
                    } else {
                        AppSubmitPayBean appSubmitPayBean = (AppSubmitPayBean) result.getT();
                        if (appSubmitPayBean != null) {
                            if (payMethod.equals("alipay")) { //支付宝
                                String aliPayResult = appSubmitPayBean.getAlipayResult();
                                aLiPay(aliPayResult);
                            } else {
                                wechatPay(appSubmitPayBean);
                            }
                        }
                    }
                }
                break;
            // Initial load: after the header is filled, the directory is requested with the
            // programaId that putCourseDetails just took from the course.
            case R.id.course_details:
                courseBean = (CourseBean) result.getT();
                if (!TextUtils.isEmpty(courseBean.getTitle())) {
                    title = courseBean.getTitle();
                }
                putCourseDetails(courseBean);
                getCourseDirs();
                break;
            // Directory-click load: the tree is already shown, so the chain goes straight to the
            // audio path.
            case R.id.course_details2:
                courseBean = (CourseBean) result.getT();
                if (!TextUtils.isEmpty(courseBean.getTitle())) {
                    title = courseBean.getTitle();
                }
                putCourseDetails(courseBean);
                getVoiceFilePath(courseId);
                break;
            // The new list replaces the adapter data, and changeDataStatus selects and opens the
            // current course before the redraw.
            case R.id.course_dirs:
                dirBeans = (List<DirBean>) result.getT();
                dirAdapter.setDataSource(dirBeans);
                changeDataStatus();
                dirAdapter.notifyDataSetChanged();
                getVoiceFilePath(courseId);
                break;
            // memberStauts 0 shows the subscribe bar with pricing and fetches pay modes; any other
            // value, a null bean or a failed request hides it. An empty or zero price shows the
            // free label with the original price struck through; otherwise the price is shown in
            // red.
            case R.id.selectProgramaDetail:
                programaDetailBean = (ProgramaDetailBean) result.getT();
                if (programaDetailBean != null) {
                    memberStauts = programaDetailBean.getMemberStauts();
                    if (memberStauts == 0) {
                        linearLayDingyue.setVisibility(View.VISIBLE);
                        price = programaDetailBean.getPrice();
                        programaTitle = programaDetailBean.getTitle();
                        originalPrice = programaDetailBean.getOriginalPrice();
                        subscriptionNum = programaDetailBean.getSubscriptionNum();
                        if (TextUtils.isEmpty(price) || price.equals("0") || price.equals("0.0") || price.equals("0.00")) {
                            tvMianfei.setVisibility(View.VISIBLE);
                            tvPrice.setText("" + originalPrice);
                            tvPrice.setTextColor(ContextCompat.getColor(this, R.color.hint));
                            tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        } else {
                            tvPrice.setText(price + "元");
                            tvPrice.setTextColor(ContextCompat.getColor(this, R.color.red));
                            tvMianfei.setVisibility(View.GONE);
                        }
                        tvNumbers.setText("已经有" + programaDetailBean.getSubscriptionNum() + "人订阅");
                        getPayMode();
                    } else {
                        linearLayDingyue.setVisibility(View.GONE);
                    }
                } else {
                    linearLayDingyue.setVisibility(View.GONE);
                }
                break;
            // The audio result always leads to the video path request, and the video result ends
            // the chain: it hides the progress shown by onOptClick and may start audio.
            case R.id.getVoiceFilePath:
                voicePathBean = (VoicePathBean) result.getT();
                putVoiceData(voicePathBean);
                getVideoFilePath(courseId);
                break;
            case R.id.getVideoFilePath:
                hideProgress();
                videoPathBean = (VideoPathBean) result.getT();
                putVideoData(videoPathBean);
                startVoice_Video();
                break;
            // The mode equal to payMethod, wechat until the user picks another, is preselected.
            // PayAdapter receives paydataBeans when showGouMaiDialog first builds the sheet.
            case R.id.payMode:
                paydataBeans = (List<PayModeBean>) result.getT();
                for (int j = 0; j < paydataBeans.size(); j++) {
                    if (payMethod.equals(paydataBeans.get(j).getValue())) {
                        paydataBeans.get(j).setSelect(true);
                    }
                }
                break;
        }
    }

    @Override
    public void onVideoClick(View view, Object object) {
    }

    /**
     * When the audio or video path request fails, its result is still passed on; putVoiceData and
     * putVideoData treat a null bean or empty path as unavailable, so the chain and the spinner
     * still finish.
     */
    @Override
    protected void onFail(int tag, InfoResult result) {
        switch (tag) {
            case R.id.course_details:
                showToast(result.getDesc());
                break;
            case R.id.appSubmitPay:
                showToast(result.getDesc());
                break;
            case R.id.selectProgramaDetail:
                linearLayDingyue.setVisibility(View.GONE);
                break;
            case R.id.getVoiceFilePath:
                voicePathBean = (VoicePathBean) result.getT();
                putVoiceData(voicePathBean);
                getVideoFilePath(courseId);
                break;
            case R.id.getVideoFilePath:
                hideProgress();
                videoPathBean = (VideoPathBean) result.getT();
                putVideoData(videoPathBean);
                startVoice_Video();
                break;
        }
    }

    /**
     * Fills the header from the course and keeps its tagId and programaId, which progress reports
     * and getCourseDirs then use. The HTML body goes into the WebView, and the cover image becomes
     * the video poster. An empty title, author or date leaves the earlier text in place.
     */
    private void putCourseDetails(CourseBean courseBean) {
        tagId = courseBean.getTagId();
        programaId = courseBean.getProgramaId();
        ifFree = courseBean.getIfFree();
        webView.loadDataWithBaseURL(null, courseBean.getProgramaContent(), "text/html", "utf-8", null);
        if (!TextUtils.isEmpty(courseBean.getTitle())) {
            tvDesc.setText(courseBean.getTitle());
        }
        if (!TextUtils.isEmpty(courseBean.getAuthorName())) {
            tvName.setText(courseBean.getAuthorName());
        }
        if (!TextUtils.isEmpty(courseBean.getCreateDate())) {
            tvTime.setText(courseBean.getCreateDate());
        }
        //加载头像
        GlideUtils.getInstance().loadCourseImage(this, courseBean.getAuthorHeader(), ivLecturer);
        Glide.with(this).load(courseBean.getPicPath()).into(jzVideo.posterImageView);
    }

    /**
     * A text zoom of 250 draws text at 250% of normal size, and LOAD_CACHE_ELSE_NETWORK uses a
     * cached copy whenever one exists, even a stale one.
     */
    private void setWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setTextZoom(250);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //设置可以访问文件
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
    }

    /**
     * Same endpoint as getCourseDetails but tagged course_details2, so onSuccess skips reloading
     * the directory.
     */
    private void getCourseDetails2() {
        OkEntityRequest<CourseBean> okEntityRequest = new OkEntityRequest<>(R.id.course_details2, Constants.course_details, CourseBean.class);
        okEntityRequest.addParams("courseId", courseId);
        okEntityRequest.setHeader(true);
        requestOkhttpEntity(okEntityRequest);
    }

    private void getCourseDetails() {
        OkEntityRequest<CourseBean> okEntityRequest = new OkEntityRequest<>(R.id.course_details, Constants.course_details, CourseBean.class);
        okEntityRequest.addParams("courseId", courseId);
        okEntityRequest.setHeader(true);
        requestOkhttpEntity(okEntityRequest);
    }

    /**
     * Sends programaId as read from the intent, because this runs alongside getCourseDetails,
     * before putCourseDetails can replace it.
     */
    private void getProgramaDetails() {
        OkEntityRequest<ProgramaDetailBean> okEntityRequest = new OkEntityRequest<>(R.id.selectProgramaDetail, Constants.selectProgramaDetail, ProgramaDetailBean.class);
        okEntityRequest.addParams("programaId", programaId);
        okEntityRequest.setHeader(true);
        requestOkhttpEntity(okEntityRequest);
    }

    private void getCourseDirs() {
        OkEntityListRequest<DirBean> okEntityListRequest = new OkEntityListRequest<>(R.id.course_dirs, Constants.course_dirs, DirBean.class);
        okEntityListRequest.addParams("programaId", programaId);
        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);

    }

    /**
     * Audio and video paths share one endpoint: fileType 1 here is parsed as a VoicePathBean and
     * fileType 2 in getVideoFilePath as a VideoPathBean, and each request id routes the answer to
     * its own case.
     */
    private void getVoiceFilePath(int courId) {
        OkEntityRequest<VoicePathBean> okEntityRequest = new OkEntityRequest<>(R.id.getVoiceFilePath, Constants.voice_path, VoicePathBean.class);
        okEntityRequest.addParams("courseId", courId);
        okEntityRequest.addParams("fileType", 1);
        okEntityRequest.setHeader(true);
        requestOkhttpEntity(okEntityRequest);
    }

    private void getVideoFilePath(int courId) {
        OkEntityRequest<VideoPathBean> okEntityRequest = new OkEntityRequest<>(R.id.getVideoFilePath, Constants.voice_path, VideoPathBean.class);
        okEntityRequest.addParams("courseId", courId);
        okEntityRequest.addParams("fileType", 2);
        okEntityRequest.setHeader(true);
        requestOkhttpEntity(okEntityRequest);
    }

    /**
     * Each option sets the shared speed, its label and the service rate, but only while audio is
     * playing; otherwise a toast appears and the popup stays open. boFangVocie reapplies speed
     * when a new track starts.
     */
    private void initSpeed() {
        tv_1 = easyPopup.findViewById(R.id.tv_1);
        tv_2 = easyPopup.findViewById(R.id.tv_2);
        tv_3 = easyPopup.findViewById(R.id.tv_3);
        tv_4 = easyPopup.findViewById(R.id.tv_4);
        tv_5 = easyPopup.findViewById(R.id.tv_5);

        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null && MediaPlayerService.getService().getBinder().isPlaying()) {
                    speed = 1;
                    tvSpeed.setText("1.0");
                    MediaPlayerService.getService().getBinder().setPlaySpeed(speed);
                    easyPopup.dismiss();
                } else
                    showToast("播放暂停，请开启");
            }
        });

        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null && MediaPlayerService.getService().getBinder().isPlaying()) {
                    speed = 1.25f;
                    tvSpeed.setText("1.25");
                    MediaPlayerService.getService().getBinder().setPlaySpeed(speed);
                    easyPopup.dismiss();
                } else
                    showToast("播放暂停，请开启");
            }
        });
        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null && MediaPlayerService.getService().getBinder().isPlaying()) {
                    speed = 1.5f;
                    tvSpeed.setText("1.5");
                    MediaPlayerService.getService().getBinder().setPlaySpeed(speed);
                    easyPopup.dismiss();
                } else
                    showToast("播放暂停，请开启");
            }
        });
        tv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null && MediaPlayerService.getService().getBinder().isPlaying()) {
                    speed = 2;
                    tvSpeed.setText("2.0");
                    MediaPlayerService.getService().getBinder().setPlaySpeed(speed);
                    easyPopup.dismiss();
                } else
                    showToast("播放暂停，请开启");
            }
        });
        tv_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null && MediaPlayerService.getService().getBinder().isPlaying()) {
                    speed = 3;
                    tvSpeed.setText("3.0");
                    MediaPlayerService.getService().getBinder().setPlaySpeed(speed);
                    easyPopup.dismiss();
                } else
                    showToast("播放暂停，请开启");
            }
        });


    }

    /**
     * Set by putVoiceData and putVideoData, true only when the matching file path is non-empty;
     * the panel switches check them.
     */
    private boolean voice_play = false;
    private boolean video_play = false;
    //文件总时间长度ms
    private int times;
    //音频服务对象
    private Intent mediaServiceIntent;
    /**
     * Listeners are attached through the static MediaPlayerService.getService() rather than the
     * IBinder passed in. start schedules the first progress report 15 s ahead, while pause, stop
     * and reset remove it; reset also moves the seek bar and its label to the track length.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            MediaPlayerService.getService().setMediaPlayFunctionListener(new MediaPlayFunctionListener() {
                @Override
                public void start() {
                    if (ivBofang != null) {
                        ivBofang.setBackgroundResource(R.drawable.zanting);
                    }
                    if (handlerPro != null) {
                        handlerPro.postDelayed(runnable, 15000);
                    }
                }

                @Override
                public void pause() {
                    if (ivBofang != null) {
                        ivBofang.setBackgroundResource(R.drawable.bofang);
                    }
                    if (handlerPro != null) {
                        handlerPro.removeCallbacks(runnable);
                    }
                }

                @Override
                public void stop() {
                    if (ivBofang != null) {
                        ivBofang.setBackgroundResource(R.drawable.bofang);
                    }
                    if (handlerPro != null) {
                        handlerPro.removeCallbacks(runnable);
                    }
                }

                @Override
                public void prepared() {

                }

                @Override
                public void reset() {
                    if (progressSb != null) {
                        progressSb.setProgress(times);
                    }
                    if (durationTv != null) {
                        durationTv.setText(formatMusicTime(times));
                    }
                    if (ivBofang != null) {
                        ivBofang.setBackgroundResource(R.drawable.bofang);
                    }
                    if (handlerPro != null) {
                        handlerPro.removeCallbacks(runnable);
                    }
                }
            });
            // Progress arrives in ms; each update moves the seek bar and, through formatMusicTime,
            // also refreshes the seconds field that submitprogramaClassPlayRecord sends.
            MediaPlayerService.getService().setMediaPlayInfoListener(new MediaPlayInfoListener() {
                @Override
                public void onSeekBarProgress(int progress) {
                    if (progressSb != null) {
                        progressSb.setProgress(progress);
                    }
                    if (durationTv != null) {
                        durationTv.setText(formatMusicTime(progress));
                    }
                }

                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {

                }

                @Override
                public void onError(MediaPlayer mp, int what, int extra) {
                    if (ivBofang != null) {
                        ivBofang.setBackgroundResource(R.drawable.bofang);
                    }
                }

                @Override
                public void onCompletion(MediaPlayer mp) {

                }

                @Override
                public void onSeekComplete(MediaPlayer mp) {

                }
            });

        }
    };
    /**
     * Set when a directory search finds courseId; changeDataStatus and its recursion read it to
     * stop and to expand parent nodes.
     */
    private boolean flag = false;
    /**
     * Current audio rate, applied whenever a track starts so the chosen speed carries over between
     * courses.
     */
    private float speed = 1;
    // 每10秒提交一次播放进度
    private Runnable runnable = new Runnable() {
        // Posts itself again 10 s ahead before reporting, so reports repeat every 10 s until
        // pause, stop, error, completion or onStop removes it; removeCallbacks clears every
        // pending post of it at once.
        @Override
        public void run() {
            Log.d(tag, "提交");
            handlerPro.postDelayed(runnable, 10000);
            submitprogramaClassPlayRecord();
        }
    };

    /**
     * Formats ms as HH:MM:SS and, as a side effect, stores the whole seconds in the seconds field.
     * Hours are not capped and minutes exclude the hours part: 3,725,000 ms gives 1 hour, a
     * remainder of 125,000 and so 2 minutes, plus 5 seconds, i.e. 01:02:05; 95,400 ms gives
     * 00:01:35.
     */
    private String formatMusicTime(long time) {
        seconds = (int) (time / 1000);
        long hours = time / (1000 * 60 * 60);
        long minutes = time / (1000 * 60);
        if (hours >= 1) {
            long n = time - hours * 60 * 60 * 1000;
            minutes = 0;
            if (n > 0) {
                minutes = n / (1000 * 60);
            }
        }
        // time % 60,000 keeps the ms inside the current minute, and the integer division truncates
        // before Math.round, so 59,999 ms shows 59.
        long second = Math.round((time % (1000 * 60)) / 1000);
        //时
        String shours = "";
        if (hours < 10) {
            shours += "0";
        }
        shours += hours + ":";
        //分
        String sminutes = "";
        if (minutes < 10) {
            sminutes += "0";
        }

        sminutes += minutes + ":";
        //秒
        String sseconds = "";
        if (second < 10) {
            sseconds += "0";
        }
        sseconds += second;

        return shours + sminutes + sseconds;
    }

    /**
     * Whole seconds from the latest formatMusicTime call, whether that was a progress update or
     * the track length from putVoiceData or reset.
     */
    private int seconds;

    /**
     * Measures a track's length in ms by preparing a throwaway MediaPlayer on the URI; prepare()
     * is synchronous, so putVoiceData calls it off the main thread. An IOException is printed
     * and 0 is returned; other exceptions are not caught.
     */
    private int getTimes(String uri) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        int duration = 0;
        try {
            mediaPlayer.setDataSource(uri);
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();
            mediaPlayer.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return duration;
    }

    /**
     * times, the seek bar maximum and progressTv all come from the length measured on a worker
     * thread and are set on the main thread, so seeks and the 20 s jumps are bounded by it. With
     * no path the icon switches to yuyinbofang02 and voice_play blocks the audio panel.
     */
    private void putVoiceData(VoicePathBean voicePathBean) {
        if (voicePathBean == null || TextUtils.isEmpty(voicePathBean.getFilePath())) {
            voice_play = false;
            ivYuyinbofang.setBackgroundResource(R.drawable.yuyinbofang02);
        } else {
            voice_play = true;
            ivYuyinbofang.setBackgroundResource(R.drawable.yuyinbofang01);
            final String path = voicePathBean.getFilePath();
            new Thread() {
                @Override
                public void run() {
                    final int measured = getTimes(path);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            times = measured;
                            progressSb.setMax(times);
                            progressTv.setText(formatMusicTime(times));
                        }
                    });
                }
            }.start();
        }
    }

    /**
     * Toggles an existing player between pause and resume with the matching icon; with no player
     * yet it loads the network path, starts it and applies speed. A non-zero milliseconds is then
     * used once as a seek target and cleared, so it affects only the first play after a course is
     * chosen.
     */
    private void boFangVocie(VoicePathBean voicePathBean) {
        if (voicePathBean != null && !TextUtils.isEmpty(voicePathBean.getFilePath())) {
            if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null) {
                if (MediaPlayerService.getService().getBinder().isPlaying()) {
                    ivBofang.setBackgroundResource(R.drawable.bofang);
                    MediaPlayerService.getService().getBinder().pause();
                } else {
                    ivBofang.setBackgroundResource(R.drawable.zanting);
                    MediaPlayerService.getService().getBinder().resume();
                }
            } else {
                MediaPlayerService.getService().getBinder().setNetPath(voicePathBean.getFilePath());
                MediaPlayerService.getService().getBinder().start();
                MediaPlayerService.getService().getBinder().setPlaySpeed(speed);
            }
            if (milliseconds != 0) {
                MediaPlayerService.getService().getBinder().seekTo((int) milliseconds);
                milliseconds = 0;
            }
        } else {
            showToast("资源地址不存在");
        }
    }

    /**
     * A missing path shows the linearLay overlay and sets video_play false. Otherwise the player
     * is set up with the course title and, when milliseconds is non-zero, starts at that offset
     * through seekToInAdvance. Since milliseconds is cleared here, audio started afterwards by
     * startVoice_Video begins without a resume seek whenever the course has a video.
     */
    private void putVideoData(VideoPathBean videoPathBean) {
        if (videoPathBean == null || TextUtils.isEmpty(videoPathBean.getFilePath())) {
            linearLay.setVisibility(View.VISIBLE);
            video_play = false;
            ivShipBofang.setBackgroundResource(R.drawable.shipinbofang02);
            tvShipBofang.setTextColor(ContextCompat.getColor(this, R.color.ship_2));
        } else {
            linearLay.setVisibility(View.GONE);
            video_play = true;
            ivShipBofang.setBackgroundResource(R.drawable.shipinbofang01);
            tvShipBofang.setTextColor(ContextCompat.getColor(this, R.color.ship_1));
            if (milliseconds != 0) {
                jzVideo.seekToInAdvance = milliseconds;
                milliseconds = 0;
            }
            jzVideo.setUp(videoPathBean.getFilePath(), title, 0);
        }
    }

    /**
     * Acts only after a directory row has been clicked; clickDir stays true afterwards, so every
     * later completed load stops playing audio, resets the seek bar and, with the audio panel
     * active, starts the new track.
     */
    private void startVoice_Video() {
        if (clickDir) {
            if (MediaPlayerService.getService().getBinder() != null && MediaPlayerService.getService().getBinder().getMediaPlayer() != null && MediaPlayerService.getService().getBinder().getMediaPlayer().isPlaying()) {
                MediaPlayerService.getService().getBinder().stop();
            }
            progressSb.setProgress(0);
            if (index == 0) {
                boFangVocie(voicePathBean);
            }
        }
    }

    private ProgramaDetailBean programaDetailBean;
    private Dialog dialog;
    private TextView tv_goumai;
    private TextView tv_price;
    private TextView tv_price_two;
    private TextView tv_class_name;
    private ImageView iv_cancle;
    private RecyclerView recyclerViewZhifu;
    private PayAdapter payAdapter;
    private List<PayModeBean> paydataBeans = new ArrayList<>();
    /**
     * Sent as paymentMode; onSuccess treats the value alipay as Alipay and any other value as
     * WeChat.
     */
    private String payMethod = "wechat";
    private String programaTitle = "";
    /**
     * Price as text from the programa; 0, 0.0 and 0.00 count as free in the checks across this
     * class.
     */
    private String price = "0";
    private String originalPrice = "";
    private int subscriptionNum = 0;
    private int type = 1;
    /**
     * Builds the bottom purchase sheet once and reuses it, so later calls only refresh price,
     * original price and title. It spans the screen width and ignores outside taps and back, so it
     * closes through iv_cancle, flag 17 in handlerMeg or a successful free order.
     */
    private void showGouMaiDialog() {
        if (dialog == null) {
            dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_goumai, null);
            tv_goumai = view.findViewById(R.id.tv_goumai);
            tv_price = view.findViewById(R.id.tv_price);
            tv_price_two = view.findViewById(R.id.tv_price_two);
            tv_class_name = view.findViewById(R.id.tv_class_name);
            iv_cancle = view.findViewById(R.id.iv_cancle);
            recyclerViewZhifu = view.findViewById(R.id.recyclerView);
            tv_price.setText("" + price);
            tv_price_two.setText("" + originalPrice);
            tv_price_two.getPaint().setFlags(tv_price_two.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tv_class_name.setText(title);
            payAdapter = new PayAdapter(this, paydataBeans, R.layout.item_pay, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerViewZhifu.setLayoutManager(layoutManager);
            recyclerViewZhifu.setAdapter(payAdapter);
            iv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // The buy button submits an order with whatever payMethod is selected at the time of
            // the tap.
            tv_goumai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getAppSubmitPay();
                }
            });
            dialog.setContentView(view);
            //对话框靠底部显示，宽度为屏幕宽度
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            Rect outRect = new Rect();
            window.getDecorView().getWindowVisibleDisplayFrame(outRect);
            layoutParams.width = ScreenUtil.getInstance().getScreenWidth();
            window.setAttributes(layoutParams);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        } else {
            tv_price.setText("" + price);
            tv_price_two.setText("" + originalPrice);
            tv_price_two.getPaint().setFlags(tv_price_two.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tv_class_name.setText(title);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Fetches the pay modes of type buyMember; it is requested only when memberStauts is 0.
     */
    private void getPayMode() {
        OkEntityListRequest<PayModeBean> payModeOkEntityRequest = new OkEntityListRequest<>(R.id.payMode, Constants.payMode, PayModeBean.class);
        payModeOkEntityRequest.addParams("type", "buyMember");
        payModeOkEntityRequest.setHeader(true);
        requestOkhttpEntityList(payModeOkEntityRequest);
    }

    private PayReq req;
    private IWXAPI wxapi;

    /**
     * Creates an order for programaId with the chosen payMethod; getUserInfo() is used without a
     * null check, so a logged-in user is required.
     */
    private void getAppSubmitPay() {
        OkEntityRequest<AppSubmitPayBean> appSubmitPayOkEntityRequest = new OkEntityRequest<>(R.id.appSubmitPay, Constants.appSubmitPay, AppSubmitPayBean.class);
        appSubmitPayOkEntityRequest.addParams("programaId", programaId);
        appSubmitPayOkEntityRequest.addParams("personnelId", AppDroid.getInstance().getUserInfo().getPersonnelId());
        appSubmitPayOkEntityRequest.addParams("paymentMode", payMethod);
        appSubmitPayOkEntityRequest.setHeader(true);
        requestOkhttpEntity(appSubmitPayOkEntityRequest);
    }

    /**
     * Hands the server's Alipay order string to RxAliPay; any result arriving through onNext is
     * treated as success and reloads the page, and an error shows its message.
     */
    public void aLiPay(String rxAliPay) {
        new RxAliPay()
                .with(StudyDetailsActivity.this, rxAliPay)
                .requestPay()
                .subscribe(new Observer<PayResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PayResult aliPayResult) {
                        showToast("支付成功");
                        loadData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Copies the server-signed order fields into a PayReq and passes it to the WeChat client; the
     * payment outcome is not observed in this method.
     */
    private void wechatPay(AppSubmitPayBean appSubmitPayBean) {
        req = new PayReq();
        req.appId = appSubmitPayBean.getAppid();
        req.partnerId = appSubmitPayBean.getPartnerid();
        req.prepayId = appSubmitPayBean.getPrepayid();
        req.packageValue = appSubmitPayBean.getPackAge();
        req.nonceStr = appSubmitPayBean.getNoncestr();
        req.timeStamp = appSubmitPayBean.getTimestamp();
        req.sign = appSubmitPayBean.getSign();
        wxapi.sendReq(req);
    }

}

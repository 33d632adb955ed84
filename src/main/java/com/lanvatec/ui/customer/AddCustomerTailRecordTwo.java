/*
 * Records one follow-up entry for a customer: typed or dictated text, up to four picked photos,
 * follow-up labels and a stage for each of today's purchases, all sent in one request. On start it
 * loads the label dictionary, then the stage dictionary, then the customer's purchases for today,
 * with each request started from the previous one's branch in onSuccess. Submitting runs as a
 * chain: an existing voice recording is uploaded first, its result in handlerMeg starts the image
 * upload or the final submit, and the image result starts the submit. The fields voicePath,
 * netImages, imageList and index carry state between these callbacks, so they must be set in that
 * order.
 */
package com.lanvatec.ui.customer;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.alibabaoss.OssUploadFilesTask;
import com.lanvatec.bean.DataDictionaryBean;
import com.lanvatec.bean.LabelTypeBean;
import com.lanvatec.bean.customer.CustomerExpenseListSubmit;
import com.lanvatec.bean.customer.Image;
import com.lanvatec.bean.customer.SelectCustomerOperationCommodityListBean;
import com.lanvatec.bean.submit.LocalPicSubmitBean;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.model.MsgBean;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.okhttp.OkSimpleRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.frame.ui.recycleview.divider.RecyclerSpace;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.ui.customer.adapter.ImageSelectAdapter;
import com.lanvatec.ui.customer.adapter.LableProjectAdapter;
import com.lanvatec.ui.customer.adapter.ProjectXiaoGuoAdapter;
import com.lanvatec.utils.AntiShake;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.ELogger;
import com.lanvatec.utils.EventConstants;
import com.lanvatec.utils.JsonParser;
import com.lanvatec.utils.file.FileUtils;
import com.lanvatec.utils.screen.DensityUtil;
import com.lanvatec.utils.screen.ScreenUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OptListener so the image, label and stage adapters report item taps back to
 * onOptClick with the item position as the object.
 */
public class AddCustomerTailRecordTwo extends BaseActivity implements OptListener {

    private String tag = "AddCustomerTailRecordTwo";

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_hello)
    TextView tvHello;
    @BindView(R.id.tv_weixin)
    TextView tvWeixin;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.btn_voice)
    Button btnVoice;

    /**
     * Image drawable of the volume dialog; onVolumeChanged drives its level and onEndOfSpeech
     * resets it, and it stays null until showVoiceDialog first runs.
     */
    private Drawable drawable;
    /**
     * Volume dialog built once by showVoiceDialog and reused for every recording.
     */
    private Dialog dialog;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private Uri mUri;
    @BindView(R.id.recycler_lable)
    RecyclerView recyclerLable;
    @BindView(R.id.tv_lable1)
    TextView tvLable1;
    private GridLayoutManager gridLayoutManager;
    @BindView(R.id.recycler_xiaoguo)
    RecyclerView recyclerXiaoguo;
    @BindView(R.id.tv_lable2)
    TextView tvLable2;
    private LinearLayoutManager linearLayoutManager2;

    private LableProjectAdapter lableProjectAdapter;

    private ProjectXiaoGuoAdapter projectXiaoGuoAdapter;

    private SimpleDateFormat simpleDateFormat2;


    /**
     * Today's date as yyyy-MM-dd, set in init and sent with the purchase query, so only today's
     * purchases are listed.
     */
    private String dayTime = "";

    /**
     * Holds the four image slots created in init; a slot with isFile true holds the local path of
     * a picked and compressed image, and only such slots are uploaded.
     */
    private List<Image> imageList = new ArrayList<>();

    private ImageSelectAdapter imageSelectAdapter;


    private LinearLayoutManager linearLayoutManager;

    private Uri mProviderUri;

    /**
     * Customer id taken from the starting intent and sent with the purchase query and the submit.
     */
    private String customerId;
    private ImageView imageView;
    private UserInfo userInfo;


    /**
     * Slot chosen in onOptClick for img_pic; onActivityResult writes the picked image into this
     * slot, so it must be set before the picker opens.
     */
    private int index = 0;

    /**
     * Existing remark from the intent, shown in edittext2 and sent back through the event bus
     * after a successful submit.
     */
    private String remark = "";

    /**
     * Follow-up labels from the TAIL_LABEL dictionary; submit sends the value of each one whose
     * select flag is set.
     */
    private List<DataDictionaryBean> dataDictionaryBeans = new ArrayList<>();

    /**
     * Today's purchases of the customer; each one receives its own copy of the stage list in
     * onSuccess.
     */
    private List<SelectCustomerOperationCommodityListBean> selectCustomerOperationCommodityListBeans = new ArrayList<>();

    /**
     * Stage dictionary (COMMODITY_STAGE) used as the template for every purchase's stage list.
     */
    private List<DataDictionaryBean> dataDictionaryBeans2 = new ArrayList<>();


    @BindView(R.id.edittext2)
    EditText edittext2;
    @BindView(R.id.edittext_pudian)
    EditText edittextPudian;


    /**
     * Dictation pieces keyed by the sn field of each JSON result; the linked map keeps arrival
     * order, so joining the values rebuilds the text, and a repeated sn replaces its earlier
     * piece.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
    /**
     * Collects raw result strings when resultType is plain; cleared together with mIatResults
     * before each recording.
     */
    private StringBuffer buffer = new StringBuffer();
    private String mEngineType = SpeechConstant.TYPE_CLOUD;
    private SharedPreferences mSharedPreferences;
    private SpeechRecognizer mIat;
    /**
     * Return code of the last startListening call, compared with ErrorCode.SUCCESS in OnClick.
     */
    private int ret = 0;
    private RecognizerDialog mIatDialog;

    /**
     * Random name created once in init; setParam uses it for the recorded wav file and printResult
     * builds the same file name, so every recording on this screen reuses one file.
     */
    private String uuid = "";
    /**
     * Set only in printResult; when this file exists at submit time, the voice upload runs before
     * anything else.
     */
    private File fileVoice;

    /**
     * Remote image paths reported by the image upload; cleared when a submit starts, so only the
     * current upload's paths are sent.
     */
    private List<String> netImages = new ArrayList<>();


    private String pathPhoto = "";
    private String pathCrop = "";

    public static final int RESULT_CODE_1 = 201;
    /**
     * Request code of the gallery pick started in selectImg; onActivityResult reacts only to this
     * code.
     */
    public static final int RESULT_CODE_2 = 202;

    private List<Uri> mUris = new ArrayList<>();

    private int flag = 2;


    //基础封装类
    private OssUploadFilesTask ossImageTask;


    /**
     * Reports a failed recognizer initialisation with a toast; success needs no action.
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            if (code != ErrorCode.SUCCESS) {
                showToast("初始化失败");
            }
        }
    };

    private static final String[] permissionsGroup = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static final String[] permissionsGroup2 = {Manifest.permission.CAMERA};

    private String resultType = "json";

    private String language = "zh_cn";


    /**
     * 听写UI监听器
     */
    private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {
        // Results from the dialog-based recognizer take the same path as the dialog-less one,
        // through printResult.
        public void onResult(RecognizerResult results, boolean isLast) {
            printResult(results);
        }

        /**
         * 识别回调错误.
         */
        public void onError(SpeechError error) {
            showToast(error.getPlainDescription(true));
        }

    };


    /**
     * Listener for dictation without the SDK dialog, as started in OnClick; it moves the volume
     * drawable, closes the volume dialog at the end of speech and fills edittext.
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {
        @Override
        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
            showToast("开始说话");
        }

        @Override
        public void onError(SpeechError error) {
            // Tips：
            // 错误码：10118(您没有说话)，可能是录音机权限被禁，需要提示用户打开应用的录音权限。
            // 如果使用本地功能（语记）需要提示用户开启语记的录音权限。
            showToast(error.getPlainDescription(true));
            if (dialog != null) {
                dialog.dismiss();
            }

        }

        @Override
        public void onEndOfSpeech() {
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
            drawable.setLevel(0);

            // The volume dialog cannot be cancelled by the user, so this dismissal closes it once
            // speech ends, and onError closes it when recognition fails.
            dialog.dismiss();

            showToast("结束说话");


        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // With the default resultType json each piece goes through printResult; only with
            // plain are raw strings appended to buffer and shown directly.
            if (resultType.equals("json")) {
                printResult(results);
            } else if (resultType.equals("plain")) {
                buffer.append(results.getResultString());
                edittext.setText(buffer.toString());
                edittext.setSelection(edittext.length());
            }
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            ELogger.log(tag, "onVolumeChanged" + volume);

            // Maps the reported volume onto the drawable level starting at 1000; for example
            // volume 4 gives 1000 + 500 * 4 = 3000.
            drawable.setLevel(1000 + 500 * volume);


        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };


    /**
     * Remote path of the uploaded voice file; reset to empty at the start of each submit and
     * filled in handlerMeg, so a failed or skipped voice upload leaves it empty and it is not
     * sent.
     */
    private String voicePath = "";


    @OnClick({R.id.tv_weixin, R.id.tv_message, R.id.tv_phone, R.id.tv_hello, R.id.linear_back, R.id.linear_add, R.id.btn_voice})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_voice:
                // Clears all earlier dictation state, so the new recording starts from an empty
                // field and printResult does not join old pieces.
                buffer.setLength(0);
                edittext.setText(null);// 清空显示内容
                mIatResults.clear();
                // 设置参数
                setParam();

                // 录音时显示的音量对话框
                showVoiceDialog();

                // 不显示听写对话框
                ret = mIat.startListening(mRecognizerListener);
                // startListening runs after showVoiceDialog because the listener callbacks use
                // dialog and drawable, which are created there; on failure the dialog is never
                // shown.
                if (ret != ErrorCode.SUCCESS) {
                    showToast("听写失败");
                } else {

                    dialog.show();
                    showToast("开始录音");
                }

                break;
            case R.id.linear_add:

                // When AntiShake.check returns true the tap is dropped before any state is
                // touched.
                if (AntiShake.check(R.id.tv_submit)) {
                    return;
                }

                // Follow-up text is required; with an empty field no upload or request starts.
                if (TextUtils.isEmpty(edittext.getText().toString())) {
                    showToast("请输入跟进内容!");
                    return;
                }
                // Drops image paths from an earlier attempt, so a retried submit only sends the
                // paths from its own upload.
                if (netImages != null && netImages.size() > 0) {
                    netImages.clear();
                }
                showProgress("正在提交...");
                voicePath = "";
                // A recorded file goes first and handlerMeg continues from its result; without
                // one, the filled image slots are collected here and uploaded, or submit runs at
                // once when none is filled.
                if (fileVoice != null && fileVoice.exists()) {
                    List<File> files1 = new ArrayList<>();
                    files1.add(fileVoice);
                    uploadVoice(files1);
                } else {
                    List<File> files = new ArrayList<>();
                    if (imageList != null && imageList.size() > 0) {
                        // Only filled slots are uploaded; for example slots 1 and 3 filled give a
                        // two-file list in slot order.
                        for (int i = 0; i < imageList.size(); i++) {
                            if (imageList.get(i).isFile()) {
                                files.add(new File(imageList.get(i).getPath()));
                            }
                        }
                    }
                    if (files.size() > 0) {
                        uploadImages(files);
                    } else {
                        submit();
                    }
                }


                break;
            case R.id.linear_back:
                finish();
                break;
            case R.id.tv_hello:
                // Appends a fixed tag to the current text and moves the cursor to the end; each
                // tap appends the tag again, with no check for duplicates.
                edittext.setText(edittext.getText().toString() + "#见面沟通#");
                edittext.setSelection(edittext.getText().length());
                break;
            case R.id.tv_weixin:
                edittext.setText(edittext.getText().toString() + "#微信回访#");
                edittext.setSelection(edittext.getText().length());
                break;
            case R.id.tv_phone:
                edittext.setText(edittext.getText().toString() + "#电话回访#");
                edittext.setSelection(edittext.getText().length());
                break;
            case R.id.tv_message:
                edittext.setText(edittext.getText().toString() + "#短信回访#");
                edittext.setSelection(edittext.getText().length());
                break;
        }

    }


    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.linear_lable:
                // object is the adapter position; this local index shadows the field, so the field
                // used by the image picker is not changed here.
                int index = (int) object;
                if (((DataDictionaryBean) lableProjectAdapter.getDataSource().get(index)).isSelect()) {
                    ((DataDictionaryBean) lableProjectAdapter.getDataSource().get(index)).setSelect(false);
                } else {
                    ((DataDictionaryBean) lableProjectAdapter.getDataSource().get(index)).setSelect(true);
                }
                // Flipping the flag alone does not redraw the item, so the whole list is
                // refreshed.
                lableProjectAdapter.notifyDataSetChanged();
                break;
            case R.id.img_pic:
                // Stores the slot in the field before permissions are requested, because
                // onActivityResult fills this slot; tapping a filled slot does nothing.
                this.index = (int) object;
                if (!imageList.get(this.index).isFile()) {
                    permission();
                }

                break;

            case R.id.iv_delete:
                int i = (int) object;
                // Deleting only resets the slot to empty, so the list always keeps four entries
                // and the slot can be picked again.
                if (imageList.get(i).isFile()) {
                    imageList.get(i).setFile(false);
                    imageList.get(i).setPath("");
                    imageSelectAdapter.notifyDataSetChanged();
                }

                break;


        }

    }

    @Override
    public void init() {
        uuid = UUID.randomUUID().toString();
        userInfo = AppDroid.getInstance().getUserInfo();
        remark = super.getIntent().getStringExtra("remark");
        customerId = super.getIntent().getStringExtra("customerId");
        // Cell width is the screen width minus 50 dp, split into four; for a 1080 px screen at
        // density 3 this gives (1080 - 150) / 4 = 232 px after integer division.
        int width = (ScreenUtil.getInstance().getScreenWidth() - DensityUtil.getInstance().dpToPx(50.0F)) / 4;


        // Four empty slots make up the fixed image grid; the adapter shows one cell per slot.
        for (int i = 0; i < 4; i ++) {
            Image image = new Image();
            image.setFile(false);
            imageList.add(image);
        }


        edittext2.setText(remark);

        imageSelectAdapter = new ImageSelectAdapter(this, imageList, R.layout.select_image_two, this, width);
        // The grid does not scroll itself, so all four slots sit in one row inside the page.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        recycler.setLayoutManager(gridLayoutManager);

        recycler.addItemDecoration(new RecyclerSpace(10));


        recycler.setAdapter(imageSelectAdapter);


        edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });


        edittext2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });


        // Labels are laid out four per row in their own grid.
        this.gridLayoutManager = new GridLayoutManager(this, 4);

        recyclerLable.setLayoutManager(this.gridLayoutManager);


        lableProjectAdapter = new LableProjectAdapter(this, dataDictionaryBeans, R.layout.item_lable_item, this);

        recyclerLable.setAdapter(lableProjectAdapter);

        projectXiaoGuoAdapter = new ProjectXiaoGuoAdapter(this, selectCustomerOperationCommodityListBeans, R.layout.item_genjin_xiaoguo, this);


        linearLayoutManager2 = new LinearLayoutManager(this);


        recyclerXiaoguo.setLayoutManager(linearLayoutManager2);


        recyclerXiaoguo.setAdapter(projectXiaoGuoAdapter);


        // The date format uses the device's default time zone, so dayTime is the local calendar
        // day.
        simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");

        Date date = new Date(System.currentTimeMillis());

        dayTime = simpleDateFormat2.format(date);


        // 初始化识别对象
        mIat = SpeechRecognizer.createRecognizer(this, mInitListener);

        // 初始化听写Dialog,如果只使用有UI听写功能,无需创建SpeechRecognizer
        // 使用UI听写功能,请根据sdk文件目录下的notice.txt,放置布局文件和图片资源
        mIatDialog = new RecognizerDialog(this, mInitListener);

        // Preferences read by setParam for accent, silence timeouts and punctuation; when a key is
        // missing, setParam's defaults apply.
        mSharedPreferences = getSharedPreferences("com.lanvatec", MODE_PRIVATE);


    }

    private void requestPermissions() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, 0x0010);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Starts the load chain; the stage dictionary and the purchase requests are issued later from
     * onSuccess.
     */
    @Override
    public void loadData() {
        selectLableList();

    }


    private void selectLableList() {
        // The id R.id.lable_project is the what value onSuccess switches on to handle this reply.
        OkEntityListRequest<DataDictionaryBean> request = new OkEntityListRequest<>(R.id.lable_project, Constants.dataDictionary, DataDictionaryBean.class);
        request.addParams("type", "TAIL_LABEL");
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    private void selectLableList2() {
        // Issued only from the lable_project branch of onSuccess, after the labels have been
        // handled.
        OkEntityListRequest<DataDictionaryBean> request = new OkEntityListRequest<>(R.id.lable_project2, Constants.dataDictionary, DataDictionaryBean.class);
        request.addParams("type", "COMMODITY_STAGE");
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }


    private void selectCustomerOperationCommodityListBean() {
        // Requires userInfo and dayTime from init; it runs only after the stage dictionary has
        // loaded with at least one entry.
        OkEntityListRequest<SelectCustomerOperationCommodityListBean> request = new OkEntityListRequest<>(R.id.selectCustomerOperationCommodityListBean, Constants.selectCustomerOperationCommodityListBean, SelectCustomerOperationCommodityListBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("customerId", customerId);
        request.addParams("dayTime", dayTime);

        request.setHeader(true);
        requestOkhttpEntityList(request);

    }

    private void submitRemark() {
        OkSimpleRequest<Object> request = new OkSimpleRequest<>(R.id.customerRemark, Constants.customerRemark);
        request.addParams("customerId", customerId);

        if (!TextUtils.isEmpty(edittext2.getText().toString())) {
            request.addParams("remark", edittext2.getText().toString());
        } else {
            request.addParams("remark", "");
        }

        requestOkhttpSimple(request);
    }


    private void showImages() {
        new MaterialDialog.Builder(this)
                .title("选择来源")
                .items(R.array.photo_resouce)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {


                    }
                })
                .show();
    }


    @Override
    public void handlerMeg(MsgBean msgBean) {
        // The base class handles the message first; this override only continues the upload chain
        // for flags 1206 and 1203.
        super.handlerMeg(msgBean);
        // 1206：语音上传完成
        if (msgBean.getFlag() == 1206) {
            // The upload result is a list of remote paths; only the first is kept, because
            // uploadVoice sends a single file.
            List<String> netPaths = (List<String>) msgBean.getObject();
            if (netPaths != null && netPaths.size() > 0) {
                voicePath = netPaths.get(0);

            }
            // Same slot scan as in OnClick, so after the voice upload the flow goes on exactly as
            // a submit without voice would.
            List<File> files = new ArrayList<>();
            if (imageList != null && imageList.size() > 0) {
                for (int i = 0; i < imageList.size(); i++) {
                    if (imageList.get(i).isFile()) {
                        files.add(new File(imageList.get(i).getPath()));
                    }
                }
            }
            if (files.size() > 0) {
                uploadImages(files);
            } else {
                submit();
            }

        } else {
            // 1203：图片上传完成
            if (msgBean.getFlag() == 1203) {
                // These remote paths are what submit sends as fileList.
                netImages = (List<String>) msgBean.getObject();
                List<LocalPicSubmitBean> pics = new ArrayList<>();
                for (int i = 0; i < netImages.size(); i++) {
                    LocalPicSubmitBean localPicSubmitBean = new LocalPicSubmitBean();
                    localPicSubmitBean.setFilePath(netImages.get(i));
                    pics.add(localPicSubmitBean);
                }
                submit();
            }
        }
    }


    @Override
    protected void onSuccess(int what, InfoResult t) {

        switch (what) {
            case R.id.lable_project2:
                List<DataDictionaryBean> list6 = (List<DataDictionaryBean>) t.getT();
                this.dataDictionaryBeans2 = list6;
                // Purchases are requested only when the stage dictionary is non-empty, because
                // every purchase's stage list is built from it; otherwise no purchase request is
                // made.
                if (dataDictionaryBeans2 != null && dataDictionaryBeans2.size() > 0) {
                    selectCustomerOperationCommodityListBean();
                }

                break;
            case R.id.selectCustomerOperationCommodityListBean:
                List<SelectCustomerOperationCommodityListBean> list7 = (List<SelectCustomerOperationCommodityListBean>) t.getT();

                this.selectCustomerOperationCommodityListBeans = list7;
                if (selectCustomerOperationCommodityListBeans != null && selectCustomerOperationCommodityListBeans.size() > 0) {
                    tvLable2.setVisibility(View.VISIBLE);
                    for (int j = 0; j < this.selectCustomerOperationCommodityListBeans.size(); j++) {
                        String types = this.selectCustomerOperationCommodityListBeans.get(j).getStageType();


                        List<DataDictionaryBean> dataDictionaryBeans1 = new ArrayList<>();

                        // Builds a fresh copy of every stage for this purchase, so each purchase
                        // has its own select and submit flags and toggling one does not affect
                        // another.
                        for (int m = 0; m < dataDictionaryBeans2.size(); m++) {
                            DataDictionaryBean dataDictionaryBean = new DataDictionaryBean();
                            if (TextUtils.isEmpty(types)) {
                                dataDictionaryBean.setSubmit(false);
                                dataDictionaryBean.setSelect(false);
                            } else {
                                // The stage whose value equals the purchase's stageType is marked
                                // both for submit and as selected; an empty stageType leaves every
                                // stage unmarked.
                                if (dataDictionaryBeans2.get(m).getValue().equals(types)) {
                                    dataDictionaryBean.setSubmit(true);
                                    dataDictionaryBean.setSelect(true);
                                } else {
                                    dataDictionaryBean.setSubmit(false);
                                    dataDictionaryBean.setSelect(false);
                                }
                            }
                            dataDictionaryBean.setLabel(dataDictionaryBeans2.get(m).getLabel());
                            dataDictionaryBean.setValue(dataDictionaryBeans2.get(m).getValue());
                            dataDictionaryBeans1.add(dataDictionaryBean);

                        }
                        // Finds the first stage marked for submit, which is the purchase's current
                        // stage; -1 means there was no match.
                        int index = -1;
                        for (int k = 0; k < dataDictionaryBeans1.size(); k++) {
                            if (dataDictionaryBeans1.get(k).isSubmit()) {
                                index = k;
                                break;
                            }
                        }

                        // Selects every stage before the current one and clears every later one;
                        // for stages A, B, C, D with stageType C, A to C end up selected and D
                        // does not, and with no match all stay unselected.
                        if (index != -1) {
                            for (int y = 0; y < index; y++) {
                                dataDictionaryBeans1.get(y).setSelect(true);

                            }

                            for (int z = index + 1; z < dataDictionaryBeans1.size(); z++) {

                                dataDictionaryBeans1.get(z).setSelect(false);

                            }
                        }

                        this.selectCustomerOperationCommodityListBeans.get(j).setDataDictionaryBeans(dataDictionaryBeans1);
                    }
                    // The adapter gets the list only after every purchase has its stage list
                    // attached.
                    projectXiaoGuoAdapter.setDataSource(this.selectCustomerOperationCommodityListBeans);
                } else {
                    tvLable2.setVisibility(View.GONE);

                }
                break;
            case R.id.lable_project:
                List<DataDictionaryBean> list4 = (List<DataDictionaryBean>) t.getT();
                this.dataDictionaryBeans = list4;
                // The label heading shows only when labels exist; an empty or null reply hides it.
                if (dataDictionaryBeans != null && dataDictionaryBeans.size() > 0) {
                    tvLable1.setVisibility(View.VISIBLE);
                    lableProjectAdapter.setDataSource(dataDictionaryBeans);
                } else {
                    tvLable1.setVisibility(View.GONE);

                }


                // The stage dictionary is requested after the labels are handled, whether or not
                // any labels came back.
                selectLableList2();

                break;
            case R.id.customerRemark:
                showToast(t.getDesc());
                break;

            // Final step of the submit chain: it closes the progress opened in OnClick, posts
            // message flag 1002 carrying the edittext2 text (or an empty string) on the event bus,
            // and closes the screen.
            case R.id.customerTailRecordGenJIn:
                hideProgress();
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(EventConstants.customer_add_tail);

                msgBean.setObject(!TextUtils.isEmpty(edittext2.getText().toString())? edittext2.getText().toString():"");
                getEventBus().post(msgBean);
                AppDroid.getInstance().finishActivity(this);

                break;


        }

    }


    @Override
    protected void onFail(int what, InfoResult t) {

        // Only the submit and remark requests hide the progress and show the server message;
        // failures of the load requests are not handled here.
        switch (what) {
            case R.id.customerTailRecordGenJIn:
            case R.id.customerRemark:
                hideProgress();
                showToast(t.getDesc());
                break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the gallery pick; with no data returned, nothing changes.
        if (requestCode == RESULT_CODE_2) {
            if (data != null) {
                Uri uri = data.getData();
                final String path = getRealFilePath(uri);

                // 创建一个 Observable，在其中压缩图片
                Observable<String> observable = Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        // If path is null or compression throws, the exception is caught and
                        // turned into an error; the observer's onError does nothing, so the slot
                        // stays as it was.
                        try {
                            File file = new File(path);
                            String outPath = path;
                            // A large picked file is copied to the cache first and the copy is
                            // shrunk until it is at most 1024 * 1024 = 1,048,576 bytes, off the
                            // main thread because decoding and encoding can be slow.
                            if (file.length() > 1024 * 1024) {
                                File copy = new File(getCacheDir(), UUID.randomUUID().toString() + ".jpg");
                                copyFile(file, copy);
                                file = copy;
                                outPath = copy.getAbsolutePath();
                            }
                            compressBmpFileToTargetSize(file, 1024 * 1024);
                            emitter.onNext(outPath);
                            emitter.onComplete();
                        } catch (Exception e) {
                            e.printStackTrace();
                            emitter.onError(new Throwable("获取图片失败"));
                        }
                    }
                });

                // 订阅 Observable，将线程切换到IO线程，观察者回调又切回到主线程
                observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(@io.reactivex.annotations.NonNull String s) {
                                // index is the slot stored in onOptClick when the picker was
                                // opened; the adapter is refreshed so the slot shows the image.
                                imageList.get(index).setFile(true);
                                imageList.get(index).setPath(s);
                                imageSelectAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        }


    }


    private void copyFile(File src, File dst) throws IOException {
        FileInputStream in = new FileInputStream(src);
        FileOutputStream out = new FileOutputStream(dst);
        try {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } finally {
            in.close();
            out.close();
        }
    }


    private String getRealFilePath(final Uri uri) {
        // Returns null for a null uri and also for any scheme other than file or content.
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        // A uri without a scheme is treated as a plain file path.
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // For content uris the file path is read from the media DATA column of the first row;
            // with no row or no such column the result stays null.
            Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return data;
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Lays the toolbar under the status bar and keeps content clear of the keyboard and system
        // bars.
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .navigationBarColor(R.color.statebar)
                .statusBarColor(R.color.white)   //顶部背景颜色
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();

    }


    /**
     * 跳转到应用详情页面
     */
    public void goIntentSetting() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From GINGERBREAD on, the app's details page is opened by its package name; the else
        // branch covers only FROYO and older, which use the legacy settings activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", AppDroid.getInstance().getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", AppDroid.getInstance().getPackageName());
        }
        startActivity(intent);
    }


    public static String getFileType(String pathStr) {
        String type = null;
        if (pathStr != null && pathStr.length() > 0) {
            int lastPoint = pathStr.lastIndexOf('.');
            // Requires a dot that is not the last character: photo.jpg gives jpg, while photo. and
            // photo give null.
            if (lastPoint > -1 && lastPoint < pathStr.length() - 1) {
                type = pathStr.substring(lastPoint + 1);
            }
        }
        return type;
    }


    /**
     * @param path 文件路径
     * @return 路径中最后一个"/"之后的部分，没有则返回空字符串
     */
    public String getFileNameWithSuffix(String path) {
        if (TextUtils.isEmpty(path)) return "";
        int i = path.lastIndexOf("/");
        // For /data/a/rec.wav the part after the last slash is rec.wav.
        if (i != -1) {
            return path.substring(i + 1);
        }
        return "";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 把原始图片按1/2的比例压缩
     *
     * @param file       原始的图片文件
     * @param targetSize 要压缩到的目标大小  eg: 60 * 1024，表示60k
     */
    public void compressBmpFileToTargetSize(File file, long targetSize) {
        // Files at or below targetSize are left untouched.
        if (file.length() > targetSize) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // decodeFile fills options.outWidth and outHeight with the full size of the decoded
            // image, which the halving starts from.
            Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            // 原始图片bitmap合成压缩后的bitmap需要的参数
            int outWidth = options.outWidth;
            int outHeight = options.outHeight;
            outWidth = outWidth / 2;
            outHeight = outHeight / 2;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The first pass halves both sides and encodes at JPEG quality 100 into baos.
            bmp = generateScaledBmp(bmp, outWidth, outHeight, baos, 100);
            int proportion = 0;
            // Halves again while the output is still too large, at most eleven more times since
            // proportion runs from 0 to 10; for a 4000x3000 photo the passes go 2000x1500,
            // 1000x750 and so on.
            while (baos.size() > targetSize && proportion <= 10) {
                outWidth /= 2;
                outHeight /= 2;
                proportion++;
                baos.reset();
                // Each pass scales the previous result, which generateScaledBmp recycles, and baos
                // is reset first so it holds only the newest encoding.
                bmp = generateScaledBmp(bmp, outWidth, outHeight, baos, 100);
            }

            try {
                // Overwrites the given file with the last encoding, so that file itself becomes
                // the smaller JPEG; a write error is only printed.
                FileOutputStream out = new FileOutputStream(file);
                out.write(baos.toByteArray());
                out.flush();
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private Bitmap generateScaledBmp(Bitmap input, int width, int height, ByteArrayOutputStream baos, int quality) {
        // Draws input stretched over a new width by height ARGB bitmap, recycles input and appends
        // the JPEG bytes to baos; callers must not use input afterwards.
        Bitmap dst = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dst);
        Rect dstRect = new Rect(0, 0, dst.getWidth(), dst.getHeight());
        // draw src to canvas
        canvas.drawBitmap(input, null, dstRect, null);

        if (!input.isRecycled()) {
            input.recycle();
        }
        // compress canvas to baos.
        dst.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        return dst;
    }


    /**
     * 参数设置
     */
    public void setParam() {
        // 清空参数
        mIat.setParameter(SpeechConstant.PARAMS, null);

        // 设置听写引擎
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, mEngineType);
        // 设置返回结果格式
        mIat.setParameter(SpeechConstant.RESULT_TYPE, resultType);

        // For Mandarin Chinese the accent comes from preferences and defaults to mandarin; any
        // other language sets only the language parameter.
        if (language.equals("zh_cn")) {
            String lag = mSharedPreferences.getString("iat_language_preference", "mandarin");
            // 设置语言
            mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
            // 设置语言区域
            mIat.setParameter(SpeechConstant.ACCENT, lag);
        } else {

            mIat.setParameter(SpeechConstant.LANGUAGE, language);
        }
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter(SpeechConstant.VAD_BOS, mSharedPreferences.getString("iat_vadbos_preference", "4000"));

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter(SpeechConstant.VAD_EOS, mSharedPreferences.getString("iat_vadeos_preference", "1000"));

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter(SpeechConstant.ASR_PTT, mSharedPreferences.getString("iat_punc_preference", "1"));

        // 设置音频保存路径，保存音频格式为wav
        mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        // The recording is saved as uuid.wav in the app's external msc folder, the same file name
        // printResult later points fileVoice to.
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, getExternalFilesDir("msc").getAbsolutePath() + File.separator + uuid+".wav" );
    }


    private void printResult(RecognizerResult results) {
        // The displayed text comes from JsonParser, while sn is read from the same JSON string
        // separately.
        String text = JsonParser.parseIatResult(results.getResultString());

        String sn = null;
        // 读取json结果中的sn字段
        try {
            // If the JSON cannot be parsed, sn stays null and the piece is stored under a null
            // key, which a LinkedHashMap allows.
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        // Joins all pieces in arrival order and replaces the whole field, so the field always
        // shows the complete dictation so far.
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }

        edittext.setText(resultBuffer.toString());
        edittext.setSelection(edittext.length());

        String filePath = FileUtils.getInstance().getAndroidDataFilePath() + File.separator + "msc" + File.separator + uuid+".wav";
        // fileVoice is set on every result; the submit in OnClick uploads it only if the file
        // actually exists.
        fileVoice = new File(filePath);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The recognizer is cancelled before it is destroyed, so a recording in progress stops
        // before its resources are released.
        if (null != mIat) {
            // 退出时释放连接
            mIat.cancel();
            mIat.destroy();
        }

    }


    private void showVoiceDialog() {
        // The dialog is built only once; later calls keep the existing dialog and drawable.
        if (dialog == null) {
            dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_voice, null);
            imageView = (ImageView) inflate.findViewById(R.id.img);
            drawable = imageView.getDrawable();
            dialog.setContentView(inflate);
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.CENTER);
            Rect rect = new Rect();
            View decorView = dialogWindow.getDecorView();
            decorView.getWindowVisibleDisplayFrame(rect);

            // The dialog spans the full screen width and is centred.
            lp.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(lp);
            // Neither outside taps nor back close it; onEndOfSpeech dismisses it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }

    }

    private void uploadVoice(List<File> files) {
        // Files go under the ymgd/boss-data/ folder of the bucket.
        String yun = "ymgd"+ File.separator + "boss-data" + File.separator;
        // 1206 is the message flag handlerMeg checks to continue after the voice upload.
        ossImageTask = new OssUploadFilesTask(1206, this, this, files,
                "media-bucket", "https://media-bucket.example/",
                yun);
        ossImageTask.run();

    }

    private void uploadImages(List<File> files) {
        String yun = "ymgd"+ File.separator + "boss-data" + File.separator;
        // 1203 is the message flag handlerMeg checks to run the submit with the image paths.
        ossImageTask = new OssUploadFilesTask(1203, this, this, files,
                "media-bucket", "https://media-bucket.example/",
                yun);
        ossImageTask.run();
    }


    private void submit() {

        // Its reply arrives in onSuccess or onFail under R.id.customerTailRecordGenJIn, which
        // closes the progress.
        OkSimpleRequest<Object> request = new OkSimpleRequest<>(R.id.customerTailRecordGenJIn, Constants.customerTailRecord);


        List<LabelTypeBean> labelTypeBeans = new ArrayList<>();

        // Sends the value of every label whose select flag was toggled on in onOptClick.
        if (dataDictionaryBeans != null && dataDictionaryBeans.size() > 0) {

            for (int i = 0; i < dataDictionaryBeans.size(); i++) {
                if (dataDictionaryBeans.get(i).isSelect()) {
                    LabelTypeBean labelTypeBeanSubmit = new LabelTypeBean();
                    labelTypeBeanSubmit.setLabelType(dataDictionaryBeans.get(i).getValue());

                    labelTypeBeans.add(labelTypeBeanSubmit);

                }

            }
        }


        // labelList, stageList and fileList are only added when they have entries.
        if (labelTypeBeans.size() > 0) {
            request.addParams("labelList", labelTypeBeans);

        }


        if (selectCustomerOperationCommodityListBeans != null && selectCustomerOperationCommodityListBeans.size() > 0) {
            List<CustomerExpenseListSubmit> list5 = new ArrayList<>();

            for (int i = 0; i < selectCustomerOperationCommodityListBeans.size(); i++) {

                // Takes at most one stage per purchase, the first marked for submit; purchases
                // without such a stage are left out.
                for (int j = 0; j < selectCustomerOperationCommodityListBeans.get(i).getDataDictionaryBeans().size(); j++) {
                    if (((DataDictionaryBean) selectCustomerOperationCommodityListBeans.get(i).getDataDictionaryBeans().get(j)).isSubmit()) {
                        int customerExpenseId = selectCustomerOperationCommodityListBeans.get(i).getCustomerExpenseId();
                        String types = ((DataDictionaryBean) selectCustomerOperationCommodityListBeans.get(i).getDataDictionaryBeans().get(j)).getValue();

                        CustomerExpenseListSubmit customerExpenseListSubmit = new CustomerExpenseListSubmit();
                        customerExpenseListSubmit.setCustomerExpenseId(customerExpenseId);
                        customerExpenseListSubmit.setStageType(types);
                        list5.add(customerExpenseListSubmit);
                        break;
                    }
                }

            }
            if (list5.size() > 0) {
                request.addParams("stageList", list5);
            }
        }
        // Personnel and shop ids are read again from the current user info instead of the userInfo
        // field.
        request.addParams("personnelId", AppDroid.getInstance().getUserInfo().getPersonnelId());
        request.addParams("customerId", customerId);
        request.addParams("shopId", AppDroid.getInstance().getUserInfo().getShopId());
        // voicePath is sent only when the voice upload reported a path.
        if (!TextUtils.isEmpty(voicePath)) {
            request.addParams("voicePath", voicePath);
        }
        // remark is the required follow-up text checked in OnClick; the optional bedding note is
        // sent only when filled.
        request.addParams("remark", edittext.getText().toString());


        if (!TextUtils.isEmpty(edittextPudian.getText().toString())) {
            request.addParams("beddingRemark", edittextPudian.getText().toString());
        }
        List<LocalPicSubmitBean> localPicSubmitBeans = new ArrayList<>();

        // Each uploaded image path becomes one LocalPicSubmitBean.
        if (netImages != null && netImages.size() > 0) {
            for (int i = 0; i < netImages.size(); i++) {
                LocalPicSubmitBean localPicSubmitBean = new LocalPicSubmitBean();
                localPicSubmitBean.setFilePath(netImages.get(i));
                localPicSubmitBeans.add(localPicSubmitBean);
            }
        }

        if (localPicSubmitBeans.size() > 0) {
            request.addParams("fileList", localPicSubmitBeans);
        }


        request.setHeader(true);
        requestOkhttpSimple(request);
    }


    private void permission() {
        // Camera and storage are requested together; the image picker opens only when every
        // requested permission is granted.
        XXPermissions.with(this)
                // 申请多个权限
                .permission(Permission.CAMERA)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // With only some granted, the user is told and sent to the permission
                        // settings instead of the picker.
                        if (all) {
                            FileUtils.getInstance().createDefaultDirectory();
                            selectImg();
                        } else {
                            showToast("请打开文件存储和相机权限");
                            XXPermissions.startPermissionActivity(AddCustomerTailRecordTwo.this);
                        }

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Permanently denied permissions can only be granted in settings, so that
                        // page is opened for them.
                        if (never) {
                            XXPermissions.startPermissionActivity(AddCustomerTailRecordTwo.this, permissions);
                        } else {
                            showToast("获取存储和相机权限失败,无法选择");

                        }
                    }
                });


    }


    /**
     * 选择图片
     */
    private void selectImg() {

        // The result comes back in onActivityResult under RESULT_CODE_2.
        Intent picture = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        //这句话的意思是：允许选择所有图片
        picture.setType("image/*");
        startActivityForResult(picture, RESULT_CODE_2);
    }


    @Override
    public int getLayoutResId() {
        // The layout must contain every view id bound above.
        return R.layout.activity_add_customer_tail_record2;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }


    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back is off, so this screen closes only through the back button, the system back
        // key or a successful submit.
        return false;
    }
}

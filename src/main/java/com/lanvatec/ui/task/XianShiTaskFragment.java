/*
 * Shows the current user's time-limited tasks, one page of ten at a time, and lets the user open a
 * task, withdraw a record or submit a completion record. A submitted record carries a text, a
 * completed count and up to three photos. Row and photo clicks reach onOptClick, which saves the
 * chosen task's ids in fields that the later network calls read, so only one action is pending at
 * a time. Photos go through permission, selectImg and onActivityResult, where Luban compresses
 * them into the tapped slot. On confirm, the record is posted directly, or the photos are first
 * uploaded to OSS and handlerMeg posts the record when the upload result arrives as event 1205. A
 * successful add or delete reloads the list and posts event 1200.
 */
package com.lanvatec.ui.task;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.alibabaoss.OssUploadFilesTask;
import com.lanvatec.bean.LocalPicBean;
import com.lanvatec.bean.submit.LocalPicSubmitBean;
import com.lanvatec.bean.task.TaskBean;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.model.MsgBean;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.okhttp.OkSimpleRequest;
import com.lanvatec.frame.ui.fragment.BaseFragment;
import com.lanvatec.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.frame.ui.statelayout.StateLayout;
import com.lanvatec.ui.task.adapter.LocalPicAdapter;
import com.lanvatec.ui.task.adapter.TaskXianShiAdapter;
import com.lanvatec.utils.CommonConfig;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.EventConstants;
import com.lanvatec.utils.file.FileUtils;
import com.lanvatec.utils.screen.ScreenUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 限时任务
 */
public class XianShiTaskFragment extends BaseFragment implements DataStateListener, OptListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The adapter is given this view along with the fragment as listener, while recyclerView is
     * the view that actually displays the adapter.
     */
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;

    /**
     * Shows approved over total, where approved counts tasks whose approveStatus is 2; for example
     * 3 such tasks out of 10 display as "3/10".
     */
    @BindView(R.id.tv_nums)
    TextView tvNums;

    private TaskXianShiAdapter taskAdapter;

    private UserInfo userInfo;
    /**
     * Replaced by every list response; onOptClick indexes it with adapter row positions, so it
     * must stay the list the adapter is showing.
     */
    private List<TaskBean> taskBeans = new ArrayList<>();

    /**
     * Task state captured by onOptClick and read later by deleteMissionRecord, addMissionRecord
     * and handlerMeg, after the dialog or upload completes.
     */
    private int approveStatus;
    private int missionId;
    private int missionRecordId;

    /**
     * Dialog widgets are created once in selectDialog and reused on every later open.
     */
    private EditText et;
    private EditText et_num;
    private Dialog dialogCustomerType;
    private LinearLayout linear_cancle_customer_type, linear_ok_customer_type;
    private RecyclerView recyclerViewPic;
    private LocalPicAdapter localPicAdapter;
    /**
     * Always three slots once the dialog exists; an empty local path marks an empty slot.
     */
    private List<LocalPicBean> localPicBeans = new ArrayList<>();

    private String path = "";
    /**
     * Sent as the record's "content"; callers reset it to "" before opening the dialog, so the
     * text box starts empty.
     */
    private String summary;

    /**
     * Slot paths collected on confirm; netImages is then replaced by the list of uploaded paths
     * from the upload result.
     */
    private List<String> localImages = new ArrayList<>();
    private List<String> netImages = new ArrayList<>();
    /**
     * Parsed from the count box on confirm and sent as "totalNum".
     */
    private int totalNum = 0;//总数

    private OssUploadFilesTask ossImageTask;

    public static final int RESULT_CODE_1 = 201;
    /**
     * Request code for the gallery pick, matched in onActivityResult.
     */
    public static final int RESULT_CODE_2 = 202;
    /**
     * Slot index of the tapped empty image; the asynchronous compression callback writes the
     * compressed path into this slot.
     */
    private int position3;
    private String pathPhoto = "";
    private String pathCrop = "";
    private int flag = 2;
    private Uri mUri;
    private Uri mProviderUri;
    /**
     * Holds at most the single URI of the latest gallery pick, cleared at the start of each
     * result.
     */
    private List<Uri> mUris = new ArrayList<>();

    @Override
    public void init() {

        userInfo = AppDroid.getInstance().getUserInfo();
        // The state layout's retry button reloads the list; the login callback does nothing.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }

            @Override
            public void loginClick() {

            }
        });

        // The fragment is passed as both listeners, so the adapter's clicks arrive in onOptClick
        // and its load state arrives in onDataState.
        taskAdapter = new TaskXianShiAdapter(getActivity(), R.layout.item_task_xianshi, pullLoadMoreRecyclerView, this, this);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(taskAdapter);

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Pull-to-refresh reloads the list; onSuccess stops the spinner when the list returns.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        getTasks();
    }

    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.tv_delete://撤销
                // Record id and approve status are saved for deleteMissionRecord, which runs only
                // after the dialog below is confirmed.
                missionId = taskBeans.get((int) object).getMissionId();
                missionRecordId = taskBeans.get((int) object).getMissionRecordId();
                approveStatus = taskBeans.get((int) object).getApproveStatus();
                new MaterialDialog.Builder(getActivity())
                        .title("提示")
                        .content("确认删除吗?")
                        .positiveText("确认")
                        .negativeText("取消")
                        .widgetColor(0xffff0000)
                        .onAny(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Only the positive button sends the delete; the negative button
                                // just closes the dialog.
                                if (which == DialogAction.POSITIVE) {
                                    deleteMissionRecord();
                                } else if (which == DialogAction.NEGATIVE) {

                                }
                            }
                        }).show();
                break;

            case R.id.linear_shape:
                missionId = taskBeans.get((int) object).getMissionId();
                Intent intent3 = new Intent(getActivity(), TaskDetailsActivity.class);
                // The details screen receives only the task id, under the extra key "missionId".
                intent3.putExtra("missionId", missionId);
                startActivity(intent3);
                break;

            case R.id.tv_status:
                // Both status buttons open the same submit dialog; this one also refreshes
                // approveStatus, while tv_status4 leaves the previous value.
                missionId = taskBeans.get((int) object).getMissionId();
                approveStatus = taskBeans.get((int) object).getApproveStatus();
                summary = "";
                selectDialog();
                break;

            case R.id.tv_status4:
                missionId = taskBeans.get((int) object).getMissionId();
                summary = "";
                selectDialog();
                break;

            case R.id.tv_delete_pic:
                int positionD = (int) object;
                // Clearing the path empties the slot, and the redraw shows the empty picker again.
                localPicAdapter.getDataSource().get(positionD).setLocalPath("");
                localPicAdapter.notifyDataSetChanged();
                break;

            case R.id.imageView:
                position3 = (int) object;
                //上传照片
                if (TextUtils.isEmpty(localPicAdapter.getDataSource().get(position3).getLocalPath())) {
                    permission();
                }
                break;


        }
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        if (msgBean.getFlag() == 1205) {//上传任务执行记录图片
            netImages = (List<String>) msgBean.getObject();
            // Each uploaded path is wrapped as a file entry and sent under "recordFileList".
            List<LocalPicSubmitBean> list = new ArrayList<>();
            for (int i = 0; i < netImages.size(); i++) {
                LocalPicSubmitBean localPicSubmitBean = new LocalPicSubmitBean();
                localPicSubmitBean.setFilePath(netImages.get(i));
                list.add(localPicSubmitBean);
            }

            // Uses the same request id as addMissionRecord, so the progress shown before the
            // upload is hidden by the addMissionRecord branches of onSuccess and onFail.
            OkSimpleRequest<InfoResult> okhttpRequest = new OkSimpleRequest<>(R.id.addMissionRecord, Constants.addMissionRecord);
            okhttpRequest.addParams("missionId", missionId);
            okhttpRequest.addParams("personnelId", userInfo.getPersonnelId());
            okhttpRequest.addParams("totalNum", totalNum);
            okhttpRequest.addParams("content", summary);
            okhttpRequest.addParams("recordFileList", list);
            okhttpRequest.setHeader(true);
            requestOkhttpSimple(okhttpRequest);

        }
    }

    @Override
    protected void onSuccess(int what, InfoResult t) {
        switch (what) {
            case R.id.selectPersonnelMissionList:
                swipeRefreshLayout.setRefreshing(false);
                taskBeans = (List<TaskBean>) t.getT();
                // A null or empty list displays "0/0".
                if (taskBeans != null && taskBeans.size() > 0) {
                    int counts = 0;
                    for (int i = 0; i < taskBeans.size(); i++) {
                        if (taskBeans.get(i).getApproveStatus() == 2) {
                            counts++;
                        }
                    }
                    tvNums.setText(new StringBuffer().append(counts).append("/").append(taskBeans.size()));
                } else {
                    tvNums.setText("0/0");
                }
                // The list is handed to the adapter together with the full result.
                taskAdapter.addDataSource(taskBeans, t);

                // Event 1201 is broadcast after every successful list load.
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(EventConstants.task_update);
                getEventBus().post(msgBean);

                break;

            case R.id.addMissionRecord:
            // Adding and deleting share one outcome: hide progress, reload the list and broadcast
            // event 1200.
            case R.id.deleteMissionRecord:
                hideProgress();
                loadData();
                MsgBean msgBean2 = new MsgBean();
                msgBean2.setFlag(EventConstants.task_add);
                getEventBus().post(msgBean2);
                break;

        }
    }

    @Override
    protected void onFail(int what, InfoResult t) {
        switch (what) {
            case R.id.selectPersonnelMissionList:
                swipeRefreshLayout.setRefreshing(false);
                // On failure the result's list, which may be null, is still handed to the adapter.
                taskBeans = (List<TaskBean>) t.getT();
                taskAdapter.addDataSource(taskBeans, t);
                break;
            case R.id.deleteMissionRecord:
                hideProgress();
                showToast(t.getDesc());
                break;
            case R.id.addMissionRecord:
                hideProgress();
                showToast(t.getDesc());
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_xianshi_task;
    }
    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }
    @Override
    public void onDataState(int type) {
        switch (type) {
            case 3:
                stateLayout.showErrorView();
                break;
            case 2:
                stateLayout.showEmptyView();
                break;
            case 1:
                stateLayout.showNoNetworkView();
                break;
            case 4:
                stateLayout.showContentView();
                break;
        }
    }

    private void getTasks() {
        // Without a shop id, no request is made and the empty view is shown.
        if (!TextUtils.isEmpty(userInfo.getShopId())) {
            OkEntityListRequest<TaskBean> okhttpRequest
                    = new OkEntityListRequest<>(R.id.selectPersonnelMissionList,
                    Constants.selectPersonnelMissionList, TaskBean.class);
            okhttpRequest.addParams("shopId", userInfo.getShopId());
            okhttpRequest.addParams("personnelId", userInfo.getPersonnelId());
            // Asks for type 3 tasks, ten per page, at the page number the adapter tracks.
            okhttpRequest.addParams("type", 3);
            okhttpRequest.addParams("page", taskAdapter.getPage());
            okhttpRequest.addParams("pageSize", 10);
            okhttpRequest.setHeader(true);
            requestOkhttpEntityList(okhttpRequest);
        } else {
            swipeRefreshLayout.setRefreshing(false);
            stateLayout.showEmptyView();
        }
    }

    /**
     * 删除任务 私有方法
     */
    private void deleteMissionRecord() {
        // The progress shown here is hidden in the deleteMissionRecord branches of onSuccess and
        // onFail.
        showProgress("正在撤销...");
        OkSimpleRequest<InfoResult> okhttpRequest = new OkSimpleRequest<>(R.id.deleteMissionRecord, Constants.deleteMissionRecord);
        okhttpRequest.addParams("missionRecordId", missionRecordId);
        okhttpRequest.addParams("approveStatus", approveStatus);
        okhttpRequest.addParams("shopId", userInfo.getShopId());
        okhttpRequest.setHeader(true);
        requestOkhttpSimple(okhttpRequest);
    }

    /**
     * 添加任务 私有方法
     */
    private void addMissionRecord() {
        // The path taken when no slot holds a photo; it sends shopId, which the post-upload
        // request in handlerMeg does not.
        showProgress("正在提交...");
        OkSimpleRequest<InfoResult> okhttpRequest = new OkSimpleRequest<>(R.id.addMissionRecord, Constants.addMissionRecord);
        okhttpRequest.addParams("missionId", missionId);
        okhttpRequest.addParams("personnelId", userInfo.getPersonnelId());
        okhttpRequest.addParams("shopId", userInfo.getShopId());
        okhttpRequest.addParams("totalNum", totalNum);
        okhttpRequest.addParams("content", summary);
        okhttpRequest.setHeader(true);
        requestOkhttpSimple(okhttpRequest);
    }


    /**
     * 编辑弹窗
     */
    private void selectDialog() {
        // The first call builds and shows the dialog; later calls only reset its fields and reshow
        // it.
        if (dialogCustomerType == null) {
            dialogCustomerType = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_task_bianji, null);
            linear_cancle_customer_type = (LinearLayout) view.findViewById(R.id.linear_cancle);
            recyclerViewPic = (RecyclerView) view.findViewById(R.id.recyclerview_pic);
            et = view.findViewById(R.id.et);
            et_num = view.findViewById(R.id.et_num);
            // Creates exactly three empty slots, laid out below in a three-column grid.
            for (int i = 0; i < 3; i++) {
                LocalPicBean localPicBean = new LocalPicBean();
                localPicBean.setLocalPath("");
                localPicBeans.add(localPicBean);
            }
            localPicAdapter = new LocalPicAdapter(getActivity(), localPicBeans, R.layout.item_local_pic, this);
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
            recyclerViewPic.setLayoutManager(layoutManager);
            recyclerViewPic.setAdapter(localPicAdapter);
            et.setText(summary);
            linear_ok_customer_type = (LinearLayout) view.findViewById(R.id.linear_ok);
            linear_cancle_customer_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogCustomerType.isShowing()) {
                        dialogCustomerType.dismiss();
                    }
                }
            });

            linear_ok_customer_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text is checked before the count; the confirm button proceeds only when
                    // both are filled.
                    if (TextUtils.isEmpty(et.getText().toString())) {
                        showToast("请输入内容");
                    } else if (TextUtils.isEmpty(et_num.getText().toString())) {
                        showToast("请输入任务完成数");
                    } else {
                        totalNum = Integer.valueOf(et_num.getText().toString());
                        summary = et.getText().toString();
                        // The dialog closes before submission, so a failure is reported by toast
                        // alone.
                        dialogCustomerType.dismiss();
                        //上传本地图片
                        if (localImages != null && localImages.size() > 0) {
                            localImages.clear();
                        }

                        if (netImages != null && netImages.size() > 0) {
                            netImages.clear();
                        }

                        // Non-empty slot paths are kept in slot order.
                        for (int i = 0; i < localPicAdapter.getDataSource().size(); i++) {
                            if (!TextUtils.isEmpty(localPicAdapter.getDataSource().get(i).getLocalPath())) {
                                localImages.add(localPicAdapter.getDataSource().get(i).getLocalPath());//add local file
                            }
                        }
                        if (localImages != null && localImages.size() > 0) {
                            //转成file
                            List<File> files = new ArrayList<File>();
                            for (int i = 0; i < localImages.size(); i++) {
                                File file = new File(localImages.get(i));
                                // Only paths whose files still exist on disk are uploaded.
                                if (file.exists()) {
                                    files.add(file);
                                }
                            }
                            // The progress stays visible until the record request that follows the
                            // upload completes.
                            showProgress("正在提交...");
                            uploadImages(files);
                        } else {
                            addMissionRecord();
                        }
                    }
                }
            });
            dialogCustomerType.setContentView(view);
            Window window = dialogCustomerType.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            // Docked at the bottom at full screen width; cancel on back or outside touch is
            // disabled below, so only the two buttons close it.
            window.setGravity(Gravity.BOTTOM);
            Rect r = new Rect();
            window.getDecorView().getWindowVisibleDisplayFrame(r);
            wl.width = ScreenUtil.getInstance().getScreenWidth();
            window.setAttributes(wl);
            dialogCustomerType.show();
            dialogCustomerType.setCanceledOnTouchOutside(false);
            dialogCustomerType.setCancelable(false);
        } else {
            // The reset clears the count, restores the text (empty, since callers clear summary)
            // and empties every photo slot.
            et_num.setText("");
            et.setText(summary);
            if (localPicAdapter.getDataSource() != null && localPicAdapter.getDataSource().size() > 0) {
                for (int i = 0; i < localPicAdapter.getDataSource().size(); i++) {
                    localPicAdapter.getDataSource().get(i).setLocalPath("");
                }
            }
            localPicAdapter.notifyDataSetChanged();
            if (!dialogCustomerType.isShowing()) {
                dialogCustomerType.show();
            }
        }
    }

    /**
     * 上传图片到oss
     *
     * @param files
     */
    private void uploadImages(List<File> files) {
        String endpoint = "https://oss-bucket.example/";
        String ossImagePath = "ymgd" + File.separator + "bossmission" +File.separator;//OSS 存储路径
        // The task's first argument, 1205, is the flag handlerMeg waits for; run() is called
        // directly here.
        ossImageTask = new OssUploadFilesTask(1205,
                getActivity(), this, files, "umer-public", endpoint, ossImagePath);
        ossImageTask.run();//启动上传任务
    }
    /**
     * 获取真实文件路径
     *
     * @param contentUri
     * @return
     */
    private String getRealFilePath(final Uri contentUri) {
        // Returns null for a null URI or any scheme other than none, file or content. A content
        // URI is resolved through the media DATA column, and the result stays null when that
        // column or row is missing.
        if (null == contentUri) return null;
        final String scheme = contentUri.getScheme();
        String data = null;
        if (scheme == null) data = contentUri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = contentUri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = getActivity().getContentResolver().query(contentUri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was read.
                cursor.close();
            }

        }
        return data;
    }

    /**
     * 选择系统图片（相册）
     */
    private void selectImg() {
        // Opens the gallery for images; the result returns to onActivityResult under
        // RESULT_CODE_2.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        this.startActivityForResult(intent, RESULT_CODE_2);
    }

    public void compressImageByPath(String originPath, String targetPath, int limitLength) {

        // Re-encodes as JPEG with quality falling by 5 per pass until the size in whole KB is at
        // most limitLength or quality reaches 0. For example, at limit 200 with 500 KB at quality
        // 100, passes run at 100, 95, 90 and so on; the lowest quality tried is 5.
        Bitmap bmp = BitmapFactory.decodeFile(originPath);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
        int length = baos.toByteArray().length / 1024;
        boolean make = true;

        while (length > limitLength && make) {
            baos.reset();
            bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
            length = baos.toByteArray().length / 1024;
            options -= 5;
            if (options <= 0) {
                options = 0;
                make = false;//直到为0时终止压缩
            }

        }
        FileOutputStream fos = null;
        try {
            // Whatever the last pass produced is written to targetPath, even if it is still over
            // the limit.
            fos = new FileOutputStream(targetPath);
            baos.writeTo(fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                baos.flush();
                baos.close();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        if (!bmp.isRecycled()) {
            bmp.recycle();
            System.gc();
        }
        // On completion, path holds the target path.
        path = targetPath;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled pick returns a null intent, and then nothing changes.
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == RESULT_CODE_2) {
            if (intent != null) {
                if (mUris != null && mUris.size() > 0) {
                    mUris.clear();
                }

                Uri selectedUri = intent.getData();
                if (selectedUri != null) {
                    mUris.add(selectedUri);
                    String realPath = getRealFilePath(mUris.get(0));
                    if (realPath == null) {
                        showToast("图片为空,请重新选择");
                        return;
                    }
                    File file = new File(realPath);
                    String fileName = getFileNameWithSuffix(file.getPath());
                    // For a path ending in IMG_1.jpeg, the name is IMG_1.jpeg and the type becomes
                    // "JPEG", which is accepted.
                    String filetype = getFileType(fileName).toUpperCase();
                    if (filetype.equals("JPG") || filetype.equals("JPEG") || filetype.equals("PNG") || filetype.equals("BMP") || filetype.equals("WEBP")) {
                        // Compression runs asynchronously into CommonConfig.DEFAULT_DIR, which
                        // permission creates before the picker opens.
                        Luban.with(getActivity())
                                .load(file)
                                .setTargetDir(CommonConfig.DEFAULT_DIR)
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        // 压缩成功后调用，返回压缩后的图片文件
                                        pathCrop = file.getPath();
                                        // Writes into the slot saved when the image was tapped; on
                                        // compression error the slot stays empty.
                                        localPicAdapter.getDataSource().get(position3).setLocalPath(pathCrop);
                                        localPicAdapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        showToast("图片压缩失败,请重新选择");
                                    }
                                }).launch();//启动压缩
                    } else {
                        showToast("请选择一般格式的图片");
                    }
                } else {
                    showToast("图片为空,请重新选择");
                }
            }

        } else if (requestCode == RESULT_CODE_1) {
            int sdkInt = Build.VERSION.SDK_INT;
        }
    }

    /**
     * 根据文件名获取扩展名
     *
     * @param filename
     * @return
     */
    private String getFileType(String filename) {
        // Returns the text after the last dot only when that dot is not the final character:
        // "a.b.png" gives "png", while "file." and "noext" give "".
        if (filename != null && filename.length() > 0) {
            int dot = filename.lastIndexOf('.');
            if (dot > -1 && dot < filename.length() - 1) {
                return filename.substring(dot + 1);
            }
        }
        return "";
    }

    /**
     * 根据文件路径获取文件名
     *
     * @param path
     * @return
     */
    private String getFileNameWithSuffix(String path) {
        // Returns the text after the last "/", so "/sdcard/a.jpg" gives "a.jpg"; a path with no
        // slash gives "", not the input.
        if (isEmpty(path)) {
            return "";
        }
        int i = path.lastIndexOf("/");
        if (i != -1) {
            path = path.substring(i + 1);
            return path;
        }
        return "";
    }

    /**
     * 判断
     * null ,"null"," ",""
     *
     * @param str
     * @return
     */
    private boolean isEmpty(String str) {
        // Exactly null, "null", one space or "" count as empty; two spaces do not.
        if (str == null || str.equals("null") || str.equals(" ") || str.equals("")) return true;
        else return false;
    }

    /**
     * 检查权限了 起码也要有读书权限吧
     */
    private void permission() {
        // The picker opens only when camera and the whole storage group are granted. A partial
        // grant opens the settings page, and a permanent denial opens settings for the denied
        // permissions.
        XXPermissions.with(this)
                // 申请单个权限
                .permission(Permission.CAMERA)
                // 申请多个权限
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            FileUtils.getInstance().createDefaultDirectory();
                            selectImg();
                        } else {
                            showToast("请打开文件存储和相机权限");
                            XXPermissions.startPermissionActivity(getActivity());
                        }

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(getActivity(), permissions);
                        } else {
                            showToast("获取存储和相机权限失败,无法选择");
                        }
                    }

                });

    }

}

/*
 * Shows the signed-in staff member's type-1 tasks in a pull-to-refresh list and lets them submit
 * or revoke a record for a task. Row clicks arrive in onOptClick, which stores the chosen task's
 * ids in fields that the later request builders read. Submitting goes through a reusable bottom
 * dialog with a text, a count and three photo slots; photos are picked from the gallery after a
 * permission check and compressed in onActivityResult. With photos, the OK handler uploads them
 * and handlerMeg, on flag 1203, sends the record with the paths carried by that message; without
 * photos, addMissionRecord sends it directly. Server replies land in onSuccess or onFail, which
 * reload the list and post event-bus flags 1200 and 1201.
 */
package com.lanvatec.ui.task;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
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
import com.lanvatec.ui.task.adapter.TaskRiChangAdapter;
import com.lanvatec.utils.CommonConfig;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.EventConstants;
import com.lanvatec.utils.file.FileUtils;
import com.lanvatec.utils.screen.ScreenUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as both the data-state listener and the click listener for its two adapters, so
 * TaskRiChangAdapter reports list state through onDataState, and both adapters report taps through
 * onOptClick.
 */
public class RiChangTaskFragment extends BaseFragment implements DataStateListener, OptListener {

    public static final int RESULT_CODE_1 = 201;
    /**
     * Request code for the gallery pick started in selectImg; onActivityResult acts only on this
     * code.
     */
    public static final int RESULT_CODE_2 = 202;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.tv_nums)
    TextView tvNums;
    /**
     * Replaced wholesale by each list response; onOptClick indexes it with the adapter position,
     * so it has to match what the adapter is showing.
     */
    private List<TaskBean> taskBeans = new ArrayList<>();
    private TaskRiChangAdapter taskAdapter;
    /**
     * Backs the three photo slots of the submit dialog; a slot whose local path is empty counts as
     * empty, and tapping it opens the picker.
     */
    private List<LocalPicBean> localPicBeans = new ArrayList<>();
    private String path = "";
    /**
     * Rebuilt from the filled slots on each OK press and cleared first, so photos from an earlier
     * submission are not sent again.
     */
    private List<String> localImages = new ArrayList<>();
    /**
     * Set from the 1203 message to the uploaded paths, which become the recordFileList of the add
     * request.
     */
    private List<String> netImages = new ArrayList<>();
    /**
     * missionId, missionRecordId and approveStatus are written by onOptClick for the tapped row
     * and read later by the request builders, so each request uses the values of the last row
     * touched.
     */
    private int missionId;
    private String summary;
    private int missionRecordId;
    private int approveStatus;
    private LinearLayout linear_cancle_customer_type, linear_ok_customer_type;
    private Dialog dialogCustomerType;
    private EditText et,et_num;
    private RecyclerView recyclerViewPic;
    private LocalPicAdapter localPicAdapter;
    /**
     * Completion count parsed from the dialog on OK; sent by both forms of the add request.
     */
    private int totalNum=0;
    /**
     * Index of the photo slot that was tapped; the compression callback writes its result into
     * this slot, so it has to stay unchanged between picking and compression.
     */
    private int position3;
    private String pathPhoto = "";
    private String pathCrop = "";
    private UserInfo userInfo;
    private List<Uri> mUris = new ArrayList<>();
    private Uri mProviderUri;
    private Uri mUri;
    private OssUploadFilesTask ossImageTask;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_richang_task;
    }

    @Override
    public void init() {
        // Cached user that supplies shopId and personnelId for every request this class sends.
        userInfo = AppDroid.getInstance().getUserInfo();
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {

            @Override
            public void refreshClick() {
                // The state layout's retry and the pull-to-refresh gesture both refetch through
                // loadData.
                loadData();
            }

            @Override
            public void loginClick() {

            }
        });
        // The fragment passes itself twice, as data-state listener and as click listener.
        taskAdapter = new TaskRiChangAdapter(getActivity(), R.layout.item_task,
                pullLoadMoreRecyclerView,this,this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(taskAdapter);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void loadData() {
        getTasks();
    }

    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.linear_shape:
                // For every case here, object is the adapter position of the tapped item.
                int position2 = (int) object;
                missionId = taskBeans.get(position2).getMissionId();
                Intent intent = new Intent(getActivity(), TaskDetailsActivity.class);
                intent.putExtra("missionId", missionId);
                startActivity(intent);
                break;
            // Both status buttons open the submit dialog with an empty summary; this one also
            // records the row's approveStatus, while tv_status4 leaves the earlier value in place.
            case R.id.tv_status:
                int position = (int) object;
                missionId = taskBeans.get(position).getMissionId();
                approveStatus = taskBeans.get(position).getApproveStatus();
                summary = "";
                selectDialog();
                break;
            case R.id.tv_status4:
                int position5 = (int) object;
                missionId = taskBeans.get(position5).getMissionId();
                summary = "";
                selectDialog();
                break;
            case R.id.tv_delete:
                int position1 = (int) object;
                missionId = taskBeans.get(position1).getMissionId();
                missionRecordId = taskBeans.get(position1).getMissionRecordId();
                approveStatus = taskBeans.get(position1).getApproveStatus();
                // Asks for confirmation before revoking; the row's record id and status were
                // stored just above for deleteMissionRecord to send.
                MaterialDialog mMaterialDialog = new MaterialDialog.Builder(getActivity())
                        .title("提示")
                        .content("确认删除吗?")
                        .positiveText("确认")
                        .negativeText("取消")
                        .widgetColor(Color.RED)
                        .onAny(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Only the positive button sends the revoke request; the negative
                                // button just closes the dialog.
                                if (which == DialogAction.POSITIVE) {
                                    deleteMissionRecord();
                                } else if (which == DialogAction.NEGATIVE) {

                                }
                            }
                        })
                        .show();
                break;
            case R.id.imageView:
                // Stored in a field because the picked image arrives later in onActivityResult. A
                // slot that already holds a photo ignores taps until its delete button clears it.
                position3 = (int) object;
                if(TextUtils.isEmpty(((LocalPicBean) localPicAdapter.getDataSource().get(position3)).getLocalPath())){
                    permission();
                }
                break;
            case R.id.tv_delete_pic:
                int position31 = (int) object;
                ((LocalPicBean) localPicAdapter.getDataSource().get(position31)).setLocalPath("");
                localPicAdapter.notifyDataSetChanged();
                break;
        }

    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        switch (msgBean.getFlag()) {
            // Flag 1203 is the one given to the upload task in uploadImages; the message object is
            // cast to a list of uploaded paths, and each path is wrapped as one record file.
            case 1203:
                netImages = (List<String>) msgBean.getObject();
                List<LocalPicSubmitBean> picList = new ArrayList<>();
                for (int i = 0; i < netImages.size(); i++) {
                    LocalPicSubmitBean localPicSubmitBean = new LocalPicSubmitBean();
                    localPicSubmitBean.setFilePath(netImages.get(i));
                    picList.add(localPicSubmitBean);
                }
                // No progress dialog is opened here, because the OK handler already opened one
                // before uploading; onSuccess or onFail closes it.
                OkSimpleRequest addMissionRecord = new OkSimpleRequest(R.id.addMissionRecord, Constants.addMissionRecord);
                addMissionRecord.addParams("missionId", missionId);
                addMissionRecord.addParams("shopId", userInfo.getShopId());
                addMissionRecord.addParams("personnelId", userInfo.getPersonnelId());
                addMissionRecord.addParams("content", summary);
                addMissionRecord.addParams("totalNum", totalNum);
                addMissionRecord.addParams("recordFileList", picList);
                addMissionRecord.setHeader(true);
                requestOkhttpSimple(addMissionRecord);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSuccess(int flag, InfoResult result) {
        switch (flag) {
            case R.id.addMissionRecord:
            // Add and revoke share handling: close the progress dialog, reload the list, and post
            // flag 1200 on the event bus for other listeners.
            case R.id.deleteMissionRecord:
                hideProgress();
                loadData();
                MsgBean msgBeanRefresh = new MsgBean();
                msgBeanRefresh.setFlag(EventConstants.task_add);
                getEventBus().post(msgBeanRefresh);
                break;
            case R.id.selectPersonnelMissionList:
                swipeRefreshLayout.setRefreshing(false);
                // The label counts tasks with approveStatus 2 against the total: for 10 tasks of
                // which 3 have status 2 it reads 3/10; a null or empty list shows 0/0.
                taskBeans = (List<TaskBean>) result.getT();
                if (taskBeans != null && taskBeans.size() > 0) {
                    int tesn = 0;
                    for (int i = 0; i < taskBeans.size(); i++) {
                        if (taskBeans.get(i).getApproveStatus() == 2) {
                            tesn = tesn + 1;
                        }
                    }
                    tvNums.setText(new StringBuffer().append(tesn).append("/").append(taskBeans.size()).toString());
                } else {
                    tvNums.setText("0/0");
                }
                // Hands the list and the raw result to the adapter, then posts flag 1201 on the
                // event bus.
                taskAdapter.addDataSource(taskBeans, result);
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(EventConstants.task_update);
                getEventBus().post(msgBean);
                break;
        }
    }

    @Override
    protected void onFail(int flag, InfoResult result) {
        switch (flag) {
            case R.id.addMissionRecord:
            case R.id.deleteMissionRecord:
                hideProgress();
                showToast(result.getDesc());
                break;
            case R.id.selectPersonnelMissionList:
                swipeRefreshLayout.setRefreshing(false);
                // On failure the adapter still receives whatever list the result carries, together
                // with the result.
                taskBeans = (List<TaskBean>) result.getT();
                taskAdapter.addDataSource(taskBeans, result);
                break;
        }
    }

    @Override
    public void onDataState(int flag) {
        // Flags 1 to 4 select the no-network, empty, error and content views; any other value
        // leaves the layout unchanged.
        switch (flag) {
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

    private void getTasks() {
        // Without a shop id no request is sent and the empty view is shown instead. The page
        // number comes from the adapter, with a fixed page size of 10 and type 1.
        if (!TextUtils.isEmpty(userInfo.getShopId())) {
            OkEntityListRequest okEntityListRequest = new OkEntityListRequest(R.id.selectPersonnelMissionList,
                    Constants.selectPersonnelMissionList, TaskBean.class);
            okEntityListRequest.addParams("shopId", userInfo.getShopId());
            okEntityListRequest.addParams("personnelId", userInfo.getPersonnelId());
            okEntityListRequest.addParams("type", 1);
            okEntityListRequest.addParams("page", taskAdapter.getPage());
            okEntityListRequest.addParams("pageSize", 10);
            okEntityListRequest.setHeader(true);
            requestOkhttpEntityList(okEntityListRequest);
        } else {
            swipeRefreshLayout.setRefreshing(false);
            stateLayout.showEmptyView();
        }
    }

    private void deleteMissionRecord() {
        // Sends the record id and the approveStatus stored by onOptClick; the reply is handled
        // under the same flag in onSuccess or onFail.
        showProgress("正在撤销...");
        OkSimpleRequest deleteMissionRecord = new OkSimpleRequest(R.id.deleteMissionRecord, Constants.deleteMissionRecord);
        deleteMissionRecord.addParams("missionRecordId", missionRecordId);
        deleteMissionRecord.addParams("approveStatus", approveStatus);
        deleteMissionRecord.addParams("shopId", userInfo.getShopId());
        deleteMissionRecord.setHeader(true);
        requestOkhttpSimple(deleteMissionRecord);

    }

    /**
     * Used only when no photo was picked; it sends the same fields as the 1203 branch of
     * handlerMeg but without recordFileList.
     */
    private void addMissionRecord() {
        showProgress("正在提交...");
        OkSimpleRequest addMissionRecord = new OkSimpleRequest(R.id.addMissionRecord, Constants.addMissionRecord);
        addMissionRecord.addParams("missionId", missionId);
        addMissionRecord.addParams("personnelId", userInfo.getPersonnelId());
        addMissionRecord.addParams("shopId", userInfo.getShopId());
        addMissionRecord.addParams("totalNum", totalNum);
        addMissionRecord.addParams("content", summary);
        addMissionRecord.setHeader(true);
        requestOkhttpSimple(addMissionRecord);
    }

    private void selectDialog() {
        // The dialog is built once and kept; later calls take the else branch, which resets its
        // inputs instead of inflating it again.
        if (this.dialogCustomerType == null) {
            this.dialogCustomerType = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_task_bianji, null);
            linear_cancle_customer_type = (LinearLayout) inflate.findViewById(R.id.linear_cancle);
            recyclerViewPic = (RecyclerView) inflate.findViewById(R.id.recyclerview_pic);
            et =(EditText) inflate.findViewById(R.id.et);
            et_num =(EditText) inflate.findViewById(R.id.et_num);
            // Seeds exactly three empty slots, shown in a three-column grid; this runs only on the
            // first build, so the slot list never grows.
            for(int i = 0;i<3;i++){
                LocalPicBean localPicBean = new LocalPicBean();
                localPicBean.setLocalPath("");
                localPicBeans.add(localPicBean);
            }
            localPicAdapter = new LocalPicAdapter(getActivity(),localPicBeans,R.layout.item_local_pic,this);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
            recyclerViewPic.setLayoutManager(gridLayoutManager);
            recyclerViewPic.setAdapter(localPicAdapter);
            et.setText(summary);
            linear_ok_customer_type = (LinearLayout) inflate.findViewById(R.id.linear_ok);
            linear_cancle_customer_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialogCustomerType.isShowing()) {
                        dialogCustomerType.dismiss();
                    }
                }
            });
            linear_ok_customer_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both the text and the count must be non-empty before anything is saved or
                    // sent; on failure the dialog stays open.
                    if (TextUtils.isEmpty(et.getText().toString())) {
                        showToast( "请输入内容");
                        return;
                    }
                    if (TextUtils.isEmpty(et_num.getText().toString())) {
                        showToast( "请输入任务完成数");
                        return;
                    }
                    totalNum = Integer.valueOf(et_num.getText().toString());
                    summary = et.getText().toString();
                    dialogCustomerType.dismiss();
                    // Both path lists are cleared before gathering, so only the current slots are
                    // used.
                    if (localImages != null && localImages.size() > 0) {
                        localImages.clear();
                    }
                    if (netImages != null && netImages.size() > 0) {
                        netImages.clear();
                    }
                    // Collects the local paths of the filled slots in slot order.
                    for(int i=0;i<localPicAdapter.getDataSource().size();i++){
                        if(!TextUtils.isEmpty(((LocalPicBean) localPicAdapter.getDataSource().get(i)).getLocalPath())){
                            localImages.add(((LocalPicBean) localPicAdapter.getDataSource().get(i)).getLocalPath());
                        }
                    }
                    if (localImages != null && localImages.size() > 0) {
                        List<File> fileList = new ArrayList<>();
                        // Paths whose file no longer exists are dropped before upload.
                        for (int i = 0; i < localImages.size(); i++) {
                            File file = new File(localImages.get(i));
                            if (file.exists()) {
                                fileList.add(file);
                            }
                        }
                        showProgress("正在提交...");
                        uploadImages(fileList);
                    } else {
                        addMissionRecord();
                    }
                }

            });
            this.dialogCustomerType.setContentView(inflate);
            Window window = this.dialogCustomerType.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Anchors the dialog at the bottom of the screen and stretches it to the full screen
            // width.
            window.setGravity(Gravity.BOTTOM);
            Rect rect = new Rect();
            window.getDecorView().getWindowVisibleDisplayFrame(rect);
            attributes.width = ScreenUtil.getInstance().getScreenWidth();
            window.setAttributes(attributes);
            this.dialogCustomerType.show();
            // Neither outside taps nor the back key close it; only the cancel area or an OK press
            // that passes validation does.
            this.dialogCustomerType.setCanceledOnTouchOutside(false);
            this.dialogCustomerType.setCancelable(false);
        } else {
            // Reuse clears the count, puts back the summary the caller just set, and empties every
            // photo slot.
            et_num.setText("");
            et.setText(summary);
            if(localPicAdapter.getDataSource()!=null&&localPicAdapter.getDataSource().size()>0){
                for(int i =0 ;i<localPicAdapter.getDataSource().size();i++){
                    ((LocalPicBean) localPicAdapter.getDataSource().get(i)).setLocalPath("");
                }
            }
            localPicAdapter.notifyDataSetChanged();
            if (!this.dialogCustomerType.isShowing()) {
                this.dialogCustomerType.show();
            }
        }
    }

    private void uploadImages(List<File> fileList) {
        // Files are uploaded under this folder prefix with flag 1203, the flag that handlerMeg
        // acts on.
        String basePath = "ymgd" + File.separator + "bossmission" + File.separator;
        ossImageTask = new OssUploadFilesTask(1203, getActivity(), this, fileList, "app-bucket", "https://app-bucket.oss.example/", basePath);
        ossImageTask.run();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked here; a null Intent is ignored, and anything else is read
        // for an image Uri.
        if (requestCode == RESULT_CODE_2) {
            if (data != null) {
                // mUris holds only the latest pick, so the resolved path is always taken from its
                // first entry.
                if (mUris != null && mUris.size() > 0) {
                    mUris.clear();
                }
                Uri uri = data.getData();
                if(uri!=null){
                    mUris.add(uri);
                    String realPath = getRealFilePath(mUris.get(0));
                    if (realPath == null) {
                        showToast("图片为空,请重新选择");
                        return;
                    }
                    File file = new File(realPath);
                    // The extension is taken from the file name after the last slash and compared
                    // in upper case: a path ending in IMG_1.jpg gives jpg, then JPG, which passes
                    // the check.
                    String fileType = getFileType(getFileNameWithSuffix(file.getPath())).toUpperCase();
                    if (fileType.equals("JPG") || fileType.equals("JPEG") || fileType.equals("PNG") || fileType.equals("BMP")
                            || fileType.equals("WEBP")) {
                        // Luban compresses the image into CommonConfig.DEFAULT_DIR, and the
                        // callback receives the new file.
                        Luban.with(getActivity()).load(file).setTargetDir(CommonConfig.DEFAULT_DIR).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }
                            @Override
                            public void onSuccess(File file) {
                                // The compressed file's path fills the slot tapped earlier, whose
                                // index is kept in position3.
                                pathCrop = file.getPath();
                                ((LocalPicBean) localPicAdapter.getDataSource().get(position3)).setLocalPath(pathCrop);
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
                }else{
                    showToast("图片为空,请重新选择");
                }
            }
        }
    }

    private void selectImg() {
        // Opens the system gallery for images; its result comes back to onActivityResult under
        // RESULT_CODE_2.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, RESULT_CODE_2);
    }

    //通过URl得到本地文件路径
    private String getRealFilePath(final Uri uri) {
        // A Uri with no scheme or with the file scheme yields its path; a content Uri is queried
        // for the DATA column of its first row; any other scheme yields null, which
        // onActivityResult reports as an empty image.
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = getActivity().getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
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

    private String getFileType(String fileName) {
        if (fileName != null && fileName.length() > 0) {
            // Returns the text after the last dot: a.b.png gives png, while a name with no dot or
            // ending in a dot, such as photo., gives an empty string.
            int i = fileName.lastIndexOf('.');
            if (i > -1 && (i < (fileName.length() - 1))) {
                return fileName.substring(i + 1);
            }
        }
        return "";
    }

    private String getFileNameWithSuffix(String pathandname) {
        if (isEmpty(pathandname)) return "";
        // Returns the text after the last slash, so /sdcard/x.png gives x.png; a value without any
        // slash gives an empty string.
        int start = pathandname.lastIndexOf("/");
        if (start != -1) {
            return pathandname.substring(start + 1);
        } else {
            return "";
        }
    }

    private boolean isEmpty(String string) {
        // Treats null, the literal text null, a single space and the empty string as empty.
        if (string == null) return true;

        else if (string.equals("null")) return true;

        else if (string.equals(" ")) return true;

        else if (string.equals("")) return true;

        else return false;
    }

    private void permission() {
        // Asks for the camera permission and the storage group together before the gallery is
        // opened.
        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Only when every requested permission is granted is the default directory
                        // created and the picker opened; partial grants show a message and open
                        // the permission settings page.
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
                        // A permanent denial opens the settings page for the denied permissions;
                        // otherwise only a message is shown.
                        if (never) {
                            // Permanently denied: open the app's permission settings page
                            XXPermissions.startPermissionActivity(getActivity(), permissions);
                        } else {
                            showToast("获取存储和相机权限失败,无法选择");
                        }
                    }
                });
    }

}

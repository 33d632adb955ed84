/*
 * Shows the logged-in user's task list for their shop, with pull-to-refresh and a done/total
 * counter. It lets the user open a task, submit a completion record (text, a count and up to three
 * pictures) or revoke a record. Clicks from both the task adapter and the picture adapter arrive
 * in onOptClick, which copies the clicked row's ids into fields that the later request builders
 * read. Picture slots are filled by a permission check, a gallery pick and Luban compression in
 * onActivityResult. Submitting first uploads any picture files; the upload task answers through
 * handlerMeg with flag 1204, and that handler sends the record with the returned paths. Server
 * replies come back to onSuccess/onFail keyed by request id; submit and revoke then reload the
 * list and post an event-bus message.
 */
package com.lanvatec.ui.task;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.lanvatec.ui.task.adapter.TaskMonthChangAdapter;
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
 * Implements DataStateListener so the list adapter can switch the state layout, and OptListener so
 * that row clicks and picture-slot clicks are all handled by onOptClick.
 */
public class YueDuTaskFragment extends BaseFragment implements DataStateListener, OptListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.tv_nums)
    TextView tvNums;

    private UserInfo userInfo;
    /**
     * Replaced as a whole by every list response; the positions passed to onOptClick index into
     * it, so it has to match what the adapter is showing.
     */
    private List<TaskBean> taskBeans = new ArrayList<>();
    /**
     * The three picture slots, created once in selectDialog and shared with localPicAdapter; an
     * empty local path marks a free slot.
     */
    private List<LocalPicBean> localPicBeans = new ArrayList<>();
    /**
     * Written only by compressImageByPath.
     */
    private String path = "";
    /**
     * Rebuilt on every confirm from the slots that hold a path.
     */
    private List<String> localImages = new ArrayList<>();
    /**
     * Replaced by the uploaded-path list that arrives in handlerMeg.
     */
    private List<String> netImages = new ArrayList<>();
    /**
     * Parsed from the count field on confirm and sent with the record.
     */
    private int totalNum = 0;
    private String pathPhoto = "";
    private String pathCrop = "";
    private int flag = 2;
    /**
     * Set from the clicked row in onOptClick and read later by the submit request builders.
     */
    private int missionId;

    @Override
    public void init() {
        // Read once here; getTasks and every request take the shop and personnel ids from it.
        userInfo = AppDroid.getInstance().getUserInfo();

        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // The state layout's retry button runs the same reload as a swipe.
                loadData();
            }

            @Override
            public void loginClick() {

            }
        });

        // Passing this twice registers the fragment as both the data-state listener and the click
        // listener of the task adapter.
        taskAdapter = new TaskMonthChangAdapter(getActivity(), R.layout.item_task_month, pullLoadMoreRecyclerView, this, this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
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
    public void loadData() {
        // The page number comes from taskAdapter, so paging is driven by the adapter and not by
        // this fragment.
        getTasks();
    }


    /**
     * Supplies the page number for getTasks and receives each list result.
     */
    private TaskMonthChangAdapter taskAdapter;

    @Override
    public void onOptClick(View view, Object object) {
        // For every case here the object is the clicked row or slot position, cast to int.
        switch (view.getId()) {
            case R.id.linear_shape:
                int position = (int) object;
                missionId = taskBeans.get(position).getMissionId();
                Intent intent = new Intent(getActivity(), TaskDetailsActivity.class);
                intent.putExtra("missionId", missionId);
                startActivity(intent);
                break;
            case R.id.tv_status:
                int position2 = (int) object;
                missionId = taskBeans.get(position2).getMissionId();
                // The dialog fills its text field from summary, so clearing summary first makes it
                // open empty.
                approveStatus = taskBeans.get(position2).getApproveStatus();
                summary = "";
                selectDialog();
                break;
            case R.id.tv_status4:
                int position4 = (int) object;
                missionId = taskBeans.get(position4).getMissionId();
                summary = "";
                selectDialog();
                break;
            case R.id.tv_delete_pic:
                int position_delete_pic = (int) object;
                // The slot is emptied rather than removed, so the grid keeps three cells and this
                // cell can be tapped again to pick a picture.
                localPicAdapter.getDataSource().get(position_delete_pic).setLocalPath("");
                localPicAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_delete:
                int position_delete = (int) object;
                missionId = taskBeans.get(position_delete).getMissionId();
                // Stored now because deleteMissionRecord only runs later, when the user confirms
                // in the dialog.
                missionRecordId = taskBeans.get(position_delete).getMissionRecordId();
                approveStatus = taskBeans.get(position_delete).getApproveStatus();
                new MaterialDialog.Builder(getActivity())
                        .title("提示")
                        .content("确认删除吗?")
                        .positiveText("确认")
                        .negativeText("取消")
                        .widgetColor(Color.RED)
                        .onAny(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Only the positive button sends the revoke request; any other
                                // button just closes the dialog.
                                if (which == DialogAction.POSITIVE) {
                                    deleteMissionRecord();
                                } else if (which == DialogAction.NEGATIVE) {

                                }
                            }
                        }).show();
                break;
            case R.id.imageView:
                //空位时打开相册
                position3 = (int) object;
                // Tapping a slot that already holds a picture does nothing; only empty slots open
                // the picker.
                if (TextUtils.isEmpty(localPicAdapter.getDataSource().get(position3).getLocalPath())) {
                    permission();
                }
                break;
        }
    }

    /**
     * Filled from the clicked row for the revoke request.
     */
    private int missionRecordId;
    private int approveStatus;
    /**
     * Text typed in the dialog; reset to empty by onOptClick before the dialog opens.
     */
    private String summary;

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        switch (msgBean.getFlag()) {
            case 1204://图片上传完成
                // The upload task's result object, cast unchecked to the list of uploaded file
                // paths.
                netImages = (List<String>) msgBean.getObject();
                List<LocalPicSubmitBean> picSubmitBeans = new ArrayList<>();
                // Each uploaded path becomes one record file entry, in slot order.
                for (int i = 0; i < netImages.size(); i++) {
                    LocalPicSubmitBean localPicSubmitBean = new LocalPicSubmitBean();
                    localPicSubmitBean.setFilePath(netImages.get(i));
                    picSubmitBeans.add(localPicSubmitBean);
                }
                // It uses the same request id as addMissionRecord, so the reply goes to the same
                // onSuccess/onFail branch, which hides the progress shown before the upload.
                OkSimpleRequest okSimpleRequest = new OkSimpleRequest<>(R.id.addMissionRecord, Constants.addMissionRecord);
                okSimpleRequest.addParams("missionId", missionId);
                okSimpleRequest.addParams("personnelId", userInfo.getPersonnelId());
                okSimpleRequest.addParams("totalNum", totalNum);
                okSimpleRequest.addParams("content", summary);
                okSimpleRequest.addParams("recordFileList", picSubmitBeans);
                okSimpleRequest.setHeader(true);
                requestOkhttpSimple(okSimpleRequest);
                break;
        }
    }


    @Override
    protected void onSuccess(int what, InfoResult t) {
        if (what == R.id.selectPersonnelMissionList) {
            swipeRefreshLayout.setRefreshing(false);
            taskBeans = (List<TaskBean>) t.getT();
            if (taskBeans != null && taskBeans.size() > 0) {
                // This local variable shadows the field, so counting here never changes the count
                // that gets submitted.
                int totalNum = 0;
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < taskBeans.size(); i++) {
                    // Counts rows whose approve status is 2; for example, 5 rows with two of them
                    // at 2 show "2/5".
                    if (taskBeans.get(i).getApproveStatus() == 2) {
                        totalNum = totalNum + 1;
                    }
                }
                String nums = sb.append(totalNum).append("/").append(taskBeans.size()).toString();
                tvNums.setText(nums);
            } else {
                // A null or empty list shows "0/0".
                tvNums.setText("0/0");
            }
            // The adapter receives the full result as well as the list.
            taskAdapter.addDataSource(taskBeans, t);
            MsgBean msgBean = new MsgBean();
            msgBean.setFlag(EventConstants.task_update);
            // Posted after every list load, whether or not it was empty.
            getEventBus().post(msgBean);
        } else if (what == R.id.addMissionRecord) {//提交
            hideProgress();
            // Reloads so the new record shows in the list, then posts flag 1200 on the event bus.
            loadData();
            MsgBean msgBean = new MsgBean();
            msgBean.setFlag(EventConstants.task_add);
            getEventBus().post(msgBean);
        } else if (what == R.id.deleteMissionRecord) {//撤销
            hideProgress();
            loadData();
            MsgBean msgBean = new MsgBean();
            msgBean.setFlag(EventConstants.task_add);
            getEventBus().post(msgBean);
        }
    }

    @Override
    protected void onFail(int what, InfoResult t) {
        if (what == R.id.selectPersonnelMissionList) {
            // The result is still handed to the adapter, as on success, but the counter is left
            // unchanged.
            swipeRefreshLayout.setRefreshing(false);
            taskBeans = (List<TaskBean>) t.getT();
            taskAdapter.addDataSource(taskBeans, t);
        } else if (what == R.id.addMissionRecord) {//提交
            hideProgress();
            showToast(t.getDesc());
        } else if (what == R.id.deleteMissionRecord) {//撤销
            hideProgress();
            showToast(t.getDesc());
        }
    }


    @Override
    public void onDataState(int flag) {
        switch (flag) {
            case 4:
                stateLayout.showContentView();
                break;
            case 1:
                stateLayout.showNoNetworkView();
                break;
            case 2:
                stateLayout.showEmptyView();
                break;
            case 3:
                stateLayout.showErrorView();
                break;
        }
    }


    private void getTasks() {
        // Without a shop id no request is made and the empty view is shown straight away.
        if (!TextUtils.isEmpty(userInfo.getShopId())) {
            OkEntityListRequest okEntityListRequest = new OkEntityListRequest<>(R.id.selectPersonnelMissionList,
                    Constants.selectPersonnelMissionList, TaskBean.class);
            okEntityListRequest.addParams("shopId", userInfo.getShopId());
            okEntityListRequest.addParams("personnelId", userInfo.getPersonnelId());
            okEntityListRequest.addParams("type", 2);
            // The page comes from the adapter and the page size is fixed at 10 rows.
            okEntityListRequest.addParams("page", taskAdapter.getPage());
            okEntityListRequest.addParams("pageSize", 10);
            okEntityListRequest.setHeader(true);
            requestOkhttpEntityList(okEntityListRequest);
        } else {
            swipeRefreshLayout.setRefreshing(false);
            stateLayout.showEmptyView();
        }
    }


    //撤销任务
    private void deleteMissionRecord() {
        // The progress dialog is hidden again in whichever of onSuccess or onFail gets the
        // deleteMissionRecord reply.
        showProgress("正在撤销...");
        OkSimpleRequest okSimpleRequest = new OkSimpleRequest<>(R.id.deleteMissionRecord, Constants.deleteMissionRecord);
        okSimpleRequest.addParams("missionRecordId", missionRecordId);
        okSimpleRequest.addParams("shopId", userInfo.getShopId());
        okSimpleRequest.addParams("approveStatus", approveStatus);
        okSimpleRequest.setHeader(true);
        requestOkhttpSimple(okSimpleRequest);
    }


    //提交任务
    private void addMissionRecord() {
        // Used when no picture is chosen; unlike the request built in handlerMeg, it also sends
        // the shop id.
        showProgress("正在提交...");
        OkSimpleRequest okSimpleRequest = new OkSimpleRequest<>(R.id.addMissionRecord, Constants.addMissionRecord);
        okSimpleRequest.addParams("missionId", missionId);
        okSimpleRequest.addParams("personnelId", userInfo.getPersonnelId());
        okSimpleRequest.addParams("shopId", userInfo.getShopId());
        okSimpleRequest.addParams("totalNum", totalNum);
        okSimpleRequest.addParams("content", summary);
        okSimpleRequest.setHeader(true);
        requestOkhttpSimple(okSimpleRequest);
    }


    /**
     * These dialog views are built once on the first selectDialog call and reused afterwards.
     */
    private Dialog dialogCustomerType;
    private LinearLayout linear_cancle_customer_type, linear_ok_customer_type;
    private RecyclerView recyclerViewPic;
    private EditText et, et_num;
    private LocalPicAdapter localPicAdapter;

    private void selectDialog() {
        // The first call builds and shows the dialog; every later call only resets its fields and
        // shows it again.
        if (dialogCustomerType == null) {
            dialogCustomerType = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View view = inflater.inflate(R.layout.dialog_task_bianji, null); // 得到加载view
            linear_cancle_customer_type = view.findViewById(R.id.linear_cancle);
            recyclerViewPic = view.findViewById(R.id.recyclerview_pic);
            et = view.findViewById(R.id.et);
            et_num = view.findViewById(R.id.et_num);
            // Three empty slots fill the single row of the three-column grid below.
            for (int i = 0; i < 3; i++) {
                LocalPicBean localPicBean = new LocalPicBean();
                localPicBean.setLocalPath("");
                localPicBeans.add(localPicBean);
            }
            localPicAdapter = new LocalPicAdapter(getActivity(), localPicBeans, R.layout.item_local_pic, this);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
            recyclerViewPic.setLayoutManager(gridLayoutManager);
            recyclerViewPic.setAdapter(localPicAdapter);
            et.setText(summary);
            linear_ok_customer_type = view.findViewById(R.id.linear_ok);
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
                    // The text is checked before the count, and each gets its own toast; nothing
                    // is sent until both are present.
                    if (TextUtils.isEmpty(et.getText().toString())) {
                        showToast("请输入内容");
                    } else if (TextUtils.isEmpty(et_num.getText().toString())) {
                        showToast("请输入任务完成数");
                    } else {
                        totalNum = Integer.valueOf(et_num.getText().toString());
                        summary = et.getText().toString();
                        dialogCustomerType.dismiss();
                        // Both lists are cleared so paths from an earlier submission are not sent
                        // again.
                        if (localImages != null && localImages.size() > 0) {
                            localImages.clear();
                        }
                        if (netImages != null && netImages.size() > 0) {
                            netImages.clear();
                        }
                        // Collects the paths of the filled slots in slot order; empty slots are
                        // skipped.
                        for (int i = 0; i < localPicAdapter.getDataSource().size(); i++) {
                            if (!TextUtils.isEmpty(localPicAdapter.getDataSource().get(i).getLocalPath())) {
                                localImages.add(localPicAdapter.getDataSource().get(i).getLocalPath());
                            }
                        }
                        if (localImages != null && localImages.size() > 0) {
                            List<File> files = new ArrayList<>();
                            for (int i = 0; i < localImages.size(); i++) {
                                File file = new File(localImages.get(i));
                                // Paths whose file no longer exists on disk are left out of the
                                // upload.
                                if (file.exists()) {
                                    files.add(file);
                                }
                            }
                            // The progress dialog stays up through the upload and is hidden when
                            // the record request's reply arrives.
                            showProgress("正在提交...");
                            uploadImages(files);
                        } else {
                            addMissionRecord();
                        }
                    }
                }
            });
            dialogCustomerType.setContentView(view);
            Window dialogWindow = dialogCustomerType.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Shown as a bottom sheet as wide as the screen.
            dialogWindow.setGravity(Gravity.BOTTOM);
            Rect rect = new Rect();
            View decorView = dialogWindow.getDecorView();
            decorView.getWindowVisibleDisplayFrame(rect);
            lp.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(lp);
            dialogCustomerType.show();
            // Tapping outside or pressing back will not close it; only the cancel or confirm
            // buttons do.
            dialogCustomerType.setCanceledOnTouchOutside(false);
            dialogCustomerType.setCancelable(false);
        } else {
            // On reuse the count is cleared, the text is set from summary (just reset by
            // onOptClick) and every slot is emptied.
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

    private OssUploadFilesTask ossImageTask;

    private void uploadImages(List<File> files) {
        // The folder prefix inside the bucket, made of two segments joined with the file
        // separator.
        String ossPath_ = "ymgd" + File.separator + "bossmission" + File.separator;
        // 1204 is the flag the task reports back with; the result arrives as a MsgBean in
        // handlerMeg.
        ossImageTask = new OssUploadFilesTask(
                1204, getActivity(), this, files,
                "example-bucket", "https://example-bucket.oss.example/",
                ossPath_);
        // run is called directly on this object.
        ossImageTask.run();
    }


    /**
     * The slot index that the next gallery result fills.
     */
    private int position3;

    /**
     * RESULT_CODE_2 is the request code for the gallery pick handled in onActivityResult.
     */
    public static final int RESULT_CODE_1 = 201;
    public static final int RESULT_CODE_2 = 202;
    private Uri mUri;
    /**
     * Holds only the current pick; it is cleared before each new result.
     */
    private List<Uri> mUris = new ArrayList<>();
    private Uri mProviderUri;


    /**
     * Re-encodes the image as JPEG and lowers the quality in steps of 5 until the size, in whole
     * KB, is at most expectKB; the result is written to distPath. For example, if quality 100
     * gives 300 KB with expectKB 100, the loop encodes at 100 again, then 95, 90, and so on,
     * stopping once a pass fits.
     */
    public void compressImageByPath(String imgPath, String distPath, int expectKB) {
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);

        // Integer division drops the remainder, so 1023 bytes counts as 0 KB.
        int length = baos.toByteArray().length / 1024;// 压缩前图片大小，单位Kb

        // 循环判断压缩后如果大于期望大小，则继续压缩
        while (length > expectKB){
            baos.reset();// 重置输出流中的计数和缓存
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            length = baos.toByteArray().length / 1024;
            options -= 5;
            // Each pass encodes at the current quality and then lowers it, so the lowest quality
            // ever used is 5; after that the loop stops even if the size is still too large.
            if (options <= 0) {
                break;
            }
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(distPath);
            baos.writeTo(fos);// 将字节数组输出流的数据写到指定文件输出流中
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                baos.flush();// 缓存区数据清空
                baos.close();
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 当bitmap对象实例不再使用时，需要调用bitmap.recycle()方法手动释放图片占用的内存，而不是等待系统执行垃圾回收
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
            System.gc();
        }
        this.path = distPath;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the gallery request code is acted on.
        if (requestCode == RESULT_CODE_2) {//相册
            if (data != null) {
                // Cleared so that index 0 always holds the current pick.
                if (mUris != null && mUris.size() > 0) {
                    mUris.clear();
                }
                Uri uri = data.getData();
                if (uri != null) {
                    mUris.add(uri);
                    // A file path is needed both for the extension check and for Luban.
                    String realPath = getRealFilePath(mUris.get(0));
                    if (realPath == null) {
                        showToast("图片为空,请重新选择");
                        return;
                    }
                    File file = new File(realPath);
                    // The type is the extension of the name after the last slash, upper-cased:
                    // "/sdcard/a.b.jpg" gives name "a.b.jpg", then "jpg", then "JPG".
                    String type = getFileType(getFileNameWithSuffix(file.getPath())).toUpperCase();
                    if (type.equals("JPG") || type.equals("JPEG") || type.equals("PNG") || type.equals("BMP") || type.equals("WEBP")) {
                        // The compressed copy goes to CommonConfig.DEFAULT_DIR, which permission()
                        // creates before the picker opens.
                        Luban.with(getActivity()).load(file)
                                .setTargetDir(CommonConfig.DEFAULT_DIR).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                // Stores the compressed file's path in the slot remembered in
                                // position3 and redraws the grid.
                                pathCrop = file.getPath();
                                localPicAdapter.getDataSource().get(position3).setLocalPath(pathCrop);
                                localPicAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(Throwable e) {
                                showToast("图片压缩失败,请重新选择");
                            }
                        }).launch();
                    } else {
                        showToast("请选择一般格式的图片");
                    }
                } else {
                    showToast("图片为空,请重新选择");
                }
            }
        } else if (requestCode == RESULT_CODE_1) {

        }
    }


    /**
     * Returns the path of a URI with no scheme or a file scheme; a content URI is looked up
     * through the DATA column. Any other scheme, a missing row or a missing column gives null.
     */
    private String getRealFilePath(final Uri uri) {
        if (null == uri) {
            return null;
        }
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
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


    /**
     * Returns the text after the last dot, or an empty string when there is no dot or the dot is
     * the last character, as in "photo.".
     */
    private String getFileType(String paramString) {
        String str = "";
        if ((null != paramString) && (paramString.length() > 0)) {
            int i = paramString.lastIndexOf('.');
            if ((i > -1) && (i < paramString.length() - 1)) {
                str = paramString.substring(i + 1);
            }
        }
        return str;
    }


    /**
     * Returns the text after the last slash; a name with no slash gives an empty string, so its
     * type is empty and the pick is rejected.
     */
    private String getFileNameWithSuffix(String paramString) {
        if (isEmpty(paramString)) {
            return "";
        }
        int i = paramString.lastIndexOf("/");
        if (i != -1) {
            return paramString.substring(i + 1);
        }
        return "";
    }


    private boolean isEmpty(String paramString) {
        // The literal text "null", a single space and the empty string all count as empty, as well
        // as null.
        return (paramString == null) || (paramString.equals("null")) || (paramString.equals(" ")) || (paramString.equals(""));
    }


    /**
     * Opens the image picker on external storage; the result comes back to onActivityResult with
     * RESULT_CODE_2.
     */
    private void selectImg() {
        Intent intent2 = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent2.setType("image/*");
        startActivityForResult(intent2, RESULT_CODE_2);
    }

    private void permission() {
        // Asks for camera and the storage group together; the picker only opens when every
        // requested permission is granted.
        XXPermissions.with(this).permission(Manifest.permission.CAMERA).permission(Permission.Group.STORAGE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    // Creates the default directory before picking so that the Luban target folder
                    // exists.
                    FileUtils.getInstance().createDefaultDirectory();
                    selectImg();
                } else {
                    showToast("请打开文件存储和相机权限");
                    // On a partial grant the user is sent to the settings page.
                    XXPermissions.startPermissionActivity(getActivity());
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                if (doNotAskAgain) {
                    // On a permanent denial the settings page opens for the denied permissions; on
                    // an ordinary denial only a toast is shown.
                    XXPermissions.startPermissionActivity(getActivity(), permissions);
                } else {
                    showToast("获取存储和相机权限失败,无法选择");
                }
            }
        });

    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_yuedu_task;
    }
}

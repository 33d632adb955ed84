/*
 * Captures a handwritten signature and saves it as an image file. The OK button first checks that
 * the pad was drawn on and that storage permission is granted, and asks for permission when it is
 * missing. The save then runs on a background thread into a fixed file under the default
 * directory. When the file exists afterwards, the thread signals mHandler, which posts an
 * event-bus message on the main thread and closes the screen. Clear wipes the pad, and both the
 * toolbar back view and the hardware back key close the screen with the same transition.
 */
package com.lanvatec.ui.home;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.model.MsgBean;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.ui.home.view.LinePathView;
import com.lanvatec.utils.CommonConfig;
import com.lanvatec.utils.EventConstants;
import com.lanvatec.utils.file.FileUtils;

import java.io.File;
import java.util.List;

public class QianMingActivity extends BaseActivity {
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.btn_clear)
    Button btnClear;
    @BindView(R.id.linePathView)
    LinePathView linePathView;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.linear)
    LinearLayout linear;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.toolbar)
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
        return R.layout.activity_qianming;
    }

    /**
     * Nothing to prepare; the views are bound through annotations and the screen sends no
     * requests, so the reply callbacks stay empty.
     */
    @Override
    public void init() {

    }

    @Override
    protected void onSuccess(int what, InfoResult t) {

    }

    @Override
    protected void onFail(int what, InfoResult t) {

    }

    @OnClick({R.id.linear_back, R.id.btn_clear, R.id.btn_ok})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                AppDroid.getInstance().finishActivity(this);
                overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                // falls through: the signature pad is cleared as well

            case R.id.btn_clear:
                linePathView.clear();
                break;
            case R.id.btn_ok:
                // An untouched pad is rejected with a toast instead of a blank image being saved.
                if (linePathView.getTouched()) {
                    // Without storage permission, the save moves into the permission callback and
                    // this click ends here; once permission is granted, the user need not press OK
                    // again.
                    if (!XXPermissions.isGranted(this, Permission.Group.STORAGE)) {
                        permission();
                        return;
                    }
                    FileUtils.getInstance().createDefaultDirectory();
                    String temp_path = CommonConfig.DEFAULT_DIR + File.separator + "photo_image." + "jpg";

                    File imageFile = new File(temp_path);
                    // Removing any earlier file first means the exists check after saving proves
                    // that this save wrote it, not an earlier signature.
                    if (imageFile.exists()) {
                        imageFile.delete();
                    }
                    // Saving runs off the main thread; the result returns through mHandler so that
                    // the event post and the finish happen on the main thread.
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                String filePath = CommonConfig.DEFAULT_DIR + File.separator + "photo_image" + "." + "jpg";
                                linePathView.save(filePath);
                                if (new File(filePath).exists()) {
                                    Message message = new Message();
                                    message.what = 100;
                                    mHandler.sendMessage(message);
                                }
                            } catch (Exception e) {
                                // A failed save is only logged: no message is sent, so the screen
                                // stays open and the user can try again.
                                e.printStackTrace();
                            }
                        }
                    }.start();
                } else {
                    showToast("请签名");
                }
                break;

            default:
                break;
        }
    }

    /**
     * Created without a looper argument while the activity is constructed, so it is bound to the
     * main thread's looper and handleMessage runs there.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Only message 100 is handled, and it is sent only after a save has left the file
                // on disk.
                case 100:
                    MsgBean bean = new MsgBean();
                    bean.setFlag(EventConstants.qianming);
                    getEventBus().post(bean);
                    // Unlike the back paths, this close sets no custom transition.
                    AppDroid.getInstance().finishActivity(QianMingActivity.this);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * 捕获返回事件按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            // Returning true consumes the back key, so the default handling does not also finish
            // the activity.
            case KeyEvent.KEYCODE_BACK:
                AppDroid.getInstance().finishActivity(QianMingActivity.this);
                overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                return true;
            default:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void permission() {
        XXPermissions.with(this).permission(Permission.Group.STORAGE).request(new OnPermissionCallback() {

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // all is false when only part of the storage group was granted; the save then does
                // not run and the permission settings page opens instead.
                if (all) {
                    FileUtils.getInstance().createDefaultDirectory();
                    String temp_path = CommonConfig.DEFAULT_DIR + File.separator + "photo_image." + "jpg";

                    File imageFile = new File(temp_path);
                    if (imageFile.exists()) {
                        imageFile.delete();
                    }
                    // Same save-and-signal steps as the OK button, run here once permission
                    // arrives.
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                String filePath = CommonConfig.DEFAULT_DIR + File.separator + "photo_image" + "." + "jpg";
                                linePathView.save(filePath);
                                if (new File(filePath).exists()) {
                                    Message message = new Message();
                                    message.what = 100;
                                    mHandler.sendMessage(message);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();

                } else {
                    showToast("请打开文件存储权限");
                    XXPermissions.startPermissionActivity(QianMingActivity.this);
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // never is true when the user chose not to be asked again, so only the settings
                // page can grant the permission; otherwise a toast reports the failure.
                if (never) {
                    XXPermissions.startPermissionActivity(QianMingActivity.this, permissions);
                } else {
                    showToast("获取存储和相机权限失败,无法选择");
                }
            }
        });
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
    public void loadData() {
    }
}

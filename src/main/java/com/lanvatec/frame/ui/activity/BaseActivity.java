/*
 * Gives every screen a shared lifecycle and shared request handling. onCreate inflates the
 * subclass layout, binds views, locks portrait, registers with AppDroid and EventBus, styles the
 * bars, then calls init and loadData in that order. The three request helpers run an OkHttpTask
 * through TaskExecutor with a listener that tags each InfoResult with its request code and posts
 * it to a Handler. The Handler either sends the user to login or hands the result to the
 * subclass's onSuccess or onFail. The toast, progress dialog and alert dialog are each kept in one
 * field and reused or replaced on each call.
 */
package com.lanvatec.frame.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.frame.asynctask.TaskExecutor;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.model.MsgBean;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.okhttp.OkEntityRequest;
import com.lanvatec.frame.okhttp.OkHttpTask;
import com.lanvatec.frame.okhttp.OkSimpleRequest;
import com.lanvatec.frame.okhttp.SimpleOkHttpListener;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.ui.user.UserLoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {
    public static boolean isForeground = false;
    private EventBus eventBus;
    private Dialog loading_dialog;

    private Toast toast = null;
    private InputMethodManager inputMethodManager;

    /**
     * Receives the request code the listener got as what, so one subclass can tell its concurrent
     * requests apart.
     */
    protected abstract void onSuccess(int what, InfoResult simpleResult);

    protected abstract void onFail(int what, InfoResult simpleResult);

    //接收共享数据消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerMeg(MsgBean msgBean) {

    }

    /**
     * Built during construction with no Looper argument, so it delivers on the thread that created
     * the activity, which is the main thread for framework-created activities; this lets subclass
     * callbacks touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isDestroyed()) {
                return;
            }
            // Every listener sends what 0; the request identity travels in the InfoResult tag
            // instead.
            if (msg.what == 0) {
                InfoResult infoResult = (InfoResult) msg.obj;
                // token超时
                if (infoResult.getState() == -4) {
                    // A -4 state skips onSuccess and onFail entirely: the login screen opens with
                    // flag 3, CLEAR_TOP removes activities above an existing instance, and this
                    // activity finishes.
                    Intent intent = new Intent(BaseActivity.this, UserLoginActivity.class);
                    intent.putExtra("flag", 3);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }else{
                    if (infoResult.isSuccess()) {
                        onSuccess(infoResult.getTag(), infoResult);
                    } else {
                        onFail(infoResult.getTag(), infoResult);
                    }
                }
            }
        }
    };


    public <T> void requestOkhttpEntityList(OkEntityListRequest<T> request) {
        SimpleOkHttpListener okHttpListener = new SimpleOkHttpListener() {
            @Override

            public void dataSucceed(int what, InfoResult simpleResult) {
                super.dataSucceed(what, simpleResult);
                // The tag must be set before posting because handleMessage passes it on as what;
                // success and failure take the same path and are split later by isSuccess.
                simpleResult.setTag(what);

                Message msg = handler.obtainMessage();
                msg.what = 0;
                msg.obj = simpleResult;
                handler.sendMessage(msg);
            }

            @Override
            public void dataFailed(int what, InfoResult simpleResult) {
                super.dataFailed(what, simpleResult);
                simpleResult.setTag(what);

                Message msg = handler.obtainMessage();
                msg.what = 0;
                msg.obj = simpleResult;
                handler.sendMessage(msg);
            }
        };

        OkHttpTask okHttpTask = new OkHttpTask<>(request, okHttpListener);
        TaskExecutor.getInstance().start(okHttpTask);
    }

    public <T> void requestOkhttpEntity(OkEntityRequest<T> request) {
        SimpleOkHttpListener okHttpListener = new SimpleOkHttpListener() {
            @Override
            public void dataSucceed(int what, InfoResult simpleResult) {
                super.dataSucceed(what, simpleResult);
                simpleResult.setTag(what);

                Message msg = handler.obtainMessage();
                msg.what = 0;
                msg.obj = simpleResult;
                handler.sendMessage(msg);
            }

            @Override
            public void dataFailed(int what, InfoResult simpleResult) {
                super.dataFailed(what, simpleResult);
                simpleResult.setTag(what);

                Message msg = handler.obtainMessage();
                msg.what = 0;
                msg.obj = simpleResult;
                handler.sendMessage(msg);
            }
        };

        OkHttpTask okHttpTask = new OkHttpTask<>(request, okHttpListener);
        TaskExecutor.getInstance().start(okHttpTask);
    }

    /**
     * Same flow as the two methods above; all three differ only in the request type handed to
     * OkHttpTask.
     */
    public <T> void requestOkhttpSimple(OkSimpleRequest<T> request) {
        SimpleOkHttpListener okHttpListener = new SimpleOkHttpListener() {
            @Override
            public void dataSucceed(int what, InfoResult simpleResult) {
                super.dataSucceed(what, simpleResult);
                simpleResult.setTag(what);

                Message msg = handler.obtainMessage();
                msg.what = 0;
                msg.obj = simpleResult;
                handler.sendMessage(msg);
            }

            @Override
            public void dataFailed(int what, InfoResult simpleResult) {
                super.dataFailed(what, simpleResult);
                simpleResult.setTag(what);

                Message msg = handler.obtainMessage();
                msg.what = 0;
                msg.obj = simpleResult;
                handler.sendMessage(msg);
            }
        };

        OkHttpTask okHttpTask = new OkHttpTask<>(request, okHttpListener);
        TaskExecutor.getInstance().start(okHttpTask);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default back handling does not run and
        // closing is left to AppDroid.finishActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppDroid.getInstance().finishActivity(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutResId must name a valid layout, and the views must exist before ButterKnife
        // binds fields to them.
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        setScreenVertical(this);
        AppDroid.getInstance().addActivity(this);

        eventBus = EventBus.getDefault();
        // EventBus requires at least one @Subscribe method in a registered class, which the empty
        // handlerMeg supplies; onDestroy unregisters.
        eventBus.register(this);

        initImmersionBar();
        // init runs after views are bound and bars styled, and before loadData, so loadData may
        // rely on anything init sets up.
        init();
        loadData();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        hideProgress();
        hideDialog();
        if (eventBus != null) {
            eventBus.unregister(this);
        }

        // Tears down ImmersionBar only when initImmersionBar set it up, since both check the same
        // flag.
        if (isImmersionBarEnabled())
            ImmersionBar.with(this).destroy();
        ButterKnife.bind(this).unbind();
        super.onDestroy();
    }

    protected void initImmersionBar() {
        if (isImmersionBarEnabled()) {
            // Tints only the navigation bar with colorPrimary; subclasses can override this to
            // style more.
            ImmersionBar.with(this).navigationBarColor(R.color.colorPrimary).init();
        }
    }

    /**
     * Read both in initImmersionBar and in onDestroy, so it should return the same value for the
     * activity's whole life.
     */
    public abstract boolean isImmersionBarEnabled();

    public abstract int getLayoutResId();

    public abstract void init();

    public abstract void loadData();

    public abstract boolean isSupportSwipeBack();

    /**
     * 关闭软键盘
     */
    public void hideSoftKeyBoard() {
        View localView = getCurrentFocus();
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        // With no focused view there is no window token, so the keyboard is left as it is.
        if (localView != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(localView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * @param msg 显示系统内部Toast
     */
    public void showToast(String msg) {
        // One Toast is reused so that repeated calls replace the text on screen instead of
        // queueing a new toast each time; it is built from the application context rather than
        // this activity.
        if (toast == null) {
            toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    public int getColor(Context context, int id) {
        // Delegates to ContextCompat so the lookup also works below API 23.
        return ContextCompat.getColor(context, id);
    }

    public void switchTo(Activity activity, Class<? extends Activity> cls, boolean isFinish) {
        Intent intent = new Intent(activity, cls);
        switchTo(activity, intent, isFinish);
    }

    /**
     * finish() always ends this activity, even when a different activity is passed in to start the
     * intent.
     */
    public void switchTo(Activity activity, Intent intent, boolean isFinish) {
        activity.startActivity(intent);
        if (isFinish) {
            finish();
        }
    }

    //设置横屏
    private void setScreenHorizontal(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    //设置竖屏
    private void setScreenVertical(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    //设置状态栏颜色
    private void setStatusBarColor(int color) {
        //版本不低于21才行
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (window != null) {
                // setStatusBarColor has no effect unless the window draws the system bar
                // backgrounds, so the flag is added first.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(color);
            }
        }
    }

    public EventBus getEventBus() {
        return this.eventBus;
    }

    public void showProgress(String message) {
        showProgress(message, true);
    }

    private Dialog progressDialog;
    private TextView tipTextView;

    /**
     * The dialog and its tipTextView are built once and reused; a dialog that is already showing
     * is dismissed and shown again with the new text. Example: showProgress(null) shows the
     * load_text string and can be cancelled with back, while showProgress("Saving", false) shows
     * "Saving" and ignores back.
     */
    public void showProgress(String message, boolean isLoading){
        if(progressDialog == null) {
            progressDialog = createLoadingDialog(message);
        }else{
            if(progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        // The reused tipTextView still holds the last message, so the text is reset on every call,
        // falling back to load_text on null or empty.
        if(!TextUtils.isEmpty(message)){
            tipTextView.setText(message);
        }else{
            tipTextView.setText(getString(R.string.load_text));
        }
        // isLoading decides whether back cancels the dialog; a touch outside never does, as set
        // when the dialog is created.
        progressDialog.setCancelable(isLoading);
        progressDialog.show();
    }

    /**
     * 得到自定义的progressDialog
     */
    private Dialog createLoadingDialog(String msg) {

        //获取LayoutInflater对象
        LayoutInflater inflater = LayoutInflater.from(this);
        //由dialog_loading.xml创建布局
        View v = inflater.inflate(R.layout.dialog_loading, null);

        // Kept in a field so that showProgress can change the text of the reused dialog without
        // inflating the layout again.
        tipTextView = v.findViewById(R.id.tipTextView);

        if(!TextUtils.isEmpty(msg)) {
            tipTextView.setText(msg);
        }
        // showProgress overrides this cancelable setting on every show.
        Dialog loadingDialog = new Dialog(this,R.style.loading_dialog);
        loadingDialog.setCancelable(true);
        //空白外点击不能取消
        loadingDialog.setCanceledOnTouchOutside(false);
        //设置布局
        loadingDialog.setContentView(v);

        return loadingDialog;
    }

    public void hideProgress() {
        // Does nothing before the first showProgress or when the dialog is already hidden.
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showDialog(String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // Each call builds a new dialog and overwrites the field, so hideDialog dismisses only the
        // most recent one.
        loading_dialog = alertDialog.setMessage(message).create();
        loading_dialog.show();
    }

    public void hideDialog() {
        if (null != loading_dialog) {
            loading_dialog.dismiss();
        }
    }
}

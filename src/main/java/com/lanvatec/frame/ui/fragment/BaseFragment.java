/*
 * BaseActivity's counterpart for the fragments: onCreateView inflates the subclass layout, binds
 * its views and registers with EventBus; onViewCreated styles the bars, then calls init and
 * loadData in that order; onDestroyView unregisters. The three request helpers work as in
 * BaseActivity: the result comes back on the main thread, state -4 opens the login screen with
 * flag 3, otherwise onSuccess or onFail gets it. Toast and progress dialog are the host
 * BaseActivity's.
 */
package com.lanvatec.frame.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.lanvatec.R;
import com.lanvatec.frame.asynctask.TaskExecutor;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.model.MsgBean;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.okhttp.OkEntityRequest;
import com.lanvatec.frame.okhttp.OkHttpTask;
import com.lanvatec.frame.okhttp.OkRequest;
import com.lanvatec.frame.okhttp.OkSimpleRequest;
import com.lanvatec.frame.okhttp.SimpleOkHttpListener;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.ui.user.UserLoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment {
    private EventBus eventBus;

    /**
     * Both run on the main thread, with what set to the code the request was created with.
     */
    protected abstract void onSuccess(int what, InfoResult simpleResult);

    protected abstract void onFail(int what, InfoResult simpleResult);

    //接收共享数据消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerMeg(MsgBean msgBean) {

    }

    /**
     * Bound to the main looper so results posted from the pool thread are handled on the UI
     * thread, where the callbacks may touch views.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            InfoResult infoResult = (InfoResult) msg.obj;
            // A result that arrives after the fragment left its activity is dropped.
            if (!isAdded()) {
                return;
            }
            // token超时
            if (infoResult.getState() == -4) {
                // getActivity() is not null here because isAdded() was checked; the host activity
                // is finished after starting the login screen, so the user does not come back to
                // it.
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                intent.putExtra("flag", 3);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                getActivity().finish();
            } else if (infoResult.isSuccess()) {
                // The tag, not msg.what, carries the request code, since post always sends what 0.
                onSuccess(infoResult.getTag(), infoResult);
            } else {
                onFail(infoResult.getTag(), infoResult);
            }
        }
    };

    /**
     * The three public helpers differ only in the request type they accept; all take the same path
     * through request.
     */
    public <T> void requestOkhttpEntityList(OkEntityListRequest<T> request) {
        request(request);
    }

    public <T> void requestOkhttpEntity(OkEntityRequest<T> request) {
        request(request);
    }

    public <T> void requestOkhttpSimple(OkSimpleRequest<T> request) {
        request(request);
    }

    private <T> void request(OkRequest<T> request) {
        // A fresh listener per request; both outcomes take the same route, so sorting by state
        // happens once, in the handler.
        SimpleOkHttpListener okHttpListener = new SimpleOkHttpListener() {
            @Override
            public void dataSucceed(int what, InfoResult simpleResult) {
                super.dataSucceed(what, simpleResult);
                post(what, simpleResult);
            }

            @Override
            public void dataFailed(int what, InfoResult simpleResult) {
                super.dataFailed(what, simpleResult);
                post(what, simpleResult);
            }
        };
        TaskExecutor.getInstance().start(new OkHttpTask<>(request, okHttpListener));
    }

    private void post(int what, InfoResult simpleResult) {
        // The request code is copied onto the result before it crosses threads, so the handler
        // needs nothing but the message.
        simpleResult.setTag(what);
        Message msg = handler.obtainMessage();
        msg.what = 0;
        msg.obj = simpleResult;
        handler.sendMessage(msg);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        // Views are bound before onViewCreated, so they are ready when init runs.
        ButterKnife.bind(this, view);
        eventBus = EventBus.getDefault();
        // EventBus throws if the same subscriber registers twice; registering also needs at least
        // one @Subscribe method, which handlerMeg provides.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bars first, then init, then loadData, so data loading can rely on whatever init set up.
        initImmersionBar();
        init();
        loadData();
    }

    @Override
    public void onDestroyView() {
        // Null only when onCreateView never ran; this pairs with the registration made there.
        if (eventBus != null) {
            eventBus.unregister(this);
        }
        super.onDestroyView();
    }

    protected void initImmersionBar() {
        if (isImmersionBarEnabled()) {
            // with() returns the activity's shared ImmersionBar, so this adds the navigation
            // colour to whatever the activity chose before, and init applies all of it again.
            ImmersionBar.with(getActivity()).navigationBarColor(R.color.colorPrimary).init();
        }
    }

    public abstract boolean isImmersionBarEnabled();

    public abstract int getLayoutResId();

    public abstract void init();

    public abstract void loadData();

    /**
     * The host must be a BaseActivity and the fragment attached, or the cast or the call fails;
     * the two progress helpers below share this rule.
     */
    public void showToast(String msg) {
        ((BaseActivity) getActivity()).showToast(msg);
    }

    public void showProgress(String message) {
        ((BaseActivity) getActivity()).showProgress(message);
    }

    public void hideProgress() {
        ((BaseActivity) getActivity()).hideProgress();
    }

    /**
     * Works on the activity passed in, which need not be this fragment's host.
     */
    public void switchTo(Activity activity, Class<? extends Activity> cls, boolean isFinish) {
        activity.startActivity(new Intent(activity, cls));
        if (isFinish) {
            activity.finish();
        }
    }

    public EventBus getEventBus() {
        return this.eventBus;
    }
}

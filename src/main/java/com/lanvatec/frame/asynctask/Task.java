/*
 * A piece of background work. run() hands the task to TaskExecutor; doInBackground runs on a pool
 * thread, and its result comes back on the main thread as an EventBus MsgBean whose flag is the
 * task id and whose object is the result. The MsgBean goes only to the subscriber that started the
 * task (the screen passed as subScribe), and only while it is still registered on the default
 * EventBus, so two screens using the same id do not receive each other's results.
 */
package com.lanvatec.frame.asynctask;

import android.os.Handler;
import android.os.Looper;

import com.lanvatec.frame.model.MsgBean;

import org.greenrobot.eventbus.EventBus;

public abstract class Task {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected int taskId;
    protected Object subScribe;

    public Task(int taskId, Object subScribe) {
        this.taskId = taskId;
        this.subScribe = subScribe;
    }

    public abstract Object doInBackground();

    public void run() {
        TaskExecutor.getInstance().start(this);
    }

    /**
     * Called on the pool thread with the result of doInBackground.
     */
    protected void onPostExecute(final Object result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (subScribe == null || !EventBus.getDefault().isRegistered(subScribe)) {
                    return;
                }
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(taskId);
                msgBean.setObject(result);
                // A bus of its own holding only the subscriber; posted on the main thread, the
                // MAIN-mode handlerMeg runs before unregister.
                EventBus bus = EventBus.builder().logNoSubscriberMessages(false).sendNoSubscriberEvent(false).build();
                bus.register(subScribe);
                bus.post(msgBean);
                bus.unregister(subScribe);
            }
        });
    }
}

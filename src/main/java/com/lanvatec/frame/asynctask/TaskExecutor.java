/*
 * Runs Tasks off the main thread on one shared thread pool.
 */
package com.lanvatec.frame.asynctask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    private static final TaskExecutor instance = new TaskExecutor();
    /**
     * A cached pool starts a thread when none is idle and reuses idle ones, so tasks are not
     * queued behind each other.
     */
    private final ExecutorService pool = Executors.newCachedThreadPool();

    public static TaskExecutor getInstance() {
        return instance;
    }

    public void start(final Task task) {
        pool.execute(new Runnable() {
            @Override
            public void run() {
                // onPostExecute runs on the same pool thread right after doInBackground returns;
                // if doInBackground throws, nothing is posted.
                task.onPostExecute(task.doInBackground());
            }
        });
    }
}

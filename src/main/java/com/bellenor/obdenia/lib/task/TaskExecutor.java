/*
 * Runs each task's param on a worker thread chosen by its serial key, then posts the result to the
 * main looper for the listener. Tasks with no key share one cached pool and may run concurrently.
 * Each distinct key gets its own single-thread executor, created on first use and kept.
 * Cancellation is a volatile flag checked before the work starts and again before delivery, so a
 * cancelled task's listener is not called.
 */
package com.bellenor.obdenia.lib.task;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks on background threads and hands their results to the listener on the UI thread.
 * Tasks sharing a serial execution key run one after another, in the order they were started.
 */
public class TaskExecutor implements TaskInterfaces.ITaskExecutor {
    private static final String TAG = TaskExecutor.class.getSimpleName();

    private final TaskInterfaces.ITaskContext context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService parallelExecutor = Executors.newCachedThreadPool();
    private final Map<String, ExecutorService> serialExecutors = new HashMap<>();

    public TaskExecutor(TaskInterfaces.ITaskContext context) {
        this.context = context;
    }

    @Override
    public TaskInterfaces.ITask executeTask(String taskId, TaskInterfaces.ITaskParam param, Bundle customData, TaskInterfaces.ITaskResultListener listener) {
        final Task task = new Task(taskId, param, customData);
        getExecutor(param.getSerialExecutionKey()).execute(() -> {
            // A task cancelled while queued is skipped without running.
            if (task.isCancelled()) return;
            TaskInterfaces.ITaskResult result;
            try {
                result = param.execute(context, task);
            } catch (RuntimeException e) {
                Log.e(TAG, "Task " + taskId + " failed", e);
                result = null;
            }
            final TaskInterfaces.ITaskResult taskResult = result;
            mainHandler.post(() -> {
                // Re-checked on the main thread, so a cancel that arrives after the work finished
                // still suppresses delivery, and finished stays false.
                if (task.isCancelled()) return;
                task.finished = true;
                if (listener != null) listener.onTaskCompleted(taskId, taskResult, customData);
            });
        });
        return task;
    }

    @Override
    public void cancelTask(TaskInterfaces.ITask task) {
        if (task != null) task.cancel();
    }

    /**
     * Synchronized because tasks may be started from several threads while the HashMap is shared.
     * Two tasks keyed "sync", for example, get the same executor and run in order.
     */
    private synchronized ExecutorService getExecutor(String serialKey) {
        if (serialKey == null) return parallelExecutor;
        ExecutorService executor = serialExecutors.get(serialKey);
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
            serialExecutors.put(serialKey, executor);
        }
        return executor;
    }

    private static class Task implements TaskInterfaces.ITask {
        private final String taskId;
        private final TaskInterfaces.ITaskParam param;
        private final Bundle customData;
        private volatile boolean cancelled;
        private volatile boolean finished;

        Task(String taskId, TaskInterfaces.ITaskParam param, Bundle customData) {
            this.taskId = taskId;
            this.param = param;
            this.customData = customData;
        }

        @Override
        public String getTaskId() {
            return taskId;
        }

        @Override
        public TaskInterfaces.ITaskParam getParam() {
            return param;
        }

        @Override
        public Bundle getCustomData() {
            return customData;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public boolean isFinished() {
            // A cancelled task counts as finished, so anyone polling isFinished() stops waiting
            // once it is cancelled.
            return finished || cancelled;
        }

        @Override
        public void cancel() {
            cancelled = true;
        }
    }
}

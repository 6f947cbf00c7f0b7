package com.bellenor.obdenia.lib.task;

import android.content.Context;
import android.os.Bundle;

import com.bellenor.obdenia.lib.base.CommonClasses;

import java.util.Locale;

public class TaskInterfaces {

    /**
     * What a task sees of the application while it runs.
     */
    public interface ITaskContext extends CommonClasses.IGlobalContext {
        @Override
        Context getAndroidContext();

        ITaskExecutor getTaskExecutor();

        TaskCommon.TaskCache getTaskCache();

        Locale getCurrentLocale();

        String getCurrentLangAbbrev();

        /**
         * The session token handed to requests (sent as "sid_guest" by the API calls). Empty
         * unless the context provides one.
         */
        default String getSessionToken() {
            // Empty unless the context overrides it.
            return "";
        }
    }

    /**
     * The work of a task: run on a background thread, it returns the result to deliver.
     */
    public interface ITaskParam {
        /**
         * Tasks with the same non-null key run one after another; null runs at once.
         */
        String getSerialExecutionKey();

        /**
         * May return null; the executor also passes null when execute threw.
         */
        ITaskResult execute(ITaskContext context, ITask task);
    }

    public interface ITaskResult {
        boolean isValidResult();

        TaskErrors.ITaskError getError();
    }

    /**
     * A running (or finished) task.
     */
    public interface ITask {
        String getTaskId();

        ITaskParam getParam();

        Bundle getCustomData();

        boolean isCancelled();

        /**
         * In TaskExecutor, true once the result was delivered or the task was cancelled.
         */
        boolean isFinished();

        void cancel();
    }

    /**
     * Receives the result of a task on the UI thread; not called for a cancelled task.
     */
    public interface ITaskResultListener {
        /**
         * The result may be null.
         */
        void onTaskCompleted(String taskId, ITaskResult result, Bundle customData);
    }

    public interface ITaskExecutor {
        /**
         * Starts the task in the background; the listener gets its result on the UI thread.
         */
        ITask executeTask(String taskId, ITaskParam param, Bundle customData, ITaskResultListener listener);

        void cancelTask(ITask task);
    }
}

package com.bellenor.obdenia.lib.task;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bellenor.obdenia.common.GlobalContext;

import java.util.HashMap;
import java.util.Map;

/**
 * Headless fragment of an activity that starts tasks on the task executor under a tag and hands
 * their results to the given listener, or else to the activity when it is a task result listener.
 */
public class TaskFragment extends Fragment implements TaskInterfaces.ITaskResultListener {
    private static final String TAG = "TaskFragment";

    private final Map<String, TaskInterfaces.ITask> tasks = new HashMap<>();
    private final Map<String, TaskInterfaces.ITaskResultListener> listeners = new HashMap<>();

    /**
     * The activity's fragment, added on first use.
     */
    public static TaskFragment getInstance(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment found = fm.findFragmentByTag(TAG);
        if (found instanceof TaskFragment) return (TaskFragment) found;
        TaskFragment fragment = new TaskFragment();
        // Committed now so that an immediate second call finds it; allowing state loss lets this
        // work after the state is saved.
        fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        return fragment;
    }

    /**
     * Starts the task; a running task with the same tag is cancelled first.
     */
    public TaskInterfaces.ITask executeTask(String tag, TaskInterfaces.ITaskParam param, Bundle customData, TaskInterfaces.ITaskResultListener listener) {
        // A null listener cancels whatever runs under the tag, whoever started it.
        cancelTask(tag, null);
        // The fragment itself is the executor's listener, and the tag is the task id, so
        // onTaskCompleted can route the result by tag.
        TaskInterfaces.ITask task = GlobalContext.get().getTaskExecutor().executeTask(tag, param, customData, this);
        tasks.put(tag, task);
        // A null listener is stored too; the result then goes to the activity.
        listeners.put(tag, listener);
        return task;
    }

    /**
     * True while a task with this tag runs (for this listener, when one is given).
     */
    public boolean containsTask(String tag, TaskInterfaces.ITaskResultListener listener) {
        TaskInterfaces.ITask task = tasks.get(tag);
        // Listeners are compared by identity.
        return task != null && !task.isFinished() && (listener == null || listener == listeners.get(tag));
    }

    /**
     * Cancels the task with this tag (only if it was started for this listener, when one is given).
     */
    public void cancelTask(String tag, TaskInterfaces.ITaskResultListener listener) {
        // Leaves a task started for another listener running.
        if (listener != null && listener != listeners.get(tag)) return;
        TaskInterfaces.ITask task = tasks.remove(tag);
        listeners.remove(tag);
        if (task != null) GlobalContext.get().getTaskExecutor().cancelTask(task);
    }

    @Override
    public void onTaskCompleted(String taskId, TaskInterfaces.ITaskResult result, Bundle customData) {
        tasks.remove(taskId);
        TaskInterfaces.ITaskResultListener listener = listeners.remove(taskId);
        if (listener == null && getActivity() instanceof TaskInterfaces.ITaskResultListener) {
            listener = (TaskInterfaces.ITaskResultListener) getActivity();
        }
        // The result is dropped when the fragment is no longer added.
        if (listener != null && isAdded()) listener.onTaskCompleted(taskId, result, customData);
    }

    @Override
    public void onDestroy() {
        // Cancelled tasks are never delivered, so nothing reaches the destroyed activity.
        for (TaskInterfaces.ITask task : tasks.values()) GlobalContext.get().getTaskExecutor().cancelTask(task);
        tasks.clear();
        listeners.clear();
        super.onDestroy();
    }
}

package com.bellenor.obdenia.lib.task;

/**
 * Holds nested types shared by the task package.
 */
public class TaskCommon {

    /**
     * Process-wide holder that tasks may share data through (one per ITaskContext).
     */
    public static class TaskCache {
    }
}

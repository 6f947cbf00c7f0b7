package com.bellenor.obdenia.lib.common;

import com.bellenor.obdenia.lib.task.TaskInterfaces;

/**
 * Gives library code access to the application's global context (set once at start-up).
 */
public class LibContext {
    private static TaskInterfaces.ITaskContext context;

    /**
     * Until this runs, get() returns null. A later call replaces the context.
     */
    public static void init(TaskInterfaces.ITaskContext taskContext) {
        context = taskContext;
    }

    public static TaskInterfaces.ITaskContext get() {
        return context;
    }
}

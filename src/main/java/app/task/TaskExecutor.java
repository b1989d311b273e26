/*
 * Implements TaskFactory by holding the Executor it is constructed with.
 */
package app.task;

import java.util.concurrent.Executor;

/**
 * Runs the trackers' tasks on the executor it is given.
 */
public class TaskExecutor implements TaskFactory {
    public final Executor executor;

    public TaskExecutor(Executor executor) {
        this.executor = executor;
    }
}

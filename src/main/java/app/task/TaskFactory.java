package app.task;

/**
 * The type the trackers take for where their work runs; {@link TaskExecutor} is the one in use.
 */
public interface TaskFactory {
}

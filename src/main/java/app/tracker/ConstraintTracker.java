/*
 * Base for trackers of one value of type T: subclasses read the value and start or stop watching
 * it. setState records changes and notifies listeners on the task executor, and removeListener
 * stops tracking when the last listener leaves.
 */
package app.tracker;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.log.Logger;
import app.task.TaskExecutor;
import app.task.TaskFactory;
import app.tracker.listener.ConstraintListener;

public abstract class ConstraintTracker<T> {
    public static final String TAG = Logger.createTag("ConstraintTracker");

    public final Context appContext;
    public final TaskFactory taskExecutor;

    public final Object lock = new Object();
    public final Set<ConstraintListener<T>> listeners = new LinkedHashSet<>();
    public T state;

    public void setState(final T newState) {
        synchronized (lock) {
            // Reference-equal or equals values count as unchanged; null after non-null, or the
            // reverse, notifies.
            if (state != newState && (state == null || !state.equals(newState))) {
                state = newState;
                // The snapshot is taken under the lock, so adds and removes after this do not
                // affect this round.
                final List<ConstraintListener<T>> listenersCopy = new ArrayList<>(listeners);
                ((TaskExecutor) taskExecutor).executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        for (ConstraintListener<T> listener : listenersCopy) {
                            // Reads the field when the task runs, so a newer setState made before
                            // then delivers its value.
                            listener.onConstraintChanged(state);
                        }
                    }
                });
            }
        }
    }

    public ConstraintTracker(Context context, TaskFactory taskExecutor) {
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    public abstract T readState();

    public abstract void startTracking();
    public abstract void stopTracking();

    public void removeListener(ConstraintListener<T> listener) {
        synchronized (lock) {
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking();
            }
        }
    }
}

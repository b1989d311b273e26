/*
 * A ConstraintTracker of Boolean over the two storage broadcasts. readState checks the last sticky
 * one, and the receiver, active between startTracking and stopTracking, sets true for storage OK
 * and false for storage low.
 */
package app.tracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.task.TaskFactory;

/**
 * Tracks whether the device storage is not low, from the system's storage low / ok broadcasts.
 */
public class StorageNotLowTracker extends ConstraintTracker<Boolean> {
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the two actions in filter() arrive, so any action other than OK is the low one.
            setState(Intent.ACTION_DEVICE_STORAGE_OK.equals(intent.getAction()));
        }
    };

    public StorageNotLowTracker(Context context, TaskFactory taskExecutor) {
        super(context, taskExecutor);
    }

    /**
     * Built fresh for each use so that readState and startTracking always listen to the same two
     * actions.
     */
    public static IntentFilter filter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_OK);
        filter.addAction(Intent.ACTION_DEVICE_STORAGE_LOW);
        return filter;
    }

    @Override
    public Boolean readState() {
        // The last of the two sticky broadcasts tells the state; none means storage was never low.
        Intent last = appContext.registerReceiver(null, filter());
        return last == null || Intent.ACTION_DEVICE_STORAGE_OK.equals(last.getAction());
    }

    @Override
    public void startTracking() {
        appContext.registerReceiver(receiver, filter());
    }

    @Override
    public void stopTracking() {
        appContext.unregisterReceiver(receiver);
    }
}

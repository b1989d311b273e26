/*
 * A ConstraintTracker of Boolean. readState queries the sticky battery broadcast once, while
 * startTracking registers a receiver that passes each new battery broadcast to setState until
 * stopTracking unregisters it.
 */
package app.tracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import app.task.TaskFactory;

/**
 * Tracks whether the battery is charging (or full), from the sticky battery broadcast.
 */
public class BatteryChargingTracker extends ConstraintTracker<Boolean> {
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setState(isCharging(intent));
        }
    };

    public BatteryChargingTracker(Context context, TaskFactory taskExecutor) {
        super(context, taskExecutor);
    }

    public static boolean isCharging(Intent battery) {
        // A missing status reads as -1, which counts as not charging.
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING
                || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    @Override
    public Boolean readState() {
        // A null receiver only returns the last sticky broadcast without registering; when there
        // is none yet, the state reads as not charging.
        Intent battery = appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return battery != null && isCharging(battery);
    }

    @Override
    public void startTracking() {
        appContext.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    public void stopTracking() {
        // Unregistering a receiver that is not registered throws, so this must follow
        // startTracking.
        appContext.unregisterReceiver(receiver);
    }
}

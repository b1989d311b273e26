/*
 * A ConstraintTracker of Boolean built like the charging tracker, but deciding from the plug
 * state, level and scale. When no battery broadcast is available, the battery reads as not low.
 */
package app.tracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import app.task.TaskFactory;

/**
 * Tracks whether the battery is not low: plugged in, or above the level the system calls low.
 */
public class BatteryNotLowTracker extends ConstraintTracker<Boolean> {
    /** The share of a full battery at or below which it counts as low. */
    public static final float LOW_LEVEL = 0.15f;

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setState(isNotLow(intent));
        }
    };

    public BatteryNotLowTracker(Context context, TaskFactory taskExecutor) {
        super(context, taskExecutor);
    }

    public static boolean isNotLow(Intent battery) {
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Any plug type counts, and a missing or zero scale also counts as not low. With scale
        // 100, level 15 is low because 15 > 15.0 fails, and level 16 is not.
        return battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0
                || scale <= 0 || level > LOW_LEVEL * scale;
    }

    @Override
    public Boolean readState() {
        // Registering with a null receiver returns the sticky broadcast without listening.
        Intent battery = appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return battery == null || isNotLow(battery);
    }

    @Override
    public void startTracking() {
        appContext.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    public void stopTracking() {
        appContext.unregisterReceiver(receiver);
    }
}

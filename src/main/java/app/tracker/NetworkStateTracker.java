/*
 * A ConstraintTracker of Boolean for network connectivity; the connectivity manager is looked up
 * once in the constructor from appContext.
 */
package app.tracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.task.TaskFactory;

/**
 * Tracks whether the device has a connected network.
 */
public class NetworkStateTracker extends ConstraintTracker<Boolean> {
    public final ConnectivityManager connectivityManager;

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast's own extras are ignored; the state is queried again on each
            // connectivity change.
            setState(readState());
        }
    };

    public NetworkStateTracker(Context context, TaskFactory taskExecutor) {
        super(context, taskExecutor);
        connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public Boolean readState() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // With no active network the info is null, which reads as not connected.
        return info != null && info.isConnected();
    }

    @Override
    public void startTracking() {
        appContext.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void stopTracking() {
        // Must follow startTracking, because unregistering a receiver that is not registered
        // throws.
        appContext.unregisterReceiver(receiver);
    }
}

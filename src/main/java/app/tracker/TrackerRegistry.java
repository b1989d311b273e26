/*
 * Holds four untyped fields whose meaning depends on the constructor: four constraint trackers for
 * the singleton, collections chosen by a kind code, or a service, caller and component name.
 * register, visit, obtainList and releaseList cast them to the kind 3 layout, where graph maps
 * each node to a list of nodes ordered before it and pool recycles lists.
 */
package app.tracker;

import android.content.ComponentName;
import android.content.Context;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashSet;

import app.collections.ArrayMap;
import app.collections.ArraySet;
import app.collections.SimpleMap;
import app.common.ObjectPool;
import app.common.PoolItem;
import app.service.ServiceBinder;
import app.service.ServiceCallback;
import app.task.TaskFactory;

public class TrackerRegistry {
    public static TrackerRegistry INSTANCE;
    public Object pool;
    public Object graph;
    public Object listPool;
    public Object nodeTrackers;


    public void register(Object node) {
        // An existing node keeps its list; a new one gets null, which visit treats as no
        // neighbors.
        boolean exists = ((ArrayMap) graph).indexOf(node) >= 0;
        if (!exists) {
            ((ArrayMap) graph).put(node, null);
        }
    }
    /**
     * Depth-first post-order: each node is appended after everything in its list. visited holds
     * only the current path, so meeting a node already on it means a cycle. For example, if a
     * lists b and b lists c, the result is c, b, a.
     */
    public void visit(Object node, ArrayList result, HashSet visited) {
        if (result.contains(node)) return;
        if (visited.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visited.add(node);
        ArrayList neighbors = (ArrayList) ((ArrayMap) graph).getOrDefault(node, null);
        if (neighbors != null) {
            int size = neighbors.size();
            for (int i = 0; i < size; i++) {
                visit(neighbors.get(i), result, visited);
            }
        }
        // Leaving the path here lets a node reached again by another route be skipped through
        // result rather than reported as a cycle.
        visited.remove(node);
        result.add(node);
    }
    public TrackerRegistry(Context context, TaskFactory taskExecutor) {
        context = context.getApplicationContext();
        pool = new BatteryChargingTracker(context, taskExecutor);
        graph = new BatteryNotLowTracker(context, taskExecutor);
        listPool = new StorageNotLowTracker(context, taskExecutor);
        nodeTrackers = new NetworkStateTracker(context, taskExecutor);
    }

    /**
     * Only the first call's arguments are used; later calls return that instance whatever they
     * pass.
     */
    public static synchronized TrackerRegistry getInstance(Context context, TaskFactory taskExecutor) {
        if (INSTANCE == null) {
            INSTANCE = new TrackerRegistry(context, taskExecutor);
        }
        return INSTANCE;
    }

    public TrackerRegistry(int kind) {
        switch (kind) {
            case 3: {
                pool = new ObjectPool<>(10, 1);
                graph = new ArrayMap<>();
                listPool = new ArrayList<>();
                nodeTrackers = new HashSet<>();
                break;
            }
            case 4: {
                pool = new SimpleMap<>();
                graph = new SparseArray<>();
                listPool = new ArraySet<>();
                nodeTrackers = new SimpleMap<>();
                break;
            }
            default: {
                pool = new ObjectPool<>(256, 0);
                graph = new ObjectPool<>(256, 0);
                listPool = new ObjectPool<>(256, 0);
                nodeTrackers = new PoolItem[32];
                break;
            }
        }
    }

    public TrackerRegistry(ServiceBinder service, ServiceCallback caller, ComponentName componentName) {
        pool = new Object();
        graph = service;
        listPool = caller;
        nodeTrackers = componentName;
    }
    public ArrayList obtainList() {
        ArrayList list = (ArrayList) ((ObjectPool) pool).acquire();
        // A null from the pool is replaced by a new list.
        return list == null ? new ArrayList<>() : list;
    }

    public void releaseList(ArrayList list) {
        list.clear();
        ((ObjectPool) pool).release(list);
    }


}

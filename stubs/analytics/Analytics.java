// Plain stand-in for the analytics SDK: events go to the log.
package analytics;

import android.os.Bundle;
import android.util.Log;
import java.util.TreeMap;

public final class Analytics {
    private static final Analytics INSTANCE = new Analytics();
    public final Tracker tracker = new Tracker();
    public final Tracker a = tracker;
    public static Analytics get() {
        return INSTANCE;
    }
    public static Analytics instance() {
        return INSTANCE;
    }
    public static final class Tracker {
        public void logEvent(String origin, String name, Bundle params, boolean global) {
            TreeMap<String, Object> map = new TreeMap<>();
            for (String key : params.keySet()) {
                map.put(key, params.get(key));
            }
            Log.i("Analytics", name + " " + map);
        }
        public void b(String origin, String name, Bundle params, boolean global) {
            logEvent(origin, name, params, global);
        }
    }
}

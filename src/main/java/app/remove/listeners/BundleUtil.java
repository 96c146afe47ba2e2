package app.remove.listeners;

import android.os.Bundle;

public final class BundleUtil {
    /**
     * Each call returns a fresh, empty Bundle owned by the caller.
     */
    public static Bundle createEmptyBundle() {
        // The first bundle is discarded.
        new Bundle();
        return new Bundle();
    }
}

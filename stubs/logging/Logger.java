// Stand-in for the logger under a readable name.
package logging;

import android.util.Log;

public final class Logger {
    public static final Tree root = new Tree();
    public static final class Tree {
        private String tag;
        public void tag(String tag) {
            this.tag = tag;
        }
        public void debug(String message) {
            Log.d(tag, message);
        }
    }
}

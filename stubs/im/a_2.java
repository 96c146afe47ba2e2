// Stand-in for the logger (im.a_2).
package im;

import android.util.Log;

public final class a_2 {
    public static final a_3 a = new a_3();
    public static final class a_3 {
        private String tag = "App";
        public void j(String tag) {
            this.tag = tag;
        }
        public void a(String message) {
            Log.d(tag, message);
        }
        public void g(Throwable t) {
            Log.e(tag, String.valueOf(t), t);
        }
    }
}

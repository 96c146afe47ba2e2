/*
 * Runs one activity the way a device launch would and dumps its visible state to standard output.
 * start() starts StandInServer, builds the intent from system properties and sets up the activity.
 * It then lets the main looper and other threads run for a while before printing three things: the
 * activity's view tree, the view tree of every dialog still showing, and the messages logged under
 * the Analytics tag. print walks a view tree depth-first and indents two spaces per level.
 */
package ixvelio.app.remove;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): launches the manifest's launcher activity, or the one named by
 * -Dstart (with -Dimage_path as its "image_path" extra), the way `am start` would, and prints what the
 * screen shows and the analytics lines. Not matched by surefire's default includes.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        StandInServer.start();
        // With the stream set to null, log lines stay off the console, so only the dump below is
        // printed; ShadowLog still records them for getLogsForTag.
        ShadowLog.stream = null;
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        String name = System.getProperty("start", "");
        // An empty or absent start property means the package's launcher intent; otherwise the
        // property is used as the full class name of a component inside the app's package.
        Intent intent = name.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg)
                : new Intent().setComponent(new ComponentName(pkg, name));
        String image = System.getProperty("image_path");
        if (image != null) intent.putExtra("image_path", image);
        // The class is taken from the intent's component so the activity is built with that same
        // intent, extras included; asSubclass throws ClassCastException if the named class is not
        // an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Calls finish on other threads in real time; their results arrive through the main looper.
        for (int i = 0; i < 30; i++) {
            // Each of the 30 rounds advances the looper by 100 ms and also sleeps 100 ms of wall
            // time, about 3 s of each in all.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(100);
        }
        System.out.println("== " + cls.getName());
        print(activity.getWindow().getDecorView(), "");
        // Only dialogs that are still showing and have a window are printed, so one that was shown
        // and then dismissed is left out.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                System.out.println("== dialog " + dialog.getClass().getName());
                print(dialog.getWindow().getDecorView(), "");
            }
        }
        System.out.println("== analytics");
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) System.out.println(item.msg);
    }

    static void print(View view, String indent) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only ids whose top byte is 0x7f, the package id of app resources, get a name: 0x7f0a0012
        // >>> 24 gives 0x7f. NO_ID (-1) and framework ids print no name.
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Views with neither a name nor text print nothing, but their children are still walked
        // one indent deeper, so the indent follows the real view depth.
        if (!id.isEmpty() || !text.isEmpty()) System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}

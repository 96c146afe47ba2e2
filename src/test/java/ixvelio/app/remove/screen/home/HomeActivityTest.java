/*
 * Starts whichever activity the manifest names as launcher, found through the package manager, and
 * runs it under Robolectric to the resumed, visible state. It then checks that the tutorial
 * overlay is shown, that its dismiss button hides it as GONE, and that the click was logged under
 * the Analytics tag.
 */
package ixvelio.app.remove.screen.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import ixvelio.app.remove.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void launcherShowsTutorialAndDismissHidesIt() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(cls, launch).setup().get();
        View tutorial = home.findViewById(R.id.tutorialView);
        assertEquals(View.VISIBLE, tutorial.getVisibility());

        home.findViewById(R.id.btnDismissTutorial).performClick();

        assertEquals(View.GONE, tutorial.getVisibility());
        // The logged message is the event name followed by its parameters, so only its start is
        // matched.
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream()
                .anyMatch(item -> item.msg.startsWith("TUTORIAL_VIEW_ADD_PHOTO_CLICK_DISMISS")));
    }
}

/*
 * Runs one of three deferred actions chosen by actionId on the object passed as target: 0 calls
 * hideBars on a PlayerControlLayoutManager, 1 calls a() on a k_2.b_2 callback, and any other value
 * finishes a TestSuiteActivity. The target's runtime type must match the chosen case, or the cast
 * throws ClassCastException.
 */
package app.remove.listeners;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

import app.remove.listeners.PlayerControlLayoutManager;

import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Runnable {

    public final int actionId;
    public final Object target;

    public ActionRunnable(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void run() {
        switch (actionId) {
            case 0: {
                ((PlayerControlLayoutManager) target).hideBars();
                break;
            }
            case 1: {
                com.facebook.internal.k_2.b_2 callback = (com.facebook.internal.k_2.b_2) target;
                com.facebook.internal.k_2 instance = com.facebook.internal.k_2.a;
                callback.a();
                break;
            }
            // Every id other than 0 and 1 lands here, so an unexpected id paired with a target
            // that is not this activity fails at the cast.
            default: {
                TestSuiteActivity activity = (TestSuiteActivity) target;
                final int i = TestSuiteActivity.f;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            }
        }
    }
}

/*
 * A factory function that returns a new ratio controller on each call.
 */
package ixvelio.app.remove.screen.removebg.crop;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Lazily invoked once per fragment to make its ratio controller.
public final class RatioControllerInitializer extends Lambda implements Function0 {
    /**
     * One shared instance is enough because the function holds no state.
     */
    public static final RatioControllerInitializer INSTANCE = new RatioControllerInitializer();

    private RatioControllerInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new RatioEpoxyController();
    }
}

/*
 * Loading, which tells whether the wait may be cancelled, or the one shared Idle, which its
 * private constructor keeps single.
 */
package ui;

public abstract class LoadingState {

    public static final class Loading extends LoadingState {
        public final boolean cancellable;

        public Loading(boolean cancellable) {
            this.cancellable = cancellable;
        }
    }

    public static final class Idle extends LoadingState {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
        }
    }
}

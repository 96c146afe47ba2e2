package ixvelio.app.remove.screen.removebg.crop;

// Lazily invoked once per fragment to make its ratio controller.
public final class RatioControllerInitializer extends di.l_2 implements ci.a_2 {
    public static final RatioControllerInitializer INSTANCE = new RatioControllerInitializer();

    private RatioControllerInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new RatioEpoxyController();
    }
}

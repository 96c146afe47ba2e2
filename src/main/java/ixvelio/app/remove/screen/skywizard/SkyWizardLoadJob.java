/*
 * Coroutine body whose run calls the view model's loadImage; create makes a new instance over the
 * same view model for each start.
 */
package ixvelio.app.remove.screen.skywizard;


import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SkyWizardLoadJob extends SkyWizardJob {
    public SkyWizardLoadJob(SkyWizardViewModel viewModel, Continuation completion) {
        super(viewModel, completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SkyWizardLoadJob(viewModel, completion);
    }

    @Override
    void run() {
        viewModel.loadImage();
    }
}

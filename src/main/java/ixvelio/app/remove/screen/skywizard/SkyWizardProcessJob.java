/*
 * Coroutine body that calls the view model's process, which builds or reuses the sky mask and
 * blends the chosen sky into the photo; create makes a copy for each start.
 */
package ixvelio.app.remove.screen.skywizard;


import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SkyWizardProcessJob extends SkyWizardJob {
    public SkyWizardProcessJob(SkyWizardViewModel viewModel, Continuation completion) {
        super(viewModel, completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SkyWizardProcessJob(viewModel, completion);
    }

    @Override
    void run() {
        viewModel.process();
    }
}

package ixvelio.app.remove.screen.skywizard;

import kotlinx.coroutines.f0_2;

// Base of the three retry jobs: each runs one step of the view model on its scope.
public abstract class SkyWizardJob extends wh.h_2 implements ci.p {
    public final SkyWizardViewModel viewModel;

    SkyWizardJob(SkyWizardViewModel viewModel, uh.d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    abstract void run();

    @Override
    public final Object k(Object scope, Object continuation) {
        return ((SkyWizardJob) (Object) c((f0_2) scope, (uh.d_2) continuation)).n(qh.l_2.a);
    }

    @Override
    public final Object n(Object result) {
        ga.p.k(result);
        run();
        return qh.l_2.a;
    }
}

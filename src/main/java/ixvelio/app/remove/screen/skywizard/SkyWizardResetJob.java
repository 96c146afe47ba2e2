package ixvelio.app.remove.screen.skywizard;

public final class SkyWizardResetJob extends SkyWizardJob {
    public SkyWizardResetJob(SkyWizardViewModel viewModel, uh.d_2 completion) {
        super(viewModel, completion);
    }

    @Override
    public final uh.d_2<qh.l_2> c(Object value, uh.d_2<?> completion) {
        return (uh.d_2<qh.l_2>) (uh.d_2) new SkyWizardResetJob(viewModel, completion);
    }

    @Override
    void run() {
        viewModel.reset();
    }
}

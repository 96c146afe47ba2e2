package ixvelio.app.remove.screen.skywizard;

public final class SkyWizardProcessJob extends SkyWizardJob {
    public SkyWizardProcessJob(SkyWizardViewModel viewModel, uh.d_2 completion) {
        super(viewModel, completion);
    }

    @Override
    public final uh.d_2<qh.l_2> c(Object value, uh.d_2<?> completion) {
        return (uh.d_2<qh.l_2>) (uh.d_2) new SkyWizardProcessJob(viewModel, completion);
    }

    @Override
    void run() {
        viewModel.process();
    }
}

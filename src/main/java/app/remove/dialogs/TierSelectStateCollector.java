package app.remove.dialogs;

import databinding.TierSelectBinding;
import kotlinx.coroutines.f0_2;

public final class TierSelectStateCollector extends wh.h_2 implements ci.p {
    public final TierSelectDialogFragment fragment;

    public TierSelectStateCollector(TierSelectDialogFragment fragment, uh.d_2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final uh.d_2<qh.l_2> c(Object value, uh.d_2<?> completion) {
        return (uh.d_2<qh.l_2>) (uh.d_2) new TierSelectStateCollector(fragment, completion);
    }

    @Override
    public final Object k(Object scope, Object continuation) {
        return ((TierSelectStateCollector) (Object) c((f0_2) scope, (uh.d_2) continuation)).n(qh.l_2.a);
    }

    @Override
    public final Object n(Object result) {
        ga.p.k(result);
        TierSelectViewModel viewModel = (TierSelectViewModel) fragment.viewModel$delegate.getValue();
        boolean premium = viewModel.subscriptionRepository.isPremium();
        ((TierSelectBinding) fragment.binding$delegate.getValue()).tvSale.setVisibility(premium ? 8 : 0);
        return qh.l_2.a;
    }
}

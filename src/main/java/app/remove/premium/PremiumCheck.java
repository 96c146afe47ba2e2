package app.remove.premium;

import ci.p;

import ixvelio.app.remove.repository.SubscriptionRepository;

import kotlinx.coroutines.f0_2;

import org.koin.java.KoinJavaComponent;

// Answers whether the user is premium; run through h_2.h by the save paths.
public final class PremiumCheck extends wh.h_2 implements p {

    public PremiumCheck(uh.d_2<? super Boolean> completion) {
        super(2, (uh.d_2) completion);
    }

    @Override
    public final uh.d_2<qh.l_2> c(Object value, uh.d_2<?> completion) {
        return (uh.d_2<qh.l_2>) (uh.d_2) new PremiumCheck((uh.d_2) completion);
    }

    @Override
    public final Object k(Object scope, Object continuation) {
        return ((PremiumCheck) (Object) c((f0_2) scope, (uh.d_2) continuation)).n(qh.l_2.a);
    }

    @Override
    public final Object n(Object result) {
        ga.p.k(result);
        return Boolean.valueOf(KoinJavaComponent.get(SubscriptionRepository.class).isPremium());
    }
}

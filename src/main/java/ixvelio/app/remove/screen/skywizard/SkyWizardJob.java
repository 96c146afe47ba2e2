/*
 * Base of coroutine bodies that each run one plain view-model method. invoke asks the subclass's
 * create for a fresh instance and drives it through invokeSuspend, which rethrows a failed resume
 * value and then calls run.
 */
package ixvelio.app.remove.screen.skywizard;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Base of the three retry jobs: each runs one step of the view model on its scope.
public abstract class SkyWizardJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SkyWizardViewModel viewModel;

    SkyWizardJob(SkyWizardViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    abstract void run();

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SkyWizardJob) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // run cannot suspend, so the body completes in this one call and always returns Unit.
        run();
        return Unit.INSTANCE;
    }
}

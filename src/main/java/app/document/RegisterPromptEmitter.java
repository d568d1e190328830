/*
 * Runs RegisterPromptEmitterKt.RegisterPromptEmitter once for the view model inside a coroutine.
 * create copies only the view model into a new instance bound to the given continuation, and
 * invoke starts that copy with Unit, so each launch has its own label. When the call returns the
 * suspended marker, invokeSuspend passes it straight up. On resumption the label, already 1, sends
 * control to the final Unit.
 */
package app.document;

import coroutine.ArityLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine ClickHandler launches outside edit mode: it sends the register prompt (RegisterPromptEmitter.kt).
 */
public final class RegisterPromptEmitter extends ArityLambda implements Function2<Object, Object, Object> {
    public int label;
    public final RideEditViewModel viewModel;

    public RegisterPromptEmitter(RideEditViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new RegisterPromptEmitter(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RegisterPromptEmitter) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        if (this.label == 0) {
            this.label = 1;
            if (RegisterPromptEmitterKt.RegisterPromptEmitter(this.viewModel, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}

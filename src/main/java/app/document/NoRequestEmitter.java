/*
 * Emits one fixed message on the view model's promptFlow from a coroutine, using the same create,
 * invoke and invokeSuspend shape as the other emitters. promptFlow is a MutableSharedFlow made
 * with no replay, so the emit waits for active collectors, and a message sent while nothing
 * collects is lost.
 */
package app.document;

import coroutine.ArityLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine ClickHandler launches in edit mode when no vehicle request has been submitted: it
 * sends the prompt that says so, the one RideEditViewModel.openDocuments sends in the same case.
 */
public final class NoRequestEmitter extends ArityLambda implements Function2<Object, Object, Object> {
    public int label;
    public final RideEditViewModel viewModel;

    public NoRequestEmitter(RideEditViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new NoRequestEmitter(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NoRequestEmitter) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        if (this.label == 0) {
            // Setting the label first means that a resume after suspension returns Unit instead of
            // emitting the message a second time.
            this.label = 1;
            if (this.viewModel.promptFlow.emit("درخواستی برای این خودرو ثبت نشده است", this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}

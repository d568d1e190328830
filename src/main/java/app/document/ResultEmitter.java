/*
 * Carries a submitted AddVehicleRequest and the view model into a coroutine that passes both to
 * ResultEmitterKt.ResultEmitter once. create copies payload into each fresh instance, so the
 * request sent is the one chosen when the coroutine was built, not whatever the state holds later.
 * The label changes from 0 to 1 ahead of the call, so resuming after a suspension only returns
 * Unit. A failed resume is rethrown by throwOnFailure.
 */
package app.document;

import app.model.AddVehicleRequest;

import coroutine.ArityLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine ClickHandler launches in edit mode with a submitted request: it hands the request to
 * resultEvents (ResultEmitter.kt).
 */
public final class ResultEmitter extends ArityLambda implements Function2<Object, Object, Object> {
    public int label;
    public final RideEditViewModel viewModel;
    public final AddVehicleRequest payload;

    public ResultEmitter(RideEditViewModel viewModel, AddVehicleRequest payload, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.payload = payload;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new ResultEmitter(this.viewModel, this.payload, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ResultEmitter) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        if (this.label == 0) {
            this.label = 1;
            if (ResultEmitterKt.ResultEmitter(this.viewModel, this.payload, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}

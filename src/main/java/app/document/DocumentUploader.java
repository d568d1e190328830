/*
 * Wraps one call to DocumentUploaderKt.DocumentUploader as a coroutine body, with the view model,
 * request id and file it captures. invoke builds a fresh instance through create for each start,
 * so the captured values carry over while the label always begins at 0. invokeSuspend is a
 * two-state machine: label moves to 1 before the call, so when the upload suspends and later
 * resumes, the body skips the call and returns Unit.
 */
package app.document;

import coroutine.ArityLambda;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine InvalidationCallback launches to upload a document row's file again (DocumentUploader.kt).
 */
public final class DocumentUploader extends ArityLambda implements Function2<Object, Object, Object> {
    public int label;
    public final RideEditViewModel viewModel;
    public final int requestId;
    public final File file;

    public DocumentUploader(RideEditViewModel viewModel, int requestId, File file, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.requestId = requestId;
        this.file = file;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new DocumentUploader(this.viewModel, this.requestId, this.file, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DocumentUploader) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resumed failure is rethrown here, before the label check, so an upload error surfaces
        // from this coroutine rather than being swallowed.
        ResultKt.throwOnFailure(result);
        if (this.label == 0) {
            this.label = 1;
            if (DocumentUploaderKt.DocumentUploader(this.viewModel, this.requestId, this.file, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}

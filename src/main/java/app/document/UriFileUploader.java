/*
 * Runs the upload of one picked file as a two-argument suspend lambda. invoke builds a fresh copy
 * bound to the caller's continuation through create, then runs it. invokeSuspend calls the
 * top-level UriFileUploader function once with the view model, file and request id. The label
 * field records that this call has started.
 */
package app.document;

import android.net.Uri;

import coroutine.ArityLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine RideStateObserver launches for a picked image: it reads the file and starts its upload
 * (UriFileUploader.kt).
 */
public final class UriFileUploader extends ArityLambda implements Function2<Object, Object, Object> {
    public int label;
    public final RideEditViewModel viewModel;
    public final Uri fileUri;
    public final int requestId;

    public UriFileUploader(RideEditViewModel viewModel, Uri fileUri, int requestId, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.fileUri = fileUri;
        this.requestId = requestId;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new UriFileUploader(this.viewModel, this.fileUri, this.requestId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UriFileUploader) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // On the first run label is 0. A resume after a suspension finds 1, has its result checked
        // for failure above, and returns Unit without calling the upload again.
        if (this.label == 0) {
            this.label = 1;
            if (UriFileUploaderKt.UriFileUploader(this.viewModel, this.fileUri, this.requestId, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}

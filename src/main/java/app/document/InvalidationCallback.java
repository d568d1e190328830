package app.document;

import kotlin.collections.CollectionsKt;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.vehicle.FormField;
import app.vehicle.IdleState;
import app.vehicle.AddVehicleWizardUiState;

import app.coroutines.CoroutineLauncher;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

/**
 * Function reference whose kind picks the action: 0 retries a document upload, 1 forwards a
 * throwable to a completion handler, and any other value broadcasts invalidated Room tables.
 */
public final class InvalidationCallback extends FunctionReferenceImpl implements Function1 {
    public final int kind;

    public InvalidationCallback(int i, Object obj, Class cls, String str, String str2, int i2, int i3, int i4) {
        super(i, obj, cls, str, str2, i2);
        this.kind = i4;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                int intValue = ((Number) obj).intValue();
                RideEditViewModel viewModel = (RideEditViewModel) this.receiver;
                MutableStateFlow flowSource = viewModel.stateFlow;
                Iterator it = ((AddVehicleWizardUiState) flowSource.getValue()).documents.iterator();
                Object found;
                // Linear search for the first document whose id matches; found stays null if none
                // matches.
                do {
                    if (!it.hasNext()) {
                        found = null;
                        break;
                    }
                    found = it.next();
                } while (((FormField) found).id != intValue);
                FormField formField = (FormField) found;
                if (formField != null) {
                    String localPath = formField.localImagePath;
                    if (localPath != null) {
                        File file = new File(localPath);
                        // If the local file is gone, that document is reset to IdleState instead
                        // of uploading. The compareAndSet loop rebuilds the list from the latest
                        // value, so a concurrent update is never lost.
                        if (!file.exists()) {
                            Object value;
                            AddVehicleWizardUiState documentState;
                            ArrayList arrayList;
                            do {
                                value = flowSource.getValue();
                                documentState = (AddVehicleWizardUiState) value;
                                Iterable documents = documentState.documents;
                                arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(documents, 10));
                                for (FormField next : (Iterable<FormField>) documents) {
                                    if (next.id == intValue) {
                                        next = FormField.copy(next, IdleState.instance, null, null, 59);
                                    }
                                    arrayList.add(next);
                                }
                            } while (!flowSource.compareAndSet(value,
                                    AddVehicleWizardUiState.copy(documentState, null, false, arrayList, null, false, null, null, null, null, false,
                                    false, false, null, 32763)));
                        } else {
                            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new DocumentUploader(viewModel, intValue, file, null), 3);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            /* Left out: kind 1 calls kotlinx.coroutines' InternalCompletionHandler, which is internal; nothing creates kind 1.
            case 1: {
                Throwable throwable = (Throwable) obj;
                ((InternalCompletionHandler) this.receiver).invoke(throwable);
                return Unit.INSTANCE;
            }
            */
            default: {
                /* Left out: copies Room's multi-instance invalidation broadcast (InvalidationTracker and MultiInstanceInvalidationClient internals); nothing creates this kind.
                Set set = (Set) obj;
                androidx.room.o_2 tracker = (androidx.room.o_2) this.receiver;
                // Observers are copied under the lock and then iterated without it, so
                // broadcasting never holds the lock.
                ReentrantLock reentrantLock = tracker.e;
                reentrantLock.lock();
                Iterable observers;
                try {
                    observers = CollectionsKt.toList(tracker.d.values());
                } finally {
                    reentrantLock.unlock();
                }
                for (androidx.room.x_2 observer : (Iterable<androidx.room.x_2>) observers) {
                    int[] tableIds = observer.b;
                    int length = tableIds.length;
                    Collection tables = SetsKt.emptySet();
                    // Zero table ids give the empty collection. One id reuses the observer's
                    // precomputed set. More ids collect the matching names by position in c.
                    if (length != 0) {
                        if (length != 1) {
                            SetBuilder setBuilder = new SetBuilder();
                            int index = 0;
                            for (int tableId : tableIds) {
                                int nextIndex = index + 1;
                                if (set.contains(tableId)) {
                                    setBuilder.add(observer.c[index]);
                                }
                                index = nextIndex;
                            }
                            tables = SetsKt.build(setBuilder);
                        } else if (set.contains(tableIds[0])) {
                            tables = observer.d;
                        }
                    }
                    if (!tables.isEmpty()) {
                        io.sentry.internal.debugmeta.b_2 wrapped = observer.a;
                        androidx.room.s_2 client = (androidx.room.s_2) wrapped.c;
                        // A client flagged in e is skipped. A RemoteException is only logged, so
                        // one failing broadcast does not stop the others.
                        if (client.e.get()) {
                            continue;
                        }
                        try {
                            IMultiInstanceInvalidationService service = client.g;
                            if (service != null) {
                                service.broadcastInvalidation(client.f, (String[]) tables.toArray(new String[0]));
                            }
                        } catch (RemoteException remoteException) {
                            SentryLogcatAdapter.w("ROOM", "Cannot broadcast invalidation", remoteException);
                        }
                    }
                }
                */
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Callbacks that the document upload fragment hands to other components, each returning Unit. Kind
 * 2 writes a title id into view-model state and opens an image source chooser. Kind 0 receives a
 * picked image Uri and, only when state holds a pending title id, dispatches an event and launches
 * an upload for that id. Kind 1 stores the received list as allItems on the fragment, and any
 * other kind stores it as visibleItems.
 */
package app.document;

import kotlin.Unit;

import android.app.AlertDialog;
import android.net.Uri;

import ui.imagepicker.ImagePickerCoordinator;
import androidx.lifecycle.ViewModelKt;

import app.floatwindow.ActionHandler;
import app.vehicle.AddVehicleWizardUiState;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.checks.NullChecks;
import app.coroutines.CoroutineLauncher;
import ui.imagepicker.ImageSourceDialogListener;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RideStateObserver implements Function1 {
    public final int kind;
    public final DocumentUploadFragment fragment;

    public RideStateObserver(DocumentUploadFragment fragment,int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p) {
        switch (kind) {
            case 0 -> {
                Uri  uri = (Uri) p;
                NullChecks.checkNotNullParameter("uri", uri);
                RideEditViewModel vm = fragment.getViewModel();
                MutableStateFlow stateFlow = vm.state;
                Integer pendingId = ((AddVehicleWizardUiState) stateFlow.getValue()).pendingPickTitleId;
                // With no pending id in state, the picked Uri is dropped and nothing is uploaded.
                if (pendingId != null) {
                    int id = pendingId;
                    Object value;
                    // The state is rewritten before the dispatch and the upload begin. The id used
                    // below is the local value taken above, so this write doesn't change it.
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value, AddVehicleWizardUiState.copy((AddVehicleWizardUiState) value, null, false, null, null, false, null, null, null, null, false, false, false, null, 16383)));
                    // The ActionHandler(7) event for this id is dispatched before the upload
                    // coroutine is launched in the view model scope.
                    vm.dispatchEvent(id, new ActionHandler(7));
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(vm), null, null, new UriFileUploader(vm, uri, id, null), 3);
                }
                return Unit.INSTANCE;
            }
            case 1 -> {
                List list2 = (List) p;
                NullChecks.checkNotNullParameter("it", list2);
                fragment.allItems = list2;
                return Unit.INSTANCE;
            }
            case 2 -> {
                Integer i = (Integer) p;
                // getClass() throws NullPointerException if the id is null, which stops the
                // callback before any state change.
                i.getClass();
                DocumentUploadFragment fragment1 = fragment;
                MutableStateFlow stateFlow2 = fragment1.getViewModel().state;
                Object value;
                do {
                    // The id received here is written into state with a compareAndSet retry loop,
                    // repeated until no other writer has intervened.
                    value = stateFlow2.getValue();
                } while (!stateFlow2.compareAndSet(value, AddVehicleWizardUiState.copy((AddVehicleWizardUiState) value, null, false, null, null, false, null, null, null, null, false, false, false, i, 16383)));
                ImagePickerCoordinator helper = fragment1.pickerHelper;
                // The coordinator must be set before this callback runs; otherwise an
                // uninitialized-property exception is thrown.
                if (helper == null) {
                    NullChecks.throwUninitializedPropertyAccessException("imagePickerCoordinator");
                    throw null;
                }
                DocumentUploadFragment host = (DocumentUploadFragment) helper.c;
                // The title and both item labels come from string resources on the coordinator's
                // host fragment, and ImageSourceDialogListener receives the item the user chooses.
                new AlertDialog.Builder(host.requireContext()).setTitle(host.getString(2131821007)).setItems((CharSequence[]) new String[]{host.getString(2131820968), host.getString(2131820969)}, new ImageSourceDialogListener(helper)).show();
                return Unit.INSTANCE;
            }
            default -> {
                List list = (List) p;
                NullChecks.checkNotNullParameter("it", list);
                fragment.visibleItems = list;
                return Unit.INSTANCE;
            }
        }
    }
}

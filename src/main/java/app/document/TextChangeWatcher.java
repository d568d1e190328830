/*
 * Forwards edits in the vehicle form's text fields to the view model. afterTextChanged wraps the
 * field's full current text in a VehicleClickListener, with the second argument chosen by kind,
 * and dispatches it through the fragment's view model, which is fetched again on every edit. The
 * before-change and on-change callbacks do nothing for any kind.
 */
package app.document;

import android.text.Editable;
import android.text.TextWatcher;

public final class TextChangeWatcher implements TextWatcher {
    /**
     * Selects the code sent with the text. Kinds 0 to 9 map to 5, 2, 6, 4, 9, 3, 7, 1, 10 and 0;
     * any other kind maps to 8.
     */
    public final int kind;
    public final DocumentUploadFragment fragment;

    public TextChangeWatcher(DocumentUploadFragment documentUploadFragment, int i) {
        this.kind = i;
        this.fragment = documentUploadFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0: {
                RideEditViewModel viewModel = this.fragment.getViewModel();
                // A null Editable becomes the empty string, so the view model always receives
                // non-null text; clearing a field sends "".
                String string = editable != null ? editable.toString() : null;
                if (string == null) {
                    string = "";
                }
                // The whole current text is sent, not just the change. For example, typing "c"
                // after "ab" sends "abc".
                viewModel.dispatch(new VehicleClickListener(string, 5));
                break;
            }
            case 1: {
                RideEditViewModel viewModel = this.fragment.getViewModel();
                String string = editable != null ? editable.toString() : null;
                if (string == null) {
                    string = "";
                }
                viewModel.dispatch(new VehicleClickListener(string, 2));
                break;
            }
            case 2: {
                RideEditViewModel viewModel = this.fragment.getViewModel();
                String string = editable != null ? editable.toString() : null;
                if (string == null) {
                    string = "";
                }
                viewModel.dispatch(new VehicleClickListener(string, 6));
                break;
            }
            case 3: {
                RideEditViewModel viewModel = this.fragment.getViewModel();
                String string = editable != null ? editable.toString() : null;
                if (string == null) {
                    string = "";
                }
                viewModel.dispatch(new VehicleClickListener(string, 4));
                break;
            }
            case 4: {
                RideEditViewModel viewModel = this.fragment.getViewModel();
                String string = editable != null ? editable.toString() : null;
                if (string == null) {
                    string = "";
                }
                viewModel.dispatch(new VehicleClickListener(string, 9));
                break;
            }
            case 5: {
                RideEditViewModel viewModel = this.fragment.getViewModel();
                String string = editable != null ? editable.toString() : null;
                if (string == null) {
                    string = "";
                }
                viewModel.dispatch(new VehicleClickListener(string, 3));
                break;
            }
            case 6: {
                RideEditViewModel viewModel = this.fragment.getViewModel();
                String string = editable != null ? editable.toString() : null;
                if (string == null) {
                    string = "";
                }
                viewModel.dispatch(new VehicleClickListener(string, 7));
                break;
            }
            case 7: {
                RideEditViewModel viewModel = this.fragment.getViewModel();
                String string = editable != null ? editable.toString() : null;
                if (string == null) {
                    string = "";
                }
                viewModel.dispatch(new VehicleClickListener(string, 1));
                break;
            }
            case 8: {
                RideEditViewModel viewModel = this.fragment.getViewModel();
                String string = editable != null ? editable.toString() : null;
                if (string == null) {
                    string = "";
                }
                viewModel.dispatch(new VehicleClickListener(string, 10));
                break;
            }
            case 9: {
                RideEditViewModel viewModel = this.fragment.getViewModel();
                String string = editable != null ? editable.toString() : null;
                if (string == null) {
                    string = "";
                }
                viewModel.dispatch(new VehicleClickListener(string, 0));
                break;
            }
            // The default branch covers kind 10, any larger kind and negative kinds, all sent with
            // code 8.
            default: {
                RideEditViewModel viewModel = this.fragment.getViewModel();
                String string = editable != null ? editable.toString() : null;
                if (string == null) {
                    string = "";
                }
                viewModel.dispatch(new VehicleClickListener(string, 8));
                break;
            }
        }
    }

    /**
     * Every kind ignores before-change notifications; all dispatching happens after the edit.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            default:
                break;
        }
    }

    /**
     * Every kind also ignores in-progress changes, so each edit leads to exactly one dispatch,
     * from afterTextChanged.
     */
    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            default:
                break;
        }
    }
}

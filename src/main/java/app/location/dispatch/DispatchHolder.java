package app.location.dispatch;

import app.lottie.CardResultFragment;
import app.lottie.SearchFieldController;
import ir.cybevik.taxi.adapter.ValueAdapter;

/**
 * Listener whose kind picks the target: 26 keeps the chosen ATM price on CardResultFragment, 27
 * puts the chosen amount into SearchFieldController's amount field.
 */
public final class DispatchHolder implements ValueAdapter.SelectedValue {
    public final int kind;
    public final Object target;

    public DispatchHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void getSelected(String value) {
        switch (this.kind) {
            case 26:
                ((CardResultFragment) this.target).price = value;
                return;
            case 27: {
                SearchFieldController controller = (SearchFieldController) this.target;
                controller.setSelectedValue(value);
                controller.binding.searchField.setText(value);
                return;
            }
            default:
                throw new IllegalStateException("DispatchHolder kind " + this.kind + " is no value listener");
        }
    }
}

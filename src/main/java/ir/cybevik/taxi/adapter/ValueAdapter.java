/*
 * Only a namespace for SelectedValue; the private constructor keeps it from being created.
 */
package ir.cybevik.taxi.adapter;

/**
 * Holds the listener type of the value chips that SelectedValueAdapter shows.
 */
public final class ValueAdapter {
    private ValueAdapter() {
    }

    /** Told the text of the chip just selected, or "0" when the chip was deselected. */
    public interface SelectedValue {
        void getSelected(String value);
    }
}

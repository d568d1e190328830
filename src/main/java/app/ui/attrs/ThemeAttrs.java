/*
 * Holds a single attribute resource id in a one-element int array.
 */
package app.ui.attrs;

public abstract class ThemeAttrs {

    public static final int[] attrs = {
            2130903820
    };

}

/*
 * Holds one mutable SheetModel reference named easing and has no behaviour.
 */
package easing;

import sheet.SheetModel;

public final class EasingHolder {
    public SheetModel easing;
}

/*
 * Bundles a list, marker, score, label and code; hashCode covers only marker, code and label, so
 * keys differing only in items or score hash alike.
 */
package app.data;

import androidx.recyclerview.widget.a0_2;

import java.util.ArrayList;

public final class CompositeKey {
    public final ArrayList items;
    public final char marker;
    public final double score;
    public final String label;
    public final String code;

    public CompositeKey(ArrayList items, char marker, double score, String label, String code) {
        this.items = items;
        this.marker = marker;
        this.score = score;
        this.label = label;
        this.code = code;
    }

    /**
     * label.hashCode() is added to the a0_2.a result, so a null label throws NullPointerException.
     */
    public static int combineHash(char marker, String code, String label) {
        int hash = a0_2.a(marker * 31, 31, code);
        return label.hashCode() + hash;
    }

    @Override
    public final int hashCode() {
        return combineHash(this.marker, this.code, label);
    }
}

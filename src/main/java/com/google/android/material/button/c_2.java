/*
 * Chains a tiebreaker after another comparator. The first comparator decides whenever it finds a
 * difference, and only its ties fall through to the product fields.
 */
package com.google.android.material.button;

import java.util.Comparator;

import app.club.model.ProductItem;

/**
 * Not Material: the club product lists' "then by" steps, which the renaming put under this name.
 * Products the first comparator finds equal are ordered by sortOrder (kinds 1 and 3) or by title
 * (kind 2).
 */
public final class c_2 implements Comparator<Object> {

    public final int kind;
    public final Comparator<Object> first;

    public c_2(int kind, Comparator<Object> first) {
        this.kind = kind;
        this.first = first;
    }

    @Override
    public int compare(Object a, Object b) {
        int result = first.compare(a, b);
        if (result != 0) {
            return result;
        }
        ProductItem x = (ProductItem) a;
        ProductItem y = (ProductItem) b;
        if (kind == 2) {
            // String compareTo is case-sensitive and compares by char code, so when first returns
            // 0, the title "Zebra" sorts before "apple".
            return x.title.compareTo(y.title);
        }
        // Sorts ascending, and every kind other than 2 takes this path. For example, sortOrder 1
        // comes before 5 because Integer.compare(1, 5) is negative.
        return Integer.compare(x.sortOrder, y.sortOrder);
    }
}

/*
 * Abstract card view that declares the Checkable and Shapeable contracts for subclasses to
 * implement.
 */
package app.ui.card;

import android.widget.Checkable;

import androidx.cardview.widget.CardView;

import com.google.android.material.shape.Shapeable;

public abstract class CheckableCardView extends CardView implements Checkable, Shapeable {
    protected CheckableCardView() {
        super(null, null);
    }
}

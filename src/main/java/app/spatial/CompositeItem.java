package app.spatial;

import bounds.BoundedItem;

import geometry.BoundsConfig;

import java.io.Serializable;
import java.util.ArrayList;

/** Internal node of the STR tree: a list of children and their combined bounds. */
public final class CompositeItem implements BoundedItem, Serializable {
    /**
     * Children are BoundedItem instances, either leaves or further composites.
     */
    public final ArrayList children = new ArrayList();
    public BoundsConfig bounds = null; // lazily computed from children

    @Override public Object getBounds() {
        // Bounds are computed once on first request and then cached. Children added afterwards
        // would not be reflected.
        if (bounds == null) {
            for (Object o : children) {
                BoundedItem child = (BoundedItem) o;
                // The first child's bounds are copied, not shared, so later expand calls leave
                // that child unchanged.
                if (bounds == null) {
                    bounds = new BoundsConfig((BoundsConfig) child.getBounds());
                } else {
                    bounds.expand((BoundsConfig) child.getBounds());
                }
            }
        }
        // Stays null when there are no children.
        return bounds;
    }
}

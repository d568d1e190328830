package app.spatial;

import bounds.BoundedItem;

import geometry.BoundsConfig;

import math.curves.CurveSubdivider;

import java.io.Serializable;

/** Leaf of the STR tree: a curve segment together with its bounds. */
public final class LeafItem implements BoundedItem, Serializable {
    /**
     * Bounds used for every intersection test; queries read it through getBounds().
     */
    public BoundsConfig envelope;
    /**
     * The segment handed to query callbacks when this leaf's bounds match.
     */
    public CurveSubdivider visitor;

    @Override public Object getBounds() { return envelope; }
}

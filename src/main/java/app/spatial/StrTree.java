/*
 * Builds a static sort-tile-recursive tree. buildLevels sorts items into slices along one axis,
 * packs each slice along the other axis into CompositeItems of at most nodeCapacity children, and
 * repeats on those parents until one remains. The two query methods walk down from a
 * CompositeItem, entering only children whose bounds intersect the query bounds, and act on
 * LeafItem curve segments. Composite bounds are computed from the children on the first getBounds
 * call and then cached, so a node's children must be complete before it is queried.
 */
package app.spatial;

import app.ui.helper.CrashLogger;

import comparators.AxisComparator;

import maps.MapsLoader;

import service.ServiceObserverLambda;

import bounds.BoundedItem;

import geometry.BoundsConfig;

import math.curves.CurveSubdivider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** Static sort-tile-recursive tree over bounded items. */
public final class StrTree implements Serializable {
    public ArrayList items;
    /**
     * Largest number of children per CompositeItem, and the divisor that sets how many parents
     * each level needs.
     */
    public int nodeCapacity;
    public CompositeItem root;        // root composite item
    public boolean built = false;

    /** Visits the curve segments of all leaves whose bounds intersect the given bounds. */
    public static void queryVisit(BoundsConfig bounds, CompositeItem compositeItem,
            io.sentry.internal.debugmeta.b_2 payload) {
        ArrayList children = compositeItem.children;
        for (int i = 0; i < children.size(); i++) {
            BoundedItem childItem = (BoundedItem) children.get(i);
            if (((BoundsConfig) childItem.getBounds()).intersects(bounds)) {
                if (childItem instanceof CompositeItem) {
                    queryVisit(bounds, (CompositeItem) childItem, payload);
                } else if (childItem instanceof LeafItem) {
                    CurveSubdivider segment = ((LeafItem) childItem).visitor;
                    // The segment's own range from start to end is tested against the bounds and
                    // observer stored in the payload's b_3 and c fields, not against the bounds
                    // parameter.
                    BoundsConfig queryBounds = (BoundsConfig) payload.b_3;
                    ServiceObserverLambda observer = (ServiceObserverLambda) payload.c;
                    segment.intersectRange(queryBounds, segment.start, segment.end, observer);
                } else {
                    // Any child that is neither a composite nor a leaf ends in MapsLoader.fail and
                    // a thrown exception.
                    MapsLoader.fail(null);
                    throw null;
                }
            }
        }
    }

    /** Collects the curve segments of all leaves whose bounds intersect the given bounds. */
    public static void queryCollect(BoundsConfig bounds, CompositeItem compositeItem,
            ArrayList hits) {
        ArrayList children = compositeItem.children;
        for (int i = 0; i < children.size(); i++) {
            BoundedItem childItem = (BoundedItem) children.get(i);
            if (((BoundsConfig) childItem.getBounds()).intersects(bounds)) {
                if (childItem instanceof CompositeItem) {
                    queryCollect(bounds, (CompositeItem) childItem, hits);
                } else if (childItem instanceof LeafItem) {
                    hits.add(((LeafItem) childItem).visitor);
                } else {
                    MapsLoader.fail(null);
                    throw null;
                }
            }
        }
    }

    public final CompositeItem buildLevels(ArrayList childItems, int level) {
        MapsLoader.check(null, !childItems.isEmpty());

        // Build a list of parent items (branches, not leaves).
        ArrayList parents = new ArrayList();

        // Calculate how many parent items we will need at this level.
        MapsLoader.check(null, !childItems.isEmpty());
        // Example: 10 items with nodeCapacity 4 give nodeCount ceil(10/4) = 3.
        int nodeCount = (int) Math.ceil(((double) childItems.size()) / nodeCapacity);

        // Sort a copy by center X to split the items into vertical slices.
        ArrayList sortedChildItems = new ArrayList(childItems);
        // Sorting a copy leaves the order of the caller's list untouched.
        Collections.sort(sortedChildItems, centerXComparator);

        // Continuing the example, verticalSlices is ceil(sqrt(3)) = 2 and nodesPerVerticalSlice is
        // ceil(10/2) = 5, so there are two slices of five; each slice packs into composites of 4
        // and 1, giving 4 parents, and the next level packs those into a single root.
        int verticalSlices = (int) Math.ceil(Math.sqrt(nodeCount));
        int nodesPerVerticalSlice = (int) Math.ceil(((double) sortedChildItems.size()) / verticalSlices);

        List[] verticalSliceLists = new List[verticalSlices];
        Iterator childIterator = sortedChildItems.iterator();
        for (int i = 0; i < verticalSlices; i++) {
            verticalSliceLists[i] = new ArrayList();
            int verticalSliceItemsCount = 0;
            // Slices take consecutive runs from the sorted copy, so the last slice can be shorter
            // than the others.
            while (childIterator.hasNext() && verticalSliceItemsCount < nodesPerVerticalSlice) {
                BoundedItem item = (BoundedItem) childIterator.next();
                verticalSliceLists[i].add(item);
                verticalSliceItemsCount += 1;
            }
        }

        // Within each vertical slice, split into composite items of at most
        // nodeCapacity children each.
        MapsLoader.check(null, verticalSlices > 0);
        for (int i = 0; i < verticalSlices; i++) {
            List group = verticalSliceLists[i];
            MapsLoader.check(null, !group.isEmpty());

            ArrayList compositeItemsForSlice = new ArrayList();
            compositeItemsForSlice.add(new CompositeItem());

            // Sort a copy of the slice by center Y.
            ArrayList sortedGroup = new ArrayList(group);
            Collections.sort(sortedGroup, centerYComparator);

            for (BoundedItem item : (ArrayList<BoundedItem>) sortedGroup) {
                // A new CompositeItem is appended once the one returned by getAt holds
                // nodeCapacity children.
                if (((CompositeItem) CrashLogger.getAt(compositeItemsForSlice, 1))
                        .children.size() == nodeCapacity) {
                    compositeItemsForSlice.add(new CompositeItem());
                }
                CompositeItem index = ((CompositeItem) CrashLogger.getAt(compositeItemsForSlice, 1));
                // Bounds must still be unset: they are cached on the first getBounds call, so a
                // child added afterwards would not widen them.
                MapsLoader.check(null, index.bounds == null);
                index.children.add(item);
            }

            parents.addAll(compositeItemsForSlice);
        }

        // Recursion stops once a level yields a single parent, and that parent is returned as the
        // root.
        if (parents.size() == 1) {
            return (CompositeItem) parents.get(0);
        } else {
            return buildLevels(parents, level + 1);
        }
    }

    /**
     * Orderings used by buildLevels: the first splits items into slices, and the second orders
     * each slice before packing.
     */
    public static final AxisComparator centerXComparator = new AxisComparator(25);
    public static final AxisComparator centerYComparator = new AxisComparator(26);
}

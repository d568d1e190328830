/*
 * Finds segment pairs and node placements by recursive bisection over index ranges of a point
 * array. intersect splits two ranges, one from this object and one from another, until each is a
 * single segment, and hands the surviving pairs to the action's segment-pair handler.
 * intersectRange splits one range against search bounds and tests single segments against a snap
 * cell, adding a node to the noded sequence on a hit. Pruning at each level uses a box built only
 * from the range's first and last points, held in BoundsConfig objects owned by the action and
 * reset on every call.
 */
package math.curves;

import geometry.BoundsConfig;
import geometry.PointCoordinate;

import helpers.FileUploader;

import noding.NodedPointSequence;

import services.ServiceObserverLambda;

import segments.PointSequence;
import segments.SegmentPairHandler;

import snapping.SnapCell;

public final class CurveSubdivider
{

    public BoundsConfig metric;

    public PointSequence coordinates;
    /**
     * Vertices addressed by all index arguments; every start and end index passed in must be a
     * valid position here.
     */
    public PointCoordinate[] points;
    public int start = 0;

    public int end;

    public int version = 0;

    public final void intersect(int start0,int end0,CurveSubdivider other,int start1,int end1,FileUploader action) {
        PointCoordinate p0 = points[start0];
        PointCoordinate p1 = points[end0];
        PointCoordinate q0 = other.points[start1];
        PointCoordinate q1 = other.points[end1];
        int n0 = end0 - start0;
        int n1 = end1 - start1;
        // Two single-segment ranges are reported without a bounds test; the handler gets the
        // starting vertex index of each.
        if (n0 == 1 && n1 == 1)
        {
            ((SegmentPairHandler)action.pairHandler).onSegmentPair(coordinates,start0,other.coordinates,start1);
        }

        else
        {
            ((BoundsConfig)action.firstBounds).reset(p0.x,p1.x,p0.y,p1.y);
            ((BoundsConfig)action.secondBounds).reset(q0.x,q1.x,q0.y,q1.y);
            if (((BoundsConfig)action.firstBounds).intersects((BoundsConfig)action.secondBounds))
            {

                // Halves share their midpoint, so [0,3] splits into [0,1] and [1,3]. A range
                // already one segment long, like [4,5], has midpoint 4, so only its second half
                // runs and it stays whole while the other range keeps splitting; an empty range
                // [k,k] recurses nowhere.
                n0 = (start0 + end0) / 2;
                n1 = (start1 + end1) / 2;
                if (start0 < n0)
                {

                    if (start1 < n1)
                    {
                        this.intersect(start0,n0,other,start1,n1,action);
                    }

                    if (n1 < end1)
                    {
                        this.intersect(start0,n0,other,n1,end1,action);
                    }
                }

                if (n0 < end0)
                {

                    if (start1 < n1)
                    {
                        this.intersect(n0,end0,other,start1,n1,action);
                    }

                    if (n1 < end1)
                    {
                        this.intersect(n0,end0,other,n1,end1,action);
                    }
                }
            }
        }

    }

    public final void intersectRange(BoundsConfig searchBounds,int startIndex,int endIndex,ServiceObserverLambda action) {

        PointCoordinate first = this.points[startIndex];
        PointCoordinate last = this.points[endIndex];
        ((BoundsConfig)action.segmentBounds).reset(first.x,last.x,first.y,last.y);
        boolean added = true;
        if (endIndex - startIndex == 1)
        {

            NodedPointSequence sequence = (NodedPointSequence)this.coordinates;
            NodedPointSequence ignored = (NodedPointSequence)action.ignoredSequence;
            // The segment at ignoredIndex in ignoredSequence is skipped without touching
            // nodeAdded.
            if (ignored == null || sequence != ignored || startIndex != action.ignoredIndex)
            {
                SnapCell cell = (SnapCell)action.cell;
                PointCoordinate scaledEnd = cell.scaledEnd;
                PointCoordinate scaledStart = cell.scaledStart;
                PointCoordinate segmentStart = sequence.points[startIndex];
                int nextIndex = startIndex + 1;
                PointCoordinate segmentEnd = sequence.points[nextIndex];
                boolean hit;
                // With a scale factor other than 1, the endpoints are scaled into the cell's
                // reusable points before the test.
                if (cell.scaleFactor == 1.0)
                {
                    hit = cell.intersectsSegment(segmentStart, segmentEnd);
                }
                else
                {
                    scaledStart.x = cell.scale(segmentStart.x);
                    scaledStart.y = cell.scale(segmentStart.y);
                    scaledEnd.x = cell.scale(segmentEnd.x);
                    scaledEnd.y = cell.scale(segmentEnd.y);
                    hit = cell.intersectsSegment(scaledStart, scaledEnd);
                }

                if (hit)
                {

                    PointCoordinate point = cell.point;
                    PointCoordinate[] sequencePoints = sequence.points;
                    // attach the node to the following vertex when it coincides with it
                    int nodeIndex = nextIndex < sequencePoints.length && point.equalsXY(sequencePoints[nextIndex]) ? nextIndex : startIndex;

                    sequence.nodeList.addNode(nodeIndex,point);
                }
                else
                {
                    added = false;
                }

                // Each tested segment overwrites nodeAdded, so after a search it reflects the last
                // segment tested.
                action.nodeAdded = added;
                return;
            }
        }
        else if (searchBounds.intersects((BoundsConfig)action.segmentBounds))
        {

            int mid = (startIndex + endIndex) / 2;
            if (startIndex < mid)
            {
                this.intersectRange(searchBounds,startIndex,mid,action);
            }

            if (mid < endIndex)
            {
                this.intersectRange(searchBounds,mid,endIndex,action);
            }
        }

    }

}

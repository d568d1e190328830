/*
 * Pooled runnable task state: a target view, its mover, a point mapper and a two-float buffer.
 */
package animation;

import android.view.View;

import viewport.PointMapper;
import viewport.PooledObject;
import viewport.ViewMover;

public abstract class ViewTransformTaskBase extends PooledObject implements Runnable {
   public ViewMover evaluator;
   public View target;
   public float[] values;
   public PointMapper updater;
}

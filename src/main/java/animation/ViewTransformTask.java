package animation;

import android.view.View;

import viewport.InstancePool;
import viewport.PointMapper;
import viewport.PooledObject;
import viewport.ViewMover;

public final class ViewTransformTask extends ViewTransformTaskBase {
   // Shared pool of reusable tasks
   public static final InstancePool animator;

   static {
      // The prototype has no mover, mapper or view; pooled copies made from it carry those nulls
      // until a caller sets the fields.
      InstancePool pool = InstancePool.create(2, new ViewTransformTask(null, null, null));
      animator = pool;
      pool.refillFraction = 0.5F;
   }

   public ViewTransformTask(ViewMover evaluator, PointMapper updater, View target) {
      this.values = new float[2];
      this.evaluator = evaluator;
      this.updater = updater;
      this.target = target;
   }

   @Override
   public final PooledObject createInstance() {
      // Copies the current mover, mapper and view so a fresh pooled instance behaves like this
      // one.
      return new ViewTransformTask(this.evaluator, this.updater, this.target);
   }

   @Override
   public final void run() {
      // Reset the point, map it, apply it to the view, then hand this task back to the pool
      float[] values = this.values;
      // Starts from the origin each run, so results from an earlier use of this pooled task never
      // leak into the mapping.
      values[0] = 0.0F;
      values[1] = 0.0F;
      this.updater.map(values);
      this.evaluator.moveTo(values, this.target);
      // Released last, after the view is moved; fields must not be read after this because the
      // pool may hand the task out again.
      animator.release(this);
   }
}

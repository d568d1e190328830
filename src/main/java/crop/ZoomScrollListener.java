/*
 * Turns drags on a HorizontalProgressWheelView into zoom of the activity's crop view L about the
 * center of its RectF u. The image is wrapped to the crop bounds when the drag ends.
 */
package crop;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public final class ZoomScrollListener implements HorizontalProgressWheelView.ScrollingListener {

    public final UCropActivity activity;

    public ZoomScrollListener(UCropActivity uCropActivity) {
        this.activity = uCropActivity;
    }

    @Override
    public final void onScroll(float delta, float distance) {
        UCropActivity owner = this.activity;
        if (delta > 0.0f) {
            GestureCropImageView gestureCropImageView = owner.L;
            gestureCropImageView.g(gestureCropImageView.getCurrentScale() + ((owner.L.getMaxScale() - owner.L.getMinScale()) / 15000) * delta, owner.L.u.centerX(), owner.L.u.centerY());
        } else {
            GestureCropImageView cropView = owner.L;
            // Each scroll unit moves the scale by 1/15000 of the min-to-max range: with min 1 and
            // max 4, a delta of -500 lowers the scale by 0.1.
            float step = (owner.L.getMaxScale() - owner.L.getMinScale()) / 15000;
            float newScale = cropView.getCurrentScale() + (step * delta);
            float centerX = cropView.u.centerX();
            float centerY = cropView.u.centerY();
            // Zooming out is skipped when it would go below the minimum scale. Here f receives the
            // ratio newScale / currentScale, while the zoom-in branch passes g the absolute scale.
            if (newScale >= cropView.getMinScale()) {
                float currentScale = newScale / cropView.getCurrentScale();
                cropView.f(currentScale, centerX, centerY);
            }
        }
    }

    @Override
    public final void onScrollEnd() {
        UCropActivity owner = this.activity;
        owner.L.setImageToWrapCropBounds(true);
    }

    @Override
    public final void onScrollStart() {
        UCropActivity owner = this.activity;
        owner.L.d();
    }
}

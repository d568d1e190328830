/*
 * Turns drags on a HorizontalProgressWheelView into rotation of the activity's
 * GestureCropImageView L. Each scroll step rotates its Matrix g about the center of RectF u and
 * reports the angle to listener j, if one is set. The end of the scroll wraps the image to the
 * crop bounds.
 */
package crop;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.TransformImageView$TransformImageListener;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public final class RotationScrollListener implements HorizontalProgressWheelView.ScrollingListener {

    public final UCropActivity activity;

    public RotationScrollListener(UCropActivity uCropActivity) {
        this.activity = uCropActivity;
    }

    @Override
    public final void onScroll(float delta, float distance) {
        GestureCropImageView cropView = this.activity.L;
        // 42 scroll units make one degree: a delta of 84 rotates the image 2 degrees, and a delta
        // of -21 rotates it -0.5 degrees.
        float angle = delta / 42.0f;
        RectF cropRect = cropView.u;
        float centerX = cropRect.centerX();
        float centerY = cropRect.centerY();
        Matrix imageMatrix = cropView.g;
        if (angle != 0.0f) {
            imageMatrix.postRotate(angle, centerX, centerY);
            cropView.setImageMatrix(imageMatrix);
            TransformImageView$TransformImageListener listener = cropView.j;
            if (listener != null) {
                float[] matrixValues = cropView.f;
                imageMatrix.getValues(matrixValues);
                // For a rotation by θ the matrix holds cos θ at index 0 and −sin θ at index 1, so
                // negating atan2 returns θ. A uniform scale multiplies both values and leaves the
                // angle unchanged, and 57.2957... is 180/π.
                double skew = matrixValues[1];
                imageMatrix.getValues(matrixValues);
                // report the current angle in degrees
                listener.onRotate((float) -(Math.atan2(skew, matrixValues[0]) * 57.29577951308232));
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

/*
 * Handles clicks on the uCrop activity's controls, choosing the action by the actionId given at
 * construction. Action 0 applies an aspect ratio taken from the clicked view and selects only that
 * view among owner.T, flipping the ratio when the view is already selected. Action 1 rotates the
 * crop view back to zero degrees, and action 2 rotates it a further 90 degrees. Any other id
 * passes the view's id to owner.i when the view is not selected. Actions 0, 1 and 2 all end by
 * wrapping the image to the crop bounds.
 */
package crop;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.TransformImageView$TransformImageListener;
import com.yalantis.ucrop.view.widget.AspectRatioTextView;

import java.util.Iterator;

public final class ToolbarClickListener implements View.OnClickListener {

    public final int actionId;
    public final UCropActivity activity;

    public ToolbarClickListener(UCropActivity uCropActivity, int actionId) {
        this.actionId = actionId;
        this.activity = uCropActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int action = this.actionId;
        UCropActivity owner = this.activity;
        switch (action) {
            case 0: {
                GestureCropImageView cropImageView = owner.L;
                // The clicked view must be a ViewGroup whose first child is an
                // AspectRatioTextView, or these casts throw ClassCastException.
                ViewGroup viewGroup = (ViewGroup) v;
                View childAt = viewGroup.getChildAt(0);
                AspectRatioTextView aspectRatioTextView = (AspectRatioTextView) childAt;
                if (v.isSelected()) {
                    float aspectRatioLeft = aspectRatioTextView.k;
                    // Example: with m = 16 and n = 9, a click on the selected view sets m = 9, n =
                    // 16 and k = 0.5625. When k is 0 the swap is skipped.
                    if (aspectRatioLeft != 0.0f) {
                        // swap the two sides of the ratio
                        float aspectRatioRight = aspectRatioTextView.m;
                        aspectRatioTextView.m = aspectRatioTextView.n;
                        aspectRatioTextView.n = aspectRatioRight;
                        aspectRatioTextView.k = aspectRatioTextView.m / aspectRatioRight;
                    }
                    aspectRatioTextView.o();
                }
                float targetAspectRatio = aspectRatioTextView.k;
                cropImageView.setTargetAspectRatio(targetAspectRatio);
                owner.L.setImageToWrapCropBounds(true);
                // Only a click on an unselected view changes the selection: each view in owner.T
                // is marked selected exactly when it is v.
                if (!v.isSelected()) {
                    Iterator it = owner.T.iterator();
                    while (it.hasNext()) {
                        ViewGroup ratioView = (ViewGroup) it.next();
                        ratioView.setSelected(ratioView == v);
                    }
                }
                break;
            }
            case 1: {
                // rotate back to zero degrees
                GestureCropImageView cropView = owner.L;
                // Negating the current angle undoes it: at 37 degrees this rotates by -37. At 0 no
                // rotation happens, but the bounds are still wrapped.
                float angle = -cropView.getCurrentAngle();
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
                        double skew = matrixValues[1];
                        imageMatrix.getValues(matrixValues);
                        // report the current angle in degrees
                        listener.onRotate((float) -(Math.atan2(skew, matrixValues[0]) * 57.29577951308232));
                    }
                }
                owner.L.setImageToWrapCropBounds(true);
                break;
            }
            case 2: {
                GestureCropImageView cropView = owner.L;
                // The angle is fixed at 90, so each click turns the image another quarter turn
                // about the crop rect's center.
                float angle = 90;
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
                        double skew = matrixValues[1];
                        imageMatrix.getValues(matrixValues);
                        // report the current angle in degrees
                        listener.onRotate((float) -(Math.atan2(skew, matrixValues[0]) * 57.29577951308232));
                    }
                }
                owner.L.setImageToWrapCropBounds(true);
                break;
            }
            default:
                // A click on the view that is already selected does nothing here.
                if (!v.isSelected()) {
                    int viewId = v.getId();
                    Bitmap.CompressFormat compressFormat = UCropActivity.d0;
                    owner.i(viewId);
                }
                break;
        }
    }
}

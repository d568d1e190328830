/*
 * Plays two unrelated roles through one set of untyped Object fields: a ViewBinding for three
 * layouts (kinds 0 to 2), and the transform of a Lottie layer (kind 3). The view constructors
 * store their arguments both in the Object fields and in typed, named fields, and getRoot casts
 * the root back by kind. For kind 3, the constructor turns each property of an AnimatableTransform
 * into a keyframe animation. addAnimations hands these animations to a layer, addAnimationListener
 * subscribes to their updates, setValueCallback overrides or creates them, and getMatrix or
 * getMatrixAtProgress folds their current values into one shared Matrix. The animation methods
 * cast the fields to animation types, so they apply only to kind 3.
 */
package app.viewbinding;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.value.ScaleXY;
import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.google.android.material.switchmaterial.SwitchMaterial;

import ir.cybevik.taxi.custom_view.CustomLottieView;

import java.util.Collections;

/**
 * Holds either one of three view bindings (kinds 0 to 2) or a layer transform animation (kind 3).
 */
public class DialogBinding2 implements ViewBinding {
    /**
     * Set by each constructor: 0, 1 and 2 for the view layouts and 3 for the transform. getRoot
     * serves only kinds 0 to 2.
     */
    public final int kind;
    /**
     * These fields are untyped so the same slots can hold views in kinds 0 to 2 and, in kind 3, a
     * Matrix, a float[] or keyframe animations; every reader casts to what its kind stored. In
     * kind 3, matrix is the one Matrix that getMatrix and getMatrixAtProgress reset and return.
     * skewMatrix1 to skewMatrix3 and skewValues are scratch space for the skew step. The rest hold
     * one animation per transform property, or null when the property is absent.
     */
    public Object skewMatrix3;
    public final Object matrix;
    public Object skewMatrix1;
    public Object skewValues;
    public Object anchorPoint;
    public Object position;
    public Object skewMatrix2;
    public Object scale;
    public Object rotation;
    public Object opacity;
    public Object skew;
    public Object skewAngle;
    public Object startOpacity;
    public Object endOpacity;
    // Kind 1 (the notification settings dialog) under the names its two callers read; null for other kinds.
    public LinearLayout root;
    public ImageView closeImage, onlinePaymentIcon;
    public View onlinePaymentDivider;
    public SwitchMaterial cancelServiceSwitch, editServiceSwitch, freeServiceSwitch, messageSwitch, newServiceSwitch, onlinePaymentSwitch;
    public SwitchMaterial dropAlertSwitch, dropSoundSwitch, dropVibrationSwitch, pickListMuteSwitch, pickListSoundSwitch, pickListVibrationSwitch;
    // Kind 2 (the charge screen, IbanForm) under the names IbanForm reads; null for other kinds.
    public CustomLottieView anchorAnimation;
    public TextView positionAnimation;
    public View startOpacityAnimation, matrixValues, skewAngleAnimation, skewMatrix, rotationMatrix, closeButton;
    // Kind 0 (the payment dialog of ServiceDetailsCallback) under the names its callers read; closeButton is shared.
    public View confirmButton, discountLayout, discountRowLayout, loadingView, flipper, messageText, payableText, totalText, serviceText, discountText, tipText, commissionText;

    @Override
    public final View getRoot() {
        // Kind 0 keeps its RelativeLayout root in matrix. Kinds 1 and 2 keep their LinearLayout
        // root in skewMatrix3, so case 1 and the default give the same result.
        switch (this.kind) {
            case 0:
                return (RelativeLayout) this.matrix;
            case 1:
                return (LinearLayout) this.skewMatrix3;
            default:
                return (LinearLayout) this.skewMatrix3;
        }
    }

    public DialogBinding2(LinearLayout rootView, CardView startOpacity, LinearLayout endOpacity, LinearLayout scale, LinearLayout rotation, CardView skew, LinearLayout skewAngle, LinearLayout startOpacity2, CustomLottieView anchor, TextView position, TextView scale2, TextView rotation2, TextView opacity, ViewFlipper endOpacity2) {
        // Kind 2, the charge screen: the CardView passed as skew becomes closeButton. The other
        // CardView, startOpacity, is stored only in matrix and has no typed name.
        this.kind = 2;
        this.skewMatrix3 = rootView;
        this.matrix = startOpacity;
        this.skewValues = endOpacity;
        this.skewMatrix1 = scale;
        this.skewMatrix2 = rotation;
        this.skew = skew;
        this.skewAngle = skewAngle;
        this.startOpacity = startOpacity2;
        this.anchorPoint = anchor;
        this.position = position;
        this.scale = scale2;
        this.rotation = rotation2;
        this.opacity = opacity;
        this.endOpacity = endOpacity2;
        this.root = rootView;
        this.anchorAnimation = anchor;
        this.positionAnimation = position;
        this.startOpacityAnimation = startOpacity2;
        this.matrixValues = endOpacity;
        this.skewAngleAnimation = skewAngle;
        this.skewMatrix = scale;
        this.rotationMatrix = rotation;
        this.closeButton = skew;
    }

    public DialogBinding2(LinearLayout rootView, View position, View scale, View rotation, View opacity, View skew, ImageView anchor, ImageView position2, SwitchMaterial scale2, SwitchMaterial rotation2, SwitchMaterial opacity2, SwitchMaterial skew2, SwitchMaterial skewAngle, SwitchMaterial startOpacity) {
        // Kind 1, the notification settings dialog: of the five plain Views after the root, only
        // skew gets a typed name, onlinePaymentDivider. position, scale, rotation and opacity sit
        // only in matrix, skewMatrix1, skewValues and anchorPoint.
        this.kind = 1;
        this.skewMatrix3 = rootView;
        this.matrix = position;
        this.skewMatrix1 = scale;
        this.skewValues = rotation;
        this.anchorPoint = opacity;
        this.position = skew;
        this.skewMatrix2 = anchor;
        this.scale = position2;
        this.rotation = scale2;
        this.opacity = rotation2;
        this.skew = opacity2;
        this.skewAngle = skew2;
        this.startOpacity = skewAngle;
        this.endOpacity = startOpacity;
        this.root = rootView;
        this.onlinePaymentIcon = anchor;
        this.closeImage = position2;
        this.onlinePaymentDivider = skew;
        // The switches arrive in the layout's order: message, cancel, new, free, online payment, edit.
        this.messageSwitch = this.dropAlertSwitch = scale2;
        // Each switch carries two names, one for each caller, and both names reach the same
        // SwitchMaterial.
        this.cancelServiceSwitch = this.dropSoundSwitch = rotation2;
        this.newServiceSwitch = this.dropVibrationSwitch = opacity2;
        this.freeServiceSwitch = this.pickListMuteSwitch = skew2;
        this.onlinePaymentSwitch = this.pickListSoundSwitch = skewAngle;
        this.editServiceSwitch = this.pickListVibrationSwitch = startOpacity;
    }

    public DialogBinding2(RelativeLayout rootView, Button reg, ImageView call, LinearLayout imei, LinearLayout mobile, CustomLottieView icon, TextView title, TextView message, TextView error, TextView btn1, TextView btn2, TextView serial, TextView codeError, ViewFlipper viewFlipper) {
        // Kind 0, the payment dialog: the RelativeLayout root goes into matrix, which getRoot
        // reads for this kind. Here skewMatrix3 holds the discount LinearLayout imei rather than
        // the root.
        this.kind = 0;
        this.matrix = rootView;
        this.skewMatrix1 = reg;
        this.skewMatrix2 = call;
        this.skewMatrix3 = imei;
        this.skewValues = mobile;
        this.anchorPoint = icon;
        this.position = title;
        this.scale = message;
        this.rotation = error;
        this.opacity = btn1;
        this.skew = btn2;
        this.skewAngle = serial;
        this.startOpacity = codeError;
        this.endOpacity = viewFlipper;
        this.confirmButton = reg; this.closeButton = call; this.discountLayout = imei; this.discountRowLayout = mobile; this.loadingView = icon;
        this.commissionText = title; this.discountText = message; this.messageText = error; this.payableText = btn1; this.tipText = btn2; this.serviceText = serial; this.totalText = codeError; this.flipper = viewFlipper;
    }

    public DialogBinding2(com.airbnb.lottie.model.animatable.AnimatableTransform transform) {
        // Kind 3: each property the transform defines becomes a fresh keyframe animation from
        // createAnimation. A property the transform lacks leaves its field null, which the null
        // checks in addAnimationListener, setValueCallback and getMatrix then skip or fill.
        this.kind = 3;
        this.matrix = new Matrix();
        AnimatablePathValue anchorPointValue = transform.getAnchorPoint();
        this.anchorPoint = anchorPointValue == null ? null : anchorPointValue.createAnimation();
        AnimatableValue positionValue = transform.getPosition();
        this.position = positionValue == null ? null : positionValue.createAnimation();
        com.airbnb.lottie.model.animatable.AnimatableScaleValue scaleValue = transform.getScale();
        this.scale = scaleValue == null ? null : scaleValue.createAnimation();
        com.airbnb.lottie.model.animatable.AnimatableFloatValue rotationValue = transform.getRotation();
        this.rotation = rotationValue == null ? null : rotationValue.createAnimation();
        com.airbnb.lottie.model.animatable.AnimatableFloatValue skewValue = transform.getSkew();
        com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation skewAnimation = skewValue == null ? null : (com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation) skewValue.createAnimation();
        this.skew = skewAnimation;
        // getMatrix uses the three scratch matrices and the 9-float buffer only in its skew step,
        // so they are made together with a skew animation.
        if (skewAnimation != null) {
            this.skewMatrix1 = new Matrix();
            this.skewMatrix2 = new Matrix();
            this.skewMatrix3 = new Matrix();
            this.skewValues = new float[9];
        } else {
            this.skewMatrix1 = null;
            this.skewMatrix2 = null;
            this.skewMatrix3 = null;
            this.skewValues = null;
        }
        com.airbnb.lottie.model.animatable.AnimatableFloatValue skewAngleValue = transform.getSkewAngle();
        this.skewAngle = skewAngleValue == null ? null : (com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation) skewAngleValue.createAnimation();
        com.airbnb.lottie.model.animatable.AnimatableIntegerValue opacityValue = transform.getOpacity();
        // When the transform has no opacity, the field keeps its default null, the value that
        // start and end opacity get explicitly in their else branches.
        if (opacityValue != null) {
            this.opacity = opacityValue.createAnimation();
        }
        com.airbnb.lottie.model.animatable.AnimatableFloatValue startOpacityValue = transform.getStartOpacity();
        if (startOpacityValue != null) {
            this.startOpacity = startOpacityValue.createAnimation();
        } else {
            this.startOpacity = null;
        }
        com.airbnb.lottie.model.animatable.AnimatableFloatValue endOpacityValue = transform.getEndOpacity();
        if (endOpacityValue != null) {
            this.endOpacity = endOpacityValue.createAnimation();
        } else {
            this.endOpacity = null;
        }
    }

    /**
     * Subscribes listener to every animation present now, skipping null fields, so a change in any
     * transform property reaches it. An animation that setValueCallback creates afterwards is a
     * new object, and an earlier call does not subscribe it.
     */
    public final void addAnimationListener(AnimationListener listener) {
        BaseKeyframeAnimation opacityAnimation = (BaseKeyframeAnimation) this.opacity;
        if (opacityAnimation != null) {
            opacityAnimation.addUpdateListener(listener);
        }
        BaseKeyframeAnimation startOpacityAnimation = (BaseKeyframeAnimation) this.startOpacity;
        if (startOpacityAnimation != null) {
            startOpacityAnimation.addUpdateListener(listener);
        }
        BaseKeyframeAnimation endOpacityAnimation = (BaseKeyframeAnimation) this.endOpacity;
        if (endOpacityAnimation != null) {
            endOpacityAnimation.addUpdateListener(listener);
        }
        BaseKeyframeAnimation anchorPointAnimation = (BaseKeyframeAnimation) this.anchorPoint;
        if (anchorPointAnimation != null) {
            anchorPointAnimation.addUpdateListener(listener);
        }
        BaseKeyframeAnimation positionAnimation = (BaseKeyframeAnimation) this.position;
        if (positionAnimation != null) {
            positionAnimation.addUpdateListener(listener);
        }
        BaseKeyframeAnimation scaleAnimation = (BaseKeyframeAnimation) this.scale;
        if (scaleAnimation != null) {
            scaleAnimation.addUpdateListener(listener);
        }
        BaseKeyframeAnimation rotationAnimation = (BaseKeyframeAnimation) this.rotation;
        if (rotationAnimation != null) {
            rotationAnimation.addUpdateListener(listener);
        }
        com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation skewAnimation = (com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation) this.skew;
        if (skewAnimation != null) {
            skewAnimation.addUpdateListener(listener);
        }
        com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation skewAngleAnimation = (com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation) this.skewAngle;
        if (skewAngleAnimation != null) {
            skewAngleAnimation.addUpdateListener(listener);
        }
    }

    /**
     * Properties are matched by identity. For a known property with no animation yet, a
     * fixed-value animation is created around the callback. Anchor point and position start at the
     * origin, scale at a default ScaleXY, rotation at 0, opacity at the integer 100, and start
     * and end opacity at 100f. Returns false for any other property.
     */
    public final boolean setValueCallback(Object property, LottieValueCallback callback) {
        // Each branch matches one LottieProperty constant. For anchor point, position, scale,
        // rotation and the three opacities, an existing animation keeps its keyframes and only
        // takes the callback. A newly created animation is neither registered with a layer nor
        // subscribed here; that takes addAnimations and addAnimationListener.
        if (property == LottieProperty.TRANSFORM_ANCHOR_POINT) {
            BaseKeyframeAnimation anchorPointAnimation = (BaseKeyframeAnimation) this.anchorPoint;
            if (anchorPointAnimation == null) {
                this.anchorPoint = new com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation(callback, new PointF());
            } else {
                anchorPointAnimation.setValueCallback(callback);
            }
            return true;
        } else if (property == LottieProperty.TRANSFORM_POSITION) {
            BaseKeyframeAnimation positionAnimation = (BaseKeyframeAnimation) this.position;
            if (positionAnimation == null) {
                this.position = new com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation(callback, new PointF());
            } else {
                positionAnimation.setValueCallback(callback);
            }
            return true;
        } else if (property == LottieProperty.TRANSFORM_POSITION_X) {
            BaseKeyframeAnimation positionAnimation = (BaseKeyframeAnimation) this.position;
            // X and Y callbacks can only be set on a SplitDimensionPathKeyframeAnimation position. For any other kind,
            // or when position is null, this returns false and nothing changes.
            if (!(positionAnimation instanceof SplitDimensionPathKeyframeAnimation)) {
                return false;
            }
            SplitDimensionPathKeyframeAnimation splitPosition = (SplitDimensionPathKeyframeAnimation) positionAnimation;
            splitPosition.setXValueCallback(callback);
            return true;
        } else if (property == LottieProperty.TRANSFORM_POSITION_Y) {
            BaseKeyframeAnimation positionAnimation = (BaseKeyframeAnimation) this.position;
            if (!(positionAnimation instanceof SplitDimensionPathKeyframeAnimation)) {
                return false;
            }
            SplitDimensionPathKeyframeAnimation splitPosition = (SplitDimensionPathKeyframeAnimation) positionAnimation;
            splitPosition.setYValueCallback(callback);
            return true;
        } else if (property == LottieProperty.TRANSFORM_SCALE) {
            BaseKeyframeAnimation scaleAnimation = (BaseKeyframeAnimation) this.scale;
            if (scaleAnimation == null) {
                this.scale = new com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation(callback, new ScaleXY());
            } else {
                scaleAnimation.setValueCallback(callback);
            }
            return true;
        } else if (property == LottieProperty.TRANSFORM_ROTATION) {
            BaseKeyframeAnimation rotationAnimation = (BaseKeyframeAnimation) this.rotation;
            if (rotationAnimation == null) {
                this.rotation = new com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation(callback, Float.valueOf(0.0f));
            } else {
                rotationAnimation.setValueCallback(callback);
            }
            return true;
        } else if (property == LottieProperty.TRANSFORM_OPACITY) {
            BaseKeyframeAnimation opacityAnimation = (BaseKeyframeAnimation) this.opacity;
            if (opacityAnimation == null) {
                this.opacity = new com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation(callback, 100);
            } else {
                opacityAnimation.setValueCallback(callback);
            }
            return true;
        } else if (property == LottieProperty.TRANSFORM_START_OPACITY) {
            BaseKeyframeAnimation startOpacityAnimation = (BaseKeyframeAnimation) this.startOpacity;
            if (startOpacityAnimation == null) {
                this.startOpacity = new com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation(callback, Float.valueOf(100.0f));
            } else {
                startOpacityAnimation.setValueCallback(callback);
            }
            return true;
        } else if (property == LottieProperty.TRANSFORM_END_OPACITY) {
            BaseKeyframeAnimation endOpacityAnimation = (BaseKeyframeAnimation) this.endOpacity;
            if (endOpacityAnimation == null) {
                this.endOpacity = new com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation(callback, Float.valueOf(100.0f));
            } else {
                endOpacityAnimation.setValueCallback(callback);
            }
            return true;
        } else if (property == LottieProperty.TRANSFORM_SKEW) {
            // Skew and skew angle differ from the others. A missing animation is first created as
            // a FloatKeyframeAnimation with one keyframe at 0, and then every path gives it the
            // callback, so getMatrix can still read it through getFloatValue.
            if (((com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation) this.skew) == null) {
                this.skew = new com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation(Collections.singletonList(new Keyframe(Float.valueOf(0.0f))));
                // getMatrix's skew path needs the scratch matrices and buffer that the constructor
                // makes only for a transform built with a skew.
                this.skewMatrix1 = new Matrix();
                this.skewMatrix2 = new Matrix();
                this.skewMatrix3 = new Matrix();
                this.skewValues = new float[9];
            }
            ((com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation) this.skew).setValueCallback(callback);
            return true;
        } else if (property != LottieProperty.TRANSFORM_SKEW_ANGLE) {
            return false;
        } else {
            if (((com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation) this.skewAngle) == null) {
                this.skewAngle = new com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation(Collections.singletonList(new Keyframe(Float.valueOf(0.0f))));
            }
            ((com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation) this.skewAngle).setValueCallback(callback);
            return true;
        }
    }

    /**
     * Registers all nine transform animations with layer in a fixed order, null fields included.
     * It reads the fields when it runs, so an animation that setValueCallback creates later is not
     * among them.
     */
    public final void addAnimations(com.airbnb.lottie.model.layer.BaseLayer layer) {
        layer.addAnimation((BaseKeyframeAnimation) this.opacity);
        layer.addAnimation((BaseKeyframeAnimation) this.startOpacity);
        layer.addAnimation((BaseKeyframeAnimation) this.endOpacity);
        layer.addAnimation((BaseKeyframeAnimation) this.anchorPoint);
        layer.addAnimation((BaseKeyframeAnimation) this.position);
        layer.addAnimation((BaseKeyframeAnimation) this.scale);
        layer.addAnimation((BaseKeyframeAnimation) this.rotation);
        layer.addAnimation((com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation) this.skew);
        layer.addAnimation((com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation) this.skewAngle);
    }

    /**
     * Zeroes the shared 9-float buffer so each of getMatrix's three fills starts from all zeros
     * and sets only the entries it needs. It needs skewValues, which exists only together with a
     * skew animation.
     */
    public void clearMatrixValues() {
        for (int i = 0; i < 9; i++) {
            ((float[]) this.skewValues)[i] = 0.0f;
        }
    }

    /**
     * Rebuilds the shared matrix from the animations' current values. It resets, then
     * pre-translates by position, pre-rotates, pre-concatenates the skew, pre-scales, and
     * pre-translates by minus the anchor point. Because each step pre-multiplies, a point is
     * transformed in reverse order: moved by minus the anchor, then scaled, skewed, rotated and
     * moved to position. The same Matrix is returned each time, so a caller that holds it sees it
     * change on the next call, including a call to getMatrixAtProgress.
     */
    public final Matrix getMatrix() {
        Matrix firstSkewMatrix = (Matrix) this.skewMatrix1;
        Matrix thirdSkewMatrix = (Matrix) this.skewMatrix3;
        Matrix secondSkewMatrix = (Matrix) this.skewMatrix2;
        float[] values = (float[]) this.skewValues;
        Matrix result = (Matrix) this.matrix;
        result.reset();
        BaseKeyframeAnimation positionAnimation = (BaseKeyframeAnimation) this.position;
        if (positionAnimation != null) {
            PointF pointF = (PointF) positionAnimation.getValue();
            if (pointF != null) {
                float x = pointF.x;
                // Zero offsets skip the call; a translate by (0, 0) would leave the matrix
                // unchanged anyway.
                if (!(x == 0.0f && pointF.y == 0.0f)) {
                    result.preTranslate(x, pointF.y);
                }
            }
        }
        BaseKeyframeAnimation rotationAnimation = (BaseKeyframeAnimation) this.rotation;
        if (rotationAnimation != null) {
            float rotationValue = 0.0f;
            // A callback animation's getValue is read as a boxed Float. Any other rotation
            // animation is treated as a FloatKeyframeAnimation and read through getFloatValue.
            if (rotationAnimation instanceof com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation) {
                rotationValue = ((Float) rotationAnimation.getValue()).floatValue();
            } else {
                rotationValue = ((com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation) rotationAnimation).getFloatValue();
            }
            if (rotationValue != 0.0f) {
                result.preRotate(rotationValue);
            }
        }
        com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation skewAnimation = (com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation) this.skew;
        if (skewAnimation != null) {
            // Skew is applied as: rotate to the skew axis, shear, rotate back.
            com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation skewAngleAnimation = (com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation) this.skewAngle;
            // With skew angle a, cos and sin are taken of (90 - a) degrees; with no skew angle
            // they are 0 and 1, the same as a = 0. Example: a = 90 gives cos 1 and sin 0, so both
            // rotations become the identity and only the shear is left.
            float cos = 0.0f;
            if (skewAngleAnimation == null) {
                cos = 0.0f;
            } else {
                cos = (float) Math.cos(Math.toRadians((double) ((-skewAngleAnimation.getFloatValue()) + 90.0f)));
            }
            com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation skewAngleAnimation2 = (com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation) this.skewAngle;
            float sin = skewAngleAnimation2 == null ? 1.0f : (float) Math.sin(Math.toRadians((double) ((-skewAngleAnimation2.getFloatValue()) + 90.0f)));
            // Skew is in degrees: 45 gives tan 1, and the value grows without bound as skew nears
            // 90.
            float tan = (float) Math.tan(Math.toRadians((double) skewAnimation.getFloatValue()));
            clearMatrixValues();
            // Values are row-major, indices 0 to 8, as Matrix.setValues reads them. The rows (cos,
            // sin, 0), (-sin, cos, 0), (0, 0, 1) form a rotation.
            values[0] = cos;
            values[1] = sin;
            values[3] = -sin;
            values[4] = cos;
            values[8] = 1.0f;
            firstSkewMatrix.setValues(values);
            clearMatrixValues();
            // Shear rows (1, 0, 0), (tan, 1, 0), (0, 0, 1): a point's y gains tan times its x.
            values[0] = 1.0f;
            values[3] = tan;
            values[4] = 1.0f;
            values[8] = 1.0f;
            secondSkewMatrix.setValues(values);
            clearMatrixValues();
            // The transpose of the first matrix, which undoes that rotation.
            values[0] = cos;
            values[1] = -sin;
            values[3] = sin;
            values[4] = cos;
            values[8] = 1.0f;
            thirdSkewMatrix.setValues(values);
            // secondSkewMatrix becomes second times first, and thirdSkewMatrix becomes third times
            // that product. Pre-concatenating the result into result applies the first rotation,
            // the shear and the rotation back to a point, in that order.
            secondSkewMatrix.preConcat(firstSkewMatrix);
            thirdSkewMatrix.preConcat(secondSkewMatrix);
            result.preConcat(thirdSkewMatrix);
        }
        BaseKeyframeAnimation scaleAnimation = (BaseKeyframeAnimation) this.scale;
        if (scaleAnimation != null) {
            ScaleXY scaleValue = (ScaleXY) scaleAnimation.getValue();
            float width = scaleValue.getScaleX();
            // Skipped only when both factors are exactly 1.
            if (!(width == 1.0f && scaleValue.getScaleY() == 1.0f)) {
                result.preScale(width, scaleValue.getScaleY());
            }
        }
        BaseKeyframeAnimation anchorPointAnimation = (BaseKeyframeAnimation) this.anchorPoint;
        if (anchorPointAnimation != null) {
            PointF anchorValue = (PointF) anchorPointAnimation.getValue();
            if (anchorValue != null) {
                float x = anchorValue.x;
                if (!(x == 0.0f && anchorValue.y == 0.0f)) {
                    // Negating moves the anchor point to the origin, so scale, skew and rotation
                    // happen about it before position places the layer.
                    result.preTranslate(-x, -anchorValue.y);
                }
            }
        }
        return result;
    }

    /**
     * Blends from the identity at progress 0 toward the current transform at progress 1.
     * Translation and rotation angle scale linearly, and each scale factor is raised to the power
     * progress. Example: position (100, 50), scale 4 by 4 and progress 0.5 give a translate of
     * (50, 25) and a scale of 2. Skew is not used, and the anchor point serves only as the
     * rotation pivot instead of being subtracted as in getMatrix. It resets and returns the same
     * Matrix as getMatrix.
     */
    public final Matrix getMatrixAtProgress(float progress) {
        Matrix result = (Matrix) this.matrix;
        BaseKeyframeAnimation positionAnimation = (BaseKeyframeAnimation) this.position;
        PointF positionValue = positionAnimation == null ? null : (PointF) positionAnimation.getValue();
        BaseKeyframeAnimation scaleAnimation = (BaseKeyframeAnimation) this.scale;
        ScaleXY scaleValue = scaleAnimation == null ? null : (ScaleXY) scaleAnimation.getValue();
        result.reset();
        if (positionValue != null) {
            result.preTranslate(positionValue.x * progress, positionValue.y * progress);
        }
        if (scaleValue != null) {
            double exponent = (double) progress;
            result.preScale((float) Math.pow((double) scaleValue.getScaleX(), exponent), (float) Math.pow((double) scaleValue.getScaleY(), exponent));
        }
        BaseKeyframeAnimation rotationAnimation = (BaseKeyframeAnimation) this.rotation;
        if (rotationAnimation != null) {
            // getValue is cast straight to Float for any rotation animation, keyframed or
            // callback.
            float floatValue = ((Float) rotationAnimation.getValue()).floatValue();
            BaseKeyframeAnimation anchorPointAnimation = (BaseKeyframeAnimation) this.anchorPoint;
            PointF anchorValue = anchorPointAnimation == null ? null : (PointF) anchorPointAnimation.getValue();
            result.preRotate(floatValue * progress, anchorValue == null ? 0.0f : anchorValue.x, anchorValue == null ? 0.0f : anchorValue.y);
        }
        return result;
    }
}

/*
 * Draws a shape background with optional text centered in its bounds, scaled about a pivot and
 * shifted sideways so it stays inside visibleFrame. getTextOffset gives that shift. draw applies
 * it along with an upward shift from arrowSize, and buildEdgeTreatment clamps its negation into
 * the shape's edge treatment. Intrinsic size follows the text but never drops below minHeight and
 * minWidth.
 */
package badge;

import appearance.InputDialogBinding;

import textstyle.TextStyle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import shape.AbsoluteCornerSize;
import shape.EdgeTreatment;
import shape.ShapeDrawable;

import com.google.android.material.internal.TextDrawableHelper$TextDrawableDelegate;
import com.google.android.material.internal.y_2;

public final class BadgeTextDrawable extends ShapeDrawable implements TextDrawableHelper$TextDrawableDelegate {
   public final Context context;
   public final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
   public final y_2 textHelper = new y_2(this);
   public final com.google.android.material.bottomappbar.a_2 listener = new com.google.android.material.bottomappbar.a_2(1, this);
   public final Rect visibleFrame = new Rect();
   public CharSequence text;
   public float scaleX = 1.0F;
   public float scaleY = 1.0F;
   public float pivotY = 0.5F;
   public float alpha = 1.0F;
   public int minHeight;
   public int horizontalPadding;
   public int minWidth;
   public int edgePadding;
   public boolean useTextShape;
   public int arrowSize;
   public int offset;

   public BadgeTextDrawable(Context context, int styleRes) {
      super(context, null, 0, styleRes);
      this.context = context;
      float density = context.getResources().getDisplayMetrics().density;
      TextPaint paint = this.textHelper.a;
      // Center alignment is needed because draw passes bounds.centerX() as the text x.
      paint.density = density;
      paint.setTextAlign(Paint.Align.CENTER);
   }

   @Override
   public final void draw(Canvas canvas) {
      // Balanced by restore below, so the scale and translate affect only this drawable.
      canvas.save();
      float offsetX = this.getTextOffset();
      // Moves content up by (sqrt2 - 1) * arrowSize, about 4.14 pixels for arrowSize 10.
      float offsetY = (float)(-(Math.sqrt(2.0D) * (double)this.arrowSize - (double)this.arrowSize));
      float sx = this.scaleX;
      float sy = this.scaleY;
      float px = this.getBounds().left + this.getBounds().width() * 0.5F;
      float py = this.getBounds().top + this.getBounds().height() * this.pivotY;
      // Scale around the pivot, then shift by the text offset and the arrow size
      canvas.scale(sx, sy, px, py);
      canvas.translate(offsetX, offsetY);
      super.draw(canvas);
      if (this.text != null) {
         Rect bounds = this.getBounds();
         float centerY = (float)bounds.centerY();
         y_2 helper = this.textHelper;
         TextPaint paint = helper.a;
         Paint.FontMetrics metrics = this.fontMetrics;
         paint.getFontMetrics(metrics);
         // Ascent is negative, so this centers glyphs vertically: ascent -20 and descent 5 put the
         // baseline 7.5 below centerY.
         int baseline = (int)(centerY - (metrics.descent + metrics.ascent) / 2.0F);
         TextStyle style;
         // Style and alpha are applied only when a TextStyle is set.
         if ((style = helper.f) != null) {
            paint.drawableState = this.getState();
            style.applyToPaint(this.context, helper.a, helper.b);
            paint.setAlpha((int)(this.alpha * 255.0F));
         }

         canvas.drawText(this.text, 0, this.text.length(), (float)bounds.centerX(), (float)baseline, paint);
      }

      canvas.restore();
   }

   @Override
   public final int getIntrinsicHeight() {
      return (int)Math.max(this.textHelper.a.getTextSize(), (float)this.minHeight);
   }

   @Override
   public final int getIntrinsicWidth() {
      // Padding 8 per side and a text value of 30 give 46, raised to minWidth if that is larger;
      // no text counts as 0.
      float padding = (float)(2 * this.horizontalPadding);
      CharSequence text = this.text;
      float textWidth;
      if (text == null) {
         textWidth = 0.0F;
      } else {
         textWidth = this.textHelper.a(text.toString());
      }

      return (int)Math.max(padding + textWidth, (float)this.minWidth);
   }

   @Override
   public final void onBoundsChange(Rect bounds) {
      super.onBoundsChange(bounds);
      // The edge treatment depends on bounds width and getTextOffset, so it is rebuilt on every
      // bounds change.
      if (this.useTextShape) {
         InputDialogBinding builder = this.shapeState.appearance.toBuilder();
         builder.edgeTreatment = this.buildEdgeTreatment();
         this.setShapeAppearanceModel(builder.build());
      }
   }

   // Horizontal shift that keeps the drawable inside the visible frame
   public final float getTextOffset() {
      // Right overflow wins: frame right 100, bounds right 110, offset 0 and edgePadding 4 give
      // -14. Otherwise a positive left result shifts right, else 0.
      return this.visibleFrame.right - this.getBounds().right - this.offset - this.edgePadding < 0?(float)(this.visibleFrame.right - this.getBounds().right - this.offset - this.edgePadding):(this.visibleFrame.left - this.getBounds().left - this.offset + this.edgePadding > 0?(float)(this.visibleFrame.left - this.getBounds().left - this.offset + this.edgePadding):(float)0);
   }

   public final EdgeTreatment buildEdgeTreatment() {
      float shift = -this.getTextOffset();
      // Width 100 and arrowSize 10 give a limit of about 42.9, so a shift of 60 is clamped to
      // 42.9.
      float limit = (float)((double)this.getBounds().width() - Math.sqrt(2.0D) * (double)this.arrowSize) / 2.0F;
      return new EdgeTreatment(new AbsoluteCornerSize(this.arrowSize), Math.min(Math.max(shift, -limit), limit));
   }
}

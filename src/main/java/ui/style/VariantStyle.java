package ui.style;

import android.content.res.TypedArray;

import builder.AttributeBuilder;

/**
 * Builder whose defaults and attribute handling depend on the given variant.
 */
public final class VariantStyle extends AttributeBuilder {

  public final int variant;

  public VariantStyle(int variant) {
    super(1);
    this.variant = variant;
    // Only variant 1 keeps the defaults; every other variant turns alphaShimmer on.
    switch (variant) {
      case 1:
        break;
      default:
        ((ChatClickListener) this.params).alphaShimmer = true;
    }
  }


  @Override
  public final AttributeBuilder getThis() {
    int variant = this.variant;
    return this;
  }

  @Override
  public AttributeBuilder consumeAttributes(TypedArray a) {
    int variant = this.variant;
    //noinspection SwitchIntDef
    switch (variant) {
      case 1:
        ChatClickListener style = (ChatClickListener) this.params;
        // The base attributes are applied first, and the two color reads below run after them.
        super.consumeAttributes(a);
        if (a.hasValue(2)) {
          // Take the RGB part from the attribute and keep the existing alpha.
          style.baseColor = a.getColor(2, style.baseColor) & 0x00FFFFFF | style.baseColor & 0xFF000000;
        }
        // The highlight color is taken whole, alpha included, unlike the base color.
        if (a.hasValue(12)) {
          style.highlightColor = a.getColor(12, style.highlightColor);
        }
        return this;
      default:
        return super.consumeAttributes(a);
    }
  }

}

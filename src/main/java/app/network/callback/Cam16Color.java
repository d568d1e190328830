/*
 * Models a color by appearance attributes: hue angle, chroma, lightness, a lightness-derived value
 * stored as brightness, and the Cartesian pair aStar and bStar. fromColor pushes an ARGB value
 * forward through channel linearization, two ColorMath matrices, white-point adaptation and a
 * nonlinear response. fromJch fills the same fields straight from lightness, chroma and hue.
 * toColor runs the response chain backwards to XYZ. Both factories read ViewingConditions.DEFAULT
 * while toColor takes its conditions as an argument, so a round trip matches only when DEFAULT is
 * passed back.
 */
package app.network.callback;

import android.graphics.Color;

public final class Cam16Color {
    /**
     * Degrees; fromColor wraps it into [0, 360), while fromJch stores whatever it is given.
     */
    public final float hue;
    public final float chroma;
    public final float lightness;
    /**
     * Computed from lightness J as 1.7 * J / (1 + 0.007 * J); for J = 50 that is 85 / 1.35, about
     * 62.96.
     */
    public final float brightness;
    /**
     * aStar and bStar are the cosine and sine of the hue, scaled by log(1 + 0.0228 * M) *
     * 43.85965, where M is chroma times the flare factor; 43.85965 is 1 / 0.0228.
     */
    public final float aStar;
    public final float bStar;

    public Cam16Color(float hue, float chroma, float lightness, float brightness, float aStar, float bStar) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.aStar = aStar;
        this.bStar = bStar;
    }

    // Builds a color from lightness, chroma and hue in degrees under the default viewing conditions.
    public static Cam16Color fromJch(float lightness, float chroma, float hue) {
        ViewingConditions conditions = ViewingConditions.DEFAULT;
        float zFactor = conditions.zFactor;
        double lightnessRatio = lightness / 100.0;
        Math.sqrt(lightnessRatio);
        float achromaticWhitePlus = conditions.achromaticWhite + 4.0F;
        float colorfulness = conditions.flareFactor * chroma;
        Math.sqrt(chroma / (float) Math.sqrt(lightnessRatio) * conditions.zFactor / achromaticWhitePlus);
        // For zero chroma the log term is log(1) = 0, so aStar and bStar are both 0 whatever the
        // hue.
        float mStar = (float) Math.log(colorfulness * 0.0228 + 1.0) * 43.85965F;
        double hueRadians = 3.1415927F * hue / 180.0F;
        float aStar = mStar * (float) Math.cos(hueRadians);
        float bStar = mStar * (float) Math.sin(hueRadians);
        return new Cam16Color(hue, chroma, lightness, 1.7F * lightness / (0.007F * lightness + 1.0F), aStar, bStar);
    }

    // Converts an ARGB color under the default viewing conditions.
    public static Cam16Color fromColor(int argb) {
        ViewingConditions conditions = ViewingConditions.DEFAULT;
        float red = ColorMath.linearize(Color.red(argb));
        float green = ColorMath.linearize(Color.green(argb));
        float blue = ColorMath.linearize(Color.blue(argb));
        float[][] rgbToXyz = ColorMath.rgbToXyzMatrix;
        float x = rgbToXyz[0][0] * red + rgbToXyz[0][1] * green + rgbToXyz[0][2] * blue;
        float y = rgbToXyz[1][0] * red + rgbToXyz[1][1] * green + rgbToXyz[1][2] * blue;
        float z = rgbToXyz[2][0] * red + rgbToXyz[2][1] * green + rgbToXyz[2][2] * blue;
        float[][] xyzToCone = ColorMath.xyzToConeMatrix;
        float rC = xyzToCone[0][0] * x + xyzToCone[0][1] * y + xyzToCone[0][2] * z;
        float gC = xyzToCone[1][0] * x + xyzToCone[1][1] * y + xyzToCone[1][2] * z;
        float bC = xyzToCone[2][0] * x + xyzToCone[2][1] * y + xyzToCone[2][2] * z;
        float[] whitePoint = conditions.whitePoint;
        float flareFactor = conditions.flareFactor;
        float zFactor = conditions.zFactor;
        float achromaticWhite = conditions.achromaticWhite;
        float rD = whitePoint[0] * rC;
        float gD = whitePoint[1] * gC;
        float bD = whitePoint[2] * bC;
        float scale = conditions.scale;
        // Each signed cone value is taken in magnitude, scaled, raised to 0.42 and squashed as 400
        // * f / (f + 27.13), so it tends toward 400, and signum restores the sign; toColor undoes
        // this with the exponent 2.380952, which is 1 / 0.42.
        float rAF = (float) Math.pow(Math.abs(rD) * scale / 100.0, 0.42);
        float gAF = (float) Math.pow(Math.abs(gD) * scale / 100.0, 0.42);
        float bAF = (float) Math.pow(Math.abs(bD) * scale / 100.0, 0.42);
        float rA = Math.signum(rD) * 400.0F * rAF / (rAF + 27.13F);
        float gA = Math.signum(gD) * 400.0F * gAF / (gAF + 27.13F);
        float bA = Math.signum(bD) * 400.0F * bAF / (bAF + 27.13F);
        // a and b are opponent signals built from the three responses; p2 feeds lightness, and u
        // feeds the chroma denominator.
        float a = (float) (gA * -12.0 + rA * 11.0 + bA) / 11.0F;
        float b = (float) (rA + gA - bA * 2.0) / 9.0F;
        float gA20 = gA * 20.0F;
        float u = (21.0F * bA + (rA * 20.0F + gA20)) / 20.0F;
        float p2 = (rA * 40.0F + gA20 + bA) / 20.0F;
        // atan2 gives a value in (-180, 180], so a result of -90 becomes 270 and hue lands in [0,
        // 360).
        float hue = (float) Math.atan2(b, a) * 180.0F / 3.1415927F;
        if (hue < 0.0F) {
            hue += 360.0F;
        } else if (hue >= 360.0F) {
            hue -= 360.0F;
        }
        float hueRadians = 3.1415927F * hue / 180.0F;
        // J is the achromatic signal p2 times background brightness, taken relative to the white's
        // achromatic value and raised to impact * zFactor; a signal equal to the white's gives J =
        // 100.
        float j = (float) Math.pow(p2 * conditions.backgroundBrightness / achromaticWhite, conditions.impact * zFactor) * 100.0F;
        Math.sqrt(j / 100.0F);
        float achromaticWhitePlus = achromaticWhite + 4.0F;
        // Hues below 20.14 degrees are shifted by 360 before the cosine is taken; t multiplies
        // that factor by the surround and discount factors and the a/b magnitude, then divides by
        // u + 0.305.
        float t = (float) (Math.cos((hue < 20.14 ? 360.0F + hue : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25F * 3846.1538F * conditions.surroundFactor * conditions.discountFactor * (float) Math.sqrt(b * b + a * a) / (u + 0.305F);
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, conditions.backgroundRatio), 0.73) * (float) Math.pow(t, 0.9);
        // Chroma is alpha times sqrt(J / 100), so J = 0 always yields chroma 0.
        float chroma = alpha * (float) Math.sqrt(j / 100.0);
        Math.sqrt(alpha * zFactor / achromaticWhitePlus);
        float mStar = (float) Math.log(flareFactor * chroma * 0.0228F + 1.0F) * 43.85965F;
        float aStar = mStar * (float) Math.cos(hueRadians);
        float bStar = mStar * (float) Math.sin(hueRadians);
        return new Cam16Color(hue, chroma, j, 1.7F * j / (0.007F * j + 1.0F), aStar, bStar);
    }

    // Converts back to an ARGB color under the given viewing conditions.
    public final int toColor(ViewingConditions conditions) {
        float chroma = this.chroma;
        float lightness = this.lightness;
        float alpha;
        // alpha inverts chroma = alpha * sqrt(J / 100); zero chroma or zero lightness sets alpha
        // to 0, which avoids dividing by sqrt(0) when J is 0.
        if (chroma != 0.0 && lightness != 0.0) {
            alpha = chroma / (float) Math.sqrt(lightness / 100.0);
        } else {
            alpha = 0.0F;
        }
        float backgroundRatio = conditions.backgroundRatio;
        float scale = conditions.scale;
        // Inverts the forward alpha = k * t^0.9 by raising alpha / k to 1 / 0.9, which is 1.111.
        float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, backgroundRatio), 0.73), 1.1111111111111112);
        double hueRadians = hue * 3.1415927F / 180.0F;
        float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25F;
        // Undoes the forward J = 100 * (p2 * nbb / Aw)^(impact * z) to recover the achromatic
        // value ac, and from it p2.
        float ac = conditions.achromaticWhite * (float) Math.pow(lightness / 100.0, 1.0 / conditions.zFactor / conditions.impact);
        float p1 = eHue * 3846.1538F * conditions.surroundFactor * conditions.discountFactor;
        float p2 = ac / conditions.backgroundBrightness;
        float hSin = (float) Math.sin(hueRadians);
        float hCos = (float) Math.cos(hueRadians);
        // gamma is the a/b magnitude that solves the forward chroma equation for this hue; a and b
        // are its cosine and sine components.
        float gamma = (0.305F + p2) * 23.0F * t / (t * 108.0F * hSin + (11.0F * t * hCos + p1 * 23.0F));
        float a = hCos * gamma;
        float b = gamma * hSin;
        // The three signed responses are recovered from p2, a and b through a fixed linear system
        // with the common denominator 1403.
        float p2Scaled = p2 * 460.0F;
        float rA = (288.0F * b + (451.0F * a + p2Scaled)) / 1403.0F;
        float gA = (p2Scaled - 891.0F * a - 261.0F * b) / 1403.0F;
        float bA = (p2Scaled - a * 220.0F - b * 6300.0F) / 1403.0F;
        // This is the inverse of the 400 * f / (f + 27.13) compression; max clamps to 0 when |rA|
        // exceeds 400, where the quotient turns negative and pow would give NaN.
        float rCBase = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
        float inverseScale = 100.0F / scale;
        float rC = Math.signum(rA) * inverseScale * (float) Math.pow(rCBase, 2.380952380952381);
        float gCBase = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
        float gC = Math.signum(gA) * inverseScale * (float) Math.pow(gCBase, 2.380952380952381);
        float bCBase = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
        float bC = Math.signum(bA) * inverseScale * (float) Math.pow(bCBase, 2.380952380952381);
        float[] whitePoint = conditions.whitePoint;
        // Dividing by the white-point factors reverses the adaptation multiply done in fromColor
        // before the cone-to-XYZ matrix is applied.
        float rF = rC / whitePoint[0];
        float gF = gC / whitePoint[1];
        float bF = bC / whitePoint[2];
        float[][] coneToXyz = ColorMath.coneToXyzMatrix;
        float x = coneToXyz[0][0] * rF + coneToXyz[0][1] * gF + coneToXyz[0][2] * bF;
        float y = coneToXyz[1][0] * rF + coneToXyz[1][1] * gF + coneToXyz[1][2] * bF;
        float z = rF * coneToXyz[2][0] + gF * coneToXyz[2][1] + bF * coneToXyz[2][2];
        return androidx.core.graphics.a_2.a(x, y, z);
    }
}

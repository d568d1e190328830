/*
 * Immutable holder pairing a text with a float width and height.
 */
package app.data;

public final class Measurement {
    public final String text;
    public final float width;
    public final float height;

    public Measurement(String text, float width, float height) {
        this.text = text;
        this.height = height;
        this.width = width;
    }
}

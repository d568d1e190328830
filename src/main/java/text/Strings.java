/*
 * Static helpers only; the private constructor blocks instances.
 */
package text;

/**
 * Small string builders shared by the list models.
 */
public final class Strings {

  private Strings() {
  }

  /** The stable key of a list row: its prefix followed by its id, e.g. "car_12". */
  public static String makeKey(int id, String prefix) {
    // Nothing is put between the parts, so the prefix must carry its own separator.
    return prefix + id;
  }
}

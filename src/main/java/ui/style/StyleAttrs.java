/*
 * Holds twenty consecutive attribute resource ids in ascending order, as an array for reading
 * styled attributes by position.
 */
package ui.style;

/**
 * Container for style-related XML attribute IDs.
 */
public abstract class StyleAttrs {

  public static final int[] ATTRS = new int[] {
    2130904103,
    2130904104,
    2130904105,
    2130904106,
    2130904107,
    2130904108,
    2130904109,
    2130904110,
    2130904111,
    2130904112,
    2130904113,
    2130904114,
    2130904115,
    2130904116,
    2130904117,
    2130904118,
    2130904119,
    2130904120,
    2130904121,
    2130904122,
  };
}

/*
 * Matching goes by name, so the constant names must stay spelled exactly as the reply sends them.
 */
package model;

/** The medal a station carries in the suggested-stations reply ("medal", matched by name). */
public enum Medal {
    GOLD,
    SILVER,
    BRONZE
}

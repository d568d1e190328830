/*
 * Declares a single int test plus one shared DefaultFilter instance.
 */
package app;

import filter.DefaultFilter;

/**
 * Tests int values.
 */
public interface ItemFilter {

  DefaultFilter DEFAULT = new DefaultFilter();

  boolean matches(int value);
}

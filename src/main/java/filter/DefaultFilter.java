/*
 * A stateless ItemFilter whose matches returns true for every int, including zero and negatives.
 */
package filter;

import app.ItemFilter;

/**
 * The filter used when none is given: it lets every value through.
 */
public final class DefaultFilter implements ItemFilter {

  @Override
  public boolean matches(int value) {
    return true;
  }
}

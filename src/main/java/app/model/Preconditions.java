/*
 * The package-private constructor limits subclasses to the app.model package.
 */
package app.model;

/**
 * Base of the results the vehicle document calls give: SuccessResult, ErrorResult or EmptyState.
 */
public abstract class Preconditions {

  Preconditions() {
  }
}

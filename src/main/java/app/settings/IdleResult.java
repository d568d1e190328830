/*
 * A single shared ServiceResult instance that declares no fields or equality of its own.
 */
package app.settings;

public final class IdleResult extends ServiceResult {
    public static final IdleResult instance = new IdleResult();
}

/*
 * Finds a caller's line by creating a Throwable and reading its stack trace two frames up.
 */
package timer;

/** Where the crash report is made: the line of the code that called the reporting method. */
public final class TimerUtils {
    private TimerUtils() {
    }

    /** The line number in the caller of the method that calls this one (frames: this, reporter, caller). */
    public static int currentLineNumber() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        // The reporter must call this directly, because an extra wrapper frame would shift the
        // index. A trace of two frames or fewer gives -1.
        return trace.length > 2 ? trace[2].getLineNumber() : -1;
    }
}

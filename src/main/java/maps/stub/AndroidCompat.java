/*
 * Wraps a few platform calls as independent static helpers: locale-list equality, an ICU UTC time
 * zone, spliterators over two collection types, a standalone capitalization context for ICU date
 * formats, and an executor shutdown that blocks until termination. No helper keeps state.
 */
package maps.stub;

import android.icu.text.DateFormat;
import android.icu.text.DisplayContext;
import android.icu.util.TimeZone;
import android.os.Build;
import android.os.LocaleList;

import java.util.Spliterator;
import java.util.Spliterators;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class AndroidCompat {
    /**
     * Calls equals on the LocaleList rather than on obj, so localeList must be non-null, while a
     * null obj simply yields false.
     */
    public static boolean localeListEquals(Object obj, LocaleList localeList) {
        return localeList.equals(obj);
    }

    public static TimeZone utcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    /**
     * Both spliterator helpers pass the same characteristics value, 1296, to
     * Spliterators.spliterator, which sizes the spliterator from the collection's size.
     */
    public static Spliterator spliteratorOf(AbstractImmutableCollection collection) {
        return Spliterators.spliterator(collection, 1296);
    }

    public static Spliterator spliteratorOfLocation(com.google.android.gms.internal.location.x_2 collection) {
        return Spliterators.spliterator(collection, 1296);
    }

    public static void setCapitalizationContext(DateFormat dateFormat) {
        dateFormat.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE);
    }

    public static void shutdownAndAwait(ExecutorService executorService) {
        // The common pool is never shut down above API 23
        if (Build.VERSION.SDK_INT > 23 && executorService == ForkJoinPool.commonPool()) {
            return;
        }
        // After shutdown, this waits in one-day slices until the executor terminates. The first
        // interrupt escalates to shutdownNow once, and later interrupts are swallowed so the wait
        // goes on. The thread's interrupt flag is set again at the end, so callers still see it.
        if (!executorService.isTerminated()) {
            executorService.shutdown();
            boolean terminated = false;
            boolean interrupted = false;
            while (!terminated) {
                try {
                    terminated = executorService.awaitTermination(1, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    if (!interrupted) {
                        executorService.shutdownNow();
                        interrupted = true;
                    }
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}

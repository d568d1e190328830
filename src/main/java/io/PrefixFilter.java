/*
 * Accepts a file name only when it begins with the prefix followed by a dot.
 */
package io;

import java.io.File;
import java.io.FilenameFilter;

public   final class PrefixFilter implements FilenameFilter {
    public final String prefix;

    public PrefixFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final boolean accept(File dir, String filename) {
        // For example, prefix "log" accepts "log.txt" but rejects "logfile".
        return filename.startsWith(this.prefix + ".");
    }
}

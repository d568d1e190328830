package io;

import java.io.File;
import java.nio.charset.Charset;

public abstract class Charsets {

    /**
     * Eight-bit UCS Transformation Format.
     */
    public static final Charset UTF_8;

    /**
     * Default charset, same as {@link #UTF_8}.
     */
    public static final Charset DEFAULT_CHARSET;

    static {
        String separator = File.separator;
        // Every Java platform must support UTF-8, so forName cannot fail here.
        UTF_8 = Charset.forName("UTF-8");
        DEFAULT_CHARSET = UTF_8;
    }
}

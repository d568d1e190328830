/*
 * Field-less marker on the DbUtils base: all UploadingState instances are equal, so the shared
 * instance can be reused everywhere.
 */
package app.vehicle;

import base.DbUtils;

public final class UploadingState extends DbUtils {
    public static final UploadingState instance = new UploadingState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof UploadingState;
    }

    @Override
    public final int hashCode() {
        // A fixed constant matches equals, since every instance equals every other.
        return -443717723;
    }

    @Override
    public final String toString() {
        return "Uploading";
    }
}

/*
 * Wraps a single string with value equality; the selection flag that hashCode and toString account
 * for is not stored and is always printed as false.
 */
package app.model;

import app.ui.helper.CrashLogger;

public final class ValueModel {
    public final String value;

    public ValueModel(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // value must be non-null, because both equals and hashCode call methods on it.
        return (obj instanceof ValueModel) && this.value.equals(((ValueModel) obj).value);
    }

    @Override
    public final int hashCode() {
        // 1237 is the hash of the always-false isSelected flag
        return this.value.hashCode() * 31 + 1237;
    }

    @Override
    public final String toString() {
        return CrashLogger.concat("ValueModel(value=", this.value, ", isSelected=false)");
    }
}

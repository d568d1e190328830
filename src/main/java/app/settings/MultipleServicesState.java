/*
 * A ServicesState holding a list of services. It equals another when NullChecks.areEqual accepts
 * both lists, and it is hashed from the list's own hashCode.
 */
package app.settings;

import java.util.ArrayList;
import java.util.List;

import app.checks.NullChecks;

public final class MultipleServicesState extends ServicesState {

    public final List services;

    /**
     * Takes an ArrayList but exposes it only as a List; the reference goes through
     * NullChecks.checkParameterNotNull and is then stored uncopied.
     */
    public MultipleServicesState(ArrayList services) {
        NullChecks.checkParameterNotNull("services", services);
        this.services = services;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MultipleServicesState)) {
            return false;
        }
        MultipleServicesState other = (MultipleServicesState) obj;
        if (NullChecks.areEqual(this.services, other.services)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.services.hashCode();
    }

    public final String toString() {
        return "Multiple(services=" + this.services + ")";
    }
}

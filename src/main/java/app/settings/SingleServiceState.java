/*
 * A ServicesState wrapping one ServiceModel. It equals another when NullChecks.areEqual accepts
 * both models, and it is hashed from the model's own hashCode.
 */
package app.settings;

import app.model.ServiceModel;
import app.checks.NullChecks;

public final class SingleServiceState extends ServicesState {

    public final ServiceModel service;

    /**
     * The model goes through NullChecks.checkParameterNotNull before it is stored; toString places
     * its text inside "Single(service=...)".
     */
    public SingleServiceState(ServiceModel service) {
        NullChecks.checkParameterNotNull("service", service);
        this.service = service;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SingleServiceState)) {
            return false;
        }
        SingleServiceState other = (SingleServiceState) obj;
        if (NullChecks.areEqual(this.service, other.service)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.service.hashCode();
    }

    public final String toString() {
        return "Single(service=" + this.service + ")";
    }
}

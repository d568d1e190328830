/*
 * Immutable pair of a person's name and national code. equals compares both fields through
 * NullChecks.areEqual, and hashCode mixes the two field hashes.
 */
package app.vehicle;

import app.checks.NullChecks;

public final class DriverOwnerInfo {

    public final String name;

    public final String nationalCode;

    public DriverOwnerInfo(String name, String nationalCode) {
        this.name = name;
        this.nationalCode = nationalCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DriverOwnerInfo)) {
            return false;
        }
        DriverOwnerInfo driverOwnerInfo = (DriverOwnerInfo) obj;
        return NullChecks.areEqual(this.name, driverOwnerInfo.name) 
                && NullChecks.areEqual(this.nationalCode, driverOwnerInfo.nationalCode);
    }

    @Override
    public final int hashCode() {
        // The name hash is multiplied by 31 before nationalCode's hash is added. The same two
        // strings placed in swapped fields therefore give different hashes unless their hashes
        // coincide.
        return this.nationalCode.hashCode() 
                + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DriverOwnerInfo(name=" 
                + this.name 
                + ", nationalCode=" 
                + this.nationalCode 
                + ")";
    }
}

/*
 * Immutable pairing of a numeric title id with its Persian text. The constructor passes
 * persianTitle to NullChecks.checkNotNullParameter before storing it, and hashCode then calls
 * persianTitle.hashCode() directly.
 */
package app.vehicle;

import app.checks.NullChecks;

public final class VehicleDocumentTitle {

    public final int titleId;

    public final String persianTitle;

    public VehicleDocumentTitle(int titleId, String persianTitle) {
        NullChecks.checkNotNullParameter("persianTitle", persianTitle);
        this.titleId = titleId;
        this.persianTitle = persianTitle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VehicleDocumentTitle)) {
            return false;
        }
        VehicleDocumentTitle vehicleDocumentTitle = (VehicleDocumentTitle) obj;
        // The primitive id is compared first, so titles with different ids never reach the string
        // comparison.
        return this.titleId == vehicleDocumentTitle.titleId 
                && NullChecks.areEqual(this.persianTitle, vehicleDocumentTitle.persianTitle);
    }

    @Override
    public final int hashCode() {
        // The id is weighted by 31 and added to the text hash, and int overflow simply wraps. For
        // example, titleId 2 adds 62 to persianTitle.hashCode().
        return this.persianTitle.hashCode() 
                + (this.titleId * 31);
    }

    @Override
    public final String toString() {
        return "VehicleDocumentTitle(titleId=" 
                + this.titleId 
                + ", persianTitle=" 
                + this.persianTitle 
                + ")";
    }
}

/*
 * Value type for one tblFilterPackageNames row, holding only the name; equality and hash use that
 * name alone, and the table's id column has no field.
 */
package app.room;

import app.checks.NullChecks;

public final class FilterPackageNamesTable {
    // data class representing an entry of the tblFilterPackageNames table
    public final String name;


    public FilterPackageNamesTable(String name) {
        NullChecks.checkNotNull("name", name);
        this.name = name;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FilterPackageNamesTable) {
                FilterPackageNamesTable that = (FilterPackageNamesTable) other;
                return NullChecks.areEqual(this.name, that.name);
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        return this.name.hashCode();
    }

    public String toString() {
        // With no id field, the text always shows id=0.
        return "FilterPackageNamesTable(id=0, name=" + this.name + ")";
    }
}

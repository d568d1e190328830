/*
 * A car kind value holding a numeric id, a name and the id of its car class, compared and hashed
 * on all three fields and printed as CarKindItem.
 */
package app.vehicle;

import app.ui.helper.CrashLogger;
import app.checks.NullChecks;

import androidx.recyclerview.widget.a0_2;

public final class CarKind {

    public final int id;
    public final String name;
    public final int carClassId;

    /**
     * Arguments arrive as id, carClassId, name, which differs from field order; name is not
     * null-checked.
     */
    public CarKind(int id, int carClassId, String name) {
        this.id = id;
        this.name = name;
        this.carClassId = carClassId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof CarKind) {
                CarKind kind = (CarKind) other;
                return this.id == kind.id
                        && NullChecks.areEqual(this.name, kind.name)
                        && this.carClassId == kind.carClassId;
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The class id is added last, after the id and name are combined.
        return a0_2.a(this.id * 31, 31, this.name) + this.carClassId;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CarKindItem(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", carClassId=");
        return CrashLogger.appendIntAndClose(sb, this.carClassId, ")");
    }
}

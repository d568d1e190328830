/*
 * Pairs a list of car classes with a list of car kinds, giving the pair value equality and hashing
 * over the contents of both lists.
 */
package app.vehicle;

import java.util.ArrayList;

public final class CarCatalog {
    public final ArrayList carClasses;
    public final ArrayList carKinds;

    public CarCatalog(ArrayList carClasses, ArrayList carKinds) {
        this.carClasses = carClasses;
        this.carKinds = carKinds;
    }

    /**
     * Both lists must be non-null, as equals and hashCode call into them directly.
     */
    public final boolean equals(Object id) {
        if (this != id) {
            if (id instanceof CarCatalog) {
                CarCatalog that = (CarCatalog) id;
                if (carClasses.equals(that.carClasses) && carKinds.equals(that.carKinds)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int result = 31 * carClasses.hashCode();
        return carKinds.hashCode() + result;
    }

    public final String toString() {
        return "CarClassCatalog(carClasses=" + carClasses + ", carKinds=" + carKinds + ")";
    }
}

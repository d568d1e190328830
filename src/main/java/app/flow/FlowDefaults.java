/*
 * Holds process-wide singletons: its own INSTANCE, a DynamicColorHelper built with 23, and a
 * VehicleDocumentApi built with 24. All three are created when the class is first loaded.
 */
package app.flow;

import app.availability.DynamicColorHelper;
import app.di.VehicleDocumentApi;

public final class FlowDefaults {
    public static final FlowDefaults INSTANCE = new FlowDefaults();

    public static final DynamicColorHelper helper = new DynamicColorHelper(23);

    public static final VehicleDocumentApi api = new VehicleDocumentApi(24);
}

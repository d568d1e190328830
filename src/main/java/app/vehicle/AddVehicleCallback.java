package app.vehicle;

import kotlin.jvm.functions.Function3;

/** The add-vehicle request's result: (success, message, the request id or car catalog, or null). */
public interface AddVehicleCallback extends Function3<Object, Object, Object, Object> {
}

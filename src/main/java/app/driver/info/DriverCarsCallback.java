package app.driver.info;

import kotlin.jvm.functions.Function3;

/**
 * A three-argument result callback: the driver's cars (success, message, DriverCarsResult) for
 * the vehicle list, or the help home's (categories, articles, message).
 */
public interface DriverCarsCallback extends Function3<Object, Object, Object, Object> {
}

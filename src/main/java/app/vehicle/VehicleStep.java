/*
 * Declaration order fixes the ordinals: VEHICLE_INFO is 0 and DOCUMENTS is 1.
 */
package app.vehicle;

/** The two steps of the add-vehicle wizard, in the order of the step pager's children. */
public enum VehicleStep {
    VEHICLE_INFO,
    DOCUMENTS
}

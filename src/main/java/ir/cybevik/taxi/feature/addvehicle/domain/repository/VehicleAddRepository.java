/*
 * Declares the add-vehicle server calls in the shape Kotlin gives suspend functions seen from
 * Java. Each one takes a Continuation and returns Object: either the result or the suspended
 * marker. When it suspends, the continuation is resumed later with the outcome.
 */
package ir.cybevik.taxi.feature.addvehicle.domain.repository;

import java.io.File;

import app.vehicle.DriverOwnerInfo;
import kotlin.coroutines.Continuation;
import app.model.AddVehicleRequest;

/**
 * The add-vehicle wizard's server calls (app.dispatch.TaggedDispatcher, tag 11, is the
 * implementation): suspend functions seen from Java, each taking the caller's continuation.
 */
public interface VehicleAddRepository {
    Object getCarClassCatalog(Continuation continuation);

    Object getDocumentTitles(Continuation continuation);

    /**
     * Not a suspend call: it returns the owner info directly, with no continuation.
     */
    DriverOwnerInfo getDriverOwnerInfo();

    Object submitVehicle(AddVehicleRequest request, Continuation continuation);

    Object uploadDocument(int requestId, int titleId, File file, Continuation continuation);

    Object uploadDocumentForExistingCar(int carId, int titleId, File file, Continuation continuation);
}

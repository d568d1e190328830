/*
 * Uploads one file for a request, choosing the endpoint by whether an existing vehicle is being
 * edited, and reports progress, aborts and results to the view model through dispatch.
 */
package app.document

import app.floatwindow.ActionHandler
import app.model.EmptyState
import app.model.ErrorResult
import app.model.SuccessResult
import java.io.File

internal suspend fun DocumentUploader(
    viewModel: DocumentsViewModel,
    requestId: Int,
    file: File,
) {
  viewModel.dispatch(requestId, ActionHandler(8))
  val state = viewModel.uiState.value
  val result =
    if (state.isEditVehicle) {
      val driverVehicleId = viewModel
        .selectedVehicle?.id
        ?.takeIf { it > 0 }
      // A missing or non-positive vehicle id stops here with ActionHandler(9), before any network
      // call.
      if (driverVehicleId == null) {
        viewModel.dispatch(requestId, ActionHandler(9))
        return
      }
      viewModel.service.api.uploadDocumentForExistingCar(
        driverVehicleId = driverVehicleId,
        requestId = requestId,
        file = file,
      )
    } else {
      // A new vehicle needs vehicleRequestId; when it is null the upload stops with
      // ActionHandler(10).
      val carTypeId: Int =
        viewModel.uiState.value.vehicleRequestId
          ?: run {
            viewModel.dispatch(requestId, ActionHandler(10))
            return
          }
      viewModel.service.api.uploadDocument(
        carTypeId = carTypeId,
        requestId = requestId,
        file = file,
      )
    }
  // EmptyState dispatches nothing; only a success also calls notifyUpdated.
  when (result) {
    is EmptyState -> Unit
    is ErrorResult -> viewModel.dispatch(requestId, ResponseAction(result, 1))
    is SuccessResult<*> -> {
      viewModel.dispatch(requestId, ResponseAction(result, 0))
      viewModel.notifyUpdated()
    }
  }
}

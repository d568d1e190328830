/*
 * Emits the given AddVehicleRequest payload on the view model's resultFlow.
 */
package app.document

import app.model.AddVehicleRequest

internal suspend fun ResultEmitter(viewModel: DocumentsViewModel, payload: AddVehicleRequest) {
                  viewModel.resultFlow.emit(payload)
                }

package app.di

/**
 * The variant CommonUtils picks from API 28 on; signatures are still read with GET_SIGNATURES
 * there, so it keeps every member of VehicleDocumentApi.
 */
class VehicleDocumentApiVariant(kind: Int) : VehicleDocumentApi(kind)

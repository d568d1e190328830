/*
 * A sealed result type: either a FormError carrying its message or the single FormValid object, so
 * a when over it needs no else branch.
 */
package app.vehicle

/** What VehicleDocumentApi.validateForm returns: the message of the first failed check, or FormValid. */
sealed interface FormValidation

data class FormError(@JvmField val message: String) : FormValidation

object FormValid : FormValidation

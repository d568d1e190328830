package result;

/** Base of a registration response state: Started, RegistrationSuccess, ErrorMessage or ErrorUnknown. */
public abstract class ResponseState {
}

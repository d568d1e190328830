/*
 * An abstract class with only a protected constructor and no members, so it can only be
 * subclassed.
 */
package base;

/**
 * The upload state of one vehicle document in the wizard: IdleState, Compressing, UploadingState,
 * AlreadyUploaded, SuccessState, RejectedState or ErrorState. The states carry their own values
 * and compare by them.
 */
public abstract class DbUtils {

    protected DbUtils() {
    }
}

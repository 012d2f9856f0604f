/*
 * Categories of failure passed to HttpTaskListener.onApiResponseFailed; the helpers shown send
 * BAD_JSON.
 */
package veltenix.prudentialnsurance.controllers.core;

public enum FailureReason {

    BAD_JSON,
    COULD_NOT_CONNECT_SERVER,
    INVALID_REQUEST,
    UNKNOWN,
    NO_DATA,
    INVALID_USER
}

/*
 * Callbacks for a request's lifecycle, each carrying the caller's task id so one listener can tell
 * tasks apart; results arrive as an untyped Object.
 */
package veltenix.prudentialnsurance.controllers.core;

public interface HttpTaskListener {

    public void onTaskStarted(int taskId);

    public void onAPiResponseObtained(int taskId, Object response);

    public void onApiResponseFailed(int taskId, FailureReason failureReason, String message, String statusCode);

    public void onTaskCancelled(int taskId);
}

/*
 * Callback with no arguments for reporting that an error occurred.
 */
package veltenix.prudentialnsurance.controllers.core;

public interface ErrorEvent {

    public void onErrorOccured();

}

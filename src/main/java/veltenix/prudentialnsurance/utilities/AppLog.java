package veltenix.prudentialnsurance.utilities;

/**
 * Logging hook for debugging; currently it logs nothing.
 */
public class AppLog {
    /**
     * Messages are dropped, so any tag or message, including null, is accepted.
     */
    public static void showLog(String tag, String message) {
    }

}

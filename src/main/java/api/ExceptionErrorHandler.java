/*
 * Logs the message with its arguments, then wraps the caught exception in an ApiResult.Exception.
 */
package api;

public final class ExceptionErrorHandler {
    public static ApiResult.Exception logError(logging.Logger logTree, String message, Object[] args, Exception it) {
        logTree.log(message, args);
        return new ApiResult.Exception(it);
    }

}

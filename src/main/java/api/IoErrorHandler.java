/*
 * Logs the message with its arguments, then wraps the caught IOException in an
 * ApiResult.Exception.
 */
package api;

import java.io.IOException;

public final class IoErrorHandler {
    public static ApiResult.Exception logError(logging.Logger logTree, String message, Object[] args, IOException it) {
        logTree.log(message, args);
        return new ApiResult.Exception(it);
    }

}

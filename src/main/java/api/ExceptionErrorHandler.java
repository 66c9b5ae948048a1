package api;

public final class ExceptionErrorHandler implements X2.r_2.a_2 {
    /**
     * Logs the message with its format arguments, then wraps the exception as the result.
     */
    public static ApiResult.Exception logError(lw.a_2.a_3 logTree, String message, Object[] args, Exception it) {
        logTree.b(message, args);
        return new ApiResult.Exception<>(it);
    }

    @Override // X2.r_2.a_2
    public void invoke(Object catchable) {
        // Any argument that is not c3.b_2 throws ClassCastException, and null throws on getClass.
        c3.b_2 listener = (c3.b_2) catchable;
        listener.getClass();
    }
}

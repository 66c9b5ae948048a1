/*
 * Sends a request over an HttpTransport and turns the reply body into a Success holding the parsed
 * response, or a Failure holding an Error. fetchResponse parses the body with ResponseParser. A
 * missing payload yields a network-error failure, and a parser error or a null response yields
 * that error or an UnknownError. A NetworkFailure can then become a ClientTimeout when the
 * remaining value derived from threshold is negative. Static counters in this class and in
 * ThreadUtil persist across calls and are advanced modulo 128 along each path.
 */
package com.zalmeza.android.fpjs_pro_internal;

import com.zalmeza.android.fpjs_pro.ClientTimeout;
import com.zalmeza.android.fpjs_pro.ZalmeZaProResponse;
import com.zalmeza.android.fpjs_pro.NetworkFailure;
import com.zalmeza.android.fpjs_pro.TimeoutKeys;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FingerprintRequestHandler implements ResponseFetcher {
    public static int flowIndex;
    public static int flowCounter = 1;
    public static int getTag;
    public static int connectTimeout;
    @NotNull
    public final HttpTransport client;
    /**
     * Set from the constructor's obeyRateLimit argument and passed unchanged to every
     * ResponseParser this handler builds.
     */
    public final boolean enabled;

    public FingerprintRequestHandler(@NotNull HttpTransport httpClient, boolean obeyRateLimit) {
        this.client = httpClient;
        this.enabled = obeyRateLimit;
    }

    // Recomputes the cached value only once every 8053569 calls
    public static int nextTimeout() {
        // getTag counts calls and the remainder uses the value before the increment. So the first
        // call (getTag 0) recomputes connectTimeout, and the next 8053568 calls return the cached
        // value.
        int v0 = FingerprintRequestHandler.getTag;
        int remainder = v0 % 8053569;
        FingerprintRequestHandler.getTag = v0 + 1;
        if (remainder != 0) {
            return connectTimeout;
        }
        return connectTimeout = TimeoutKeys.computeTimeout(69242132);
    }

    @Override
    @NotNull
    public final Result2<ZalmeZaProResponse, com.zalmeza.android.fpjs_pro.Error> fetchResponse(@NotNull FingerprintRequest request,
            @Nullable Integer threshold, @NotNull Function0<Unit> onWriteStart, @NotNull Function0<Unit> onWriteEnd) {
        // Created from threshold before the send. Its getRemaining value is read only on the
        // NetworkFailure path below.
        TimeDelta offset = TimeDelta.Companion.of(TimeDelta.Companion, threshold);
        // The same threshold is passed as both the second and the third argument of send.
        Response2 execute = this.client.send(request, threshold, threshold, onWriteStart, onWriteEnd);
        // The parser works on the raw reply body. Its payload, its error and the dispatched
        // response together decide which result is built.
        ResponseParser parser = new ResponseParser(execute.getBody(), enabled, null, 4, null);
        ThreadUtil.flowCounter = (ThreadUtil.flowIndex + 93) % 128;
        Result2 result;
        l1: {
            // A null payload is reported as a network failure, whatever the parser's error says.
            if (parser.getPayload() == null) {
                NetworkFailure networkError = new NetworkFailure(null,
                        "Network error. Check your connection or the endpoint URL", 1, null);
                result = new Failure<>(networkError);
                int i = ThreadUtil.flowCounter + 103;
                ThreadUtil.flowIndex = i % 128;
                if (i % 2 != 0) {
                    throw null;
                }
            } else {
                com.zalmeza.android.fpjs_pro.Error parseError = parser.getError();
                Object[] objArr = {parser};
                int key1 = DispatchKeys.next();
                int key2 = DispatchKeys.next();
                // Gets the parsed response through ResponseParser.dispatch, with the parser as the
                // only element of the argument array.
                ZalmeZaProResponse payload = (ZalmeZaProResponse) ResponseParser.dispatch(objArr, DispatchKeys.next(),
                        DispatchKeys.next(), -932556039, 932556040, key2, key1);
                // Success needs both a null parser error and a non-null response. Any other
                // combination falls through to the failure branch.
                if (parseError == null) {
                    ThreadUtil.flowCounter = (ThreadUtil.flowIndex + 107) % 128;
                    if (payload != null) {
                        Success success = new Success<>(payload);
                        ResponseHooks.onSuccess();
                        ResponseHooks.onSuccess();
                        result = success;
                        break l1;
                    }
                }
                com.zalmeza.android.fpjs_pro.Error error = parser.getError();
                // When the parser reported no error but the response was null, an UnknownError is
                // used so the Failure always carries an Error.
                com.zalmeza.android.fpjs_pro.Error reportedError = error == null
                        ? new com.zalmeza.android.fpjs_pro.UnknownError(null, null, 3, null) : error;
                result = new Failure<>(reportedError);
                ThreadUtil.flowCounter = (ThreadUtil.flowIndex + 75) % 128;
            }
        }
        // Success results are returned as they are. Only failures go on to the timeout check
        // below.
        if (result instanceof Success) {
            int index = FingerprintRequestHandler.flowIndex;
            FingerprintRequestHandler.flowCounter = ((index & 0x79) + (index | 0x79)) % 128;
            return result;
        }
        // Result2 is handled as either Success or Failure. Any other subtype raises
        // NoWhenBranchMatchedException.
        if (!(result instanceof Failure)) {
            throw new NoWhenBranchMatchedException();
        }
        int index = FingerprintRequestHandler.flowIndex;
        int state = ((index ^ 0x35) + ((index & 0x35) << 1)) % 128;
        FingerprintRequestHandler.flowCounter = state;
        com.zalmeza.android.fpjs_pro.Error failureError = (com.zalmeza.android.fpjs_pro.Error) ((Failure) result).value;
        int counter;
        if (failureError instanceof NetworkFailure) {
            int i1 = ((state | 0x11) << 1) - (state ^ 0x11);
            FingerprintRequestHandler.flowIndex = i1 % 128;
            if (i1 % 2 != 0) {
                offset.getRemaining();
                throw null;
            }
            Number remaining = offset.getRemaining();
            // A null remaining value leaves the NetworkFailure unchanged.
            if (remaining != null) {
                // A negative remaining value means the budget is used up. In the branch where
                // flowIndex + 67 is odd, the network failure is then reported as a ClientTimeout.
                if (remaining.longValue() < 0L) {
                    int i2 = FingerprintRequestHandler.flowIndex + 67;
                    FingerprintRequestHandler.flowCounter = i2 % 128;
                    if (i2 % 2 != 0) {
                        failureError = new ClientTimeout();
                    } else {
                        counter = FingerprintRequestHandler.flowCounter;
                        FingerprintRequestHandler.flowIndex = ((counter ^ 0x39) + ((counter & 0x39) << 1)) % 128;
                    }
                } else {
                    counter = FingerprintRequestHandler.flowCounter;
                    FingerprintRequestHandler.flowIndex = ((counter ^ 0x39) + ((counter & 0x39) << 1)) % 128;
                }
            } else {
                int currentIndex = FingerprintRequestHandler.flowIndex;
                FingerprintRequestHandler.flowCounter = (((currentIndex | 0x19) << 1) - (currentIndex ^ 0x19)) % 128;
                counter = FingerprintRequestHandler.flowCounter;
                FingerprintRequestHandler.flowIndex = ((counter ^ 0x39) + ((counter & 0x39) << 1)) % 128;
            }
        } else {
            counter = FingerprintRequestHandler.flowCounter;
            FingerprintRequestHandler.flowIndex = ((counter ^ 0x39) + ((counter & 0x39) << 1)) % 128;
        }
        // A new Failure is built because failureError may have been replaced by a ClientTimeout
        // above.
        return new Failure<>(failureError);
    }
}

/*
 * Handles completion callbacks: an error is written at error level with the reporting context's
 * class name as its prefix, and received JSON data is formatted with two-space indentation.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.util.Log;

import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext;

import java.util.Iterator;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class ErrorLogger implements ResultCallback {

    public ErrorLogger() {}

    @Override
    public final void onComplete(@NotNull SafeWithTimeoutProContext safeWithTimeoutProContext, @Nullable String error) {
        // A context from an anonymous or local class has no canonical name, and a null error has
        // no text, so either one appears as null through string concatenation; StringsKt.T then
        // splits the message, and each piece becomes its own log entry, in order.
        Iterator iterator = StringsKt.T(safeWithTimeoutProContext.getClass().getCanonicalName() + ": " + error, new char[]{}, 6)
                .iterator();
        while (iterator.hasNext()) {
            Log.e("ZalmeZa", (String) iterator.next());
        }
    }

    @Override
    public final void onData(@NotNull JSONObject json) {
        try {
            // JSONObject.toString(int) declares JSONException, and any Throwable from it is
            // rethrown unchecked through sneakyThrow, so onData declares no exception.
            json.toString(2);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public ErrorLogger(int ignored) {}

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

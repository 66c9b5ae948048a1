/*
 * Callback with two steps: onData receives a non-null JSON object, and onComplete receives the
 * context and a possibly null string.
 */
package com.zalmeza.android.fpjs_pro_internal;

import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public interface ResultCallback {
   void onData(@NotNull JSONObject json);

   void onComplete(@NotNull SafeWithTimeoutProContext context, @Nullable String value);
}

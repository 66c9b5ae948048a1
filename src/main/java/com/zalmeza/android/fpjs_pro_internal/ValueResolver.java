/*
 * Contract that maps a string key to a non-null NavigateToTabEvent.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public interface ValueResolver {
    @NotNull
    NavigateToTabEvent resolve(@NotNull String key);
}

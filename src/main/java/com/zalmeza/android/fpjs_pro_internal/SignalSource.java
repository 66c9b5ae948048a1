/*
 * Contract for any source that supplies its signals as a non-null list of KeyValue entries.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SignalSource {
    @NotNull
    List<KeyValue> getSignals();
}

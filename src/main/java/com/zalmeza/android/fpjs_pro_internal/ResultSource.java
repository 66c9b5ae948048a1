/*
 * A contract for anything that exposes a CpuInfo result, an int status and a label.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public interface ResultSource {
    @NotNull
    CpuInfo getResult();

    int getStatus();

    @NotNull
    String getLabel();
}

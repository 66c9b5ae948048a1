/*
 * Outcome2 variant holding a list of CameraInfo entries; getValue returns that same list
 * reference.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ItemsValue extends Outcome2 {
    @NotNull
    public final List<CameraInfo> items;

    public ItemsValue(@NotNull List<CameraInfo> items) {
        super();
        this.items = items;
    }

    @Override
    public final Object getValue() {
        return items;
    }
}
